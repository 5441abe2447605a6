package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;

/**
 * @Description: CompanyGoodsTopmanRecord
 */
public interface CompanyGoodsTopmanRecordMapper extends ElsBaseMapper<CompanyGoodsTopmanRecord> {

}
