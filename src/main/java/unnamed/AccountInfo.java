package unnamed;

/**
 * 柜台付账户：本地保存的登录信息和开通状态(MobileTopSpeedPaymentDbHelper)，以及服务端返回的条码、限额和余额。
 * 没有条码时barcode为"0"。
 */
public final class AccountInfo {
    public int id;
    public String userName;
    public String password;
    public int rememberPwd;
    public int autoLogin;
    public int openTopSpeedFlag;
    public int securityAutherFlag;
    public String topSpeedBarcode;
    public String validity;
    public String sysLimitMoney;
    public String userLimitMoney;

    public String mobile;
    public String state;
    public int payType;
    public String sysMoney;
    public String usrMoney;
    public String sysLimit;
    public String usrLimit;
    public String accountNumber;
    public int accountType;
    public int status;
    public String barcode = "0";
    public String limitMoney;
    public String usableMoney;
    public String restAmt;
    public String booktime;
    public String maxAmount;
    public int openStatus;
    public int payStatus;
    public String singleAmount;
    public String dailyAmount;
    public String usedAmount;
}
