/*
 * Holds one supplier master record as flat strings for fastjson to write out. Each field is
 * written under the uppercase key in its @JSONField rather than under its Java name. Lombok
 * generates a getter and a setter for each field. The two constructors build an empty or a fully
 * filled instance, and toString reads the values back through the getters; any field left unset
 * stays null.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public class SendSAPSupplier implements Serializable {

    /**
     * Fixed at 1, so the Java serialization identity stays the same when fields are added or
     * reordered.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each property below pairs a Swagger description with the key used in the JSON. Every
     * description uses position 4, so that value gives the properties no order among themselves.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "供应商ERP编码" , position = 4)
    @JSONField(name = "LIFNR")
    private String supplierCode;

    @Setter
    @Getter
    @ApiModelProperty(value = "供应商状态" , position = 4)
    @JSONField(name = "GBORT")
    private String supplierStatus;

    @Setter
    @Getter
    @ApiModelProperty(value = "统一社会信用代码" , position = 4)
    @JSONField(name = "PROFS")
    private String creditCode;

    @Setter
    @Getter
    @ApiModelProperty(value = "企业名称" , position = 4)
    @JSONField(name = "NAME1")
    private String name;

    @Setter
    @Getter
    @ApiModelProperty(value = "简称" , position = 4)
    @JSONField(name = "SORTL")
    private String alias;

    @Setter
    @Getter
    @ApiModelProperty(value = "省份" , position = 4)
    @JSONField(name = "ORT01")
    private String province;

    @Setter
    @Getter
    @ApiModelProperty(value = "城市" , position = 4)
    @JSONField(name = "ORT02")
    private String city;

    @Setter
    @Getter
    @ApiModelProperty(value = "详细地址" , position = 4)
    @JSONField(name = "STRAS")
    private String address;

    /**
     * Sent under the PFACH key; the annotation describes the value as a postal code.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "邮编" , position = 4)
    @JSONField(name = "PFACH")
    private String fax;

    @Setter
    @Getter
    @ApiModelProperty(value = "国家" , position = 4)
    @JSONField(name = "LAND1")
    private String country;

    /**
     * fbk1 and fbk2 carry the creation date and the creator as plain strings under ERDAT and
     * ERNAM. No date format is applied here, so the string the caller sets is sent unchanged.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "创建日期" , position = 4)
    @JSONField(name = "ERDAT")
    private String fbk1;

    @Setter
    @Getter
    @ApiModelProperty(value = "创建者" , position = 4)
    @JSONField(name = "ERNAM")
    private String fbk2;

    @Setter
    @Getter
    @ApiModelProperty(value = "供应商帐户组" , position = 4)
    @JSONField(name = "KTOKK")
    private String accountGroup;

    @Setter
    @Getter
    @ApiModelProperty(value = "注册号" , position = 4)
    @JSONField(name = "STCEG")
    private String regNumber;

    @Setter
    @Getter
    @ApiModelProperty(value = "电话" , position = 4)
    @JSONField(name = "TELF1")
    private String telphone;

    /**
     * fbk3 and fbk7 carry the fax number (TELFX) and the trading partner (VBUND), as their
     * descriptions state.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "传真号" , position = 4)
    @JSONField(name = "TELFX")
    private String fbk3;

    @Setter
    @Getter
    @ApiModelProperty(value = "贸易伙伴" , position = 4)
    @JSONField(name = "VBUND")
    private String fbk7;

    @Setter
    @Getter
    @ApiModelProperty(value = "增值税登记号" , position = 4)
    @JSONField(name = "STCEG")
    private String STCEG;

    /**
     * Leaves every field null, so the object can be filled one field at a time through the
     * setters.
     */
    public SendSAPSupplier() {
    }

    /**
     * Parameters are positional and follow the field declaration order. Swapping two String
     * arguments still compiles, but then each value is sent under the other's key.
     */
    public SendSAPSupplier(String supplierCode, String supplierStatus, String creditCode, String name, String alias, String province, String city, String address, String fax, String country, String fbk1, String fbk2, String accountGroup, String regNumber, String telphone, String fbk3, String fbk7, String STCEG) {
        this.supplierCode = supplierCode;
        this.supplierStatus = supplierStatus;
        this.creditCode = creditCode;
        this.name = name;
        this.alias = alias;
        this.province = province;
        this.city = city;
        this.address = address;
        this.fax = fax;
        this.country = country;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.accountGroup = accountGroup;
        this.regNumber = regNumber;
        this.telphone = telphone;
        this.fbk3 = fbk3;
        this.fbk7 = fbk7;
        this.STCEG = STCEG;
    }

    @Override
    public String toString() {
        // Starts with Object's default text from super.toString(), which is the class name and
        // hash code. It then adds each field through its getter, and a null field prints as null.
        return "SendSAPSupplier(" +
                "super=" + super.toString() +
                ", supplierCode=" + getSupplierCode() +
                ", supplierStatus=" + getSupplierStatus() +
                ", creditCode=" + getCreditCode() +
                ", name=" + getName() +
                ", alias=" + getAlias() +
                ", province=" + getProvince() +
                ", city=" + getCity() +
                ", address=" + getAddress() +
                ", fax=" + getFax() +
                ", country=" + getCountry() +
                ", fbk1=" + getFbk1() +
                ", fbk2=" + getFbk2() +
                ", accountGroup=" + getAccountGroup() +
                ", regNumber=" + getRegNumber() +
                ", telphone=" + getTelphone() +
                ", fbk3=" + getFbk3() +
                ", fbk7=" + getFbk7() +
                ", STCEG=" + getSTCEG() +
                ")";
    }
}
