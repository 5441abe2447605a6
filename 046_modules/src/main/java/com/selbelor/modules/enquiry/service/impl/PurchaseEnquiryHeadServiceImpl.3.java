package com.selbelor.modules.enquiry.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.encryption.AesEncryptUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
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
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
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

    /**
     * Persists the child rows of an enquiry head: items, suppliers, attachment demands and
     * attachments. The head must already have its id and enquiry number, because every child
     * copies them.
     */
    @Override
    public void insertData(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList,
                           List<EnquirySupplierList> supplierList, List<PurchaseAttachmentDemandDTO> demandList,
                           List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            int itemNumber = 1;
            LoginUserDTO sysUser = SysUtil.getLoginUser();
            for (PurchaseEnquiryItem item : itemList) {
                // Ids are cleared so every item is inserted as a new row, even when the caller
                // passes rows loaded from an earlier save.
                item.setId(null);
                item.setHeadId(head.getId());
                item.setEnquiryNumber(head.getEnquiryNumber());
                // Line numbers restart at 1 for each call and follow list order. Example: three
                // items get "1", "2" and "3".
                item.setItemNumber(String.valueOf(itemNumber++));
                item.setToElsAccount("");
                item.setPurchaseName(sysUser.getEnterpriseName());
                item.setItemStatus(EnquiryStatusEnum.NEW.getValue());
                // A head whose resultAudit is "1" starts its items in audit; any other value,
                // including null, marks them as not needing audit.
                item.setAuditStatus("1".equals(head.getResultAudit()) ?
                        AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                // Items without a source type count as manually entered.
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue() : item.getSourceType());

                SysUtil.setNullCreate(item);
                SysUtil.setSysParam(item, head);
                item.setCreateById(sysUser.getId());
                item.setUpdateById(sysUser.getId());
            }
            purchaseEnquiryItemService.saveBatch(itemList, 2000);
        }
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (EnquirySupplierList supplier : supplierList) {
                supplier.setId(null);
                supplier.setHeadId(head.getId());
                SysUtil.setNullCreate(supplier);
                SysUtil.setSysParam(supplier, head);
            }
            enquirySupplierListService.saveBatch(supplierList, 2000);
        }
        // Attachment demands are always passed on, even when the list is empty or null.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .addBatch(demandList, head.getId(), "enquiry");
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            // Existing attachments of this head are removed first, so re-saving an enquiry
            // replaces its attachment set instead of duplicating it.
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
            // Items are keyed by material number; when two items share a material, the later
            // item's line number wins. An empty itemList here would give an empty map, so no
            // attachment gets an item number derived from its material.
            Map<String, String> itemNumberMap = itemList.stream().collect(Collectors
                    .toMap(PurchaseEnquiryItem::getMaterialNumber, PurchaseEnquiryItem::getItemNumber, (v1, v2) -> v2));
            for (PurchaseAttachmentDTO attachmentDTO : purchaseAttachmentList) {
                attachmentDTO.setId(null);
                attachmentDTO.setHeadId(head.getId());
                SysUtil.setSysParam(attachmentDTO, head);
                // Attachments that carry no source number fall back to the enquiry number, so each
                // attachment stays traceable to this document.
                if (CharSequenceUtil.isEmpty(attachmentDTO.getSourceNumber())) {
                    attachmentDTO.setSourceNumber(head.getEnquiryNumber());
                }
                attachmentDTO.setSendStatus("0");
                // An attachment that names a material but no line is bound to that material's item
                // line. Example: material M1 on line 3 gives the attachment item number "3".
                if (CharSequenceUtil.isEmpty(attachmentDTO.getItemNumber()) && CharSequenceUtil.isNotEmpty(attachmentDTO.getMaterialNumber())) {
                    attachmentDTO.setItemNumber(itemNumberMap.get(attachmentDTO.getMaterialNumber()));
                }
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Moves the source request lines of these items to a new status. When the target is the demand
     * pool, a line still used by another enquiry goes to "inquiry built" or "inquiry completed"
     * instead, depending on whether that enquiry is awarded.
     */
    @Override
    public void goBackDemand(List<PurchaseEnquiryItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // Only request-sourced items with a source item id point back at request lines. One
            // source item id may hold several request line ids joined by commas.
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct().collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(idList1)) {
                // The comma-joined ids are split, so idList holds single request line ids.
                // Example: "a,b" and "c" become [a, b, c].
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).toList()));
            }

            // 当退回至需求池且存在一对多， 判断当前是否有多张询价已定标
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) &&
                    CollectionUtil.isNotEmpty(idList)) {
                // 1.根据sourceItemId查询所有的采购询价
                List<String> headIdList = itemList.stream().map(PurchaseEnquiryItem::getHeadId)
                        .filter(CharSequenceUtil::isNotBlank)
                        .distinct()
                        .collect(Collectors.toList());
                // Looks up the enquiry items that still reference these request lines. headIdList
                // limits which enquiries are considered.
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // 2.根据sourceItemId分组
                    Map<String, List<PurchaseEnquiryItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEnquiryItem::getSourceItemId, p -> {
                        List<PurchaseEnquiryItem> p1 = new ArrayList<>();
                        p1.add(p);
                        return p1;
                    }, (value1, value2) -> {
                        value1.addAll(value2);
                        return value1;
                    }));
                    // 3.遍历状态，判断是否有多张询价已定标
                    Set<String> strings = collect.keySet();
                    // 4.1 没有已接受且审批通过(或无需审批)的行：退回为询价已建
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    // 4.2 存在已接受且审批通过(或无需审批)的行：退回为询价完成
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if (!purchaseEnquiryItems.isEmpty()) {
                            // A group counts as awarded when at least one of its items is accepted
                            // and its audit is finished or not required.
                            List<PurchaseEnquiryItem> collect1 = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                                            && (AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus())))
                                    .collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // 剩余的id退回需求池
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    // a.退回为询价已建
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    // b.退回行询价完成
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    // c.退回行需求池
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            } else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    /**
     * Same split and grouping as goBackDemand, used when an enquiry is deleted. When no other
     * enquiry references the lines, they are re-priced rather than given a status update here.
     */
    public void goBackDemandUseForDel(List<PurchaseEnquiryItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEnquiryItem::getSourceItemId).distinct().collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }
            // 当退回至需求池且存在一对多， 判断当前是否有多张询价已定标
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) &&
                    CollectionUtil.isNotEmpty(idList)) {
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEnquiryItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    // 2.根据sourceItemId分组
                    Map<String, List<PurchaseEnquiryItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEnquiryItem::getSourceItemId, p -> {
                        List<PurchaseEnquiryItem> p1 = new ArrayList<>();
                        p1.add(p);
                        return p1;
                    }, (value1, value2) -> {
                        value1.addAll(value2);
                        return value1;
                    }));
                    // 3.遍历状态，判断是否有多张询价已定标
                    Set<String> strings = collect.keySet();
                    // 4.1 没有已接受且审批通过(或无需审批)的行：退回为询价已建
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    // 4.2 存在已接受且审批通过(或无需审批)的行：退回为询价完成
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseEnquiryItem> purchaseEnquiryItems = collect.get(string);
                        if (!purchaseEnquiryItems.isEmpty()) {
                            List<PurchaseEnquiryItem> collect1 = purchaseEnquiryItems.stream().filter(item -> EnquiryStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())
                                            && ((AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))))
                                    .collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // 剩余的id退回需求池
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    // a.退回为询价已建
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
                    }
                    // b.退回行询价完成
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.INQUIRY_COMPLETED.getValue());
                    }
                    // c.退回行需求池
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    for (String id : idList) {
                        // Request lines are loaded one by one, so this step costs one query per
                        // id.
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        // 重新匹配需求行价格
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            } else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseEnquiryHead dbHead = baseMapper.selectById(id);
        // Only enquiries in the new status that are not in audit or already approved may be
        // deleted. dbHead must exist for the id.
        Assert.isTrue(EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus()),
                I18nUtil.translate("i18n_alert_RjVIzEjtFqQG_65b871ca", "只有新建状态的单据可删除"));// 只有新建状态的单据可删除
        String auditStatus = dbHead.getAuditStatus();
        boolean delete = !AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus) &&
                !AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus);
        Assert.isTrue(delete, I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));// 审批中或审批通过的单据不可删除

        List<PurchaseEnquiryItem> purchaseEnquiryItems = purchaseEnquiryItemService.selectByMainId(dbHead.getId());
        // 退回需求行
        goBackDemandUseForDel(purchaseEnquiryItems, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        purchaseEnquiryItemService.deleteByMainId(id);
        enquirySupplierListService.deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(id);

        baseMapper.deleteById(id);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Runs inside one transaction, so a failed check on any id rolls back the deletions made
        // for the earlier ids too.
        idList.forEach(this::delMain);
    }

    /**
     * Saves and publishes an enquiry. Without suppliers, the child rows are written synchronously.
     * With suppliers, the head is marked publishing and the rest is handed to a message consumer.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEnquiryHeadVO headVO) {
        checkEnquirySameMaterial(headVO.getPurchaseEnquiryItemList());
        setHeadParamAndCheck(headVO, true);
        if (StrUtil.isNotBlank(headVO.getOpenBidWord())) {
            // The open-bid word is encrypted before the head is copied, so only the encrypted form
            // is stored.
            headVO.setOpenBidWord(AesEncryptUtil.encrypt(headVO.getOpenBidWord()));
        }
        PurchaseEnquiryHead head = new PurchaseEnquiryHead();
        BeanUtils.copyProperties(headVO, head);

        List<PurchaseEnquiryItem> itemList = headVO.getPurchaseEnquiryItemList();
        checkMaterialNumber(itemList);
        checkMaterialNumber(head, itemList);

        List<EnquirySupplierList> supplierList = headVO.getEnquirySupplierListList();
        List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
        // The emptiness check is taken before handleEnquirySupplierList runs, so the branch below
        // follows the list as the caller sent it.
        boolean supplierEmpty = CollectionUtils.isEmpty(supplierList);
        handleEnquirySupplierList(head, supplierList);
        head.setEnquiryStatus(supplierEmpty ? head.getEnquiryStatus() : EnquiryStatusEnum.PUBLISHING.getValue());
        if (StrUtil.isBlank(head.getId())) {
            String enquiryNumber;
            // A new head gets the next "srmEnquiryNumber" code before insert. An existing head
            // keeps its number.
            enquiryNumber = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEnquiryNumber", head);

            head.setEnquiryNumber(enquiryNumber);
            baseMapper.insert(head);
        } else {
            int count = baseMapper.updateById(head);
            updatePurchaseEnquiryHead(head);
            // An update that touches no row fails with a stale-data message, which rolls back the
            // transaction. The check runs after updatePurchaseEnquiryHead, so that call is undone
            // as well.
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));// 当前数据已失效，请重新刷新后提交更改
            // Old child rows are dropped so they can be re-inserted from the submitted lists.
            deleteSubTable(head.getId());
        }
        insertInitTable(head.getId(), itemList);

        // 无接收供应商
        if (supplierEmpty) {
            insertData(head, itemList, supplierList, demandList, headVO.getPurchaseAttachmentList());
        } else {
            // 有接收供应商 异步处理数据
            BeanUtils.copyProperties(head, headVO);
            headVO.setPurchaseEnquiryItemList(itemList);
            headVO.setEnquirySupplierListList(supplierList);
            headVO.setPurchaseAttachmentDemandList(demandList);

            LoginUserDTO user = SysUtil.getLoginUser();
            JSONObject msg = new JSONObject();
            // User and tenant travel with the message because the consumer runs outside this
            // request's login and tenant context.
            msg.put("user", user);
            msg.put("content", headVO);
            msg.put("tenant", TenantContext.getTenant());
            EnquiryMqUtil.sendPublishMsg(msg.toJSONString());
        }
        // 来源需求行状态更新为询价已建
        goBackDemand(headVO.getPurchaseEnquiryItemList(), PurchaseRequestStatusItemEnum.INQUIRY_BUILT.getValue());
        enquiryPublic(head, itemList);
        EnquiryJobUtil.updateOrCreateJob(head, head.getQuoteEndTime());
    }

}
