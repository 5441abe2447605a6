/*
 * Mapper for SalePaymentCharge rows that adds only a main-id list lookup to the inherited
 * operations.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SalePaymentCharge;

import java.util.List;

public interface SalePaymentChargeMapper extends ElsBaseMapper<SalePaymentCharge> {

    /**
     * A list result allows several charges, or none, per main id.
     */
    List<SalePaymentCharge> selectByMainId(String mainId);
}
