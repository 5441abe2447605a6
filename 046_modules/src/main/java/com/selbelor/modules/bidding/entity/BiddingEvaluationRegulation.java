/*
 * Holds one row of the bidding_evaluation_regulation table: a single evaluation item with its
 * number, name, type, answer format, full mark, attachment and required flags, owning company and
 * purchasing organisation, and the template it belongs to. The class has no logic of its own, and
 * Lombok's @Data generates its accessors, equals, hashCode and toString. Each persisted field
 * names its column explicitly in @TableField, so renaming a Java field does not change the SQL
 * column it maps to.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 评标条例表
 */
@Data
@TableName("bidding_evaluation_regulation")
@Tag(name = "bidding_evaluation_regulation对象", description = "评标条例")
public class BiddingEvaluationRegulation extends BaseHeadEntity {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField("regulation_number")
    @Schema(description = "条例编号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String regulationNumber;

    @TableField("regulation_name")
    @Schema(description = "条例名称")
    @KeyWord
    @SrmLength(max = 100)
    private String regulationName;

    /**
     * The schema gives 1 for commercial and 2 for technical; nothing in this class derives
     * regulationTypeName from this code, so callers must keep the two consistent.
     */
    @TableField("regulation_type")
    @Schema(description = "条例类型(1:商务;2:技术)")
    @Dict("srmEvaluationBiddingType")
    @SrmLength(max = 100)
    private String regulationType;

    @TableField("regulation_type_name")
    @Schema(description = "类型名称")
    @SrmLength(max = 100)
    private String regulationTypeName;

    @TableField("regulation_detail")
    @Schema(description ="条例描述")
    @SrmLength(max = 100)
    private String regulationDetail;

    /**
     * Per the schema, 1 means manual input, 2 single choice and 3 multiple choice; inputValue only
     * describes a reference answer for the manual case.
     */
    @TableField("input_type")
    @Schema(description = "填写类型(1:手工输入,2:单选 ,3:多选)")
    @Dict("regulationFillInType")
    @SrmLength(max = 100)
    private String inputType;

    @TableField("input_value")
    @Schema(description = "手输题参考答案")
    @SrmLength(max = 100)
    private String inputValue;
    
    /**
     * Kept as a String even though the description speaks of option numbers, so any numeric
     * handling must parse it.
     */
    @TableField("select_id")
    @Schema(description = "条例选项标号（该条例的总共选项号）")
    @SrmLength(max = 50)
    private String selectId;

    /**
     * Uses the same "yn" dictionary as must, although the description speaks of 1 for needed and 2
     * for not needed.
     */
    @TableField("upload_file_flag")
    @Schema(description = "是否需要附件(1 需要 2 不需要)")
    @Dict("yn")
    @SrmLength(max = 100)
    private String uploadFileFlag;

    @TableField("company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    @TableField("company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    @TableField("purchase_org")
    @Schema(description = "采购组织代码")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField("purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * BigDecimal keeps scores exact in decimal, so a full mark such as 10.5 is stored without
     * binary rounding.
     */
    @TableField("full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullMark;

    /**
     * The Java name is must while the column is is_must, so Lombok generates getMust/setMust and
     * the mapping depends on this explicit column name.
     */
    @TableField("is_must")
    @Schema(description = "是否必填")
    @Dict("yn")
    @SrmLength(max = 100)
    private String must;

    @TableField("template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    @TableField("template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField("template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * Spare columns fbk1 to fbk10 are mapped one to one by name and carry no meaning in this
     * class.
     */
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * exist = false leaves this field out of generated SQL, so it is never stored and only holds a
     * value set in memory.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String used;

    /**
     * Mapped to its own column like the others; being declared after the non-persisted field has
     * no effect on the mapping.
     */
    @TableField("template_account")
    @Schema(description ="模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
}
