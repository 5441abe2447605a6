/*
 * Declares two one-way conversions into store products: one from a list of material assignment
 * relations, one from an enquiry header. Neither returns a result, so callers get no product data
 * back.
 */
package com.selbelor.modules.store.api;

import com.selbelor.modules.extend.enquiry.dto.PurchaseEnquiryHeadVODTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialRelationDTO;

import java.util.List;

public interface PurchaseProductRpcService {

    /**
     * 物料分配关系推送商城商品
     *
     * @param purchaseMaterialRelationDTOList
     */
    void materialRelationToProduct(List<PurchaseMaterialRelationDTO> purchaseMaterialRelationDTOList);

    /**
     * 询比价转商城商品
     *
     * @param purchaseEnquiryHeadVODTO
     */
    void enquiryToProduct(PurchaseEnquiryHeadVODTO purchaseEnquiryHeadVODTO);
}
