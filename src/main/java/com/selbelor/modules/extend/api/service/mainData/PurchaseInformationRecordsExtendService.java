package com.selbelor.modules.extend.api.service.mainData;

import com.selbelor.modules.extend.api.price.dto.PurchaseInformationRecordsDTO;

import java.util.Date;
import java.util.List;

/**
 * 信息记录
 *
 */
public interface PurchaseInformationRecordsExtendService {

    /**
     * 根据维度查询集合
     * @param materialIds
     * @param elsAccount
     * @param subAccount
     * @param currentDate
     * @param validDate
     * @param historyPrice
     * @param tenantId
     * @param tenantName
     */
    List<PurchaseInformationRecordsDTO> selectList(List<String> materialIds, String elsAccount, String subAccount, Date currentDate, Date validDate, String historyPrice, String tenantId, String tenantName);
}
