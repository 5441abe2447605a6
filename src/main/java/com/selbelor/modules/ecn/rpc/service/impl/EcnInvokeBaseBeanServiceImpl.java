/*
 * Groups code numbering, attachment and template lookups for the ECN module and routes each call
 * to one of four injected clients. Code generation goes to BaseRpcService, purchase-side and
 * sale-side attachments to their own services, and template dictionaries and heads to
 * TemplateRpcService. The purchase and sale methods mirror each other, except that only the
 * purchase send carries the theFile flag. Every method passes its arguments through unchanged.
 */
package com.selbelor.modules.ecn.rpc.service.impl;

import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 其他微服务调用当前服务实现
 */
@Service
public class EcnInvokeBaseBeanServiceImpl implements EcnInvokeBaseRpcService {

    /**
     * Used only by the two getNextCode overloads.
     */
    @Resource
    private BaseRpcService baseRpcService;

    @Resource
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;

    @Resource
    private SaleAttachmentRpcService saleAttachmentRpcService;

    @Resource
    private TemplateRpcService templateRpcService;

    /**
     * The config code picks the numbering rule and the object is handed over with it. The
     * generated code string comes back as produced.
     */
    @Override
    public String getNextCode(String configCode, Object object) {
        return baseRpcService.getNextCode(configCode, object);
    }

    /**
     * Same as the two-argument form, plus isPage, which is passed on as is.
     */
    @Override
    public String getNextCode(String configCode, Object object, String isPage) {
        return baseRpcService.getNextCode(configCode, object, isPage);
    }

    /**
     * The foreign key is handed to the delete as the main id of the parent record.
     */
    @Override
    public void deletePurchaseAttachment(String fkId) {
        purchaseAttachmentRpcService.deleteByMainId(fkId);
    }

    @Override
    public void deleteSaleAttachment(String fkId) {
        saleAttachmentRpcService.deleteByMainId(fkId);
    }

    /**
     * The list goes over in one batch call rather than one insert per attachment.
     */
    @Override
    public void insertPurchaseBatchSomeColumn(List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
    }

    @Override
    public void insertSaleBatchSomeColumn(List<SaleAttachmentDTO> saleAttachmentList) {
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentList);
    }

    /**
     * theFile is forwarded to the purchase service only. The sale counterpart below has no such
     * flag.
     */
    @Override
    public void sendPurchaseFile(AttachmentSendDTO dto, boolean theFile) {
        purchaseAttachmentRpcService.sendFile(dto, theFile);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO dto) {
        saleAttachmentRpcService.sendFile(dto);
    }

    /**
     * Reads purchase attachments by the same main id used for deletion above.
     */
    @Override
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String mainId) {
        return purchaseAttachmentRpcService.selectByMainId(mainId);
    }

    @Override
    public List<SaleAttachmentDTO> saleSelectByMainId(String mainId) {
       return saleAttachmentRpcService.selectByMainId(mainId);
    }

    /**
     * Head and item dictionary maps share a parameter shape: table, company account, and the
     * isDefault flag as a string.
     */
    @Override
    public Map<String, String> getHeadDictMap(String table, String elsAccount, String isDefault){
        return templateRpcService.getHeadDictMap(table, elsAccount, isDefault);
    }

    @Override
    public Map<String, String> getItemDictMap(String table, String elsAccount, String isDefault){
        return templateRpcService.getItemDictMap(table, elsAccount, isDefault);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String templateType) {
        return templateRpcService.getDefaultTemplateByType(templateType);
    }

    /**
     * The argument named type is passed to the template config lookup as its main id.
     */
    @Override
    public List<TemplateConfigHeadDTO> selectByMainId(String type) {
        return templateRpcService.selectByMainId(type);
    }

    @Override
    public TemplateHeadDTO getById(String id) {
        return templateRpcService.getById(id);
    }
}
