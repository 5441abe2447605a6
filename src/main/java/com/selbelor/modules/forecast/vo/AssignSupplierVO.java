package com.selbelor.modules.forecast.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: AssignSupplierVO对象
 */
@Getter
@Setter
@Tag(name = "AssignSupplierVO对象", description = "分配供应商")
public class AssignSupplierVO implements Serializable {

    /** 供应商账号 */
    @Schema(description = "供应商账号")
    private String toElsAccount;

    /** 供应商ERP编码 */
    @Schema(description = "供应商ERP编码")
    private String supplierCode;

    /** 供应商名称 */
    @Schema(description = "供应商名称")
    private String supplierName;

    /** 配额 */
    @Schema(description = "配额")
    private BigDecimal quota;

}
