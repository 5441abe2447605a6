package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsEmailConfig;

/**
 * @Description: els_email_config
 */
public interface ElsEmailConfigMapper extends ElsBaseMapper<ElsEmailConfig> {

}
