/*
 * Maps one row of table material_classification_head for MyBatis-Plus, binding each field to the
 * column named in its TableField annotation, and describes the same fields to Swagger. Lombok Data
 * generates accessors, equals, hashCode and toString; with callSuper false, equality and hashing
 * compare only the fields declared here, ignoring anything inherited from BaseHeadEntity. Chained
 * Accessors make every setter return this, so setters can be strung in one expression. Jackson
 * writes materialClassifyDate as yyyy-MM-dd in GMT+8, and Spring binds it from request parameters
 * in the same pattern, so only the day is carried.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 物资分类管理头表
 */
@Data
@TableName("material_classification_head")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "material_classification_head对象", description = "物资分类管理头表")
public class MaterialClassificationHead extends BaseHeadEntity {
	/**
	 * Fixed serialization version; changing it makes instances serialized before the change fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**物资单号*/
	@KeyWord
	@TableField(value = "material_classify_number")
	@ApiModelProperty(value = "物资单号", position = 1)
	@SrmLength(max = 100)
	@BusinessNumber
	private String materialClassifyNumber;
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	private Integer templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	private String templateAccount;
	/**单据日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "material_classify_date")
	@ApiModelProperty(value = "单据日期", position = 2)
	private Date materialClassifyDate;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 3)
	@SrmLength(max = 100)
	private String workFlowType;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@Dict(dicCode = "srmAuditStatus")
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 4)
	@SrmLength(max = 100)
	private String auditStatus;
	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 5)
	@SrmLength(max = 50)
	private String flowId;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 6)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 7)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 8)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 9)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 10)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 11)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 12)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 13)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 14)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 15)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 16)
	@SrmLength(max = 100)
	private String extendField;
	/**合作基地*/
	@TableField(value = "cooperation_base")
	@ApiModelProperty(value = "合作基地", position = 17)
	@SrmLength(max = 100)
	@Dict(dicCode = "cooperationBase")
	private String cooperationBase;
	/**研发/技术*/
	@TableField(value = "technology")
	@ApiModelProperty(value = "研发/技术", position = 17)
	private String technology;
}
