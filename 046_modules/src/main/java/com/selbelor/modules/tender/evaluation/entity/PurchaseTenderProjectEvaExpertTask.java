package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_project_eva_expert_task对象
 */
@Data
@TableName("purchase_tender_project_eva_expert_task")
@Tag(name = "purchase_tender_project_eva_expert_task对象", description = "专家任务分配表")
public class PurchaseTenderProjectEvaExpertTask extends BaseEntity {
    /**
     * Fixed serialization version for this entity. Changing it makes instances serialized under
     * the old value fail to deserialize. Because the field is static, MyBatis-Plus does not treat
     * it as a table column.
     */
    private static final long serialVersionUID = 1L;

    /** 采购评标信息Id */
    @TableField(value = "eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;
    /** 分包唯一标识 */
    @Excel(name = "分包唯一标识", width = 15)
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;
    /** 项目ID */
    @Excel(name = "项目ID", width = 15)
    @TableField(value = "tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /** 评标设置Id */
    @TableField(value = "eva_setting_id")
    @Schema(description = "评标设置Id")
    @SrmLength(max = 50)
    private String evaSettingId;
    /** 头Id */
    @TableField(value = "head_id")
    @Schema(description = "头Id")
    @SrmLength(max = 50)
    private String headId;
    /** 条例组Id */
    @Excel(name = "条例组Id", width = 15)
    @TableField(value = "eva_group_id")
    @Schema(description = "条例组Id")
    @SrmLength(max = 50)
    private String evaGroupId;
    /** 条例名称 */
    @Excel(name = "条例名称", width = 15)
    @TableField(value = "eva_group_name")
    @Schema(description = "条例名称")
    @SrmLength(max = 100)
    private String evaGroupName;
    /** 条例组评审状态：0-未开始，1-评标完成 */
    @Excel(name = "条例组评审状态：0-未开始，1-评标完成", width = 15)
    @TableField(value = "eva_group_status")
    @Schema(description = "条例组评审状态：0-未开始，1-评标完成")
    @SrmLength(max = 100)
    private String evaGroupStatus;
    /** 任务终止状态：0-未终止，1-已终止 */
    @Excel(name = "任务终止状态：0-未终止，1-已终止", width = 15)
    @TableField(value = "is_terminate")
    @Schema(description = "任务终止状态：0-未终止，1-已终止")
    @SrmLength(max = 100)
    private String terminate;
    /** 评委名称 */
    @Excel(name = "评委名称", width = 15)
    @TableField(value = "judges_name")
    @Schema(description = "评委名称")
    @SrmLength(max = 100)
    private String judgesName;
    /** 评委ELS账号 */
    @Excel(name = "评委ELS账号", width = 15)
    @TableField(value = "judges_els_account")
    @Schema(description = "评委ELS账号")
    @SrmLength(max = 50)
    private String judgesElsAccount;
    /** 评委ELS子账号 */
    @Excel(name = "评委ELS子账号", width = 15)
    @TableField(value = "judges_els_sub_account")
    @Schema(description = "评委ELS子账号")
    @SrmLength(max = 50)
    private String judgesElsSubAccount;
    /** 评标组长 */
    @Excel(name = "评标组长", width = 15)
    @TableField(value = "judges_group_leader")
    @Schema(description = "评标组长")
    @SrmLength(max = 100)
    private String judgesGroupLeader;
    /** 审查方式：0-预审、1-后审 */
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @SrmLength(max = 100)
    private String checkType;
    /** 招标程序：0-一步法、1-两步法 */
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;
    /** 招标程序步骤：0-第一步、1-第二步 */
    @TableField(value = "current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /** 备用字段 */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
