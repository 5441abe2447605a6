/*
 * Mapper for the payment lines of a margin sheet, which are linked to their sheet by mainId. It
 * adds a delete and a filtered select.
 */
package com.selbelor.modules.tender.sale.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 招投标-缴纳单付款明细
 */
public interface SaleTenderProjectMarginItemMapper extends ElsBaseMapper<SaleTenderProjectMarginItem> {


    /**
     * 根据mainId删除数据
     *
     * @param mainId
     * @return
     */
    boolean deleteByMainId(String mainId);

    List<SaleTenderProjectMarginItem> selectByMainId(@Param("mainId") String mainId,@Param("marginCollectionType") String marginCollectionType);

}
