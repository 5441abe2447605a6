/*
 * Gathers the base-module calls that site inspection needs behind one interface. These cover
 * document numbering, attachment sending and lookup for the purchase and sale sides, and default
 * template lookup. Each method hands its arguments to one of four injected RPC services and
 * returns that result as is.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.siteInspection.rpc.SiteInspectBaseRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SiteInspectBaseBeanServiceImpl implements SiteInspectBaseRpcService {

    @Autowired
    private BaseRpcService baseRpcService;
    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;
    @Autowired
    private TemplateRpcService templateRpcService;

    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType, businessObj);
    }

    @Override
    public void sendPurchaseFile(AttachmentSendDTO attachmentSendDTO) {
        // The purchase side passes true as an extra flag to sendFile. The sale side's sendFile
        // takes no such flag, so the two sides are not interchangeable.
        purchaseAttachmentRpcService.sendFile(attachmentSendDTO, true);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO attachmentSendDTO) {
        saleAttachmentRpcService.sendFile(attachmentSendDTO);
    }

    /**
     * Attachments are looked up by the head id, and the list comes back as the purchase attachment
     * service returns it.
     */
    @Override
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId) {
        return purchaseAttachmentRpcService.selectByMainId(headId);
    }

    @Override
    public List<SaleAttachmentDTO> saleSelectByMainId(String headId) {
        return saleAttachmentRpcService.selectByMainId(headId);
    }


    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return templateRpcService.getDefaultTemplateByType(businessType);
    }
}
