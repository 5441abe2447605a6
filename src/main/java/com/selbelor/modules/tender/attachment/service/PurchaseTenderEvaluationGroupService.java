package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadViewVO;

import java.util.List;

/**
 * @Description: 标段评审组
 */
public interface PurchaseTenderEvaluationGroupService extends IService<PurchaseTenderEvaluationGroup> {

	/**
	 * 添加
	 * @param purchaseTenderEvaluationGroup
	 */
	public void add(PurchaseTenderEvaluationGroup purchaseTenderEvaluationGroup);
	
	/**
	 * 编辑
	 * @param purchaseTenderEvaluationGroup
	 */
	public void edit(PurchaseTenderEvaluationGroup purchaseTenderEvaluationGroup);
	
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
	 * 投标函添加评审信息
	 * @param purchaseTenderProjectAttachmentHead
	 * @param vo
	 */
	public void addTenderEvaluationInfo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead, List<PurchaseTenderEvaluationGroupVO> vo);
	/**
	 * 查询评审信息
	 * @param purchaseTenderProjectAttachmentHead
	 * @return
	 */
	public List<PurchaseTenderEvaluationGroupVO> queryPurchaseTenderEvaluationInfoVo(PurchaseTenderProjectAttachmentHead purchaseTenderProjectAttachmentHead);
	
	/**
	 * 通过标段Id查询规则组
	 * @param subpackageId
	 * @return
	 */
	public List<PurchaseTenderEvaluationGroup> queryEvaGroupBySubpackageId(String subpackageId);
	
	/**
	 * 根据规则组id查询详情
	 * @param evaluationGroupId
	 * @return
	 */
	public PurchaseTenderEvaluationGroupVO queryRegulationInfoByEvaGroupId(String evaluationGroupId);
	
	/**
	 * 查询评标组件
	 * @param id
	 * @return
	 */
	public PurchaseTenderProjectAttachmentHeadViewVO queryEvaluationGroup(String id);
	
	/**
	 * 添加评标组件
	 * @param headVO
	 * @param evaluationGroupVOList
	 */
	public void addEvaluationGroup(PurchaseTenderProjectAttachmentHead headVO, List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList);
	
	/**
	 * 编辑评标组件
	 * @param head
	 * @param evaluationGroupVOList
	 */
	public void editEvaluationGroup(PurchaseTenderProjectAttachmentHead head,List<PurchaseTenderEvaluationGroupVO> evaluationGroupVOList);
}
