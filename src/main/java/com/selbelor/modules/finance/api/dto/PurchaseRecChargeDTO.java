/*
 * Carries one purchase deduction charge record as plain data. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for the fields, and @Accessors(chain = true) makes each
 * setter return this so that calls can be chained.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购扣费接受服务
 */
@Data
@Accessors(chain = true)
public class PurchaseRecChargeDTO extends BaseDTO {
	
	private static final long serialVersionUID = 1L;

    private String templateNumber;
    
    private String templateName;

    private Integer templateVersion;

    /**
     * Lombok keeps the underscore in the accessor names, giving getTemplate_account and
     * setTemplate_account; supplier_name works the same way.
     */
    private String template_account;

    private String relationId;

    private String busAccount;

    private String deductNumber;

    private String purchaseOrg;

    private String company;

    private String toElsAccount;

    private String supplier_name;

    private Date deductTime;

    private String deductType;

    private String taxCode;

    private Integer taxRate;

    private BigDecimal taxAmount;

    /**
     * Held as a String, while taxAmount is a BigDecimal, so any arithmetic on the net amount must
     * parse it first.
     */
    private String netAmount;

    private String currency;

    private String localCurrency;

    /**
     * Also text rather than a number, so callers convert it before use.
     */
    private String exchangeRate;

    private String deductReason;

    private String deductInstruction;

    private String sourceType;

    private String relationType;

    private String relationNumber;

    private String relationItemNumber;

    private String requiredConfirmation;

    private String confirmStatus;

    private String extendFields;

    /**扩展字段*/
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
     * Quantity is stored as text, not as a numeric type.
     */
    private String participateQuantity;
}
