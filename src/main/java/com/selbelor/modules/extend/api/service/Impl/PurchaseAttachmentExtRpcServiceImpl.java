/*
 * Saves a purchase attachment that arrives as a DTO. Its properties are copied onto a
 * PurchaseAttachment entity, the entity is persisted through PurchaseAttachmentService, and the
 * saved entity is copied into a new DTO that is returned.
 */
package com.selbelor.modules.extend.api.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.extend.api.service.PurchaseAttachmentExtRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseAttachmentExtRpcServiceImpl implements PurchaseAttachmentExtRpcService {
    @Autowired
    PurchaseAttachmentService purchaseAttachmentService;

    @Override
    public PurchaseAttachmentDTO insert(PurchaseAttachmentDTO attachmentDTO) {
        PurchaseAttachment purchaseAttachment =SysUtil.copyProperties(attachmentDTO,PurchaseAttachment.class);
        purchaseAttachmentService.save(purchaseAttachment);
        // Copying from the entity after save means the returned DTO carries any values the save
        // wrote onto the entity, not only the caller's input.
        return BeanUtil.copyProperties(purchaseAttachment, PurchaseAttachmentDTO.class);
    }
}
