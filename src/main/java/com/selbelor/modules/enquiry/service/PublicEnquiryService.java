package com.selbelor.modules.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import java.util.List;

/**
 * Service of PurchaseEnquiryHead; the members PublicEnquiryServiceImpl carries.
 */
public interface PublicEnquiryService extends IService<PurchaseEnquiryHead> {

    void B2BQuote(PurchaseEnquiryHead dbHead, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList);

    /**
     * Publishes the notice of a public enquiry head.
     */
    void publishNotice(PurchaseEnquiryHead dbHead);

    /**
     * Result of the public enquiry of the given head id.
     */
    Result<?> getPublicResult(String headId);

    /**
     * Applies for the public enquiry described by the inquiry VO.
     */
    void apply(PublicInquiryVO inquiryVO);

    /**
     * Reads the quotes of a Jutongbao enquiry (the job parameter) and returns the member ids of the
     * suppliers taken over so far.
     */
    String jutongbaoQuote(String parameter);

    /**
     * Closes the Jutongbao enquiry of the head.
     */
    void closeJutongbaoQuote(PurchaseEnquiryHead dbHead);
}
