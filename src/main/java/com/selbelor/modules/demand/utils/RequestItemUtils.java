/*
 * Decides whether each purchase request line goes to waiting-for-order or stays in the demand
 * pool. It first enriches each line, then matches it against price information records.
 * toDemandPoolRules runs the chain in a fixed order: the order-generation config sets
 * priceController, material master data sets catalog and sourceListControl, and the source list
 * lookup sets sourceListResult and yields a source per line. queryPrice then copies those fields
 * into sparse update entities, sets priceResult and itemStatus, and batch-updates them by id. The
 * enrichment steps change the passed-in lines in place, so each later step reads what an earlier
 * one wrote. addMaterialRequestInfoToMap runs a stricter form of the price match and returns the
 * matched records through a map supplied by the caller, without writing to the database.
 */
package com.selbelor.modules.demand.utils;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.query.LambdaQueryChainWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Holds no state besides the logger; each collaborating service is looked up from the Spring
 * context inside the method that uses it.
 */
@Component
public class RequestItemUtils {
    private static final Logger log = LoggerFactory.getLogger(RequestItemUtils.class);

    /**
     * Rejects the whole batch at the first closed line, so no line is processed partially; an
     * empty list passes. The error message carries that line's request number and item number.
     */
    public void validRequestItemStatus(List<PurchaseRequestItem> purchaseRequestItemList) {
        for (PurchaseRequestItem requestItem:purchaseRequestItemList) {
            if (PurchaseRequestStatusItemEnum.DEMAND_CLOSED.getValue().equals(requestItem.getItemStatus())) {
                throw new ELSBootException(I18nUtil.translate("", "采购申请${0}行${1}已关闭",new String[]{requestItem.getRequestNumber(), requestItem.getItemNumber()}));
            }
        }
    }

    /**
     * The steps run in an order queryPrice depends on: it copies priceController, catalog,
     * sourceListControl and sourceListResult from each line, so the three calls before it must
     * have set them. Passing false lets a line with no matching order-generation config keep
     * priceController "0" instead of failing, but an empty config result for all request types
     * still throws.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public void toDemandPoolRules(List<PurchaseRequestItem> purchaseRequestItemList) {
        PurchaseRequestHeadService requestHeadService = SpringContextUtils.getBean(PurchaseRequestHeadService.class);
        // Heads are loaded by the distinct head ids of the lines, yet the config step pairs lines
        // with heads by request number, so each line's request number should belong to one of
        // these heads.
        Set<String> headIdList = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).collect(Collectors.toSet());
        List<PurchaseRequestHead> requestHeadList = requestHeadService.lambdaQuery().in(BaseEntity::getId, headIdList).list();
        //查询订单生成配置
        queryOrderGenrateConfigByMap(requestHeadList, purchaseRequestItemList, false);


        //查询货源清单控制
        querySourceListControl(requestHeadList, purchaseRequestItemList);

        //查询货源清单
        Map<String, PurchaseMaterialSourceDTO> sourceDTOMap = querySourceList(purchaseRequestItemList);

        //查询价格
        queryPrice(sourceDTOMap,purchaseRequestItemList);
    }

    /**
     * Groups lines by material, purchase org and factory so that price records are fetched once
     * per group, then decides for each line whether a usable price exists. A matched line gets
     * priceResult "1" and the wait-order status. Every other line gets "0" and the demand-pool
     * status, including a line under source-list control with no source found.
     */
    @SrmTransaction(rollbackFor = Exception.class)
    public void queryPrice(Map<String, PurchaseMaterialSourceDTO> sourceDTOMap,List<PurchaseRequestItem> purchaseRequestItemList) {
        // Both services are looked up before the empty check, so the Spring context must provide
        // them even when the list is empty.
        PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsLocalRpcService.class);
        PurchaseRequestItemService requestItemService = SpringContextUtils.getBean(PurchaseRequestItemService.class);
        if (CollectionUtils.isEmpty(purchaseRequestItemList)) {
            return;
        }

