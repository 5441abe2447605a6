package com.selbelor.modules.topman.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.topman.entity.TopManCollectEntity;

/**
 * Talent collect rows of the talent services (table mcn_topMan_els_collect).
 */
public interface TopManCollectEntityMapper extends ElsBaseMapper<TopManCollectEntity> {
}
