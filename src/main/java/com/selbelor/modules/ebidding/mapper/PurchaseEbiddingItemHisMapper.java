/*
 * MyBatis-Plus mapper for purchase e-bidding item history rows; it adds custom statements to the
 * base CRUD of ElsBaseMapper.
 */
package com.selbelor.modules.ebidding.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购竞价单物料历史表
 */
public interface PurchaseEbiddingItemHisMapper extends ElsBaseMapper<PurchaseEbiddingItemHis> {




    /**
     * 通过主表id查询
     */
    List<PurchaseEbiddingItemHis> selectByMainId(String mainId);

    /**
     * 将历史表数据回填到物料表
     */
    void updateBidByHeadId(List<PurchaseEbiddingItemHis> itemHisList);

    /**
     * Paged query whose filter is the wrapper bound as "ew", the name MyBatis-Plus uses to expose
     * wrapper conditions to the SQL; the Page supplies the page number and size.
     */
    IPage<PurchaseEbiddingItemHis> pageItemHis(Page<PurchaseEbiddingItemHis> page, @Param("ew") QueryWrapper<PurchaseEbiddingItemHis> queryWrapper);

    /**
     * Same wrapper filtering as pageItemHis, but returns every matching row.
     */
    List<PurchaseEbiddingItemHis> listItemHis(@Param("ew") QueryWrapper<PurchaseEbiddingItemHis> queryWrapper);

    /**
     * Counts the rows the same wrapper conditions match.
     */
    long countItemHis(@Param("ew") QueryWrapper<PurchaseEbiddingItemHis> queryWrapper);

    /**
     * The quote history of the given e-biddings, oldest first.
     */
    java.util.List<PurchaseEbiddingItemHis> selectQuoteHisList(java.util.List<String> headIds);
}
