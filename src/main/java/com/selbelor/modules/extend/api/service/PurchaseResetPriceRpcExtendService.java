package com.selbelor.modules.extend.api.service;

import java.util.Date;
import java.util.List;

/**
 * @Description: 物料比价(ResetPrice)表
 */
public interface PurchaseResetPriceRpcExtendService {

    /**
     * description: 根据时间区间查询物料编码
     */
    List<String> selectMaterialNumberByBeginTimeAndEndTime(String materialNumber, Date beginTime, Date endTime);

}
