/*
 * Plain data for one purchase-order receipt record; Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import lombok.Data;

@Data
public class DApiPurchaseOrderReceive implements Serializable {

    private String corpcode;
    private Long orderId;
    private Long purchaseCompanyId;
    private String createTime;
    private Long orderReceiveId;
    private Long orderReceiveItemId;
    private String receiveQuantity;
    private String goodsUnitName;
    private String receiveName;
    /**
     * Lombok still generates getIsAllReceive and setIsAllReceive for this capitalised field name.
     */
    private Short IsAllReceive;
    private String orderReceiveIds;

}
