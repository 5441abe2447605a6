/*
 * Declares listing purchase attachments by business id and file business type, and deleting one
 * attachment by its id.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;

public interface ExtendAttachmentService {

    /**
     * 查询附件
     * @param businessId
     * @param fileBusinessType
     * @return
     */
    List<PurchaseAttachmentDTO> attachmentList(String businessId, String fileBusinessType);

    void deleteAttachment(String id);
}
