/*
 * Maps one row of the tender_evaluation_regulation table through MyBatis-Plus, holding a
 * regulation's identity, type and scoring data, its template details, its status and ten spare
 * text columns. Lombok generates the accessors, and chain accessors make each setter return this.
 * Each column is a String with a length cap from @SrmLength, and coded columns name a dictionary
 * through @Dict.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: tender_evaluation_regulation对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tender_evaluation_regulation")
@ApiModel(value = "tender_evaluation_regulation对象", description = "招标评标条例")
public class TenderEvaluationRegulation extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "条例编号", position = 2)
	@TableField(value = "regulation_number")
	@SrmLength(max = 100)
	private java.lang.String regulationNumber;
	@ApiModelProperty(value = "条例名称", position = 3)
	@TableField(value = "regulation_name")
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String regulationName;
	@ApiModelProperty(value = "条例描述", position = 4)
	@TableField(value = "regulation_desc")
	@KeyWord
	@SrmLength(max = 1000)
	private java.lang.String regulationDesc;
	/**
	 * Stored as a code string: per its description, 0 marks a conformance item and 1 a scored
	 * item, matched against the tenderRegulationType dictionary.
	 */
	@ApiModelProperty(value = "条例类型:0-符合类,1-打分类", position = 5)
	@TableField(value = "regulation_type")
	@Dict(dicCode = "tenderRegulationType")
	@SrmLength(max = 100)
	private java.lang.String regulationType;
	/**
	 * Free text of up to 100 characters, and nothing here parses it or checks it against the
	 * regulation type.
	 */
	@ApiModelProperty(value = "分值范围", position = 6)
	@TableField(value = "score_range")
	@SrmLength(max = 100)
	private java.lang.String scoreRange;
	/**
	 * The field name differs from the is_objective column, so this explicit mapping is what binds
	 * them; values follow the yn dictionary, where 0 is no and 1 is yes.
	 */
	@ApiModelProperty(value = "是否客观项：0-否、1-是", position = 7)
	@TableField(value = "is_objective")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private java.lang.String objective;

	/**============ 模板信息 ================*/
	@ApiModelProperty(value = "模板名称", position = 8)
	@TableField(value = "template_name")
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**
	 * Capped at 50 characters, unlike the 100 allowed for the other template columns.
	 */
	@ApiModelProperty(value = "模板账号", position = 9)
	@TableField(value = "template_account")
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	@ApiModelProperty(value = "模板版本", position = 10)
	@TableField(value = "template_version")
	@SrmLength(max = 100)
	private java.lang.String templateVersion;

	@ApiModelProperty(value = "模板编码", position = 11)
	@TableField(value = "template_number")
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
    /**
     * Position 37 places status after the spare columns in the API docs; 0 means new and 1
     * published, per the tenderStatus dictionary.
     */
    @TableField(value = "status")
	@ApiModelProperty(value = "状态:0-新建,1-已发布", position = 37)
    @Dict(dicCode = "tenderStatus")
    @SrmLength(max = 100)
	private java.lang.String status;

	/**
	 * The spare columns fbk1 to fbk10 all take up to 100 characters and have no dictionary.
	 */
	@ApiModelProperty(value = "备用字段", position = 12)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	@ApiModelProperty(value = "备用字段", position = 13)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	@ApiModelProperty(value = "备用字段", position = 14)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	@ApiModelProperty(value = "备用字段", position = 15)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	@ApiModelProperty(value = "备用字段", position = 16)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	@ApiModelProperty(value = "备用字段", position = 17)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	@ApiModelProperty(value = "备用字段", position = 18)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	@ApiModelProperty(value = "备用字段", position = 19)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	@ApiModelProperty(value = "备用字段", position = 20)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**
	 * Lombok's equals and hashCode use callSuper false, so they compare only the fields declared
	 * in this class and ignore inherited ones.
	 */
	@ApiModelProperty(value = "备用字段", position = 21)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private java.lang.String fbk10;

}
