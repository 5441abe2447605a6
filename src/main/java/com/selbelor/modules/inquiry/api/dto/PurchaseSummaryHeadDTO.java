/*
 * Holds the header of a purchase summary as a mutable bean: purchasing org and group, invoicing
 * and delivery details, template references, BigDecimal totals, audit state, and twenty string
 * fields fbk1 to fbk20. Lombok generates the accessors, and its setters return the instance, so
 * several values can be set in one chained expression. The hand-written fbk setters override
 * methods declared in BaseDTO so that chaining through them also yields this type.
 */
package com.selbelor.modules.inquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseSummaryHeadDTO extends BaseDTO {
    /**
     * Java serialization uses this to match a stream against the class, so changing it makes
     * streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 1L;
    private String auditStatus;
    private String audit;
    private String flowId;
    /**
     * Lombok still generates getters for fbk1 to fbk20. It skips their setters, because methods
     * with those names are already written below.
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
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 汇总单编号
     */
    private String summaryNumber;
    /**
     * 汇总状态
     */
    private String summaryStatus;
    /**
     * 开票公司id
     */
    private String invoicingCompany;
    /**
     * 开票公司名称
     */
    private String invoicingCompanyName;
    /**
     * 收货地址
     */
    private String receivingAddress;
    /**
     * 是否加急单
     */
    private String urgent;
    /**
     * 汇总日期
     */
    private Date orderDate;
    /**
     * 汇总负责人
     */
    private String summaryPrincipal;
    /**
     * 汇总人部门
     */
    private String summaryDept;
    /**
     * 支付方式
     */
    private String paymentMethod;
    /**
     * 收款账号
     */
    private String collectionAccount;
    /**
     * 总金额
     */
    private BigDecimal totalAmount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 开票公司邮箱
     */
    private String invoicingEmail;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板版本
     */
    private String templateVersion;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 关联id
     */
    private String relationId;
    /**
     * 关联id集合
     */
    private String relationIds;
    /**
     * 驳回原因
     */
    private String rejectReason;
    /**
     * 产品总额
     */
    private BigDecimal productAmount;
    /**
     * 折扣额
     */
    private BigDecimal discounts;
    /**
     * 订单总额
     */
    private BigDecimal orderAmount;
	/**
	 * 标识
	 */
	private String wordCode;
	/**
	 * 发票类型
	 */
	private String invoiceType;
	/**
	 * 联系方式
	 */
	private String phone;
	/**
	 * 用户开票地址
	 */
	private String invoiceAddress;
	/**
	 * 发票抬头
	 */
	private String invoiceHeader;
	/**
	 * 授权
	 */
	private String grant;
	/**
	 * 收货人
	 */
	private String receivingPerson;
	/**
	 * 联系信息
	 */
	private String contactInformation;
	/**
	 * 订单人code
	 */
	private String orderPersonCode;
	private String player;
	/**
	 * 送货方式
	 */
	private String shippingMethod;

	/**
	 * Stores the value in this class's own fbk1 and returns this as a PurchaseSummaryHeadDTO
	 * rather than the parent's return type. That lets a chain like new
	 * PurchaseSummaryHeadDTO().setFbk1("a").setSummaryNumber("b") compile. The same pattern
	 * repeats for fbk2 to fbk20.
	 */
	@Override
	public PurchaseSummaryHeadDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	@Override
	public PurchaseSummaryHeadDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		// Returning the same instance, not a copy, is what lets later calls in a chain keep
		// modifying one object.
		return this;
	}
}
