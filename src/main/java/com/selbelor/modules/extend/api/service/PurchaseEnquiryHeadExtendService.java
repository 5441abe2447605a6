package com.selbelor.modules.extend.api.service;

/**
 * @desc: 采购询价单
 */
public interface PurchaseEnquiryHeadExtendService {

    /**回退询价单状态*/
    void goBackEnquiryStatus(String orderNumber);
}
