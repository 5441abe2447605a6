/*
 * Resets an enquiry head's generate-contract flag to "0" through the extend API, using a
 * MyBatis-Plus lambda update on the enquiry head service.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.extend.api.service.PurchaseEnquiryHeadExtendService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEnquiryHeadExtendServiceImpl  implements PurchaseEnquiryHeadExtendService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Override
    public void goBackEnquiryStatus(String headId){
        // The id filter limits the change to one head, and the returned success flag is not
        // checked, so an unmatched headId changes nothing without error.
        purchaseEnquiryHeadService.lambdaUpdate()
                .eq(BaseEntity::getId, headId)
                .set(PurchaseEnquiryHead::getGenerateContract,"0")
                .update(new PurchaseEnquiryHead());

    }
}
