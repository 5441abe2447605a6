package com.selbelor.modules.test.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.test.entity.SupplierCleanCopy;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商清洗数据复制Mapper
 */
@Mapper
public interface SupplierCleanCopyMapper extends ElsBaseMapper<SupplierCleanCopy> {

}
