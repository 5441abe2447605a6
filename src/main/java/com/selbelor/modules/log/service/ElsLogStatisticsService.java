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

    /**
     * Rebuilds the statistics of the given month ("yyyy-MM") from the log table; a blank month
     * means the current month.
     */
    void refreshLog(String logMonth);
}
