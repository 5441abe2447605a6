/*
 * Summary of one report record; Lombok generates accessors, equals, hashCode, toString and
 * chainable setters that return this.
 */
package com.selbelor.modules.extend.api.dto.eightreport;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @desc  8D报告简单对象
 */
@Data
@Accessors(chain=true)
public class EightReportSimpleExtDTO {

	private static final long serialVersionUID = 1L;

	private String id;

	private String toElsAccount;

	private String questionInitiatedFrom;

	private String eightDisciplinesStatus;

	private String lotNumber;

	private String fbk9;

	private Date questionIssueDate;

	/**
	 * Equality compares this BigDecimal with its scale, so scores of 90.0 and 90.00 make two
	 * otherwise equal objects unequal.
	 */
	private BigDecimal actualScore;
	
}
