/*
 * Carries one scoring-standard row of a purchase performance scoring template: a link to its
 * template head, the standard's identity and text, its type and scoring method as dictionary
 * codes, a full score, grading rules, formula, scorer and remark, ten reserved text slots and a
 * free-form extension object. Lombok's @Data supplies getters, equals, hashCode and toString.
 * Every setter is written by hand to return this, so a row can be built in one chained expression,
 * and Lombok generates no setter where one of that name already exists. Because callSuper is
 * false, equality and hash code compare only the fields declared here, not those inherited from
 * BaseDTO. No setter validates or converts its input.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * <p>采购绩效评分模版行DTO</p>
 *
 */

@Data
@EqualsAndHashCode(callSuper = false)
public class PurchasePerformanceTemplateItemDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 评分模版表头ID
     */
    private String headId;

    /**
     * 评分标准序号
     */
    private String itemNumber;

    /**
     * 评分标准ID
     */
    private String normId;

    /**
     * 评分标准编号
     */
    private String normNumber;

    /**
     * 评分标准名称
     */
    private String normName;

    /**
     * 评分类型（数据字典）
     */
    @Dict(dicCode = "normAssessmentCategory")
    private String normType;

    /**
     * 评分细则
     */
    private String normDetail;

    /**
     * 评分方式（数据字典）
     */
    @Dict(dicCode = "srmNormScoringMethod")
    private String scoringMethod;

    /**
     * 是否人工作答
     */
    private String answerByHand;

    /**
     * 满分
     */
    private BigDecimal fullScore;

    /**
     * 评判规则
     */
    private String gradingRules;

    /**
     * 计算公式
     */
    private String formula;

    /**
     * 评分人
     */
    private String scorer;

    /**
     * 备注
     */
    private String remark;

    /**
     * 预留字段1
     */
    private String fbk1;

    /**
     * 预留字段2
     */
    private String fbk2;

    /**
     * 预留字段3
     */
    private String fbk3;

    /**
     * 预留字段4
     */
    private String fbk4;

    /**
     * 预留字段5
     */
    private String fbk5;

    /**
     * 预留字段6
     */
    private String fbk6;

    /**
     * 预留字段7
     */
    private String fbk7;

    /**
     * 预留字段8
     */
    private String fbk8;

    /**
     * 预留字段9
     */
    private String fbk9;

    /**
     * 预留字段10
     */
    private String fbk10;

    /**
     * 扩展字段
     */
    private Object extendFields;

    /**
     * Like every setter here, this returns this, so a row can be filled as new
     * PurchasePerformanceTemplateItemDTO().setHeadId(h).setItemNumber("1").setNormId(n); the ID is
     * not checked against any head, so null or an unknown value is stored as given.
     */
    public PurchasePerformanceTemplateItemDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    /**
     * The item number is a String, so any ordering by it is textual: "10" sorts before "2" unless
     * the caller pads or parses it.
     */
    public PurchasePerformanceTemplateItemDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setNormId(String normId) {
        this.normId = normId;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setNormNumber(String normNumber) {
        this.normNumber = normNumber;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setNormName(String normName) {
        this.normName = normName;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setNormType(String normType) {
        this.normType = normType;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setNormDetail(String normDetail) {
        this.normDetail = normDetail;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setScoringMethod(String scoringMethod) {
        this.scoringMethod = scoringMethod;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setAnswerByHand(String answerByHand) {
        this.answerByHand = answerByHand;
        return this;
    }

    /**
     * BigDecimal keeps decimal scores exact, and null or negative values are accepted unchanged;
     * rows holding 10 and 10.0 are unequal under the generated equals, because BigDecimal.equals
     * also compares scale.
     */
    public PurchasePerformanceTemplateItemDTO setFullScore(BigDecimal fullScore) {
        this.fullScore = fullScore;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setGradingRules(String gradingRules) {
        this.gradingRules = gradingRules;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFormula(String formula) {
        this.formula = formula;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setScorer(String scorer) {
        this.scorer = scorer;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * The ten reserved setters, fbk1 to fbk10, all behave alike, each storing its String without
     * trimming or length checks.
     */
    public PurchasePerformanceTemplateItemDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchasePerformanceTemplateItemDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Stores the reference itself rather than a copy, so later changes made to the caller's object
     * also appear in this DTO, its equals result and its toString output.
     */
    public PurchasePerformanceTemplateItemDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }
}
