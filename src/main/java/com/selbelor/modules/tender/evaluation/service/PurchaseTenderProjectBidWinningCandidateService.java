/*
 * Service for winning candidate rows. Besides IService CRUD it declares a delete by main id, a
 * query by a probe entity, lookups by subpackage with a status or by evaluation info id, and a
 * bulk status update.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;

import java.util.List;

public interface PurchaseTenderProjectBidWinningCandidateService extends IService<PurchaseTenderProjectBidWinningCandidate> {

	void deleteByMainId(String id);

	/**
	 * The candidate entity acts as the query filter.
	 */
	List<PurchaseTenderProjectBidWinningCandidate> queryCandidateAcquisition(PurchaseTenderProjectBidWinningCandidate winningCandidate);

	List<PurchaseTenderProjectBidWinningCandidate> selectBySubpackageId(String subpackageId, String status);

	/**
	 * Applies one status value to the candidates listed in idList, with the subpackage id passed
	 * alongside.
	 */
	void updateBidWinningCandidateStatus(List<String> idList, String status, String subpackageId);

	List<PurchaseTenderProjectBidWinningCandidate> selectBidWinningResultBySubpackageId(String subpackageId, String status);

	List<PurchaseTenderProjectBidWinningCandidate> selectByEvaInfoId(String evaIfnoId);
}
