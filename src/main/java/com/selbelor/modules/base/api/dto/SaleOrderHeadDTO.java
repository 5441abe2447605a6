/*
 * Carries the header of a sales order as a plain data object: supplier, organisation, status and
 * delivery fields, money totals, and twenty generic string slots fbk1 to fbk20. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes
 * each generated setter return this. Equality ignores BaseDTO's state because callSuper is false.
 * The twenty fbk setters are written by hand so that they can override BaseDTO's setters while
 * still returning this type.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * (销售订单头) 表DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SaleOrderHeadDTO extends BaseDTO {

	// 模板编号
	private String templateNumber;
	// 模板名称
	private String templateName;
	// 模板版本
	private String templateVersion;
	// 模板账号
	private String templateAccount;
	// 经济账户
	private String busAccount;
	// 选择历史订单Id
	private String relationId;
	// 订单号
	private String orderNumber;
	// 集团账号
	private String toElsAccount;
	// 供应商编码
	private String supplierCode;
	// 供应商名称
	private String supplierName;
	// 订单类型
	private String orderType;
	// 订单描述
	private String orderDesc;
	// 订单日期
	private Date orderDate;
	// 订单版本
	private String orderVersion;
	// 订单状态（如(已创建,带确认)）
	private String orderStatus;
	// 发送状态
	private String sendStatus;
	// 交货状态
	private String deliveryStatus;
	// 审核状态
	private String auditStatus;
	// 流程标识
	private String flowId;
	// 紧急订单
	private String urgencyOrder;
	// 公司/方
	private String company;
	// 公司/方名称
	private String companyName;
	// 采购组织
	private String purchaseOrg;
	// 采购组织名称
	private String purchaseOrgName;
	// 采购组/客户
	private String purchaseGroup;
	// 采购组/客户名称
	private String purchaseGroupName;
	// 工厂/地点
	private String factory;
	// 工厂/地点名称
	private String factoryName;
	// 付款条款
	private String paymentClause;
	// 支付方式
	private String paymentWay;
	// 货币
	private String currency;
	// 冻结
	private String freeze;
	// 总含税金额
	private BigDecimal totalTaxAmount;
	// 总未税金额
	private BigDecimal totalNetAmount;
	// 总开票金额
	private BigDecimal totalBilledAmount;
	// 项目编号
	private String projectNumber;
	// 项目名称
	private String projectName;
	// 合同编号
	private String contractNumber;
	// 合同名称
	private String contractName;
	// 交货地址
	private String deliveryAddress;
	// 接收联系人
	private String receiveContact;
	// 接收电话
	private String receivePhone;
	//本行文本-采购负责人
	private String purchasePrincipal;
	//本行文本-供应商负责人
	private String supplierPrincipal;
	// 本行文本-采购备注
	private String purchaseRemark;
	// 本行文本-供应商备注
	private String supplierRemark;
	// 是否订单下达并确认后推送 1推送0不推送
	private Integer isSend;
	// 是否主动审核并跳过流程 1主动审核 0不主动审核
	private Integer isAudit;
	// 是否创建BOM
	private String isBom;
	// 是否创建订单成本
	private String isOrderCost;
	//是否创建框架订单
	private String createOem;

	// 来源类型
	private String sourceType;

	//发送时间
	private Date sendTime;

	//确认时间
	private Date confirmTime;

	//多项目编码
	private String projectNumberList;

	//多项目名称
	private String projectNameList;


    /**
     * The fbk1 to fbk20 slots take their meaning only from the trailing labels. Lombok still
     * generates their getters because only setters are written by hand below.
     */
    private String fbk1 ;//物品类型
    private String fbk2 ;//是否闭环
    private String fbk3 ;//送货单号（ASN单号）
    private String fbk4 ;//是否输出厂检报告
    private String fbk5 ;//所属销售
    private String fbk6 ;//所有客户
    private String fbk7 ;//报告号
    private String fbk8 ;//所属销售
    private String fbk9 ;//所属销售工号
    private String fbk10 ;//所属销售部门
    private String fbk11 ;//客户类型
    private String fbk12 ;//产品线
    private String fbk13 ;//业务类型
    private String fbk14 ;//生产工厂
    private String fbk15 ;//物料类型
    private String fbk16 ;//金蝶同步字段"发生成本"
    private String fbk17 ;//金蝶同步字段"采购员"
    private String fbk18 ;//订单状态
    private String fbk19 ;//来源
    private String fbk20 ;//来源


    // 扩展字段
	private String extendField;
    // 单据类型 01为关联采购合同订单 05为绿色凭证订单
    private String customizeOrderNumber;

    /**
     * These money totals are BigDecimal, so sums and comparisons stay exact and avoid binary
     * rounding. No default is assigned, so each total is null until it is set.
     */
    private BigDecimal amountReconciled;//已对账金额
    private BigDecimal checkAmount;//核定金额
    private BigDecimal cumulativeApplicationAmount;//累计申请发票金额

    private BigDecimal cumulativeAmountApplicationBilling;//累计申请开票金额
    private BigDecimal totalAmountPaid;//已支付总金额
    private BigDecimal totalAmountInvoiced;//已开票总金额
    private BigDecimal planPaymentAmount;//计划付款金额
    private BigDecimal paymentAmount;//当日付款金额



    @Override
	public SaleOrderHeadDTO setFbk1(String fbk1) {
        // The assignment writes the field declared in this class, and the getter that Lombok
        // generates reads that same field.
        this.fbk1 = fbk1;
        // Returning this keeps the chain typed as SaleOrderHeadDTO. For example, new
        // SaleOrderHeadDTO().setFbk1("a").setOrderNumber("b") compiles because setOrderNumber
        // exists only on this class.
        return this;
    }
    /**
     * The same pattern repeats for each slot up to fbk20. A new slot needs its own override in
     * this form, or its chained setter will return the supertype.
     */
    @Override
    public SaleOrderHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }
    /**
     * fbk16 and fbk17 follow the same override and chaining rules as the other slots. Their labels
     * mark them as values filled by synchronisation, and nothing in this class treats them
     * differently.
     */
    @Override
    public SaleOrderHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }
    @Override
    public SaleOrderHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }
    /**
     * setFbk20 is the last override. A call to any setter above setFbk20 in a chain still lets the
     * chain continue with this class's own Lombok setters, such as setPaymentAmount.
     */
    @Override
    public SaleOrderHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        // A null argument is stored as is, since none of these setters checks or converts its
        // input.
        return this;
    }
}
