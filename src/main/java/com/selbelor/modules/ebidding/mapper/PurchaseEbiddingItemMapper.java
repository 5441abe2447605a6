/*
 * MyBatis-Plus mapper for purchase e-bidding item rows; on top of the base CRUD it adds deletes,
 * lookups, bid and quote updates, and paging keyed by head id, source ids or a query wrapper.
 */
package com.selbelor.modules.ebidding.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购竞价单物料表
 */
public interface PurchaseEbiddingItemMapper extends ElsBaseMapper<PurchaseEbiddingItem> {


    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 删除物料明细
     */
    boolean deleteStatus(@Param("mainId") String mainId, @Param("itemStatus") String itemStatus);
    
    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<PurchaseEbiddingItem>
     */
    List<PurchaseEbiddingItem> selectByMainId(String mainId);
    
    /**
     * Returns one item; if more than one row matches, MyBatis throws instead of picking one.
     */
    PurchaseEbiddingItem selectOneByMainIdAndItemNumber(@Param("headId") String headId, @Param("itemNumber") String itemNumber);

    /**
     * Batch update from the list; returns the affected row count.
     */
    int updateBidByHeadId(List<PurchaseEbiddingItem> itemList);
    
    /**
     * Returns the number of rows updated from this item's values.
     */
    int quotePriceByHeadId(PurchaseEbiddingItem purchaseEbiddingItem);
    
    List<PurchaseEbiddingItem> selectWithoutElsAccountByRelationId(List<String> relationIdList);
    
    /**
     * Both lists are named so the SQL can iterate over each of them separately.
     */
    List<PurchaseEbiddingItem> findBySourceItemId(@Param("headIdList")List<String> headIdList, @Param("sourceIdList")List<String> sourceIdList);
    
    /**
     * Paged query filtered by the wrapper bound as "ew".
     */
    IPage<PurchaseEbiddingItem> itemPage(Page<PurchaseEbiddingItem> page, @Param("ew") QueryWrapper<PurchaseEbiddingItem> queryWrapper);

}
