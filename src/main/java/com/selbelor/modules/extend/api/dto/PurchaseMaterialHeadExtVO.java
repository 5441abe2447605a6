/*
 * Carries purchase-material header data as a plain value object, with no behaviour of its own.
 * Lombok generates getters, setters that return this so calls can be chained, toString, and equals
 * and hashCode over every field. Swagger annotations describe each field for the API docs, and the
 * MyBatis-Plus annotations control column mapping.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Equality covers all fields, so two objects with the same id but different prices are not equal.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseMaterialHeadExtVO{
    /** 主键id */
    @ApiModelProperty(value = "物料编码", position = 17)
    private String id;


    /** 材料号码 */
    @ApiModelProperty(value = "物料编码", position = 17)
    private String materialNumber;

    /** 物料名称 */
    @ApiModelProperty(value = "物料名称", position = 18)
    private String materialName;

    @ApiModelProperty(value = "物料描述", position = 18)
    private String materialDesc;

    /** 物料规格型号 */
    @ApiModelProperty(value = "物料规格", position = 19)
    private String materialSpec;


    /** 物料组 */
    @ApiModelProperty(value = "物料组", position = 20)
    @Dict(dicCode = "MaterialGroup")
    private String materialGroup;


    @ApiModelProperty(value = "物料组名称", position = 21)
    private String materialGroupName;



    @ApiModelProperty(value = "物料分类编码", position = 21)
    private String cateCode;


    @ApiModelProperty(value = "物料分类名称", position = 21)
    private String cateName;


    /** 通用名 */
    @ApiModelProperty(value = "通用名", position = 273)
    private String commonName;


    @ApiModelProperty(value = "商品剂型分类", position = 273)
    private String dosageFormsClassification;



    /**
     * The Dict annotation still applies to purchaseUnit even though it sits above the doc comment.
     */
    @Dict(dicCode = "unitCode")
    /** 采购单位 */
    @ApiModelProperty(value = "采购单位", position = 32)
    private String purchaseUnit;


    /**
     * Prices use BigDecimal so decimal amounts stay exact instead of picking up binary
     * floating-point rounding.
     */
    @ApiModelProperty(value = "供货价", position = 217)
    private BigDecimal supplyPrice;


    @ApiModelProperty(value = "上次合同价", position = 217)
    private BigDecimal lastContractPrice;


    @ApiModelProperty(value = "最新售价", position = 201)
    private BigDecimal latestSellPrice;




    /**
     * The tax rate is held as text, so callers must parse it before doing arithmetic with it.
     */
    @ApiModelProperty(value = "进项税率", position = 208)
    private String inputTaxRate;


    @ApiModelProperty(value = "件包装数量",position = 142)
    private BigDecimal boxPackageNumber;


    @ApiModelProperty(value = "生产企业编号", position = 273)
    private String productionEnterpriseNumber;


    /**
     * exist = false tells MyBatis-Plus that no table column backs this field, so it is never read
     * or written by persistence and must be filled by other code.
     */
    @ApiModelProperty(value = "品类涨幅金额", position = 24)
    @TableField(exist = false)
    private BigDecimal rise;

    @ApiModelProperty(value = "品类涨幅比例", position = 24)
    @TableField(exist = false)
    private String risePercent;


    /**
     * 件包装长度CM
     */
    @ApiModelProperty(value = "件包装尺寸（长度CM）",position = 143)
    private BigDecimal boxPackageLength;
    /**
     * 件包装宽度CM
     */
    @ApiModelProperty(value = "件包装尺寸（宽度CM）", position = 144)
    private BigDecimal boxPackageWidth;
    /**
     * 件包装高度CM
     */
    @ApiModelProperty(value = "件包装尺寸（高度CM）", position = 145)
    private BigDecimal boxPackageHeight;

    /**
     * The column name is given explicitly instead of being derived from the field name.
     */
    @ApiModelProperty(value = "中包装数量", position = 139)
    @TableField(value = "medium_package_number")
    private Integer mediumPackageNumber;

    /**
     * Unlike the Integer medium package count, the small package quantity is stored as a String.
     */
    @ApiModelProperty(value = "小包装数量", position = 38)
    @TableField(value = "small_package_quantity")
    private String smallPackageQuantity;
}
