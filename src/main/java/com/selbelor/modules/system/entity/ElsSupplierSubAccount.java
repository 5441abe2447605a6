/*
 * MyBatis-Plus entity mapped to table els_supplier_subaccount_info. It inherits the sub-account
 * fields from ElsSubAccount and adds the supplier_name column. Lombok generates accessors with
 * chainable setters, and equals and hashCode ignore the superclass fields.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商子账号用户
 */
@Data
@TableName("els_supplier_subaccount_info")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsSupplierSubAccount extends ElsSubAccount {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "供应商名称", position = 49)
    @TableField(value = "supplier_name")
    @KeyWord
    private String supplierName;

}
