/*
 * Builds a price-application request from a list of demand lines and saves it. For each line, it
 * takes the best current effective price record matching material, procurement method and business
 * type, and turns it into an extension item. The head and all items are saved together only after
 * the loop, so one unmatched line saves nothing. The caller gets a DTO with the head fields and
 * the item DTOs.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.constant.SrmPurchaseMethodEnum;
import com.selbelor.modules.extend.api.constant.SrmRequestTypeEnum;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsRequestDTO;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsRequestItemDTO;
import com.selbelor.modules.extend.api.dto.RequestMatchInfomationDTO;
import com.selbelor.modules.extend.api.service.PurchaseInformationRecordsRequestRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestOptTypeEnum;
import com.selbelor.modules.price.enumerate.PriceRequestSendStatusEnum;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.Date;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseInformationRecordsRequestBeanServiceImpl implements PurchaseInformationRecordsRequestRpcService {

    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Autowired
    private PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

    @Autowired
    private PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

    @Override
    public PurchaseInformationRecordsRequestDTO requestToPriceApplication(List<RequestMatchInfomationDTO> rq, String templateVersion, String templateNumber, String templateAccount, String templateName) {
        PurchaseInformationRecordsRequestDTO purchaseInformationRecordsRequestDTO = new PurchaseInformationRecordsRequestDTO();
        // The item list starts empty so that the loop can append to it; an empty rq returns and
        // saves a head with no items.
        purchaseInformationRecordsRequestDTO.setInformationRecordsRequestItemList(Lists.newArrayList());
        PurchaseInformationRecordsRequestHead dbHead = new PurchaseInformationRecordsRequestHead();
        dbHead.setPriceApplicationType("0");
        dbHead.setTemplateName(templateName);
        dbHead.setTemplateNumber(templateNumber);
        dbHead.setTemplateAccount(templateAccount);
        dbHead.setTemplateVersion(Integer.valueOf(templateVersion));
        // The head id is generated before any item is built, so each item can carry it as headId.
        dbHead.setId(IdWorker.getIdStr());
        dbHead.setNeedAudit("1");
        dbHead.setBusAccount(TenantContext.getTenant());
        dbHead.setPublishStatus(TenantContext.getTenant());
        dbHead.setAutoPublish("1");
        // On a fresh head these getters come back empty, so both flags end up as "0".
        dbHead.setNeedSaleConfirm(CharSequenceUtil.emptyToDefault(dbHead.getNeedSaleConfirm(), "0"));
        dbHead.setPartGeneratedPrice(CharSequenceUtil.emptyToDefault(dbHead.getPartGeneratedPrice(), "0"));
        dbHead.setStatus(PriceRequestStatusEnum.NEW.getValue());
        dbHead.setPublishStatus(PriceRequestSendStatusEnum.NO_PUBLISH.getValue());
        List<PurchaseInformationRecordsRequestItem> itemList = Lists.newArrayList();
        // Head values are copied into the returned DTO here, after every head field has been set.
        BeanUtil.copyProperties(dbHead, purchaseInformationRecordsRequestDTO);
        for (RequestMatchInfomationDTO dto : rq) {
            PurchaseInformationRecordsRequestItemDTO purchaseInformationRecordsRequestItemDTO = new PurchaseInformationRecordsRequestItemDTO();
            //找到匹配的价格主数据
            List<PurchaseInformationRecords> records = purchaseInformationRecordsService.list(Wrappers.<PurchaseInformationRecords>lambdaQuery()
                    .eq(PurchaseInformationRecords::getMaterialNumber, dto.getMaterialNumber())
                    .eq(PurchaseInformationRecords::getProcurementMethod, dto.getPurchaseMethod())
                    .eq(PurchaseInformationRecords::getPurchaseBusinessType, dto.getBusinessType())
                    .eq(PurchaseInformationRecords::getRecordStatus, PriceStatusEnum.EFFECTIVE.getValue())
                    .gt(PurchaseInformationRecords::getExpiryDate, new Date())
                    .lt(PurchaseInformationRecords::getEffectiveDate, new Date())
                    .last("order by purchase_org = 'K00',price asc ,expiry_date desc limit 1"));
            // Throwing here aborts the whole request, because the save happens only after the
            // loop.
            if (CollUtil.isEmpty(records)) {
                throw new ELSBootException("物料:" + dto.getMaterialNumber() + "采购方式:" + SrmPurchaseMethodEnum.getSrmPurchaseMethodEnumByValue(dto.getPurchaseMethod()).getDesc() + "业务类型:" + SrmRequestTypeEnum.getSrmRequestTypeEnumByValue(dto.getNewPurchaseType()).getDesc() + "未匹配到价格主数据");
            }
            PurchaseInformationRecords record = records.get(0);
            // This copy also puts the record's own id on the item DTO; the record id is then kept
            // explicitly as infoRecordId.
            BeanUtil.copyProperties(record, purchaseInformationRecordsRequestItemDTO);
            purchaseInformationRecordsRequestItemDTO.setHeadId(dbHead.getId());
            purchaseInformationRecordsRequestItemDTO.setRequestOptType(PriceRequestOptTypeEnum.EXTENSION.getValue());
            purchaseInformationRecordsRequestItemDTO.setInfoRecordId(record.getId());
            purchaseInformationRecordsRequestItemDTO.setInfoRecordNumber(record.getInfoRecordNumber());
            // The persisted item is a separate copy, so the changes below affect only the saved
            // row, not the DTO that is returned.
            PurchaseInformationRecordsRequestItem dbItem = BeanUtil.copyProperties(purchaseInformationRecordsRequestItemDTO, PurchaseInformationRecordsRequestItem.class);
            dbItem.setFbk1(dto.getId());
            // The id copied from the price record is cleared so that the item is not saved under
            // the record's id.
            dbItem.setId(null);
            // The method and type come from the demand line, which equals the values used in the
            // query filter.
            dbItem.setProcurementMethod(dto.getPurchaseMethod());
            dbItem.setPurchaseBusinessType(dto.getBusinessType());
            // fbk1 links the item back to the demand line's id, and fbk2 marks where the item came
            // from.
            dbItem.setFbk2("REQUIREMENT-POOL");
            dbItem.setRequestInfoRecordNumber(dto.getRequestNumber());
            itemList.add(dbItem);
            purchaseInformationRecordsRequestDTO.getInformationRecordsRequestItemList().add(purchaseInformationRecordsRequestItemDTO);
        }

        // The head and the collected items are saved in one call; the returned DTO does not show
        // the ids of the saved items.
        purchaseInformationRecordsRequestHeadService.saveMain(dbHead, itemList, null);
        return purchaseInformationRecordsRequestDTO;
    }
}
