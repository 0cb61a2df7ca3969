/*
 * Gives each named drawable asset a fixed int identifier in the packed form Android resource
 * tables use, so callers can pass a constant such as ipos_confirm instead of a literal number.
 * Every member is a public static final int with a literal initializer, which makes it a
 * compile-time constant that javac copies into each class that reads it; changing a value here
 * does nothing for callers until they are recompiled too. No field holds state or changes after
 * class initialization, so no call order matters. All values share the high bits 0x7F02 and rise
 * strictly from one declaration to the next, with gaps between some neighbours.
 */
package com.pelvotix.credit_card;

/**
 * Declared final so it cannot be subclassed, and with only static fields an instance would carry
 * nothing, so members are read through the class name. Because every field is a compile-time
 * constant, any of them can also serve as a case label in a switch over an id. Java requires those
 * labels to be distinct, and no two values here are equal: each declaration's number is strictly
 * larger than the one before it, so the list has no duplicates.
 */
public final class R$drawable {
    /**
     * 2130837504 is 0x7F020000 in hex. In the Android id layout the top byte (0x7F) is the
     * package, the next byte (0x02) the resource type, and the low 16 bits the entry index, here
     * 0. Every other constant equals this value plus its entry index. For example, xyk is
     * 2130838813, and 2130838813 - 2130837504 = 1309 = 0x51D, so its id is 0x7F02051D. The top
     * byte stays below 0x80, so every id is a positive int.
     */
    public static final int a = 2130837504;
    /**
     * abc is the base plus 1, but the next constant, bcom, is the base plus 54. Entries 2 through
     * 53 therefore have no name in this class. Adding 1 to an id is not a reliable way to reach
     * the next drawable; look each one up by its own constant.
     */
    public static final int abc = 2130837505;
    /**
     * The entry offset here is 2130837558 - 2130837504 = 54 = 0x36, giving 0x7F020036. boc follows
     * at offset 58, so the steps between named ids vary (54, then 4, then 16 for
     * button_background).
     */
    public static final int bcom = 2130837558;
    public static final int boc = 2130837562;
    public static final int button_background = 2130837578;
    public static final int button_background_dialog = 2130837580;
    public static final int byb_button1 = 2130837589;
    public static final int byb_button2 = 2130837590;
    /**
     * ccb, cebb and cg take the consecutive values 2130837608, 2130837609 and 2130837610. cg_tb
     * then jumps to 2130837612, leaving 2130837611 unnamed. Values that look contiguous in one
     * place can still break a few lines later.
     */
    public static final int ccb = 2130837608;
    public static final int cebb = 2130837609;
    public static final int cg = 2130837610;
    public static final int cg_tb = 2130837612;
    public static final int cgb = 2130837613;
    public static final int cib = 2130837625;
    public static final int cll_bg = 2130837627;
    public static final int cmb = 2130837628;
    public static final int cmbc = 2130837630;
    /**
     * This value opens an unbroken run of 323 consecutive ids, from 2130837641 (offset 137 = 0x89)
     * through cyber_interface_zz_tu03 at 2130837963 (offset 459 = 0x1CB). There are 323 constants
     * in that stretch and 2130837963 - 2130837641 + 1 = 323 values, so each one is exactly one
     * above its predecessor. Inserting or removing a name inside the run shifts every later value.
     */
    public static final int cyber_electronic_add_item = 2130837641;
    public static final int cyber_electronic_add_noclick = 2130837642;
    public static final int cyber_electronic_add_sel = 2130837643;
    public static final int cyber_electronic_addmore_background = 2130837644;
    public static final int cyber_electronic_app_topic_bg = 2130837645;
    public static final int cyber_electronic_arrow = 2130837646;
    public static final int cyber_electronic_bg = 2130837647;
    public static final int cyber_electronic_bottom_bg_item = 2130837648;
    public static final int cyber_electronic_bottom_bg_sel = 2130837649;
    public static final int cyber_electronic_bottom_gd_item2 = 2130837650;
    public static final int cyber_electronic_bottom_gd_sel2 = 2130837651;
    public static final int cyber_electronic_bottom_qpy_item2 = 2130837652;
    public static final int cyber_electronic_bottom_qpy_sel2 = 2130837653;
    public static final int cyber_electronic_bottom_shxf_item2 = 2130837654;
    public static final int cyber_electronic_bottom_shxf_sel2 = 2130837655;
    public static final int cyber_electronic_bottom_wddzj_item2 = 2130837656;
    public static final int cyber_electronic_bottom_wddzj_sel2 = 2130837657;
    public static final int cyber_electronic_btn_close = 2130837658;
    public static final int cyber_electronic_button_background = 2130837659;
    public static final int cyber_electronic_button_map = 2130837660;
    public static final int cyber_electronic_button_phone = 2130837661;
    public static final int cyber_electronic_chbzxzshdz_lb_tb1 = 2130837662;
    public static final int cyber_electronic_close = 2130837663;
    public static final int cyber_electronic_color_radiobutton = 2130837664;
    public static final int cyber_electronic_contact_listitem = 2130837665;
    /**
     * 2130837666 is a different id from cyberdialog_shaoe_bottom (2130838072), even though the
     * trailing part of the name matches. The two differ by 406. Replacing one constant with the
     * other changes which drawable is loaded, not just the spelling.
     */
    public static final int cyber_electronic_cyberdialog_shaoe_bottom = 2130837666;
    public static final int cyber_electronic_cyberdialog_shape_top = 2130837667;
    public static final int cyber_electronic_delete_button_background = 2130837668;
    public static final int cyber_electronic_distance = 2130837669;
    public static final int cyber_electronic_down = 2130837670;
    public static final int cyber_electronic_down_arrow_item = 2130837671;
    public static final int cyber_electronic_down_arrows = 2130837672;
    public static final int cyber_electronic_dtms_button = 2130837673;
    public static final int cyber_electronic_dtms_button_blue_left = 2130837674;
    public static final int cyber_electronic_dtms_button_blue_right = 2130837675;
    public static final int cyber_electronic_dtms_button_white_left = 2130837676;
    public static final int cyber_electronic_dtms_button_white_right = 2130837677;
    public static final int cyber_electronic_dw_tu = 2130837678;
    public static final int cyber_electronic_dw_tu1 = 2130837679;
    public static final int cyber_electronic_dw_tu2 = 2130837680;
    public static final int cyber_electronic_dwtu = 2130837681;
    public static final int cyber_electronic_dx_item = 2130837682;
    public static final int cyber_electronic_dx_sel = 2130837683;
    public static final int cyber_electronic_dzqsy = 2130837684;
    public static final int cyber_electronic_dzqsy_lmsj_button = 2130837685;
    public static final int cyber_electronic_dzqsy_tb = 2130837686;
    public static final int cyber_electronic_dzqsy_tjsp_button = 2130837687;
    public static final int cyber_electronic_edittext_background = 2130837688;
    public static final int cyber_electronic_edittext_small_background = 2130837689;
    /**
     * In each _item/_sel pair of this kind, the _sel value is exactly one above the _item value.
     * Here eighty_five_item is 2130837690 and eighty_five_sel is 2130837691. The same holds for
     * the eighty, ninety, ninety_five, seventy, seventy_five, sixty and sixty_five pairs in this
     * run, for example ninety_item 2130837794 and ninety_sel 2130837795.
     */
    public static final int cyber_electronic_eighty_five_item = 2130837690;
    public static final int cyber_electronic_eighty_five_sel = 2130837691;
    public static final int cyber_electronic_eighty_item = 2130837692;
    public static final int cyber_electronic_eighty_sel = 2130837693;
    public static final int cyber_electronic_ems_buttonwhite_selected = 2130837694;
    public static final int cyber_electronic_exchange2x = 2130837695;
    public static final int cyber_electronic_exchange_electronic_logo35 = 2130837696;
    public static final int cyber_electronic_exchange_electronic_logo90 = 2130837697;
    public static final int cyber_electronic_fresh_button_background = 2130837698;
    public static final int cyber_electronic_help2x = 2130837699;
    public static final int cyber_electronic_help_botton_background_sel = 2130837700;
    public static final int cyber_electronic_help_center_background_sel = 2130837701;
    public static final int cyber_electronic_home_dtmm_icon = 2130837702;
    public static final int cyber_electronic_home_hfjfdq_icon = 2130837703;
    public static final int cyber_electronic_home_lb_bg = 2130837704;
    public static final int cyber_electronic_home_lb_title_bg = 2130837705;
    public static final int cyber_electronic_home_stkjh_icon = 2130837706;
    public static final int cyber_electronic_home_zkgq_icon = 2130837707;
    public static final int cyber_electronic_horizontal_line = 2130837708;
    public static final int cyber_electronic_hot_merchant = 2130837709;
    public static final int cyber_electronic_ic_down_arrow = 2130837710;
    public static final int cyber_electronic_ic_focus = 2130837711;
    public static final int cyber_electronic_ic_focus_select = 2130837712;
    public static final int cyber_electronic_ic_launcher = 2130837713;
    public static final int cyber_electronic_ic_left_arrow = 2130837714;
    public static final int cyber_electronic_ic_menu_more = 2130837715;
    public static final int cyber_electronic_ic_merchant_city = 2130837716;
    public static final int cyber_electronic_ic_right_arrow = 2130837717;
    public static final int cyber_electronic_ic_up_arrow = 2130837718;
    public static final int cyber_electronic_icon = 2130837719;
    public static final int cyber_electronic_icon1 = 2130837720;
    public static final int cyber_electronic_icon_active = 2130837721;
    public static final int cyber_electronic_icon_botton_background = 2130837722;
    public static final int cyber_electronic_icon_botton_background_sel = 2130837723;
    public static final int cyber_electronic_icon_buy = 2130837724;
    public static final int cyber_electronic_icon_center_background = 2130837725;
    public static final int cyber_electronic_icon_center_background_sel = 2130837726;
    public static final int cyber_electronic_icon_exchange = 2130837727;
    public static final int cyber_electronic_icon_marka = 2130837728;
    public static final int cyber_electronic_icon_markb = 2130837729;
    public static final int cyber_electronic_icon_markc = 2130837730;
    public static final int cyber_electronic_icon_markd = 2130837731;
    public static final int cyber_electronic_icon_marke = 2130837732;
    public static final int cyber_electronic_icon_markf = 2130837733;
    public static final int cyber_electronic_icon_markg = 2130837734;
    public static final int cyber_electronic_icon_markh = 2130837735;
    public static final int cyber_electronic_icon_marki = 2130837736;
    public static final int cyber_electronic_icon_markj = 2130837737;
    public static final int cyber_electronic_icon_normal = 2130837738;
    public static final int cyber_electronic_icon_qq = 2130837739;
    public static final int cyber_electronic_icon_top_background = 2130837740;
    public static final int cyber_electronic_img1 = 2130837741;
    public static final int cyber_electronic_img2 = 2130837742;
    public static final int cyber_electronic_img3 = 2130837743;
    public static final int cyber_electronic_in_query = 2130837744;
    public static final int cyber_electronic_industy = 2130837745;
    public static final int cyber_electronic_item_botton_background = 2130837746;
    public static final int cyber_electronic_item_center_background = 2130837747;
    public static final int cyber_electronic_item_more_background = 2130837748;
    public static final int cyber_electronic_kaiqi_bg = 2130837749;
    public static final int cyber_electronic_kaiqi_logo = 2130837750;
    public static final int cyber_electronic_kaiqi_titlebg = 2130837751;
    public static final int cyber_electronic_kulian = 2130837752;
    public static final int cyber_electronic_label = 2130837753;
    public static final int cyber_electronic_lb_bg_item = 2130837754;
    public static final int cyber_electronic_lb_bg_sel = 2130837755;
    public static final int cyber_electronic_lb_list_sel = 2130837756;
    public static final int cyber_electronic_lbtu = 2130837757;
    public static final int cyber_electronic_list_background = 2130837758;
    public static final int cyber_electronic_listview_bg = 2130837759;
    /**
     * The seven loading frames hold the consecutive values 2130837760 through 2130837766. Within
     * this set, cyber_electronic_loading_01 + k for k from 0 to 6 gives the frame numbered k + 1.
     * Worked case: 2130837760 + 3 = 2130837763, which is cyber_electronic_loading_04. Adding 7
     * would step past the last frame to cyber_electronic_location.
     */
    public static final int cyber_electronic_loading_01 = 2130837760;
    public static final int cyber_electronic_loading_02 = 2130837761;
    public static final int cyber_electronic_loading_03 = 2130837762;
    public static final int cyber_electronic_loading_04 = 2130837763;
    public static final int cyber_electronic_loading_05 = 2130837764;
    public static final int cyber_electronic_loading_06 = 2130837765;
    public static final int cyber_electronic_loading_07 = 2130837766;
    public static final int cyber_electronic_location = 2130837767;
    public static final int cyber_electronic_lx_tu = 2130837768;
    public static final int cyber_electronic_main_tab_buy_ele = 2130837769;
    public static final int cyber_electronic_main_tab_ele_merchant = 2130837770;
    public static final int cyber_electronic_main_tab_ele_more = 2130837771;
    public static final int cyber_electronic_main_tab_my_ele = 2130837772;
    public static final int cyber_electronic_map = 2130837773;
    public static final int cyber_electronic_menu_bg = 2130837774;
    public static final int cyber_electronic_menu_bg_normal2 = 2130837775;
    public static final int cyber_electronic_menu_bg_pressed = 2130837776;
    public static final int cyber_electronic_menu_btn_bg = 2130837777;
    public static final int cyber_electronic_menu_iconauto = 2130837778;
    public static final int cyber_electronic_menu_return = 2130837779;
    public static final int cyber_electronic_message_button_background = 2130837780;
    public static final int cyber_electronic_message_shape_sel = 2130837781;
    public static final int cyber_electronic_mingxi = 2130837782;
    public static final int cyber_electronic_mm_listitem_simple = 2130837783;
    public static final int cyber_electronic_more = 2130837784;
    public static final int cyber_electronic_more_tu01 = 2130837785;
    public static final int cyber_electronic_more_tu02 = 2130837786;
    public static final int cyber_electronic_more_tu03 = 2130837787;
    public static final int cyber_electronic_newbutton = 2130837788;
    public static final int cyber_electronic_newbutton_background = 2130837789;
    public static final int cyber_electronic_newbutton_item = 2130837790;
    public static final int cyber_electronic_newbutton_sel = 2130837791;
    public static final int cyber_electronic_ninety_five_item = 2130837792;
    public static final int cyber_electronic_ninety_five_sel = 2130837793;
    public static final int cyber_electronic_ninety_item = 2130837794;
    public static final int cyber_electronic_ninety_sel = 2130837795;
    public static final int cyber_electronic_no_pic = 2130837796;
    public static final int cyber_electronic_note_tubiao = 2130837797;
    public static final int cyber_electronic_notify_left_arrow = 2130837798;
    public static final int cyber_electronic_notify_right_arrow = 2130837799;
    public static final int cyber_electronic_percent_eighty = 2130837800;
    public static final int cyber_electronic_percent_eighty_five = 2130837801;
    public static final int cyber_electronic_percent_night = 2130837802;
    public static final int cyber_electronic_percent_ninety_five = 2130837803;
    public static final int cyber_electronic_percent_seventy = 2130837804;
    public static final int cyber_electronic_percent_seventy_five = 2130837805;
    public static final int cyber_electronic_percent_sixty = 2130837806;
    public static final int cyber_electronic_percent_sixty_five = 2130837807;
    public static final int cyber_electronic_phone = 2130837808;
    public static final int cyber_electronic_phone_number = 2130837809;
    public static final int cyber_electronic_phonenumber = 2130837810;
    public static final int cyber_electronic_pop_bg = 2130837811;
    public static final int cyber_electronic_pop_bg_item = 2130837812;
    public static final int cyber_electronic_pop_bg_sel = 2130837813;
    public static final int cyber_electronic_pop_bottom_bg = 2130837814;
    public static final int cyber_electronic_pop_mid_bg = 2130837815;
    /**
     * These three pop_password ids are consecutive (2130837816, 2130837817, 2130837818). The
     * unprefixed pop_password_1..3 further down are spaced two apart instead. Code that steps from
     * _1 by adding an index gets the right answer here but not for that other set.
     */
    public static final int cyber_electronic_pop_password_1 = 2130837816;
    public static final int cyber_electronic_pop_password_2 = 2130837817;
    public static final int cyber_electronic_pop_password_3 = 2130837818;
    public static final int cyber_electronic_pop_top_bg = 2130837819;
    public static final int cyber_electronic_popup = 2130837820;
    public static final int cyber_electronic_popup_down = 2130837821;
    public static final int cyber_electronic_popup_middle = 2130837822;
    public static final int cyber_electronic_popup_side = 2130837823;
    public static final int cyber_electronic_preference_single_item = 2130837824;
    public static final int cyber_electronic_progressbar = 2130837825;
    public static final int cyber_electronic_radio_background = 2130837826;
    public static final int cyber_electronic_radiobutton2_background = 2130837827;
    public static final int cyber_electronic_radiobutton_background = 2130837828;
    public static final int cyber_electronic_right_tu = 2130837829;
    public static final int cyber_electronic_ring = 2130837830;
    public static final int cyber_electronic_scrollbar_bg = 2130837831;
    public static final int cyber_electronic_seventy_five_item = 2130837832;
    public static final int cyber_electronic_seventy_five_sel = 2130837833;
    public static final int cyber_electronic_seventy_item = 2130837834;
    public static final int cyber_electronic_seventy_sel = 2130837835;
    public static final int cyber_electronic_shape = 2130837836;
    public static final int cyber_electronic_shape_button_item = 2130837837;
    public static final int cyber_electronic_shape_button_sel = 2130837838;
    public static final int cyber_electronic_shape_item = 2130837839;
    public static final int cyber_electronic_shape_item_sel = 2130837840;
    public static final int cyber_electronic_shape_list_sel = 2130837841;
    public static final int cyber_electronic_shape_sel = 2130837842;
    public static final int cyber_electronic_shape_yj = 2130837843;
    public static final int cyber_electronic_sixty_five_item = 2130837844;
    public static final int cyber_electronic_sixty_five_sel = 2130837845;
    public static final int cyber_electronic_sixty_item = 2130837846;
    public static final int cyber_electronic_sixty_sel = 2130837847;
    public static final int cyber_electronic_sjss_lb1 = 2130837848;
    public static final int cyber_electronic_sjss_lb2 = 2130837849;
    public static final int cyber_electronic_sjss_tu = 2130837850;
    public static final int cyber_electronic_sjtab_bg_item = 2130837851;
    public static final int cyber_electronic_sjtab_bg_sel = 2130837852;
    public static final int cyber_electronic_sjtab_line = 2130837853;
    public static final int cyber_electronic_spinner_background = 2130837854;
    public static final int cyber_electronic_spinner_selected = 2130837855;
    public static final int cyber_electronic_srk = 2130837856;
    public static final int cyber_electronic_ss_button = 2130837857;
    public static final int cyber_electronic_ss_tb = 2130837858;
    public static final int cyber_electronic_ss_top_right = 2130837859;
    public static final int cyber_electronic_start_logo = 2130837860;
    public static final int cyber_electronic_subpage_bottom_bg = 2130837861;
    public static final int cyber_electronic_subpage_button_item = 2130837862;
    public static final int cyber_electronic_subtract_background = 2130837863;
    public static final int cyber_electronic_subtract_item = 2130837864;
    public static final int cyber_electronic_subtract_sel = 2130837865;
    public static final int cyber_electronic_sx_button = 2130837866;
    public static final int cyber_electronic_sx_button_false = 2130837867;
    public static final int cyber_electronic_sx_button_sel = 2130837868;
    public static final int cyber_electronic_sztu = 2130837869;
    public static final int cyber_electronic_tab_leftbg_tuitem = 2130837870;
    public static final int cyber_electronic_tab_leftbg_tusel = 2130837871;
    public static final int cyber_electronic_tab_leftbg_white_item = 2130837872;
    public static final int cyber_electronic_tab_switch_background = 2130837873;
    public static final int cyber_electronic_tab_switch_white_background = 2130837874;
    public static final int cyber_electronic_text_item = 2130837875;
    public static final int cyber_electronic_text_item222 = 2130837876;
    public static final int cyber_electronic_text_kuangbg = 2130837877;
    public static final int cyber_electronic_text_sel = 2130837878;
    public static final int cyber_electronic_text_sel222 = 2130837879;
    public static final int cyber_electronic_textcolor = 2130837880;
    public static final int cyber_electronic_ticket = 2130837881;
    public static final int cyber_electronic_toast_frame = 2130837882;
    public static final int cyber_electronic_tooltip_beep_on_error = 2130837883;
    public static final int cyber_electronic_tooltip_error = 2130837884;
    public static final int cyber_electronic_top = 2130837885;
    public static final int cyber_electronic_top_button_background = 2130837886;
    public static final int cyber_electronic_top_buttonbg_item = 2130837887;
    public static final int cyber_electronic_top_buttonbg_sel = 2130837888;
    public static final int cyber_electronic_top_dropline1 = 2130837889;
    public static final int cyber_electronic_top_tabbg_01 = 2130837890;
    public static final int cyber_electronic_top_tabbg_02 = 2130837891;
    public static final int cyber_electronic_ts_tu = 2130837892;
    public static final int cyber_electronic_up = 2130837893;
    public static final int cyber_electronic_up_arrow_item = 2130837894;
    public static final int cyber_electronic_up_tubiao_item = 2130837895;
    public static final int cyber_electronic_up_tubiao_sel = 2130837896;
    public static final int cyber_electronic_vertical_line = 2130837897;
    public static final int cyber_electronic_white_right_arrows = 2130837898;
    public static final int cyber_electronic_win = 2130837899;
    public static final int cyber_electronic_xdkp_tu = 2130837900;
    public static final int cyber_electronic_xl_tubiao_item = 2130837901;
    public static final int cyber_electronic_xl_tubiao_sel = 2130837902;
    public static final int cyber_electronic_xlbg = 2130837903;
    public static final int cyber_electronic_xzshdz_bj_sc_button = 2130837904;
    public static final int cyber_electronic_xzshdz_bj_sc_tb = 2130837905;
    /**
     * This name is spelled cyber_elextronic rather than cyber_electronic, and callers must use it
     * exactly as written, because a mismatched field name does not compile. Its value, 2130837906,
     * sits between cyber_electronic_xzshdz_bj_sc_tb (2130837905) and
     * cyber_interface_button_background_dialog (2130837907), so it is still part of the unbroken
     * run.
     */
    public static final int cyber_elextronic_tck_line = 2130837906;
    /**
     * The cyber_interface_ group covers 57 consecutive values, 2130837907 through 2130837963, one
     * per constant. These ids are distinct from the similarly named unprefixed or
     * cyber_electronic_ constants. For example, cyber_interface_tooltip_beep_on_error is
     * 2130837955, while cyber_electronic_tooltip_beep_on_error is 2130837883 and
     * tooltip_beep_on_error is 2130838732.
     */
    public static final int cyber_interface_button_background_dialog = 2130837907;
    public static final int cyber_interface_button_background_dialog_new = 2130837908;
    public static final int cyber_interface_button_background_dialog_new1 = 2130837909;
    public static final int cyber_interface_button_background_dialog_new2 = 2130837910;
    public static final int cyber_interface_checkbox_style = 2130837911;
    public static final int cyber_interface_edittext_background = 2130837912;
    public static final int cyber_interface_emotionstore_progresscancelbtn = 2130837913;
    public static final int cyber_interface_frame = 2130837914;
    public static final int cyber_interface_frame1 = 2130837915;
    public static final int cyber_interface_frame_background = 2130837916;
    public static final int cyber_interface_frame_bottom = 2130837917;
    public static final int cyber_interface_frame_bottom1 = 2130837918;
    public static final int cyber_interface_frame_bottom_background = 2130837919;
    public static final int cyber_interface_frame_centre = 2130837920;
    public static final int cyber_interface_frame_centre1 = 2130837921;
    public static final int cyber_interface_frame_centre_background = 2130837922;
    public static final int cyber_interface_frame_top = 2130837923;
    public static final int cyber_interface_frame_top1 = 2130837924;
    public static final int cyber_interface_frame_top_background = 2130837925;
    public static final int cyber_interface_ic_launcher = 2130837926;
    public static final int cyber_interface_icbc = 2130837927;
    public static final int cyber_interface_item_background = 2130837928;
    public static final int cyber_interface_jbshape = 2130837929;
    public static final int cyber_interface_list_backbottm = 2130837930;
    public static final int cyber_interface_list_backcentre = 2130837931;
    public static final int cyber_interface_list_background = 2130837932;
    public static final int cyber_interface_list_backtop = 2130837933;
    public static final int cyber_interface_login_line2 = 2130837934;
    public static final int cyber_interface_right_arrow = 2130837935;
    public static final int cyber_interface_right_tu = 2130837936;
    public static final int cyber_interface_shape_all_corner = 2130837937;
    public static final int cyber_interface_shape_button_item = 2130837938;
    public static final int cyber_interface_shape_button_item_new = 2130837939;
    public static final int cyber_interface_shape_button_sel = 2130837940;
    public static final int cyber_interface_shape_button_sel_new = 2130837941;
    public static final int cyber_interface_shape_button_sel_new1 = 2130837942;
    public static final int cyber_interface_shape_button_sel_new2 = 2130837943;
    public static final int cyber_interface_shape_no_corner = 2130837944;
    public static final int cyber_interface_shape_sel = 2130837945;
    public static final int cyber_interface_shape_sel_new1 = 2130837946;
    public static final int cyber_interface_shape_sel_new2 = 2130837947;
    public static final int cyber_interface_shape_yj = 2130837948;
    public static final int cyber_interface_shape_yj2 = 2130837949;
    public static final int cyber_interface_shape_yj_blue = 2130837950;
    public static final int cyber_interface_shape_yj_new = 2130837951;
    public static final int cyber_interface_text_item = 2130837952;
    public static final int cyber_interface_text_item222 = 2130837953;
    public static final int cyber_interface_text_sel = 2130837954;
    public static final int cyber_interface_tooltip_beep_on_error = 2130837955;
    public static final int cyber_interface_top_bg = 2130837956;
    public static final int cyber_interface_top_bottom_jt = 2130837957;
    public static final int cyber_interface_top_dropline1 = 2130837958;
    public static final int cyber_interface_top_tj = 2130837959;
    public static final int cyber_interface_ts_tb = 2130837960;
    public static final int cyber_interface_zz_cgzs = 2130837961;
    public static final int cyber_interface_zz_tu02 = 2130837962;
    /**
     * This is the last value of the unbroken run. The next constant, cyberdialog_shaoe_bottom, is
     * 2130838072, which is 109 higher (offset 568 = 0x238). Any scan that walks ids upward by one
     * from here reaches values no constant in this class holds.
     */
    public static final int cyber_interface_zz_tu03 = 2130837963;
    /**
     * The three cyberdialog ids here are 2130838072, 2130838074 and 2130838075, while cyberline is
     * 2130838077. The values 2130838073 and 2130838076 are not assigned to any name in this class.
     */
    public static final int cyberdialog_shaoe_bottom = 2130838072;
    public static final int cyberdialog_shaoe_bottom_new = 2130838074;
    public static final int cyberdialog_shape_top = 2130838075;
    public static final int cyberline = 2130838077;
    /**
     * delete is 2130838106, 29 above cyberline (2130838077). Past the unbroken run, the steps
     * between neighbours vary widely: the next few are 15 (dh_item) and 16 (dy_sel).
     */
    public static final int delete = 2130838106;
    public static final int dh_item = 2130838121;
    public static final int dy_sel = 2130838137;
    public static final int dy_sel1 = 2130838138;
    public static final int dy_sel_1 = 2130838139;
    public static final int dzq_more_below_bg = 2130838140;
    public static final int dzq_more_below_bg_item = 2130838141;
    public static final int dzq_more_bg = 2130838142;
    public static final int dzq_more_mid_bg = 2130838143;
    public static final int dzq_more_mid_bg_item = 2130838144;
    public static final int dzq_more_top_bg = 2130838145;
    public static final int dzq_more_top_bg_item = 2130838146;
    public static final int ecitic = 2130838148;
    public static final int edittext_background = 2130838150;
    /**
     * eighty_five_sels (2130838155) is not the same id as cyber_electronic_eighty_five_sel
     * (2130837691), even though the two names differ only by prefix and a trailing s. They are 464
     * apart.
     */
    public static final int eighty_five_sels = 2130838155;
    public static final int gdb = 2130838171;
    public static final int gou_ico = 2130838172;
    public static final int hkts_item = 2130838192;
    public static final int hkts_sel = 2130838193;
    public static final int horizontal_line = 2130838223;
    public static final int huise_bg = 2130838225;
    public static final int hxb = 2130838226;
    public static final int ic_launcher = 2130838228;
    public static final int icbc = 2130838232;
    public static final int icon = 2130838233;
    public static final int input_background = 2130838264;
    /**
     * This opens a second unbroken run. The 145 ipos_ constants occupy 2130838267 through
     * 2130838411 (offsets 763 = 0x2FB to 907 = 0x38B), each one above the last, since 2130838411 -
     * 2130838267 + 1 = 145.
     */
    public static final int ipos_bank_choice_but = 2130838267;
    public static final int ipos_black_pop_back = 2130838268;
    public static final int ipos_btn_getsms_bg = 2130838269;
    public static final int ipos_btn_minimumbtn_getsms = 2130838270;
    public static final int ipos_btn_more = 2130838271;
    public static final int ipos_btn_right = 2130838272;
    public static final int ipos_btn_whitetogray = 2130838273;
    public static final int ipos_but_1 = 2130838274;
    public static final int ipos_but_2 = 2130838275;
    public static final int ipos_but_3 = 2130838276;
    public static final int ipos_but_back = 2130838277;
    public static final int ipos_but_no_touch_back = 2130838278;
    public static final int ipos_but_off_1 = 2130838279;
    public static final int ipos_but_on_1 = 2130838280;
    public static final int ipos_card_type_but = 2130838281;
    public static final int ipos_card_type_color = 2130838282;
    public static final int ipos_check_1 = 2130838283;
    public static final int ipos_check_2 = 2130838284;
    public static final int ipos_check_3 = 2130838285;
    public static final int ipos_check_pass = 2130838286;
    public static final int ipos_check_paytype_item = 2130838287;
    public static final int ipos_clear_icon = 2130838288;
    /**
     * Placement in this list follows the numeric value, not alphabetical order. ipos_pelvotix_logo
     * holds 2130838289, between ipos_clear_icon (2130838288) and ipos_comfirm_but (2130838290),
     * and the same is true of ipos_loading_pelvotix and ipos_loading_pelvotix_logo further down.
     */
    public static final int ipos_pelvotix_logo = 2130838289;
    public static final int ipos_comfirm_but = 2130838290;
    public static final int ipos_comfirm_buttong_gray = 2130838291;
    public static final int ipos_confirm = 2130838292;
    public static final int ipos_creditcard_cvv2 = 2130838293;
    public static final int ipos_creditcard_valid_date = 2130838294;
    public static final int ipos_down_arrow = 2130838295;
    public static final int ipos_fail_icon = 2130838296;
    public static final int ipos_get_message_but = 2130838297;
    public static final int ipos_gou_ico = 2130838298;
    public static final int ipos_ic_launcher = 2130838299;
    public static final int ipos_ico_1 = 2130838300;
    public static final int ipos_ico_2 = 2130838301;
    public static final int ipos_ico_3 = 2130838302;
    public static final int ipos_ico_4 = 2130838303;
    public static final int ipos_ico_5 = 2130838304;
    public static final int ipos_ico_6 = 2130838305;
    public static final int ipos_ico_7 = 2130838306;
    public static final int ipos_ico_failure = 2130838307;
    public static final int ipos_ico_safe = 2130838308;
    public static final int ipos_ico_safe_small = 2130838309;
    public static final int ipos_ico_success = 2130838310;
    public static final int ipos_icon = 2130838311;
    public static final int ipos_item_bg_55 = 2130838312;
    public static final int ipos_item_bg_70 = 2130838313;
    public static final int ipos_line = 2130838314;
    public static final int ipos_listarrow_1 = 2130838315;
    /**
     * The eight ipos_loading ids run from 2130838316 to 2130838323 without gaps. This includes the
     * three back frames 2130838317 to 2130838319, so ipos_loading_back1 + 2 is ipos_loading_back3.
     */
    public static final int ipos_loading = 2130838316;
    public static final int ipos_loading_back1 = 2130838317;
    public static final int ipos_loading_back2 = 2130838318;
    public static final int ipos_loading_back3 = 2130838319;
    public static final int ipos_loading_pelvotix = 2130838320;
    public static final int ipos_loading_pelvotix_logo = 2130838321;
    public static final int ipos_loading_dian = 2130838322;
    public static final int ipos_loading_pic = 2130838323;
    public static final int ipos_logo2 = 2130838324;
    public static final int ipos_main_backbtn = 2130838325;
    public static final int ipos_mainbtn_back_old = 2130838326;
    public static final int ipos_manimum_backbtn = 2130838327;
    public static final int ipos_menu_but_55px_2 = 2130838328;
    public static final int ipos_menu_but_55px_bottom = 2130838329;
    public static final int ipos_menu_but_55px_top = 2130838330;
    public static final int ipos_menu_but_70px_1 = 2130838331;
    public static final int ipos_menu_but_70px_2 = 2130838332;
    public static final int ipos_mobilepayplugin = 2130838333;
    public static final int ipos_orders_back = 2130838334;
    public static final int ipos_orders_back_1 = 2130838335;
    public static final int ipos_orders_bg = 2130838336;
    public static final int ipos_orders_but_1 = 2130838337;
    public static final int ipos_orders_but_2 = 2130838338;
    public static final int ipos_other_login_but = 2130838339;
    public static final int ipos_out_pay = 2130838340;
    public static final int ipos_password_blue = 2130838341;
    public static final int ipos_password_grey = 2130838342;
    public static final int ipos_pic_circle = 2130838343;
    public static final int ipos_pop_back = 2130838344;
    public static final int ipos_pop_back_1 = 2130838345;
    public static final int ipos_pop_box_1 = 2130838346;
    public static final int ipos_pop_btn_closedialog = 2130838347;
    /**
     * The ipos_pop_butN pairs follow a fixed pattern: ipos_pop_butN_1 = 2130838348 + 2 × (N − 1),
     * and ipos_pop_butN_2 is one above it. Worked case: for N = 3, 2130838348 + 4 = 2130838352
     * (ipos_pop_but3_1), and ipos_pop_but3_2 is 2130838353. The pattern ends at N = 4, because
     * 2130838356 is ipos_pop_but_back_1.
     */
    public static final int ipos_pop_but1_1 = 2130838348;
    public static final int ipos_pop_but1_2 = 2130838349;
    public static final int ipos_pop_but2_1 = 2130838350;
    public static final int ipos_pop_but2_2 = 2130838351;
    public static final int ipos_pop_but3_1 = 2130838352;
    public static final int ipos_pop_but3_2 = 2130838353;
    public static final int ipos_pop_but4_1 = 2130838354;
    public static final int ipos_pop_but4_2 = 2130838355;
    public static final int ipos_pop_but_back_1 = 2130838356;
    public static final int ipos_pop_but_back_2 = 2130838357;
    public static final int ipos_pop_but_back_3 = 2130838358;
    public static final int ipos_pop_but_back_4 = 2130838359;
    public static final int ipos_pop_but_center = 2130838360;
    public static final int ipos_pop_but_left = 2130838361;
    /**
     * The four ipos_pop_but_r ids are consecutive, from 2130838362 to 2130838365. The named left,
     * center and right button ids sit just outside this set, at 2130838361, 2130838360 and
     * 2130838366.
     */
    public static final int ipos_pop_but_r_1 = 2130838362;
    public static final int ipos_pop_but_r_2 = 2130838363;
    public static final int ipos_pop_but_r_3 = 2130838364;
    public static final int ipos_pop_but_r_4 = 2130838365;
    public static final int ipos_pop_but_right = 2130838366;
    public static final int ipos_pop_close_but_1 = 2130838367;
    public static final int ipos_pop_close_but_2 = 2130838368;
    /**
     * The ipos_pop_password_1..3 ids are consecutive (2130838369 to 2130838371). This is the
     * second of three pop_password triples here, and each triple has its own values, so the prefix
     * decides which image is loaded.
     */
    public static final int ipos_pop_password_1 = 2130838369;
    public static final int ipos_pop_password_2 = 2130838370;
    public static final int ipos_pop_password_3 = 2130838371;
    public static final int ipos_pop_password_centre = 2130838372;
    public static final int ipos_pop_password_left = 2130838373;
    public static final int ipos_pop_password_right = 2130838374;
    public static final int ipos_pop_right_arrow = 2130838375;
    public static final int ipos_pop_select_pay = 2130838376;
    public static final int ipos_pop_sms_but_1 = 2130838377;
    public static final int ipos_pop_sms_but_2 = 2130838378;
    public static final int ipos_process = 2130838379;
    public static final int ipos_prompt_ico_1 = 2130838380;
    public static final int ipos_refresh_blue = 2130838381;
    public static final int ipos_refresh_grey = 2130838382;
    public static final int ipos_refresh_ico_1 = 2130838383;
    public static final int ipos_reg_but_1 = 2130838384;
    public static final int ipos_reg_but_2 = 2130838385;
    public static final int ipos_right_arrow = 2130838386;
    public static final int ipos_select_but_24px_1 = 2130838387;
    public static final int ipos_select_but_24px_2 = 2130838388;
    public static final int ipos_select_but_30px_1 = 2130838389;
    public static final int ipos_select_but_30px_2 = 2130838390;
    public static final int ipos_shap_mazarine = 2130838391;
    public static final int ipos_shap_normal_gray = 2130838392;
    public static final int ipos_shap_normal_trans = 2130838393;
    public static final int ipos_shap_normalblue = 2130838394;
    public static final int ipos_shap_normalgray = 2130838395;
    public static final int ipos_shap_progressback = 2130838396;
    public static final int ipos_shape_pwd_bg = 2130838397;
    public static final int ipos_shaps_gray = 2130838398;
    public static final int ipos_shaps_paysuccess_bg = 2130838399;
    public static final int ipos_shaps_white = 2130838400;
    public static final int ipos_sms_but_1 = 2130838401;
    public static final int ipos_sms_but_2 = 2130838402;
    public static final int ipos_sms_but_3 = 2130838403;
    public static final int ipos_success_ico = 2130838404;
    public static final int ipos_tab_but1 = 2130838405;
    public static final int ipos_tab_but2 = 2130838406;
    public static final int ipos_top_back = 2130838407;
    public static final int ipos_top_back_but_1 = 2130838408;
    public static final int ipos_top_back_but_2 = 2130838409;
    public static final int ipos_transparent = 2130838410;
    /**
     * This is the last id of the ipos_ run. item_background follows at 2130838413, so 2130838412
     * has no name here and the run does not continue past this point.
     */
    public static final int ipos_white_to_gray = 2130838411;
    public static final int item_background = 2130838413;
    public static final int jsy_sel = 2130838415;
    public static final int jsy_sel1 = 2130838416;
    public static final int jyjl_xf_bg = 2130838417;
    /**
     * The four jz_bg ids are 2130838418, 2130838419, 2130838422 and 2130838423. Each tb1/tb2 pair
     * is adjacent, but the two pairs are three apart. The credit_card and cyber_electronic
     * variants are separate resources with separate values.
     */
    public static final int jz_bg_tb1_credit_card = 2130838418;
    public static final int jz_bg_tb1_cyber_electronic = 2130838419;
    public static final int jz_bg_tb2_credit_card = 2130838422;
    public static final int jz_bg_tb2_cyber_electronic = 2130838423;
    public static final int kaiqi_bg = 2130838426;
    public static final int kaiqi_logo = 2130838428;
    public static final int kaiqi_titlebg = 2130838430;
    public static final int kelian = 2130838432;
    public static final int line_sel = 2130838436;
    public static final int list_background = 2130838437;
    public static final int lottery_screen = 2130838455;
    public static final int lottery_splash = 2130838456;
    public static final int more_line = 2130838514;
    public static final int mryh = 2130838518;
    public static final int night_item = 2130838527;
    public static final int night_sel = 2130838528;
    public static final int ninety_five = 2130838529;
    public static final int note_tubiao = 2130838542;
    /**
     * Unlike the two other pop_password triples, these three ids step by two: 2130838584,
     * 2130838586 and 2130838588. Computing pop_password_1 + 1 gives 2130838585, which no constant
     * in this class holds, so each one must be referenced by name.
     */
    public static final int pop_password_1 = 2130838584;
    public static final int pop_password_2 = 2130838586;
    public static final int pop_password_3 = 2130838588;
    public static final int progressbar = 2130838598;
    public static final int psbc = 2130838603;
    public static final int qb_sel = 2130838610;
    public static final int qb_sel1 = 2130838611;
    public static final int radio = 2130838616;
    public static final int radio_background = 2130838617;
    public static final int radio_button_item = 2130838620;
    public static final int radio_button_sel = 2130838621;
    public static final int right_tu = 2130838633;
    public static final int ring = 2130838636;
    public static final int search_clear_normal = 2130838647;
    public static final int search_clear_pressed = 2130838648;
    public static final int shape_button_item = 2130838665;
    public static final int shape_button_sel = 2130838667;
    public static final int shape_sel = 2130838671;
    public static final int shape_yj = 2130838673;
    public static final int spabank = 2130838684;
    public static final int spdb = 2130838686;
    public static final int tab_border = 2130838713;
    public static final int tb = 2130838714;
    public static final int text_bg = 2130838715;
    public static final int text_item = 2130838716;
    public static final int text_sel = 2130838719;
    public static final int textview_select = 2130838725;
    public static final int tianjia = 2130838726;
    /**
     * toast_frame_credit_card (2130838729) and cyber_electronic_toast_frame (2130837882) are
     * distinct ids that are 847 apart. Picking one selects a different drawable, even though both
     * names point at a toast frame.
     */
    public static final int toast_frame_credit_card = 2130838729;
    public static final int tooltip_beep_on_error = 2130838732;
    public static final int top = 2130838736;
    /**
     * The six ids from top_button to top_dropline are consecutive, 2130838741 through 2130838746,
     * while plain top sits five lower at 2130838736.
     */
    public static final int top_button = 2130838741;
    public static final int top_button_background = 2130838742;
    public static final int top_button_tb = 2130838743;
    public static final int top_buttonbg_item = 2130838744;
    public static final int top_buttonbg_sel = 2130838745;
    public static final int top_dropline = 2130838746;
    public static final int txtcursor = 2130838759;
    /**
     * The four wheel ids occupy 2130838802 to 2130838805 with no gaps. The group sits 43 above
     * txtcursor (2130838759).
     */
    public static final int wheel_bg = 2130838802;
    public static final int wheel_val = 2130838803;
    public static final int wheel_val1 = 2130838804;
    public static final int wheel_val_c = 2130838805;
    public static final int xfm_bg = 2130838809;
    public static final int xfm_number_bg = 2130838810;
    public static final int xian = 2130838811;
    public static final int xiaolian = 2130838812;
    /**
     * This is the highest value in the class: offset 1309 (0x51D) from the base, giving
     * 0x7F02051D. All entry offsets here therefore lie between 0 and 1309, well inside the 16-bit
     * entry field, whose maximum is 0xFFFF.
     */
    public static final int xyk = 2130838813;
}
