/*
 * Answers cross-document questions for the integrated document API: which purchase request an
 * enquiry or e-bidding head came from, and who applied for a given request. The two head-id
 * lookups are single mapper queries. The applicant lookup loads the whole request head through the
 * service and reads one field, so an id returned by either lookup can be passed straight into it.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.integrated.api.service.IntegratedDocumentAPIExtendService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class IntegratedDocumentAPIExtendSingleServiceImpl  implements IntegratedDocumentAPIExtendService {

    @Resource
    private PurchaseEnquiryHeadMapper enquiryHeadMapper;
    @Resource
    private PurchaseEbiddingHeadMapper ebiddingHeadMapper;
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Override
    public String getRequestHeadIdByEnquiryHeadId(String enquiryHeadId) {
        return enquiryHeadMapper.getRequestHeadIdByEnquiryHeadId(enquiryHeadId);
    }

    @Override
    public String getPurchaseRequestApplicantByRequestHeadId(String requestHeadId) {
        // requestHeadId must name an existing head: for an unknown id getById yields null and the
        // getter call below fails.
        PurchaseRequestHead dbRequestHead = purchaseRequestHeadService.getById(requestHeadId);
        return dbRequestHead.getApplicant();
    }

    @Override
    public String getRequestHeadIdByEbiddingHeadId(String ebiddingHeadId) {
        return ebiddingHeadMapper.getRequestHeadIdByEbiddingHeadId(ebiddingHeadId);
    }
}
