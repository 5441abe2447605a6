/*
 * Maps one weight row of an inspection standard onto the els_inspection_standard_item_weight table
 * through MyBatis-Plus, with each field bound to the column named in its @TableField. A row ties
 * an inspection item classification, resolved through the inspection_item_classify dictionary, to
 * a classification weight held as text, and is linked to its parent record through headId and
 * relationId. Lombok @Data generates the accessors, equals, hashCode and toString, and further
 * columns come from BaseEntity. Each string field carries an @SrmLength cap, for example 50
 * characters for the ids and 1000 for remark and extendField.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_inspection_standard_item_weight
 */
@Data
@TableName("els_inspection_standard_item_weight")
@Tag(name="els_inspection_standard_item_weight对象", description="考察标准考察项目权重行")
public class ElsInspectionStandardItemWeight extends BaseEntity {
	/**
	 * Java serialization compares this id when reading an instance back, so changing it makes
	 * earlier serialized copies fail to load.
	 */
	private static final long serialVersionUID = 1L;
    /**关联ID*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**主表ID*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**考察项目分类*/
    @TableField(value = "inspection_item_classify")
    @Schema(description = "考察项目分类")
    @Dict("inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionItemClassify;
    /**分类权重*/
    @TableField(value = "classify_weight")
    @SrmLength(max = 100)
    private String classifyWeight;
    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1 through fbk20 are twenty interchangeable text columns, each mapped to the column of the
     * same name and capped at 100 characters; this class gives them no meaning or description.
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * The last of the numbered fbk columns; adding another needs both a field here and a matching
     * table column.
     */
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;
}
