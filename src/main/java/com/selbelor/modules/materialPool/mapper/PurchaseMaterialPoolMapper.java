/*
 * Declares the MyBatis-Plus mapper for purchase pool rows, adding two paged queries that both
 * return account DTO pages; each takes a page and a query wrapper.
 */
package com.selbelor.modules.materialPool.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.materialPool.entity.PurchaseMaterialPool;

import org.apache.ibatis.annotations.Param;

public interface PurchaseMaterialPoolMapper extends ElsBaseMapper<PurchaseMaterialPool> {
    /**
     * The wrapper is bound as "ew", the MyBatis-Plus name for injecting its conditions into the
     * mapped SQL statement.
     */
    IPage<ElsSubAccountDTO1> selectTenantTemplate(Page<ElsSubAccountDTO1> page, @Param("ew") QueryWrapper<ElsSubAccountDTO1> queryWrapper);

    IPage<ElsSubAccountDTO1> selectQuality(Page<ElsSubAccountDTO1> page, @Param("ew") QueryWrapper<ElsSubAccountDTO1> queryWrapper);

}
