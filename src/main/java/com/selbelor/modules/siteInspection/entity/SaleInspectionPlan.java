/*
 * Maps one row of table sale_inspection_plan to an object through MyBatis-Plus, with each field
 * bound to its column by @TableField and string widths capped by @SrmLength. Lombok @Data
 * generates the accessors, toString, equals and hashCode; by default the last two compare only
 * fields declared here, not those inherited from BaseEntity. The two date fields are written to
 * JSON as yyyy-MM-dd in GMT+8, and Spring parses request parameters in the same pattern, so the
 * time of day is dropped; an instant at 20:00 UTC is written as the next calendar day. The plan
 * stage and plan tracking fields carry @Dict keys site_inspection_plan_stage and
 * site_inspection_plan_tail_after.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 现场考察计划
 */

@Data
@TableName("sale_inspection_plan")
@Tag(name = "sale_inspection_plan对象", description = "供应商考察单考察计划")
public class SaleInspectionPlan extends BaseEntity {

    /**
     * Fixed serialization version id; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    //考察单id
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    //关系id
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    //来源
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    //计划阶段
    @TableField(value ="plan_stage")
    @Schema(description = "计划阶段")
    @Dict("site_inspection_plan_stage")
    @SrmLength(max = 100)
    private String planStage;

    //计划完成时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("plan_finish_time")
    @Schema(description = "计划完成时间")
    private Date planFinishTime;

    //实际完成时间
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("actual_finish_time")
    @Schema(description = "实际完成时间")
    private Date actualFinishTime;

    //计划跟踪
    @TableField(value ="plan_tail_after")
    @Schema(description = "计划跟踪")
    @Dict("site_inspection_plan_tail_after")
    @SrmLength(max = 100)
    private String planTailAfter;

    //备注
    @TableField(value ="remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk20 form a run of twenty string columns with identical rules: column name
     * equal to the field name, a 100-character cap and no dictionary.
     */
    @TableField(value ="fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max =100 )
    private String fbk1;

    /**
     * Same 100-character cap as fbk1; only the column name differs.
     */
    @TableField(value ="fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max =100 )
    private String fbk2;

    @TableField(value ="fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max =100 )
    private String fbk3;

    @TableField(value ="fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max =100 )
    private String fbk4;

    @TableField(value ="fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max =100 )
    private String fbk5;

    @TableField(value ="fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max =100 )
    private String fbk6;

    @TableField(value ="fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max =100 )
    private String fbk7;

    @TableField(value ="fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max =100 )
    private String fbk8;

    @TableField(value ="fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max =100 )
    private String fbk9;

    @TableField(value ="fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max =100 )
    private String fbk10;
    @TableField(value ="fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max =100 )
    private String fbk11;

    @TableField(value ="fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max =100 )
    private String fbk12;

    @TableField(value ="fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max =100 )
    private String fbk13;

    @TableField(value ="fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max =100 )
    private String fbk14;

    @TableField(value ="fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max =100 )
    private String fbk15;

    @TableField(value ="fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max =100 )
    private String fbk16;

    @TableField(value ="fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max =100 )
    private String fbk17;

    @TableField(value ="fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max =100 )
    private String fbk18;

    @TableField(value ="fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max =100 )
    private String fbk19;

    /**
     * Last of the twenty fbk columns; extendField after it allows up to 1000 characters, ten times
     * this cap.
     */
    @TableField(value ="fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max =100 )
    private String fbk20;

    /** 扩展字段 */
    @TableField(value ="extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max =1000 )
    private String extendField;

}
