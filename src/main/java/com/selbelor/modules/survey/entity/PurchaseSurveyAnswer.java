/*
 * Maps one row of the purchase_survey_answer table to a MyBatis-Plus entity, holding who answered
 * a survey (account, sub-account, name), a headId linking it to a parent record, an allot flag,
 * ten fbk columns and an extension field. Lombok generates accessors, and equals/hashCode use only
 * the fields declared here, so two answers with equal values but different inherited BaseEntity
 * fields compare equal. Every field is a String limited to 100 characters by SrmLength. The allot
 * field maps to column is_allot only through its TableField annotation, so renaming the field
 * keeps the mapping but changing that annotation breaks it.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_survey_answer
 */
@Data
@TableName("purchase_survey_answer")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_survey_answer对象", description = "问卷调查人")
public class PurchaseSurveyAnswer extends BaseEntity {
    /**
     * Java serialization checks this value when reading objects back, so changing it makes
     * previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;   

	/**headId*/
	@TableField("head_id")
	@Schema(description = "headId")
	@SrmLength(max = 100)
	private String headId;

	/**答卷els账号*/
	@TableField("answer_account")
	@Schema(description = "答卷els账号")
	@SrmLength(max = 100)
	private String answerAccount;

	/**答卷子账号*/
	@TableField("answer_sub_account")
	@Schema(description = "答卷子账号")
	@SrmLength(max = 100)
	private String answerSubAccount;

	/**答卷人名字*/
	@TableField("answer_name")
	@Schema(description = "答卷人名字")
	@SrmLength(max = 100)
	private String answerName;

	/**是否分配问卷*/
	@TableField("is_allot")
	@Schema(description = "是否分配问卷")
	@Dict("yn")
	@SrmLength(max = 100)
	private String allot;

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
}
