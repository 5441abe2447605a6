/*
 * Maps each row of the purchase_forecast_week_item table to a MyBatis-Plus entity for one weekly
 * line of a purchase demand forecast, tied to its parent record through headId and forecastNumber.
 * Each row carries material, factory, supplier and unit details; the week it refers to; the weekly
 * requirement quantities held as one JSON string in requireWeekJson; and the supplier's reply
 * status and opinion. Lombok @Data generates the accessors, and @EqualsAndHashCode(callSuper =
 * false) leaves the fields inherited from BaseEntity out of equals and hashCode. purchaseUnit and
 * replyStatus name the dictionary codes unitCode and srmForecastApplyStatus through @Dict, and
 * @SrmLength declares each string's maximum length, except on requireWeekJson, which has no limit.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_forecast_week_item对象
 */
@Data

@TableName("purchase_forecast_week_item")
@Tag(name = "purchase_forecast_week_item对象", description = "采购需求预测周行")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "weekItemList")
@EqualsAndHashCode(callSuper = false)
public class PurchaseForecastWeekItem extends BaseEntity {
	/**
	 * Java serialization checks this fixed value when reading an object back, so changing it makes
	 * instances written under the old value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
	private String toElsAccount;
	/**关联id*/
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
	private String relationId;
	/**头表id*/
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
	private String headId;
	/**需求预测单号*/
    @Schema(description = "需求预测单号")
    @TableField(value = "forecast_number")
    @SrmLength(max = 100)
	private String forecastNumber;
	/**行号*/
    @Schema(description = "行号")
    @TableField(value = "item_number")
    @SrmLength(max = 100)
	private String itemNumber;
	/**物料ID*/
    @Schema(description = "物料ID")
    @TableField(value = "material_id")
    @SrmLength(max = 50)
	private String materialId;
	/**物料编码*/
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    @SrmLength(max = 100)
	private String materialNumber;
	/**物料名称*/
    @Schema(description = "物料名称")
    @TableField(value = "material_name")
    @SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
	private String materialDesc;
	/**物料分类*/
    @Schema(description = "物料分类")
    @TableField(value = "material_cate_code")
    @SrmLength(max = 100)
	private String materialCateCode;
	/**物料分类名称*/
    @Schema(description = "物料分类名称")
    @TableField(value = "material_cate_name")
    @SrmLength(max = 100)
	private String materialCateName;
	/**工厂*/
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
	private String factory;
	/**供应商ERP编码*/
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
	private String supplierName;
	/**采购单位*/
    @Schema(description = "采购单位")
    @TableField(value = "purchase_unit")
    @SrmLength(max = 100)
    @Dict("unitCode")
	private String purchaseUnit;
	/**当前周*/
    @Schema(description = "当前周")
    @TableField(value = "current_week")
    @SrmLength(max = 100)
	private String currentWeek;
	/**周需求JSON*/
    @Schema(description = "周需求JSON")
    @TableField(value = "require_week_json")
	private String requireWeekJson;
	/**供应商回复状态：0：未回复、1：可供应、2：无法供应*/
    @Schema(description = "供应商回复状态：0：未回复、1：可供应、2：无法供应")
    @TableField(value = "reply_status")
    @SrmLength(max = 100)
    @Dict("srmForecastApplyStatus")
	private String replyStatus;
	/**供应商回复意见*/
    @Schema(description = "供应商回复意见")
    @TableField(value = "reply_opinion")
    @SrmLength(max = 100)
	private String replyOpinion;
	/**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
    @Schema(description = "fbk11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
    @Schema(description = "fbk12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
    @Schema(description = "fbk13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
    @Schema(description = "fbk14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
    @Schema(description = "fbk15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
    @Schema(description = "fbk16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
    @Schema(description = "fbk17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
    @Schema(description = "fbk18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
    @Schema(description = "fbk19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
    @Schema(description = "fbk20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
	private String extendField;
    
}
