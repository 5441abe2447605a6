/*
 * Takes a batch of inspection results and sorts each row into a pass-rate record or a
 * deviation-release record, then saves both batches. Supplier master data, delivery heads and
 * order heads are each fetched once for the whole batch and indexed into maps that the per-row
 * loop reads. A row goes to deviation release only when its inspection result equals the literal
 * "偏差放行"; every other row, including one with a null result, becomes a pass-rate record. A
 * deviation-release row whose order number is missing from the order heads produces no record and
 * raises no error. Each non-empty list is saved through its own service, pass-rate records first.
 */
package com.selbelor.modules.report.api.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchasePassRateDataExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseDeliveryHeadExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderHeadExtRpcService;
import com.selbelor.modules.report.entity.PurchaseDeviationReleaseData;
import com.selbelor.modules.report.entity.PurchasePassRateData;
import com.selbelor.modules.report.service.PurchaseDeviationReleaseDataService;
import com.selbelor.modules.report.service.PurchasePassRateDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Another open-API RPC handler; invoke builds and persists two kinds of report entity from one
 * request.
 */
@Service
public class PurchasePassRateDataApiServiceimpl implements SimpleOpenApiRpcService {

    @Autowired
    SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Autowired
    PurchaseDeliveryHeadExtRpcService purchaseDeliveryHeadExtRpcService;

    @Autowired
    PurchaseOrderHeadExtRpcService purchaseOrderHeadExtRpcService;

    @Autowired
    PurchasePassRateDataService purchasePassRateDataService;

    @Autowired
    PurchaseDeviationReleaseDataService purchaseDeviationReleaseDataService;

    @Override
    public JSONObject invoke(JSONObject jsonObject) {
        // Parses the request's "list" array into extension DTOs. Unlike the frequency-deviation
        // handler, new entity objects are built from these DTOs rather than saving the DTOs
        // themselves.
        List<PurchasePassRateDataExtDTO> purchasePassRateDataList = JSONObject.parseObject(JSONObject.toJSONString(jsonObject.getJSONArray("list")), new TypeReference<List<PurchasePassRateDataExtDTO>>() {}, new Feature[0]);
        Map<String, List<PurchasePassRateDataExtDTO>> purchasePassRateDataMap = purchasePassRateDataList.stream().collect(Collectors.groupingBy(PurchasePassRateDataExtDTO::getSupplierCode));

        Set<String> supplieCodeSet = purchasePassRateDataMap.keySet();
        List<String> supplieCodeList = new ArrayList<>(supplieCodeSet);

        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplieCodeList);
        // One master-data call covers every distinct supplier code; toMap requires those codes to
        // be unique in the result.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity()));

        // Delivery and order numbers are gathered from every row before the branch split, so both
        // lookups include rows that will end up using only the other lookup.
        List<String> allDeliveryNumberList = purchasePassRateDataList.stream().map(PurchasePassRateDataExtDTO::getDeliveryNum).collect(Collectors.toList());

        List<String> allOrderNumberList = purchasePassRateDataList.stream().map(PurchasePassRateDataExtDTO::getOrderNum).collect(Collectors.toList());

        List<PurchaseDeliveryHeadExtDTO> deliveryDTOList = purchaseDeliveryHeadExtRpcService.selectPurcherDeliveryHeadByDeliveryNumbers(allDeliveryNumberList);
        // Delivery heads are read only in the pass-rate branch; a repeated delivery number among
        // returned heads makes toMap throw.
        Map<String, PurchaseDeliveryHeadExtDTO> deliveryHeadMap = deliveryDTOList.stream().collect(Collectors.toMap(PurchaseDeliveryHeadExtDTO::getDeliveryNumber, Function.identity()));

        List<PurchaseOrderHeadExtDTO> purchaseOrderHeadExtDTOList = purchaseOrderHeadExtRpcService.selectPurcherOrderHeadByNumbers(allOrderNumberList);
        // Order heads are read only in the deviation-release branch, where containsKey on this map
        // decides whether a record is produced.
        Map<String, PurchaseOrderHeadExtDTO> orderHeadMap = purchaseOrderHeadExtDTOList.stream().collect(Collectors.toMap(PurchaseOrderHeadExtDTO::getOrderNumber, Function.identity()));

        List<PurchasePassRateData> purchasePassRateDataResult = new ArrayList<>();
        List<PurchaseDeviationReleaseData> purchaseDeviationReleaseDataResult = new ArrayList<>();

