/*
 * Queue entry for CardInstallManager holding an app AID, an operation type and its parameter.
 * result carries a task id.
 */
package unnamed;

final class PendingOperate {
	static final byte OPERATE_INSTALL = 0;// 存储操作类型，安装
	static final byte OPERATE_REMOVE = 1;// 删除操作
	static final byte OPERATE_UNINSTALL = 2;// 卸载操作
	static final byte OPERATE_PARAM_REMOVE = 0; // 删除个人化数据
	static final byte OPERATE_PARAM_INSTALL_STEP = 1;// 安装分步执行，安装个人化数据
	static final byte OPERATE_PARAM_UNINSTALL = 0;
	static final byte OPERATE_PARAM_INSTALL = 0;
	static final byte OPERATE_PARAM_UNINSTALL_ROLLBACK = 1;

	String appId;
	byte opParam;
	/**
	 * Before start it may hold an event's task id to watch. After start it holds the id returned
	 * by the card service.
	 */
	int result;
	byte opType;
	final CardInstallManager owner;

	public PendingOperate(CardInstallManager manager, String aid, byte opType, byte param) {
		this.owner = manager;
		this.opType = opType;
		this.appId = aid;
		this.opParam = param;
	}

	public static final byte OPERATE_ABORT = 3;

	/**
	 * Returns false when either AID is null. The comparison is case-sensitive.
	 */
	public final boolean matchesAid(String aid) {
		return aid != null && appId != null ? aid.equals(appId) : false;
	}
}