        // The key joins the three fields with "_,": material M1, org P01 and factory F1 give
        // "M1_,P01_,F1", and a null field becomes the text "null". The merge function appends
        // lines with an equal key to the first list, so each group holds every line that shares
        // the three values.
        Map<String, List<PurchaseRequestItem>> requestItemMap = purchaseRequestItemList.stream().collect(Collectors.toMap(p -> p.getMaterialNumber() +"_," + p.getPurchaseOrg() +"_," + p.getFactory(), p -> {
                    List<PurchaseRequestItem> getNameList = new ArrayList<PurchaseRequestItem>();
                    getNameList.add(p);
                    return getNameList;
                }
                , (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
        log.info("matchPrice,stringList:{}",requestItemMap.keySet());
        if(CollectionUtil.isEmpty(requestItemMap)){
            return;
        }

        List<PurchaseRequestItem> updateRequestItemList = new ArrayList<>();
        for (String key : requestItemMap.keySet()) {
            List<PurchaseRequestItem> requestItemList = requestItemMap.get(key);
            // All lines in a group share material, org and factory, so the first line's values
            // stand for the whole group.
            String materialNumber = requestItemList.get(0).getMaterialNumber();
            String purchaseOrg = requestItemList.get(0).getPurchaseOrg();
            String factory = requestItemList.get(0).getFactory();
            // Asks for records that are audit-finished and in normal price status for the group's
            // material and purchase org, passing the current time for both date arguments. Factory
            // and record type are filtered in memory below.
            List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOS = purchaseInformationRecordsService.selectList(null,
                    AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(),
                    new Date(), new Date(), materialNumber, purchaseOrg,
                    null);
            for(PurchaseRequestItem item : requestItemList){
                // A fresh entity that carries only the id and the fields this step settles, copied
                // from the enriched line, so updateBatchById receives just these values.
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setId(item.getId());
                requestItem.setPriceController(item.getPriceController());
                requestItem.setCatalog(item.getCatalog());
                requestItem.setSourceListControl(item.getSourceListControl());
                requestItem.setSourceListResult(item.getSourceListResult());
                // 货源清单控制
                List<PurchaseInformationRecordsDTO> recordsDTOList = null;
                // Under source-list control ("1") a record counts only when its supplier account
                // equals the toElsAccount of the line's source, and a blank line factory accepts
                // records of any factory. When no source was found, recordsDTOList stays null and
                // the line ends with priceResult "0".
                if("1".equals(item.getSourceListControl())){
                    PurchaseMaterialSourceDTO purchaseMaterialSourceDTO = sourceDTOMap.get(item.getId());
                    if(purchaseMaterialSourceDTO!=null){
                        recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> StringUtils.isBlank(factory) || StringUtils.isNotBlank(factory) && factory.equals(record.getFactory())).filter(record -> record.getToElsAccount().equals(purchaseMaterialSourceDTO.getToElsAccount())).collect(Collectors.toList());
                    }
                }else{
                    // Without source-list control, records must match the line's purchase type,
                    // and records for the line's own factory are tried first. Only when none match
                    // are records of any factory accepted; a line with a blank factory matches
                    // nothing in the first filter, so it always falls through to the type-only
                    // match.
                    recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> StringUtils.isNotBlank(factory) && factory.equals(record.getFactory())).filter(record -> item.getPurchaseType().equals(record.getRecordType())).collect(Collectors.toList());
                    if(CollectionUtil.isEmpty(recordsDTOList)){
                        recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> item.getPurchaseType().equals(record.getRecordType())).collect(Collectors.toList());
                    }
                }
                if(CollectionUtil.isNotEmpty(recordsDTOList)){
                    requestItem.setPriceResult("1");
                    requestItem.setItemStatus(PurchaseRequestStatusItemEnum.WAIT_ORDER.getValue());
                    updateRequestItemList.add(requestItem);
                }else{
                    requestItem.setPriceResult("0");
                    requestItem.setItemStatus(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    updateRequestItemList.add(requestItem);
                }
            }
        }
        // One batch update after all groups, so every line of the call is written together.
        requestItemService.updateBatchById(updateRequestItemList);
    }

