/*
 * Maps one row of table mcn_topMan_live_item to a MyBatis-Plus entity, with each field bound to
 * its column by @TableField. Each row is one live-stream promotion line of a talent record and
 * holds stream counts, views, sales figures and free-text columns. Lombok generates getters and
 * setters, and the setters return this so they can be chained. Swagger annotations supply the
 * labels shown in the generated API docs.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * With callSuper set to false, equals and hashCode compare only the fields declared here, so two
 * items that differ only in inherited BaseEntity fields are equal.
 */
@Deprecated
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("mcn_topMan_live_item")
@ApiModel(value = "mcn_topMan_live_item 对象", description = "达人信息直播推广行")
public class TopManLiveItem extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * this value stays the same.
     */
    private static final long serialVersionUID = 15960455884651L;


    /**
     * 子账号
     */
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "子账号")
    private String subAccount;

    /**
     * 头部ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头部ID")
    private String headId;

    /**
     * 直播场次
     */
    @TableField(value = "quantity")
    @ApiModelProperty(value = "直播场次")
    private BigDecimal quantity;

    /**
     * 直播场观数
     */
    @TableField(value = "play_quantity")
    @ApiModelProperty(value = "直播场观数")
    private BigDecimal playQuantity;

    /**
     * 场均销售额
     */
    @TableField(value = "sales_avg")
    @ApiModelProperty(value = "场均销售额")
    private BigDecimal salesAvg;

    /**
     * 直播GPM
     */
    @TableField(value = "gpm")
    @ApiModelProperty(value = "直播GPM")
    private BigDecimal gpm;

    /**
     * 直播带货销售额占比
     */
    @TableField(value = "proportion_of_sales")
    @ApiModelProperty(value = "直播带货销售额占比")
    private BigDecimal proportionOfSales;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * fbk1 to fbk5 carry the same Swagger label as remark. Positions 20 to 24 sort them after the
     * properties that have no position, which default to 0.
     */
    @ApiModelProperty(value = "备注", position = 20)
    @TableField(value = "fbk1")
    private String fbk1;

    @ApiModelProperty(value = "备注", position = 21)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备注", position = 22)
    @TableField(value = "fbk3")
    private String fbk3;

    @ApiModelProperty(value = "备注", position = 23)
    @TableField(value = "fbk4")
    private String fbk4;

    @ApiModelProperty(value = "备注", position = 24)
    @TableField(value = "fbk5")
    private String fbk5;

}
