/*
 * Holds the fixed int ids for the drawables this lottery package can refer to, one public static
 * final constant per drawable name, read directly by name with no lookup method. There are no
 * methods and no mutable state, so no call order is needed. Down the file the values strictly
 * increase, so every constant holds a distinct id. The names fall into prefix groups
 * (cyber_electronic_, dzq_more_, ipos_, plus a few unprefixed ones), and each group sits in its
 * own range of values. Because each field has a constant initializer, Java inlines its value into
 * any class that reads it.
 */
package com.mobile.carrier.lottery;

/**
 * The final modifier blocks subclassing, so the set of ids is exactly the fields below. Each field
 * is a compile-time int constant, so it can serve as a switch case label, but every id must stay
 * unique or such a switch would not compile. Changing a value here reaches other classes only once
 * they are recompiled, because they hold their own inlined copy.
 */
public final class R$drawable {
    /**
     * This cyber_electronic_ run climbs by exactly 1 per line, from 2130837641 here to 2130837906
     * on the cyber_elextronic_tck_line entry: 266 fields for 266 values with no gaps and no
     * repeats. Inside this run, one id can be reached from another by adding the line distance.
     * Any value inserted or changed would break that.
     */
    public static final int cyber_electronic_add_item = 2130837641;
    public static final int cyber_electronic_add_noclick = 2130837642;
    /**
     * An _item/_sel pair is not always one apart. add_item is 2130837641 but add_sel is
     * 2130837643, because add_noclick takes 2130837642 between them. So never derive a _sel id as
     * the _item id plus 1; name the field directly.
     */
    public static final int cyber_electronic_add_sel = 2130837643;
    public static final int cyber_electronic_addmore_background = 2130837644;
    public static final int cyber_electronic_app_topic_bg = 2130837645;
    public static final int cyber_electronic_arrow = 2130837646;
    public static final int cyber_electronic_bg = 2130837647;
    /**
     * For this pair the _sel id is the _item id plus 1 (2130837648 and 2130837649), as it is for
     * the dx_, lb_bg_, pop_bg_ and percent-style pairs further down. It is not a rule for the
     * whole file: the add_ pair differs by 2 and the text_ pair by 3.
     */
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
     * Each of the named percent levels (sixty, sixty_five, seventy, seventy_five, eighty,
     * eighty_five, ninety, ninety_five) has an _item id and a _sel id one apart, for example
     * 2130837690 and 2130837691 here. A separate percent_ group appears later.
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
    /**
     * The ten icon_marka to icon_markj ids run from 2130837728 to 2130837737 in letter order, so
     * the id for letter c is icon_marka plus ('c' - 'a') = 2130837728 + 2 = 2130837730, which is
     * icon_markc. This holds only while all ten stay consecutive and in letter order.
     */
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
     * The seven loading frames run from 2130837760 to 2130837766, so frame n (1 to 7) has id
     * cyber_electronic_loading_01 + (n - 1). For example, n = 4 gives 2130837763, matching
     * loading_04. An n outside 1 to 7 lands on another drawable's id, such as 2130837767 for
     * location, not on a frame.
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
    /**
     * This percent_ group holds a single id per level, with no _item/_sel pair, and is kept apart
     * from the paired fields above. The level names are not in numeric order here, so their values
     * are not ordered by percentage: percent_seventy is 2130837804, after percent_ninety_five at
     * 2130837803.
     */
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
     * These three cyber_electronic_pop_password_ ids (2130837816 to 2130837818) are distinct from
     * the ipos_pop_password_ and the bare pop_password_ ids with the same suffixes. The three sets
     * are not interchangeable, even though their names differ only by prefix.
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
    /**
     * text_item is 2130837875 but text_sel is 2130837878, with text_item222 and text_kuangbg
     * between them, so this pair does not follow the item plus 1 pattern.
     */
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
     * This entry's prefix is spelled cyber_elextronic_, unlike every other field in its run, so a
     * search for cyber_electronic_ will not find it. It still holds the run's last value,
     * 2130837906.
     */
    public static final int cyber_elextronic_tck_line = 2130837906;
    /**
     * Here the values jump from 2130837906 to 2130838140, so ids are not contiguous across groups.
     * Arithmetic from a cyber_electronic_ id never reaches a dzq_more_ id. Within the dzq_more_
     * run, values climb by 1 up to 2130838146.
     */
    public static final int dzq_more_below_bg = 2130838140;
    public static final int dzq_more_below_bg_item = 2130838141;
    public static final int dzq_more_bg = 2130838142;
    public static final int dzq_more_mid_bg = 2130838143;
    public static final int dzq_more_mid_bg_item = 2130838144;
    public static final int dzq_more_top_bg = 2130838145;
    public static final int dzq_more_top_bg_item = 2130838146;
    /**
     * The values from here through icon (2130838155, 2130838225, 2130838228, 2130838233) are
     * separated by gaps. Each must be read by its own field name, and no value between them
     * belongs to any field in this class.
     */
    public static final int eighty_five_sels = 2130838155;
    public static final int huise_bg = 2130838225;
    public static final int ic_launcher = 2130838228;
    public static final int icon = 2130838233;
    /**
     * The ipos_ run climbs by exactly 1 per line, from 2130838267 here to 2130838411 at
     * ipos_white_to_gray: 145 fields, each with its own value. Names inside the run are not all in
     * alphabetical order, so a name's position in the alphabet does not predict its id.
     */
    public static final int ipos_bank_choice_but = 2130838267;
    public static final int ipos_black_pop_back = 2130838268;
    public static final int ipos_btn_getsms_bg = 2130838269;
    public static final int ipos_btn_minimumbtn_getsms = 2130838270;
    public static final int ipos_btn_more = 2130838271;
    public static final int ipos_btn_right = 2130838272;
    public static final int ipos_btn_whitetogray = 2130838273;
    /**
     * ipos_but_1 to ipos_but_3 are 2130838274 to 2130838276, so within this run but n is
     * ipos_but_1 + (n - 1). That holds only for n from 1 to 3; n = 4 gives 2130838277, which is
     * ipos_but_back.
     */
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
     * The ipos_pop_butK_1/_2 pairs run from 2130838348 to 2130838355 in K order. For K from 1 to
     * 4, the _1 id of K is 2130838348 + 2 × (K - 1), so K = 3 gives 2130838352, and the _2 id is
     * that plus 1.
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
    public static final int ipos_pop_but_r_1 = 2130838362;
    public static final int ipos_pop_but_r_2 = 2130838363;
    public static final int ipos_pop_but_r_3 = 2130838364;
    public static final int ipos_pop_but_r_4 = 2130838365;
    public static final int ipos_pop_but_right = 2130838366;
    public static final int ipos_pop_close_but_1 = 2130838367;
    public static final int ipos_pop_close_but_2 = 2130838368;
    /**
     * ipos_pop_password_1 to _3 (2130838369 to 2130838371) are a third set of pop_password ids,
     * separate from the cyber_electronic_ set and the unprefixed set further down.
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
    public static final int ipos_white_to_gray = 2130838411;
    /**
     * jz_bg_tb1_ is 2130838419 and jz_bg_tb2_ is 2130838423, four apart, so the tb2 id cannot be
     * found by adding 1 to the tb1 id.
     */
    public static final int jz_bg_tb1_cyber_electronic = 2130838419;
    public static final int jz_bg_tb2_cyber_electronic = 2130838423;
    public static final int line_sel = 2130838436;
    public static final int lottery_screen = 2130838455;
    public static final int lottery_splash = 2130838456;
    public static final int more_line = 2130838514;
    /**
     * night_item and night_sel are one apart (2130838527 and 2130838528). The next value,
     * 2130838529, belongs to ninety_five, not to another night field.
     */
    public static final int night_item = 2130838527;
    public static final int night_sel = 2130838528;
    public static final int ninety_five = 2130838529;
    public static final int note_tubiao = 2130838542;
    /**
     * The unprefixed pop_password_ ids step by 2 (2130838584, 2130838586, 2130838588), so
     * pop_password_1 + 1 = 2130838585 matches no field in this class. Use each name directly
     * rather than computing the next one.
     */
    public static final int pop_password_1 = 2130838584;
    public static final int pop_password_2 = 2130838586;
    public static final int pop_password_3 = 2130838588;
    /**
     * The last three values climb by 1, from 2130838809 to 2130838811. xian holds the largest id
     * in the class, which is still below Integer.MAX_VALUE (2147483647), so every id here is a
     * positive int.
     */
    public static final int xfm_bg = 2130838809;
    public static final int xfm_number_bg = 2130838810;
    public static final int xian = 2130838811;

    /**
     * The constructor takes no arguments and does nothing. An instance carries no state of its
     * own, since every field is static and is reached through the class name.
     */
    public R$drawable() {
    }
}
