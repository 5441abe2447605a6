/*
 * MyBatis mapper for ElsEmployeInfo rows. It inherits the common CRUD of ElsBaseMapper and adds
 * one query that returns a user id for a user name, with statement results cached through
 * MybatisRedisCache.
 */
package com.selbelor.modules.employ.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;

import org.apache.ibatis.annotations.CacheNamespace;

@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsEmployeInfoMapper extends ElsBaseMapper<ElsEmployeInfo> {

    /**
     * 根据用户名查询用户Id
     * 
     * @param userName
     * @return
     */
    String findUserIdByUserName(String userName);


}
