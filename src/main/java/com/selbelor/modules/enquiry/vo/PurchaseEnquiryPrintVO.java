/*
 * Extends the purchase enquiry head view with the extra values a printed enquiry carries: pricing
 * and result notes, the person giving the opinion, a supplier count and bidding evaluation
 * results.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseEnquiryPrintVO extends PurchaseEnquiryHeadVO {

    private static final long serialVersionUID = 1L;
    /**
     * 价格说明
     */
    private String pricingInstructions;
    /**
     * 结果意见
     */
    private String resultOpinion;
    /**
     * 结果意见人员
     */
    private String resultOpinionPeople;
    /**
     * 供应商家数
     */
    private int supplierCounts;

    /**
     * Bidding evaluation results for the print; unlike the lists in the sale head view it has no
     * initializer, so it stays null until set.
     */
    private List<BiddingEvaResultVO> resultVOList;
}
