package com.selbelor.modules.rohs.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;
import com.selbelor.modules.rohs.mapper.PurchaseRohsCollectAttachmentMapper;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * RoHS 收集单附件行
 */
@Service
public class PurchaseRohsCollectAttachmentServiceImpl extends BaseServiceImpl<PurchaseRohsCollectAttachmentMapper, PurchaseRohsCollectAttachment> implements PurchaseRohsCollectAttachmentService {

    @Override
    public List<PurchaseRohsCollectAttachment> selectByMainId(String mainId) {
        // A head with no attachments gives an empty list, never null.
        return this.lambdaQuery().eq(PurchaseRohsCollectAttachment::getHeadId, mainId).list();
    }
}
