/*
 * Runs the purchaser side of an ebidding document from draft save through publish, live bidding,
 * award and price records, to regret, cancel and failure. A head row owns item, supplier and
 * confirm rows plus attachment demands. saveMain and updateMain write these through insertData,
 * while publish and the other publish paths use publishEbidding, which also creates one sale-side
 * document per supplier. Request lines are moved between demand-pool and auction statuses by
 * goBackDemand. The item and confirm lists saved at publish in the init table are read back for
 * later suppliers, new rounds and reviews. startBidding, quote and endBidding publish the head id
 * on the quote-price-topic Redis channel after their updates.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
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
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryWorkflowAuditDataRpcService;
import com.selbelor.modules.inquiry.service.PublishToB2BService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import cn.hutool.core.date.DateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingDelayRuleEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingScopeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import java.math.BigDecimal;
import java.util.Date;
import org.apache.commons.lang3.ObjectUtils;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStartWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import org.springframework.beans.BeanUtils;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.io.Serializable;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeSet;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.vo.PurchaseAwardOpinionVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingSupplierVO;
import com.selbelor.modules.inquiry.enumerate.PriceCreateWayEnum;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.common.exception.ELSAgainException;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeHisEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import lombok.extern.slf4j.Slf4j;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.workflow.dto.A1FlowTaskTrajectoryDTO;
import com.google.common.collect.Lists;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingHeadServiceImpl.class);

    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    /**
     * Injected lazily: Spring supplies a proxy and resolves the real bean on the first call. Used
     * only by publish and newRoundPublish to post the SRM notice.
     */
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
    /**
     * Shared Redis helper used by startBidding and endBidding to publish the head id on
     * quote-price-topic. quote() fetches its own RedisUtil bean from the context instead of using
     * this field.
     */
    @Autowired
    private RedisUtil redis;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * A second reference of the same type as purchaseEbiddingSupplierService. Only printById and
     * queryById read suppliers through it.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Resource
    private InquiryWorkflowAuditDataRpcService workflowAuditDataService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    private static final String START_PRICE_FLAG = "1";

    /**
     * Creates a new draft head in NEW status, writes its items, suppliers, confirms and attachment
     * demands, inserts attachments, sends integration links and marks the linked request lines
     * auction-built. The annotation declares rollback on RuntimeException, so a failed assertion
     * or RPC exception thrown inside undoes the insert. copy() and publishAudit reuse this method,
     * so every field reset here also applies to copies and to drafts saved before approval.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        SysUtil.setNullCreate(head);
        head.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
        // A resultAudit of "1" puts the result audit, and a publishAudit of "1" the document audit,
        // into AUDIT_NEW. Any other value, null included, means no audit is required.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        // A null round becomes 1. copy() nulls currentRound before calling here, so every copy
        // restarts at round one, while createNewRound raises the round itself before publishing.
        head.setCurrentRound(head.getCurrentRound() == null ? 1 : head.getCurrentRound());
        // Quote flag and invite and reply counters are cleared on every save. checkAndSetParam
        // recomputes inviteQuantity from the supplier list at publish time, so a draft never
        // carries stale counts.
        head.setQuoteFlag(null);
        head.setInviteQuantity(null);
        head.setReplyQuantity(null);
        super.setHeadDefaultValue(head);
        // After the insert, head.getId() is the parent key for every later step: integration link,
        // child rows, attachments and the link message.
        this.baseMapper.insert(head);
        // Only heads created from an integrated document report their new id back to that
        // document. A blank documentId skips the RPC.
        if(StringUtils.isNotBlank(head.getDocumentId())){
            invokeBaseRpcService.updateIntegratedDocumentMain("ebiddingHeadId", head.getDocumentId(), head.getDocumentParentId(), head.getId());
        }
        // Child rows are written only after the head exists, because each addBatch is given the
        // head and its id.
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        // Each attachment is reparented to this head and given a fresh IdWorker id before one
        // batch insert. A null or empty list skips the RPC, which is how copy() and publishAudit
        // leave attachments out.
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){
            for(PurchaseAttachmentDTO dto:attachmentDTOList){
                dto.setHeadId(head.getId());
                dto.setId(IdWorker.getIdStr());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
        }

        //发送集成id关联
        this.sendLink(head,itemList);
        // Request lines referenced by request-sourced items become auction-built. See goBackDemand
        // for how comma-joined source ids are split.
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * Replaces a draft in place. The head is updated, all child rows and attachments are deleted
     * and rewritten from the arguments, request lines are re-marked, and integration links are
     * sent again. Audit statuses are recomputed the same way as in saveMain, so changing
     * resultAudit or publishAudit on an edit resets the matching status to AUDIT_NEW or
     * NO_AUDIT_REQUIRED.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList, List<PurchaseAttachmentDTO> attachmentDTOList) {
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // The count assertion runs right after the update. Zero matched rows means the row is
        // stale or gone, and the translated refresh message aborts the transaction before any
        // child row is touched.
        int count = this.baseMapper.updateById(head);
        Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        // deleteSubTable releases the old items' request lines to the demand pool first. The
        // goBackDemand call further down then marks the new item set auction-built, so a line kept
        // across the edit ends up auction-built and a removed line stays released. Reversing the
        // order would release lines that are still in use.
        deleteSubTable(head.getId());
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        // Attachments are deleted wholesale and reinserted. Unlike saveMain, incoming ids are
        // kept, so the caller's ids reappear on the new rows.
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){
            for(PurchaseAttachmentDTO dto:attachmentDTOList){
                dto.setHeadId(head.getId());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOList);
        }
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        //发送集成id关联
        this.sendLink(head,itemList);
    }

    /**
     * Clones a head into a new draft. Identity, audit-trail, publish, timing, round, workflow and
     * result fields are nulled, a new number is drawn, and saveMain does the rest. Because
     * currentRound is nulled, saveMain restarts the copy at round 1.
     */
    @Override
    @SrmTransaction
    public void copy(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        List<String> headFieldList = Arrays.asList("id", "documentId", "publishTime", "publishUser", "updateBy", "updateTime", "updateById",
                "createBy", "createTime", "createById", "currentRound", "endTime", "currentDelayCount",
                "ebiddingAmount", "savingAmount", "savingRate", "savingAmount", "startTime", "currentItemNumber", "flowId", "resultFlowId", "hasQuote");
        super.setFieldValueNull(head, headFieldList);
        // Draws the next number from the srmEbiddingNumber code rule. The head is passed to
        // getNextCode along with the rule name.
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // needCoordination is cleared on each supplier. On publish, handleEnquirySupplierList
            // fills it again from supplier master data, so the copy does not keep the old value.
            supplierList.forEach(e -> e.setNeedCoordination(null));
        }
        // Attachments are passed as null, so the copy starts without file attachments. Attachment
        // demands and confirm items are copied.
        this.saveMain(head, itemList, supplierList, attachmentDemandList, confirmList, null);
    }

    /**
     * Builds one integration-link record for the head and one per item, with integrated id,
     * tenant, current user, business id and parent id, and sends them all in a single MQ message.
     * Nothing is sent when the head is null and the item list is empty. getLoginUser() is
     * dereferenced for every record, so a logged-in user must be present.
     */
    private void sendLink(PurchaseEbiddingHead headVO,List<PurchaseEbiddingItem> items){
        JSONArray objects = new JSONArray();
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject object = new JSONObject();
        if(headVO != null){
            object.put("integratedId",headVO.getDocumentId());
            object.put("elsAccount",TenantContext.getTenant());
            // createBy and updateBy use the same subAccount_realname form that publishers and
            // purchase principals use elsewhere in this class.
            object.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("businessType","ebidding");
            object.put("businessParentType",null);
            object.put("businessId",headVO.getId());
            object.put("businessParentId",headVO.getDocumentParentId());
            object.put("businessDataType","head");
            objects.add(object);
        }
        if(!CollectionUtils.isEmpty(items)){
            for(PurchaseEbiddingItem item:items){
                JSONObject objectItem = new JSONObject();
                objectItem.put("integratedId",item.getDocumentItemId());
                objectItem.put("elsAccount",TenantContext.getTenant());
                objectItem.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("businessType","ebidding");
                objectItem.put("businessParentType",null);
                objectItem.put("businessId",item.getId());
                objectItem.put("businessParentId",item.getDocumentParentId());
                objectItem.put("businessDataType","item");
                objects.add(objectItem);
            }
        }
        // An empty array is never sent. This only happens when both the head and the item list are
        // absent.
        if(!objects.isEmpty()){
            MqUtil.sendIntegrateDataLinkMsg(objects,null,null);
        }
    }

    /**
     * Deletes a draft together with its items, suppliers, confirms, attachments and attachment
     * demands, and returns its request lines to the demand pool. Only heads in NEW status pass the
     * assertion. The head is read with getById and dereferenced at once, so the id must exist.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        PurchaseEbiddingHead head = this.getById(id);
        // The integrated-document link is removed before the status assertion, so it is attempted
        // even for a head that then fails the NEW check.
        if(StringUtils.isNotBlank(head.getDocumentId())){
            invokeBaseRpcService.delIntegratedDocumentMain("ebiddingHeadId", head.getDocumentId(), head.getDocumentParentId(), head.getId());
        }
        Assert.isTrue(EbiddingStatusEnum.NEW.getValue().equals(head.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjVIzEIjtFqQG_85452cad", "只有新建状态下的单据可删除"));
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // Request lines are released while the items still exist. On the DEMAND_POOL path,
        // goBackDemand searches other ebidding items sharing the same source lines, so lines still
        // used elsewhere keep an auction status.
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        this.baseMapper.deleteById(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        // deleteSubTable reads the same items again. It sends their unlink message, removes every
        // child row and runs the deletion-time release.
        this.deleteSubTable(id);
    }

    /**
     * Removes every child row of a head. It sends an MQ message unlinking the item ids from
     * integration, deletes items, suppliers and confirms, releases request lines through
     * goBackDemandUseForDel and deletes attachment demands. Items are read before anything is
     * deleted because both the unlink message and the release need them. updateMain, publish,
     * newRoundPublish and delete all rely on this to clear a head before rewriting or dropping it.
     */
    private void deleteSubTable(String headId){
        List<PurchaseEbiddingItem> items = purchaseEbiddingItemService.selectByMainId(headId);
        if (!CollectionUtils.isEmpty(items)) {
            List<String> stringList = items.stream().map(PurchaseEbiddingItem::getId).distinct().collect(Collectors.toList());
            // Only the second argument is set: the distinct item ids whose integration links
            // should be dropped.
            MqUtil.sendIntegrateDataLinkMsg(null,stringList,null);
        }
        purchaseEbiddingItemService.deleteByMainId(headId);
        purchaseEbiddingSupplierService.deleteByMainId(headId);
        purchaseEbiddingConfirmService.deleteByMainId(headId);
        // items was read before the deletes, so the release works from the old rows even though
        // the database no longer holds them for this head.
        goBackDemandUseForDel(items,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headId);
    }

    /**
     * Writes the four child collections of a head in a fixed order: items, suppliers, confirms,
     * then attachment demands under business type ebidding. Each service is given the head, and
     * the demand RPC receives the head id. publish and newRoundPublish use this instead of
     * publishEbidding when no supplier is invited, so no sale documents are created in that case.
     */
    private void insertData(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        purchaseEbiddingItemService.addBatch(head, itemList);
        purchaseEbiddingSupplierService.addBatch(head, supplierList);
        purchaseEbiddingConfirmService.addBatch(head, confirmList);
        invokeBaseRpcService.addPurchaseAttachmentDemandBatch(attachmentDemandList, head.getId(), "ebidding");
    }

    /**
     * Sets the status of the purchase request lines referenced by request-sourced items. A
     * sourceItemId may hold several request line ids joined by commas, and all of them are split
     * into idList. Any status other than DEMAND_POOL is applied to every id in one bulk update.
     * For DEMAND_POOL, ebidding items referencing the same source ids are looked up, so lines
     * still held by another document go to auction-built or auction-completed instead of back to
     * the pool.
     */
    @Override
    public void goBackDemand(List<PurchaseEbiddingItem> itemList, String status) {
        if(CollectionUtil.isNotEmpty(itemList)){
            List<String> idList=new ArrayList<>();
            // Only items with a non-blank sourceItemId and sourceType REQUEST count. distinct()
            // removes repeated joined strings, not repeated ids inside different strings.
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)){
                idList1.forEach(str -> {
                    // Example: sourceItemIds "a,b" and "c" give idList [a, b, c].
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            // The release path needs the head ids of the given items, which are passed to
            // findBySourceItemId together with the split ids.
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = this.purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if(!CollectionUtils.isEmpty(list)){
                    // Found items are grouped by their raw sourceItemId string. The merge function
                    // appends lists, so several items with the same key are combined instead of
                    // making toMap throw on a duplicate key.
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream()
                            .filter(item->StrUtil.isNotBlank(item.getSourceItemId()))
                            .collect(Collectors.toMap(PurchaseEbiddingItem::getSourceItemId, p -> {
                                List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();
                                enquiryItems.add(p);
                                return enquiryItems;
                            }, (value1, value2) -> {
                                value1.addAll(value2);
                                return value1;
                            }));
                    List<String> ListDauctionsBuilt=new ArrayList<>();
                    List<String> ListCompletionOfTheAuction=new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    // For each source key, the heads of all items carrying it are loaded. If none
                    // is BID_SUCCESS, the key's ids go to the auction-built list, otherwise to the
                    // auction-completed list. Example: key "a,b" found only on a WAIT_BIDDING head
                    // puts a and b in the auction-built list.
                    for (String string : strings) {
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if (!purchaseEbiddingItems.isEmpty()){
                            // 取到每个明细所关联的id并分组取到头id
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            // 根据头id获取头数据
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = this.listByIds(collect2);
                            // 在头id内,过滤出是否拥有中标成功的
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.getValue().equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if (collect3.isEmpty()){
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Ids placed in either list are removed from idList. What remains appeared on
                    // no found item and is returned to the pool below.
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if (!ListDauctionsBuilt.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if (!idList.isEmpty()){
                        this.purchaseRequestItemService.updateStatusById(idList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                }else{
                    // No other item references these ids, so all of them take the requested
                    // status, which on this path is DEMAND_POOL.
                    this.purchaseRequestItemService.updateStatusById(idList,status);
                }
            }else{
                // Non-pool statuses, or no request-sourced ids at all, end in one bulk update with
                // idList as built, even when it is empty.
                this.purchaseRequestItemService.updateStatusById(idList,status);
            }
        }
    }

    /**
     * 释放需求
     */
    public void goBackDemandUseForDel(List<PurchaseEbiddingItem> itemList, String status) {
        // Same id splitting and grouping as goBackDemand. It is called from deleteSubTable with
        // DEMAND_POOL and from generateContract with CONTRACT_BUILT. When no other ebidding item
        // references the released request lines, they are loaded one by one and passed to
        // purchaseRequestHeadService.matchPrice instead of being bulk-set to the pool.
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())
                            && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                    .map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                idList1.forEach(str -> {
                    idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
                });
            }
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)) {
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(
                            PurchaseEbiddingItem::getSourceItemId,
                            p -> {
                                List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();
                                enquiryItems.add(p);
                                return enquiryItems;
                            },
                            (v1, v2) -> {
                                v1.addAll(v2);
                                return v1;
                            }));
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    for (String string : strings) {
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if (!purchaseEbiddingItems.isEmpty()) {
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = listByIds(collect2);
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if (collect3.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    idList.removeAll(ListDauctionsBuilt);
                    idList.removeAll(ListCompletionOfTheAuction);
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListCompletionOfTheAuction, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
                    }
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    // Each request line is fetched by id. The collected list is handed to
                    // matchPrice only when non-empty.
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }

                }
            } else {
                // Non-pool statuses such as CONTRACT_BUILT, or an empty id list, go straight to a
                // bulk status update.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }

    /**
     * Validates a head about to be published and normalises it in place: timing, price range,
     * method-specific rules, scope and supplier counts, start and target prices, tax, response
     * settings, item fields, required response attachments and confirm items. A failed check
     * throws IllegalArgumentException from Spring's Assert, or ELSBootException, with a translated
     * message, so the publish transaction stops before any write. After the checks it sets status,
     * start and end times, round, publisher and publish time, and resets the fields that do not
     * apply to the chosen method.
     */
    private void checkAndSetParam(PurchaseEbiddingHeadVO headVO) {
        //判断竞价开始时间是否为空 且 开始时间必须大于当前时间
        Date beginTime = headVO.getBeginTime();
        Assert.notNull(beginTime, I18nUtil.translate("i18n_alert_OuvKKIxOLVW_50f9240f", "竞价开始时间不能为空！"));
        Assert.isTrue(beginTime.after(new Date()), I18nUtil.translate("i18n_alert_OuvKKIlTfUAPKIW_22eb88a", "竞价开始时间必须大于当前时间！"));

        //持续时间
        BigDecimal keepMinute = headVO.getKeepMinute();
        //价格调整幅度是否为空
        Assert.notNull(headVO.getChangeRange(), I18nUtil.translate("i18n_alert_umDiBzxOLV_2cd60c7", "价格调整幅度不能为空"));
        // hasText rejects null, empty and whitespace-only range units.
        Assert.hasText(headVO.getRangeUnit(), I18nUtil.translate("i18n_alert_BztLxOLV_3b65a2e9", "幅度单位不能为空"));

        //英式竞价使用
        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            //判断是否填写持续时间
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));
        }

        /**
         *  初始报价
         * 自动报价  && 竞价方式不是英式的标记起拍价必须是true --》 两个判断都不符合的时候不会执行
         * 自动报价  && 竞价方式是英式的不判断
         * 非自动报价 不判断
         */
        if ("1".equals(headVO.getPurchaseAutoQuote()) && !EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.isTrue("1".equals(headVO.getSetStartPrice()),I18nUtil.translate("i18n_alert_JOsuWlTGRAAu_6bbab75f", "自动报价，必须设置起拍价"));
        }

        //结束前多少分钟小于等于持续时间 当自选竞价延期规则不是不允许延期 且 持续时间不等于空 且 结束前多少分钟不等于空

        if (!EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule()) && ObjectUtils.isNotEmpty(headVO.getKeepMinute()) && ObjectUtils.isNotEmpty(headVO.getBeforeEndMinute())) {
            // keepMinute is a BigDecimal taken through its string form into a double and truncated
            // by intValue. Example: keep 10.9 becomes 10, so beforeEnd 10 passes and 11 fails.
            Integer keepMinute1 = Double.valueOf(String.valueOf(headVO.getKeepMinute())).intValue();
            Assert.isTrue(headVO.getBeforeEndMinute().intValue() <= keepMinute1.intValue(), I18nUtil.translate("i18n__yWPORzslTXUuTKI_8cb9e8b0", "结束前多少分钟必须小于等于持续时间"));
        }


        //判断参与数量和供应商数量
        Integer participateQuantity = headVO.getParticipateQuantity();
        Assert.notNull(participateQuantity, I18nUtil.translate("i18n_alert_sUWRxOLV_988f07b", "参与数量不能为空"));

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // inviteQuantity is always recomputed from the supplier list. size() is called directly,
        // so the list must be non-null even for public scope.
        headVO.setInviteQuantity(supplierList.size());

        // A blank scope defaults to INVITE and is written back, so the later checks and the saved
        // head both see INVITE.
        String ebiddingScope = StrUtil.isNotBlank(headVO.getEbiddingScope()) ? headVO.getEbiddingScope() : EbiddingScopeEnum.INVITE.getValue();
        headVO.setEbiddingScope(ebiddingScope);
        if (EbiddingScopeEnum.INVITE.getValue().equals(ebiddingScope)) {
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXABxOLV_453a9d0e", "供应商列表不能为空"));
            // participateQuantity may equal but not exceed the number invited. Example: 3 invited
            // and 3 to participate passes, 4 fails.
            Assert.isTrue(participateQuantity.compareTo(headVO.getInviteQuantity()) <= 0, I18nUtil.translate("i18n_alert_RdXjWRlTfUsUWR_3340063e", "供应商的数量必须大于参与数量"));
        }

        //检验起拍价和目标价 的总金额
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        // Head-level start and target totals apply only to PACKAGE and BATCH ways. Single and
        // disposable ways check prices per item in the loop further down. The start total must be
        // set and strictly positive.
        if ("1".equals(headVO.getSetStartPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            Assert.notNull(headVO.getStartTotalAmount(), I18nUtil.translate("i18n_alert_eVHAAuxOLV_8dad61ef", "头信息起拍价不能为空"));
            Assert.isTrue(headVO.getStartTotalAmount().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
        }

        // With target prices sent, package and batch heads must carry a head target total. Its
        // size is not checked.
        if ("1".equals(headVO.getSendTargetPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            Assert.notNull(headVO.getTargetTotalAmount(), I18nUtil.translate("i18n_alert_eVHIBuxOLV_6094452c", "头信息目标价不能为空"));
        }

        //供应商税率，需要应标必须为是
        if ("1".equals(headVO.getSupplierTaxRate())) {
            // When suppliers give their own tax rate, the head tax code and rate are not required
            // for any way. Otherwise package and batch heads must carry both.
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_RdXfIWTPdBlTLK_542b7b05", "供应商税率，需要应标必须为是"));
        } else if (checkWayList.contains(headVO.getEbiddingWay())) {
            //不是供应商税率，税码不能为空
            Assert.hasText(headVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5", "头信息税码不能为空"));
            //不是供应商税率，税率不能为空
            Assert.hasText(headVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b", "头信息税率不能为空"));
        }

        //判断是否需要应标
        if("1".equals(headVO.getNeedEcho())){
            //应标封标时间不能为空
            Assert.notNull(headVO.getEchoEndTime(), I18nUtil.translate("i18n_alert_dByRKIxOLV_29c03139", "应标截止时间不能为空"));
            //应标封标时间大于当前时间
            Assert.isTrue(headVO.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIlTfUAPKI_bc6345de", "应标截止时间必须大于当前时间"));

            //应标封标时间小于竞价开始时间
            Assert.isTrue(headVO.getEchoEndTime().before(beginTime), I18nUtil.translate("i18n_alert_dByRKIlTXUOuvKKI_e41cb500", "应标截止时间必须小于竞价开始时间"));
        }

        /**
         * 英式竞价 和 非英式竞价的区别判断
         */
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {

            // 竞拍方式
            if(EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())){
                //间隔时间不能为空
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee", "间隔时间不能为空"));
                //间隔时间大于等于一
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591", "间隔时间必须大于等于1"));
            }

            //延期规则判断
            String delayRule = headVO.getDelayRule();
            // Delay rules only matter for BRITISH. Unlimited needs the window and delay minutes,
            // limited also needs a delay count of at least 1, and not-allow needs neither because
            // its fields are zeroed further down.
            if (EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(delayRule)) {
                //结束前多少分钟不能为空
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1", "结束前多少分钟不能为空"));
                //延期分钟数不能为空
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe", "延期分钟数不能为空"));
            } else if (EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                //结束前多少分钟不能为空
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1", "结束前多少分钟不能为空"));
                //延期分钟数不能为空
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe", "延期分钟数不能为空"));
                //可延期次数不能为空
                Assert.notNull(headVO.getDelayCount(), I18nUtil.translate("i18n_alert_qOAmWxOLV_b027dc17", "可延期次数不能为空"));
                //可延期次数最小为1
                Assert.isTrue(headVO.getDelayCount() >= 1, I18nUtil.translate("i18n__qIOAmWlTfUEU1_be835c81", "可以延期次数必须大于等于1"));
            }

            //如果是公开竞价，则要填写报名截止时间，报名截止时间不能大于竞价开始时间、应标截止时间（如果有的话）
            if (EbiddingScopeEnum.PUBLIC.getValue().equals(ebiddingScope)) {
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_RvOuWsRyRKIxOLV_e89e5a4d", "公开竞价，报名截止时间不能为空"));
                // The reference time follows needEcho, and the message follows it the same way so
                // it names the right deadline. The apply end time must be strictly before it.
                Date time = "1".equals(headVO.getNeedEcho()) ? headVO.getEchoEndTime() : headVO.getBeginTime();
                String message = "1".equals(headVO.getNeedEcho())?I18nUtil.translate("i18n_alert_sRyRKIlTXUdByRKI_3a02a1dc", "报名截止时间必须小于应标截止时间"):I18nUtil.translate("i18n_alert_sRyRKIlTXUOuvKKI_1d1b5655", "报名截止时间必须小于竞价开始时间");
                Assert.isTrue(time.after(headVO.getApplyEndTime()), message);
            }
        } else {
            //非英式竞价
            /**
             * 自动报价
             * 单项竞价
             * 则每行的起拍价都需要大于0
             */
            if ("1".equals(headVO.getPurchaseAutoQuote())&&EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                //行起拍价都必须大于0
                List<PurchaseEbiddingItem> startPriceList = headVO.getPurchaseEbiddingItemList().stream().filter(e -> e.getStartPrice().compareTo(BigDecimal.ZERO) > 0).collect(Collectors.toList());
                // Passes only when every item keeps a start price above zero. An empty item list
                // also fails here, with the start-price message.
                if(CollectionUtils.isEmpty(startPriceList) || headVO.getPurchaseEbiddingItemList().size() != startPriceList.size()){
                    throw new ELSBootException(I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
                }
            }

        }



        // DUTCH requires keepMinute. Single-way DUTCH also needs an interval of at least 1 minute
        // between items, the same rule as BRITISH.
        if(EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            //当竞价方式是荷兰式 判断 持续时间是否为空
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));

            //单项竞价
            if(EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())){
                //间隔时间不能为空
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee", "间隔时间不能为空"));
                //间隔时间大于等于一
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591", "间隔时间必须大于等于1"));
            }
        }

        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())||EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            //当竞价方式是荷兰式或英式，判断 存续时间是否为空，且持续时间（分钟）必须大于等于1
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21", "持续时间（分钟）时间不能为空！"));
            // Both BRITISH and DUTCH need at least one minute. Example: 0.5 fails and 1 passes.
            // Other methods have keepMinute reset to zero further down.
            Assert.isTrue(keepMinute.compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_uTKIzslTfUEU1_c98a9b5d", "持续时间（分钟）必须大于等于1"));
        }

        List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a", "行信息不能为空"));
        // headToItem copies head tax, currency, dates and result audit status onto each item
        // before the per-item checks, so the tax checks below see values inherited from the head.
        for (PurchaseEbiddingItem item : itemList) {
            // 将头信息带入行
            headToItem(headVO, item);
            //校验行信息起拍价目标价

            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(headVO.getEbiddingWay())) {
                //目标价格是否为空
                if ("1".equals(headVO.getSendTargetPrice())) {
                    // Single and disposable ways need per-line prices. A target price is required
                    // when targets are sent, and a start price above zero when start prices are
                    // set.
                    Assert.notNull(item.getTargetPrice(), I18nUtil.translate("i18n_alert_cVHIBuxOLV_c33b9114", "行信息目标价不能为空"));
                }
                //是否需要起拍价，如果需要
                if ("1".equals(headVO.getSetStartPrice())) {
                    Assert.notNull(item.getStartPrice(), I18nUtil.translate("i18n_alert_cVHAAuxOLV_f054add7", "行信息起拍价不能为空"));
                    //起拍单价应该大于0
                    Assert.isTrue(item.getStartPrice().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760", "起拍单价应该大于0"));
                }


                //行的税码和税率
                if (!"1".equals(headVO.getSupplierTaxRate())) {
                    Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd", "行信息税码不能为空"));
                    Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943", "行信息税率不能为空"));
                }
            }

            // With mustMaterialNumber "1", every line needs a non-blank material number.
            if("1".equals(headVO.getMustMaterialNumber())){
                Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_cVHSLAoxOLV_f66aee85", "行信息物料编码不能为空"));
            }

            if(item.getDeliveryDate() == null){
                //如果行没有填写交货时间，则交货时间取需求时间
                item.setDeliveryDate(item.getRequireDate());
            }
        }

        //检验必传附件
        List<PurchaseAttachmentDemandDTO> needEchoList = headVO.getPurchaseAttachmentDemandList().stream().filter(s -> "1".equals(s.getRequired())).filter(e -> StageTypeEnum.RESPONSE.getValue().equals(e.getStageType())).collect(Collectors.toList());
        // Attachments required at the response stage can only be collected if suppliers respond,
        // so needEcho must be "1". getPurchaseAttachmentDemandList() is streamed directly and must
        // not be null.
        if (CollectionUtil.isNotEmpty(needEchoList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWBIlVWTPdBlTLK_1eae1d00", "[${0}]附件必传，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }

        //检验确认项
        checkConfirm(headVO);

        //检验必填确认项
        List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList = headVO.getPurchaseEbiddingConfirmList().stream().filter(s -> "1".equals(s.getMust())).collect(Collectors.toList());
        // Confirm items marked must are answered in the response stage as well, so they also
        // require needEcho "1". The confirm list must not be null.
        if (CollectionUtil.isNotEmpty(purchaseEbiddingConfirmList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWjRLdlSWTPdBlTLK_74e3d92d", "[${0}]有确认项必填，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }


        //设置状态

        headVO.setEbiddingStatus("1".equals(headVO.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());

        //结束时间
        Date endTime = DateUtil.offsetSecond(beginTime, SysUtil.minuteToSecond(keepMinute, 1));

        //英式竞价 && 荷兰式竞价
        if(EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())||EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
            // Only BRITISH and DUTCH get an end time: beginTime offset by
            // SysUtil.minuteToSecond(keepMinute, 1) seconds. Other methods keep whatever end time
            // the VO already carries.
            headVO.setEndTime(endTime);
        }
        // startTime records the planned begin time. manualStartBid overwrites it with the actual
        // opening moment.
        headVO.setStartTime(beginTime);
        headVO.setCurrentRound(headVO.getCurrentRound() == null ? 1 : headVO.getCurrentRound());
        //发布人
        LoginUser user = SysUtil.getLoginUser();
        // The publisher is stored as subAccount_realname of the current user.
        headVO.setPublishUser(user.getSubAccount() + "_" + user.getRealname());
        headVO.setPublishTime(new Date());
        headVO.setDeleted(CommonConstant.DEL_FLAG_0);

        // 间隔时间默认为0
        if ((EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) &&
                !EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())
        ) {
            // BRITISH and DUTCH heads run every item together when the way is not SINGLE, so there
            // is no gap between items and the interval is stored as 0.
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        //英式竞价默认间隔时间
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && headVO.getIntervalMinute() == null) {
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        // 不允许延期
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule())) {
            // Not-allow-delay stores zeros for the window, delay minutes and delay count, so any
            // values typed earlier are dropped.
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        //不限制延期次数
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(headVO.getDelayRule())) {
            // Unlimited delay stores a count of 0. The count only has meaning under the limited
            // rule.
            headVO.setDelayCount(0);
        }

        // 非英式竞价默认值
        if (!EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            // Methods other than BRITISH drop every delay setting. Those other than both BRITISH
            // and DUTCH also drop keepMinute and interval, which matches the end time being set
            // only for those two.
            if(!EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())){
                headVO.setKeepMinute(BigDecimal.ZERO);
                headVO.setIntervalMinute(BigDecimal.ZERO);
            }
            headVO.setDelayRule("");
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }

        //设置不需要应标
        if("0".equals(headVO.getNeedEcho())){
            // Only the literal "0" clears the echo end time. A null needEcho leaves it in place.
            headVO.setEchoEndTime(null);
        }

        //清空报名截止时间
        if (EbiddingScopeEnum.INVITE.getValue().equals(headVO.getEbiddingScope())) {
            // Invited bidding has no registration, so the apply end time is cleared.
            headVO.setApplyEndTime(null);
        }

    }

    /**
     * Every confirm row whose writeType is not "2" must have preset options. Rows are counted from
     * 1 for the message. The counter is an AtomicInteger because a lambda cannot reassign a local
     * variable. A null or empty list passes.
     */
    private void checkConfirm(PurchaseEbiddingHeadVO headVO) {
        List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
        if (CollectionUtils.isEmpty(confirmList)) {
            return;
        }
        AtomicInteger i = new AtomicInteger(1);
        confirmList.forEach(e -> {
            if (!"2".equals(e.getWriteType())) {
                Assert.isTrue(!CollectionUtils.isEmpty(e.getConfirmItemList()), I18nUtil.translate("i18n__n[0]cURidBjSM_9579f2", "确认项，第[${0}]行预制选项没有填写", new String[]{i.toString()}));
            }
            i.getAndIncrement();
        });
    }

    /**
     * Merges tax rate, tax code and currency between head and item. For PACKAGE and BATCH the
     * head's non-blank values win, and for other ways the item's non-blank values win and the head
     * only fills gaps. Example: a batch head with tax rate 13 overwrites an item's 6, while a
     * single-way item with 6 keeps it. Each item also takes the head's result audit status.
     */
    private static void headToItem(PurchaseEbiddingHead head, PurchaseEbiddingItem item) {
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        if (checkWayList.contains(head.getEbiddingWay())) {
            item.setTaxRate(StrUtil.isBlank(head.getTaxRate()) ? item.getTaxRate() : head.getTaxRate());
            item.setTaxCode(StrUtil.isBlank(head.getTaxCode()) ? item.getTaxCode() : head.getTaxCode());
            item.setCurrency(StrUtil.isBlank(head.getCurrency()) ? item.getCurrency() : head.getCurrency());
        } else {
            item.setTaxRate(StrUtil.isBlank(item.getTaxRate()) ? head.getTaxRate() : item.getTaxRate());
            item.setTaxCode(StrUtil.isBlank(item.getTaxCode()) ? head.getTaxCode() : item.getTaxCode());
            item.setCurrency(StrUtil.isBlank(item.getCurrency()) ? head.getCurrency() : item.getCurrency());
        }
        item.setEffectiveDate(item.getEffectiveDate() == null ? head.getEffectiveDate() : item.getEffectiveDate());
        item.setExpiryDate(item.getExpiryDate() == null ? head.getExpiryDate() : item.getExpiryDate());
        // 行的审核状态取主表的结果审核状态
        item.setAuditStatus(head.getResultAuditStatus());
        // These two lines then assign the head's effective and expiry dates outright, so the item
        // ends with the head's values, null included.
        item.setEffectiveDate(head.getEffectiveDate());
        item.setExpiryDate(head.getExpiryDate());
    }

    /**
     * 发布前审批
     */
    private boolean publishAudit(PurchaseEbiddingHeadVO headVO) {
        // Returns true when publishing needs approval that has not finished. It first saves or
        // updates the draft with all children, then submits a publishEbidding workflow whose
        // params are the whole VO as JSON, and the caller returns without publishing. A head that
        // needs no approval, or whose audit status is already AUDIT_FINISH, returns false and
        // publishing goes on.
        if ("1".equals(headVO.getPublishAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())) {
            List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
            List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
            if (StrUtil.isBlank(headVO.getId())) {
                // A head without id goes through saveMain with an empty attachment list. An
                // existing one goes through updateMain with the VO's attachments.
                this.saveMain(headVO, itemList, supplierList, demandList, confirmList, new ArrayList<>());
            } else {
                this.updateMain(headVO, itemList, supplierList, demandList, confirmList, headVO.getPurchaseAttachmentList());
            }
            AuditInputParamDTO dto = new AuditInputParamDTO();
            // By now headVO has an id, either assigned by saveMain's insert or already present.
            dto.setBusinessId(headVO.getId());
            dto.setBusinessType("publishEbidding");
            String name = StringUtils.isNotBlank(headVO.getProjectName()) ? headVO.getProjectName() : "";
            dto.setAuditSubject("竞价发布前审批，单号：" + headVO.getEbiddingNumber() + " " + name);
            dto.setParams(JSONObject.toJSONString(headVO));
            inquiryInvokeWorkFlowRpcService.submit(dto);
            return true;
        }
        return false;
    }

    /**
     * Publishes a head. It checks for duplicate materials and deleted materials, runs
     * checkAndSetParam, then stops if pre-publish approval is needed. Otherwise it inserts or
     * updates the head, schedules the start job, snapshots items and confirms into the init table,
     * sets supplier coordination flags, creates supplier-side documents or plain child rows, marks
     * request lines auction-built and posts public notices. Every step runs in one transaction
     * declared to roll back on RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEbiddingHeadVO headVO) {
        // 同物料校验
        this.checkEnquirySameMaterial(headVO.getPurchaseEbiddingItemList());
        // 编码校验
        this.checkMaterialNumber(headVO.getPurchaseEbiddingItemList());
        // 数据设置
        this.checkAndSetParam(headVO);
        // 发布前审批
        if (publishAudit(headVO)) return;

        // A fresh entity is copied from the VO so only head columns go to the mapper, and the VO
        // keeps its lists.
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        //发布
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            // 修改update语句，乐观锁
            int count = this.baseMapper.updateById(head);
            // 修改同步流程字段
            updatePurchaseEbiddingHead(head);
            // count comes from updateById just above. updatePurchaseEbiddingHead then writes the
            // columns checkAndSetParam may have nulled or emptied, and zero matched rows aborts
            // the publish.
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            //删除关联字表
            this.deleteSubTable(head.getId());
        }
        // The id is copied back so the VO-based calls below work with a newly inserted head too.
        headVO.setId(head.getId());

        // Automatic start schedules a job at beginTime. Manual start waits for manualStartBid.
        if (EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            //创建到期开始任务
            EbiddingJobUtil.createStartJob(head, head.getBeginTime());
        }
        //需要更新成单号的物料清单
        this.insertInitTable(head.getId(), headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingConfirmList());

        //处理邀请供应商列表
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // Fills needCoordination on each invited supplier from master data before publishEbidding
        // uses the list.
        handleEnquirySupplierList(head, supplierList);
        //保存邀请供应商
        if (CollectionUtil.isNotEmpty(supplierList)) {
            //需要发布至协同,添加相关信息
            this.publishEbidding(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            //保存详情数据
            this.insertData(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }
        //更新需求实体生命周期
        goBackDemand(headVO.getPurchaseEbiddingItemList(), PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        //发布公示
        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            // A null publicScope becomes "", so SrmPublicScopeEnum.toType is never handed null.
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            switch (SrmPublicScopeEnum.toType(publicScope)) {
                // ALL has no break. It publishes to B2B and falls through to SRM, so it also posts
                // the SRM notice. SRM alone posts only the notice.
                case ALL:
                    /**发布到电子坊中**/
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                case SRM:
                    /**发布到协同中**/
                    publicEbiddingService.publishNotice(head);
                    break;
                // Scopes other than ALL and SRM publish no public notice.
                default:
                    break;
            }
        }
    }

    /**
     * Publishes the head prepared by createNewRound. It follows publish but skips the
     * same-material and material-number checks and does not move request lines. It also reinserts
     * the VO's attachments under the new head id. For public scope it posts the SRM notice for SRM
     * or ALL, and for ALL it then also publishes to B2B.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void newRoundPublish(PurchaseEbiddingHeadVO headVO) {
        // 数据设置
        this.checkAndSetParam(headVO);
        // 发布前审批
        if (publishAudit(headVO)) return;
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        //发布
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            // 修改update语句，乐观锁
            int count = this.baseMapper.updateById(head);
            // 修改同步流程字段
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            //删除关联字表
            this.deleteSubTable(head.getId());
        }
        headVO.setId(head.getId());
        //产品新增附件
        saveNewPurchaseAttachmentList(headVO);
        // The start job and the init-table snapshot are created per head, so the new round gets
        // its own job and snapshot keyed by its new id.
        if (EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            //创建到期开始任务
            EbiddingJobUtil.createStartJob(head, head.getBeginTime());
        }
        //需要更新成单号的物料清单
        this.insertInitTable(head.getId(), headVO.getPurchaseEbiddingItemList(), headVO.getPurchaseEbiddingConfirmList());

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        //处理邀请供应商列表
        handleEnquirySupplierList(head, supplierList);
        //保存邀请供应商
        if (CollectionUtil.isNotEmpty(supplierList)) {
            //需要发布至协同,添加相关信息
            this.publishEbidding(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            //保存详情数据
            this.insertData(head, headVO.getPurchaseEbiddingItemList(), supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }
        //发布公示
        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            // The notice is posted before the B2B publish here, the reverse of publish's order.
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                /**发布到协同中**/
                publicEbiddingService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    /**发布到电子坊中**/
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                }
            }
        }
    }

    /**
     * Creates one contract per winning supplier from the live item rows. BID_WIN items are grouped
     * by toElsAccount, each group yields a head DTO carrying the chosen template plus its line
     * DTOs, and everything goes out in one RPC. The head is then flagged generateContract "1" and
     * the winners' request lines get CONTRACT_BUILT. Returns null when no item is BID_WIN.
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // 拆单
        Map<String, List<PurchaseEbiddingItem>> accountMap = itemList.stream()
                .filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        if (CollectionUtil.isNotEmpty(accountMap)) {
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            accountMap.forEach((key, value) -> {
                // 合同头实体生成
                PurchaseContractHeadDTO contractHead = generateContractHeadDTO(dbHead, value);
                contractHead.setTemplateName(templateName);
                contractHead.setTemplateAccount(templateAccount);
                contractHead.setTemplateNumber(templateNumber);
                // String concatenation, so a null template version is sent as the text "null".
                contractHead.setTemplateVersion(templateVersion+"");
                // 合同行实体生成
                List<PurchaseContractItemDTO> accountItemDTOList = generateContractItemDTO(dbHead, value, contractHead.getId());
                headDTOS.add(contractHead);
                itemDTOList.addAll(accountItemDTOList);
            });
            // 远程调用
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList,null);
            // 更新是否已生成合同字段
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEbiddingHead());
            // 需求更新状态
            List<PurchaseEbiddingItem> winItemList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // With a non-pool status, goBackDemandUseForDel just bulk-sets the winners' request
            // lines.
            goBackDemandUseForDel(winItemList, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            return contractHeadList;
        }
        return null;
    }

    /**
     * description:根据竞价拟执行物料生成对应合同
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContractByHis(PurchaseEbiddingHeadVO headVO) {
        // Same flow as generateContract, but built from the quote-history rows
        // (PurchaseEbiddingItemHis) of the head, with the winning rows grouped by supplier through
        // toMap and a list-merging function. It does not change request line statuses. Returns
        // null when no history row is BID_WIN.
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        //获取竞价头数据
        PurchaseEbiddingHead purchaseEbiddingHead = this.baseMapper.selectById(id);
        //获取竞价拟执行物料
        List<PurchaseEbiddingItemHis> purchaseEbiddingItems = purchaseEbiddingItemHisService.selectByMainId(id);
        //根据供应商分组并且只取中标的数据
        Map<String, List<PurchaseEbiddingItemHis>> collect = purchaseEbiddingItems.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(
                Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, p -> {
                            List<PurchaseEbiddingItemHis> getNameList = new ArrayList<>();
                            getNameList.add(p);
                            return getNameList;
                        },
                        (value1, value2) -> {
                            value1.addAll(value2);
                            return value1;
                        }));
        if (!CollectionUtils.isEmpty(collect)) {
            // Keys come from the HashMap that toMap builds, so the order of contracts is not
            // fixed.
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            //一个供应商生成一个合同
            while (iterator.hasNext()) {
                String next = iterator.next();
                //获取相同的供应商
                List<PurchaseEbiddingItemHis> purchaseEbiddingItems1 = collect.get(next);
                //生成合同头数据
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractHeadDTOByHis(purchaseEbiddingHead, purchaseEbiddingItems1.get(0));
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(templateVersion+"");
                //多物料生成合同行
                List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTOByHis(purchaseEbiddingHead, purchaseEbiddingItems1, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(itemDTOList1);
            }
            // 远程调用
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList,null);
            // 更新是否已生成合同字段
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(BaseEntity::getId, id).update(new PurchaseEbiddingHead());
            return contractHeadList;
        }
        return null;
    }

    /**
     * 使用竞价头对象生成合同头对象
     */
    private PurchaseContractHeadDTO generateContractHeadDTO(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // 从竞价头中复制相关属性到合同头对象
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);

        // The first item supplies the supplier fields. All items in a group share one
        // toElsAccount, so any row would give the same account.
        PurchaseEbiddingItem item = itemList.get(0);

        // ID重新生成，供应商、买方等字段重新获取
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        // The invoiced, performing and payee parties all default to the winning supplier's
        // account, code and name.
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

        // documentId carries the integrated document over, and documentParentId points back to the
        // ebidding head.
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());

        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setContractName(head.getProjectName());

        // 审核状态、流程中状态均重置
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);

        // 创建者、创建人ID、创建时间、修改人、修改时间等字段重置
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);

        // 总金额：打包取首行总价，否则按行汇总
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        // Example: two batch rows with taxAmount 100 and null give totalTaxAmount 100. Null
        // amounts count as zero.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            // 总价
            totalAmount = item.getTotalAmount();
            netTotalAmount = item.getNetTotalAmount();
        } else {
            for (PurchaseEbiddingItem item1 : itemList) {
                totalAmount = totalAmount.add(item1.getTaxAmount() == null ? BigDecimal.ZERO : item1.getTaxAmount());
                netTotalAmount = netTotalAmount.add(item1.getNetAmount() == null ? BigDecimal.ZERO : item1.getNetAmount());
            }
        }
        purchaseContractHeadDTO.setTotalTaxAmount(totalAmount);
        purchaseContractHeadDTO.setTotalNetAmount(netTotalAmount);

        return purchaseContractHeadDTO;
    }

    /**
     * History-row version of generateContractHeadDTO, built from one row. Totals are set only for
     * PACKAGE, from that row's totals.
     */
    private PurchaseContractHeadDTO generateContractHeadDTOByHis(PurchaseEbiddingHead head, PurchaseEbiddingItemHis item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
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
        purchaseContractHeadDTO.setDocumentId(head.getDocumentId());
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            purchaseContractHeadDTO.setTotalTaxAmount(item.getTotalAmount());
            purchaseContractHeadDTO.setTotalNetAmount(item.getNetTotalAmount());
        }
        return purchaseContractHeadDTO;
    }

    /**
     * Maps each winning item to a contract line under contract head id. SINGLE and DISPOSABLE take
     * the split quantity and amounts that submitPrice computed. BATCH takes require quantity, with
     * price and netPrice as the amounts. Other ways keep what copyProperties brought. Line id and
     * audit fields are cleared, and the source fields point back to the ebidding item, head and
     * number with source type ebidding.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(
            PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItem purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEbiddingItem.getId());
            if (EbiddingWayEnum.SINGLE.getValue().equals(head.getEbiddingWay())
                    || EbiddingWayEnum.DISPOSABLE.getValue().equals(head.getEbiddingWay())) {
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            } else if (EbiddingWayEnum.BATCH.getValue().equals(head.getEbiddingWay())) {
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getRequireQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getPrice());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getNetPrice());
            }
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setSourceType("ebidding");
            purchaseContractItemDTO.setSourceId(purchaseEbiddingItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEbiddingItem.getEbiddingNumber());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Same mapping from history rows, always using the split quantity and amounts whatever the
     * way.
     */
    private List<PurchaseContractItemDTO> generateContractItemDTOByHis(
            PurchaseEbiddingHead head, List<PurchaseEbiddingItemHis> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItemHis purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseEbiddingItem.getId());
            purchaseContractItemDTO.setSourceType("ebidding");
            purchaseContractItemDTO.setSourceId(purchaseEbiddingItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseEbiddingItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseEbiddingItem.getEbiddingNumber());
            itemDTOList.add(purchaseContractItemDTO);
        }
        return itemDTOList;
    }

    /**
     * Fetches master data for the distinct invited accounts under the head's ELS account and
     * copies needCoordination onto every supplier entry. Returns at once on a null or empty list.
     */
    private void handleEnquirySupplierList(PurchaseEbiddingHead head, List<PurchaseEbiddingSupplier> supplierList) {
        if (CollectionUtils.isEmpty(supplierList)) {
            return;
        }
        List<String> toElsAccountList = supplierList.stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .distinct()
                .collect(Collectors.toList());
        List<SupplierMasterDataDTO> supplierMasterDataList = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(), toElsAccountList);
        // The merge returns its second argument, so a later master record for the same account
        // replaces an earlier one.
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (newVal, oldVal) -> oldVal));
        // Each invited account is expected to have a master record, since get() is dereferenced
        // directly.
        supplierList.forEach(supplier -> supplier.setNeedCoordination(supplierMasterDataMap.get(supplier.getToElsAccount()).getNeedCoordination()));
    }

    /**
     * Writes interval, delay, keep, echo end and apply end columns with explicit set() calls,
     * which store nulls too. Under MyBatis-Plus's default not-null strategy, updateById leaves a
     * column unchanged when its value is null, so cleared echo or apply end times would otherwise
     * keep their old stored values.
     */
    private void updatePurchaseEbiddingHead(PurchaseEbiddingHead head){
        LambdaUpdateWrapper<PurchaseEbiddingHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, head.getId());
        updateWrapper.set(PurchaseEbiddingHead::getIntervalMinute, head.getIntervalMinute());
        updateWrapper.set(PurchaseEbiddingHead::getBeforeEndMinute, head.getBeforeEndMinute());
        updateWrapper.set(PurchaseEbiddingHead::getDelayCount, head.getDelayCount());
        updateWrapper.set(PurchaseEbiddingHead::getDelayMinute, head.getDelayMinute());
        updateWrapper.set(PurchaseEbiddingHead::getKeepMinute, head.getKeepMinute());
        updateWrapper.set(PurchaseEbiddingHead::getDelayRule, head.getDelayRule());
        updateWrapper.set(PurchaseEbiddingHead::getEchoEndTime, head.getEchoEndTime());
        updateWrapper.set(PurchaseEbiddingHead::getApplyEndTime, head.getApplyEndTime());
        baseMapper.update(null, updateWrapper);
    }

    /**
     * Snapshots the item and confirm lists as JSON into the init table, using two MQ messages
     * keyed by head id with business type "item" and "confirm". publishNewSupplier, createNewRound
     * and executeReview read these snapshots with selectElsInitialTableOne to republish the
     * original lines.
     */
    @Override
    public void insertInitTable(String headId, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingConfirmVO> confirmList) {
        JSONObject itemObject = new JSONObject();
        itemObject.put("relationId", headId);
        itemObject.put("businessType", "item");
        itemObject.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(itemObject.toJSONString());
        JSONObject confirmObject = new JSONObject();
        confirmObject.put("relationId", headId);
        confirmObject.put("businessType", "confirm");
        confirmObject.put("businessInfoJson", JSON.toJSONString(confirmList));
        InitTableMqUtil.sendInitMsg(confirmObject.toJSONString());
    }

    /**
     * Pushes a published head to the supplier side. It loads material-to-supplier relations,
     * publishes suppliers, items and confirms through their services, then creates one sale
     * document per supplier through saleEbiddingHeadService.publish. It sends files and attachment
     * demands and messages each supplier account. The returned send DTO lets executeReview find
     * the new sale head id.
     */
    private AttachmentSendDTO publishEbidding(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        List<String> toElsAccountList = supplierList.stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .distinct()
                .collect(Collectors.toList());
        List<String> materialNumberList = itemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .map(PurchaseEbiddingItem::getMaterialNumber)
                .distinct()
                .collect(Collectors.toList());

        // Relations are looked up for every distinct non-blank material against every invited
        // account and handed to item publishing.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        // 1. 保存竞价单中的供应商数据信息
        purchaseEbiddingSupplierService.publish(head, supplierList);

        // 2. 保存竞价单子信息
        List<PurchaseEbiddingItem> insertItemList = purchaseEbiddingItemService.publish(
                head, itemList, supplierList, relationMap);

        List<PurchaseEbiddingConfirm> insertConfirmList = purchaseEbiddingConfirmService.publish(head, confirmList, supplierList);
        // idMap maps supplier account to its new sale head id. It is built from the rows item
        // publishing actually inserted.
        Map<String, String> idMap = saleEbiddingHeadService.publish(head, insertItemList, supplierList, insertConfirmList);
        AttachmentSendDTO sendDTO = sendAttachment(head, idMap, demandList);

        // Supplier names keyed by account, with later duplicates replacing earlier ones.
        Map<String, String> supplierMap = supplierList.stream()
                .collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount,
                        PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for(String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(head, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
            // Each distinct account gets its own biddingReply_publish call for this head id, and
            // the call is the same whatever needEcho is.
            if ("1".equals(head.getNeedEcho())) {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        head.getId(), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            } else {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        head.getId(), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            }
        }
        return sendDTO;
    }

    /**
     * Inverts idMap into sale head id to supplier account, sends the head's files to those sale
     * documents, and copies attachment demands with the original idMap. Example: {A→s1, B→s2}
     * becomes {s1→A, s2→B}. executeReview reads the first key of this inverted map back as the
     * sale head id.
     */
    private AttachmentSendDTO sendAttachment(PurchaseEbiddingHead purchaseHead, Map<String, String> idMap,
        List<PurchaseAttachmentDemandDTO> demandList) {
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(purchaseHead.getId());
        sendVO.setElsAccount(purchaseHead.getElsAccount());
        // 以销售方单据ID为键，对应的ELS账号为值
        Map<String, String> toSend = new ConcurrentHashMap<>();
        for(String elsAccount : idMap.keySet()) {
            toSend.put(idMap.get(elsAccount), elsAccount);
        }
        sendVO.setToSend(toSend);
        invokeBaseRpcService.sendPurchaseFile(sendVO, true);
        // 传递附件需求
        invokeBaseRpcService.sendPurchaseAttachmentDemandDemand(demandList, purchaseHead.getId(), "ebidding", idMap);
        return sendVO;
    }

    /**
     * Adds suppliers to an already published head. Accounts already on the head are filtered out,
     * and at least one new one must remain. The original items and confirms are read from the
     * init-table snapshot, the head status is reset to WAIT_REPLY or WAIT_BIDDING by needEcho, the
     * new suppliers are published, and each one gets clarification info.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingSupplier> webSupplierList) {
        String headId = dbHead.getId();
        List<String> hadList = purchaseEbiddingSupplierService.selectByMainId(headId).stream()
                .map(PurchaseEbiddingSupplier::getToElsAccount)
                .collect(Collectors.toList());
        // Matching is by toElsAccount against suppliers already stored for the head.
        List<PurchaseEbiddingSupplier> supplierList = webSupplierList.stream().filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList,I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        purchaseEbiddingItemService.deleteStatus(headId, EbiddingItemStatusEnum.NEW.getValue());
        ElsInitialTableDTO itemInitInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "item");
        // The item snapshot written by insertInitTable at publish must exist, since its JSON is
        // parsed directly.
        List<PurchaseEbiddingItem> itemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        // Status goes back to WAIT_REPLY when a response is needed, otherwise WAIT_BIDDING.
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho())? EbiddingStatusEnum.WAIT_REPLY.getValue(): EbiddingStatusEnum.WAIT_BIDDING.getValue());
        this.updateById(dbHead);
        publishEbidding(dbHead, itemList, supplierList, demandList, confirmList);
        // The clarification service is looked up from the Spring context by its implementation
        // class, not injected.
        PurchaseClarificationInfoService purchaseClarificationInfoService =
                (PurchaseClarificationInfoService) SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        for(PurchaseEbiddingSupplier supplier : supplierList){
            purchaseClarificationInfoService.addClarificationInfoForSupplier(
                    BusinessBillTypeEnum.EBIDDING.getValue(),
                    dbHead.getEbiddingNumber(),
                    supplier.getToElsAccount(),
                    supplier.getSupplierName());
        }
    }

    /**
     * 人工报价开标
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startBidding(String id) {
        // Opens bidding. For SINGLE, a JAPAN head with respectiveQuotations "1" opens every item
        // at once, and otherwise only the rows of the current item number (default "1") open.
        // Other ways open every item and quote once per supplier. It saves items and head, starts
        // the sale side, replaces jobs and, for non-BRITISH heads with purchaser auto-quote,
        // quotes at once. It then publishes quote-price-topic and messages each supplier.
        PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        List<String> itemIdList;
        List<PurchaseEbiddingItem> quoteList;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 逐个标的物
            if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 找出所有明细
                dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                purchaseEbiddingItemService.updateBatchById(dbItemList);
                quoteList = dbItemList;
            } else {
                // 找出当前开标的明细
                String itemNumber = StrUtil.isNotBlank(dbHead.getCurrentItemNumber()) ? dbHead.getCurrentItemNumber() : "1";
                // All supplier rows sharing the current item number open together.
                // updateList.get(0) needs at least one such row.
                List<PurchaseEbiddingItem> updateList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                dbHead.setCurrentItemNumber(itemNumber);
                dbHead.setCurrentMaterialDesc(updateList.get(0).getMaterialDesc());
                // The delay counter restarts for each item.
                dbHead.setCurrentDelayCount(0);
                updateList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = updateList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                // DUTCH rows get their remaining quantity before being saved. The sale side then
                // receives the same treatment.
                processRemainingQuantity(dbHead, updateList);
                purchaseEbiddingItemService.updateBatchById(updateList);
                quoteList = updateList;
                saleEbiddingHeadService.processRemainingQuantity(dbHead, updateList);
            }
        } else {
            // 逐包
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            // 找出所有明细
            dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
            itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            processRemainingQuantity(dbHead, dbItemList);
            // After saving, quoteList keeps one row per supplier. The TreeSet is ordered by
            // toElsAccount and drops later rows with an equal account, so a package or batch is
            // quoted once per supplier.
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            // 每个供应商竞价一次
            quoteList = dbItemList.stream()
                .collect(Collectors.collectingAndThen(
                    Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEbiddingItem::getToElsAccount))), ArrayList::new));
            saleEbiddingHeadService.processRemainingQuantity(dbHead, dbItemList);
        }
        // Head status BIDDING and the current item are stored before the sale side is started.
        baseMapper.updateById(dbHead);
        saleEbiddingHeadService.startEbidding(dbHead, itemIdList);

        // 去掉之前定时任务
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            // Any earlier DUTCH quote job is removed. A new one is created further down only for
            // auto-quoting DUTCH heads.
            EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        }
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英标到达结束时间，自动结束
            EbiddingJobUtil.createEndJob(dbHead, dbHead.getEndTime());
        } else {
            // 荷兰标和日标，并且可自动报价，进入倒计时，到点自动改价
            if ("1".equals(dbHead.getPurchaseAutoQuote())) {
                // Places the purchaser's automatic quote on each quote row whose supplier's sale
                // head is in BIDDING.
                autoQuotePrice(dbHead, quoteList);
                if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                    // DUTCH restarts its clock when quoting: beginTime becomes now, and endTime is
                    // now plus keepMinute through SysUtil.minuteToSecond. quoteFlag is set to "1"
                    // on the purchase head and the sale heads.
                    dbHead.setBeginTime(new Date());
                    dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                    dbHead.setQuoteFlag("1");
                    baseMapper.updateById(dbHead);
                    // Only the non-null fields set on this entity are written. The wrapper limits
                    // the update to this ebidding's sale heads that are in BIDDING.
                    SaleEbiddingHead saleHead = new SaleEbiddingHead();
                    saleHead.setQuoteFlag("1");
                    saleHead.setBeginTime(dbHead.getBeginTime());
                    saleHead.setStartTime(dbHead.getStartTime());
                    saleHead.setEndTime(dbHead.getEndTime());
                    saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    SaleEbiddingHeadService saleEbiddingHeadService = (SaleEbiddingHeadService) SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                    saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId, dbHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING.getValue()));
                    // Copies the bid quantity to items on both sides before the DUTCH quote job is
                    // scheduled for the new end time.
                    autoSetBindnumber(dbHead,dbItemList,quoteList);
                    EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
                }
            }
        }
        // Publishes the head id on the quote-price-topic Redis channel, as endBidding and quote
        // also do.
        redis.publish("quote-price-topic", dbHead.getId());

        // 发送消息到供应商门户
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            // A supplier without a sale head falls back to an empty one, so keyWord becomes null
            // and no exception is thrown.
            SaleEbiddingHead sale = saleHeadList.stream().filter(saleHead -> saleHead.getElsAccount().equals(supplier.getToElsAccount())).findFirst().orElse(new SaleEbiddingHead());
            supplier.setKeyWord(sale.getPurchaseName());
            super.sendMessage(TenantContext.getTenant(), "ebidding", "start", id, "ebiddingBusDataServiceImpl", Arrays.asList(supplier.getToElsAccount()));
        }
    }

    /**
     * Copies the bid quantity of the first quote row to purchase items and to their sale-side
     * items, matched by relationId. SINGLE updates the quoted rows, and other ways update every
     * item. quoteList must be non-empty.
     */
    @Override
    public void autoSetBindnumber(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItem> dbItemList,List<PurchaseEbiddingItem> quoteList) {

        List<PurchaseEbiddingItem> updateList;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            updateList=quoteList;
        }else {
            updateList=dbItemList;
        }

        for (PurchaseEbiddingItem item : updateList) {
            // Every row takes quoteList.get(0)'s bidNumber, which autoQuotePrice copied from
            // queryAddQuoteSite.
            BigDecimal bidNumber = quoteList.get(0).getBidNumber();
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>().eq(PurchaseEbiddingItem::getId, item.getId()).set(PurchaseEbiddingItem::getBidNumber, bidNumber));
            SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().eq(SaleEbiddingItem::getRelationId, item.getId()).set(SaleEbiddingItem::getBidNumber, bidNumber));
        }

    }


    //剩余数量
    private static void processRemainingQuantity(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> updateList) {
        // Only DUTCH tracks remaining quantity. Non-package rows start from their require quantity
        // and package rows from 1, so a package counts as one unit. quote() checks bid quantity
        // against this value when allowModifyQuantity is "1". Other methods leave it unchanged.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if (!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(item.getRequireQuantity());
                }
            } else {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(BigDecimal.ONE);
                }
            }
        }
    }

    /**
     * Builds, per supplier account, the parameters that identify its sale document: id, template
     * number, version, account and busAccount.
     */
    private Map<String, JSONObject> getReceiveParamMap(String headId) {
        List<SaleEbiddingHead> dbSaleHeadList = saleEbiddingHeadService.getByRelationId(headId);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        for (SaleEbiddingHead saleHead : dbSaleHeadList) {
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleHead.getId());
            urlParam.put("templateNumber", saleHead.getTemplateNumber());
            urlParam.put("templateVersion", saleHead.getTemplateVersion());
            urlParam.put("templateAccount", saleHead.getTemplateAccount());
            urlParam.put("busAccount", saleHead.getBusAccount());
            receiveParamMap.put(saleHead.getElsAccount(), urlParam);
        }
        return receiveParamMap;
    }

    /**
     * 确认报价后结束竞价
     *
     * @param itemNumberList 如果日标点同意的，则找出结束的是哪个物料号
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void endBidding(String id, List<String> itemNumberList) {
        // Closes the current bidding step. For SINGLE JAPAN with respectiveQuotations "1", the
        // listed item numbers end, and the head stays BIDDING until every row has ended. Other
        // SINGLE heads end the current item and move to item number + 1 if it exists. Other ways
        // end every row at once. Only the ended row ids are passed to the sale side.
        List<String> itemIdList = new ArrayList<>();
        PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());// 结束竞价状态
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 逐个标的物
            if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 改变所有符合的明细状态
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
                currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                List<String> idList = currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                itemIdList.addAll(idList);
                purchaseEbiddingItemService.updateBatchById(currentItemList);
                // 找出结束竞价的明细行数，是否全部竞价完毕
                List<PurchaseEbiddingItem> biddingEndList = dbItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
                // dbItemList holds the rows just set to BIDDING_END, so they are counted. Example:
                // 3 rows, 2 ended before and 1 now gives 3 of 3, and the head ends.
                dbHead.setEbiddingStatus(dbItemList.size() == biddingEndList.size() ? EbiddingStatusEnum.BIDDING_END.getValue() : EbiddingStatusEnum.BIDDING.getValue());
            } else {
                // 找出下一个明细，进入倒计时
                String currentItemNumber = dbHead.getCurrentItemNumber();
                // Item numbers are treated as consecutive integers: "3" leads to "4", and a
                // non-numeric current number throws NumberFormatException.
                String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
                PurchaseEbiddingItem nextItem = purchaseEbiddingItemService.selectOneByMainIdAndItemNumber(id, nextItemNumber);  // 查看是否有下一个明细
                if (nextItem != null) {  // 找到下一个明细
                    dbHead.setCurrentItemNumber(nextItemNumber);
                    dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                    dbHead.setCurrentDelayCount(0);
                    // 英标：倒计时
                    if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
                        // BRITISH waits: the next item begins the interval after the previous end
                        // time and runs for keepMinute, and a start job is scheduled at that begin
                        // time.
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        dbHead.setBeginTime(DateUtil.offsetSecond(dbHead.getEndTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getBeginTime());
                    }
                    // 荷兰标：进入等待竞价，间隔时间后开始下一个明细
                    if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                        // DUTCH waits: quoteFlag goes back to "0", endTime becomes the end of the
                        // interval, and the start job is scheduled at that time, not at beginTime.
                        dbHead.setQuoteFlag("0");
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        dbHead.setBeginTime(new Date());
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getEndTime());
                        EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                        //已定标处理
                        SaleEbiddingItemHisService saleEbiddingItemHisService = (SaleEbiddingItemHisService) SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
                        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
                        List<String> saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
                        //查询供方未定标的报价历史
                        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
                        //已报价但未定标
                        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StringUtils.isBlank(item.getAccept())).collect(Collectors.toList());
                        // Quote history rows on these sale heads that still have a blank accept
                        // get accept "3". The same value goes to the purchase history row whose id
                        // is the sale row's relationId, through an update entity carrying only id
                        // and accept.
                        for (SaleEbiddingItemHis itemHis : saleEbiddingItemHisList) {
                            itemHis.setAccept("3");
                            saleEbiddingItemHisService.updateById(itemHis);
                            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
                            purchaseHis.setId(itemHis.getRelationId());
                            purchaseHis.setAccept("3");
                            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
                        }
                    }
                    // 日标：当前同意的状态
                    if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
                        // JAPAN moves on at once: the head stays BIDDING, endTime is now, the next
                        // item's rows open on both sides, and the purchaser auto-quotes on them.
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
                        dbHead.setEndTime(new Date());
                        // 找出所有下一个明细
                        List<PurchaseEbiddingItem> nextItemList = dbItemList.stream().filter(item -> nextItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                        nextItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.updateBatchById(nextItemList);
                        // 更新供方所有明细状态
                        SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>().in(SaleEbiddingItem::getRelationId, nextItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList()))
                            .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        autoQuotePrice(dbHead,nextItemList);
                    }
                } else {  // 找不到下一个即最后一个明细
                    // Without a next item the head keeps the BIDDING_END status set at the top,
                    // and the current item fields are blanked.
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setBeginTime(dbHead.getBeginTime());
                    dbHead.setEndTime(dbHead.getEndTime());
                    dbHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    // 日标：当前同意的状态
                    if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
                        dbHead.setEndTime(new Date());
                    }
                }
                // 当前明细结束竞价
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                // The current item's rows are ended after the next-item handling, and their ids
                // are passed to the sale side.
                if (CollectionUtil.isNotEmpty(currentItemList)) {
                    currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                    purchaseEbiddingItemService.updateBatchById(currentItemList);
                    List<String> idList = currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                    itemIdList.addAll(idList);
                }
            }
        } else {
            // 逐包：全部明细结束竞价
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbHead.setEndTime(new Date());
            dbItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            List<String> idList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            itemIdList.addAll(idList);
        }
        // Head first, then the sale side with the ended ids, then the Redis notification.
        baseMapper.updateById(dbHead);
        saleEbiddingHeadService.endEbidding(dbHead, itemIdList);
        redis.publish("quote-price-topic", dbHead.getId());
    }

    /**
     * Places the purchaser's automatic quote on each row whose supplier's sale head is BIDDING.
     * For each row, a copy is filled by queryAddQuoteSite, and its bidNumber is copied back to the
     * row. The net or gross unit price for SINGLE, or the total for other ways, must be non-null
     * and not negative. quote() then validates, computes and stores it. Returns at once unless
     * purchaseAutoQuote is "1".
     */
    private void autoQuotePrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        if (!"1".equals(dbHead.getPurchaseAutoQuote())) {
            return;
        }
        List<SaleEbiddingHead> saleList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<String> biddingList = saleList.stream().filter(sale -> EbiddingStatusEnum.BIDDING.getValue().equals(sale.getEbiddingStatus()))
                .map(SaleEbiddingHead::getElsAccount).collect(Collectors.toList());
        log.info("autoQuotePrice->quoteList:{}", JSONObject.toJSONString(quoteList));
        for (PurchaseEbiddingItem dbItem : quoteList) {
            // Rows of suppliers whose sale head is in another status are skipped.
            if (!biddingList.contains(dbItem.getToElsAccount())) {
                continue;
            }
            PurchaseEbiddingItem quoteItem = new PurchaseEbiddingItem();
            BeanUtils.copyProperties(dbItem, quoteItem);
            purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, quoteItem);
            dbItem.setBidNumber(quoteItem.getBidNumber());
            log.info("autoQuotePrice->quoteItem:{}", JSONObject.toJSONString(quoteItem));
            BigDecimal quotePrice;
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            } else {
                quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            }
            // Zero passes. Only null or a negative price throws, which stops the remaining rows
            // too.
            if (quotePrice == null || quotePrice.compareTo(BigDecimal.ZERO) < 0) {
                log.error("竞价单号[{}]->行号[{}]，自动报价失败，报价小于0", JSONObject.toJSONString(quoteItem));
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JOsuKmsuXU0_71c3596a","自动报价失败，报价小于0！"));
            }
            quote(dbHead, dbItem, quoteItem);
        }
    }

    /**
     * Runs autoQuotePrice and reports the outcome as a boolean. Any exception, including the
     * negative-price ELSBootException, yields false instead of propagating.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public boolean autoQuotePricePublic(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        try {
            autoQuotePrice(dbHead, quoteList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Manual start. The head can only open after its beginTime and only from WAIT_REPLY or
     * WAIT_BIDDING. Now is recorded as startTime, and BRITISH heads get endTime = now plus
     * keepMinute before startBidding does the rest. The update entity holds only the id and these
     * times.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualStartBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        Assert.isTrue(currentTime.after(dbHead.getBeginTime()), I18nUtil.translate("i18n_alert_OuvKKILuWPxOvAOuW_ecf2e58b", "竞价开始时间未到，暂不能开启竞价！"));
        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(), EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjoOunodBntFqvA_7f51a7cc", "只有待竞价和待应标的单据可开启"));
        PurchaseEbiddingHead update = new PurchaseEbiddingHead();
        update.setId(headVO.getId());
        update.setStartTime(currentTime);
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            Date endTime = DateUtil.offsetSecond(currentTime, SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1));
            update.setEndTime(endTime);
        }
        this.baseMapper.updateById(update);
        this.startBidding(headVO.getId());
    }

    /**
     * Manual end. The head must be BIDDING, and a BRITISH head only after its endTime. For SINGLE
     * JAPAN with respectiveQuotations "1", the caller must pick rows, whose item numbers are
     * passed on. Otherwise an empty list is passed, and endBidding ends the current item or every
     * row.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualEndBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_ROyWOusntFW_48f68479", "只能结束竞价中的单据！"));
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            Assert.isTrue(currentTime.after(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_OuyWKILuWxOyWOuW_5c8cb549", "竞价结束时间未到，不能结束竞价！"));
        }
        // 各自结束标
        List<String> itemNumberList = new ArrayList<>();
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())
                && "1".equals(dbHead.getRespectiveQuotations())
                && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            Assert.notEmpty(headVO.getPurchaseEbiddingItemList(), I18nUtil.translate("i18n_alert_ViFTPyWOujSL_a62fc5f7", "请选择需要结束竞价的物料"));
            headVO.getPurchaseEbiddingItemList().forEach(item -> itemNumberList.add(item.getItemNumber()));
        }
        this.endBidding(dbHead.getId(), itemNumberList);
    }
    
    /**
     * With startPriceFlag "1", derives the next round's start prices from the ended round's
     * quotes. SINGLE takes, per item number, the highest non-zero price for FORWARD_BID and the
     * lowest otherwise. Other ways take the highest or lowest totalAmount over rows with a
     * non-zero taxAmount, keyed by head id. Example: forward quotes 90, 0 and 120 on item 1 give
     * 120. The map is empty when the flag is off.
     */
    private Map<String, BigDecimal> getStartPriceMap(PurchaseEbiddingHeadVO headVO, List<PurchaseEbiddingItem> dbItemList) {
        Map<String, BigDecimal> startPriceMap = new HashMap<>(16);
        String startPriceFlag = headVO.getStartPriceFlag();
        if ("1".equals(startPriceFlag)) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : itemMap.keySet()) {
                    List<PurchaseEbiddingItem> itemList = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
                    // Item numbers without any non-zero quote are left out, so createNewRound
                    // gives them a null start price.
                    if (itemList.isEmpty()) {
                        continue;
                    }
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        BigDecimal maxPrice = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, maxPrice);
                    } else {
                        BigDecimal minPrice = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, minPrice);
                    }
                }
            } else {
                List<PurchaseEbiddingItem> itemList = dbItemList.stream().filter(item -> item.getTaxAmount() != null && item.getTaxAmount().compareTo(BigDecimal.ZERO) != 0).collect(Collectors.toList());
                if (!itemList.isEmpty()) {
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        BigDecimal maxTotalAmount = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount)).map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), maxTotalAmount);
                    } else {
                        BigDecimal minTotalAmount = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount)).map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), minTotalAmount);
                    }
                }
            }
        }
        return startPriceMap;
    }

    /**
     * 创建新一轮
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createNewRound(PurchaseEbiddingHeadVO headVO) {
        // Starts a new round from a BIDDING_END head by publishing a new head. Items and confirms
        // come from the init snapshot, confirm rows without an id are appended from the VO,
        // supplier reply times are cleared, audit statuses are recomputed, and the round goes up
        // by one. The id is cleared so newRoundPublish inserts. The old head is then marked
        // NEW_ROUND.
        String headId = headVO.getId();
        PurchaseEbiddingHead dbHead = getById(headId);
        Assert.isTrue(EbiddingStatusEnum.BIDDING_END.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_OuyWjtFnqcIVVm_91ffe3ea", "竞价结束的单据才可创建新轮次"));
        String startPriceFlag = headVO.getStartPriceFlag();
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(headId);
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId, "item");
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        Map<String, BigDecimal> startPriceMap = getStartPriceMap(headVO, dbItemList);
        // With the flag on, SINGLE sets each item's start price by item number, and other ways set
        // the head start total once and leave the loop. With the flag off every pass is skipped.
        for (PurchaseEbiddingItem item : initItemList) {
            if (!"1".equals(startPriceFlag)) {
                continue;
            }
            if (!EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                headVO.setStartTotalAmount(startPriceMap.get(headId));
                break;
            }
            item.setStartPrice(startPriceMap.get(item.getItemNumber()));
        }
        headVO.setPurchaseEbiddingItemList(initItemList);
        //设置采购方&供应商属性
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        if (!CollectionUtils.isEmpty(headVO.getPurchaseEbiddingConfirmList())) {
            headVO.getPurchaseEbiddingConfirmList().forEach(e -> {
                // Only confirm rows with an empty id are added to the snapshot list.
                if (ObjectUtils.isEmpty(e.getId())) {
                    confirmList.add(e);
                }
            });
        }
        headVO.setPurchaseEbiddingConfirmList(confirmList);
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        supplierList.forEach(supplier -> supplier.setReplyTime(null));
        headVO.setPurchaseEbiddingSupplierList(supplierList);
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // currentRound must be non-null here. Example: round 2 becomes 3.
        headVO.setCurrentRound(headVO.getCurrentRound() + 1);
        headVO.setCurrentDelayCount(0);
        headVO.setReplyQuantity(0);
        // Without an id, newRoundPublish (or publishAudit's saveMain) inserts a new head instead
        // of updating this one.
        headVO.setId(null);
        headVO.setQuoteFlag(null);
        this.newRoundPublish(headVO);
        // The old head is touched only after the new round is published, through an entity holding
        // just the id and the NEW_ROUND status.
        PurchaseEbiddingHead purchaseHead = new PurchaseEbiddingHead();
        purchaseHead.setId(headId);
        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.NEW_ROUND.getValue());
        this.baseMapper.updateById(purchaseHead);
    }

    /**
     * Reinserts the VO's attachments under the new head id with id cleared and sendStatus "0".
     * Does nothing when the list is null or empty.
     */
    private void saveNewPurchaseAttachmentList(PurchaseEbiddingHeadVO headVO) {
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        purchaseAttachmentList.forEach(e -> {
            e.setId(null);
            e.setSendStatus("0");
            e.setHeadId(headVO.getId());
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
    }

	/**
	 * Records the award for a head. Rows submitted per supplier are validated, which may
	 * auto-award the best quote, then the award opinion is saved, split quantities and amounts are
	 * computed, and item and supplier results are stored. With resultAudit "0" the head is priced,
	 * request lines are completed and price records may be created. Otherwise a resultEbidding
	 * workflow is submitted.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitPrice(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItem> dbItemList) {
		// 从提交项目中拿供应商及更新项目
		List<PurchaseEbiddingItem> itemList = new ArrayList<>();
		// 供应商项中潜在供应商列表
		List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
		// Only suppliers with a non-empty row list contribute. supplierVOList itself must not be
		// null.
		for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
			if (supplierVO.getPurchaseEbiddingItemList() != null && supplierVO.getPurchaseEbiddingItemList().size() > 0) {
				itemList.addAll(supplierVO.getPurchaseEbiddingItemList());
			}
		}


		// 校验提交价格
		checkSubmitPrice(dbHead, itemList, opinionVO.getAcceptMinPrice());

		// 保存授标意见
		purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();


        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}",dbHead.getEbiddingWay(),(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())),itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())
                ||EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())){
            for (PurchaseEbiddingItem item : itemList) {
                // Winners keep their quota. Losers with a quota get zero, and losers without one
                // stay null.
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota()
                        : (item.getQuota()==null ? null : BigDecimal.ZERO));
                item.setItemStatus(
                        EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                                EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}",item.getQuota(),item.getRequireQuantity(),quotaWay);
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    // SCALE quota is a percentage of requireQuantity, and other quota ways use the
                    // quota as the quantity. Example: require 200 and quota 30 give 200 × 0.300000
                    // = 60.
                    if(QuotaWayEnum.SCALE.getValue().equals(quotaWay)){
                        BigDecimal multiply =  item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // Gross amount is quantity × price, and net divides by 1 + rate/100 to 6
                    // places. Example: 60 × 11.3 = 678, and rate 13 gives 678 / 1.130000 = 600. A
                    // winner's price must be non-null.
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    BigDecimal netAmount =taxAmount;
                    if (StringUtils.isNotBlank(item.getTaxRate())) {
                        netAmount = taxAmount.divide(BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN)), 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.info("更新中标信息拆分金额,竞价单号:"+dbHead.getEbiddingNumber()+"行号:"+item.getItemNumber()+",拆分数量:"+item.getQuotaQuantity()+",含税金额"+item.getQuotaTaxAmount()+",不含税金额"+item.getQuotaNetAmount());
                }
            }

            // The edited rows, with statuses, quotas and split amounts, are stored before the
            // supplier results are derived from them.
            purchaseEbiddingItemService.updateBatchById(itemList);

            // One supplier entry per account. BID_WIN wins the merge, so a supplier winning any
            // row is BID_WIN, and otherwise it keeps its first row's status.
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(
                            PurchaseEbiddingItem::getToElsAccount, PurchaseEbiddingItem::getItemStatus,
                            (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

            supplierMap.forEach((key, value) -> {
                        PurchaseEbiddingSupplier supplier5 = new PurchaseEbiddingSupplier();
                        supplier5.setHeadId(dbHead.getId());
                        supplier5.setToElsAccount(key);
                        supplier5.setBiddingStatus(value);
                        supplierList.add(supplier5);
                    }
            );
        }else{
            // Package and batch results: each row gets win or lose, losers lose their quota, and
            // one supplier entry per row carries the quota as text.
            for (PurchaseEbiddingItem item : itemList) {
                String itemStatus = EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                        EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue();

                BigDecimal quota = (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) ? item.getQuota() : null;
                item.setQuota(quota);
                item.setItemStatus(itemStatus);

                // Quota is a percentage of the row totals. Example: taxAmount 1000 and quota 40
                // give 1000 × 0.400000 = 400. netAmount must be set whenever taxAmount is.
                if (item.getTaxAmount() != null && quota != null) {
                    BigDecimal divide = quota.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota((quota == null) ? null :  quota.toString());
                supplier.setBiddingStatus(itemStatus);
                supplierList.add(supplier);

            }
            // These rows are stored through updateBidByHeadId, not updateBatchById.
            purchaseEbiddingItemService.updateBidByHeadId(itemList);
        }


		purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);


		// Only resultAudit "0" prices now. Any other value, null included, goes to approval.
		if ("0".equals(dbHead.getResultAudit())){
			// 1，校验状态，更新物料状态及供应商状态
			priced(dbHead, itemList, supplierList);
			// 2，释放需求，更新需求行为竞价完成
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
			// Price records are generated only when the price create way is AUTO, and only from
			// rows stored as BID_WIN.
			if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
				//3，查询中标的物料行
				List<PurchaseEbiddingItem> acceptList = purchaseEbiddingItemService.lambdaQuery()
						.eq(PurchaseEbiddingItem::getHeadId, dbHead.getId())
						.eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
						.list();
				//4，根据所需份数生成价格主数据（如价格属性中设置自动则自动生成）
				generatePriceRecord(dbHead, acceptList);
			}

		}else{
			AuditInputParamDTO dto = new AuditInputParamDTO();
			dto.setBusinessId(dbHead.getId());
			dto.setBusinessType("resultEbidding");
			String projectName = StringUtils.isNotBlank(dbHead.getProjectName())?dbHead.getProjectName():"";
			dto.setAuditSubject("竞价结果审批，单号：" + dbHead.getEbiddingNumber()+" "+projectName );
			// The workflow receives the head plus the dbItemList argument, not the edited rows.
			PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
			BeanUtils.copyProperties(dbHead,headVO);
			headVO.setPurchaseEbiddingItemList(dbItemList);
			dto.setParams(JSONObject.toJSONString(headVO));
			inquiryInvokeWorkFlowRpcService.submit(dto);
		}
	}


	/**
	 * History-row version of submitPrice. Each row's quota is first set to its bidNumber,
	 * validation uses checkSubmitPriceByHis, and only SINGLE uses the unit-price split, so
	 * DISPOSABLE goes through the total branch. Request lines are released through the live items
	 * the history rows point to by itemId.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submitPriceByHis(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItemHis> dbItemList) {
		// 从提交项目中拿供应商及更新项目
		List<PurchaseEbiddingItemHis> itemList = new ArrayList<>();
		// 供应商项中潜在供应商列表
		List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
		for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
			if (supplierVO.getPurchaseEbiddingItemHis() != null && supplierVO.getPurchaseEbiddingItemHis().size() > 0) {
				itemList.addAll(supplierVO.getPurchaseEbiddingItemHis());

			}
		}

        // Quota starts as the bid number, so without SCALE the split quantity equals what the
        // supplier bid.
        itemList.forEach(item -> item.setQuota(item.getBidNumber()));

		// 校验提交价格
		checkSubmitPriceByHis(dbHead, itemList, opinionVO.getAcceptMinPrice());

		// 保存授标意见
		purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();


        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}",dbHead.getEbiddingWay(),(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())),itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
	// Only SINGLE computes unit-price splits here. Every other way applies the quota as a
	// percentage of totals.
	if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            for (PurchaseEbiddingItemHis item : itemList) {
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota()
                        : (item.getQuota()==null ? null : BigDecimal.ZERO));
                item.setItemStatus(
                        EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                                EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}",item.getQuota(),item.getRequireQuantity(),quotaWay);
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    if(QuotaWayEnum.SCALE.getValue().equals(quotaWay)){
                        BigDecimal multiply =  item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        item.setQuotaQuantity(item.getQuota());
                    }
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    BigDecimal netAmount =taxAmount;
                    if (StringUtils.isNotBlank(item.getTaxRate())) {
                        netAmount = taxAmount.divide(BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN)), 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.error("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:" + item.getQuotaQuantity() + ",含税金额" + item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());
                }
            }

            purchaseEbiddingItemHisService.updateBatchById(itemList);

            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(
                            PurchaseEbiddingItemHis::getToElsAccount, PurchaseEbiddingItemHis::getItemStatus,
                            (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

            supplierMap.forEach((key, value) -> {
                        PurchaseEbiddingSupplier supplier5 = new PurchaseEbiddingSupplier();
                        supplier5.setHeadId(dbHead.getId());
                        supplier5.setToElsAccount(key);
                        supplier5.setBiddingStatus(value);
                        supplierList.add(supplier5);
                    }
            );
        }else{
            for (PurchaseEbiddingItemHis item : itemList) {
                String itemStatus = EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ?
                        EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue();

                BigDecimal quota = (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) ? item.getQuota() : null;
                item.setQuota(quota);
                item.setItemStatus(itemStatus);

                if (item.getTaxAmount() != null && quota != null) {
                    BigDecimal divide = quota.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota((quota == null) ? null :  quota.toString());
                supplier.setBiddingStatus(itemStatus);
                supplierList.add(supplier);

            }
            purchaseEbiddingItemHisService.updateBidByHeadId(itemList);
        }


		purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);


		if ("0".equals(dbHead.getResultAudit())){
			// 1，校验状态，更新物料状态及供应商状态
			pricedByHis(dbHead, itemList, supplierList);
			// 2，释放需求，更新需求行为竞价完成
            List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
            List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
			goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());
			if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {
				//3，查询中标的物料行
				List<PurchaseEbiddingItemHis> acceptList = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                        // Only rows stored as BID_WIN go on to price records.
                        acceptList = acceptList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
				//4，根据所需份数生成价格主数据（如价格属性中设置自动则自动生成）
				generatePriceRecordByHis(dbHead, acceptList);
			}

		}else{
			AuditInputParamDTO dto = new AuditInputParamDTO();
			dto.setBusinessId(dbHead.getId());
			dto.setBusinessType("resultEbidding");
			String projectName = StringUtils.isNotBlank(dbHead.getProjectName())?dbHead.getProjectName():"";
			dto.setAuditSubject("竞价结果审批，单号：" + dbHead.getEbiddingNumber()+" "+projectName );
			PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
			BeanUtils.copyProperties(dbHead,headVO);
			// The workflow params carry the history rows passed in, under the His list property.
			headVO.setPurchaseEbiddingItemHisList(dbItemList);
			dto.setParams(JSONObject.toJSONString(headVO));
			inquiryInvokeWorkFlowRpcService.submit(dto);
		}
	}

    /**
     * 提交时校验中标数据
     *
     * @param dbHead         数据库数据
     * @param itemList       行数据
     * @param acceptMinPrice 是否默认最优报价中标（"1" 为是）
     */
    private void checkSubmitPrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, String acceptMinPrice) {
        // Groups rows by item number and checks whether any row of each number is BID_WIN. With
        // acceptMinPrice "1", an unawarded number gets its first-ranked row from
        // EbiddingTypeEnum.sort marked BID_WIN, with quota 100 under SCALE or its require quantity
        // otherwise. If sort returns nothing, every row is marked not won. Without acceptMinPrice,
        // unawarded numbers with a non-zero quote are collected, and any collected number throws.
        // Otherwise the winners' quotas are checked.
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
        // Per item number, BID_WIN wins the merge, so one winning row marks the number as awarded.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 根据采购策略直接填充中标状态
            String itemStatus = itemStatusMap.get(itemNumber);
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 设置最优报价中标
                List<PurchaseEbiddingItem> list = itemMap.get(itemNumber);
                EbiddingTypeEnum ebiddingTypeEnum = EbiddingTypeEnum.getEnumByValue(dbHead.getEbiddingType());
                List<PurchaseEbiddingItem> sortList = ebiddingTypeEnum.sort(dbHead.getEbiddingWay(), list);
                if (CollectionUtil.isNotEmpty(sortList)) {
                    PurchaseEbiddingItem appropriate = sortList.get(0);
                    for (PurchaseEbiddingItem item : list) {
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            // Example: under SCALE the best row gets quota 100. Otherwise it gets
                            // its own require quantity, such as 500.
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    list.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                    continue;
                }
            } else if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItem> list;
                // SINGLE and DISPOSABLE look for non-zero unit prices, and other ways for non-zero
                // totals. A number where nobody quoted is not collected.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
                        EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())
                ) {
                    // 单价版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                } else {
                    // 总额版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                }
                if (!list.isEmpty()) {
                    checkList.add(itemNumber);
                }
            }
        }
        if (!checkList.isEmpty()) {
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber()))
                    .map(PurchaseEbiddingItem::getMaterialDesc).distinct().collect(Collectors.toList());
            String message;
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // ELSAgainException carries a question naming the unawarded materials and asking
            // whether to award the best price. With acceptMinPrice "1" these numbers take the
            // auto-award branch instead.
            throw new ELSAgainException(message);
        } else {
            // 中标供应商必须填写报价，拆分比例/拆分数量必须大于0
            List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // Each winner needs a price or a total and a positive quota.
            if (CollectionUtil.isNotEmpty(acceptList)) {
                acceptList.forEach(item -> {
                    Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                    } else {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                    }
                });
                Map<String, List<PurchaseEbiddingItem>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : acceptMap.keySet()) {
                    List<PurchaseEbiddingItem> list = acceptMap.get(itemNumber);
                    // Quotas per item number must sum exactly. Example under SCALE: 60 + 40 passes
                    // and 60 + 30 fails. By quantity, require 500 with 300 + 200 passes. compareTo
                    // ignores scale, so 100.00 equals 100.
                    BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItem::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // 拆分之和须等于100或需求数量
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        BigDecimal quota = BigDecimal.valueOf(100);
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！"));
                    } else {
                        BigDecimal quota = list.get(0).getRequireQuantity();
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！"));
                    }
                }
            }
        }
    }

    /**
     * Same rules as checkSubmitPrice applied to history rows. Ranking uses EbiddingTypeHisEnum,
     * and only SINGLE counts as unit-priced when collecting unawarded numbers.
     */
    private void checkSubmitPriceByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, String acceptMinPrice) {
        Map<String, List<PurchaseEbiddingItemHis>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getItemNumber, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));
        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 根据采购策略直接填充中标状态
            String itemStatus = itemStatusMap.get(itemNumber);
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItemHis> list = itemMap.get(itemNumber);
                EbiddingTypeHisEnum ebiddingTypeEnum = EbiddingTypeHisEnum.getEnumByValue(dbHead.getEbiddingType());
                List<PurchaseEbiddingItemHis> sortList = ebiddingTypeEnum.sort(dbHead.getEbiddingWay(), list);
                if (CollectionUtil.isNotEmpty(sortList)) {
                    PurchaseEbiddingItemHis appropriate = sortList.get(0);
                    for (PurchaseEbiddingItemHis item : list) {
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    list.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });

                    continue;
                }
            } else if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItemHis> list;
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 单价版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                } else {
                    // 总额版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                }
                if (!list.isEmpty()) {
                    checkList.add(itemNumber);
                }
            }
        }
        if (!checkList.isEmpty()) {
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber()))
                    .map(PurchaseEbiddingItemHis::getMaterialDesc).distinct().collect(Collectors.toList());
            String message;
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            throw new ELSAgainException(message);
        } else {
            // 中标供应商必须填写报价，拆分比例/拆分数量必须大于0
            List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(acceptList)) {
                acceptList.forEach(item -> {
                    Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));

                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                    } else {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                    }
                });
                Map<String, List<PurchaseEbiddingItemHis>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
                for (String itemNumber : acceptMap.keySet()) {
                    List<PurchaseEbiddingItemHis> list = acceptMap.get(itemNumber);
                    BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItemHis::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // 拆分之和须等于100或需求数量
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        BigDecimal quota = BigDecimal.valueOf(100);
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！"));
                    } else {
                        BigDecimal quota = list.get(0).getRequireQuantity();
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！"));
                    }
                }
            }
        }
    }

    /**
     * Completes an award. pricedTime is stamped on every item of the head, the head becomes
     * BID_SUCCESS with its awarded amount, and saving amount and rate are derived from a non-zero
     * budget. Then the sale side is updated and suppliers are notified unless pricingNotice is
     * NOT.
     */
    @Override
    public void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        //设置采购方定价的时间：
       purchaseEbiddingItemService.lambdaUpdate().set(PurchaseEbiddingItem::getPricedTime,new Date()).eq(PurchaseEbiddingItem::getHeadId, dbHead.getId()).update(new PurchaseEbiddingItem());

       // 更新采购方状态：
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
        // SINGLE and DISPOSABLE sum taxAmount over the winning rows, and each winner's taxAmount
        // must be set. Other ways take the totalAmount of the first winning row, or zero when none
        // won.
        BigDecimal ebiddingAmount;
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
				EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())){
			ebiddingAmount  = itemList.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		}else{
			List<PurchaseEbiddingItem> limit = itemList.stream()
					.filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
					.limit(1).collect(Collectors.toList());
			ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
		}
		dbHead.setEbiddingAmount(ebiddingAmount);
		// Example: budget 1000 and award 850 give saving 150 and rate 150 / 1000 = 0.150000 × 100
		// = 15. A null or zero budget leaves both fields unchanged.
		if(dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) !=0 ){
			dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
			if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
				dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(),6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100L)));
			}
		}
		this.baseMapper.updateById(dbHead);

        //更新销售方竞价单的状态
        saleEbiddingHeadService.priced(dbHead, itemList, supplierList);

        // 发送消息操作
        if(!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            //根据定价通知方式确定需要通知的供应商
            List<String> sendAccountList = new ArrayList<>();
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            // WIN notifies suppliers whose bidding status is BID_WIN. ALL notifies suppliers that
            // replied, and only when needEcho is "1". Any other case notifies no one.
            if(PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())){
				sendAccountList.addAll(dbSupplierList.stream()
				                       .filter(supplier -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
				                       .collect(Collectors.toList()));
			} else if(PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice()) && "1".equals(dbHead.getNeedEcho())){
				sendAccountList.addAll(dbSupplierList.stream()
				                       .filter(supplier -> EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
				                       .collect(Collectors.toList()));
			}
			// Stored items of the chosen accounts are reread, so messages reflect the saved
			// statuses.
			List<PurchaseEbiddingItem> sendItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
					.filter(item->sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
			// keyWord carries the current user's enterprise name on each row to be messaged.
			sendItemList.forEach(item->item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
			if(CollectionUtil.isNotEmpty(sendItemList)){
                //判断竞价方式：
                if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
                    // SINGLE sends one message per row: confirm for a won row and refundPurchase
                    // for a lost one. A supplier with several rows gets several messages.
                    for(PurchaseEbiddingItem item:sendItemList){
                        //单品按每一条发送消息
                        if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
                            //中标:
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            //未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    //组合分配　按供应商分组发送消息
                    sendItemList.forEach(item->item.setPrice(item.getTotalAmount()));
                    //根据供应商分组:
                    Map<String, PurchaseEbiddingItem> packageMap = sendItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getToElsAccount,
                                                                                                                  item -> {
                                                                                                                      // Each row is copied before merging, so the merged
                                                                                                                      // material numbers and quantities never change the
                                                                                                                      // rows in sendItemList.
                                                                                                                      PurchaseEbiddingItem purchaseEbiddingItem = new PurchaseEbiddingItem();
                                                                                                                      BeanUtils.copyProperties(item, purchaseEbiddingItem);
                                                                                                                      return purchaseEbiddingItem;
                                                                                                                  }, (newVal, oldVal) -> {
                        //组合物料编号
                        String materialNumber = oldVal.getMaterialNumber();
                        // Despite the names, the merge receives the kept copy first and the new
                        // copy second, and returns the new copy with its material number placed
                        // before the kept one's. Example: rows M1 (quantity 5) then M2 (quantity
                        // null) give "M2,M1" and 5.
                        oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                        //组合需求数量
                        BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                        BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                        oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                        return oldVal;
                    }));
                    // One message per supplier, chosen by the status of the row that survived the
                    // merge.
                    for(PurchaseEbiddingItem item:packageMap.values()){
                        //组合按每一条发送消息
                        if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
                            //中标:
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            //未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding",
                                    "refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }


	/**
	 * History version of priced. pricedTime is set on the rows returned by queryAcceptDetail, only
	 * SINGLE sums tax amounts, and notifications are built from queryAcceptDetail rows. The merge
	 * here uses Function.identity(), so merging edits those history row objects directly.
	 */
	@Override
	public void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, List<PurchaseEbiddingSupplier> supplierList) {
		//设置采购方定价的时间：
		List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
		Date pricedTime = new Date();
		dbItemList.forEach(item->item.setPricedTime(pricedTime));
		purchaseEbiddingItemHisService.updateBatchById(dbItemList);
		// 更新采购方状态：
		dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
		BigDecimal ebiddingAmount;
		if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
			ebiddingAmount  = itemList.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItemHis::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
		}else{
			List<PurchaseEbiddingItemHis> limit = itemList.stream()
					.filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
					.limit(1).collect(Collectors.toList());
			ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
		}
		dbHead.setEbiddingAmount(ebiddingAmount);
		if(dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) !=0 ){
			dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
			if(BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0){
				dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(),6, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100L)));
			}
		}
		this.baseMapper.updateById(dbHead);

		//更新销售方竞价单的状态
		saleEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);

		// 发送消息操作
		if(!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
			//根据定价通知方式确定需要通知的供应商
			List<String> sendAccountList = new ArrayList<>();
			List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
			if(PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())){
				sendAccountList.addAll(dbSupplierList.stream()
						.filter(supplier -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
						.collect(Collectors.toList()));
			} else if(PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice()) && "1".equals(dbHead.getNeedEcho())){
				sendAccountList.addAll(dbSupplierList.stream()
						.filter(supplier -> EbiddingReplyStatusEnum.HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount)
						.collect(Collectors.toList()));
			}
			List<PurchaseEbiddingItemHis> sendItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead).stream()
					.filter(item->sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
			sendItemList.forEach(item->item.setKeyWord(SysUtil.getLoginUser().getEnterpriseName()));
			if(CollectionUtil.isNotEmpty(sendItemList)){
				this.getReceiveParamMap(dbHead.getId());
				//判断竞价方式：
				if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
					for(PurchaseEbiddingItemHis item:sendItemList){
						//单品按每一条发送消息
						if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
							//中标:
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						} else {
							//未中标
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						}
					}
				} else {
					//组合分配　按供应商分组发送消息
					sendItemList.forEach(item->item.setPrice(item.getTotalAmount()));
					//根据供应商分组:
					Map<String, PurchaseEbiddingItemHis> packageMap = sendItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount,Function.identity(),(newVal, oldVal) -> {
						//组合物料编号
						String materialNumber = oldVal.getMaterialNumber();
						// As in priced, the second argument's material number comes first.
						// Example: H1 then H2 give "H2,H1".
						oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
						//组合需求数量
						BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
						BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
						oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
						return oldVal;
					}));
					for(PurchaseEbiddingItemHis item:packageMap.values()){
						//组合按每一条发送消息
						if(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())){
							//中标:
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"confirm", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						} else {
							//未中标
							super.sendMessage(TenantContext.getTenant(), "ebidding",
									"refundPurchase", item.getHeadId(),
									"ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
						}
					}
				}
			}
		}
	}

	/**
	 * Cancels a head. It is marked INVALID, all its sale documents are removed, its jobs are
	 * deleted, request lines return to the demand pool, notice pop-ups are removed, and one cancel
	 * message goes to every distinct invited account. No status precondition is checked.
	 */
	@Override
    public void cancel(PurchaseEbiddingHead dbHead) {
        //修改状态为竞价单无效：
        dbHead.setEbiddingStatus(EbiddingStatusEnum.INVALID.getValue());
        this.baseMapper.updateById(dbHead);
        //删除销售方竞价单：
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        // Sale heads are selected by relationId equal to this head's id.
        saleEbiddingHeadService.remove(new LambdaUpdateWrapper<SaleEbiddingHead>().eq(SaleEbiddingHead::getRelationId, dbHead.getId()));

        //清除定时任务
        EbiddingJobUtil.deleteAllJob(dbHead);
        //将需求池中的状态改回到进入需求池的状态
        goBackDemand(itemList,  PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

		//删除通知弹窗提醒
		inquiryInvokeMessageRpcService.delNotice(dbHead.getId());

        //投标供应商信息发送消息：
        log.info("竞价作废开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }

        // A single call messages all distinct supplier accounts.
        super.sendMessage(TenantContext.getTenant(), "ebidding",
                "cancel", dbHead.getId(),
				"ebiddingBusDataServiceImpl", toElsAccountList);
 		log.info("竞价作废发送消息完毕");
	}



	/**
	 * Stores one quote for a row. The price is checked against the start price and step, and the
	 * missing net or gross figures are filled. For DUTCH, bid quantity must be non-zero, equal to
	 * require quantity when SINGLE and allowModifyQuantity is "0", and no more than the remaining
	 * quantity when it is "1". Then a history row is saved against the supplier's sale head and
	 * quote-price-topic is published.
	 */
	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void quote(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem,PurchaseEbiddingItem quoteItem){
		//校验投标的价格：
		checkQuotePrice(dbHead,dbItem, quoteItem);
		//计算投标的金额
		computeQuotePrice(dbHead, dbItem, quoteItem);
		if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
			if(quoteItem.getBidNumber() == null || quoteItem.getBidNumber().compareTo(BigDecimal.ZERO) ==0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b","投标数量不能为空或者为0！"));
			}
			if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) &&
					"0".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRequireQuantity()) != 0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c","竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
			}
			if("1".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRemainingQuantity())>0){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_OutiTcrBnWReBWRBReBbUWR_4e466e9b","竞价单允许修改标的数量，投标数量超过投标剩余数量！"));
			}

		}
		//更新到销售方竞价单明细
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream().filter(head->dbItem.getToElsAccount().equals(head.getElsAccount())).collect(Collectors.toList());
		// The supplier must have a sale head for this ebidding, and the first match is used.
		SaleEbiddingHead dbSaleHead = saleHeadList.get(0);
		//保存到明细表：
		purchaseEbiddingItemHisService.save( quoteItem,dbSaleHead);

		// 发布 Redis 消息
		RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
		redis.publish("quote-price-topic", dbHead.getId());
	}

	/**
	 * Checks a quote against the start price and against the latest quote on the same row, ordered
	 * by quoteTime descending. SINGLE compares unit prices and other ways totals, net or gross by
	 * quoteType. With no earlier quote only the start-price rule applies.
	 */
	private void checkQuotePrice(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
		/** 按报价时间倒序，取最近一次报价 */
		List<PurchaseEbiddingItemHis> dbHisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHis>()
				.eq(PurchaseEbiddingItemHis::getItemId, dbItem.getId())
				.orderByDesc(PurchaseEbiddingItemHis::getQuoteTime));
		// Without history an empty entity is used, so dbPrice is null and the step check is
		// skipped.
		PurchaseEbiddingItemHis dbHisItem = dbHisList.isEmpty() ? new PurchaseEbiddingItemHis() : dbHisList.get(0);
		BigDecimal startPrice , webPrice , dbPrice;
		if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			startPrice = dbItem.getStartPrice();
			webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
			Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02", "报价不能为空"));
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetPrice() : dbHisItem.getPrice();
		} else {
			startPrice = dbHead.getStartTotalAmount();
			webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
			Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02", "报价不能为空"));
			dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetTotalAmount() : dbHisItem.getTotalAmount();
		}
		/** 是否设置起拍价，为0不做校验 */
		if (null != startPrice && startPrice.compareTo(BigDecimal.ZERO) != 0 && "1".equals(dbHead.getSetStartPrice())) {
			/** 正向竞价，报价需大于等于起拍价 */
			if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
				// Example, FORWARD_BID with start 100: 99 fails and 100 passes. For REVERSE_BID
				// the bound is reversed.
				Assert.isTrue(startPrice.compareTo(webPrice) <= 0, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8", "正向竞价，报价必须大于等于起拍价"));
			}
			/** 反向竞价，报价需小于等于起拍价 */
			if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())) {
				Assert.isTrue(startPrice.compareTo(webPrice) >= 0, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6", "反向竞价，报价必须小于等于起拍价"));
			}
		}
		if (null != dbPrice) {
			BigDecimal changeRange;
			boolean flag;
			/** 单位为百分比时，变动值 = 上次报价 * 百分比 */
			if (EbiddingRangeUnitEnum.PERCENT.getValue().equals(dbHead.getRangeUnit())) {
				// A percent step is a share of the last quote. Example: last 200 and range 5 give
				// 200 × 0.050000 = 10. Otherwise the range is an absolute amount.
				changeRange = dbPrice.multiply(dbHead.getChangeRange().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP));
			} else {
				changeRange = dbHead.getChangeRange();
			}
			/** 正向竞价，本次报价 - 变动值 >= 上次报价 */
			if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
				// Example with last 200 and step 10. Forward: 210 − 10 = 200 passes and 205 − 10 =
				// 195 fails. Reverse: 190 + 10 = 200 passes.
				flag = webPrice.subtract(changeRange).compareTo(dbPrice) >= 0;
			} else {
				/** 反向竞价，本次报价 + 变动值 <= 上次报价 */
				flag = webPrice.add(changeRange).compareTo(dbPrice) <= 0;
			}
			Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384", "当前报价不符合竞价幅度，请重新报价！"));
		}
	}

	/**
	 * Fills the other side of a quote from the side entered, using the row's tax rate, with blank
	 * as 0. SINGLE derives the missing unit price and both amounts over requireQuantity, with null
	 * as 1. Other ways derive only the missing total. Also sets the quote time and a quote count
	 * one above the row's.
	 */
	private void computeQuotePrice(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
		BigDecimal taxRate = StrUtil.isNotBlank(dbItem.getTaxRate()) ? new BigDecimal(dbItem.getTaxRate()) : BigDecimal.ZERO;
		/** 单品竞价，计算单价及含税、不含税小计 */
		if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
			BigDecimal requireQuantity = dbItem.getRequireQuantity() == null ? BigDecimal.ONE : dbItem.getRequireQuantity();
			/** 含税 */
			if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
				BigDecimal price = quoteItem.getPrice();
				// Example: price 113 at rate 13 gives 113 / 1.13 = 100.000000, and quantity 10
				// gives net 1000 and tax amount 1130.
				BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
				quoteItem.setNetPrice(netPrice);
				quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
				quoteItem.setTaxAmount(price.multiply(requireQuantity));
			} else {
				/** 不含税 */
				BigDecimal netPrice = quoteItem.getNetPrice();
				// Example: net 100 at rate 13 gives 100 × 1.130000 = 113.000000.
				BigDecimal price = netPrice.multiply((BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP))));
				quoteItem.setPrice(price);
				quoteItem.setTaxAmount(price.multiply(requireQuantity));
				quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
			}
		} else {
			/** 组合竞价，只换算含税、不含税总价 */
			if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
				BigDecimal totalAmount = quoteItem.getTotalAmount();
				BigDecimal netTotalAmount = totalAmount.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
				quoteItem.setNetTotalAmount(netTotalAmount);
			} else {
				BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
				BigDecimal totalAmount = netTotalAmount.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_UP)));
				quoteItem.setTotalAmount(totalAmount);
			}
		}
		quoteItem.setQuoteTime(new Date());
		// The count continues from the row's stored quoteCount: null gives 1 and 4 gives 5.
		quoteItem.setQuoteCount(dbItem.getQuoteCount() == null ? 1 : dbItem.getQuoteCount() + 1);
	}

	/**
	 * Creates price master records for winning rows. Nothing is created for PACKAGE, for an empty
	 * list or for a head whose test flag is "1". Each record copies the row and gets head
	 * organisation data, source links, the standard type and finished audit status.
	 * cutOffPriceDates runs on the batch before addBatch, and the rows are then marked sendStatus
	 * "1".
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void generatePriceRecord(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> acceptList) {
		if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
			return;
		}
		if (CollectionUtil.isNotEmpty(acceptList) && !"1".equals(dbHead.getTest())) {
			List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
			for (PurchaseEbiddingItem item : acceptList) {
				PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
				BeanUtils.copyProperties(item, records);
				records.setPurchaseGroup(dbHead.getPurchaseGroup());
				records.setPurchaseOrg(dbHead.getPurchaseOrg());
				records.setPurchaseUnit(item.getPurchaseUnit());
				records.setCompany(dbHead.getCompany());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setSourceId(dbHead.getId());
				records.setSourceItemId(item.getId());
				records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
				records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
				records.setSourceNumber(dbHead.getEbiddingNumber());
				records.setCurrencyCode(item.getCurrency());
				records.setSourceItemNumber(item.getItemNumber());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
				records.setCurrencyCode(item.getCurrency());
				recordsList.add(records);
			}
			inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
			inquiryInvokeMainDataRpcService.addBatch(recordsList);
			// Update entities carry only id and sendStatus, so the other item columns are left as
			// stored.
			List<PurchaseEbiddingItem> updateList = new ArrayList<>();
			for (PurchaseEbiddingItem item : acceptList) {
				PurchaseEbiddingItem update = new PurchaseEbiddingItem();
				update.setId(item.getId());
				update.setSendStatus("1");
				updateList.add(update);
			}
			purchaseEbiddingItemService.updateBatchById(updateList);
		}
	}

	/**
	 * History version of generatePriceRecord. It runs only for SINGLE heads, and its records allow
	 * duplicate prices and carry the supplier's bid number.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void generatePriceRecordByHis(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItemHis> acceptList) {
		if (CollectionUtil.isNotEmpty(acceptList) && EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !"1".equals(dbHead.getTest())) {
			List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
			for (PurchaseEbiddingItemHis item : acceptList) {
				PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
				BeanUtils.copyProperties(item, records);
				records.setPurchaseGroup(dbHead.getPurchaseGroup());
				records.setPurchaseOrg(dbHead.getPurchaseOrg());
				records.setPurchaseUnit(item.getPurchaseUnit());
				records.setCompany(dbHead.getCompany());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setSourceId(dbHead.getId());
				records.setSourceItemId(item.getId());
				records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
				records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
				records.setSourceNumber(dbHead.getEbiddingNumber());
				records.setCurrencyCode(item.getCurrency());
				records.setSourceItemNumber(item.getItemNumber());
				records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
				records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
				records.setCurrencyCode(item.getCurrency());
				records.setAllowDuplicatePrice("1");
				records.setSupplierBidNumber(item.getBidNumber());
				recordsList.add(records);
			}
			inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
			inquiryInvokeMainDataRpcService.addBatch(recordsList);
			List<PurchaseEbiddingItemHis> updateList = new ArrayList<>();
			for (PurchaseEbiddingItemHis item : acceptList) {
				PurchaseEbiddingItemHis update = new PurchaseEbiddingItemHis();
				update.setId(item.getId());
				update.setSendStatus("1");
				updateList.add(update);
			}
			purchaseEbiddingItemHisService.updateBatchById(updateList);
		}
	}

	/**
	 * Reverses an award on a BID_SUCCESS head. The head becomes REGRET with its result audit
	 * status recomputed. Every row becomes REGRET with the regret flag, a zeroed quota, sendStatus
	 * "0" and the head's audit status. RE_SOURCE returns request lines to the pool, and RE_PRICED
	 * sets them auction-built. The sale side and the price records for the head's item numbers are
	 * cancelled, and suppliers get a "regret_" plus flag message.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void regret(PurchaseEbiddingHeadVO headVO) {
		String headId = headVO.getId();
		String regretFlag = headVO.getRegretFlag();
		PurchaseEbiddingHead dbHead = baseMapper.selectById(headId);
		Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_IlBntFnqMB_6899e661", "已授标的单据才可悔标"));
		dbHead.setEbiddingStatus(EbiddingStatusEnum.REGRET.getValue());
		dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		baseMapper.updateById(dbHead);
		List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
		itemList.forEach(item -> {
			item.setItemStatus(EbiddingItemStatusEnum.REGRET.getValue());
			item.setRegretFlag(regretFlag);
			// A null quota stays null, and a set quota becomes zero.
			item.setQuota(item.getQuota() == null ? null : BigDecimal.ZERO);
			// sendStatus "0" undoes the "1" written by generatePriceRecord.
			item.setSendStatus("0");
			item.setAuditStatus(dbHead.getResultAuditStatus());
		});
		purchaseEbiddingItemService.updateBatchById(itemList);
		if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
		} else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
			goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
		}
		saleEbiddingHeadService.regret(dbHead, itemList);

		// Price records are cancelled by ebidding source type, document number and the distinct
		// item numbers of its rows.
		String sourceNumber = dbHead.getEbiddingNumber();
		List<String> itemNumberList = itemList.stream().map(PurchaseEbiddingItem::getItemNumber).distinct().collect(Collectors.toList());
		/* 取消对应价格信息记录 */
		inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.EBIDDING.getValue(), sourceNumber, itemNumberList);

		log.info("竞价悔标开始发送消息");
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
		for (String toElsAccount : toElsAccountList) {
			PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
			BeanUtils.copyProperties(dbHead, messageVO);
			messageVO.setToElsAccount(toElsAccount);
			messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
			messageVO.setSupplierName(supplierMap.get(toElsAccount));
		}
		super.sendMessage(TenantContext.getTenant(), "ebidding", "regret_" + regretFlag, headVO.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
		log.info("竞价悔标发送消息完毕");
	}

	/**
	 * Sends operateType for this head to every distinct invited supplier account in one call.
	 */
	private void sendMessage(PurchaseEbiddingHead dbHead,String operateType) {
		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		Map<String, SaleEbiddingHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		getSaleReceiveParamMap(supplierMap);
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		super.sendMessage(TenantContext.getTenant(), "ebidding", operateType, dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
	}

	/**
	 * Builds per-account sale document parameters from a map of account to sale head. Returns an
	 * empty map when the input is null or empty.
	 */
	private Map<String,JSONObject> getSaleReceiveParamMap(Map<String, SaleEbiddingHead> supplierMap) {
		Map<String,JSONObject>receiveParamMap=new ConcurrentHashMap<>();
		if (CollectionUtil.isNotEmpty(supplierMap)) {
			supplierMap.forEach((key,value)->{
				JSONObject object=new JSONObject();
				object.put("id",value.getId());
				object.put("templateNumber",value.getTemplateNumber());
				object.put("templateVersion",value.getTemplateVersion());
				object.put("templateAccount",value.getTemplateAccount());
				object.put("busAccount",value.getBusAccount());
				receiveParamMap.put(key,object);
			});
		}
		return receiveParamMap;
	}


    /**
     * Marks the head BID_FAILED, fails the sale side, deletes every job, reloads the head and
     * sends failureOfBid to all distinct invited accounts in one call.
     */
    @Override
    public void failed(PurchaseEbiddingHead dbHead) {
        /* 修改竞价单状态为流标 */
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_FAILED.getValue());
        this.updateById(dbHead);

        /* 同步销售方竞价单流标 */
        saleEbiddingHeadService.failed(dbHead);

        /* 删除定时器 */
        EbiddingJobUtil.deleteAllJob(dbHead);

        // The head is reloaded from the database after the sale side and job updates.
        dbHead = this.getById(dbHead.getId());
        log.info("竞价流标开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(BaseEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getEnterpriseName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        super.sendMessage(TenantContext.getTenant(), "ebidding",
                "failureOfBid", dbHead.getId(),
                "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价流标发送消息完毕");
    }

    private Map<String, Map<String, JSONObject>> getReceiveParamMap(List<SaleEbiddingHead> dbSaleHeadList) {
        Map<String, Map<String, JSONObject>> result = new HashMap<>();
        for (SaleEbiddingHead saleHead : dbSaleHeadList) {
            Map<String, JSONObject> receiveParamMap = new HashMap<>();
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleHead.getId());
            urlParam.put("templateNumber", saleHead.getTemplateNumber());
            urlParam.put("templateVersion", saleHead.getTemplateVersion());
            urlParam.put("templateAccount", saleHead.getTemplateAccount());
            urlParam.put("busAccount", saleHead.getBusAccount());
            receiveParamMap.put(saleHead.getElsAccount(), urlParam);
            result.put(saleHead.getElsAccount(), receiveParamMap);
        }
        return result;
    }

    /**
     * Updates only pricingNotice. The entity holds just the id and that value.
     */
    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    /**
     * Returns head plus items as a JSONObject after DictAspect.parseDictText has processed the
     * Result. The cast relies on parseDictText replacing the VO payload with a JSONObject.
     */
    @Override
    public JSONObject getEbinddingDataById(String id) {
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        // 拷贝主表属性
        BeanUtils.copyProperties(dbHead, headVO);

        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        headVO.setPurchaseEbiddingItemList(dbItemList);
        Result<?> result = Result.ok(headVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    /**
     * Builds one entry per id in list order. Each id costs its own head and item queries.
     */
    @Override
    public JSONArray getEbinddingDataById(List<String> idList) {
        JSONArray array = new JSONArray();
        for (String id : idList) {
            array.add(getEbinddingDataById(id));
        }
        return array;
    }

    /**
     * Runs a qualification review for a supplier. It must happen before the deadline, which is the
     * echo end time when needEcho is "1" and the begin time otherwise.
     */
    @Override
    public void executeReview(PurchaseQualificationReview review) {
        String headId = review.getRelationId();
        PurchaseEbiddingHead dbHead = this.getById(headId);
        // Example: needEcho "1" with an echo end at noon rejects a review at 12:01. applyEndTime
        // is not used here.
        Date applyEndTime = "1".equals(dbHead.getNeedEcho()) ? dbHead.getEchoEndTime() : dbHead.getBeginTime();
        Assert.isTrue(applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
        // 报价前审查时不在此处执行
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            // Heads whose review happens before quoting return with nothing published.
            return;
        }
        executeReview(dbHead, review);
    }

    /**
     * Publishes the head to one reviewed supplier. A single supplier entry is built from the
     * review, items and confirms come from the init snapshot, and the status is reset by needEcho.
     * The review's attachments are copied onto the head, the head is published, clarification info
     * is added, and the same attachments are copied to the supplier's sale document.
     */
    @Override
    public void executeReview(PurchaseEbiddingHead dbHead, PurchaseQualificationReview review) {
        // 查询初始的竞价行
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "item");
        // Items come from the init-table snapshot written at publish, which must exist.
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        // 拼装Supplier
        List<PurchaseEbiddingSupplier> supplierList = Lists.newArrayList();
        PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        supplierList.add(supplier);

        // 查询新建状态的行状态
        List<String> itemStatusList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream()
                .filter(item -> EbiddingItemStatusEnum.NEW.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItem::getItemStatus).distinct().collect(Collectors.toList());
        // 附件需求
        List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(dbHead.getId());

        // 修改状态回到需求计划
        if (itemStatusList.contains(EbiddingStatusEnum.NEW.getValue())) {

            // 删除子表
            deleteSubTable(dbHead.getId());
            // 修改需求单状态
            this.goBackDemand(initItemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
        }

        // 查询ebiddingConfirm
        ElsInitialTableDTO confirmInitInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        // 修改竞价状态
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // Status is reset before publishing, exactly as publishNewSupplier does.
        this.updateById(dbHead);
        // 复制附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        // The review's attachments get a cleared id, this head as parent and business type
        // ebidding, and are inserted as new rows.
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("ebidding");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        // 发布竞价
        AttachmentSendDTO sendVO = this.publishEbidding(dbHead, initItemList, supplierList, demandList, confirmList);

        // 为供应商增加答疑信息
        PurchaseClarificationInfoService purchaseClarificationInfoService = (PurchaseClarificationInfoService) SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(
                BusinessBillTypeEnum.EBIDDING.getValue(),
                dbHead.getEbiddingNumber(),
                supplier.getToElsAccount(),
                supplier.getSupplierName());


        // 同步附件到销售方
        saveSaleAttachment(purchaseAttachmentList, sendVO);
    }

    /**
     * toSend maps sale head id to account. With a single supplier the first key is that supplier's
     * sale head id, and "" is used when the map is empty. Each copy gets a cleared id and
     * sendStatus "1".
     */
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        String saleHeadId = sendVO.getToSend().keySet().stream()
                .findFirst()
                .map(Object::toString)
                .orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }


    /**
     * Assembles a printable view: head fields, items ranked by quote with their first-quote price,
     * suppliers, award opinions, result workflow opinions and reviewers numbered in order,
     * confirms, attachment demands, attachments and supplier count.
     */
    @Override
    public PurchaseEbiddingPrintVO printById(String id) {
        PurchaseEbiddingHead dbHead = this.getById(id);
        PurchaseEbiddingPrintVO printVO = new PurchaseEbiddingPrintVO();
        BeanUtils.copyProperties(dbHead, printVO);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);

        String ebiddingWay = dbHead.getEbiddingWay();
        String ebiddingType = dbHead.getEbiddingType();
        // Ranking reorders and annotates the rows before first-quote prices are attached.
        dbItemList = rankEbiddingItemData(dbItemList, ebiddingWay, ebiddingType);

        this.processFirstQuotePrice(id, dbHead, dbItemList);

        printVO.setPurchaseEbiddingItemList(dbItemList);
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        printVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        printVO.setPurchaseAwardOpinionList(awardOpinionList);
        if(CollectionUtil.isNotEmpty(awardOpinionList)){
            // The last award opinion in the list supplies the pricing instructions and the pricing
            // person.
            PurchaseAwardOpinion awardOpinion = awardOpinionList.get(awardOpinionList.size()-1);
            printVO.setPricingInstructions(awardOpinion.getAwardOpinion());
            printVO.setPricingPeople(awardOpinion.getCreateById());
        }
        // 添加【审查要点】和【审查人】
        if(!org.springframework.util.ObjectUtils.isEmpty(printVO.getResultFlowId())){
            List<A1FlowTaskTrajectoryDTO> a1FlowTaskTrajectoryEntityList = this.workflowAuditDataService.queryA1FlowTaskTrajectoryList(printVO.getResultFlowId());
            StringBuilder resultOpinion = new StringBuilder();
            StringBuilder resultOpinionPeople = new StringBuilder();
            int count = 1;
            // Example: two trajectory entries give "1、ok；2、agree；", and reviewers are numbered the
            // same way.
            for (A1FlowTaskTrajectoryDTO a1FlowTaskTrajectoryEntity : a1FlowTaskTrajectoryEntityList) {
                resultOpinion.append(count +"、"+a1FlowTaskTrajectoryEntity.getOpinion() + "；");
                resultOpinionPeople.append(count +"、"+a1FlowTaskTrajectoryEntity.getUserName() + "；");
                count++;
            }
            printVO.setResultOpinion(resultOpinion.toString());
            printVO.setResultOpinionPeople(resultOpinionPeople.toString());
        }
        printVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        printVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
        List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        printVO.setPurchaseAttachmentList(attachmentList);
        printVO.setSupplierCounts(dbSupplierList.size());

        return printVO;
    }

    /**
     * 校验同物料同工厂同库存地点的行，存在多行时报错
     *
     * @param itemList 竞价行
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseEbiddingItem> itemList) {
        // Fills blank item numbers with their 1-based position, then groups rows that have a
        // material number by material, factory and storage location, with blanks as "". It throws
        // if a group holds more than one row, listing the item numbers like "{1}、{3}". Rows
        // without a material number are never compared.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 行号兜底
        for (int i = 0; i < itemList.size(); i++) {
            if (StringUtils.isBlank(itemList.get(i).getItemNumber())) {
                // Example: a third row with a blank number gets "3". The caller's rows are
                // changed, so later publish steps see the filled numbers.
                itemList.get(i).setItemNumber(String.valueOf((i + 1)));
            }
        }
        Map<String, List<PurchaseEbiddingItem>> groupMap = itemList.stream()
                .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
                    String materialNumber = StringUtils.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
                    String factory = StringUtils.isNotBlank(item.getFactory()) ? item.getFactory() : "";
                    String storageLocation = StringUtils.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
                    return materialNumber + "_" + factory + "_" + storageLocation;
                }));
        // 处理分组结果
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEbiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时竞价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKOu_d05d927b", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"}));
            }
        });
    }

    /**
     * Reads the history rows with quote_count 1 for the head and sets each item's firstQuotePrice.
     * PACKAGE uses the supplier's first row's net total, and other ways use the row matching
     * supplier and material description, net price. When several rows match, the first in query
     * order is used.
     */
    private void processFirstQuotePrice(String headId, PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList) {
        QueryWrapper<PurchaseEbiddingItemHis> wrapper = new QueryWrapper<PurchaseEbiddingItemHis>();
        wrapper.eq( "head_id", headId);
        wrapper.eq("quote_count", 1);
        List<PurchaseEbiddingItemHis> itemHisList = purchaseEbiddingItemHisService.list(wrapper);
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            Map<String,List<PurchaseEbiddingItemHis>> toElsAccountMap=itemHisList.stream().collect(Collectors.groupingBy(o2->o2.getToElsAccount()));
            // 打包竞价按供应商账户取首次报价总额
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList=toElsAccountMap.get(deItem.getToElsAccount());
                if(hisList!=null && hisList.size()>0){
                    PurchaseEbiddingItemHis his=hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetTotalAmount());
                }
            }
        } else {
            Map<String,List<PurchaseEbiddingItemHis>> toElsAccountMap=itemHisList.stream().collect(Collectors.groupingBy(o2->o2.getToElsAccount()+":"+o2.getMaterialDesc()));
            // 按供应商账户和物料描述取首次报价单价
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList=toElsAccountMap.get(deItem.getToElsAccount()+":"+deItem.getMaterialDesc());
                if(hisList!=null && hisList.size()>0){
                    PurchaseEbiddingItemHis his=hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetPrice());
                }
            }
        }
    }

    /**
     * Orders items for printing. Non-package heads rank within each material description, then
     * sort by description with nulls last and then by rank, or by description only when any row
     * lacks a rank. Package heads rank the rows sharing item "1"'s material description, give
     * every row of the same supplier and factory that rank, and sort by rank with nulls last, then
     * by item number.
     */
    private List<PurchaseEbiddingItem> rankEbiddingItemData(List<PurchaseEbiddingItem> dbItemList, String ebiddingWay, String ebiddingType) {
        // 按照物料 或者key 排序
        if (!EbiddingWayEnum.PACKAGE.getValue().equals(ebiddingWay)) {
            List<PurchaseEbiddingItem> sortItemList = new ArrayList<>();
            Map<String, List<PurchaseEbiddingItem>> itemNumberMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getMaterialDesc()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemNumberMap.entrySet()) {
                List<PurchaseEbiddingItem> itemList = entry.getValue();
                if (itemList != null && itemList.size() > 0) {
                    rank(itemList, ebiddingWay, ebiddingType);
                    sortItemList.addAll(itemList);
                }
            }
            // A single unranked row switches the sort to material description only.
            Boolean flag = true;
            for (PurchaseEbiddingItem purchaseEbiddingItem : sortItemList) {
                // 排名没有的话就按物料描述排序展示
                if (org.springframework.util.ObjectUtils.isEmpty(purchaseEbiddingItem.getQuoteRank())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // 按照物料描述升序并且排名从上到下排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)).thenComparing(PurchaseEbiddingItem::getQuoteRank));
            } else {
                // 按照物料描述升序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)));
            }
            dbItemList = sortItemList;
        } else {
            // 按照行号为1的物料排名，同供应商同工厂的行取相同排名
            String itemNumber = "1";
            // Package ranking needs a row numbered "1". items.get(0) fails otherwise.
            List<PurchaseEbiddingItem> items = dbItemList.stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
            List<PurchaseEbiddingItem> filterList = dbItemList.stream().filter(item -> item.getMaterialDesc().equals(items.get(0).getMaterialDesc())).collect(Collectors.toList());
            rank(filterList, ebiddingWay, ebiddingType);
            // Ranks are spread by supplier-and-factory key, so all of a supplier's rows at one
            // factory share the rank of its row for that material.
            Map<String, List<PurchaseEbiddingItem>> filterSortMap = filterList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            Map<String, List<PurchaseEbiddingItem>> deItemMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : deItemMap.entrySet()) {
                List<PurchaseEbiddingItem> filterMapItemList = filterSortMap.get(entry.getKey());
                if (filterMapItemList != null && filterMapItemList.size() > 0) {
                    for (PurchaseEbiddingItem dbMapItem : entry.getValue()) {
                        dbMapItem.setQuoteRank(filterMapItemList.get(0).getQuoteRank());
                    }
                }
            }
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItem> sortList = filterSortMap.get(deItem.getToElsAccount() + "-" + deItem.getItemNumber());
                if (sortList != null && sortList.size() > 0) {
                    PurchaseEbiddingItem sortItem = sortList.get(0);
                    deItem.setQuoteRank(sortItem.getQuoteRank());
                }
            }
            dbItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)).thenComparing(PurchaseEbiddingItem::getItemNumber));
        }
        return dbItemList;
    }

    private void rank(List<PurchaseEbiddingItem> itemList, String ebiddingWay, String ebiddingType) {
        // 获取竞价排序
        List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, itemList);
        // 分别设置排名
        for (int i = 0; i < sortList.size(); i++) {
            // Ranks rows by their position in EbiddingTypeEnum.sort's result, so the first gets 1.
            // Only rows returned by the sort get a rank, and other rows keep their previous value.
            // Within the same supplier and material description, consecutive rows with equal price
            // (SINGLE) or equal total, and equal quote time, share the earlier rank. The list is
            // then sorted by rank with unranked rows last.
            for (PurchaseEbiddingItem item : itemList) {
                if (item.getId().equals(sortList.get(i).getId())) {
                    int rank = i + 1;
                    // 排名 = 索引+1
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }
        // 同一个 供应商和物料描述 设置排名相同
        // 按 供应商和物料描述 分组
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getMaterialDesc()));
        // Groups of one row need no tie handling.
        for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemMap.entrySet()) {
            List<PurchaseEbiddingItem> itemSortList = entry.getValue();
            if (itemSortList == null || itemSortList.size() <= 1) {
                continue;
            }
            // 按照排名排序
            itemSortList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
            // Example: ranks 2 and 3 with the same price and quote time become 2 and 2.
            for (int i = 1; i < itemSortList.size(); i++) {
                PurchaseEbiddingItem firstItem = itemSortList.get(i - 1);
                PurchaseEbiddingItem secondItem = itemSortList.get(i);
                if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                    // 逐项比较：使用单价 + 报价时间 判断排名是否相同
                    if (firstItem.getPrice() != null &&
                            secondItem.getPrice() != null &&
                            firstItem.getPrice().compareTo(secondItem.getPrice()) == 0 &&
                            firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                        // 单价 报价时间相同 排名相同
                        secondItem.setQuoteRank(firstItem.getQuoteRank());
                    }
                } else {
                    // 其他方式：使用总价 + 报价时间 判断排名是否相同
                    if (firstItem.getTotalAmount() != null &&
                            secondItem.getTotalAmount() != null &&
                            firstItem.getTotalAmount().compareTo(secondItem.getTotalAmount()) == 0 &&
                            firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                        // 总价 报价时间相同 排名相同
                        secondItem.setQuoteRank(firstItem.getQuoteRank());
                    }
                }
            }
        }
        itemList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    /**
     * Looks up every non-empty material number in master data and fails if any record has blocDel
     * "1". Each such material is named with the first item number that used it. Example: "M9【2】行".
     */
    private void checkMaterialNumber(List<PurchaseEbiddingItem> itemList) {
        // An empty or materialless list skips the lookup.
        List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItem::getMaterialNumber).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // 获取物料编码-行 映射
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(PurchaseEbiddingItem::getMaterialNumber, PurchaseEbiddingItem::getItemNumber, (v1, v2) -> v1));
            // 查询物料
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            // Only records with blocDel exactly "1" count.
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】行").collect(Collectors.joining(",")) + "物料已被删除"));
        }
    }

    /**
     * Purchase principals are stored as "subAccount_realname", as on the contract heads.
     */
    @Override
    public void workDeliverTo(String sourceUserId, String targetUserId) {
        // Moves every head of the source user's ELS account whose principal is the source's
        // subAccount_realname over to the target's. Heads held by other principals are untouched.
        // Both accounts are fetched by id through SrmRpcUtil.
        AccountInfoRpcService accountInfoRpcService = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class);
        ElsSubAccountDTO source = accountInfoRpcService.getAccountInfoById(sourceUserId);
        ElsSubAccountDTO target = accountInfoRpcService.getAccountInfoById(targetUserId);
        this.update(new LambdaUpdateWrapper<PurchaseEbiddingHead>()
                .eq(PurchaseEbiddingHead::getElsAccount, source.getElsAccount())
                .eq(PurchaseEbiddingHead::getPurchasePrincipal, source.getSubAccount() + "_" + source.getRealname())
                .set(PurchaseEbiddingHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname()));
    }

    @Override
    public void businessDeliverTo(String businessId, String targetUserId) {
        // Reassigns one head to the target user by id, without checking its current principal or
        // account.
        ElsSubAccountDTO target = SrmRpcUtil.getExecuteServiceImpl(AccountInfoRpcService.class).getAccountInfoById(targetUserId);
        this.update(new LambdaUpdateWrapper<PurchaseEbiddingHead>()
                .eq(PurchaseEbiddingHead::getId, businessId)
                .set(PurchaseEbiddingHead::getPurchasePrincipal, target.getSubAccount() + "_" + target.getRealname()));
    }

    @Override
    public List<PurchaseEbiddingHead> getHeadListByBidId(String bidId) {
        // Returns heads linked to the bid id that are in BIDDING_END.
        LambdaQueryWrapper<PurchaseEbiddingHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEbiddingHead::getBidId, bidId);
        queryWrapper.eq(PurchaseEbiddingHead::getEbiddingStatus, EbiddingStatusEnum.BIDDING_END.getValue());
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public PurchaseEbiddingHeadVO queryById(String id) {
        // The head is loaded only within the current tenant's ELS account, so an id from another
        // tenant is reported as missing.
        PurchaseEbiddingHead dbHead = getOne(new QueryWrapper<PurchaseEbiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (dbHead == null) {
            throw new ELSBootException("竞价单不存在：" + id);
        }
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // purchaseShow is applied, with false as its last argument, to the list returned by
        // SysUtil.copyProperties rather than to the service's list.
        List<PurchaseEbiddingItem> itemList = SysUtil.copyProperties(purchaseEbiddingItemService.selectByMainId(id), PurchaseEbiddingItem.class);
        EbiddingShowUtil.purchaseShow(itemList, dbHead, false);
        headVO.setPurchaseEbiddingItemList(itemList);
        headVO.setPurchaseEbiddingSupplierList(ebiddingSupplierService.selectByMainId(id));
        return headVO;
    }
}
