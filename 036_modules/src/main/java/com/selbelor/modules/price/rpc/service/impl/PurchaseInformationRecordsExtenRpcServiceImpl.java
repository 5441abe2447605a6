/*
 * Connects the extend-module RPC interface for purchase information records to the local records
 * service, converting between the exchanged DTOs and the PurchaseInformationRecords entity at each
 * boundary. Writes go through a single batch add or through per-record cutOffPriceDate calls,
 * while selectList builds a query condition and copies the matching entities back into DTOs. The
 * injected service is the only state held.
 */
package com.selbelor.modules.price.rpc.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.extend.api.service.price.PurchaseInformationRecordsExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInformationRecordsExtenRpcServiceImpl implements PurchaseInformationRecordsExtendRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public void addBatch(List<PurchaseInformationRecordsExtendDTO> addRecordList) {
        // Properties are copied into entity instances first, and the whole list is then handed to
        // the service in one call.
        purchaseInformationRecordsService.addBatch(SysUtil.copyProperties(addRecordList, PurchaseInformationRecords.class));
    }

    @Override
    public List<PurchaseInformationRecordsExtendDTO> selectList(List<String> toElsAccounts, String auditStatus, String recordStatus,
                                                          Date effectiveDate, Date expiryDate, String materialNumber,
                                                          String purchaseOrg, String factory) {
        // Conditions are joined with AND; only the account list and factory are optional, and
        // every other condition is always applied.
        QueryWrapper<PurchaseInformationRecords> purchaseInformationRecordsQueryWrapper = new QueryWrapper<>();
        if(CollectionUtil.isNotEmpty(toElsAccounts)){
            purchaseInformationRecordsQueryWrapper.in("to_els_account", toElsAccounts);
        }
        purchaseInformationRecordsQueryWrapper.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue());
        // The lambda wraps the two status checks in their own parentheses, so the OR stays inside
        // that group instead of loosening the surrounding AND conditions.
        purchaseInformationRecordsQueryWrapper.and(qw -> qw.eq("record_status", PriceStatusEnum.NORMAL.getValue()).or(qw1 -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())));
        // Both bounds use the start of the current day. A record that expires at any time today
        // still matches, while one whose effective date is later than midnight today does not.
        purchaseInformationRecordsQueryWrapper.le("effective_date",DateUtil.beginOfDay(new Date()));
        purchaseInformationRecordsQueryWrapper.ge("expiry_date",DateUtil.beginOfDay(new Date()));
        purchaseInformationRecordsQueryWrapper.eq("material_number", materialNumber);
        purchaseInformationRecordsQueryWrapper.eq("purchase_org", purchaseOrg);
        if(StringUtils.isNotEmpty(factory)){
            purchaseInformationRecordsQueryWrapper.eq("factory", factory);
        }
        // Ascending price puts the cheapest matching record first.
        purchaseInformationRecordsQueryWrapper.orderByAsc("price");
        List<PurchaseInformationRecords> purchaseInformationRecordsList = purchaseInformationRecordsService.list(purchaseInformationRecordsQueryWrapper);
        // Stays null when nothing matches, so callers receive null rather than an empty list.
        List<PurchaseInformationRecordsExtendDTO> purchaseInformationRecordsDTOList = null;
        if(CollectionUtil.isNotEmpty(purchaseInformationRecordsList)){
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(purchaseInformationRecordsList, PurchaseInformationRecordsExtendDTO.class);
        }
        return purchaseInformationRecordsDTOList;
    }

	@Override
	public void cutOffPriceDates(List<PurchaseInformationRecordsExtendDTO> records) {
		// Hutool converts each DTO into a new entity. Each entity then goes to cutOffPriceDate
		// separately with the flag false, so records are handled one at a time rather than as a
		// batch.
		List<PurchaseInformationRecords> list = Convert.toList(PurchaseInformationRecords.class,records);
		list.forEach(r-> {
			purchaseInformationRecordsService.cutOffPriceDate(r,false);
		});
		
	}

}
