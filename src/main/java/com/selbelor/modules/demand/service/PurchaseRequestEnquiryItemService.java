package com.selbelor.modules.demand.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;

import java.util.List;

/**
 * @Description: 采购申请行信息
 */
public interface PurchaseRequestEnquiryItemService extends IService<PurchaseRequestEnquiryItem> {

	/**
	 * 保存采购申请行信息
	 * @param purchaseRequestEnquiryItem
	 */
	void savePurchaseRequestEnquiryItem(PurchaseRequestEnquiryItem purchaseRequestEnquiryItem);
	
	/**
	 * 更新采购申请行信息
	 * @param purchaseRequestEnquiryItem
	 */
	void updatePurchaseRequestEnquiryItem(PurchaseRequestEnquiryItem purchaseRequestEnquiryItem);
	
	/**
	 * 根据id删除采购申请行信息
	 * @param id
	 */
	void delPurchaseRequestEnquiryItem(String id);
	
	/**
	 * 根据id批量删除采购申请行信息
	 * @param idList
	 */
	void delBatchPurchaseRequestEnquiryItem(List<String> idList);
	
	/**
	 * 根据申请单号查询数据
	 * @param number
	 * @return
	 */
	List<PurchaseRequestEnquiryItem> getByRequestNumber(String number);

}
