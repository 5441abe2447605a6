package com.selbelor.modules.extend.mainData;

import java.util.List;

/**
 * 主数据类待办
 */
public interface MainDataTodoListRpcService {

	/**
	 * 采购信息记录申请
	 */
	Integer countPurchaseInformationRecordsRequestHeadList(String userId, List<String> typeList);
}
