package com.selbelor.modules.enquiry.service;

import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import java.util.List;

/**
 * Service of SaleEnquiryItem.
 */
public interface SaleEnquiryItemService extends IService<SaleEnquiryItem> {

    /**
     * Rows of one head.
     */
    List<SaleEnquiryItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);

    /**
     * The purchaser accepted these lines: the supplier's lines take their status.
     */
    void accept(List<PurchaseEnquiryItem> itemList);

    /**
     * The purchaser rejected these lines: the supplier's lines take their status.
     */
    void reject(List<PurchaseEnquiryItem> itemList);

    /**
     * The purchaser revoked the acceptance or rejection: the supplier's lines take the restored status.
     */
    void revoke(List<PurchaseEnquiryItem> itemList);

    /**
     * The purchaser filled in the material of these lines: the supplier's lines take it too.
     */
    void replenishMaterialNumber(List<PurchaseEnquiryItem> itemList);

    /**
     * The supplier confirms that it will quote: the head is marked confirmed (quoteConfirmFlag "1").
     */
    void quoteConfirm(com.selbelor.modules.enquiry.entity.SaleEnquiryHead head);
}
