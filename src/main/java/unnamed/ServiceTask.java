/*
 * Drives the public-service-account protocol. Each factory fixes a task code and its parameters,
 * executeTask turns them into a signed request through PayRequestBuilder, and handleResult applies
 * the matching XML response to local stores (MocamDao, ServiceMessageDao, OrderDao, content URIs)
 * before firing an event. The factories map the codes as 61520 all services, 61513 followed
 * services, 61521 detail, 61522 bills, 61523 follow and 61524 unfollow. Single-service tasks
 * resolve their service at creation through loadService and keep it in cachedService, which the
 * follow and unfollow handlers fall back on. serviceId is a double rendered with "%.0f" in
 * requests, event text and message lookups.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import com.cmcc.wallet.mocam.MocamApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

public class ServiceTask extends ProtocolTask {

    /**
     * Sent as PAGESIZE only when positive; set only for the list tasks 61520 and 61513.
     */
    private int pageSize;
    /**
     * Requested page; negatives are sent as 1. For 61520, a value of 1 also empties the stored
     * all-services table before the response is inserted.
     */
    private int pageNumber;
    /**
     * Kept as a double; "%.0f" turns 12345.0 into "12345" wherever it is sent or used as text.
     */
    private double serviceId;
    private String billParam;

    private final static String TAG = ServiceTask.class.getSimpleName();
    /**
     * Snapshot from loadService taken at creation; the follow and unfollow handlers use it as
     * their last fallback.
     */
    private PublicService cachedService;

    private ServiceTask(Context context, TaskScheduler taskScheduler,
    			int taskId) {
        super(context, taskScheduler, taskId);
    }
    
    /**
     * 先从已关注列表中查找服务号，找不到再从服务列表中查找
     */
    private static PublicService loadService(Context appContext, double serviceId) {
    	PublicService info = MocamDao.getFollowedService(appContext, serviceId);
    	if (info == null) {
    		info = MocamDao.getService(appContext, serviceId);
    	}
    	return info;
    }
    
    public static ServiceTask createServiceDetailTask(
            Context context, TaskScheduler taskScheduler,
            double serviceId) {
    	Logger2.debug(TAG, "createGetServicesDetailTask");
		ServiceTask task = new ServiceTask(context, 
				taskScheduler, 61521);
		task.serviceId = serviceId;
		task.cachedService = loadService(context, serviceId);
		return task;
    }

    public static ServiceTask createServiceBillTask(
            Context context, TaskScheduler taskScheduler,
            double serviceId, String keyword) {
        Logger2.debug(TAG, "createGetServiceBillTask");
        ServiceTask task = new ServiceTask(context, taskScheduler,
                61522);
        task.serviceId = serviceId;
        task.cachedService = loadService(context, serviceId);
        task.billParam = keyword;
        return task;
    }
    
    /**
     * 查询主页已关注的公共事务账号列表
     * @param pageSize Number of items to return.
     * @param pageNumber Page number to return.
     */
    public static ServiceTask createFollowedServicesTask(
            Context context, TaskScheduler taskScheduler,
            int pageSize, int pageNumber) {
    	Logger2.debug(TAG, "createGetFollowedServicesTask");
		ServiceTask task = new ServiceTask(context, taskScheduler, 
				61513);
		task.pageSize = pageSize;
		task.pageNumber = pageNumber;
		return task;
	}
    
    /**
     * Merges server bills into local orders keyed by transNo, after first calling
     * OrderDao.markOrdersReturned. Known transNos only get a status update, and unknown ones are
     * inserted in one batch. For example, three bills with one already stored give one update, two
     * inserts and both new-bill flags set. With no new bills the flags stay untouched and
     * insertOrders receives an empty list.
     */
    private void saveBills(List billList){
    	OrderDao.markOrdersReturned(context);
    	int len = billList.size();
    	List<OrderInfo> addBillList = new ArrayList<OrderInfo>();
    	
    	for (int i = 0; i < len; i++) {
    	    OrderInfo bill = (OrderInfo) billList.get(i);
    	    // 本地已有该订单则只更新状态，否则作为新订单保存
    	    boolean exists = (OrderDao.getOrderByTransNo(context, bill.getTransNo()) != null);
    	    
    	    if (exists) {
    	    	OrderDao.updateOrderStatus(context, bill.getTransNo(), bill.getOrderStatus());
    	    } else {
    	    	addBillList.add(bill);
    	    }
    	}
    	
    	if (addBillList.size() > 0) {
    		MocamSettings.getInstance(context).setHasNewBill(true);
    		MocamSettings.getInstance(context).setServiceRedIcon(Boolean.valueOf(true));
    	}
    	OrderDao.insertOrders(context, addBillList);
    }
    
    public static ServiceTask createFollowServiceTask(
            Context context, TaskScheduler taskScheduler,
            double serviceId) {
    	Logger2.debug(TAG, "createFollowServiceTask");
		ServiceTask task = new ServiceTask(context, taskScheduler, 
				61523);
		task.serviceId = serviceId;
		task.cachedService = loadService(context, serviceId);
		return task;
    }
    
    /**
     * @param pageSize Number of items to return.
     * @param pageNumber Page number to return.
     */
    public static ServiceTask createAllServicesTask(
            Context context, TaskScheduler taskScheduler,
            int pageSize, int pageNumber) {
    	Logger2.debug(TAG, "createGetAllServicesTask");
    	
    	ServiceTask task = new ServiceTask(context, 
    	        taskScheduler, 61520);
        task.pageSize = pageSize;
        task.pageNumber = pageNumber;
		return task;
    }
    
    /**
     * Evicts each stored message of the service from the app-wide message cache by message id. It
     * must run before those messages are deleted from ServiceMessageDao, because it finds them by
     * listing that table.
     */
    private void clearCachedMessages(String serviceId) {
    	List<ServiceMessage> cachedMessages = ServiceMessageDao.listByServiceId(context, serviceId);
    	for (ServiceMessage msg : cachedMessages) {
    		String key = msg.getId();
    		MocamApp app = (MocamApp)context.getApplicationContext();
    		app.getMessageCache().remove(key);
    	}
    }
    
    public static ServiceTask createUnFollowServiceTask(
            Context context, TaskScheduler taskScheduler,
            double serviceId) {
    	Logger2.debug(TAG, "createUnFollowServiceTask");
		ServiceTask task = new ServiceTask(context, taskScheduler, 
				61524);
		task.serviceId = serviceId;
		task.cachedService = loadService(context, serviceId);
		return task;
    }

    @Override
    public final boolean handleResult(int execStatus, XmlNode body) {
		Logger2.debug(TAG, "handleResponseSuccess");
		if (61520 == getTaskCode()) {
			// pageNumber is this task's requested page: asking for page 1 starts a fresh listing,
			// so the whole all-services table is cleared first.
			if(pageNumber == 1) {
				context.getContentResolver().delete(AllServiceUris.uri, null, null);
			}
			
			XmlNode bodyNode = body.getChildByName("BODY");
			int totalCount = XmlUtils.getInt(bodyNode, "TOTRECNUM");
			// Ceiling of TOTRECNUM over a fixed page of 20, independent of pageSize: 45 records
			// give 2 + 1 = 3 pages, 40 give 2, and 0 give 0.
			int totalPages = totalCount/20 + ((totalCount%20 != 0) ? 1 : 0);
			int pageNo = XmlUtils.getInt(bodyNode, "PAGNO");
			// The total is stored only from the response's own page 1.
			if(pageNo == 1) 
				MocamSettings.getInstance(context).setServiceTotalPages(totalPages);
			XmlUtils.getInt(bodyNode, "RECNUM");
			XmlNode recNode = bodyNode.getChildByName("RECLIST");
			List<PublicService> services = XmlUtils.getList(recNode, "REC", PublicService.class);
			Logger2.debug("ServiceService", "totalPages="+totalPages);
			MocamDao.insertServices(context, services);
			
			notifyEvent(15749121, totalPages);
		} else if (61513 == getTaskCode()) {

			XmlNode bodyNode = body.getChildByName("BODY");
			int totalCount = XmlUtils.getInt(bodyNode, "TOTRECNUM");
			int totalPages = totalCount/20 + 
					((totalCount%20 != 0) ? 1 : 0);
			XmlUtils.getInt(bodyNode, "PAGNO");
			XmlUtils.getInt(bodyNode, "RECNUM");
			XmlNode recNode = bodyNode.getChildByName("RECLIST");
			List<PublicService> services = XmlUtils.getList(recNode, "REC", PublicService.class);
			
			// 合并初始排序字段value值
			List <PublicService> storeServices = MocamDao.getFollowedServices(context);
			// 先初始化本地已关注账户的排序值，从100开始倒序
			int sortStart = 100;
			// Stored followed services get descending sorts from the last index down to index 1.
			// With three rows, index 2 gets 100, index 1 gets 99, and sortStart ends at 98. Index
			// 0 is skipped here and below takes 98 only if its current sort is not 0, so a 0 there
			// is kept.
			for (int i = storeServices.size()-1; i > 0 ; i--) {
				storeServices.get(i).setSort(sortStart--);
			}
			if (storeServices.size() > 0) {
				if (storeServices.get(0).getSort() != 0) {
					storeServices.get(0).setSort(sortStart);
				}
			}
			// Server order gives each returned service a 1-based sort and initSort, so the third
			// record gets 3.
			for (int i = 0; i < services.size(); i++) {
				services.get(i).setSort(i + 1);
				services.get(i).setInitSort(i + 1);
			}
			
			// Records are matched with == on their double ids, and the stored record is handed to
			// mergeFrom on the server record. The sorts reassigned above live only in memory and
			// affect the tables only through that call.
			for (int i = 0; i < storeServices.size(); i++ ) {
				for (int j = 0; j < services.size(); j++) {
					if(storeServices.get(i).getServiceId() == services.get(j).getServiceId()) {
						services.get(j).mergeFrom(storeServices.get(i));
					}
				}
			}
			
			// The followed table is replaced by this response's list, so followed services missing
			// from it are dropped.
			MocamDao.deleteFollowedServices(context);
			MocamDao.insertFollowedServices(context, services);
			for (int i = 0; i < services.size(); i++) {
				PublicService service = services.get(i);
				// Upsert into the all-services table: when updateService reports 0 or fewer rows,
				// the record is inserted directly.
				if (MocamDao.updateService(context, service) <= 0) {
					if (service != null) {
						ContentValues values = new ContentValues();
						MocamDao.fillServiceValues(values, service);
						context.getContentResolver().insert(AllServiceUris.uri, values);
					}
				}
			}
			
			notifyEvent(15747329, totalPages);
		} else if (61521 == getTaskCode()) {
			Logger2.debug(TAG, "TSK_GET_SERVICE_DETAIL");
			
			XmlNode bodyNode = body.getChildByName("BODY"); 
			PublicService info = (PublicService)XmlUtils.parseFromNode(bodyNode, PublicService.class);
			/*
    	    已关注的账户同时更新已关注表和服务表，
    	    已取消关注的账户只更新服务表
			 */
			if (info != null) {
				Logger2.debug(TAG, "info ---------");
				if (info.getConcerned() == 1) { // 关注状态
					MocamDao.updateFollowedService(context, info);
					MocamDao.updateService(context, info);
				} else if (info.getConcerned() == 2) { // 取消关注
					MocamDao.updateService(context, info);
				}
			}

			// The event fires even when the body gave no service or concerned was neither 1 nor 2,
			// in which case no table changed.
			notifyEvent(15749377, 0);
		} else if (61523 == getTaskCode()) {
			Logger2.debug(TAG, "Follow success");
			
			// 先从数据库中取出，取不到时使用创建任务时缓存的记录
			PublicService info = MocamDao.getService(context, serviceId);
			if (info == null) {
				info = cachedService;
			}
			
			if (info != null) {
				Logger2.debug(TAG, "info!=null");
				info.setConcerned(1);
				// 把info的sort字段置为已关注列表中第一条有效记录的sort字段的-1值
				List<PublicService> followedServices = MocamDao.getFollowedServices(context);
				// Examples in stored order: sorts [0, 98, 99] give 97 because a leading 0 is
				// skipped, [95, ...] gives 94, and [0] alone or an empty list gives 100.
				if (followedServices.size() > 0) {
					if (followedServices.get(0).getSort() == 0) {
					    if (followedServices.size() > 1) {
					        info.setSort(followedServices.get(1).getSort() - 1);
					    } else {
					        info.setSort(100);
					    }
					} else {
						info.setSort(followedServices.get(0).getSort() - 1);
					}
				} else {
					info.setSort(100);
				}
				// Upsert into the followed table: when no row was updated, the record is inserted
				// through ConcernedServiceUris.
				if (MocamDao.updateFollowedService(context, info) <= 0) {
					if (info != null) {
						ContentValues values = new ContentValues();
						MocamDao.fillServiceValues(values, info);
						context.getContentResolver().insert(ConcernedServiceUris.uri, values);
					}
				}
				
				// Response messages are stored only inside this branch, so when no service record
				// was found they are not saved.
				XmlNode bodyNode = body.getChildByName("BODY");
				XmlNode recListNode = bodyNode.getChildByName("SERVICEMESSAGELIST");
				// 将消息实体添入到数据库
				List<ServiceMessage> messages = XmlUtils.getList(recListNode, "REC", ServiceMessage.class);
				// 设置消息接收时间
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	            // Messages get the local receive time, not a server value, with the seconds that
	            // ServiceMessage.formatPublishedTime reads.
	            String receiveTime = sdf.format(new Date(System.currentTimeMillis()));
	            for (int k = 0; k < messages.size(); k++) {
	                messages.get(k).setPublishedTime(receiveTime);
	            }
				ServiceMessageDao.insertAll(context, messages);
			}
			
			// Runs outside the null check; when a record was found it now carries concerned 1 and
			// the new sort.
			MocamDao.updateService(context, info);
			String id = String.format("%.0f", serviceId);
		    notifyEventWithText(15749889, id);
		} else if (61524 == getTaskCode()) {
			Logger2.debug(TAG, "unfollow success");
			// 先从数据库中取出，取不到时使用创建任务时缓存的记录
			PublicService info = MocamDao.getService(context, serviceId);
			// Checks the followed table before the creation-time snapshot, one more fallback than
			// the follow branch has.
			if (info == null) {
				info = MocamDao.getFollowedService(context, serviceId);
			}
			if (info == null) {
				info = cachedService;
			}
			if (info != null) {
				Logger2.debug(TAG, "info!=null");
				// Concerned 2 goes to both tables; unlike the follow branch, update counts are not
				// checked and nothing is inserted.
				info.setConcerned(2);
				MocamDao.updateService(context, info);
				MocamDao.updateFollowedService(context, info);
			}

			// 取消关注成功后，清理该服务号下的推送消息
			clearCachedMessages(String.format("%.0f", serviceId));
			ServiceMessageDao.deleteByServiceIdExceptType3(context, String.format("%.0f", serviceId));

		    notifyEventWithText(15750145,
		    		String.format("%.0f", serviceId));
		} else if (61522 == getTaskCode()) {
			Logger2.debug(TAG, "tsk_get_bill success.....");
			XmlNode bodyNode = body.getChildByName("BODY");
			XmlNode recListNode = bodyNode.getChildByName("MESSAGELIST");
			List billList = null;
			// Without a MESSAGELIST node, billList stays null, nothing is saved, and the event
			// below carries null data.
			if (recListNode != null) {
				billList = XmlUtils.getList(recListNode, "REC", OrderInfo.class);
				Logger2.debug(TAG, "bill list size:" + billList.size());
				for (int i = 0; i < billList.size(); i++) {
					billList.get(i);
				}
				
				saveBills(billList);
			}
			
			notifyEventWithData(15749633, 0, billList);
		}

		// Every code, including ones not handled above, reports the response as handled.
		return true;
	}

    @Override
	protected final boolean reportError(int execStatus, String rootNode) {
    	Logger2.error(TAG, 
    			"handleResponseError! \n execStatus = " + execStatus
    			+ "\n rootNode = " + rootNode);
        // Logs the failure, then leaves the outcome to ProtocolTask.reportError.
        return super.reportError(execStatus, rootNode);
	}

    @Override
	public final void executeTask() {
		Logger2.debug("tenant", "onTask");
		// Each code builds a Hashtable of request fields and sends it signed under a message code.
		// Both list tasks use 2203010 and differ only in TYPE (3 all, 1 followed). Detail uses
		// 2203012, bills 2203016, and follow/unfollow share 2203014 with OPERTYPE 1 or 2.
		if (getTaskCode() == 61520) {
			Logger2.debug(TAG, "doGetAllService");
			Hashtable ht = new Hashtable();
	        // PAGESIZE is left out when not positive. PAGENUMBER is always sent: 0 passes through
	        // and a negative such as -1 becomes 1.
	        if (pageSize > 0) {
	            ht.put("PAGESIZE", pageSize);
	        }
	        
	        if (pageNumber >= 0) {
	            ht.put("PAGENUMBER", pageNumber);
	        } else {
	        	ht.put("PAGENUMBER", 1);
	        }
	        
	        // type = 3 -> We are expecting 3(All service).
	        ht.put("TYPE", 3);
	        
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203010, ht));
		} else if (getTaskCode() == 61513) {
			Logger2.debug(TAG, "doGetFollowedServices");
			Hashtable ht = new Hashtable();
	        // Same paging rules as the all-services request.
	        if (pageSize > 0) {
	            ht.put("PAGESIZE", pageSize);
	        }
	        
	        if (pageNumber >= 0) {
	            ht.put("PAGENUMBER", pageNumber);
	        } else {
	        	ht.put("PAGENUMBER", 1);
	        }
	        
	        // type = 1 -> We are expecting(Follow service).
	        ht.put("TYPE", 1);
	        
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203010, ht));
		} else if (getTaskCode() == 61521) {
			Logger2.debug(TAG, "doGetServiceDetail");
			Hashtable ht = new Hashtable();
	        ht.put("SERVICEID", String.format("%.0f", serviceId));
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203012, ht));
		} else if (getTaskCode() == 61522) {
			Logger2.debug(TAG, "doGetServiceBill");
			Hashtable ht = new Hashtable();
	        ht.put("SERVICEID", String.format("%.0f", serviceId));
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203016, ht));
		} else if (getTaskCode() == 61523) {
			Logger2.debug(TAG, "doFollowService");
			Hashtable ht = new Hashtable();
	        ht.put("SERVICEID", String.format("%.0f", serviceId));
	        ht.put("OPERTYPE", 1);
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203014, ht));
		} else if (getTaskCode() == 61524) {
			Logger2.debug(TAG, "doUnFollowService");
			Hashtable ht = new Hashtable();
	        ht.put("SERVICEID", String.format("%.0f", serviceId));
	        ht.put("OPERTYPE", 2);
	        sendRequest(PayRequestBuilder
	        		.getInstance(context)
	        		.buildSignedRequest(2203014, ht));
		} 
	}

}
