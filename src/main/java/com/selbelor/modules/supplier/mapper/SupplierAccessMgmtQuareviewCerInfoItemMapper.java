package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewCerInfoItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Besides clearing by main id, this mapper deletes selected rows by ids. The list is bound as
 * "ids" for the mapped statement.
 */
public interface SupplierAccessMgmtQuareviewCerInfoItemMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewCerInfoItem> {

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
     * @return List<SupplierAccessMgmtQuareviewCerInfoItem>
     */
    public List<SupplierAccessMgmtQuareviewCerInfoItem> selectByMainId(String mainId);
}
