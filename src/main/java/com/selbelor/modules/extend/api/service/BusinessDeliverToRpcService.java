package com.selbelor.modules.extend.api.service;

/**
 * App：业务交货
 */
public interface BusinessDeliverToRpcService {

	/**
	 * 导入工单的交货信息
	 * @param elsAccount
	 * @param workNumber
	 */
	void workDeliverTo(String elsAccount, String workNumber);

	/**
	 * 工单转业务交货明细
	 * @param elsAccount
	 * @param workNumber
	 */
    void businessDeliverTo(String elsAccount, String workNumber);
}
