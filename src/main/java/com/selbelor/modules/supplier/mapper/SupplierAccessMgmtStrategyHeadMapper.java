/*
 * Maps SupplierAccessMgmtStrategyHead and adds a paged list query filtered by a QueryWrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtStrategyHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商准入策略管理
 */
public interface SupplierAccessMgmtStrategyHeadMapper extends ElsBaseMapper<SupplierAccessMgmtStrategyHead> {

    /**
     * The Page argument gives the current page and size, and the wrapper must be named ew because
     * MyBatis-Plus custom SQL reads wrapper conditions through that alias.
     */
    IPage<SupplierAccessMgmtStrategyHead> selectCustomPageList(Page<SupplierAccessMgmtStrategyHead> page,
                                                               @Param("ew") QueryWrapper<SupplierAccessMgmtStrategyHead> queryWrapper);
}
