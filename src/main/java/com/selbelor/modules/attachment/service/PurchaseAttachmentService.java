/*
 * Declares the purchase-side attachment service on the MyBatis-Plus generic service. It covers
 * deletion by id, by head, by business type or by line item; sending files to the supplier side,
 * with an overload that takes a resend flag; updating supplier files; signature lookup; and
 * single-head or multi-head queries, including one grouped by head id.
 */
package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.List;
import java.util.Map;

public interface PurchaseAttachmentService extends IService<PurchaseAttachment> {

	void delPurchaseAttachment(String id);

	void delBatchPurchaseAttachment(List<String> idList);

	void sendFile(AttachmentSendVO sendVO);
	/**
	 * 发布附件
	 * @param sendVO 附件对象
	 * @param sendAllFlag 是否重复发布标志 true重复发布 false 新增发布
	 */
	void sendFile(AttachmentSendVO sendVO, boolean sendAllFlag);

    void updateSaleFile(AttachmentSendVO sendVO);

    List<PurchaseAttachment> selectByMainId(String mainId);

    /**
     * 按业务类型和头id查附件
     */
    default List<PurchaseAttachment> select(String businessType, String headId) {
        // Default implementation that needs no mapper method: a lambda query on the service's own
        // entity whose two equality conditions are joined with AND.
        return lambdaQuery().eq(PurchaseAttachment::getBusinessType, businessType).eq(PurchaseAttachment::getHeadId, headId).list();
    }

	void deleteByMainId(String headId);

	String getSignature(String saveType, String path, String contextUrl);

	/**
	 * 保存一个附件
	 */
	boolean saveAttachment(PurchaseAttachment attachment);

	/**
	 * 多个单据的附件
	 */
	List<PurchaseAttachment> selectByMainIds(List<String> headIds);

	/**
	 * 多个单据的附件，按单据id分组
	 */
	Map<String, List<PurchaseAttachmentDTO>> listPurchaseAttachmentListByMainId(List<String> headIds);

	/**
	 * 删除单据某业务类型的附件
	 */
	void deleteByMainIdAndBusinessType(String headId, String businessType);

	/**
	 * 删除单据某一行某业务类型的附件
	 */
	void deleteByHeadIdAndItemNum(String headId, String itemNumber, String businessType);

	/**
	 * 删除多个单据的附件
	 */
	void deleteByMainIds(List<String> headIds);
}
