/*
 * Groups an order id, a user pin and a list of ware ids into one serializable object with
 * Lombok-generated accessors.
 */
package com.selbelor.modules.jd.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class JDGoodsAttributeDTO implements Serializable {

    private static final long serialVersionUID = -2581688846023991405L;

    /**
     * 京东采购订单id
     */
    private Long orderId;

    /**
     * 用户pin
     */
    private String customerPin;

    /**
     * 商品id列表
     */
    private List<Long> wareIds;

}
