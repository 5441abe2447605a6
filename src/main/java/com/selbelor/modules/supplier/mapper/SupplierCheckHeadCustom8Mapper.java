package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom8Mapper
 * @Description: 供应商审核自定义表头8-H8Mapper
 */
public interface SupplierCheckHeadCustom8Mapper extends ElsBaseMapper<SupplierCheckHeadCustom8> {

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
     * @return List<SupplierCheckHeadCustom8>
     */
    public List<SupplierCheckHeadCustom8> selectByMainId(String mainId);
}
