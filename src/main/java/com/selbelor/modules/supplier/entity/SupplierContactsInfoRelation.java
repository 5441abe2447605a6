package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 已对接供应商的联系人信息: a copy of the supplier's own rows, kept per purchaser.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("supplier_contacts_info_relation")
public class SupplierContactsInfoRelation extends SupplierContactsInfo {

    /**
     * Inherits every column of SupplierContactsInfo, including sex and status. equals and hashCode
     * include the inherited fields (callSuper = true).
     */
    private static final long serialVersionUID = 1L;
}
