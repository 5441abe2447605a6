package com.selbelor.modules.log.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.log.entity.ElsLogStatistics;

import java.util.List;

public interface ElsLogStatisticsService extends IService<ElsLogStatistics> {

    void saveElsLogStatistics(ElsLogStatistics ElsLogStatistics);

    void updateElsLogStatistics(ElsLogStatistics ElsLogStatistics);

    void delElsLogStatistics(String id);

    void delBatchElsLogStatistics(List<String> idList);

    /**
     * Rebuilds the current month's statistics from the log table.
     */
    void refreshLog();
}
