package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Each line repeats the head's whseid, storerkey and externorderkey, and nothing here keeps them
 * equal to the head's values. Quantity is BigDecimal to keep exact decimals.
 */
@Data
public class WmsZyxsddItemDTO implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID =  1L;
    //商品代码	sku
    private String sku;
    //预期数量	originalqty
    private BigDecimal originalqty;
    //仓库ID	whseid
    private String whseid;
    //货主	storerkey
    private String storerkey;
    //订单号	externorderkey
    private String externorderkey;
    //行号	externlineno
    private String externlineno;
    //单位	uom
    private String uom;
    //原单批号	lottable01
    private String lottable01;
}
