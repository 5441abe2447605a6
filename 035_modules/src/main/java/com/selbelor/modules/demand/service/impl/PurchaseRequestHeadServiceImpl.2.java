package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.costAttribute.entity.PurchaseRequestCostAttribution;
import com.selbelor.modules.demand.costAttribute.service.PurchaseRequestCostAttributionService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadServiceImpl.class);

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Autowired
    @Lazy
    private PurchaseRequestCostAttributionService purchaseRequestCostAttributionService;

    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;

    /**
     * Converts the stock-unit quantity of a request line into purchase units, returning 6-decimal
     * results when a conversion applies. If units is null, the conversions for the material number
     * are fetched per call; insertData passes the prefetched list when it has one, to avoid one
     * remote lookup per line.
     */
    private BigDecimal computeQuantity(PurchaseRequestItem entity, List<PurchaseMaterialUnitDTO> units) {
        log.info("purchaseMaterialHead id is:" + entity.getMaterialNumber());
        BigDecimal repertoryQuantity = entity.getRepertoryQuantity();
        if (repertoryQuantity == null || repertoryQuantity.compareTo(new BigDecimal(0)) == 0) {
            //数量为空或为0时不做单位换算，直接返回
            return repertoryQuantity;
        }
        String purchaseUnit = entity.getPurchaseUnit();
        String repertoryUnit = entity.getRepertoryUnit();
        // No conversion when either unit is missing or both units are equal, so the stock quantity
        // is used as the purchase quantity unchanged.
        if ((purchaseUnit != null && purchaseUnit.equals(repertoryUnit)) || purchaseUnit == null || repertoryUnit == null) {
            return repertoryQuantity;
        }
        if (units == null) {
            units = purchaseMaterialHeadLocalRpcService.selectByMaterialNumber(entity.getMaterialNumber());
        }
        List<PurchaseMaterialUnitDTO> purchaseUnits = new ArrayList<>();
        // Only type "0" entries whose object unit is the purchase unit are considered. The first
        // such entry decides the path: a direct conversion, or the two-step conversion through the
        // stock unit's entry below.
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            String basicUnit = unitDTO.getBasicUnit();
            if ("0".equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(purchaseUnit)) {
                if (basicUnit.equals(repertoryUnit)) {
                    BigDecimal basicAmount = unitDTO.getBasicAmount();
                    BigDecimal objectAmount = unitDTO.getObjectAmount();
                    // Direct conversion: quantity / basicAmount * objectAmount. For example, 24
                    // stock units with basicAmount 12 and objectAmount 1 gives 24 / 12 * 1 =
                    // 2.000000. The divide is rounded to 6 places before the multiply, so the
                    // result can differ slightly from an unrounded calculation.
                    return repertoryQuantity.divide(basicAmount, 6, RoundingMode.HALF_UP)
                            .multiply(objectAmount)
                            .setScale(6, RoundingMode.HALF_UP);
                } else {
                    purchaseUnits.add(unitDTO);
                    break;
                }
            }
        }
        // When no type "1" entry exists for the stock unit, this returns an empty DTO. Its basic
        // unit is then null, and the match in the loop below relies on the purchase entry's basic
        // unit never equalling null.
        PurchaseMaterialUnitDTO repertoryUnitDto = getRePertoryUnit(units, repertoryUnit);
        for (PurchaseMaterialUnitDTO unitDTO : purchaseUnits) {
            if (unitDTO.getBasicUnit().equals(repertoryUnitDto.getBasicUnit())) {
                // Two-step conversion through a shared basic unit: quantity * repBasic * purObject
                // / (repObject * purBasic). For example, 10 stock units with repBasic 6 and
                // repObject 1, and a purchase entry with purBasic 12 and purObject 1, gives 10 * 6
                // * 1 / (1 * 12) = 5.000000.
                return repertoryQuantity.multiply(repertoryUnitDto.getBasicAmount())
                        .multiply(unitDTO.getObjectAmount())
                        .divide(repertoryUnitDto.getObjectAmount().multiply(unitDTO.getBasicAmount()), 6, RoundingMode.HALF_UP);
            }
        }
        // If no conversion path is found, the stock quantity is returned unchanged rather than
        // failing.
        return repertoryQuantity;
    }

    /**
     * Finds the type "1" unit entry whose object unit is the stock unit. It never returns null, so
     * callers must treat an empty DTO as "not found".
     */
    private PurchaseMaterialUnitDTO getRePertoryUnit(List<PurchaseMaterialUnitDTO> units, String repertoryUnit) {
        for (PurchaseMaterialUnitDTO unitDTO : units) {
            String ObjectUnit = unitDTO.getObjectUnit();
            if ("1".equals(unitDTO.getType()) && ObjectUnit != null && ObjectUnit.equals(repertoryUnit)) {
                return unitDTO;
            }
        }
        return new PurchaseMaterialUnitDTO();
    }

    /**
     * Fills in the lines, attachments and cost attributions of a request head from the head and
     * inserts them in batches. The head must already have its id and document fields set. When
     * save is false, every line must resolve a purchase organisation or the whole call throws
     * before anything is inserted.
     */
    private void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,
                            List<PurchaseRequestCostAttribution> purchaseRequestCostAttributions, boolean save) {
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            long beginTime = System.currentTimeMillis();
            Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(purchaseRequestItemList);
            List<String> collect1 = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialId).distinct().collect(Collectors.toList());
            Map<String, List<PurchaseMaterialUnitDTO>> unitMap = new HashMap<>();
            if (CollectionUtil.isNotEmpty(collect1)) {
                // Unit conversions are loaded once for all distinct material ids and grouped by
                // head id. Lines are then looked up by material id, so this grouping assumes a
                // unit's head id is its material id. Duplicate keys are merged into one list
                // instead of throwing.
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(collect1);
                unitMap = materialUnitDTOS.stream().collect(Collectors.toMap(PurchaseMaterialUnitDTO::getHeadId, p -> {
                            List<PurchaseMaterialUnitDTO> objects = new ArrayList<>();
                            objects.add(p);
                            return objects;
                        },
                        (objects1, objects2) -> {
                            objects1.addAll(objects2);
                            return objects1;
                        }));
            }
            log.info("set_unit_item_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
            beginTime = System.currentTimeMillis();
            int count = 1;
            for (PurchaseRequestItem entity : purchaseRequestItemList) {
                long startTime = System.currentTimeMillis();
                // Audit fields are cleared so the persistence layer refills them; creation fields
                // are kept only for lines that already carry an id.
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                if(null == entity.getId()){
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                if (unitMap.containsKey(entity.getMaterialId())) {
                    entity.setQuantity(computeQuantity(entity, unitMap.get(entity.getMaterialId())));
                } else {
                    entity.setQuantity(computeQuantity(entity, null));
                }
                entity.setPurchaseUnit(entity.getPurchaseUnit());
                entity.setAuditStatus(purchaseRequestHead.getAuditStatus());
                entity.setHeadId(purchaseRequestHead.getId());
                if (StringUtils.isBlank(entity.getItemNumber())) {
                    // count is the 1-based position in the input list and is used as a default for
                    // both itemNumber and sourceItemNumber. Lines that already have a number keep
                    // it, so mixing supplied and generated numbers can produce duplicates.
                    entity.setItemNumber(count + "");
                }
                if (PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(entity.getItemStatus())) {
                    entity.setItemStatus(PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                    entity.setRole(null);
                    entity.setPurchasePrincipal(null);
                    entity.setResponsibleGroup(null);
                }
                entity.setRequestNumber(purchaseRequestHead.getRequestNumber());
                entity.setRequestType(purchaseRequestHead.getRequestType());
                if (StringUtils.isBlank(entity.getPurchaseType())) {
                    entity.setPurchaseType(purchaseRequestHead.getPurchaseType());
                }
                if (StringUtils.isBlank(entity.getDocumentItemId())) {
                    entity.setDocumentItemId(IdWorker.getIdStr());
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                entity.setDocumentId(purchaseRequestHead.getDocumentId());
                if (StringUtils.isNotBlank(purchaseRequestHead.getFactory()) && StringUtils.isBlank(entity.getFactory())) {
                    entity.setFactory(purchaseRequestHead.getFactory());
                }
                // Lines without a material number and without a purchase unit take the stock unit.
                // This happens after quantity conversion, so it does not affect the quantity
                // computed above.
                if (StringUtils.isBlank(entity.getMaterialNumber()) && StringUtils.isBlank(entity.getPurchaseUnit())) {
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                }
                //采购组取表头
                if (StringUtils.isNotBlank(purchaseRequestHead.getPurchaseGroup()) && StringUtils.isBlank(entity.getPurchaseGroup())) {
                    entity.setPurchaseGroup(purchaseRequestHead.getPurchaseGroup());
                }
                //取配置的的采购组织
                if (orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()).getPurchaseOrg());
                } else if (orderPermissionConfigMap.get("_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get("_" + entity.getFactory()).getPurchaseOrg());
                }else {
                    //save 为 true 时不强制必须维护采购组织
                    if (!save) {
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_nRUVcWWWWWWVKnRbWERsLDRHIdjnRVR_c4de34bd",
                                        "采购申请行[${0}]请在采购策略--采购组织权限中维护工厂对应的采购组织",
                                        new String[]{entity.getItemNumber()})
                        );
                    }
                }
                //接收人取配置的
                log.info("set_item_single_cost1:" + (System.currentTimeMillis() - startTime) + " ms");
                // This performs one remote config lookup and one or two organisation lookups per
                // line that has a factory, so the cost of this loop grows with the line count. The
                // company is the organisation code of the factory's superior business
                // organisation.
                if (StringUtils.isNotEmpty(entity.getFactory())) {
                    startTime = System.currentTimeMillis();
                    if (StringUtils.isNotEmpty(entity.getCateCode())) {
                        List<String> keyList = new ArrayList<>();
                        keyList.add(entity.getCateCode() + "_" + entity.getFactory());
                        // The delivery receiver is taken from the first configuration entry
                        // flagged centralised delivery "1"; if there is none, the line's own
                        // receiver values are left untouched.
                        List<PurchaseOrderPermissionConfigDTO> config = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(keyList);
                        if (CollectionUtil.isNotEmpty(config)) {
                            List<PurchaseOrderPermissionConfigDTO> collect = config.stream()
                                    .filter(x -> StringUtils.isNotEmpty(x.getCentralizedDelivery()) && x.getCentralizedDelivery().equals("1"))
                                    .collect(Collectors.toList());
                            if (CollectionUtil.isNotEmpty(collect)) {
                                entity.setReceivedAddress(collect.get(0).getDeliveryAddress());
                                entity.setReceivedUser(collect.get(0).getFbk9());
                                entity.setReceivedPhone(collect.get(0).getFbk10());
                            }
                        }
                    }
                    //公司取工厂上级
                    PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(purchaseRequestHead.getElsAccount(), "factory", entity.getFactory());
                    if (purchaseOrganizationInfoDTO == null) {
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_HemhxuRHooLWWWWWWjVRuRVH_e920af2a",
                                        "系统查询不到工厂代码为[${0}]的组织架构信息",
                                        new String[]{entity.getFactory()})
                        );
                    }
                    if (StringUtils.isEmpty(purchaseOrganizationInfoDTO.getSuperBusinessId())) {
                        throw new ELSBootException(
                                I18nUtil.translate("i18n_alert_VRGRsnVRAoLWWWWWWBjLDXtESVRWVLD_55b504ba",
                                        "组织设置中的组织编码为[${0}]没有维护上级业务组织,请维护",
                                        new String[]{entity.getFactory()})
                        );
                    }
                    PurchaseOrganizationInfoDTO companyOrgInfo = inquiryInvokeMainDataRpcService.getById(purchaseOrganizationInfoDTO.getSuperBusinessId());
                    // The superior id was checked non-empty above, but the lookup result itself is
                    // used without a null check.
                    entity.setCompany(companyOrgInfo.getOrgCode());
                    log.info("set_item_fact_cost:" + (System.currentTimeMillis() - startTime) + " ms");
                }
                //采购申请行：字段应取采购申请的字段
                entity.setApplyDate(purchaseRequestHead.getApplyDate());
                entity.setApplicant(purchaseRequestHead.getApplicant());
                entity.setSourceNumber(purchaseRequestHead.getRequestNumber());
                if (StringUtils.isBlank(entity.getSourceItemNumber())) {
                    entity.setSourceItemNumber(count + "");
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                if (StringUtils.isBlank(entity.getRemark())) {
                    entity.setRemark(purchaseRequestHead.getRemark());
                }
                entity.setSourceType(purchaseRequestHead.getSourceType());
                if (StrUtil.isBlank(entity.getPurchasePrincipal())) {
                    entity.setPurchasePrincipal(purchaseRequestHead.getPurchasePrincipal());
                }
                count++;
                // System parameters are copied from the head after all line fields are set, so the
                // head's values are the last ones written to this line.
                SysUtil.setSysParam(entity, purchaseRequestHead);
                log.info("set_item_single_cost2:" + (System.currentTimeMillis() - startTime) + " ms");
                // Procurement cycle, minimum order quantity and minimum pack quantity come from
                // the first material extension entry for this factory and material. A non-numeric
                // fbk3 or fbk4 throws NumberFormatException and aborts the whole save.
                if(StringUtils.isNotBlank(entity.getMaterialNumber()) && StringUtils.isNotBlank(entity.getFactory())){
                    List<PurchaseMaterialItemExtendDTO> items = extendRpcService.getItems(entity.getFactory(), entity.getMaterialNumber());
                    if(CollectionUtil.isNotEmpty(items)){
                        entity.setProcurementCycle(StringUtils.isBlank(items.get(0).getFbk5()) ? "" : items.get(0).getFbk5());
                        entity.setMinOrderQuantity(StringUtils.isBlank(items.get(0).getFbk3()) ? null : new BigDecimal(items.get(0).getFbk3()));
                        entity.setMinPackQuantity(StringUtils.isBlank(items.get(0).getFbk4()) ? null : new BigDecimal(items.get(0).getFbk4()));
                    }
                }
            }
            log.info("set_item_for_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
            beginTime = System.currentTimeMillis();
            if (!purchaseRequestItemList.isEmpty()) {
                purchaseRequestItemMapper.insertBatchSomeColumn(purchaseRequestItemList);
            }
            log.info("save_item_cost:" + (System.currentTimeMillis() - beginTime) + " ms");
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            // Attachments always get a cleared id, so each one is inserted as a new row under this
            // head, even if it was loaded from an existing record.
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity, purchaseRequestHead);
            }
            if (!purchaseAttachmentList.isEmpty()) {
                invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
            }
        }
        if (!CollectionUtils.isEmpty(purchaseRequestCostAttributions)) {
            // Cost attributions are handled the same way: ids are cleared and every entry is
            // re-inserted under this head.
            for (PurchaseRequestCostAttribution entity : purchaseRequestCostAttributions) {
                entity.setCreateTime(null);
                entity.setId(null);
                entity.setCreateBy(null);
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity, purchaseRequestHead);
            }
            if (!purchaseRequestCostAttributions.isEmpty()) {
                purchaseRequestCostAttributionService.saveBatch(purchaseRequestCostAttributions);
            }
        }
    }

    @Async
    void sendIntegratedHeadData(String id){
        PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
        PurchaseRequestHead purchaseRequestHead = baseMapper.selectById(id);
        BeanUtils.copyProperties(purchaseRequestHead,purchaseRequestHeadVO);
        List<PurchaseRequestItem> purchaseRequestItemList = purchaseRequestItemService.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseRequestItemList(purchaseRequestItemList);

        Result<?> result = new Result();
        result = Result.ok(purchaseRequestHeadVO);
        //调用字典方法，翻译字典值对应的txt的值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        // The cast assumes parseDictText replaces the result with a JSONObject.
        JSONObject jsonObject =(JSONObject)result.getResult();
        MqUtil.sendIntegrateDataMsg(purchaseRequestHead.getDocumentId(), "purchaseRequest", id, "head", jsonObject);
    };

    @Async
    void sendIntegratedItemData(String id){
        PurchaseRequestHead purchaseRequestHead = baseMapper.selectById(id);
        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemMapper.selectById(id);
        Result<?> result = new Result();
        Result<?> resultHead = new Result();
        result = Result.ok(purchaseRequestItem);
        resultHead = Result.ok(purchaseRequestHead);
        //调用字典方法，翻译字典值对应的txt的值
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        dictAspect.parseDictText(resultHead);
        JSONObject jsonObject =(JSONObject)result.getResult();
        // The translated head is nested under "purchaseRequest_head" so the consumer receives the
        // item with its head context in a single message.
        jsonObject.put("purchaseRequest_head", (JSONObject)resultHead.getResult());
        MqUtil.sendIntegrateDataMsg(purchaseRequestItem.getDocumentItemId(),"purchaseRequest",id,"item", jsonObject);
    };

}
