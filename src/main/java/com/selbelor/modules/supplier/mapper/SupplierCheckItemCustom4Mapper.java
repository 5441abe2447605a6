package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom4Mapper
 * @Description: 供应商审核自定义表体4-I4Mapper
 */
public interface SupplierCheckItemCustom4Mapper extends ElsBaseMapper<SupplierCheckItemCustom4> {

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
     * @return List<SupplierCheckItemCustom4>
     */
    public List<SupplierCheckItemCustom4> selectByMainId(String mainId);
}
