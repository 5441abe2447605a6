/*
 * Carries one contract payment record, with amounts, stage, condition, a free-form extension
 * object and ten spare text slots. Lombok generates the accessors, and its setters return this so
 * calls can be chained.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok does not generate a setter that is already written by hand, so the explicit fbk setters
 * below are kept; each other setter it generates returns this.
 */
@Data
@Accessors(chain = true)
public class PurchaserContractPaymentDTO  extends BaseDTO {

	private static final long serialVersionUID = 1L;

	private String contractNumber;
	private BigDecimal totalPaymentAmount;
	private BigDecimal paymentAmount;
	/**
	 * Stored as plain text, so no date format is checked here.
	 */
	private String paymentTime;
	private String oaNumber;
	private String status;
	private String paymentStage;
	private String paymentName;
	private String paymentCondition;
	/**
	 * Typed as Object, so any value can be stored here without type checking.
	 */
	private Object extendfields;
	private String sourceNumber;
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;

	/**
	 * Overrides the BaseDTO setter and narrows its return type to this class, so a chain started
	 * on this DTO keeps its type through fbk calls; fbk2 to fbk10 follow the same pattern.
	 */
	@Override
	public PurchaserContractPaymentDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaserContractPaymentDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
}
