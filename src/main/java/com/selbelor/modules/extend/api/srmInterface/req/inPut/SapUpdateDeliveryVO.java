/*
 * Holds a list of delivery lines as a serializable JSON payload. fastjson matches each key by the
 * name in its annotation, and Lombok @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.extend.api.srmInterface.req.inPut;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class SapUpdateDeliveryVO implements Serializable {
    @JSONField(name = "deliveryItemList", label = "发货单信息")
    private List<DeliveryItem> deliveryItemList;

    @Data
    public static class DeliveryItem implements Serializable {
        @JSONField(name = "deliveryNumber", label = "发货单号")
        private String deliveryNumber;

        @JSONField(name = "itemNumber", label = "发货单行号")
        private String itemNumber;

        @JSONField(name = "deliveryQuantity", label = "发货数量")
        private BigDecimal deliveryQuantity;

        @JSONField(name = "purchaseUnit", label = "采购单位")
        private String purchaseUnit;
    }

}
