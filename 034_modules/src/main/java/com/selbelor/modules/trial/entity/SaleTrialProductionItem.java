/*
 * Maps one row of the sale_trial_production_item table: a line under a sales trial production
 * header that records one inspection item, its quantities and its result. MyBatis-Plus binds each
 * field to the column named in its TableField annotation, and Swagger reads the ApiModelProperty
 * values for API docs. Lombok generates getters, setters that return this for chaining, toString,
 * and equals and hashCode. Because EqualsAndHashCode does not set callSuper, equality compares
 * only the fields declared here and ignores anything inherited from BaseEntity. The class holds
 * data only and has no logic of its own.
 */
package com.selbelor.modules.trial.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: sale_trial_production_item
 */
@TableName(value = "sale_trial_production_item")
@ApiModel(value = "sale_trial_production_item对象", description = "销售试制行信息")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class SaleTrialProductionItem extends BaseEntity {

    /**
     * Fixed serial version id for Java serialization; changing it stops earlier serialized
     * instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Foreign key to the header document, held as a string id of at most 50 characters.
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**
     * Id of the matching purchase-side line, which ties this sales line to its counterpart.
     */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联采购行Id", position = 2)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * Account of the purchasing party.
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购商账号", position = 28)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField(value = "trial_number")
    @ApiModelProperty(value = "单据编码", position = 3)
    @SrmLength(max = 100)
    private String trialNumber;
    /**
     * The line number is kept as a String, so any sorting done in Java is lexical: "10" sorts
     * before "2".
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "单据行号", position = 4)
    @SrmLength(max = 50)
    private String itemNumber;
    /**
     * Holds a code from the sampleCheckType dictionary rather than free text.
     */
    @TableField(value = "check_type")
    @ApiModelProperty(value = "检测项目分类", position = 5)
    @Dict(dicCode = "sampleCheckType")
    @SrmLength(max = 100)
    private String checkType;
    @TableField(value = "check_project")
    @ApiModelProperty(value = "检测项目", position = 6)
    @SrmLength(max = 100)
    private String checkProject;
    @TableField(value = "check_standard")
    @ApiModelProperty(value = "检测标准", position = 7)
    @SrmLength(max = 100)
    private String checkStandard;
    @TableField(value = "check_method")
    @ApiModelProperty(value = "检测方法", position = 8)
    @SrmLength(max = 100)
    private String checkMethod;
    @TableField(value = "defect_level")
    @ApiModelProperty(value = "缺陷等级", position = 9)
    @SrmLength(max = 100)
    private String defectLevel;
    /**
     * The quantities are BigDecimal, and BigDecimal.equals also compares scale. As a result 1.0
     * and 1.00 are unequal, both here and in the generated entity equals. Use compareTo for
     * numeric checks.
     */
    @TableField(value = "check_quantity")
    @ApiModelProperty(value = "检测数量", position = 10)
    @SrmLength(max = 12)
    private BigDecimal checkQuantity;
    @TableField(value = "qualified_quantity")
    @ApiModelProperty(value = "合格数量", position = 11)
    @SrmLength(max = 12)
    private BigDecimal qualifiedQuantity;
    /**
     * The class does not derive this value from check minus qualified quantity, so callers must
     * keep the three counts consistent.
     */
    @TableField(value = "defective_quantity")
    @ApiModelProperty(value = "不良数量", position = 12)
    @SrmLength(max = 12)
    private BigDecimal defectiveQuantity;
    /**
     * The Java name differs from the column is_qualified, so only the TableField value binds them.
     * The result is a String code, "0" for qualified and "1" for unqualified, not a boolean.
     */
    @TableField(value = "is_qualified")
    @ApiModelProperty(value = "检测结果：0：合格、1：不合格", position = 13)
    @SrmLength(max = 100)
    @Dict(dicCode = "sampleDeduce")
    private String qualified;
    /**
     * Holds a code from the DefectionTypes dictionary.
     */
    @TableField(value = "defective_type")
    @ApiModelProperty(value = "不良分类（数据字典）", position = 14)
    @SrmLength(max = 100)
    @Dict(dicCode = "DefectionTypes")
    private String defectiveType;
    /**
     * This is the only field in the class without an SrmLength limit, so long descriptions are not
     * capped here.
     */
    @TableField(value = "defective_desc")
    @ApiModelProperty(value = "不良描述", position = 15)
    private String defectiveDesc;
    /**
     * Person responsible for the inspection, stored as text of up to 100 characters.
     */
    @TableField(value = "principal")
    @ApiModelProperty(value = "检测负责人", position = 16)
    @SrmLength(max = 100)
    private String principal;
    /**
     * Free-text remark with a larger 1000-character limit.
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 17)
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1 through fbk20 are spare text columns of up to 100 characters each, and nothing in this
     * class gives them a meaning.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 18)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 19)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 20)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 21)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 22)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 23)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 24)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 25)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 26)
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 27)
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 28)
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 29)
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 30)
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 31)
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 32)
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 33)
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 34)
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 35)
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 36)
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 37)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * Extension text of up to 1000 characters, separate from the numbered spare columns.
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 38)
    @SrmLength(max = 1000)
    private String extendField;

}
