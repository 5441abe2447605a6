package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCurrentIItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The ids list is bound as "ids". Whether an empty list is rejected or deletes nothing depends on
 * the mapped SQL.
 */
public interface SupplierAccessMgmtQuareviewCurrentIItemMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewCurrentIItem> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);

    /**
     * 通过ID批量删除数据
     *
     * @param ids ids
     * @return boolean
     */
    public boolean deleteByIds(@Param("ids") List<String> ids);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<SupplierAccessMgmtQuareviewCurrentIItem>
     */
    public List<SupplierAccessMgmtQuareviewCurrentIItem> selectByMainId(String mainId);
}
