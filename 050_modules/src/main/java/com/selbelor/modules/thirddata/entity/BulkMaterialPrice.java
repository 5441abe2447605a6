/*
 * Describes one row of the bulk_material_price table, a price record for a bulk material such as
 * plastics, for MyBatis-Plus persistence, Swagger documentation and JSON exchange. Lombok @Data
 * generates the accessors, equals, hashCode and toString, and @Accessors(chain = true) makes each
 * setter return this, so a record can be filled in one chained expression. The fields cover
 * several things: descriptive attributes of the material, a low and high price with its unit,
 * currency and date, twenty generic string slots, and preset trade terms. They also record where
 * the row came from and the status of pushing it to another system. Every field is bound through
 * @TableField to a column with the same name in snake_case, and every field except priceDate
 * carries an @SrmLength maximum.
 */
package com.selbelor.modules.thirddata.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bulk_material_price
 */
@Data
@Accessors(chain = true)
@TableName("bulk_material_price")
@ApiModel(value = "bulk_material_price对象", description = "大宗材料价格")
public class BulkMaterialPrice extends BaseEntity {

    private static final long serialVersionUID = 1L;

    // 原始数据信息
    @ApiModelProperty(value = "材料目录：0：塑料", position = 2)
    @TableField("material_list_type")
    @SrmLength(max = 100)
    private java.lang.String materialListType;

    @ApiModelProperty(value = "分类：0：通用塑料", position = 3)
    @TableField("classification")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String classification;

    @ApiModelProperty(value = "品名", position = 4)
    @TableField("category_name")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String categoryName;

    /**
     * The specification gets a maximum of 1000, ten times the 100 used by the neighbouring text
     * fields.
     */
    @ApiModelProperty(value = "规格型号", position = 5)
    @TableField("material_spec")
    @KeyWord
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;

    @ApiModelProperty(value = "区域", position = 6)
    @TableField("region")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String region;

    @ApiModelProperty(value = "生产企业", position = 7)
    @TableField("make_company")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String makeCompany;

    @ApiModelProperty(value = "市场", position = 8)
    @TableField("bazaar")
    @SrmLength(max = 100)
    private java.lang.String bazaar;

    @ApiModelProperty(value = "产地", position = 9)
    @TableField("make_addr")
    @SrmLength(max = 100)
    private java.lang.String makeAddr;

    @ApiModelProperty(value = "用途分类", position = 10)
    @TableField("use_type")
    @SrmLength(max = 100)
    private java.lang.String useType;

    @ApiModelProperty(value = "交货地", position = 11)
    @TableField("delivery_addr")
    @SrmLength(max = 100)
    private java.lang.String deliveryAddr;

    @ApiModelProperty(value = "价格类型", position = 12)
    @TableField("price_type")
    @SrmLength(max = 100)
    private java.lang.String priceType;

    /**
     * The column named price holds the lowest price of the range, so code that reads a single
     * price from this entity gets the minimum. BigDecimal keeps the amount as an exact decimal
     * rather than a floating-point approximation.
     */
    @ApiModelProperty(value = "最低价格", position = 13)
    @TableField("price")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;

    /**
     * maxPrice holds the upper end of the range paired with price, and both share Swagger position
     * 13.
     */
    @ApiModelProperty(value = "最高价格", position = 13)
    @TableField("max_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal maxPrice;

    /**
     * The price unit, the currency and the price condition are free text; this class applies no
     * conversion between units or currencies.
     */
    @ApiModelProperty(value = "价格基数", position = 14)
    @TableField("price_unit")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;

    @ApiModelProperty(value = "币别", position = 15)
    @TableField("currency")
    @SrmLength(max = 100)
    private java.lang.String currency;

    @ApiModelProperty(value = "价格条件", position = 16)
    @TableField("price_condition")
    @SrmLength(max = 100)
    private java.lang.String priceCondition;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "价格日期", position = 17)
    @TableField("price_date")
    private java.util.Date priceDate;

