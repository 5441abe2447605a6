/*
 * Maps one row of the purchase_eva_supplier_head table for MyBatis-Plus, with each field bound to
 * its snake_case column by @TableField and further fields inherited from BaseHeadEntity. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and @Accessors(chain = true) makes
 * every setter return this, so setters can be chained. Jackson writes the three date fields as
 * yyyy-MM-dd in GMT+8 and drops the time of day, so an instant at 17:00 UTC prints as the next
 * calendar day. @DateTimeFormat parses request parameters in that same pattern. Score and result
 * are held as strings, and every String field carries an @SrmLength maximum between 50 and 1000.
 */
package com.selbelor.modules.inquiryEva.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商服务评价头表
 */
@Data
@TableName("purchase_eva_supplier_head")
@ApiModel(value="purchase_eva_supplier_head对象", description="供应商服务评价头表")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseEvaSupplierHead extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/**租户ID*/
	@TableField("bus_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "租户ID",position = 2)
	private java.lang.String busAccount;

	/**模板名称*/
	@TableField("template_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板名称",position = 3)
	private java.lang.String templateName;

	/**模板编码*/
	@TableField("template_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "模板编码",position = 4)
	private java.lang.String templateNumber;

	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本",position = 5)
	private java.lang.Integer templateVersion;

	/**模板账号*/
	@TableField("template_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "模板账号",position = 6)
	private java.lang.String templateAccount;

	/**来源类型*/
	@TableField("source_type")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "来源类型",position = 7)
	private java.lang.String sourceType;

	/**来源id*/
	@TableField("source_id")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "来源id",position = 8)
	private java.lang.String sourceId;

	/**项目编号*/
	@TableField("source_number")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "项目编号",position = 9)
	private java.lang.String sourceNumber;

	/**项目名称*/
	@TableField("source_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "项目名称",position = 10)
	private java.lang.String sourceName;

	/**评分时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("eva_time")
	@ApiModelProperty(value = "评分时间",position = 11)
	private java.util.Date evaTime;

	/**发布时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("publish_time")
	@ApiModelProperty(value = "发布时间",position = 12)
	private java.util.Date publishTime;

	/**截止时间*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("eva_end_time")
	@ApiModelProperty(value = "截止时间",position = 13)
	private java.util.Date evaEndTime;

	/**供应商账号*/
	@TableField("to_els_account")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "供应商账号",position = 14)
	private java.lang.String toElsAccount;

	/**供应商ERP编码*/
	@TableField("supplier_code")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商ERP编码",position = 15)
	private java.lang.String supplierCode;

	/**供应商名称*/
	@TableField("supplier_name")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "供应商名称",position = 16)
	private java.lang.String supplierName;

	/**评分标准*/
	@TableField("eva_standard")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "评分标准",position = 17)
	private java.lang.String evaStandard;

	/**评分人*/
	@TableField("eva_person")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "评分人",position = 18)
	private java.lang.String evaPerson;

	/**评分结果*/
	@TableField("eva_result")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "评分结果",position = 19)
	private java.lang.String evaResult;

	/**评分分数*/
	@TableField("eva_score")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "评分分数",position = 20)
	private java.lang.String evaScore;

	/**备注*/
	@TableField("remarks")
	@SrmLength(max = 1000)
	@ApiModelProperty(value = "备注",position = 21)
	private java.lang.String remarks;

	/**备用字段*/
	@TableField("fbk1")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 22)
	private java.lang.String fbk1;

	/**备用字段*/
	@TableField("fbk2")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 23)
	private java.lang.String fbk2;

	/**备用字段*/
	@TableField("fbk3")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 24)
	private java.lang.String fbk3;

	/**备用字段*/
	@TableField("fbk4")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 25)
	private java.lang.String fbk4;

	/**备用字段*/
	@TableField("fbk5")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 26)
	private java.lang.String fbk5;

	/**备用字段*/
	@TableField("fbk6")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 27)
	private java.lang.String fbk6;

	/**备用字段*/
	@TableField("fbk7")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 28)
	private java.lang.String fbk7;

	/**备用字段*/
	@TableField("fbk8")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 29)
	private java.lang.String fbk8;

	/**备用字段*/
	@TableField("fbk9")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 30)
	private java.lang.String fbk9;

	/**备用字段*/
	@TableField("fbk10")
	@SrmLength(max = 100)
	@ApiModelProperty(value = "备用字段",position = 31)
	private java.lang.String fbk10;
	/**当前处理人ID*/
	@TableField("current_by_id")
	@SrmLength(max = 50)
	@ApiModelProperty(value = "当前处理人ID",position = 32)
	private java.lang.String currentById;
}
