package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom3Mapper
 * @Description: 供应商审核自定义表头3-H3Mapper
 */
public interface SupplierCheckHeadCustom3Mapper extends ElsBaseMapper<SupplierCheckHeadCustom3> {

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
     * @return List<SupplierCheckHeadCustom3>
     */
    public List<SupplierCheckHeadCustom3> selectByMainId(String mainId);
}
