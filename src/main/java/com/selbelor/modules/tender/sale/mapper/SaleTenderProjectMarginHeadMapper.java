/*
 * Mapper for margin payment sheets that finds them by one subpackage with a supplier account, or
 * by a list of subpackages.
 */
package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招投标-缴纳单
 */
public interface SaleTenderProjectMarginHeadMapper extends ElsBaseMapper<SaleTenderProjectMarginHead> {

    /**
     * Returns a list, so one supplier may hold several sheets for a subpackage; an empty list
     * means none.
     */
    List<SaleTenderProjectMarginHead> selectBySubpackageId(@Param("subpackageId")String subpackageId, @Param("supplierAccount")String supplierAccount);


    /**
     * The list is bound in SQL as "supackageIdList", not by its Java name, so the mapper XML must
     * use that exact spelling.
     */
    List<SaleTenderProjectMarginHead> selectBySubpackageIds(@Param("supackageIdList")List<String> bidSubpackageIds);
}
