/*
 * Maps one row of the bidding_evaluation_template_item table to a MyBatis-Plus entity, binding
 * each field to its column through @TableField, while Lombok @Data generates accessors, equals,
 * hashCode and toString. Each row describes one scoring clause: its numbering, type, fill-in type,
 * reference answer, option ids, a BigDecimal full mark, and company and purchase-organisation
 * codes stored beside their names. @SrmLength sets a maximum on every value: 50 for the id-like
 * fields, 1000 for the clause description and 100 for most others. Four code fields carry @Dict
 * with a dictionary name: srmEvaluationBiddingType, regulationFillInType, or yn for both flags.
 * The Java field must maps to column is_must, so column-based query conditions have to use
 * is_must.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
* @Description: 评标模板行
*/
@Data
@TableName("bidding_evaluation_template_item")
@Tag(name = "bidding_evaluation_template_item对象", description = "评标模板行")
public class BiddingEvaluationTemplateItem extends BaseEntity {

    /**
     * Java serialization compares this value when reading back an instance. Keeping it fixed at 1
     * means adding or removing fields does not on its own make earlier serialized instances
     * unreadable, provided the class is serializable through BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    /**行号*/
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**评标模板编号*/
    @TableField(value = "evaluation_number")
    @Schema(description = "评标模板编号")
    @SrmLength(max = 100)
    private String evaluationNumber;
    /**条例编号*/
    @TableField(value = "regulation_number")
    @Schema(description = "条例编号")
    @SrmLength(max = 100)
    private String regulationNumber;
    /**条例名称*/
    @TableField(value = "regulation_name")
    @Schema(description = "条例名称")
    @SrmLength(max = 100)
    private String regulationName;
    /**条例类型(1:商务;2:技术)*/
    @TableField(value = "regulation_type")
    @Schema(description = "条例类型(1:商务;2:技术)")
    @Dict("srmEvaluationBiddingType")
    @SrmLength(max = 100)
    private String regulationType;
    /**类型名称*/
    @TableField(value = "regulation_type_name")
    @Schema(description = "类型名称")
    @SrmLength(max = 100)
    private String regulationTypeName;
    /**条例描述*/
    @TableField(value = "regulation_detail")
    @Schema(description = "条例描述")
    @SrmLength(max = 1000)
    private String regulationDetail;
    /**填写类型(1:手工输入,2:单选 ,3:多选)*/
    @TableField(value = "input_type")
    @Schema(description = "填写类型(1:手工输入,2:单选 ,3:多选)")
    @Dict("regulationFillInType")
    @SrmLength(max = 100)
    private String inputType;
    /**手输题参考答案*/
    @TableField(value = "input_value")
    @Schema(description = "手输题参考答案")
    @SrmLength(max = 100)
    private String inputValue;
    /**条例选项标号（该条例的总共选项号）*/
    @TableField(value = "select_id")
    @Schema(description = "条例选项标号（该条例的总共选项号）")
    @SrmLength(max = 50)
    private String selectId;
    /**是否需要附件(1 需要 2 不需要)*/
    @TableField(value = "upload_file_flag")
    @Schema(description = "是否需要附件(1 需要 2 不需要)")
    @Dict("yn")
    @SrmLength(max = 100)
    private String uploadFileFlag;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;
    /**采购组织代码*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织代码")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**满分*/
    @TableField(value = "full_mark")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullMark;
    /**是否必填*/
    @TableField(value = "is_must")
    @Schema(description = "是否必填")
    @Dict("yn")
    @SrmLength(max = 100)
    private String must;
    /**备用字段*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;
    /**条例ID*/
    @TableField(value = "regulation_id")
    @Schema(description = "备用字段")
    @SrmLength(max = 50)
    private String regulationId;
}
