package com.cmcc.wallet;

/**
 * The class of array.
 *
 */
public final class R$array {

    /**
     * The values of spiner.
     */
    public static final int spiner_value = 2131361792;

    /**
     * The useful dates of spiner.
     */
    public static final int spiner_useful_date = 2131361794;

    /**
     * The discounts of spiner.
     */
    public static final int spiner_discount = 2131361793;

    /**
     * The grade strings.
     */
    public static final int gradestring = 2131361795;

    /**
     * The questions of default card.
     */
    public static final int question_defcard = 2131361796;

    /**
     * The answers of default card.
     */
    public static final int answer_defcard = 2131361797;

    /**
     * The questions of password.
     */
    public static final int question_password = 2131361798;

    /**
     * The answers of password.
     */
    public static final int answer_password = 2131361799;

    /**
     * The payment of mobile number.
     */
    public static final int pay_phone_money = 2131361800;

    /**
     * The menu of auto pay.
     */
    public static final int auto_pay_menu = 2131361801;

    /**
     * The category of card.
     */
    public static final int card_category = 2131361802;

    /**
     * The card category of managing .
     */
    public static final int card_manage_category = 2131361803;

    /**
     * The names of remote apps.
     */
    public static final int remote_app_name = 2131361804;

    /**
     * The dates of automatic phone payment.
     */
    public static final int auto_phonepay_date = 2131361806;

    /**
     * The automatic payment amounts.
     */
    public static final int auto_pay_money = 2131361807;

    /**
     * The category of account detail.
     */
    public static final int account_detail_type = 2131361808;

    /**
     * The trade detail category.
     */
    public static final int trans_detail_type = 2131361805;

    /**
     * The auto query of phone payment.
     */
    public static final int mAuto_query_phone_pay = 2131361809;

    /**
     * The modified auto query of phone payment.
     */
    public static final int mAuto_query_phone_pay_modified = 2131361810;
}
