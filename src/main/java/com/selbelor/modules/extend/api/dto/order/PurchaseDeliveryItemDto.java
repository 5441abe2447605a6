/*
 * Carries one purchase delivery line as a plain data holder with no logic of its own; Lombok
 * generates every accessor, equals, hashCode and toString at compile time. Its fields come in two
 * naming styles, with quantities and ids held partly as Integer and partly as BigDecimal or
 * String, so callers must pick the accessor whose name and type match the source they fill from.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseDeliveryItemDto extends BaseDTO {

    /**
     * Keeping this fixed lets Java serialization read instances written before fields were added
     * or removed.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Every numeric field uses a wrapper type, so an unset value reads as null rather than zero
     * and must be null-checked before unboxing.
     */
    private Integer wholeqty;
    private Integer factoryId;
    private Integer posId;
    private Integer sucondtlId;
    private Integer supplyerId;
    private Integer goodsId;
    private Integer redtlId;
    /**
     * Integer here, while price and netPrice below are BigDecimal; the two are separate properties
     * and setting one never fills the other.
     */
    private Integer realPrice;
    private Integer suconId;
    private Integer unIntrustQty;
    private Integer unRefuseQty;
    private String permitno;
    private String mah;
    private String relatBillNo;
    private Integer reid;
    private Integer suredtlId;
    private Integer recordId;
    private Integer recievePackQty;
    private Integer recieveQty;
    private Integer scatterqty;
    private BigDecimal packSize;
    private Integer suconGoodsQty;
    private String memo;
    private String supplyerName;
    private Integer storageCondition;
    private String lotfactoryname;
    private String registDocNo;
    private String approveDocNo;
    private Date invaliddate;
    private Date proddate;
    private String packname;
    /**
     * Lombok turns this into getFactoryname, distinct from getFactoryName for factoryName further
     * down, so both can hold different values.
     */
    private String factoryname;
    private String prodArea;
    private String goodsUnit;
    private String goodsType;
    private String goodsName;
    private String storageName;
    /**
     * The annotation tags this field with dictionary code srmChannel; the field itself stays a raw
     * String.
     */
    @Dict(dicCode = "srmChannel")
    private String channel;
    private String relationId;
    private String headId;
    private String deliveryNumber;
    private Integer participateQuantity;
    private String itemNumber;
    private String itemStatus;
    private String orderNumber;
    private String orderItemNumber;
    private String orderId;
    private String orderItemId;
    private String factory;
    private String factoryName;
    private String storageLocation;
    private String storageLocationName;
    private String saleMaterialNumber;
    private String materialNumber;
    private String materialDesc;
    private String materialSpec;
    private String materialGroup;
    private String materialGroupName;
    private String materialName;
    private String cateCode;
    private String cateName;
    private Date requireDate;
    /**
     * BigDecimal equals is scale-sensitive, so 5 and 5.00 compare unequal; use compareTo when
     * checking quantities.
     */
    private BigDecimal quantity;
    private String quantityUnit;
    private String purchaseUnit;
    private BigDecimal minPackQuantity;
    private String checkType;
    private String checkQuality;
    private BigDecimal overTolerance;
    private BigDecimal price;
    private BigDecimal netPrice;
    private String taxCode;
    private String taxRate;
    private String currency;
    private BigDecimal deliveryQuantity;
    private BigDecimal remainQuantity;
    private BigDecimal receiveQuantity;
    private BigDecimal receiveQuantityNow;
    private Date receiveDateNow;
    private BigDecimal realReceiveQuantity;
    private BigDecimal returnQuantity;
    private String batchNumber;
    private Date productionDate;
    private String otherVoucherNumber;
    private String otherVoucherItemNumber;
    private String otherVoucherId;
    private String otherVoucherItemId;
    private String sourceType;
    private String sourceNumber;
    private String sourceItemNumber;
    private String sourceId;
    private String sourceItemId;
    private String purchaseRemark;
    private String supplierRemark;
    private String isValidate;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    private String extendField;
    private String documentId;
    private String documentItemId;
    private String documentParentId;
    private String purchaseName;
    /**
     * Separate from supplyerName above; each name yields its own getter and setter.
     */
    private String supplierName;
    private String multipleReceipt;
    private Date deliveryTime;
    private Date planArriveDate;
    private String logisticsCompany;
    private String trackingNumber;
    private String carNumber;
    private String licensePlateNumberColor;
    private String busAccount;
    private String toElsAccount;
    /**
     * Held as a String, unlike the Integer goodsId, so the two ids cannot be compared without
     * conversion.
     */
    private String materialId;
}
