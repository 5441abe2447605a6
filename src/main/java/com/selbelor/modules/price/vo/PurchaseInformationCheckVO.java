/*
 * Holds one row of purchase information for checking: material description, pricing unit, price
 * per that unit, and supplier name.
 */
package com.selbelor.modules.price.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PurchaseInformationCheckVO {
    @ApiModelProperty("物料描述")
    private String materialDesc;
    @ApiModelProperty("定价单位")
    private String purchaseUnit;
    /**
     * The price is held as text rather than as a number.
     */
    @ApiModelProperty("定价单位价格")
    private String price;
    @ApiModelProperty("供应商名称")
    private String supplierName;
}
