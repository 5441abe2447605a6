/*
 * Gives the mass production module one entry point to shared base services: document number
 * generation, sending and looking up purchase and sale attachments, and default templates by
 * business type. Each method forwards to one of four injected RPC services and returns its result
 * unchanged, with nothing kept between calls. Purchase and sale attachments go to separate
 * services, so callers must choose the method that matches the side of the record they hold.
 */
package com.selbelor.modules.massProduction.rpc.service.impl;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 基础数据服务接口
 */
@Service
public class MassProductBaseBeanServiceImpl implements MassProductBaseRpcService {

    @Autowired
    private BaseRpcService baseRpcService;
    @Autowired
    private PurchaseAttachmentRpcService purchaseAttachmentRpcService;
    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;
    @Autowired
    private TemplateRpcService templateRpcService;

    /**
     * Both arguments are passed through untouched, so the format and uniqueness of the returned
     * code depend entirely on BaseRpcService.
     */
    @Override
    public String getNextCode(String codeType, Object businessObj) {
        return baseRpcService.getNextCode(codeType, businessObj);
    }

    @Override
    public void sendPurchaseFile(AttachmentSendDTO sendDTO) {
        // The purchase attachment service's sendFile takes an extra boolean, always passed as true
        // here, while the sale-side sendFile below is called with the DTO alone.
        purchaseAttachmentRpcService.sendFile(sendDTO, true);
    }

    @Override
    public List<PurchaseAttachmentDTO> purcahseSelectByMainId(String headId) {
        return purchaseAttachmentRpcService.selectByMainId(headId);
    }

    @Override
    public void sendSaleFile(AttachmentSendDTO sendDTO){
        saleAttachmentRpcService.sendFile(sendDTO);
    }

    @Override
    public  List<SaleAttachmentDTO> saleSelectByMainId(String headId){
        return saleAttachmentRpcService.selectByMainId(headId);
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        return templateRpcService.getDefaultTemplateByType(businessType);
    }

    @Override
    public PurchaseAttachmentDTO getPurchaseFileById(String id) {
        return purchaseAttachmentRpcService.selectById(id);
    }

    @Override
    public SaleAttachmentDTO getSaleFileById(String id) {
        return saleAttachmentRpcService.selectById(id);
    }
}
