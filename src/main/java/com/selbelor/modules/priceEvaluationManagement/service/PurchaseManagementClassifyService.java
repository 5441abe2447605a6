package com.selbelor.modules.priceEvaluationManagement.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;

import java.util.List;

/**
 * Service for management classification records. It has the same add, edit, delete, submit and
 * start lifecycle as the base material and processing procedure price services.
 */
public interface PurchaseManagementClassifyService extends IService<PurchaseManagementClassify> {

	/**
	 * 添加
	 * @param purchaseManagementClassify
	 */
	void add(PurchaseManagementClassify purchaseManagementClassify);
	
	/**
	 * 编辑
	 * @param purchaseManagementClassify
	 */
	void edit(PurchaseManagementClassify purchaseManagementClassify);
	
	/**
	 * 删除
	 * @param id
	 */
	void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	void deleteBatch(List<String> idList);

	/**
	 * 提交
	 * @param purchaseManagementClassify
	 */
	void submit(PurchaseManagementClassify purchaseManagementClassify);

	/**
	 * 开始
	 * @param purchaseManagementClassify
	 */
	void start(PurchaseManagementClassify purchaseManagementClassify);
	
}
