package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom2Mapper
 * @Description: 供应商审核自定义表体2-I2Mapper
 */
public interface SupplierCheckItemCustom2Mapper extends ElsBaseMapper<SupplierCheckItemCustom2> {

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
     * @return List<SupplierCheckItemCustom2>
     */
    public List<SupplierCheckItemCustom2> selectByMainId(String mainId);
}
