package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom9Mapper
 * @Description: 供应商审核自定义表体9-I9Mapper
 */
public interface SupplierCheckItemCustom9Mapper extends ElsBaseMapper<SupplierCheckItemCustom9> {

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
     * @return List<SupplierCheckItemCustom9>
     */
    public List<SupplierCheckItemCustom9> selectByMainId(String mainId);
}
