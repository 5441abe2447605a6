package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import java.util.List;

/**
 * 公共询价
 */
public interface PublicEnquiryService extends IService<PurchaseEnquiryHead> {
    /**
     * 创建b2b询价单
     */
    void B2BQuote(PurchaseEnquiryHead enquiryHead, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList);

    /**
     * 发布公示报价询价
     */
    void publishNotice(PurchaseEnquiryHead enquiryHead);

    /**
     * 聚通宝报价
     *
     * @param externalId 聚通宝请求参数/询价单ID
     */
    String jutongbaoQuote(String externalId);

    /**
     * 关闭聚通宝询价单
     */
    void closeJutongbaoQuote(PurchaseEnquiryHead enquiryHead);
}
