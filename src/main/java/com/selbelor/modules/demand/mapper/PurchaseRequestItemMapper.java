package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * Shares the Redis cache setup; custom statements below go through that cache as well.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseRequestItemMapper extends ElsBaseMapper<PurchaseRequestItem> {


    /**
     * 通过主表ID删除子表
     *
     * @param mainId 主表id
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);


    /**
     * 通过主表ID查询子表
     *
     * @param mainId mainId
     * @return List<PurchaseRequestItem>
     */
    public List<PurchaseRequestItem> selectByMainId(String mainId);

    /**
     * 通过主表Idlist查询子表
     *
     * @param idList idList
     * @return List<PurchaseRequestItem>
     */
    List<PurchaseRequestItem> selectByMainIds(@Param("idList") List<String> idList);

    /**
     * 批量更新
     *
     * @param list list
     */
    void updateBatchById(@Param("list") List<PurchaseRequestItem> list);

    /**
     * 获取申请单采購申请单行的所有行 可下单总数
     *
     * @param purchaseRequestItem purchaseRequestItem
     * @return BigDecimal
     */
    BigDecimal selectToOrderQuantitySum(PurchaseRequestItem purchaseRequestItem);

    /**
     * 通过主表Idlist删除子表
     *
     * @param idList idList
     */
    void deleteByMainIds(@Param("idList") List<String> idList);

    /**
     * Both lists are bound as named parameters; the statement decides how an empty or null list
     * filters.
     */
    List<PurchaseRequestItem> selectWithoutElsAccountToList(@Param("materialNumber")List<String> materialNumber,@Param("status")List<String> status);

    /**
     * The lines of these heads that belong to the account.
     */
    List<PurchaseRequestItem> listByHeadIdsAndElsAccount(@Param("headIdList") List<String> headIdList, @Param("elsAccount") String elsAccount);
}
