package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description: 供应商地点信息(主数据查询接口的返回行)
 */
@Data
public class SupplierAddressInfoQueryDTO {

    private static final long serialVersionUID = 1L;

    /**
     * position orders the properties in the generated API docs, 1 to 12 in field order.
     */
    @ApiModelProperty(value = "国家", position = 1)
    private String country;

    @ApiModelProperty(value = "省份", position = 2)
    private String province;

    @ApiModelProperty(value = "城市", position = 3)
    private String city;

    /**
     * The property name is distrct as spelled; it is also the JSON key callers must use.
     */
    @ApiModelProperty(value = "区县", position = 4)
    private String distrct;

    @ApiModelProperty(value = "地址类型", position = 5)
    private String addressType;

    @ApiModelProperty(value = "地址", position = 6)
    private String address;

    @ApiModelProperty(value = "详细地址", position = 7)
    private String addressdetails;

    @ApiModelProperty(value = "收货人", position = 8)
    private String consignee;

    @ApiModelProperty(value = "手机号", position = 9)
    private String phoneNumber;

    @ApiModelProperty(value = "电话", position = 10)
    private String telphone;

    @ApiModelProperty(value = "传真", position = 11)
    private String fax;

    @ApiModelProperty(value = "备注", position = 12)
    private String remark;
}
