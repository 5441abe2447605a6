package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom6Mapper
 * @Description: 供应商审核自定义表头6-H6Mapper
 */
public interface SupplierCheckHeadCustom6Mapper extends ElsBaseMapper<SupplierCheckHeadCustom6> {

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
     * @return List<SupplierCheckHeadCustom6>
     */
    public List<SupplierCheckHeadCustom6> selectByMainId(String mainId);
}
