/*
 * Carries a supplier's enterprise details (credit, account and name) as a serializable Lombok
 * bean, with every field exposed under its Java property name.
 */
package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 供应商推送企业信息接口
 */
@SuppressWarnings("serial")
@Data
public class SupplierSAPToSRMEnterprise implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "supplierCredit",position = 1)
    private String supplierCredit;

    @ApiModelProperty(value = "elsAccount",position = 2)
    private String elsAccount;

    @ApiModelProperty(value = "name",position = 3)
    private String name;
}
