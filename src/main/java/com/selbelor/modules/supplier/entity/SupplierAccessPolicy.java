/*
 * Maps one row of the supplier_access_policy table to a MyBatis-Plus entity, with each persisted
 * field bound to its column through @TableField and Lombok generating accessors, equals, hashCode
 * and toString. Because @EqualsAndHashCode sets callSuper to false, equality and hashing use only
 * the fields declared here, so two policies that differ only in inherited BaseEntity fields
 * compare equal. Most string fields carry @SrmLength limits with a display title and i18n key, and
 * the twenty fbk spare columns share a limit of 100 and an empty key. The used field is marked
 * exist = false, so MyBatis-Plus leaves it out of generated SQL and it holds values only in
 * memory.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: supplier_access_policy供应商准入策略
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_access_policy")
@Tag(name = "supplier_access_policy对象", description = "供应商准入策略")
public class SupplierAccessPolicy extends BaseEntity {
	/**
	 * Fixed at 1L, so Java serialization checks against this explicit value instead of one
	 * computed from the class structure. Adding or removing fields therefore does not by itself
	 * stop earlier serialized instances from deserializing: removed fields are ignored, and new
	 * fields arrive as their defaults, such as null for the String and BigDecimal fields here.
	 */
	private static final long serialVersionUID = 1L;

    /**供应商类别编码 */
	@Schema(description = "供应商类别编码 ")
	@TableField(value = "supplier_classify")
    @SrmLength(max = 100,scopeTitle = "供应商类别编码",scopeI18key = "i18n_field_RdXAqAoW_5d87cd8")
	private String supplierClassify;
	/**供应商类别名称 */
	@Schema(description = "供应商类别名称 ")
	@TableField(value = "supplier_classify_name")
    @SrmLength(max = 100,scopeTitle = "供应商类别名称",scopeI18key = "i18n_field_supplierClassifyName")
	private String supplierClassifyName;
	/**采购组织 */
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
    @SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_title_purchasingOrganization")
	private String purchaseOrg;
	/**采购组织名称 */
	@Schema(description = "采购组织名称")
	@TableField(value = "purchase_org_name")
    @SrmLength(max = 100,scopeTitle = "采购组织名称",scopeI18key = "i18n_massProdHead92a_purchaseOrgCode_dictText")
	private String purchaseOrgName;
	/**条例类型(准入方式：验厂，样品等) */
	@Schema(description = "条例类型(准入方式：验厂，样品等)")
	@TableField(value = "regulation_type")
	@Dict("regulationType")
    @SrmLength(max = 1000,scopeTitle = "条例类型",scopeI18key = "i18n_field_TvAc_3038543a")
	private String regulationType;
    /**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "")
	private String fbk1;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "")
	private String fbk2;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "")
	private String fbk3;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "")
	private String fbk4;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "")
	private String fbk5;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "")
	private String fbk6;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "")
	private String fbk7;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "")
	private String fbk8;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "")
	private String fbk9;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "")
	private String fbk10;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk11")
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "")
	private String fbk11;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk12")
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "")
	private String fbk12;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk13")
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "")
	private String fbk13;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk14")
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "")
	private String fbk14;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk15")
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "")
	private String fbk15;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk16")
    @SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "")
	private String fbk16;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk17")
    @SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "")
	private String fbk17;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk18")
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "")
	private String fbk18;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk19")
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "")
	private String fbk19;
	/**备用字段 */
	@Schema(description = "备用字段 ")
	@TableField(value = "fbk20")
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "")
	private String fbk20;
    /**扩展字段 */
	@Schema(description = "扩展字段 ")
	@TableField(value = "extend_fields")
	private String extendFields;
	/**物料分类编码 */
	@Schema(description = "物料分类编码 ")
	@TableField(value = "cate_code")
	@KeyWord
    @SrmLength(max = 100,scopeTitle = "物料分类编码",scopeI18key = "i18n_field_materialClassificationCode")
	private String cateCode;
	/**物料分类名称 */
	@Schema(description = "物料分类名称")
	@TableField(value = "cate_name")
	@KeyWord
    @SrmLength(max = 100,scopeTitle = "物料分类名称",scopeI18key = "i18n_field_cateName")
	private String cateName;
	/**准入策略描述 */
	@Schema(description = "准入策略描述")
	@TableField(value = "policy_desc")
	@KeyWord
    @SrmLength(max = 1000,scopeTitle = "准入策略描述",scopeI18key = "i18n_field_policyDesc")
	private String policyDesc;
	/**最低分 */
	@Schema(description = "最低分")
	@TableField(value = "lowest_mark")
    @SrmLength(max = 12,scopeTitle = "最低分",scopeI18key = "i18n_field_lowestMark")
	private BigDecimal lowestMark;
	
	/**非数据库字段 */
	@TableField(exist = false)
	private String used;
	/**准入类型 */
	@Schema(description = "准入类型")
	@TableField(value = "access_type")
    @Dict("srmAccessPolicyType")
    @SrmLength(max = 100,scopeTitle = "准入类型",scopeI18key = "i18n_field_accessType")
	private String accessType;
}
