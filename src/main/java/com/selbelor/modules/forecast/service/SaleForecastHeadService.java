package com.selbelor.modules.forecast.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;

import java.util.List;

/**
 * Sale-side forecast header service; add takes purchase-side types, while confirm takes sale-side
 * types.
 */
public interface SaleForecastHeadService extends IService<SaleForecastHead> {

    /**
     * 新增主数据
     * @param head 主数据
     * @param monthItemList 月度
     * @param weekItemList 周
     */
    void add(PurchaseForecastHead head, List<PurchaseForecastMonthItem> monthItemList, List<PurchaseForecastWeekItem> weekItemList);

    /**
     * 确认
     * @param head 主数据
     * @param monthItemList 月度
     * @param weekItemList 周
     */
    void confirm(SaleForecastHead head, List<SaleForecastMonthItem> monthItemList, List<SaleForecastWeekItem> weekItemList);

    /**
     * Returns the sale forecast with its items as one JSON object, looked up by header id.
     */
    JSONObject getSaleForecastDataById(String id);

    /**
     * Across accounts: the ids of the forecasts of one data hub batch (trace id).
     */
    List<String> selectWithoutElsAccountGetIdList(String traceId);
}
