package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.ElsTimeWindowSetting;

public interface ElsTimeWindowSettingMapper extends ElsBaseMapper<ElsTimeWindowSetting> {
}
