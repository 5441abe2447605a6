/*
 * Maps one row of the purchase_tender_again_subpackage_head table to a MyBatis-Plus entity built
 * on BaseHeadEntity, linking a project ID and subpackage ID to a re-tender number, status and
 * approval fields, and ten spare columns. Every field is a String, including yes/no flags such as
 * againProject and audited. Each field names its column in @TableField because names differ where
 * the column has an "is_" prefix: is_again_project maps to againProject and is_audited to audited,
 * which camel-case mapping alone would not produce. SrmLength caps each value at 50 or 100
 * characters. Lombok generates accessors, and with callSuper set to false equals and hashCode
 * compare only the fields declared here, so two heads differing only in inherited fields count as
 * equal.
 */
package com.selbelor.modules.tender.abnormal.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 重新招标基本信息表：purchase_tender_again_subpackage_head
 * </p>
 */
@Data
@TableName("purchase_tender_again_subpackage_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_again_subpackage_head对象", description = "招标大厅-重新招标-基本信息")
public class PurchaseTenderAgainSubpackageHead extends BaseHeadEntity {
    /**
     * Pins the Java serialization version so serialized instances stay readable; changing this
     * value makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 招标项目 */
    @TableField("project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String projectId;

    /** 分包 */
    @TableField("subpackage_id")
    @Schema(description = "分包ID")
    @SrmLength(max = 50)
    private String subpackageId;

    /** 重新招标编号 */
    @TableField("again_number")
    @Schema(description = "重新招标编号")
    @SrmLength(max = 100)
    private String againNumber;

    /** 是否新建招标项目 */
    @TableField("is_again_project")
    @Schema(description = "是否新建招标项目")
    @SrmLength(max = 100)
    private String againProject;

    /** 供应商是否带入新分包 */
    @TableField("is_again_supplier")
    @Schema(description = "供应商是否带入新分包")
    @SrmLength(max = 100)
    private String againSupplier;

    /** 重新招标记录 */
    @TableField("again_tender_record")
    @Schema(description = "重新招标记录")
    @SrmLength(max = 100)
    private String againTenderRecord;

    /** 数据状态 */
    @TableField("status")
    @Schema(description = "数据状态")
    @SrmLength(max = 100)
    private String status;

    /** 审批状态 */
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 是否审批 */
    @TableField("is_audited")
    @Schema(description = "是否审批")
    @SrmLength(max = 100)
    private String audited;

    /** 审批流程ID */
    @TableField("flow_id")
    @Schema(description = "审批流程ID")
    @SrmLength(max = 50)
    private String flowId;

    /** 工作流类型 */
    @TableField("work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

    /** 备用字段 */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段 */
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段 */
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段 */
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段 */
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段 */
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段 */
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段 */
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段 */
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段 */
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
