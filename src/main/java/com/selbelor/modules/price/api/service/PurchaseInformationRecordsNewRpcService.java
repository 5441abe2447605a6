/*
 * Declares one lookup contract that maps a list of string ids to purchase information record DTOs.
 */
package com.selbelor.modules.price.api.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * The contract does not specify result order, or how duplicate, unknown or empty ids are handled.
 */
public interface PurchaseInformationRecordsNewRpcService {

    /**
     * 根据id获取数据
     */
    List<PurchaseInformationRecordsDTO> listByIds(List<String> ids);

}