    /**
     * Groups lines and fetches records exactly as queryPrice does, but fills the caller's map from
     * group key to matched records and writes nothing to the database. It also calls
     * querySourceList, which sets sourceListResult on the passed lines.
     */
    public void addMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap,List<PurchaseRequestItem> purchaseRequestItemList){
        if (CollectionUtils.isEmpty(purchaseRequestItemList)) {
            return;
        }
        PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService = SpringContextUtils.getBean(PurchaseInformationRecordsLocalRpcService.class);
        Map<String, PurchaseMaterialSourceDTO> sourceDTOMap = querySourceList(purchaseRequestItemList);

        Map<String, List<PurchaseRequestItem>> requestItemMap = purchaseRequestItemList.stream().collect(Collectors.toMap(p -> p.getMaterialNumber() +"_," + p.getPurchaseOrg() +"_," + p.getFactory(), p -> {
                    List<PurchaseRequestItem> getNameList = new ArrayList<PurchaseRequestItem>();
                    getNameList.add(p);
                    return getNameList;
                }
                , (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
        log.info("matchPrice,stringList:{}",requestItemMap.keySet());
        if(CollectionUtil.isEmpty(requestItemMap)){
            return;
        }

        for (String key : requestItemMap.keySet()) {
            List<PurchaseRequestItem> requestItemList = requestItemMap.get(key);
            String materialNumber = requestItemList.get(0).getMaterialNumber();
            String purchaseOrg = requestItemList.get(0).getPurchaseOrg();
            String factory = requestItemList.get(0).getFactory();
            List<PurchaseInformationRecordsDTO> purchaseInformationRecordsDTOS = purchaseInformationRecordsService.selectList(null,
                    AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(),
                    new Date(), new Date(), materialNumber, purchaseOrg,
                    null);
            for(PurchaseRequestItem item : requestItemList){
                PurchaseRequestItem requestItem = new PurchaseRequestItem();
                requestItem.setId(item.getId());
                requestItem.setPriceController(item.getPriceController());
                requestItem.setCatalog(item.getCatalog());
                requestItem.setSourceListControl(item.getSourceListControl());
                requestItem.setSourceListResult(item.getSourceListResult());
                // 货源清单控制
                List<PurchaseInformationRecordsDTO> recordsDTOList = null;
                // Under source-list control a missing source fails through Spring's Assert with an
                // IllegalArgumentException carrying the translated message, where queryPrice would
                // just give no price. Records are then narrowed to the source's company and to its
                // agent account as supplier. A record that names a manufacturer must name the
                // source's own supplier account; records with no manufacturer pass.
                if("1".equals(item.getSourceListControl())){
                    PurchaseMaterialSourceDTO purchaseMaterialSourceDTO = sourceDTOMap.get(item.getId());
                    Assert.notNull(purchaseMaterialSourceDTO, I18nUtil.translate("", "物料号${0}启用货源清单控制，没有找到货源清单", new String[]{item.getMaterialNumber()}));

                    recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> StringUtils.isBlank(factory) || StringUtils.isNotBlank(factory) && factory.equals(record.getFactory()))
                            .filter(record -> record.getCompany().equals(purchaseMaterialSourceDTO.getCompany()))
                            .filter(record -> record.getToElsAccount().equals(purchaseMaterialSourceDTO.getAgentToAlsAccount()))
                            //生产厂商为空的价格信息  或是与生产厂商一致的价格信息  可进行下单
                            .filter(record -> StringUtils.isBlank(record.getManufacturerElsAccount()) || record.getManufacturerElsAccount().equals(purchaseMaterialSourceDTO.getToElsAccount()))
                            .collect(Collectors.toList());
                    log.info("matchPrice-货源清单控制=Y:{}", JSON.toJSONString(recordsDTOList));
                }else{
                    // Same two-step fallback as in queryPrice: a match on factory and purchase
                    // type first, then a match on purchase type alone, each result logged.
                    recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> StringUtils.isNotBlank(factory) && factory.equals(record.getFactory())).filter(record -> item.getPurchaseType().equals(record.getRecordType())).collect(Collectors.toList());
                    log.info("matchPrice-货源清单控制=N,step1:{}", JSON.toJSONString(recordsDTOList));
                    if(CollectionUtil.isEmpty(recordsDTOList)){
                        recordsDTOList = purchaseInformationRecordsDTOS.stream().filter(record -> item.getPurchaseType().equals(record.getRecordType())).collect(Collectors.toList());
                        log.info("matchPrice-货源清单控制=N,step2:{}", JSON.toJSONString(recordsDTOList));
                    }
                }
                // The put runs once per line, so lines that share a group key overwrite one
                // another and the list kept is the one computed for the group's last line.
                informationRecordsMap.put(key,recordsDTOList);
            }
        }

    }

    /**
     * 货源清单
     *
     * @param purchaseRequestItemList 采购申请行
     */
    public Map<String, PurchaseMaterialSourceDTO> querySourceList(List<PurchaseRequestItem> purchaseRequestItemList) {
        // 根据物料编码、采购组织查询货源清单
        Set<String> materialNumberPurchaseOrg = purchaseRequestItemList.stream().map
                (item -> item.getMaterialNumber() + "_" + item.getPurchaseOrg()).collect(Collectors.toSet());
        // Loads the source-list entries for all distinct material and org pairs of the lines in
        // one call. Each entry is indexed both by material_org and by material_org_factory; when
        // several entries share a key, the one returned last wins.
        InquiryInvokeMainDataRpcService mainDataRpcService = SpringContextUtils.getBean(InquiryInvokeMainDataRpcService.class);
        List<PurchaseMaterialSourceDTO> materialSourceDTOList = mainDataRpcService.selectSourceListByMaterialNumberPurchaseOrg(materialNumberPurchaseOrg);
        Map<String, PurchaseMaterialSourceDTO> sourceMaterialNumberPurchaseOrgMap = new HashMap<>();
        Map<String, PurchaseMaterialSourceDTO> sourceMaterialNumberPurchaseOrgFactoryMap = new HashMap<>();
        for (PurchaseMaterialSourceDTO purchaseMaterialSourceDTO : materialSourceDTOList) {
            sourceMaterialNumberPurchaseOrgMap.put(purchaseMaterialSourceDTO.getMaterialNumber() + "_" + purchaseMaterialSourceDTO.getPurchaseOrg(), purchaseMaterialSourceDTO);
            sourceMaterialNumberPurchaseOrgFactoryMap.put(purchaseMaterialSourceDTO.getMaterialNumber() + "_" + purchaseMaterialSourceDTO.getPurchaseOrg() + "_" + purchaseMaterialSourceDTO.getFactory(), purchaseMaterialSourceDTO);
        }

        Map<String, PurchaseMaterialSourceDTO> sourceDTOMap = new HashMap<>();
        for (PurchaseRequestItem item : purchaseRequestItemList) {
            // A line counts as having a source when an entry exists for its material and purchase
            // org, e.g. M1 and P01 look up "M1_P01". Such a line gets sourceListResult "1" and its
            // entry is put under the line's id; a line without one gets "0" and no map entry.
            if (sourceMaterialNumberPurchaseOrgMap.containsKey(item.getMaterialNumber() + "_" + item.getPurchaseOrg())) {
                // 按采购组织维护
                item.setSourceListResult("1");
                sourceDTOMap.put(item.getId(), sourceMaterialNumberPurchaseOrgMap.get(item.getMaterialNumber() + "_" + item.getPurchaseOrg()));
            } else if (sourceMaterialNumberPurchaseOrgFactoryMap.containsKey(item.getMaterialNumber() + "_" + item.getPurchaseOrg() + "_" + item.getFactory())) {
                // 按工厂维护
                item.setSourceListResult("1");
                sourceDTOMap.put(item.getId(), sourceMaterialNumberPurchaseOrgFactoryMap.get(item.getMaterialNumber() + "_" + item.getPurchaseOrg() + "_" + item.getFactory()));
            } else {
                // 没有找到
                item.setSourceListResult("0");
            }
        }
        // Keyed by line id, which is how queryPrice and addMaterialRequestInfoToMap find a line's
        // source.
        return sourceDTOMap;
    }

    /**
     * 查询货源清单控制
     */
    public void querySourceListControl(List<PurchaseRequestHead> requestHeadList, List<PurchaseRequestItem> purchaseRequestItemList) {
        // Sets each line's catalog and source-list control flag from material master data,
        // preferring the factory-level material item over the material head.
        InquiryInvokeMainDataRpcService mainDataRpcService = SpringContextUtils.getBean(InquiryInvokeMainDataRpcService.class);
        // Distinct material numbers, so each of the two lookups below is a single call for the
        // whole batch.
        List<String> materialNumberSet = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // 查询物料行
        List<PurchaseMaterialItemDTO> materialItemDTOList = mainDataRpcService.selectItemByMaterialNumberList(materialNumberSet);
        // Factory-level entries are keyed material_factory, e.g. "M1_F1", and a duplicate key
        // keeps the later entry.
        Map<String, PurchaseMaterialItemDTO> materialItemDTOMap = materialItemDTOList.stream().collect(Collectors.toMap
                (item -> item.getMaterialNumber() + "_" + item.getFactory(), Function.identity(), (o1, o2) -> o2));

        List<PurchaseMaterialHeadDTO> headDTOList = mainDataRpcService.selectByMaterialNumberList(materialNumberSet);
        // Keyed by material number with no merge function, so two heads with the same material
        // number make toMap throw IllegalStateException.
        Map<String, PurchaseMaterialHeadDTO> materialHeadDTOMap = headDTOList.stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));

        for (PurchaseRequestItem purchaseRequestItem : purchaseRequestItemList) {
            // 先匹配物料编码+工厂
            String key = purchaseRequestItem.getMaterialNumber() + "_" + purchaseRequestItem.getFactory();
            PurchaseMaterialItemDTO purchaseMaterialItemDTO = materialItemDTOMap.get(key);
            // A line that matches neither map keeps its existing catalog and sourceListControl;
            // queryPrice treats it as under source-list control only if that value is already "1".
            if (purchaseMaterialItemDTO != null) {
                purchaseRequestItem.setCatalog(purchaseMaterialItemDTO.getCatalog());
                purchaseRequestItem.setSourceListControl(purchaseMaterialItemDTO.getSource());
            } else {
                // 再落到按物料编码
                PurchaseMaterialHeadDTO purchaseMaterialHeadDTO = materialHeadDTOMap.get(purchaseRequestItem.getMaterialNumber());
                if (purchaseMaterialHeadDTO != null) {
                    purchaseRequestItem.setCatalog(purchaseMaterialHeadDTO.getCatalog());
                    purchaseRequestItem.setSourceListControl(purchaseMaterialHeadDTO.getSource());
                }
            }
        }
    }


    /**
     * 查询订单生成配置
     */
    public Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> queryOrderGenrateConfigByMap(List<PurchaseRequestHead> purchaseRequestHeadList,
                                                                                               List<PurchaseRequestItem> requestItemList, boolean throwException) {
        // Sorts lines into order-generation configs keyed by material group, request type and
        // purchase type, and sets each line's priceController from the matched config's price
        // info.
        InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService = SpringContextUtils.getBean(InquiryInvokeOrderRpcService.class);
        Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenerateMap = new HashMap<>();
        List<String> keys = new ArrayList<>();
        // An empty line list returns an empty map before any remote call is made.
        if (CollectionUtil.isEmpty(requestItemList)) {
            return orderGenerateMap;
        }
        // 按申请单号映射申请头
        Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));

        // Collects each distinct request type of the heads the lines refer to; a line whose
        // request number matches no head adds nothing here.
        for (PurchaseRequestItem requestItem : requestItemList) {
            PurchaseRequestHead requestHead = requestHeadMap.get(requestItem.getRequestNumber());
            if (ObjectUtil.isNotEmpty(requestHead)) {
                if (!keys.contains(requestHead.getRequestType())) {
                    keys.add(requestHead.getRequestType());
                }
            }
        }
        List<PurchaseOrderGenarateConfigDTO> orderGenarateConfigDTOList = inquiryInvokeOrderRpcService.queryOrderGenrateConfigByRequestType(keys);
        // This throws whatever throwException says, so toDemandPoolRules also fails when no config
        // exists for any of the collected request types.
        if (CollectionUtil.isEmpty(orderGenarateConfigDTOList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RiujTVzEujItbLERLVWVImKQLDIdjItbLER_e66e10c9", "勾选到的需求匹配到的订单生成配置为空，请检查是否维护对应的订单生成配置"));
        }

        // 先制造配置的map
        for (PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfigDTO : orderGenarateConfigDTOList) {
            // 生产key：物料组+采购申请类型+采购类型
            String orderGenarateKey = purchaseOrderGenarateConfigDTO.getConfigTypeValue() + "_" + purchaseOrderGenarateConfigDTO.getPurchaseRequestType() + "_" + purchaseOrderGenarateConfigDTO.getItemPurchaseType();
            // The key joins config type value, purchase request type and item purchase type with
            // "_", e.g. "G1_R1_T1". Each entry maps its one config to an empty list that collects
            // matched lines, and a later config with the same key replaces the earlier one.
            Map<PurchaseOrderGenarateConfigDTO, List> orderGenarateConfigDTOListMap = new HashMap<>();
            orderGenarateConfigDTOListMap.put(purchaseOrderGenarateConfigDTO, new ArrayList<>());
            orderGenerateMap.put(orderGenarateKey, orderGenarateConfigDTOListMap);
        }


        for (PurchaseRequestItem purchaseRequestItem : requestItemList) {
            PurchaseRequestHead requestHead = requestHeadMap.get(purchaseRequestItem.getRequestNumber());
            // This default of "0" remains on any line that matches no config.
            purchaseRequestItem.setPriceController("0");
            // 先根据物料组+采购申请类型+采购类型 匹配一个map
            if (orderGenerateMap.containsKey(purchaseRequestItem.getMaterialGroup() + "_" + requestHead.getRequestType() + "_" + purchaseRequestItem.getPurchaseType())) {
                // An exact match on the line's material group comes first; group G1, request type
                // R1 and purchase type T1 look up "G1_R1_T1".
                Map<PurchaseOrderGenarateConfigDTO, List> orderGenarateConfigDTOListMap = orderGenerateMap.get
                        (purchaseRequestItem.getMaterialGroup() + "_" + requestHead.getRequestType() + "_" + purchaseRequestItem.getPurchaseType());
                Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = orderGenarateConfigDTOListMap.keySet();
                // Each inner map holds exactly one config, so its first key gives the list the
                // line joins, and the loop below sets priceController from that same config.
                List list = orderGenarateConfigDTOListMap.get(purchaseOrderGenarateConfigDTOS.iterator().next());
                // 物料组+申请类型+采购类型
                list.add(purchaseRequestItem);
                for (PurchaseOrderGenarateConfigDTO configDTO:purchaseOrderGenarateConfigDTOS) {
                    purchaseRequestItem.setPriceController(configDTO.getPriceInfo());
                }
            } else {
                /**
                 * 匹配通用物料组
                 */
                if (orderGenerateMap.containsKey("_" + requestHead.getRequestType() + "_" + purchaseRequestItem.getPurchaseType())) {
                    // The fallback key leaves out the material group, e.g. "_R1_T1", so it matches
                    // only a config stored with an empty config type value, which then serves
                    // every material group.
                    Map<PurchaseOrderGenarateConfigDTO, List> orderGenarateConfigDTOListMap = orderGenerateMap.get
                            ("_" + requestHead.getRequestType() + "_" + purchaseRequestItem.getPurchaseType());
                    Set<PurchaseOrderGenarateConfigDTO> purchaseOrderGenarateConfigDTOS = orderGenarateConfigDTOListMap.keySet();
                    List list = orderGenarateConfigDTOListMap.get(purchaseOrderGenarateConfigDTOS.iterator().next());

                    list.add(purchaseRequestItem);
                    for (PurchaseOrderGenarateConfigDTO configDTO:purchaseOrderGenarateConfigDTOS) {
                        purchaseRequestItem.setPriceController(configDTO.getPriceInfo());
                    }
                } else {
                    // Without throwException an unmatched line joins no list and keeps
                    // priceController "0".
                    if (throwException) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWWBjIdjItbLER_2e968a29", "物料编码:[${0}]没有对应的订单生成配置", new String[]{purchaseRequestItem.getMaterialNumber()}));
                    }
                }
            }
        }
        // The map gives, per config key, the config and the lines assigned to it;
        // toDemandPoolRules ignores it and relies only on the priceController values set above.
        return orderGenerateMap;

    }
}
