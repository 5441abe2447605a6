/*
 * Maps one row of the purchase_survey_head table to a Java object, with each field tied to its
 * column by @TableField, while Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString. The Swagger annotations describe every field for the API documentation, and their
 * position values set the display order. Most string fields carry @SrmLength with a maximum of 100
 * characters; the survey description and remark allow 1000, and sourceType, fbk10 and the Integer
 * template version have no length limit. The @Dict values name dictionary codes for survey type,
 * scope, status, audit status and the yes/no audited flag, and @KeyWord marks the survey number,
 * name and description. The start and end dates bind from request parameters as yyyy-MM-dd and are
 * written to JSON in that pattern in GMT+8, so a time of day is dropped on output.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 问卷调查头
 */
@SuppressWarnings("serial")
@TableName("purchase_survey_head")
@ApiModel(value = "purchase_survey_head对象", description = "问卷调查头")
@Data
public class PurchaseSurveyHead extends BaseEntity {

    /**
     * The version id for Java serialization stays fixed at 1L, so adding or removing columns does
     * not change it, and instances serialized earlier still deserialize: fields they lack stay
     * null, and fields this class no longer has are ignored. Because the field is static,
     * MyBatis-Plus does not treat it as a column.
     */
    private static final long serialVersionUID = 1L;

	/**模板编号*/
	@TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    @SrmLength(max = 100)
	private String templateVersion;
	/**业务账号*/
	@TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position = 5)
    @SrmLength(max = 100)
	private String busAccount;
	/**采购方名称*/
	@TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方名称",position = 6)
    @SrmLength(max = 100)
	private String purchaseName;
	/**关联id*/
	@TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 7)
    @SrmLength(max = 100)
	private String relationId;
	/**问卷单号*/
	@TableField(value = "survey_number")
    @ApiModelProperty(value = "问卷单号",position = 8)
    @KeyWord
    @SrmLength(max = 100)
	private String surveyNumber;
	/**问卷名称*/
	@TableField(value = "survey_name")
    @ApiModelProperty(value = "问卷名称",position = 9)
    @SrmLength(max = 100)
	@KeyWord
	private String surveyName;
	/**问卷描述*/
	@TableField(value = "survey_desc")
    @ApiModelProperty(value = "问卷描述",position = 10)
    @SrmLength(max = 1000)
	@KeyWord
	private String surveyDesc;
	/**问卷类型*/
	@TableField(value = "survey_type")
    @ApiModelProperty(value = "问卷类型",position = 11)
    @Dict("srmSurveyType")
    @SrmLength(max = 100)
	private String surveyType;
	/**问卷范围*/
	@TableField(value = "survey_scope")
    @ApiModelProperty(value = "问卷范围",position = 12)
    @Dict("srmSurveyScope")
    @SrmLength(max = 100)
	private String surveyScope;
	/**问卷版本*/
	@TableField(value = "survey_version")
    @ApiModelProperty(value = "问卷版本",position = 13)
    @SrmLength(max = 100)
	private String surveyVersion;
	/**开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "start_date")
    @ApiModelProperty(value = "开始日期",position = 14)
	private Date startDate;
	/**结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "end_date")
    @ApiModelProperty(value = "结束日期",position = 15)
	private Date endDate;
	/**问卷状态*/
	@TableField(value = "survey_status")
    @ApiModelProperty(value = "问卷状态",position = 16)
    @Dict("srmSurveyStatus")
    @SrmLength(max = 100)
	private String surveyStatus;
	/**审批状态*/
	@TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态",position = 17)
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
	private String auditStatus;
	/**是否审批*/
	@TableField(value = "is_audited")
    @ApiModelProperty(value = "是否审批",position = 18)
	@Dict("yn")
    @SrmLength(max = 100)
	private String audited;
	/**流程id*/
	@TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id",position = 19)
    @SrmLength(max = 100)
	private String flowId;
	/**问卷模板id*/
	@TableField(value = "survey_template_id")
    @ApiModelProperty(value = "问卷模板id",position = 20)
    @SrmLength(max = 100)
	private String surveyTemplateId;
	/**问卷模板编码*/
	@TableField(value = "survey_template_number")
    @ApiModelProperty(value = "问卷模板编码",position = 21)
    @SrmLength(max = 100)
	private String surveyTemplateNumber;
	/**问卷模板名称*/
	@TableField(value = "survey_template_name")
    @ApiModelProperty(value = "问卷模板名称",position = 22)
    @SrmLength(max = 100)
	private String surveyTemplateName;
	/**问卷模板版本*/
	@TableField(value = "survey_template_version")
    @ApiModelProperty(value = "问卷模板版本",position = 23)
	private Integer surveyTemplateVersion;
	/**采购组*/
	@TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组",position = 24)
    @SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织*/
	@TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织",position = 25)
    @SrmLength(max = 100)
	private String purchaseOrg;
	/**公司代码*/
	@TableField(value = "company")
    @ApiModelProperty(value = "公司代码",position = 26)
    @SrmLength(max = 100)
	private String company;
	/**负责人*/
	@TableField(value = "principal")
    @ApiModelProperty(value = "负责人",position = 27)
    @SrmLength(max = 100)
	private String principal;
	/**备注*/
	@TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 28)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;
    /**来源类型*/
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型",position = 28)
    private String sourceType;
    /**fbk1*/
	@TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position = 29)
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position = 30)
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position = 31)
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position = 32)
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position = 33)
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position = 34)
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position = 35)
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position = 36)
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 37)
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 38)
	private String fbk10;
	/**fbk11*/
	@TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position = 39)
    @SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 40)
    @SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 41)
    @SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 42)
    @SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 43)
    @SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 44)
    @SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 45)
    @SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 46)
    @SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 47)
    @SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 48)
    @SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 49)
    @SrmLength(max = 100)
	private String extendField;

}
