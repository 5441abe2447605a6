package com.selbelor.modules.extend.api.inquiry.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.extend.api.inquiry.dto.PurchaseBidInquiryHeadDTO;
import com.selbelor.modules.extend.api.inquiry.service.PurchaseBidInquiryHeadRpcService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 询价（招标询比价单）：read from the enquiry heads (purchase_enquiry_head), whose fields the DTO
 * carries under the same names; a package of a bid is enquired under its own enquiry number.
 */
@Service
public class PurchaseBidInquiryHeadBeanServiceImpl implements PurchaseBidInquiryHeadRpcService {

    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Override
    public PurchaseBidInquiryHeadDTO getBidInquiryHead(String id) {
        return toDto(purchaseEnquiryHeadService.getById(id));
    }

    @Override
    public PurchaseBidInquiryHeadDTO getBidInquiryByPackageNumber(String packageNumber) {
        // The package number is matched against the enquiry number. LIMIT 1 keeps getOne to one
        // row when several heads share the number; with no ordering, which one comes back is not
        // fixed.
        return toDto(purchaseEnquiryHeadService.getOne(new LambdaQueryWrapper<PurchaseEnquiryHead>()
                .eq(PurchaseEnquiryHead::getEnquiryNumber, packageNumber).last("LIMIT 1")));
    }

    private static PurchaseBidInquiryHeadDTO toDto(PurchaseEnquiryHead head) {
        // A missing head yields null instead of being handed to the copy.
        return head == null ? null : SysUtil.copyProperties(head, PurchaseBidInquiryHeadDTO.class);
    }
}
