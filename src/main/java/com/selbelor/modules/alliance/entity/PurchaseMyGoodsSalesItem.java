package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购方我的商品销售明细：商品头下的行
 */
@Data
@TableName("mcn_purchase_my_goods_sales_item")
@ApiModel(value = "mcn_purchase_my_goods_sales_item对象", description = "采购方我的商品销售明细")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseMyGoodsSalesItem extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Ties the line to its goods head by that head's id; a line saved without it belongs to no
     * head.
     */
    @TableField(value = "head_id")
    private String headId;
}
