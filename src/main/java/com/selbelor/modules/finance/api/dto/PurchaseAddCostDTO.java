/*
 * Carries one purchase cost record between layers as a plain bean with no logic of its own. Lombok
 * generates the getters, setters, toString, equals and hashCode at compile time. Amounts and rates
 * are stored exactly as set: nothing here derives taxAmount or netAmount from taxRate, and nothing
 * checks that they agree. exchangeRate is kept as a String rather than a number, so callers must
 * parse it before doing any arithmetic.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared in this class and
 * ignore everything inherited from BaseDTO. Two instances that differ only in BaseDTO values
 * therefore count as equal and collide in hash-based sets. chain = true makes every generated
 * setter return this, so calls can be strung together, as in new
 * PurchaseAddCostDTO().setCostNumber(n).setCurrency(c).
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class PurchaseAddCostDTO extends BaseDTO {

    /**
     * If instances are serialized through BaseDTO, this fixed value lets data written before a
     * field was added still be read. Fields missing from the older data come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**主键ID*/
    private java.lang.String documentId;
    /**条目ID*/
    private java.lang.String documenItemtId;
    /**父ID*/
    private java.lang.String documentParentId;
    /**模板编码*/
    private java.lang.String templateNumber;
    /**模板名称*/
    private java.lang.String templateName;
    /**模板版本*/
    private java.lang.Integer templateVersion;
    /**模板负责人*/
    private java.lang.String templateAccount;
    /**关联单据id*/
    private java.lang.String relationId;
    /**申请人*/
    private java.lang.String busAccount;
    /**费用单号*/
    private java.lang.String costNumber;
    /**费用状态*/
    private java.lang.String costStatus;
    /**采购组织*/
    private java.lang.String purchaseOrg;
    /**公司*/
    private java.lang.String company;
    /**供应商账号*/
    private java.lang.String toElsAccount;
    /**供应商名称*/
    private java.lang.String supplierName;
    /**发生时间*/
    private java.util.Date costTime;
    /**费用类型*/
    private java.lang.String costType;
    /**TAX_CODE*/
    private java.lang.String taxCode;
    /**税率*/
    private java.math.BigDecimal taxRate;
    /**税额*/
    private java.math.BigDecimal taxAmount;
    /**净金额*/
    private java.math.BigDecimal netAmount;
    /**币种*/
    private java.lang.String currency;
    /**本地币种*/
    private java.lang.String localCurrency;
    /**汇率*/
    private java.lang.String exchangeRate;
    /**费用原因*/
    private java.lang.String costReason;
    /**费用说明*/
    private java.lang.String costInstruction;
    /**对账要求*/
    private java.lang.String requiredBill;
    /**来源类型*/
    private java.lang.String sourceType;
    /**关联类型*/
    private java.lang.String relationType;
    /**关联单据号*/
    private java.lang.String relationNumber;
    /**关联子项编号*/
    private java.lang.String relationItemNumber;
    /**确认状态*/
    private java.lang.String confirmStatus;
    /**参与次数*/
    private java.lang.Integer participateQuantity;
    /**对账单号*/
    private java.lang.String reconciliationNumber;
    /**扩展字段*/
    private java.lang.String extendFields;
    /**单据头扩展字段1*/
    private java.lang.String fbk1;
    /**单据头扩展字段2*/
    private java.lang.String fbk2;
    /**单据头扩展字段3*/
    private java.lang.String fbk3;
    /**单据头扩展字段4*/
    private java.lang.String fbk4;
    /**单据头扩展字段5*/
    private java.lang.String fbk5;
    /**单据头扩展字段6*/
    private java.lang.String fbk6;
    /**单据头扩展字段7*/
    private java.lang.String fbk7;
    /**单据头扩展字段8*/
    private java.lang.String fbk8;
    /**单据头扩展字段9*/
    private java.lang.String fbk9;
    /**单据头扩展字段10*/
    private java.lang.String fbk10;
    /**单据头扩展字段11*/
    private java.lang.String fbk11;
    /**单据头扩展字段12*/
    private java.lang.String fbk12;
    /**单据头扩展字段13*/
    private java.lang.String fbk13;
    /**单据头扩展字段14*/
    private java.lang.String fbk14;
    /**单据头扩展字段15*/
    private java.lang.String fbk15;
    /**单据头扩展字段16*/
    private java.lang.String fbk16;
    /**单据头扩展字段17*/
    private java.lang.String fbk17;
    /**单据头扩展字段18*/
    private java.lang.String fbk18;
    /**单据头扩展字段19*/
    private java.lang.String fbk19;
    /**单据头扩展字段20*/
    private java.lang.String fbk20;
}
