package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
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

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @description: 采购申请
 */
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Lazy
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;


    @Lazy
    @Resource
    private PurchaseMaterialCateRpcService purchaseMaterialCateRpcService;

    @Lazy
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;

    @Lazy
    @Resource
    private  PurchaseQuotaProtocolHeadService purchaseQuotaProtocolHeadService;

    @Lazy
    @Resource
    private PurchaseQuotaProtocolItemService purchaseQuotaProtocolItemService;

    /**
     * Matches each goods-bearing request item to candidate suppliers and appends them to
     * requestMatchInfomationVOList, which is the only output. Lookup keys must be built exactly as
     * the producers of each map build them. The first item with no generation config, no
     * permission config, or a price-controlled config without price records throws, so a batch
     * either passes these checks for every item or stops at the first failing item.
     */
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
                                        Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap){
        for (PurchaseRequestItem requestItem : hadGoodsRequestItemList) {
            // Price records are keyed by material, purchase org and factory joined with "_,",
            // unlike the "_" used by the other maps; for example "M001_,P100_,F01".
            List<PurchaseInformationRecordsDTO> informationRecordsDTOList = informationRecordsMap.get(requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory());
            Map<PurchaseOrderGenarateConfigDTO, List> purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get(requestItem.getMaterialGroup() + "_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            // Falls back to a config with an empty material group, for example "_R_S", when no
            // config exists for the item's own material group.
            if (purchaseOrderGenarateConfigMap == null) {
                purchaseOrderGenarateConfigMap = orderGenarateConfigMap.get("_" + requestItem.getRequestType() + "_" + requestItem.getPurchaseType());
            }
            if (purchaseOrderGenarateConfigMap == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERsYxuIdjERdW_b6d049b4",
                        "采购申请号:[${0}]行号:[${1}]在订单生成配置中找不到对应的配置项!",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            // Only the first key of the inner map is used, so each key must map to a single config
            // entry for the choice to be stable.
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig = purchaseOrderGenarateConfigMap.keySet().iterator().next();
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get(requestItem.getCateCode() + "_" + requestItem.getFactory());
            // Falls back to a permission config with an empty category code for the same factory.
            if (purchaseOrderPermissionConfigDTO == null) {
                purchaseOrderPermissionConfigDTO = orderPermissionConfigMap.get("_" + requestItem.getFactory());
            }
            //价格受控但没有有效的价格记录
            if (CollectionUtil.isEmpty(informationRecordsDTOList) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWKItbLERslumVRWtHeBjzEujXjum_c426db7c",
                        "采购申请号:[${0}]行号:[${1}]在订单生成配置中受价格控制,但系统没有匹配到有效的价格",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            //采购组织权限验证
            if (purchaseOrderPermissionConfigDTO == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVyWWWWWWWEyWWWWWWWBjYuIdjItbWERWVWLDItbWWF_ecaf9b9e",
                        "采购申请号:[${0}]行号:[${1}]没有找到对应的采购组织配置,请先维护采购组织权限数据",new String[]{requestItem.getRequestNumber(),
                        requestItem.getItemNumber()}));
            }
            // Material extension data is keyed by material number and factory, for example
            // "M001_F01".
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
            DeliveryOrderAddressDTO deliveryOrderAddressDTO = deliveryOrderAddressDTOMap.get(requestItem.getFactory());
            // Material-level quota protocols are keyed as material number + "&_&" and
            // category-level ones as "&_&" + category code, mirroring getQuotaProtocolHeadMap. The
            // material-level key wins when both exist.
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(requestItem.getMaterialNumber() + "&_&");
            if (purchaseQuotaProtocolHeadVO == null) {
                // This dereferences purchaseMaterialHeadExtend, so an item whose material and
                // factory have no extension entry fails here with a NullPointerException when no
                // material-level protocol matched.
                purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get( "&_&" + purchaseMaterialHeadExtend.getCateCode());
            }
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList = new ArrayList<>();
            // The list from sourceMap replaces the empty list created above, so it is null when
            // the material has no source entry.
            purchaseMaterialSourceDTOList = sourceMap.get(requestItem.getMaterialNumber());
            List<RequestMatchInfomationVO> requestMatchInfomationList = getRequestMatchInfomationVO(purchaseQuotaProtocolHeadVO,
                    requestItem,
                    informationRecordsDTOList,
                    purchaseMaterialSourceDTOList,
                    purchaseMaterialHeadExtend,
                    requestHead,
                    supplierMasterDataDTOMap,
                    supplierOrgInfoDTOMap,
                    purchaseOrderGenarateConfig, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
            //首选供应商行优先,各自按价格排序
            List<RequestMatchInfomationVO> firstSupplierRequestInfomationList = requestMatchInfomationList
                    .stream()
                    .filter(item -> "1".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // Rows whose preferredSupplier is neither "1" nor "0" are in neither list and are
            // dropped from the output.
            List<RequestMatchInfomationVO> otherSupplierRequestInfomationList = requestMatchInfomationList
                    .stream()
                    .filter(item -> "0".equals(item.getPreferredSupplier())).collect(Collectors.toList());
            // Sorting by price with Comparator.comparing throws if any row has a null price.
            firstSupplierRequestInfomationList = firstSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice))
                    .collect(Collectors.toList());
            otherSupplierRequestInfomationList = otherSupplierRequestInfomationList.stream().sorted(Comparator.comparing(RequestMatchInfomationVO::getPrice))
                    .collect(Collectors.toList());
            // Preferred-supplier rows are appended before all other rows of the same item, and
            // each group is in ascending price order.
            requestMatchInfomationVOList.addAll(firstSupplierRequestInfomationList);
            requestMatchInfomationVOList.addAll(otherSupplierRequestInfomationList);
        }
    }

    /**
     * 获取有效的配额协议,构建成map
     * @param purchaseMaterialHeadExtendMap
     * @return
     */
    private Map<String,PurchaseQuotaProtocolHeadVO> getQuotaProtocolHeadMap(Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
        // Collects material numbers and category codes only from extensions whose quotaStrategy is
        // "1". Materials without that strategy never get a protocol entry.
        Set<String> keys = purchaseMaterialHeadExtendMap.keySet();
        Map<String,PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap=new HashMap<>();
        List<String> materialNumbers=new ArrayList<>();
        List<String> materialCateCodes=new ArrayList<>();
        for (String key:keys) {
            PurchaseMaterialHeadExtendDTO materialHeadExtendDTO=purchaseMaterialHeadExtendMap.get(key);
            if("1".equals(materialHeadExtendDTO.getQuotaStrategy())){
                materialNumbers.add(materialHeadExtendDTO.getMaterialNumber());
                if(StrUtil.isNotBlank(materialHeadExtendDTO.getCateCode())){
                    materialCateCodes.add(materialHeadExtendDTO.getCateCode());
                }
            }

        }
        // With no quota-strategy materials, nothing is queried and an empty map is returned, not
        // null.
        if(CollectionUtil.isNotEmpty(materialNumbers)){
            // Loads effective protocols bound directly to one of the collected materials.
            LambdaQueryWrapper<PurchaseQuotaProtocolHead> lambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
            lambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus,PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
            lambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getMaterialNumber, materialNumbers);
            List<PurchaseQuotaProtocolHead> purchaseQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(lambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(materialCateCodes)){
                // Category-level protocols are those stored with an empty material number, and
                // only those whose category code was collected are loaded.
                LambdaQueryWrapper<PurchaseQuotaProtocolHead> cateLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolHead>().lambda();
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getDocumentStatus,PurchaseQuotaProcotolStatusEnum.EFFECTIVE.getValue());
                cateLambdaQueryWrapper.in(PurchaseQuotaProtocolHead::getCateCode, materialCateCodes);
                cateLambdaQueryWrapper.eq(PurchaseQuotaProtocolHead::getMaterialNumber,"");
                List<PurchaseQuotaProtocolHead> cateQuotaProtocolHeadList = purchaseQuotaProtocolHeadService.list(cateLambdaQueryWrapper);
                // Material-level and category-level heads are merged into one list before their
                // items are loaded in a single query.
                purchaseQuotaProtocolHeadList.addAll(cateQuotaProtocolHeadList);
            }
            if(CollectionUtil.isNotEmpty(purchaseQuotaProtocolHeadList)){
                List<String> headIds=purchaseQuotaProtocolHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQuotaProtocolItem> itemLambdaQueryWrapper = new QueryWrapper<PurchaseQuotaProtocolItem>().lambda();
                itemLambdaQueryWrapper.in(PurchaseQuotaProtocolItem::getHeadId,headIds);
                List<PurchaseQuotaProtocolItem> quotaProtocolItems = purchaseQuotaProtocolItemService.list(itemLambdaQueryWrapper);
                // Heads with no items get no group here, so their VO carries a null item list.
                Map<String, List<PurchaseQuotaProtocolItem>> quotaProtocolItemGroupByHeadIdMap = quotaProtocolItems.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
                for(PurchaseQuotaProtocolHead purchaseQuotaProtocolHead:purchaseQuotaProtocolHeadList){
                    PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO=new PurchaseQuotaProtocolHeadVO();
                    BeanUtils.copyProperties(purchaseQuotaProtocolHead,purchaseQuotaProtocolHeadVO);
                    List<PurchaseQuotaProtocolItem> quotaProtocolItemList = quotaProtocolItemGroupByHeadIdMap.get(purchaseQuotaProtocolHead.getId());
                    purchaseQuotaProtocolHeadVO.setPurchaseQuotaProtocolItemList(quotaProtocolItemList);
                    // A head with a material number is keyed by material, otherwise by category.
                    // When two effective heads share a key, the one later in the list overwrites
                    // the earlier one.
                    if(StrUtil.isNotBlank(purchaseQuotaProtocolHead.getMaterialNumber())){
                        quotaProtocolHeadVOMap.put(purchaseQuotaProtocolHead.getMaterialNumber() + "&_&", purchaseQuotaProtocolHeadVO);
                    }else {
                        quotaProtocolHeadVOMap.put("&_&" + purchaseQuotaProtocolHead.getCateCode(), purchaseQuotaProtocolHeadVO);
                    }
                }
            }
        }
        return quotaProtocolHeadVOMap;
    }

    /**
     * 通过物料主数据列表获取采购分类信息列表
     * @param purchaseMaterialHeadDTOList
     * @return
     */
    private List<PurchaseMaterialCodeDTO> getMaterialCodeListByNumbers(List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList) {
        // Returns null, not an empty list, when no material heads are given, so callers must check
        // for null.
        if (CollectionUtil.isNotEmpty(purchaseMaterialHeadDTOList)) {
            // Category codes are de-duplicated so each category is requested only once.
            List<String> cateCodeList = purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getCateCode).distinct().collect(Collectors.toList());
            List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = purchaseMaterialCateRpcService.selectMaterialCateListByCodeList(cateCodeList);
            return purchaseMaterialCodeDTOList;
        }
        return null;
    }

    /**
     * 通过采购申请列表获取物料主数据列表
     * @param requestItemList
     * @return
     */
    private List<PurchaseMaterialHeadDTO> getMaterialHeadListByNumbers(List<PurchaseRequestItem> requestItemList) {
        // An empty selection is rejected with a message asking the user to select rows.
        if (CollectionUtil.isEmpty(requestItemList)) {
            throw new ELSBootException("请勾选数据!");
        }
        // Distinct material numbers keep duplicate rows from repeating the lookup.
        List<String> materialNumbers = requestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadList = purchaseMaterialHeadLocalRpcService.listByMaterialNumbers(materialNumbers);
        return purchaseMaterialHeadList;
    }


    /**
     * Builds the factory-to-delivery-address map used by doHadSourceRequestItem. Returns null when
     * there are no request items.
     */
    private Map<String, DeliveryOrderAddressDTO> getDeliveryOrderAddressMap(List<PurchaseRequestItem> requestItemList) {
        if (CollectionUtil.isNotEmpty(requestItemList)) {
            List<String> factoryList = requestItemList.stream().map(PurchaseRequestItem::getFactory).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(factoryList)) {
                List<DeliveryOrderAddressDTO> deliveryOrderAddressDTOList = inquiryInvokeOrderRpcService.getDeliveryOrderAddressList(factoryList);
                // 按组织编号去重
                deliveryOrderAddressDTOList = deliveryOrderAddressDTOList.stream().
                        collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getOrganizationNo()))), ArrayList::new));
                // Keys are organization numbers, which doHadSourceRequestItem looks up by the
                // item's factory code.
                Map<String, DeliveryOrderAddressDTO> deliveryOrderAndAddressMap = deliveryOrderAddressDTOList.stream().collect(Collectors.toMap(DeliveryOrderAddressDTO::getOrganizationNo, Function.identity()));
                return deliveryOrderAndAddressMap;
            }

        }
        return null;
    }
}
