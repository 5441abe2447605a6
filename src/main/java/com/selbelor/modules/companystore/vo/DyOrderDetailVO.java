package com.selbelor.modules.companystore.vo;

import com.selbelor.modules.companystore.entity.DyOrder;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.entity.DyShopProduct;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 抖店子订单详情：子订单连同其商品与父订单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DyOrderDetailVO extends DyOrderItem {

    private static final long serialVersionUID = 1L;

    /** 商品 */
    private DyShopProduct items;

    /** 父订单 */
    private DyOrder base;
}
