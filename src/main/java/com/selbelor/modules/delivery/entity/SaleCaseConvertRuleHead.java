/*
 * Maps one row of the sale_case_convert_rule_head table to a MyBatis-Plus entity, binding each
 * field to its column through TableField. The exception is participateQuantity, marked exist =
 * false, which lives only in memory and is never read from or written to the table. Swagger
 * annotations give each field a label and a position, and SrmLength sets a maximum length for each
 * field. Dict gives dictionary codes for convertType and status. For purchaseOrg and factory it
 * gives a condition on purchase_organization_info, with the field's own value in the ${...}
 * placeholder, and concat(org_code,'_',org_name) as the text, so org_code A1 with org_name East
 * yields A1_East.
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
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, toString, equals and hashCode for every field declared here.
 * With chain = true each setter returns this, so new
 * SaleCaseConvertRuleHead().setStatus(s).setRemark(r) fills a row in one expression. With
 * callSuper = false, fields inherited from BaseEntity stay out of equals and hashCode, so two
 * instances whose fields in this class match compare equal even when their inherited values
 * differ. That matters when instances are kept in sets or used as map keys. The generated equals
 * and hashCode still include participateQuantity, even though it has no column.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_case_convert_rule_head")
@ApiModel(value = "sale_case_convert_rule_head对象", description = "箱单折算规则")
public class SaleCaseConvertRuleHead extends BaseEntity {

    /**
     * Fixed serialization version. If instances are serialized, Java compares this number when
     * reading them back, and changing it makes data written under the old value fail with
     * InvalidClassException. Keeping 1L while adding or removing fields lets such data still load,
     * with any newly added fields left at their default values.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 联查id
     */
    @ApiModelProperty(value = "联查id", position = 2)
    @TableField(value = "document_id")
    @SrmLength(max = 50)
    private String documentId;

    /**
     * 父节点id
     */
    @ApiModelProperty(value = "父节点id", position = 3)
    @TableField(value = "document_parent_id")
    @SrmLength(max = 50)
    private String documentParentId;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 4)
    @TableField(value = "relation_id")
    @SrmLength(max = 100)
    private String relationId;
    /**
     * 业务方账号
     */
    @ApiModelProperty(value = "业务方账号", position = 5)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 6)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 7)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 8)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 9)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 供应商id
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 8)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 10)
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 规则单号
     */
    @ApiModelProperty(value = "规则单号", position = 10)
    @TableField("convert_rule_number")
    @KeyWord
    @SrmLength(max = 100)
    private String convertRuleNumber;
    /**
     * 规则名称
     */
    @ApiModelProperty(value = "规则名称", position = 11)
    @TableField("convert_rule_name")
    @KeyWord
    @SrmLength(max = 100)
    private String convertRuleName;
    /**
     * 折算类型
     */
    @ApiModelProperty(value = "折算类型", position = 12)
    @TableField("convert_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertType")
    private String convertType;

    /**
     * 规则版本
     */
    @TableField(value = "convert_rule_version")
    @ApiModelProperty(value = "规则版本", position = 12)
    @SrmLength(max = 100)
    private String convertRuleVersion;
    /**
     * 单据状态
     */
    @ApiModelProperty(value = "单据状态", position = 13)
    @TableField("status")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertRuleStatus")
    private String status;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 14)
    @TableField("remark")
    @SrmLength(max = 100)
    private String remark;
    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 15)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    @ApiModelProperty(value = "采购组织名称", position = 16)
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**
     * 工厂代码
     */
    @ApiModelProperty(value = "工厂代码", position = 17)
    @TableField(value = "factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 18)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 物料分类编码
     */
    @ApiModelProperty(value = "物料分类编码", position = 19)
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 20)
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 21)
    @TableField(value = "material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 22)
    @TableField(value = "material_name")
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 箱与量折算倍量
     */
    @ApiModelProperty(value = "箱与量折算倍量", position = 23)
    @TableField(value = "case_volume_convert_multiple")
    @SrmLength(max = 100)
    private String caseVolumeConvertMultiple;
    /**
     * 量与托折算倍量
     */
    @ApiModelProperty(value = "量与托折算倍量", position = 24)
    @TableField(value = "case_pallet_convert_multiple")
    @SrmLength(max = 100)
    private String casePalletConvertMultiple;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 27)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 28)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 29)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 30)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 31)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 32)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 33)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 34)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 35)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 36)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 37)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 38)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 39)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 40)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 41)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 42)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 43)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 44)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 45)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 46)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 47)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 48)
    private Integer participateQuantity;

}
