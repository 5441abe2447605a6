package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;

import java.util.List;
import java.util.Map;

/**
 * 采购附件需求服务：单据要求供应商提供的附件清单
 */
public interface PurchaseAttachmentDemandRpcService {

    /**
     * 单据的附件需求
     *
     * @param id 单据头ID
     * @return 附件需求
     */
    List<PurchaseAttachmentDemandDTO> selectByMainId(String id);

    /**
     * 批量保存附件需求
     *
     * @param attachmentList 附件需求
     */
    void insertBatchSomeColumn(List<PurchaseAttachmentDemandDTO> attachmentList);

    /**
     * 删除单据的全部附件需求
     *
     * @param id 单据头ID
     */
    void deleteByMainId(String id);

    /**
     * 把附件需求挂到单据上并保存
     *
     * @param demandList   附件需求
     * @param headId       单据头ID
     * @param businessType 业务类型
     */
    void addBatch(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType);

    /**
     * 把附件需求发给供应商
     *
     * @param demandList   附件需求
     * @param headId       单据头ID
     * @param businessType 业务类型
     * @param idMap        采购方ID -> 销售方ID
     */
    void sendDemand(List<PurchaseAttachmentDemandDTO> demandList, String headId, String businessType, Map<String, String> idMap);
}
