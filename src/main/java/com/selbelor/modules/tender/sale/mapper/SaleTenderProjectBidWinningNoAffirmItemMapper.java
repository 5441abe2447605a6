/*
 * Mapper for unconfirmed bid-winning rows that adds a lookup by subpackage and supplier account to
 * the base CRUD.
 */
package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;

import org.apache.ibatis.annotations.Param;

/**
 * 中标未确认表体
 */
public interface SaleTenderProjectBidWinningNoAffirmItemMapper extends ElsBaseMapper<SaleTenderProjectBidWinningNoAffirmItem> {

    /**
     * Returns one row or null. If more than one row matches the subpackage and supplier, MyBatis
     * raises TooManyResultsException.
     */
    SaleTenderProjectBidWinningNoAffirmItem selectBySubpackageId(@Param("subpackageId")String subpackageId, @Param("supplierAccount")String supplierAccount);

}
