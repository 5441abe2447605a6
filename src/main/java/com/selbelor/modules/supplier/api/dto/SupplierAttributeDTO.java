/*
 * Carries one supplier's certification attributes as a plain data object: the owning supplier id,
 * company, category, inspection and quotation flags, expiry date, remark and ten spare text
 * fields. Lombok's @Data supplies getters, equals, hashCode and toString. The setters below return
 * the same instance, so callers can fill the object in one chained expression.
 * @EqualsAndHashCode(callSuper = false) leaves BaseDTO's fields out of equality.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 供应商认证属性表DTO类
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierAttributeDTO extends BaseDTO {
    /**
     * Fixed version id, so Java serialization does not compute one from the class layout when
     * fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**供应商识别号*/
    private String headId;
    /**所属公司*/
    private String company;
    /**供应商分类 */
    private String supplierType;
    /**是否验证*/
    private String inspected;
    /**是否允许报价*/
    private String allowQuotation;
    /**有效期*/
    private Date validUntil;
    /**备注*/
    private Object remark;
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

    /**
     * This setter is written by hand with a chained return type, so Lombok does not generate its
     * own setter for this name. No value is checked, and passing null simply clears the field.
     */
    public SupplierAttributeDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierAttributeDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public SupplierAttributeDTO setSupplierType(String supplierType) {
        this.supplierType = supplierType;
        return this;
    }

    public SupplierAttributeDTO setInspected(String inspected) {
        this.inspected = inspected;
        return this;
    }

    public SupplierAttributeDTO setAllowQuotation(String allowQuotation) {
        this.allowQuotation = allowQuotation;
        return this;
    }

    /**
     * Stores the caller's Date reference, not a copy. Later changes to that Date object therefore
     * also change this DTO and its equals and hashCode results.
     */
    public SupplierAttributeDTO setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
        return this;
    }

    /**
     * Accepts any object. equals and hashCode then rely on that object's own implementations.
     */
    public SupplierAttributeDTO setRemark(Object remark) {
        this.remark = remark;
        return this;
    }

    public SupplierAttributeDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public SupplierAttributeDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public SupplierAttributeDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public SupplierAttributeDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public SupplierAttributeDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public SupplierAttributeDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public SupplierAttributeDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public SupplierAttributeDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public SupplierAttributeDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    /**
     * Like the other setters, this returns this. For example, new
     * SupplierAttributeDTO().setFbk9("x").setFbk10("y") yields one instance with both spare fields
     * set.
     */
    public SupplierAttributeDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
}
