/*
 * Contract for saving one purchase attachment DTO and returning the saved record as a DTO.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

public interface PurchaseAttachmentExtRpcService {
    /**
     * 保存附件
     * @param attachmentDTO
     * @return
     */
    PurchaseAttachmentDTO insert(PurchaseAttachmentDTO attachmentDTO);
}
