/*
 * Selects purchase information records for a material and purchasing organisation, optionally
 * narrowed by accounts and factory, and returns them cheapest first as DTOs. Each record must have
 * a finished audit, be in NORMAL or EFFECTIVE status, and be valid at the current moment. The
 * conditions are built on one MyBatis-Plus wrapper and run through the records service. The
 * entities are copied to DTOs only when at least one row comes back; otherwise null is returned.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.price.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.extend.api.service.mainData.PurchaseInformationRecordsExtendService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 采购信息记录扩展服务实现
 */
@Service
public class PurchaseInformationRecordsExtendServiceImpl implements PurchaseInformationRecordsExtendService {

    @Resource
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public List<PurchaseInformationRecordsDTO> selectList(List<String> toElsAccounts, String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, String materialNumber,
                                                       String purchaseOrg, String factory) {
        QueryWrapper<PurchaseInformationRecords> purchaseInformationRecordsQueryWrapper = new QueryWrapper<>();
        // A null or empty account list adds no IN clause, so records for any account qualify.
        if(CollectionUtil.isNotEmpty(toElsAccounts)) {
            purchaseInformationRecordsQueryWrapper.in("to_els_account", toElsAccounts);
        }
        purchaseInformationRecordsQueryWrapper.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue());
        // The two status tests sit in one parenthesised group, so the OR applies only to
        // record_status. A bare or() would let EFFECTIVE rows skip the filters placed before it.
        purchaseInformationRecordsQueryWrapper.and(qw ->qw.eq("record_status", PriceStatusEnum.NORMAL.getValue()).or(qw1 -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())));
        // The validity window is checked against the current time: a record counts only when
        // effective_date <= now <= expiry_date, with both ends inclusive.
        purchaseInformationRecordsQueryWrapper.le("effective_date", new Date());
        purchaseInformationRecordsQueryWrapper.ge("expiry_date", new Date());
        purchaseInformationRecordsQueryWrapper.eq("material_number", materialNumber);
        purchaseInformationRecordsQueryWrapper.eq("purchase_org", purchaseOrg);
        // A null or empty factory leaves the factory column unfiltered.
        if(StringUtils.isNotEmpty(factory)) {
            purchaseInformationRecordsQueryWrapper.eq("factory", factory);
        }
        // Sorting by ascending price puts the lowest-priced record first in the returned list.
        purchaseInformationRecordsQueryWrapper.orderByAsc("price");
        List<PurchaseInformationRecords> purchaseInformationRecordsList = purchaseInformationRecordsService.list(purchaseInformationRecordsQueryWrapper);

        List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList = null;
        if(CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(purchaseInformationRecordsList, PurchaseInformationRecordsDTO.class);
        }

        return purchaseInformationRecordsDTOList;
    }
}
