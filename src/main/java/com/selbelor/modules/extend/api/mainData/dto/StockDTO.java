/*
 * Holds one stock record as a mutable bean: company and warehouse identifiers, raw quantities such
 * as on-hand, available, reserved and warning thresholds, several of them paired with a separate
 * display figure, plus batch dates, unit-conversion settings and platform-wide totals. Lombok
 * supplies getters, toString and equality, while every field has a hand-written setter that
 * returns the instance, so a record can be filled in one chained expression. No field is derived
 * from another here; each value, display figures included, is exactly what a caller last set.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * equals and hashCode compare only the fields declared in this class and ignore everything
 * inherited from BaseDTO. Quantities compare through BigDecimal.equals, which counts scale, so a
 * record holding quantity 5.0 is not equal to one holding 5.00.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class StockDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;


    /**
     * The company name and companyId are independent strings; setting one leaves the other
     * untouched.
     */
    @FieldDescribe(name = "company")
    private String company;

    @FieldDescribe(name = "companyId")
    private String companyId;

    /**
     * available
     */
    @FieldDescribe(name = "available")
    private BigDecimal available;
    /**
     * 展示可用库存
     */
    @FieldDescribe(name = "展示可用库存")
    private BigDecimal displayAvailableQuantity;

    /**
     * batchNo
     */
    @FieldDescribe(name = "batchNo")
    private String batchNo;

    /**
     * expiredDate
     */
    @FieldDescribe(name = "expiredDate")
    private Date expiredDate;

    /**
     * innerPrice
     */
    @FieldDescribe(name = "innerPrice")
    private BigDecimal innerPrice;

    /**
     * oversellQty
     */
    @FieldDescribe(name = "oversellQty")
    private BigDecimal oversellQty;

    /**
     * productionDate
     */
    @FieldDescribe(name = "productionDate")
    private Date productionDate;

    /**
     * quantity
     */
    @FieldDescribe(name = "quantity")
    private BigDecimal quantity;

    /**
     * reserved
     */
    @FieldDescribe(name = "reserved")
    private BigDecimal reserved;

    /**
     * 展示占用数量
     */
    @FieldDescribe(name = "展示占用数量")
    private BigDecimal displayReserved;

    /**
     * safeQty
     */
    @FieldDescribe(name = "safeQty")
    private BigDecimal safeQty;

    /**
     * skuCode
     */
    @FieldDescribe(name = "skuCode")
    private String skuCode;

    /**
     * skuName
     */
    @FieldDescribe(name = "商品名称")
    private String skuName;

    /**
     * 是否开启单位转换
     */
    @FieldDescribe(name = "是否开启单位转换")
    private String useUnitConversion;


    /** 单位类型名称 */
    @FieldDescribe(name = "单位类型")
    private String unitTypeName;

    /**
     * 显示数量
     */
    @FieldDescribe(name = "显示数量")
    private BigDecimal displayQuantity;

    /**
     * 显示数量单位
     */
    @FieldDescribe(name = "显示单位")
    private String displayUnit;

    /**
     * 单位换算系数
     */
    @FieldDescribe(name = "单位转换系数")
    private BigDecimal conversionFactor;


    /**
     * status
     */
    @FieldDescribe(name = "status")
    private String status;

    /**
     * unit
     */
    @FieldDescribe(name = "unit")
    private String unit;

    /**
     * warehouseId
     */
    @FieldDescribe(name = "warehouseId")
    private String warehouseId;

    /**
     * warningQuantity
     */
    @FieldDescribe(name = "预警阈值")
    private BigDecimal warningQuantity;

    /**
     * 展示预警阈值
     */
    @FieldDescribe(name = "展示预警阈值")
    private BigDecimal displayWarningQuantity;
    /**平台总库存量*/
    @FieldDescribe(name = "平台方总库存量")
    private BigDecimal platformTotalQuantity;
    /**平台允许展示的总存量*/
    @FieldDescribe(name = "平台方总库展示存量")
    private BigDecimal platformTotalDisplayQuantity;

    /**
     * 累计统计该库存下， 已经付款成功的数量
     */
    @FieldDescribe(name = "累计统计该库存：已经付款成功的数量")
    private BigDecimal totalPaymentOfQuantity;



    /**
     * Like every other field here, this stays null until its setter is called.
     */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;



    public StockDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public StockDTO setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public StockDTO setAvailable(BigDecimal available) {
        this.available = available;
        return this;
    }

    /**
     * The display figure is stored separately from available, and nothing in this class keeps the
     * two in step.
     */
    public StockDTO setDisplayAvailableQuantity(BigDecimal displayAvailableQuantity) {
        this.displayAvailableQuantity = displayAvailableQuantity;
        return this;
    }

    public StockDTO setBatchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    /**
     * The given Date reference is stored as is, so later changes to that Date object show through
     * getExpiredDate.
     */
    public StockDTO setExpiredDate(Date expiredDate) {
        this.expiredDate = expiredDate;
        return this;
    }

    public StockDTO setInnerPrice(BigDecimal innerPrice) {
        this.innerPrice = innerPrice;
        return this;
    }

    public StockDTO setOversellQty(BigDecimal oversellQty) {
        this.oversellQty = oversellQty;
        return this;
    }

    /**
     * No ordering between productionDate and expiredDate is checked; either may be null or later
     * than the other.
     */
    public StockDTO setProductionDate(Date productionDate) {
        this.productionDate = productionDate;
        return this;
    }

    /**
     * quantity, available and reserved are set one by one with no arithmetic tying them together
     * here, so any relation among them is left to the caller.
     */
    public StockDTO setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
        return this;
    }

    public StockDTO setReserved(BigDecimal reserved) {
        this.reserved = reserved;
        return this;
    }

    /**
     * Like the other display figures, displayReserved is not computed from reserved.
     */
    public StockDTO setDisplayReserved(BigDecimal displayReserved) {
        this.displayReserved = displayReserved;
        return this;
    }

    public StockDTO setSafeQty(BigDecimal safeQty) {
        this.safeQty = safeQty;
        return this;
    }

    public StockDTO setSkuCode(String skuCode) {
        this.skuCode = skuCode;
        return this;
    }

    public StockDTO setSkuName(String skuName) {
        this.skuName = skuName;
        return this;
    }

    /**
     * The conversion switch is a free-form String rather than a boolean, and its value is not
     * validated here.
     */
    public StockDTO setUseUnitConversion(String useUnitConversion) {
        this.useUnitConversion = useUnitConversion;
        return this;
    }

    public StockDTO setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
        return this;
    }

    public StockDTO setDisplayQuantity(BigDecimal displayQuantity) {
        this.displayQuantity = displayQuantity;
        return this;
    }

    public StockDTO setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
        return this;
    }

    /**
     * The factor is stored unchanged, including null or zero; this class never applies it to
     * quantity to produce displayQuantity.
     */
    public StockDTO setConversionFactor(BigDecimal conversionFactor) {
        this.conversionFactor = conversionFactor;
        return this;
    }

    public StockDTO setStatus(String status) {
        this.status = status;
        return this;
    }

    public StockDTO setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public StockDTO setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
        return this;
    }

    /**
     * warningQuantity and displayWarningQuantity are separate values; setting one does not update
     * the other.
     */
    public StockDTO setWarningQuantity(BigDecimal warningQuantity) {
        this.warningQuantity = warningQuantity;
        return this;
    }

    public StockDTO setDisplayWarningQuantity(BigDecimal displayWarningQuantity) {
        this.displayWarningQuantity = displayWarningQuantity;
        return this;
    }

    /**
     * The platform totals are kept beside this record's own quantities and are not summed or
     * checked against them here.
     */
    public StockDTO setPlatformTotalQuantity(BigDecimal platformTotalQuantity) {
        this.platformTotalQuantity = platformTotalQuantity;
        return this;
    }

    public StockDTO setPlatformTotalDisplayQuantity(BigDecimal platformTotalDisplayQuantity) {
        this.platformTotalDisplayQuantity = platformTotalDisplayQuantity;
        return this;
    }

    /**
     * The running paid-quantity total is replaced wholesale by this setter, not added to.
     */
    public StockDTO setTotalPaymentOfQuantity(BigDecimal totalPaymentOfQuantity) {
        this.totalPaymentOfQuantity = totalPaymentOfQuantity;
        return this;
    }

    /**
     * Passing null clears the handler id, just as null clears any other field through its setter.
     */
    public StockDTO setCurrentById(String currentById) {
        this.currentById = currentById;
        return this;
    }
}
