package com.selbelor.modules.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.attachment.entity.SaleAttachmentDemand;

import java.util.List;

/**
 * @Description: 附件需求申明表-供应商
 */
public interface SaleAttachmentDemandService extends IService<SaleAttachmentDemand> {

    /**
     * 保存数据
     * @param attachmentDemand 需求实体
     */
    void saveSaleAttachmentDemand(SaleAttachmentDemand attachmentDemand);

    /**
     * 更新数据
     * @param attachmentDemand 需求实体
     */
    void updateSaleAttachmentDemand(SaleAttachmentDemand attachmentDemand);

    /**
     * 删除数据
     * @param id id
     */
    void delSaleAttachmentDemand(String id);

    /**
     * 批量删除数据
     * @param idList
     */
    void delBatchSaleAttachmentDemand(List<String> idList);
    /**
     * Loads the supplier-side demand rows under one head id; the parameter is the head id, not a
     * row id.
     */
    List<SaleAttachmentDemand> selectByMainId(String id);
}
