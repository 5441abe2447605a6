package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom4Mapper
 * @Description: 供应商审核自定义表头4-H4Mapper
 */
public interface SupplierCheckHeadCustom4Mapper extends ElsBaseMapper<SupplierCheckHeadCustom4> {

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
     * @return List<SupplierCheckHeadCustom4>
     */
    public List<SupplierCheckHeadCustom4> selectByMainId(String mainId);
}
