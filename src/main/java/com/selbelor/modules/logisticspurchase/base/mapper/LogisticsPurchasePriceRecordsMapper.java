/*
 * Gives data access for logistics purchase price records. MybatisRedisCache is set as both the
 * implementation and the eviction policy of this mapper's MyBatis cache namespace. Beyond the base
 * mapper it adds a lookup over a list of ids and two queries driven by a parameter map.
 */
package com.selbelor.modules.logisticspurchase.base.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 物流采购价格信息记录表
 */
@CacheNamespace(implementation= MybatisRedisCache.class,eviction= MybatisRedisCache.class)
public interface LogisticsPurchasePriceRecordsMapper extends ElsBaseMapper<LogisticsPurchasePriceRecords> {

    List<LogisticsPurchasePriceRecords> checkPriceForSome(List<String> idList);

    List<LogisticsPurchasePriceRecords> selectWithoutElsAccountToChangeStatus(@Param("param") Map<String, Object> map);

    List<LogisticsPurchasePriceRecords> selectByMaterialNumber(@Param("param") Map<String, Object> map);

}
