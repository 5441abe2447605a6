/*
 * Adds two operations for purchase-side e-sign attachments to the inherited IService CRUD: listing
 * by main id and deleting in a batch.
 */
package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.PurchaseEsignAttachment;

import java.util.List;

/**
 * @Description: 采购门户电子签章附件
 */
public interface PurchaseEsignAttachmentService extends IService<PurchaseEsignAttachment> {

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseEsignAttachment>
	 */
	public List<PurchaseEsignAttachment> selectByMainId(String mainId);

	/**
	 * 批量删除采购门户电子签章附件
	 *
	 * @param idList
	 */
	public void delBatchPurchaseAttachment(List<String> idList);

    /**
     * Returns a String keyed by an order id, not by the main id the other methods use.
     */
    String getSignature(String orderId);
}
