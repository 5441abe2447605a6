package com.selbelor.modules.feedback.rpc.service;

import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;

import java.util.List;

/**
 * Looks up the suppliers of a business document by its number, through the enquiry module.
 */
public interface InvokeEnquiryService {

    /**
     * 根据单号 查询供应商集合
     * @param businessNumber 单号
     * @param type 类型
     * @return 供应商集合
     */
    List<PurchaseSupplierItemDTO> enquirySupplierList(String businessNumber,String type);

}
