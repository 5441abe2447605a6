/*
 * Declares the sale-side attachment service over the MyBatis-Plus generic service for
 * SaleAttachment: deletion, sending, lookups by head id or id list, and copying a head's
 * attachments into PurchaseAttachment objects.
 */
package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.entity.SaleAttachment;
import com.selbelor.modules.attachment.vo.AttachmentSendVO;

import java.util.List;

public interface SaleAttachmentService extends IService<SaleAttachment> {

	void delAttachmentSale(String id);

	void delBatchAttachmentSale(List<String> idList);

	void sendFile(AttachmentSendVO attach);

    List<SaleAttachment> selectByMainId(String mainId);

	List<PurchaseAttachment> toPurchaseAttachment(String headId);

	List<SaleAttachment> selectByIds(List<String> attachmentStr);
}
