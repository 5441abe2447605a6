/*
 * Holds a project's header as plain fields covering template, demander, sales contact, budgets,
 * status, review and alteration. Planned, actual and warning times are strings, while
 * alterationTime is a Date. Lombok generates accessors, an empty and an all-fields constructor,
 * and a toString that includes the BaseDTO part.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-fields constructor follows declaration order, so reordering fields silently swaps
 * same-typed String arguments at existing call sites.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ProjectManagementHeadDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String templateNumber;

	private String templateName;

	private String templateVersion;

	private String templateAccount;

	private String busAccount;

	private String projectNumber;

	private String projectName;

	private String stage;

	private String importance;

	private String planStartTime;

	private String planEndTime;

	private String warningDate;

	private String actualStartTime;

	private String actualEndTime;

	private String projectLeader;

	private String formNumber;

	private String demander;

	private String demanderDept;

	private String demanderCompany;

	private String salePerson;

	private String salePersonPhone;

	private String salePersonDept;

	private java.math.BigDecimal demanderBudget;

	private java.math.BigDecimal innerBudget;

	private String projectStatus;

	private String reviewStatus;

	private String needReview;

	private String reviewNumber;

	private String alteration;

	/**
	 * This is a boxed Integer, so an unset count is null rather than zero and must be checked
	 * before arithmetic.
	 */
	private Integer alterationCount;

	private String alterationNumber;

	private java.util.Date alterationTime;

	private String remark;

	private String projectId;

}
