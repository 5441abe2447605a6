package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;

import java.util.List;

/**
 * @ClassName: SupplierCheckHeadManageMapper
 * @Description: 供应商审核裁定-H15Mapper
 */
public interface SupplierCheckHeadManageMapper extends ElsBaseMapper<SupplierCheckHeadManage> {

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
     * @return List<SupplierCheckHeadManage>
     */
    public List<SupplierCheckHeadManage> selectByMainId(String mainId);
}
