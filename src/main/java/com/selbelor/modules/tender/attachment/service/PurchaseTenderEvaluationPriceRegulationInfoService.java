package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;

import java.util.List;

/**
 * @Description: 标段评审回调定价信息
 */
public interface PurchaseTenderEvaluationPriceRegulationInfoService extends IService<PurchaseTenderEvaluationPriceRegulationInfo> {

	/**
	 *  添加
	 * @param purchaseTenderEvaluationPriceRegulationInfo
	 */
	void add(PurchaseTenderEvaluationPriceRegulationInfo purchaseTenderEvaluationPriceRegulationInfo);
	
	/**
	 * 编辑
	 * @param purchaseTenderEvaluationPriceRegulationInfo
	 */
	void edit(PurchaseTenderEvaluationPriceRegulationInfo purchaseTenderEvaluationPriceRegulationInfo);
	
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
	
	/**
	 * 删除-通过评审id
	 * @param id
	 */
	public void deleteByMainId(String id);
	
	/**
	 * 通过评审id查询
	 * @param evaluationId
	 * @return
	 */
	public List<PurchaseTenderEvaluationPriceRegulationInfo> selectByMainId(String evaluationId);
	
	/**
	 * 批量通过评审id查询
	 * @param evaluationIds
	 * @return
	 */
	public List<PurchaseTenderEvaluationPriceRegulationInfo> selectBatchIds(List<String> evaluationIds);
}
