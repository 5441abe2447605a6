/*
 * Carries a material number and a factory code. Fastjson reads and writes them under the JSON keys
 * MATNR and WERKS instead of the Java field names. It is a plain mutable bean: set the values
 * through the two-argument constructor or the setters, and read them back through the getters.
 */
package com.selbelor.modules.material.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MaterialSAP implements Serializable {
    private static final long serialVersionUID = 1L;

    /**物料编码*/
    @JSONField(name = "MATNR")
    @ApiModelProperty(value = "物料编码", position = 1)
    private String materialNumber;

    /**工厂*/
    @JSONField(name = "WERKS")
    @ApiModelProperty(value = "工厂", position = 1)
    private String factory;

    public void setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getMaterialNumber() {
        return this.materialNumber;
    }

    public String getFactory() {
        return this.factory;
    }

    public MaterialSAP() {
    }

    public MaterialSAP(String materialNumber, String factory) {
        this.materialNumber = materialNumber;
        this.factory = factory;
    }

    /**
     * Prefixes the string with Object's own toString, an identity hash, so two instances holding
     * the same values still print differently.
     */
    public String toString() {
        return "MaterialSAP(super=" + super.toString() + ", materialNumber=" + this.getMaterialNumber() + ", factory=" + this.getFactory() + ")";
    }
}
