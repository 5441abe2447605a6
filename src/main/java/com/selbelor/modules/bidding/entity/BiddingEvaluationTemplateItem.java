/*
 * Maps one row of the bidding_evaluation_template_item table to a MyBatis-Plus entity, binding
 * each field to its column with @TableField and describing it for Swagger with @ApiModelProperty,
 * whose position values order the fields from 2 to 30. Lombok generates getters, setters,
 * toString, equals and hashCode, and the chained setters return the instance so calls can be
 * strung together. Several code fields carry @Dict so their codes can be paired with display text,
 * and every field carries an @SrmLength cap. Equality ignores the fields inherited from BaseEntity
 * because callSuper is false.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * bidding_evaluation_template_item对象
 **/
@TableName(value = "bidding_evaluation_template_item")
@ApiModel(value = "bidding_evaluation_template_item对象", description = "评标模板行")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class BiddingEvaluationTemplateItem extends BaseEntity {

    /**
     * Set explicitly rather than computed from the class shape, so adding fields does not by
     * itself change the serialization identifier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored in head_id and limited to 50 characters, half the 100 allowed for most text fields
     * here.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 3)
    @SrmLength(max = 100)
    private String itemNumber;

    @TableField(value = "evaluation_number")
    @ApiModelProperty(value = "评标模板编号", position = 4)
    @SrmLength(max = 100)
    private String evaluationNumber;

    @TableField(value = "regulation_number")
    @ApiModelProperty(value = "条例编号", position = 5)
    @SrmLength(max = 100)
    private String regulationNumber;

    @TableField(value = "regulation_name")
    @ApiModelProperty(value = "条例名称", position = 6)
    @SrmLength(max = 100)
    private String regulationName;

    /**
     * Codes follow the srmEvaluationBiddingType dictionary; per its description 1 means business
     * and 2 means technical, while regulationTypeName keeps the matching label in its own column.
     */
    @TableField(value = "regulation_type")
    @ApiModelProperty(value = "条例类型(1:商务;2:技术)", position = 7)
    @Dict(dicCode = "srmEvaluationBiddingType")
    @SrmLength(max = 100)
    private String regulationType;

    @TableField(value = "regulation_type_name")
    @ApiModelProperty(value = "类型名称", position = 8)
    @SrmLength(max = 100)
    private String regulationTypeName;

    /**
     * The only field allowed 1000 characters, ten times the usual cap, for free-form regulation
     * text.
     */
    @TableField(value = "regulation_detail")
    @ApiModelProperty(value = "条例描述", position = 9)
    @SrmLength(max = 1000)
    private String regulationDetail;

    /**
     * Per its description the value is 1 for manual entry, 2 for single choice and 3 for multiple
     * choice; inputValue below holds the reference answer for the manual-entry kind.
     */
    @TableField(value = "input_type")
    @ApiModelProperty(value = "填写类型(1:手工输入,2:单选 ,3:多选)", position = 10)
    @Dict(dicCode = "regulationFillInType")
    @SrmLength(max = 100)
    private String inputType;

    @TableField(value = "input_value")
    @ApiModelProperty(value = "手输题参考答案", position = 11)
    @SrmLength(max = 100)
    private String inputValue;

    @TableField(value = "select_id")
    @ApiModelProperty(value = "条例选项标号（该条例的总共选项号）", position = 12)
    @SrmLength(max = 50)
    private String selectId;

    /**
     * Its description gives 1 for an attachment being required and 2 for not required, and its
     * codes are labelled through the yn dictionary.
     */
    @TableField(value = "upload_file_flag")
    @ApiModelProperty(value = "是否需要附件(1 需要 2 不需要)", position = 13)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String uploadFileFlag;

    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 14)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 15)
    @SrmLength(max = 100)
    private String companyName;

    /**
     * Same lookup as company, but filtered to the purchaseOrganization category and fed by the
     * ${purchaseOrg} placeholder.
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织代码", position = 16)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 17)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    @TableField(value = "full_mark")
    @ApiModelProperty(value = "满分", position = 18)
    @SrmLength(max = 12)
    private BigDecimal fullMark;

    /**
     * The Java name is must while the column is is_must, so hand-written queries and wrappers that
     * use column names must refer to is_must.
     */
    @TableField(value = "is_must")
    @ApiModelProperty(value = "是否必填", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * fbk1 through fbk10 are spare columns with identical 100-character caps and consecutive
     * Swagger positions 20 to 29.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Holds regulation_id with a 50-character cap; its Swagger description repeats the spare-field
     * text used by fbk1 through fbk10.
     */
    @TableField(value = "regulation_id")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 50)
    private String regulationId;
}
