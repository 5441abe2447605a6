/*
 * Maps one inspection-item row of an inspection standard to the els_inspection_standard_item table
 * through MyBatis-Plus, with each annotated field bound to the column named in its @TableField.
 * Lombok @Data generates the getters and setters, and @Accessors(chain = true) makes those setters
 * return this, so rows can be built in one chained expression. @SrmLength caps each value's length
 * for validation, and @Dict ties coded fields such as required and scoringType to the dictionary
 * named by dicCode. The row links to its parent through headId, and it can carry its child detail
 * rows in itemDetailList, which is kept only in memory.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: els_inspection_standard_item
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "els_inspection_standard_item对象", description = "考察标准考察项目行")
@TableName("els_inspection_standard_item")
public class ElsInspectionStandardItem extends BaseEntity {
    /**
     * Fixed serialization version for this entity; changing it makes instances serialized under
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联表id
     */
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 主表id
     */
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * inspection_item_classify
     */
    @TableField("inspection_item_classify")
    @Dict(dicCode = "inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionItemClassify;
    /**
     * 考察项目
     */
    @ApiModelProperty(value = "考察项目", position = 5)
    @TableField("inspection_item_name")
    @SrmLength(max = 100)
    private String inspectionItemName;
    /**
     * 考察要点描述
     */
    @ApiModelProperty(value = "考察要点描述", position = 6)
    @TableField("inspection_item_desc")
    @SrmLength(max = 1000)
    private String inspectionItemDesc;
    /**
     * 是否必填项目
     */
    @ApiModelProperty(value = "是否必填项目", position = 7)
    @TableField("required")
    @Dict(dicCode = "yn")
    @SrmLength(max = 50)
    private String required;
    /**
     * 满分
     */
    @TableField("full_mark")
    @SrmLength(max = 9)
    private String fullMark;
    /**
     * 基准分
     */
    @TableField("base_score")
    @SrmLength(max = 9)
    private BigDecimal baseScore;
    /**
     * 填写类型
     */
    @ApiModelProperty(value = "填写类型", position = 9)
    @TableField("scoring_type")
    @Dict(dicCode = "inspection_item_write_type")
    @SrmLength(max = 100)
    private String scoringType;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 10)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * extend_field
     */
    @TableField("extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    @SrmObjGroupMsg(templateGroupName = "预制选项", templateGroupI18Key = "i18n_field_URid_469b0f42")
    @Valid
    @TableField(exist = false)
    private List<ElsInspectionStandardItemDetail> itemDetailList;

    // Unlike the other setters, this one is not chained
    public void setItemDetailList(List<ElsInspectionStandardItemDetail> itemDetailList) {
        // Lombok does not generate a setter for this field, because a method with this name
        // already exists, so a chained build of this row has to stop before this call. The list is
        // stored by reference, not copied, so later changes the caller makes to the same list show
        // up in this entity. A null argument is stored as given, and Lombok's getter then returns
        // null, not an empty list.
        this.itemDetailList = itemDetailList;
    }
}
