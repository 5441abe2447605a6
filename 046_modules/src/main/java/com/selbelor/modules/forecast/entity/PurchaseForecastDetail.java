/*
 * A Lombok data entity that MyBatis-Plus maps to the purchase_forecast_detail table, binding each
 * field to the column named in its @TableField, with the inherited columns coming from
 * BaseHeadEntity. Lombok's @Data generates the getters, setters, equals, hashCode and toString, so
 * the class declares no methods of its own. @SrmLength puts a maximum length on every string field
 * and on requireQuantity, and the quantity and remark fields also carry a title and i18n key.
 * @Dict names a dictionary for status, material group, purchase unit and source type, and @KeyWord
 * marks material number and name. Two date formats are in use: requireDate is written to JSON as a
 * date only, while forecastDate also keeps hours, minutes and seconds, both rendered in GMT+8. The
 * same pattern is used for parsing through Spring's @DateTimeFormat, so a client must send each
 * date in its own field's format.
 */
package com.selbelor.modules.forecast.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_forecast_detail
 */
@Data
@TableName("purchase_forecast_detail")
@Tag(name = "purchase_forecast_detail对象", description = "采购需求预测明细")
public class PurchaseForecastDetail extends BaseHeadEntity {
	/**
	 * The fixed value only matters when instances go through Java serialization. Keeping it
	 * constant lets data written before a compatible field change still be read back, while
	 * changing it makes such reads fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**业务账号*/
	@Schema(description = "业务账号")
	@TableField(value = "bus_account")
	@SrmLength(max = 50)
	private String busAccount;
	/**预测明细单号*/
	@Schema(description = "预测明细单号")
	@TableField(value = "detail_number")
	@SrmLength(max = 100)
	private String detailNumber;
	/**预测明细状态：0：新建、1：待分配、2：启用、3：禁用*/
	@Dict("srmDetailStatus")
	@Schema(description = "预测明细状态：0：新建、1：待分配、2：启用、3：禁用")
	@TableField(value = "detail_status")
	@SrmLength(max = 100)
	private String detailStatus;
	/**物料编码*/
	@KeyWord
	@Schema(description = "物料编码")
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料ID*/
	@TableField(value = "material_id")
	@Schema(description = "物料ID")
	@SrmLength(max = 50)
	private String materialId;
	/**物料名称*/

	@KeyWord
	@Schema(description = "物料名称")
	@TableField(value = "material_name")
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@Schema(description = "物料描述")
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料规格*/
	@Schema(description = "物料规格")
	@TableField(value = "material_spec")
	@SrmLength(max = 1000)
	private String materialSpec;
	/**物料组*/
	@Dict("materialGroup")
	@Schema(description = "物料组")
	@TableField(value = "material_group")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料组名称*/
	@Schema(description = "物料组名称")
	@TableField(value = "material_group_name")
	@SrmLength(max = 100)
	private String materialGroupName;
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
	/**供应商账号*/
	@Schema(description = "供应商账号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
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
	@Dict("unitCode")
	@Schema(description = "采购单位")
	@TableField(value = "purchase_unit")
	@SrmLength(max = 100)
	private String purchaseUnit;
	/**需求数量*/
	@Schema(description = "需求数量")
	@TableField(value = "require_quantity")
	@SrmLength(max = 12, scopeTitle = "需求数量", scopeI18key = "i18n_title_needCout")
	private BigDecimal requireQuantity;
	/**需求日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@Schema(description = "需求日期")
	@TableField(value = "require_date")
	private Date requireDate;
	/**来源类型*/
	@Dict("forecastsourceType")
	@Schema(description = "来源类型")
	@TableField(value = "source_type")
	@SrmLength(max = 100)
	private String sourceType;
	/**来源单号*/
	@Schema(description = "来源单号")
	@TableField(value = "source_number")
	@SrmLength(max = 100)
	private String sourceNumber;
	/**预测日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss" )
	@Schema(description = "预测日期")
	@TableField(value = "forecast_date")
	private Date forecastDate;
	/**需求年*/
	@Schema(description = "需求年")
	@TableField(value = "require_year")
	@SrmLength(max = 100)
	private String requireYear;
	/**需求月*/
	@Schema(description = "需求月")
	@TableField(value = "require_month")
	@SrmLength(max = 100)
	private String requireMonth;
	/**需求周*/
	@Schema(description = "需求周")
	@TableField(value = "require_week")
	@SrmLength(max = 100)
	private String requireWeek;
	/**需求预测单号*/
	@Schema(description = "需求预测单号")
	@TableField(value = "require_forecast_number")
	@SrmLength(max = 100)
	private String requireForecastNumber;
	/**需求预测id*/
	@Schema(description = "需求预测id")
	@TableField(value = "require_forecast_id")
	@SrmLength(max = 50)
	private String requireForecastId;
	/**采购组*/
	@Schema(description = "采购组")
	@TableField(value = "purchase_group")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组织*/
	@Schema(description = "采购组织")
	@TableField(value = "purchase_org")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**公司*/
	@Schema(description = "公司")
	@TableField(value = "company")
	@SrmLength(max = 100)
	private String company;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000,scopeTitle = "流程备注",scopeI18key ="i18n_field_flowRemark")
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
