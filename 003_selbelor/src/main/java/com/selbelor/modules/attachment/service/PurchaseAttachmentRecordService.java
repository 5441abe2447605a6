/*
 * Declares the purchase-side service that writes push records for each supplier and attachment
 * pair, reads records by head id, and marks a single record as received.
 */
package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.vo.AttachmentVO;

import java.util.List;

/**
 * @Description: 附件推送记录表-采购方
 */
public interface PurchaseAttachmentRecordService extends IService<PurchaseAttachmentRecord> {

    /**
     * 推送记录
     * @param attachmentVO
     */
    void sendAttachment(AttachmentVO attachmentVO);

    List<PurchaseAttachmentRecord> selectByMainId(String id);

    void updateStatusById(String id);
}
