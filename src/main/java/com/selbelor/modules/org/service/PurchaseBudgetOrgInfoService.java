package com.selbelor.modules.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.org.entity.PurchaseBudgetOrgInfo;

import java.util.List;

/**
 * @Description: 预算范围表
 */
public interface PurchaseBudgetOrgInfoService extends IService<PurchaseBudgetOrgInfo> {

	/**
	 * 添加
	 * @param purchaseBudgetOrgInfo
	 */
	void savePurchaseBudgetOrgInfo(PurchaseBudgetOrgInfo purchaseBudgetOrgInfo);
	
	/**
	 * 修改
	 * @param purchaseBudgetOrgInfo
	 */
	void updatePurchaseBudgetOrgInfo(PurchaseBudgetOrgInfo purchaseBudgetOrgInfo);
	
	/**
	 * 单个删除
	 * @param id
	 */
    void delPurchaseBudgetOrgInfo(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
    void delBatchPurchaseBudgetOrgInfo(List<String> idList);

}
