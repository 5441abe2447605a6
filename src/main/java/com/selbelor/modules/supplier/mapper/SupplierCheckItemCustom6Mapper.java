package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;

import java.util.List;

/**
 * @ClassName: SupplierCheckItemCustom6Mapper
 * @Description: 供应商审核自定义表体6-I6Mapper
 */
public interface SupplierCheckItemCustom6Mapper extends ElsBaseMapper<SupplierCheckItemCustom6> {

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
     * @return List<SupplierCheckItemCustom6>
     */
    public List<SupplierCheckItemCustom6> selectByMainId(String mainId);
}
