/*
 * Declares the cached MyBatis-Plus mapper for supplier change tab records. Records are looked up,
 * listed and deleted by their mainId, and one statement counts the evaluations pending for a user;
 * these statements are bound by method name rather than by annotation.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.supplier.entity.SupplierChangeTabInfo;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface SupplierChangeTabInfoMapper extends ElsBaseMapper<SupplierChangeTabInfo> {
    /**
     * @description: 根据mainId查询
     * @params  [mainId]
     */
    SupplierChangeTabInfo selectByMainId(String mainId);

    /**
     * @description: 根据mainId数组查询
     * @params  [mainIds]
     */
    List<SupplierChangeTabInfo> selectByMainIds(List<String> mainIds);

    /**
     * @description: 根据mainId删除
     * @params  [mainId]
     */
    void deleteByMainId(String mainId);

    /**
     * 查询评估数据(待我评估)
     * @param currentUser
     * @return 数量
     */
    int countEva(@Param("currentUser")String currentUser);
}
