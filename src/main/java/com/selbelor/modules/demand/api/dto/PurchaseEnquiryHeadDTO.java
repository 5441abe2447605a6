/*
 * Carries the header fields of a purchase enquiry between layers. Lombok @Data generates
 * accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this so calls can be chained. Many code fields carry a @Dict annotation naming the dictionary
 * their stored value belongs to; further fields come from BaseDTO.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 询价单主表
 */
@Data
@Accessors(chain = true)
public class PurchaseEnquiryHeadDTO extends BaseDTO {



    private String busAccount;

    private String templateName;

    private String templateNumber;

    private Integer templateVersion;

    private String templateAccount;

    private String enquiryNumber;

    private String enquiryType;

    @Dict(dicCode = "srmEnquiryScope")
    private String enquiryScope;

    private String enquiryDesc;

    private Date enquiryDate;

    private Date quoteEndTime;

    private Date applyEndTime;

    @Dict(dicCode = "srmEnquiryStatus" )
    private String enquiryStatus;

    /**
     * Flag fields marked with the "yn" dictionary hold a code string rather than a Boolean, so
     * comparisons must use that dictionary's codes.
     */
    @Dict(dicCode = "yn" )
    private String supplierTaxRate;

    @Dict(dicCode = "yn" )
    private String allowDelay;

    @Dict(dicCode = "yn" )
    private String quotaWay;

    @Dict(dicCode = "srmPricingNotice")
    private String pricingNotice;

    @Dict(dicCode = "srmPricingNoticeWay")
    private String pricingNoticeWay;

    @Dict(dicCode = "srmPriceCreateWay")
    private String priceCreateWay;

    @Dict(dicCode = "srmSupplierStatus")
    private String supplierScope;

    @Dict(dicCode = "srmPublicScope")
    private String publicScope;

    @Dict(dicCode = "srmQuoteType")
    private String quoteType;

    @Dict(dicCode = "yn")
    private String mustMaterialNumber;

    /**
     * BigDecimal keeps the ceiling price exact, whereas taxRate and exchangeRate below are stored
     * as text and must be parsed before any arithmetic.
     */
    private BigDecimal maxPrice;

    @Dict(dicCode = "yn")
    private String publishNewSupplier;

    private Integer participateQuantity;

    @Dict(dicCode = "yn")
    private String openBidBefore;

    @Dict(dicCode = "yn")
    private String openBidStatus;

    private String openBidPassword;

    @Dict(dicCode = "yn")
    private String seePrice;

    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * Unlike the plain code lookups, this annotation supplies a table, a condition template that
     * refers to this field as ${taxCode}, and a display expression joining tax_code and tax_name
     * with an underscore.
     */
    @Dict(dicCode = "tax_code = '${taxCode}'", dictTable = "els_tax_code", dicText = "concat(tax_code,'_',tax_name)")
    private String taxCode;

    private String taxRate;

    private String exchangeRate;

    private Date publishTime;

    private String publishUser;

    @Dict(dicCode = "yn")
    private String publishAudit;

    @Dict( dicCode = "yn")
    private String resultAudit;

    /**
     * The result audit keeps its own status and flow id, coded from the same srmAuditStatus
     * dictionary as auditStatus and paired with flowId below.
     */
    @Dict(dicCode = "srmAuditStatus")
    private String resultAuditStatus;

    private String resultFlowId;

    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    private String flowId;


    /**
     * The same table-based pattern serves the three organisation fields, each filtered by its own
     * org_category_code value. The matching field with the Name suffix stores a name beside the
     * code.
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    private String purchaseGroupName;

    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    private String purchaseOrgName;

    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    private String companyName;

    private String purchasePrincipal;

    private String qualificationReview;

    private String supplierQualification;

    private String remark;

    /** 运输组类型*/
    @Dict( dicCode = "transportation_group_type" )
    private String fbk1;

    /**
     * fbk2 and fbk3 are yn-coded flags. From fbk4 onward the spare fields carry no dictionary and
     * hold free text.
     */
    @Dict(dicCode =  "yn" )
    private String fbk2;

    @Dict(dicCode =  "yn")
    private String fbk3;

    /** 付款方式*/
    private String fbk4;

    /**具体付款方式(指定期日，x个月支付，试生产)  0,60天支付	0,90天支付	0,120天支付*/
    private String fbk5;

    /** 差异的基准价格*/
    private String fbk6;

    /** 差异百分比*/
    private String fbk7;


    /**
     *每次供货数(含样品数)
     */
    private String fbk8;

    /**
     * 总样品量
     */
    private String fbk9;



    /**
     * 备用字段
     */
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

    /**扩展字段*/
    private String fbk20;

    private String extendField;

    private String purchaseCompanyName;

    private String opinion;

    private String suggestQuoteMethod;

    private String quoteMethod;

    private String enquiryFile;

    private String bidEvaluationMethod;

    private String comprehensiveEvaluation;

    /**
     * This is exact decimal like maxPrice, while the quote and evaluation method fields above it
     * are plain strings.
     */
    private BigDecimal estimatedTotalPacking;


}
