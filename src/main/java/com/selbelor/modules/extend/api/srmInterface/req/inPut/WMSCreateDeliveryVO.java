/*
 * Defines a nested JSON payload describing one delivery: a root wrapping a delivery-data block
 * that holds a single head record and a list of line items. Fastjson maps each field by the key in
 * its JSONField annotation, not by its Java name. Lombok's Data generates the accessors that the
 * mapping goes through.
 */
package com.selbelor.modules.extend.api.srmInterface.req.inPut;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class WMSCreateDeliveryVO implements Serializable {
    @JSONField(name = "deliveryData", label = "发货单信息")
    private DeliveryData deliveryData;

    @Data
    public static class DeliveryData implements Serializable {
        @JSONField(name = "deliveryHead", label = "发货单信息")
        private DeliveryHead deliveryHead;
        /**
         * This list has no default, so it stays null when the key is missing from the input.
         */
        @JSONField(name = "deliveryItemList", label = "发货单行信息")
        private List<DeliveryItem> deliveryItemList;
    }

    @Data
    public static class DeliveryHead implements Serializable {
        @JSONField(name = "supplierCode", label = "供应商ERP编码")
        private String supplierCode;
        @JSONField(name = "clientNo", label = "客户编码")
        private String clientNo;
        @JSONField(name = "clientName", label = "客户名称")
        private String clientName;
        /**
         * Read under the "planArriveDate" key, like the other fields of this head, and under the
         * label-text key that it is written under.
         */
        @JSONField(name = "计划到货日期", alternateNames = {"planArriveDate"}, format = "yyyy-MM-dd", label = "计划到货日期")
        private Date planArriveDate;
        @JSONField(name = "purchaseOrg", label = "采购组织")
        private String purchaseOrg;
        @JSONField(name = "factory", label = "工厂")
        private String factory;
        @JSONField(name = "storageLocation", label = "库存地点")
        private String storageLocation;
        /**
         * Primitive boolean, so a missing key reads as false and cannot be told apart from an
         * explicit false.
         */
        @JSONField(name = "existPo", label = "是否存在PO")
        private boolean existPo;
        @JSONField(name = "createBy", label = "创建人")
        private String createBy;
        /**
         * Written with both date and time to the second, unlike the date-only format of the
         * planned arrival date.
         */
        @JSONField(name = "createTime", format = "yyyy-MM-dd HH:mm:ss", label = "创建时间")
        private Date createTime;
    }

    @Data
    public static class DeliveryItem implements Serializable {
        @JSONField(name = "itemNumber", label = "行号")
        private String itemNumber;
        @JSONField(name = "orderNumber", label = "订单号")
        private String orderNumber;
        @JSONField(name = "orderItemNumber", label = "订单行号")
        private String orderItemNumber;
        @JSONField(name = "saleOrderNumber", label = "销售订单号")
        private String saleOrderNumber;
        /**
         * The JSON key says "Line" while the Java field and its generated accessors say "Item".
         * Code must use the accessor names, but the payload uses the annotation key.
         */
        @JSONField(name = "saleOrderLineNumber", label = "销售订单行号")
        private String saleOrderItemNumber;
        @JSONField(name = "materialNumber", label = "物料编码")
        private String materialNumber;
        @JSONField(name = "materialName", label = "物料名称")
        private String materialName;
        @JSONField(name = "purchaseUnit", label = "采购单位")
        private String purchaseUnit;
        /**
         * BigDecimal keeps fractional quantities exact rather than rounding them through binary
         * floating point.
         */
        @JSONField(name = "deliveryQuantity", label = "发货数量")
        private BigDecimal deliveryQuantity;
    }

}
