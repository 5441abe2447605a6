/*
 * Maps one row of table purchase_ppv_score: a supplier's account and name, three decimal scores, a
 * year and quarter, a "0"/"1" publish flag with its publish time, the current handler, a remark,
 * ten spare string columns and an extension object. MyBatis-Plus binds each field to the column
 * named in its @TableField. @SrmLength caps string lengths, and Lombok generates the accessors
 * with chained setters. Two setters are written by hand and also return this, so chained calls
 * such as new PurchasePpvScore().setPublishTime(t).setCurrentById(id) still work.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_ppv_score
 */
@Data
@TableName("purchase_ppv_score")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "purchase_ppv_score对象", description = "PPV分数模块")
public class PurchasePpvScore extends BaseHeadEntity {
	/**
	 * Fixed serial version id, so the serialized form stays compatible across recompiles as long
	 * as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商els账号*/
	@ApiModelProperty(value = "供应商els账号", position = 2)
	@TableField("to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 3)
	@TableField("supplier_name")
    @SrmLength(max = 100)
	private String supplierName;
	/**ICT分数*/
	@ApiModelProperty(value = "ICT分数", position = 4)
	@TableField("ict_score")
	private BigDecimal ictScore;
	/**AMT分数*/
	@ApiModelProperty(value = "AMT分数", position = 5)
	@TableField("amt_score")
	private BigDecimal amtScore;
	/**CMT分数*/
	@ApiModelProperty(value = "CMT分数", position = 6)
	@TableField("cmt_score")
	private BigDecimal cmtScore;
	/**年份*/
	@ApiModelProperty(value = "年份", position = 7)
	@TableField("particular_year")
    @SrmLength(max = 20)
	private String particularYear;
	/**季度*/
	@ApiModelProperty(value = "季度", position = 8)
	@TableField("particular_quarter")
    @SrmLength(max = 50)
	private String particularQuarter;
	/**是否发布：0为否，1为是*/
	@ApiModelProperty(value = "是否发布：0为否，1为是", position = 9)
	@TableField("has_publish")
    @SrmLength(max = 10)
	private String hasPublish;
	/**发送时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "发送时间", position = 10)
	@TableField("publish_time")
	private Date publishTime;
	/**当前处理人ID*/
	@ApiModelProperty(value = "当前处理人ID", position = 11)
	@TableField("current_by_id")
    @SrmLength(max = 50)
	private String currentById;
	/**备注*/
	@ApiModelProperty(value = "备注", position = 12)
	@TableField("remark")
    @SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 13)
	@TableField("fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 14)
	@TableField("fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 15)
	@TableField("fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 16)
	@TableField("fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 17)
	@TableField("fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 18)
	@TableField("fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 19)
	@TableField("fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 20)
	@TableField("fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 21)
	@TableField("fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 22)
	@TableField("fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 23)
	@TableField("extend_field")
    @SrmLength(max = 65535) 
	private Object extendField;

	/**
	 * Jackson reads JSON through this setter, so this pattern and zone decide how an incoming
	 * "yyyy-MM-dd HH:mm:ss" string is parsed; with GMT+8, a time of 08:00 becomes 00:00 UTC.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchasePpvScore setPublishTime(final Date publishTime) {
		// Keeps the caller's Date object itself, so later changes to that object show through this
		// field; null is stored as is.
		this.publishTime = publishTime;
		// Returning this matches the chained style of the generated setters; Lombok skips
		// generating a setter when one with the same name already exists.
		return this;
	}

	/**
	 * 重写set 设置当前处理人
	 */
	public PurchasePpvScore setCurrentById(final String currentById) {
		// Assigns the value unchanged, including null. The 50-character @SrmLength limit is
		// applied only where that validator runs, not in this setter.
		this.currentById = currentById;
		// Returns this so the call can be chained.
		return this;
	}
}
