package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.enquiry.job.utils.EnquiryJobUtil;
import com.selbelor.modules.enquiry.mapper.PurchaseEnquiryHeadMapper;
import com.selbelor.modules.enquiry.rocketMq.util.EnquiryMqUtil;
import com.selbelor.modules.enquiry.service.EnquirySupplierListService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialItemExtendDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseMaterialItemExtendRpcService;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEnquiryHeadServiceImpl extends BaseServiceImpl<PurchaseEnquiryHeadMapper, PurchaseEnquiryHead> implements PurchaseEnquiryHeadService, PurchaseExecuteReviewService {

    @Resource
    private EnquirySupplierListService enquirySupplierListService;
    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    @Lazy
    private PurchaseMaterialItemExtendRpcService extendRpcService;


    @Override
    public void insertData(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList, List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //保存物料信息
        if (CollectionUtil.isNotEmpty(itemList)) {
            int i = 1;
            LoginUser sysUser = SysUtil.getLoginUser();
            for (PurchaseEnquiryItem item : itemList) {
                item.setId(null);
                item.setHeadId(head.getId());
                item.setDocumentId(head.getDocumentId());
                item.setEnquiryNumber(head.getEnquiryNumber());
                item.setItemNumber(String.valueOf(i++));
                item.setToElsAccount("");
                item.setPurchaseName(sysUser.getEnterpriseName());
                item.setItemStatus(EnquiryStatusEnum.NEW.getValue());
                item.setAuditStatus(
                        "1".equals(head.getResultAudit()) ?
                                AuditStatusEnum.AUDIT_NEW.getValue() :
                                AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()
                );
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());
                SysUtil.setNullCreate(item);
                SysUtil.setSysParam(item, head);

                item.setCreateById(sysUser.getId());
                item.setUpdateById(sysUser.getId());
                if (StringUtils.isNotBlank(item.getMaterialNumber()) && StringUtils.isNotBlank(item.getFactory())) {
                    List<PurchaseMaterialItemExtendDTO> items = extendRpcService.getItems(item.getFactory(), item.getFactory());
                    if (CollectionUtil.isNotEmpty(items)) {
                        item.setPurchaseCycle(StringUtils.isBlank(items.get(0).getFbk5())?"":items.get(0).getFbk5());
                        item.setMinOrderQuantity(StringUtils.isBlank(items.get(0).getFbk3()) ?  null : new BigDecimal(items.get(0).getFbk3()));
                    }
                }
            }
            purchaseEnquiryItemService.saveBatch(itemList,2000);
        }
        //保存寻源列表
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (EnquirySupplierList supplier : supplierList) {
                supplier.setId(null);
                supplier.setHeadId(head.getId());
                SysUtil.setNullCreate(supplier);
                SysUtil.setSysParam(supplier, head);
            }
            enquirySupplierListService.saveBatch(supplierList,2000);
        }
        //保存采购附件需求单
        invokeBaseRpcService.addPurchaseAttachmentDemandBatch(demandList, head.getId(), "enquiry");
        if(CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            //先删后写
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
            // itemList is not null-checked here; attachments with no items reach this line too.
            // When several items share a material number, the later item's number wins, e.g. items
            // 1 and 3 both of material M map M to "3". Items with a null material number still go
            // into the map's keys.
            Map<String, String> itemNumberMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                if(CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(head.getEnquiryNumber());
                }
                attachmentDTO.setSendStatus("0");
                // An attachment keeps an item number it already has. Only one with a material
                // number and no item number gets it from the map, and it stays null if no item
                // carries that material.
                if(CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Override
    public void goBackDemand(List<PurchaseEnquiryItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getSourceItemId())
                    && SourceTypeEnum.REQUEST.getValue().equals(p1.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct()
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                //判断一下是否还有其它询价正常进行
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);

                if(!org.springframework.util.CollectionUtils.isEmpty(list)){
                    // Enquiry items are grouped by their raw source item id string, so "a,b" and
                    // "a" are separate keys even though they share request line "a".
                    Map<String, List<PurchaseEnquiryItem>> collect =
                            list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()))
                                    .collect(Collectors
                                    .toMap(PurchaseEnquiryItem::getSourceItemId,
                                            p -> {
                                                List<PurchaseEnquiryItem> enquiryItems = new ArrayList<>();
                                                enquiryItems.add(p);
                                                return enquiryItems;
                                            },
                                            (value1, value2) -> {
                                                value1.addAll(value2);
                                                return  value1;
                                            }
                                    ));
                    Set<String> strings = collect.keySet();
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if(!purchaseEnquiryItems.isEmpty()){
                            List<PurchaseEnquiryItem> collect1 =
                                    purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                                            .filter(item -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus())
                                                    || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))
                                            .collect(Collectors.toList());
                            // A source key counts as completed when at least one of its items is
                            // accepted and either needs no audit or has finished audit. Otherwise
                            // its request lines are marked as built.
                            if(collect1.isEmpty()){
                                // 已建
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else {
                                // 询价完成
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Request lines still held by another enquiry are taken out here, so only the
                    // lines no other enquiry holds fall back to the demand pool below.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    // Built is written before completed. A request line that shows up under both a
                    // built key and a completed key therefore ends up completed.
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    //其余退回需求池
                    if (!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }

                }else {
                    // If nothing else refers to these lines, the incoming status is written as is.
                    // In this branch that status is always the demand pool status.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            }else {
                // Every other status, or an empty id list, goes straight through with no check of
                // other enquiries.
                purchaseRequestItemService.updateStatusById(idList, status);
            }

        }
    }

    /**
     * Same as goBackDemand, except when no other enquiry refers to the lines. In that case the
     * request lines get their prices matched again instead of a status write.
     */
    public void goBackDemandUseForDel(List<PurchaseEnquiryItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getSourceItemId())
                    && SourceTypeEnum.REQUEST.getValue().equals(p1.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct()
                    .collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(p1 -> StrUtil.isNotBlank(p1.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                //判断一下是否还有其它询价正常进行
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);

                if(!org.springframework.util.CollectionUtils.isEmpty(list)){
                    Map<String, List<PurchaseEnquiryItem>> collect =
                            list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors
                                    .toMap(PurchaseEnquiryItem::getSourceItemId,
                                            p -> {
                                                List<PurchaseEnquiryItem> enquiryItems = new ArrayList<>();
                                                enquiryItems.add(p);
                                                return enquiryItems;
                                            },
                                            (value1, value2) -> {
                                                value1.addAll(value2);
                                                return  value1;
                                            }
                                    ));
                    Set<String> strings = collect.keySet();
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if(!purchaseEnquiryItems.isEmpty()){
                            List<PurchaseEnquiryItem> collect1 =
                                    purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus()))
                                            .filter(item -> AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus())
                                                    || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))
                                            .collect(Collectors.toList());
                            if(collect1.isEmpty()){
                                // 已建
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else {
                                // 询价完成
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    //其余退回需求池
                    if (!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }

                }else {
                    //没有其它询价时，重新匹配需求行价格
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    // One lookup per id. An id with no request line adds null to the list that is
                    // passed to matchPrice.
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            }else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }

        }


    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delMain(String id) {
        // The head must exist, or reading its status throws before any check runs.
        PurchaseEnquiryHead dbHead = baseMapper.selectById(id);
        // Only new documents may be deleted, and only if their audit is neither in progress nor
        // finished.
        Assert.isTrue(EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()),I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca","只有新建状态的单据可删除"));
        String auditStatus = dbHead.getAuditStatus();
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) &&
                !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete,I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());

        // Request lines are released before the items are deleted. The release reads these items
        // and the other enquiries' items that point at the same lines.
        goBackDemandUseForDel(purchaseEnquiryItems,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        if(StringUtils.isNotBlank(dbHead.getDocumentId())){
            invokeBaseRpcService.delIntegratedDocumentMain("inqueryHeadId", dbHead.getDocumentId(),dbHead.getDocumentParentId(),dbHead.getId());
        }
        // Child rows and remote attachments go before the head row. All of these calls share one
        // transaction, so a runtime failure rolls back only the local deletes and not the remote
        // calls already made.
        purchaseEnquiryItemService.deleteByMainId(id);
        enquirySupplierListService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        baseMapper.deleteById(id);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delBatchMain(List<String> idList) {
        // Each delMain runs inside this one transaction, so a failure on any id rolls back the
        // local deletes for the earlier ids too.
        idList.forEach(this::delMain);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseEnquiryHeadVO headVO) {
        //检查单据中物料是否相同
        checkEnquirySameMaterial(headVO.getPurchaseEnquiryItemList());
        setHeadParamAndCheck(headVO, true);
        if (StrUtil.isNotBlank(headVO.getOpenBidWord())) {
            // The open-bid word is encrypted before the copy into the head, so the plain text is
            // never stored.
            headVO.setOpenBidWord(AesEncryptUtil.encrypt(headVO.getOpenBidWord()));
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        BeanUtils.copyProperties(headVO, head);

        // 物料处理
        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        checkMaterialNumber(itemList);
        checkMaterialNumber(head,itemList);

        // 寻源列表处理
        List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();

        // 附件需求单
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();

        // This is captured before handleEnquirySupplierList runs, so the choice between saving
        // directly and sending to the queue depends on the list as the caller sent it.
        boolean supplierEmpty = CollectionUtils.isEmpty(supplierList);
        // 寻源列表处理
        handleEnquirySupplierList(head, supplierList);
        // With suppliers the enquiry becomes publishing. Without them it keeps whatever status the
        // caller sent.
        head.setEnquiryStatus(supplierEmpty ? head.getEnquiryStatus() : EnquiryStatusEnum.PUBLISHING.getValue());

        if (StrUtil.isBlank(head.getId())) {
            // A new head gets its enquiry number here, before the insert, so insertData can copy
            // it onto each item.
            String enquiryNumber = invokeBaseRpcService.getNextCode("srmEnquiryNumber", head);
            head.setEnquiryNumber(enquiryNumber);
            baseMapper.insert(head);
        } else {
            // A count of 0 means the row was not updated, for example because it was changed
            // meanwhile. The assert then rolls back. updatePurchaseEnquiryHead runs before the
            // assert, so its remote effects are not undone.
            int count = baseMapper.updateById(head);
            updatePurchaseEnquiryHead(head);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            // The old child rows are cleared so that the rows saved later replace them and are not
            // added to them.
            this.deleteSubTable(head.getId());
        }

        insertInitTable(head.getId(), itemList);

        // 没有供应商时直接保存数据
        if (supplierEmpty) {
            // With no suppliers the children are written at once, in this transaction.
            insertData(head, itemList, supplierList, demandList, headVO.getPurchaseAttachmentList());
        } else {
            // 使用 mq 保存数据
            BeanUtils.copyProperties(head, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            headVO.setEnquirySupplierListList(supplierList);
            headVO.setPurchaseAttachmentDemandList(demandList);
            LoginUser user = SysUtil.getLoginUser();
            // 生成消息信息 用户，租户及 具体数据
            JSONObject msg = new JSONObject();
            // The user and tenant travel with the message because the consumer does not run in
            // this request's login or tenant context.
            msg.put("user", user);
            msg.put("content", headVO);
            msg.put("tenant", TenantContext.getTenant());
            EnquiryMqUtil.sendPublishMsg(msg.toJSONString());
        }
        // 需求行状态改为询价已建
        goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        this.enquiryPublic(head, itemList);
        // The job is created or updated from the quote end time of the head just saved.
        EnquiryJobUtil.updateOrCreateJob(head, head.getQuoteEndTime());
    }

}
