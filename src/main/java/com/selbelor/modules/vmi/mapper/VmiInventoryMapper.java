package com.selbelor.modules.vmi.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.vmi.entity.VmiInventory;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: vmi料库
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface VmiInventoryMapper extends ElsBaseMapper<VmiInventory> {

}
