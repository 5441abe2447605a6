/*
 * Mapper interface for PurchaseInvoiceHookInformation rows that adds an invoice-keyed delete and a
 * main-id list lookup to the operations inherited from ElsBaseMapper.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoiceHookInformation;

import java.util.List;

/**
 * @Description: 采购发票勾稽信息
 */
public interface PurchaseInvoiceHookInformationMapper extends ElsBaseMapper<PurchaseInvoiceHookInformation> {

    /**
     * Returns nothing, so the caller gets no count of matched rows.
     */
    void deleteByInvoiceId(String invoiceId);

    /**
     * A list return lets one main id yield several rows, or an empty list.
     */
    List<PurchaseInvoiceHookInformation> selectByMainId(String mainId);
}
