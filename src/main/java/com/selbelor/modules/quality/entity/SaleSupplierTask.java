/*
 * Maps one row of the sale_supplier_task table for MyBatis-Plus, binding each field to the column
 * named in its @TableField and describing it for Swagger with @ApiModelProperty. Lombok generates
 * the accessors, equals and hashCode, while inherited header columns come from BaseHeadEntity.
 * String limits are declared with @SrmLength, and two coded fields carry @Dict dictionary codes.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * With chain = true the generated setters return this, so calls can be chained; callSuper = false
 * makes equals and hashCode compare only the fields declared here, so two tasks differing only in
 * inherited BaseHeadEntity values compare equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_supplier_task")
@ApiModel(value = "sale_supplier_task对象", description = "QMS供应商任务表")
public class SaleSupplierTask extends BaseHeadEntity {
	/**
	 * Kept at 1 so serialized instances stay compatible with the Serializable contract inherited
	 * through BaseHeadEntity.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Limited to 50 characters, like the account fields below, while names, codes and template
	 * fields allow 100.
	 */
	@ApiModelProperty(value = "关联ID", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50)
	private String relationId;
	@ApiModelProperty(value = "模板编号", position = 3)
	@TableField("template_number")
	@SrmLength(max = 100)
	private String templateNumber;
	@ApiModelProperty(value = "模板名称", position = 4)
	@TableField("template_name")
	@SrmLength(max = 100)
	private String templateName;
	@ApiModelProperty(value = "模板版本", position = 5)
	@TableField("template_version")
	@SrmLength(max = 100)
	private String templateVersion;
	@ApiModelProperty(value = "模板账号", position = 6)
	@TableField("template_account")
	@SrmLength(max = 50)
	private String templateAccount;
	@ApiModelProperty(value = "业务账号", position = 7)
	@TableField("bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**
	 * Holds the supplier account, stored in the to_els_account column.
	 */
	@ApiModelProperty(value = "供应商", position = 8)
	@TableField("to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	@ApiModelProperty(value = "供应商名称", position = 9)
	@TableField("supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	@ApiModelProperty(value = "供应商编码", position = 10)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;
	/**
	 * Tagged with the taskStatus dictionary code, with values held to at most 100 characters.
	 */
	@ApiModelProperty(value = "单据状态", position = 11)
	@TableField("task_status")
	@SrmLength(max = 100)
	@Dict(dicCode = "taskStatus")
	private String taskStatus;
	@ApiModelProperty(value = "任务描述", position = 12)
	@TableField("task_description")
	private String taskDescription;
	/**
	 * Stores the QMS task identifier as text of at most 100 characters.
	 */
	@ApiModelProperty(value = "QMS任务ID", position = 13)
	@TableField("task_id")
	@SrmLength(max = 100)
	private String taskId;
	/**
	 * The description gives 1 for read and 2 for execute; the column, field and dictionary code
	 * are all spelled taks, and a rename must change each to match its counterpart.
	 */
	@ApiModelProperty(value = "QMS任务类型，1：阅读，2：执行", position = 14)
	@TableField("taks_type")
	@SrmLength(max = 255)
	@Dict(dicCode = "taksType")
	private String taksType;
	/**
	 * Records the ID of whoever currently handles the task, up to 50 characters.
	 */
	@ApiModelProperty(value = "当前处理人ID", position = 15)
	@TableField("current_by_id")
	@SrmLength(max = 50)
	private String currentById;
	/**
	 * Ten fbk columns, fbk1 to fbk10, are declared with identical 100-character limits and
	 * consecutive Swagger positions 16 to 25.
	 */
	@ApiModelProperty(value = "fbk1", position = 16)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@ApiModelProperty(value = "fbk2", position = 17)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 18)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 19)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 20)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@ApiModelProperty(value = "fbk6", position = 21)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 22)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 23)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 24)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * Uses position 25, which replyContent below also uses.
	 */
	@ApiModelProperty(value = "fbk10", position = 25)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * Declares neither a Swagger description nor a length limit.
	 */
	@TableField("file_url")
	private String fileUrl;
	/**
	 * 回复内容
	 */
	@ApiModelProperty(value = "回复内容", position = 25)
	@TableField("reply_content")
	private String replyContent;
	/**
	 * 回复时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("reply_time")
	@ApiModelProperty(value = "回复时间", position = 41)
	private Date replyTime;
}
