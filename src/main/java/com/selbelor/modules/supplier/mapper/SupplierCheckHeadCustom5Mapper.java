package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom5Mapper
 * @Description: 供应商审核自定义表头5-H5Mapper
 */
public interface SupplierCheckHeadCustom5Mapper extends ElsBaseMapper<SupplierCheckHeadCustom5> {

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
     * @return List<SupplierCheckHeadCustom5>
     */
    public List<SupplierCheckHeadCustom5> selectByMainId(String mainId);
}
