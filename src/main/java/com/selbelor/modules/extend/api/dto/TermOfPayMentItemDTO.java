/*
 * Carries one payment-term item as plain fields, and only Lombok-generated getters, setters,
 * toString, equals and hashCode act on them.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class TermOfPayMentItemDTO extends BaseDTO {
	private static final long serialVersionUID = 1L;
	
	private String headId;
	private String prepaid;
	/**
	 * Generated equals uses BigDecimal.equals, which counts scale, so amounts of 1.0 and 1.00 make
	 * two items unequal.
	 */
	private BigDecimal amount;
	private BigDecimal rate;
	private String dueCalMethodId;
	private String dueCalMethodDesc;
	private String thisMonthend;
	private String odMonth;
	private String odDay;
	private String monthend;
	private String odFixedDayOne;
	private String odFixedDayTwo;
	private String odFixedDayThree;
	private String odFixedDayMathWay;
	private String odDayToEndMonth;
	private String odFixedDayOneBeg;
	private String odFixedDayOneEnd;
	private String odFixedDayTwoBeg;
	private String odFixedDayTwoEnd;
	private String odFixedDayThreeBeg;
	private String odFixedDayThreeEnd;
	private String odFixedDayFour;
	private String odFixedDayFourBeg;
	private String odFixedDayFourEnd;
	private String nextperiod1;
	private String nextperiod2;
	private String nextperiod3;
	private String nextperiod4;
	/**
	 * Typed Object, so any value fits, and equality then relies on that value's own equals.
	 */
	private Object documentId;
	private Object documentParentId;
	private String busAccount;
	private String relationId;
	private String toElsAccount;
	private String supplierCode;
	private String auditStatus;
	private String company;
	private String companyName;
	private String purchaseOrg;
	private String purchaseOrgName;
	private String purchaseGroup;
	private String purchaseGroupName;
	private String createById;
	private String updateById;
	private String audit;
	private String sourceType;
	private String extendField;
	/**
	 * A boxed Integer, so it stays null until set.
	 */
	private Integer dataVersion;
	private String sourceId;
	private String sourceItemId;
	private String sourceSystem;
}
