/*
 * Maps one row of table purchase_case_convert_rule_head_his through MyBatis-Plus, with each field
 * bound by @TableField to the column it names. A row holds a case conversion rule header: the
 * source template, supplier, purchasing organisation, factory and material scope, and the
 * case-to-quantity and quantity-to-pallet multiples, which are held as text and must be parsed by
 * callers. Lombok generates the accessors, and each setter returns this so calls can be chained;
 * equals and hashCode compare only the fields declared here, not those inherited from BaseEntity.
 * @SrmLength caps each field's length, @ApiModelProperty labels and orders fields for Swagger, and
 * @Dict ties convertType and status to the convertType and convertRuleStatus dictionaries.
 */
package com.selbelor.modules.delivery.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* @Description: 历史箱单折算规则抬头
*/
@Data
@TableName("purchase_case_convert_rule_head_his")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="purchase_case_convert_rule_head_his对象", description="历史箱单折算规则")
public class PurchaseCaseConvertRuleHeadHis extends BaseEntity {
    /**
     * Fixed serialization version, so a serialized instance can be read back by another build of
     * this class while the field layout stays compatible. Changing the value makes earlier
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**联查id*/
    @ApiModelProperty(value = "联查id",position = 2)
    @TableField("document_id")
    @SrmLength(max = 50)
    private String documentId;

    /**父节点id*/
    @ApiModelProperty(value = "父节点id",position = 3)
    @TableField("document_parent_id")
    @SrmLength(max = 50)
    private String documentParentId;

    /**关联id*/
    @ApiModelProperty(value = "关联id",position = 4)
    @TableField("relation_id")
    @SrmLength(max = 100)
    private String relationId;

    /**业务方账号*/
    @ApiModelProperty(value = "业务方账号",position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 6)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码",position = 7)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 8)
    @TableField("template_version")
    @SrmLength(max = 100)
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 9)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**规则单号*/
    @ApiModelProperty(value = "规则单号",position = 10)
    @TableField("convert_rule_number")
    @SrmLength(max = 100)
    private String convertRuleNumber;

    /**供应商id*/
    @ApiModelProperty(value = "供应商id",position = 8)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码",position = 9)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 10)
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    
    /**规则名称*/
    @ApiModelProperty(value = "规则名称",position = 11)
    @TableField("convert_rule_name")
    @SrmLength(max = 100)
    private String convertRuleName;

    /**折算类型*/
    @ApiModelProperty(value = "折算类型",position = 12)
    @TableField("convert_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertType")
    private String convertType;

    /**规则版本*/
    @ApiModelProperty(value = "规则版本",position = 12)
    @TableField("convert_rule_version")
    @SrmLength(max = 100)
    private String convertRuleVersion;

    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 13)
    @TableField("status")
    @SrmLength(max = 100)
    @Dict(dicCode = "convertRuleStatus")
    private String status;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 14)
    @TableField("remark")
    @SrmLength(max = 100)
    private String remark;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 15)
    @TableField("purchase_org")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称",position = 16)
    @TableField("purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**工厂代码*/
    @ApiModelProperty(value = "工厂代码",position = 17)
    @TableField("factory")
    @SrmLength(max = 100)
    private String factory;
    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称",position = 18)
    @TableField("factory_name")
    @SrmLength(max = 100)
    private String factoryName;

    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码",position = 19)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称",position = 20)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;
    /**物料编码*/
    @ApiModelProperty(value = "物料编码",position = 21)
    @TableField("material_number")
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料名称*/
    @ApiModelProperty(value = "物料名称",position = 22)
    @TableField("material_name")
    @SrmLength(max = 100)
    private String materialName;
    /**箱与量折算倍量*/
    @ApiModelProperty(value = "箱与量折算倍量",position = 23)
    @TableField("case_volume_convert_multiple")
    @SrmLength(max = 100)
    private String caseVolumeConvertMultiple;
    /**量与托折算倍量*/
    @ApiModelProperty(value = "量与托折算倍量",position = 24)
    @TableField("case_pallet_convert_multiple")
    @SrmLength(max = 100)
    private String casePalletConvertMultiple;
    
    /**
     * fbk1 through fbk20 are twenty generic text slots, each mapped to a column of the same name
     * and limited to 100 characters. Their Swagger position follows the slot number as 24 plus n,
     * so fbk1 gets 25.
     */
    @ApiModelProperty(value = "fbk1",position = 25)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Position 26 is 24 plus 2. Keep this sequence unbroken when a slot is added or removed, so
     * that Swagger ordering stays in step with the numbering.
     */
    @ApiModelProperty(value = "fbk2",position = 26)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3",position = 27)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4",position = 28)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5",position = 29)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6",position = 30)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7",position = 31)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8",position = 32)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9",position = 33)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Position 34 is 24 plus 10. The Swagger label is the bare field name, so the documentation
     * shows fbk10 rather than what the slot holds.
     */
    @ApiModelProperty(value = "fbk10",position = 34)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11",position = 35)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12",position = 36)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13",position = 37)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14",position = 38)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15",position = 39)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16",position = 40)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17",position = 41)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * Like every reference field here, it starts out null. Nothing in this class fills it, so it
     * stays null until a caller or MyBatis-Plus sets it from the fbk18 column.
     */
    @ApiModelProperty(value = "fbk18",position = 42)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19",position = 43)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * Last slot, at position 44, which is 24 plus 20. extendField follows at 45, so adding an
     * fbk21 would mean moving extendField to 46 to keep it after the slots.
     */
    @ApiModelProperty(value = "fbk20",position = 44)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段",position = 45)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
