package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.ElsQuantityToleranceSetting;
import java.util.List;

public interface ElsQuantityToleranceSettingService extends IService<ElsQuantityToleranceSetting> {

    void saveElsQuantityToleranceSetting(ElsQuantityToleranceSetting elsQuantityToleranceSetting);

    void updateElsQuantityToleranceSetting(ElsQuantityToleranceSetting elsQuantityToleranceSetting);

    void delElsQuantityToleranceSetting(String id);

    void delBatchElsQuantityToleranceSetting(List<String> idList);

}
