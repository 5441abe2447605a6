package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Matches purchase request items against enquiry, ebidding and bidding results to build order
 * candidates, each with its supplier, price and config.
 */
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper,
        PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService{
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    /**
     * The ebidding and bidding services are injected lazily, so they are not resolved while this
     * bean is being created.
     */
    @Lazy
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Lazy
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private RequestItemUtils requestItemUtils;

    @Override
    public List<RequestMatchInfomationVO> matchInformationRecords(List<PurchaseRequestItem> purchaseRequestItemList) {
        try {
            // 拆分
            List<PurchaseRequestItem> requestItemListByNumber = purchaseRequestItemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.toList());
            List<PurchaseRequestItem> requestItemListByEmptyNumber = purchaseRequestItemList.stream().filter(item -> StrUtil.isBlank(item.getMaterialNumber())).collect(Collectors.toList());
            List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(requestItemListByNumber)){
                //查找寻源信息
                List<RequestMatchInfomationVO> requestMatchInfomationVOS = doRequestToRequestInfomation(requestItemListByNumber);
                if(CollectionUtil.isNotEmpty(requestMatchInfomationVOS)){
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS);
                }
            }
            if(CollectionUtil.isNotEmpty(requestItemListByEmptyNumber)){
                List<RequestMatchInfomationVO> requestMatchInfomationVOS1 = doRequestToRequestInfomationByNoNumber(requestItemListByEmptyNumber);
                if(CollectionUtil.isNotEmpty(requestMatchInfomationVOS1)){
                    requestMatchInfomationVOList.addAll(requestMatchInfomationVOS1);
                }
            }
            return requestMatchInfomationVOList;
        }catch (Exception e){
            // Any failure, including the business exceptions thrown below, is rethrown as an
            // ELSBootException that carries the original message.
            throw new ELSBootException(e.getMessage(),e);
        }
    }

    /**
     * Builds match rows for items that have no material number. Each merged item gets one row for
     * every enquiry, ebidding or bidding record with the same material description. Fails if no
     * supplier, config or permission data can be found.
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomationByNoNumber(List<PurchaseRequestItem> requestItemList) {
        // 物料描述list
        List<String> materialDescs = requestItemList.stream().map(PurchaseRequestItem::getMaterialDesc).collect(Collectors.toList());
        // 报价信息
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.queryEnquiryByDesc(materialDescs);
        List<PurchaseEbiddingItem> purchaseEbiddingItems = purchaseEbiddingItemService.queryEbiddingByDesc(materialDescs);
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemService.queryBiddingByDesc(materialDescs);
        // Sourcing rows are grouped by exact material description, so a request item only matches
        // rows whose description is identical to its own.
        Map<String, List<PurchaseEnquiryItem>> enquiryMapByDesc = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getMaterialDesc));
        Map<String, List<PurchaseEbiddingItem>> ebiddingMapByDesc = purchaseEbiddingItems.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getMaterialDesc));
        Map<String, List<PurchaseBiddingItem>> biddingMapByDesc = purchaseBiddingItems.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getMaterialDesc));
        // 单据
        List<String> requestHeadIds = requestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeadList = listByIds(requestHeadIds);
        List<String> toElsAccounts = new ArrayList<>();
        List<String> orgAndToElsAccount = new ArrayList<>();
        List<String> enquiryToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        List<String> ebiddingToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
        List<String> biddingToElsAccounts = purchaseBiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(enquiryToElsAccounts)){
            toElsAccounts.addAll(enquiryToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(ebiddingToElsAccounts)){
            toElsAccounts.addAll(ebiddingToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(biddingToElsAccounts)){
            toElsAccounts.addAll(biddingToElsAccounts);
        }
        // If no sourcing record from any of the three channels names a supplier, the whole request
        // fails before any config is loaded.
        if(CollectionUtil.isEmpty(toElsAccounts)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // toMap would throw on a duplicate id, but listByIds is fed distinct ids, so each head
        // appears once.
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, Function.identity()));
        // 获取采购组织权限配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);
        // 获取订单生成配置
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, requestItemList, true);
        // From here on the loops work on the merged items rebuilt from the generate-config map,
        // not on the caller's requestItemList. That is why an empty merged result has its own
        // error further down.
        List<PurchaseRequestItem> requestItemListByEmptyNumber = combinRequestItem(orderGenarateConfigMap);
        for(PurchaseRequestItem requestItem:requestItemListByEmptyNumber){
            if(CollectionUtil.isNotEmpty(purchaseEnquiryItems)){
                // Descriptions are compared with equals on the sourcing item. A sourcing row with
                // a null materialDesc would throw a NullPointerException here, and also in the
                // groupingBy calls above.
                List<String> enquiryDescToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(enquiryDescToElsAccounts)){
                    for(String toElsAccount:enquiryDescToElsAccounts){
                        // The key format "elsAccount&&toElsAccount&&purchaseOrg" must match what
                        // getSupplierOrgInfoDTOS and getSupplierOrgDataInfoMapByKey expect. The
                        // same supplier can be added more than once, once for each matching
                        // sourcing row.
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseEbiddingItems)){
                List<String> ebiddingDescToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(ebiddingDescToElsAccounts)){
                    for(String toElsAccount:ebiddingDescToElsAccounts){
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseBiddingItems)){
                List<String> biggindDescToElsAccounts = purchaseBiddingItems.stream().filter(item -> StrUtil.isNotBlank(item.getToElsAccount())
                        && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(biggindDescToElsAccounts)){
                    for(String toElsAccount:biggindDescToElsAccounts){
                        orgAndToElsAccount.add(requestItem.getElsAccount()+"&&"+toElsAccount+"&&"+requestItem.getPurchaseOrg());
                    }
                }
            }
        }
        // This can still be empty when suppliers exist but none of their descriptions match a
        // merged item. The same error message is used.
        if(CollectionUtil.isEmpty(orgAndToElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // Supplier master data is loaded for every supplier found, including ones not tied to any
        // merged item. Duplicates are kept in the list.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(toElsAccounts,TenantContext.getTenant());
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgInfoDTOS(orgAndToElsAccount);
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);

        // This check runs after supplier data has already been loaded. Merging can leave no items
        // even though the input list was non-empty.
        if (CollectionUtil.isEmpty(requestItemListByEmptyNumber)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9", "合并需求后,转单需求为空"));
        }
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            List<PurchaseEnquiryItem> enquiryItemList = enquiryMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseEbiddingItem> ebiddingItemList = ebiddingMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseBiddingItem> biddingItemList = biddingMapByDesc.get(requestItem.getMaterialDesc());
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getHeadId());
            // Config lookup falls back from most to least specific key:
            // "materialGroup_requestType_purchaseType", then "_requestType_purchaseType", then
            // "_requestType_". A null material group is concatenated as the text "null", so such
            // an item can only match through the fallback keys. Keep this order, or a generic
            // config would win over a group-specific one.
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_");
            }
            if (purchaseOrderGenarateConfigMap == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4", "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
            // Only the first key of the matched config map is used. If the map holds more than one
            // config, which one wins depends on the map's iteration order.
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // Permission config is keyed "cateCode_factory", with "_factory" as the fallback for
            // items whose category has no specific entry.
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // 判断价格信息是否取自寻源
            if (CollectionUtil.isEmpty(enquiryItemList) && CollectionUtil.isEmpty(ebiddingItemList) && CollectionUtil.isEmpty(biddingItemList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjKhuWOuWYBszEuBnPVjWF_fe76a4ee", "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有在询价、竞价、招标中匹配到符合要求的数据", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            } else {
                // The permission check only runs on the non-failing branch. An item without
                // permission config fails here even when it has matching sourcing records.
                if (purchaseOrderPermissionConfigDTO == null) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e", "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织权限配置,请先维护采购组织权限数据", new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
                }
                if (CollectionUtil.isNotEmpty(enquiryItemList)) {
                    for (PurchaseEnquiryItem purchaseEnquiryItem:enquiryItemList) {
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(purchaseEnquiryItem.getPrice());
                        paramRequestInfo.setNetPrice(purchaseEnquiryItem.getNetPrice());
                        paramRequestInfo.setTaxCode(purchaseEnquiryItem.getTaxCode());
                        paramRequestInfo.setTaxRate(purchaseEnquiryItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(purchaseEnquiryItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(purchaseEnquiryItem.getElsAccount());
                        // The purchase org comes from the request item, not from the sourcing row,
                        // so it matches the org used in the supplier-org key.
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        // Only enquiry results carry effective and expiry dates. Ebidding and
                        // bidding rows leave them unset.
                        paramRequestInfo.setEffectiveDate(purchaseEnquiryItem.getEffectiveDate());
                        paramRequestInfo.setExpiryDate(purchaseEnquiryItem.getExpiryDate());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        // Every result row for one request item shares that item's child list, so
                        // a single item with several sourcing matches produces several rows.
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
                if (CollectionUtil.isNotEmpty(ebiddingItemList)) {
                    for (PurchaseEbiddingItem ebiddingItem:ebiddingItemList) {
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(ebiddingItem.getPrice());
                        paramRequestInfo.setNetPrice(ebiddingItem.getNetPrice());
                        paramRequestInfo.setTaxCode(ebiddingItem.getTaxCode());
                        paramRequestInfo.setTaxRate(ebiddingItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(ebiddingItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(ebiddingItem.getElsAccount());
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
                if (CollectionUtil.isNotEmpty(biddingItemList)) {
                    for (PurchaseBiddingItem biddingItem:biddingItemList) {
                        RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                        paramRequestInfo.setPrice(biddingItem.getPrice());
                        paramRequestInfo.setNetPrice(biddingItem.getNetPrice());
                        paramRequestInfo.setTaxCode(biddingItem.getTaxCode());
                        paramRequestInfo.setTaxRate(biddingItem.getTaxRate());
                        paramRequestInfo.setToElsAccount(biddingItem.getToElsAccount());
                        paramRequestInfo.setElsAccount(biddingItem.getElsAccount());
                        paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                        RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                        requestMatchInfomationVOList.add(requestMatchInfomationVO);
                    }
                }
            }
        }
        return requestMatchInfomationVOList;
    }

}
