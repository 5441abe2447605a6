/*
 * Holds one result row of a linear-programming quota solve as a MyBatis-Plus entity for table
 * sale_lp_solve_result_item, each field bound to the column named in its TableField annotation and
 * described for OpenAPI by its Schema annotation. Rows point to a header through headId and carry
 * material, supplier, price and tax data beside the automatic and manually adjusted quota
 * quantities, amounts and percentages. Lombok's Data generates the accessors; because it does not
 * call the superclass, equals and hashCode compare only fields declared here. No value is computed
 * in this class: resultPrice, resultAmount and quotaDif are stored exactly as callers set them.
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
 * @Description: 线性规划管理求解行(运行结果)
 */
@Data
@TableName("sale_lp_solve_result_item")
@Tag(name = "sale_lp_solve_result_item对象", description = "线性规划管理求解行(运行结果)")
@ReadConfig(ReadConfigType.ITEM)
public class SaleLpSolveResultItem extends BaseEntity {
	/**
	 * Fixing this value stops Java serialization from deriving a version from the class shape, so
	 * adding or removing any of the column fields below does not by itself change the version that
	 * serialization compares.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 头id
	 */
	@TableField("head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private String headId;
	/**
	 * 关联id
	 */
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 单据编号
	 */
	@TableField("document_number")
	@Schema(description = "单据编号")
	@SrmLength(max = 100)
	private String documentNumber;
	/**
	 * 行状态
	 */
	@TableField("item_status")
	@Schema(description = "行状态")
	@SrmLength(max = 100)
	private String itemStatus;
	/**
	 * 物料ID
	 */
	@TableField("material_id")
	@Schema(description = "物料ID")
	@SrmLength(max = 50)
	private String materialId;
	/**
	 * 物料编号
	 */
	@TableField("material_number")
	@Schema(description = "物料编号")
	@SrmLength(max = 100)
	private String materialNumber;
	/**
	 * 物料描述
	 */
	@TableField("material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**
	 * 物料名称
	 */
	@TableField("material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
	private String materialName;
	/**
	 * 物料分类级别编码
	 */
	@TableField("cate_level_code")
	@Schema(description = "物料分类级别编码")
	@SrmLength(max = 100)
	private String cateLevelCode;
	/**
	 * 物料规格
	 */
	@TableField("material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;
	/**
	 * 物料类型编码
	 */
	@TableField("material_type")
	@Schema(description = "物料类型编码")
	@SrmLength(max = 100)
	private String materialType;
	/**
	 * 物料类型名称
	 */
	@TableField("material_type_name")
	@Schema(description = "物料类型名称")
	@SrmLength(max = 100)
	private String materialTypeName;
	/**
	 * 物料品牌
	 */
	@TableField("brand")
	@Schema(description = "物料品牌")
	@SrmLength(max = 100)
	private String brand;
	/**
	 * 物料组编码
	 */
	@TableField("material_group")
	@Schema(description = "物料组编码")
	@SrmLength(max = 100)
	private String materialGroup;
	/**
	 * 物料分类编码
	 */
	@TableField("cate_code")
	@Schema(description = "物料分类编码")
	@SrmLength(max = 100)
	private String cateCode;
	/**
	 * 物料分类名称
	 */
	@TableField("cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max = 100)
	private String cateName;
	/**
	 * 供应商ELS号
	 */
	@TableField("to_els_account")
	@Schema(description = "供应商ELS号")
	@SrmLength(max = 100)
	private String toElsAccount;
	/**
	 * 供应商编码
	 */
	@TableField("supplier_code")
	@Schema(description = "供应商编码")
	@SrmLength(max = 100)
	private String supplierCode;
	/**
	 * 供应商名称
	 */
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * 不含税价
	 */
	@TableField("net_price")
	@Schema(description = "不含税价")
	@SrmLength(max = 12)
	private BigDecimal netPrice;
	/**
	 * 含税价
	 */
	@TableField("price")
	@Schema(description = "含税价")
	@SrmLength(max = 12)
	private BigDecimal price;
	/**
	 * 币别
	 */
	@TableField("currency_code")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currencyCode;
	/**
	 * 税码
	 */
	@TableField("tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;
	/**
	 * 税率
	 */
	@TableField("tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;
	/**
	 * 价格单位
	 */
	@TableField("price_unit")
	@Schema(description = "价格单位")
	@SrmLength(max = 100)
	private String priceUnit;
	/**
	 * 订单单位的分母
	 */
	@TableField("denominator")
	@Schema(description = "订单单位的分母")
	private Integer denominator;
	/**
	 * 订单单位的分子
	 */
	@TableField("molecule")
	@Schema(description = "订单单位的分子")
	private Integer molecule;
	/**
	 * 换算含税单价
	 * 换算含税单价=含税单价*订单单位的分子/订单单位的分母
	 */
	@TableField("result_price")
	@Schema(description = "换算含税单价=含税单价*订单单位的分子/订单单位的分母")
	@SrmLength(max = 12)
	private BigDecimal resultPrice;
	/**
	 * 配额数量
	 */
	@TableField("result_quantity")
	@Schema(description = "配额数量")
	@SrmLength(max = 12)
	private BigDecimal resultQuantity;
	/**
	 * 配额金额
	 * 换算含税单价*自动配额数量
	 */
	@TableField("result_amount")
	@Schema(description = "配额金额==换算含税单价*自动配额数量")
	@SrmLength(max = 12)
	private BigDecimal resultAmount;
	/**
	 * 配额数量比例
	 */
	@TableField("result_quantity_percent")
	@Schema(description = "配额数量比例")
	@SrmLength(max = 12)
	private BigDecimal resultQuantityPercent;
	/**
	 * 配额协议比例
	 */
	@TableField("quota_protocol_percent")
	@Schema(description = "配额协议比例")
	@SrmLength(max = 12)
	private BigDecimal quotaProtocolPercent;
	/**
	 * 配额差=自动计算配额比例-配额协议配额比例
	 */
	@TableField("quota_dif")
	@Schema(description = "配额差=自动计算配额比例-配额协议配额比例")
	@SrmLength(max = 12)
	private BigDecimal quotaDif;
	/**
	 * 人工干预配额数量
	 */
	@TableField("result_person_quantity")
	@Schema(description = "人工干预配额数量")
	@SrmLength(max = 12)
	private BigDecimal resultPersonQuantity;
	/**
	 * 人工干预配额金额
	 */
	@TableField("result_person_amount")
	@Schema(description = "人工干预配额金额")
	@SrmLength(max = 12)
	private BigDecimal resultPersonAmount;
	/**
	 * 人工干预配额数量比例
	 */
	@TableField("result_person_quantity_percent")
	@Schema(description = "人工干预配额数量比例")
	@SrmLength(max = 12)
	private BigDecimal resultPersonQuantityPercent;
	/**
	 * 人工干预配额超差
	 */
	@TableField("result_person_quota_super_dif")
	@Schema(description = "人工干预配额超差")
	@SrmLength(max = 12)
	private BigDecimal resultPersonQuotaSuperDif;
	/**
	 * 备注
	 */
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * 扩展字段
	 */
	@TableField("extend_fields")
	@Schema(description = "扩展字段")
	private Object extendFields;
	/**
	 * 备用字段
	 */
	@TableField("fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * 备用字段
	 */
	@TableField("fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * 备用字段
	 */
	@TableField("fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * 备用字段
	 */
	@TableField("fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * 备用字段
	 */
	@TableField("fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * 备用字段
	 */
	@TableField("fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * 备用字段
	 */
	@TableField("fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * 备用字段
	 */
	@TableField("fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * 备用字段
	 */
	@TableField("fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * 备用字段
	 */
	@TableField("fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * 备用字段
	 */
	@TableField("fbk11")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk11;
	/**
	 * 备用字段
	 */
	@TableField("fbk12")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk12;
	/**
	 * 备用字段
	 */
	@TableField("fbk13")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk13;
	/**
	 * 备用字段
	 */
	@TableField("fbk14")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk14;
	/**
	 * 备用字段
	 */
	@TableField("fbk15")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk15;
	/**
	 * 备用字段
	 */
	@TableField("fbk16")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk16;
	/**
	 * 备用字段
	 */
	@TableField("fbk17")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk17;
	/**
	 * 备用字段
	 */
	@TableField("fbk18")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk18;
	/**
	 * 备用字段
	 */
	@TableField("fbk19")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * 备用字段
	 */
	@TableField("fbk20")
	@Schema(description = "备用字段")
	@SrmLength(max = 100)
	private String fbk20;
}
