/*
 * Maps each purchase-side business entity key to a display description, the fully qualified name
 * of its DTO class and a service name. Entities with a sale-side counterpart also carry the sale
 * entity key and the sale DTO class name. Three static lookups each scan all constants in
 * declaration order for the first whose value equals the given key, return one field of it, and
 * return null when none matches. Every constant's value equals its own constant name, but the
 * lookups compare the value field, not name().
 */
package com.selbelor.modules.message.enumerate;

import java.util.Arrays;
import java.util.Optional;

public enum ElsBarcodeBusinessEnum {

    /**
     * 采购
     */
    PurchaseMaterialHead("PurchaseMaterialHead", "物料主数据", "com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO",
            "mainDataTableService", null, null),
    PurchaseMaterialItem("PurchaseMaterialItem", "物料主数据行", "com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO",
            "mainDataTableService", null, null),
    SupplierMasterData("SupplierMasterData", "供应商主数据", "com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO",
            "supplierTableService", null, null),
    PurchaseMaterialCode("PurchaseMaterialCode", "物料分类", "com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO",
            "mainDataTableService", null, null),
    PurchaseInformationRecords("PurchaseInformationRecords", "价格主数据", "com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO",
            "mainDataTableService", null, null),
    PurchaseMaterialSource("PurchaseMaterialSource", "物料货源清单", "com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO",
            "mainDataTableService", null, null),
    /**
     * From this entry on, all entries except PurchaseOrganizationInfo carry sale fields; the seven
     * master-data entries leave both sale fields null.
     */
    PurchaseOrderHead("PurchaseOrderHead", "采购订单头", "com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO",
            "orderTableService", "SaleOrderHead", "com.selbelor.modules.order.api.dto.SaleOrderHeadDTO"),
    PurchaseOrderItem("PurchaseOrderItem", "采购订单行", "com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO",
            "orderTableService", "SaleOrderItem", "com.selbelor.modules.order.api.dto.SaleOrderItemDTO"),
    PurchaseMouldData("PurchaseMouldData", "采购模具主数据", "com.selbelor.modules.mould.api.dto.PurchaseMouldDataDTO",
            "otherTableService", "SaleMouldData", "com.selbelor.modules.mould.api.dto.SaleMouldDataDTO"),
    PurchaseSampleHead("PurchaseSampleHead", "采购样品头", "com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO",
            "otherTableService", "SaleSampleHead", "com.selbelor.modules.sample.api.dto.SaleSampleHeadDTO"),
    PurchaseSampleItem("PurchaseSampleItem", "采购样品行", "com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO",
            "otherTableService", "SaleSampleItem", "com.selbelor.modules.sample.api.dto.SaleSampleItemDTO"),
    PurchaseContractHead("PurchaseContractHead", "采购合同头", "com.selbelor.modules.contract.dto.PurchaseContractHeadDTO",
            "contractTableService", "SaleContractHead", "com.selbelor.modules.contract.dto.SaleContractHeadDTO"),
    PurchaseContractItem("PurchaseContractItem", "采购合同行", "com.selbelor.modules.contract.dto.PurchaseContractItemDTO",
            "contractTableService", "SaleContractItem", "com.selbelor.modules.contract.dto.SaleContractItemDTO"),
    PurchaseOrganizationInfo("PurchaseOrganizationInfo", "企业组织信息", "com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO",
            "mainDataTableService", null, null),
    PurchaseBarcodePoolHead("PurchaseBarcodePoolHead", "采购条码库", "com.selbelor.modules.barcode.dto.PurchaseBarcodePoolHeadDTO",
            "baseTableService", "SaleBarcodePoolHead", "com.selbelor.modules.barcode.dto.SaleBarcodePoolHeadDTO");

    /**
     * Lookup key for the static finders, compared case-sensitively with String.equals.
     */
    private String value;

    private String desc;

    /**
     * Fully qualified DTO class name held as a plain string; nothing here checks that such a class
     * exists.
     */
    private String path;

    /**
     * Plain service name string, shared by several entries, e.g. mainDataTableService is used by
     * six of them.
     */
    private String service;

    /**
     * Sale-side entity key, null for entries without a sale counterpart; salePath is null for
     * exactly the same entries.
     */
    private String saleEntity;

    private String salePath;

    ElsBarcodeBusinessEnum(String value, String desc, String path, String service, String saleEntity, String salePath) {
        this.value = value;
        this.desc = desc;
        this.path = path;
        this.service = service;
        this.saleEntity = saleEntity;
        this.salePath = salePath;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getPath() {
        return path;
    }

    public String getService() {
        return service;
    }

    public String getSaleEntity() {
        return saleEntity;
    }

    public String getSalePath() {
        return salePath;
    }

    /**
     * Returns the path of the first constant whose value equals the argument; a null or unknown
     * argument yields null, because the constant's value is the receiver of equals.
     */
    public static String getPathByValue(String value) {
        Optional<ElsBarcodeBusinessEnum> optional = Arrays.stream(ElsBarcodeBusinessEnum.values()).filter(attr -> attr.getValue().equals(value)).findFirst();
        if (optional.isPresent()) {
            return optional.get().getPath();
        }
        return null;
    }

    /**
     * Matches on the value field like the other lookups, not on service, and returns the service
     * field, e.g. "PurchaseContractItem" gives contractTableService.
     */
    public static String getPathByService(String value) {
        Optional<ElsBarcodeBusinessEnum> optional = Arrays.stream(ElsBarcodeBusinessEnum.values()).filter(attr -> attr.getValue().equals(value)).findFirst();
        if (optional.isPresent()) {
            return optional.get().getService();
        }
        return null;
    }

    /**
     * A null result does not tell an unknown key from a known one: "PurchaseMaterialHead" and an
     * unknown key both give null, while "PurchaseOrderHead" gives the SaleOrderHeadDTO class name.
     */
    public static String getSalePathByValue(String value) {
        Optional<ElsBarcodeBusinessEnum> optional = Arrays.stream(ElsBarcodeBusinessEnum.values()).filter(attr -> attr.getValue().equals(value)).findFirst();
        if (optional.isPresent()) {
            return optional.get().getSalePath();
        }
        return null;
    }
}
