/*
 * Maps one row of the purchase_inspection_item table through MyBatis-Plus: a single item on a
 * purchaser's inspection sheet, linked by string ids to its sheet, its standard item and a demand
 * line. It carries the item's classification, name, weight, full mark and base score, the
 * supplier's self-assessment and the purchaser's result and score, plus twenty spare fbk columns
 * and an extend_field column. Most scores are kept as length-checked strings; only baseScore is a
 * BigDecimal, so any arithmetic on the others must parse them first. The itemDetailList field has
 * no column, so reads leave it empty and a caller must fill it.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("purchase_inspection_item")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_inspection_item对象", description = "采购方考察单考察项目行")
public class PurchaseInspectionItem extends BaseEntity {
    /**
     * A fixed value means Java serialization does not derive an id from the class shape. Adding or
     * removing fields therefore leaves the id unchanged.
     */
    private static final long serialVersionUID = 1L;


    /** busAccount*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /** 考察单id*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /** 默认考察项目行标识*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /** 需求行id*/
    @TableField(value = "to_sale_id")
    @SrmLength(max = 50)
    private String toSaleId;

    /** 考察标准项目行id*/
    @TableField(value = "inspection_standard_item_id")
    @SrmLength(max = 50)
    private String inspectionStandardItemId;

    /** 附件id*/
    @TableField(value = "file_id")
    @SrmLength(max = 100)
    private String fileId;

    /** 考察项目分类选项，字典code:inspection_item_classify*/
    @TableField(value = "inspection_item_classify")
    @Dict("inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionItemClassify;

    /** 考察项目名称*/
    @TableField(value = "inspection_item_name")
    @SrmLength(max = 100)
    private String inspectionItemName;

    /** 考察项目描述*/
    @TableField(value = "inspection_item_desc")
    @SrmLength(max = 1000)
    private String inspectionItemDesc;

    /** 权重*/
    @TableField(value = "weight")
    @SrmLength(max = 100)
    private String weight;

    /** 满分*/
    @TableField(value = "full_mark")
    @SrmLength(max = 100)
    private String fullMark;

    /** 基础分*/
    @TableField(value = "base_score")
    @SrmLength(max = 12)
    private BigDecimal baseScore;

    /** 是否必填，字典code:yn*/
    @TableField(value = "required")
    @Dict("yn")
    @SrmLength(max = 50)
    private String required;

    /** 评分方式，字典code:inspection_item_write_type*/
    @TableField(value = "scoring_type")
    @Dict("inspection_item_write_type")
    @SrmLength(max = 100)
    private String scoringType;

    /** 自评描述（供应商自评）*/
    @TableField(value = "self_assessment_result")
    @SrmLength(max = 1000)
    private String selfAssessmentResult;

    /** 自评分数*/
    @TableField(value = "self_assessment_score")
    @SrmLength(max = 100)
    private String selfAssessmentScore;

    /** 评论结果(采购方评分结果)*/
    @TableField(value = "inspect_result")
    @Schema(description =  "采购方评分考察结果")
    @SrmLength(max = 100)
    private String inspectResult;

    /** 考察分数（采购方评分分数）*/
    @TableField(value = "inspect_score")
    @SrmLength(max = 100)
    private String inspectScore;

    /** 备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /** fbk1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** extend_field*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /** 评分标准明细*/
    @TableField(exist = false)
    private List<ElsInspectionStandardItemDetail> itemDetailList;

    /**
     * Lombok skips a getter that is already declared, so this hand-written one is the only getter.
     * It returns the stored reference without copying, so changes to the returned list change this
     * entity. It is null until setItemDetailList is called, because the field is marked exist =
     * false and MyBatis-Plus never fills it on select.
     */
    public List<ElsInspectionStandardItemDetail> getItemDetailList() {
        return itemDetailList;
    }

    /**
     * Stores the caller's list reference directly, and null is accepted. Since the field has no
     * table column, the list is never written on insert or update; a caller must save the details
     * separately.
     */
    public void setItemDetailList(List<ElsInspectionStandardItemDetail> itemDetailList) {
        this.itemDetailList = itemDetailList;
    }
}
