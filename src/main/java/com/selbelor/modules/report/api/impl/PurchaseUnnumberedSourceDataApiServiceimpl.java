/*
 * An open API entry point that takes a JSON "list" of unnumbered-source records, fills each one in
 * from supplier, voucher and delivery data, and saves the batch. Records are grouped by supplier
 * code to fetch all supplier master data in one call. Then one voucher lookup per supplier
 * collects delivery numbers. Delivery items and heads for all of those numbers are then loaded
 * once, and each item is found by the record's batch number. Each input record is changed in
 * place, marked "不合格" with the current time, and saved. Any failed match throws before anything is
 * written.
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
import com.selbelor.modules.report.entity.PurchaseUnnumberedSourceData;
import com.selbelor.modules.report.service.PurchaseUnnumberedSourceDataService;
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
 * @Description: 三方对象服务接口
 */
@Service
public class PurchaseUnnumberedSourceDataApiServiceimpl implements SimpleOpenApiRpcService {

    /**
     * Used once per supplier to turn that supplier's voucher numbers into voucher items that carry
     * delivery numbers.
     */
    @Autowired
    PurchaseVoucherItemExtRpcService purchaseVoucherItemRpcService;
    
    @Autowired
    SupplierMasterDataRpcService supplierMasterDataRpcService;

    @Autowired
    PurchaseDeliveryHeadExtRpcService purchaseDeliveryHeadExtRpcService;

    @Autowired
    PurchaseUnnumberedSourceDataService purchaseUnnumberedSourceDataService;

