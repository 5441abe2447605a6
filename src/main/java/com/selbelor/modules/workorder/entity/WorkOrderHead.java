package com.selbelor.modules.workorder.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 工单：租户提交给服务方的问题单，处理进度与评分随服务方回写。
 */
@Data
@TableName("work_order_head")
@EqualsAndHashCode(callSuper = false)
public class WorkOrderHead extends BaseEntity {

    /**
     * send and score are text flags where "1" means yes; the three ratings are BigDecimal. Dates
     * are written as JSON in GMT+8 with the shown pattern. DateTimeFormat parses request values
     * with the same pattern but no zone, so the server's default zone applies. participateQuantity
     * has no column and is filled only by grouped counts.
     */
    private static final long serialVersionUID = 1L;

    /** 工单状态（字典 workOrderStatus） */
    @TableField("order_status")
    private String orderStatus;

    /** 提单账号 */
    @TableField("submit_account")
    private String submitAccount;

    /** 提单公司 */
    @TableField("company_name")
    private String companyName;

    /** 所属项目id */
    @TableField("project_id")
    private String projectId;

    /** 问题内容 */
    @TableField("content")
    private String content;

    /** 提交时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("submit_time")
    private Date submitTime;

    /** 完成时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("complete_time")
    private Date completeTime;

    /** 是否已发送给服务方：1 是 */
    @TableField("send")
    private String send;

    /** 提单时的系统版本 */
    @TableField("app_version")
    private String appVersion;

    /** 处理人 */
    @TableField("order_handler")
    private String orderHandler;

    /** 解决方案 */
    @TableField("order_solution")
    private String orderSolution;

    /** 是否已评分：1 是 */
    @TableField("score")
    private String score;

    /** 处理速度评分 */
    @TableField("process_speed")
    private BigDecimal processSpeed;

    /** 服务质量评分 */
    @TableField("service_quality")
    private BigDecimal serviceQuality;

    /** 服务态度评分 */
    @TableField("service_attitude")
    private BigDecimal serviceAttitude;

    /** 按状态分组统计时的数量，不存库 */
    @TableField(exist = false)
    private Integer participateQuantity;
}
