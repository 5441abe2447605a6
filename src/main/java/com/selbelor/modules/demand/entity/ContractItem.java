/*
 * Maps one row of the contract_item table to a MyBatis-Plus entity whose fields, apart from
 * headId, also define spreadsheet columns through @Excel and all appear in the Swagger model in
 * the order given by each position value. Lombok generates getters and setters, and the setters
 * return this so calls can be chained. Equality ignores fields inherited from BaseEntity, so two
 * items with different inherited values but identical fields here compare equal. Amounts, prices
 * and quantity are BigDecimal, while taxRate is a String and needs parsing before any arithmetic.
 * The fifteen fbk columns are spare text fields that all share one Excel header.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: contract_item
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("contract_item")
@ApiModel(value="contract_item对象", description="合同单行表")
public class ContractItem extends BaseEntity {
/**
 * Pins the serialization version id, so adding or removing fields does not change it. If this
 * value is changed, Java serialization will refuse to read streams written with the old id.
 */
private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField("head_id")
    @ApiModelProperty(value = "headId",position = 2)
    private String headId;

    /**物料编码*/
    @Excel(name = "物料编码", width = 15)
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 3)
    private String materialNumber;

    /**物料名称*/
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 4)
    private String materialName;

    /**物料描述*/
    @Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 5)
    private Object materialDesc;

    /**物料类型编码*/
    @Excel(name = "物料类型编码", width = 15)
    @TableField("material_type")
    @ApiModelProperty(value = "物料类型编码",position = 6)
    private String materialType;

    /**物料类型名称*/
    @Excel(name = "物料类型名称", width = 15)
    @TableField("material_type_name")
    @ApiModelProperty(value = "物料类型名称",position = 7)
    private String materialTypeName;

    /**物料型号*/
    @Excel(name = "物料型号", width = 15)
    @TableField("material_model")
    @ApiModelProperty(value = "物料型号",position = 8)
    private String materialModel;

    /**物料规格*/
    @Excel(name = "物料规格", width = 15)
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 9)
    private String materialSpec;

    /**物料分类编码*/
    @Excel(name = "物料分类编码", width = 15)
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 10)
    private String cateCode;

    /**物料分类名称*/
    @Excel(name = "物料分类名称", width = 15)
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 11)
    private String cateName;

    /**物料品牌*/
    @Excel(name = "物料品牌", width = 15)
    @TableField("brand")
    @ApiModelProperty(value = "物料品牌",position = 12)
    private String brand;

    /**订单单位*/
    @Excel(name = "订单单位", width = 15)
    @TableField("order_unit")
    @ApiModelProperty(value = "订单单位",position = 13)
    private String orderUnit;

    /**库存单位*/
    @Excel(name = "库存单位", width = 15)
    @TableField("repertory_unit")
    @ApiModelProperty(value = "库存单位",position = 14)
    private String repertoryUnit;

    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @ApiModelProperty(value = "币别",position = 15)
    private String currency;

    /**不含税价*/
    @Excel(name = "不含税价", width = 15)
    @TableField("net_price")
    @ApiModelProperty(value = "不含税价",position = 16)
    private BigDecimal netPrice;

    /**单价*/
    @Excel(name = "单价", width = 15)
    @TableField("price")
    @ApiModelProperty(value = "单价",position = 17)
    private BigDecimal price;

    /**需求数量*/
    @Excel(name = "需求数量", width = 15)
    @TableField("quantity")
    @ApiModelProperty(value = "需求数量",position = 18)
    private BigDecimal quantity;

    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 19)
    private String taxCode;

    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 20)
    private String taxRate;

    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额",position = 21)
    private BigDecimal taxAmount;

    /**未税金额*/
    @Excel(name = "未税金额", width = 15)
    @TableField("net_amount")
    @ApiModelProperty(value = "未税金额",position = 22)
    private BigDecimal netAmount;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 23)
    private String fbk1;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 24)
    private String fbk2;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 25)
    private String fbk3;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 26)
    private String fbk4;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 27)
    private String fbk5;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 28)
    private String fbk6;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 29)
    private String fbk7;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 30)
    private String fbk8;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 31)
    private String fbk9;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 32)
    private String fbk10;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 33)
    private String fbk11;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 34)
    private String fbk12;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 35)
    private String fbk13;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 36)
    private String fbk14;

    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 37)
    private String fbk15;

}
