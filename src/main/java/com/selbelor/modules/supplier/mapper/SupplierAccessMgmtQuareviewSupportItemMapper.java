package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewSupportItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Support items allow both whole-set deletion by mainId and partial deletion by an ids list named
 * "ids".
 */
public interface SupplierAccessMgmtQuareviewSupportItemMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewSupportItem> {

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
     * @return List<SupplierAccessMgmtQuareviewSupportItem>
     */
    public List<SupplierAccessMgmtQuareviewSupportItem> selectByMainId(String mainId);
}
