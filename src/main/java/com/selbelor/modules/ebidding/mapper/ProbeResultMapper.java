package com.selbelor.modules.ebidding.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ebidding.entity.ProbeResult;

/**
 * Mapper of ProbeResult.
 */
public interface ProbeResultMapper extends ElsBaseMapper<ProbeResult> {
}
