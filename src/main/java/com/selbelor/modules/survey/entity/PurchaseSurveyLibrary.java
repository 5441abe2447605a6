/*
 * A MyBatis-Plus entity for one row of the purchase_survey_library table, holding a survey
 * question's name, type, score, sort order, JSON content, required flag and spare fbk and extend
 * columns. Each field maps to the column named in its TableField, and every String column except
 * the content caps its length at 100 through SrmLength. The itemType value is resolved against the
 * surveyItemType dictionary, and the option list travels with the row but has no column of its
 * own.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;

/**
 * @Description: purchase_survey_library对象
 */
@Data
@TableName("purchase_survey_library")
@Tag(name = "purchase_survey_library对象", description = "调查问卷题")
public class PurchaseSurveyLibrary extends BaseEntity {

	/**
	 * A fixed value, so Java serialization treats instances written before and after field changes
	 * as compatible; changing it makes older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * headId
	 */
	@TableField("head_id")
	@Schema(description = "headId")
	@SrmLength(max = 100)
	private java.lang.String headId;
	/**
	 * 题目名称
	 */
	@TableField("item_name")
	@Schema(description = "题目名称")
	@SrmLength(max = 100)
	private java.lang.String itemName;

	/**
	 * 题目类型
	 */
	@TableField("item_type")
	@Schema (description = "题目类型")
	@Dict ("surveyItemType")
	@SrmLength(max = 100)
	private java.lang.String itemType;

	/**
	 * 题目分数
	 */
	@TableField("item_scope")
	@Schema(description = "题目分数")
	@SrmLength(max = 100)
	private java.lang.String itemScope;

	/**
	 * 题目排序
	 */
	@TableField("item_sort")
	@Schema(description = "题目排序")
	@SrmLength(max = 100)
	private java.lang.String itemSort;

	/**
	 * 题目json
	 */
	@TableField("library_content")
	@Schema(description = "题目json")
	private Object libraryContent;

	/**
	 * 是否必答
	 */
	@TableField("is_must_answer")
	@Schema(description = "是否必答")
	@SrmLength(max = 100)
	private java.lang.String mustAnswer;

	/**
	 * fbk1
	 */
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;

	/**
	 * fbk2
	 */
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;

	/**
	 * fbk3
	 */
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;

	/**
	 * fbk4
	 */
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;

	/**
	 * fbk5
	 */
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;

	/**
	 * fbk6
	 */
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;

	/**
	 * fbk7
	 */
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;

	/**
	 * fbk8
	 */
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;

	/**
	 * fbk9
	 */
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;

	/**
	 * fbk10
	 */
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

	/**
	 * 扩展字段
	 */
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private java.lang.String extendField;

	/**
	 * Setting exist to false makes MyBatis-Plus leave this field out of generated inserts, updates
	 * and selects, so the options must be loaded and saved separately from this row.
	 */
	@TableField(exist = false)
	private List<PurchaseSurveyOption> purchaseSurveyOptionList;

	/**
	 * Lombok's Data skips any getter whose name is already declared, so this method is the one
	 * used; it returns null until a list is set.
	 */
	public List<PurchaseSurveyOption> getPurchaseSurveyOptionList() {
		return purchaseSurveyOptionList;
	}

	/**
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through this entity.
	 */
	public void setPurchaseSurveyOptionList(List<PurchaseSurveyOption> purchaseSurveyOptionList) {
		this.purchaseSurveyOptionList = purchaseSurveyOptionList;
	}

}
