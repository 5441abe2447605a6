/*
 * Maps one row of the purchase_survey_template_head table to a MyBatis-Plus entity that extends
 * BaseEntity, with Lombok @Data generating the getters, setters, equals, hashCode and toString.
 * Each field names its column explicitly through @TableField, so renaming a field never changes
 * the column it maps to; audited, for instance, still reads and writes is_audited. @Schema
 * supplies the API documentation text. @SrmLength caps every string field at 100, while
 * surveyTemplateVersion is an Integer and carries no length check. Type, status, approval flag and
 * audit status carry @Dict codes, which tie their stored values to the named dictionaries.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_survey_template_head对象
 */
@Data
@TableName("purchase_survey_template_head")
@Tag(name="purchase_survey_template_head对象", description="问卷调查模板头")
public class PurchaseSurveyTemplateHead extends BaseEntity {
	
	/**
	 * Java serialization compares this fixed value with the one recorded in a serialized stream,
	 * so changing it makes instances serialized earlier fail to deserialize. Adding or removing
	 * fields leaves it unchanged and does not cause that failure.
	 */
	private static final long serialVersionUID = 1L;
	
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
	/**问卷模板编码*/
	@TableField("survey_template_number")
	@Schema(description = "问卷模板编码")
	@SrmLength(max = 100)
	private String surveyTemplateNumber;
	/**问卷模板名称*/
	@TableField("survey_template_name")
	@Schema(description = "问卷模板名称")
	@SrmLength(max = 100)
	private String surveyTemplateName;
	/**问卷模板版本*/
	@TableField("survey_template_version")
	@Schema(description = "问卷模板版本")
	private Integer surveyTemplateVersion;
	/**模板描述*/
	@TableField("template_desc")
	@Schema(description = "模板描述")
	@SrmLength(max = 100)
	private String templateDesc;
	/**模板类型*/
	@Dict(value = "srmSurveyType")
	@TableField("template_type")
	@Schema(description = "模板类型")
	@SrmLength(max = 100)
	private String templateType;
	/**模板状态：1、正常；2：作废*/
	@Dict(value = "srmSurveyTemplateStatus")
	@TableField("template_status")
	@Schema(description = "模板状态：1、正常；2：作废")
	@SrmLength(max = 100)
	private String templateStatus;
	/**是否审批*/
	@Dict(value = "yn")
	@TableField("is_audited")
	@Schema(description = "是否审批")
	@SrmLength(max = 100)
	private String audited;
	/**审批状态*/
	@Dict(value = "srmAuditStatus")
	@TableField("audit_status")
	@Schema(description = "审批状态")
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField("flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 100)
	private String flowId;
	/**采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**备注*/
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 100)
	private String remark;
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
	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;
}
