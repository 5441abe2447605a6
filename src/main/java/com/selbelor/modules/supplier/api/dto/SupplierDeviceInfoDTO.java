/*
 * Holds one row of a supplier's equipment and process-capability data: the owning supplier id,
 * device type and model, count, origin, manufacturer, technical advantage, years in service, ten
 * spare text fields and a remark. Lombok's @Data adds getters, equals, hashCode and toString.
 * @EqualsAndHashCode(callSuper = false) keeps BaseDTO's fields out of equality, so two instances
 * with the same fields here compare equal whatever their inherited values. The hand-written
 * setters return the instance for chaining.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 供应商设备过程能力信息DTO类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierDeviceInfoDTO extends BaseDTO {
    /**
     * Explicit serialization version id, kept stable across field changes.
     */
    private static final long serialVersionUID = 1L;

    /**供应商识别号*/
    private String headId;
    /**设备类型*/
    private String deviceType;
    /**设备名称及型号*/
    private String deviceNameModel;
    /**数量*/
    private Integer quantity;
    /**设备产地*/
    private String origin;
    /**制造商*/
    private String manufacturer;
    /**技术优势*/
    private String technicalAdvantage;
    /**使用年限*/
    private Integer serviceLife;
    /**备用字段1*/
    private String fbk1;
    /**备用字段2*/
    private String fbk2;
    /**备用字段3*/
    private String fbk3;
    /**备用字段4*/
    private String fbk4;
    /**备用字段5*/
    private String fbk5;
    /**备用字段6*/
    private String fbk6;
    /**备用字段7*/
    private String fbk7;
    /**备用字段8*/
    private String fbk8;
    /**备用字段9*/
    private String fbk9;
    /**备用字段10*/
    private String fbk10;
    /**备注*/
    private String remark;

    /**
     * This setter is hand-written with a chained return, so Lombok skips generating it. Callers
     * can write new SupplierDeviceInfoDTO().setHeadId("h").setQuantity(3) and get the same object
     * back.
     */
    public SupplierDeviceInfoDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierDeviceInfoDTO setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public SupplierDeviceInfoDTO setDeviceNameModel(String deviceNameModel) {
        this.deviceNameModel = deviceNameModel;
        return this;
    }

    /**
     * Integer allows null for an unknown count. There is no range check, so zero or negative
     * values are stored as given.
     */
    public SupplierDeviceInfoDTO setQuantity(Integer quantity) {
        this.quantity = quantity;
        return this;
    }

    public SupplierDeviceInfoDTO setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public SupplierDeviceInfoDTO setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public SupplierDeviceInfoDTO setTechnicalAdvantage(String technicalAdvantage) {
        this.technicalAdvantage = technicalAdvantage;
        return this;
    }

    /**
     * Works the same way as quantity: null is kept, and any integer, including a negative one,
     * passes through unchecked.
     */
    public SupplierDeviceInfoDTO setServiceLife(Integer serviceLife) {
        this.serviceLife = serviceLife;
        return this;
    }

    /**
     * The spare fields take any text, with no length or format checks.
     */
    public SupplierDeviceInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public SupplierDeviceInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    /**
     * Last chained setter. Here remark is a String, and null clears it.
     */
    public SupplierDeviceInfoDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
