/*
 * Mapper interface for PurchasePaymentCharge rows that adds a single-id delete and a list lookup
 * to the inherited operations.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.PurchasePaymentCharge;

import java.util.List;

/**
 * @Description: 采购付款费用
 */
public interface PurchasePaymentChargeMapper extends ElsBaseMapper<PurchasePaymentCharge> {

    /**
     * Void return, so the caller cannot tell how many rows, if any, were removed.
     */
    void deleteByMainId(String id);

    /**
     * A list result allows several charges, or none, per main id.
     */
    List<PurchasePaymentCharge> selectByMainId(String mainId);
}
