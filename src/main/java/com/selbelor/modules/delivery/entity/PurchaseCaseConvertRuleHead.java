/*
 * Maps one row of the purchase_case_convert_rule_head table, a header record for case conversion
 * rules, to a MyBatis-Plus entity that extends BaseEntity. Lombok generates the getters and
 * setters, toString, a no-argument constructor, and equals and hashCode, which leave out every
 * field inherited from BaseEntity. Because the setters are chained, each setter returns this and
 * calls can be joined in one expression. Every column is bounded by @SrmLength, and some columns
 * also carry @Dict or @KeyWord for handling done outside this class. The one field that is not a
 * column, participateQuantity, is never stored.
 */
package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 箱单折算规则
 */
@TableName("purchase_case_convert_rule_head")
@ApiModel(value = "purchase_case_convert_rule_head对象", description = "箱单折算规则")
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Accessors(chain = true)
@ToString
public class PurchaseCaseConvertRuleHead extends BaseEntity {

    private static final long serialVersionUID = 1L;


    /**
     * The two document link columns share a 50-character limit, while relationId below allows 100.
     */
    @ApiModelProperty(value = "联查id",position = 2)
    @TableField("document_id")
    @SrmLength(max = 50)
    private String documentId;

    @ApiModelProperty(value = "父节点id",position = 3)
    @TableField("document_parent_id")
    @SrmLength(max = 50)
    private String documentParentId;

    @ApiModelProperty(value = "关联id",position = 4)
    @TableField("relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**
     * Business-side account, stored as free text of at most 50 characters.
     */
    @ApiModelProperty(value = "业务方账号",position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * The template name, code, version and account together describe the template this record was
     * built from.
     */
    @ApiModelProperty(value = "模板名称",position = 6)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    @ApiModelProperty(value = "模板编码",position = 7)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * This is the only template field typed as Integer, while the rule's own version below is a
     * String.
     */
    @ApiModelProperty(value = "模板版本",position = 8)
    @TableField("template_version")
    @SrmLength(max = 100)
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号",position = 9)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * Labelled as the supplier id, but stored in the to_els_account column, so the field name and
     * column name differ from the label.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id",position = 8)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 9)
    @SrmLength(max = 100)
    private String supplierCode;

    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 10)
    @SrmLength(max = 100)
    private String supplierName;

    @ApiModelProperty(value = "规则单号",position = 10)
    @TableField("convert_rule_number")
    @KeyWord
    @SrmLength(max = 100)
    private String convertRuleNumber;

    @ApiModelProperty(value = "规则名称",position = 11)
    @TableField("convert_rule_name")
    @KeyWord
    @SrmLength(max = 100)
    private String convertRuleName;

    /**
     * Holds a code from the convertType dictionary rather than display text.
     */
    @ApiModelProperty(value = "折算类型",position = 12)
    @TableField("convert_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertType")
    private String convertType;

    /**
     * The rule version is kept as text, so comparing versions means comparing strings unless a
     * caller parses them.
     */
    @TableField("convert_rule_version")
    @ApiModelProperty(value = "规则版本",position = 12)
    @SrmLength(max = 100)
    private String convertRuleVersion;

    /**
     * Document status code, looked up in the convertRuleStatus dictionary.
     */
    @ApiModelProperty(value = "单据状态",position = 13)
    @TableField("status")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertRuleStatus")
    private String status;

    @ApiModelProperty(value = "备注",position = 14)
    @TableField("remark")
    @SrmLength(max = 100)
    private String remark;

    @ApiModelProperty(value = "采购组织",position = 15)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * The organization name is stored next to the code, and nothing in this class keeps the two in
     * step.
     */
    @ApiModelProperty(value = "采购组织名称",position = 16)
    @TableField("purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;


    /**
     * Uses the same lookup table as purchaseOrg, but the condition filters on the factory category
     * and fills in ${factory}.
     */
    @ApiModelProperty(value = "工厂代码",position = 17)
    @TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    @ApiModelProperty(value = "工厂名称",position = 18)
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * The material category code and name are paired columns that are stored independently.
     */
    @ApiModelProperty(value = "物料分类编码",position = 19)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;


    @ApiModelProperty(value = "物料分类名称",position = 20)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**
     * The material number and material name are likewise stored as separate, unlinked columns.
     */
    @ApiModelProperty(value = "物料编码",position = 21)
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;

    @ApiModelProperty(value = "物料名称",position = 22)
    @TableField("material_name")
    @SrmLength(max = 100)
    private String materialName;

    /**
     * The multiple is stored as text of up to 100 characters, so any arithmetic has to parse it
     * and deal with null or non-numeric values.
     */
    @ApiModelProperty(value = "箱与量折算倍量",position = 23)
    @TableField("case_volume_convert_multiple")
    @SrmLength(max = 100)
    private String caseVolumeConvertMultiple;

    /**
     * Stored as text, like the case-to-volume multiple above, with the same parsing needs.
     */
    @ApiModelProperty(value = "量与托折算倍量",position = 24)
    @TableField("case_pallet_convert_multiple")
    @SrmLength(max = 100)
    private String casePalletConvertMultiple;


    /**自定义字段fbk1~fbk20*/
    @ApiModelProperty(value = "fbk1", position = 27)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 28)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 29)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 30)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 31)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 32)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 33)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 34)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 35)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 36)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11", position = 37)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12", position = 38)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13", position = 39)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14", position = 40)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15", position = 41)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16", position = 42)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17", position = 43)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18", position = 44)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19", position = 45)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    @ApiModelProperty(value = "fbk20", position = 46)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;;

    /**
     * General extension column, limited to 100 characters like the fbk fields.
     */
    @ApiModelProperty(value = "扩展字段",position = 47)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * exist = false keeps this field out of MyBatis-Plus inserts, updates and selects. It stays
     * null unless a caller sets it, and it is never saved.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position = 48)
    private Integer  participateQuantity;
}
