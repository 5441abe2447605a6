/*
 * Declares the data operations on purchase attachment DTOs: read, batch insert and delete by a
 * head id, single insert, single and batch updates, and lookup by a row id.
 */
package com.selbelor.modules.attachment.service;

import com.selbelor.modules.attachment.dto.PurchaseAttachmentDataDTO;

import java.util.List;

public interface PurchaseAttachmentDataService {

    List<PurchaseAttachmentDataDTO> selectByMainId(String headId);

    void insertBatchSomeColumn(List<PurchaseAttachmentDataDTO> attachmentDataList);

    void deleteByMainId(String headId);

    void updateById(PurchaseAttachmentDataDTO purchaseAttachmentData);

    void insert(PurchaseAttachmentDataDTO attachmentData);

    PurchaseAttachmentDataDTO selectById(String id);

    void updateAttachmentBatchById(List<PurchaseAttachmentDataDTO> purchaseAttachmentDataDTOS);
}
