/*
 * Holds the head-level fields of a purchase outside-request record as a mutable bean with no logic
 * of its own, covering workflow status, request identity and type, dates, budget, project,
 * purchasing organisation, template details and invoice data. Every value is a plain string except
 * the two dates and the BigDecimal budget, so no format or range is checked here.
 */
package com.selbelor.modules.inquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain=true each setter
 * returns this, so new PurchaseDirectoryOutHeadDTO().setOutNumber(a).setTitle(b) works. Because
 * callSuper is not set, equals compares only the fields declared in this class.
 */
@Data
@Accessors(chain = true)
public class PurchaseDirectoryOutHeadDTO extends BaseDTO {

    /**
     * Keeping this at 1L lets earlier Java-serialized instances still be read after compatible
     * field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 流程状态
     */
    private String auditStatus;


    /**
     * 审核人
     */
    private String audit;

    /**
     * 流程ID
     */
    private String flowId;

    /**
     * fbk1 to fbk20 are untyped numbered strings that this class never interprets, so their
     * meaning rests with the code that fills them.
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
     * 外请单号
     */
    private String outNumber;

    /**
     * 外请单类型
     */
    private String outType;

    /**
     * 外请单标题
     */
    private String title;

    /**
     * 外请状态
     */
    private String outStatus;

    /**
     * 来源类型
     */
    private String sourceType;

    /**
     * 成本科目
     */
    private String costSubject;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 预算总额
     */
    private BigDecimal budgetAmount;

    /**
     * 物料/服务要求交货日期
     */
    private Date requirDate;

    /**
     * 销售负责人
     */
    private String salePrincipal;

    /**
     * 项目
     */
    private String project;

    /**
     * 项目编号
     */
    private String projectNumber;

    /**
     * 是否紧急
     */
    private String siUrgent;

    /**
     * 已审批
     */
    private String approved;

    /**
     * 销售报价单
     */
    private String saleQuto;

    /**
     * 备注
     */
    private String remark;

    /**
     * 附件管理状态
     */
    private String attachmentStatus;

    /**
     * 是否允许查看
     */
    private String isCheck;

    /**
     * 物料类别编码
     */
    private String cateCode;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 物料类别
     */
    private String materialCate;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 采购组
     */
    private String purchaseGroup;

    /**
     * 申请人
     */
    private String apply;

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

    private String relationId;
    /*发票信息*/
    private String invoiceHeader;
    /**
     * Like invoiceHeader, these invoice fields are unvalidated strings, so a malformed phone or
     * mail passes through unchanged.
     */
    private String wordCode;
    private String invoiceType;
    private String phone;
    private String invoiceAddress;
    private String invoiceMail;

}
