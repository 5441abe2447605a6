/*
 * Maps each barcode business type key to a Chinese description and the fully qualified name of a
 * class for that business object. Callers resolve a key to its class name through getPathByValue.
 * Each constant is a single shared instance, so a setter call changes that constant for every
 * caller in the JVM.
 */
package com.selbelor.common.enumerate;

import java.util.Arrays;
import java.util.Optional;

public enum ElsBarcodeBusinessEnum {
    /**
     * 物料主数据
     */
    PurchaseMaterialHead("PurchaseMaterialHead","物料主数据","com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO"),
    /**
     * 物料主数据行
     */
    PurchaseMaterialItem("PurchaseMaterialItem","物料主数据行","com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO"),
    /**
     * 供应商主数据
     */
    SupplierMasterData("SupplierMasterData","供应商主数据","com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO"),
    /**
     * 物料分类
     */
    PurchaseMaterialCode("PurchaseMaterialCode","物料分类","com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO"),
    /**
     * 价格主数据
     */
    PurchaseInformationRecords("PurchaseInformationRecords","价格主数据","com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO"),
    /**
     * 物料货源清单
     */
    PurchaseMaterialSource("PurchaseMaterialSource","物料货源清单","com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO"),
    /**
     * 采购订单头
     */
    PurchaseOrderHead("PurchaseOrderHead","采购订单头","com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO"),
    /**
     * 采购订单行
     */
    PurchaseOrderItem("PurchaseOrderItem","采购订单行","com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO"),
    /**
     * 采购模具主数据
     */
    PurchaseMouldData("PurchaseMouldData","采购模具主数据","com.selbelor.modules.mould.api.dto.PurchaseMouldDataDTO"),
    /**
     * 采购样品头
     */
    PurchaseSampleHead("PurchaseSampleHead","采购样品头","com.selbelor.modules.sample.api.dto.PurchaseSampleHeadDTO"),
    /**
     * 采购样品行
     */
    PurchaseSampleItem("PurchaseSampleItem","采购样品行","com.selbelor.modules.sample.api.dto.PurchaseSampleItemDTO"),
    /**
     * 采购合同头
     */
    PurchaseContractHead("PurchaseContractHead","采购合同头","com.selbelor.modules.contract.dto.PurchaseContractHeadDTO"),
    /**
     * 采购合同行
     */
    PurchaseContractItem("PurchaseContractItem","采购合同行","com.selbelor.modules.contract.dto.PurchaseContractItemDTO"),
    /**
     * 企业组织信息
     */
    PurchaseOrganizationInfo("PurchaseOrganizationInfo","企业组织信息","com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO"),
    /**
     * 采购条码库
     */
    PurchaseBarcodePoolHead("PurchaseBarcodePoolHead","采购条码库","com.selbelor.modules.barcode.entity.PurchaseBarcodePoolHead"),
    /**
     * Ends the constant list; each constant's value string is identical to its constant name.
     */
    ;

    /**
     * The key that getPathByValue compares against, case-sensitively.
     */
    private String value;
    private String desc;
    /**
     * DTO类全限定名
     */
    private String path;


    /**
     * Enum constructors run once per constant when the class loads, in declaration order.
     */
    ElsBarcodeBusinessEnum(String value, String desc, String path) {
        this.value = value;
        this.desc = desc;
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changing value alters the key that getPathByValue matches for this constant afterwards.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPath() {
        return path;
    }

    /**
     * Changing path changes what getPathByValue returns for this constant from then on.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Scans the constants in declaration order and returns the path of the first one whose value
     * equals the argument, or null when none match; for example "PurchaseOrderItem" yields the
     * PurchaseOrderItemDTO class name, while "purchaseorderitem" or a null argument yields null.
     */
    public static String getPathByValue(String value){
        Optional<ElsBarcodeBusinessEnum> optional = Arrays.stream(ElsBarcodeBusinessEnum.values()).filter(attr -> attr.getValue().equals(value)).findFirst();
        if (optional.isPresent()) {
            return optional.get().getPath();
        }
        return null;
    }
}
