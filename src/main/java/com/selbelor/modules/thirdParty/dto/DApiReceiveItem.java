/*
 * Serializable holder for one received line: ids linking a receipt and a shipment, two document
 * strings, and shipped versus expected quantities as BigDecimal.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class DApiReceiveItem implements Serializable{

    /**订单收款id*/
    private Long orderReceiveId;

    /**发货单id*/
    private Long orderShipmentId;

    /**送货单号*/
    private String signName;

    /**单据号*/
    private String documentNo;

    /**主键id*/
    private Long orderReceiveItemId;

    /**出货数量*/
    private BigDecimal deliveryQuantity;

    /**应收货数量*/
    private BigDecimal receiveQuantity;
}
