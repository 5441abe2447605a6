/*
 * Maps one row of purchase_survey_head to a Lombok data object, with each column bound by
 * @TableField and described by @Schema. Survey type, scope, status, audit status and the audited
 * flag hold codes of the dictionaries named in @Dict. @SrmLength caps most strings at 100
 * characters and caps surveyDesc and remark at 1000, while sourceType, fbk10 and the Integer
 * surveyTemplateVersion have no cap. startDate and endDate travel as yyyy-MM-dd, and JSON output
 * is rendered in GMT+8, so an instant at 20:00 UTC shows as the next day. equals and hashCode
 * ignore fields inherited from BaseEntity.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_survey_head对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_head")
@Tag(name = "purchase_survey_head对象", description = "问卷调查头")
public class PurchaseSurveyHead extends BaseEntity {

	/**
	 * The version is fixed at 1L. If this object goes through Java serialization, a stream written
	 * before fields were added or removed still reads back, and any absent fields are left at
	 * their defaults. Change this value only when such older streams should be rejected instead.
	 */
	private static final long serialVersionUID = 1L;
	
	/**模板编号*/
	@TableField("template_number")
	@Schema(description = "模板编号")
    @SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
    @SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField("template_version")
	@Schema(description = "模板版本")
    @SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
    @SrmLength(max = 100)
	private java.lang.String busAccount;
	/**采购方名称*/
	@TableField("purchase_name")
	@Schema(description = "采购方名称")
    @SrmLength(max = 100)
	private java.lang.String purchaseName;
	/**关联id*/
	@TableField("relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 100)
	private java.lang.String relationId;
	/**问卷单号*/
	@TableField("survey_number")
	@Schema(description = "问卷单号")
	@KeyWord
    @SrmLength(max = 100)
	private java.lang.String surveyNumber;
	/**问卷名称*/
	@TableField("survey_name")
	@Schema(description = "问卷名称")
    @SrmLength(max = 100)
	@KeyWord
	private java.lang.String surveyName;
	/**问卷描述*/
	@TableField("survey_desc")
	@Schema(description = "问卷描述")
    @SrmLength(max = 1000)
	@KeyWord
	private java.lang.String surveyDesc;
	/**问卷类型*/
	@TableField("survey_type")
	@Schema(description = "问卷类型")
	@Dict("srmSurveyType")
    @SrmLength(max = 100)
	private java.lang.String surveyType;
	/**问卷范围*/
	@TableField("survey_scope")
	@Schema(description = "问卷范围")
	@Dict("srmSurveyScope")
    @SrmLength(max = 100)
	private java.lang.String surveyScope;
	/**问卷版本*/
	@TableField("survey_version")
	@Schema(description = "问卷版本")
    @SrmLength(max = 100)
	private java.lang.String surveyVersion;
	/**开始日期*/
	@TableField("start_date")
	@Schema(description = "开始日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private java.util.Date startDate;
	/**结束日期*/
	@TableField("end_date")
	@Schema(description = "结束日期")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private java.util.Date endDate;
	/**问卷状态*/
	@TableField("survey_status")
	@Schema(description = "问卷状态")
	@Dict("srmSurveyStatus")
    @SrmLength(max = 100)
	private java.lang.String surveyStatus;
	/**审批状态*/
	@TableField("audit_status")
	@Schema(description = "审批状态")
	@Dict("srmAuditStatus")
    @SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**是否审批*/
	@TableField("is_audited")
	@Schema(description = "是否审批")
	@Dict("yn")
    @SrmLength(max = 100)
	private java.lang.String audited;
	/**流程ID*/
	@TableField("flow_id")
	@Schema(description = "流程id")
    @SrmLength(max = 100)
	private java.lang.String flowId;
	/**问卷模板id*/
	@TableField("survey_template_id")
	@Schema(description = "问卷模板id")
    @SrmLength(max = 100)
	private java.lang.String surveyTemplateId;
	/**问卷模板编码*/
	@TableField("survey_template_number")
	@Schema(description = "问卷模板编码")
    @SrmLength(max = 100)
	private java.lang.String surveyTemplateNumber;
	/**问卷模板名称*/
	@TableField("survey_template_name")
	@Schema(description = "问卷模板名称")
    @SrmLength(max = 100)
	private java.lang.String surveyTemplateName;
	/**问卷模板版本*/
	@TableField("survey_template_version")
	@Schema(description = "问卷模板版本")
	private java.lang.Integer surveyTemplateVersion;
	/**采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
    @SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	/**采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
    @SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
    @SrmLength(max = 100)
	private java.lang.String company;
	/**负责人*/
	@TableField("principal")
	@Schema(description = "负责人")
    @SrmLength(max = 100)
	private java.lang.String principal;
	/**备注*/
	@TableField("remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private java.lang.String remark;
	/**来源类型*/
	@TableField("source_type")
	@Schema(description = "来源类型")
	private java.lang.String sourceType;
	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100)
	private java.lang.String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private java.lang.String extendField;
	
}
