/*
 * Maps one row of the purchase_tender_project_eva_setting_head table, which records one judge's
 * evaluation setup for a tender. The row links to the evaluation info, subpackage and project
 * through string ids of at most 50 characters. It names the judge by name, account and
 * sub-account. Coded settings (review type, tender procedure, current step, group leader flag,
 * specialist class, head status) are stored as short string codes such as "0" or "1" rather than
 * numbers, so comparisons must use string equality. Lombok @Data generates the accessors, equals,
 * hashCode and toString, and MyBatis-Plus binds each field to the column named in its @TableField.
 * The column name can differ from the field name: judgesGroupLeader is stored in
 * is_judges_group_leader. Spare columns fbk1 to fbk10 carry no fixed meaning here and each accept
 * up to 100 characters.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @desc   评委设置头表实体类
 */
@Data
@TableName("purchase_tender_project_eva_setting_head")
@Tag(name = "purchase_tender_project_eva_setting_head对象", description = "采购评标设置表")
public class PurchaseTenderProjectEvaSettingHead extends BaseHeadEntity {
    /**
     * Held at 1L so that Java serialization treats an instance written before a field change as
     * compatible with this class; if the value changes, such earlier instances no longer
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 采购评标信息Id
     */
    @TableField(value = "eva_info_id")
    @Schema(description = "采购评标信息Id")
    @SrmLength(max = 50)
    private String evaInfoId;

    /**
     * 分包唯一标识
     */
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 项目ID
     */
    @TableField(value = "tender_project_id")
    @Schema(description = "项目ID")
    @SrmLength(max = 50)
    private String tenderProjectId;

    /**
     * 审查方式：0-预审、1-后审
     */
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**
     * 招标程序：0-一步法、1-两步法
     */
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("processType")
    @SrmLength(max = 100)
    private String processType;

    /**
     * 招标程序步骤：0-第一步、1-第二步
     */
    @TableField(value = "current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @SrmLength(max = 100)
    @Dict("resultTenderEvaluationPeriod")
    private String currentStep;

    /**
     * 评委名称
     */
    @TableField(value = "judges_name")
    @Schema(description = "评委名称")
    @SrmLength(max = 100)
    private String judgesName;

    /**
     * 评委ELS账号
     */
    @TableField(value = "judges_els_account")
    @Schema(description = "评委ELS账号")
    @SrmLength(max = 50)
    private String judgesElsAccount;

    /**
     * 评委ELS子账号
     */
    @TableField(value = "judges_els_sub_account")
    @Schema(description = "评委ELS子账号")
    @SrmLength(max = 50)
    private String judgesElsSubAccount;

    /**
     * 评标组长:0-否，1-是
     */
    @TableField(value = "is_judges_group_leader")
    @Schema(description = "评标组长:0-否，1-是")
    @SrmLength(max = 100)
    private String judgesGroupLeader;

    /**
     * 专家类别（0-商务，1-技术，2-审计）
     */
    @TableField(value ="specialist_classes")
    @Schema(description = "专家类别（0-商务，1-技术，2-审计）")
    @Dict("srmSpecialistClasses")
    @SrmLength(max = 100)
    private String specialistClasses;

    /**
     * 状态：0-新建，1-生效
     */
    @TableField(value = "head_status")
    @Schema(description = "状态：0-新建，1-生效")
    @SrmLength(max = 100)
    private String headStatus;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
