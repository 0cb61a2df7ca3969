/*
 * Builds and runs one transaction-history request per instance. The request is either a list query
 * (a date range or period plus paging) or a detail, delete or pick-up request for a single order.
 * A static factory picks a numeric task code and fills only the fields that code needs. onTask
 * later switches on the same code to turn those fields into a parameter Hashtable and send it
 * through PayRequestBuilder. handleResult parses the record count from the reply's BODY and
 * forwards the reply through dispatchResult, keyed by task code; each of the 25 codes the
 * factories use has a case in both switches.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Hashtable;

public final class TransDetailTask
  extends ProtocolTask
{
  /**
   * Date range and paging shared by the list queries. The same value goes out under different keys
   * depending on the code: beginDate as STRDT, BEGDT or BEG_DT, pageNo as PAGNO, PAG_NO or
   * CURRENTPAGE, and pageSize as PAGNUM or PAG_NUM. The ints stay 0 when a factory does not set
   * them.
   */
  String beginDate;
  String endDate;
  int pageNo;
  int pageSize;
  /**
   * ccpType is sent only by code 61459 as CCPTYP, and txnStatus as TXNSTS by 61460, 61462 and
   * 61465. sortFlag, dcFlag and txType are read only by 61464.
   */
  String ccpType;
  String txnStatus;
  String sortFlag;
  String dcFlag;
  String txType;
  String lotteryQueryId;
  /**
   * Identifies the order for every detail, delete and pick-up request. It is sent as ORDNO by most
   * codes, ORDERID by 61481, PTF_ORD_NO by 61495, ADD_ORD_NO by 61510 and CCPORDNO by 61553.
   */
  private String orderNo;
  private String lotteryId;
  private String lotteryType;
  private String orderType;
  /**
   * Sent as ORD_DT by 61495, ADD_ORD_DT by 61510, ORDDT by 61540 and 61494, and CREDT by 61559.
   */
  private String orderDate;
  /**
   * The one optional field: onTask adds PETXMOD only when it is non-null.
   */
  private String petxMode;
  private String mobileNo;
  private String cardLastDigits;
  private String capitalOrg;
  /**
   * periodDate and ptfUserId are read only by code 61496, which uses them in place of a begin/end
   * date range.
   */
  private String periodDate;
  private String ptfUserId;
  
  /**
   * Private, so every task comes from a factory below. The factory's task code is what onTask and
   * handleResult later switch on, and each factory sets only the fields its code reads, leaving
   * the rest null or 0.
   */
  private TransDetailTask(Context context, TaskScheduler scheduler, int taskCode)
  {
    super(context, scheduler, taskCode);
  }
  
  /**
   * Code 61478 sends orderNo alone as ORDNO, and its reply is dispatched under the shared detail
   * code 61490.
   */
  public static TransDetailTask createCollAndPayDetailTask(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createCollAndPayDetailTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61478);
    task.orderNo = orderNo;
    return task;
  }
  
  /**
   * In onTask this code sends pageNo and pageSize together with fixed filter values.
   */
  public static TransDetailTask createLotteryQueryTask(Context context, TaskScheduler scheduler, String lotteryQueryId, int pageNo, int pageSize)
  {
    Logger2.debug("TransDetailTask", "createLotteryQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61472);
    task.lotteryQueryId = lotteryQueryId;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    return task;
  }
  
  /**
   * Code 61559 sends orderDate as CREDT and adds the mobile number from MocamSettings when the
   * request is built, so the caller passes no phone number.
   */
  public static TransDetailTask createConsumeDetailTask(Context context, TaskScheduler scheduler, String orderNo, String orderDate)
  {
    Logger2.debug("TransDetailTask", "createConsumeDetailTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61559);
    task.orderNo = orderNo;
    task.orderDate = orderDate;
    return task;
  }
  
  /**
   * Differs from createLifePayQueryTaskWithType: code 61496 queries by periodDate and ptfUserId
   * rather than a date range, and its reply carries the count as REC_NUM.
   */
  public static TransDetailTask createLifePayQueryTask(Context context, TaskScheduler scheduler, String periodDate, String ptfUserId, int pageNo, int pageSize)
  {
    Logger2.debug("TransDetailTask", "createLifePayQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61496);
    task.periodDate = periodDate;
    task.ptfUserId = ptfUserId;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    return task;
  }
  
  /**
   * Code 61465 sends txnStatus as TXNSTS next to the STRDT/ENDDT range and paging.
   */
  public static TransDetailTask createConsumeQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String txnStatus)
  {
    Logger2.debug("TransDetailTask", "createConsumeQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61465);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.txnStatus = txnStatus;
    return task;
  }
  
  /**
   * cardLastDigits is sent as CRDNOLAST and mobileNo as MBLNO, and the range goes out as
   * BEGDT/ENDDT rather than STRDT/ENDDT.
   */
  public static TransDetailTask createCreditCardPayQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String mobileNo, String cardLastDigits)
  {
    Logger2.debug("TransDetailTask", "createCreditCardPayQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61552);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.mobileNo = mobileNo;
    task.cardLastDigits = cardLastDigits;
    return task;
  }
  
  /**
   * All three extra filters (sortFlag, dcFlag, txType) are put into the Hashtable by onTask, so
   * none of them may be null.
   */
  public static TransDetailTask createAccountDetailListQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String sortFlag, String dcFlag, String txType)
  {
    Logger2.debug("TransDetailTask", "createAccountDetailListQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61464);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.sortFlag = sortFlag;
    task.dcFlag = dcFlag;
    task.txType = txType;
    return task;
  }
  
  public static TransDetailTask createCreditCardDetailTask(Context context, TaskScheduler scheduler, String orderNo, String mobileNo, String capitalOrg)
  {
    TransDetailTask task = new TransDetailTask(context, scheduler, 61553);
    task.orderNo = orderNo;
    task.mobileNo = mobileNo;
    task.capitalOrg = capitalOrg;
    return task;
  }
  
  /**
   * petxMode may be null. The other three strings are put into a Hashtable in onTask and must not
   * be null.
   */
  public static TransDetailTask createDeleteOrderTask(Context context, TaskScheduler scheduler, String orderType, String orderNo, String orderDate, String petxMode)
  {
    Logger2.debug("TransDetailTask", "createDeleteOrder");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61494);
    task.orderType = orderType;
    task.orderNo = orderNo;
    task.orderDate = orderDate;
    task.petxMode = petxMode;
    return task;
  }
  
  public static TransDetailTask createTransferBankDetailTask(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createTransferBankDetailTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61507);
    task.orderNo = orderNo;
    return task;
  }
  
  public static TransDetailTask createHJBTransactionDetailTask(Context context, TaskScheduler scheduler, String orderNo, String orderDate)
  {
    Logger2.debug("TransDetailTask", "createHJBTransactionDetailTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61510);
    task.orderNo = orderNo;
    task.orderDate = orderDate;
    return task;
  }
  
  /**
   * The top-up, transfer-to-card and withdrawal list factories leave txnStatus null, and their
   * onTask cases never put it.
   */
  public static TransDetailTask createTopUpQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize)
  {
    Logger2.debug("TransDetailTask", "createTopUpQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61461);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    return task;
  }
  
  public static TransDetailTask createLifePayQueryTaskWithType(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String ccpType)
  {
    Logger2.debug("TransDetailTask", "createLifePayQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61459);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.ccpType = ccpType;
    return task;
  }
  
  public static TransDetailTask createLotteryDetailTask(Context context, TaskScheduler scheduler, String orderNo, String lotteryId, String lotteryType)
  {
    Logger2.debug("TransDetailTask", "createLotteryDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61481);
    task.orderNo = orderNo;
    task.lotteryId = lotteryId;
    task.lotteryType = lotteryType;
    return task;
  }
  
  public static TransDetailTask createTopupDetailTask(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createTopupDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61479);
    task.orderNo = orderNo;
    return task;
  }
  
  /**
   * Code 61495 sends orderNo and orderDate as PTF_ORD_NO and ORD_DT.
   * createWithdrawDetailTaskByOrder's code 61480 sends only ORDNO. Both replies are dispatched
   * under 61490.
   */
  public static TransDetailTask createWithdrawDetailTask(Context context, TaskScheduler scheduler, String orderNo, String orderDate)
  {
    Logger2.debug("TransDetailTask", "createWithdrawDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61495);
    task.orderNo = orderNo;
    task.orderDate = orderDate;
    return task;
  }
  
  public static TransDetailTask createTransferToBankCardQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize)
  {
    Logger2.debug("TransDetailTask", "createTrasferToBankCardQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61506);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    return task;
  }
  
  public static TransDetailTask createPhonePayQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String txnStatus)
  {
    Logger2.debug("TransDetailTask", "createPhonePayQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61460);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.txnStatus = txnStatus;
    return task;
  }
  
  public static TransDetailTask createWithdrawDetailTaskByOrder(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createWithdrawDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61480);
    task.orderNo = orderNo;
    return task;
  }
  
  public static TransDetailTask createPayPhoneDetailTask(Context context, TaskScheduler scheduler, String orderNo, String orderDate)
  {
    Logger2.debug("TransDetailTask", "createPayPhoneDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61540);
    task.orderNo = orderNo;
    task.orderDate = orderDate;
    return task;
  }
  
  public static TransDetailTask createWithdrawalQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize)
  {
    Logger2.debug("TransDetailTask", "createWithDrawalQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61463);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    return task;
  }
  
  public static TransDetailTask createCollectAndPaymentQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String txnStatus)
  {
    Logger2.debug("TransDetailTask", "createCollectAndPaymentQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61462);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.txnStatus = txnStatus;
    return task;
  }
  
  public static TransDetailTask createLifeDetailTask(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createLifeDetail");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61488);
    task.orderNo = orderNo;
    return task;
  }
  
  public static TransDetailTask createHJBCollectAndPaymentQueryTask(Context context, TaskScheduler scheduler, String beginDate, String endDate, int pageNo, int pageSize, String txnStatus)
  {
    Logger2.debug("TransDetailTask", "createHJBCollectAndPaymentQueryTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61509);
    task.beginDate = beginDate;
    task.endDate = endDate;
    task.pageNo = pageNo;
    task.pageSize = pageSize;
    task.txnStatus = txnStatus;
    return task;
  }
  
  /**
   * The reply to 61558 is reduced to its RPMORDNO text before dispatch, so the dispatched value is
   * a String, not the XmlNode.
   */
  public static TransDetailTask createPickUpLifePayOrderTask(Context context, TaskScheduler scheduler, String orderNo)
  {
    Logger2.debug("TransDetailTask", "createPickUpLifePayOrderTask");
    TransDetailTask task = new TransDetailTask(context, scheduler, 61558);
    task.orderNo = orderNo;
    return task;
  }
  
  /**
   * Ignores resultCode and returns true for every reply. The record count is parsed for every
   * code, but only the list queries forward it.
   */
  @Override
  public final boolean handleResult(int resultCode, XmlNode response)
  {
    XmlNode body = response.getChildByName("BODY");
    XmlNode recNumNode;
    // these two queries name the record count field differently
    if ((getTaskCode() == 61496) || (getTaskCode() == 61509)) {
      recNumNode = body.getChildByName("REC_NUM");
    } else {
      recNumNode = body.getChildByName("RECNUM");
    }
    // The count stays 0 when the node is missing, empty or not a plain integer. For example, "25"
    // gives 25, while "abc" or " 25" (Integer.parseInt does not trim) throws
    // NumberFormatException, which is printed and leaves 0.
    int recordCount = 0;
    if ((recNumNode != null) && (recNumNode.getText().length() > 0)) {
      try
      {
        recordCount = Integer.parseInt(recNumNode.getText());
      }
      catch (NumberFormatException ex)
      {
        ex.printStackTrace();
      }
    }
    // Two dispatch shapes. List queries pass their own code and the record count. Detail queries
    // all use 61490 and put their own task code where the count would go, so the originating
    // request stays identifiable.
    switch (getTaskCode())
    {
    case 61459: 
      dispatchResult(61459, recordCount, response);
      break;
    case 61460: 
      dispatchResult(61460, recordCount, response);
      break;
    case 61461: 
      dispatchResult(61461, recordCount, response);
      break;
    case 61462: 
      dispatchResult(61462, recordCount, response);
      break;
    case 61463: 
      dispatchResult(61463, recordCount, response);
      break;
    case 61464: 
      dispatchResult(61464, recordCount, response);
      break;
    case 61465: 
      dispatchResult(61465, recordCount, response);
      break;
    case 61478: 
      dispatchResult(61490, 61478, response);
      break;
    case 61494: 
      // Delete forwards no data: only reportCode(15742465) is issued, and the response is not
      // read.
      reportCode(15742465);
      break;
    case 61559: 
      dispatchResult(61490, 61559, response);
      break;
    case 61553: 
      dispatchResult(61490, 61553, response);
      break;
    case 61552: 
      dispatchResult(61552, recordCount, response);
      break;
    case 61540: 
      dispatchResult(61490, 61540, response);
      break;
    case 61480: 
      dispatchResult(61490, 61480, response);
      break;
    case 61507: 
      dispatchResult(61490, 61507, response);
      break;
    case 61506: 
      dispatchResult(61506, recordCount, response);
      break;
    case 61496: 
      dispatchResult(61496, recordCount, response);
      break;
    case 61558: 
      String pickUpOrderNo = XmlUtils.getText(response.getChildByName("BODY"), "RPMORDNO");
      // TextUtils.isEmpty is true for both null and "", so a missing or empty RPMORDNO is
      // dispatched as "" and the string is never null.
      if (TextUtils.isEmpty(pickUpOrderNo)) {
        pickUpOrderNo = "";
      }
      // The literal 2 sits in the slot that list queries fill with the record count.
      dispatchResult(61558, 2, pickUpOrderNo);
      break;
    case 61472: 
      dispatchResult(61472, recordCount, response);
      break;
    case 61479: 
      dispatchResult(61490, 61479, response);
      break;
    case 61481: 
      dispatchResult(61490, 61481, response);
      break;
    case 61510: 
      dispatchResult(61490, 61510, response);
      break;
    case 61488: 
      dispatchResult(61490, 61488, response);
      break;
    case 61509: 
      dispatchResult(61509, recordCount, response);
      break;
    case 61495: 
      // This is the last case and has no break, so a case added below it needs a break here or
      // 61495 would fall through.
      dispatchResult(61490, 61495, response);
    }
    return true;
  }
  
  /**
   * Turns the fields set by the factory into a parameter Hashtable and sends one request. The code
   * picks both the keys and the numeric request id passed to PayRequestBuilder, and codes without
   * a case send nothing. java.util.Hashtable throws NullPointerException on a null value, so every
   * String field a case puts must be non-null when onTask runs.
   */
  @Override
  public final void onTask()
  {
    Hashtable params;
    switch (getTaskCode())
    {
    case 61480: 
      Logger2.debug("TransDetailTask", "onTask:doWithdrawDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      // The request ids passed to the builder are separate numbers from the task codes; each case
      // pairs one task code with one request id.
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201860, params));
      break;
    case 61479: 
      Logger2.debug("TransDetailTask", "onTask:doTopupDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201371, params));
      break;
    case 61478: 
      Logger2.debug("TransDetailTask", "onTask:doCollPayDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201430, params));
      break;
    case 61481: 
      Logger2.debug("TransDetailTask", "onTask:doLotteryDetail");
      params = new Hashtable();
      params.put("ORDERID", this.orderNo);
      params.put("IOTTERYID", this.lotteryId);
      params.put("TYPE", this.lotteryType);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202620, params));
      break;
    case 61488: 
      Logger2.debug("TransDetailTask", "onTask:doLifeDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201690, params));
      break;
    case 61558: 
      Logger2.debug("TransDetailTask", "onTask:doLifePayPickUp");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201691, params));
      break;
    case 61495: 
      Logger2.debug("TransDetailTask", "onTask:doMobileDataDetail");
      params = new Hashtable();
      params.put("PTF_ORD_NO", this.orderNo);
      params.put("ORD_DT", this.orderDate);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202816, params));
      break;
    case 61496: 
      Logger2.debug("TransDetailTask", "onTask:doMobileDataRechargeQuery");
      params = new Hashtable();
      // Code 61496 uses underscore keys and CURRENTPAGE for the page number, and handleResult
      // reads its count from REC_NUM.
      params.put("PERIOD_DT", this.periodDate);
      params.put("PTF_USR_ID", this.ptfUserId);
      params.put("CURRENTPAGE", Integer.valueOf(this.pageNo));
      params.put("PAG_NUM", Integer.valueOf(this.pageSize));
      sendRequest(
        PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202814, params));
      break;
    case 61510: 
      Logger2.debug("TransDetailTask", "onTask:doHJBTransactionDetail");
      params = new Hashtable();
      params.put("ADD_ORD_NO", this.orderNo);
      params.put("ADD_ORD_DT", this.orderDate);
      sendRequest(PayRequestBuilder.getInstance(this.context)
        .buildTransactionRequest(2202740, params));
      break;
    case 61507: 
      Logger2.debug("TransDetailTask", "onTask:doTransferBankDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201476, params));
      break;
    case 61506: 
      Logger2.debug("TransDetailTask", "onTask:doTransferToBankCard");
      params = new Hashtable();
      params.put("BEGDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201474, params));
      break;
    case 61540: 
      Logger2.debug("TransDetailTask", "onTask:doPayPhoneDetail");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      params.put("ORDDT", this.orderDate);
      // The only request built with buildSignedRequest; every other case uses
      // buildTransactionRequest.
      sendRequest(PayRequestBuilder.getInstance(this.context).buildSignedRequest(2201530, params));
      break;
    case 61553: 
      Logger2.debug("TransDetailTask", "onTask:doCreditCardDetail");
      params = new Hashtable();
      params.put("CCPORDNO", this.orderNo);
      params.put("MBLNO", this.mobileNo);
      params.put("CAPCORG", this.capitalOrg);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201397, params));
      break;
    case 61552: 
      Logger2.debug("TransDetailTask", "onTask:doCreditCardList");
      params = new Hashtable();
      params.put("CRDNOLAST", this.cardLastDigits);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("BEGDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("MBLNO", this.mobileNo);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201396, params));
      break;
    case 61494: 
      Logger2.debug("TransDetailTask", "doDeleteOrder");
      params = new Hashtable();
      params.put("ORDTYPE", this.orderType);
      params.put("ORDNO", this.orderNo);
      params.put("ORDDT", this.orderDate);
      // Guarded because Hashtable rejects null values; when petxMode is null the request simply
      // has no PETXMOD key.
      if (this.petxMode != null) {
        params.put("PETXMOD", this.petxMode);
      }
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201150, params));
      break;
    case 61472: 
      Logger2.debug("TransDetailTask", "onTask:doLotteryQuery");
      params = new Hashtable();
      // Only PAGNO and PAGNUM come from the task. TIMETYPE, IOTTERYID, STATUS, PRIZEFLAG and TYPE
      // are constants here, with the key IOTTERYID spelled as in 61481.
      params.put("TIMETYPE", Integer.valueOf(0));
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("IOTTERYID", Integer.valueOf(0));
      params.put("STATUS", Integer.valueOf(4));
      params.put("PRIZEFLAG", Integer.valueOf(0));
      params.put("TYPE", Integer.valueOf(0));
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202610, params));
      break;
    case 61509: 
      Logger2.debug("TransDetailTask", "onTask:doHJBCollAndPayQuery");
      params = new Hashtable();
      params.put("BEG_DT", this.beginDate);
      params.put("END_DT", this.endDate);
      params.put("PAG_NO", Integer.valueOf(this.pageNo));
      params.put("PAG_NUM", Integer.valueOf(this.pageSize));
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202738, params));
      break;
    case 61462: 
      Logger2.debug("TransDetailTask", "onTask:doCollAndPayQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("TXNSTS", this.txnStatus);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201420, params));
      break;
    case 61461: 
      Logger2.debug("TransDetailTask", "onTask:doTopUpQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201370, params));
      break;
    case 61464: 
      Logger2.debug("TransDetailTask", "onTask:doAccountDetailList");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("SORTFLG", this.sortFlag);
      params.put("DCFLG", this.dcFlag);
      params.put("TXTYP", this.txType);
      sendRequest(
        PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202360, params));
      break;
    case 61463: 
      Logger2.debug("TransDetailTask", "onTask:doWithDrawalQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201850, params));
      break;
    case 61460: 
      Logger2.debug("TransDetailTask", "onTask:doPhonePayQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("TXNSTS", this.txnStatus);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201520, params));
      break;
    case 61465: 
      Logger2.debug("TransDetailTask", "onTask:doConsumeQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("TXNSTS", this.txnStatus);
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202340, params));
      break;
    case 61559: 
      Logger2.debug("TransDetailTask", "onTask:doConsumeDetial");
      params = new Hashtable();
      params.put("ORDNO", this.orderNo);
      params.put("CREDT", this.orderDate);
      // MBLNO comes from MocamSettings rather than from a field, read at the moment the request is
      // built.
      params.put("MBLNO", MocamSettings.getInstance(this.context).getMobileNo());
      sendRequest(PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2202350, params));
      break;
    case 61459: 
      Logger2.debug("TransDetailTask", "onTask:doLifePayQuery");
      params = new Hashtable();
      params.put("STRDT", this.beginDate);
      params.put("ENDDT", this.endDate);
      params.put("PAGNO", Integer.valueOf(this.pageNo));
      params.put("PAGNUM", Integer.valueOf(this.pageSize));
      params.put("CCPTYP", this.ccpType);
      sendRequest(
        PayRequestBuilder.getInstance(this.context).buildTransactionRequest(2201680, params));
      break;
    default: 
      break;
    }
  }
}
