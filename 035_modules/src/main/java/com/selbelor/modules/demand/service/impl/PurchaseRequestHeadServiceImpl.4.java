package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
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
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private RequestItemUtils requestItemUtils;

    /**
     * 需求对应的寻源信息
     * @return List<RequestMatchInfomationVO>
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomationByNoNumber(List<PurchaseRequestItem> requestItemList){
        // key 物料描述
        List<String> materialDescs =
                requestItemList.stream().map(PurchaseRequestItem::getMaterialDesc).collect(Collectors.toList());
        List<PurchaseEnquiryItem> purchaseEnquiryItems = this.purchaseEnquiryItemService.queryEnquiryByDesc(materialDescs);
        List<PurchaseEbiddingItem> purchaseEbiddingItems = this.purchaseEbiddingItemService.queryEbiddingByDesc(materialDescs);
        List<PurchaseBiddingItem> purchaseBiddingItems = this.purchaseBiddingItemService.queryBiddingByDesc(materialDescs);
        // These maps group sourcing rows by material description, which is the only link between a
        // request row and its sourcing rows. groupingBy throws on a null key, so every returned
        // sourcing item must carry a non-null materialDesc.
        Map<String, List<PurchaseEnquiryItem>> enquiryMapByDesc = purchaseEnquiryItems.stream().collect(Collectors.groupingBy(PurchaseEnquiryItem::getMaterialDesc));
        Map<String, List<PurchaseEbiddingItem>> ebiddingMapByDesc = purchaseEbiddingItems.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getMaterialDesc));
        Map<String, List<PurchaseBiddingItem>> biddingMapByDesc = purchaseBiddingItems.stream().collect(Collectors.groupingBy(PurchaseBiddingItem::getMaterialDesc));
        // Head ids are de-duplicated before the single batch load. Several rows of one request
        // share a head.
        List<String> requestHeadIds  = requestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(requestHeadIds);
        List<String> toElsAccounts = new ArrayList<>();
        List<String> orgAndToElsAccount = new ArrayList<>();
        // Blank supplier accounts are dropped, so they never reach the master-data lookup or the
        // org keys.
        List<String> enquiryToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
        List<String> ebiddingToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
        List<String> biddingToElsAccounts = purchaseBiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(enquiryToElsAccounts)){
            toElsAccounts.addAll(enquiryToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(ebiddingToElsAccounts)){
            toElsAccounts.addAll(ebiddingToElsAccounts);
        }
        if(CollectionUtil.isNotEmpty(biddingToElsAccounts)){
            toElsAccounts.addAll(biddingToElsAccounts);
        }
        // This fails early when no sourcing row in any of the three sources names a supplier. It
        // runs before the order config is loaded and before any rows are merged.
        if(CollectionUtil.isEmpty(toElsAccounts)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // toMap throws on duplicate keys. This relies on listByIds returning each id at most once.
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getId, requestHead->requestHead));
        // 订单获取权限配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = this.getOrderPermissionConfigMap(requestItemList);
        // 订单生成配置
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = this.requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, requestItemList, true);
        // 按照合并单规则合并物料
        List<PurchaseRequestItem> requestItemListByEmptyNumber = this.combinRequestItem(orderGenarateConfigMap);
        // Builds the supplier-org keys in the form "buyerAccount&&supplierAccount&&purchaseOrg",
        // for example "100000&&200001&&P01". One key is produced for each sourcing row whose
        // description matches a merged row. Duplicates are kept.
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            if(CollectionUtil.isNotEmpty(purchaseEnquiryItems)){
                // The description comparison calls equals on the sourcing item, so a null
                // materialDesc there would throw.
                List<String> enquiryDescToElsAccounts = purchaseEnquiryItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount()) && item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEnquiryItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(enquiryDescToElsAccounts)){
                    for (String toElsAccount : enquiryDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseEbiddingItems)){
                List<String> ebiddingDescToElsAccounts = purchaseEbiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())&& item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseEbiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(ebiddingDescToElsAccounts)){
                    for (String toElsAccount : ebiddingDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseBiddingItems)){
                List<String> biggindDescToElsAccounts = purchaseBiddingItems.stream().filter(item -> StringUtils.isNotEmpty(item.getToElsAccount())&& item.getMaterialDesc().equals(requestItem.getMaterialDesc())).map(PurchaseBiddingItem::getToElsAccount).collect(Collectors.toList());
                if(CollectionUtil.isNotEmpty(biggindDescToElsAccounts)){
                    for (String toElsAccount : biggindDescToElsAccounts) {
                        orgAndToElsAccount.add(requestItem.getElsAccount() + "&&" + toElsAccount + "&&" + requestItem.getPurchaseOrg());
                    }
                }
            }
        }
        // This differs from the check above. Suppliers may exist for the original descriptions,
        // but after merging none match any merged row's description.
        if(CollectionUtil.isEmpty(orgAndToElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mYxujXjRdXWVWMLhjtkKsItW_ab891c0e","查找不到有效的供应商，请先完成寻源操作再转订单!"));
        }
        // Master data is fetched by supplier account only, within the current tenant. Org data is
        // fetched by the composite keys built above.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = this.getSupplierMasterDataDTOList(toElsAccounts, TenantContext.getTenant());
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = this.getSupplierOrgInfoDTOS(orgAndToElsAccount);
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = this.getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = this.getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
        // The empty-merge check comes after the supplier lookups. An empty merge result therefore
        // reaches the supplier check above first and fails there with the supplier message
        // instead.
        if (CollectionUtil.isEmpty(requestItemListByEmptyNumber)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
        }
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        // Each merged row produces one result per matching enquiry, ebidding and bidding row. A
        // row matched by 2 enquiries and 1 bidding yields 3 results, and results are appended in
        // the order enquiry, ebidding, bidding.
        for (PurchaseRequestItem requestItem : requestItemListByEmptyNumber) {
            List<PurchaseEnquiryItem> enquiryItemList = enquiryMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseEbiddingItem> ebiddingItemList = ebiddingMapByDesc.get(requestItem.getMaterialDesc());
            List<PurchaseBiddingItem> biddingItemList = biddingMapByDesc.get(requestItem.getMaterialDesc());
            // May be null when a merged row's headId is not among the loaded heads.
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getHeadId());
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_");
            }
            if (purchaseOrderGenarateConfigMap == null) {
                // Config lookup falls back from most to least specific: material group plus
                // request type plus purchase type, then request type plus purchase type, then
                // request type alone. A leading "_" marks a blank material group, and a trailing
                // "_" marks a blank purchase type. If all three keys miss, the row is rejected
                // here.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4","采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // 订单生成配置
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            // Permission lookup tries category code plus factory first, then factory alone under
            // the key "_" + factory. A null result is allowed to pass this point and is only
            // rejected below.
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            // The price check runs only when the config's priceInfo is "1". With any other value,
            // a row with no enquiry, ebidding or bidding match passes this check and produces no
            // output rows.
            if (CollectionUtil.isEmpty(enquiryItemList) && CollectionUtil.isEmpty(ebiddingItemList) && CollectionUtil.isEmpty(biddingItemList)
                    && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjKhuWOuWYBszEuBnPVjWF_fe76a4ee","采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有在询价、竞价、招标中匹配到符合要求的数据",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            // Reached only after the price check. A row failing both rules reports the
            // price-control error first.
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e","采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织权限配置,请先维护采购组织权限数据",new String[]{requestItem.getRequestNumber(),requestItem.getItemNumber()}));
            }
            if(CollectionUtil.isNotEmpty(enquiryItemList)){
                for (PurchaseEnquiryItem purchaseEnquiryItem : enquiryItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(purchaseEnquiryItem.getPrice());
                    paramRequestInfo.setNetPrice(purchaseEnquiryItem.getNetPrice());
                    paramRequestInfo.setTaxCode(purchaseEnquiryItem.getTaxCode());
                    paramRequestInfo.setTaxRate(purchaseEnquiryItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(purchaseEnquiryItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(purchaseEnquiryItem.getElsAccount());
                    // The purchase org always comes from the request row, not from the sourcing
                    // row, so that it matches the org part of the supplier-org keys.
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    // Effective and expiry dates are copied only from enquiry rows. Ebidding and
                    // bidding results leave them unset.
                    paramRequestInfo.setEffectiveDate(purchaseEnquiryItem.getEffectiveDate());
                    paramRequestInfo.setExpiryDate(purchaseEnquiryItem.getExpiryDate());
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo,  requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    // Child rows of the merged request row are attached to every result built from
                    // it, so each result carries the same list.
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
            if(CollectionUtil.isNotEmpty(ebiddingItemList)){
                for (PurchaseEbiddingItem ebiddingItem : ebiddingItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(ebiddingItem.getPrice());
                    paramRequestInfo.setNetPrice(ebiddingItem.getNetPrice());
                    paramRequestInfo.setTaxCode(ebiddingItem.getTaxCode());
                    paramRequestInfo.setTaxRate(ebiddingItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(ebiddingItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(ebiddingItem.getElsAccount());
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo, requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
            if(CollectionUtil.isNotEmpty(biddingItemList)){
                for (PurchaseBiddingItem biddingItem : biddingItemList) {
                    RequestMatchInfomationVO paramRequestInfo = new RequestMatchInfomationVO();
                    paramRequestInfo.setPrice(biddingItem.getPrice());
                    paramRequestInfo.setNetPrice(biddingItem.getNetPrice());
                    paramRequestInfo.setTaxCode(biddingItem.getTaxCode());
                    paramRequestInfo.setTaxRate(biddingItem.getTaxRate());
                    paramRequestInfo.setToElsAccount(biddingItem.getToElsAccount());
                    paramRequestInfo.setElsAccount(biddingItem.getElsAccount());
                    paramRequestInfo.setPurchaseOrg(requestItem.getPurchaseOrg());
                    RequestMatchInfomationVO requestMatchInfomationVO = this.getRequestMatchInfomationVOByInquiry(supplierOrgInfoDTOMap, supplierMasterDataDTOMap, paramRequestInfo,  requestHead, requestItem, purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO);
                    requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
                    requestMatchInfomationVOList.add(requestMatchInfomationVO);
                }
            }
        }
        return requestMatchInfomationVOList;
    }
}
