/*
 * Carries one mould share log entry between services. It holds the monitor it belongs to
 * (monitorId), the mould, supplier, factory and material, and share quantities split by order and
 * by settlement number. Lombok @Data generates the accessors, equals, hashCode and toString, and
 * the Swagger annotations describe each field in the API documentation.
 */
package com.selbelor.modules.mould.dto;

import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MouldShareLogDTO extends BaseDTO {

    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    @ApiModelProperty(value = "主表id", position = 2)
    private String monitorId;

    @ApiModelProperty(value = "模具编码", position = 3)
    private String mouldNumber;

    @ApiModelProperty(value = "供应商编码", position = 4)
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称", position = 5)
    private String supplierName;

    @ApiModelProperty(value = "工厂", position = 6)
    private String factory;

    @ApiModelProperty(value = "物料编码", position = 7)
    private String materialNumber;

    @ApiModelProperty(value = "物料描述", position = 8)
    private String materialDesc;

    @ApiModelProperty(value = "订单号", position = 9)
    private String orderNumber;

    @ApiModelProperty(value = "订单维度分摊数量", position = 10)
    private BigDecimal orderShareQuantity;

    /**
     * MouldShareLogRpcService uses this settlement number as the key when it looks up a mould
     * number and when it deletes logs.
     */
    @ApiModelProperty(value = "结算单号", position = 11)
    private String settleNumber;

    @ApiModelProperty(value = "结算单维度分摊数量", position = 12)
    private BigDecimal settleShareQuantity;

}
