package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.SaleTenderProjectOpenInfo;

/**
 * Mapper of the suppliers' side of a bid opening (one row per supplier and opening).
 */
public interface SaleTenderProjectOpenInfoMapper extends ElsBaseMapper<SaleTenderProjectOpenInfo> {
}
