/*
 * Service for per-regulation evaluation results. Queries and deletes are scoped by subpackage,
 * evaluation group, judge account or evaluation info id. Two summary calls take a subpackage and
 * group and return either supplier rankings or regulation result rows.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaRegulationResult;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaRankingVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderProjectBidEvaRegulationResultService extends IService<PurchaseTenderProjectBidEvaRegulationResult> {
	

	/**
	 * Narrows the subpackage lookup by judge account as well.
	 */
	List<PurchaseTenderProjectBidEvaRegulationResult> selectBySubpackageId(String subpackageId,String judgesAccount);

	/**
	 * 评标结果汇总统计
	 * @param subpackageId
	 * @param evaGroupId
	 * @return
	 */
	List<SupplierEvaRankingVO> summaryEvaResult(String subpackageId, String evaGroupId);

	/**
	 * The delete scope takes three keys: subpackage, judge account and group.
	 */
	void deleteByGroupIdAndJudgesAccount(String subpackageId, String judgesAccount, String evaGroupId);

	/**
	 * Takes the same subpackage and group pair as deleteByMainId below.
	 */
	List<PurchaseTenderProjectBidEvaRegulationResult> selectByMainId(String subpackageId, String evaGroupId);

	void deleteByMainId(String subpackageId, String evaGroupId);

	/**
	 * The third argument is named judgesAccount.
	 */
	List<PurchaseTenderProjectBidEvaRegulationResult> querySupplierByEvaGroupId(String subpackageId, String mainId, String judgesAccount);

	List<PurchaseTenderProjectBidEvaRegulationResult> summaryEvaRegulationResult(String subpackageId, String evaGroupId);

	/**
	 * Takes one info id with a main id; the list variant below takes many info ids with a group
	 * id.
	 */
	List<PurchaseTenderProjectBidEvaRegulationResult> selectByEvaInfoId(String infoId, String mainId);
	/**
	 * 根据评标单Id和评标组集合查询评标结果信息
	 * @param evaInfoIdList
	 * @param evaGroupId
	 * @return
	 */
	List<PurchaseTenderProjectBidEvaRegulationResult> selectByEvaInfoIdList(@Param("evaInfoIdList") List<String> evaInfoIdList, @Param("evaGroupId") String evaGroupId);
}
