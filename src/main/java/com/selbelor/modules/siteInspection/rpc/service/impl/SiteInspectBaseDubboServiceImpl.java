/*
 * Implements SiteInspectBaseRpcService as a pass-through with no fields. Each method resolves a
 * base-module RPC service through SrmRpcUtil and returns that service's result unchanged. Code
 * generation goes to BaseRpcService, attachments go to the purchase or sale attachment services,
 * and default templates go to TemplateRpcService.
 */
package com.selbelor.modules.siteInspection.rpc.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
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

import org.springframework.stereotype.Service;

@Service
public class SiteInspectBaseDubboServiceImpl implements SiteInspectBaseRpcService{

    @Override
    public String getNextCode(String code, Object business) {
        // business is passed on as an untyped Object, so any type checking happens in
        // BaseRpcService and not here.
        return SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode(code,business);
    }

    @Override
    public void sendPurchaseFile(AttachmentSendDTO attachmentSendDTO) {
        // The purchase variant passes an extra true flag to sendFile, which the sale variant does
        // not. The meaning of that flag is defined by PurchaseAttachmentRpcService.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(attachmentSendDTO, true);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO attachmentSendDTO) {
        // Sale attachments use the single-argument sendFile call.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).sendFile(attachmentSendDTO);
    }

    @Override
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId) {
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(headId);
    }

    @Override
    public List<SaleAttachmentDTO> saleSelectByMainId(String headId) {
        return SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(headId);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String plan) {
        // plan is forwarded as the template type key.
        return SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(plan);
    }
}
