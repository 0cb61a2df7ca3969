package com.cmcc.wallet;

/**
 * The class of color.
 *
 */
public final class R$color {

    /**
     * The aliceblue color.
     */
    public static final int aliceblue = 2131230883;

    /**
     * The antiquewhite color.
     */
    public static final int antiquewhite = 2131230873;
    /**
     * The Aqua color.
     */
    public static final int aqua = 2131230968;

    /**
     * The aquamarine color.
     */
    public static final int aquamarine = 2131230937;

    /**
     * The azure color.
     */
    public static final int azure = 2131230881;

    /**
     * The beige color.
     */
    public static final int beige = 2131230878;

    /**
     * The bisque color.
     */
    public static final int bisque = 2131230851;

    /**
     * The Gray color.
     */
    public static final int Gray = 2131230837;

    /**
     * The White color.
     */
    public static final int White = 2131230835;

    /**
     * The Black color.
     */
    public static final int Black = 2131230836;
    /**
     * The blanchedalmond color.
     */
    public static final int blanchedalmond = 2131230849;

    /**
     * The blue color.
     */
    public static final int blue = 2131230979;

    /**
     * The blueviolet color.
     */
    public static final int blueviolet = 2131230929;

    /**
     * The brown color.
     */
    public static final int brown = 2131230918;

    /**
     * The burlywood color.
     */
    public static final int burlywood = 2131230891;

    /**
     * The black color.
     */
    public static final int black = 2131230768;

    /**
     * The cadetblue color.
     */
    public static final int cadetblue = 2131230951;

    /**
     * The chartreuse color.
     */
    public static final int chartreuse = 2131230938;

    /**
     * The chocolate color.
     */
    public static final int chocolate = 2131230901;

    /**
     * The coral color.
     */
    public static final int coral = 2131230862;
    /**
     * The cornflowerblue color.
     */
    public static final int cornflowerblue = 2131230950;

    /**
     * The cornsilk color.
     */
    public static final int cornsilk = 2131230845;

    /**
     * The crimson color.
     */
    public static final int crimson = 2131230894;

    /**
     * The cyan color.
     */
    public static final int cyan = 2131230969;

    /**
     * The darkblue color.
     */
    public static final int darkblue = 2131230981;

    /**
     * The darkcyan color.
     */
    public static final int darkcyan = 2131230975;

    /**
     * The darkgoldenrod color.
     */
    public static final int darkgoldenrod = 2131230909;

    /**
     * The darkgray color.
     */
    public static final int darkgray = 2131230916;

    /**
     * The darkgreen color.
     */
    public static final int darkgreen = 2131230978;

    /**
     * The darkgrey color.
     */
    public static final int darkgrey = 2131230917;

    /**
     * The darkkhaki color.
     */
    public static final int darkkhaki = 2131230906;

    /**
     * The darkmagenta color.
     */
    public static final int darkmagenta = 2131230927;

    /**
     * The darkolivegreen color.
     */
    public static final int darkolivegreen = 2131230952;
    /**
     * The darkorange color.
     */
    public static final int darkorange = 2131230861;
    /**
     * The darkorchid color.
     */
    public static final int darkorchid = 2131230920;

    /**
     * The darkred color.
     */
    public static final int darkred = 2131230928;

    /**
     * The darksalmon color.
     */
    public static final int darksalmon = 2131230888;

    /**
     * The darkseagreen color.
     */
    public static final int darkseagreen = 2131230925;

    /**
     * The darkslateblue color.
     */
    public static final int darkslateblue = 2131230955;

    /**
     * The darkslategray color.
     */
    public static final int darkslategray = 2131230961;

    /**
     * The darkslategrey color.
     */
    public static final int darkslategrey = 2131230962;

    /**
     * The darkturquoise color.
     */
    public static final int darkturquoise = 2131230973;

    /**
     * The darkviolet color.
     */
    public static final int darkviolet = 2131230922;

    /**
     * The deeppink color.
     */
    public static final int deeppink = 2131230866;

    /**
     * The deepskyblue color.
     */
    public static final int deepskyblue = 2131230974;

    /**
     * The dimgray color.
     */
    public static final int dimgray = 2131230947;

    /**
     * The dimgrey color.
     */
    public static final int dimgrey = 2131230948;

    /**
     * The dodgerblue color.
     */
    public static final int dodgerblue = 2131230966;

    /**
     * The firebrick color.
     */
    public static final int firebrick = 2131230910;

    /**
     * The floralwhite color.
     */
    public static final int floralwhite = 2131230843;
    /**
     * The forestgreen color.
     */
    public static final int forestgreen = 2131230964;

    /**
     * The fuchsia color.
     */
    public static final int fuchsia = 2131230867;

    /**
     * The gainsboro color.
     */
    public static final int gainsboro = 2131230893;

    /**
     * The ghostwhite color.
     */
    public static final int ghostwhite = 2131230875;

    /**
     * The gold color.
     */
    public static final int gold = 2131230855;

