/*
 * Carries the header of a purchase enquiry as a plain Lombok bean with no logic of its own. It
 * holds account and document ids, template identity, enquiry dates and deadlines, quoting and
 * bid-opening settings, currency and tax defaults, approval workflow ids and statuses, purchasing
 * organisation and company, and twenty generic fbk slots plus an extension field. Every field is
 * private and reached only through generated accessors. Prices, budgets, amounts and the saving
 * rate are BigDecimal and points in time are java.util.Date. Tax rates, the exchange rate and
 * settings such as allowDelay, seePrice and multipleQuote are Strings, so any numeric or boolean
 * reading of them is left to callers.
 */
package com.selbelor.modules.inquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseEnquiryHeadDTO extends BaseDTO {
    /**
     * Pinning the serial version to 1 means Java serialization, where it applies through the
     * parent type, does not derive an identifier from the class shape. Adding a field here then
     * leaves older serialized headers readable, with the new field left at null, since every field
     * in this class is a reference type.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 帐套ID
     */
    private String busAccount;
    /**
     * 单据Id
     */
    private String documentId;
    /**
     * 单据父级Id
     */
    private String documentParentId;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板版本
     */
    private Integer templateVersion;
    /**
     * 模板对应的帐套
     */
    private String templateAccount;
    /**
     * 询价单号
     */
    private String enquiryNumber;
    /**
     * 询价类型
     */
    private String enquiryType;
    /**
     * 询价范围
     */
    private String enquiryScope;
    /**
     * 询价描述
     */
    private String enquiryDesc;
    /**
     * 询价日期
     */
    private Date enquiryDate;
    /**
     * 报价截止时间
     */
    private Date quoteEndTime;
    /**
     * 报价确认时间
     */
    private Date quoteConfirmTime;
    /**
     * 申请截止时间
     */
    private Date applyEndTime;
    /**
     * 询价单状态
     */
    private String enquiryStatus;
    /**
     * 报价人员
     */
    private String quoteSupplier;
    /**
     * 供应商默认统一税率
     */
    private String supplierTaxRate;
    /**
     * 是否允许报价截止时间延时
     */
    private String allowDelay;
    /**
     * 报价方式
     */
    private String quotaWay;
    /**
     * 定价通知
     */
    private String pricingNotice;
    /**
     * 定价通知方式
     */
    private String pricingNoticeWay;
    /**
     * 价格生成方式
     */
    private String priceCreateWay;
    /**
     * 供应商范围
     */
    private String supplierScope;
    /**
     * 公开范围
     */
    private String publicScope;
    /**
     * 报价类型
     */
    private String quoteType;
    /**
     * 必须报价的物料编号
     */
    private String mustMaterialNumber;
    /**
     * 最高限价
     */
    private BigDecimal maxPrice;
    /**
     * 工程预算
     */
    private BigDecimal projectBudget;
    /**
     * 询价金额
     */
    private BigDecimal enquiryAmount;
    /**
     * 节省金额
     */
    private BigDecimal savingAmount;
    /**
     * 节省比率
     */
    private BigDecimal savingRate;
    /**
     * 发布新供应商
     */
    private String publishNewSupplier;
    /**
     * 参与报价供应商数量
     */
    private Integer participateQuantity;
    /**
     * 开标前报价
     */
    private String openBidBefore;
    /**
     * 开标状态
     */
    private String openBidStatus;
    /**
     * 关联物料文档
     */
    private String associatedMaterialDocument;
    /**
     * 开标口令
     */
    private String openBidWord;
    /**
     * 是否可看到其他供应商价格
     */
    private String seePrice;
    /**
     * 是否启用多轮报价
     */
    private String multipleQuote;
    /**
     * 本位币
     */
    private String localCurrency;
    /**
     * 币种
     */
    private String currency;
    /**
     * 默认商品税码
     */
    private String taxCode;
    /**
     * 默认商品税率
     */
    private String taxRate;
    /**
     * 汇率
     */
    private String exchangeRate;
    /**
     * 发布时间
     */
    private Date publishTime;
    /**
     * 发布人
     */
    private String publishUser;
    /**
     * 报价通知单审核流程
     */
    private String publishAudit;
    /**
     * 中标流程
     */
    private String resultAudit;
    /**
     * 中标流程审核状态
     */
    private String resultAuditStatus;
    /**
     * 中标流程工作流id
     */
    private String resultFlowId;
    /**
     * 工作流类型
     */
    private String workFlowType;
    /**
     * 审核状态
     */
    private String auditStatus;
    /**
     * 工作流id
     */
    private String flowId;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    private String purchaseGroupName;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    private String purchaseOrgName;
    /**
     * 公司代码
     */
    private String company;
    /**
     * 公司名称
     */
    private String companyName;
    /**
     * 采购负责人
     */
    private String purchasePrincipal;
    /**
     * 资质评审
     */
    private String qualificationReview;
    /**
     * 供应商资质
     */
    private String supplierQualification;
    /**
     * 备注
     */
    private String remark;
    /**
     * 反馈字段1
     */
    private String fbk1;
    /**
     * 反馈字段2
     */
    private String fbk2;
    /**
     * 反馈字段3
     */
    private String fbk3;
    /**
     * 反馈字段4
     */
    private String fbk4;
    /**
     * 反馈字段5
     */
    private String fbk5;
    /**
     * 反馈字段6
     */
    private String fbk6;
    /**
     * 反馈字段7
     */
    private String fbk7;
    /**
     * 反馈字段8
     */
    private String fbk8;
    /**
     * 反馈字段9
     */
    private String fbk9;
    /**
     * 反馈字段10
     */
    private String fbk10;
    /**
     * 反馈字段11
     */
    private String fbk11;
    /**
     * 反馈字段12
     */
    private String fbk12;
    /**
     * 反馈字段13
     */
    private String fbk13;
    /**
     * 反馈字段14
     */
    private String fbk14;
    /**
     * 反馈字段15
     */
    private String fbk15;
    /**
     * 反馈字段16
     */
    private String fbk16;
    /**
     * 反馈字段17
     */
    private String fbk17;
    /**
     * 反馈字段18
     */
    private String fbk18;
    /**
     * 反馈字段19
     */
    private String fbk19;
    /**
     * 反馈字段20
     */
    private String fbk20;
    /**
     * 扩展字段
     */
    private String extendField;

    /**
     * 采购公司名称
     */
    private String purchaseCompanyName;

    /**
     * 生效日期
     */
    private Date effectiveDate;

    /**
     * 失效日期
     */
    private Date expiryDate;
    /**
     * 工厂代号
     */
    private String factory;
    /**
     * 报价供应商
     */
    private String quotedSupplier;

}
