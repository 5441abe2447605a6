package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.ElsTimeWindowSetting;
import java.util.List;

public interface ElsTimeWindowSettingService extends IService<ElsTimeWindowSetting> {

    void saveElsTimeWindowSetting(ElsTimeWindowSetting elsTimeWindowSetting);

    void updateElsTimeWindowSetting(ElsTimeWindowSetting elsTimeWindowSetting);

    void delElsTimeWindowSetting(String id);

    void delBatchElsTimeWindowSetting(List<String> idList);

}
