/*
 * MyBatis-Plus mapper for a supplier's bid-winning confirmation rows. It adds a lookup and a
 * delete, both keyed by subpackage, to the base CRUD.
 */
package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningAffirmItem;

import org.apache.ibatis.annotations.Param;

public interface SaleTenderProjectBidWinningAffirmItemMapper extends ElsBaseMapper<SaleTenderProjectBidWinningAffirmItem> {

    /**
     * Returns a single entity, so it expects at most one row per subpackage and supplier account.
     * MyBatis throws TooManyResultsException if more rows match.
     */
    SaleTenderProjectBidWinningAffirmItem selectBySubpackageId(@Param("subpackageId")String subpackageId, @Param("supplierAccount")String supplierAccount);

    /**
     * Takes one unnamed argument, which the SQL treats as a subpackage id.
     */
    void deleteBySubpackageId(String id);
}
