/*
 * Carries the header of a business opportunity (project management record) with no behavior of its
 * own: Lombok generates getters, setters, a no-argument constructor, an all-arguments constructor,
 * and a toString that includes the BaseDTO fields. Fields hold template identity, applicant and
 * salesperson contacts, a BigDecimal budget, and free-text overview and remarks. Each of twelve
 * stages, from requirement through inquiry, sampling, quotation, bidding, contract, production,
 * delivery, installation, acceptance and invoicing to payment, has three Date fields: begin,
 * planned end and actual end. The all-arguments constructor takes its parameters in field
 * declaration order, so inserting, removing or reordering fields changes its signature for every
 * caller that uses it.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 商机（项目管理）表头
 **/
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ElsProjectManagementHeadDTO extends BaseDTO {

    /**
     * The version is pinned at 1, so Java serialization still accepts streams from older builds
     * after fields are added or removed instead of failing with an incompatible-class error; only
     * a deliberate break in compatibility should change it. Because the field is static, Lombok
     * leaves it out of the generated all-arguments constructor and the accessors.
     */
    private static final long serialVersionUID = 1L;

    /**模板编号*/
    private String templateNumber;
    /**模板名称*/
    private String templateName;
    /**模板版本*/
    private String templateVersion;
    /**模板账套*/
    private String templateAccount;
    /**业务账套*/
    private String busAccount;
    /**商机编号*/
    private String projectNumber;
    /**商机名称*/
    private String projectName;
    /**单据状态*/
    private String documentStatus;
    /**商机模板*/
    private String projectTemplate;
    /**商机类型*/
    private String projectType;
    /**申请人*/
    private String applicant;
    /**申请人联系电话*/
    private String applicantPhone;
    /**申请人邮箱*/
    private String applicantEmail;
    /**商机预算(网上报价)*/
    private BigDecimal budgetAmount;
    /**商机业务员*/
    private String salesperson;
    /**业务员联系方式*/
    private String salePhone;
    /**业务员状态*/
    private String saleStatus;
    /**申请人部门*/
    private String applicantDept;
    /**申请人公司*/
    private String applicantCompany;
    /**询价单*/
    private String questionnaire;
    /**下文日期*/
    private Date sendDate;
    /**项目概述*/
    private String projectOverview;
    /**其他备注*/
    private String otherRemark;
    /**负责人*/
    private String principal;
    /**项目节点*/
    private String projectNode;
    /**项目状态*/
    private String projectStatus;
    /**需求-开始时间*/
    private Date requireBeginTime;
    /**需求-预计完成时间*/
    private Date requirePlanEndTime;
    /**需求-实际完成时间*/
    private Date requireRealEndTime;
    /**询价-开始时间*/
    private Date inquiryBeginTime;
    /**询价-预计完成时间*/
    private Date inquiryPlanEndTime;
    /**询价-实际完成时间*/
    private Date inquiryRealEndTime;
    /**样品打样-开始时间*/
    private Date sampleBeginTime;
    /**样品打样-预计完成时间*/
    private Date samplePlanEndTime;
    /**样品打样-实际完成时间*/
    private Date sampleRealEndTime;
    /**报价-开始时间*/
    private Date quotaBeginTime;
    /**报价-预计完成时间*/
    private Date quotaPlanEndTime;
    /**报价-实际完成时间*/
    private Date quotaRealEndTime;
    /**投标-开始时间*/
    private Date biddingBeginTime;
    /**投标-预计完成时间*/
    private Date biddingPlanEndTime;
    /**投标-实际完成时间*/
    private Date biddingRealEndTime;
    /**合同-开始时间*/
    private Date orderBeginTime;
    /**合同-预计完成时间*/
    private Date orderPlanEndTime;
    /**合同-实际完成时间*/
    private Date orderRealEndTime;
    /**生产-开始时间*/
    private Date produceBeginTime;
    /**生产-预计完成时间*/
    private Date producePlanEndTime;
    /**生产-实际完成时间*/
    private Date produceRealEndTime;
    /**发货交货-开始时间*/
    private Date deliveryBeginTime;
    /**发货交货-预计完成时间*/
    private Date deliveryPlanEndTime;
    /**发货交货-实际完成时间*/
    private Date deliveryRealEndTime;
    /**安装-开始时间*/
    private Date installBeginTime;
    /**安装-预计完成时间*/
    private Date installPlanEndTime;
    /**安装-实际完成时间*/
    private Date installRealEndTime;
    /**收货验收-开始时间*/
    private Date acceptBeginTime;
    /**收货验收-预计完成时间*/
    private Date acceptPlanEndTime;
    /**收货验收-实际完成时间*/
    private Date acceptRealEndTime;
    /**开票-开始时间*/
    private Date invoiceBeginTime;
    /**开票-预计完成时间*/
    private Date invoicePlanEndTime;
    /**开票-实际完成时间*/
    private Date invoiceRealEndTime;
    /**回款-开始时间*/
    private Date paymentBeginTime;
    /**回款-预计完成时间*/
    private Date paymentPlanEndTime;
    /**回款-实际完成时间*/
    private Date paymentRealEndTime;
    /**扩展字段*/
    private String extendField;
    /**制定项目当前状态项目计划完成结束时间*/
    private Date projectPlanEndDate;
    /**网备号*/
    private String requestNumber;
    /**是否紧急*/
    private String urgent;

}
