package com.selbelor.modules.reconciliation.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseReconciliationDTO extends BaseDTO {

    /**
     * Kept fixed so serialized instances stay readable after fields are added; change it only when
     * old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**明细ID*/
    private String relationId;
    /** 对账单id*/
    private String documentId;
    /**文档父ID*/
    private String documentParentId;
    /**到账户(公司)*/
    private String toElsAccount;
    /**对账单号*/
    private String reconciliationNumber;
    /**创建人账号*/
    private String createAccount;
    /**采购员*/
    private String purchaseName;
    /**供应商名称*/
    private String supplierName;
    /**对账单状态*/
    private String reconciliationStatus;

    /**
     * Start of the reconciliation period; the bounds are plain Date fields and nothing here checks
     * that beginDate is not after endDate, so callers must keep that order.
     */
    private Date beginDate;
    /**
     * End of the reconciliation period; see beginDate for the ordering rule, which this class does
     * not enforce.
     */
    private Date endDate;
    /**公司代码*/
    private String company;
    /**采购组织 */
    private String purchaseOrg;
    /**供应商代码*/
    private String supplierCode;
    /**发送状态*/
    private String sendStatus;
    /**收货净值*/
    private BigDecimal totalInvoiceAmount;
    /**对账单行项目变更金额*/
    private BigDecimal deliveryIncludeTaxAmount;
    /**附加行项目变更金额*/
    private BigDecimal additionalChangesAmount;
    /**借项合计*/
    private BigDecimal chargeTotalAmount;
    /**结算金额*/
    private BigDecimal closingAmount;
    /**应开票金额*/
    private BigDecimal shouldInvoiceAmount;
    /**贷项金额*/
    private BigDecimal chargeAmount;
    /**贷项已核销金额*/
    private BigDecimal alreadyChargeAmount;
    /**扣票金额*/
    private BigDecimal buckleTicketsAmount;
    /**采购发票确认状态*/
    private String purchaseInvoiceAffirmStatus;
    /**销售对账发送状态*/
    private String saleRecSendStatus;
    /**销售对账确认状态*/
    private String saleRecAffirmStatus;
    /**销售发票确认状态*/
    private String saleInvoiceAffirmStatus;
    /**是否已开票*/
    private String invoiced;
    /**销售负责人电话*/
    private String salePrincipalPhone;
    /**平台凭证生产开始时间*/
    private Date voucherStartTime;
    /**平台凭证生产结束时间*/
    private Date voucherEndTime;
    /**付款条款*/
    private String paymentClause;
    /**付款条款描述*/
    private String paymentClauseDesc;

    /**税码*/
    private String taxCode;
    /**税率*/
    private BigDecimal taxRate;

    /**取消人副账号*/
    private String cancellationSubAccount;
    /**取消人姓名*/
    private String cancellationName;
    /**取消日期*/
    private Date cancellationTime;
    /**取消理由*/
    private String cancellation;

    /**币种*/
    private String currency;

    /**汇率*/
    private BigDecimal exchangeRate;

    /**付款方式*/
    private String payWay;

    /**付款周期*/
    private String payCycle;

    /**采购负责人*/
    private String purchasePrincipal;
    /**销售负责人*/
    private String salePrincipal;

    /**付款基准日（年月日）*/
    private Date paymentBenchmarkDate;
    /**付款到期日（年月日）*/
    private Date paymentExpiredate;
    /**收货净值备注*/
    private  String purchaseRemark;
    /**销售备注*/
    private  String saleRemark;
    /**业务模板编号*/
    private String templateNumber;
    /**业务模板版本*/
    private String templateVersion;
    /**业务模板名称*/
    private String templateName;

    /**扩展字段通用*/
    private String extendfields;
    /**备用字段1*/
    private String fbk1;
    /**备用字段2*/
    private String fbk2;
    /**备用字段3*/
    private String fbk3;
    /**备用字段4*/
    private String fbk4;
    /**备用字段5*/
    private String fbk5;
    /**备用字段6*/
    private String fbk6;
    /**备用字段7*/
    private String fbk7;
    /**备用字段8*/
    private String fbk8;
    /**备用字段9*/
    private String fbk9;
    /**备用字段10*/
    private String fbk10;
    /**备用字段11*/
    private String fbk11;
    /**备用字段12*/
    private String fbk12;
    /**备用字段13*/
    private String fbk13;
    /**备用字段14*/
    private String fbk14;
    /**备用字段15*/
    private String fbk15;
    /**备用字段16*/
    private String fbk16;
    /**备用字段17*/
    private String fbk17;
    /**备用字段18*/
    private String fbk18;
    /**备用字段19*/
    private String fbk19;
    /**备用字段20*/
    private String fbk20;
    /**是否待协调*/
    private String needCoordination;
    /**是否允许保存零金额*/
    private String saveForZero;

    /**模板账号*/
    private String templateAccount;
    /**参与流水数量*/
    private Integer participateQuantity;
    /**借贷币种*/
    private String chargeCurrency;
    /** 外部源ID*/
    private String sourceId;
    /**外部源业务单据类型*/
    private String sourceType;
    /**外部源系统*/
    private String sourceSystem;
    /**退回状态*/
    private String returnState;
    /**接口错误信息*/
    private String interfaceMsg;
    /**数据状态*/
    private String status;

}
