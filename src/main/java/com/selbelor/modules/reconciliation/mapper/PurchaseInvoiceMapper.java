/*
 * Mapper interface for PurchaseInvoice rows that adds a list lookup and a delete, both keyed by
 * one main id string.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;

import java.util.List;

/**
 * @Description: 采购发票
 */
public interface PurchaseInvoiceMapper extends ElsBaseMapper<PurchaseInvoice> {

    List<PurchaseInvoice> selectByMainId(String mainId);
    /**
     * Unlike the void deletes on several sibling mappers, this one hands a boolean outcome back to
     * its caller.
     */
    boolean deleteByMainId(String mainId);
}
