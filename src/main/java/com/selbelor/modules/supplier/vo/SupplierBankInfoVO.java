/*
 * Extends the supplier bank entity with a payment condition code and a payment method, each tagged
 * with a @Dict key, and exposes both through plain getters and setters.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;

import io.swagger.v3.oas.annotations.media.Schema;

public class SupplierBankInfoVO extends SupplierBankInfo {

	private static final long serialVersionUID = 1L;


	// 付款条件代码
	@Dict("paymentTerm")
	private String payConditionCode;

	// 付款方式
	@Schema(description = "付款方式 ")
	@Dict("paymentMethod")
	private String paymentMethod;

	/**
	 * Static accessor that only returns the serialization version constant and touches no instance
	 * state.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getPayConditionCode() {
		return payConditionCode;
	}

	public void setPayConditionCode(String payConditionCode) {
		this.payConditionCode = payConditionCode;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

}
