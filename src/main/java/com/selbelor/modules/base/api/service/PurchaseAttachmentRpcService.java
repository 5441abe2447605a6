/*
 * Declares reads, inserts, updates and deletes of purchase attachment DTOs by attachment id, by
 * one main id or by a list of them, plus sending a file and computing a signature.
 */
package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;

import java.util.List;

public interface PurchaseAttachmentRpcService {

    List<PurchaseAttachmentDTO> selectByMainId(String fileConnectId);

    /**
     * 多个单据的附件
     */
    List<PurchaseAttachmentDTO> selectByMainIds(List<String> headIds);

    List<PurchaseAttachmentDTO> listPurchaseFiles(List<String> soucesSaleidList);

    /**
     * Takes the file path and an access key and secret key, and returns the signature as a string.
     */
    String getSignature(String filePath, String accessKey, String secretKey);

    void insertBatchSomeColumn(List<PurchaseAttachmentDTO> purchaseAttachmentList);

    void deleteByMainId(String sourceSaleId);

    void deleteByMainIds(List<String> headIds);

    /**
     * The isNeedOpt flag is the only difference from the sale-side sendFile, which takes just the
     * DTO.
     */
    void sendFile(AttachmentSendDTO sendDTO, boolean isNeedOpt);

    void updateSaleFile(AttachmentSendDTO saleFile);

    void updateById(PurchaseAttachmentDTO purchaseAttachmentDTO);

    void insert(PurchaseAttachmentDTO purchaseFile);

    void updateAttachmentBatchById(List<PurchaseAttachmentDTO> fileList);

    /**
     * Deletes by a list of attachment ids, although the parameter name is singular.
     */
    void deleteByBatchId(List<String> attachmentId);

    PurchaseAttachmentDTO selectById(String attachmentId);
}
