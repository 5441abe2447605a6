/*
 * MyBatis mapper for item rows, each tied to a head by its main ID. Besides the inherited base
 * methods, it adds delete and lookup by that ID and a paged supplier query whose conditions come
 * from a wrapper the caller builds.
 */
package com.selbelor.modules.materialSupplier.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 物料推荐供应商维护
 */
public interface MaterialSupplierItemMapper extends ElsBaseMapper<MaterialSupplierItem> {

    /**
     * 根据主表ID删除子表数据
     *
     * @param mainId 主表ID
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);

    /**
     * 根据主表ID查询子表数据
     *
     * @param mainId 主表ID
     * @return List<MaterialSupplierItem>
     */
	public List<MaterialSupplierItem> selectByMainId(String mainId);

    /**
     * The wrapper is bound under the name "ew", the name MyBatis-Plus uses for wrapper conditions
     * in custom SQL. The page argument carries the paging limits and is returned filled.
     */
    IPage<MaterialSupplierItem> querySupplier(Page<MaterialSupplierItem> pageList, @Param("ew") QueryWrapper<MaterialSupplierItem> queryWrapper);
}