        for (PurchasePassRateDataExtDTO purchasePassRateDataExtDTO : purchasePassRateDataList) {
            String supplierCode = purchasePassRateDataExtDTO.getSupplierCode();
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(supplierCode);
            // The literal is the receiver of equals, so a null inspection result does not throw
            // and falls into the pass-rate branch.
            if(!"偏差放行".equals(purchasePassRateDataExtDTO.getCheckFormResult())){
                PurchaseDeliveryHeadExtDTO purchaseDeliveryHeadExtDTO = deliveryHeadMap.get(purchasePassRateDataExtDTO.getDeliveryNum());

                PurchasePassRateData purchasePassRateData = new PurchasePassRateData();

                purchasePassRateData.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
                // Supplier code and name come from the incoming row here, while only the account
                // comes from master data; the release branch takes all three from master data.
                purchasePassRateData.setSupplierCode(purchasePassRateDataExtDTO.getSupplierCode());
                purchasePassRateData.setSupplierName(purchasePassRateDataExtDTO.getSupplierName());
                purchasePassRateData.setOrderNumber(purchasePassRateDataExtDTO.getOrderNum());
                purchasePassRateData.setOrderItemNumber(purchasePassRateDataExtDTO.getOrderItemNum());
                // Business unit and material categories come from the delivery head found by the
                // row's delivery number.
                purchasePassRateData.setBusinessUnit(purchaseDeliveryHeadExtDTO.getBusinessUnit());
                purchasePassRateData.setMaterialCategory(purchaseDeliveryHeadExtDTO.getMaterialCategory());
                purchasePassRateData.setMaterialMiddleCategory(purchaseDeliveryHeadExtDTO.getMaterialMiddleCategory());
                purchasePassRateData.setMaterialSmallCategory(purchaseDeliveryHeadExtDTO.getMaterialSmallCategory());

                purchasePassRateData.setDeliveryNumber(purchasePassRateDataExtDTO.getDeliveryNum());
                purchasePassRateData.setDeliveryItemNumber(purchasePassRateDataExtDTO.getDeliveryItemNum());
                purchasePassRateData.setMaterialNumber(purchasePassRateDataExtDTO.getMaterialNum());
                purchasePassRateData.setMaterialDesc(purchasePassRateDataExtDTO.getMaterialName());
                // The inspection form number and result are stored as the requisition number and
                // result.
                purchasePassRateData.setRequisitionNumber(purchasePassRateDataExtDTO.getCheckFormNum());
                purchasePassRateData.setRequisitionResult(purchasePassRateDataExtDTO.getCheckFormResult());
                // Only the exact result "检验合格" grades as "合格". Any other value, including null,
                // grades as "不合格"; for example, a null result is recorded as failing.
                purchasePassRateData.setPerformanceDeduce("检验合格".equals(purchasePassRateDataExtDTO.getCheckFormResult())?"合格":"不合格");
                purchasePassRateData.setPerformanceDeduceDate(new Date());
                purchasePassRateDataResult.add(purchasePassRateData);
            } else {
                // Release rows without a matching order head are skipped without a record or an
                // error.
                if(orderHeadMap.containsKey(purchasePassRateDataExtDTO.getOrderNum())){

                    PurchaseOrderHeadExtDTO purchaseOrderHeadExtDTO = orderHeadMap.get(purchasePassRateDataExtDTO.getOrderNum());

                    PurchaseDeviationReleaseData purchaseDeviationReleaseData = new PurchaseDeviationReleaseData();

                    purchaseDeviationReleaseData.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
                    purchaseDeviationReleaseData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                    purchaseDeviationReleaseData.setSupplierName(supplierMasterDataDTO.getSupplierName());

                    purchaseDeviationReleaseData.setOrderNumber(purchasePassRateDataExtDTO.getOrderNum());
                    // The same incoming order number fills both the order number and the K3 order
                    // number.
                    purchaseDeviationReleaseData.setK3OrderNumber(purchasePassRateDataExtDTO.getOrderNum());
                    // For release records, business unit and material categories come from the
                    // order head rather than a delivery head.
                    purchaseDeviationReleaseData.setBusinessUnit(purchaseOrderHeadExtDTO.getBusinessUnit());

                    purchaseDeviationReleaseData.setMaterialCategory(purchaseOrderHeadExtDTO.getMaterialCategory());
                    purchaseDeviationReleaseData.setMaterialMiddleCategory(purchaseOrderHeadExtDTO.getMaterialMiddleCategory());
                    purchaseDeviationReleaseData.setMaterialSmallCategory(purchaseOrderHeadExtDTO.getMaterialSmallCategory());

                    // The deduction is copied from the row, while the performance grade below is
                    // left as an empty string.
                    purchaseDeviationReleaseData.setDeduction(purchasePassRateDataExtDTO.getDeduct());
                    purchaseDeviationReleaseData.setMaterialNumber(purchasePassRateDataExtDTO.getMaterialNum());
                    purchaseDeviationReleaseData.setMaterialDesc(purchasePassRateDataExtDTO.getMaterialName());

                    purchaseDeviationReleaseData.setPerformanceDeduce("");
                    purchaseDeviationReleaseData.setPerformanceDeduceDate(new Date());
                    purchaseDeviationReleaseDataResult.add(purchaseDeviationReleaseData);

                }

            }

        }


        // Each list is saved only when non-empty, so a batch with rows of only one kind never
        // calls the other service.
        if(CollUtil.isNotEmpty(purchasePassRateDataResult)){
            purchasePassRateDataService.saveOrUpdateBatch(purchasePassRateDataResult);
        }

        if(CollUtil.isNotEmpty(purchaseDeviationReleaseDataResult)){
            purchaseDeviationReleaseDataService.saveOrUpdateBatch(purchaseDeviationReleaseDataResult);
        }

        // Returns the success Result serialised to JSON and parsed back into a JSONObject.
        return JSON.parseObject(JSON.toJSONString(Result.ok("成功")));
    }
}
