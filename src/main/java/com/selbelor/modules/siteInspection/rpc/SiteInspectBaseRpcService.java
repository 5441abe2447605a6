/*
 * Contract through which site inspection code reaches shared base services: the next document
 * code, sending purchase or sale attachments, listing attachments by head id, and default
 * templates by type.
 */
package com.selbelor.modules.siteInspection.rpc;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;

/**
 * 现场检验rpc接口服务
 */
public interface SiteInspectBaseRpcService {
    
    /**
     * 获取下一个编码
     * 
     * @param code
     * @param business
     */
    String getNextCode(String code, Object business);

    //附件下发
    public void sendPurchaseFile(AttachmentSendDTO attachmentSendDTO);
    //附件下发
    public void sendSaleFile(AttachmentSendDTO attachmentSendDTO);

    /**
     * Returns the purchase-side attachments whose parent is headId.
     */
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId);

    /**
     * Returns the sale-side attachments whose parent is headId.
     */
    public List<SaleAttachmentDTO> saleSelectByMainId(String headId);

    /**
     * Looks up the default template heads for the given template type value.
     */
    public List<TemplateHeadDTO> getDefaultTemplateByType(String plan);
}
