package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;
import java.util.List;

/**
 * Earlier states of a setting are read back through
 * ElsTimeToleranceSettingHisService.queryListByid with this setting's id.
 */
public interface ElsTimeToleranceSettingService extends IService<ElsTimeToleranceSetting> {

    void saveElsTimeToleranceSetting(ElsTimeToleranceSetting elsTimeToleranceSetting);

    void updateElsTimeToleranceSetting(ElsTimeToleranceSetting elsTimeToleranceSetting);

    void delElsTimeToleranceSetting(String id);

    void delBatchElsTimeToleranceSetting(List<String> idList);

    void upgradeVersion(String id);

}
