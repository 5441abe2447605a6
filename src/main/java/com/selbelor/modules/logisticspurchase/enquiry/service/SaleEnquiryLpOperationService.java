/*
 * Declares supplier-side publishing of a sale enquiry head over the MyBatis-Plus generic service:
 * publish takes a SaleEnquiryHeadLpVO, and asynPublish takes the same VO.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.vo.SaleEnquiryHeadLpVO;

/**
 * Service of SaleEnquiryLpOperation.
 */
public interface SaleEnquiryLpOperationService extends IService<SaleEnquiryHeadLp> {

    void publish(SaleEnquiryHeadLpVO headVO);

    void asynPublish(SaleEnquiryHeadLpVO headVO);

}
