/*
 * Maps one row of the purchase_forecast_day_item table through MyBatis-Plus, with each field bound
 * to the column named in its TableField annotation. A row links a material, factory, supplier and
 * purchase unit to a forecast head (headId, forecastNumber, itemNumber) for one day, currentDay.
 * That day's demand is held as a JSON string in requireDayJson, and the supplier's answer in
 * replyStatus, replyOpinion and the Integer replyAmount. Per its Swagger text, replyStatus uses 0
 * for no reply, 1 for can supply and 2 for cannot supply. The class holds no logic, and fbk1 to
 * fbk20 and extendField are plain String columns.
 */
package com.selbelor.modules.forecast.entity;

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
import lombok.experimental.Accessors;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. Because callSuper is
 * false, equals and hashCode compare only the fields declared here, so two instances whose own
 * fields all match count as equal even when their inherited BaseEntity fields differ. This matters
 * when instances go into sets or serve as map keys. Since chain is true, each setter returns this,
 * so new PurchaseForecastDayItem().setHeadId(h).setItemNumber(n) builds a row in one expression.
 * The factory field's Dict names purchase_organization_info and the text
 * concat(org_code,'_',org_name) for org_category_code 'factory', so org_code F01 with org_name
 * Main reads as F01_Main.
 */
@Data
@TableName("purchase_forecast_day_item")
@ApiModel(value="purchase_forecast_day_item对象", description="采购需求预测天行")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "dayItemList")
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class PurchaseForecastDayItem extends BaseEntity {

	/**
	 * This is a fixed version identifier for Java serialization, so data written before a change
	 * to the field list can still be read after it. If the value changes, deserializing instances
	 * written under the old value fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    
	/**供应商账号*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 2)
	@SrmLength(max = 50)
	private String toElsAccount;
	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 3)
	@SrmLength(max = 50)
	private String relationId;
	/**头表id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头表id", position = 4)
	@SrmLength(max = 50)
	private String headId;
	/**需求预测单号*/
	@TableField("forecast_number")
	@ApiModelProperty(value = "需求预测单号", position = 5)
	@SrmLength(max = 100)
	private String forecastNumber;
	/**行号*/
	@TableField("item_number")
	@ApiModelProperty(value = "行号", position = 6)
	@SrmLength(max = 100)
	private String itemNumber;
	/**物料ID*/
	@TableField("material_id")
	@ApiModelProperty(value = "物料ID", position = 7)
	@SrmLength(max = 50)
	private String materialId;
	/**物料编码*/
	@TableField("material_number")
	@ApiModelProperty(value = "物料编码", position = 7)
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料名称*/
	@TableField("material_name")
	@ApiModelProperty(value = "物料名称", position = 8)
	@SrmLength(max = 100)
	private String materialName;
	/** 物料描述*/
	@TableField("material_desc")
	@ApiModelProperty(value = "物料描述", position = 9)
	@SrmLength(max = 1000)
	private String materialDesc;
	/** 物料分类*/
	@TableField("material_cate_code")
	@ApiModelProperty(value = "物料分类", position = 10)
	@SrmLength(max = 100)
	private String materialCateCode;
	/** 物料分类名称*/
	@TableField("material_cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 11)
	@SrmLength(max = 100)
	private String materialCateName;
	/**工厂*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂", position = 12)
	@SrmLength(max = 100)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;
	/**供应商ERP编码*/
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 13)
	@SrmLength(max = 100)
	private String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 14)
	@SrmLength(max = 100)
	private String supplierName;
	/**采购单位*/
	@TableField("purchase_unit")
	@ApiModelProperty(value = "采购单位", position = 15)
	@SrmLength(max = 100)
	@Dict(dicCode = "unitCode")
	private String purchaseUnit;
	/**当前天*/
	@TableField("current_day")
	@ApiModelProperty(value = "当前天", position = 16)
	@SrmLength(max = 100)
	private String currentDay;
	/**天需求JSON*/
	@TableField("require_day_json")
	@ApiModelProperty(value = "天需求JSON", position = 17)
	@SrmLength(max = 100)
	private String requireDayJson;
	/**供应商回复状态*/
	@TableField("reply_status")
    @ApiModelProperty(value = "供应商回复状态：0：未回复、1：可供应、2：无法供应", position = 18)
	@SrmLength(max = 100)
	@Dict(dicCode = "srmForecastApplyStatus")
	private String replyStatus;
	/**供应商回复意见*/
	@TableField("reply_opinion")
	@ApiModelProperty(value = "供应商回复意见", position = 19)
	@SrmLength(max = 100)
	private String replyOpinion;
	/**供应商回复数量*/
	@TableField("reply_amount")
	@ApiModelProperty(value = "供应商回复数量", position = 20)
	@SrmLength(max = 100)
	private Integer replyAmount;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 21)
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 22)
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 23)
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 24)
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 25)
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 26)
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 27)
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 28)
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 29)
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 30)
	@SrmLength(max = 100)
	private String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 31)
	@SrmLength(max = 100)
	private String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 32)
	@SrmLength(max = 100)
	private String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 33)
	@SrmLength(max = 100)
	private String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 34)
	@SrmLength(max = 100)
	private String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 35)
	@SrmLength(max = 100)
	private String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 36)
	@SrmLength(max = 100)
	private String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 37)
	@SrmLength(max = 100)
	private String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 38)
	@SrmLength(max = 100)
	private String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 39)
	@SrmLength(max = 100)
	private String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 40)
	@SrmLength(max = 100)
	private String fbk20;
	/**扩展字段*/
	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 41)
	@SrmLength(max = 100)
	private String extendField;

}
