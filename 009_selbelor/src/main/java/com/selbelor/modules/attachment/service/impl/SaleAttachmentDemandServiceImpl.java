/*
 * Thin service over the seller's attachment requirement table. Each method hands its argument
 * straight to the matching mapper call for insert, update by id, delete by id or id list, and
 * lookup by head id. The buyer side's sendDemand also writes rows here in bulk through the
 * inherited saveBatch.
 */
package com.selbelor.modules.attachment.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;
import com.selbelor.modules.attachment.mapper.SaleAttachmentDemandMapper;
import com.selbelor.modules.attachment.service.SaleAttachmentDemandService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 销售方附件需求表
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
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSaleAttachmentDemand(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<SaleAttachmentDemand> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }
}
