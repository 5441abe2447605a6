package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_inspection_plan对象
 */
@Data
@Accessors(chain = true)
@TableName("purchase_inspection_plan")
@ApiModel(value = "purchase_inspection_plan对象", description = "采购方考察单考察计划")
public class PurchaseInspectionPlan extends BaseEntity {

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 主表主键
     */
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 关联ID
     */
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 供应商主键ID
     */
    @TableField("to_sale_id")
    @SrmLength(max = 50)
    private String toSaleId;

    /**
     * 计划阶段
     */
    @TableField("plan_stage")
    @ApiModelProperty(value = "计划阶段", position = 5)
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_STAGE_NOT_NULL")
    @Dict(dicCode = "site_inspection_plan_stage")
    @SrmLength(max = 100)
    private String planStage;

    /**
     * 计划完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("plan_finish_time")
    @NotNull(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_FINISH_TIME_NOT_NULL")
    private Date planFinishTime;

    /**
     * 实际完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("actual_finish_time")
    @ApiModelProperty(value = "实际完成时间", position = 7)
    private Date actualFinishTime;

    /**
     * 计划跟踪
     */
    @TableField("plan_tail_after")
    @ApiModelProperty(value = "计划跟踪", position = 8)
    @Dict(dicCode = "site_inspection_plan_tail_after")
    @SrmLength(max = 100)
    private String planTailAfter;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 9)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 自定义字段1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 自定义字段2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 自定义字段3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 自定义字段4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 自定义字段5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 自定义字段6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 自定义字段7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 自定义字段8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 自定义字段9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 自定义字段10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 自定义字段11
     */
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 自定义字段12
     */
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 自定义字段13
     */
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 自定义字段14
     */
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 自定义字段15
     */
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 自定义字段16
     */
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 自定义字段17
     */
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 自定义字段18
     */
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 自定义字段19
     */
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 自定义字段20
     */
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
