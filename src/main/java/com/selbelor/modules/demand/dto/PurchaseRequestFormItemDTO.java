/*
 * Holds one line of a purchase request form: a material description and quantity with budgeted and
 * priced unit prices and totals, passed alongside a header object; Lombok generates accessors and
 * a toString that includes the BaseDTO fields.
 */
package com.selbelor.modules.demand.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 请购单&采购单价格维护页面
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseRequestFormItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**物料描述*/
    private String productDesc;
    /**需求数量*/
    private BigDecimal quantity;
    /**问题反馈*/
    private String remark;
    /**预算单价*/
    private BigDecimal budgetPrice;
    /**预算合计*/
    private BigDecimal budgetAmount;
    /**核价单价*/
    private BigDecimal quatoPrice;
    /**核价合计*/
    private BigDecimal quatoAmount;


	/**
	 * Leaves every field null until the setters fill it.
	 */
	public PurchaseRequestFormItemDTO() {
	}

	/**
	 * The totals are stored as given and are not derived from quantity and unit price, so the
	 * caller keeps them consistent, e.g. quantity 3 at budgetPrice 10 with budgetAmount 30.
	 */
	public PurchaseRequestFormItemDTO(String productDesc, BigDecimal quantity, String remark, BigDecimal budgetPrice, BigDecimal budgetAmount, BigDecimal quatoPrice, BigDecimal quatoAmount) {
		this.productDesc = productDesc;
		this.quantity = quantity;
		this.remark = remark;
		this.budgetPrice = budgetPrice;
		this.budgetAmount = budgetAmount;
		this.quatoPrice = quatoPrice;
		this.quatoAmount = quatoAmount;
	}
}
