package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;

public interface ElsTimeToleranceSettingMapper extends ElsBaseMapper<ElsTimeToleranceSetting> {
}
