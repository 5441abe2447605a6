/*
 * Mirrors the purchase attachment operations for sale attachment DTOs: read, batch insert and
 * delete by a head id, single insert, single and batch updates, and lookup by a row id.
 */
package com.selbelor.modules.attachment.service;

import com.selbelor.modules.attachment.dto.SaleAttachmentDataDTO;

import java.util.List;

public interface SaleAttachmentDataService {

    List<SaleAttachmentDataDTO> selectByMainId(String headId);

    void insertBatchSomeColumn(List<SaleAttachmentDataDTO> attachmentDataList);

    void deleteByMainId(String headId);

    void updateById(SaleAttachmentDataDTO saleAttachmentData);

    void insert(SaleAttachmentDataDTO attachmentData);

    void updateAttachmentBatchById(List<SaleAttachmentDataDTO> saleAttachmentDataDTOS);

    SaleAttachmentDataDTO selectById(String id);
}
