/*
 * Maps one performance row of table mcn_purchaser_talent_potency_item, linked to its head record
 * through head_id. Lombok @Data generates accessors, and @Accessors(chain = true) makes each
 * setter return this, so setters can be chained. Shared columns come from BaseEntity, and the
 * Swagger position values fix the order of properties 1 to 24 in the API docs.
 */
package com.selbelor.modules.talentmanage.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 达人合作之档效能管理
 */
@Data
@Accessors(chain = true)
@TableName("mcn_purchaser_talent_potency_item")
@ApiModel(value = "mcn_purchaser_talent_potency_item对象", description = "达人合作管理效能行信息")
public class PurchaserTalentPotencyItem extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "头信息ID", position = 1)
    @TableField(value = "head_id")
    private String headId;

    @ApiModelProperty(value = "对方ELS账号", position = 2)
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * The item status is stored as a string and tagged with the dictionary code
     * talentPotencyItemStatus, which links the raw value to a dictionary entry.
     */
    @ApiModelProperty(value = "效能行状态", position = 3)
    @TableField(value = "item_status")
    @Dict(dicCode = "talentPotencyItemStatus")
    private String itemStatus;

    /**
     * BigDecimal keeps money values exact, where float or double would bring binary rounding
     * errors.
     */
    @ApiModelProperty(value = "成本", position = 4)
    @TableField(value = "cost")
    private BigDecimal cost;

    /**
     * These are wrapper Longs, so a row can hold null where no count was recorded.
     */
    @ApiModelProperty(value = "浏览量", position = 5)
    @TableField(value = "views")
    private Long views;

    @ApiModelProperty(value = "下单量", position = 6)
    @TableField(value = "place_order")
    private Long placeOrder;

    /**
     * Conversion is a stored column and is not derived here from views and placeOrder; nothing in
     * this class keeps the three values consistent.
     */
    @ApiModelProperty(value = "转换率", position = 7)
    @TableField(value = "conversion")
    private BigDecimal conversion;

    @ApiModelProperty(value = "销售额", position = 8)
    @TableField(value = "sales_volume")
    private BigDecimal salesVolume;

    @ApiModelProperty(value = "利润", position = 9)
    @TableField(value = "profit")
    private BigDecimal profit;

    /**
     * Potency is free text, unlike the numeric metrics above.
     */
    @ApiModelProperty(value = "效能", position = 10)
    @TableField(value = "potency")
    private String potency;

    @ApiModelProperty(value = "标签", position = 11)
    @TableField(value = "label")
    private String label;

    @ApiModelProperty(value = "评分", position = 12)
    @TableField(value = "score")
    private Long score;

    @ApiModelProperty(value = "效能评价", position = 13)
    @TableField(value = "potency_score")
    private String potencyScore;

    /**
     * With exist = false, MyBatis-Plus leaves this field out of generated SQL, so the named column
     * is never read or written and remark only travels in request and response bodies.
     */
    @ApiModelProperty(value = "备注", position = 14)
    @TableField(value = "remark", exist = false)
    private String remark;

    /**
     * Columns fbk1 to fbk10 are plain nullable strings, and this class gives them no meaning.
     */
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk5")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField(value = "fbk6")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField(value = "fbk7")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField(value = "fbk8")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk9")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk10")
    private String fbk10;
}
