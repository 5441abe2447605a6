/*
 * A stateless Spring service that forwards each MassProductBaseRpcService call to a remote service
 * resolved at call time through SrmRpcUtil.getExecuteServiceImpl. BaseRpcService handles codes,
 * PurchaseAttachmentRpcService and SaleAttachmentRpcService handle attachments, and
 * TemplateRpcService handles templates. Every method looks up its target anew and returns the
 * remote result unchanged, so this class adds no checks or caching of its own.
 */
package com.selbelor.modules.massProduction.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.massProduction.rpc.service.MassProductBaseRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class MassProductBaseDubboServiceImpl implements MassProductBaseRpcService {
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        // codeType and businessObj pass straight through, so the next serial code comes entirely
        // from the base service.
        BaseRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        return rpcService.getNextCode(codeType, businessObj);
    }

    @Override
    public void sendPurchaseFile(AttachmentSendDTO sendDTO) {
        PurchaseAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        // The purchase side sends with an extra true argument, while the sale-side send below
        // calls the one-argument sendFile.
        rpcService.sendFile(sendDTO, true);
    }

    @Override
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId) {
        PurchaseAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        // The head id is passed as the main id of the purchase attachment service.
        return rpcService.selectByMainId(headId);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO sendDTO) {
        SaleAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        // The same AttachmentSendDTO shape is used as on the purchase side, but it goes to the
        // sale attachment service.
        rpcService.sendFile(sendDTO);
    }

    @Override
    public List<SaleAttachmentDTO> saleSelectByMainId(String headId) {
        SaleAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        return rpcService.selectByMainId(headId);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        TemplateRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class);
        // The template list comes back as the remote service returns it, with no filtering by this
        // class.
        return rpcService.getDefaultTemplateByType(businessType);
    }

    @Override
    public PurchaseAttachmentDTO getPurchaseFileById(String id) {
        PurchaseAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        // This is a lookup by the attachment's own id, unlike the head-id listing above.
        return rpcService.selectById(id);
    }

    @Override
    public SaleAttachmentDTO getSaleFileById(String id) {
        SaleAttachmentRpcService rpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        return rpcService.selectById(id);
    }
}
