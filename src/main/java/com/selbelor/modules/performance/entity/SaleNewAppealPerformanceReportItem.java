/*
 * Maps one row of the sale_new_appeal_performance_report_item table to a MyBatis-Plus entity, with
 * each field bound to its column by @TableField. A row points to its header row through headId and
 * holds string values for the supplier account, appeal status, reason, refusal, creator and
 * updater IDs, and the columns fbk1 to fbk7. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this, so several values can be set in one
 * chained call. The Swagger position values, 2 to 14, set the order of the fields in the generated
 * API docs.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: sale_new_appeal_performance_report_item
 */
@Data
@TableName("sale_new_appeal_performance_report_item")
@ApiModel(value = "sale_new_appeal_performance_report_item对象", description = "绩效申请记录")
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class SaleNewAppealPerformanceReportItem extends BaseEntity {

	/**
	 * Java serialization uses this fixed version instead of one computed from the class shape, so
	 * adding a column field does not change it by itself.
	 */
	private static final long serialVersionUID = 1L;

    /** 头表ID*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表ID",position = 2)
	private String headId;
	/**供应商ELS账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商ELS账号",position = 3)
	private String toElsAccount;
    /** 申诉拒绝*/
	@TableField("appeal_refuse")
	@ApiModelProperty(value = "申诉拒绝",position = 4)
	private String appealRefuse;
    /** 绩效报告状态*/
    @TableField("appeal_status")
    @Dict(dicCode = "appealStatus")
	@ApiModelProperty(value = "绩效报告状态",position = 5)
	private String appealStatus;
	/** 理由*/
	@TableField("appeal_reason")
	@ApiModelProperty(value = "理由",position = 6)
	private String appealReason;
    /** 创建人ID*/
    @TableField("create_by_id")
	@ApiModelProperty(value = "创建人ID",position = 7)
	private String createById;
    /** 修改人ID*/
    @TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID",position = 8)
	private String updateById;
    /** fbk1*/
    @TableField("fbk1")
	@ApiModelProperty(value = "fbk1",position = 9)
	private String fbk1;
	/** fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2",position = 10)
	private String fbk2;
	/** fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3",position = 11)
	private String fbk3;
	/** fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4",position = 12)
	private String fbk4;
	/** fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5",position = 13)
	private String fbk5;
	/** fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6",position = 14)
	private String fbk6;
	/** fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7",position = 15)
	private String fbk7;
}
