/*
 * Declares a lookup contract in which callers pass a list of maps, each carrying a serial number
 * and a line number, and get back the matching enquiry records or the matching bidding records.
 */
package com.selbelor.modules.extend.api.inquiry.service;

import com.selbelor.modules.extend.api.inquiry.dto.PurchaseBiddingDTO;
import com.selbelor.modules.extend.api.inquiry.dto.PurchaseEnquiryDTO;

import java.util.List;
import java.util.Map;

public interface EnquiryApiRpcService {
    
    /**
     * 根据流水单号和行号获取询价单list
     */
    List<PurchaseEnquiryDTO> findEnquiryListByNumberAndItemNumber(List<Map<String,String>> numberAndItemNumberList );

    /**
     * 根据流水单号和行号获取竞价单list
     */
    List<PurchaseBiddingDTO> findBiddingListByNumberAndItemNumber(List<Map<String,String>> numberAndItemNumberList );
}
