package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 已对接供应商的地址信息: a copy of the supplier's own rows, kept per purchaser.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("supplier_address_info_relation")
public class SupplierAddressInfoRelation extends SupplierAddressInfo {

    /**
     * Inherits every column of SupplierAddressInfo. equals and hashCode include the inherited
     * fields (callSuper = true).
     */
    private static final long serialVersionUID = 1L;
}
