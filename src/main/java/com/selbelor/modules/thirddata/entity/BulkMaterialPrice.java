package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @ClassName BulkMaterialPrice.java
 * @Description 大宗材料价格
 */
@Data
@TableName("bulk_material_price")
@Tag(name = "bulk_material_price对象", description = "大宗材料价格")
public class BulkMaterialPrice extends BaseEntity {
	/**
	 * Java serialization uses this fixed value instead of one computed from the class shape, so
	 * adding or removing the column fields below leaves it unchanged. Change it only if copies
	 * serialized under the old field layout must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	/** 材料目录：0：塑料 */
	@Schema(description = "材料目录：0：塑料")
	@TableField(value = "material_list_type")
	@SrmLength(max = 100)
	private String materialListType;

	/** 分类：0：通用塑料 */
	@Schema(description = "分类：0：通用塑料")
	@TableField(value = "classification")
	@KeyWord
	@SrmLength(max = 100)
	private String classification;

	/** 品名*/
	@Schema(description = "品名")
	@TableField(value = "category_name")
	@KeyWord
	@SrmLength(max = 100)
	private String categoryName;

	/** 规格型号*/
	@Schema(description = "规格型号")
	@TableField(value = "material_spec")
	@KeyWord
	@SrmLength(max = 1000)
	private String materialSpec;

	/** 区域*/
	@Schema(description = "区域")
	@TableField(value = "region")
	@KeyWord
	@SrmLength(max = 100)
	private String region;

	/** 生产企业*/
	@Schema(description = "生产企业")
	@TableField(value = "make_company")
	@KeyWord
	@SrmLength(max = 100)
	private String makeCompany;

	/** 市场*/
	@Schema(description = "市场")
	@TableField(value = "bazaar")
	@SrmLength(max = 100)
	private String bazaar;

	/** 产地*/
	@Schema(description = "产地")
	@TableField(value = "make_addr")
	@SrmLength(max = 100)
	private String makeAddr;

	/** 用途分类*/
	@Schema(description = "用途分类")
	@TableField(value = "use_type")
	@SrmLength(max = 100)
	private String useType;

	/** 交货地*/
	@Schema(description = "交货地")
	@TableField(value = "delivery_addr")
	@SrmLength(max = 100)
	private String deliveryAddr;

	/** 价格类型*/
	@Schema(description = "价格类型")
	@TableField(value = "price_type")
	@SrmLength(max = 100)
	private String priceType;

	/** 最低价格*/
	@Schema(description = "最低价格")
	@TableField(value = "price")
	@SrmLength(max = 12)
	private BigDecimal price;

	/** 最高价格*/
	@Schema(description = "最高价格")
	@TableField(value = "max_price")
	@SrmLength(max = 12)
	private BigDecimal maxPrice;

	/** 价格基数*/
	@Schema(description = "价格基数")
	@TableField(value = "price_unit")
	@SrmLength(max = 100)
	private String priceUnit;

	/** 币别*/
	@Schema(description = "币别")
	@TableField(value = "currency")
	@SrmLength(max = 100)
	private String currency;

	/** 价格条件*/
	@Schema(description = "价格条件")
	@TableField(value = "price_condition")
	@SrmLength(max = 100)
	private String priceCondition;

	/** 价格日期*/
	@Schema(description = "价格日期")
	@TableField(value = "price_date")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date priceDate;

	/** 价格来源*/
	@Schema(description = "价格来源")
	@TableField(value = "price_source")
	@SrmLength(max = 100)
	@Dict("bulkMaterialPriceSourceType")
	private String priceSource;

	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * fbk11
	 */
	@Schema(description = "fbk11")
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**
	 * fbk12
	 */
	@Schema(description = "fbk12")
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**
	 * fbk13
	 */
	@Schema(description = "fbk13")
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**
	 * fbk14
	 */
	@Schema(description = "fbk14")
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**
	 * fbk15
	 */
	@Schema(description = "fbk15")
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**
	 * fbk16
	 */
	@Schema(description = "fbk16")
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**
	 * fbk17
	 */
	@Schema(description = "fbk17")
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**
	 * fbk18
	 */
	@Schema(description = "fbk18")
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**
	 * fbk19
	 */
	@Schema(description = "fbk19")
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**
	 * fbk20
	 */
	@Schema(description = "fbk20")
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	/**
	 * 扩展字段
	 */
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;

	/**
	 * 尺寸
	 */
	@Schema(description = "尺寸")
	@TableField(value = "size")
	@SrmLength(max = 100)
	private String size;

	/**
	 * 包装
	 */
	@Schema(description = "包装")
	@TableField(value = "packing")
	@SrmLength(max = 100)
	private String packing;

	/**
	 * 付款
	 */
	@Schema(description = "付款")
	@TableField(value = "payment")
	@SrmLength(max = 100)
	private String payment;

	/**
	 * 增税
	 */
	@Schema(description = "增税")
	@TableField(value = "tax")
	@SrmLength(max = 100)
	private String tax;

	/**
	 * 发货
	 */
	@Schema(description = "发货")
	@TableField(value = "shipment")
	@SrmLength(max = 100)
	private String shipment;

	/**
	 * 关税
	 */
	@Schema(description = "关税")
	@TableField(value = "duty")
	@SrmLength(max = 100)
	private String duty;

	/**
	 * 批量
	 */
	@Schema(description = "批量")
	@TableField(value = "lot")
	@SrmLength(max = 100)
	private String lot;

	/**
	 * 来源类型
	 */
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;

	/** 来源系统 */
	@Schema(description = "来源系统")
	@TableField(value = "source_system")
	@Dict("srmSourceSystemType")
	@SrmLength(max = 100)
	private String sourceSystem;

	/** 来源id */
	@Schema(description = "来源id")
	@TableField(value = "source_id")
	@SrmLength(max = 50)
	private String sourceId;

	/** 回写状态: 0未推送，1已推送，，2推送失败，3无需推送 */
	@Schema(description = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送")
	@TableField(value = "return_state")
	@Dict("returnState")
	@SrmLength(max = 100)
	private String returnState;

	/** 接口返回信息 */
	@Schema(description = "接口返回信息")
	@TableField(value = "interface_msg")
	@SrmLength(max = 100)
	private String interfaceMsg;

	/** 价格幅度*/
	@Schema(description = "价格幅度")
	@TableField(value = "price_range")
	@SrmLength(max = 100)
	private String priceRange;

	/** 形状*/
	@Schema(description = "形状")
	@TableField(value = "form")
	@SrmLength(max = 100)
	private String form;
}
