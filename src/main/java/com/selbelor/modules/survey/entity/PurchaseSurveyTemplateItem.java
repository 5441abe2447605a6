/*
 * Maps one question row of a purchase survey template to the purchase_survey_template_item table
 * through MyBatis-Plus, tied to its header row by headId. Name, type code, score, sort position
 * and the must-answer flag are all kept as strings that SrmLength caps at 100 characters;
 * libraryContent is an untyped Object, described as the question JSON, with no length check. The
 * columns fbk1 to fbk10 and extendField are spare strings with the same cap. Lombok generates the
 * accessors, and with callSuper set to false, equals and hashCode compare only the fields declared
 * here and skip those of BaseEntity.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_survey_template_item
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_template_item")
@Tag(name = "purchase_survey_template_item对象", description = "问卷调查模板行")
public class PurchaseSurveyTemplateItem extends BaseEntity {

	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField("head_id")
	@Schema(description = "headId")
	@SrmLength(max = 100)
	private String headId;

	/**题目名称*/
	@TableField("item_name")
	@Schema(description = "题目名称")
	@SrmLength(max = 100)
	private String itemName;

	/**题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分*/
	@TableField("item_type")
	@Schema(description = "题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分")
	@SrmLength(max = 100)
	private String itemType;

	/**题目分数*/
	@TableField("item_scope")
	@Schema(description = "题目分数")
	@SrmLength(max = 100)
	private String itemScope;

	/**题目排序*/
	@TableField("item_sort")
	@Schema(description = "题目排序")
	@SrmLength(max = 100)
	private String itemSort;

	/**libraryContent*/
	@TableField("library_content")
	@Schema(description = "题目json")
	private Object libraryContent;

	/**mustAnswer*/
	@TableField("is_must_answer")
	@Schema(description = "是否必答")
	@SrmLength(max = 100)
	private String mustAnswer;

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

	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;

	/**
	 * Because exist is false, MyBatis-Plus leaves this list out of every insert, update and select
	 * on this table, so the question's options have to be loaded or saved on their own and
	 * attached here. Lombok still counts the list in equals, hashCode and toString.
	 */
	@TableField(exist = false)
	private List<PurchaseSurveyTemplateOption> purchaseSurveyTemplateOptionList;


}
