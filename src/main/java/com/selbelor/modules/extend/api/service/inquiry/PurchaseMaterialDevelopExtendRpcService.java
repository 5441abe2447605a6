/*
 * Declares two queries over material development records: a list lookup by account list and a
 * string time range, and a lookup by development numbers.
 */
package com.selbelor.modules.extend.api.service.inquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseMaterialDevelopDTO;

import java.util.List;
import java.util.Map;

/**
 * The number lookup returns a String-to-String map rather than a list of DTOs.
 */
public interface PurchaseMaterialDevelopExtendRpcService {

    /**
     * 供应商账号，开始时间，结束时间查询物料开发跟踪数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseMaterialDevelopDTO> selectListByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);

    /**
     * 根据物料开发单号获取事业部
     * @param materialDevelopNumbers
     * @return
     */
    Map<String,String> selectBuByMaterialDevelopNumber(List<String> materialDevelopNumbers);
}
