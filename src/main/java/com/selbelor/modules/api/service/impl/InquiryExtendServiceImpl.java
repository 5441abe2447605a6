/*
 * Reads enquiry and bidding head records by id through their own services and converts each one
 * into the matching extend DTO with SysUtil.copyProperties. Both entity kinds follow the same
 * pattern. A single-id lookup converts the one record it fetches. A list lookup fetches all
 * matching records in one call and then converts them one at a time into a new list, so the result
 * order follows the order the service returns.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseBiddingHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseEnquiryHeadExtendDTO;
import com.selbelor.modules.extend.api.service.enquiry.InquiryHeadExtendService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InquiryExtendServiceImpl implements InquiryHeadExtendService {

    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;

    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;


    @Override
    public PurchaseEnquiryHeadExtendDTO getEnquiryHeadById(String id) {
        return SysUtil.copyProperties(purchaseEnquiryHeadService.getById(id), PurchaseEnquiryHeadExtendDTO.class);
    }

    @Override
    public List<PurchaseEnquiryHeadExtendDTO> getEnquiryHeadByIds(List<String> ids) {
        // The result holds one DTO for each record returned here, in the same order, whatever the
        // length of ids.
        List<PurchaseEnquiryHead> headList = purchaseEnquiryHeadService.listByIds(ids);
        List<PurchaseEnquiryHeadExtendDTO> extendList = new ArrayList<>();
        headList.forEach(head -> {
            PurchaseEnquiryHeadExtendDTO extendDTO = SysUtil.copyProperties(head, PurchaseEnquiryHeadExtendDTO.class);
            extendList.add(extendDTO);
        });
        return extendList;
    }

    @Override
    public PurchaseBiddingHeadExtendDTO getBiddingHeadById(String id) {
        return SysUtil.copyProperties(purchaseBiddingHeadService.getById(id), PurchaseBiddingHeadExtendDTO.class);
    }

    @Override
    public List<PurchaseBiddingHeadExtendDTO> getBiddingHeadByIds(List<String> ids) {
        // The conversion matches the enquiry case: one DTO for each bidding head returned, kept in
        // the order returned.
        List<PurchaseBiddingHead> headList = purchaseBiddingHeadService.listByIds(ids);
        List<PurchaseBiddingHeadExtendDTO> extendList = new ArrayList<>();
        headList.forEach(head -> {
            PurchaseBiddingHeadExtendDTO extendDTO = SysUtil.copyProperties(head, PurchaseBiddingHeadExtendDTO.class);
            extendList.add(extendDTO);
        });
        return extendList;
    }
}
