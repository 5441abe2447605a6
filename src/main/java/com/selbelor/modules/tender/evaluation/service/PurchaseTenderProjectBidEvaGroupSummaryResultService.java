/*
 * Service for evaluation group summary results, with add, edit, single-delete and batch-delete
 * wrappers over IService. Two ranking queries return SupplierEvaRankingVO lists for a list of ids.
 * Lookups, a delete and a reset are scoped by a main id or subpackage id, several of them narrowed
 * further by an evaluation group id.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaGroupSummaryResult;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

public interface PurchaseTenderProjectBidEvaGroupSummaryResultService extends IService<PurchaseTenderProjectBidEvaGroupSummaryResult> {
	
	/**
	 * 新增
	 * @param purchaseTenderProjectBidEvaGroupSummaryResult
	 */
	void add(PurchaseTenderProjectBidEvaGroupSummaryResult purchaseTenderProjectBidEvaGroupSummaryResult);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectBidEvaGroupSummaryResult
	 */
	void edit(PurchaseTenderProjectBidEvaGroupSummaryResult purchaseTenderProjectBidEvaGroupSummaryResult);
	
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
	 * The same id list as getSupplierEvaRanking, narrowed by one evaluation group id.
	 */
	List<SupplierEvaRankingVO>  selectEvaGroupSummaryResultByMainId(List<String> idList,String evaGroupId);

	  /**
	   * Takes the id list with no group argument.
	   */
	  List<SupplierEvaRankingVO> getSupplierEvaRanking(List<String> idList);

	/**
	 * Scoped by both the main id and the group id.
	 */
	void deleteByMainId(String id, String evaGroupId);

	/**
	 * Keyed by subpackage id instead of main id.
	 */
	List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectBySubpackageId(String subpackageId);

	/**
	 * One-argument overload with no group parameter; Java picks between the two overloads by
	 * argument count.
	 */
	List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainId(String id);

	/**
	 * Two-argument overload that adds evaGroupId to the main id.
	 */
	List<PurchaseTenderProjectBidEvaGroupSummaryResult> selectByMainId(String id, String evaGroupId);

    /**
     * Returns void and is keyed by an evaluation info id together with a group id.
     */
    void resetInvalid(String evaInfoId, String evaGroupId);
}
