/*
 * Maps one row of the purchase_forecast_month_item table through MyBatis-Plus, standing for a line
 * of a purchase demand forecast that belongs to a header record through headId and to another
 * record through relationId. The material, factory, supplier and unit fields are copied text
 * values rather than object references. Monthly demand figures are not stored in separate columns
 * but held together as one JSON string in requireMonthJson, alongside the month the line refers to
 * in currentMonth. The supplier's answer sits in replyStatus as a string code that the Dict
 * annotation resolves through the srmForecastApplyStatus dictionary, and purchaseUnit is resolved
 * the same way through unitCode. The ReadConfig annotation files the entity as an item group named
 * monthItemList, and Lombok's @Data generates the getters, setters, equals, hashCode and toString
 * for every field. Each SrmLength annotation sets a maximum length for its field, while
 * requireMonthJson carries no such limit.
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

/**
 * @Description: purchase_forecast_month_item对象
 */
@Data
@TableName("purchase_forecast_month_item")
@Tag(name = "purchase_forecast_month_item对象", description = "采购需求预测月行")
@ReadConfig(value = ReadConfigType.ITEM, groupCode = "monthItemList")
public class PurchaseForecastMonthItem extends BaseEntity {

    /**
     * Pins the serialization version identifier at 1 so that, when instances are serialized,
     * adding or removing fields does not change the identifier the JVM would otherwise compute
     * from the class shape; streams written by earlier builds still deserialize as long as this
     * value stays the same.
     */
    private static final long serialVersionUID = 1L;


    /**供应商账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;


    /**关联id*/
    @TableField("relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;


    /**头表id*/
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;


    /**需求预测单号*/
    @TableField("forecast_number")
    @Schema(description = "需求预测单号")
    @SrmLength(max = 100)
    private String forecastNumber;


    /**行号*/
    @TableField("item_number")
    @Schema(description = "行号")
    @SrmLength(max = 100)
    private String itemNumber;


    /**物料ID*/
    @TableField("material_id")
    @Schema(description = "物料ID")
    @SrmLength(max = 50)
    private String materialId;


    /**物料编码*/
    @TableField("material_number")
    @Schema(description = "物料编码")
    @SrmLength(max = 100)
    private String materialNumber;


    /**物料名称*/
    @TableField("material_name")
    @Schema(description = "物料名称")
    @SrmLength(max = 100)
    private String materialName;


    /**物料描述*/
    @TableField("material_desc")
    @Schema(description = "物料描述")
    @SrmLength(max = 1000)
    private String materialDesc;


    /**物料分类*/
    @TableField("material_cate_code")
    @Schema(description = "物料分类")
    @SrmLength(max = 100)
    private String materialCateCode;


    /**物料分类名称*/
    @TableField("material_cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String materialCateName;


    /**工厂*/
    @TableField("factory")
    @Schema(description = "工厂")
    @SrmLength(max = 100)
    private String factory;


    /**供应商ERP编码*/
    @TableField("supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;


    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;


    /**采购单位*/
    @TableField("purchase_unit")
    @Schema(description = "采购单位")
    @SrmLength(max = 100)
    @Dict(value = "unitCode")
    private String purchaseUnit;


    /**当前月*/
    @TableField("current_month")
    @Schema(description = "当前月")
    @SrmLength(max = 100)
    private String currentMonth;


    /**月需求JSON*/
    @TableField("require_month_json")
    @Schema(description = "月需求JSON")
    private String requireMonthJson;


    /**供应商回复状态：0：未回复、1：可供应、2：无法供应*/
    @TableField("reply_status")
    @Schema(description = "供应商回复状态：0：未回复、1：可供应、2：无法供应")
    @SrmLength(max = 100)
    @Dict(value = "srmForecastApplyStatus")
    private String replyStatus;


    /**供应商回复意见*/
    @TableField("reply_opinion")
    @Schema(description = "供应商回复意见")
    @SrmLength(max = 100)
    private String replyOpinion;


    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;


    /**fbk1*/
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;


    /**fbk2*/
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;


    /**fbk3*/
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    /**fbk4*/
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    /**fbk5*/
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    /**fbk6*/
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;


    /**fbk7*/
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;


    /**fbk8*/
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    /**fbk9*/
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;


    /**fbk10*/
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**fbk11*/
    @TableField("fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;


    /**fbk12*/
    @TableField("fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;


    /**fbk13*/
    @TableField("fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;


    /**fbk14*/
    @TableField("fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;


    /**fbk15*/
    @TableField("fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;


    /**fbk16*/
    @TableField("fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;


    /**fbk17*/
    @TableField("fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;


    /**fbk18*/
    @TableField("fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;


    /**fbk19*/
    @TableField("fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;


    /**fbk20*/
    @TableField("fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;


    /**扩展字段*/
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

}
