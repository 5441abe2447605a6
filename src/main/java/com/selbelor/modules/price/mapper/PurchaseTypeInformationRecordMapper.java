/*
 * MyBatis mapper for category information records, with the base CRUD methods inherited from
 * ElsBaseMapper. It adds one query that supplies the candidate rows for the scheduled status
 * change.
 */
package com.selbelor.modules.price.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.price.entity.PurchaseTypeInformationRecord;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * Query results for this namespace are cached through MybatisRedisCache, which is also named as
 * the eviction implementation.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseTypeInformationRecordMapper extends ElsBaseMapper<PurchaseTypeInformationRecord> {

    /**
     * 获取状态可以修改的品类信息
     *
     * @return java.util.List<com.selbelor.modules.price.entity.PurchaseTypeInformationRecord>
     */
    List<PurchaseTypeInformationRecord> selectElsAccountToChangeStatus();

}
