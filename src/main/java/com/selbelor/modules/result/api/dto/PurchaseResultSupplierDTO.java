/*
 * Carries one supplier row of a purchase result document: header key and numbers, supplier
 * identity, tax-inclusive amounts in original currency and RMB with currency and rate, and any
 * joint or parent supplier. Lombok supplies getters, equals, hashCode and toString, while the
 * hand-written setters each assign one field and return this for chaining.
 */
package com.selbelor.modules.result.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Equality and hash code cover only fields declared here, so rows differing only in BaseDTO fields
 * compare equal; Lombok skips generating the setters written out below.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseResultSupplierDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 单据头业务主键Id
     */
    private String headId;

    /**
     * 单据编号
     */
    private String resultNumber;

    /**
     * 单据行编号
     */
    private String itemNumber;


    /**
     * 成交状态
     */
    @Dict(dicCode = "purchaseResultSupplierStatus")
    private String itemStatus;

    /**
     * 供应商账号
     */
    private String toElsAccount;

    /**
     *供应商编号
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 原币金额（含税）
     */
    private BigDecimal originalAmount;

    /**
     * 人民币金额（含税）
     */
    private BigDecimal rmbAmount;
    /**币种*/
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**汇率*/
    private BigDecimal rate;

    private String contractInitiator;

    /**
     * 联合供应商编号
     */
    private String unite;

    /**
     * 联合供应商名称
     */
    private String uniteName;

    /**
     * 母供应商账号
     */
    private String mainElsAccount;

    /**
     * 母供应商编号
     */
    private String mainSupplierCode;


    /**
     * 母供应商名称
     */
    private String mainSupplierName;

    private Integer dataVersion;


    /**
     * Each setter stores its argument unchanged, with no null check or validation, and returns
     * this, so a row can be built as new PurchaseResultSupplierDTO().setHeadId(h).setItemNumber(n)
     * in any order.
     */
    public PurchaseResultSupplierDTO setHeadId(String headId){
        this.headId=headId;
        return this;
    }

    public PurchaseResultSupplierDTO setResultNumber(String resultNumber){
        this.resultNumber=resultNumber;
        return this;
    }

    public PurchaseResultSupplierDTO setItemNumber(String itemNumber){
        this.itemNumber=itemNumber;
        return this;
    }

    public PurchaseResultSupplierDTO setItemStatus(String itemStatus){
        this.itemStatus=itemStatus;
        return this;
    }

    public PurchaseResultSupplierDTO setToElsAccount(String toElsAccount){
        this.toElsAccount=toElsAccount;
        return this;
    }

    public PurchaseResultSupplierDTO setSupplierCode(String supplierCode){
        this.supplierCode=supplierCode;
        return this;
    }

    public PurchaseResultSupplierDTO setSupplierName(String supplierName){
        this.supplierName=supplierName;
        return this;
    }

    /**
     * Neither amount is derived from the other, so setting originalAmount and rate leaves
     * rmbAmount untouched; for 100 at rate 7 the caller sets rmbAmount to 700 separately.
     */
    public PurchaseResultSupplierDTO setOriginalAmount(BigDecimal originalAmount){
        this.originalAmount=originalAmount;
        return this;
    }

    public PurchaseResultSupplierDTO setRmbAmount(BigDecimal rmbAmount){
        this.rmbAmount=rmbAmount;
        return this;
    }

    public PurchaseResultSupplierDTO setCurrency(String currency){
        this.currency=currency;
        return this;
    }
    public PurchaseResultSupplierDTO setRate(BigDecimal rate){
        this.rate=rate;
        return this;
    }

    public PurchaseResultSupplierDTO setContractInitiator(String contractInitiator){
        this.contractInitiator=contractInitiator;
        return this;
    }

    /**
     * The joint supplier fields and the parent supplier fields are independent, so setting one
     * group neither fills nor clears the other.
     */
    public PurchaseResultSupplierDTO setUnite(String unite){
        this.unite=unite;
        return this;
    }

    public PurchaseResultSupplierDTO setUniteName(String uniteName){
        this.uniteName=uniteName;
        return this;
    }

    public PurchaseResultSupplierDTO setMainElsAccount(String mainElsAccount){
        this.mainElsAccount=mainElsAccount;
        return this;
    }

    public PurchaseResultSupplierDTO setMainSupplierCode(String mainSupplierCode){
        this.mainSupplierCode=mainSupplierCode;
        return this;
    }

    public PurchaseResultSupplierDTO setMainSupplierName(String mainSupplierName){
        this.mainSupplierName=mainSupplierName;
        return this;
    }

    /**
     * Any Integer, including null, is stored as given; nothing in this class increments or
     * compares it.
     */
    public PurchaseResultSupplierDTO setDataVersion(Integer dataVersion){
        this.dataVersion=dataVersion;
        return this;
    }

}
