package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom7Mapper
 * @Description: 供应商审核自定义表体7-I7Mapper
 */
public interface SupplierCheckItemCustom7Mapper extends ElsBaseMapper<SupplierCheckItemCustom7> {

	/**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    public boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<SupplierCheckItemCustom7>
     */
    public List<SupplierCheckItemCustom7> selectByMainId(String mainId);
}
