package com.selbelor.modules.forecast.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.vo.ReportVO;

import java.util.List;

/**
 * Purchase-side forecast header service; every write takes the header together with its month and
 * week item lists.
 */
public interface PurchaseForecastHeadService extends IService<PurchaseForecastHead> {

    /**
     * 新增主数据
     * @param head 主数据
     * @param monthItemList 月度
     * @param weekItemList 周
     */
    void add(PurchaseForecastHead head, List<PurchaseForecastMonthItem> monthItemList, List<PurchaseForecastWeekItem> weekItemList);

    /**
     * 发布
     * @param head 主数据
     * @param monthItemList 月度
     * @param weekItemList 周
     */
    void publish(PurchaseForecastHead head, List<PurchaseForecastMonthItem> monthItemList, List<PurchaseForecastWeekItem> weekItemList);

    /**
     * 删除单据
     * @param id id
     */
    void delMain(String id);

    /**
     * 取消
     * @param id id
     */
    void cancel(String id);

    /**
     * 确认
     * @param head 主数据
     * @param monthItemList 月度
     * @param weekItemList 周
     */
    void confirm(SaleForecastHead head, List<SaleForecastMonthItem> monthItemList, List<SaleForecastWeekItem> weekItemList);

    /**
     * 查询报表数据
     * @param reportVO vo
     * @return result
     */
    List<PurchaseForecastHead> getReportList(ReportVO reportVO);

    /**
     * 一键从ERP获取数据
     */
    void getDataByErp();

    /**
     * 推送ELS-ERP
     * @param id id
     */
    void pushDataToErp(String id);

    /**
     * Returns the purchase forecast with its items as one JSON object, looked up by header id.
     */
    JSONObject getPurchaseForecastDataById(String id);

	/**
	 * Ids of the tenant's forecasts that are new and not published yet.
	 */
	List<String> selectPublishDataId();

	/**
	 * Tells one sub-account of the receiving account about the forecast.
	 */
	void sendNoticeMsg(PurchaseForecastHead purchaseForecastHead, String toElsAccount, String toSubAccount, String operateType);

	/**
	 * Fetches the forecasts of the tenant from the central system through its ERP interface.
	 */
	void syncForecastDataFromCenter(boolean isJob);

    /**
     * Across accounts: the ids of the forecasts of one data hub batch (trace id).
     */
    List<String> selectWithoutElsAccountGetIdList(String traceId);
}
