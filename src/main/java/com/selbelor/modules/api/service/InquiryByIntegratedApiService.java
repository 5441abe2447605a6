package com.selbelor.modules.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseRequestHeadDTO;
import com.selbelor.modules.ebidding.api.dto.PurchaseEbiddingHeadDTO;
import com.selbelor.modules.enquiry.api.dto.PurchaseEnquiryItemDTO;
import com.selbelor.modules.inquiry.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.List;

/**
 * The documents of the sourcing modules (purchase requests, enquiries, e-biddings, biddings) that
 * other modules read and write through the integrated document API (implemented by the enquiry
 * module).
 */
public interface InquiryByIntegratedApiService {

    PurchaseRequestHeadDTO getRequestHeadById(String requestId);

    /**
     * One id gives one JSON object. The list overload below gives an array for many ids.
     */
    JSONObject getRequestDataById(String requestId);

    JSONArray getRequestDataById(List<String> requestIdList);

    PurchaseBiddingHeadDTO getBiddingHeadById(String biddingId);

    JSONObject getBiddingDataById(String biddingId);

    JSONArray getBiddingDataById(List<String> biddingIdList);

    PurchaseEnquiryHeadDTO getEnquiryHeadById(String enquiryId);

    JSONObject getEnquiryDataById(String enquiryId);

    JSONArray getEnquiryDataById(List<String> enquiryIdList);

    /**
     * "Ebindding" is the name as it stands. Callers must use it exactly.
     */
    PurchaseEbiddingHeadDTO getEbinddingHeadById(String ebiddingId);

    JSONObject getEbinddingDataById(String ebiddingId);

    JSONArray getEbinddingDataById(List<String> ebiddingIds);

    void updateBiddingHeadById(PurchaseBiddingHeadDTO purchaseBiddingHeadDto);

    /**
     * Unlike the bidding and e-bidding updates, this one reports a result.
     */
    boolean updateEnquiryHeadById(PurchaseEnquiryHeadDTO enquiryHead);

    void updateEbinddingHeadById(PurchaseEbiddingHeadDTO purchaseEbiddingHeadDTO);

    JSONArray getInquiryDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition);

    /**
     * Looks up by document number, not by id.
     */
    PurchaseEnquiryHeadDTO getEnquiryHeadByEnquiryNumber(String enquiryNumber);

    void generatePriceRecordOA(PurchaseEnquiryHeadDTO enquiryHead, List<PurchaseEnquiryItemDTO> itemList);
}
