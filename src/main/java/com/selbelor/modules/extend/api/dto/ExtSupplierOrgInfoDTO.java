/*
 * Adds extra business-partner organization attributes on top of what SupplierOrgInfoDTO already
 * holds, and has no logic of its own. Lombok generates the getters, setters, toString, equals and
 * hashCode. The Swagger annotations only shape the generated API documentation, where each field's
 * position orders it among the documented properties. Callers fill it through setters and read it
 * back through getters, and nothing here checks values or needs calls in any order.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equality and hash codes include the inherited fields, so two instances
 * that match only on the fields declared here are still unequal when their parent fields differ.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExtSupplierOrgInfoDTO extends SupplierOrgInfoDTO{

    /**
     * Positions from 58 upward place these fields after any property with a lower position in the
     * documentation order.
     */
    @ApiModelProperty(value = "往来单位性质",position = 58)
    private String businessNature;

    @ApiModelProperty(value = "往来单位助记码",position = 59)
    private String shorthandCode;

    @ApiModelProperty(value = "往来单位类型",position = 60)
    private String businessType;

    @ApiModelProperty(value = "经营方式/机构等级",position = 61)
    private String operationType;

    @ApiModelProperty(value = "销售样单",position = 62)
    private String saleSampleOrderStatus;

    @ApiModelProperty(value = "付款帐期",position = 63)
    private String paymentPeriod;

    /**
     * Yes/no style controls like this one are Strings rather than booleans, so the accepted values
     * are settled by the code that reads them, not by this type.
     */
    @ApiModelProperty(value = "是否控制委托范围",position = 65)
    private String controlDelegationScope;

    @ApiModelProperty(value = "是否控制GMP",position = 66)
    private String controlGmp;

    @ApiModelProperty(value = "是否控制合同",position = 67)
    private String controlContract;

    @ApiModelProperty(value = "是否控制经营范围",position = 68)
    private String controlOperateScope;

    @ApiModelProperty(value = "药品档案编号",position = 69)
    private String drugDossierNumber;

    @ApiModelProperty(value = "非药品档案编号",position = 70)
    private String nonDrugDossierNumber;

    /**
     * Unlike the Date fields further down, this date is kept as a String, so its format is not
     * constrained by this type.
     */
    @ApiModelProperty(value = "档案号生成日期",position = 71)
    private String dossierTime;

    @ApiModelProperty(value = "纳税类型",position = 72)
    private String taxType;

    @ApiModelProperty(value = "我方采购员",position = 73)
    private String purchasePerson;

    @ApiModelProperty(value = "销售政策",position = 74)
    private String salePolicy;

    @ApiModelProperty(value = "外部标识",position = 75)
    private String externalNo;

    /**
     * Credit limits and receivable periods are Strings as well, so a caller doing arithmetic must
     * parse them first, and parsing fails on non-numeric text.
     */
    @ApiModelProperty(value = "资信额度",position = 76)
    private String creditLimit;

    @ApiModelProperty(value = "应收账期",position = 77)
    private String paymentDays;

    @ApiModelProperty(value = "临时资信额度",position = 78)
    private String temporaryCreditLimit;

    @ApiModelProperty(value = "临时应收账期",position = 79)
    private String temporaryPaymentDays;

    /**
     * The temporary credit window is two independent Dates; nothing here requires both to be set
     * or the begin date to come before the end date.
     */
    @ApiModelProperty(value = "临时资信开始日期",position = 80)
    private Date temporaryBeginTime;

    @ApiModelProperty(value = "临时资信结束日期",position = 81)
    private Date temporaryEndTime;

    @ApiModelProperty(value = "信用等级",position = 82)
    private String creditLevel;

    @ApiModelProperty(value = "首次业务时间",position = 83)
    private Date firstBusinessTime;

    @ApiModelProperty(value = "末次业务时间",position = 84)
    private Date lastBusinessTime;

    @ApiModelProperty(value = "不良记录",position = 85)
    private String badRecords;

    @ApiModelProperty(value = "发票返点",position = 86)
    private String invoiceRebate;

    @ApiModelProperty(value = "返点比率2",position = 87)
    private String rebateRatio;

    @ApiModelProperty(value = "覆盖区域",position = 88)
    private String coverage;

    @ApiModelProperty(value = "单位监管码",position = 89)
    private String supervisionCode;

    @ApiModelProperty(value = "订单有效天数",position = 90)
    private String orderValidityDays;

    @ApiModelProperty(value = "应收应付类型",position = 91)
    private String paymentType;

    @ApiModelProperty(value = "临时授权日期",position = 92)
    private Date temporaryAuthorizationDate;

    @ApiModelProperty(value = "可混批",position = 93)
    private String mixableBatch;

    @ApiModelProperty(value = "可老批",position = 94)
    private String oldBatch;

    @ApiModelProperty(value = "按批号开票",position = 95)
    private String invoiceByBatch;

    @ApiModelProperty(value = "是否控制信用",position = 97)
    private String controlCredit;

    @ApiModelProperty(value = "两票制供应商类型",position = 98)
    private String twoTicketSupplierType;

    @ApiModelProperty(value = "两票制客户类型",position = 99)
    private String twoTicketSystemCustomerType;

    @ApiModelProperty(value = "是否进货审批",position = 100)
    private String purchaseApproval;

    @ApiModelProperty(value = "执照年审",position = 101)
    private String annualLicenseReview;

    /**
     * Integer wrappers are used rather than int, so an unset value stays null instead of
     * defaulting to 0, and unboxing that null throws a NullPointerException.
     */
    @ApiModelProperty(value = "协议在途天数",position = 102)
    private Integer agreementTransitDays;

    @ApiModelProperty(value = "协议在途天数违约金",position = 103)
    private Integer agreementPenalty;

    @ApiModelProperty(value = "月底近效期退货",position = 104)
    private String jxThFlag;

    @ApiModelProperty(value = "月底退货近效期天数",position = 105)
    private Integer jxTh;

    @ApiModelProperty(value = "月底退货最低期天数",position = 106)
    private Integer jxThless;

    @ApiModelProperty(value = "退货方式",position = 107)
    private String returnMethod;

    @ApiModelProperty(value = "供应商入驻码",position = 108)
    private String supplierEntryCode;

    @ApiModelProperty(value = "供应商监管码",position = 109)
    private String supplierSupervisionCode;

    @ApiModelProperty(value = "财务编码",position = 110)
    private String financeNo;

    @ApiModelProperty(value = "预付款退换货算法类型",position = 110)
    private String prepaymentReturnAlgorithmType;

    /**
     * Position 22 lists the local currency ahead of every other field declared here in the
     * documentation, even though it is declared last.
     */
    @ApiModelProperty(value = "本位币",position = 22)
    private String localCurrency;

}
