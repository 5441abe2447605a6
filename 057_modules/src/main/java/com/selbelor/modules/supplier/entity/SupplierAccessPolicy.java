/*
 * Maps each row of the supplier_access_policy table to one object through MyBatis-Plus, with every
 * persisted field tied to its column by an explicit @TableField name rather than by naming
 * convention. Lombok generates the getters, setters, equals, hashCode and toString at compile
 * time. Because @Accessors(chain = true) makes each setter return this, calls such as
 * setPurchaseOrg(a).setCateCode(b) can be chained. @EqualsAndHashCode(callSuper = false) compares
 * only the fields declared here, so two instances that differ only in fields inherited from
 * BaseEntity compare equal and share a hash code. Each field's @SrmLength gives a max length
 * together with an i18n key and a title for that field. The @Dict annotations carry either a plain
 * dictionary code or, for purchaseOrg, a table name, a text expression and a condition that embeds
 * the field's own value through the ${purchaseOrg} placeholder.
 */
package com.selbelor.modules.supplier.entity;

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

import java.math.BigDecimal;

/**
 * @description: supplier_access_policy对象
 */
@Data
@TableName("supplier_access_policy")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_access_policy对象", description="供应商准入策略")
public class SupplierAccessPolicy extends BaseEntity {

	/**
	 * Fixed serialization version. Java serialization checks this number when it reads an object
	 * back, so changing it makes any previously serialized instance fail to load with an
	 * InvalidClassException. Adding or removing fields while keeping it at 1L keeps old data
	 * readable, and fields missing from the old data come back as null.
	 */
	private static final long serialVersionUID = 1L;

    /**供应商类别编码*/
    @ApiModelProperty(value = "供应商类别编码 ", position = 2)
    @TableField("supplier_classify")
    @SrmLength(max = 100, scopeI18key = "i18n_field_RdXAqAoW_5d87cd8", scopeTitle = "供应商类别编码")
	private  String supplierClassify;

    /**供应商类别名称*/
    @ApiModelProperty(value = "供应商类别名称 ", position = 3)
    @TableField("supplier_classify_name")
    @SrmLength(max = 100, scopeI18key = "i18n_field_supplierClassifyName", scopeTitle = "供应商类别名称")
	private  String supplierClassifyName;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织", position = 4)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeI18key = "i18n_title_purchasingOrganization", scopeTitle = "采购组织")
	private  String purchaseOrg;

    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称", position = 5)
    @TableField("purchase_org_name")
    @SrmLength(max = 100, scopeI18key = "i18n_massProdHead92a_purchaseOrgCode_dictText", scopeTitle = "采购组织名称")
	private  String purchaseOrgName;

    /**条例类型(准入方式：验厂，样品等)*/
    @ApiModelProperty(value = "条例类型(准入方式：验厂，样品等)", position = 6)
    @TableField("regulation_type")
    @Dict(dicCode = "regulationType")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_TvAc_3038543a", scopeTitle = "条例类型")
	private  String regulationType;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 7)
    @TableField("fbk1")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk1")
	private  String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 8)
    @TableField("fbk2")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk2")
	private  String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 9)
    @TableField("fbk3")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk3")
	private  String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 10)
    @TableField("fbk4")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk4")
	private  String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 11)
    @TableField("fbk5")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk5")
	private  String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 12)
    @TableField("fbk6")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk6")
	private  String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 13)
    @TableField("fbk7")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk7")
	private  String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 14)
    @TableField("fbk8")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk8")
	private  String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 15)
    @TableField("fbk9")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk9")
	private  String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 16)
    @TableField("fbk10")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk10")
	private  String fbk10;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 17)
    @TableField("fbk11")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk11")
	private  String fbk11;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 18)
    @TableField("fbk12")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk12")
	private  String fbk12;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 19)
    @TableField("fbk13")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk13")
	private  String fbk13;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 20)
    @TableField("fbk14")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk14")
	private  String fbk14;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 21)
    @TableField("fbk15")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk15")
	private  String fbk15;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 22)
    @TableField("fbk16")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk16")
	private  String fbk16;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 23)
    @TableField("fbk17")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk17")
	private  String fbk17;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 24)
    @TableField("fbk18")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk18")
	private  String fbk18;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 25)
    @TableField("fbk19")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk19")
	private  String fbk19;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段 ", position = 26)
    @TableField("fbk20")
    @SrmLength(max = 100, scopeI18key = "", scopeTitle = "fbk20")
	private  String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段 ", position = 27)
    @TableField("extend_fields")
	private  String extendFields;

    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码 ", position = 28)
    @TableField("cate_code")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_materialClassificationCode", scopeTitle = "物料分类编码")
	private  String cateCode;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 29)
    @TableField("cate_name")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_cateName", scopeTitle = "物料分类名称")
	private  String cateName;

    /**准入策略描述*/
    @ApiModelProperty(value = "准入策略描述", position = 30)
    @TableField("policy_desc")
    @KeyWord
    @SrmLength(max = 1000, scopeI18key = "i18n_field_policyDesc", scopeTitle = "准入策略描述")
	private  String policyDesc;

    /**最低分*/
    @ApiModelProperty(value = "最低分", position = 31)
    @TableField("lowest_mark")
    @SrmLength(max = 12, scopeI18key = "i18n_field_lowestMark", scopeTitle = "最低分")
	private  BigDecimal lowestMark;

    @TableField(exist = false)
    private String used;

    /**准入类型*/
    @ApiModelProperty(value = "准入类型", position = 32)
    @TableField("access_type")
    @Dict(dicCode = "srmAccessPolicyType")
    @SrmLength(max = 100, scopeI18key = "i18n_field_accessType", scopeTitle = "准入类型")
	private  String accessType;

}
