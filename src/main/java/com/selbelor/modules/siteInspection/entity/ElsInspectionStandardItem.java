/*
 * Maps one inspection-standard item row of the table els_inspection_standard_item to a Java object
 * for MyBatis-Plus, linking it to its header record through headId and to another record through
 * relationId. Lombok's @Data supplies equals, hashCode, toString and the accessors, apart from the
 * hand-written pair for itemDetailList. @SrmLength caps string lengths, and the fields marked
 * @Dict carry a dictionary code such as yn. The preset-option detail rows in itemDetailList are
 * not a column, so they travel with the item only when a caller attaches them. @Valid cascades
 * bean validation into each detail, and failures are grouped under the preset-option message
 * group.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.common.validator.SrmObjGroupMsg;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;

/**
 * @Description: els_inspection_standard_item对象
 */
@Data
@TableName("els_inspection_standard_item")
@Tag(name = "els_inspection_standard_item对象", description = "考察标准考察项目行")
public class ElsInspectionStandardItem extends BaseEntity{
	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**关联ID*/
    @TableField(value = "relation_id")
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**头表ID*/
    @TableField(value = "head_id")
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**考察项目分类*/
    @TableField(value = "inspection_item_classify")
    @Dict("inspection_item_classify")
	@SrmLength(max = 100)
	private java.lang.String inspectionItemClassify;
	/**考察项目*/
    @TableField(value = "inspection_item_name")
    @Schema(description = "考察项目")
	@SrmLength(max = 100)
	private java.lang.String inspectionItemName;
	/**考察要点描述*/
    @TableField(value = "inspection_item_desc")
    @Schema(description = "考察要点描述")
	@SrmLength(max = 1000)
	private java.lang.String inspectionItemDesc;
	/**是否必填项目*/
    @TableField(value = "required")
    @Schema(description = "是否必填项目")
    @Dict("yn")
	@SrmLength(max = 50)
	private String required;
	/**满分值*/
    @TableField(value = "full_mark")
	@SrmLength(max = 9)
	private java.lang.String fullMark;
	/**基准分*/
    @TableField(value = "base_score")
	@SrmLength(max = 9)
	private java.math.BigDecimal baseScore;
	/**填写类型*/
    @TableField(value = "scoring_type")
    @Schema(description = "填写类型")
    @Dict("inspection_item_write_type")
	@SrmLength(max = 100)
	private java.lang.String scoringType;
	/**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**自定义字段1*/
    @TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**自定义字段2*/
    @TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
    /**自定义字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    /**自定义字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    /**自定义字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    /**自定义字段6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**自定义字段7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;


    /**自定义字段8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**自定义字段9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;


    /**自定义字段10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**自定义字段11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**自定义字段12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**自定义字段13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**自定义字段14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**自定义字段15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**自定义字段16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**自定义字段17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**自定义字段18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**自定义字段19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**自定义字段20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

    /**预制选项明细，不映射到表字段*/
	@Valid
	@SrmObjGroupMsg(templateGroupName = "预制选项",templateGroupI18Key = "i18n_field_URid_469b0f42")
	@TableField(exist = false)
	private List<ElsInspectionStandardItemDetail> itemDetailList;

	/**
	 * Written out by hand, so Lombok does not generate this getter. It returns the same list
	 * object that was last set, not a copy. It is null until a caller sets it, because the list is
	 * never loaded with the row. Callers that iterate it must handle null.
	 */
	public List<ElsInspectionStandardItemDetail> getItemDetailList() {
		// Because the field carries @Valid, bean validation checks each element of this list, but
		// a null list is skipped entirely, so an item with no attached details passes the cascade.
		return itemDetailList;
	}

	/**
	 * Stores the caller's list reference as given, and passing null detaches the details; since
	 * the field is not a column, setting it alone changes nothing in the stored row.
	 */
	public void setItemDetailList(List<ElsInspectionStandardItemDetail> itemDetailList) {
		// No defensive copy is made, so later adds or removes on the caller's list show up in this
		// entity and in what validation and toString see.
		this.itemDetailList = itemDetailList;
	}
}
