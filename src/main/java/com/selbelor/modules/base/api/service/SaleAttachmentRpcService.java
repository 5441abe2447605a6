/*
 * Declares the sale-side counterpart of the purchase attachment operations, working on
 * SaleAttachmentDTO, plus toPurchaseAttachment, which yields purchase attachment DTOs.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;

import java.util.List;

public interface SaleAttachmentRpcService {

    List<SaleAttachmentDTO> selectByMainId(String id);

    List<SaleAttachmentDTO> listSaleFiles(List<String> soucesDeliverIdList);

    void insertBatchSomeColumn(List<SaleAttachmentDTO> saleAttachmentList);

    void deleteByMainId(String deliverId);

    void sendFile(AttachmentSendDTO saleFile);

    /**
     * Returns a list rather than a single DTO, even though it takes one attachment id.
     */
    List<PurchaseAttachmentDTO> toPurchaseAttachment(String attachmentId);

    void updateById(SaleAttachmentDTO saleFilereq);

    /**
     * Takes a SaleAttachmentDTO despite the parameter name purchaseFile.
     */
    void insert(SaleAttachmentDTO purchaseFile);

    void updateAttachmentBatchById(List<SaleAttachmentDTO> fileList);

    SaleAttachmentDTO selectById(String attachmentId);

    /**
     * Deletes the attachments of the ids.
     */
    void deleteByBatchId(List<String> attachmentId);
}
