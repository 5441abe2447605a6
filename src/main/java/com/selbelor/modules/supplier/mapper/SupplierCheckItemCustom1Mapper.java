package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom1Mapper
 * @Description: 供应商审核自定义表体1Mapper
 */
public interface SupplierCheckItemCustom1Mapper extends ElsBaseMapper<SupplierCheckItemCustom1> {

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
     * @return List<SupplierCheckItemCustom1>
     */
    public List<SupplierCheckItemCustom1> selectByMainId(String mainId);
}
