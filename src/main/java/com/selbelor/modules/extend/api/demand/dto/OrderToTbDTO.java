/*
 * Carries one return line of an order as strings: item, purchase order, sale demand number,
 * quantity and total amount. Lombok generates the accessors, and its setters return this for
 * chaining.
 */
package com.selbelor.modules.extend.api.demand.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 下单批量退货数量
 */
@Data
@Accessors(chain = true)
public class OrderToTbDTO implements Serializable {

	/**
	 * Serialized copies only load into a class with the same value.
	 */
	private static final long serialVersionUID = 1L;

    /** 物料ID **/
    private String sourceItemId;

    /** 采购订单号 **/
    private String orderNum;

    /** 本次销售需求单号 **/
    private String saleOrderNumber;

    /**退货数量**/
    private String fhNumber;

    /**总退货金额**/
    private String totalAomunt;
}