    /**
     *  The goldenrod color.
     */
    public static final int goldenrod = 2131230896;

    /**
     * The gray color.
     */
    public static final int gray = 2131230932;

    /**
     * The green color.
     */
    public static final int green = 2131230977;

    /**
     * The greenyellow color.
     */
    public static final int greenyellow = 2131230914;

    /**
     * The grey color.
     */
    public static final int grey = 2131230933;

    /**
     * The honeydew color.
     */
    public static final int honeydew = 2131230882;

    /**
     * The hotpink color.
     */
    public static final int hotpink = 2131230863;

    /**
     * The indianred color.
     */
    public static final int indianred = 2131230903;

    /**
     *  The indigo color.
     */
    public static final int indigo = 2131230953;

    /**
     * The ivory color.
     */
    public static final int ivory = 2131230839;

    /**
     *  The khaki color.
     */
    public static final int khaki = 2131230884;

    /**
     * The lavender color.
     */
    public static final int lavender = 2131230889;

    /**
     *  The lavenderblush color.
     */
    public static final int lavenderblush = 2131230847;

    /**
     * The lawngreen color.
     */
    public static final int lawngreen = 2131230939;

    /**
     * The lemonchiffon color.
     */
    public static final int lemonchiffon = 2131230844;

    /**
     *  The lightblue color.
     */
    public static final int lightblue = 2131230915;

    /**
     * The lightcoral color.
     */
    public static final int lightcoral = 2131230885;

    /**
     * The lightcyan color.
     */
    public static final int lightcyan = 2131230890;

    /**
     *  The lightgoldenrodyellow color.
     */
    public static final int lightgoldenrodyellow = 2131230871;

    /**
     * The lightgreen color.
     */
    public static final int lightgreen = 2131230924;

    /**
     * The lightgrey color.
     */
    public static final int lightgrey = 2131230899;

    /**
     * The lightorange color.
     */
    public static final int lightorange = 2131230859;

    /**
     * The lightpink color.
     */
    public static final int lightpink = 2131230857;

    /**
     * The lightsalmon color.
     */
    public static final int lightsalmon = 2131230860;

    /**
     * The lightseagreen color.
     */
    public static final int lightseagreen = 2131230965;

    /**
     *  The lightskyblue color.
     */
    public static final int lightskyblue = 2131230930;

    /**
     *  The lightslategray color.
     */
    public static final int lightslategray = 2131230941;

    /**
     *  The lightslategrey color.
     */
    public static final int lightslategrey = 2131230942;

    /**
     *  The lightsteelblue color.
     */
    public static final int lightsteelblue = 2131230912;

    /**
     * The lightyellow color.
     */
    public static final int lightyellow = 2131230840;

    /**
     *  The lime color.
     */
    public static final int lime = 2131230971;

    /**
     * The limegreen color.
     */
    public static final int limegreen = 2131230960;

    /**
     * The linen color.
     */
    public static final int linen = 2131230872;

    /**
     *   The magenta color.
     */
    public static final int magenta = 2131230868;

    /**
     * The maroon color.
     */
    public static final int maroon = 2131230936;

    /**
     *   The mediumaquamarine color.
     */
    public static final int mediumaquamarine = 2131230949;

    /**
     * The mediumblue color.
     */
    public static final int mediumblue = 2131230980;

    /**
     *  The mediumorchid color.
     */
    public static final int mediumorchid = 2131230908;

    /**
     * The mediumpurple color.
     */
    public static final int mediumpurple = 2131230923;

    /**
     *  The mediumseagreen color.
     */
    public static final int mediumseagreen = 2131230959;

    /**
     *  The mediumslateblue color.
     */
    public static final int mediumslateblue = 2131230940;

    /**
     *   The mediumspringgreen color.
     */
    public static final int mediumspringgreen = 2131230972;

    /**
     *  The mediumturquoise color.
     */
    public static final int mediumturquoise = 2131230954;

    /**
     *  The mediumvioletred color.
     */
    public static final int mediumvioletred = 2131230904;

    /**
     *  The midnightblue color.
     */
    public static final int midnightblue = 2131230967;

    /**
     *  The mintcream color.
     */
    public static final int mintcream = 2131230876;

    /**
     *  The mistyrose color.
     */
    public static final int mistyrose = 2131230850;

    /**
     * The moccasin color.
     */
    public static final int moccasin = 2131230852;

    /**
     * The navajowhite color.
     */
    public static final int navajowhite = 2131230853;

    /**
     * The navy color.
     */
    public static final int navy = 2131230982;

    /**
     * The oldlace color.
     */
    public static final int oldlace = 2131230870;

    /**
     *  The olive color.
     */
    public static final int olive = 2131230934;

    /**
     * The olivedrab color.
     */
    public static final int olivedrab = 2131230945;

    /**
     * The orange color.
     */
    public static final int orange = 2131230858;

    /**
     * The orangered color.
     */
    public static final int orangered = 2131230865;

    /**
     * The orchid color.
     */
    public static final int orchid = 2131230897;

