/*
 * Carries one attachment of a deduction audit request, a name and a location. fastjson serializes
 * it under the keys fjName and fjUrl, and it sits nested in PurchaseDeductCostAuditVO's attachment
 * list.
 */
package com.selbelor.modules.finance.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

public class PurchaseDeductCostAuditFileVO  {

	private static final long serialVersionUID = 1L;
	/**附件名*/
    @ApiModelProperty(value = "附件名")
	@JSONField(name = "fjName")
	private String fjName;
	/**附件地址*/
    @ApiModelProperty(value = "附件地址")
	@JSONField(name = "fjUrl")
	private String fjUrl;

	public void setFjName(final String fjName) {
		this.fjName = fjName;
	}

	public void setFjUrl(final String fjUrl) {
		this.fjUrl = fjUrl;
	}

	public String getFjName() {
		return fjName;
	}

	public String getFjUrl() {
		return fjUrl;
	}

	public PurchaseDeductCostAuditFileVO() {
	}

	/**
	 * Fills both attachment fields in one step, name first and then location.
	 */
	public PurchaseDeductCostAuditFileVO(final String fjName, final String fjUrl) {
		this.fjName = fjName;
		this.fjUrl = fjUrl;
	}

	@Override
	public String toString() {
		// super.toString() is Object's, so the text begins with the class name and identity hash.
		return "PurchaseDeductCostAuditFileVO(super=" + super.toString() + ", fjName=" + this.getFjName() + ", fjUrl=" + this.getFjUrl() + ")";
	}
}
