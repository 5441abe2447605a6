/*
 * Models a request body that fastjson serializes into upper-case JSON keys: a header of vendor,
 * organization, currency and order identifiers holding a list of items, each item in turn holding
 * lists of condition and account entries. Each field's JSON key comes from its @JSONField name and
 * not from the Java name, so renaming a Java field leaves the payload unchanged. Lombok generates
 * the accessors, and chained setters let callers build the whole tree in one expression.
 */
package com.selbelor.modules.extend.interfaces.vo.req;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Because chain is true, each generated setter returns this, so calls like
 * setSupplierCode(a).setCurrency(b) can be chained; the nested classes follow the same pattern.
 */
@Data
@Accessors(chain = true)
public class PushOrderToSapRequestReqVO implements Serializable {

    @JSONField(name = "VENDOR_NUMBER")
    private String supplierCode;

    /**
     * The field itself starts null. The SRM default is declared only in the annotation, so code
     * that calls getSystemId directly still sees null until a value is set.
     */
    @JSONField(name = "SYSTEM_ID", defaultValue = "SRM")
    private String systemId;

    @JSONField(name = "PURCHASING_ORDER_NUMBER")
    private String purchasingOrderNumber;

    @JSONField(name = "PURCHASING_ORGANIZATION")
    private String purchaseOrg;

    @JSONField(name = "PURCHASING_GROUP")
    private String purchaseGroup;

    @JSONField(name = "COMPANY_CODE")
    private String company;

    @JSONField(name = "CURRENCY")
    private String currency;

    @JSONField(name = "PURCHASING_DOCUMENT_TYPE")
    private String purchasingDocumentType;

    @JSONField(name = "IDEMPOTENT_ID")
    private String idempotentId;

    @JSONField(name = "EXTERNAL_DOCUMENT_NUMBER")
    private String externalDocumentNumber;

    /**
     * With this format a Date is written as eight digits (year, month, day) with no separators,
     * and its time of day is dropped.
     */
    @JSONField(name = "DELIVERY_DATE", format = "yyyyMMdd")
    private Date deliveryDate;

    /**
     * As with systemId, ZMM_PO_001 lives only in annotation metadata and the Java field starts
     * null.
     */
    @JSONField(name = "BUSINESS_TYPE", defaultValue = "ZMM_PO_001")
    private String businessType;

    /**
     * By default fastjson leaves null fields out of its output, so an unset list omits ITEMS
     * entirely, while an empty list writes [].
     */
    @JSONField(name = "ITEMS")
    private List<OrderItem> items;

    @Data
    @Accessors(chain = true)
    public static class OrderItem implements Serializable{

        @JSONField(name = "IDEMPOTENT_ITEM")
        private String idempotentItem;

        /**
         * The Java name and the JSON key are spelled differently; only the annotation decides the
         * key on the wire.
         */
        @JSONField(name = "ROBOROCK_DOCUMENT_ITEM")
        private String robotRockDocumentItem;

        @JSONField(name = "EXTERNAL_DOCUMENT_ITEM")
        private String externalDocumentItem;

        /**
         * Labels from here on are captions rather than keys; fastjson label filters can use them
         * to choose which fields to write.
         */
        @JSONField(name = "ACCOUNT_CATEGORY", label = "科目类别")
        private String accountCategory;

        @JSONField(name = "ITEM_CATEGORY", label = "PO行项目类别")
        private String itemCategory;

        @JSONField(name = "MATERIAL_NUMBER", label = "物料编码")
        private String materialNumber;

        @JSONField(name = "SHORT_TEXT", label = "物料描述")
        private String materialDesc;

        /**
         * Quantity and unit price are Strings here, so the caller controls their formatting;
         * ConditionItem carries its price as a BigDecimal instead.
         */
        @JSONField(name = "QUANTITY", label = "定价数量")
        private String pricingQuantity;

        @JSONField(name = "PURCHASING_UNIT", label = "数量单位")
        private String purchaseUnit;

        /**
         * This field reuses the DELIVERY_DATE key and the eight-digit format of the header date
         * without conflict, because the two sit at different nesting levels.
         */
        @JSONField(name = "DELIVERY_DATE", format = "yyyyMMdd", label = "发货时间")
        private Date deliveryDate;

        @JSONField(name = "UNIT_PRICE", label = "含税价")
        private String price;

        @JSONField(name = "PRICE_UNIT", label = "价格单位")
        private String priceUnit;

        @JSONField(name = "MATERIAL_GROUP", label = "物料组")
        private String materialGroup;

        @JSONField(name = "TAX_CODE", label = "税码")
        private String taxCode;

        @JSONField(name = "PLANT", label = "工厂")
        private String factory;

        @JSONField(name = "RECEIVE_STORAGE_LOCATION", label = "库存地点")
        private String storageLocation;

        @JSONField(name = "LEDGER_ACCOUNTS", label = "总账科目")
        private String ledgerAccount;

        @JSONField(name = "COST_CENTER", label = "成本中心")
        private String costCenter;

        @JSONField(name = "OA_PR", label = "OA采购申请单号")
        private String sourceNumber;

        @JSONField(name = "OA_PR_ITEM", label = "OA采购申请单行号")
        private String sourceItemNumber;

        @JSONField(name = "CONDITIONS")
        private List<ConditionItem> conditionItems;

        @JSONField(name = "ACCOUNTS")
        private List<AccountItem> accountItems;

    }

    @Data
    @Accessors(chain = true)
    public static class ConditionItem implements Serializable{

        @JSONField(name = "APPLICATION", label = "应用程序", defaultValue = "M")
        private String application;

        @JSONField(name = "CONDITION_TYPE", label = "条件类型", defaultValue = "PBXX")
        private String conditionType;

        /**
         * A BigDecimal is written as a JSON number, unlike the String UNIT_PRICE on items.
         */
        @JSONField(name = "VALUE", label = "含税价")
        private BigDecimal price;

        @JSONField(name = "CURRENCY", label = "货币")
        private String currency;

        @JSONField(name = "PRICE_UNIT", label = "价格单位")
        private String priceUnit;

        @JSONField(name = "CONDITION_UNIT", label = "条件单位")
        private String conditionUnit;

    }

    @Data
    @Accessors(chain = true)
    public static class AccountItem implements Serializable{

        @JSONField(name = "LINE", label = "帐户分配的顺序编号")
        private String line;

        @JSONField(name = "QUANTITY", label = "定价数量")
        private String pricingQuantity;

        /**
         * The percentage is held as text, so any numeric checks or rounding are left to whoever
         * fills it.
         */
        @JSONField(name = "DISTR_PERC", label = "分配百分比")
        private String distPerl;

        @JSONField(name = "NET_VALUE", label = "货币金额")
        private String netValue;

        @JSONField(name = "GL_ACCOUNT", label = "总账科目编号")
        private String ledgerAccount;

        @JSONField(name = "COSTCENTER", label = "成本中心")
        private String costCenter;

        @JSONField(name = "SALES_ORDER_NUMBER", label = "销售凭证单号")
        private String salesOrderNumber;

        @JSONField(name = "SALES_ORDER_ITEM", label = "销售凭证项目")
        private String salesOrderItem;

        @JSONField(name = "ASSET_NUMBER", label = "主资产号")
        private String fixedAssetNumber;

        @JSONField(name = "ASSET_SUB_NUMBER", label = "资产子编号")
        private String assetSubNumber;

        @JSONField(name = "ORDERID", label = "订单号")
        private String orderId;

    }
}