    /**
     * The palegoldenrod color.
     */
    public static final int palegoldenrod = 2131230886;

    /**
     * The palegreen color.
     */
    public static final int palegreen = 2131230921;

    /**
     * The paleturquoise color.
     */
    public static final int paleturquoise = 2131230913;

    /**
     * The palevioletred color.
     */
    public static final int palevioletred = 2131230895;

    /**
     * The papayawhip color.
     */
    public static final int papayawhip = 2131230848;

    /**
     * The peachpuff color.
     */
    public static final int peachpuff = 2131230854;

    /**
     * The peru color.
     */
    public static final int peru = 2131230902;

    /**
     * The pink color.
     */
    public static final int pink = 2131230856;

    /**
     *  The plum color.
     */
    public static final int plum = 2131230892;

    /**
     *  The powderblue color.
     */
    public static final int powderblue = 2131230911;

    /**
     * The purple color.
     */
    public static final int purple = 2131230935;

    /**
     * The red color.
     */
    public static final int red = 2131230869;

    /**
     * The rosybrown color.
     */
    public static final int rosybrown = 2131230907;

    /**
     *  The royalblue color.
     */
    public static final int royalblue = 2131230957;

    /**
     * The saddlebrown color.
     */
    public static final int saddlebrown = 2131230926;

    /**
     * The salmon color.
     */
    public static final int salmon = 2131230874;

    /**
     * The sandybrown color.
     */
    public static final int sandybrown = 2131230880;

    /**
     *  The seagreen color.
     */
    public static final int seagreen = 2131230963;

    /**
     * The seashell color.
     */
    public static final int seashell = 2131230846;

    /**
     * The selfblue color.
     */
    public static final int selfblue = 2131230838;

    /**
     * The sienna color.
     */
    public static final int sienna = 2131230919;

    /**
     *  The silver color.
     */
    public static final int silver = 2131230905;

    /**
     * The skyblue color.
     */
    public static final int skyblue = 2131230931;

    /**
     * The slateblue color.
     */
    public static final int slateblue = 2131230946;

    /**
     * The slategray color.
     */
    public static final int slategray = 2131230943;

    /**
     * The slategrey color.
     */
    public static final int slategrey = 2131230944;

    /**
     * The snow color.
     */
    public static final int snow = 2131230842;

    /**
     * The springgreen color.
     */
    public static final int springgreen = 2131230970;

    /**
     * The steelblue color.
     */
    public static final int steelblue = 2131230956;

    /**
     * The tan color.
     */
    public static final int tan = 2131230900;

    /**
     * The teal color.
     */
    public static final int teal = 2131230976;

    /**
     * The thistle color.
     */
    public static final int thistle = 2131230898;

    /**
     * The tomato color.
     */
    public static final int tomato = 2131230864;

    /**
     * The transparent color.
     */
    public static final int transparent = 2131231031;

    /**
     * The turquoise color.
     */
    public static final int turquoise = 2131230958;

    /**
     * The violet color.
     */
    public static final int violet = 2131230887;

    /**
     * The wheat color.
     */
    public static final int wheat = 2131230879;

    /**
     * The white color.
     */
    public static final int white = 2131230774;

    /**
     * The whitesmoke color.
     */
    public static final int whitesmoke = 2131230877;

    /**
     * The yellow color.
     */
    public static final int yellow = 2131230841;

    /**
     * The base_start_color_default color.
     */
    public static final int base_start_color_default = 2131231042;

    /**
     * The base_start_color_pressed color.
     */
    public static final int base_start_color_pressed = 2131231044;

    /**
     * The base_end_color_default color.
     */
    public static final int base_end_color_default = 2131231043;

    /**
     * The base_end_color_pressed color.
     */
    public static final int base_end_color_pressed = 2131231045;

    /**
     * The rounded_container_border color.
     */
    public static final int rounded_container_border = 2131231041;

    /**
     * The text_color_default color.
     */
    public static final int text_color_default = 2131231046;

    /**
     * The text_color_pressed color.
     */
    public static final int text_color_pressed = 2131231047;

    /**
     * The text_hint_color color.
     */
    public static final int text_hint_color = 2131231048;

    /**
     * The text_href color.
     */
    public static final int text_href = 2131231049;

    /**
     * The recharge_list_title_color color.
     */
    public static final int recharge_list_title_color = 2131231050;

    /**
     * The drak_grey color.
     */
    public static final int drak_grey = 2131231059;

    /**
     * The light_grey color.
     */
    public static final int light_grey = 2131231058;

    /**
     * The share_state color.
     */
    public static final int share_state = 2131231060;

    /**
     * The title_bg color.
     */
    public static final int title_bg = 2131231061;

    /**
     * The item_pass color.
     */
    public static final int item_pass = 2131231063;

    /**
     * The lightgray color.
     */
    public static final int lightgray = 2131231062;

    /**
     * The pay_button color.
     */
    public static final int pay_button = 2131231033;

