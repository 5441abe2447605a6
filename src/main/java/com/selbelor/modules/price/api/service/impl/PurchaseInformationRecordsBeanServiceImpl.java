/*
 * Offers purchase information price records over the PurchaseInformationRecordsRpcService
 * interface by converting between DTOs and the entity and delegating to
 * PurchaseInformationRecordsService. Most methods copy their input into entities, call one service
 * method and copy the results back. selectList and selectListNoOrg build their own queries for
 * approved records in a usable status and inside their validity dates.
 * setPurchaseInformationRecordsQuantityAmount rolls order item quantities and tax amounts into
 * running totals on the records. The bean holds no state beyond the injected service.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.service.PurchaseInformationRecordsRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInformationRecordsBeanServiceImpl implements PurchaseInformationRecordsRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public void addBatch(List<PurchaseInformationRecordsDTO> list) {
        // Copies every DTO into a new entity and passes the whole list to the service's addBatch.
        // Unlike insertBatchSomeColumn, an empty list is not filtered out here.
        purchaseInformationRecordsService.addBatch(SysUtil.copyProperties(list, PurchaseInformationRecords.class));
    }

    @Override
    public void insertBatchSomeColumn(List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList) {
        // Null or empty lists are skipped, so saveBatch is only reached with at least one copied
        // record.
        if (CollectionUtil.isNotEmpty(purchaseInformationRecordsDTOList)){
            purchaseInformationRecordsService.saveBatch(SysUtil.copyProperties(purchaseInformationRecordsDTOList,PurchaseInformationRecords.class));
        }
    }

    @Override
    public void cancelBySourceNumber(String sourceType, String sourceNumber, List<String> itemNumberList) {
        purchaseInformationRecordsService.cancelBySourceNumber(sourceType, sourceNumber, itemNumberList);
    }

    @Override
    public PurchaseInformationRecordsDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory,
                                                            String purchaseOrg, String toElsAccount) {
        // Returns null when the service finds no effective record, otherwise a DTO copy, so
        // callers must check for null.
        PurchaseInformationRecordsDTO purchaseInformationRecordsDTO = null;
        PurchaseInformationRecords purchaseInformationRecords = purchaseInformationRecordsService.getEffectiveRecord(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount);
        if (purchaseInformationRecords != null) {
            purchaseInformationRecordsDTO = SysUtil.copyProperties(purchaseInformationRecords, PurchaseInformationRecordsDTO.class);
        }
        return purchaseInformationRecordsDTO;
    }

    @Override
    public List<PurchaseInformationRecordsDTO> getEffectiveRecordList(String materialNumber,
                                                                      String materialGroup, String factory, String purchaseOrg, String toElsAccount) {
        List<PurchaseInformationRecords> effectiveRecordList = purchaseInformationRecordsService.getEffectiveRecordList(materialNumber, materialGroup, factory, purchaseOrg, toElsAccount);
        // Gives back null, not an empty list, when nothing matches.
        List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList = null;
        if (CollectionUtil.isNotEmpty(effectiveRecordList)) {
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(effectiveRecordList, PurchaseInformationRecordsDTO.class);
        }
        return purchaseInformationRecordsDTOList;
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectList(List<String> toElsAccounts, String auditStatus, String recordStatus, Date effectiveDate, Date expiryDate, String materialNumber, String purchaseOrg, String factory) {
        // Queries records usable today for one material and purchase org, cheapest first, and
        // copies them to DTOs. An empty result comes back as the shared immutable
        // Collections.EMPTY_LIST, so callers must not add to it.
        List<PurchaseInformationRecords> purchaseInformationRecordsList = null;
        QueryWrapper<PurchaseInformationRecords> purchaseInformationRecordsQueryWrapper = new QueryWrapper<PurchaseInformationRecords>();
        // The account filter is added only for a non-empty list; for null or empty input, records
        // of every supplier account match.
        purchaseInformationRecordsQueryWrapper.in(CollectionUtil.isNotEmpty(toElsAccounts),"to_els_account", toElsAccounts);
        purchaseInformationRecordsQueryWrapper.in("audit_status",Arrays.asList(AuditStatusEnum.AUDIT_FINISH.getValue(),
                AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()));
        // The and-wrapper puts the two status checks in parentheses so the OR does not cut across
        // the other AND conditions.
        purchaseInformationRecordsQueryWrapper.and(qw -> qw.eq("record_status", PriceStatusEnum.NORMAL.getValue()).or(
                qw1 -> qw1.eq("record_status", PriceStatusEnum.EFFECTIVE.getValue())
        ));
        // Both bounds use midnight today. A record effective from 00:00 today counts, and a record
        // whose expiry is stored as today 00:00 still counts all day. Example: called at 15:00 on
        // day D, an expiry of D 00:00 satisfies expiry_date >= D 00:00.
        purchaseInformationRecordsQueryWrapper.le("effective_date", DateUtil.beginOfDay(new Date()));
        purchaseInformationRecordsQueryWrapper.ge("expiry_date", DateUtil.beginOfDay(new Date()));
        purchaseInformationRecordsQueryWrapper.eq("material_number", materialNumber);
        purchaseInformationRecordsQueryWrapper.eq("purchase_org", purchaseOrg);
        // 添加工厂匹配条件
        purchaseInformationRecordsQueryWrapper.and(StringUtils.isNotEmpty(factory), qw -> {
            qw.eq("factory", factory)
                    // 工厂为空字符串或为空的数据同样匹配
                    .or(qw2 -> qw2.eq("factory", ""))
                    .or(qw1 -> qw1.isNull("factory"));
        });

        // 按价格升序，低价优先
        purchaseInformationRecordsQueryWrapper.orderByAsc("price");

        purchaseInformationRecordsList = purchaseInformationRecordsService.list(purchaseInformationRecordsQueryWrapper);
        List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList = Collections.EMPTY_LIST;
        if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(purchaseInformationRecordsList, PurchaseInformationRecordsDTO.class);
        }
        return purchaseInformationRecordsDTOList;
    }

    @Override
    public List<PurchaseInformationRecordsDTO> selectListNoOrg(String auditStatus, String recordStatus, Date effectiveDate,
                                                               Date expiryDate, List<String> materialNumbers) {
        // Unlike selectList, this accepts only the normal status. It compares dates to the current
        // instant rather than midnight, and it returns null when nothing matches.
        QueryWrapper<PurchaseInformationRecords> informationRecordsQueryWrapper = new QueryWrapper<PurchaseInformationRecords>();
        informationRecordsQueryWrapper.in("material_number", materialNumbers);
        informationRecordsQueryWrapper.in("audit_status", Arrays.asList(AuditStatusEnum.AUDIT_FINISH.getValue(),
                AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()));
        informationRecordsQueryWrapper.eq("record_status", PriceStatusEnum.NORMAL.getValue());
        informationRecordsQueryWrapper.le("effective_date", new Date());
        informationRecordsQueryWrapper.ge("expiry_date", new Date());
        // last appends raw SQL at the very end of the statement, keeping only records with a
        // non-null, non-empty purchase org. It works only while no clause such as ORDER BY is
        // added after the conditions.
        informationRecordsQueryWrapper.last("and purchase_org is not null and purchase_org!='' ");
        List<PurchaseInformationRecords> purchaseInformationRecordList = purchaseInformationRecordsService.list(informationRecordsQueryWrapper);
        List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOList = null;
        if (CollectionUtil.isNotEmpty(purchaseInformationRecordList)) {
            purchaseInformationRecordsDTOList = SysUtil.copyProperties(purchaseInformationRecordList, PurchaseInformationRecordsDTO.class);
        }
        return purchaseInformationRecordsDTOList;
    }

    @Override
    public void cutOffPriceDate(PurchaseInformationRecordsDTO records) {
        // Converts the DTO with hutool Convert and passes false as the service's second argument.
        PurchaseInformationRecords informationRecords  = Convert.convert(PurchaseInformationRecords.class,records);
        purchaseInformationRecordsService.cutOffPriceDate(informationRecords,false);
    }

    @Override
    public void cutOffPriceDates(List<PurchaseInformationRecordsDTO> records) {
        List<PurchaseInformationRecords> list = Convert.toList(PurchaseInformationRecords.class, records);
        // Each converted record goes through its own cutOffPriceDate call, in list order.
        list.forEach(r->purchaseInformationRecordsService.cutOffPriceDate(r,false));
    }

    @Override
    public void checkPriceIfExistByBidding(PurchaseInformationRecordsDTO recordsDTO) {
        // Before the lookup, the converted record's audit status is set to finished and its price
        // type to material. If the service reports a match, an ELSBootException is thrown. Its
        // message has the form sourceNumber:sourceItemNumber followed by the translated notice,
        // for example "C01:10" plus that text.
        PurchaseInformationRecords records = Convert.convert(PurchaseInformationRecords.class, recordsDTO);
        records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
        boolean exist = purchaseInformationRecordsService.checkPriceIfCreateByType(records);
        if (exist) {
            throw new ELSBootException(String.format("%s:%s %s",
                    records.getSourceNumber(),
                    records.getSourceItemNumber(),
                    I18nUtil.translate("i18n_alert_umtHIObL_8def9438", "价格记录已经生成！")));
        }
    }

    @Override
    public List<String> checkPriceForSome(List<String> stringList) {
        return purchaseInformationRecordsService.checkPriceForSome(stringList);
    }

    @Override
    public List<PurchaseInformationRecordsDTO> generatePrice(TemplateHeadDTO templateHeadDTO, PurchaseContractHeadDTO head, List<PurchaseContractItemDTO> contractItems) {
        // Delegates generation to the service and copies the returned entities to DTOs.
        List<PurchaseInformationRecords> purchaseInformationRecords = purchaseInformationRecordsService.generatePrice(templateHeadDTO, head, contractItems);
        return SysUtil.copyProperties(purchaseInformationRecords, PurchaseInformationRecordsDTO.class);
    }

    @Override
    public void setPurchaseInformationRecordsQuantityAmount(List<PurchaseOrderItemDTO> arrayList) {
        // Adds each order item's quantity and tax amount onto the accumulated totals of the price
        // record it names, then saves all loaded records in one batch. Items are grouped by price
        // record number, so each record is loaded once and updated once, however many items share
        // it.
        List<String> priceRecordNumberList = arrayList.stream().map(PurchaseOrderItemDTO::getPriceRecordNumber).distinct().collect(Collectors.toList());
        Map<String, List<PurchaseOrderItemDTO>> stringListMap = arrayList.stream().collect(Collectors.groupingBy(PurchaseOrderItemDTO::getPriceRecordNumber));
        List<PurchaseInformationRecords> informationRecordsList = purchaseInformationRecordsService.lambdaQuery()
                .in(PurchaseInformationRecords::getInfoRecordNumber, priceRecordNumberList).list();
        Map<String, PurchaseInformationRecords> informationRecordsMap = informationRecordsList.stream().collect(Collectors.toMap(PurchaseInformationRecords::getInfoRecordNumber, Function.identity()));
        for (String priceRecordNumber : stringListMap.keySet()) {
            List<PurchaseOrderItemDTO> itemDTOList = stringListMap.get(priceRecordNumber);
            PurchaseInformationRecords informationRecords = informationRecordsMap.get(priceRecordNumber);
            // A null accumulated total starts from zero. Example: accumulated quantity 100 and
            // amount null, with two items of quantity 5 and 3 and tax amounts 50 and 30, gives
            // quantity 108 and amount 80.
            BigDecimal totalQuantity = informationRecords.getAccumulatedProcurementQuantity() == null ? BigDecimal.ZERO : informationRecords.getAccumulatedProcurementQuantity();
            BigDecimal totalTaxAmount = informationRecords.getAccumulatedPurchaseAmount() == null ? BigDecimal.ZERO : informationRecords.getAccumulatedPurchaseAmount();
            for (PurchaseOrderItemDTO orderItemDTO : itemDTOList) {
                totalQuantity = totalQuantity.add(orderItemDTO.getQuantity());
                totalTaxAmount = totalTaxAmount.add(orderItemDTO.getTaxAmount());
            }
            informationRecords.setAccumulatedPurchaseAmount(totalTaxAmount);
            informationRecords.setAccumulatedProcurementQuantity(totalQuantity);
        }
        // Totals are changed in memory inside the loop and written only here, so nothing is
        // persisted until every group has been summed.
        purchaseInformationRecordsService.updateBatchById(informationRecordsList);
    }
}
