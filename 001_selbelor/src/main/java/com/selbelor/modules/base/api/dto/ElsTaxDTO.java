/*
 * Describes a tax code with its name, rate, remark and five spare fbk strings, using setters that
 * return this so calls can be chained. The fbk setters override supertype methods with a narrower
 * return type, and Lombok's @Data fills in the getters, equals and hashCode.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsTaxDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * 税码
     */
    private java.lang.String taxCode;

    /**
     * 税码名称
     */
    private java.lang.String taxName;

    /**
     * 税率
     */
    private Integer taxRate;

    /**
     * 描述
     */
    private String remark;

    private java.lang.String fbk1;

    private java.lang.String fbk2;

    private java.lang.String fbk3;

    private java.lang.String fbk4;

    private java.lang.String fbk5;


    public ElsTaxDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    public ElsTaxDTO setTaxName(String taxName) {
        this.taxName = taxName;
        return this;
    }

    /**
     * taxRate is a boxed Integer, so it can be null and holds only whole numbers. The setter
     * stores it as given, with no range check.
     */
    public ElsTaxDTO setTaxRate(Integer taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    public ElsTaxDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    @Override
    public ElsTaxDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    @Override
    public ElsTaxDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    @Override
    public ElsTaxDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    @Override
    public ElsTaxDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    @Override
    public ElsTaxDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

}
