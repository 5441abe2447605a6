package com.selbelor.modules.tactics.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;

/**
 * @Description: 策略头
 */
public interface ElsTacticsHeadMapper extends ElsBaseMapper<ElsTacticsHead> {
}
