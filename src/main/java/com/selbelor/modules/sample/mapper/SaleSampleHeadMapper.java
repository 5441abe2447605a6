package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.SaleSampleHead;

/**
 * Only the inherited base mapper methods are available; there is no custom SQL.
 */
public interface SaleSampleHeadMapper extends ElsBaseMapper<SaleSampleHead> {
}
