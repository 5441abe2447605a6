/*
 * Carries a purchase enquiry line together with this submission's ladder data and cost data, each
 * held as a value map plus a list of column header maps. The extra data travels with the line so
 * both sets can be checked against it.
 */
package com.selbelor.modules.logisticspurchase.enquiry.vo;

import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;

import javax.validation.Valid;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Only accessors, constructors and toString are generated here, so equals and hashCode are
 * whatever the inherited class defines.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseEnquiryItemVO extends PurchaseEnquiryItemLp {

	/**
	 * The serial version is fixed, so serialized instances are matched by this value rather than
	 * one computed from the fields; change it only when the serialized form becomes incompatible.
	 */
	private static final long serialVersionUID = 1L;

	//=========================== [阶梯校验] start =================================	
	/**
	 * 本次阶梯信息
	 */
	@Valid
	private Map<String, String> ladderDataMap;
	/**
	 * 阶梯表头
	 */
	@Valid
	private List<Map<String, String>> ladderColumn;
	//=========================== [阶梯校验] end ===================================
	//=========================== [费用校验] start =================================	
	/**
	 * 本次费用信息集合
	 */
	@Valid
	private Map<String, String> costDataMap;
	/**
	 * 本次费用表头
	 */
	@Valid
	private List<Map<String, String>> costColumn;
	
	//=========================== [费用校验] end ===================================	

}
