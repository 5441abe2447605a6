package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;

import java.util.List;

/**
 * @Description: 标段评审办法信息
 */
public interface PurchaseTenderEvaluationRegulationInfoService extends IService<PurchaseTenderEvaluationRegulationInfo> {

	/**
	 * 添加
	 * @param purchaseTenderEvaluationRegulationInfo
	 */
	public void add(PurchaseTenderEvaluationRegulationInfo purchaseTenderEvaluationRegulationInfo);
	
	/**
	 * 编辑
	 * @param purchaseTenderEvaluationRegulationInfo
	 */
	public void edit(PurchaseTenderEvaluationRegulationInfo purchaseTenderEvaluationRegulationInfo);
	
	/**
	 * 通过id删除
	 * @param id
	 */
	public void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
	public void deleteBatch(List<String> idList);
	
	/**
	 * 删除-通过评审办法id
	 * @param id
	 */
	public void deleteByMainId(String id);
	
	/**
	 * 通过评审办法id查询
	 * @param evaluationId
	 * @return
	 */
	public List<PurchaseTenderEvaluationRegulationInfo> selectByMainId(String evaluationId);
	
	/**
	 * 批量通过评审办法id查询
	 * @param evaluationIds
	 * @return
	 */
	public List<PurchaseTenderEvaluationRegulationInfo> selectBatchIds(List<String> evaluationIds);
	
}
