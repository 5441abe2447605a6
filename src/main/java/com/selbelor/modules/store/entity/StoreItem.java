/*
 * Maps one row of the mcn_store_item table to a MyBatis-Plus entity that also drives spreadsheet
 * export and API documentation. Each field carries up to three parallel annotations: @TableField
 * names its column, @Excel gives the export header and width, and @ApiModelProperty orders it in
 * the generated model description. The row links to a parent through headId, which has no @Excel
 * annotation, so unlike the other fields it gets no export header. Sales revenue is held as a
 * lower and upper bound rather than a single figure.
 */
package com.selbelor.modules.store.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates the accessors, and chain = true makes each setter return this, so a row can be
 * built as new StoreItem().setHeadId(id).setSalesNum(n).
 */
@Data
@Accessors(chain = true)
@TableName("mcn_store_item")
@ApiModel(value="mcn_store_item对象", description="店铺信息行")
public class StoreItem extends BaseEntity {
    /**
     * Kept fixed so that instances serialized earlier still deserialize after compatible fields
     * are added.
     */
    private static final long serialVersionUID = 1L;

    /**头表ID*/
    @TableField("head_id")
    @ApiModelProperty(value = "头表ID", position = 2)
    private String headId;

    /*销量(件)*/
    @Excel(name = "销量(件)", width = 15)
    @TableField("sales_num")
    @ApiModelProperty(value = "销量(件)", position = 3)
    private BigDecimal salesNum;

    /*销售额(最低)*/
    @Excel(name = "销售额(最低)", width = 15)
    @TableField("sales_amount_min")
    @ApiModelProperty(value = "销售额(最低)", position = 4)
    private BigDecimal salesAmountMin;

    /*销售额(最高)*/
    @Excel(name = "销售额(最高)", width = 15)
    @TableField("sales_amount_max")
    @ApiModelProperty(value = "销售额(最高)", position = 5)
    private BigDecimal salesAmountMax;

    /*商品总数*/
    @Excel(name = "商品总数", width = 15)
    @TableField("goods_num")
    @ApiModelProperty(value = "商品总数", position = 6)
    private BigDecimal goodsNum;

    /*关联达人数*/
    @Excel(name = "关联达人数", width = 15)
    @TableField("topman_num")
    @ApiModelProperty(value = "关联达人数", position = 7)
    private BigDecimal topmanNum;

    /*关联视频数*/
    @Excel(name = "关联视频数", width = 15)
    @TableField("videos_num")
    @ApiModelProperty(value = "关联视频数", position = 8)
    private BigDecimal videosNum;

    /*关联直播数*/
    @Excel(name = "关联直播数", width = 15)
    @TableField("lives_num")
    @ApiModelProperty(value = "关联直播数", position = 9)
    private BigDecimal livesNum;

    /*天数*/
    @Excel(name = "天数", width = 15)
    @TableField("query_day")
    @ApiModelProperty(value = "天数", position = 10)
    private String queryDay;

    /*备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 11)
    private String remark;
}
