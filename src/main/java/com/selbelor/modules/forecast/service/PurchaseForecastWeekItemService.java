package com.selbelor.modules.forecast.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.forecast.vo.ReportVO;

import java.util.List;
import java.util.Map;

/**
 * Service of PurchaseForecastWeekItem.
 */
public interface PurchaseForecastWeekItemService extends IService<PurchaseForecastWeekItem> {

    /**
     * Rows of one head.
     */
    List<PurchaseForecastWeekItem> selectByMainId(String mainId);

    /**
     * Deletes the rows of one head.
     */
    void deleteByMainId(String mainId);

    /**
     * Week demand of the report: one row per week item of the given heads that matches the
     * report's material (and factory and supplier when given), with the publish date of its head
     * and the weeks of its requireWeekJson.
     */
    JSONArray getReportData(List<String> headIdList, Map<String, String> headMap, ReportVO vo);
}
