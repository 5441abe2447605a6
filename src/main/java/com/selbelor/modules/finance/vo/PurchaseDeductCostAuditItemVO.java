/*
 * Holds one detail line of a deduction audit request: responsible supplier code and name, material
 * name and code, and total deduction amount. Each field is renamed for JSON by its JSONField
 * annotation, so the Java names differ from the keys that reach the receiver.
 */
package com.selbelor.modules.finance.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

public class PurchaseDeductCostAuditItemVO  {

	private static final long serialVersionUID = 1L;
	/**责任供应商编码*/
    @ApiModelProperty(value = "责任供应商编码")
	@JSONField(name = "zrgysbm")
	private String fbk6;
	/**责任供应商名称*/
    @ApiModelProperty(value = "责任供应商名称")
	@JSONField(name = "zrgysmc")
	private String supplierName;
	/**物料名称*/
    @ApiModelProperty(value = "物料名称")
	@JSONField(name = "wlmc")
	private String fbk4;
	/**物料编码*/
    @ApiModelProperty(value = "物料编码")
	@JSONField(name = "wlbm")
	private String fbk3;
	/**扣款总金额*/
    @ApiModelProperty(value = "扣款总金额")
	@JSONField(name = "kkzje")
	private String taxAmount;

	public void setFbk6(final String fbk6) {
		this.fbk6 = fbk6;
	}

	public void setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
	}

	public void setFbk4(final String fbk4) {
		this.fbk4 = fbk4;
	}

	public void setFbk3(final String fbk3) {
		this.fbk3 = fbk3;
	}

	/**
	 * The amount is kept as text, so any number formatting must happen before it is set.
	 */
	public void setTaxAmount(final String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public PurchaseDeductCostAuditItemVO() {
	}

	/**
	 * Arguments follow field order: supplier code, supplier name, material name, material code,
	 * amount; fbk4 and fbk3 are both Strings, so the compiler will not catch them being swapped.
	 */
	public PurchaseDeductCostAuditItemVO(final String fbk6, final String supplierName, final String fbk4, final String fbk3, final String taxAmount) {
		this.fbk6 = fbk6;
		this.supplierName = supplierName;
		this.fbk4 = fbk4;
		this.fbk3 = fbk3;
		this.taxAmount = taxAmount;
	}

	@Override
	public String toString() {
		// The output uses Java field names, not the JSON keys, and starts with Object's
		// class-and-hash text.
		return "PurchaseDeductCostAuditItemVO(super=" + super.toString() + ", fbk6=" + this.getFbk6() + ", supplierName=" + this.getSupplierName() + ", fbk4=" + this.getFbk4() + ", fbk3=" + this.getFbk3()
				+ ", taxAmount=" + this.getTaxAmount() + ")";
	}
}
