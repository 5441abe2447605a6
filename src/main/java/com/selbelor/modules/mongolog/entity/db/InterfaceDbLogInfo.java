/*
 * Maps one interface call log record onto the interface_log_info table through MyBatis-Plus,
 * extending BaseEntity. Fields with a column name in @TableField are read and written as columns.
 * Fields marked exist = false are skipped by the mapper and only carry call parameters, the query
 * range staTime to endTime, selectHour and selectField. Status, log type and resend flag are coded
 * strings tied by @Dict to dictionaries. Lombok generates accessors, and the chained setters
 * return the object itself. Dates use yyyy-MM-dd HH:mm:ss, with Jackson in GMT+8, except
 * selectHour, which uses the date-only yyyy-MM-dd.
 */
package com.selbelor.modules.mongolog.entity.db;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 接口日志相关数据存储表
 */
@Data
@TableName("interface_log_info")
@ApiModel(value = "interface_log_info对象", description = "接口日志")
@Accessors(chain = true)
public class InterfaceDbLogInfo extends BaseEntity {
    /**
     * Fixes the serialization version at 1. Java serialization compares this value when it reads
     * an instance back, so changing it makes instances serialized earlier fail to deserialize.
     * Adding or removing fields while keeping the same value does not cause that failure.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * 日志标识
	 */
    @ApiModelProperty(value = "日志标识", position = 2)
	@TableField(value = "log_info_id")
	private String logInfoId;
	/**
	 * 应用ID
	 */
    @ApiModelProperty(value = "应用ID", position = 3)
	@TableField(value = "app_id")
	private String appId;
	/**
	 * 应用名称
	 */
    @ApiModelProperty(value = "应用名称", position = 4)
	@TableField(value = "app_name")
	private String appName;
	/**
	 * 接口编码
	 */
    @ApiModelProperty(value = "接口编码", position = 5)
	@TableField(value = "interface_code")
	private String interfaceCode;
	/**
	 * 接口名字
	 */
    @ApiModelProperty(value = "接口名字", position = 6)
	@TableField(value = "interface_name")
	private String interfaceName;
	/**
	 * 接口版本
	 */
    @ApiModelProperty(value = "接口版本", position = 7)
	@TableField(value = "interface_version")
	private String interfaceVersion;
	/**
	 * 接口状态(0:新建；1：启用；2：禁用)
	 */
    @ApiModelProperty(value = "接口状态(0:新建；1：启用；2：禁用)", position = 8)
	@TableField(value = "interface_status")
	@Dict(dicCode = "interfaceStatus")
	private String interfaceStatus;
	/**
	 * 接口类型（webservice restful sap-rfc）
	 */
    @ApiModelProperty(value = "接口类型（webservice restful sap-rfc）", position = 9)
	@TableField(value = "interface_mode")
	private String interfaceMode;
	/**
	 * 日志类型(0:处理中；1：正常；2：错误)
	 */
    @ApiModelProperty(value = "日志类型(0:处理中；1：正常；2：错误)", position = 10)
	@TableField(value = "log_type")
	@Dict(dicCode = "interface_log_type")
	private String logType;
	/**
	 * 是否支持重送(0:否；1：是)
	 */
    @ApiModelProperty(value = "是否支持重送(0:否；1：是)", position = 11)
	@TableField(value = "is_heavy_to_send")
	@Dict(dicCode = "yn")
	private String heavyToSend;
	/**
	 * 接口耗时（秒）
	 */
    @ApiModelProperty(value = "接口耗时（秒）", position = 12)
	@TableField(value = "elapsed_time")
	private String elapsedTime;
	/**
	 * 重送次数
	 */
    @ApiModelProperty(value = "重送次数", position = 13)
	@TableField(value = "resend_number")
	private Integer resendNumber;
	/**
	 * 重送时间
	 */
    @ApiModelProperty(value = "重送时间", position = 14)
	@TableField(value = "last_resend_time")
	private String lastResendTime;
	/**
	 * 调用类型
	 */
    @ApiModelProperty(value = "调用类型", position = 15)
	@TableField(value = "call_type")
	private String callType;
	/**
	 * 输入参数
	 */
	@TableField(exist = false)
	private String inputParameter;
	/**
	 * 返回参数
	 */
	@TableField(exist = false)
	private String outputParameter;
	/**
	 * 实际输入参数
	 */
	@TableField(exist = false)
	private String actInputParameter;
	/**
	 * 实际返回参数
	 */
	@TableField(exist = false)
	private String actOutputParameter;
	/**
	 * 重送参数
	 */
	@TableField(exist = false)
	private String resendParameter;
	/**
	 * 查询的开始时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(exist = false)
	private Date staTime;
	/**
	 * 查询的结束时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(exist = false)
	private Date endTime;
	/**
	 * 查询日志的小时
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(exist = false)
	private Date selectHour;
	/**
	 * 接口业务参数
	 */
	@ApiModelProperty(value = "接口业务参数", position = 7)
	@TableField(value = "business_message")
	private String businessMessage;
	/**
	 * 查询字段
	 */
	@TableField(exist = false)
	private String selectField;
}
