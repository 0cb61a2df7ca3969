package unnamed;

/**
 * 柜台付账户：MobileTopSpeedPaymentDbHelper保存的各列(用户名即手机号，没有条码时topSpeedBarcode为"0"，
 * 系统和用户的月限额)，以及条码应答中本地不保存的余额等值。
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

    public String usableMoney;
    public String restAmt;
    public String booktime;
}
