/*
 * Holds a purchasing-side material record linked to a supplier's sale material, together with
 * listing data such as prices, image, unit, brand and tax fields. It is a plain data holder with
 * no logic of its own. Lombok's @Data supplies getters, equals, hashCode and toString from the
 * declared fields. The hand-written setters each store one value and return this, so calls can
 * chain. No setter validates or copies its argument, so nulls and any other values pass straight
 * into the object.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok builds getters, toString, equals and hashCode from these fields. Every field already has
 * a hand-written setter below, so Lombok generates none, and the chaining behaviour comes from
 * those setters returning this.
 */
@Data
@Accessors(chain = true)
public class PurchaseMaterialRelationDTO extends BaseDTO {
    /**
     * A fixed serialization id, so adding or removing fields does not by itself change the id that
     * Java serialization compares when reading a stream.
     */
    private static final long serialVersionUID = 1L;
    private String relationId;
    private String createAccount;
    private String materialNumber;
    private String materialDesc;
    private String materialSpec;
    private String toElsAccount;
    private String supplierCode;
    private String purchaseName;
    private String supplierName;
    private String saleMaterialNumber;
    private String saleMaterialDesc;
    private String remark;
    /**
     * blocked and send are plain Strings, and this class does not restrict which values they may
     * hold.
     */
    private String blocked;
    private String send;
    /**
     * fbk1 to fbk5 are declared in this class and written by the overriding setters below; the
     * class itself gives them no other use.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String sourceId;
    private String sourceSystem;
    private String returnState;
    private String interfaceMsg;
    private String sourceType;

    /**商品ID */
    private String materialId;
    /**销售商品ID */
    private String saleMaterialId;
    /**商品名称 */
    private String materialName;
    /**销售商品名称 */
    private String saleMaterialName;
    /**商品类目ID */
    private String productCategoryId;
    /**销售商品类目ID */
    private String saleProductCategoryId;
    /**商品上架状态 */
    private Integer putwayStatus;
    /**商品图片 */
    private String productImage;
    /**商品说明 */
    private Object productDesc;
    /**商品规格（商品自定义规格说明） */
    private Object materialSpecification;
    /**商品基本单位 */
    private String basicUnit;
    /**商品品牌 */
    private String brandName;
    /**商品起订量 */
    private BigDecimal minimumPurchase;
    /**商品销售单价 */
    private BigDecimal productPrice;
    /**商品原价 */
    private BigDecimal productOriginPrice;
    /**商品市场价 */
    private BigDecimal marketPrice;
    /**商品重量 */
    private String weight;
    /**商品税编码 */
    private String taxCode;
    /**商品税率 */
    private String taxRate;

    /**
     * Returns this, so an expression such as new
     * PurchaseMaterialRelationDTO().setRelationId(a).setMaterialNumber(b) fills one object and
     * yields it in a single statement.
     */
    public PurchaseMaterialRelationDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchaseMaterialRelationDTO setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
        return this;
    }

    public PurchaseMaterialRelationDTO setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseMaterialRelationDTO setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseMaterialRelationDTO setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseMaterialRelationDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchaseMaterialRelationDTO setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
        return this;
    }

    public PurchaseMaterialRelationDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public PurchaseMaterialRelationDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchaseMaterialRelationDTO setSaleMaterialNumber(String saleMaterialNumber) {
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }

    public PurchaseMaterialRelationDTO setSaleMaterialDesc(String saleMaterialDesc) {
        this.saleMaterialDesc = saleMaterialDesc;
        return this;
    }

    public PurchaseMaterialRelationDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public PurchaseMaterialRelationDTO setBlocked(String blocked) {
        this.blocked = blocked;
        return this;
    }

    public PurchaseMaterialRelationDTO setSend(String send) {
        this.send = send;
        return this;
    }

    @Override
    public PurchaseMaterialRelationDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Same override pattern as setFbk1, writing this class's fbk2.
     */
    @Override
    public PurchaseMaterialRelationDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchaseMaterialRelationDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchaseMaterialRelationDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchaseMaterialRelationDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseMaterialRelationDTO setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseMaterialRelationDTO setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    public PurchaseMaterialRelationDTO setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    public PurchaseMaterialRelationDTO setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }

    public PurchaseMaterialRelationDTO setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseMaterialRelationDTO setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseMaterialRelationDTO setSaleMaterialId(String saleMaterialId) {
        this.saleMaterialId = saleMaterialId;
        return this;
    }

    public PurchaseMaterialRelationDTO setMaterialName(String materialName) {
        this.materialName = materialName;
        return this;
    }

    public PurchaseMaterialRelationDTO setSaleMaterialName(String saleMaterialName) {
        this.saleMaterialName = saleMaterialName;
        return this;
    }

    public PurchaseMaterialRelationDTO setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
        return this;
    }

    public PurchaseMaterialRelationDTO setSaleProductCategoryId(String saleProductCategoryId) {
        this.saleProductCategoryId = saleProductCategoryId;
        return this;
    }

    /**
     * Takes an Integer rather than an int, so null is accepted and stays distinct from every
     * numeric status.
     */
    public PurchaseMaterialRelationDTO setPutwayStatus(Integer putwayStatus) {
        this.putwayStatus = putwayStatus;
        return this;
    }

    public PurchaseMaterialRelationDTO setProductImage(String productImage) {
        this.productImage = productImage;
        return this;
    }

    /**
     * Accepts any Object, so code reading productDesc must check or cast its type; the reference
     * is stored as given.
     */
    public PurchaseMaterialRelationDTO setProductDesc(Object productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    /**
     * Like productDesc, it holds any Object by reference, so its runtime type depends entirely on
     * the caller.
     */
    public PurchaseMaterialRelationDTO setMaterialSpecification(Object materialSpecification) {
        this.materialSpecification = materialSpecification;
        return this;
    }

    public PurchaseMaterialRelationDTO setBasicUnit(String basicUnit) {
        this.basicUnit = basicUnit;
        return this;
    }

    public PurchaseMaterialRelationDTO setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    /**
     * BigDecimal keeps decimal quantities exact; null is accepted, and nothing here requires the
     * value to be positive.
     */
    public PurchaseMaterialRelationDTO setMinimumPurchase(BigDecimal minimumPurchase) {
        this.minimumPurchase = minimumPurchase;
        return this;
    }

    /**
     * The product, origin and market prices are stored independently, and nothing here enforces
     * any ordering between them.
     */
    public PurchaseMaterialRelationDTO setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
        return this;
    }

    public PurchaseMaterialRelationDTO setProductOriginPrice(BigDecimal productOriginPrice) {
        this.productOriginPrice = productOriginPrice;
        return this;
    }

    public PurchaseMaterialRelationDTO setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    /**
     * Weight is kept as text, so whatever number format or unit the caller supplies is stored
     * unparsed.
     */
    public PurchaseMaterialRelationDTO setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public PurchaseMaterialRelationDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * The tax rate is also text, so any caller that calculates with it must parse it first and
     * handle values that do not parse.
     */
    public PurchaseMaterialRelationDTO setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }
}
