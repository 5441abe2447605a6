/*
 * Holds one line of a purchase payment application as a plain data carrier: source document
 * references, invoice details, tax-inclusive and tax-exclusive amounts, payment terms, bank
 * transaction results and remarks. Lombok generates all accessors, so the class has no logic of
 * its own. Callers fill it through chained setters and read it back through getters.
 */
package com.selbelor.modules.extend.api.dto.finance;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchasePaymentApplyItemDTO extends BaseDTO {

    /**
     * Fixed at 1, so Java serialization keeps treating older serialized forms as compatible after
     * fields are added or removed. Change it only if older streams must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null, and the generated setters store any value, null included,
     * without checks. The BigDecimal amounts keep whatever scale the caller gives them, because
     * nothing here rounds or normalises them.
     */
    private String headId;
    /**与主表ID的关联id*/
    private String relationId;
    /**还款申请ID业务单号*/
    private String paymentApplyNumber;
    /**序号*/
    private String itemNumber;
    /**源系统*/
    private String sourceSystem;
    /**单据类型*/
    private String sourceType;
    /**源单据号*/
    private String sourceNumber;
    /**源单据ID*/
    private String sourceId;
    /**源单应付发票金额*/
    private BigDecimal sourcePaidAmount;
    /**源单待核销付款金额*/
    private BigDecimal preWrittenOffAmount;
    /**结差金额*/
    private BigDecimal closingAmount;
    /**付款金额*/
    private BigDecimal payAmount;
    /**结算本位币未付款金额(含税)*/
    private BigDecimal unPayIncludeTaxAmount;
    /**发票类型*/
    private String invoiceType;
    /**发票对应的业务单号*/
    private String invoiceNumber;
    /**发票代码*/
    private String invoiceCode;
    /**发票号码*/
    private String invoiceNo;
    /**费用类型(当源单据为费用报销单时)*/
    private String financeCostType;
    /**费用承担部门(当源单据为费用报销单时)*/
    private String costCenter;

    /**待开票金额（含税）*/
    private BigDecimal shouldTaxAmount;
    /**待开票金额（不含税）*/
    private BigDecimal shouldNoTaxAmount;
    /**采购未开票金额（含税）*/
    private BigDecimal taxAmount;
    /**付款方式*/
    private String payWay;
    /**付款条款*/
    private String paymentClause;
    /**付款基准日期*/
    private Date paymentBenchmarkDate;
    /**是否推送对面*/
    private String push;
    /**对方支付系统单号*/
    private String peerSystemNumber;

    /**
     * 税码*/
    private String taxCode;
    /**
     * 税率*/
    private BigDecimal taxRate;
    /**
     * 分摊比例*/
    private Integer proportion;
    /**
     * 是否存在发票*/
    private String existInvoice;
    /**
     * 申请付款金额*/
    private BigDecimal applyAmount;
    /**
     * 申请付款金额(未税)*/
    private BigDecimal applyNoTaxAmount;
    /**
     * 申请税额
     */
    private BigDecimal applyTaxAmount;
    /**
     * 已申请付款金额*/
    private BigDecimal itemPaymentAmount;
    /**
     * 已申请付款金额(未税)*/
    private BigDecimal itemPaymentNoTaxAmount;
    /**
     * 银行流水号*/
    private String bankSerialNumber;
    /**
     * 交易时间
     */
    private Date transactionTime;
    /**
     * 付款方银行
     */
    private String paymentBank;
    /**
     * 付款方银行账号
     */
    private String paymentBankAccount;
    /**
     * 付款方银行账号名称
     */
    private String paymentBankAccountName;
    /**
     * 付款失败原因
     */
    private String paymentFailrReason;
    /**
     * 付款状态
     */
    private String paymentStatus;

    /**
     * 采购备注
     */
    private String purchaseRemark;
    /**
     * 销售备注
     */
    private String saleRemark;
    /**
     * 扩展字段序列化
     */
    private String extendFields;

    /**
     * fbk1 through fbk30 are thirty untyped String slots with the same generated accessors.
     * Nothing in this class assigns or constrains them, so their meaning depends on the code that
     * reads and writes them.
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

    private String fbk21;

    private String fbk22;

    private String fbk23;

    private String fbk24;

    private String fbk25;

    private String fbk26;

    private String fbk27;

    private String fbk28;

    private String fbk29;

    /**
     * The last slot of the series. The fields that follow return to named attributes such as
     * currency and the order references.
     */
    private String fbk30;
    /**
     * 币种
     */
    private String currency;
    /**
     * 订单号
     */
    private String documentId;

    /**
     * 订单行号
     */
    private String documentItemId;

    /**
     * 订单父级行号
     */
    private String documentParentId;


}