    /**
     * The not_paying color.
     */
    public static final int not_paying = 2131231034;

    /**
     * The app_press_bg color.
     */
    public static final int  app_press_bg=2131231040;

    /**
     * The blue_button_disable color.
     */
    public static final int  blue_button_disable=2131231039;

    /**
     * The blue_button_normal color.
     */
    public static final int  blue_button_normal=2131231037;

    /**
     * The blue_button_pressed color.
     */
    public static final int  blue_button_pressed=2131231038;

    /**
     * The button_pressed color.
     */
    public static final int  button_pressed=2131231032;

    /**
     * The menu_bg_normal color.
     */
    public static final int  menu_bg_normal=2131231036;

    /**
     * The menu_bg_pressed color.
     */
    public static final int  menu_bg_pressed=2131231035;

    /**
     * The nfc_open color.
     */
    public static final int  nfc_open=2131231011;

    /**
     * The orange_money_color color.
     */
    public static final int orange_money_color = 2131231012;

    /**
     * The tips_str_TextColor color.
     */
    public static final int tips_str_TextColor = 2131231013;

    /**
     * The tips_content_TextColor color.
     */
    public static final int tips_content_TextColor = 2131231014;

    /**
     * The ipos_white color.
     */
    public static final int ipos_white = 2131230730;

    /**
     * The ipos_black color.
     */
    public static final int ipos_black = 2131230720;

    /**
     * The ipos_blue color.
     */
    public static final int ipos_blue = 2131230729;

    /**
     * The ipos_orange color.
     */
    public static final int ipos_orange = 2131230727;

    /**
     * The ipos_green color.
     */
    public static final int ipos_green = 2131230728;

    /**
     * The ipos_bg_color color.
     */
    public static final int ipos_bg_color = 2131230726;

    /**
     * The ipos_lighter_grey color.
     */
    public static final int ipos_lighter_grey = 2131230725;

    /**
     * The ipos_content_grey color.
     */
    public static final int ipos_content_grey = 2131230724;

    /**
     * The ipos_drak_grey color.
     */
    public static final int ipos_drak_grey = 2131230721;

    /**
     * The ipos_light_grey color.
     */
    public static final int ipos_light_grey = 2131230722;

    /**
     * The ipos_mid_grey color.
     */
    public static final int ipos_mid_grey = 2131230723;

    /**
     * The ipos_red color.
     */
    public static final int ipos_red = 2131230733;

    /**
     * The ipos_content_blue color.
     */
    public static final int ipos_content_blue = 2131230732;

    /**
     * The ipos_transparent color.
     */
    public static final int ipos_transparent = 2131230731;

    /**
     * The ipos_btn_normalBlue color.
     */
    public static final int ipos_btn_normalBlue = 2131230734;

    /**
     * The ipos_btn_mazarine color.
     */
    public static final int ipos_btn_mazarine = 2131230735;

    /**
     * The ipos_btn_normalGray color.
     */
    public static final int ipos_btn_normalGray = 2131230736;

    /**
     * The ipos_string_color color.
     */
    public static final int ipos_string_color = 2131230737;

    /**
     * The ipos_pay_blue color.
     */
    public static final int ipos_pay_blue = 2131230738;

    /**
     * The ipos_minipay_list_bg color.
     */
    public static final int ipos_minipay_list_bg = 2131230740;

    /**
     * The ipos_minipay_list_divider color.
     */
    public static final int ipos_minipay_list_divider = 2131230739;

    /**
     * The ipos_gray color.
     */
    public static final int ipos_gray = 2131230741;

    /**
     * The ipos_grey color.
     */
    public static final int ipos_grey = 2131230742;

    /**
     * The ipos_top_black color.
     */
    public static final int ipos_top_black = 2131230743;

    /**
     * The ipos_text_blue color.
     */
    public static final int ipos_text_blue = 2131230744;

    /**
     * The ipos_text_black color.
     */
    public static final int ipos_text_black = 2131230745;

    /**
     * The ipos_dividerLine color.
     */
    public static final int ipos_dividerLine = 2131230746;

    /**
     * The ipos_color_13252e color.
     */
    public static final int ipos_color_13252e = 2131230747;

    /**
     * The ipos_color_888888 color.
     */
    public static final int ipos_color_888888 = 2131230748;

    /**
     * The ipos_color_aeaeae color.
     */
    public static final int ipos_color_aeaeae = 2131230749;

    /**
     * The ipos_color_aeafaf color.
     */
    public static final int ipos_color_aeafaf = 2131230750;

    /**
     * The ipos_color_29bb05 color.
     */
    public static final int ipos_color_29bb05 = 2131230751;

    /**
     * The ipos_color_5a6164 color.
     */
    public static final int ipos_color_5a6164 = 2131230752;

    /**
     * The ipos_color_0185d0 color.
     */
    public static final int ipos_color_0185d0 = 2131230753;

    /**
     * The ipos_pwd_divider color.
     */
    public static final int ipos_pwd_divider = 2131230754;

