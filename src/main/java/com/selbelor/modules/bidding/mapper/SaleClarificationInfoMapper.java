package com.selbelor.modules.bidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.bidding.entity.SaleClarificationInfo;

/**
 * Mapper of SaleClarificationInfo.
 */
public interface SaleClarificationInfoMapper extends ElsBaseMapper<SaleClarificationInfo> {
}
