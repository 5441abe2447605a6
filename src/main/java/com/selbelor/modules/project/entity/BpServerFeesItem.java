/*
 * Maps one row of the bp_server_fees_item table for MyBatis-Plus, tying a server fee line to its
 * fee header (headId), deployment request and project, with an amount and a billing interval.
 * Lombok generates the accessors, and chained setters return this so that calls can be strung
 * together. Fields marked @Dict carry the dictionary codes projectEnvironment and
 * systemDeployedMethod for translating their stored values. The Date fields are written to JSON as
 * yyyy-MM-dd in GMT+8 and parsed from request parameters in the same pattern, while billingDate is
 * a plain String with no format applied. Fields from nowStartDay onward have no @ApiModelProperty,
 * so they carry no description in the Swagger model, and deployDatetime's position of 26 places it
 * after the other documented fields.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_server_fees_item
 */
@TableName("bp_server_fees_item")
@ApiModel(value="bp_server_fees_item对象", description="服务器费用明细表")
@Data
@Accessors(chain = true)
public class BpServerFeesItem extends BaseEntity {
	/**
	 * Fixed version ID for Java serialization, so changing it makes previously serialized
	 * instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID =  1L;

	/**服务器费用表id*/
	@ApiModelProperty(value = "服务器费用表id", position = 2)
	@TableField("head_id")
	private String headId;
	/**部署申请单id*/
	@ApiModelProperty(value = "部署申请单id", position = 3)
	@TableField("deploy_id")
	private String deployId;
	/**项目id*/
	@ApiModelProperty(value = "项目id", position = 4)
	@TableField("project_id")
	private String projectId;
	/**项目编号*/
	@ApiModelProperty(value = "项目编号", position = 5)
	@TableField("project_number")
	private String projectNumber;
	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 6)
	@TableField("project_name")
	private String projectName;
	/**项目环境*/
	@ApiModelProperty(value = "项目环境", position = 7)
	@TableField("project_environment")
	@Dict(dicCode = "projectEnvironment")
	private String projectEnvironment;
	/**系统部署方式*/
	@ApiModelProperty(value = "系统部署方式", position = 8)
	@TableField("system_deployed_mode")
	@Dict(dicCode = "systemDeployedMethod")
	private String systemDeployedMode;
	/**部署完成时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "部署完成时间", position = 26)
	@TableField("deploy_datetime")
	private Date deployDatetime;
	/**计费日期*/
	@ApiModelProperty(value = "计费日期", position = 10)
	@TableField("billing_date")
	private String billingDate;
	/**createById*/
	@ApiModelProperty(value = "createById", position = 11)
	@TableField("create_by_id")
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 12)
	@TableField("update_by_id")
	private String updateById;
	/**数据版本*/
	@ApiModelProperty(value = "数据版本", position = 13)
	@TableField("data_version")
	private Integer dataVersion;
	/**金额*/
	@ApiModelProperty(value = "金额", position = 14)
	@TableField("amount")
	private BigDecimal amount;
	/**当前开始日*/
	@TableField("now_start_day")
	private Integer nowStartDay;
	/**当前月*/
	@TableField("now_month")
	private Integer nowMonth;
	/**计算方式*/
	@TableField("calculate_type")
	private String calculateType;
	/**区间开始日期*/
	@TableField("interval_start")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date intervalStart;
	/**区间结束日期*/
	@TableField("interval_end")
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date intervalEnd;
	/**区间天数*/
	@TableField("interval_dates")
	private Long intervalDates;
}
