package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;

import java.util.List;

/**
 * @Description: 标段评审办法
 */
public interface PurchaseTenderEvaluationPrinciplesService extends IService<PurchaseTenderEvaluationPrinciples> {

	/**
	 * 添加
	 * @param purchaseTenderEvaluationPrinciples
	 */
	public void add(PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples);
	
	/**
	 * 编辑
	 * @param purchaseTenderEvaluationPrinciples
	 */
	public void edit(PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples);
	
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
	 * 删除-通过附件id
	 * @param id
	 */
	public void deleteByMainId(String id);
	
	/**
	 * 查询预览信息
	 * @param purchaseTenderProjectAttachmentHead
	 * @return
	 */
	public PurchaseTenderEvaluationPrinciples queryPurchaseTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead);
	
	/**
	 * 投标函添加评审办法
	 * @param purchaseTenderProjectAttachmentHead
	 * @param vo
	 */
	public void addTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, PurchaseTenderEvaluationPrinciples vo);
	
	/**
	 * 投标函编辑评审办法
	 * @param headVO
	 * @param principlesVO
	 */
	public void updateTenderEvaluationPrinciples(PurchaseTenderProjectAttachmentHead headVO, PurchaseTenderEvaluationPrinciples principlesVO);
	
	/**
	 * 投标函查询评审办法
	 * @param id
	 * @return
	 */
	public PurchaseTenderEvaluationPrinciples queryPurchaseTenderEvaluationPrinciples(String id);
	
	/**
	 * 查询评审办法
	 * @param id
	 * @return
	 */
	public PurchaseTenderProjectAttachmentHeadViewVO queryEvaluationPrinciples(String id);
	
	/**
	 * 添加评审办法
	 * @param head
	 * @param evaluationPrinciples
	 */
	public void addEvaluationPrinciples(PurchaseTenderProjectAttachmentHead head, PurchaseTenderEvaluationPrinciples evaluationPrinciples);
	
	/**
	 * 编辑评审办法
	 * @param head
	 * @param evaluationPrinciples
	 */
	public void editEvaluationPrinciples(PurchaseTenderProjectAttachmentHead head, PurchaseTenderEvaluationPrinciples evaluationPrinciples);
}
