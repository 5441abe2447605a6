/*
 * Enriches a batch of incoming frequency-deviation rows with supplier, order, delivery and
 * material data, then saves them. Rows are grouped by supplier code, and the supplier master data
 * for all codes is loaded in one call. For each supplier, the rows' batch numbers are matched to
 * purchase vouchers, and the vouchers supply delivery numbers. Those delivery numbers drive two
 * bulk lookups: delivery items keyed by batch number and delivery heads keyed by delivery number.
 * Each row reads its fields from these two lookups. An empty set of delivery numbers, or a row
 * whose batch number matches no delivery item, throws before anything is saved.
 */
package com.selbelor.modules.report.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseDeliveryHeadExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseVoucherItemExtRpcService;
import com.selbelor.modules.report.entity.PurchaseFrequencyDeviationData;
import com.selbelor.modules.report.service.PurchaseFrequencyDeviationDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Exposed as a simple open-API RPC handler; all the work happens in invoke, and the injected
 * services are only read from or saved through.
 */
@Service
public class PurchaseFrequencyDeviationDataApiServiceimpl implements SimpleOpenApiRpcService {

    @Autowired
    PurchaseVoucherItemExtRpcService purchaseVoucherItemRpcService;

    @Autowired
    SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Autowired
    PurchaseDeliveryHeadExtRpcService purchaseDeliveryHeadExtRpcService;

    @Autowired
    PurchaseFrequencyDeviationDataService purchaseFrequencyDeviationDataService;

