/*
 * Declares three lookups that each return one source line, found by document number and line
 * number: one for bidding lines, one for e-bidding lines and one for enquiry lines, each as its
 * own extend DTO.
 */
package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.extend.api.dto.PurchaseBiddingItemExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseEbiddingItemExtendDTO;
import com.selbelor.modules.extend.api.dto.PurchaseEnquiryItemExtendDTO;

/**
 * @description 合同订单调用招标、竞价和询价单行服务接口
 *
 */
public interface ContractInvokeInquiryRpcExtendService {

    PurchaseBiddingItemExtendDTO getBiddingItemByNumberAndItemNumber(String number, String purchaseSourceItemNumber);

    PurchaseEbiddingItemExtendDTO getEbiddingItemByNumberAndItemNumber(String number, String purchaseSourceItemNumber);

    PurchaseEnquiryItemExtendDTO getEnquiryItemByNumberAndItemNumber(String number, String purchaseSourceItemNumber);
}
