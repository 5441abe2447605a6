/*
 * Maps SupplierAccessMgmtQuareviewHead and adds a paged list query whose conditions come from a
 * QueryWrapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewHead;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商认证资料管理
 */
public interface SupplierAccessMgmtQuareviewHeadMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewHead> {

    /**
     * Page supplies the current page and size, and the wrapper is bound as ew, the name
     * MyBatis-Plus custom SQL uses to reach wrapper conditions such as its customSqlSegment.
     */
    IPage<SupplierAccessMgmtQuareviewHead> selectCustomPageList(Page<SupplierAccessMgmtQuareviewHead> page,
                                                                @Param("ew") QueryWrapper<SupplierAccessMgmtQuareviewHead> queryWrapper);
}
