package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;

/**
 * @Description: CompanyStoreTopmanRecord
 */
public interface CompanyStoreTopmanRecordMapper extends ElsBaseMapper<CompanyStoreTopmanRecord> {

}
