/*
 * Holds one regulation row of an evaluation template, mapped by MyBatis-Plus onto the
 * tender_evaluation_template_regulation_info table, with each field's column named in @TableField.
 * Every field is a string, including coded ones such as regulationType and objective, which @Dict
 * ties to the tenderRegulationType and yn dictionaries. @SrmLength records a maximum length per
 * field, @Excel the column title for spreadsheet export, and @ApiModelProperty positions order the
 * fields in the API model. Lombok @Data supplies getters, toString and equals, but since a
 * same-named setter is declared by hand for every instance field, Lombok generates none of its
 * void setters, so each setter returns this and calls chain. With callSuper = false, equals and
 * hashCode compare only the fields declared here and ignore any state inherited from BaseEntity.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description:评标模板-节点详细信息
 * @Function: tender_evaluation_template_regulation_info
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("tender_evaluation_template_regulation_info")
@ApiModel(value="tender_evaluation_template_regulation_info对象", description="评标模板-节点详细信息")
public class TenderEvaluationTemplateRegulationInfo extends BaseEntity {

    /**serialVersionUID*/
    private static final long serialVersionUID = 1L;

	/**条例模板头Id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "条例模板头Id",position = 2)
	@SrmLength(max = 50)
	private java.lang.String headId;
	/**条例分组Id*/
	@Excel(name = "条例分组Id", width = 15)
	@TableField(value = "group_id")
	@ApiModelProperty(value = "条例分组Id",position = 3)
	@SrmLength(max = 50)
	private java.lang.String groupId;
	/**评标模板编号*/
	@Excel(name = "评标模板编号", width = 15)
	@TableField(value = "evaluation_number")
	@ApiModelProperty(value = "评标模板编号",position = 4)
	@SrmLength(max = 100)
	private java.lang.String evaluationNumber;
	/**条例编号*/
	@Excel(name = "条例编号", width = 15)
	@TableField(value = "regulation_number")
	@ApiModelProperty(value = "条例编号",position = 5)
	@SrmLength(max = 100)
	private java.lang.String regulationNumber;
	/**条例名称*/
	@Excel(name = "条例名称", width = 15)
	@TableField(value = "regulation_name")
	@ApiModelProperty(value = "条例名称",position = 6)
	@SrmLength(max = 100)
	private java.lang.String regulationName;
	/**条例描述*/
	@Excel(name = "条例描述", width = 15)
	@TableField(value = "regulation_desc")
	@ApiModelProperty(value = "条例描述",position = 7)
	@SrmLength(max = 1000)
	private java.lang.String regulationDesc;
	/**条例类型:0-符合类,1-打分类*/
	@Excel(name = "条例类型:0-符合类,1-打分类", width = 15)
	@TableField(value = "regulation_type")
	@ApiModelProperty(value = "条例类型:0-符合类,1-打分类",position = 8)
	@SrmLength(max = 100)
	@Dict(dicCode = "tenderRegulationType")
	private java.lang.String regulationType;
	/**分值范围*/
	@Excel(name = "分值范围", width = 15)
	@TableField(value = "score_range")
	@ApiModelProperty(value = "分值范围",position = 9)
	@SrmLength(max = 100)
	private java.lang.String scoreRange;
	/**是否客观项：0-是、1-否*/
	@Excel(name = "是否客观项：0-是、1-否", width = 15)
	@TableField(value = "is_objective")
	@ApiModelProperty(value = "是否客观项：0-是、1-否",position = 10)
	@Dict(dicCode = "yn")
	private java.lang.String objective;
	/**模板名称*/
	@Excel(name = "模板名称", width = 15)
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 11)
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板账号*/
	@Excel(name = "模板账号", width = 15)
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 12)
	@SrmLength(max = 50)
	private java.lang.String templateAccount;
	/**模板版本*/
	@Excel(name = "模板版本", width = 15)
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 13)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板编码*/
	@Excel(name = "模板编码", width = 15)
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 14)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段",position = 15)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段",position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段",position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段",position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段",position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段",position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段",position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段",position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段",position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**备用字段*/
	@Excel(name = "备用字段", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段",position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk10;

    public TenderEvaluationTemplateRegulationInfo setHeadId(final java.lang.String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * Returning this lets a caller build a row in one expression, for example new
     * TenderEvaluationTemplateRegulationInfo().setHeadId(h).setGroupId(g).
     */
    public TenderEvaluationTemplateRegulationInfo setGroupId(final java.lang.String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * evaluationNumber allows 100 characters, twice the 50 allowed for headId and groupId.
     */
    public TenderEvaluationTemplateRegulationInfo setEvaluationNumber(final java.lang.String evaluationNumber) {
        this.evaluationNumber = evaluationNumber;
        return this;
    }

    /**
     * No duplicate or format check happens here; any value, null included, is written straight to
     * the field.
     */
    public TenderEvaluationTemplateRegulationInfo setRegulationNumber(final java.lang.String regulationNumber) {
        this.regulationNumber = regulationNumber;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setRegulationName(final java.lang.String regulationName) {
        this.regulationName = regulationName;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setRegulationDesc(final java.lang.String regulationDesc) {
        this.regulationDesc = regulationDesc;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setRegulationType(final java.lang.String regulationType) {
        this.regulationType = regulationType;
        return this;
    }

    /**
     * scoreRange is free text of up to 100 characters; nothing here parses it into numbers or
     * checks it against regulationType.
     */
    public TenderEvaluationTemplateRegulationInfo setScoreRange(final java.lang.String scoreRange) {
        this.scoreRange = scoreRange;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setObjective(final java.lang.String objective) {
        this.objective = objective;
        return this;
    }

    /**
     * templateName sits on the regulation row itself, so setting it changes only this object and
     * no other row of the same template.
     */
    public TenderEvaluationTemplateRegulationInfo setTemplateName(final java.lang.String templateName) {
        this.templateName = templateName;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setTemplateAccount(final java.lang.String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    /**
     * templateVersion is a string, so versions compare as text; for example "10" sorts before "9"
     * in any string ordering.
     */
    public TenderEvaluationTemplateRegulationInfo setTemplateVersion(final java.lang.String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    /**
     * templateNumber and evaluationNumber are separate columns with the same 100-character limit;
     * this setter writes only template_number.
     */
    public TenderEvaluationTemplateRegulationInfo setTemplateNumber(final java.lang.String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    /**
     * fbk1 to fbk10 are ten alike spare columns, each a 100-character string exported under the
     * same Excel title, so their exported columns share one heading and differ only by order.
     */
    public TenderEvaluationTemplateRegulationInfo setFbk1(final java.lang.String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk2(final java.lang.String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk3(final java.lang.String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk4(final java.lang.String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk5(final java.lang.String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * As with the other spare columns, the setter assigns blindly; nothing in this class tells
     * what any fbk field holds.
     */
    public TenderEvaluationTemplateRegulationInfo setFbk6(final java.lang.String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk7(final java.lang.String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk8(final java.lang.String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk9(final java.lang.String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public TenderEvaluationTemplateRegulationInfo setFbk10(final java.lang.String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
