package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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

import jakarta.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;

    @Autowired
    private PublishToB2BService publishToB2BService;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;

    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;

    private void enquiryPublic(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList) {
        // 是否公开寻源，publicScope为SRM或ALL时需要发布公告
        if (EnquiryScopeEnum.PUBLIC.getValue().equals(head.getEnquiryScope())) {
            // A null public scope becomes "", so it matches neither SRM nor ALL and no notice is
            // published.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            // SRM and ALL both publish the notice. Only ALL also publishes to B2B.
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                // The service bean is fetched from the Spring context instead of being injected as
                // a field.
                PublicEnquiryService publicEnquiryService = SpringContextUtils.getBean(PublicEnquiryServiceImpl.class);
                publicEnquiryService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, itemList);
                }
            }
            List<String> list = new ArrayList<>();
            // The public-publish message goes to the buyer's own account, not to the suppliers.
            list.add(head.getElsAccount());
            // 发送模版消息
            log.error(":::PurchaseEnquiryHeadServiceImpl 发送模版消息{}", head.getEnquiryNumber());
            super.sendMessage(TenantContext.getTenant(), "enquiry", "public_publish", head.getId(), "enquiryBusinessDataRpcService", list);
        }
    }
    private void handleEnquirySupplierList(PurchaseEnquiryHead purchaseEnquiryHead,List<EnquirySupplierList> enquirySupplierLists) {
        // An empty or null list is left unchanged and no RPC call is made.
        if (!CollectionUtils.isEmpty(enquirySupplierLists)){
            List<String> toElsAccountList = enquirySupplierLists.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
            List<SupplierMasterDataDTO> supplierMasterDataDTOs = inquiryInvokeSupplierRpcService.selectSupplerList(purchaseEnquiryHead.getElsAccount(), toElsAccountList);
            enquirySupplierLists.forEach(e->{
                supplierMasterDataDTOs.forEach(supplierMasterDataDTO -> {
                    // Suppliers with no matching master data keep their current needCoordination
                    // value.
                    if(e.getToElsAccount().equals(supplierMasterDataDTO.getToElsAccount())){
                        e.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
                    }
                });
            });
        }
    }


    private void updatePurchaseEnquiryHead(PurchaseEnquiryHead purchaseEnquiryHead) {
        LambdaUpdateWrapper<PurchaseEnquiryHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEnquiryHead::getId, purchaseEnquiryHead.getId());
        // The apply end time is only written when it is non-null. Qualification review is always
        // written, even when it is null.
        updateWrapper.set(purchaseEnquiryHead.getApplyEndTime() != null,PurchaseEnquiryHead::getApplyEndTime, purchaseEnquiryHead.getApplyEndTime());
        updateWrapper.set(PurchaseEnquiryHead::getQualificationReview, purchaseEnquiryHead.getQualificationReview());
        baseMapper.update(null, updateWrapper);
    }

    private void insertInitTable(String headId, List<PurchaseEnquiryItem> itemList) {
        JSONObject object = new JSONObject();
        object.put("elsAccount", TenantContext.getTenant());
        object.put("relationId", headId);
        // The whole item list is sent as JSON in the init message, together with the tenant and
        // the head id.
        object.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(object.toJSONString());
    }



    /**
     * 发送采购询价
     */
    @Override
    @SrmTransaction
    public AttachmentSendDTO publishEnquiry(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList
            , List<PurchaseAttachmentDemandDTO> demandList, String enterpriseName, LoginUserDTO loginUser, boolean isPublic) {

        //采购询价单绑定供应商
        List<String> toElsAccountList = supplierList.stream().map(EnquirySupplierList::getToElsAccount).distinct().collect(Collectors.toList());
        // 物料主数据中获取到销售物料
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().collect(Collectors.toList());
        // The result is keyed by material number followed directly by the supplier account, the
        // same concatenation used in the lookup below.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        List<PurchaseEnquiryItem> insertItemList = new ArrayList<>();

        LoginUserDTO user = SysUtil.getLoginUser();
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        boolean isAccessCategoryFilter = EnquiryScopeEnum.ACCESS_CATEGORY_FILTER.getValue().equals(head.getEnquiryScope());
        if(isAccessCategoryFilter && !isPublic){
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount : toElsAccountList) {
                // Each lookup key is buyer account, supplier account and purchase org joined by
                // "&&", e.g. "100000&&200001&&P01".
                orgDataKeyList.add(head.getElsAccount() + "&&"+ toElsAccount + "&&" + head.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // Org infos are grouped by their elsAccount, and the loop below looks them up by the
            // supplier's toElsAccount. A supplier with no org info gets an empty category list, so
            // every item with a category code is filtered out for it.
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
        }

        for (EnquirySupplierList supplier : supplierList) {
            List<String> assessCategorys = new ArrayList<>();
            // supplierOrgInfoMap is only filled for non-public access-category filtering. In every
            // other case it stays empty, so assessCategorys stays empty; it is only read under
            // that same condition.
            if(CollectionUtil.isNotEmpty(supplierOrgInfoMap)){
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
            }
            // A fresh supplier id must be set before the items are built, because every copied
            // item records it as its supplierId.
            supplier.setId(IdWorker.getIdStr());
            supplier.setHeadId(head.getId());
            SysUtil.setSysParam(supplier, head);
            int number = 1;
            for (PurchaseEnquiryItem item : itemList) {
                // The line number is taken before the category filter, so skipped items still use
                // up a number. Each supplier's copies keep the same item numbers as the source
                // list, possibly with gaps, e.g. 1 and 3 when item 2 is filtered out.
                int itemNumber = number++;
                if(!isPublic && isAccessCategoryFilter && StrUtil.isNotBlank(item.getCateCode())){
                    boolean flag = false;
                    for (String assessCategory : assessCategorys) {
                        // 准入分类含有“_”时，取“_”前的第一段进行对比
                        assessCategory = assessCategory.contains("_") ? assessCategory.split("_")[0] : assessCategory;
                        if(assessCategory.equals(item.getCateCode())){
                            flag = true;
                            break;
                        }
                    }
                    // Skip this item for this supplier when none of its access categories matches
                    // the item's category code. The filter applies only when the scope is
                    // access-category filtering, the enquiry is not public and the item has a
                    // category code; items without a category code always go to every supplier.
                    if(!flag){
                        continue;
                    }
                }
                PurchaseEnquiryItem insertItem = new PurchaseEnquiryItem();
                BeanUtils.copyProperties(item, insertItem);
                // The id is cleared so the batch save assigns a new one; relationId gets its own
                // new id for each supplier/item copy.
                insertItem.setId(null);
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setSupplierId(supplier.getId());
                insertItem.setEnquiryNumber(head.getEnquiryNumber());
                insertItem.setItemNumber(String.valueOf(itemNumber));
                insertItem.setItemStatus(EnquiryStatusEnum.QUOTING.getValue());
                insertItem.setAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                insertItem.setPurchaseName(user.getEnterpriseName());
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setNeedCoordination(supplier.getNeedCoordination());
                // Only the pricing payload that matches the quote way is kept. Normal quoting
                // drops both the ladder and the cost-form JSON, ladder quoting drops the cost
                // form, and any other way drops the ladder.
                if (EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setLadderPriceJson(null);
                    insertItem.setCostFormJson(null);
                } else if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
                    insertItem.setCostFormJson(null);
                } else {
                    insertItem.setLadderPriceJson(null);
                }
                insertItem.setSendStatus("0");
                // 匹配供应商对应的销售物料编码
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // No matching relation leaves the sale material number null, and that is not
                    // an error.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                // quoteFlag is "1" when there is no quote confirm time, and "0" otherwise.
                insertItem.setQuoteFlag(head.getQuoteConfirmTime() == null ? "1" : "0");
                insertItem.setQuoteEndTime(head.getQuoteEndTime());
                SysUtil.setSysParam(insertItem, head);
                insertItemList.add(insertItem);
            }
        }

        // 保存采购询价行数据
        purchaseEnquiryItemService.saveBatch(insertItemList, 2000);
        // 保存采购询价供应商数据
        enquirySupplierListService.saveBatch(supplierList, 2000);
        // 保存生成销售询价
        Map<String, SaleEnquiryHead> supplierMap = saleEnquiryHeadService.add(head, insertItemList, supplierList, enterpriseName, loginUser);
        // supplierMap is keyed by supplier; only the generated sale enquiry ids are passed on for
        // the attachment demands.
        Map<String, String> idMap = new HashMap<>();
        supplierMap.forEach((key, value) -> idMap.put(key, value.getId()));
        PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
        // 发送附件需求
        purchaseAttachmentDemandRpcService.sendDemand(demandList, head.getId(), "enquiry", idMap);
        // 发送附件
        AttachmentSendDTO sendDTO = new AttachmentSendDTO();
        sendDTO.setElsAccount(head.getElsAccount());
        sendDTO.setHeadId(head.getId());
        Map<String, String> toSend = new HashMap<>();
        // The attachment send needs the inverse mapping, from sale enquiry id to supplier key.
        idMap.forEach((key, value) -> toSend.put(value, key));
        sendDTO.setToSend(toSend);
        sendDTO.setIgnoreUploadType(head.getIgnoreUploadType());
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.sendFile(sendDTO, true);
        // 更新询价单的报价供应商
        updateQuotedSupplier(head.getId());
        //发送模版消息
        super.sendMessage(TenantContext.getTenant(), "enquiry", "publish", head.getId(),"enquiryBusinessDataRpcService",toElsAccountList);
        //发送追踪消息
        TraceMqUtil.sendMsg("enquiry", head.getId());
        return sendDTO;
    }


    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEnquiryHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEnquiryHead purchaseEbiddingHead = baseMapper.selectById(id);

        List<PurchaseEnquiryItem> enquiryItems = purchaseEnquiryItemService.selectByMainId(id);
        // Only ACCEPT items are used, grouped by supplier account; the merge function appends
        // items for the same supplier into one list.
        Map<String, List<PurchaseEnquiryItem>> collect = enquiryItems.stream().filter(item->{
            return EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus());
        }).collect(Collectors.toMap(PurchaseEnquiryItem::getToElsAccount, p -> {
            List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        // Returns null, not an empty list, when no item has been accepted.
        if(!CollectionUtils.isEmpty(collect)){
            //按照每家供应商生成一个合同，合同中存在多条合同项目
            Set<String> keySet = collect.keySet();
            Iterator<String> iterator = keySet.stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()){
                String next = iterator.next();
                List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(next);
                //根据询价单和第一个 item 生成对应的合同 dto
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(purchaseEbiddingHead, purchaseEnquiryItems.get(0));
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(""+templateVersion);
                //生成合同item
                List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTO(purchaseEnquiryItems, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(itemDTOList1);
            }
            List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            //已生成合同 修改询价单状态
            lambdaUpdate()
                    .set(PurchaseEnquiryHead::getGenerateContract, "1")
                    .eq(PurchaseEnquiryHead::getId, id)
                    .update(new PurchaseEnquiryHead());
            // The same ACCEPT filter as above, so only accepted items have their demands moved to
            // contract-built.
            List<PurchaseEnquiryItem> collect1 = enquiryItems.stream().filter(item -> {
                return EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus());
            }).collect(Collectors.toList());
            goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            return strings;
        }
        return null;
    }

    /**
     * 根据询价单和对应中标供应商的询价单商品 生成合同dto
     */
    private PurchaseContractHeadDTO generateContractheadDTO(PurchaseEnquiryHead head, PurchaseEnquiryItem item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO= new PurchaseContractHeadDTO();
        // The head's properties are copied first, so the fields set or cleared below take
        // precedence over the copied values.
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        //生成id
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());
        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setContractDesc(head.getEnquiryDesc());
        //清空
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        return purchaseContractHeadDTO;
    }
}
