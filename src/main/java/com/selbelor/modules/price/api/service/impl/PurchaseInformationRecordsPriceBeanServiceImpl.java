package com.selbelor.modules.price.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.extend.api.dto.price.RecordsParamDTO;
import com.selbelor.modules.extend.api.service.price.PurchaseInformationRecordsExtendRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.mapper.PurchaseInformationRecordsMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Prices of the tenant's information records (purchase_information_records) for the purchase
 * requests: a record is in force when its effective date has come and its expiry date has not
 * passed; the price of a request line is that of the record in force for its material, factory
 * and supplier.
 */
@Service
public class PurchaseInformationRecordsPriceBeanServiceImpl implements PurchaseInformationRecordsExtendRpcService {

    private static final String IN_FORCE = "effective_date <= NOW() AND (expiry_date IS NULL OR expiry_date >= NOW())";

    @Resource
    private PurchaseInformationRecordsMapper purchaseInformationRecordsMapper;

    @Override
    public PurchaseInformationRecordsExtendDTO getEffectiveRecord(String materialNumber, String materialGroup, String factory, String purchaseOrg,
                                                                  String toElsAccount, String supplierCode, String recordType) {
        QueryWrapper<PurchaseInformationRecords> wrapper = new QueryWrapper<PurchaseInformationRecords>()
                .eq(StringUtils.isNotBlank(materialNumber), "material_number", materialNumber)
                .eq(StringUtils.isNotBlank(materialGroup), "material_group", materialGroup)
                .eq(StringUtils.isNotBlank(factory), "factory", factory)
                .eq(StringUtils.isNotBlank(purchaseOrg), "purchase_org", purchaseOrg)
                .eq(StringUtils.isNotBlank(toElsAccount), "to_els_account", toElsAccount)
                .eq(StringUtils.isNotBlank(supplierCode), "supplier_code", supplierCode)
                .eq(StringUtils.isNotBlank(recordType), "record_type", recordType)
                .apply(IN_FORCE).orderByDesc("effective_date");
        List<PurchaseInformationRecords> records = purchaseInformationRecordsMapper.selectList(wrapper);
        return records.isEmpty() ? null : SysUtil.copyProperties(records.get(0), PurchaseInformationRecordsExtendDTO.class);
    }

    @Override
    public List<PurchaseInformationRecordsExtendDTO> getPriceRecordByFactoryAndMaterial(String factory, String materialNumber) {
        return SysUtil.copyProperties(purchaseInformationRecordsMapper.selectList(new QueryWrapper<PurchaseInformationRecords>()
                .eq("factory", factory).eq("material_number", materialNumber).apply(IN_FORCE)), PurchaseInformationRecordsExtendDTO.class);
    }

    @Override
    public List<PurchaseInformationRecordsExtendDTO> selectInformationRecordsByIdList(List<String> idList) {
        if (idList == null || idList.isEmpty()) {
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(purchaseInformationRecordsMapper.selectBatchIds(idList), PurchaseInformationRecordsExtendDTO.class);
    }

    /**
     * One-time prices are information records too (their record type tells them apart), so they are
     * read the same way.
     */
    @Override
    public List<PurchaseInformationRecordsExtendDTO> selectSingleTimeInformationRecordsByIdList(List<String> idList) {
        return selectInformationRecordsByIdList(idList);
    }

    @Override
    public List<RecordsParamDTO> getProductiveMaterialPrice(RecordsParamDTO param) {
        return priceOf(param);
    }

    @Override
    public List<RecordsParamDTO> getNonProductiveMaterialPrice(List<RecordsParamDTO> params) {
        List<RecordsParamDTO> result = new ArrayList<>();
        for (RecordsParamDTO param : params == null ? Collections.<RecordsParamDTO>emptyList() : params) {
            result.addAll(priceOf(param));
        }
        return result;
    }

    /**
     * One answer per record in force for the line's material, factory and supplier, carrying the
     * record's prices for the quantity asked (the total is the price without tax times it).
     */
    private List<RecordsParamDTO> priceOf(RecordsParamDTO param) {
        List<PurchaseInformationRecords> records = purchaseInformationRecordsMapper.selectList(new QueryWrapper<PurchaseInformationRecords>()
                .eq("material_number", param.getMaterialNumber())
                .eq(StringUtils.isNotBlank(param.getFactory()), "factory", param.getFactory())
                .eq(StringUtils.isNotBlank(param.getSupplierCode()), "supplier_code", param.getSupplierCode())
                .apply(IN_FORCE));
        List<RecordsParamDTO> result = new ArrayList<>();
        for (PurchaseInformationRecords record : records) {
            RecordsParamDTO answer = new RecordsParamDTO();
            answer.setMaterialNumber(record.getMaterialNumber());
            answer.setMaterialDesc(record.getMaterialDesc());
            answer.setMaterialName(record.getMaterialName());
            answer.setFactory(record.getFactory());
            answer.setPurchaseGroup(record.getPurchaseGroup());
            answer.setSupplierCode(record.getSupplierCode());
            answer.setSupplierName(record.getSupplierName());
            answer.setQuantity(param.getQuantity());
            answer.setPrice(record.getPrice());
            answer.setNetPrice(record.getNetPrice());
            answer.setFirstToElsAccount(record.getToElsAccount());
            answer.setFirstSupplierCode(record.getSupplierCode());
            answer.setFirstSupplierName(record.getSupplierName());
            answer.setFirstCurrency(record.getCurrencyCode());
            answer.setFirstNetPrice(record.getNetPrice());
            answer.setFirstTotalNetPrice(record.getNetPrice() == null || param.getQuantity() == null ? null
                    : record.getNetPrice().multiply(param.getQuantity()));
            answer.setPriceRecordId(record.getId());
            answer.setPriceRecordSource("informationRecords");
            result.add(answer);
        }
        return result;
    }
}
