/*
 * Mapper for the supplier item extension-field rows, cached through Redis like the other
 * supplier-side mappers. It adds head-scoped reads and deletes keyed by head id and business type.
 */
package com.selbelor.modules.custom.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.custom.entity.SaleCustomFormItemExtend;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 业务自定义-供方子表扩展字段
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SaleCustomFormItemExtendMapper extends ElsBaseMapper<SaleCustomFormItemExtend> {

    boolean deleteByMainId(@Param("headId") String headId, @Param("businessType") String businessType);

    /**
     * Keyed by head id and business type, so it returns every item extension of one form.
     */
    List<SaleCustomFormItemExtend> selectByMainId(@Param("headId") String headId, @Param("businessType") String businessType);
}
