package com.selbelor.modules.suppliercooperation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商合作管理效能行信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_supplier_talent_potency_item")
@ApiModel(value = "mcn_supplier_talent_potency_item对象", description = "供应商合作管理效能行信息")
public class SupplierTalentPotencyItem extends BaseEntity {

    /**
     * Fixes the serialization version so that, when instances are serialized, the stream
     * identifier does not fall back to a computed default that shifts whenever fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**头信息ID*/
    @ApiModelProperty(value = "头信息ID",position = 1)
    @TableField(value = "head_id")
    private String headId;

    /**对方ELS账号*/
    @ApiModelProperty(value = "对方ELS账号",position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**效能行状态*/
    @ApiModelProperty(value = "效能行状态",position = 3)
    @TableField(value = "item_status")
    @Dict(dicCode = "talentPotencyItemStatus")
    private String itemStatus;

    /**成本*/
    @ApiModelProperty(value = "成本",position = 4)
    @TableField(value = "cost")
    private BigDecimal cost;

    /**浏览量*/
    @ApiModelProperty(value = "浏览量",position = 5)
    @TableField(value = "views")
    private BigDecimal views;

    /**下单量*/
    @ApiModelProperty(value = "下单量",position = 6)
    @TableField(value = "place_order")
    private BigDecimal placeOrder;

    /**转换率*/
    @ApiModelProperty(value = "转换率",position = 7)
    @TableField(value = "conversion")
    private String conversion;

    /**销售额*/
    @ApiModelProperty(value = "销售额",position = 8)
    @TableField(value = "sales_volume")
    private BigDecimal salesVolume;

    /**利润*/
    @ApiModelProperty(value = "利润",position = 9)
    @TableField(value = "profit")
    private BigDecimal profit;

    /**效能*/
    @ApiModelProperty(value = "效能",position = 10)
    @TableField(value = "potency")
    private String potency;

    /**标签*/
    @ApiModelProperty(value = "标签",position = 11)
    @TableField(value = "label")
    private String label;

    /**评分*/
    @ApiModelProperty(value = "评分",position = 12)
    @TableField(value = "score")
    private BigDecimal score;

    /**效能评价*/
    @ApiModelProperty(value = "效能评价",position = 13)
    @TableField(value = "potency_score")
    private String potencyScore;

    /**备注*/
    @ApiModelProperty(value = "备注",position = 14)
    @TableField(value = "remark")
    private String remark;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 15)
    @TableField(value = "fbk1")
    @JsonIgnore
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 16)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 17)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk6")
    @JsonIgnore
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk7")
    @JsonIgnore
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk8")
    @JsonIgnore
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk9")
    @JsonIgnore
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk10")
    @JsonIgnore
    private String fbk10;

}
