/*
 * Looks up purchase information records by source number for the extend RPC interface. It builds a
 * MyBatis-Plus query for records in EFFECTIVE status with that source number, loads them through
 * the records service and copies each entity into an extend DTO.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.extend.api.service.records.PurchaseInformationRecordsExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 采购信息记录扩展服务实现
 */
@Service
public class PurchaseInformationRecordsExtendBeanServiceImpl implements PurchaseInformationRecordsExtendRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public List<PurchaseInformationRecordsExtendDTO> listForSourceNumber(String sourceNumber) {
        QueryWrapper<PurchaseInformationRecords> informationRecordsQueryWrapper = new QueryWrapper<>();
        // Both conditions are ANDed, so a row is returned only if its record_status is the
        // EFFECTIVE value and its source_number matches.
        informationRecordsQueryWrapper.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())
                .eq("source_number", sourceNumber);
        List<PurchaseInformationRecords> purchaseInformationRecordList = purchaseInformationRecordsService.list(informationRecordsQueryWrapper);
        // Stays null when the query finds no rows, so callers receive null rather than an empty
        // list and must check for it.
        List<PurchaseInformationRecordsExtendDTO> purchaseInformationRecordsDTOList = null;
        if(CollectionUtil.isNotEmpty(purchaseInformationRecordList)) {
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(purchaseInformationRecordList, PurchaseInformationRecordsExtendDTO.class);
        }
        return purchaseInformationRecordsDTOList;
    }

}
