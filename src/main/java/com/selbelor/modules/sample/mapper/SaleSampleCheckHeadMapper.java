package com.selbelor.modules.sample.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;

/**
 * Only the inherited base mapper methods are available; there is no custom SQL.
 */
public interface SaleSampleCheckHeadMapper extends ElsBaseMapper<SaleSampleCheckHead> {
}
