/*
 * Declares the company head service over the MyBatis-Plus IService: one-to-many save, update,
 * delete and copy of a head with its company items, plus matchers that derive a
 * PurchaseCompanyItem list from a head VO.
 */
package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.PurchaseCompanyHead;
import com.selbelor.modules.supplier.entity.PurchaseCompanyItem;
import com.selbelor.modules.supplier.vo.PurchaseCompanyHeadVO;

import java.util.List;

/**
 * @Description: 新增公司表头
 */
public interface PurchaseCompanyHeadService extends IService<PurchaseCompanyHead> {

	/**
	 * 添加一对多
	 */
	void saveMain(PurchaseCompanyHeadVO purchaseCompanyHeadVO);
	
	/**
	 * 修改一对多
	 */
	void updateMain(PurchaseCompanyHeadVO purchaseCompanyHeadVO);

	/**
	 * 删除一对多
	 */
	void delMain(String id);
	
	/**
	 * 批量删除一对多
	 */
	void delBatchMain(List<String> idList);
	
	/***
	 * 匹配可使用公司列表
	 */
	List<PurchaseCompanyItem> matchCompanyList(PurchaseCompanyHeadVO purchaseCompanyHeadVO);
	
	/**
	 * 复制
	 */
	void copy(PurchaseCompanyHead purchaseCompanyHead,List<PurchaseCompanyItem> purchaseCompanyItemList);

    /**
     * Takes the same head VO as matchCompanyList and also returns company items.
     */
    List<PurchaseCompanyItem> matchHisCompanyList(PurchaseCompanyHeadVO purchaseCompanyHeadVO);

	/**
	 * Another matcher from the head VO to a list of company items.
	 */
	List<PurchaseCompanyItem> matchSupplierDataList(PurchaseCompanyHeadVO purchaseCompanyHeadVO);

	/**
	 * Takes a list of strings and returns nothing; the item service declares a method with this
	 * same name and signature.
	 */
	void updatePurchaseCompanyHeadList(List<String> list);
}
