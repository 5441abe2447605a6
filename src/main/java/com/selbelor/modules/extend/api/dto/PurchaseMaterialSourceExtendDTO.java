/*
 * Carries eleven extra string attributes for a purchase-material source record, on top of the
 * fields inherited from PurchaseMaterialSourceDTO. Lombok's @Data supplies the getters, equals,
 * hashCode and toString for them. Each field also has a hand-written setter that returns the
 * object, so Lombok does not generate its own void setter for these names. An instance can
 * therefore be filled in one chained expression. Any field left unset stays null.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import lombok.Data;

/**
 * 采购物料源数据接口请求实体（拓展参数）
 */
@Data
public class PurchaseMaterialSourceExtendDTO extends PurchaseMaterialSourceDTO {
    private String agentToAlsAccount;
    private String agentSupplierCode;
    private String agentSupplierName;
    private String supplyType;
    private String supplierType;
    private String factoryImage;
    private String materialType;
    /**
     * This holds free text rather than a boolean, so Lombok names its getter getIsFrozen and keeps
     * whatever value the caller passes.
     */
    private String isFrozen;
    private String importType;
    private String checkContent;
    private String sapLibrary;

    /**
     * Returns this subtype, so a chain started here keeps access to the extended setters below.
     */
    public PurchaseMaterialSourceExtendDTO setAgentToAlsAccount(String agentToAlsAccount) {
        // The argument is stored as given, null included, with no validation.
        this.agentToAlsAccount = agentToAlsAccount;
        return this;
    }

    /**
     * Returns this subtype as above, so chaining keeps the extended type.
     */
    public PurchaseMaterialSourceExtendDTO setAgentSupplierCode(String agentSupplierCode) {
        this.agentSupplierCode = agentSupplierCode;
        return this;
    }

    /**
     * Returns this subtype as above, so chaining keeps the extended type.
     */
    public PurchaseMaterialSourceExtendDTO setAgentSupplierName(String agentSupplierName) {
        this.agentSupplierName = agentSupplierName;
        return this;
    }

    /**
     * The setters from here on have no doc comment but follow the same pattern: assign the
     * argument and return this.
     */
    public PurchaseMaterialSourceExtendDTO setSupplyType(String supplyType) {
        this.supplyType = supplyType;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setSupplierType(String supplierType) {
        this.supplierType = supplierType;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setFactoryImage(String factoryImage) {
        this.factoryImage = factoryImage;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setImportType(String importType) {
        this.importType = importType;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setCheckContent(String checkContent) {
        this.checkContent = checkContent;
        return this;
    }

    public PurchaseMaterialSourceExtendDTO setSapLibrary(String sapLibrary) {
        this.sapLibrary = sapLibrary;
        return this;
    }
}
