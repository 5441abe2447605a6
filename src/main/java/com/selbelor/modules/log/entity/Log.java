package com.selbelor.modules.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 系统日志表：登录日志与操作日志（由 @AutoLog 写入）
 */
@TableName("els_log")
@Data
public class Log implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the id at insert when it is null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 租户ELS账号
     */
    @TableField("els_account")
    private String elsAccount;

    /**
     * 日志类型：1 登录日志，2 操作日志，3 定时任务
     */
    @TableField("log_type")
    private Integer logType;

    /**
     * 日志内容
     */
    @TableField("log_content")
    private String logContent;

    /**
     * 操作类型：1 查询，2 添加，3 修改，4 删除，5 导入，6 导出
     */
    @TableField("operate_type")
    private Integer operateType;

    /**
     * 业务模块
     */
    @TableField("bus_module")
    private String busModule;

    /**
     * 操作名称
     */
    @TableField("operate_name")
    private String operateName;

    /**
     * 业务数据id
     */
    @TableField("business_id")
    private String businessId;

    /**
     * 业务单号
     */
    @TableField("business_number")
    private String businessNumber;

    /**
     * 操作用户子账号
     */
    @TableField("userid")
    private String userid;

    /**
     * 操作用户名称
     */
    @TableField("username")
    private String username;

    /**
     * 请求IP
     */
    @TableField("ip")
    private String ip;

    /**
     * 请求的类方法
     */
    @TableField("method")
    private String method;

    /**
     * 请求路径
     */
    @TableField("request_url")
    private String requestUrl;

    /**
     * 请求方式
     */
    @TableField("request_type")
    private String requestType;

    /**
     * 请求参数
     */
    @TableField("request_param")
    private String requestParam;

    /**
     * 返回结果
     */
    @TableField("response_param")
    private String responseParam;

    /**
     * 耗时（毫秒）
     */
    @TableField("cost_time")
    private Long costTime;

    /**
     * 日志月份，yyyy-MM
     */
    @TableField("log_month")
    private String logMonth;

    @TableField("create_by")
    private String createBy;

    /**
     * Both timestamps are written to JSON in GMT+8 at second precision, so clients in other zones
     * see GMT+8 wall time.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("create_time")
    private Date createTime;

    @TableField("update_by")
    private String updateBy;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("update_time")
    private Date updateTime;

    /**
     * 供应商ELS账号（供应商登录日志查询时填充）
     */
    @TableField(exist = false)
    private String toElsAccount;

    /**
     * 供应商名称（供应商登录日志查询时填充）
     */
    @TableField(exist = false)
    private String supplierName;
}
