package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom8Mapper
 * @Description: 供应商审核自定义表体8-I8Mapper
 */
public interface SupplierCheckItemCustom8Mapper extends ElsBaseMapper<SupplierCheckItemCustom8> {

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
     * @return List<SupplierCheckItemCustom8>
     */
    public List<SupplierCheckItemCustom8> selectByMainId(String mainId);
}
