package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom10Mapper
 * @Description: 供应商审核自定义表体10-I10Mapper
 */
public interface SupplierCheckItemCustom10Mapper extends ElsBaseMapper<SupplierCheckItemCustom10> {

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
     * @return List<SupplierCheckItemCustom10>
     */
    public List<SupplierCheckItemCustom10> selectByMainId(String mainId);
}
