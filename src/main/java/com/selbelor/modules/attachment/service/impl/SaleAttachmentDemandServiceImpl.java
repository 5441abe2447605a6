/*
 * Supplier-side storage for attachment requirements. Rows reach this table through
 * PurchaseAttachmentDemandServiceImpl.sendDemand, which calls the inherited saveBatch. Each method
 * here passes its argument straight to the mapper: insert, update by id, delete, batch delete by
 * ids, and lookup by head id.
 */
package com.selbelor.modules.attachment.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;
import com.selbelor.modules.attachment.mapper.SaleAttachmentDemandMapper;
import com.selbelor.modules.attachment.service.SaleAttachmentDemandService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 附件需求申明表-供应商
 */
@Service
public class SaleAttachmentDemandServiceImpl extends ServiceImpl<SaleAttachmentDemandMapper, SaleAttachmentDemand> implements SaleAttachmentDemandService {

    @Override
    public void saveSaleAttachmentDemand(SaleAttachmentDemand attachmentDemand) {
        this.baseMapper.insert(attachmentDemand);
    }

    @Override
    public void updateSaleAttachmentDemand(SaleAttachmentDemand attachmentDemand) {
        this.baseMapper.updateById(attachmentDemand);
    }

    @Override
    public void delSaleAttachmentDemand(String id) {

        this.baseMapper.deleteByMainId(id);
    }

    @Override
    public void delBatchSaleAttachmentDemand(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<SaleAttachmentDemand> selectByMainId(String mainId) {
        // Returns whatever the mapper's head-id query yields, with no filtering applied here.
        return this.baseMapper.selectByMainId(mainId);
    }
}
