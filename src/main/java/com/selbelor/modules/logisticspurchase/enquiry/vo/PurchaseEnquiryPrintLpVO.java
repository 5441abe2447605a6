/*
 * Extends the purchase enquiry head view with what a printed enquiry needs: pricing notes, the
 * conclusion and who gave it, the supplier count, and each participating supplier's bid and
 * scoring result.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.modules.bidding.vo.BiddingEvaResultVO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * supplierCounts is a primitive int, so it reads 0 rather than null when never set.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryPrintLpVO extends PurchaseEnquiryHeadLpVO {

	/** 版本号 */
	private static final long serialVersionUID = 1L;

	/**
	 * 报价说明（备注）
	 */
	private String pricingInstructions;

	/**
	 * 询价结论
	 */
	private String resultOpinion;

	/**
	 * 询价结论的用户名称
	 */
	private String resultOpinionPeople;

	/**
	 * 供应商家数
	 */
	private int supplierCounts;

	/**
	 * 参与询价供应商信息报价和评分详情
	 */
	private List<BiddingEvaResultVO> resultVOList;
}
