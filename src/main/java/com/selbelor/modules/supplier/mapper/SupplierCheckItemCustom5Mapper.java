package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom5Mapper
 * @Description: 供应商审核自定义表体5-I5Mapper
 */
public interface SupplierCheckItemCustom5Mapper extends ElsBaseMapper<SupplierCheckItemCustom5> {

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
     * @return List<SupplierCheckItemCustom5>
     */
    public List<SupplierCheckItemCustom5> selectByMainId(String mainId);
}
