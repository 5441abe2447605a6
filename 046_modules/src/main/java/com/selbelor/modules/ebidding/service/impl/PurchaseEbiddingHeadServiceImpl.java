package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PublicEbiddingService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingConfirmVO;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Purchase e-bidding head service implementation.
 */
@Slf4j
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;

    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;

    @Autowired
    @Lazy
    private PublicEbiddingService publicEbiddingService;

    @Autowired
    private PublishToB2BService publishToB2BService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    @Autowired
    private RedisUtil redis;

    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    @Autowired
    @Lazy
    private ProbeResultService probeResultService;
    /**
     * Flag value "1" for the start-price setting; compared as a string like the other flags here.
     */
    private static final String START_PRICE_FLAG = "1";

    /**
     * Creates a new e-bidding in NEW status with its items, suppliers, confirm rows, attachment
     * demands and attachments, then marks the source request lines as AUCTIONS_BUILT. All of it
     * runs in one transaction, so a RuntimeException from any step rolls back the head insert.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                         List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList,List<PurchaseAttachmentDTO> attachmentDTOList) {
        SysUtil.setNullCreate(head);
        head.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
        // Both audit statuses follow the resultAudit flag: "1" starts them at AUDIT_NEW, and any
        // other value, including null, gives NO_AUDIT_REQUIRED.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        // A caller may preset the round; otherwise bidding starts at round 1.
        head.setCurrentRound(head.getCurrentRound() == null ? 1 : head.getCurrentRound());
        // Quote and reply counters belong to a running bid, so a new document never starts with
        // values carried in from the request.
        head.setQuoteFlag(null);
        head.setInviteQuantity(null);
        head.setReplyQuantity(null);

        // Defaults must be filled before the insert, because the insert assigns head.getId(),
        // which every child row below depends on.
        super.setHeadDefaultValue(head);
        baseMapper.insert(head);
        // Child rows are written after the head insert so that they can take the generated head
        // id.
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);

        if(CollectionUtil.isNotEmpty(attachmentDTOList)){

            // Each attachment gets a fresh id and is attached to this head, so DTOs taken from
            // another document do not collide on primary key.
            for(PurchaseAttachmentDTO dto: attachmentDTOList){
                dto.setHeadId(head.getId());
                dto.setId(IdWorker.getIdStr());
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }
        // This runs last, so the request lines only change status once everything else has been
        // written inside the same transaction.
        goBackDemand(itemList,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * Replaces the whole document. The head is updated in place, while all child rows and
     * attachments are deleted and inserted again from the lists passed in.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList,List<PurchaseEbiddingSupplier> supplierList,
                           List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList,List<PurchaseAttachmentDTO> attachmentDTOList) {
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

        // A zero row count means the head no longer matches a stored row, for example after a
        // concurrent change. The assert then aborts before any child data is touched.
        int count = baseMapper.updateById(head);
        Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));

        // 先删除所有表体数据
        deleteSubTable(head.getId());
        // 再批量插入所有表体数据
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);

        // Attachments are always cleared. A null or empty list therefore removes every attachment
        // of the document.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){

            // Only the head id is set here and existing DTO ids are kept, unlike in saveMain.
            for(PurchaseAttachmentDTO dto: attachmentDTOList){
                dto.setHeadId(head.getId());
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }

        goBackDemand(itemList,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * Copies an e-bidding into a new NEW document. Identity, audit trail, timing, round, results
     * and flow fields are nulled, so saveMain treats the copy as a fresh record.
     */
    @Override
    @SrmTransaction
    public void copy(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                     List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList) {

        // 过滤需要特殊处理的字段
        List<String> headFieldList = Arrays.asList(
                "id", "documentId", "publishTime", "publishUser",
                "updateBy", "updateTime", "updateById", "createBy",
                "createTime", "createById", "currentRound", "endTime",
                "currentDelayCount","ebiddingAmount", "savingAmount",
                "savingRate", "savingAmount", "startTime", "currentItemNumber","flowId","resultFlowId","hasQuote");

        super.setFieldValueNull(head, headFieldList);
        // The copy gets a new number from the "srmEbiddingNumber" sequence and never reuses the
        // source number.
        head.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", head));
        // Supplier coordination state is specific to the source document and is reset.
        if(CollectionUtil.isNotEmpty(supplierList)){supplierList.forEach(e->e.setNeedCoordination(null));}
        // Passing null for attachments means no attachment files are copied.
        saveMain(head, itemList, supplierList, attachmentDemandList, confirmList,null);
    }

    /**
     * Deletes a document in NEW status together with all of its child data, and releases the
     * linked request lines.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {

        // The id must exist: a null head would fail on the status check below.
        PurchaseEbiddingHead head = getById(id);
        Assert.isTrue(EbiddingStatusEnum.NEW.getValue().equals(head.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjVIzEIjtFqQG_85452cad", "只有新建状态下的单据可删除"));

        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // Runs while the items still exist, so their source ids and head ids can still be read.
        goBackDemand(itemList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        baseMapper.deleteById(id);

        //删除附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        deleteSubTable(id);
    }

    /**
     * Deletes all child rows of a head. Items are read before they are deleted because their
     * source ids are needed to reset the request lines afterwards.
     */
    private void deleteSubTable(String headId) {
        List<PurchaseEbiddingItem> items = purchaseEbiddingItemService.selectByMainId(headId);
        purchaseEbiddingItemService.deleteByMainId(headId);
        purchaseEbiddingSupplierService.deleteByMainId(headId);
        purchaseEbiddingConfirmService.deleteByMainId(headId);
        // Status is recomputed after the item rows are deleted, so this head's own items no longer
        // count as references to the request lines.
        goBackDemandUseForDel(items, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(headId);
    }

    /**
     * The attachment demands are stored under business type "ebidding" and keyed by the head id,
     * which must already be set.
     */
    private void insertData(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                            List<PurchaseAttachmentDemandDTO> attachmentDemandList,List<PurchaseEbiddingConfirmVO> confirmList) {
        purchaseEbiddingItemService.addBatch(head, itemList);
        purchaseEbiddingSupplierService.addBatch(head, supplierList);
        purchaseEbiddingConfirmService.addBatch(head, confirmList);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .addBatch(attachmentDemandList, head.getId(), "ebidding");
    }

    /**
     * Sets the status of the request lines referenced by the items. Only items whose source type
     * is REQUEST and whose sourceItemId is not blank are considered. For a null or empty list
     * nothing happens.
     */
    @Override
    public void goBackDemand(List<PurchaseEbiddingItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // 来源行ID可能是多个以逗号拼接的ID
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }

            // Moving lines back to the pool is not blind. A line still used by another e-bidding
            // keeps a status derived from that bidding. Any other target status is applied to
            // every id directly.
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if(!CollectionUtils.isEmpty(list)){
                    // Groups the matching items by their exact sourceItemId string, and the merge
                    // function appends items that share it. The key is the whole comma-joined
                    // string, not a single id.
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEbiddingItem::getSourceItemId,p->{List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();enquiryItems.add(p);return enquiryItems;},(value1, value2)->{value1.addAll(value2);return value1;}));
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    for (String string : strings){
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if(!purchaseEbiddingItems.isEmpty()){
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = listByIds(collect2);
                            // If any e-bidding that references the key is BID_SUCCESS, its lines
                            // become COMPLETION_OF_THE_AUCTION; otherwise they become
                            // AUCTIONS_BUILT.
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.getValue().equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if(collect3.isEmpty()){
                                // For example, key "a,b" whose only head is not BID_SUCCESS adds a
                                // and b here.
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else{
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // removeAll drops every occurrence, so only the ids not referenced by any
                    // found item remain and go back to DEMAND_POOL. In the example above, c alone
                    // returns to the pool.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if(!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction,PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if(!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                }else{
                    // No other bidding references these lines, so all of them go to the requested
                    // status.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            }else {
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }


    /**
     * Same status logic as goBackDemand, used when child rows are deleted. The difference is the
     * case where no other e-bidding references the lines.
     */
    public void goBackDemandUseForDel(List<PurchaseEbiddingItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // 来源行ID可能是多个以逗号拼接的ID
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }

            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if(!CollectionUtils.isEmpty(list)){
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEbiddingItem::getSourceItemId,p->{List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();enquiryItems.add(p);return enquiryItems;},(value1, value2)->{value1.addAll(value2);return value1;}));
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    for (String string : strings){
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if(!purchaseEbiddingItems.isEmpty()){
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = listByIds(collect2);
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.getValue().equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if(collect3.isEmpty()){
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else{
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if(!ListDauctionsBuilt.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if(!ListCompletionOfTheAuction.isEmpty()){
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction,PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if(!idList.isEmpty()){
                        purchaseRequestItemService.updateStatusById(idList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                }else{
                    // Instead of setting a status, each referenced request line is loaded one by
                    // one and handed to matchPrice. One query is made per id.
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    for (String id : idList){
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            }else {
                // Any status other than DEMAND_POOL is applied to all collected ids directly.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }


}
