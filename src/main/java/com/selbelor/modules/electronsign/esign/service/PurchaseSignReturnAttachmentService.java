/*
 * Declares storage of attachments returned after purchase-side signing, on top of inherited
 * MyBatis-Plus IService CRUD. Records can be saved, updated and deleted one at a time, deleted in
 * a batch by id list, and listed under one main record.
 */
package com.selbelor.modules.electronsign.esign.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.esign.entity.PurchaseSignReturnAttachment;

import java.util.List;

/**
 * @Description: 采购签署返回附件
 */
public interface PurchaseSignReturnAttachmentService extends IService<PurchaseSignReturnAttachment> {

	/**
	 * 添加采购签署返回附件
	 *
	 * @param purchaseSignReturnAttachment
	 */
	void savePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignReturnAttachment);

	/**
	 * 修改采购签署返回附件
	 *
	 * @param purchaseSignReturnAttachment
	 */
	void updatePurchaseSignRetrunAttachment(PurchaseSignReturnAttachment purchaseSignReturnAttachment);

	/**
	 * 删除采购签署返回附件
	 *
	 * @param id
	 */
	void delPurchaseSignRetrunAttachment(String id);

	/**
	 * 批量删除采购签署返回附件
	 *
	 * @param idList
	 */
	void delBatchPurchaseSignRetrunAttachment(List<String> idList);

	/**
	 * 通过主表id查询子表数据
	 *
	 * @param mainId 主表id
	 * @return List<PurchaseSignReturnAttachment>
	 */
	List<PurchaseSignReturnAttachment> selectByMainId(String mainId);

    /**
     * Deletes by a parent key, matching selectByMainId, rather than by attachment id as
     * delPurchaseSignRetrunAttachment does.
     */
    void deleteByMainId(String orderId);
}
