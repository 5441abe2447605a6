package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 已对接供应商的银行信息: a copy of the supplier's own rows, kept per purchaser.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("supplier_bank_info_relation")
public class SupplierBankInfoRelation extends SupplierBankInfo {

    /**
     * Maps the inherited SupplierBankInfo fields to supplier_bank_info_relation. equals and
     * hashCode include the parent's fields.
     */
    private static final long serialVersionUID = 1L;
}
