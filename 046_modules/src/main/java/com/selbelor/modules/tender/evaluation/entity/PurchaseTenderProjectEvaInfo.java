/*
 * Maps one row of the purchase_tender_project_eva_info table, which holds the evaluation state of
 * a tender subpackage: project identifiers, review and procedure codes, evaluation status, setting
 * and end times, multi-round quoting options and ten spare string columns. Each field names its
 * column through @TableField, which matters for stageQuote because its column is is_stage_quote.
 * @SrmLength caps each string at 50 or 100 characters, and @Dict tags code fields with a
 * dictionary name. Both dates use the yyyy-MM-dd HH:mm:ss pattern when written to JSON and when
 * read from request parameters, and JSON output uses GMT+8.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_tender_project_eva_info对象
 */
@Data
@TableName("purchase_tender_project_eva_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_tender_project_eva_info对象", description = "采购评标信息表")
public class PurchaseTenderProjectEvaInfo extends BaseHeadEntity {
    /**
     * A fixed version id for Java serialization, so recompiling the class without changing its
     * fields keeps existing serialized instances readable. Because it is static, it maps to no
     * column and Lombok leaves it out of the generated equals and hashCode. With callSuper set to
     * false, those methods compare only the fields declared here, so two records that differ only
     * in inherited base fields count as equal.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 分包唯一标识
     */
    @TableField(value = "subpackage_id")
    @Schema(description = "分包唯一标识")
    @SrmLength(max = 50)
    private String subpackageId;
    /**
     * 分包名称
     */
    @TableField(value = "subpackage_name")
    @Schema(description = "分包名称")
    @SrmLength(max = 100)
    private String subpackageName;
    /**
     * 项目id
     */
    @TableField(value = "tender_project_id")
    @Schema(description = "项目id")
    @SrmLength(max = 50)
    private String tenderProjectId;
    /**
     * 招标项目编号
     */
    @TableField(value = "tender_project_number")
    @Schema(description = "招标项目编号")
    @SrmLength(max = 100)
    private String tenderProjectNumber;
    /**
     * 招标项目名称
     */
    @TableField(value = "tender_project_name")
    @Schema(description = "招标项目名称")
    @SrmLength(max = 100)
    private String tenderProjectName;
    /**
     * 审查方式：0-预审，1—后审
     */
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @SrmLength(max = 100)
    private String checkType;
    /**
     * 招标程序步骤：0-第一步，1-第二步
     */
    @TableField(value = "current_step")
    @Schema(description = "招标程序步骤：0-第一步、1-第二步")
    @Dict(value = "resultTenderEvaluationPeriod")
    @SrmLength(max = 100)
    private String currentStep;
    /**
     * 招标程序：0-一步法，1-两步法
     */
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict(value = "processType")
    @SrmLength(max = 100)
    private String processType;
    /**
     * 评标状态：0-评标中，1-评标结束，2-评标终止
     */
    @TableField(value = "eva_status")
    @Schema(description = "评标状态：0-评标中，1-评标结束，2-评标终止")
    @SrmLength(max = 100)
    private String evaStatus;
    /**
     * 评标设置完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "eva_bid_setting_time")
    @Schema(description = "评标设置完成时间")
    private Date evaBidSettingTime;
    /**
     * 评标结束时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "eva_bid_end_time")
    @Schema(description = "评标结束时间")
    private Date evaBidEndTime;
    /**
     * 是否多轮报价:0-否，1-是
     */
    @TableField(value = "is_stage_quote")
    @Schema(description = "是否多轮报价:0-否，1-是")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String stageQuote;
    /**
     * 多轮报价发起人:0-全部，1-采购方，2-评标组长
     */
    @TableField(value = "stage_quote_operator")
    @Schema(description = "多轮报价发起人:0-全部，1-采购方，2-评标组长")
    @Dict(value = "tenderStageQuoteOperator")
    @SrmLength(max = 100)
    private String stageQuoteOperator;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
}
