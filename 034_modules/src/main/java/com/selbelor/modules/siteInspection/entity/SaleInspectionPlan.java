/*
 * Holds one supplier inspection plan row, mapped by MyBatis-Plus onto the sale_inspection_plan
 * table, with each field bound to a named column by @TableField on top of whatever BaseEntity
 * supplies. Lombok generates the accessors, and chained setters return the entity. The @SrmLength
 * limits are 50 for busAccount and the three id fields, 100 for planStage, planTailAfter and fbk1
 * to fbk20, and 1000 for remark and extendField. Both dates are bound and serialized as
 * yyyy-MM-dd, with JSON rendered in GMT+8. Swagger positions 5 to 30 order the documented fields,
 * and the four leading fields are undocumented.
 */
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

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_inspection_plan
 */
@Data
@TableName("sale_inspection_plan")
@Accessors(chain = true)
@ApiModel(value = "sale_inspection_plan对象", description = "供应商考察单考察计划")
public class SaleInspectionPlan extends BaseEntity {

    /**
     * Java serialization checks this fixed value against the one recorded in a stream. Changing it
     * makes instances serialized earlier fail to deserialize. Adding or removing fields stays
     * compatible only while the value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 所属账号
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 所属主表id
     */
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 所属关系id
     */
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 所属源头单据id
     */
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * 计划阶段
     */
    @TableField(value = "plan_stage")
    @ApiModelProperty(value = "计划阶段",position=5)
    @Dict(dicCode = "site_inspection_plan_stage")
    @SrmLength(max = 100)
    private String planStage;
    /**
     * 计划完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "plan_finish_time")
    @ApiModelProperty(value = "计划完成时间",position=6)
    private Date planFinishTime;
    /**
     * 实际完成时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "actual_finish_time")
    @ApiModelProperty(value = "实际完成时间",position=7)
    private Date actualFinishTime;
    /**
     * 计划跟踪
     */
    @TableField(value = "plan_tail_after")
    @ApiModelProperty(value = "计划跟踪",position=8)
    @Dict(dicCode = "site_inspection_plan_tail_after")
    @SrmLength(max = 100)
    private String planTailAfter;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position=9)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position=10)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position=11)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position=12)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position=13)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position=14)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position=15)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position=16)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position=17)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position=18)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position=19)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position=20)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position=21)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position=22)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position=23)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position=24)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position=25)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position=26)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position=27)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position=28)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position=29)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position=30)
    @SrmLength(max = 1000)
    private String extendField;
}
