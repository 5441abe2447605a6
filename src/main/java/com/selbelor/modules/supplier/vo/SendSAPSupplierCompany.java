/*
 * Holds one supplier's company-code data as strings for fastjson. Each field is written under the
 * uppercase key in its @JSONField. Lombok supplies the accessors, the constructors build the
 * object empty or filled, and toString reads the values back through the getters.
 */
package com.selbelor.modules.supplier.vo;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

public class SendSAPSupplierCompany implements Serializable {

    private static final long serialVersionUID = 1L;

    @Setter
    @Getter
    @ApiModelProperty(value = "供应商编码" , position = 4)
    @JSONField(name = "LIFNR")
    private String supplierCode;

    /**
     * In declaration order the fbk fields map to BUKRS, ERDAT, ERNAM, AKONT, ZTERM, LOEVM, ZWELS
     * and REPRF. fbk8 (LOEVM) is declared before fbk6 and fbk7.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "公司代码" , position = 4)
    @JSONField(name = "BUKRS")
    private String fbk1;

    /**
     * The creation date is kept as a string, so whatever format the caller sets is sent unchanged.
     */
    @Setter
    @Getter
    @ApiModelProperty(value = "创建日期" , position = 4)
    @JSONField(name = "ERDAT")
    private String fbk2;

    @Setter
    @Getter
    @ApiModelProperty(value = "创建者" , position = 4)
    @JSONField(name = "ERNAM")
    private String fbk3;

    @Setter
    @Getter
    @ApiModelProperty(value = "总账户中的统驭科目" , position = 4)
    @JSONField(name = "AKONT")
    private String fbk4;

    @Setter
    @Getter
    @ApiModelProperty(value = "付款条件" , position = 4)
    @JSONField(name = "ZTERM")
    private String fbk5;

    @Setter
    @Getter
    @ApiModelProperty(value = "删除标识符" , position = 4)
    @JSONField(name = "LOEVM")
    private String fbk8;

    @Setter
    @Getter
    @ApiModelProperty(value = "付款方式" , position = 4)
    @JSONField(name = "ZWELS")
    private String fbk6;

    @Setter
    @Getter
    @ApiModelProperty(value = "检查双重发票标志" , position = 4)
    @JSONField(name = "REPRF")
    private String fbk7;

    public SendSAPSupplierCompany() {
    }

    /**
     * Arguments follow declaration order, not suffix number. The seventh argument is fbk8 (LOEVM),
     * the eighth is fbk6 and the ninth is fbk7.
     */
    public SendSAPSupplierCompany(String supplierCode, String fbk1, String fbk2, String fbk3, String fbk4, String fbk5, String fbk8, String fbk6, String fbk7) {
        this.supplierCode = supplierCode;
        this.fbk1 = fbk1;
        this.fbk2 = fbk2;
        this.fbk3 = fbk3;
        this.fbk4 = fbk4;
        this.fbk5 = fbk5;
        this.fbk8 = fbk8;
        this.fbk6 = fbk6;
        this.fbk7 = fbk7;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order after Object's default class-and-hash text, so
        // fbk8 appears before fbk6 and fbk7.
        return "SendSAPSupplierCompany(" +
                "super=" + super.toString() +
                ", supplierCode=" + getSupplierCode() +
                ", fbk1=" + getFbk1() +
                ", fbk2=" + getFbk2() +
                ", fbk3=" + getFbk3() +
                ", fbk4=" + getFbk4() +
                ", fbk5=" + getFbk5() +
                ", fbk8=" + getFbk8() +
                ", fbk6=" + getFbk6() +
                ", fbk7=" + getFbk7() +
                ")";
    }
}
