/*
 * A MyBatis-Plus entity for one row of the purchase_inspection_item table, where each field is
 * bound to its column by @TableField. @SrmLength caps each value's length, and fields marked @Dict
 * hold codes from the named dictionary. Lombok @Data generates accessors, and @Accessors(chain =
 * true) makes the generated setters return this so calls can be chained. Most score-like values
 * (weight, fullMark, selfAssessmentScore, inspectScore) are Strings, and only baseScore is a
 * BigDecimal, so any arithmetic on the others needs parsing first. The row ties to its parent
 * through headId and carries a detail list that is never stored in this table.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: purchase_inspection_item对象
 */
@Data
@TableName("purchase_inspection_item")
@ApiModel(value = "purchase_inspection_item对象", description = "采购方考察单考察项目行")
@Accessors(chain = true)
public class PurchaseInspectionItem extends BaseEntity {
    /**
     * Fixed at 1L, so serialized forms stay compatible as long as it is unchanged; changing it
     * makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**账套*/
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**头表id*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**关联id*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**供应商id*/
    @TableField(value = "to_sale_id")
    @SrmLength(max = 50)
    private String toSaleId;

    /**考察标准项目行id*/
    @TableField(value = "inspection_standard_item_id")
    @SrmLength(max = 50)
    private String inspectionStandardItemId;

    /**文件附件*/
    @TableField(value = "file_id")
    @SrmLength(max = 100)
    private String fileId;

    /**考察项分类*/
    @Dict(dicCode = "inspection_item_classify")
    @TableField(value = "inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionItemClassify;

    /**考察项名称*/
    @TableField(value = "inspection_item_name")
    @SrmLength(max = 100)
    private String inspectionItemName;

    /**考察项描述*/
    @TableField(value = "inspection_item_desc")
    @SrmLength(max = 1000)
    private String inspectionItemDesc;

    /**权重*/
    @TableField(value = "weight")
    @SrmLength(max = 100)
    private String weight;

    /**满分*/
    @TableField(value = "full_mark")
    @SrmLength(max = 100)
    private String fullMark;

    /**基准分*/
    @TableField(value = "base_score")
    @SrmLength(max = 12)
    private BigDecimal baseScore;

    /**是否必填*/
    @Dict(dicCode = "yn")
    @TableField(value = "required")
    @SrmLength(max = 50)
    private String required;

    /**评分写入方式*/
    @Dict(dicCode = "inspection_item_write_type")
    @TableField(value = "scoring_type")
    @SrmLength(max = 100)
    private String scoringType;

    /**自评结果*/
    @TableField(value = "self_assessment_result")
    @SrmLength(max = 1000)
    private String selfAssessmentResult;

    /**自评分数*/
    @TableField(value = "self_assessment_score")
    @SrmLength(max = 100)
    private String selfAssessmentScore;

    /**采购方考察结果*/
    @ApiModelProperty(position = 16, value = "采购方评分考察结果")
    @TableField(value = "inspect_result")
    @SrmLength(max = 100)
    private String inspectResult;

    /**采购方考察评分*/
    @TableField(value = "inspect_score")
    @SrmLength(max = 100)
    private String inspectScore;

    /**备注*/
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk20 each map to the column of the same name and accept at most 100
     * characters; nothing in this class gives them a meaning.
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
     * This is the last numbered field; extendField after it allows 1000 characters instead of 100.
     */
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**拓展栏位*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /**
     * exist = false makes MyBatis-Plus leave this field out of its generated inserts, updates and
     * selects. It is therefore null on an entity loaded from the table until a caller fills it,
     * and saving the entity does not save the details.
     */
    @TableField(exist = false)
    private List<ElsInspectionStandardItemDetail> itemDetailList;

    /** Plain (non-chained) setter for the detail list. */
    public void setItemDetailList(List<ElsInspectionStandardItemDetail> itemDetailList) {
        // Lombok generates no setter of its own for a field that already has this method, so this
        // void one is the only one. That means an expression like
        // item.setRemark(r).setItemDetailList(list) compiles, but nothing can be chained after
        // setItemDetailList.
        this.itemDetailList = itemDetailList;
    }

}
