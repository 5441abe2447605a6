package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom10Mapper
 * @Description: 供应商审核自定义表头10-H10Mapper
 */
public interface SupplierCheckHeadCustom10Mapper extends ElsBaseMapper<SupplierCheckHeadCustom10> {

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
     * @return List<SupplierCheckHeadCustom10>
     */
    public List<SupplierCheckHeadCustom10> selectByMainId(String mainId);
}
