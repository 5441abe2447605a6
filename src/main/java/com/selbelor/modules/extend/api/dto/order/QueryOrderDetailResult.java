/*
 * Holds one order-item detail row that fastjson binds to JSON keys given by each JSONField name,
 * mixing lowercase keys with camelCase ones such as upQty and notinQty. Every value, quantities
 * included, stays a String, so callers must parse numbers themselves and expect null where a key
 * is absent.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain = false keeps
 * setters returning void so calls cannot be chained.
 */
@Data
@Accessors(chain = false)
public class QueryOrderDetailResult implements Serializable {

    /**
     * 采购订单单据子表主键
     */
    @JSONField(name = "entryid", label = "")
    private String entryid;
    /**
     * 上月库存数 (上月进-上月非正销出)
     */
    @JSONField(name = "lastmonthioqty", label = "")
    private String lastmonthioqty;
    /**
     * 上月销量 (上个月含非正常销货量）
     */
    @JSONField(name = "lastmonthsaqty", label = "")
    private String lastmonthsaqty;
    /**
     * 拟销售货数量
     */
    @JSONField(name = "maysagoodsqty", label = "")
    private String maysagoodsqty;
    /**
     * 商品主键
     */
    @JSONField(name = "goodsid", label = "")
    private String goodsid;
    /**
     * 会员商品主档ｍｖ
     */
    @JSONField(name = "storerid", label = "")
    private String storerid;

    /**
     * 上期数量
     */
    @JSONField(name = "upQty", label = "")
    private String upQty;

    /**
     * 未入库数量
     */
    @JSONField(name = "notinQty", label = "")
    private String notinQty;
}
