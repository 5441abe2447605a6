/*
 * Mapper for SaleRecAdditionalCharges rows that adds a main-id delete with a boolean result, a
 * main-id list lookup and a row query over a Set of ids.
 */
package com.selbelor.modules.reconciliation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售对账其他收费
 */
public interface SaleRecAdditionalChargesMapper extends ElsBaseMapper<SaleRecAdditionalCharges> {
    boolean deleteByMainId(String id);

    List<SaleRecAdditionalCharges> selectByMainId(String id);

    /**
     * Set in, rows out: duplicates collapse before the call, and an empty list means no match.
     */
    List<SaleRecAdditionalCharges> checkAdditional(Set<String> set);
}
