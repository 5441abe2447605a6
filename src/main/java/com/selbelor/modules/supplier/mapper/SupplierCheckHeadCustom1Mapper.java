package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom1Mapper
 * @Description: 供应商审核自定义表头1Mapper
 */
public interface SupplierCheckHeadCustom1Mapper extends ElsBaseMapper<SupplierCheckHeadCustom1> {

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
     * @return List<SupplierCheckHeadCustom1>
     */
    public List<SupplierCheckHeadCustom1> selectByMainId(String mainId);
}
