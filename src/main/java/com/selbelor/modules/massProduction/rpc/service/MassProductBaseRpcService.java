/*
 * Declares the calls the mass-production module makes to shared base services: serial codes,
 * sending and listing attachments on the purchase and sale sides, fetching one attachment, and
 * default templates by business type.
 */
package com.selbelor.modules.massProduction.rpc.service;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;

public interface MassProductBaseRpcService {
    /**
     * 获取流水号
     */
    String getNextCode(String codeType, Object busInfo);

    void sendPurchaseFile(AttachmentSendDTO sendDTO);

    /**
     * Lists the purchase-side attachments filed under a document head id.
     */
    List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId);

    void sendSaleFile(AttachmentSendDTO sendDTO);

    List<SaleAttachmentDTO> saleSelectByMainId(String headId);

    List<TemplateHeadDTO> getDefaultTemplateByType(String businessType);

    /**
     * Looks up an attachment by its own id, not by the head id.
     */
    PurchaseAttachmentDTO getPurchaseFileById(String id);

    SaleAttachmentDTO getSaleFileById(String id);

}
