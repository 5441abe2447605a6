/*
 * Maps one supplier rectification report header row to the sale_supplier_rectification_report_head
 * table through MyBatis-Plus: every field except participateQuantity names its column in
 * @TableField, while participateQuantity is marked exist = false, so it never goes into or comes
 * out of the table and must be filled in code. Lombok @Data generates the accessors, and the
 * shared columns come from BaseEntity. The two dates are formatted differently: finishTime is a
 * date-only GMT+8 value, and rectificationDate keeps the time of day. The status, type and yes/no
 * fields carry @Dict dictionary names, and @SrmLength caps each text length.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_supplier_rectification_report_head对象
 */
@Data
@TableName("sale_supplier_rectification_report_head")
@Tag(name = "sale_supplier_rectification_report_head对象", description = "供应商整改头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleSupplierRectificationReportHead extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back. Keeping it at 1 while
     * fields are added or removed lets older serialized forms still load. Changing it makes those
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**关联ID*/
    @TableField("relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;

    /**模板编号*/
    @TableField("template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    /**业务账号*/
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**供应商ID*/
    @TableField("to_els_account")
    @Schema(description = "供应商ID")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**整改报告编码*/
    @TableField("report_code")
    @Schema(description = "整改报告编码")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String reportCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**供应商编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 50)
    private String supplierCode;

    /**公司代码*/
    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /**采购组织*/
    @TableField("purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**供应商负责人*/
    @TableField("supplier_principal")
    @Schema(description = "供应商负责人")
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**整改类型*/
    @TableField("rectification_type")
    @Schema(description = "整改类型")
    @Dict("srmRectificationType")
    @SrmLength(max = 100)
    private String rectificationType;

    /**单据状态*/
    @TableField("rectification_status")
    @Schema(description = "单据状态")
    @Dict("srmRectificationStatus")
    @SrmLength(max = 100)
    private String rectificationStatus;

    /**要求完成时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("finish_time")
    @Schema(description = "要求完成时间")
    private Date finishTime;

    /**发布状态*/
    @TableField("publish_status")
    @Schema(description = "发布状态")
    @Dict("srmSupplierRectificationPublishStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /**是否需要发布前审批*/
    @TableField("is_pre_audit")
    @Schema(description = "是否需要发布前审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String preAudit;

    /**发布前审批流程编码*/
    @TableField("pre_flow_code")
    @Schema(description = "发布前审批流程编码")
    @SrmLength(max = 100)
    private String preFlowCode;

    /**是否需要结果审批*/
    @TableField("is_result_audit")
    @Schema(description = "是否需要结果审批")
    @Dict("yn")
    @SrmLength(max = 50)
    private String resultAudit;

    /**结果审批流程编码*/
    @TableField("result_flow_code")
    @Schema(description = "结果审批流程编码")
    @SrmLength(max = 100)
    private String resultFlowCode;

    /**结果审批状态*/
    @TableField("result_audit_status")
    @Schema(description = "结果审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 50)
    private String resultAuditStatus;

    /**发布前审批状态*/
    @TableField("pre_audit_status")
    @Schema(description = "发布前审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String preAuditStatus;

    /**整改的标题*/
    @TableField("rectification_title")
    @Schema(description = "整改的标题")
    @SrmLength(max = 100)
    private String rectificationTitle;

    /**发起人*/
    @TableField("applicant")
    @Schema(description = "发起人")
    @SrmLength(max = 100)
    private String applicant;

    /**发起人账号*/
    @TableField("applicant_id")
    @Schema(description = "发起人账号")
    @SrmLength(max = 50)
    private String applicantId;

    /**发起人部门*/
    @TableField("applicant_department")
    @Schema(description = "发起人部门")
    @SrmLength(max = 100)
    private String applicantDepartment;

    /**发起人部门ID*/
    @TableField("applicant_department_id")
    @Schema(description = "发起人部门ID")
    @SrmLength(max = 50)
    private String applicantDepartmentId;

    /**整改结论*/
    @TableField("rectification_conclusion")
    @Schema(description = "整改结论")
    private String rectificationConclusion;

    /**单据日期*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("rectification_date")
    @Schema(description = "单据日期")
    private Date rectificationDate;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**参与数量*/
    @TableField(exist = false)
    @Schema(description = "参与数量")
    @SrmLength(max = 12)
    private Integer participateQuantity;
}
