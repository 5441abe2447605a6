package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom7Mapper
 * @Description: 供应商审核自定义表头7-H7Mapper
 */
public interface SupplierCheckHeadCustom7Mapper extends ElsBaseMapper<SupplierCheckHeadCustom7> {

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
     * @return List<SupplierCheckHeadCustom7>
     */
    public List<SupplierCheckHeadCustom7> selectByMainId(String mainId);
}
