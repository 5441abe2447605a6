/*
 * Holds one reimbursement record of a purchaser contract: this payment's amount and the running
 * total, OA and source numbers, status, stage, and an untyped extension object plus ten string
 * custom slots. Lombok generates getters, toString, and setters that return this for chaining,
 * while equals and hashCode ignore BaseDTO's fields.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 合同报销DTO
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaserContractReimburseDTO extends BaseDTO {

    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**合同编号*/
    private String contractNumber;
    /**累计报销金额*/
    private BigDecimal totalReimburseAmount;
    /**报销金额*/
    private BigDecimal reimburseAmount;
    /**报销时间*/
    private String reimburseTime;
    /**报销关联的OA单号*/
    private String oaNumber;
    /**源单编号*/
    private String sourceNumber;
    /**状态*/
    private String status;
    /**报销阶段*/
    private String reimburseStage;
    /**报销名称*/
    private String reimburseName;
    /**支付条件*/
    private String paymentCondition;
    /**自定义字段*/
    private Object extendfields;
    /**自定义字段*/
    private String fbk1;
    /**自定义字段*/
    private String fbk2;
    /**自定义字段*/
    private String fbk3;
    /**自定义字段*/
    private String fbk4;
    /**自定义字段*/
    private String fbk5;
    /**自定义字段*/
    private String fbk6;
    /**自定义字段*/
    private String fbk7;
    /**自定义字段*/
    private String fbk8;
    /**自定义字段*/
    private String fbk9;
    /**自定义字段*/
    private String fbk10;

}