    /**
     * The ipos_color_356285 color.
     */
    public static final int ipos_color_356285 = 2131230755;

    /**
     * The cyber_electronic_black color.
     */
    public static final int cyber_electronic_black = 2131230756;

    /**
     * The cyber_electronic_text_gray color.
     */
    public static final int cyber_electronic_text_gray = 2131230757;

    /**
     * The cyber_electronic_text_left color.
     */
    public static final int cyber_electronic_text_left = 2131230758;

    /**
     * The cyber_electronic_text_secord color.
     */
    public static final int cyber_electronic_text_secord = 2131230759;

    /**
     * The cyber_electronic_text_orange color.
     */
    public static final int cyber_electronic_text_orange = 2131230760;

    /**
     * The cyber_electronic_text_blue color.
     */
    public static final int cyber_electronic_text_blue = 2131230761;

    /**
     * The cyber_electronic_xian color.
     */
    public static final int cyber_electronic_xian = 2131230767;

    /**
     * The cyber_electronic_backgroud_gray color.
     */
    public static final int cyber_electronic_backgroud_gray = 2131230766;

    /**
     * The cyber_electronic_transparent color.
     */
    public static final int cyber_electronic_transparent = 2131230765;

    /**
     * The cyber_electronic_list_sel_background color.
     */
    public static final int cyber_electronic_list_sel_background = 2131230764;

    /**
     * The cyber_electronic_text_background color.
     */
    public static final int cyber_electronic_text_background = 2131230763;

    /**
     * The white_cyber_electronic color.
     */
    public static final int white_cyber_electronic = 2131230762;

    /**
     * The cyber_transfer_black color.
     */
    public static final int cyber_transfer_black = 2131230814;

    /**
     * The cyber_transfer_white color.
     */
    public static final int cyber_transfer_white = 2131230813;

    /**
     * The cyber_transfer_transparent color.
     */
    public static final int cyber_transfer_transparent = 2131230812;

    /**
     * The cyber_transfer_text_list_gray color.
     */
    public static final int cyber_transfer_text_list_gray = 2131230816;

    /**
     * The cyber_transfer_text_list_black color.
     */
    public static final int cyber_transfer_text_list_black = 2131230817;

    /**
     * The cyber_transfer_text_red color.
     */
    public static final int cyber_transfer_text_red = 2131230815;

    /**
     * The cyber_transfer_text_black color.
     */
    public static final int cyber_transfer_text_black = 2131230818;

    /**
     * The cyber_transfer_text_gray color.
     */
    public static final int cyber_transfer_text_gray = 2131230819;

    /**
     * The cyber_transfer_text_blue color.
     */
    public static final int cyber_transfer_text_blue = 2131230820;

    /**
     * The cyber_transfer_text_orange color.
     */
    public static final int cyber_transfer_text_orange = 2131230821;

    /**
     * The cyber_transfer_text_merchant_black color.
     */
    public static final int cyber_transfer_text_merchant_black = 2131230822;

    /**
     * The cyber_transfer_text_hint_gray color.
     */
    public static final int cyber_transfer_text_hint_gray = 2131230823;

    /**
     * The cyber_transfer_view_background color.
     */
    public static final int cyber_transfer_view_background = 2131230824;

    /**
     * The cyber_transfer_color_1 color.
     */
    public static final int cyber_transfer_color_1 = 2131230826;

    /**
     * The cyber_transfer_color_2 color.
     */
    public static final int cyber_transfer_color_2 = 2131230827;

    /**
     * The cyber_transfer_color_3 color.
     */
    public static final int cyber_transfer_color_3 = 2131230825;

    /**
     * The cyber_transfer_color_4 color.
     */
    public static final int cyber_transfer_color_4 = 2131230829;

    /**
     * The cyber_transfer_color_5 color.
     */
    public static final int cyber_transfer_color_5 = 2131230828;

    /**
     * The cyber_transfer_color_6 color.
     */
    public static final int cyber_transfer_color_6 = 2131230830;

    /**
     * The cyber_transfer_list_touch color.
     */
    public static final int cyber_transfer_list_touch = 2131230831;

    /**
     * The cyber_transfer_list_title color.
     */
    public static final int cyber_transfer_list_title = 2131230832;

    /**
     * The cyber_transfer_no_click color.
     */
    public static final int cyber_transfer_no_click = 2131230833;

    /**
     * The cyber_transfer_click color.
     */
    public static final int cyber_transfer_click = 2131230834;

    /**
     * The black_cyber_interface color.
     */
    public static final int black_cyber_interface = 2131230780;

    /**
     * The white_cyber_interface color.
     */
    public static final int white_cyber_interface = 2131230779;

    /**
     * The text_gray_cyber_interface color.
     */
    public static final int text_gray_cyber_interface = 2131230769;

    /**
     * The text_secord_cyber_interface color.
     */
    public static final int text_secord_cyber_interface = 2131230771;

    /**
     * The text_gray1_cyber_interface color.
     */
    public static final int text_gray1_cyber_interface = 2131230772;

