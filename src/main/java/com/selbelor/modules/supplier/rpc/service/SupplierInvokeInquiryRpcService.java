/*
 * Declares two lookups that each return one bid inquiry head: one keyed by a sourcing head id, the
 * other by a package number.
 */
package com.selbelor.modules.supplier.rpc.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseBidInquiryHeadDTO;

public interface SupplierInvokeInquiryRpcService {

    /**
     * 根据 寻源单Id 查询询价单
     * @param headId
     * @return
     */
    public PurchaseBidInquiryHeadDTO getBidInquiryHead(String headId);


    /***
     * 根据单号 获取数据
     */
    public  PurchaseBidInquiryHeadDTO getBidInquiryByPackageNumber(String packageNumber);

}
