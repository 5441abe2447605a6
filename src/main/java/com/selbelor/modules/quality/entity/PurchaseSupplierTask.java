/*
 * Holds one supplier task row of the purchase_supplier_task table; MyBatis-Plus maps each field to
 * the column named in its TableField annotation, and the inherited BaseHeadEntity supplies the
 * remaining columns. Lombok generates accessors, and because chain is enabled each setter returns
 * this, so setters can be strung together. Equality and hash code use only the fields declared
 * here, so two tasks with matching fields but different inherited values compare equal.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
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
 * @Description: QMS供应商任务表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_supplier_task")
@ApiModel(value = "purchase_supplier_task对象", description = "QMS供应商任务表")
public class PurchaseSupplierTask extends BaseHeadEntity {
	/**
	 * Fixed version so serialized instances stay compatible while the field set is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each SrmLength max sets the largest accepted length of the string, here 50.
	 */
	@ApiModelProperty(value = "关联ID",position = 2)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
    private String relationId;

	@ApiModelProperty(value = "模板编号",position = 3)
	@TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;

	@ApiModelProperty(value = "模板名称",position = 4)
	@TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;

	@ApiModelProperty(value = "模板版本",position = 5)
	@TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;

	@ApiModelProperty(value = "模板账号",position = 6)
	@TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;

	@ApiModelProperty(value = "业务账号",position = 7)
	@TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

	/**
	 * The supplier account, name and code are the fields marked KeyWord in this class.
	 */
	@ApiModelProperty(value = "供应商",position = 8)
	@TableField(value = "to_els_account")
    @SrmLength(max = 50)
	@KeyWord
    private String toElsAccount;

	@ApiModelProperty(value = "供应商名称",position = 9)
	@TableField(value = "supplier_name")
    @SrmLength(max = 100)
	@KeyWord
    private String supplierName;

	@ApiModelProperty(value = "供应商编码",position = 10)
	@TableField(value = "supplier_code")
    @SrmLength(max = 100)
	@KeyWord
    private String supplierCode;

	/**
	 * Dict links the stored value to the dictionary code taskStatus.
	 */
	@ApiModelProperty(value = "单据状态",position = 11)
	@TableField(value = "task_status")
    @SrmLength(max = 100)
	@Dict(dicCode = "taskStatus")
    private String taskStatus;

	/**
	 * Unlike most strings here, the description carries no SrmLength limit.
	 */
	@ApiModelProperty(value = "任务描述",position = 12)
	@TableField(value = "task_description")
    private String taskDescription;

	@ApiModelProperty(value = "QMS任务ID",position = 13)
	@TableField(value = "task_id")
    @SrmLength(max = 100)
    private String taskId;

	/**
	 * The column is bound by the TableField value, not by the field name, so renaming the field
	 * keeps the column as long as the annotation is unchanged.
	 */
	@ApiModelProperty(value = "QMS任务类型，1：阅读，2：执行",position = 14)
	@TableField(value = "taks_type")
    @SrmLength(max = 255)
	@Dict(dicCode = "taksType")
    private String taksType;

	@ApiModelProperty(value = "当前处理人ID",position = 15)
	@TableField(value = "current_by_id")
    @SrmLength(max = 50)
    private String currentById;

	/**
	 * fbk1 through fbk10 are ten string columns that share the same 100-character SrmLength limit.
	 */
	@ApiModelProperty(value = "fbk1",position = 16)
	@TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

	@ApiModelProperty(value = "fbk2",position = 17)
	@TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

	@ApiModelProperty(value = "fbk3",position = 18)
	@TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

	@ApiModelProperty(value = "fbk4",position = 19)
	@TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

	@ApiModelProperty(value = "fbk5",position = 20)
	@TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

	@ApiModelProperty(value = "fbk6",position = 21)
	@TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

	@ApiModelProperty(value = "fbk7",position = 22)
	@TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

	@ApiModelProperty(value = "fbk8",position = 23)
	@TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

	@ApiModelProperty(value = "fbk9",position = 24)
	@TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

	@ApiModelProperty(value = "fbk10",position = 25)
	@TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

	/**
	 * Without an ApiModelProperty, the generated API model gives this field no description or
	 * position.
	 */
	@TableField(value = "file_url")
    private String fileUrl;

	@ApiModelProperty(value = "回复内容",position = 25)
	@TableField(value = "reply_content")
    private String replyContent;

	/**
	 * Jackson reads and writes this date in GMT+8 as year-month-day only, so JSON output drops the
	 * time of day. DateTimeFormat applies only to Spring request-parameter binding, which expects
	 * the full date and time.
	 */
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "reply_time")
	@ApiModelProperty(value = "回复时间",position = 41)
    private Date replyTime;
}
