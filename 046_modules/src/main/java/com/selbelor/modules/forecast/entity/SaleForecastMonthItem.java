/*
 * Maps one row of the sale_forecast_month_item table through MyBatis-Plus, so each field's
 * @TableField value names the column it reads and writes. A row is a monthly line of a sales
 * demand forecast: headId and forecastNumber tie it to its forecast, material, factory and
 * supplier fields describe what is forecast, and requireMonthJson carries the monthly demand as
 * one JSON text column. The supplier's answer is held in replyStatus (0 not replied, 1 can supply,
 * 2 cannot supply) and replyOpinion. Lombok generates all accessors, so the class has no logic of
 * its own. @SrmLength sets each string's maximum length and @Schema gives its API description.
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

@Data
@TableName("sale_forecast_month_item")
@Tag(name = "sale_forecast_month_item对象", description = "销售需求预测月行")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "weekItemList")
public class SaleForecastMonthItem extends BaseEntity {

    /**
     * Keeps the serialized class version fixed at 1, so a serialized copy of an older shape of
     * this class can still be read after fields are added. Changing the value makes copies written
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID =  1L;

	/**供应商账号*/
    @TableField(value = "to_els_account")
	@Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

	/**关联id*/
    @TableField(value = "relation_id")
	@Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

	/**头表id*/
    @TableField(value = "head_id")
	@Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

	/**需求预测单号*/
    @TableField(value = "forecast_number")
	@Schema(description = "需求预测单号")
    @SrmLength(max = 100)
    private String forecastNumber;

    /**
     * The line number is held as text of up to 100 characters, so sorting on this column is
     * lexical, not numeric: "10" sorts before "9" unless the values are zero-padded to the same
     * width.
     */
    @TableField(value = "item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;

	/**物料编码*/
    @TableField(value = "material_number")
	@Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;

	/**物料名称*/
    @TableField(value = "material_name")
	@Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;

	/**物料描述*/
    @TableField(value = "material_desc")
	@Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;

	/**物料分类*/
    @TableField(value = "material_cate_code")
	@Schema(description = "物料分类")
    @SrmLength(max = 100)
    private String materialCateCode;

    /**
     * Holds the category name next to materialCateCode, so a name is stored on the row rather than
     * looked up from the code. Nothing in this class keeps the two in step, and the code that
     * fills the row must set both.
     */
    @TableField(value = "material_cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String materialCateName;

	/**工厂*/
    @TableField(value = "factory")
	@Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;

	/**供应商ERP编码*/
    @TableField(value = "supplier_code")
	@Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * The supplier is identified three ways on this row: toElsAccount (up to 50 characters),
     * supplierCode, the ERP code, and this display name. None of them is derived from another
     * here, so each must be filled on its own.
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

	/**计量单位*/
    @TableField(value = "purchase_unit")
	@Schema(description = "计量单位")
    @SrmLength(max = 100)
    @Dict(value = "unitCode")
    private String purchaseUnit;

	/**当前月*/
    @TableField(value = "current_month")
	@Schema(description = "当前月")
    @SrmLength(max = 100)
    private String currentMonth;

	/**月需求JSON*/
    @TableField(value = "require_month_json")
	@Schema(description = "月需求JSON")
    private String requireMonthJson;

	/**供应商回复状态：0：未回复、1：可供应、2：无法供应*/
    @TableField(value = "reply_status")
	@Schema(description = "供应商回复状态：0：未回复、1：可供应、2：无法供应")
    @SrmLength(max = 100)
	@Dict(value = "srmForecastApplyStatus")
    private String replyStatus;

	/**供应商回复意见*/
    @TableField(value = "reply_opinion")
	@Schema(description = "供应商回复意见")
    @SrmLength(max = 100)
    private String replyOpinion;

	/**备注*/
    @TableField(value = "remark")
	@Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

	/**fbk1*/
    @TableField(value = "fbk1")
	@Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
    @TableField(value = "fbk2")
	@Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
    @TableField(value = "fbk3")
	@Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
    @TableField(value = "fbk4")
	@Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
    @TableField(value = "fbk5")
	@Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

	/**fbk6*/
    @TableField(value = "fbk6")
	@Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

	/**fbk7*/
    @TableField(value = "fbk7")
	@Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

	/**fbk8*/
    @TableField(value = "fbk8")
	@Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

	/**fbk9*/
    @TableField(value = "fbk9")
	@Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

	/**fbk10*/
    @TableField(value = "fbk10")
	@Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

	/**fbk11*/
    @TableField(value = "fbk11")
	@Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

	/**fbk12*/
    @TableField(value = "fbk12")
	@Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

	/**fbk13*/
    @TableField(value = "fbk13")
	@Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

	/**fbk14*/
    @TableField(value = "fbk14")
	@Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

	/**fbk15*/
    @TableField(value = "fbk15")
	@Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

	/**fbk16*/
    @TableField(value = "fbk16")
	@Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

	/**fbk17*/
    @TableField(value = "fbk17")
	@Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

	/**fbk18*/
    @TableField(value = "fbk18")
	@Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

	/**fbk19*/
    @TableField(value = "fbk19")
	@Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

	/**fbk20*/
    @TableField(value = "fbk20")
	@Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

	/**扩展字段*/
    @TableField(value = "extend_field")
	@Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
