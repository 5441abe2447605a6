package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;
    
    @Autowired
    private RequestItemUtils requestItemUtils;
    
    private RequestMatchInfomationVO getRequestMatchInfomationVOByInquiry(Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, RequestMatchInfomationVO paramRequestMatchInfo, PurchaseRequestHead requestHead, PurchaseRequestItem requestItem, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO) {
        RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
        requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
        requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
        requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
        requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
        requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
        requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
        
        BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
        // Quantity still open is the item quantity minus what has already been turned into orders.
        // A null already-ordered amount counts as zero. getQuantity() itself must not be null, or
        // this throws NullPointerException.
        requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
        // This value is overwritten straight away, so every match record always starts with a
        // to-order quantity of zero.
        requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
        // 待转单数量清零
        requestMatchInfomationVO.setToOrderQuantity(BigDecimal.valueOf(0));
        requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
        requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
        requestMatchInfomationVO.setCompany(requestItem.getCompany());
        requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        requestMatchInfomationVO.setFactory(requestItem.getFactory());
        requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
        requestMatchInfomationVO.setRequestItemId(requestItem.getId());
        requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
        requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
        requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
        requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
        requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
        requestMatchInfomationVO.setPurchaseType(requestItem.getPurchaseType());
        requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
        if (StringUtils.isNotEmpty(requestItem.getMaterialGroup())) {
            requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
        }
        requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
        requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
        requestMatchInfomationVO.setCateName(requestItem.getCateName());
        requestMatchInfomationVO.setDeliveryDate(requestItem.getDeliveryDate());
        requestMatchInfomationVO.setPreferredSupplier("0");
        requestMatchInfomationVO.setSource("0");

        
        requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
        // 模板信息取自订单生成配置
        requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
        requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
        requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
        // The template version arrives as a string and must hold an integer. A null or non-numeric
        // value makes parseInt throw NumberFormatException and aborts building the whole match
        // list.
        requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
        
        requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
        // This replaces the purchase type set from the request item above, so the order-generation
        // config always decides the final purchase type.
        requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
        // Without a matched price record, only request and config fields are filled. Supplier, tax
        // and price fields stay null.
        if (paramRequestMatchInfo != null) {
            
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(paramRequestMatchInfo.getToElsAccount());
            // The org-info map key joins buyer account, supplier account and purchase org with
            // "&&". It must match the key used when the map is built, or payment terms stay unset.
            SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(paramRequestMatchInfo.getElsAccount() + "&&" + paramRequestMatchInfo.getToElsAccount() + "&&" + paramRequestMatchInfo.getPurchaseOrg());
            if (supplierMasterDataDTO != null) {
                requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
                requestMatchInfomationVO.setSupplierName(supplierMasterDataDTO.getSupplierName());
            }
            if (supplierOrgInfoDTO != null) {
                requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
                requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getFbk1());
            }
            requestMatchInfomationVO.setToElsAccount(paramRequestMatchInfo.getToElsAccount());
            requestMatchInfomationVO.setTaxRate(paramRequestMatchInfo.getTaxRate());
            requestMatchInfomationVO.setTaxCode(paramRequestMatchInfo.getTaxCode());
            requestMatchInfomationVO.setExpiryDate(paramRequestMatchInfo.getExpiryDate());
            requestMatchInfomationVO.setEffectiveDate(paramRequestMatchInfo.getEffectiveDate());
            
            // 净价 = 含税价 / (1 + 税率/100)
            BigDecimal taxRate = new BigDecimal(paramRequestMatchInfo.getTaxRate() == null ? "0" : paramRequestMatchInfo.getTaxRate());
            BigDecimal price = paramRequestMatchInfo.getPrice() == null ? BigDecimal.ONE : paramRequestMatchInfo.getPrice();
            // Divides with scale 6 and rounding mode 4 (ROUND_HALF_UP). A tax rate of "13" with a
            // price of 113 gives 113 / 1.13 = 100.000000. A missing tax rate counts as 0, so net
            // equals price. A missing price counts as ONE, not zero, so the net price is never
            // derived from a null. The tax rate string must parse as a number, or BigDecimal
            // throws NumberFormatException.
            BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))),6,4);
            requestMatchInfomationVO.setPrice(price);
            requestMatchInfomationVO.setNetPrice(netPrice);
            requestMatchInfomationVO.setCurrency(paramRequestMatchInfo.getCurrency());
            requestMatchInfomationVO.setEstimate(paramRequestMatchInfo.getEstimate());
            requestMatchInfomationVO.setPriceUnit(paramRequestMatchInfo.getPriceUnit());
            // The configured delivery address applies only when centralized delivery is "1".
            // Otherwise the address stays empty here. A null permission config throws
            // NullPointerException once a price record is present.
            if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
                requestMatchInfomationVO.setDeliveryAddress((purchaseOrderPermissionConfigDTO.getDeliveryAddress()));
            }
            // 价格单位默认为1
            if(StringUtils.isEmpty(paramRequestMatchInfo.getPriceUnit())) {
                requestMatchInfomationVO.setPriceUnit("1");
            }
        }
        return requestMatchInfomationVO;
    }
    
    /**
     * Splits request items into three buckets keyed "QUOTAITEM", "HADSOURCE" and "NOHAHSOURCE".
     * The key spellings must match those read elsewhere.
     */
    private Map<String, List<PurchaseRequestItem>> classicByMaterialSource(List<PurchaseRequestItem> requestItemList, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap = new HashMap<>();
        // With a null extend map, the result is an empty map with no bucket keys, and
        // get("QUOTAITEM") later returns null.
        if (purchaseMaterialHeadExtendMap != null) {
            goodsMaterialNumberMap.put("HADSOURCE", new ArrayList<>());
            goodsMaterialNumberMap.put("NOHAHSOURCE", new ArrayList<>());
            //添加配额协议的分类
            goodsMaterialNumberMap.put("QUOTAITEM", new ArrayList<>());
            for (PurchaseRequestItem requestItem : requestItemList) {
                // The extend-map key is materialNumber_factory. Every request item must have an
                // entry, because a missing one throws NullPointerException on the next line.
                PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
                // Quota strategy is checked before source, so an item that has both goes only to
                // QUOTAITEM. Each item lands in exactly one bucket.
                if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
                    goodsMaterialNumberMap.get("QUOTAITEM").add(requestItem);
                } else if ("1".equals(purchaseMaterialHeadExtend.getSource())) {
                    goodsMaterialNumberMap.get("HADSOURCE").add(requestItem);
                } else {
                    goodsMaterialNumberMap.get("NOHAHSOURCE").add(requestItem);
                }
            }
        }
        return goodsMaterialNumberMap;
    }
    
    /**
     * Builds one match-information list for the given request items. The order matters: config
     * merge, material data, quota protocols, classification, price records, supplier data, and
     * only then matching, since each step reads maps built by the earlier ones.
     */
    private List<RequestMatchInfomationVO> doRequestToRequestInfomation(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> requestHeadIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseRequestHead> purchaseRequestHeadList = listByIds(requestHeadIds);
        // 按参数中心生成订单配置组装
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, purchaseRequestItemList, true);
        List<PurchaseRequestItem> requestItemList = combinRequestItem(orderGenarateConfigMap);
        // Fails fast when merging under the order-generation config leaves nothing to turn into
        // orders.
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
        }
        // 查询权限控制配置
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);
        // 查询物料信息
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = getMaterialHeadListByNumbers(requestItemList);
        List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = getMaterialCodeListByNumbers(purchaseMaterialHeadDTOList);
        Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = getPurchaseMaterialHeadMap(requestItemList, purchaseMaterialHeadDTOList, purchaseMaterialCodeDTOList);
        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = getQuotaProtocolHeadMap(purchaseMaterialHeadExtendMap);
        // 按货源和配额策略分类
        Map<String, List<PurchaseRequestItem>> requestItemClassicMap = classicByMaterialSource(requestItemList, purchaseMaterialHeadExtendMap);
        List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
        Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap = new HashMap();
        // 询源返回map
        Map<String, List<PurchaseMaterialSourceDTO>> sourceMap = new HashMap();
        // toMap throws IllegalStateException if two heads share a request number, so request
        // numbers must be unique among the loaded heads.
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));
        // 根据物料编号和过滤条件查询询报价信息
        requestItemUtils.addMaterialRequestInfoToMap(informationRecordsMap, purchaseRequestItemList);
        // 配额协议物料的价格信息
        addQuotaStrategyInfoToMap(informationRecordsMap,requestItemClassicMap,quotaProtocolHeadVOMap, purchaseMaterialHeadExtendMap);
        // 供应商主数据
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(informationRecordsMap);
        // 供应商采购组织信息
        List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgDataInfoList(informationRecordsMap);
        // 供应商信息map
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
        // 供应商组织信息map
        Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
        // 获取地址信息
        Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap = getDeliveryOrderAddressMap(requestItemList);
        // 生成匹配信息
        doHadSourceRequestItem(orderGenarateConfigMap, orderPermissionConfigMap, purchaseMaterialHeadExtendMap, requestMatchInfomationVOList,
                informationRecordsMap, sourceMap, requestItemList, requestHeadMap, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, deliveryOrderAddressDTOMap, quotaProtocolHeadVOMap);
        return requestMatchInfomationVOList;
    }
    
    /**
     * Adds price records for quota-managed items. It throws if a quota item has no protocol, or if
     * the protocol has no lines.
     */
    private void addQuotaStrategyInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,Map<String,
            List<PurchaseRequestItem>> requestItemClassicMap,Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap,
                                           Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
        List<PurchaseRequestItem> quotaRequestItemList = requestItemClassicMap.get("QUOTAITEM");
        if (CollectionUtil.isNotEmpty(quotaRequestItemList)) {
            // 键: 物料编号_,采购组织_,工厂
            Set<String> keys = new HashSet<>();
            for (PurchaseRequestItem requestItem : quotaRequestItemList) {
                // The separator is "_,", so parts containing "_," would split wrongly below.
                // Duplicates collapse in the set, so each material/org/factory is queried once.
                String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory();
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
            if (CollectionUtil.isNotEmpty(keys)) {
                for (String key : keys) {
                    String materialNumber = key.split("_,")[0];
                    String purchaseOrg = key.split("_,")[1];
                    String factory = key.split("_,")[2];
                    PurchaseMaterialHeadExtendDTO materialHeadExtendDTO=purchaseMaterialHeadExtendMap.get(materialNumber + "_" + factory);
                    // A protocol is looked up by material first (key "material&_&"). If none is
                    // found, it falls back to material category ("&_&category").
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(materialHeadExtendDTO.getMaterialNumber()+"&_&");
                    if (purchaseQuotaProtocolHeadVO == null) {
                        purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&"+materialHeadExtendDTO.getCateCode());
                    }
                    if (purchaseQuotaProtocolHeadVO == null) {
                        throw new ELSBootException("物料编号:" + materialNumber + "开启了配额协议，但是配额协议中找不到该物料的有效数据!");
                    }
                    List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
                    if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
                        throw new ELSBootException("配额协议号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "配额协议行的数据不能为空!");
                    }
                    List<String> allToElsAccountList = purchaseQuotaProtocolItemList.stream().map(PurchaseQuotaProtocolItem::getToElsAccount).distinct().collect(Collectors.toList());
                    // Only audited, normal-status price records valid at the current time are
                    // fetched for the suppliers named in the protocol lines.
                    List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList,
                            AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(),
                            materialNumber, purchaseOrg,factory);
                    if(CollectionUtil.isNotEmpty(informationRecordsList)){
                        // Stored under the "_,"-joined key, which may replace an entry that the
                        // earlier step put under the same key. An empty result leaves any existing
                        // entry untouched.
                        informationRecordsMap.put(key,informationRecordsList);
                    }
                }
            }
        }
    }
    
}
