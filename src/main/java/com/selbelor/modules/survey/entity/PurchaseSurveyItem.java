package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_survey_item对象
 */
@Data
@TableName("purchase_survey_item")
@Tag(name = "purchase_survey_item对象", description = "问卷答卷头")
public class PurchaseSurveyItem extends BaseEntity {
    /**
     * Fixing the serialization version at 1L means Java serialization does not compute it from the
     * class shape. Adding or removing fields therefore does not change the stream version, and
     * older serialized instances are still read against the new layout unless this value is
     * changed.
     */
    private static final long serialVersionUID = 1L;

    /** headId */
    @TableField("head_id")
    @Schema(description = "headId")
    @SrmLength(max = 100)
    private String headId;
    /** 问卷名称 */
    @TableField(exist = false)
    @Schema(description = "问卷名称")
    @SrmLength(max = 100)
    private String surveyName;
    /** 问卷描述 */
    @TableField(exist = false)
    @Schema(description = "问卷描述")
    @SrmLength(max = 100)
    private String surveyDesc;
    /** 问卷类型 */
    @TableField(exist = false)
    @Schema(description = "问卷类型")
    @Dict("srmSurveyType")
    @SrmLength(max = 100)
    private String surveyType;
    /** 开始日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(exist = false)
    @Schema(description = "开始日期")
    private Date startDate;
    /** 结束日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(exist = false)
    @Schema(description = "结束日期")
    private Date endDate;
    /** 答卷状态 */
    @TableField("answer_status")
    @Schema(description = "答卷状态")
    @Dict("srmAnswerStatus")
    @SrmLength(max = 100)
    private String answerStatus;

    /** 答卷els账号 */
    @TableField("answer_account")
    @Schema(description = "答卷els账号")
    @SrmLength(max = 100)
    private String answerAccount;
    /** 答卷子账号 */
    @TableField("answer_sub_account")
    @Schema(description = "答卷子账号")
    @SrmLength(max = 100)
    private String answerSubAccount;
    /** 答卷人名字 */
    @TableField("answer_name")
    @Schema(description = "答卷人名字")
    @SrmLength(max = 100)
    private String answerName;
    /** 答卷人ip */
    @TableField("answer_ip")
    @Schema(description = "答卷人ip")
    @SrmLength(max = 100)
    private String answerIp;
    /** 答卷人浏览器 */
    @TableField("answer_browser")
    @Schema(description = "答卷人浏览器")
    @SrmLength(max = 100)
    private String answerBrowser;
    /** 问卷分数 */
    @TableField("total_scope")
    @Schema(description = "问卷分数")
    @SrmLength(max = 100)
    private String totalScope;
    /** 答卷日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("answer_date")
    @Schema(description = "答题日期")
    private Date answerDate;
    /** fbk1 */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /** fbk2 */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /** fbk3 */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /** fbk4 */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /** fbk5 */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /** fbk6 */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /** fbk7 */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /** fbk8 */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /** fbk9 */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /** fbk10 */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    private String fbk10;
    /** 扩展字段 */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
}
