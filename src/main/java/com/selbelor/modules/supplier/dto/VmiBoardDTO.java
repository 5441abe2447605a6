/*
 * Holds one VMI board row as plain mutable data: supplier and buyer identity, material, plant and
 * storage attributes, stock quantities and thresholds, replenishment figures, the two parties'
 * remarks, the free slots fbk1 to fbk20 and a relation id, on top of whatever BaseEntity
 * contributes. Nothing is computed here. Each value arrives through its setter, through the
 * all-argument constructor, or from a binder such as Jackson, which calls the no-argument
 * constructor and then the setters. Values are read back through the getters, and toString also
 * prints through them. The two Date fields carry Jackson and Spring format annotations, so they
 * travel through JSON and request parameters as yyyy-MM-dd HH:mm:ss text fixed to GMT+8, not in
 * the server's default zone.
 */
package com.selbelor.modules.supplier.dto;

import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * VMI系统看板
 * @Description: VMI系统看板dto
 */
public class VmiBoardDTO extends BaseEntity {
    /**
     * Fixed serialization version id. If instances go through Java serialization, keeping it at 1L
     * lets streams written before a compatible field change still read back. Changing it makes
     * such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 2)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编号
     */
    @ApiModelProperty(value = "供应商ERP编号", position = 3)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商公司名称
     */
    @ApiModelProperty(value = "供应商公司名称", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 预警
     */
    @ApiModelProperty(value = "预警", position = 5)
    @SrmLength(max = 100)
    private String warning;
    /**
     * 采购员
     */
    @ApiModelProperty(value = "采购员", position = 6)
    @SrmLength(max = 100)
    private String buyer;
    /**
     * 计划员
     */
    @ApiModelProperty(value = "计划员", position = 7)
    @SrmLength(max = 100)
    private String planner;
    /**
     * 物料编号
     */
    @ApiModelProperty(value = "物料编号", position = 8)
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 9)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 10)
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 物料组编码
     */
    @ApiModelProperty(value = "物料组编码", position = 11)
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料组名称
     */
    @ApiModelProperty(value = "物料组名称", position = 12)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 13)
    @SrmLength(max = 100)
    private String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 14)
    @SrmLength(max = 100)
    private String factoryName;
    /**
     *  库存地点
     */
    @ApiModelProperty(value = "库存地点", position = 15)
    @SrmLength(max = 100)
    private String storageLocation;
    /**
     *  库位
     */
    @ApiModelProperty(value = "库位", position = 42)
    @SrmLength(max = 100)
    private String storageBin;
    /**
     * 物料类型
     */
    @ApiModelProperty(value = "物料类型", position = 16)
    @SrmLength(max = 100)
    private String materialType;
    /**
     * 物料分类
     */
    @ApiModelProperty(value = "物料分类", position = 17)
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料品牌
     */
    @ApiModelProperty(value = "物料品牌", position = 18)
    @SrmLength(max = 100)
    private String brand;
    /**
     * 替代料
     */
    @ApiModelProperty(value = "替代料", position = 19)
    @SrmLength(max = 100)
    private String replaceMaterial;
    /**
     * 份额
     */
    @ApiModelProperty(value = "份额", position = 20)
    @SrmLength(max = 100)
    private String portion;
    /**
     * 采购提前期
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "采购提前期", position = 21)
    private Date leadTime;
    /**
     * 收货处理时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "收货处理时间", position = 22)
    private Date receivingTime;
    /**
     * 制造商
     */
    @ApiModelProperty(value = "制造商", position = 23)
    @SrmLength(max = 100)
    private String manufacturer;
    /**
     *  备货责任数量
     */
    @ApiModelProperty(value = "备货责任数量", position = 24)
    @SrmLength(max = 12)
    private BigDecimal dutyQuantity;
    /**
     *  发货在途数量
     */
    @ApiModelProperty(value = "发货在途数量", position = 25)
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;
    /**
     * 收货地址
     */
    @ApiModelProperty(value = "收货地址", position = 26)
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**
     *  现存量
     */
    @ApiModelProperty(value = "现存量", position = 27)
    @SrmLength(max = 12)
    private BigDecimal standingStock;
    /**
     * 供应量
     */
    @ApiModelProperty(value = "供应量", position = 28)
    @SrmLength(max = 12)
    private BigDecimal supplyStock;
    /**
     * 预警点
     */
    @ApiModelProperty(value = "预警点", position = 29)
    @SrmLength(max = 12)
    private BigDecimal warningPoint;
    /**
     * 库存上限
     */
    @ApiModelProperty(value = "库存上限", position = 30)
    @SrmLength(max = 12)
    private BigDecimal storageUpper;
    /**
     * 库存下限
     */
    @ApiModelProperty(value = "库存下限", position = 31)
    @SrmLength(max = 12)
    private BigDecimal storageDownline;
    /**
     * 库存单位
     */
    @ApiModelProperty(value = "库存单位", position = 32)
    @SrmLength(max = 100)
    private String repertoryUnit;
    /**
     * 预计日均消耗
     */
    @ApiModelProperty(value = "预计日均消耗", position = 33)
    @SrmLength(max = 12)
    private BigDecimal dailyConsumption;
    /**
     * 最大建议补货量
     */
    @ApiModelProperty(value = "最大建议补货量", position = 34)
    @SrmLength(max = 12)
    private BigDecimal maxReplenishmentQuantity;
    /**
     * 最小建议补货量
     */
    @ApiModelProperty(value = "最小建议补货量", position = 35)
    @SrmLength(max = 12)
    private BigDecimal minReplenishmentQuantity;
    /**
     * 供应商库存
     */
    @ApiModelProperty(value = "供应商库存", position = 36)
    @SrmLength(max = 12)
    private BigDecimal supplierInventory;
    /**
     * 供应商库存可消耗天数
     */
    @ApiModelProperty(value = "供应商库存可消耗天数", position = 37)
    private Integer supplierInventoryDay;
    /**
     * 未来日需求
     */
    @ApiModelProperty(value = "未来日需求", position = 38)
    @SrmLength(max = 12)
    private BigDecimal futureDayNeed;
    /**
     * 可消耗天数
     */
    @ApiModelProperty(value = "可消耗天数", position = 39)
    private Integer consumeDay;
    /**
     * 采购方备注
     */
    @ApiModelProperty(value = "采购方备注", position = 40)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 供应商备注
     */
    @ApiModelProperty(value = "供应商备注", position = 41)
    @SrmLength(max = 1000)
    private String saleRemark;
    /**
     * 数量
     */
    @ApiModelProperty(value = "数量", position = 42)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位", position = 43)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * 批次
     */
    @ApiModelProperty(value = "批次", position = 44)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 特殊库存标识
     */
    @ApiModelProperty(value = "特殊库存标识", position = 45)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 补货点
     */
    @ApiModelProperty(value = "补货点", position = 46)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 47)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 48)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 49)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 50)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 51)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @ApiModelProperty(value = "fbk11", position = 52)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @ApiModelProperty(value = "fbk12", position = 53)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @ApiModelProperty(value = "fbk13", position = 54)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @ApiModelProperty(value = "fbk14", position = 55)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @ApiModelProperty(value = "fbk15", position = 56)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @ApiModelProperty(value = "fbk16", position = 57)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @ApiModelProperty(value = "fbk17", position = 58)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @ApiModelProperty(value = "fbk18", position = 59)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @ApiModelProperty(value = "fbk19", position = 60)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @ApiModelProperty(value = "fbk20", position = 61)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 62)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 物料类型名称
     */
    @ApiModelProperty(value = "物料类型名称", position = 63)
    @SrmLength(max = 100)
    private String materialTypeName;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 64)
    @SrmLength(max = 100)
    private String cateName;

    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * warning is free text, not a flag or a number. It is set independently of warningPoint and
     * standingStock, so changing either of those leaves this value as it was.
     */
    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setPlanner(String planner) {
        this.planner = planner;
    }

    /**
     * No normalisation happens here, so "M001" and " M001" are stored as different material
     * numbers. Callers that match rows by this value must trim it themselves.
     */
    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    /**
     * The group name is not looked up from materialGroup. Setting one leaves the other unchanged,
     * so callers that change the code must also set the matching name.
     */
    public void setMaterialGroupName(String materialGroupName) {
        this.materialGroupName = materialGroupName;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    /**
     * factoryName is stored independently of factory, in the same way as the other code and name
     * pairs in this class.
     */
    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public void setStorageLocation(String storageLocation) {
        this.storageLocation = storageLocation;
    }

    /**
     * The field's Swagger position is 42, so generated docs list it after the remarks, although it
     * is declared next to storageLocation (position 15). The constructor takes it right after
     * storageLocation.
     */
    public void setStorageBin(String storageBin) {
        this.storageBin = storageBin;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setReplaceMaterial(String replaceMaterial) {
        this.replaceMaterial = replaceMaterial;
    }

    /**
     * portion is a String, so a share such as "30%" or "0.3" is kept as text. Parse it before any
     * numeric comparison.
     */
    public void setPortion(String portion) {
        this.portion = portion;
    }

    /**
     * Jackson merges annotations from a property's field, getter and setter. This one repeats the
     * field's pattern and GMT+8 zone, so edit both together to keep them identical. Incoming "…
     * 08:30:00" text is read as 08:30 in GMT+8, which is 00:30 UTC inside the Date.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    public void setLeadTime(Date leadTime) {
        this.leadTime = leadTime;
    }

    /**
     * Same pattern and zone as the field. Change them together with the field annotations, or
     * parsing and writing of this property can disagree.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    public void setReceivingTime(Date receivingTime) {
        this.receivingTime = receivingTime;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Stored as given, with no scale applied. Because BigDecimal.equals also compares scale, a
     * value set as 5.0 is not equal to one set as 5 under equals.
     */
    public void setDutyQuantity(BigDecimal dutyQuantity) {
        this.dutyQuantity = dutyQuantity;
    }

    public void setOnWayQuantity(BigDecimal onWayQuantity) {
        this.onWayQuantity = onWayQuantity;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * standingStock is never checked against storageUpper, storageDownline or warningPoint.
     * Updating it changes no other field.
     */
    public void setStandingStock(BigDecimal standingStock) {
        this.standingStock = standingStock;
    }

    public void setSupplyStock(BigDecimal supplyStock) {
        this.supplyStock = supplyStock;
    }

    public void setWarningPoint(BigDecimal warningPoint) {
        this.warningPoint = warningPoint;
    }

    /**
     * No ordering between the two limits is enforced. Setting storageUpper to 50 and
     * storageDownline to 100 is accepted without error.
     */
    public void setStorageUpper(BigDecimal storageUpper) {
        this.storageUpper = storageUpper;
    }

    /**
     * Lower stock limit, stored independently of storageUpper. See the note on setStorageUpper:
     * nothing keeps the two in order.
     */
    public void setStorageDownline(BigDecimal storageDownline) {
        this.storageDownline = storageDownline;
    }

    public void setRepertoryUnit(String repertoryUnit) {
        this.repertoryUnit = repertoryUnit;
    }

    /**
     * consumeDay and supplierInventoryDay are stored Integers, not computed from this rate.
     * Setting dailyConsumption leaves both unchanged.
     */
    public void setDailyConsumption(BigDecimal dailyConsumption) {
        this.dailyConsumption = dailyConsumption;
    }

    /**
     * No relation to minReplenishmentQuantity is enforced. A maximum of 10 with a minimum of 20 is
     * stored exactly as given.
     */
    public void setMaxReplenishmentQuantity(BigDecimal maxReplenishmentQuantity) {
        this.maxReplenishmentQuantity = maxReplenishmentQuantity;
    }

    public void setMinReplenishmentQuantity(BigDecimal minReplenishmentQuantity) {
        this.minReplenishmentQuantity = minReplenishmentQuantity;
    }

    public void setSupplierInventory(BigDecimal supplierInventory) {
        this.supplierInventory = supplierInventory;
    }

    public void setSupplierInventoryDay(Integer supplierInventoryDay) {
        this.supplierInventoryDay = supplierInventoryDay;
    }

    /**
     * futureDayNeed is a stored value. No other field here is recalculated when it changes.
     */
    public void setFutureDayNeed(BigDecimal futureDayNeed) {
        this.futureDayNeed = futureDayNeed;
    }

    /**
     * Stored as given, so the value stays whatever the caller last set, even after the stock or
     * consumption fields change.
     */
    public void setConsumeDay(Integer consumeDay) {
        this.consumeDay = consumeDay;
    }

    public void setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
    }

    /**
     * saleRemark and purchaseRemark are separate fields with the same 1000 limit. Setting one
     * never touches the other.
     */
    public void setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
    }

    /**
     * Although its Swagger label describes a quantity, fbk1 is a String. Arithmetic needs parsing
     * first, e.g. new BigDecimal("12.50"), and non-numeric text then throws NumberFormatException.
     */
    public void setFbk1(String fbk1) {
        this.fbk1 = fbk1;
    }

    public void setFbk2(String fbk2) {
        this.fbk2 = fbk2;
    }

    public void setFbk3(String fbk3) {
        this.fbk3 = fbk3;
    }

    public void setFbk4(String fbk4) {
        this.fbk4 = fbk4;
    }

    public void setFbk5(String fbk5) {
        this.fbk5 = fbk5;
    }

    /**
     * From fbk6 to fbk20, the Swagger label is just the field name, with consecutive positions 47
     * to 61. Each slot stores any text of the declared length.
     */
    public void setFbk6(String fbk6) {
        this.fbk6 = fbk6;
    }

    public void setFbk7(String fbk7) {
        this.fbk7 = fbk7;
    }

    public void setFbk8(String fbk8) {
        this.fbk8 = fbk8;
    }

    public void setFbk9(String fbk9) {
        this.fbk9 = fbk9;
    }

    public void setFbk10(String fbk10) {
        this.fbk10 = fbk10;
    }

    public void setFbk11(String fbk11) {
        this.fbk11 = fbk11;
    }

    public void setFbk12(String fbk12) {
        this.fbk12 = fbk12;
    }

    public void setFbk13(String fbk13) {
        this.fbk13 = fbk13;
    }

    public void setFbk14(String fbk14) {
        this.fbk14 = fbk14;
    }

    public void setFbk15(String fbk15) {
        this.fbk15 = fbk15;
    }

    public void setFbk16(String fbk16) {
        this.fbk16 = fbk16;
    }

    public void setFbk17(String fbk17) {
        this.fbk17 = fbk17;
    }

    public void setFbk18(String fbk18) {
        this.fbk18 = fbk18;
    }

    public void setFbk19(String fbk19) {
        this.fbk19 = fbk19;
    }

    public void setFbk20(String fbk20) {
        this.fbk20 = fbk20;
    }

    /**
     * relationId shares the max = 50 length with toElsAccount. It is an opaque string that this
     * class never parses.
     */
    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * The type name is not derived from materialType. Callers that change the code must set this
     * name as well.
     */
    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    /**
     * cateName is the name counterpart of cateCode and is stored independently of it.
     */
    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * Jackson builds JSON property names from getter names, so this getter produces the key
     * "toElsAccount". Renaming it renames the key, and it changes toString's output too, because
     * toString reads through the getters.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getWarning() {
        return warning;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getPlanner() {
        return planner;
    }

    /**
     * Returns the stored reference unchanged. It is null until a setter, the full constructor or a
     * binder assigns it.
     */
    public String getMaterialNumber() {
        return materialNumber;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public String getMaterialGroupName() {
        return materialGroupName;
    }

    public String getFactory() {
        return factory;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getStorageLocation() {
        return storageLocation;
    }

    public String getStorageBin() {
        return storageBin;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getReplaceMaterial() {
        return replaceMaterial;
    }

    public String getPortion() {
        return portion;
    }

    public Date getLeadTime() {
        return leadTime;
    }

    public Date getReceivingTime() {
        return receivingTime;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Compare quantities with compareTo, not equals. new BigDecimal("5.0").compareTo(new
     * BigDecimal("5")) is 0, while equals returns false.
     */
    public BigDecimal getDutyQuantity() {
        return dutyQuantity;
    }

    public BigDecimal getOnWayQuantity() {
        return onWayQuantity;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * Returns null on a row built with the no-argument constructor and never filled. In that case
     * getStandingStock().add(x) throws NullPointerException, so callers doing arithmetic must
     * check for null first.
     */
    public BigDecimal getStandingStock() {
        return standingStock;
    }

    public BigDecimal getSupplyStock() {
        return supplyStock;
    }

    public BigDecimal getWarningPoint() {
        return warningPoint;
    }

    public BigDecimal getStorageUpper() {
        return storageUpper;
    }

    public BigDecimal getStorageDownline() {
        return storageDownline;
    }

    public String getRepertoryUnit() {
        return repertoryUnit;
    }

    public BigDecimal getDailyConsumption() {
        return dailyConsumption;
    }

    public BigDecimal getMaxReplenishmentQuantity() {
        return maxReplenishmentQuantity;
    }

    public BigDecimal getMinReplenishmentQuantity() {
        return minReplenishmentQuantity;
    }

    public BigDecimal getSupplierInventory() {
        return supplierInventory;
    }

    /**
     * Returns an Integer that may be null. Unboxing it into an int, for example in a comparison
     * with a literal, throws NullPointerException when unset. The same holds for getConsumeDay.
     */
    public Integer getSupplierInventoryDay() {
        return supplierInventoryDay;
    }

    public BigDecimal getFutureDayNeed() {
        return futureDayNeed;
    }

    public Integer getConsumeDay() {
        return consumeDay;
    }

    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    public String getSaleRemark() {
        return saleRemark;
    }

    /**
     * Returns the raw text. A quantity stored here as "12.50" comes back as that string and is not
     * normalised.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    public String getFbk11() {
        return fbk11;
    }

    public String getFbk12() {
        return fbk12;
    }

    public String getFbk13() {
        return fbk13;
    }

    public String getFbk14() {
        return fbk14;
    }

    public String getFbk15() {
        return fbk15;
    }

    public String getFbk16() {
        return fbk16;
    }

    public String getFbk17() {
        return fbk17;
    }

    public String getFbk18() {
        return fbk18;
    }

    public String getFbk19() {
        return fbk19;
    }

    public String getFbk20() {
        return fbk20;
    }

    /**
     * Returns exactly what was stored, or null if it was never set.
     */
    public String getRelationId() {
        return relationId;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public String getCateName() {
        return cateName;
    }

    /**
     * Declaring the all-argument constructor removes Java's implicit default constructor. This
     * explicit one keeps instantiate-then-set binding, such as Jackson's, working. Every field
     * starts as null.
     */
    public VmiBoardDTO() {
    }

    /**
     * Positional constructor that stores each argument as given, with no validation or defaults,
     * after an implicit super() into BaseEntity. Parameters follow field declaration order, and
     * many adjacent ones are Strings. Passing supplierName in the supplierCode slot still
     * compiles, so check the order when adding or moving a field.
     */
    public VmiBoardDTO(String toElsAccount, String supplierCode, String supplierName, String warning, String buyer, String planner, String materialNumber, String materialDesc, String materialName, String materialGroup, String materialGroupName, String factory, String factoryName, String storageLocation, String storageBin, String materialType, String cateCode, String brand, String replaceMaterial, String portion, Date leadTime, Date receivingTime, String manufacturer, BigDecimal dutyQuantity, BigDecimal onWayQuantity, String deliveryAddress, BigDecimal standingStock, BigDecimal supplyStock, BigDecimal warningPoint, BigDecimal storageUpper, BigDecimal storageDownline, String repertoryUnit, BigDecimal dailyConsumption, BigDecimal maxReplenishmentQuantity, BigDecimal minReplenishmentQuantity, BigDecimal supplierInventory, Integer supplierInventoryDay, BigDecimal futureDayNeed, Integer consumeDay, String purchaseRemark, String saleRemark, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String fbk6, String fbk7, String fbk8, String fbk9, String fbk10, String fbk11, String fbk12, String fbk13, String fbk14, String fbk15, String fbk16, String fbk17, String fbk18, String fbk19, String fbk20, String relationId, String materialTypeName, String cateName) {
        this.toElsAccount = toElsAccount;
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
        this.warning = warning;
        this.buyer = buyer;
        this.planner = planner;
        this.materialNumber = materialNumber;
        this.materialDesc = materialDesc;
        this.materialName = materialName;
        this.materialGroup = materialGroup;
        this.materialGroupName = materialGroupName;
        this.factory = factory;
        this.factoryName = factoryName;
        this.storageLocation = storageLocation;
        // storageBin follows storageLocation here, matching declaration order rather than its
        // Swagger position.
        this.storageBin = storageBin;
        this.materialType = materialType;
        this.cateCode = cateCode;
        this.brand = brand;
        this.replaceMaterial = replaceMaterial;
        this.portion = portion;
        // The two Date arguments are stored as the same objects the caller passed. Format
        // annotations play no part in constructor calls.
        this.leadTime = leadTime;
        this.receivingTime = receivingTime;
        this.manufacturer = manufacturer;
        this.dutyQuantity = dutyQuantity;
        this.onWayQuantity = onWayQuantity;
        this.deliveryAddress = deliveryAddress;
        this.standingStock = standingStock;
        this.supplyStock = supplyStock;
        this.warningPoint = warningPoint;
        this.storageUpper = storageUpper;
        this.storageDownline = storageDownline;
        this.repertoryUnit = repertoryUnit;
        this.dailyConsumption = dailyConsumption;
        this.maxReplenishmentQuantity = maxReplenishmentQuantity;
        this.minReplenishmentQuantity = minReplenishmentQuantity;
        this.supplierInventory = supplierInventory;
        this.supplierInventoryDay = supplierInventoryDay;
        this.futureDayNeed = futureDayNeed;
        this.consumeDay = consumeDay;
        this.purchaseRemark = purchaseRemark;
        this.saleRemark = saleRemark;
        // fbk1 to fbk20 are consecutive String parameters, so shifting one by a slot moves every
        // later value without a compile error.
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk3 = fbk3;
        this.fbk4 = fbk4;
        this.fbk5 = fbk5;
        this.fbk6 = fbk6;
        this.fbk7 = fbk7;
        this.fbk8 = fbk8;
        this.fbk9 = fbk9;
        this.fbk10 = fbk10;
        this.fbk11 = fbk11;
        this.fbk12 = fbk12;
        this.fbk13 = fbk13;
        this.fbk14 = fbk14;
        this.fbk15 = fbk15;
        this.fbk16 = fbk16;
        this.fbk17 = fbk17;
        this.fbk18 = fbk18;
        this.fbk19 = fbk19;
        this.fbk20 = fbk20;
        this.relationId = relationId;
        this.materialTypeName = materialTypeName;
        this.cateName = cateName;
    }

    /**
     * Prints super.toString() first, then each field in declaration order. Unset fields print as
     * "null", e.g. "VmiBoardDTO(super=…, toElsAccount=null, supplierCode=S01, …)".
     */
    @Override
    public String toString() {
        // Values are read through the getters, so a subclass overriding a getter changes this
        // output. Dates print through Date.toString in the JVM default zone, not the GMT+8 JSON
        // pattern. BigDecimal uses toString, so new BigDecimal("1E+3") prints as 1E+3, not 1000.
        // Remarks of up to 1000 characters are included in full.
        return "VmiBoardDTO(super=" + super.toString() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", supplierName=" + this.getSupplierName() + ", warning=" + this.getWarning() + ", buyer=" + this.getBuyer() + ", planner=" + this.getPlanner() + ", materialNumber=" + this.getMaterialNumber() + ", materialDesc=" + this.getMaterialDesc() + ", materialName=" + this.getMaterialName() + ", materialGroup=" + this.getMaterialGroup() + ", materialGroupName=" + this.getMaterialGroupName() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", storageLocation=" + this.getStorageLocation() + ", storageBin=" + this.getStorageBin() + ", materialType=" + this.getMaterialType() + ", cateCode=" + this.getCateCode() + ", brand=" + this.getBrand() + ", replaceMaterial=" + this.getReplaceMaterial() + ", portion=" + this.getPortion() + ", leadTime=" + this.getLeadTime() + ", receivingTime=" + this.getReceivingTime() + ", manufacturer=" + this.getManufacturer() + ", dutyQuantity=" + this.getDutyQuantity() + ", onWayQuantity=" + this.getOnWayQuantity() + ", deliveryAddress=" + this.getDeliveryAddress() + ", standingStock=" + this.getStandingStock() + ", supplyStock=" + this.getSupplyStock() + ", warningPoint=" + this.getWarningPoint() + ", storageUpper=" + this.getStorageUpper() + ", storageDownline=" + this.getStorageDownline() + ", repertoryUnit=" + this.getRepertoryUnit() + ", dailyConsumption=" + this.getDailyConsumption() + ", maxReplenishmentQuantity=" + this.getMaxReplenishmentQuantity() + ", minReplenishmentQuantity=" + this.getMinReplenishmentQuantity() + ", supplierInventory=" + this.getSupplierInventory() + ", supplierInventoryDay=" + this.getSupplierInventoryDay() + ", futureDayNeed=" + this.getFutureDayNeed() + ", consumeDay=" + this.getConsumeDay() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", relationId=" + this.getRelationId() + ", materialTypeName=" + this.getMaterialTypeName() + ", cateName=" + this.getCateName() + ")";
    }
}