    /**
     * Expects the request to carry a "list" array of records. The array is re-serialised and
     * parsed into entities, which are then mutated in place and become the saved rows.
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject) {

        //获取批量数据
        List<PurchaseFrequencyDeviationData> purchaseFrequencyDeviationDataList = JSONObject.parseObject(JSONObject.toJSONString(jsonObject.getJSONArray("list")), new TypeReference<List<PurchaseFrequencyDeviationData>>() {}, new Feature[0]);

        // Grouping by supplier code lets supplier lookups and voucher queries run once per
        // supplier rather than once per row; groupingBy rejects a null supplier code.
        Map<String, List<PurchaseFrequencyDeviationData>> purchaseFrequencyDeviationDataMap = purchaseFrequencyDeviationDataList.stream().collect(Collectors.groupingBy(PurchaseFrequencyDeviationData::getSupplierCode));

        Set<String> supplieCodeSet = purchaseFrequencyDeviationDataMap.keySet();
        List<String> supplieCodeList = new ArrayList<>(supplieCodeSet);

        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplieCodeList);
        // Collectors.toMap throws if the master-data call returns two entries with the same
        // supplier code, so supplier codes must be unique in that result.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity()));

        //供应商发货单
        List<String> allDeliveryNumberList = new ArrayList<>();
        for (String supplierCode : purchaseFrequencyDeviationDataMap.keySet()) {
            List<PurchaseFrequencyDeviationData> purchaseFrequencyDeviationDataParam = purchaseFrequencyDeviationDataMap.get(supplierCode);
            //批次号
            Set<String> voucherNumbers = purchaseFrequencyDeviationDataParam.stream().map(PurchaseFrequencyDeviationData::getByBatchNumber).collect(Collectors.toSet());
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(supplierCode);

            // The voucher query is scoped to the current purchase account and to this supplier's
            // account taken from master data.
            List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOList = purchaseVoucherItemRpcService.checkVoucherByBaiyaoNums(voucherNumbers, SysUtil.getPurchaseAccount(), supplierMasterDataDTO.getToElsAccount());

            //发货单号
            List<String> deliveryNumberList = purchaseVoucherItemDTOList.stream().map(PurchaseVoucherItemDTO::getDeliveryNumber).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(deliveryNumberList)) {
                allDeliveryNumberList.addAll(deliveryNumberList);
            }
        }

        // Delivery numbers are pooled across all suppliers, so this throws only if no supplier
        // produced any voucher with a delivery number.
        if (CollectionUtil.isEmpty(allDeliveryNumberList)) {
            throw new ELSBootException("发货单为空");
        }

        List<PurchaseDeliveryItemExtDTO> deliveryItemDTOList = purchaseDeliveryHeadExtRpcService.selectPurcherDeliveryItemByDeliveryNumbers(allDeliveryNumberList);
        // Items are grouped by their batch number so each input row can find its delivery item
        // through getByBatchNumber, the same key used to query vouchers.
        Map<String, List<PurchaseDeliveryItemExtDTO>> deliveryItemMap = deliveryItemDTOList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemExtDTO::getBaiyaoBatchNumber));

        List<PurchaseDeliveryHeadExtDTO> deliveryDTOList = purchaseDeliveryHeadExtRpcService.selectPurcherDeliveryHeadByDeliveryNumbers(allDeliveryNumberList);
        // One head is expected per delivery number; a duplicate delivery number in the returned
        // heads makes toMap throw.
        Map<String, PurchaseDeliveryHeadExtDTO> deliveryHeadMap = deliveryDTOList.stream().collect(Collectors.toMap(PurchaseDeliveryHeadExtDTO::getDeliveryNumber, Function.identity()));


        List<PurchaseFrequencyDeviationData> purchaseFrequencyDeviationDataResult = new ArrayList<>();

        for (PurchaseFrequencyDeviationData purchaseFrequencyDeviationData : purchaseFrequencyDeviationDataList) {
            String supplierCode = purchaseFrequencyDeviationData.getSupplierCode();
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(supplierCode);

            // When several delivery items share a batch number, only the first in the returned
            // order is used; for example, items from deliveries D1 then D2 under batch B1 resolve
            // to the D1 item.
            Optional<PurchaseDeliveryItemExtDTO> purchaseDeliveryItemExtDTOOp = Optional.ofNullable(deliveryItemMap.get(purchaseFrequencyDeviationData.getByBatchNumber())).flatMap(list -> list.stream().findFirst());
            if(!purchaseDeliveryItemExtDTOOp.isPresent()){
                throw new ELSBootException("凭证号查询不到对应发货单");
            }
            PurchaseDeliveryItemExtDTO purchaseDeliveryItemExtDTO = purchaseDeliveryItemExtDTOOp.get();

            // The head is found through the chosen item's delivery number, so the head and item
            // fields written below come from the same delivery.
            PurchaseDeliveryHeadExtDTO purchaseDeliveryHeadExtDTO = deliveryHeadMap.get(purchaseDeliveryItemExtDTO.getDeliveryNumber());

            // Supplier account, code and name are overwritten from master data rather than kept
            // from the request.
            purchaseFrequencyDeviationData.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
            purchaseFrequencyDeviationData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            purchaseFrequencyDeviationData.setSupplierName(supplierMasterDataDTO.getSupplierName());

            // The deviation number and, below, the business entity are written as empty strings
            // instead of being left as they arrived.
            purchaseFrequencyDeviationData.setFrequencyDeviationNumber("");
            purchaseFrequencyDeviationData.setOrderNumber(purchaseDeliveryItemExtDTO.getOrderNumber());
            purchaseFrequencyDeviationData.setOrderItemNumber(purchaseDeliveryItemExtDTO.getOrderItemNumber());
            purchaseFrequencyDeviationData.setBusinessUnit(purchaseDeliveryHeadExtDTO.getBusinessUnit());
            purchaseFrequencyDeviationData.setBusinessEntity("");
            purchaseFrequencyDeviationData.setMaterialCategory(purchaseDeliveryHeadExtDTO.getMaterialCategory());
            purchaseFrequencyDeviationData.setMaterialMiddleCategory(purchaseDeliveryHeadExtDTO.getMaterialMiddleCategory());
            purchaseFrequencyDeviationData.setMaterialSmallCategory(purchaseDeliveryHeadExtDTO.getMaterialSmallCategory());

            purchaseFrequencyDeviationData.setDeliveryNumber(purchaseDeliveryHeadExtDTO.getDeliveryNumber());
            purchaseFrequencyDeviationData.setDeliveryItemNumber(purchaseDeliveryItemExtDTO.getItemNumber());
            purchaseFrequencyDeviationData.setMaterialNumber(purchaseDeliveryItemExtDTO.getMaterialNumber());
            purchaseFrequencyDeviationData.setMaterialDesc(purchaseDeliveryItemExtDTO.getMaterialDesc());

            // Every row reaching this point is graded as failing ("不合格") and stamped with the
            // current time; no condition is checked.
            purchaseFrequencyDeviationData.setPerformanceDeduce("不合格");
            purchaseFrequencyDeviationData.setPerformanceDeduceDate(new Date());
            purchaseFrequencyDeviationDataResult.add(purchaseFrequencyDeviationData);
        }

        // Saves the whole batch in one call; saveOrUpdateBatch decides per entity whether to
        // insert or update.
        if(CollUtil.isNotEmpty(purchaseFrequencyDeviationDataResult)){
            purchaseFrequencyDeviationDataService.saveOrUpdateBatch(purchaseFrequencyDeviationDataResult);
        }


        // The success Result is round-tripped through JSON to fit the JSONObject return type.
        return JSON.parseObject(JSON.toJSONString(Result.ok("成功")));
    }
}
