/*
 * MyBatis mapper for purchase attachment records, with a Redis-backed cache for its namespace;
 * both head-id statements are exempt from the tenant-line interceptor, so they act on rows of
 * every tenant.
 */
package com.selbelor.modules.material.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.material.entity.PurchaseAttachmentExtDTO;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;

/**
 * @Description: 采购文件
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface PurchaseAttachmentExtDTOMapper extends ElsBaseMapper<PurchaseAttachmentExtDTO> {

    /**
     * Returns every attachment row linked to the given head id.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchaseAttachmentExtDTO> selectByHeadId(String id);

    @InterceptorIgnore(tenantLine = "true")
    void updateByHeadId(String id);
}
