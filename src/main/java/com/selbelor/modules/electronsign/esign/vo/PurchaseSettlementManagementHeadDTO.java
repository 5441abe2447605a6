/*
 * Carries the header of a purchase settlement document between layers as a plain data holder:
 * identifiers, company and supplier details, amounts as BigDecimal, status codes, bank details,
 * template data and a source type. Lombok's @Data generates the getters, setters, equals, hashCode
 * and toString, so the class holds no logic, and each instance field is mutable and starts as
 * null. Swagger's @ApiModelProperty positions set the order in which fields appear in the
 * generated API model, and several string fields carry a @Dict code naming the dictionary their
 * value belongs to. The two Date fields differ in precision: the settlement date is read and
 * written as yyyy-MM-dd, and the supplier confirmation time as yyyy-MM-dd HH:mm:ss, with
 * @JsonFormat rendering JSON in GMT+8 and @DateTimeFormat parsing request parameters with the same
 * patterns. For example, an instant at 23:30 UTC is written as the next calendar day, because
 * Jackson formats it in GMT+8 (07:30) rather than in the server's own zone.
 */
package com.selbelor.modules.electronsign.esign.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p>
 * 采购结算管理 dto
 * </p>
 *
 */
@Data
public class PurchaseSettlementManagementHeadDTO extends BaseDTO {

    /**
     * Java serialization compares this number with the one recorded in a serialized stream. If it
     * changes, reading instances written under 1L fails with InvalidClassException, even when the
     * fields themselves have not changed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike every other field here, relationId has an empty Swagger description, so the generated
     * documentation shows no text for it. Positions run from 2 through 48 in declaration order
     * with no gaps, so a new field should take the next free number to keep the documented order
     * matching the source order.
     */
    @ApiModelProperty(value = "", position = 2)
    private String relationId;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 3)
    private String busAccount;
    /**
     * 结算单号
     */
    @ApiModelProperty(value = "结算单号", position = 4)
    @KeyWord
    private String paymentApplyNumber;
    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 5)
    private String company;
    /**
     * 公司名称
     */
    @ApiModelProperty(value = "公司名称", position = 6)
    private String companyName;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 7)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 8)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    private String supplierName;
    /**
     * 采购负责人
     */
    @ApiModelProperty(value = "采购负责人", position = 10)
    private String purchasePrincipal;
    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 11)
    @Dict(dicCode = "srmCurrency")
    private String currency;
    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 12)
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;
    /**
     * 结算类型
     */
    @ApiModelProperty(value = "结算类型", position = 13)
    @Dict(dicCode = "settleType")
    private String settleType;
    /**
     * 结算日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "结算日期", position = 14)
    private Date paymentApplyDate;
    /**
     * 结算期间
     */
    @ApiModelProperty(value = "结算期间", position = 15)
    private String settlePeriod;
    /**
     * 结算金额
     */
    @ApiModelProperty(value = "结算金额", position = 16)
    private BigDecimal paymentAmount;
    /**
     * 付款金额
     */
    @ApiModelProperty(value = "付款金额", position = 17)
    private BigDecimal payAmount;
    /**
     * 使用铺底金额
     */
    @ApiModelProperty(value = "使用铺底金额", position = 18)
    private BigDecimal usingAmount;
    /**
     * 冲抵预付金额
     */
    @ApiModelProperty(value = "冲抵预付金额", position = 19)
    private BigDecimal offsetAmount;
    /**
     * 折扣返利冲抵金额
     */
    @ApiModelProperty(value = "折扣返利冲抵金额", position = 20)
    private BigDecimal discountRebateOffsetAmount;
    /**
     * 销售退回金额
     */
    @ApiModelProperty(value = "销售退回金额", position = 21)
    private BigDecimal salesReturnAmount;
    /**
     * 付款状态
     */
    @ApiModelProperty(value = "SAP付款状态", position = 22)
    @Dict(dicCode = "paidStatus")
    private String paidStatus;
    /**
     * SRM结算单状态
     */
    @ApiModelProperty(value = "SRM结算单状态", position = 23)
    @Dict(dicCode = "settlementStatus")
    private String paymentApplyStatus;
    /**
     * 结算单类型
     */
    @ApiModelProperty(value = "结算单类型", position = 24)
    @Dict(dicCode = "paymentApplyType")
    private String paymentApplyType;
    /**
     * 合并结算单号
     */
    @ApiModelProperty(value = "合并结算单号", position = 25)
    private String mergePaymentNumber;
    /**
     * 是否电子签章
     */
    @ApiModelProperty(value = "是否电子签章", position = 26)
    @Dict(dicCode = "yn")
    private String sign;
    /**
     * 签章状态
     */
    @ApiModelProperty(value = "签章状态", position = 27)
    private String signStatus;
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 28)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 29)
    private String flowId;
    /**
     * 当前待审批人
     */
    @ApiModelProperty(value = "当前待审批人信息", position = 30)
    private String currentAssignee;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 31)
    private String materialNumber;
    /**
     * 联行号
     */
    @ApiModelProperty(value = "联行号", position = 32)
    private String holderBank;
    /**
     * 开户银行
     */
    @ApiModelProperty(value = "开户银行", position = 33)
    private String depositBank;
    /**
     * 银行账号
     */
    @ApiModelProperty(value = "银行账号", position = 34)
    private String bankAccount;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 35)
    private String purchaseRemarks;
    /**
     * 电汇金额
     */
    @ApiModelProperty(value = "电汇金额", position = 36)
    private BigDecimal dhAmount;
    /**
     * 承兑支付金额
     */
    @ApiModelProperty(value = "承兑支付金额", position = 37)
    private BigDecimal cdAmount;
    /**
     * 供应商确认时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "供应商确认时间", position = 38)
    private Date supplierConfirmedDate;
    /**
     * 冲抵完成标识
     */
    @ApiModelProperty(value = "冲抵完成标识", position = 39)
    private String chargeAgainstFlag;

    /**
     * 菜单类型
     */
    @ApiModelProperty(value = "1-结算单、2-预付款", position = 40)
    private String menuType;
    /**
     * 参考单据
     */
    @ApiModelProperty(value = "参考单据", position = 41)
    private String referenceNumber;
     /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 42)
    private String templateNumber;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 43)
    private String templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 44)
    private String templateAccount;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 45)
    private String templateName;

    /**
     * 附件
     */
    @ApiModelProperty(value = "附件", position = 46)
    private String attachment;
    /**
     * 结算单状态
     */
    @ApiModelProperty(value = "sap结算单状态", position = 47)
    @Dict(dicCode = "sapPaymentApplyStatus")
    private String sapPaymentApplyStatus;

    /**
     * 来源
     */
    @ApiModelProperty(value = "来源类型", position = 48)
    private String sourceType;


}
