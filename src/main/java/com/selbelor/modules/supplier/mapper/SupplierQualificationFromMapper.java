/*
 * Data access for SupplierQualificationFrom. @Mapper lets MyBatis register it, and all CRUD comes
 * from ElsBaseMapper.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierQualificationFromMapper extends ElsBaseMapper<SupplierQualificationFrom> {

}
