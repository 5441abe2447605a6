package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 项目周报
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
@TableName("project_week_report")
public class ProjectWeekReport extends BaseEntity {

    /**
     * publishTime is written to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters in
     * the same pattern, so the time of day is lost both ways. callSuper = true brings the
     * inherited BaseEntity fields into equals and hashCode.
     */
    private static final long serialVersionUID = 1L;

    /** 项目编码 */
    @TableField("project_code")
    private String projectCode;

    /** 项目阶段 */
    @TableField("project_stage")
    private String projectStage;

    /** 项目进度 */
    @TableField("project_progress")
    private BigDecimal projectProgress;

    /** 外包进度 */
    @TableField("outsourcing_progress")
    private BigDecimal outsourcingProgress;

    /** 参与人数 */
    @TableField("participate_quantity")
    private Integer participateQuantity;

    /** 周期 */
    @TableField("cycle")
    private String cycle;

    /** 周报周期 */
    @TableField("weekly_cycle")
    private String weeklyCycle;

    /** 周报状态 */
    @TableField("weekly_status")
    private String weeklyStatus;

    /** 发布时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("publish_time")
    private Date publishTime;
}
