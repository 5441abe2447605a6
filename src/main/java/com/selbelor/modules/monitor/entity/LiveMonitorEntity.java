/*
 * Maps one row of mcn_lives_monitor_head through MyBatis-Plus, binding each field to a named
 * column, while BaseEntity supplies the inherited fields. Lombok generates accessors, and setters
 * return this so they can be chained.
 */
package com.selbelor.modules.monitor.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 直播监控信息
 */
@Data
@TableName("mcn_lives_monitor_head")
@ApiModel(value="mcn_lives_monitor_head对象", description="直播监控信息")
@Accessors(chain = true)
public class LiveMonitorEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("nike_name")
	private String nikeName;

	@TableField("account")
	private String account;

	@TableField("uid")
	private String uid;

	/**
	 * This column is spelled secUid in camel case, unlike the snake_case columns around it, so the
	 * annotation must keep this exact spelling.
	 */
	@TableField("secUid")
	private String secUid;

	@TableField("logo")
	private String logo;

	@TableField("platform")
	private String platform;

	@TableField("monitor_start_date")
	private Date monitorStartDate;

	@TableField("monitor_end_date")
	private Date monitorEndDate;

	/**
	 * Integer rather than int, so this value and the counts below can stay null when unset.
	 */
	@TableField("monitor_time")
	private Integer monitorTime;

	@TableField("monitor_num")
	private Integer monitorNum;

	@TableField("status")
	private String status;

	@TableField("times")
	private Integer times;

	@TableField("env")
	private String env;

}
