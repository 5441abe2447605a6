package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;

import java.util.List;

/**
 * 销售方附件需求：采购单据要求供应商提供的附件
 */
public interface SaleAttachmentDemandRpcService {

    /**
     * 单据的附件需求
     *
     * @param id 单据ID
     * @return 附件需求
     */
    List<SaleAttachmentDemandDTO> selectByMainId(String id);

    /**
     * 批量新增附件需求
     *
     * @param attachmentList 附件需求
     */
    void insertBatchSomeColumn(List<SaleAttachmentDemandDTO> attachmentList);

    /**
     * 删除单据的全部附件需求
     *
     * @param id 单据ID
     */
    void deleteByMainId(String id);
}
