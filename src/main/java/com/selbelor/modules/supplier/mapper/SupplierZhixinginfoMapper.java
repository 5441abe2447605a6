/*
 * MyBatis mapper for SupplierZhixinginfo on ElsBaseMapper, with a main-id delete returning boolean
 * and a main-id list query.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierZhixinginfo;

import java.util.List;

/**
 * @Description: supplier_zhixinginfo
 */
public interface SupplierZhixinginfoMapper extends ElsBaseMapper<SupplierZhixinginfo> {

    public boolean deleteByMainId(String mainId);

    public List<SupplierZhixinginfo> selectByMainId(String mainId);
}
