/*
 * Mapper for exchange-rate rows. It offers the inherited ElsBaseMapper operations plus one query
 * that returns rate views from several source currencies into one target currency.
 */
package com.selbelor.modules.exchange.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * Statement results of this mapper pass through the MybatisRedisCache second-level cache, which
 * also handles eviction.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface BpExchangeRateMapper extends ElsBaseMapper<BpExchangeRate> {
    List<BpExchangeRateVO> getRateByCurrencys(@Param("originalCurrencys") List<String> originalCurrencys,@Param("targetCurrency") String targetCurrency);
}
