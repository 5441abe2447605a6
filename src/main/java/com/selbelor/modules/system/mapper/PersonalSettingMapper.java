package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.PersonalSetting;

/**
 * 个人设置（消息接收方式）
 */
public interface PersonalSettingMapper extends ElsBaseMapper<PersonalSetting> {
}
