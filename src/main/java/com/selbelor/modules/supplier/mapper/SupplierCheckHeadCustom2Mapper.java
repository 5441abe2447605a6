package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadCustom2Mapper
 * @Description: 供应商审核自定义表头2-H2Mapper
 */
public interface SupplierCheckHeadCustom2Mapper extends ElsBaseMapper<SupplierCheckHeadCustom2> {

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
     * @return List<SupplierCheckHeadCustom2>
     */
    public List<SupplierCheckHeadCustom2> selectByMainId(String mainId);
}
