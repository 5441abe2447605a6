/*
 * Declares MyBatis query methods for ElsSubAccountItem rows on top of ElsBaseMapper, and each
 * @Param name binds an argument to a placeholder in the mapped SQL.
 */
package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.config.mybatis.MybatisRedisCache;
import com.selbelor.modules.system.entity.ElsSubAccountItem;

import java.util.List;

import org.apache.ibatis.annotations.CacheNamespace;
import org.apache.ibatis.annotations.Param;

/**
 * Results in this namespace are kept in MybatisRedisCache as MyBatis's second-level cache, so
 * repeated queries may be answered without going to the database.
 */
@CacheNamespace(implementation = MybatisRedisCache.class, eviction = MybatisRedisCache.class)
public interface ElsSubAccountItemMapper
        extends ElsBaseMapper<ElsSubAccountItem> {
    List<ElsSubAccountItem>
    queryByElsSubAccount(@Param(value = "elsAccount") final String elsAccount, @Param(value = "subAccount") final String subAccount, @Param(value = "sysInfo") final String sysInfo);

    /**
     * fromIndex and pageSize select one page, while the count method below takes the same filters
     * without them and gives the total needed for paging.
     */
    List<ElsSubAccountItem>
    queryByElsSubAccountAndRealName(@Param(value = "purchasePrincipal") final String purchasePrincipal, @Param(value = "sysInfo") final String sysInfo, @Param(value = "fromIndex") final Integer fromIndex, @Param(value = "pageSize") final Integer pageSize, @Param(value = "accountType") final String accountType);

    int queryByElsSubAccountAndRealNameCount(@Param(value = "purchasePrincipal") final String purchasePrincipal, @Param(value = "sysInfo") final String sysInfo, @Param(value = "accountType") final String accountType);

    /**
     * The Java parameter type is bound under the name subCompany, so the SQL refers to it as
     * subCompany.
     */
    List<ElsSubAccountItem>
    queryItemListByParams(@Param(value = "purchasePrincipal") final String purchasePrincipal, @Param(value = "sysInfo") final String sysInfo, @Param(value = "subCompany") final String type);
}
