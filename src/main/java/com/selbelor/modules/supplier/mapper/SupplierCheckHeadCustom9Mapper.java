package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom9Mapper
 * @Description: 供应商审核自定义表头9-H9Mapper
 */
public interface SupplierCheckHeadCustom9Mapper extends ElsBaseMapper<SupplierCheckHeadCustom9> {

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
     * @return List<SupplierCheckHeadCustom9>
     */
    public List<SupplierCheckHeadCustom9> selectByMainId(String mainId);
}
