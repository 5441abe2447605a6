package com.selbelor.modules.report.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;

public interface ElsTimeToleranceSettingHisMapper extends ElsBaseMapper<ElsTimeToleranceSettingHis> {
}
