/*
 * Holds one purchase-order payment plan row as a plain data object, with no logic of its own.
 * Lombok generates its accessors, and the twenty fbk setters are written by hand as overrides of
 * the supertype's setters. Because they return this class, every setter call can be chained
 * without losing the subclass type.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok's equals and hashCode here compare only the fields declared in this class, since
 * callSuper is left at its default; the chain option makes generated setters return this object
 * instead of void.
 */
@Data
@Accessors(chain = true)
public class PurchaseOrderPaymentProgressMiddleDTO extends BaseDTO {
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商账户
     */
    private String toElsAccount;

    /**
     * 付款计划头id
     */
    private String headId;

    /**
     * 对账单号
     */
    private String reconciliationNumber;

    /**
     * 采购订单号+采购订单行号
     */
    private String itemNumber;

    /**
     * 付款类型
     */
    @Dict(dicCode = "paymentType")
    private String paymentType;

    /**
     * 合同付款条件
     */
    private String contractPaymentCondition;

    /**
     * 计划付款比例
     */
    private BigDecimal planPaymentRatio;

    /**
     * 计划付款金额
     */
    private BigDecimal planPaymentAmount;

    /**
     * 累计发票金额
     */
    private BigDecimal invoicedAmount;

    /**
     * 累计已付款金额
     */
    private BigDecimal paidAmount;

    /**
     * 要求到票称重
     */
    @Dict(dicCode = "yn")
    private Integer control;

    /**
     * Twenty free string fields with no fixed meaning in this class; Lombok generates only their
     * getters, because a hand-written setter already exists for each one.
     */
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

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;

    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 是否单独维护
     */
    private String isInput;

    /**
     * 旧的计划付款
     */
    private BigDecimal oldPlanPaymentAmount;

    /**
     * 是否修改计划付款
     */
    private String isModify;

    /**
     * 调整金额
     */
    private BigDecimal temporaryAmount;

    /**
     * Narrowing the return type keeps chains typed as this class, so
     * dto.setFbk1("a").setHeadId("h") compiles even though setHeadId exists only here.
     */
    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * The last of the twenty overrides; an added fbk field needs an override of the same form to
     * keep chained calls returning this type.
     */
    @Override
    public PurchaseOrderPaymentProgressMiddleDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }
}
