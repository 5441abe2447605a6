package com.selbelor.modules.rohs.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;
import com.selbelor.modules.rohs.mapper.SaleRohsCollectAttachmentMapper;
import com.selbelor.modules.rohs.service.SaleRohsCollectAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * RoHS 收集单附件行
 */
@Service
public class SaleRohsCollectAttachmentServiceImpl extends BaseServiceImpl<SaleRohsCollectAttachmentMapper, SaleRohsCollectAttachment> implements SaleRohsCollectAttachmentService {

    /**
     * Returns every attachment row whose head id equals mainId; an id with no rows gives an empty
     * list.
     */
    @Override
    public List<SaleRohsCollectAttachment> selectByMainId(String mainId) {
        return this.lambdaQuery().eq(SaleRohsCollectAttachment::getHeadId, mainId).list();
    }
}
