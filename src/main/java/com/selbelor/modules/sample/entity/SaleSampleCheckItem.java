/*
 * Maps one row of the sale_sample_check_item table, a single test line of a supplier sample check,
 * onto a MyBatis-Plus entity. Every field names its column explicitly through @TableField, so a
 * Java name can differ from its column, as with qualified, which is stored in is_qualified. The
 * same fields also supply Excel column headers through @Excel, OpenAPI descriptions through
 * @Schema, and a maximum length through @SrmLength; the three BigDecimal quantities carry no
 * length rule. Fields tagged @Dict hold a code from the named dictionary rather than display text,
 * for example checkType under sampleCheckType and defectLevel under SRM8DDefectRank. Each line
 * points to its header through headId and carries twenty spare string columns, fbk1 to fbk20, plus
 * extendField.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared in
 * this class. Because callSuper is false, equals and hashCode ignore every field inherited from
 * BaseEntity. Two instances whose inherited values differ but whose check-line fields match
 * therefore compare equal and hash alike. Keep this in mind before using these objects as set
 * members or map keys. The class itself does not tie checkQuantity, qualifiedQuantity and
 * defectiveQuantity together. A line holding 10, 7 and 5 is accepted here just as readily as one
 * holding 10, 7 and 3.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_sample_check_item")
@Tag(name = "sale_sample_check_item对象", description = "供应商样品检测行")
public class SaleSampleCheckItem extends BaseEntity {

    /**
     * A fixed value of 1L stops Java serialization from deriving a version number from the class
     * shape. Adding or removing fields here therefore does not by itself make previously
     * serialized instances fail to load. Change this number only when old serialized forms should
     * be rejected on purpose.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商账号 */
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 关联id
     */
    @Excel(name = "关联Id", width = 15)
    @TableField("relation_id")
    @Schema(description = "关联Id")
    @SrmLength(max = 50)
    private String relationId;
    /** 头表id */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /** 单据编码 */
    @Excel(name = "单据编码", width = 15)
    @TableField("check_number")
    @Schema(description = "单据编码")
    @SrmLength(max = 100)
    private java.lang.String checkNumber;
    /** 单据行号 */
    @Excel(name = "单据行号", width = 15)
    @TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 50)
    private java.lang.String itemNumber;
    /** 检测项目分类（数据字典） */
    @Excel(name = "检测项目分类（数据字典）", width = 15)
    @TableField("check_type")
    @Schema(description = "检测项目分类（数据字典）")
    @SrmLength(max = 100)
    @Dict("sampleCheckType")
    private java.lang.String checkType;
    /** 检测项目 */
    @Excel(name = "检测项目", width = 15)
    @TableField("check_project")
    @Schema(description = "检测项目")
    @SrmLength(max = 100)
    private java.lang.String checkProject;
    /** 检测标准 */
    @Excel(name = "检测标准", width = 15)
    @TableField("check_standard")
    @Schema(description = "检测标准")
    @SrmLength(max = 100)
    private java.lang.String checkStandard;
    /** 检测方法 */
    @Excel(name = "检测方法", width = 15)
    @TableField("check_method")
    @Schema(description = "检测方法")
    @SrmLength(max = 100)
    private java.lang.String checkMethod;
    /** 缺陷等级 */
    @Excel(name = "缺陷等级", width = 15)
    @TableField("defect_level")
    @Schema(description = "缺陷等级")
    @SrmLength(max = 100)
    @Dict("SRM8DDefectRank")
    private java.lang.String defectLevel;
    /** 检测数量 */
    @Excel(name = "检测数量", width = 15)
    @TableField("check_quantity")
    @Schema(description = "检测数量")
    private java.math.BigDecimal checkQuantity;
    /** 合格数量 */
    @Excel(name = "合格数量", width = 15)
    @TableField("qualified_quantity")
    @Schema(description = "合格数量")
    private java.math.BigDecimal qualifiedQuantity;
    /** 不良数量 */
    @Excel(name = "不良数量", width = 15)
    @TableField("defective_quantity")
    @Schema(description = "不良数量")
    private java.math.BigDecimal defectiveQuantity;
    /** 检测结果：0：合格、1：不合格 */
    @Excel(name = "检测结果：0：合格、1：不合格", width = 15)
    @TableField("is_qualified")
    @Schema(description = "检测结果：0：合格、1：不合格")
    @SrmLength(max = 100)
    @Dict("sampleDeduce")
    private java.lang.String qualified;
    /** 不良分类（数据字典） */
    @Excel(name = "不良分类（数据字典）", width = 15)
    @TableField("defective_type")
    @Schema(description = "不良分类（数据字典）")
    @SrmLength(max = 100)
    @Dict("DefectionTypes")
    private java.lang.String defectiveType;
    /** 不良描述 */
    @Excel(name = "不良描述", width = 15)
    @TableField("defective_desc")
    @Schema(description = "不良描述")
    @SrmLength(max = 1000)
    private java.lang.String defectiveDesc;
    /** 检测负责人 */
    @Excel(name = "检测负责人", width = 15)
    @TableField("principal")
    @Schema(description = "检测负责人")
    @SrmLength(max = 100)
    private java.lang.String principal;
    /** 备注 */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /** fbk1 */
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /** fbk2 */
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /** fbk3 */
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /** fbk4 */
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /** fbk5 */
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /** fbk6 */
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /** fbk7 */
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /** fbk8 */
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /** fbk9 */
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /** fbk10 */
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /** fbk11 */
    @Excel(name = "fbk11", width = 15)
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /** fbk12 */
    @Excel(name = "fbk12", width = 15)
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /** fbk13 */
    @Excel(name = "fbk13", width = 15)
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /** fbk14 */
    @Excel(name = "fbk14", width = 15)
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /** fbk15 */
    @Excel(name = "fbk15", width = 15)
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /** fbk16 */
    @Excel(name = "fbk16", width = 15)
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /** fbk17 */
    @Excel(name = "fbk17", width = 15)
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /** fbk18 */
    @Excel(name = "fbk18", width = 15)
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /** fbk19 */
    @Excel(name = "fbk19", width = 15)
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /** fbk20 */
    @Excel(name = "fbk20", width = 15)
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /** 扩展字段 */
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private java.lang.String extendField;
}
