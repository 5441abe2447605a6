/*
 * Service for regulation result history rows. It wraps IService with single add, edit and delete
 * calls and a batch delete over a list of ids.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResultHistory;

import java.util.List;

/**
 * Declares the same add, edit, delete and deleteBatch set that the group summary, jury condition
 * and member record services declare.
 */
public interface PurchaseTenderProjectBidEvaRegulationResultHistoryService extends IService<PurchaseTenderProjectBidEvaRegulationResultHistory> {
	
	/**
	 * 新增
	 * @param purchaseTenderProjectBidEvaRegulationResultHistory
	 */
	void add(PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectBidEvaRegulationResultHistory
	 */
	void edit(PurchaseTenderProjectBidEvaRegulationResultHistory purchaseTenderProjectBidEvaRegulationResultHistory);
	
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
}
