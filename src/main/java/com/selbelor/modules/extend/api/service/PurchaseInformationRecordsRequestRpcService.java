package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsRequestDTO;
import com.selbelor.modules.extend.api.dto.RequestMatchInfomationDTO;

import java.util.List;

/**
 * 价格分发服务
 */
public interface PurchaseInformationRecordsRequestRpcService {

    /**
     * 请求价格分发
     */
    PurchaseInformationRecordsRequestDTO requestToPriceApplication(List<RequestMatchInfomationDTO> matchInfomations, String sbuId, String elsAccount, String taskId, String taskType);
}
