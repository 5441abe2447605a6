/*
 * Holds one survey answer record, mapped by MyBatis-Plus to the purchase_survey_item table, with
 * the respondent's account, sub-account, name, IP and browser, plus answer status, score, answer
 * date, a head_id reference and spare columns. Fields marked exist = false (survey name,
 * description, type, start and end dates) have no column, so generated SQL never writes or reads
 * them, and they stay null unless code or a custom query sets them. Jackson writes dates as
 * yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same pattern, so time of day
 * is dropped. Lombok's equals/hashCode use only the fields declared here and ignore inherited
 * BaseEntity state.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_survey_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_item")
@ApiModel(value="purchase_survey_item对象", description="问卷答卷头")
public class PurchaseSurveyItem extends BaseEntity {

    /**
     * Java serialization checks this fixed version number, so changing it makes data serialized
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 100)
    private String headId;
    /**问卷名称*/
    @TableField(exist = false)
    @ApiModelProperty(value = "问卷名称", position = 9)
    @SrmLength(max = 100)
    private String surveyName;
    /**问卷描述*/
    @TableField(exist = false)
    @ApiModelProperty(value = "问卷描述", position = 10)
    @SrmLength(max = 100)
    private String surveyDesc;
    /**问卷类型*/
    @TableField(exist = false)
    @ApiModelProperty(value = "问卷类型", position = 11)
    @Dict("srmSurveyType")
    @SrmLength(max = 100)
    private String surveyType;
    /**开始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(exist = false)
    @ApiModelProperty(value = "开始日期", position = 14)
    private Date startDate;
    /**结束日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(exist = false)
    @ApiModelProperty(value = "结束日期", position = 15)
    private Date endDate;
    /**答卷状态*/
    @TableField(value = "answer_status")
    @ApiModelProperty(value = "答卷状态", position = 3)
    @Dict("srmAnswerStatus")
    @SrmLength(max = 100)
    private String answerStatus;
    /**答卷els账号*/
    @TableField(value = "answer_account")
    @ApiModelProperty(value = "答卷els账号", position = 4)
    @SrmLength(max = 100)
    private String answerAccount;
    /**答卷子账号*/
    @TableField(value = "answer_sub_account")
    @ApiModelProperty(value = "答卷子账号", position = 5)
    @SrmLength(max = 100)
    private String answerSubAccount;
    /**答卷人名字*/
    @TableField(value = "answer_name")
    @ApiModelProperty(value = "答卷人名字", position = 6)
    @SrmLength(max = 100)
    private String answerName;
    /**答卷人ip*/
    @TableField(value = "answer_ip")
    @ApiModelProperty(value = "答卷人ip", position = 7)
    @SrmLength(max = 100)
    private String answerIp;
    /**答卷人浏览器*/
    @TableField(value = "answer_browser")
    @ApiModelProperty(value = "答卷人浏览器", position = 8)
    @SrmLength(max = 100)
    private String answerBrowser;
    /**问卷分数*/
    @TableField(value = "total_scope")
    @ApiModelProperty(value = "问卷分数", position = 9)
    @SrmLength(max = 100)
    private String totalScope;
    /**答题日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "answer_date")
    @ApiModelProperty(value = "答题日期", position = 10)
    private Date answerDate;
    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 11)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 12)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 13)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 14)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 15)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 16)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 17)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 18)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 19)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 20)
    private String fbk10;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 21)
    @SrmLength(max = 100)
    private String extendField;
}
