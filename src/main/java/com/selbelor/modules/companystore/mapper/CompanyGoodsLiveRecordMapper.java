package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;

/**
 * @Description: CompanyGoodsLiveRecord
 */
public interface CompanyGoodsLiveRecordMapper extends ElsBaseMapper<CompanyGoodsLiveRecord> {

}
