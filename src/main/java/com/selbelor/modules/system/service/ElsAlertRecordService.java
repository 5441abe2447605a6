package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsAlertRecord;

import java.util.List;

/**
 * @Description: 预警记录
 */
public interface ElsAlertRecordService extends IService<ElsAlertRecord> {

    void saveElsAlertRecord(ElsAlertRecord elsAlertRecord);

    /**
     * Throws when the update matches no row.
     */
    void updateElsAlertRecord(ElsAlertRecord elsAlertRecord);

    void delElsAlertRecord(String id);

    void delBatchElsAlertRecord(List<String> idList);
}
