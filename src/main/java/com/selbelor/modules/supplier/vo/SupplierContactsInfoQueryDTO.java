package com.selbelor.modules.supplier.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @Description: 供应商人员信息(主数据查询接口的返回行)
 */
@Data
public class SupplierContactsInfoQueryDTO {

    private static final long serialVersionUID = 1L;

    /**
     * position orders the properties in the generated API docs, 1 to 8 in field order.
     */
    @ApiModelProperty(value = "子账号", position = 1)
    private String subAccount;

    @ApiModelProperty(value = "姓名", position = 2)
    private String name;

    @ApiModelProperty(value = "职能", position = 3)
    private String functionName;

    @ApiModelProperty(value = "职位", position = 4)
    private String position;

    /**
     * The property name is telphone as spelled; it is also the JSON key.
     */
    @ApiModelProperty(value = "电话", position = 5)
    private String telphone;

    @ApiModelProperty(value = "邮箱", position = 6)
    private String email;

    @ApiModelProperty(value = "传真", position = 7)
    private String fax;

    @ApiModelProperty(value = "备注", position = 8)
    private String remark;
}