    @ApiModelProperty(value = "价格来源", position = 18)
    @TableField("price_source")
    @SrmLength(max = 100)
    @Dict(dicCode = "bulkMaterialPriceSourceType")
    private String priceSource;

    /**
     * fbk1 through fbk20 are twenty uniform nullable String slots with Swagger positions 19 to 38,
     * each capped at 100, and this class gives them no further meaning.
     */
    @ApiModelProperty(value = "fbk1", position = 19)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    @ApiModelProperty(value = "fbk2", position = 20)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    @ApiModelProperty(value = "fbk3", position = 21)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    @ApiModelProperty(value = "fbk4", position = 22)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    @ApiModelProperty(value = "fbk5", position = 23)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    @ApiModelProperty(value = "fbk6", position = 24)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    @ApiModelProperty(value = "fbk7", position = 25)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    @ApiModelProperty(value = "fbk8", position = 26)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    @ApiModelProperty(value = "fbk9", position = 27)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    @ApiModelProperty(value = "fbk10", position = 28)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    @ApiModelProperty(value = "fbk11", position = 29)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    @ApiModelProperty(value = "fbk12", position = 30)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    @ApiModelProperty(value = "fbk13", position = 31)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    @ApiModelProperty(value = "fbk14", position = 32)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    @ApiModelProperty(value = "fbk15", position = 33)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    @ApiModelProperty(value = "fbk16", position = 34)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    @ApiModelProperty(value = "fbk17", position = 35)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    @ApiModelProperty(value = "fbk18", position = 36)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    @ApiModelProperty(value = "fbk19", position = 37)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    @ApiModelProperty(value = "fbk20", position = 38)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * extendField takes position 39, directly after the last fbk slot.
     */
    @ApiModelProperty(value = "扩展字段", position = 39)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;

    // 预置字段
    @ApiModelProperty(value = "尺寸", position = 18)
    @TableField("size")
    @SrmLength(max = 100)
    private String size;

    /**
     * The preset trade-term fields, like priceSource, priceRange and form, all use Swagger
     * position 18, so their relative order in the API documentation is not decided by position
     * alone.
     */
    @ApiModelProperty(value = "包装", position = 18)
    @TableField("packing")
    @SrmLength(max = 100)
    private String packing;

    @ApiModelProperty(value = "付款", position = 18)
    @TableField("payment")
    @SrmLength(max = 100)
    private String payment;

    @ApiModelProperty(value = "增税", position = 18)
    @TableField("tax")
    @SrmLength(max = 100)
    private String tax;

    @ApiModelProperty(value = "发货", position = 18)
    @TableField("shipment")
    @SrmLength(max = 100)
    private String shipment;

    @ApiModelProperty(value = "关税", position = 18)
    @TableField("duty")
    @SrmLength(max = 100)
    private String duty;

    /**
     * Lot is kept as text like the other preset terms, so quantities here are not validated as
     * numbers.
     */
    @ApiModelProperty(value = "批量", position = 18)
    @TableField("lot")
    @SrmLength(max = 100)
    private String lot;


    // 数据来源
    @ApiModelProperty(value = "来源类型", position = 4)
    @TableField("source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;

    @ApiModelProperty(value = "来源系统", position = 4)
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;

    /**
     * sourceId is capped at 50 instead of the 100 used by the other source fields.
     */
    @ApiModelProperty(value = "来源id", position = 4)
    @TableField("source_id")
    @SrmLength(max = 50)
    private java.lang.String sourceId;

    // 接口返回状态
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private java.lang.String returnState;

    /**
     * The interface message is stored next to returnState and shares its cap of 100.
     */
    @ApiModelProperty(value = "接口返回信息", position = 4)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private java.lang.String interfaceMsg;


    // 扩展字段
    @ApiModelProperty(value = "价格幅度", position = 18)
    @TableField("price_range")
    @SrmLength(max = 100)
    private String priceRange;

    /**
     * The form field, like priceRange, is a plain String appended after the status fields, with
     * the same 100 limit.
     */
    @ApiModelProperty(value = "形状", position = 18)
    @TableField("form")
    @SrmLength(max = 100)
    private String form;
}
