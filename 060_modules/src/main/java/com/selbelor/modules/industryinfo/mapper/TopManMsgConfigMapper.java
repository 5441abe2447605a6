package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.TopManMsgConfig;

/**
 * @Description: 达人信息配置列表
 */
public interface TopManMsgConfigMapper extends ElsBaseMapper<TopManMsgConfig> {

}
