package com.selbelor.modules.extend.api.service.records;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;

import java.util.List;

/**
 * @Description: 价格信息记录
 */
public interface PurchaseInformationRecordsExtendRpcService {
    /**
     * 根据寻源单查询信息记录
     *
     * @param sourceCode 寻源单号
     * @return 信息记录
     */
    List<PurchaseInformationRecordsExtendDTO> listForSourceNumber(String sourceCode);
}
