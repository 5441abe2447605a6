/*
 * Bundles an award opinion with the logistics enquiry items it covers, so both are bound,
 * validated and serialized as one object.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-args constructor takes only the item list declared here; passing null
 * overrides the empty-list default.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseAwardOpinionLpVO extends PurchaseAwardOpinionLp {

	private static final long serialVersionUID = 1L;

/**
 * Cascades bean validation into each enquiry item attached to the award opinion.
 */
@Valid
	private List<PurchaseEnquiryItemLp> purchaseEnquiryItemList = new ArrayList<>();
}
