/*
 * Holds one plan line of a promotion project as a MyBatis-Plus entity mapped to the
 * mcn_popularize_plan_item table, with each field bound to a column by its @TableField value.
 * Lombok generates the accessors. Every date field is read and written as yyyy-MM-dd text by
 * Jackson, fastjson and Spring request binding, and Jackson renders dates in GMT+8. Baseline,
 * current plan and actual start and end dates each sit beside a BigDecimal period field, but no
 * field here is derived from another. Ten generic String columns, fbk1 to fbk10, follow remark and
 * share its documentation label.
 */
package com.selbelor.modules.popularize.entity;

import com.alibaba.fastjson.annotation.JSONField;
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("mcn_popularize_plan_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "mcn_popularize_plan_item对象", description = "推广项目管理计划行信息")
public class PopularizePlanItem extends BaseEntity {

    /**
     * This stays fixed at 1L so the serialized class version does not change when compatible
     * fields are added. Changing it makes Java deserialization of items serialized earlier fail
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头信息ID*/
    @ApiModelProperty(value = "头信息ID", position = 1)
    @TableField(value = "head_id")
    private String headId;

    /**对方ELS账号*/
    @ApiModelProperty(value = "对方ELS账号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**行状态*/
    @ApiModelProperty(value = "行状态", position = 3)
    @TableField(value = "item_status")
    @Dict(dicCode = "popularizeProjectStatus")
    private String itemStatus;

    /**任务名称*/
    @ApiModelProperty(value = "任务名称", position = 4)
    @TableField(value = "task_name")
    private String taskName;

    /**子账号*/
    @ApiModelProperty(value = "子账号", position = 5)
    @TableField(value = "sub_els_account")
    private String subElsAccount;

    /**媒介投手*/
    @ApiModelProperty(value = "媒介投手", position = 6)
    @TableField(value = "medium_pitcher")
    private String mediumPitcher;

    /**内外部分类*/
    @ApiModelProperty(value = "内外部分类", position = 7)
    @TableField(value = "type")
	@Dict(dicCode = "innerOrOuter")
    private String type;

    /**达人级别*/
    @ApiModelProperty(value = "达人级别", position = 8)
    @TableField(value = "topman_level")
	@Dict(dicCode = "topManLevel")
    private String topmanLevel;

    /**计划数量*/
    @ApiModelProperty(value = "计划数量", position = 9)
    @TableField(value = "plan_quantity")
    private BigDecimal planQuantity;

    /**实际数量*/
    @ApiModelProperty(value = "实际数量", position = 10)
    @TableField(value = "real_quantity")
    private BigDecimal realQuantity;

    /**预算*/
    @ApiModelProperty(value = "预算", position = 11)
    @TableField(value = "budget")
    private BigDecimal budget;

    /**实际成本*/
    @ApiModelProperty(value = "实际成本", position = 12)
    @TableField(value = "real_cost")
    private String realCost;

    /**计划开始时间基线*/
    @ApiModelProperty(value = "计划开始时间基线", position = 13)
    @TableField(value = "plan_start_time_base")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planStartTimeBase;

    /**计划完成时间基线*/
    @ApiModelProperty(value = "计划完成时间基线", position = 14)
    @TableField(value = "plan_end_time_base")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planEndTimeBase;

    /**计划工期基线*/
    @ApiModelProperty(value = "计划工期基线", position = 15)
    @TableField(value = "plan_project_period_base")
    private BigDecimal planProjectPeriodBase;

    /**计划开始时间*/
    @ApiModelProperty(value = "计划开始时间", position = 16)
    @TableField(value = "plan_start_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planStartTime;

    /**计划完成时间*/
    @ApiModelProperty(value = "计划完成时间", position = 17)
    @TableField(value = "plan_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planEndTime;

    /**计划工期*/
    @ApiModelProperty(value = "计划工期", position = 18)
    @TableField(value = "plan_project_period")
    private BigDecimal planProjectPeriod;

    /**实际开始时间*/
    @ApiModelProperty(value = "实际开始时间", position = 19)
    @TableField(value = "real_start_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date realStartTime;

    /**实际完成时间*/
    @ApiModelProperty(value = "实际完成时间", position = 20)
    @TableField(value = "real_end_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date realEndTime;

    /**实际工期*/
    @ApiModelProperty(value = "实际工期", position = 21)
    @TableField(value = "real_project_period")
    private BigDecimal realProjectPeriod;

    /**备注*/
    @ApiModelProperty(value = "备注", position = 22)
    @TableField(value = "remark")
    private String remark;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 23)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 24)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 25)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 26)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 27)
    @TableField(value = "fbk5")
    private String fbk5;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 28)
    @TableField(value = "fbk6")
    private String fbk6;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 29)
    @TableField(value = "fbk7")
    private String fbk7;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 30)
    @TableField(value = "fbk8")
    private String fbk8;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 31)
    @TableField(value = "fbk9")
    private String fbk9;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 32)
    @TableField(value = "fbk10")
    private String fbk10;

}