    /**
     * The text_gray2_cyber_interface color.
     */
    public static final int text_gray2_cyber_interface = 2131230773;

    /**
     * The text6_cyber_interface color.
     */
    public static final int text6_cyber_interface = 2131230770;

    /**
     * The transparent_cyber_interface color.
     */
    public static final int transparent_cyber_interface = 2131230800;

    /**
     * The radio_button_sel_cyber_interface color.
     */
    public static final int radio_button_sel_cyber_interface = 2131230777;

    /**
     * The font_sel_cyber_interface color.
     */
    public static final int font_sel_cyber_interface = 2131230778;

    /**
     * The list_sel_background_cyber_interface color.
     */
    public static final int list_sel_background_cyber_interface = 2131230776;

    /**
     * The text_background_cyber_interface color.
     */
    public static final int text_background_cyber_interface = 2131230775;

    /**
     * The color_1_cyber_interface color.
     */
    public static final int color_1_cyber_interface = 2131230791;

    /**
     * The color_2_cyber_interface color.
     */
    public static final int color_2_cyber_interface = 2131230792;

    /**
     * The color_3_cyber_interface color.
     */
    public static final int color_3_cyber_interface = 2131230790;

    /**
     * The color_4_cyber_interface color.
     */
    public static final int color_4_cyber_interface = 2131230794;

    /**
     * The color_5_cyber_interface color.
     */
    public static final int color_5_cyber_interface = 2131230793;

    /**
     * The color_6_cyber_interface color.
     */
    public static final int color_6_cyber_interface = 2131230795;

    /**
     * The list_title_cyber_interface color.
     */
    public static final int list_title_cyber_interface = 2131230797;

    /**
     * The list_touch_cyber_interface color.
     */
    public static final int list_touch_cyber_interface = 2131230796;

    /**
     * The text_black_cyber_interface color.
     */
    public static final int text_black_cyber_interface = 2131230784;

    /**
     * The text_blue_cyber_interface color.
     */
    public static final int text_blue_cyber_interface = 2131230785;

    /**
     * The text_orange_cyber_interface color.
     */
    public static final int text_orange_cyber_interface = 2131230786;

    /**
     * The text_merchant_black_cyber_interface color.
     */
    public static final int text_merchant_black_cyber_interface = 2131230787;

    /**
     * The text_hint_gray_cyber_interface color.
     */
    public static final int text_hint_gray_cyber_interface = 2131230788;

    /**
     * The view_background_cyber_interface color.
     */
    public static final int view_background_cyber_interface = 2131230789;

    /**
     * The click_cyber_interface color.
     */
    public static final int click_cyber_interface = 2131230799;

    /**
     * The no_click_cyber_interface color.
     */
    public static final int no_click_cyber_interface = 2131230798;

    /**
     * The text_red_cyber_interface color.
     */
    public static final int text_red_cyber_interface = 2131230781;

    /**
     * The text_list_gray_cyber_interface color.
     */
    public static final int text_list_gray_cyber_interface = 2131230782;

    /**
     * The text_list_black_cyber_interface color.
     */
    public static final int text_list_black_cyber_interface = 2131230783;

    /**
     * The storage_progress color.
     */
    public static final int storage_progress = 2131231024;

    /**
     * The bg_color color.
     */
    public static final int bg_color = 2131231023;

    /**
     * The card_err_color color.
     */
    public static final int card_err_color = 2131231025;

    /**
     * The market_seled color.
     */
    public static final int market_seled = 2131231026;

    /**
     * The market_unsel color.
     */
    public static final int market_unsel = 2131231027;

    /**
     * The loadmore color.
     */
    public static final int loadmore = 2131231028;

    /**
     * The have_read color.
     */
    public static final int have_read = 2131231029;

    /**
     * The unread color.
     */
    public static final int unread = 2131231030;

    /**
     * The black_cyber_gtf color.
     */
    public static final int black_cyber_gtf = 2131230801;

    /**
     * The white_cyber_gtf color.
     */
    public static final int white_cyber_gtf = 2131230807;

    /**
     * The text_gray_cyber_gtf color.
     */
    public static final int text_gray_cyber_gtf = 2131230802;

    /**
     * The text_secord_cyber_gtf color.
     */
    public static final int text_secord_cyber_gtf = 2131230804;

    /**
     * The text_left_cyber_gtf color.
     */
    public static final int text_left_cyber_gtf = 2131230803;

    /**
     * The text_orange_cyber_gtf color.
     */
    public static final int text_orange_cyber_gtf = 2131230805;

    /**
     * The text_blue_cyber_gtf color.
     */
    public static final int text_blue_cyber_gtf = 2131230806;

    /**
     * The gray_cyber_gtf color.
     */
    public static final int gray_cyber_gtf = 2131230810;

    /**
     * The darkly_cyber_gtf color.
     */
    public static final int darkly_cyber_gtf = 2131230811;

