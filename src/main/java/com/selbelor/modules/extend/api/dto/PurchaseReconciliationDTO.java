/*
 * Holds one purchase-side reconciliation statement as a flat data carrier: its identifiers,
 * parties, status codes, period dates, money totals, payment terms, template data, source-system
 * links and invoice mailing details. It has no logic of its own, since Lombok generates the
 * accessors, equals, hashCode and toString at compile time. Every field starts as null, including
 * the BigDecimal amounts and Integer counts, so readers must handle null rather than assume zero.
 * Status and flag fields are plain strings, so the class checks no set of allowed values and
 * accepts any text.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseReconciliationDTO extends BaseDTO {

	/**
	 * Fixed version stamp for Java serialization. Keeping it at 1 while adding fields lets
	 * previously serialized forms still load, with the new fields left null, whereas changing it
	 * makes those forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 账单ID
     */
    private String relationId;
    /**
     * 所属机构：采购方elsAccount
     */
    private String toElsAccount;
    /**
     * 对账单号
     */
    private String reconciliationNumber;
    /**
     * 创建用户
     */
    private String createAccount;
    /**
     * 购方名称
     */
    private String purchaseName;
    /**
     * 供应商
     */
    private String supplierName;
    /**
     * 对账状态
     */
    private String reconciliationStatus;
    /**
     * 挂接状态
     */
    private String hookStatus;
    /**
     * 开始时间
     */
    private Date beginDate;
    /**
     * 结束时间
     */
    private Date endDate;
    /**
     * 公司(法人主体)
     */
    private String company;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 供应商编号
     */
    private String supplierCode;
    /**
     * 发送状态
     */
    private String sendStatus;
    /**
     * 开票总额
     */
    private BigDecimal totalInvoiceAmount;
    /**
     * 本期对账金额不含税
     */
    private BigDecimal notIncludeTaxAmount;
    /**
     * 本期对账金额税额
     */
    private BigDecimal taxAmount;
    /**
     * 本期对账金额价税合计
     */
    private BigDecimal deliveryIncludeTaxAmount;
    /**
     * 附加变更金额
     */
    private BigDecimal additionalChangesAmount;
    /**
     * 本期单据总额
     */
    private BigDecimal chargeTotalAmount;
    /**
     * 本期结账金额
     */
    private BigDecimal closingAmount;
    /**
     * 本期应开发票金额
     */
    private BigDecimal shouldInvoiceAmount;
    /**
     * 本期承兑金额
     */
    private BigDecimal chargeAmount;
    /**
     * 已开票金额
     */
    private BigDecimal alreadyChargeAmount;
    /**
     * 扣票金额
     */
    private BigDecimal buckleTicketsAmount;
    /**
     * 折让金额
     */
    private BigDecimal settlementAmount;
    /**
     * 核销金额
     */
    private BigDecimal writtenOffAmount;
    /**
     * 已付金额
     */
    private BigDecimal paidAmount;
    /**
     * 剩余未付余额
     */
    private BigDecimal remainingUnPaidAmount;
    /**
     * 已请款金额
     */
    private BigDecimal paymentRequestedAmount;
    /**
     * 付款状态
     */
    private String paymentStatus;
    /**
     * 采购发票确认状态
     */
    private String purchaseInvoiceAffirmStatus;
    /**
     * 销售收票发送状态
     */
    private String saleRecSendStatus;
    /**
     * 销售收票确认状态
     */
    private String saleRecAffirmStatus;
    /**
     * 销售开票确认状态
     */
    private String saleInvoiceAffirmStatus;
    /**
     * 已开票
     */
    private String invoiced;
    /**
     * 销售负责人电话
     */
    private String salePrincipalPhone;
    /**
     * 对账开始时间
     */
    private Date voucherStartTime;
    /**
     * 对账结束时间
     */
    private Date voucherEndTime;
    /**
     * 付款条件
     */
    private String paymentClause;
    /**
     * 付款条件说明
     */
    private String paymentClauseDesc;
    /**
     * 税码
     */
    private String taxCode;
    /**
     * 税率
     */
    private Integer taxRate;
    /**
     * 注销人子账号
     */
    private String cancellationSubAccount;
    /**
     * 注销人姓名
     */
    private String cancellationName;
    /**
     * 注销时间
     */
    private Date cancellationTime;
    /**
     * 注销原因
     */
    private String cancellation;
    /**
     * 账单币种
     */
    private String currency;
    /**
     * 汇率
     */
    private BigDecimal exchangeRate;
    /**
     * 收付款方式
     */
    private String payWay;
    /**
     * 结算周期
     */
    private String payCycle;
    /**
     * 采购负责人
     */
    private String purchasePrincipal;
    /**
     * 销售负责人
     */
    private String salePrincipal;
    /**
     * 付款基准日
     */
    private Date paymentBenchmarkDate;
    /**
     * 付款到期日
     */
    private Date paymentExpiredate;
    /**
     * 确认状态
     */
    private String confirmStatus;
    /**
     * 虚拟核对单号
     */
    private String confirmNumber;
    /**
     * 采购方备注
     */
    private String purchaseRemark;
    /**
     * 销售方备注
     */
    private String saleRemark;
    /**
     * 模板号
     */
    private String templateNumber;
    /**
     * 模板版本
     */
    private String templateVersion;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 扩展字段
     */
    private String extendfields;
    /**
     * 以下备注字段
     */
    private String fbk1;
    /**
     * fbk2 through fbk20 continue the numbered remark series begun by fbk1; each is an independent
     * nullable string, and nothing in this class ties one slot's value to another's.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    /**
     * The class keeps no array or collection of these slots, so each one is reached only through
     * its own generated getter and setter, and a further slot would need a new field here.
     */
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    /**
     * Because the generated equals compares every field declared here, two instances that differ
     * only in one remark slot such as this are unequal and will usually hash differently.
     */
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    /**
     * fbk20 is the last remark slot; like the others, the generated toString prints it even when
     * unset, so an empty slot appears as fbk20=null in that output.
     */
    private String fbk20;
    /**
     * 是否需协同
     */
    private String needCoordination;
    /**
     * 是否可保存零对账单
     */
    private String saveForZero;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 参与方数量
     */
    private Integer participateQuantity;
    /**
     * 收款方币种
     */
    private String chargeCurrency;
    /**
     * 数据来源id
     */
    private String sourceId;
    /**
     * 数据来源单据类型
     */
    private String sourceType;
    /**
     * 数据来源系统
     */
    private String sourceSystem;
    /**
     * 返回状态
     */
    private String returnState;
    /**
     * 接口信息
     */
    private String interfaceMsg;
    /**
     * 单据类型id
     */
    private String documentId;
    /**
     * 单据类型父id
     */
    private String documentParentId;
    /**
     * 是否协同
     */
    private String isTeamwork;
    /**
     * 对账单结款未付金额
     */
    private BigDecimal sourceUnPaidAmount;
    /**
     * 对账单结款已付金额
     */
    private BigDecimal sourcePaidAmount;
    /**
     * 对账单结款已请款金额
     */
    private BigDecimal sourcePaymentAmount;
    /**
     * 对账单结款已结账金额
     */
    private BigDecimal sourceClosingAmount;
    /**
     * 状态
     */
    private String status;

    /**
     * 平台编号
     */
    private String platformRec ;
    /**
     * 平台编号
     */
    private String platformCode ;
    /**
     * 抬头
     */
    private String invoiceTitle;
    /**
     * 购方企业纳税人识别号
     */
    private String enterpriseTaxpayer;
    /**
     * 地址
     */
    private String address;
    /**
     * 电话
     */
    private String tel;
    /**
     * 开户银行
     */
    private String bank;
    /**
     * 银行账户
     */
    private String bankAccount;
    /**
     * 发票类型
     */
    private String invoiceType;
    /**
     * 发票内容
     */
    private String invoiceContent;
    /**
     * 开票方
     */
    private String billToParty;
    /**
     * 开票人
     */
    private String billToer;
    /**
     * 开票联系人
     */
    private String billToContact;
    /**
     * 发票收件人省
     */
    private String billToProvince;
    /**
     * 发票收件人市
     */
    private String billToCity;
    /**
     * 发票收件人区县
     */
    private String billToCounty;
    /**
     * 发票收件人乡镇
     */
    private String billToTown;
    /**
     * 发票收件人地址
     */
    private String billToAddress;
}
