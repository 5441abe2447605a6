package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentDemand;

import java.util.List;
import java.util.Map;

/**
 * @Description: 附件需求申明表-采购方
 */
public interface PurchaseAttachmentDemandService extends IService<PurchaseAttachmentDemand> {

	/**
	 * 保存数据
	 * @param attachmentDemand 需求实体
	 */
	void savePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand);

	/**
	 * 批量添加
	 * @param demandList 需求列表
	 * @param headId 单据头ID
	 * @param businessType 单据类型
	 */
	void addBatch(List<PurchaseAttachmentDemand> demandList,String headId, String businessType);

	/**
	 * 推送给供应商
	 * @param demandList 需求列表
	 * @param headId 头表id
	 * @param businessType 单据类型
	 * @param elsAccountId 供应商id,供应商头表id
	 */
	void sendDemand(List<PurchaseAttachmentDemand> demandList,String headId,String businessType,Map<String,String> elsAccountId);

	/**
	 * 更新数据
	 * @param attachmentDemand 需求实体
	 */
	void updatePurchaseAttachmentDemand(PurchaseAttachmentDemand attachmentDemand);

	/**
	 * 删除数据
	 * @param id id
	 */
	void delPurchaseAttachmentDemand(String id);

	/**
	 * 批量删除数据
	 * @param idList
	 */
	void delBatchPurchaseAttachmentDemand(List<String> idList);

	/**
	 * 查询全部数据
	 * @param mainId 头表ID
	 * @return
	 */
	List<PurchaseAttachmentDemand> selectByMainId(String mainId);

	/**
	 * 逻辑删除记录
	 * @param mainId
	 */
    void logicDeleteByMainId(String mainId);

	/**
	 * 物理删除记录
	 * @param mainId
	 */
    void physicalDeleteByMainId(String mainId);
}
