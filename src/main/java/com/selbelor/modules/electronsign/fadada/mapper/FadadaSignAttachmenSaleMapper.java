/*
 * Mapper for sales contract attachment rows, with a select and a delete keyed by parent id on top
 * of the base mapper. Its MybatisRedisCache namespace is flushed by the writes in that namespace,
 * which MyBatis does by default.
 */
package com.selbelor.modules.electronsign.fadada.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 销售合同附件表
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface FadadaSignAttachmenSaleMapper extends ElsBaseMapper<FadadaSignAttachmenSale> {

    boolean deleteByMainId(String mainId);

    List<FadadaSignAttachmenSale> selectByMainId(String mainId);

}
