package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom3Mapper
 * @Description: 供应商审核自定义表体3-I3Mapper
 */
public interface SupplierCheckItemCustom3Mapper extends ElsBaseMapper<SupplierCheckItemCustom3> {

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
     * @return List<SupplierCheckItemCustom3>
     */
    public List<SupplierCheckItemCustom3> selectByMainId(String mainId);
}