    /**
     * Expects a JSON object whose "list" array holds records in the PurchaseUnnumberedSourceData
     * shape. On success it returns the serialized form of Result.ok("成功").
     */
    @Override
    public JSONObject invoke(JSONObject jsonObject) {

        // jsonObject 转成list  purchaseUnnumberedSourceData
        final List<PurchaseUnnumberedSourceData> purchaseUnnumberedSourceDataList = (List<PurchaseUnnumberedSourceData>) JSONObject.parseObject(JSONObject.toJSONString(jsonObject.getJSONArray("list")), new TypeReference<List<PurchaseUnnumberedSourceData>>() {}, new Feature [0]);

        // Collectors.groupingBy throws a NullPointerException if any record has a null supplier
        // code.
        Map<String, List<PurchaseUnnumberedSourceData>> purchaseUnnumberedSourceDataMap = purchaseUnnumberedSourceDataList.stream().collect(Collectors.groupingBy(PurchaseUnnumberedSourceData::getSupplierCode));
        //获取集团采购主体elsAccount
        Set<String> supplieCodeSet = purchaseUnnumberedSourceDataMap.keySet();
        List<String> supplieCodeList = new ArrayList<>(supplieCodeSet);
        // A single RPC call fetches master data for every distinct supplier code in the input.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList =  supplierMasterDataRpcService.getSupplierMasterDataBySupplierCode(supplieCodeList);
        // Collectors.toMap throws IllegalStateException if two returned entries share a supplier
        // code. A code with no master data is simply absent, so a later get returns null for it.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getSupplierCode, Function.identity()));
        List<String> allDeliveryNumberList = new ArrayList<>();

        // Runs one voucher RPC per supplier. With two suppliers, one holding three records and one
        // holding a single record, there are two calls.
        for(String supplierCode:purchaseUnnumberedSourceDataMap.keySet()){
            // The batch numbers of the supplier's records act as voucher numbers, and the Set
            // drops repeats before the lookup.
            List<PurchaseUnnumberedSourceData> purchaseUnnumberedSourceDataParam = purchaseUnnumberedSourceDataMap.get(supplierCode);
            //查询用，凭证
            Set<String> voucherNumbers = purchaseUnnumberedSourceDataParam.stream().map(PurchaseUnnumberedSourceData::getByBatchNumber).collect(Collectors.toSet());
            //通过供应商编码获取采购主体elsAccount
            final SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(supplierCode);
            //根据凭证信息查询发货单信息 传[采购方elsAccount，采购主体elsAccount]
            List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOList = purchaseVoucherItemRpcService.checkVoucherByBaiyaoNums(voucherNumbers, SysUtil.getPurchaseAccount(), supplierMasterDataDTO.getToElsAccount());

            //获取发货单号，根据发货单号获取发货单信息
            List<String> deliveryNumberList = purchaseVoucherItemDTOList.stream().map(PurchaseVoucherItemDTO::getDeliveryNumber).collect(Collectors.toList());

            // Delivery numbers are added without removing duplicates, so the same number can
            // appear more than once in the later queries.
            if(CollectionUtil.isNotEmpty(deliveryNumberList)){
                //将每个供应商的发货单号存入集合
                allDeliveryNumberList.addAll(deliveryNumberList);
            }
        }
        // Covers both an empty input list and inputs whose vouchers match no delivery. Either way
        // nothing is saved.
        if(CollectionUtil.isEmpty(allDeliveryNumberList)){
            throw new ELSBootException("发货单为空");
        }
        //获取物料信息，根据发货单号查询发货单行项目
        //一个发货单号对应多个，发货单行信息表，一个物料批号有多个物料
        List<PurchaseDeliveryItemExtDTO> deliveryItemDTOList = purchaseDeliveryHeadExtRpcService.selectPurcherDeliveryItemByDeliveryNumbers(allDeliveryNumberList);
        //key:物料批号,value:发货单行项目信息
        Map<String, List<PurchaseDeliveryItemExtDTO>> deliveryItemMap = deliveryItemDTOList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemExtDTO::getBaiyaoBatchNumber));

        //根据发货单号查询发货单头表
        //key:发货单号,value:发货单头信息
        List<PurchaseDeliveryHeadExtDTO> deliveryDTOList = purchaseDeliveryHeadExtRpcService.selectPurcherDeliveryHeadByDeliveryNumbers(allDeliveryNumberList);
        // Heads are keyed by delivery number. toMap throws if two heads share a number, and a
        // number with no head is absent from the map.
        Map<String, PurchaseDeliveryHeadExtDTO> deliveryHeadMap = deliveryDTOList.stream().collect(Collectors.toMap(PurchaseDeliveryHeadExtDTO::getDeliveryNumber, Function.identity()));

        // Receives the input objects themselves, changed in place, not copies.
        List<PurchaseUnnumberedSourceData> purchaseUnnumberedSourceDataListResult = new ArrayList<>();

        //根据客户传过来的物料批号 匹配发货单行项
        for(PurchaseUnnumberedSourceData purchaseUnnumberedSourceData:purchaseUnnumberedSourceDataList){

            //获取供应商编码
            String supplierCode = purchaseUnnumberedSourceData.getSupplierCode();
            // The same master-data lookup as in the supplier loop, repeated for each record.
            final SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(supplierCode);

            // 物料批号
            Optional<PurchaseDeliveryItemExtDTO> purchaseDeliveryItemExtDTOOp = Optional.ofNullable(deliveryItemMap.get(purchaseUnnumberedSourceData.getByBatchNumber())).flatMap(itemList -> itemList.stream().findFirst());
            // The record's batch number is matched against the delivery items' baiyao batch
            // number. Only the first item in that group is used, so when a batch spans several
            // items its order and delivery numbers come from that first item. A record with no
            // match aborts the whole call before any save.
            if (!purchaseDeliveryItemExtDTOOp.isPresent()) {
                throw new ELSBootException("凭证号查询不到对应发货单");
            }

            // The head is found through the item's delivery number, so the business unit, material
            // categories and delivery number come from the delivery that item belongs to.
            PurchaseDeliveryItemExtDTO purchaseDeliveryItemExtDTO = purchaseDeliveryItemExtDTOOp.get();
            //通过发货单号获取发货单头信息
            PurchaseDeliveryHeadExtDTO purchaseDeliveryHeadExtDTO = deliveryHeadMap.get(purchaseDeliveryItemExtDTO.getDeliveryNumber());
            // 主账号
            purchaseUnnumberedSourceData.setToElsAccount(supplierMasterDataDTO.getToElsAccount());
            // 供应商编码
            purchaseUnnumberedSourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            // 供应商名称
            purchaseUnnumberedSourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
            // 无源编号
            purchaseUnnumberedSourceData.setUnnumberedSourceNumber("");
            // 订单号
            purchaseUnnumberedSourceData.setOrderNumber(purchaseDeliveryItemExtDTO.getOrderNumber());
            // 订单行项目号
            purchaseUnnumberedSourceData.setOrderItemNumber(purchaseDeliveryItemExtDTO.getOrderItemNumber());
            // 事业部
            purchaseUnnumberedSourceData.setBusinessUnit(purchaseDeliveryHeadExtDTO.getBusinessUnit());
            //业务实体
            purchaseUnnumberedSourceData.setBusinessEntity("");
            // 物料大类号
            purchaseUnnumberedSourceData.setMaterialCategory(purchaseDeliveryHeadExtDTO.getMaterialCategory());
            // 物料中类
            purchaseUnnumberedSourceData.setMaterialMiddleCategory(purchaseDeliveryHeadExtDTO.getMaterialMiddleCategory());
            // 物料小类
            purchaseUnnumberedSourceData.setMaterialSmallCategory(purchaseDeliveryHeadExtDTO.getMaterialSmallCategory());
            // 发货单号
            purchaseUnnumberedSourceData.setDeliveryNumber(purchaseDeliveryHeadExtDTO.getDeliveryNumber());
            // 发货单行项目号
            purchaseUnnumberedSourceData.setDeliveryItemNumber(purchaseDeliveryItemExtDTO.getItemNumber());
            // 物料号
            purchaseUnnumberedSourceData.setMaterialNumber(purchaseDeliveryItemExtDTO.getMaterialNumber());
            // 物料名称
            purchaseUnnumberedSourceData.setMaterialDesc(purchaseDeliveryItemExtDTO.getMaterialDesc());
            // Every record saved by this call gets the same fixed deduction result.
            purchaseUnnumberedSourceData.setPerformanceDeduce("不合格");
            // The deduction date is the time this call processes the record, not a date supplied
            // by the caller.
            purchaseUnnumberedSourceData.setPerformanceDeduceDate(new Date());

            // Records are added in input order, one for each input record.
            purchaseUnnumberedSourceDataListResult.add(purchaseUnnumberedSourceData);

        }

        if(CollUtil.isNotEmpty(purchaseUnnumberedSourceDataListResult)){
            // MyBatis-Plus saveOrUpdateBatch chooses insert or update per record, based on its
            // primary key.
            purchaseUnnumberedSourceDataService.saveOrUpdateBatch(purchaseUnnumberedSourceDataListResult);
        }

        // Result is turned into JSON text and parsed back so it fits the JSONObject return type of
        // the interface.
        return JSON.parseObject(JSON.toJSONString(Result.ok("成功")));
    }
}
