/*
 * Holds one commodity line of a project as plain data, with quantity, prices and budgets kept as
 * BigDecimal. Lombok generates accessors, an empty and an all-fields constructor, and a toString
 * that includes the BaseDTO part.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-fields constructor takes arguments in declaration order, so moving or adding a field
 * changes its parameter list.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ProjectCommodityDetailDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String headId;

	private String productDescription;

	private java.math.BigDecimal number;

	private String remarks;

	private java.math.BigDecimal demanderBudgetPrice;

	private java.math.BigDecimal demanderBudget;

	private java.math.BigDecimal innerBudgetPrice;

	private java.math.BigDecimal innerBudget;

	private java.math.BigDecimal quotedUnitPrice;

	private java.math.BigDecimal quotedAmount;

	private String budgetSort;

	private String projectNumber;

	private String projectName;

}
