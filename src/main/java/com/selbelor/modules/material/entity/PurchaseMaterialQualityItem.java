/*
 * Maps one material-quality line of the purchase_material_quality_item table through MyBatis-Plus,
 * binding each field to its column with @TableField. The same class is the row model for
 * spreadsheet export and import through @Excel, where every column has width 15. It is also the
 * Swagger model, where position orders the fields from 2 upward. Lombok generates accessors,
 * chained setters that return this, and equals/hashCode over this class's own fields only, so two
 * rows that differ only in inherited fields compare equal. Every value is held as a String,
 * including the coded categories and coefficients named in the labels, so nothing here checks
 * codes or numbers. headId has no @Excel mark, so it is left out of spreadsheets.
 */
package com.selbelor.modules.material.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: VDA-采购物料材质行
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_material_quality_item")
@ApiModel(value="purchase_material_quality_item对象", description="VDA-采购物料材质行")
public class PurchaseMaterialQualityItem extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId",position = 2)
    private String headId;
    /**物料编码*/
    @Excel(name = "物料编码", width = 15)
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码",position = 3)
    private String materialNumber;
    /**采购组织*/
    @Excel(name = "采购组织", width = 15)
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织",position = 4)
    private String purchaseOrg;
    /**公司*/
    @Excel(name = "公司", width = 15)
    @TableField(value = "company")
    @ApiModelProperty(value = "公司",position = 5)
    private String company;
    /**工厂*/
    @Excel(name = "工厂", width = 15)
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂",position = 6)
    private String factory;
    /**类别(10水印、20预印、30胶印)*/
    @Excel(name = "类别(10水印、20预印、30胶印)", width = 15)
    @TableField(value = "print_type")
    @ApiModelProperty(value = "类别(10水印、20预印、30胶印)",position = 7)
    private String printType;
    /**层数(3三层、5五层)*/
    @Excel(name = "层数(3三层、5五层)", width = 15)
    @TableField(value = "layer_number")
    @ApiModelProperty(value = "层数(3三层、5五层)",position = 8)
    private String layerNumber;
    /**表面工艺(10覆膜、20上光)*/
    @Excel(name = "表面工艺(10覆膜、20上光)", width = 15)
    @TableField(value = "surface_technology")
    @ApiModelProperty(value = "表面工艺(10覆膜、20上光)",position = 9)
    private String surfaceTechnology;
    /**箱型(10对口箱、20片箱、30黄板箱、40白板箱)*/
    @Excel(name = "箱型(10对口箱、20片箱、30黄板箱、40白板箱)", width = 15)
    @TableField(value = "box_type")
    @ApiModelProperty(value = "箱型(10对口箱、20片箱、30黄板箱、40白板箱)",position = 10)
    private String boxType;
    /**面纸等级(10地龙牛卡级、20地龙再生级、30涂布牛卡、40灰底白板纸、50白卡纸)*/
    @Excel(name = "面纸等级(10地龙牛卡级、20地龙再生级、30涂布牛卡、40灰底白板纸、50白卡纸)", width = 15)
    @TableField(value = "facial_paper_level")
    @ApiModelProperty(value = "面纸等级(10地龙牛卡级、20地龙再生级、30涂布牛卡、40灰底白板纸、50白卡纸)",position = 11)
    private String facialPaperLevel;
    /**面纸克重*/
    @Excel(name = "面纸克重", width = 15)
    @TableField(value = "facial_paper_weight")
    @ApiModelProperty(value = "面纸克重",position = 12)
    private String facialPaperWeight;
    /**瓦纸等级(high高瓦级)*/
    @Excel(name = "瓦纸等级(high高瓦级)", width = 15)
    @TableField(value = "tile_paper_level")
    @ApiModelProperty(value = "瓦纸等级(high高瓦级)",position = 13)
    private String tilePaperLevel;
    /**瓦纸克重*/
    @Excel(name = "瓦纸克重", width = 15)
    @TableField(value = "tile_paper_weight")
    @ApiModelProperty(value = "瓦纸克重",position = 14)
    private String tilePaperWeight;
    /**楞型(C瓦、B瓦、E瓦)*/
    @Excel(name = "楞型(C瓦、B瓦、E瓦)", width = 15)
    @TableField(value = "corrugated_type")
    @ApiModelProperty(value = "楞型(C瓦、B瓦、E瓦)",position = 15)
    private String corrugatedType;
    /**瓦楞系数(C-1.45、B-1.36、E-1.27)*/
    @Excel(name = "瓦楞系数(C-1.45、B-1.36、E-1.27)", width = 15)
    @TableField(value = "corrugated_rate")
    @ApiModelProperty(value = "瓦楞系数(C-1.45、B-1.36、E-1.27)",position = 16)
    private String corrugatedRate;
    /**里纸等级(10地龙牛卡级、20地龙再生级)*/
    @Excel(name = "里纸等级(10地龙牛卡级、20地龙再生级)", width = 15)
    @TableField(value = "inner_paper_level")
    @ApiModelProperty(value = "里纸等级(10地龙牛卡级、20地龙再生级)",position = 17)
    private String innerPaperLevel;
    /**里纸克重*/
    @Excel(name = "里纸克重", width = 15)
    @TableField(value = "inner_paper_weight")
    @ApiModelProperty(value = "里纸克重",position = 18)
    private String innerPaperWeight;
    /**五层芯纸等级(high高瓦级)*/
    @Excel(name = "五层芯纸等级(high高瓦级)", width = 15)
    @TableField(value = "five_core_paper_level")
    @ApiModelProperty(value = "五层芯纸等级(high高瓦级)",position = 19)
    private String fiveCorePaperLevel;
    /**五层芯纸克重*/
    @Excel(name = "五层芯纸克重", width = 15)
    @TableField(value = "five_core_paper_weight")
    @ApiModelProperty(value = "五层芯纸克重",position = 20)
    private String fiveCorePaperWeight;
    /**五层瓦纸等级(high高瓦级)*/
    @Excel(name = "五层瓦纸等级(high高瓦级)", width = 15)
    @TableField(value = "five_tile_paper_level")
    @ApiModelProperty(value = "五层瓦纸等级(high高瓦级)",position = 21)
    private String fiveTilePaperLevel;
    /**五层瓦纸克重*/
    @Excel(name = "五层瓦纸克重", width = 15)
    @TableField(value = "five_tile_paper_weight")
    @ApiModelProperty(value = "五层瓦纸克重",position = 22)
    private String fiveTilePaperWeight;
    /**五层楞型(C瓦、B瓦、E瓦)*/
    @Excel(name = "五层楞型(C瓦、B瓦、E瓦)", width = 15)
    @TableField(value = "five_corrugated_type")
    @ApiModelProperty(value = "五层楞型(C瓦、B瓦、E瓦)",position = 23)
    private String fiveCorrugatedType;
    /**五层瓦楞系数(C-1.45、B-1.36、E-1.27)*/
    @Excel(name = "五层瓦楞系数(C-1.45、B-1.36、E-1.27)", width = 15)
    @TableField(value = "five_corrugated_rate")
    @ApiModelProperty(value = "五层瓦楞系数(C-1.45、B-1.36、E-1.27)",position = 24)
    private String fiveCorrugatedRate;
    /**雨季状态(rainy雨季、non-rainy非雨季)*/
    @Excel(name = "雨季状态(rainy雨季、non-rainy非雨季)", width = 15)
    @TableField(value = "rainy_season_status")
    @ApiModelProperty(value = "雨季状态(rainy雨季、non-rainy非雨季)",position = 25)
    private String rainySeasonStatus;
    /**备用字段1*/
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 26)
    private String fbk1;
    /**备用字段2*/
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 27)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 28)
    private String fbk3;
    /**备用字段4*/
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 29)
    private String fbk4;
    /**备用字段5*/
    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 30)
    private String fbk5;
    /**备用字段6*/
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 31)
    private String fbk6;
    /**备用字段7*/
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 32)
    private String fbk7;
    /**备用字段8*/
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 33)
    private String fbk8;
    /**备用字段9*/
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段9",position = 34)
    private String fbk9;
    /**备用字段10*/
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段10",position = 35)
    private String fbk10;

}
