/*
 * Holds one inspection line of a sales trial production record, mapped by MyBatis-Plus onto table
 * sale_trial_production_item, with each field bound to its column through @TableField, including
 * qualified to is_qualified. Lombok @Data generates accessors, toString, equals and hashCode, the
 * last two over these fields only and not those inherited from BaseEntity. headId links the line
 * to its header record, and the check, qualified and defective quantities are stored
 * independently, with nothing here deriving one from the others. checkType, qualified and
 * defectiveType are tagged with dictionary codes through @Dict, and every String field except
 * defectiveDesc carries an @SrmLength maximum.
 */
package com.selbelor.modules.trial.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 销售试制行信息
 */
@Data
@TableName("sale_trial_production_item")
@Tag(name = "sale_trial_production_item对象", description = "销售试制行信息")
@ReadConfig(ReadConfigType.ITEM)
public class SaleTrialProductionItem extends BaseEntity {

    /**
     * Java serialization compares this value with the one written into a serialized stream, so
     * keeping it at 1L lets instances serialized before a field was added or removed still be read
     * back, while changing it makes reading such instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**关联采购行Id*/
    @TableField("relation_id")
    @Schema(description = "关联采购行Id")
    @SrmLength(max = 50)
    private String relationId;

    /**采购商账号*/
    @TableField("to_els_account")
    @Schema(description = "采购商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**单据编码*/
    @TableField("trial_number")
    @Schema(description = "单据编码")
    @SrmLength(max = 100)
    private String trialNumber;

    /**单据行号*/
    @TableField("item_number")
    @Schema(description = "单据行号")
    @SrmLength(max = 50)
    private String itemNumber;

    /**检测项目分类*/
    @TableField("check_type")
    @Schema(description = "检测项目分类")
    @Dict("sampleCheckType")
    @SrmLength(max = 100)
    private String checkType;

    /**检测项目*/
    @TableField("check_project")
    @Schema(description = "检测项目")
    @SrmLength(max = 100)
    private String checkProject;

    /**检测标准*/
    @TableField("check_standard")
    @Schema(description = "检测标准")
    @SrmLength(max = 100)
    private String checkStandard;

    /**检测方法*/
    @TableField("check_method")
    @Schema(description = "检测方法")
    @SrmLength(max = 100)
    private String checkMethod;

    /**缺陷等级*/
    @TableField("defect_level")
    @Schema(description = "缺陷等级")
    @SrmLength(max = 100)
    private String defectLevel;

    /**检测数量*/
    @TableField("check_quantity")
    @Schema(description = "检测数量")
    @SrmLength(max = 12)
    private BigDecimal checkQuantity;

    /**合格数量*/
    @TableField("qualified_quantity")
    @Schema(description = "合格数量")
    @SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;

    /**不良数量*/
    @TableField("defective_quantity")
    @Schema(description = "不良数量")
    @SrmLength(max = 12)
    private BigDecimal defectiveQuantity;

    /**检测结果：0：合格、1：不合格*/
    @TableField("is_qualified")
    @Schema(description = "检测结果：0：合格、1：不合格")
    @SrmLength(max = 100)
    @Dict("sampleDeduce")
    private String qualified;

    /**不良分类（数据字典）*/
    @TableField("defective_type")
    @Schema(description = "不良分类（数据字典）")
    @SrmLength(max = 100)
    @Dict("DefectionTypes")
    private String defectiveType;

    /**不良描述*/
    @TableField("defective_desc")
    @Schema(description = "不良描述")
    private String defectiveDesc;

    /**检测负责人*/
    @TableField("principal")
    @Schema(description = "检测负责人")
    @SrmLength(max = 100)
    private String principal;

    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
