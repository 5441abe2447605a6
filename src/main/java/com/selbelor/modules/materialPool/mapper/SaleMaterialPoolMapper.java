/*
 * Declares the MyBatis-Plus mapper for sale pool rows, adding one paged query with the same
 * page-plus-wrapper shape as the purchase mapper.
 */
package com.selbelor.modules.materialPool.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO1;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;

import org.apache.ibatis.annotations.Param;

public interface SaleMaterialPoolMapper extends ElsBaseMapper<SaleMaterialPool> {
    /**
     * The "ew" binding lets the mapped statement append the wrapper's conditions.
     */
    IPage<ElsSubAccountDTO1> selectTenantTemplate(Page<ElsSubAccountDTO1> page, @Param("ew") QueryWrapper<ElsSubAccountDTO1> queryWrapper);
}