    /**
     * The text_background_cyber_gtf color.
     */
    public static final int text_background_cyber_gtf = 2131230808;

    /**
     * The list_sel_background_cyber_gtf color.
     */
    public static final int list_sel_background_cyber_gtf = 2131230809;

    /**
     * The card_progress_color color.
     */
    public static final int card_progress_color = 2131230996;

    /**
     * The card_memory_color color.
     */
    public static final int card_memory_color = 2131230997;

    /**
     * The card_name_color color.
     */
    public static final int card_name_color = 2131230994;

    /**
     * The card_text_color color.
     */
    public static final int card_text_color = 2131230995;

    /**
     * The manage_title_color color.
     */
    public static final int manage_title_color = 2131230993;

    /**
     * The cardlist_bg color.
     */
    public static final int cardlist_bg = 2131230989;

    /**
     * The comment_gray color.
     */
    public static final int comment_gray = 2131230987;

    /**
     * The commentcontent_gray color.
     */
    public static final int commentcontent_gray = 2131230988;

    /**
     * The light_green color.
     */
    public static final int light_green = 2131230986;

    /**
     * The scorelive_blue color.
     */
    public static final int scorelive_blue = 2131230983;

    /**
     * The scorelive_white color.
     */
    public static final int scorelive_white = 2131230984;

    /**
     * The scorelive_gray color.
     */
    public static final int scorelive_gray = 2131230985;

    /**
     * The no_support_txt_red color.
     */
    public static final int no_support_txt_red = 2131230990;

    /**
     * The no_support_txt_blue color.
     */
    public static final int no_support_txt_blue = 2131230991;

    /**
     * The no_support_txt_click_blue color.
     */
    public static final int no_support_txt_click_blue = 2131230992;

    /**
     * The space_blue_color color.
     */
    public static final int space_blue_color = 2131230999;

    /**
     * The space_red_color color.
     */
    public static final int space_red_color = 2131231000;

    /**
     * The space_gray_color color.
     */
    public static final int space_gray_color = 2131231001;

    /**
     * The space_yellow_color color.
     */
    public static final int space_yellow_color = 2131231002;

    /**
     * The carddetail_black color.
     */
    public static final int carddetail_black = 2131231003;

    /**
     * The cancel_btn_color color.
     */
    public static final int cancel_btn_color = 2131230998;

    /**
     * The carddetail_grey color.
     */
    public static final int carddetail_grey = 2131231004;

    /**
     * The setting_white color.
     */
    public static final int setting_white = 2131231005;

    /**
     * The setting_gray color.
     */
    public static final int setting_gray = 2131231006;

    /**
     * The setting_TextColor1 color.
     */
    public static final int setting_TextColor1 = 2131231007;

    /**
     * The setting_TextColor2 color.
     */
    public static final int setting_TextColor2 = 2131231008;

    /**
     * The setting_TextColor3 color.
     */
    public static final int setting_TextColor3 = 2131231009;

    /**
     * The setting_TextBlue color.
     */
    public static final int setting_TextBlue = 2131231010;

    /**
     * The textColor_1 color.
     */
    public static final int textColor_1 = 2131231019;

    /**
     * The textColor_3 color.
     */
    public static final int textColor_3 = 2131231022;

    // UI整理颜色设置
    /**
     * The text_color color.
     */
    public static final int text_color = 2131231015;

    /**
     * The load_union_bg color.
     */
    public static final int load_union_bg = 2131231017;

    /**
     * The load_union_progress color.
     */
    public static final int load_union_progress = 2131231018;

    /**
     * The union_text color.
     */
    public static final int union_text = 2131231016;

    /**
     * The title_color color.
     */
    public static final int title_color = 2131231020;

    /**
     * The title_shadow_color color.
     */
    public static final int title_shadow_color = 2131231021;

    /**
     * The button_color color.
     */
    public static final int button_color = 2131231109;

    /**
     * The uni_range_color1 color.
     */
    public static final int uni_range_color1 = 2131231084;

    /**
     * The uni_range_color2 color.
     */
    public static final int uni_range_color2 = 2131231085;

    /**
     * The uni_range_color3 color.
     */
    public static final int uni_range_color3 = 2131231086;

    /**
     * The uni_range_color4 color.
     */
    public static final int uni_range_color4 = 2131231087;

    /**
     * The uni_range_color5 color.
     */
    public static final int uni_range_color5 = 2131231088;

    /**
     * The uni_range_color6 color.
     */
    public static final int uni_range_color6 = 2131231089;

    /**
     * The uni_range_color7 color.
     */
    public static final int uni_range_color7 = 2131231090;

    /**
     * The uni_range_color8 color.
     */
    public static final int uni_range_color8 = 2131231091;

    /**
     * The uni_range_background color.
     */
    public static final int uni_range_background = 2131231093;

    /**
     * The uni_range_titlebar color.
     */
    public static final int uni_range_titlebar = 2131231092;

    /**
     * The uni_range_borderline color.
     */
    public static final int uni_range_borderline = 2131231094;

