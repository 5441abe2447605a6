/*
 * Stores the item lines and attachments of a purchase request head. insertData first loads unit
 * data for all distinct materials in one call. It then walks the items in order: it recomputes
 * each quantity, copies head fields into the line, and resolves delivery settings and the owning
 * company from the factory. All lines are then saved in batches, and attachments are inserted
 * afterwards through the base RPC service. The head must already carry its id, request number and
 * organisation fields, because every line copies them.
 */
package com.selbelor.modules.demand.service.data.insert;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.quantity.compute.IPurchaseRequestHeadQuantityCompute;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.repository.IPurchaseRequestItemRepository;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestHeadDataInsert implements IPurchaseRequestHeadDataInsert {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestHeadDataInsert.class);

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private IPurchaseRequestHeadQuantityCompute purchaseRequestHeadQuantityCompute;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    @Autowired
    private IPurchaseRequestItemRepository purchaseRequestItemRepository;

    /**
     * Items and attachments are handled separately: a null or empty item list skips straight to
     * attachments. An exception from any per-item lookup aborts the call before saveBatch, so
     * neither the lines nor the attachments of that call are written.
     */
    @Override
    public void insertData(PurchaseRequestHead purchaseRequestHead, List<PurchaseRequestItem> purchaseRequestItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList,boolean save){
        // 处理明细数据
        if (!CollectionUtils.isEmpty(purchaseRequestItemList)) {
            // 物料id
            List<String> materialIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getMaterialId).distinct().collect(Collectors.toList());
            //转换用的物料单位信息
            Map<String, List<PurchaseMaterialUnitDTO>> unitMap = new HashMap<>();
            // The item list is non-empty on this path, so the distinct id list is too, and the
            // unit query always runs here.
            if (CollectionUtil.isNotEmpty(materialIds)) {
                //通过物料id查询物料单位信息
                List<PurchaseMaterialUnitDTO> materialUnitDTOS = purchaseMaterialHeadLocalRpcService.listUnitByMaterialIds(materialIds);
                //将查询出来的物料单位信息按照物料id进行分组
                unitMap = materialUnitDTOS.stream().collect(Collectors.toMap(PurchaseMaterialUnitDTO::getHeadId, p -> {
                    // The value function wraps each unit in its own list and the merge function
                    // appends, so three units sharing a head id end up as one list of three under
                    // that material id.
                    List<PurchaseMaterialUnitDTO> objects = new ArrayList<>();
                    objects.add(p);
                    return objects;
                }, (objects1, objects2) -> {
                    objects1.addAll(objects2);
                    return objects1;
                }));
            }

            // count is the 1-based position of the item and supplies the default item number and
            // source item number. It advances for every item, so a third item with a blank item
            // number gets "3" even if the earlier items had their own numbers.
            int count = 1;
            for (PurchaseRequestItem entity : purchaseRequestItemList) {
                //取消修改人和修改时间
                entity.setUpdateBy(null);
                entity.setUpdateTime(null);

                // Only items without an id lose their creation fields; existing items keep their
                // recorded creator and creation time.
                if (null == entity.getId()) {
                    entity.setCreateBy(null);
                    entity.setCreateTime(null);
                }
                //计算采购申请单行物料数量
                if (unitMap.containsKey(entity.getMaterialId())) {
                    // Materials with no unit records are still computed, with null passed in place
                    // of the unit list.
                    entity.setQuantity(purchaseRequestHeadQuantityCompute.computeQuantity(entity, unitMap.get(entity.getMaterialId())));
                } else {
                    entity.setQuantity(purchaseRequestHeadQuantityCompute.computeQuantity(entity, null));
                }
                // Audit status, head id, request number, request type, apply department, document
                // id, apply date, applicant, source number and source type are always overwritten
                // from the head. Purchase type, factory, purchase group, purchase org and remark
                // are copied from the head only when the item's own value is blank.
                entity.setAuditStatus(purchaseRequestHead.getAuditStatus());
                //主数据主键
                entity.setHeadId(purchaseRequestHead.getId());
                // 行号
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getItemNumber())) {
                    entity.setItemNumber(count + "");
                }
                //退回逻辑处理
                if (PurchaseRequestStatusItemEnum.SEND_BACK.getValue().equals(entity.getItemStatus())) {
                    //退回状态重置角色、采购负责人和负责小组
                    entity.setItemStatus(PurchaseRequestStatusItemEnum.SEND_BACK.getValue());
                    // A sent-back line has its role, purchase principal and responsible group
                    // cleared, so it is saved with no assignee.
                    entity.setRole(null);
                    entity.setPurchasePrincipal(null);
                    entity.setResponsibleGroup(null);
                }
                // 申请单编号
                entity.setRequestNumber(purchaseRequestHead.getRequestNumber());
                // 申请单类型-对应头
                entity.setRequestType(purchaseRequestHead.getRequestType());
                // 采购类型
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getPurchaseType())) {
                    entity.setPurchaseType(purchaseRequestHead.getPurchaseType());
                }
                //附件item关联数据
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getDocumentItemId())) {
                    // A blank document item id gets a fresh id string from IdWorker, so each line
                    // has its own key for linking attachments.
                    entity.setDocumentItemId(IdWorker.getIdStr());
                }
                //申请部门
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                entity.setDocumentId(purchaseRequestHead.getDocumentId());

                // 行项目工厂为空，则头项目工厂，反之项目工厂为行项目工厂
                if (org.apache.commons.lang3.StringUtils.isNotBlank(purchaseRequestHead.getFactory()) && org.apache.commons.lang3.StringUtils.isBlank(entity.getFactory())) {
                    entity.setFactory(purchaseRequestHead.getFactory());
                }
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getMaterialNumber()) && org.apache.commons.lang3.StringUtils.isBlank(entity.getPurchaseUnit())) {
                    // When the item has neither a material number nor a purchase unit, the storage
                    // unit is reused as the purchase unit.
                    entity.setPurchaseUnit(entity.getRepertoryUnit());
                }
                //采购组取头项目采购组
                if (org.apache.commons.lang3.StringUtils.isNotBlank(purchaseRequestHead.getPurchaseGroup()) && org.apache.commons.lang3.StringUtils.isBlank(entity.getPurchaseGroup())) {
                    entity.setPurchaseGroup(purchaseRequestHead.getPurchaseGroup());
                }
                //采购申请行的采购组织如果为空，则拿采购申请主表的采购组织
                if (StrUtil.isBlank(entity.getPurchaseOrg())) {
                    entity.setPurchaseOrg(purchaseRequestHead.getPurchaseOrg());
                }
                //处理后补逻辑
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(entity.getFactory())) {
                    if (StringUtils.isNotEmpty(entity.getCateCode())) {
                        List<String> keyList = new ArrayList<>();
                        // The config key joins category code and factory with an underscore; for
                        // example, category C01 at factory F100 gives C01_F100.
                        keyList.add(entity.getCateCode() + "_" + entity.getFactory());
                        List<PurchaseOrderPermissionConfigDTO> config = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(keyList);
                        if (CollectionUtil.isNotEmpty(config)) {
                            // Only configs whose centralized-delivery flag equals "1" count. When
                            // several remain, the first one supplies the receiving details, and
                            // items with no match keep their own.
                            List<PurchaseOrderPermissionConfigDTO> collect = config.stream().filter(x ->
                                    org.apache.commons.lang3.StringUtils.isNotEmpty(x.getCentralizedDelivery()) && x.getCentralizedDelivery().equals("1")
                            ).collect(Collectors.toList());
                            if (CollectionUtil.isNotEmpty(collect)) {
                                //地址
                                entity.setReceivedAddress(collect.get(0).getDeliveryAddress());
                                //人名  联系电话
                                entity.setReceivedUser(collect.get(0).getFbk9());
                                entity.setReceivedPhone(collect.get(0).getFbk10());
                            }
                        }
                    }
                    // 获取采购申请单行的工厂
                    PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = inquiryInvokeMainDataRpcService.selectByElsAccountAndCode(purchaseRequestHead.getElsAccount(), "factory", entity.getFactory());
                    // An unknown factory, or a factory without a superior business organisation,
                    // aborts the whole call with a translated message that carries the factory
                    // code.
                    if(purchaseOrganizationInfoDTO == null){
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxuRHooLWWWWWWjVRuRVH_e920af2a","系统查询不到工厂代码为[${0}]的组织架构信息",new String[]{entity.getFactory()}));
                    }
                    if(org.apache.commons.lang3.StringUtils.isEmpty(purchaseOrganizationInfoDTO.getSuperBusinessId())){
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_VRGRsnVRAoLWWWWWWBjLDXtESVRWVLD_55b504ba","组织设置中的组织编码为[${0}]没有维护上级业务组织,请维护",new String[]{entity.getFactory()}));
                    }
                    // 获取此工厂的上级业务组织：公司代码
                    PurchaseOrganizationInfoDTO companyOrgInfo = inquiryInvokeMainDataRpcService.getById(purchaseOrganizationInfoDTO.getSuperBusinessId());
                    // The company stored on the line is the org code of the factory's superior
                    // business organisation, fetched by that organisation's id.
                    entity.setCompany(companyOrgInfo.getOrgCode());
                }
                // 申请日期
                entity.setApplyDate(purchaseRequestHead.getApplyDate());
                // 申请人
                entity.setApplicant(purchaseRequestHead.getApplicant());
                // 来源单号
                entity.setSourceNumber(purchaseRequestHead.getRequestNumber());
                // A line with no source item number takes its position instead; for example, the
                // second line of request R1 gets source number R1 and source item number 2.
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getSourceItemNumber())) {
                    entity.setSourceItemNumber(count + "");
                }
                // 申请部门
                entity.setApplyDept(purchaseRequestHead.getApplyDept());
                if (org.apache.commons.lang3.StringUtils.isBlank(entity.getRemark())) {
                    entity.setRemark(purchaseRequestHead.getRemark());
                }
                entity.setSourceType(purchaseRequestHead.getSourceType());
                count++;
                SysUtil.setSysParam(entity, purchaseRequestHead);
            }
            // Lines are written at most 2000 per batch, so 4500 items go out as batches of 2000,
            // 2000 and 500.
            if (!purchaseRequestItemList.isEmpty()) {
                log.info("采购申请行purchaseRequestItemList:{}", purchaseRequestItemList);
                purchaseRequestItemRepository.saveBatch(purchaseRequestItemList, 2000);
            }
        }


        // 处理附件
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            log.info("采购申请数据附件信息purchaseAttachmentList:{}", purchaseAttachmentList);
            // Attachments are inserted as given, whether or not the call carried any item lines.
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    private Map<String, PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigMap(List<PurchaseRequestItem> purchaseRequestItemList) {
        // 封装获取订单配置权限
        List<String> cateCodeAndFactoryKeys = new ArrayList<>();

        // 遍历并填充list集合
        for (PurchaseRequestItem requestItem : purchaseRequestItemList) {
            String cateCode = requestItem.getCateCode();
            String factory = requestItem.getFactory();
            if (!cateCodeAndFactoryKeys.contains(cateCode + "_" + factory)) {
                cateCodeAndFactoryKeys.add(cateCode + "_" + factory);
                cateCodeAndFactoryKeys.add("_" + factory);
            }
        }
        //通过物料类别和工厂查询订单权限配置
        List<PurchaseOrderPermissionConfigDTO> purchaseOrderPermissionConfigDTOList = inquiryInvokeOrderRpcService.getPurchaseOrderPermissionConfigList(cateCodeAndFactoryKeys);

        // 封装获取订单配置权限
        Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigByCodeCategoryMap = new HashMap<>();
        for (PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO : purchaseOrderPermissionConfigDTOList) {
            orderPermissionConfigByCodeCategoryMap.put(purchaseOrderPermissionConfigDTO.getCateCode() + "_" + purchaseOrderPermissionConfigDTO.getPurchaseFactory(), purchaseOrderPermissionConfigDTO);
        }
        return orderPermissionConfigByCodeCategoryMap;
    }


}
