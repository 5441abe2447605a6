package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.api.dto.PurchaseRequestItemDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO>  implements PurchaseRequestHeadService {

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;
    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;
    @Resource
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;
    @Lazy
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Lazy
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    @Lazy
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Autowired
    private RequestItemUtils requestItemUtils;



    private void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,boolean save){
        //行数据
        if(!CollectionUtils.isEmpty(purchaseRequestItemList)){
            //获取采购组织权限的配置
            long beginTime = System.currentTimeMillis();
            // Both "cateCode_factory" and "_factory" keys are fetched up front, once per distinct
            // pair. The loop below only does map lookups for the purchase organization; the
            // delivery-address lookup further down still calls the RPC once per line.
            Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = this.getOrderPermissionConfigMap(purchaseRequestItemList);

            //批量获取单位
            List<String> materialIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialId).distinct().collect(Collectors.toList());
            Map<String, List<PurchaseMaterialUnitDTO>> unitMap = new HashMap<>();
            if(CollectionUtil.isNotEmpty(materialIds)){
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
                // The merge function appends to the first list, so every unit of a material ends
                // up in one list keyed by its head id. The value lists are fresh ArrayLists, so
                // old.addAll is allowed.
                unitMap = materialUnitDTOS.stream().collect(
                        Collectors.toMap(PurchaseMaterialUnitDTO::getHeadId,
                                unit -> {
                                    List<PurchaseMaterialUnitDTO> list = new ArrayList<>();
                                    list.add(unit);
                                    return list;
                                },
                                (old, now) -> {
                                    old.addAll(now);
                                    return old;
                                }));
            }
            log.info("set_unit_item_cost:"+(System.currentTimeMillis()-beginTime)+" ms");

            beginTime = System.currentTimeMillis();
            // i counts every line, not just approved ones. Approved lines get the running position
            // as their item and source item number, so numbers can skip. For example, with lines
            // approved, returned, approved, the approved ones get "1" and "3".
            int i = 1;
            for(PurchaseRequestItem entity : purchaseRequestItemList){
                long startTime = System.currentTimeMillis();
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                if(null == entity.getId()){
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                // Lines whose material has no units still go through computeQuantity, with null as
                // the unit list, so quantity is always recomputed.
                if(unitMap.containsKey(entity.getMaterialId())){
                    entity.setQuantity(computeQuantity(entity, unitMap.get(entity.getMaterialId())));
                }else{
                    entity.setQuantity(computeQuantity(entity, null));
                }
                entity.setPurchaseUnit(entity.getPurchaseUnit());
                entity.setAuditStatus(purchaseRequestHead.getAuditStatus());
                entity.setHeadId(purchaseRequestHead.getId());
                if(PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(entity.getItemStatus())){
                    entity.setItemNumber(""+i);
                }
                // Returned lines lose their role, purchase principal and responsible group. The
                // principal check further down then fills it back in from the head if the head has
                // one.
                if(PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(entity.getItemStatus())){
                    entity.setItemStatus(PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                    entity.setRole(null);
                    entity.setPurchasePrincipal(null);
                    entity.setResponsibleGroup(null);
                }
                entity.setRequestNumber(purchaseRequestHead.getRequestNumber());
                entity.setRequestType(purchaseRequestHead.getRequestType());
                //采购类型没传的情况下取主单的
                if(StrUtil.isBlank(entity.getPurchaseType())){
                    entity.setPurchaseType(purchaseRequestHead.getPurchaseType());
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                //工厂为空取主单工厂
                if(StrUtil.isNotBlank(purchaseRequestHead.getFactory())&&StrUtil.isBlank(entity.getFactory())){
                    entity.setFactory(purchaseRequestHead.getFactory());
                }
                // The inventory unit becomes the purchase unit only for lines with no material
                // number and no purchase unit of their own.
                if(StrUtil.isBlank(entity.getMaterialNumber()) && StrUtil.isBlank(entity.getPurchaseUnit())){
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                }
                if(StrUtil.isNotBlank(purchaseRequestHead.getPurchaseGroup()) && StrUtil.isBlank(entity.getPurchaseGroup())){
                    entity.setPurchaseGroup(purchaseRequestHead.getPurchaseGroup());
                }
                // The category-specific rule wins over the factory-wide rule. A line with cateCode
                // "C1" and factory "F1" tries "C1_F1" first, then "_F1". A null cateCode produces
                // the key "null_F1", which only matches a config whose category is also null.
                if (orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get(entity.getCateCode() + "_" + entity.getFactory()).getPurchaseOrg());
                } else if (orderPermissionConfigMap.get("_" + entity.getFactory()) != null) {
                    entity.setPurchaseOrg(orderPermissionConfigMap.get("_" + entity.getFactory()).getPurchaseOrg());
                } else {
                    // A missing purchase organization is tolerated only when save is true;
                    // otherwise the whole insert fails on this line before anything is written.
                    if(!save){
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVcWWWWWWVKnRbWERsLDRHIdjnRVR_c4de34bd","采购申请行[${0}]请在采购策略--采购组织权限中维护工厂对应的采购组织",new String[]{entity.getItemNumber()}));
                    }
                }

                log.info("set_item_single_cost1:"+(System.currentTimeMillis()-startTime)+" ms");

                // Lines with a blank factory skip the delivery and company lookups entirely and
                // keep whatever company they already carry.
                if (StrUtil.isNotBlank(entity.getFactory())) {
                    startTime = System.currentTimeMillis();
                    if (StrUtil.isNotBlank(entity.getCateCode())) {
                        List<String> keyList = new ArrayList<>();
                        keyList.add(entity.getCateCode() + "_" + entity.getFactory());
                        // Only configs flagged with centralized delivery "1" supply the receiving
                        // address, user and phone. If several match, the first one is used.
                        List<PurchaseOrderPermissionConfigDTO> config = this.inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(keyList);
                        if (CollectionUtil.isNotEmpty(config)) {
                            List<PurchaseOrderPermissionConfigDTO> collect = config.stream().filter(x -> StrUtil.isNotBlank(x.getCentralizedDelivery()) && x.getCentralizedDelivery().equals("1")).collect(Collectors.toList());
                            if (CollectionUtil.isNotEmpty(collect)) {
                                entity.setReceivedAddress(collect.get(0).getDeliveryAddress());
                                entity.setReceivedUser(collect.get(0).getFbk9());
                                entity.setReceivedPhone(collect.get(0).getFbk10());
                            }
                        }
                    }
                    // Company comes from the factory's parent business organization. The request
                    // fails if the factory is unknown to the head's account or has no parent set.
                    PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(purchaseRequestHead.getElsAccount(), "factory", entity.getFactory());
                    if (purchaseOrganizationInfoDTO == null) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuRHooLWWWWWWjVRuRVH_e920af2a","系统查询不到工厂代码为[${0}]的组织架构信息",new String[]{entity.getFactory()}));
                    }
                    if (StrUtil.isBlank(purchaseOrganizationInfoDTO.getSuperBusinessId())) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_VRGRsnVRAoLWWWWWWBjLDXtESVRWVLD_55b504ba","组织设置中的组织编码为[${0}]没有维护上级业务组织,请维护",new String[]{entity.getFactory()}));
                    }
                    PurchaseOrganizationInfoDTO companyOrgInfo = inquiryInvokeMainDataRpcService.getById(purchaseOrganizationInfoDTO.getSuperBusinessId());
                    entity.setCompany(companyOrgInfo.getOrgCode());
                    log.info("set_item_fact_cost:"+(System.currentTimeMillis()-startTime)+" ms");
                }
                entity.setApplyDate(purchaseRequestHead.getApplyDate());
                entity.setApplicant(purchaseRequestHead.getApplicant());
                entity.setSourceNumber(purchaseRequestHead.getRequestNumber());
                if(PurchaseRequestStatusItemEnum.APPROVED.getValue().equals(entity.getItemStatus())){
                    entity.setSourceItemNumber(""+i);
                }
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                if(StrUtil.isBlank(entity.getRemark())){
                    entity.setRemark(purchaseRequestHead.getRemark());
                }
                entity.setSourceType(purchaseRequestHead.getSourceType());
                //采购负责人没传，取主单的
                if(StrUtil.isBlank(entity.getPurchasePrincipal())){
                    entity.setPurchasePrincipal(purchaseRequestHead.getPurchasePrincipal());
                }
                i++;
                // System parameters are copied from the head after all line fields are set.
                SysUtil.setSysParam(entity, purchaseRequestHead);
                log.info("set_item_single_cost2:"+(System.currentTimeMillis()-startTime)+" ms");
            }
            log.info("set_item_for_cost:"+(System.currentTimeMillis()-beginTime)+" ms");

            //批量保存行信息
            beginTime = System.currentTimeMillis();
            if(!purchaseRequestItemList.isEmpty()){
                purchaseRequestItemService.saveBatch(purchaseRequestItemList);
            }
            log.info("save_item_cost:"+(System.currentTimeMillis()-beginTime)+" ms");
        }
        //附件数据
        if(!CollectionUtils.isEmpty(purchaseAttachmentList)){
            // Attachments are always inserted as new rows: id, creator and update fields are
            // cleared, then they are bound to the head.
            for(PurchaseAttachmentDTO entity : purchaseAttachmentList){
                entity.setCreateTime(null);
                entity.setId(null);
            	entity.setCreateBy(null);
            	entity.setUpdateBy(null);
                entity.setUpdateTime(null);
                entity.setHeadId(purchaseRequestHead.getId());
                SysUtil.setSysParam(entity,purchaseRequestHead);
            }
            if(!purchaseAttachmentList.isEmpty()){
                PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
                purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
            }
        }
    }
    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseRequestItem> purchaseRequestItemList) {
        List<String> cateCodeAndFactoryKeys=new ArrayList<>();
        for (PurchaseRequestItem requestItem : purchaseRequestItemList){
            // Each distinct "cateCode_factory" pair adds its factory-wide "_factory" key as well.
            // A factory shared by several categories therefore adds "_factory" more than once.
            if(!cateCodeAndFactoryKeys.contains(requestItem.getCateCode()+"_"+requestItem.getFactory())){
                cateCodeAndFactoryKeys.add(requestItem.getCateCode()+"_"+requestItem.getFactory());
                cateCodeAndFactoryKeys.add("_"+requestItem.getFactory());
            }
        }
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList=inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(cateCodeAndFactoryKeys);
        Map<String, PurchaseOrderPermissionConfigDTO>  orderPermissionConfigByCodeCategoryMap=new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList){
            // Configs are keyed the same way as the lookups in insertData. If two configs produce
            // the same key, the later one overwrites the earlier.
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode()+"_"+purchaseOrderPermissionConfigDTO.getPurchaseFactory(),purchaseOrderPermissionConfigDTO);
        }

        return orderPermissionConfigByCodeCategoryMap;
    };

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseRequestHead head = this.getById(id);
        // Requests that are under approval or already approved cannot be deleted.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus())
                || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        }
        purchaseRequestItemMapper.deleteByMainId(id);
        purchaseRequestHeadMapper.deleteById(id);
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.deleteByMainId(id);
        List<String> objects = new ArrayList<>();
        objects.add(id);
        List<String> objectsItem = new ArrayList<>();
        // Items are read back only after deleteByMainId has run in this same transaction, so this
        // list is normally empty and no mall delete event is sent.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(id);
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(ParentEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
    }

    private void sendMallDeleteEvent(List<PurchaseRequestItem> purchaseRequestItems) {
        if(CollectionUtils.isEmpty(purchaseRequestItems))return;
        //只处理 catalog 为 1 的行
        List<PurchaseRequestItem> collect = purchaseRequestItems.stream().filter(x -> "1".equals(x.getCatalog())).collect(Collectors.toList());
        if(CollectionUtils.isEmpty(collect))return;
        List<PurchaseRequestItemDTO> list = SysUtil.copyProperties(collect, PurchaseRequestItemDTO.class);
        MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "purchaseRequest", "delete", "deletePurchaseRequestDataToMall", list);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Unlike delMain, batch delete does not check audit status.
        for (Serializable id : idList) {
            purchaseRequestItemMapper.deleteByMainId(id.toString());
            purchaseRequestHeadMapper.deleteById(id);
            PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            purchaseAttachmentRpcService.deleteByMainId(id.toString());
        }
        List<String> objectsItem = new ArrayList<>();
        // As in delMain, items are queried after being deleted, so the event list is normally
        // empty.
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, idList).list();
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            objectsItem = purchaseRequestItems.stream().map(ParentEntity::getId).collect(Collectors.toList());
        } else {
            objectsItem = null;
        }
        sendMallDeleteEvent(purchaseRequestItems);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateStatus(PurchaseRequestHead head) {
        PurchaseRequestHead updateBuyHead = new PurchaseRequestHead();
        updateBuyHead.setId(head.getId());
        updateBuyHead.setRequestStatus(head.getRequestStatus());
        // Cancelling a head cancels all of its lines in the same transaction.
        if(PurchaseRequestStatusEnum.REQUEST_CANCAL.getValue().equals(head.getRequestStatus())){
            purchaseRequestItemService.lambdaUpdate().set(PurchaseRequestItem::getItemStatus,
                    PurchaseRequestStatusItemEnum.CANCEL.getValue())
                    .eq(PurchaseRequestItem::getHeadId, head.getId()).update(new PurchaseRequestItem());
        }
        // Only the id and request status are written, so other head columns keep their stored
        // values.
        int count = purchaseRequestHeadMapper.updateById(updateBuyHead);
        // Zero updated rows means the head no longer exists or was changed elsewhere. Throwing
        // rolls back the line cancellation as well.
        if(count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));
        }
    }

    @Override
    public void matchPrice(List<PurchaseRequestItem> purchaseRequestItemList) {
        this.requestItemUtils.toDemandPoolRules(purchaseRequestItemList);
    }
}
