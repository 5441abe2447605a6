/*
 * Holds the header of a bid inquiry as plain data, with two child lists of package numbers and
 * BidInquirySupplierListDTO rows, and has no logic of its own. Lombok generates getters, setters
 * that return this so calls can be chained, toString, and equals and hashCode. Because
 * EqualsAndHashCode does not set callSuper, equality and hashing compare only the fields declared
 * here, never those inherited from BaseDTO. documentId and documentParentId are typed Object, so
 * any identifier type is accepted and readers must cast. The two lists have package access rather
 * than private, yet still get generated accessors, and stay null until set.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @TypeName PurchaseBidInquiryHeadDTO
 * @Description 招标单同步Dto
 **/
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseBidInquiryHeadDTO  extends BaseDTO {
    /**
     * Java serialization compares this value between the class that wrote an instance and the
     * class that reads it. Keeping it fixed at 1 lets instances written before a field was added
     * or removed still be read, with missing fields left at their defaults. Changing it makes
     * every earlier serialized instance fail to deserialize with InvalidClassException. It matters
     * only if the class is Serializable through BaseDTO. Lombok leaves static fields out of the
     * generated accessors, toString, equals and hashCode, so this constant never affects
     * comparison or printed output.
     */
    private static final long serialVersionUID = 1L;

    /** 单据ID */
    private Object documentId;

    /** 招标父单据ID */
    private Object documentParentId;

    /** 业务账号 */
    private String busAccount;

    /** 模板名称 */
    private String templateName;

    /** 模板编号 */
    private String templateNumber;

    /** 模板版本 */
    private Integer templateVersion;

    /** 模板账号 */
    private String templateAccount;

    /** 询比价单号 */
    private String enquiryNumber;

    /** 询比价状态 */
    private String enquiryStatus;

    /** 询比价日期 */
    private Date enquiryDate;

    /** 询比价类型 */
    private String enquiryType;

    /** 询比价范围 */
    private String enquiryScope;

    /** 询比价描述 */
    private String enquiryDesc;

    /** 申请人 */
    private String applicant;

    /** 申请人电话 */
    private String applicantTel;

    /** 申请人邮箱 */
    private String applicantEmail;

    /** 采购员 */
    private String buyer;

    /** 采购员电话 */
    private String buyerTel;

    /** 采购员邮箱 */
    private String buyerEmail;

    /**首轮次评截止时间 */
    private Date requiredFirstEndTime;

    /** 要求的报价截止时间 */
    private Date requiredQuoteTime;

    /** 要求的交货条款(中) */
    private String requiredDeliveryTermsCn;

    /** 要求的交货条款(英) */
    private String requiredDeliveryTermsEn;

    /** 要求的质保备件(中) */
    private String requiredCommissionSpareCn;

    /** 要求质保备件(英) */
    private String requiredCommissionSpareEn;

    /** 要求的备件(中) */
    private String requiredSparePartsCn;

    /** 要求备件(英) */
    private String requiredSparePartsEn;

    /** 要求的项目质保条款(中) */
    private String projectWarrantyTermsCn;

    /** 要求项目质保条款(英) */
    private String projectWarrantyTermsEn;

    /** 其它 */
    private String others;

    /** 本位币 */
    private String localCurrency;

    /** 报价截止时间 */
    private Date quoteEndTime;

    /** 报价确认时间 */
    private Date quoteConfirmTime;

    /** 报价供应商 */
    private String quoteSupplier;

    /** 允许供应商延时 */
    private String allowDelay;

    /** 供应商报价方式 */
    private String quotaWay;

    /** 报价通知(供应商开标前) */
    private String pricingNotice ;

    /** 开标前通知方式 */
    private String pricingNoticeWay ;

    /** 供应商范围 */
    private String supplierScope;

    /**公开范围*/
    private String publicScope;

    /** 询比价单类型 */
    private String quoteType;

    /** 询比价金额 */
    private BigDecimal enquiryAmount;

    /** 是否抽取新供应商 */
    private String publishNewSupplier;

    /** 供应商开标前登入竞价大厅 */
    private String openBidBefore;

    /** 供应商开标前看到对方报价 */
    private String seePrice;

    /** 发布时间 */
    private Date publishTime;

    /** 发布人 */
    private String publishUser;

    /** 是否允许询比价单发布审核 */
    private String publishAudit;

    /** 审核状态 */
    private String auditStatus;

    /** 流程ID */
    private String flowId;

    /** 采购负责人 */
    private String purchasePrincipal;

    /** 备注 */
    private String remark;

    /** 创建人ID */
    private String createById;

    /** 当前处理人 */
    private String currentBy;

    /** 最后更新人id */
    private String updateById;

    /** 预留字段1 */
    private String fbk1;

    /** 预留字段2 */
    private String fbk2;

    /** 预留字段3 */
    private String fbk3;

    /** 预留字段4 */
    private String fbk4;

    /** 预留字段5 */
    private String fbk5;

    /** 预留字段6 */
    private String fbk6;

    /** 预留字段7 */
    private String fbk7;

    /** 预留字段8 */
    private String fbk8;

    /** 预留字段9 */
    private String fbk9;

    /** 预留字段10 */
    private String fbk10;

    /** 预留字段11 */
    private String fbk11;

    /** 预留字段12 */
    private String fbk12;

    /** 预留字段13 */
    private String fbk13;

    /** 预留字段14 */
    private String fbk14;

    /** 预留字段15 */
    private String fbk15;

    /** 预留字段16 */
    private String fbk16;

    /** 预留字段17 */
    private String fbk17;

    /** 预留字段18 */
    private String fbk18;

    /** 预留字段19 */
    private String fbk19;

    /** 预留字段20 */
    private String fbk20;

    /** 扩展数据 */
    private String extendField;

    /** 流程类型 */
    private String workFlowType;

    /** 已报价供应商 */
    private String quotedSupplier;

    /** 参与供应商数量 */
    private Integer participateQuantity;

    /** 物料包号集合 */
    List<String> packageNumberList ;

    /** 招标供应商集合 */
    List<BidInquirySupplierListDTO> bidInquirySupplierListDTOList;

}
