/*
 * Holds one recorded change from risk monitoring as a MyBatis-Plus entity mapped to the
 * risk_monitoring_change table, with each field bound to its column by @TableField. A record
 * carries the tenant, monitoring account and name, when and what kind of change happened, the
 * monitored table and fields with their before and after values, the risk name, source and level,
 * a status, category and parent category codes and names, and ten spare string columns. The change
 * date is written to JSON as GMT+8 text in the yyyy-MM-dd HH:mm:ss pattern, and request parameters
 * are parsed with that same pattern.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("risk_monitoring_change")
@Tag(name = "risk_monitoring_change对象", description = "风险变更信息")
public class RiskMonitoringChange  extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 租户名称
     */
    @Schema(description = "租户名称")
    @TableField("tenant_name")
    private String tenantName;

    /**
     * 监控账号
     */
    @Schema(description = "监控账号")
    @TableField("monitoring_account")
    private String monitoringAccount;

    /**
     * 监控名称
     */
    @Schema(description = "监控名称")
    @TableField("monitoring_name")
    private String monitoringName;

    /**
     * 变更时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "变更时间")
    @TableField("change_date")
    private Date changeDate;

    /**
     * 变更类型
     */
    @Schema(description = "变更类型")
    @TableField("change_type")
    private String changeType;

    /**
     * 监控表
     */
    @Schema(description = "监控表")
    @TableField("change_table_name")
    private String changeTableName;

    /**
     * 监控字段
     */
    @Schema(description = "监控字段")
    @TableField("change_fields")
    private Object changeFields;

    /**
     * 变更前
     */
    @Schema(description = "变更前")
    @TableField("change_before")
    private Object changeBefore;

    /**
     * 变更后
     */
    @Schema(description = "变更后")
    @TableField("change_after")
    private Object changeAfter;

    /**
     * 风险名称
     */
    @Schema(description = "风险名称")
    @TableField("risk_name")
    private String riskName;

    /**
     * 风险来源
     */
    @Schema(description = "风险来源")
    @TableField("risk_source")
    @Dict("monitoringChangeSource")
    private String riskSource;

    /**
     * 风险等级
     */
    @Schema(description = "风险等级")
    @TableField("risk_level")
    @Dict("riskLevel")
    private String riskLevel;

    /**
     * status
     */
    @Schema(description = "status")
    @TableField("status")
    private String status;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @Schema(description = "备用字段")
    @TableField("fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @Schema(description = "备用字段")
    @TableField("fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @Schema(description = "备用字段")
    @TableField("fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @Schema(description = "备用字段")
    @TableField("fbk5")
    private String fbk5;

    /**
     * 备用字段6
     */
    @Schema(description = "备用字段")
    @TableField("fbk6")
    private String fbk6;

    /**
     * 备用字段7
     */
    @Schema(description = "备用字段")
    @TableField("fbk7")
    private String fbk7;

    /**
     * 备用字段8
     */
    @Schema(description = "备用字段")
    @TableField("fbk8")
    private String fbk8;

    /**
     * 备用字段9
     */
    @Schema(description = "备用字段")
    @TableField("fbk9")
    private String fbk9;

    /**
     * 备用字段10
     */
    @Schema(description = "备用字段")
    @TableField("fbk10")
    private String fbk10;

    /**
     * 分类编码
     */
    @Schema(description = "分类编码")
    @TableField("category_code")
    private String categoryCode;

    /**
     * 分类名称
     */
    @Schema(description = "分类名称")
    @TableField("category_name")
    private String categoryName;

    /**
     * 父级分类编码
     */
    @Schema(description = "父级分类编码")
    @TableField("parent_category_code")
    private String parentCategoryCode;

    /**
     * 父级分类名称
     */
    @Schema(description = "父级分类名称")
    @TableField("parent_category_name")
    private String parentCategoryName;

}
