package com.selbelor.modules.tender.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectMarginHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Margin heads of the suppliers of a tender subpackage.
 */
public interface PurchaseTenderProjectMarginHeadMapper extends ElsBaseMapper<PurchaseTenderProjectMarginHead> {

    /**
     * Margin heads of one subpackage for the given supplier account.
     */
    List<PurchaseTenderProjectMarginHead> selectBySubpackageId(@Param("subpackageId") String subpackageId, @Param("supplierAccount") String supplierAccount);

    /**
     * Margin heads of several subpackages in one query.
     */
    List<PurchaseTenderProjectMarginHead> selectBySubpackageIds(@Param("subpackageIds") List<String> subpackageIds);
}
