/*
 * Declares the persistence contract for PurchaseCompanyItemHis rows on top of MyBatis-Plus
 * IService, adding batch save, update and delete operations; the list update is keyed by worksheet
 * item ids rather than by history row ids.
 */
package com.selbelor.modules.supplier.api.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItemHis;

import java.util.List;

public interface PurchaseCompanyItemHisService extends IService<PurchaseCompanyItemHis> {

	/**
	 * 新增明细行
	 * @param purchaseCompanyItemHisList
	 */
	void savePurchaseCompanyItemHisList(List<PurchaseCompanyItemHis> purchaseCompanyItemHisList);
	
	public void updatePurchaseCompanyItemHis(PurchaseCompanyItemHis purchaseCompanyItemHis);

	public void delPurchaseCompanyItemHis(String id);
	
	public void delBatchPurchaseCompanyItemHis(List<String> idList);

    void updatePurchaseCompanyItemHisList(List<String> worksheetItemIds);
}
