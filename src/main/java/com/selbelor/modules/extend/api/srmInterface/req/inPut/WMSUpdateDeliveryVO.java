/*
 * Carries a list of delivery lines for fastjson to read from or write to JSON. Each line holds a
 * delivery number and line number, material, line status, sales order reference and a decimal
 * quantity. The outer object holds only the list. Every field maps to a JSON key of the same
 * camel-case name.
 */
package com.selbelor.modules.extend.api.srmInterface.req.inPut;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class WMSUpdateDeliveryVO implements Serializable {

    /**
     * 发货单信息
     */
    @JSONField(name = "deliveryItemList", label = "发货单信息")
    private List<DeliveryItem> deliveryItemList;

    /**
     * Declared static, so an item can be created without an enclosing WMSUpdateDeliveryVO
     * instance.
     */
    @Data
    public static class DeliveryItem implements Serializable {

        /**
         * Sap75单号
         */
        @JSONField(name = "deliveryNumber", label = "Sap75单号")
        private String deliveryNumber;

        /**
         * fastjson reads properties through these getters. Each must return its field unchanged
         * for the value to appear under the JSON key named in that field's annotation.
         */
        public String getDeliveryNumber() {
            return this.deliveryNumber;
        }
        public String getItemNumber() {
            return this.itemNumber;
        }
        public String getMaterialNumber() {
            return this.materialNumber;
        }
        public String getItemStatus() {
            return this.itemStatus;
        }
        public String getSaleOrderNumber() {
            return this.saleOrderNumber;
        }
        public String getSaleItemNumber() {
            return this.saleItemNumber;
        }
        /**
         * BigDecimal keeps the exact decimal digits of a fractional quantity, so 12.50 stays 12.50
         * rather than becoming a binary approximation.
         */
        public BigDecimal getDeliveryQuantity() {
            return this.deliveryQuantity;
        }

        /**
         * 发货单行号
         */
        @JSONField(name = "itemNumber", label = "发货单行号")
        private String itemNumber;

        /**
         * 物料编码
         */
        @JSONField(name = "materialNumber", label = "物料编码")
        private String materialNumber;

        /**
         * 行状态
         */
        @JSONField(name = "itemStatus", label = "行状态")
        private String itemStatus;

        /**
         * 销售订单号
         */
        @JSONField(name = "saleOrderNumber", label = "销售订单号")
        private String saleOrderNumber;

        /**
         * 销售订单行号
         */
        @JSONField(name = "saleItemNumber", label = "销售订单行号")
        private String saleItemNumber;

        /**
         * 发货数量
         */
        @JSONField(name = "deliveryQuantity", label = "发货数量")
        private BigDecimal deliveryQuantity;
        /**
         * fastjson calls these setters when filling an item from JSON. A key missing from the
         * input leaves its field null.
         */
        public void setDeliveryNumber(final String deliveryNumber) {
            this.deliveryNumber = deliveryNumber;
        }
        public void setItemNumber(final String itemNumber) {
            this.itemNumber = itemNumber;
        }
        public void setMaterialNumber(final String materialNumber) {
            this.materialNumber = materialNumber;
        }
        public void setItemStatus(final String itemStatus) {
            this.itemStatus = itemStatus;
        }
        public void setSaleOrderNumber(final String saleOrderNumber) {
            this.saleOrderNumber = saleOrderNumber;
        }
        public void setSaleItemNumber(final String saleItemNumber) {
            this.saleItemNumber = saleItemNumber;
        }
        public void setDeliveryQuantity(final BigDecimal deliveryQuantity) {
            this.deliveryQuantity = deliveryQuantity;
        }
    }
}
