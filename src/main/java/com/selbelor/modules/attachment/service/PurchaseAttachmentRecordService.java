/*
 * Declares the purchase attachment send-record service: sending attachments to suppliers, listing
 * records by head id, and marking one or several records as received.
 */
package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.vo.AttachmentVO;

import java.util.List;

/**
 * 采购附件发送记录表
 */
public interface PurchaseAttachmentRecordService extends IService<PurchaseAttachmentRecord> {

	void sendAttachment(AttachmentVO attachmentRecord);

    List<PurchaseAttachmentRecord> selectByMainId(String mainId);
    void updateStatusById(String id);
    void updateStatusByIds(String idString);
}
