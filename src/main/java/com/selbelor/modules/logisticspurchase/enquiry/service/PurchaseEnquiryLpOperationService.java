/*
 * Declares the purchaser-side operations on a logistics enquiry head, on top of the MyBatis-Plus
 * generic service for PurchaseEnquiryHeadLp. There are two operations: publish, which also takes
 * an uploaded file, and apply, which starts from a public inquiry VO. Each has an asyn counterpart
 * that takes only a VO or a head.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service of PurchaseEnquiryLpOperation.
 */
public interface PurchaseEnquiryLpOperationService extends IService<PurchaseEnquiryHeadLp> {

    void publish(PurchaseEnquiryHeadLpVO headVO, MultipartFile file);

    void asynPublish(PurchaseEnquiryHeadLpVO headVO);

    void apply(PublicInquiryVO inquiryVO);

    void asynApply(PurchaseEnquiryHeadLp head);

}
