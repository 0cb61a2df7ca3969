/*
 * Message what codes for the decode pipeline: DecodeHandler acts on id_decode and id_quit and
 * posts id_decode_succeeded and id_decode_failed back to the activity's handler. The fourteen
 * values 0 to 13 are distinct, so one switch can handle all of them.
 */
package com.syrirex.android.facerecog.config;

public class IDConstants {
    public static final int id_decode = 0;
    public static final int id_quit = 1;
    public static final int id_auto_focus = 2;
    public static final int id_check_environment_succeeded = 3;
    public static final int id_check_environment_fail = 4;
    public static final int id_check_environment = 5;
    public static final int id_decode_succeeded = 6;
    public static final int id_decode_failed = 7;
    public static final int id_timeout = 8;
    public static final int id_reset_r_flow = 9;
    public static final int id_aliveSucceed=10;
    public static final int id_aliveFailed=11;
    public static final int id_getResultAfterThree=12;
    public static final int id_fail_finish=13;
   
}
