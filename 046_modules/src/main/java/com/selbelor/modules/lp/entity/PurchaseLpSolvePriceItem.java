/*
 * Plain data row that MyBatis-Plus maps to the purchase_lp_solve_price_item table, one field per
 * column named in its @TableField, with Lombok @Data generating the getters, setters, equals,
 * hashCode and toString. Each row holds one supplier price record for a material: the headId and
 * relationId links, material and supplier descriptors, tax-exclusive and tax-inclusive prices with
 * currency, tax code and tax rate, and the company, factory and purchasing keys. The order unit
 * conversion is kept as two Integer fields, molecule over denominator, so a ratio such as 1/3
 * stays exact, which a single decimal field could not hold. The class has no logic of its own;
 * values enter and leave only through the generated accessors.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 线性规划管理求解行(价格主数据)
 */
@Data
@TableName("purchase_lp_solve_price_item")
@Tag(name = "purchase_lp_solve_price_item对象", description = "线性规划管理求解行(价格主数据)")
@ReadConfig(ReadConfigType.ITEM)
public class PurchaseLpSolvePriceItem extends BaseEntity {
	/**
	 * Fixes the version id that Java serialization checks when reading an object back; if it
	 * changes, copies written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private String headId;

	/**关联id*/
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;

	/**订单单位的分母*/
	@TableField(value = "denominator")
	@Schema(description = "订单单位的分母")
	private Integer denominator;

	/**订单单位的分子*/
	@TableField(value = "molecule")
	@Schema(description = "订单单位的分子")
	private Integer molecule;

	/**单据编号*/
	@TableField(value = "document_number")
	@Schema(description = "单据编号")
	@SrmLength(max = 100)
	private String documentNumber;

	/**价格记录编号*/
	@TableField(value = "info_record_number")
	@Schema(description = "价格记录编号")
	@SrmLength(max = 100)
	private String infoRecordNumber;

	/**价格记录状态*/
	@TableField(value = "info_record_status")
	@Schema(description = "价格记录状态")
	@SrmLength(max = 100)
	private String infoRecordStatus;

	/**物料ID*/
	@TableField(value = "material_id")
	@Schema(description = "物料ID")
	@SrmLength(max = 50)
	private String materialId;

	/**物料编号*/
	@TableField(value = "material_number")
	@Schema(description = "物料编号")
	@SrmLength(max = 100)
	private String materialNumber;

	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
	private String materialName;

	/**物料分类级别编码*/
	@TableField(value = "cate_level_code")
	@Schema(description = "物料分类级别编码")
	@SrmLength(max = 100)
	private String cateLevelCode;

	/**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料类型编码*/
	@TableField(value = "material_type")
	@Schema(description = "物料类型编码")
	@SrmLength(max = 100)
	private String materialType;

	/**物料类型名称*/
	@TableField(value = "material_type_name")
	@Schema(description = "物料类型名称")
	@SrmLength(max = 100)
	private String materialTypeName;

	/**物料品牌*/
	@TableField(value = "brand")
	@Schema(description = "物料品牌")
	@SrmLength(max = 100)
	private String brand;

	/**物料组编码*/
	@TableField(value = "material_group")
	@Schema(description = "物料组编码")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料分类编码*/
	@TableField(value = "cate_code")
	@Schema(description = "物料分类编码")
	@SrmLength(max = 100)
	private String cateCode;

	/**物料分类名称*/
	@TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max = 100)
	private String cateName;

	/**供应商ELS号*/
	@TableField(value = "to_els_account")
	@Schema(description = "供应商ELS号")
	@SrmLength(max = 100)
	private String toElsAccount;

	/**供应商编码*/
	@TableField(value = "supplier_code")
	@Schema(description = "供应商编码")
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;

	/**不含税价*/
	@TableField(value = "net_price")
	@Schema(description = "不含税价")
	@SrmLength(max = 12)
	private BigDecimal netPrice;

	/**含税价*/
	@TableField(value = "price")
	@Schema(description = "含税价")
	@SrmLength(max = 12)
	private BigDecimal price;

	/**币别*/
	@TableField(value = "currency_code")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currencyCode;

	/**税码*/
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;

	/**税率*/
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;

	/**价格单位*/
	@TableField(value = "price_unit")
	@Schema(description = "价格单位")
	@SrmLength(max = 100)
	private String priceUnit;

	/**公司*/
	@TableField(value = "company")
	@Schema(description = "公司")
	@SrmLength(max = 100)
	private String company;

	/**工厂编码*/
	@TableField(value = "factory")
	@Schema(description = "工厂编码")
	@SrmLength(max = 100)
	private String factory;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组编码*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组编码")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**备注*/
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	/**扩展字段*/
	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段")
	private Object extendFields;

	@TableField(value = "fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;

	@TableField(value = "fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;

	@TableField(value = "fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;

	@TableField(value = "fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * Like every spare field, fbk5 is a String, so a number or date kept here must be converted by
	 * the caller both when writing and when reading.
	 */
	@TableField(value = "fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;

	@TableField(value = "fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;

	@TableField(value = "fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;

	@TableField(value = "fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;

	@TableField(value = "fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;

	@TableField(value = "fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;

	@TableField(value = "fbk11")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk11;

	@TableField(value = "fbk12")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk12;

	@TableField(value = "fbk13")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk13;

	@TableField(value = "fbk14")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk14;

	@TableField(value = "fbk15")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk15;

	@TableField(value = "fbk16")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk16;

	@TableField(value = "fbk17")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk17;

	@TableField(value = "fbk18")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk18;

	@TableField(value = "fbk19")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk19;

	@TableField(value = "fbk20")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk20;

}
