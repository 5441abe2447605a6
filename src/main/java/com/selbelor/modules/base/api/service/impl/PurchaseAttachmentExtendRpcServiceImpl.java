/*
 * Exposes purchase attachment reads and batch saves through the extend RPC interface, converting
 * between the PurchaseAttachment entity and PurchaseAttachmentExtendDTO with
 * SysUtil.copyProperties in both directions. Reads ask the attachment service for entities and
 * then map them to DTOs. Writes map the DTOs to entities first and then hand them to the service.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.extend.api.dto.base.PurchaseAttachmentExtendDTO;
import com.selbelor.modules.extend.api.service.base.PurchaseAttachmentExtendRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseAttachmentExtendRpcServiceImpl implements PurchaseAttachmentExtendRpcService {

    @Resource
    private PurchaseAttachmentService purchaseAttachmentService;

    @Override
    public List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainId(String id) {
        // Fetches the attachments linked to one main record id and copies the result into DTO
        // instances for the caller.
        List<PurchaseAttachment> attachmentList = purchaseAttachmentService.selectByMainId(id);
        return SysUtil.copyProperties(attachmentList, PurchaseAttachmentExtendDTO.class);
    }

    @Override
    public void insertPurchaseAttachmentBatchSomeColumn(List<PurchaseAttachmentExtendDTO> attachmentExtendDTOS) {
        // Hutool's isEmpty treats both a null list and an empty list as empty, so such input
        // returns without calling the service.
        if (!CollectionUtil.isEmpty(attachmentExtendDTOS)) {
            List<PurchaseAttachment> attachmentList = SysUtil.copyProperties(attachmentExtendDTOS, PurchaseAttachment.class);
            // The value 200 is passed to saveBatch as its batch size argument.
            purchaseAttachmentService.saveBatch(attachmentList, 200);
        }
    }

    @Override
    public List<PurchaseAttachmentExtendDTO> selectPurchaseAttachmentByMainIds(List<String> list){
        // Same conversion as the single-id lookup, but for several main ids in one service call.
        List<PurchaseAttachment> purchaseAttachmentList = purchaseAttachmentService.selectByMainIds(list);
        return SysUtil.copyProperties(purchaseAttachmentList,PurchaseAttachmentExtendDTO.class);
    }
}
