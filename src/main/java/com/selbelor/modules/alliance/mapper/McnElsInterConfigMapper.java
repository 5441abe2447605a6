package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.McnElsInterConfigEntity;

/**
 * @Description: McnElsInterConfigEntity
 */
public interface McnElsInterConfigMapper extends ElsBaseMapper<McnElsInterConfigEntity> {
}
