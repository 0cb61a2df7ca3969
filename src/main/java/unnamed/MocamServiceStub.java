package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The wallet service's interface (MocamServiceBinderSub implements the requests). Each request
 * starts a task and returns its id, whose events then reach the registered MessageDispatcher.
 * The client calls some requests under other names; those hand on to the requests below.
 */
public abstract class MocamServiceStub extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract int setPayPasswordUsage() throws RemoteException;
    public abstract int queryAccount() throws RemoteException;
    public abstract int queryBalance() throws RemoteException;
    public abstract int getShareLink() throws RemoteException;
    public abstract int queryCardList() throws RemoteException;
    public abstract int getExternalAppList() throws RemoteException;
    public abstract int getCardState() throws RemoteException;
    public abstract int getMarketingInfo() throws RemoteException;
    public abstract int syncData() throws RemoteException;
    public abstract int queryLimit() throws RemoteException;
    public abstract int openCardSession() throws RemoteException;
    public abstract int queryTenantsByMap(double longitude, double latitude, int distance) throws RemoteException;
    public abstract int queryTenantsByLocation(double longitude, double latitude, int range, String adcode, String city, int distance, int startPageIndex, int pageSize, int aroundType) throws RemoteException;
    public abstract int queryTenantsByCity(double longitude, double latitude, String adcode, String city, int distance, int startPageIndex, int pageSize, int aroundType) throws RemoteException;
    public abstract int queryTenantsByKeyword(double longitude, double latitude, String keywords, String adcode, String city, int distance, int startPageIndex, int pageSize, int aroundType) throws RemoteException;
    public abstract int getAppList(int type, int action) throws RemoteException;
    public abstract int changePayPassword(String oldPayPassword, String oldPayKey, String newPayPassword, String newPayKey) throws RemoteException;
    public abstract int executeTsmCommand(int type, String data) throws RemoteException;
    public abstract int switchNoPasswordLimit(int mode, int npLimit, String payPassword, String payKey) throws RemoteException;
    public abstract int getServiceDetail(long serviceId) throws RemoteException;
    public abstract int getServiceBill(long serviceId, String vericode) throws RemoteException;
    public abstract int autoWriteApdu(long sessionID, String imei, String serviceId, String data) throws RemoteException;
    public abstract int deleteApp(String aid) throws RemoteException;
    public abstract int manageAppWithOption(String aid, byte opt) throws RemoteException;
    public abstract int getTsmInfo(String tsm, int action) throws RemoteException;
    public abstract int queryAppStatus(String aid, int appid, int subApp) throws RemoteException;
    public abstract int changePin(String oldPin, String newPin) throws RemoteException;
    public abstract int queryCard(String cardID, String cardType, int tsmId) throws RemoteException;
    public abstract int queryConsumeList(String cardDomain, String serialnum, int offset, int count) throws RemoteException;
    public abstract int queryCardBack(String cardID, String cardType, int operatorId, int sessionID, byte isback) throws RemoteException;
    public abstract int queryLifePayList(String cardDomain, String serialnum, int offset, int count, String filter) throws RemoteException;
    public abstract int queryCreditCardList(String cardDomain, String serialnum, int offset, int count, String bankDomain, String timestamp, String msg) throws RemoteException;
    public abstract int submitCardOrder(String oid, String sessionID, String remark) throws RemoteException;
    public abstract int unbindCard(String cardDomain, String bankDomain, String sessionId, String oid) throws RemoteException;
    public abstract int verifySms(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain) throws RemoteException;
    public abstract int resetPinByCard(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String newPinKey, String newPinCode) throws RemoteException;
    public abstract int updateBankCard(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String ifsmscertid, String industry, String mobileNo) throws RemoteException;
    public abstract int downloadApk(String fileName, boolean fullDownLoad) throws RemoteException;
    public abstract int loginWithoutRegister(boolean check) throws RemoteException;
    public abstract int checkPin(boolean check, String pin) throws RemoteException;
    public abstract int login(boolean check, boolean isNormal) throws RemoteException;
    public abstract int deleteApps(String[] aids) throws RemoteException;
    public abstract void unregisterCallback() throws RemoteException;
    public abstract void onAppResult(int appResult, int errCode, String sdkAppId) throws RemoteException;
    public abstract void registerCallback(MessageDispatcher callback) throws RemoteException;
    public abstract boolean cancelTask(int id) throws RemoteException;
    public abstract int checkUpdate() throws RemoteException;
    public abstract int getActivityList(int action) throws RemoteException;
    public abstract int getConfig(int types, int page) throws RemoteException;
    public abstract int followService(long serviceId) throws RemoteException;
    public abstract int manageApp(String aid) throws RemoteException;
    public abstract int setDefaultApp(String tsmID, byte action) throws RemoteException;
    public abstract int queryAppSequence(String aid, int seq, int isRetry) throws RemoteException;
    public abstract int quickCheckCard(String cardID, String bankDomain) throws RemoteException;
    public abstract int queryPhonePayList(String cardDomain, String serialnum, int offset, int count) throws RemoteException;
    public abstract int queryWithdrawalList(String cardDomain, String serialnum, int offset, int count, String filter) throws RemoteException;
    public abstract int transfer(String oid, String sessionID, int cmdType, int amount, String type, String targetOid, String remark) throws RemoteException;
    public abstract int getLotteryDetail(String cardDomain, String bizType, String orderid) throws RemoteException;
    public abstract int updateAddress(String oid, String name, String mobile, String address) throws RemoteException;
    public abstract int resendSms(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain) throws RemoteException;
    public abstract int bindBankCard(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String ifsmscertid, String industry, String mobileNo) throws RemoteException;
    public abstract int loginTsm(boolean isSmsRegister, boolean isUnion) throws RemoteException;
    public abstract int closeChannel() throws RemoteException;
    public abstract int getFollowedServices(int msgId, int transactionId) throws RemoteException;
    public abstract int unfollowService(long serviceId) throws RemoteException;
    public abstract int activateApp(String sdkAppId, byte action) throws RemoteException;
    public abstract int queryHjbTransactionList(String cardDomain, int offset, int count) throws RemoteException;
    public abstract int pickUpLifePayOrder(String param, String orderid) throws RemoteException;
    public abstract int queryCollectAndPaymentList(String cardDomain, String serialnum, int offset, int count) throws RemoteException;
    public abstract int queryTransferToBankCardList(String cardDomain, String serialnum, int offset, int count, String filter) throws RemoteException;
    public abstract int verifyPay(String cardDomain, String bankDomain, String businessId) throws RemoteException;
    public abstract int getCreditCardDetail(String cardDomain, String serialnum, String bankDomain, String timestamp) throws RemoteException;
    public abstract void setMobileNo(String mobileNo) throws RemoteException;
    public abstract int startLogin() throws RemoteException;
    public abstract int getAllServices(int msgId, int transactionId) throws RemoteException;
    public abstract int queryTsm(String tsmId) throws RemoteException;
    public abstract int getConsumeDetail(String cardDomain, String serialnum) throws RemoteException;
    public abstract int queryTopUpList(String cardDomain, String serialnum, int offset, int count) throws RemoteException;
    public abstract int queryLotteryList(String cardDomain, String serialnum, int offset, int count, String filter) throws RemoteException;
    public abstract int openOrderSession(String accountAndProv, String cardDomain, String sessionID) throws RemoteException;
    public abstract int resetPayPassword(int mode, String verifyValue, String verifyAnswer, String newPayPassword, String newPayKey) throws RemoteException;
    public abstract int getNotificationCount() throws RemoteException;
    public abstract int verifyPin(String pin) throws RemoteException;
    public abstract int getHjbTransactionDetail(String cardDomain, String serialnum) throws RemoteException;
    public abstract int queryHjbCollectAndPaymentList(String cardDomain, String serialnum, int offset, int count, String filter) throws RemoteException;
    public abstract int bindPhone(String accountAndProv, String newphone, String timestamp) throws RemoteException;
    public abstract int submitPendingFeedback() throws RemoteException;
    public abstract int disablePin(String pin) throws RemoteException;
    public abstract int getPayPhoneDetail(String cardDomain, String serialnum) throws RemoteException;
    public abstract int queryCollectAndPaymentDetail(String cardDomain, String serialnum, int offset, int count, String orderid) throws RemoteException;
    public abstract int activateAid(String smsContent) throws RemoteException;
    public abstract int cancelOrder(String oid, String sessionID) throws RemoteException;
    public abstract String getSeid() throws RemoteException;
    public abstract int submitFeedback(String page) throws RemoteException;
    public abstract int queryOrder(String oid, String sessionID) throws RemoteException;
    public abstract String getToken() throws RemoteException;
    public abstract int resetTsm(String tsmId) throws RemoteException;
    public abstract int confirmOrder(String oid, String sessionID) throws RemoteException;
    public abstract String getMobileNo() throws RemoteException;
    public abstract int checkSms() throws RemoteException;
    public abstract int queryTsmStatus(String tsm) throws RemoteException;
    public abstract int uploadImage(String path, String type) throws RemoteException;
    public abstract int getPinState() throws RemoteException;
    public abstract int getBankStatus(String cardID) throws RemoteException;
    public abstract int getTopUpDetail(String cardDomain, String serialnum) throws RemoteException;
    public abstract int activatePhone() throws RemoteException;
    public abstract int getWithdrawDetail(String orderid) throws RemoteException;
    public abstract int faceLogin() throws RemoteException;
    public abstract int getTransferBankDetail(String oid) throws RemoteException;
    public abstract int getBankState() throws RemoteException;
    public abstract int getLifeDetail(String oid) throws RemoteException;
    public abstract int getConnectionState() throws RemoteException;
    public abstract int getCollAndPayDetail(String oid) throws RemoteException;
    public abstract int getDeviceFeature() throws RemoteException;
    public abstract int getTopUpDetailByOrder(String orderid) throws RemoteException;
    public abstract int getCityList() throws RemoteException;
    public abstract void setPasswordKey(String pswcKey) throws RemoteException;
    public abstract int getUserInfo() throws RemoteException;
    public abstract int queryScanOrder(String name) throws RemoteException;
    public abstract int clearLocalData() throws RemoteException;
    public abstract int logout() throws RemoteException;
    public abstract int syncAppInfo(String userinfo) throws RemoteException;
    public abstract int queryClientApp(String appType) throws RemoteException;
    public abstract int getBankList() throws RemoteException;
    public abstract int getOrderDetail(String orderid) throws RemoteException;
    public abstract int getNotices() throws RemoteException;
    public abstract int bindPush(String cliJsonValue) throws RemoteException;
    public abstract int bindPushChannel(String pushUserId, String channelId) throws RemoteException;
    public abstract int queryAccountInfo() throws RemoteException;
    public abstract String getPasswordKey() throws RemoteException;
    public abstract int queryPayStatus() throws RemoteException;
    public abstract int queryNpLimit() throws RemoteException;
    public abstract int queryMobile() throws RemoteException;
    public abstract int checkDevice() throws RemoteException;

    // The names the client (MocamServiceConnection) calls, handed on to the service's requests.
    public int getServiceStatus() throws RemoteException { return getBankState(); }
    public int getCardStatus() throws RemoteException { return getCardState(); }
    public int getSecondaryStatus() throws RemoteException { return getPinState(); }
    public String getSEID() throws RemoteException { return getSeid(); }
    public String getPhoneNum() throws RemoteException { return getMobileNo(); }
    public String getBoundPhoneNum() throws RemoteException { return getMobileNo(); }
    public void setPhoneNum(String phoneNum) throws RemoteException { setMobileNo(phoneNum); }
    public void registerDispatcher(MessageDispatcher dispatcher) throws RemoteException { registerCallback(dispatcher); }
    public int getRemoteAppList(int page, int pageSize) throws RemoteException { return getAppList(page, pageSize); }
    public int queryRemoteApp(int page, String data) throws RemoteException { return executeTsmCommand(page, data); }
    public int getRemoteApp(int type, int index) throws RemoteException { return getAppList(type, index); }
    public int setupSEService() throws RemoteException { return openCardSession(); }
    public int prepareSEService() throws RemoteException { return closeChannel(); }
    public int startSEService() throws RemoteException { return startLogin(); }
    public int queryPagedRecords(int pageSize, int index) throws RemoteException { return getConfig(pageSize, index); }
    public int queryRecentRecords(int pageSize, int index) throws RemoteException { return getConfig(pageSize, index); }
    public int queryRecordsByType(int type) throws RemoteException { return getActivityList(type); }
    public int submitTypedRequest(int mode, int npLimit, String payPassword, String payKey) throws RemoteException { return switchNoPasswordLimit(mode, npLimit, payPassword, payKey); }
    public int submitRequest(int mode, String verifyValue, String verifyAnswer, String newPayPassword, String newPayKey) throws RemoteException { return resetPayPassword(mode, verifyValue, verifyAnswer, newPayPassword, newPayKey); }
    public int queryRecordById(long serviceId) throws RemoteException { return getServiceDetail(serviceId); }
    public int queryRecordByKey(long serviceId, String code) throws RemoteException { return getServiceBill(serviceId, code); }
    public int submitRecord(long sessionId, String imei, String serviceId, String data) throws RemoteException { return autoWriteApdu(sessionId, imei, serviceId, data); }
    public int processRecord(long serviceId) throws RemoteException { return followService(serviceId); }
    public int queryRecordDetail(long serviceId) throws RemoteException { return unfollowService(serviceId); }
    public int lotteryQuery(String cardDomain, int offset, int count) throws RemoteException { return queryLotteryList(cardDomain, "", offset, count, ""); }
    public int lotteryDetailQuery(String cardDomain, String bizType, String orderId) throws RemoteException { return getLotteryDetail(cardDomain, bizType, orderId); }
    public int getBankCardListFor(String cardId, String bankDomain) throws RemoteException { return quickCheckCard(cardId, bankDomain); }
    public int mobileDataRechargeQuery(String cardDomain, String serial, int offset, int count) throws RemoteException { return queryPhonePayList(cardDomain, serial, offset, count); }
    public int mobileDataDetailQuery(String cardDomain, String serial) throws RemoteException { return getTopUpDetail(cardDomain, serial); }
    public int queryRecordList(String cardDomain, String serial, int offset, int count, String bankDomain, String timestamp, String message) throws RemoteException { return queryCreditCardList(cardDomain, serial, offset, count, bankDomain, timestamp, message); }
    public int consumeQuery(String cardDomain, String serial, int offset, int count, String filter) throws RemoteException { return queryConsumeList(cardDomain, serial, offset, count); }
    public int accountDetailList(String cardDomain, String serial, int offset, int count, String filter, String start, String end) throws RemoteException { return queryHjbTransactionList(cardDomain, offset, count); }
    public int bankCardUnSign(String cardDomain, String bankDomain, String sessionId, String orderId) throws RemoteException { return unbindCard(cardDomain, bankDomain, sessionId, orderId); }
    public int bankCardUnSignConfirm(String cardDomain, String bankDomain, String businessId) throws RemoteException { return verifyPay(cardDomain, bankDomain, businessId); }
    public int riskLimitSelect(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain) throws RemoteException { return verifySms(accountAndProv, cardDomain, cardNo, secno, bankDomain); }
    public int submitOrderInfo(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain) throws RemoteException { return resendSms(accountAndProv, cardDomain, cardNo, secno, bankDomain); }
    public int submitPayment(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String newPinKey, String newPinCode) throws RemoteException { return resetPinByCard(accountAndProv, cardDomain, cardNo, secno, bankDomain, phoneNo, smsKey, smsCode, name, identify, newPinKey, newPinCode); }
    public int bankCardSign(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String smsCertId, String industry, String mobileNo) throws RemoteException { return bindBankCard(accountAndProv, cardDomain, cardNo, secno, bankDomain, phoneNo, smsKey, smsCode, name, identify, smsCertId, industry, mobileNo); }
    public int submitBankCardInfo(String accountAndProv, String cardDomain, String cardNo, String secno, String bankDomain, String phoneNo, String smsKey, String smsCode, String name, String identify, String smsCertId, String industry, String mobileNo) throws RemoteException { return updateBankCard(accountAndProv, cardDomain, cardNo, secno, bankDomain, phoneNo, smsKey, smsCode, name, identify, smsCertId, industry, mobileNo); }
    public int submitCardDetails(String orderId, String name, String mobile, String address) throws RemoteException { return updateAddress(orderId, name, mobile, address); }
    public int auth(boolean check, boolean isNormal) throws RemoteException { return login(check, isNormal); }
    public int reAuth(boolean isSmsRegister, boolean isUnion) throws RemoteException { return loginTsm(isSmsRegister, isUnion); }
    public int authWithCode(String smsContent) throws RemoteException { return activateAid(smsContent); }
    public int authDevice() throws RemoteException { return checkSms(); }
    public int toggleSetting(boolean check) throws RemoteException { return loginWithoutRegister(check); }
    public int installCard(String aid, byte option) throws RemoteException { return manageAppWithOption(aid, option); }
    public int updateCard(String aid, byte option) throws RemoteException { return activateApp(aid, option); }
    public int uninstallCard(String aid, byte option) throws RemoteException { return setDefaultApp(aid, option); }
    public int cancelInstallCard(String aid) throws RemoteException { return manageApp(aid); }
    public int activateAID(String aid) throws RemoteException { return activateApp(aid, (byte) 1); }
    public int unActivateAID(String aid) throws RemoteException { return activateApp(aid, (byte) 0); }
    public int setActivateAID(String tsmId, String aid, String action) throws RemoteException { return activateAid(aid); }
    public int downloadRemoteApk(String fileName, boolean fullDownload) throws RemoteException { return downloadApk(fileName, fullDownload); }
    public int sendAgreeOppose(String oldPin, String newPin) throws RemoteException { return changePin(oldPin, newPin); }
    public int sendAgreeOpposeChoice(boolean check, String pin) throws RemoteException { return checkPin(check, pin); }
    public int sendAgreeOpposeById(String pin) throws RemoteException { return verifyPin(pin); }
    public int setMainBankCard(String cardId) throws RemoteException { return getBankStatus(cardId); }
    public int submitVerification(String path, String type) throws RemoteException { return uploadImage(path, type); }
    public int submitPayRequest(String path, String type) throws RemoteException { return uploadImage(path, type); }
    public int topUpQuery(String cardDomain, String serial, int offset, int count) throws RemoteException { return queryTopUpList(cardDomain, serial, offset, count); }
    public int topupDetailQuery(String orderId) throws RemoteException { return getTopUpDetailByOrder(orderId); }
    public int lifePayQuery(String cardDomain, String serial, int offset, int count, String filter) throws RemoteException { return queryLifePayList(cardDomain, serial, offset, count, filter); }
    public int lifeDetailQuery(String orderId) throws RemoteException { return getLifeDetail(orderId); }
    public int phonePayQuery(String cardDomain, String serial, int offset, int count, String filter) throws RemoteException { return queryPhonePayList(cardDomain, serial, offset, count); }
    public int payPhoneDetailQuery(String cardDomain, String serial) throws RemoteException { return getPayPhoneDetail(cardDomain, serial); }
    public int withdrawalQuery(String cardDomain, String serial, int offset, int count) throws RemoteException { return queryWithdrawalList(cardDomain, serial, offset, count, ""); }
    public int withdrawDetailQuery(String orderId) throws RemoteException { return getWithdrawDetail(orderId); }
    public int transferToBankCard(String cardDomain, String serial, int offset, int count) throws RemoteException { return queryTransferToBankCardList(cardDomain, serial, offset, count, ""); }
    public int transferBankDetailQuery(String orderId) throws RemoteException { return getTransferBankDetail(orderId); }
    public int collAndPayQuery(String cardDomain, String serial, int offset, int count, String filter) throws RemoteException { return queryCollectAndPaymentList(cardDomain, serial, offset, count); }
    public int collAndPayDetailQuery(String orderId) throws RemoteException { return getCollAndPayDetail(orderId); }
    public int hjbCollAndPayQuery(String cardDomain, String serial, int offset, int count, String filter) throws RemoteException { return queryHjbCollectAndPaymentList(cardDomain, serial, offset, count, filter); }
    public int hjbTransactionDetailQuery(String cardDomain, String serial) throws RemoteException { return getHjbTransactionDetail(cardDomain, serial); }
    public int creditCardPayQuery(String cardDomain, String serial, int offset, int count, String bankDomain) throws RemoteException { return queryCreditCardList(cardDomain, serial, offset, count, bankDomain, "", ""); }
    public int creditCardPayDetailQuery(String cardDomain, String serial) throws RemoteException { return getCreditCardDetail(cardDomain, serial, "", ""); }
    public int submitOrder(String orderId, String sessionId, String remark) throws RemoteException { return submitCardOrder(orderId, sessionId, remark); }
    public int submitConfirmation(String orderId, String sessionId) throws RemoteException { return confirmOrder(orderId, sessionId); }
    public int confirmOrder(String oldPayPassword, String oldPayKey, String newPayPassword, String newPayKey) throws RemoteException { return changePayPassword(oldPayPassword, oldPayKey, newPayPassword, newPayKey); }
    public int cancelOrder(String orderId, String sessionId, String remark) throws RemoteException { return cancelOrder(orderId, sessionId); }
    public int payOrder(String orderId, String sessionId, String amount, String remark) throws RemoteException { return queryOrder(orderId, sessionId); }
    public int submitTransfer(String orderId, String sessionId) throws RemoteException { return transfer(orderId, sessionId, 0, 0, "", "", ""); }
    public int submitBinding(String account, String newPhone) throws RemoteException { return bindPhone(account, newPhone, ""); }
    public int queryCardList(String cardId, int page, int pageSize) throws RemoteException { return getTsmInfo(cardId, page); }
    public int queryCardInfo(String cardId, int action) throws RemoteException { return getTsmInfo(cardId, action); }
    public int queryCardDetail(String cardId) throws RemoteException { return syncAppInfo(cardId); }
    public int queryByCode(String code) throws RemoteException { return queryScanOrder(code); }
    public int queryDetail(String orderId) throws RemoteException { return getConsumeDetail(orderId, ""); }
    public int queryOrderDetail(String orderId) throws RemoteException { return getOrderDetail(orderId); }
    public int queryOrderStatus(String orderId) throws RemoteException { return queryOrder(orderId, ""); }
    public int pickUpLifePayOrder(String orderId) throws RemoteException { return pickUpLifePayOrder("", orderId); }
    public int updateFacePse() throws RemoteException { return faceLogin(); }
    public int register() throws RemoteException { return activatePhone(); }
    public int registerDevice() throws RemoteException { return getShareLink(); }
    public int getAllBankCards() throws RemoteException { return getBankList(); }
    public int startSyncTask() throws RemoteException { return syncData(); }
    public int startQueryTask() throws RemoteException { return queryAccountInfo(); }
    public int startRefreshTask() throws RemoteException { return queryCardList(); }
    public int startCheckTask() throws RemoteException { return checkUpdate(); }
    public int startLoadTask() throws RemoteException { return getExternalAppList(); }
    public int startUpdateTask() throws RemoteException { return getMarketingInfo(); }
    public int startFetchTask() throws RemoteException { return getNotices(); }
    public int startStatusTask() throws RemoteException { return queryPayStatus(); }
    public int startConfigTask() throws RemoteException { return queryLimit(); }
    public int startReportTask() throws RemoteException { return submitPendingFeedback(); }
    public int startNoticeTask() throws RemoteException { return getNotificationCount(); }
    public int startInfoTask() throws RemoteException { return getUserInfo(); }
    public int startListTask() throws RemoteException { return getCityList(); }
    public int startVerifyTask() throws RemoteException { return queryMobile(); }
    public int startCardTask() throws RemoteException { return queryBalance(); }
    public int startAccountTask() throws RemoteException { return queryAccount(); }
}
