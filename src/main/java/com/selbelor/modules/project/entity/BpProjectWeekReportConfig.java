/*
 * Maps one row of bp_project_week_report_config to a MyBatis-Plus entity, with setters that can be
 * chained and equals/hashCode limited to the fields declared here. The enabled property is bound
 * to the column is_enabled, a name that differs from the property, and its flag is documented as 0
 * off and 1 on. enabledTime is written to JSON and read from request parameters as yyyy-MM-dd
 * HH:mm:ss, and JSON output uses GMT+8 whatever the server's zone. limitValue is a BigDecimal, so
 * the limit keeps its exact decimal value.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: bp_project_week_report_config
 */
@Data
@TableName("bp_project_week_report_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_project_week_report_config对象", description = "项目周报配置表")
public class BpProjectWeekReportConfig extends BaseEntity {
	/**
	 * Pinned like the deploy-progress entity, so serialized copies are rejected only if this
	 * number is changed.
	 */
	private static final long serialVersionUID = 1L;

    /**启用状态 0停用 1启用*/
	@ApiModelProperty(value = "启用状态 0停用 1启用", position = 2)
	@TableField(value = "is_enabled")
	private java.lang.Integer enabled;

    /**启用时间*/
	@ApiModelProperty(value = "启用时间", position = 3)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "enabled_time")
	private Date enabledTime;

    /**上限*/
	@ApiModelProperty(value = "上限", position = 4)
	@TableField(value = "limit_value")
	private BigDecimal limitValue;

    /**类型: project项目, outsourcing外包*/
	@ApiModelProperty(value = "类型: project项目, outsourcing外包", position = 5)
	@TableField(value = "type")
	private java.lang.String  type;

    /**进度*/
	@ApiModelProperty(value = "进度", position = 6)
	@TableField(value = "progress")
	private java.lang.String  progress;

    /**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 7)
	@TableField(value = "create_by_id")
	private java.lang.String  createById;

    /**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 8)
	@TableField(value = "update_by_id")
	private java.lang.String  updateById;
}
