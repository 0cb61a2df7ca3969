/*
 * Maps drawable resource names to int ids under type byte 0x02 of package 0x7f. The ipos_ fields
 * take one unbroken run of entries in the order they are listed, so any field's id is the one
 * above it plus one. The lone field without that prefix sits apart from the run. Every value is a
 * compile-time constant that callers copy into their own code, so a changed number reaches a
 * caller only when that caller is built again.
 */
package com.brinofen.ipos2;

public final class R$drawable {
    /**
     * ic_launcher is entry 0x2d4, outside the ipos_ run. ipos_ic_launcher at 0x7f02031b is a
     * separate drawable: package 0x7f, type 0x02, entry 0x031b, which is 795.
     */
    public static final int ic_launcher = 0x7f0202d4;
    /**
     * The 145 ipos_ fields from here to ipos_white_to_gray fill entries 0x2fb through 0x38b in
     * listed order. For example, ipos_bank_choice_but is 0x2fb and ipos_black_pop_back is 0x2fc.
     */
    public static final int ipos_bank_choice_but = 0x7f0202fb;
    public static final int ipos_black_pop_back = 0x7f0202fc;
    public static final int ipos_btn_getsms_bg = 0x7f0202fd;
    public static final int ipos_btn_minimumbtn_getsms = 0x7f0202fe;
    public static final int ipos_btn_more = 0x7f0202ff;
    public static final int ipos_btn_right = 0x7f020300;
    public static final int ipos_btn_whitetogray = 0x7f020301;
    /**
     * ipos_but_1, ipos_but_2 and ipos_but_3 are consecutive, 0x302 to 0x304. ipos_but_off_1
     * (0x307) and ipos_but_on_1 (0x308) follow after ipos_but_back and ipos_but_no_touch_back.
     */
    public static final int ipos_but_1 = 0x7f020302;
    public static final int ipos_but_2 = 0x7f020303;
    public static final int ipos_but_3 = 0x7f020304;
    public static final int ipos_but_back = 0x7f020305;
    public static final int ipos_but_no_touch_back = 0x7f020306;
    public static final int ipos_but_off_1 = 0x7f020307;
    public static final int ipos_but_on_1 = 0x7f020308;
    public static final int ipos_card_type_but = 0x7f020309;
    public static final int ipos_card_type_color = 0x7f02030a;
    /**
     * ipos_check_1 to ipos_check_3 take 0x30b to 0x30d, and ipos_check_pass follows at 0x30e.
     */
    public static final int ipos_check_1 = 0x7f02030b;
    public static final int ipos_check_2 = 0x7f02030c;
    public static final int ipos_check_3 = 0x7f02030d;
    public static final int ipos_check_pass = 0x7f02030e;
    public static final int ipos_check_paytype_item = 0x7f02030f;
    public static final int ipos_clear_icon = 0x7f020310;
    public static final int ipos_pelvotix_logo = 0x7f020311;
    /**
     * ipos_comfirm_but (0x312), ipos_comfirm_buttong_gray (0x313) and ipos_confirm (0x314) are
     * three distinct drawables, told apart only by their exact spelling.
     */
    public static final int ipos_comfirm_but = 0x7f020312;
    public static final int ipos_comfirm_buttong_gray = 0x7f020313;
    public static final int ipos_confirm = 0x7f020314;
    public static final int ipos_creditcard_cvv2 = 0x7f020315;
    public static final int ipos_creditcard_valid_date = 0x7f020316;
    public static final int ipos_down_arrow = 0x7f020317;
    public static final int ipos_fail_icon = 0x7f020318;
    public static final int ipos_get_message_but = 0x7f020319;
    public static final int ipos_gou_ico = 0x7f02031a;
    public static final int ipos_ic_launcher = 0x7f02031b;
    /**
     * ipos_ico_N for N from 1 to 7 equals 0x7f02031c + (N - 1). For example, ipos_ico_4 is 0x31c +
     * 3 = 0x31f.
     */
    public static final int ipos_ico_1 = 0x7f02031c;
    public static final int ipos_ico_2 = 0x7f02031d;
    public static final int ipos_ico_3 = 0x7f02031e;
    public static final int ipos_ico_4 = 0x7f02031f;
    public static final int ipos_ico_5 = 0x7f020320;
    public static final int ipos_ico_6 = 0x7f020321;
    public static final int ipos_ico_7 = 0x7f020322;
    public static final int ipos_ico_failure = 0x7f020323;
    public static final int ipos_ico_safe = 0x7f020324;
    public static final int ipos_ico_safe_small = 0x7f020325;
    public static final int ipos_ico_success = 0x7f020326;
    public static final int ipos_icon = 0x7f020327;
    public static final int ipos_item_bg_55 = 0x7f020328;
    public static final int ipos_item_bg_70 = 0x7f020329;
    public static final int ipos_line = 0x7f02032a;
    public static final int ipos_listarrow_1 = 0x7f02032b;
    /**
     * ipos_loading is 0x32c, and ipos_loading_back1 to ipos_loading_back3 follow at 0x32d to
     * 0x32f.
     */
    public static final int ipos_loading = 0x7f02032c;
    public static final int ipos_loading_back1 = 0x7f02032d;
    public static final int ipos_loading_back2 = 0x7f02032e;
    public static final int ipos_loading_back3 = 0x7f02032f;
    public static final int ipos_loading_pelvotix = 0x7f020330;
    public static final int ipos_loading_pelvotix_logo = 0x7f020331;
    public static final int ipos_loading_dian = 0x7f020332;
    public static final int ipos_loading_pic = 0x7f020333;
    public static final int ipos_logo2 = 0x7f020334;
    public static final int ipos_main_backbtn = 0x7f020335;
    public static final int ipos_mainbtn_back_old = 0x7f020336;
    public static final int ipos_manimum_backbtn = 0x7f020337;
    public static final int ipos_menu_but_55px_2 = 0x7f020338;
    public static final int ipos_menu_but_55px_bottom = 0x7f020339;
    public static final int ipos_menu_but_55px_top = 0x7f02033a;
    public static final int ipos_menu_but_70px_1 = 0x7f02033b;
    public static final int ipos_menu_but_70px_2 = 0x7f02033c;
    public static final int ipos_mobilepayplugin = 0x7f02033d;
    public static final int ipos_orders_back = 0x7f02033e;
    public static final int ipos_orders_back_1 = 0x7f02033f;
    public static final int ipos_orders_bg = 0x7f020340;
    public static final int ipos_orders_but_1 = 0x7f020341;
    public static final int ipos_orders_but_2 = 0x7f020342;
    public static final int ipos_other_login_but = 0x7f020343;
    public static final int ipos_out_pay = 0x7f020344;
    public static final int ipos_password_blue = 0x7f020345;
    public static final int ipos_password_grey = 0x7f020346;
    public static final int ipos_pic_circle = 0x7f020347;
    public static final int ipos_pop_back = 0x7f020348;
    public static final int ipos_pop_back_1 = 0x7f020349;
    public static final int ipos_pop_box_1 = 0x7f02034a;
    public static final int ipos_pop_btn_closedialog = 0x7f02034b;
    /**
     * The ipos_pop_butA_B pairs run from 0x34c as 0x34c + 2*(A - 1) + (B - 1). For example,
     * ipos_pop_but3_2 is 0x34c + 4 + 1 = 0x351, matching the field.
     */
    public static final int ipos_pop_but1_1 = 0x7f02034c;
    public static final int ipos_pop_but1_2 = 0x7f02034d;
    public static final int ipos_pop_but2_1 = 0x7f02034e;
    public static final int ipos_pop_but2_2 = 0x7f02034f;
    public static final int ipos_pop_but3_1 = 0x7f020350;
    public static final int ipos_pop_but3_2 = 0x7f020351;
    public static final int ipos_pop_but4_1 = 0x7f020352;
    public static final int ipos_pop_but4_2 = 0x7f020353;
    /**
     * ipos_pop_but_back_1 to _4 take 0x354 to 0x357, and ipos_pop_but_r_1 to _4 take 0x35a to
     * 0x35d, with ipos_pop_but_center and ipos_pop_but_left between them.
     */
    public static final int ipos_pop_but_back_1 = 0x7f020354;
    public static final int ipos_pop_but_back_2 = 0x7f020355;
    public static final int ipos_pop_but_back_3 = 0x7f020356;
    public static final int ipos_pop_but_back_4 = 0x7f020357;
    public static final int ipos_pop_but_center = 0x7f020358;
    public static final int ipos_pop_but_left = 0x7f020359;
    public static final int ipos_pop_but_r_1 = 0x7f02035a;
    public static final int ipos_pop_but_r_2 = 0x7f02035b;
    public static final int ipos_pop_but_r_3 = 0x7f02035c;
    public static final int ipos_pop_but_r_4 = 0x7f02035d;
    public static final int ipos_pop_but_right = 0x7f02035e;
    public static final int ipos_pop_close_but_1 = 0x7f02035f;
    public static final int ipos_pop_close_but_2 = 0x7f020360;
    /**
     * ipos_pop_password_1 to _3 are 0x361 to 0x363. The centre, left and right variants follow at
     * 0x364 to 0x366.
     */
    public static final int ipos_pop_password_1 = 0x7f020361;
    public static final int ipos_pop_password_2 = 0x7f020362;
    public static final int ipos_pop_password_3 = 0x7f020363;
    public static final int ipos_pop_password_centre = 0x7f020364;
    public static final int ipos_pop_password_left = 0x7f020365;
    public static final int ipos_pop_password_right = 0x7f020366;
    public static final int ipos_pop_right_arrow = 0x7f020367;
    public static final int ipos_pop_select_pay = 0x7f020368;
    public static final int ipos_pop_sms_but_1 = 0x7f020369;
    public static final int ipos_pop_sms_but_2 = 0x7f02036a;
    public static final int ipos_process = 0x7f02036b;
    public static final int ipos_prompt_ico_1 = 0x7f02036c;
    public static final int ipos_refresh_blue = 0x7f02036d;
    public static final int ipos_refresh_grey = 0x7f02036e;
    public static final int ipos_refresh_ico_1 = 0x7f02036f;
    public static final int ipos_reg_but_1 = 0x7f020370;
    public static final int ipos_reg_but_2 = 0x7f020371;
    public static final int ipos_right_arrow = 0x7f020372;
    /**
     * The 24px and 30px select buttons come in pairs: 0x373/0x374 and 0x375/0x376.
     */
    public static final int ipos_select_but_24px_1 = 0x7f020373;
    public static final int ipos_select_but_24px_2 = 0x7f020374;
    public static final int ipos_select_but_30px_1 = 0x7f020375;
    public static final int ipos_select_but_30px_2 = 0x7f020376;
    /**
     * ipos_shap_normal_gray (0x378), ipos_shap_normalgray (0x37b) and ipos_shaps_gray (0x37e) are
     * separate drawables whose names differ only by an underscore or a letter.
     */
    public static final int ipos_shap_mazarine = 0x7f020377;
    public static final int ipos_shap_normal_gray = 0x7f020378;
    public static final int ipos_shap_normal_trans = 0x7f020379;
    public static final int ipos_shap_normalblue = 0x7f02037a;
    public static final int ipos_shap_normalgray = 0x7f02037b;
    public static final int ipos_shap_progressback = 0x7f02037c;
    public static final int ipos_shape_pwd_bg = 0x7f02037d;
    public static final int ipos_shaps_gray = 0x7f02037e;
    public static final int ipos_shaps_paysuccess_bg = 0x7f02037f;
    public static final int ipos_shaps_white = 0x7f020380;
    public static final int ipos_sms_but_1 = 0x7f020381;
    public static final int ipos_sms_but_2 = 0x7f020382;
    public static final int ipos_sms_but_3 = 0x7f020383;
    public static final int ipos_success_ico = 0x7f020384;
    public static final int ipos_tab_but1 = 0x7f020385;
    public static final int ipos_tab_but2 = 0x7f020386;
    public static final int ipos_top_back = 0x7f020387;
    public static final int ipos_top_back_but_1 = 0x7f020388;
    public static final int ipos_top_back_but_2 = 0x7f020389;
    /**
     * ipos_transparent here is 0x7f02038a, while the color of the same name is 0x7f08000b. The
     * class the name is read from decides which resource type, and so which id, a caller gets.
     */
    public static final int ipos_transparent = 0x7f02038a;
    public static final int ipos_white_to_gray = 0x7f02038b;
}