    /**
     * The uni_range_btn_color1 color.
     */
    public static final int uni_range_btn_color1 = 2131231095;

    /**
     * The uni_range_btn_color2 color.
     */
    public static final int uni_range_btn_color2 = 2131231096;

    /**
     * The uni_range_btn_color3 color.
     */
    public static final int uni_range_btn_color3 = 2131231097;

    /**
     * The uni_range_btn_color4 color.
     */
    public static final int uni_range_btn_color4 = 2131231098;

    /**
     * The uni_money_orange_color color.
     */
    public static final int uni_money_orange_color = 2131231099;

    /**
     * The uni_share_title_color color.
     */
    public static final int uni_share_title_color = 2131231103;

    /**
     * The uni_edit_layout_button_color color.
     */
    public static final int uni_edit_layout_button_color = 2131231115;
    /**
     * The spinner_color color.
     */
    public static final int spinner_color =2131231113;

    /**
     * The pay_button_color color.
     */
    public static final  int pay_button_color=2131231112;

    /**
     * The menu_button_color color.
     */
    public static final  int menu_button_color=2131231111;

    /**
     * The text_color_selector color.
     */
    public static final int text_color_selector=2131231114;

    /**
     * The home_tab_textcolor_selector color.
     */
    public static final int home_tab_textcolor_selector =2131231110;

    /**
     * The lock_line_green_color color.
     */
    public static final int lock_line_green_color =2131231054;

    /**
     * The lock_line_red_color color.
     */
    public static final int lock_line_red_color =2131231055;

    /**
     * The lock_text_gray_color color.
     */
    public static final int lock_text_gray_color =2131231053;

    /**
     * The lock_text_red_color color.
     */
    public static final int lock_text_red_color =2131231052;

    /**
     * The freepass_limit_choose_color color.
     */
    public static final int freepass_limit_choose_color =2131231051;
    /**
     * The holo_red_light color.
     */
    public static final int holo_red_light=2131231066;

    /**
     * The holo_green_light color.
     */
    public static final int holo_green_light=2131231065;

    /**
     * The holo_blue_light color.
     */
    public static final int holo_blue_light=2131231064;

    /**
     * The holo_green_dark color.
     */
    public static final int holo_green_dark=2131231068;

    /**
     * The holo_red_dark color.
     */
    public static final int holo_red_dark=2131231069;

    /**
     * The holo_orange_light color.
     */
    public static final int holo_orange_light=2131231071;

    /**
     * The holo_orange_dark color.
     */
    public static final int holo_orange_dark=2131231072;

    /**
     * The holo_purple color.
     */
    public static final int holo_purple=2131231070;

    /**
     * The holo_blue_dark color.
     */
    public static final int holo_blue_dark=2131231067;

    /**
     * The holo_blue_bright color.
     */
    public static final int holo_blue_bright=2131231073;

    /**
     * The dialog_separat_line color.
     */
    public static final int dialog_separat_line=2131231074;

    /**
     * The viewfinder_frame color.
     */
    public static final int viewfinder_frame=2131231075;

    /**
     * The viewfinder_mask color.
     */
    public static final int viewfinder_mask=2131231076;

    /**
     * The viewfinder_laser color.
     */
    public static final int viewfinder_laser=2131231056;

    /**
     * The viewfinder_border color.
     */
    public static final int viewfinder_border=2131231057;

    /**
     * The possible_result_points color.
     */
    public static final int possible_result_points=2131231077;

    /**
     * The result_view color.
     */
    public static final int result_view=2131231078;

    /**
     * The trade_type_color_black color.
     */
    public static final int trade_type_color_black=2131231079;

    /**
     * The trade_type_color_green color.
     */
    public static final int trade_type_color_green=2131231080;

    /**
     * The trade_record_status_color color.
     */
    public static final int trade_record_status_color=2131231081;

    /**
     * The trade_record_time_color color.
     */
    public static final int trade_record_time_color=2131231082;

    /**
     * The trade_record_text_color color.
     */
    public static final int trade_record_text_color=2131231083;

    /**
     * The uni_range_blue color.
     */
    public static final int uni_range_blue = 2131231101;
    /**
     * The uni_range_half_alpha color.
     */
    public static final int uni_range_half_alpha = 2131231100;
    /**
     * The uni_card_manager_text_color color.
     */
    public static final int uni_card_manager_text_color = 2131231105;
    /**
     * The uni_help_text_color color.
     */
    public static final int uni_help_text_color = 2131231104;
    /**
     * The uni_news_center_text_color color.
     */
    public static final int uni_news_center_text_color = 2131231106;
    /**
     * The uni_card_market_text_color color.
     */
    public static final int uni_card_market_text_color = 2131231107;
    /**
     * The uni_card_market_status_text_color color.
     */
    public static final int uni_card_market_status_text_color = 2131231108;
    /**
     * The uni_range_trade_account_text_color color.
     */
    public static final int uni_range_trade_account_text_color = 2131231102;
}
