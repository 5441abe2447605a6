package com.selbelor.modules.enquiry.api.service;

import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;

import java.util.List;

/**
 * 询价单明细
 */
public interface PurchaseEnquiryItemRpcService {

    /**
     * 按id获取询价明细
     *
     * @param id 明细id
     * @return 询价明细
     */
    PurchaseEnquiryItemDTO getEnquiryItemById(String id);

    /**
     * 按询价单头id获取全部询价明细
     *
     * @param headId 询价单头id
     * @return 询价明细
     */
    List<PurchaseEnquiryItemDTO> getEnquiryItemByHeadId(String headId);

    /**
     * 获取询价单的供应商明细
     *
     * @param businessNumber 询价单号
     * @param businessType   业务类型
     * @return 供应商明细
     */
    List<PurchaseSupplierItemDTO> enquirySupplierList(String businessNumber, String businessType);
}
