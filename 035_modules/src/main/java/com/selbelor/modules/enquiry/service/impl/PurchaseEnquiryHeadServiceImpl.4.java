package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryScopeEnum;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PublicEnquiryService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Resource
    private EnquirySupplierListService            enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService            purchaseEnquiryItemService;
    @Resource
    private SaleEnquiryHeadService                saleEnquiryHeadService;
    @Autowired
    private PublishToB2BService publishToB2BService;
    @Resource
    private InvokeBaseRpcService                  invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService       inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeContractService          inquiryInvokeContractService;

    /**
     * This method acts only for public scope. Notices are published when the public scope is SRM
     * or ALL, and ALL also pushes to B2B. The message goes to the purchaser's own account in every
     * public case.
     */
    private void enquiryPublic(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList) {
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
            // A null public scope is treated as empty so the comparisons below cannot throw. It
            // then matches neither SRM nor ALL.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                PublicEnquiryService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryServiceImpl.class);
                publicEnquiryService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, itemList);
                }
            }
            //供应商发送消息
            List<String> toElsAccountList = new ArrayList<>();
            toElsAccountList.add(head.getElsAccount());
            log.error(":::PurchaseEnquiryHeadServiceImpl 发送模版消息{}",head.getEnquiryNumber());
            super.sendMessage(TenantContext.getTenant(), "enquiry", "public_publish", head.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
        }
    }

    /**
     * This copies needCoordination from the supplier master data onto each supplier row with the
     * same account. Rows with no matching master data keep their current value.
     */
    private void handleEnquirySupplierList(PurchaseEnquiryHead head, List<EnquirySupplierList> supplierList) {
        //1.获取供应商协调配置，设置到询价供应商行
        if (!CollectionUtils.isEmpty(supplierList)) {
            List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            List<SupplierMasterDataDTO> supplierMasterDataDTOS = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(), toElsAccountList);
            supplierList.forEach(e -> {
                supplierMasterDataDTOS.forEach(a -> {
                    if (e.getToElsAccount().equals(a.getToElsAccount())) {
                        e.setNeedCoordination(a.getNeedCoordination());
                    }
                });
            });
        }
    }

    /**
     * This updates only the apply end time and the qualification review flag for the head with
     * this id. Null values are written as null.
     */
    private void updatePurchaseEnquiryHead(PurchaseEnquiryHead head) {
        LambdaUpdateWrapper<PurchaseEnquiryHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEnquiryHead::getId, head.getId());
        updateWrapper.set(PurchaseEnquiryHead::getApplyEndTime, head.getApplyEndTime());
        updateWrapper.set(PurchaseEnquiryHead::getQualificationReview,head.getQualificationReview());
        baseMapper.update(null, updateWrapper);
    }

    /**
     * The items are serialised to JSON and sent as an init-table message for the current tenant,
     * keyed by the head id.
     */
    private void insertInitTable(String headId, List<PurchaseEnquiryItem> itemList) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", TenantContext.getTenant());
        object.put("relationId", headId);
        object.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(object.toJSONString());
    }

    @SrmTransaction
    @Override
    public AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, LoginUser loginUser, boolean isPublic) {
        // This runs before any null check, so supplierList and itemList must not be null. An empty
        // supplier list creates no item lines and sends the publish message to no one.
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().collect(Collectors.toList());
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);

        List<PurchaseEnquiryItem> insertItemList = new ArrayList<>();
        LoginUser user = SysUtil.getLoginUser();
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        boolean isAccessCategoryFilter = EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope());
        // Org info is fetched only for access-category scope on non-public publishing. Each lookup
        // key has the form "account&&supplierAccount&&purchaseOrg".
        if (isAccessCategoryFilter && !isPublic) {
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount : toElsAccountList) {
                orgDataKeyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // Org info is grouped by getElsAccount and later looked up by the supplier's
            // toElsAccount, so the DTO's elsAccount is expected to hold the supplier account.
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
        }
        for (EnquirySupplierList supplier : supplierList) {
            List<String> assessCategorys = new ArrayList<>();
            // The map is non-empty only when access-category filtering was prepared above. If a
            // supplier has no org info here, its category list stays empty and every item with a
            // category code is skipped for that supplier.
            if (CollectionUtil.isNotEmpty(supplierOrgInfoMap)) {
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
            }
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(head.getId());
            SysUtil.setSysParam(supplier, head);

            int itemNumber = 1;
            for (PurchaseEnquiryItem item : itemList) {
                // The line number is taken before the category filter, so a supplier whose lines
                // are filtered out gets gaps in its numbering, e.g. 1, 3 when line 2 is skipped.
                // The same item keeps the same number for every supplier.
                int number = itemNumber++;
                if (!isPublic) {
                    // 访问类别过滤,当不是公开询价时需要进行访问类别过滤
                    if (isAccessCategoryFilter && StringUtils.isNotBlank(item.getCateCode())) {
                        boolean flag = false;
                        for (String assessCategory : assessCategorys) {
                            // An access category such as "A_B" is matched by the part before the
                            // first underscore only, so "A_B" and "A" both match an item whose
                            // category code is "A".
                            assessCategory = assessCategory.contains("_") ? assessCategory.split("_")[0] : assessCategory;
                            if (assessCategory.equals(item.getCateCode())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                }
                PurchaseEnquiryItem insertItem = new PurchaseEnquiryItem();
                BeanUtils.copyProperties(item, insertItem);
                // The id is cleared so that saveBatch assigns a new id. RelationId gets a fresh id
                // for each supplier copy of the same source item.
                insertItem.setId(null);
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setSupplierId(supplier.getId());
                insertItem.setEnquiryNumber(head.getEnquiryNumber());
                insertItem.setItemNumber(String.valueOf(number));
                insertItem.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
                // Result audit "1" starts each line in the new-audit state. Any other value,
                // including null, means no audit is required.
                insertItem.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insertItem.setPurchaseName(user.getEnterpriseName());
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setNeedCoordination(supplier.getNeedCoordination());
                //根据报价维度或报价方式判断阶梯价、成本计算表是否生效
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                } else if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setCostFormJson(null);
                } else {
                    insertItem.setLadderPriceJson(null);
                }
                insertItem.setSendStatus("0");
                //行物料匹配供应商物料编码
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // The relation map key is the material number joined directly to the supplier
                    // account with no separator, so it must match the key built by
                    // findByMaterialAndAccount.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                // The quote flag is "1" when there is no quote confirm time and "0" when one is
                // set.
                insertItem.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                insertItem.setQuoteEndTime(head.getQuoteEndTime());
                SysUtil.setSysParam(insertItem, head);

                insertItemList.add(insertItem);
            }
        }
        //7.建询价询价供应商单、询价物料行单
        purchaseEnquiryItemService.saveBatch(insertItemList, 2000);
        enquirySupplierListService.saveBatch(supplierList, 2000);
        //8.生成销售询价单
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.add(head, insertItemList, supplierList, enterpriseName, loginUser);
        //9.发送供应商附件
        Map<String, String> idMap = new HashMap<>();
        // The map keys returned by saleEnquiryHeadService.add are kept as they are, and each value
        // is reduced to the sale head id for the attachment call.
        supplierMap.forEach((key, value) -> {
            idMap.put(key, value.getId());
        });
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(demandList, head.getId(), "enquiry", idMap);

        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setElsAccount(head.getElsAccount());
        sendDTO.setHeadId(head.getId());
        Map<String, String> toSend = new HashMap<>();
        // The same mapping is inverted here, from sale head id to key. If two keys share one sale
        // head id, only one of them survives.
        idMap.forEach((key, value) -> {
            toSend.put(value, key);
        });
        sendDTO.setToSend(toSend);
        sendDTO.setIgnoreUploadType(head.getIgnoreUploadType());
        invokeBaseRpcService.sendPurchaseFile(sendDTO, true);
        //报价供应商回写
        updateQuotedSupplier(head.getId());
        //供应商发送消息
        super.sendMessage(TenantContext.getTenant(), "enquiry", "publish", head.getId(), "enquiryBusinessDataRpcService", toElsAccountList);
        return sendDTO;
    }

    /**
     * 生成合同
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        //询价单头信息
        PurchaseEnquiryHead purchaseEbiddingHead = baseMapper.selectById(id);
        //根据询价单id查询询价单行
        List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(id);
        //根据供应商账号，将物料行分组
        Map<String, List<PurchaseEnquiryItem>> collect = enquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(
                PurchaseEnquiryItem::getToElsAccount, p -> {
                    List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
                    getNameList.add(p);
                    return getNameList;
                },
                (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                })
        );
        // When there are no accepted lines, the method returns null rather than an empty list, and
        // no contract or status update happens.
        if (CollectionUtils.isEmpty(collect)){
            return null;
        }
        Iterator<String> iterator = collect.keySet().stream().iterator();
        List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
            // Only the first accepted line of this supplier supplies the contract head's supplier
            // fields, so every line in the group is assumed to carry the same supplier name and
            // code.
            PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
            purchaseContractHeadDTO.setTemplateName(templateName);
            purchaseContractHeadDTO.setTemplateAccount(templateAccount);
            purchaseContractHeadDTO.setTemplateNumber(templateNumber);
            // A null template version becomes the string "null" here.
            purchaseContractHeadDTO.setTemplateVersion(templateVersion + "");
            // Items are linked to the contract head through the fresh id generated in
            // generateContractheadDTO. That id must be set before this call.
            List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTO(purchaseEnquiryItems, purchaseContractHeadDTO.getId());
            headDTOS.add(purchaseContractHeadDTO);
            itemDTOList.addAll(itemDTOList1);
        }
        //构建合同信息，远程调用合同服务
        List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
        // The enquiry is marked as having generated a contract only after the remote contract call
        // returns.
        lambdaUpdate().set(PurchaseEnquiryHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEnquiryHead());
        //更新采购申请行状态为已拟合同
        List<PurchaseEnquiryItem> collect1 = enquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
        return strings;
    }

    /**
     * 构建采购合同信息对象
     */
    private PurchaseContractHeadDTO generateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        // The head's fields are copied first and then overridden. The id, the audit and flow
        // fields, and the audit columns are reset so the contract does not inherit the enquiry's
        // values.
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        //开票方是供应商
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        //执行方是供应商
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        //收款方是供应商
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
        purchaseContractHeadDTO.setContractDesc(head.getEnquiryDesc());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        //系统字段需要置空参数
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);

        return purchaseContractHeadDTO;
    }

}
