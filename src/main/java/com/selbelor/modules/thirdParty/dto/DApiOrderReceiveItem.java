/*
 * Plain data for one received order line item; Lombok @Data generates its getters, setters,
 * equals, hashCode and toString, so it has no logic of its own.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DApiOrderReceiveItem implements Serializable {
    private Long orderreceiveitemid;
    private Long orderreceiveid;
    /**
     * Held as BigDecimal so fractional delivered amounts keep exact decimal precision.
     */
    private BigDecimal deliveryquantity;
    private String goodsunitno;
    private String goodsunitname;
    private String receiveName;
    private String materno;
    private Long productid;
    private String productname;
    private Long productskuid;
    private String productskucode;
    private String displayskuoptions;
    private Long orderId;
    private Long orderSkuId;
}
