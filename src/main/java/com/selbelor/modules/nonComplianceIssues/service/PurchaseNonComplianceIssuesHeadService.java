package com.selbelor.modules.nonComplianceIssues.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.nonComplianceIssues.entity.PurchaseNonComplianceIssuesHead;

import java.util.List;

/**
 * @Description: 供应商不符合问题登记
 */
public interface PurchaseNonComplianceIssuesHeadService extends IService<PurchaseNonComplianceIssuesHead> {
	
	/**
	 * 添加
	 * @param purchaseNonComplianceIssuesHead
	 */
	void add(PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead);
	
	/**
	 * 编辑
	 * @param purchaseNonComplianceIssuesHead
	 */
	void edit(PurchaseNonComplianceIssuesHead purchaseNonComplianceIssuesHead);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);
	
}
