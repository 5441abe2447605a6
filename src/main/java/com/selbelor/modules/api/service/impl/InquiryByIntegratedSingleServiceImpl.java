/*
 * Exposes four kinds of procurement document to other modules through
 * InquiryByIntegratedApiService: requests, biddings, enquiries and e-biddings. Each read goes to
 * the matching head service. By-id lookups return the entity copied into its DTO with
 * SysUtil.copyProperties. The data methods return whatever JSON the head service assembles: one
 * JSONObject for a single id, or a JSONArray for a list. Writes run the other way, copying the DTO
 * into an entity before updateById. The class holds no state beyond the injected services, so its
 * methods can be called in any order.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.InquiryByIntegratedApiService;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.integrate.service.IntegrateInvokeInquiryDataService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InquiryByIntegratedSingleServiceImpl implements InquiryByIntegratedApiService {

    @Resource
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Autowired
    private IntegrateInvokeInquiryDataService integrateInvokeInquiryDataService;

    /*********************需求计划*********************/
    @Override
    public PurchaseRequestHeadDTO getRequestHeadById(String requestId) {
        // getById looks the row up by primary key and hands the result straight to copyProperties,
        // so the DTO for an unknown id is whatever copyProperties makes of a missing entity.
        return SysUtil.copyProperties(purchaseRequestHeadService.getById(requestId),PurchaseRequestHeadDTO.class);
    }

    @Override
    public JSONObject getRequestDataById(String requestId) {
        JSONObject purchaseRequest = purchaseRequestHeadService.getRequestDataById(requestId);
        return purchaseRequest;
    }
    /**
     * The list overload passes the whole id list to the head service in one call and returns its
     * array as is; the single-id form above returns one object.
     */
    @Override
    public JSONArray getRequestDataById(List<String> requestIdList) {
        JSONArray jsonArray = purchaseRequestHeadService.getRequestDataById(requestIdList);
        return jsonArray;
    }

    /*********************招标采购*********************/

    @Override
    public PurchaseBiddingHeadDTO getBiddingHeadById(String biddingId) {
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadService.getById(biddingId);
        return SysUtil.copyProperties(purchaseBiddingHead,PurchaseBiddingHeadDTO.class);
    }

    @Override
    public JSONObject getBiddingDataById(String biddingId) {
        JSONObject jsonObject = purchaseBiddingHeadService.getBiddingDataById(biddingId);
        return jsonObject;
    }
    @Override
    public JSONArray getBiddingDataById(List<String> biddingIdList) {
        JSONArray jsonArray = purchaseBiddingHeadService.getBiddingDataById(biddingIdList);
        return jsonArray;
    }

    /*********************询价采购*********************/
    @Override
    public PurchaseEnquiryHeadDTO getEnquiryHeadById(String enquiryId) {
        PurchaseEnquiryHead purchaseEnquiryHead = purchaseEnquiryHeadService.getById(enquiryId);
        return SysUtil.copyProperties(purchaseEnquiryHead,PurchaseEnquiryHeadDTO.class);
    }

    @Override
    public JSONObject getEnquiryDataById(String enquiryId) {
        JSONObject jsonObject = purchaseEnquiryHeadService.getEnquiryDataById(enquiryId);
        return jsonObject;
    }
    @Override
    public JSONArray getEnquiryDataById(List<String> enquiryIdList) {
        JSONArray jsonArray = purchaseEnquiryHeadService.getEnquiryDataById(enquiryIdList);
        return jsonArray;
    }

    /*********************竞价*********************/
    @Override
    public PurchaseEbiddingHeadDTO getEbinddingHeadById(String ebiddingId) {
        PurchaseEbiddingHead purchaseEbiddingHead = purchaseEbiddingHeadService.getById(ebiddingId);
        return SysUtil.copyProperties(purchaseEbiddingHead,PurchaseEbiddingHeadDTO.class);
    }

    @Override
    public JSONObject getEbinddingDataById(String ebiddingId) {
        JSONObject jsonObject = purchaseEbiddingHeadService.getEbinddingDataById(ebiddingId);
        return jsonObject;
    }

    @Override
    public JSONArray getEbinddingDataById(List<String> ebiddingIds) {
        JSONArray jsonArray = purchaseEbiddingHeadService.getEbinddingDataById(ebiddingIds);
        return jsonArray;
    }
    @Override
    public void updateBiddingHeadById(PurchaseBiddingHeadDTO purchaseBiddingHeadDto) {
        // The DTO must carry the record's id, because updateById finds the row to change by the
        // copied entity's primary key.
        PurchaseBiddingHead purchaseBiddingHead = SysUtil.copyProperties(purchaseBiddingHeadDto, PurchaseBiddingHead.class);
        // The boolean from updateById is not passed back here, unlike updateEnquiryHeadById, which
        // returns it.
        purchaseBiddingHeadService.updateById(purchaseBiddingHead);
    }
    @Override
    public boolean updateEnquiryHeadById(PurchaseEnquiryHeadDTO purchaseEnquiryHeadDTO) {
        PurchaseEnquiryHead enquiryHead = SysUtil.copyProperties(purchaseEnquiryHeadDTO, PurchaseEnquiryHead.class);
        // MyBatis-Plus reports true when the update touched at least one row.
        return purchaseEnquiryHeadService.updateById(enquiryHead);
    }

    /**
     * The wrapper matches the enquiry_number column and appends "limit 1" as raw SQL. getOne
     * therefore sees at most one row, even when several enquiries share the number, instead of
     * failing on more than one match. No ordering is set, so which row comes back is up to the
     * database.
     */
    @Override
    public PurchaseEnquiryHeadDTO getEnquiryHeadByEnquiryNumber(String enquiryNumber) {
        // The enquiry of the tenant with this number; null when there is none.
        PurchaseEnquiryHead enquiryHead = purchaseEnquiryHeadService.getOne(new QueryWrapper<PurchaseEnquiryHead>()
                .eq("enquiry_number", enquiryNumber).last("limit 1"));
        return SysUtil.copyProperties(enquiryHead, PurchaseEnquiryHeadDTO.class);
    }

    /**
     * The header and the whole item list are both copied into entities first, so the enquiry
     * service receives its own entity types rather than the DTOs.
     */
    @Override
    public void generatePriceRecordOA(PurchaseEnquiryHeadDTO enquiryHead, List<PurchaseEnquiryItemDTO> itemList) {
        // The price records of the accepted lines, as the enquiry makes them once its price
        // approval is through.
        purchaseEnquiryHeadService.generatePriceRecord(SysUtil.copyProperties(enquiryHead, PurchaseEnquiryHead.class),
                SysUtil.copyProperties(itemList, PurchaseEnquiryItem.class));
    }
    @Override
    public void updateEbinddingHeadById(PurchaseEbiddingHeadDTO purchaseEbiddingHeadDTO) {
        // Same conversion as the bidding update: the DTO is copied into an entity whose id picks
        // the row, and the update result is not returned.
        PurchaseEbiddingHead purchaseEbiddingHead = SysUtil.copyProperties(purchaseEbiddingHeadDTO, PurchaseEbiddingHead.class);
        purchaseEbiddingHeadService.updateById(purchaseEbiddingHead);
    }

    /*********************智能问数*********************/
    @Override
    public JSONArray getInquiryDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition) {
        // The search conditions pass through unchanged, and the matching rows come back as the
        // array the integration service builds.
        return integrateInvokeInquiryDataService.listInquiryData(integratedSerachCondition);
    }
}
