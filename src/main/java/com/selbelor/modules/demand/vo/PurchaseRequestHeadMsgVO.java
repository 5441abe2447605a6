/*
 * A purchase request head extended with its enquiry item list, with toString including the head's
 * fields.
 */
package com.selbelor.modules.demand.vo;

import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 询价报价申请单主表
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseRequestHeadMsgVO extends PurchaseRequestHead {

	private static final long serialVersionUID = 1L;

	/**询价报价申请单行信息*/
	private List<PurchaseRequestEnquiryItem> itemList;

	/**
	 * itemList stays null.
	 */
	public PurchaseRequestHeadMsgVO() {
	}

	/**
	 * Stores the passed list itself, null included.
	 */
	public PurchaseRequestHeadMsgVO(List<PurchaseRequestEnquiryItem> itemList) {
		this.itemList = itemList;
	}
}
