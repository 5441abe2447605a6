package com.selbelor.modules.report.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;

import java.util.List;

/**
 * 交期容差设置的历史记录
 */
public interface ElsTimeToleranceSettingHisService extends IService<ElsTimeToleranceSettingHis> {

    /**
     * The implementation stamps elsAccount with the current tenant, so callers need not set it.
     */
    void saveElsTimeToleranceSettingHis(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis);

    void updateElsTimeToleranceSettingHis(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis);

    void delElsTimeToleranceSettingHis(String id);

    void delBatchElsTimeToleranceSettingHis(List<String> idList);

    /** 某一交期容差设置（按设置id）的全部历史记录，新的在前 */
    List<ElsTimeToleranceSettingHis> queryListByid(String id);
}
