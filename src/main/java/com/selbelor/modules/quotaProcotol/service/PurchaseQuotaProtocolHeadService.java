package com.selbelor.modules.quotaProcotol.service;

import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;

import java.util.List;

/**
 * @Description: 配额协议头
 */
public interface PurchaseQuotaProtocolHeadService extends BaseOpenService<PurchaseQuotaProtocolHead> {

	/**
	 * 保存信息
	 * 
	 * @param purchaseQuotaProtocolHead
	 * @param purchaseQuotaProtocolItemList
	 */
	void saveMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList);

	/**
	 * 修改
	 * 
	 * @param purchaseQuotaProtocolHead
	 * @param purchaseQuotaProtocolItemList
	 */
	void updateMain(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList);

	/**
	 * 删除
	 * 
	 * @param id
	 */
	void deleteMain(String id);

	/**
	 * 批量删除主表信息
	 * 
	 * @param idList
	 */
	void deleteBatchMain(List<String> idList);

	/**
	 * 提交
	 * 
	 * @param purchaseQuotaProtocolHead
	 * @param purchaseQuotaProtocolItemList
	 */
	void submit(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList);

	/**
	 * 作废
	 * 
	 * @param purchaseQuotaProtocolHead
	 * @param purchaseQuotaProtocolItemList
	 */
	void cancel(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList);

	/**
	 * 复制单据
	 * 
	 * @param purchaseQuotaProtocolHead
	 * @param purchaseQuotaProtocolItemList
	 */
	void copyDocument(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead,
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList);
}
