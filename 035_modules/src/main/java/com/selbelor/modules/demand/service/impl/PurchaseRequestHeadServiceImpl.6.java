package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseMaterialCateRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaProcotolStatusEnum;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 采购申请主表
 */
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Resource
    private PurchaseMaterialCateRpcService purchaseMaterialCateRpcService;
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    @Resource
    private PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;


    private void doHadSourceRequestItem(Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap,
                                        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap,
                                        Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap,
                                        List<RequestMatchInfomationVO> requestMatchInfomationVOList,
                                        Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,
                                        Map<String, List<PurchaseMaterialSourceDTO>> sourceMap,
                                        List<PurchaseRequestItem> hadGoodsRequestItemList,
                                        Map<String, PurchaseRequestHead> requestHeadMap,
                                        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
                                        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
                                        Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap,
                                        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap) {
        for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
            // Price records are keyed by material, purchase org and factory joined with "_,"
            // separators, so the map must be built with the same separator or every lookup misses.
            List<PurchaseInformationRecordsDTO> informationRecordsDTOList = informationRecordsMap.get(requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory());
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            // Fall back to the config registered without a material group (key starts with "_"),
            // so a group-specific config always wins over the generic one.
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                // No config for either the material group or the generic key stops the whole run;
                // one unmatched item fails every item in the list.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4", "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            // Only the first key of the inner map is used; if the map holds several configs, which
            // one is taken depends on that map's iteration order.
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // 采购组织权限配置
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            // Same fallback rule as the order config: a config for category plus factory first,
            // then one keyed only by factory.
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // 订单生成配置受价格管控,但没有匹配到有效的价格信息记录
            if (CollectionUtil.isEmpty(informationRecordsDTOList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjzEujXjum_c426db7c", "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有匹配到有效的价格", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e", "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织配置,请先维护采购组织权限数据",
                        new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // The material extend entry is keyed by material number and factory; the quota
            // fallback below dereferences it, so it must exist whenever no material-level quota
            // protocol matched.
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
            DeliveryOrderAddressDTO deliveryOrderAddressDTO = deliveryOrderAddressDTOMap.get(requestItem.getFactory());
            // Quota protocols use "&_&" as separator: a material-level protocol is "number&_&", a
            // category-level one is "&_&cateCode". The material-level protocol takes precedence.
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(requestItem.getMaterialNumber() + "&_&");
            if (purchaseQuotaProtocolHeadVO == null) {
                purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&" + purchaseMaterialHeadExtend.getCateCode());
            }
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList = new ArrayList<>();
            // The list is replaced by the map value and may be null when the material has no
            // sources.
            purchaseMaterialSourceDTOList = sourceMap.get(requestItem.getMaterialNumber());

            List<RequestMatchInfomationVO> requestMatchInfomationList = getRequestMatchInfomationVO(purchaseQuotaProtocolHeadVO ,requestItem, informationRecordsDTOList, purchaseMaterialSourceDTOList,
                    purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO,
                    deliveryOrderAddressDTO);
            // Candidates are split by preferred flag; entries whose flag is neither "1" nor "0"
            // are dropped from the result.
            List<RequestMatchInfomationVO> firstSupplierRequestInfomationList = requestMatchInfomationList.stream().filter(item -> "1".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            List<RequestMatchInfomationVO> otherSupplierRequestInfomationList = requestMatchInfomationList.stream().filter(item -> "0".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // Each group is sorted by ascending price, so getPrice must be non-null or the
            // comparator throws.
            firstSupplierRequestInfomationList = firstSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice)).collect(Collectors.toList());
            otherSupplierRequestInfomationList = otherSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice)).collect(Collectors.toList());
            // Preferred suppliers go first, then the others, each in ascending price order,
            // appended per request item in input order.
            requestMatchInfomationVOList.addAll(firstSupplierRequestInfomationList);
            requestMatchInfomationVOList.addAll(otherSupplierRequestInfomationList);
        }
    }


    /**
     * Builds the quota protocol lookup used by doHadSourceRequestItem, keyed "number&_&" for
     * material-level and "&_&cateCode" for category-level protocols. Returns an empty map when no
     * material has quota strategy "1".
     */
    private Map<String, PurchaseQuotaProtocolHeadVO> getQuotaProtocolHeadMap(Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        Set<String> keys = purchaseMaterialHeadExtendMap.keySet();
        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = new HashMap<>();
        List<String> materialNumbers = new ArrayList<>();
        List<String> materialCateCodes = new ArrayList<>();
        for (String key : keys) {
            PurchaseMaterialHeadExtendDTO materialHeadExtendDTO = purchaseMaterialHeadExtendMap.get(key);
            // Only materials with quota strategy "1" take part; a category is collected only when
            // the material has one.
            if ("1".equals(materialHeadExtendDTO.getQuotaStrategy())) {
                materialNumbers.add(materialHeadExtendDTO.getMaterialNumber());
                if (StringUtils.isNotEmpty(materialHeadExtendDTO.getCateCode())) {
                    materialCateCodes.add(materialHeadExtendDTO.getCateCode());
                }

            }
        }
        // The category query runs only inside this branch, so category protocols are never loaded
        // without at least one quota-strategy material.
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
            lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
            lambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getMaterialNumber, materialNumbers);
            List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(lambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(materialCateCodes)){
                LambdaQueryWrapper<PurchaseQuotaProtocolHead> cateLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus, PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
                cateLambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getCateCode, materialCateCodes);
                // Category-level protocols are those with an empty material number; this keeps
                // material-level rows out of the category result.
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber, "");
                List<PurchaseQuotaProtocolHead> cateQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(cateLambdaQueryWrapper);
                purchaseQuotaProtocolHeadList.addAll(cateQuotaProtocolHeadList);
            }
            if (CollectionUtil.isNotEmpty(purchaseQuotaProtocolHeadList)) {
                List<String> headIds = purchaseQuotaProtocolHeadList.stream().map(PurchaseQuotaProtocolHead::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQuotaProtocolItem> itemLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolItem>().lambda();
                itemLambdaQueryWrapper.in(PurchaseQuotaProtocolItem::getHeadId, headIds);
                List<PurchaseQuotaProtocolItem> quotaProtocolItems = purchaseQuotaProtocolItemService.list(itemLambdaQueryWrapper);
                // Heads without items get a null item list below, since groupingBy has no entry
                // for them.
                Map<String, List<PurchaseQuotaProtocolItem>> quotaProtocolItemGroupByHeadIdMap = quotaProtocolItems.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
                for (PurchaseQuotaProtocolHead purchaseQuotaProtocolHead : purchaseQuotaProtocolHeadList) {
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = new PurchaseQuotaProtocolHeadVO();
                    BeanUtils.copyProperties(purchaseQuotaProtocolHead, purchaseQuotaProtocolHeadVO);
                    List<PurchaseQuotaProtocolItem> quotaProtocolItemList = quotaProtocolItemGroupByHeadIdMap.get(purchaseQuotaProtocolHead.getId());
                    purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(quotaProtocolItemList);
                    // Several effective protocols for the same material or category overwrite each
                    // other; the last one listed stays in the map.
                    if (StringUtils.isNotEmpty(purchaseQuotaProtocolHead.getMaterialNumber())) {
                        quotaProtocolHeadVOMap.put(purchaseQuotaProtocolHead.getMaterialNumber() + "&_&", purchaseQuotaProtocolHeadVO);
                    } else {
                        quotaProtocolHeadVOMap.put("&_&" + purchaseQuotaProtocolHead.getCateCode(), purchaseQuotaProtocolHeadVO);
                    }
                }
            }
        }
        return quotaProtocolHeadVOMap;
    }

    /**
     * Looks up the categories of the given materials, one query per distinct category code.
     * Returns null, not an empty list, for empty input.
     */
    private List<PurchaseMaterialCodeDTO> getMaterialCodeListByNumbers(List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList) {
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadDTOList)) {
            List<String> cateCodeList = purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getCateCode).distinct().collect(Collectors.toList());
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = purchaseMaterialCateRpcService.selectMaterialCateListByCodeList(cateCodeList);
            return purchaseMaterialCodeDTOList;
        }
        return null;
    }


    /**
     * Fetches material master data for the distinct material numbers of the selected items. Empty
     * selection is rejected with a user-facing error instead of returning nothing.
     */
    private List<PurchaseMaterialHeadDTO> getMaterialHeadListByNumbers(List<PurchaseRequestItem> requestItemList) {
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException("请勾选数据!");
        }
        //获取物料信息
        List<String> materialNumbers = requestItemList
                .stream()
                .map(PurchaseRequestItem::getMaterialNumber)
                .distinct()
                .collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumbers);
        return purchaseMaterialHeadList;
    }



    /**
     * Maps factory (organization number) to its delivery address. Returns null for an empty item
     * list, so callers must check before a lookup.
     */
    private Map<String, DeliveryOrderAddressDTO> getDeliveryOrderAddressMap(List<PurchaseRequestItem> requestItemList) {
        if(CollectionUtil.isNotEmpty(requestItemList)){
            List<String> factoryList =requestItemList.stream().map(PurchaseRequestItem::getFactory).distinct().collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(factoryList)){
                List<DeliveryOrderAddressDTO> deliveryOrderAddressDTOList = inquiryInvokeOrderRpcService.getDeliveryOrderAddressList(factoryList);
                // 按组织编号去重
                deliveryOrderAddressDTOList = deliveryOrderAddressDTOList.stream().collect(
                        Collectors.collectingAndThen(
                                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getOrganizationNo()))), ArrayList::new));
                // The TreeSet step above keeps one address per organization number, which keeps
                // toMap from throwing on duplicate keys; a null organization number would fail in
                // the comparator.
                Map<String, DeliveryOrderAddressDTO> deliveryOrderAndAddressMap = deliveryOrderAddressDTOList.stream().collect(Collectors.toMap(DeliveryOrderAddressDTO::getOrganizationNo, Function.identity()));
                return deliveryOrderAndAddressMap;
            }
        }
        return null;
    }
}
