/*
 * Maps one row of the purchase_survey_template_item table through MyBatis-Plus, holding one
 * question of a survey template that is tied to its template head by headId. Lombok @Data
 * generates the accessors, and its equals and hashCode compare only the fields declared here, not
 * those inherited from BaseEntity, because callSuper stays false. Type, score, sort order and the
 * must-answer flag are all kept as strings, and most of them carry @SrmLength(max = 100).
 * libraryContent holds the question JSON as an untyped Object with no length rule.
 * purchaseSurveyTemplateOptionList is marked exist = false, so MyBatis-Plus neither reads nor
 * writes it, and callers must load or save the options themselves.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @Description: purchase_survey_template_item
 */
@Data
@TableName("purchase_survey_template_item")
@ApiModel(value = "purchase_survey_template_item对象", description = "问卷调查模板行")
public class PurchaseSurveyTemplateItem extends BaseEntity {

    /**
     * Fixed serialization version, so serialized instances stay readable while it is unchanged;
     * altering it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**headId*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "headId", position = 2)
	@SrmLength(max = 100)
	private String headId;

	/**题目名称*/
	@TableField(value = "item_name")
	@ApiModelProperty(value = "题目名称", position = 3)
	@SrmLength(max = 100)
	private String itemName;

	/**题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分*/
	@TableField(value = "item_type")
	@ApiModelProperty(value = "题目类型：1、单选；2、多选；3、填空；4、多选填空；5、日期；6、评分", position = 4)
	@SrmLength(max = 100)
	private String itemType;

	/**题目分数*/
	@TableField(value = "item_scope")
	@ApiModelProperty(value = "题目分数", position = 5)
	@SrmLength(max = 100)
	private String itemScope;

	/**题目排序*/
	@TableField(value = "item_sort")
	@ApiModelProperty(value = "题目排序", position = 6)
	@SrmLength(max = 100)
	private String itemSort;

	/**题目json*/
	@TableField(value = "library_content")
	@ApiModelProperty(value = "题目json", position = 7)
	private Object libraryContent;


	/**是否必答*/
	@TableField(value = "is_must_answer")
	@ApiModelProperty(value = "是否必答", position = 7)
	@SrmLength(max = 100)
	private String mustAnswer;


	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 8)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 9)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 10)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 11)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 12)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 13)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 14)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 15)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 16)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 17)
	@SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 18)
	@SrmLength(max = 100)
	private String extendField;
	/**问卷模板选项明细*/
	@TableField(exist = false)
	private List<PurchaseSurveyTemplateOption> purchaseSurveyTemplateOptionList;
}
