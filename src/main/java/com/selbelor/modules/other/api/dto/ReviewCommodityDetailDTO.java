/*
 * Carries one commodity line of a review from callers into the module, tied to its parent review
 * record by headId. Quantity, unit prices and budget or quote totals are BigDecimal, while
 * productDescription and remarks are typed Object, so any value type passes through unchecked.
 * Lombok supplies accessors, both constructors, and a toString that includes BaseDTO's fields.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
* @Description: 评审商品明细-传入DTO对象模型
*/
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewCommodityDetailDTO extends BaseDTO {
	/**
	 * Fixed version id used by Java serialization, which applies only if the BaseDTO parent makes
	 * this class serializable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	* 评审管理主表id
	*/
	private String headId;
	/**
	* 产品描述
	*/
	private Object productDescription;
	/**
	* 数量
	*/
	private BigDecimal number;
	/**
	* 备注
	*/
	private Object remarks;
	/**
	* 需求方预算单价
	*/
	private BigDecimal demanderBudgetPrice;
	/**
	* 需求方预算
	*/
	private BigDecimal demanderBudget;
	/**
	* 内部预算单价
	*/
	private BigDecimal innerBudgetPrice;
	/**
	* 内部预算
	*/
	private BigDecimal innerBudget;
	/**
	* 报价单价
	*/
	private BigDecimal quotedUnitPrice;
	/**
	* 报价金额
	*/
	private BigDecimal quotedAmount;
	/**
	* 预算类别
	*/
	private String budgetSort;
	/**
	* 项目编号
	*/
	private String projectNumber;
	/**
	* 项目名称
	*/
	private String projectName;
	/**
	* 评审商品明细id
	*/
	private String reviewCommodityDetailId;

}
