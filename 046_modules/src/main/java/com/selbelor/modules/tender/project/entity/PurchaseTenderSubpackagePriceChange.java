/*
 * Holds one budget-change record for a subpackage of a tender project, mapped by MyBatis-Plus to
 * the purchase_tender_subpackage_price_change table through the per-field column names. Each
 * record keeps the project and subpackage identifiers and names, the changed and pre-change
 * amounts, a reason, data and approval status, the workflow ids, ten spare columns and the creator
 * and updater ids. Lombok generates the accessors, equals, hashCode, toString and a no-argument
 * constructor. Only fields marked with the Excel annotation become spreadsheet columns, so
 * tenderProjectName and subpackageId are left out of Excel. SrmLength declares a maximum length
 * for most fields.
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 分包预算金额变更
 */
@Data
@NoArgsConstructor
@TableName("purchase_tender_subpackage_price_change")
@Tag(name = "purchase_tender_subpackage_price_change对象", description = "分包预算金额变更")
public class PurchaseTenderSubpackagePriceChange extends BaseEntity {
    /**
     * The serialization id stays fixed at 1 so that instances serialized before a recompile can
     * still be read afterwards. Changing it makes Java serialization reject those earlier streams
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 招标项目名称 */
    @TableField("tender_project_name")
    @Schema(description = "招标项目名称")
    @SrmLength(max = 100)
    private String tenderProjectName;

    /** 分包编码 */
    @Excel(name = "分包编码", width = 15)
    @TableField("subpackage_number")
    @Schema(description = "分包编码")
    @SrmLength(max = 100)
    private String subpackageNumber;

    /** 分包名称 */
    @Excel(name = "分包名称", width = 15)
    @TableField("subpackage_name")
    @Schema(description = "分包名称")
    @KeyWord
    @SrmLength(max = 100)
    private String subpackageName;

    /** 招标项目Id */
    @Excel(name = "招标项目Id", width = 15)
    @TableField("project_id")
    @Schema(description = "招标项目Id")
    @SrmLength(max = 50)
    private String projectId;

    /** 分包ID */
    @TableField("subpackage_id")
    @Schema(description = "分包ID")
    @SrmLength(max = 50)
    private String subpackageId;

    /** 变更金额 */
    @Excel(name = "变更金额", width = 15)
    @TableField("subpackage_change_budget")
    @Schema(description = "变更金额")
    @SrmLength(max = 12)
    private BigDecimal subpackageChangeBudget;

    /** 预变更金额 */
    @Excel(name = "预变更金额", width = 15)
    @TableField("pre_subpackage_change_budget")
    @Schema(description = "预变更金额")
    @SrmLength(max = 12)
    private BigDecimal preSubpackageChangeBudget;

    /** 变更原因 */
    @Excel(name = "变更原因", width = 15)
    @TableField("change_desc")
    @Schema(description = "变更原因")
    private Object changeDesc;

    /** 数据状态 */
    @Excel(name = "数据状态", width = 15)
    @TableField("status")
    @Schema(description = "数据状态")
    @SrmLength(max = 50)
    private String status;

    /** 审批状态 */
    @Excel(name = "审批状态", width = 15)
    @TableField("audit_status")
    @Schema(description = "审批状态")
    @SrmLength(max = 50)
    private String auditStatus;

    /** 是否审批 */
    @Excel(name = "是否审批", width = 15)
    @TableField("is_audited")
    @Schema(description = "是否审批")
    @SrmLength(max = 50)
    private String audited;

    /** 审批流程ID */
    @Excel(name = "审批流程ID", width = 15)
    @TableField("flow_id")
    @Schema(description = "审批流程ID")
    @SrmLength(max = 50)
    private String flowId;

    /** 工作流类型 */
    @Excel(name = "工作流类型", width = 15)
    @TableField("work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 50)
    private String workFlowType;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /** 创建人ID */
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @Schema(description = "创建人ID")
    @SrmLength(max = 100)
    private String createById;

    /** 修改人ID */
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @Schema(description = "修改人ID")
    @SrmLength(max = 100)
    private String updateById;

}
