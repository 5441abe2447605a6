/*
 * Declares the one-to-many operations on a purchase establishment head and its item rows: saving,
 * updating, deleting and batch deleting a head together with its items, on top of the generic
 * single-table service it extends.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentHead;
import com.selbelor.modules.sample.entity.PurchaseEstablishmentItem;

import java.util.List;

public interface PurchaseEstablishmentHeadService extends IService<PurchaseEstablishmentHead> {

	/**
	 * 添加一对多
	 * 
	 */
	public void saveMain(PurchaseEstablishmentHead purchaseEstablishmentHead,List<PurchaseEstablishmentItem> purchaseEstablishmentItemList) ;
	
	/**
	 * 修改一对多
	 * 
	 */
	public void updateMain(PurchaseEstablishmentHead purchaseEstablishmentHead,List<PurchaseEstablishmentItem> purchaseEstablishmentItemList);
	
	/**
	 * 删除一对多
	 */
	public void delMain (String id);
	
	/**
	 * 批量删除一对多
	 */
	public void delBatchMain (List<String> idList);
	
}
