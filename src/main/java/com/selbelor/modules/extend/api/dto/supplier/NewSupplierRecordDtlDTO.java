/*
 * Plain data holder for one supplier record detail; Lombok's @Data generates its accessors,
 * equals, hashCode and toString, and Swagger annotations describe most fields for the API
 * documentation.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class NewSupplierRecordDtlDTO {
    /**
     * This field, the next one and prodarea carry no ApiModelProperty, so Swagger lists them
     * without a description or an explicit position.
     */
    private String erpDocId;
    private String redtlid;
    @ApiModelProperty(value = "物料名称，通用名称", position = 56)
    private String goodsname;
    private String prodarea;
    @ApiModelProperty(value = "结算方式", position = 21)
    @Dict(dicCode = "SETTLETYPE")
    private String settletypeid;
    @ApiModelProperty(value = "参数N", position = 25)
    private String valueN;
    @ApiModelProperty(value = "承付模式", position = 20)
    @Dict(dicCode = "paymode")
    private String paymode;
    @ApiModelProperty(value = "委托人", position = 68)
    private String consignername;
    @ApiModelProperty(value = "委托人ID", position = 24)
    private String consignerid;
    @ApiModelProperty(value = "发货人ID", position = 11)
    private String deputyid;
    @ApiModelProperty(value = "发货人", position = 12)
    private String deputyname;
}
