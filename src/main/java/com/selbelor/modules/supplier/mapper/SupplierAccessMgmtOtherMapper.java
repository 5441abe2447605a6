package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtOther;

import java.util.List;

/**
 * @Description: 年度其他信息表
 */
public interface SupplierAccessMgmtOtherMapper extends ElsBaseMapper<SupplierAccessMgmtOther> {

    /**
     * 通过主表id删除子表数据
     * @param mainId 主表id
     * @Return: boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     * @param mainId 主表id
     * @Return: java.util.List<com.selbelor.modules.supplier.entity.SupplierAccessMgmtOther>
     */
    public List<SupplierAccessMgmtOther> selectByMainId(String mainId);
}
