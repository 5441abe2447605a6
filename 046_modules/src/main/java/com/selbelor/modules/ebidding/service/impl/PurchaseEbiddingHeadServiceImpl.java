/*
 * Runs the buyer side of an electronic bidding sheet: saving, updating, copying and deleting
 * drafts; validating and publishing to invited or public suppliers; starting and ending each stage
 * with scheduled jobs; quoting and automatic quoting; awarding with quota splits, pricing, price
 * records and contracts; and regret, cancel and failure. Head changes are mirrored to the
 * per-supplier sale sheets through SaleEbiddingHeadService and announced through sendMessage or a
 * Redis publish. Child rows are replaced by deleteSubTable followed by insertData. Publication
 * queues item and confirmation snapshots that later rounds, late suppliers and qualification
 * reviews read back. Linked purchase-request rows change status through goBackDemand at each step.
 */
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

import javax.annotation.Resource;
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
import cn.hutool.core.date.DateUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.bidding.enumerate.StageTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingDelayRuleEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingScopeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import java.math.BigDecimal;
import java.util.Date;
import org.apache.commons.lang3.ObjectUtils;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.conditions.update.LambdaUpdateChainWrapper;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.WorkFlowUtil;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStartWayEnum;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.inquiry.enumerate.SrmPublicScopeEnum;
import com.selbelor.modules.workflow.modules.dto.SubmitAuditDTO;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import org.springframework.beans.BeanUtils;
import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.impl.PurchaseClarificationInfoServiceImpl;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import java.io.Serializable;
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
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingMessageVO;
import com.selbelor.modules.inquiry.enumerate.PricingNoticeEnum;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.inquiry.enumerate.RegretFlagEnum;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import java.math.RoundingMode;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingPrintVO;
import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.google.common.collect.Lists;
import cn.hutool.core.text.CharSequenceUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import com.selbelor.modules.inquiry.api.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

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

    /**
     * Supplier-side counterpart of each sheet; publish, start, end, pricing, regret and failure on
     * this head are repeated on the sale heads found by relation id through this service.
     */
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;

    /**
     * Injected by Spring as a lazy proxy, so the bean is resolved on its first call; publish and
     * newRoundPublish use it to post the public notice.
     */
    @Autowired
    @Lazy
    private PublicEbiddingService publicEbiddingService;

    /**
     * Used only when a public sheet has publicScope ALL, to push the head and its items to B2B
     * publication.
     */
    @Autowired
    private PublishToB2BService publishToB2BService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;

    /**
     * Stores quotes as history rows; quote saves them, checkQuotePrice reads the latest one, and
     * the history-based award, pricing and contract methods read and update them.
     */
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;

    /**
     * Publishes the head id on the quote-price-topic channel when bidding starts or ends.
     */
    @Autowired
    private RedisUtil redis;

    /**
     * Main-data calls: material and supplier relations at publication, cutting off and adding
     * price records, and cancelling price information on regret.
     */
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    /**
     * Supplier master data lookup that supplies each published supplier's needCoordination flag.
     */
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    /**
     * Used by cancel to delete the notice of the sheet.
     */
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    /**
     * Same service type as purchaseEbiddingSupplierService; printById and queryById read suppliers
     * through this field.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    /**
     * Receives request rows through matchPrice when goBackDemandUseForDel finds no other sheet
     * referencing them.
     */
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    /**
     * Remote contract creation used by both contract generation methods.
     */
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    /**
     * Used by endBidding to write accept "3" onto purchase history rows by id alone.
     */
    @Resource
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    /**
     * Looks up material heads so checkMaterialNumber can reject materials flagged as deleted.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    /**
     * Injected by Spring as a lazy proxy, resolved on first call; queryById lists probe results
     * through it.
     */
    @Autowired
    @Lazy
    private ProbeResultService probeResultService;
    private static final String START_PRICE_FLAG = "1";

    /**
     * Inserts a new draft head with its children. The head is inserted first so its generated id
     * exists before insertData and the attachment loop attach children to it. Status starts at
     * NEW, and quoteFlag, inviteQuantity and replyQuantity are cleared so a reused VO carries no
     * runtime counters into the draft. Request rows referenced by the items end at AUCTIONS_BUILT.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                         List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList,List<PurchaseAttachmentDTO> attachmentDTOList) {
        SysUtil.setNullCreate(head);
        head.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
        // The result audit status follows the resultAudit flag and the audit status follows the
        // publishAudit flag: "1" starts them at AUDIT_NEW, and any other value, including null,
        // gives NO_AUDIT_REQUIRED.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getPublishAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        // A round already on the head, as createNewRound sets through publishAudit, is kept; a
        // null round becomes 1.
        head.setCurrentRound(head.getCurrentRound() == null ? 1 : head.getCurrentRound());
        head.setQuoteFlag(null);
        head.setInviteQuantity(null);
        head.setReplyQuantity(null);

        // BaseServiceImpl fills the remaining head defaults here; this has to happen before the
        // insert for the values to be stored.
        super.setHeadDefaultValue(head);
        baseMapper.insert(head);
        // insertData relies on the id that the insert above has just put on head.
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);

        if(CollectionUtil.isNotEmpty(attachmentDTOList)){

            // Each attachment is rebound to the new head and given a fresh IdWorker id, so DTOs
            // taken from another sheet are inserted as new records; a null or empty list, as copy
            // passes, skips this block.
            for(PurchaseAttachmentDTO dto: attachmentDTOList){
                dto.setHeadId(head.getId());
                dto.setId(IdWorker.getIdStr());
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }
        // Only items with sourceType REQUEST and a source item id affect request rows; other items
        // are ignored by goBackDemand.
        goBackDemand(itemList,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * Rewrites an existing draft. The head update must match a row, otherwise the assertion aborts
     * the transaction with a stale-data message. Children are deleted and reinserted rather than
     * compared, so the lists passed in become the complete child set; deleteSubTable first returns
     * the old request rows to the pool, and the final goBackDemand moves the new ones to
     * AUCTIONS_BUILT.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList,List<PurchaseEbiddingSupplier> supplierList,
                           List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmVO> confirmList,List<PurchaseAttachmentDTO> attachmentDTOList) {
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getPublishAudit()) ?
                AuditStatusEnum.AUDIT_NEW.getValue(): AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());

        // count is 0 when no row with this id was updated; the assertion then throws before any
        // child is touched.
        int count = baseMapper.updateById(head);
        Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改"));

        // 先删除所有表体数据
        deleteSubTable(head.getId());
        // 再批量插入所有表体数据
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);

        // All attachments of the head are deleted even when the new list is empty, so a null or
        // empty list clears them; the inserted ones keep their incoming ids, unlike saveMain.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
        if(CollectionUtil.isNotEmpty(attachmentDTOList)){

            for(PurchaseAttachmentDTO dto: attachmentDTOList){
                dto.setHeadId(head.getId());
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(attachmentDTOList);
        }

        // Runs after deleteSubTable reset the old request rows, so rows still referenced by the
        // new items end at AUCTIONS_BUILT.
        goBackDemand(itemList,PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * Creates a new draft from another sheet's content. The fields listed below, covering
     * identity, publication, audit flow, timing, round and result values, are nulled; a new
     * ebidding number is drawn; suppliers lose needCoordination so publication fills it again from
     * master data. saveMain then inserts the head and children; because it receives null
     * attachments, no purchase attachments are copied.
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

        // A nulled id makes saveMain insert a new key, and the nulled currentRound restarts the
        // round at 1.
        super.setFieldValueNull(head, headFieldList);
        // The next number of the srmEbiddingNumber sequence is requested with the head passed as
        // context.
        head.setEbiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmEbiddingNumber", head));
        if(CollectionUtil.isNotEmpty(supplierList)){supplierList.forEach(e->e.setNeedCoordination(null));}
        saveMain(head, itemList, supplierList, attachmentDemandList, confirmList,null);
    }

    /**
     * Removes a draft. Only a NEW head may be deleted, and the id must exist because the status is
     * read from the loaded head without a null check. Items are read before the head goes so their
     * request rows can be returned to DEMAND_POOL; attachments and all children are removed
     * afterwards.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {

        PurchaseEbiddingHead head = getById(id);
        Assert.isTrue(EbiddingStatusEnum.NEW.getValue().equals(head.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjVIzEIjtFqQG_85452cad", "只有新建状态下的单据可删除"));

        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // deleteSubTable below resets the same request rows again through goBackDemandUseForDel.
        goBackDemand(itemList,PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        baseMapper.deleteById(id);

        //删除附件
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        deleteSubTable(id);
    }

    /**
     * Removes every child of a head: items, suppliers, confirmations and attachment demands. Items
     * are loaded before deletion because goBackDemandUseForDel needs their source ids and head ids
     * to decide which request rows go back to the pool. Purchase attachments are not touched;
     * delete and updateMain remove them separately.
     */
    private void deleteSubTable(String headId) {
        List<PurchaseEbiddingItem> items = purchaseEbiddingItemService.selectByMainId(headId);
        purchaseEbiddingItemService.deleteByMainId(headId);
        purchaseEbiddingSupplierService.deleteByMainId(headId);
        purchaseEbiddingConfirmService.deleteByMainId(headId);
        // Status DEMAND_POOL here triggers the check for other sheets still referencing each
        // request row.
        goBackDemandUseForDel(items, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(headId);
    }

    /**
     * Inserts the four child collections under head; each child service receives the head, so it
     * can take the head id and related fields from it. Used for drafts and for publication without
     * suppliers.
     */
    private void insertData(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                            List<PurchaseAttachmentDemandDTO> attachmentDemandList,List<PurchaseEbiddingConfirmVO> confirmList) {
        purchaseEbiddingItemService.addBatch(head, itemList);
        purchaseEbiddingSupplierService.addBatch(head, supplierList);
        purchaseEbiddingConfirmService.addBatch(head, confirmList);
        // Attachment demands are registered under the head id with business type ebidding.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class)
                .addBatch(attachmentDemandList, head.getId(), "ebidding");
    }

    /**
     * Writes a status back to the purchase-request rows the given items came from. Only items with
     * sourceType REQUEST and a non-blank sourceItemId count, and one sourceItemId may hold several
     * comma-joined request ids, which are split into idList. Any status other than DEMAND_POOL is
     * applied to every id directly. For DEMAND_POOL, request ids still referenced by other
     * ebidding items are kept out of the pool, as traced below.
     */
    @Override
    public void goBackDemand(List<PurchaseEbiddingItem> itemList, String status) {
        if (CollectionUtil.isNotEmpty(itemList)) {
            List<String> idList = new ArrayList<>();
            // 来源行ID可能是多个以逗号拼接的ID
            List<String> idList1 = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType())).map(PurchaseEbiddingItem::getSourceItemId).distinct().collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(idList1)) {
                // Example: sources "r1,r2" and "r3" give idList [r1, r2, r3]; distinct works on
                // whole strings only, so "r1" and "r1,r2" would add r1 twice.
                idList1.forEach(str -> idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }

            // An empty idList skips the lookup even for DEMAND_POOL and falls to the plain update
            // at the end.
            if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status) && CollectionUtil.isNotEmpty(idList)){
                // The heads of the caller's items are passed with idList to findBySourceItemId to
                // find ebidding items tied to the same request ids.
                List<String> headIdList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getHeadId())).map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.findBySourceItemId(headIdList, idList);
                if(!CollectionUtils.isEmpty(list)){
                    // Groups the found items by their raw sourceItemId string, merging lists when
                    // two items share the same string; items with a blank sourceItemId are
                    // dropped.
                    Map<String, List<PurchaseEbiddingItem>> collect = list.stream().filter(item -> StrUtil.isNotBlank(item.getSourceItemId())).collect(Collectors.toMap(PurchaseEbiddingItem::getSourceItemId,p->{List<PurchaseEbiddingItem> enquiryItems = new ArrayList<>();enquiryItems.add(p);return enquiryItems;},(value1, value2)->{value1.addAll(value2);return value1;}));
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    Set<String> strings = collect.keySet();
                    // For each source string, the heads holding it are loaded; if none is
                    // BID_SUCCESS the string's request ids go to AUCTIONS_BUILT, otherwise to
                    // COMPLETION_OF_THE_AUCTION. Example: r1 referenced by one head in BIDDING and
                    // one in BID_SUCCESS gives a non-empty collect3, so r1 becomes
                    // COMPLETION_OF_THE_AUCTION.
                    for (String string : strings){
                        List<PurchaseEbiddingItem> purchaseEbiddingItems = collect.get(string);
                        if(!purchaseEbiddingItems.isEmpty()){
                            List<String> collect2 = purchaseEbiddingItems.stream().map(PurchaseEbiddingItem::getHeadId).distinct().collect(Collectors.toList());
                            // One head query is issued per distinct source string.
                            List<PurchaseEbiddingHead> purchaseEbiddingHeads = listByIds(collect2);
                            List<PurchaseEbiddingHead> collect3 = purchaseEbiddingHeads.stream().filter(item -> EbiddingStatusEnum.BID_SUCCESS.getValue().equals(item.getEbiddingStatus())).collect(Collectors.toList());
                            if(collect3.isEmpty()){
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }else{
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            }
                        }
                    }
                    // Ids claimed by another sheet leave idList, so only unclaimed ids return to
                    // DEMAND_POOL. Example: idList [r1, r2, r3] with r1 claimed leaves [r2, r3]
                    // for the pool.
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
                    // No other ebidding item references these ids, so all of them return to
                    // DEMAND_POOL.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            }else {
                // Non-pool statuses such as AUCTIONS_BUILT or COMPLETION_OF_THE_AUCTION are
                // written to every collected id without further checks.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }


    /**
     * Variant of goBackDemand used when children are deleted and when contracts are generated.
     * Splitting and the claimed-elsewhere checks are the same; only when no other ebidding item
     * references the request ids does it differ: instead of setting DEMAND_POOL it reloads each
     * request row and passes them to PurchaseRequestHeadService.matchPrice.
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
                    // Request rows are loaded one by one by id and collected for a single
                    // matchPrice call.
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
                // generateContract reaches this branch with CONTRACT_BUILT, so its won request
                // rows get that status directly.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }
    }



    /**
     * Validates a VO before publication and fills derived fields. Spring's Assert throws
     * IllegalArgumentException with a translated message, stopping publication before anything is
     * written. Besides checks, it sets inviteQuantity from the supplier list, a default INVITE
     * scope, the status, end and start times, round, publisher and publish time, completes every
     * item from the head, and zeroes timing fields that the chosen method does not use.
     */
    private void checkAndSetParam(PurchaseEbiddingHeadVO headVO) {
        Date beginTime = headVO.getBeginTime();
        // The begin time must be set and later than now.
        Assert.notNull(beginTime, I18nUtil.translate("i18n_alert_OuvKKIxOLVW_50f9240f", "竞价开始时间不能为空！"));
        Assert.isTrue(beginTime.after(new Date()), I18nUtil.translate("i18n_alert_OuvKKIlTfUAPKIW_22eb88a", "竞价开始时间必须大于当前时间！"));
        // keepMinute is read once here; the British, Dutch and shared duration checks below all
        // test this value.
        BigDecimal keepMinute = headVO.getKeepMinute();
        // Change range and range unit are required for every method; checkQuotePrice uses both to
        // test each new quote against the previous one.
        Assert.notNull(headVO.getChangeRange(), I18nUtil.translate("i18n_alert_umDiBzxOLV_2cd60c7","价格调整幅度不能为空"));
        Assert.hasText(headVO.getRangeUnit(), I18nUtil.translate("i18n_alert_BztLxOLV_3b65a2e9","幅度单位不能为空"));
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
        }
        // A purchaser auto-quote under any method other than British needs setStartPrice "1".
        if ("1".equals(headVO.getPurchaseAutoQuote()) && !EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.isTrue("1".equals(headVO.getSetStartPrice()), I18nUtil.translate("i18n_alert_JOsuWlTGRAAu_6bbab75f","自动报价，必须设置起拍价"));
        }
        // When delays are allowed and both values exist, the trigger window may not exceed the
        // duration. keepMinute is truncated to an int first: keepMinute 30.5 with beforeEndMinute
        // 30 passes, with 31 fails.
        if (!EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule()) && ObjectUtils.isNotEmpty(headVO.getKeepMinute()) && ObjectUtils.isNotEmpty(headVO.getBeforeEndMinute())) {
            Integer keepMinute1 = Double.valueOf(String.valueOf(headVO.getKeepMinute())).intValue();
            Assert.isTrue(headVO.getBeforeEndMinute()<= keepMinute1, I18nUtil.translate("i18n__yWPORzslTXUuTKI_8cb9e8b0","结束前多少分钟必须小于等于持续时间"));
        }
        // participateQuantity is required even for public sheets, although only the invitation
        // check below uses it.
        Integer participateQuantity = headVO.getParticipateQuantity();
        Assert.notNull(participateQuantity, I18nUtil.translate("i18n_alert_sUWRxOLV_988f07b","参与数量不能为空"));
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // inviteQuantity always equals the supplier list size, so the list must be non-null for
        // every scope.
        headVO.setInviteQuantity(supplierList.size());
        // A blank scope becomes INVITE and is written back, so later checks and saves see the
        // default.
        String ebiddingScope = StrUtil.isNotBlank(headVO.getEbiddingScope()) ? headVO.getEbiddingScope() : EbiddingScopeEnum.INVITE.getValue();
        headVO.setEbiddingScope(ebiddingScope);
        // Invitations need at least participateQuantity suppliers: participate 3 with 3 or more
        // invited passes, with 2 fails.
        if (EbiddingScopeEnum.INVITE.getValue().equals(ebiddingScope)) {
            Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXABxOLV_453a9d0e","供应商列表不能为空"));
            // 供应商的数量>=参与数量
            Assert.isTrue(participateQuantity.compareTo(headVO.getInviteQuantity()) <=0, I18nUtil.translate("i18n_alert_RdXjWRlTfUsUWR_3340063e","供应商的数量必须大于参与数量"));
        }
        // Package and batch price the whole sheet at head level, so their start price, target
        // price and tax come from head fields.
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        // A package or batch with a start price needs a positive head total.
        if ("1".equals(headVO.getSetStartPrice()) && checkWayList.contains(headVO.getEbiddingWay())) {
            // 头信息起拍价
            Assert.notNull(headVO.getStartTotalAmount(), I18nUtil.translate("i18n_alert_eVHAAuxOLV_8dad61ef","头信息起拍价不能为空"));
            Assert.isTrue(headVO.getStartTotalAmount().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
        }
        if ("1".equals(headVO.getSendTargetPrice()) && checkWayList.contains(headVO.getEbiddingWay())){
            // 头信息目标价
            Assert.notNull(headVO.getTargetTotalAmount(), I18nUtil.translate("i18n_alert_eVHIBuxOLV_6094452c","头信息目标价不能为空"));
        }
        // A supplier-chosen tax rate requires needEcho "1"; otherwise package and batch need head
        // tax code and rate, while single and disposable rows are checked in the item loop.
        if ("1".equals(headVO.getSupplierTaxRate())) {
            // 供应商税率为是的时候，需要应标必须为是
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_RdXfIWTPdBlTLK_542b7b05","供应商税率，需要应标必须为是"));
        } else if (checkWayList.contains(headVO.getEbiddingWay())){
            // 头信息-税码必填
            Assert.hasText(headVO.getTaxCode(), I18nUtil.translate("i18n_alert_eVHfoxOLV_ffe669a5","头信息税码不能为空"));
            // 头信息-税率必填
            Assert.hasText(headVO.getTaxRate(), I18nUtil.translate("i18n_alert_eVHfIxOLV_c0d1322b","头信息税率不能为空"));
        }
        // With a response stage the deadlines must be ordered now < echoEndTime < beginTime.
        if ("1".equals(headVO.getNeedEcho())) {
            Assert.notNull(headVO.getEchoEndTime(), I18nUtil.translate("i18n_alert_dByRKIxOLV_29c03139","应标截止时间不能为空"));
            Assert.isTrue(headVO.getEchoEndTime().after(new Date()), I18nUtil.translate("i18n_alert_dByRKIlTfUAPKI_bc6345de","应标截止时间必须大于当前时间"));
            Assert.isTrue(headVO.getEchoEndTime().before(beginTime), I18nUtil.translate("i18n_alert_dByRKIlTXUOuvKKI_e41cb500","应标截止时间必须小于竞价开始时间"));
        }
        // British rules: single way needs an interval of at least 1 between items, and the delay
        // rule decides which delay fields are required.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee","间隔时间不能为空"));
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591","间隔时间必须大于等于1"));
            }
            String delayRule = headVO.getDelayRule();
            // Unlimited delays need the trigger window and the delay length; limited delays also
            // need a count of at least 1.
            if (EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(delayRule)) {
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1","结束前多少分钟不能为空"));
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe","延期分钟数不能为空"));
            } else if(EbiddingDelayRuleEnum.LIMIT_DELAY_COUNT.getValue().equals(delayRule)) {
                Assert.notNull(headVO.getBeforeEndMinute(), I18nUtil.translate("i18n_alert_yWPORzsxOLV_61d00fc1","结束前多少分钟不能为空"));
                Assert.notNull(headVO.getDelayMinute(), I18nUtil.translate("i18n_alert_OAzsWxOLV_1b9f0ebe","延期分钟数不能为空"));
                Assert.notNull(headVO.getDelayCount(), I18nUtil.translate("i18n_alert_qOAmWxOLV_b027dc17","可延期次数不能为空"));
                Assert.isTrue(headVO.getDelayCount()>=1, I18nUtil.translate("i18n__qIOAmWlTfUEU1_be835c81","可以延期次数必须大于等于1"));
            }
            // Public British sheets need a registration deadline before the response deadline, or
            // before the begin time without a response stage. Example: echoEndTime 09:00 requires
            // applyEndTime before 09:00.
            if (EbiddingScopeEnum.PUBLIC.getValue().equals(ebiddingScope)) {
                Assert.notNull(headVO.getApplyEndTime(), I18nUtil.translate("i18n_alert_RvOuWsRyRKIxOLV_e89e5a4d","公开竞价，报名截止时间不能为空"));
                Date time = "1".equals(headVO.getNeedEcho()) ? headVO.getEchoEndTime() : headVO.getBeginTime();
                String message = "1".equals(headVO.getNeedEcho()) ? I18nUtil.translate("i18n_alert_sRyRKIlTXUdByRKI_3a02a1dc","报名截止时间必须小于应标截止时间") : I18nUtil.translate("i18n_alert_sRyRKIlTXUOuvKKI_1d1b5655","报名截止时间必须小于竞价开始时间");
                Assert.isTrue(time.after(headVO.getApplyEndTime()), message);
            }
        } else if ("1".equals(headVO.getPurchaseAutoQuote())
                && EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
            // Non-British purchaser auto-quoting on single way needs every item's start price
            // above zero: one row at 0 makes the filtered list shorter than the item list and
            // throws. Each row must carry a start price for the comparison.
            List<PurchaseEbiddingItem> startPriceList = headVO.getPurchaseEbiddingItemList().stream()
                    .filter(e -> e.getStartPrice().compareTo(BigDecimal.ZERO) > 0)
                    .collect(Collectors.toList());
            if (CollectionUtils.isEmpty(startPriceList) ||
                    headVO.getPurchaseEbiddingItemList().size() != startPriceList.size()) {
                throw new ELSBootException(I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
            }
        }
        // Dutch needs a duration, and on single way an interval of at least 1.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Assert.notNull(headVO.getIntervalMinute(), I18nUtil.translate("i18n_alert_ImKIxOLV_f1534aee","间隔时间不能为空"));
                Assert.isTrue(headVO.getIntervalMinute().compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_ImKIlTfUEUW_39975591","间隔时间必须大于等于1"));
            }
        }
        // Both timed methods need a duration of at least one.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            Assert.notNull(keepMinute, I18nUtil.translate("i18n_alert_uTKIWzsWKIxOLVW_78c93f21","持续时间（分钟）时间不能为空！"));
            Assert.isTrue(keepMinute.compareTo(BigDecimal.ONE) >= 0, I18nUtil.translate("i18n_alert_uTKIzslTfUEU1_c98a9b5d","持续时间（分钟）必须大于等于1"));
        }
        // 校验行信息数据
        List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_cVHxOLV_c6f5290a","行信息不能为空"));
        // Each row is completed from the head before its own checks, so head tax, currency and
        // dates are already applied when the row is tested.
        for (PurchaseEbiddingItem item : itemList) {
           headToItem(headVO, item);
           // Only single and disposable ways check target price, start price and tax at row level.
           if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(headVO.getEbiddingWay())){
               if ("1".equals(headVO.getSendTargetPrice())) {
                   // 行目标价
                   Assert.notNull(item.getTargetPrice(), I18nUtil.translate("i18n_alert_cVHIBuxOLV_c33b9114","行信息目标价不能为空"));
               }
               if ("1".equals(headVO.getSetStartPrice())) {
                   // 行起拍价
                   Assert.notNull(item.getStartPrice(), I18nUtil.translate("i18n_alert_cVHAAuxOLV_f054add7","行信息起拍价不能为空"));
                   Assert.isTrue(item.getStartPrice().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n__AAtudrfUW_6a4d7760","起拍单价应该大于0"));
               }
               if (!"1".equals(headVO.getSupplierTaxRate())) {
                   // 行信息-税码必填
                   Assert.hasText(item.getTaxCode(), I18nUtil.translate("i18n_alert_cVHfoxOLV_76b200bd","行信息税码不能为空"));
                   // 行信息-税率必填
                   Assert.hasText(item.getTaxRate(), I18nUtil.translate("i18n_alert_cVHfIxOLV_379cc943","行信息税率不能为空"));
               }
           }
           // With mustMaterialNumber "1" every row needs a material number.
           if ("1".equals(headVO.getMustMaterialNumber())) {
               // 物料编码必填
               Assert.hasText(item.getMaterialNumber(), I18nUtil.translate("i18n_alert_cVHSLAoxOLV_f66aee85","行信息物料编码不能为空"));
           }
           // A missing delivery date is taken from the required date.
           if (item.getDeliveryDate()==null){
               item.setDeliveryDate(item.getRequireDate());
           }
        }
        // 如果应标阶段有必传附件，则必须设置应标为是
        List<PurchaseAttachmentDemandDTO> needEchoList;
        // A required attachment in the response stage forces needEcho "1"; the attachment demand
        // list must be non-null.
        needEchoList = headVO.getPurchaseAttachmentDemandList().stream().filter(demand -> "1".equals(demand.getRequired()))
                .filter(demand -> StageTypeEnum.RESPONSE.getValue().equals(demand.getStageType()))
                .collect(Collectors.toList());
        // The message names the response stage through StageTypeEnum's description.
        if (CollectionUtil.isNotEmpty(needEchoList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWBIlVWTPdBlTLK_1eae1d00","[${0}]附件必传，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }
        // 校验确认项
        checkConfirm(headVO);
        // 确认项有必填时，需要应标必须为是
        List<PurchaseEbiddingConfirmVO> purchaseEbiddingConfirmList;
        // A mandatory confirmation likewise forces needEcho "1"; the confirmation list must be
        // non-null because the stream runs on it directly.
        purchaseEbiddingConfirmList = headVO.getPurchaseEbiddingConfirmList().stream().filter(confirm -> "1".equals(confirm.getMust()))
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(purchaseEbiddingConfirmList)) {
            Assert.isTrue("1".equals(headVO.getNeedEcho()), I18nUtil.translate("i18n_alert_WWWWWWjRLdlSWTPdBlTLK_74e3d92d","[${0}]有确认项必填，需要应标必须为是", new String[]{StageTypeEnum.RESPONSE.getDesc()}));
        }
        // A response stage makes the sheet wait for replies first, otherwise it waits for bidding.
        headVO.setEbiddingStatus("1".equals(headVO.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue(): EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // endTime is beginTime plus the seconds SysUtil.minuteToSecond derives from keepMinute; it
        // is stored only for British and Dutch.
        Date endTime = DateUtil.offsetSecond(beginTime, SysUtil.minuteToSecond(keepMinute, 1));
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
            headVO.setEndTime(endTime);
        }
        // startTime mirrors beginTime at publication; manualStartBid later replaces it with the
        // real start.
        headVO.setStartTime(beginTime);
        headVO.setCurrentRound(headVO.getCurrentRound() == null  ? 1 : headVO.getCurrentRound());
        LoginUserDTO user = SysUtil.getLoginUser();
        // The publisher is stored as subAccount_realname of the logged-in user.
        headVO.setPublishUser(user.getSubAccount()+"_"+user.getRealname());// 发布人账号
        headVO.setPublishTime(new Date());
        headVO.setDeleted(CommonConstant.DEL_FLAG_0);
        // Timed methods on ways other than single run all rows at once, so no pause between items
        // is kept.
        if ((EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) || EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod()))
                && !EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        // British single way without an interval gets 0.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && headVO.getIntervalMinute() == null) {
            headVO.setIntervalMinute(BigDecimal.ZERO);
        }
        // British without delays stores zeros for the delay fields; unlimited delays store a count
        // of 0.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.NOT_ALLOW_DELAY.getValue().equals(headVO.getDelayRule())) {
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        if (EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod()) && EbiddingDelayRuleEnum.UNLIMITED_DELAY_COUNT.getValue().equals(headVO.getDelayRule())) {
            headVO.setDelayCount(0);
        }
        // Methods other than British drop all delay settings; methods other than British and Dutch
        // also drop duration and interval.
        if (!EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            if (!EbiddingMethodEnum.DUTCH.getValue().equals(headVO.getEbiddingMethod())) {
                headVO.setKeepMinute(BigDecimal.ZERO);
                headVO.setIntervalMinute(BigDecimal.ZERO);
            }
            headVO.setDelayRule("");
            headVO.setBeforeEndMinute(0);
            headVO.setDelayMinute(0);
            headVO.setDelayCount(0);
        }
        // The response deadline is cleared when needEcho is "0", and the registration deadline is
        // cleared for invitations.
        if ("0".equals(headVO.getNeedEcho())) {
            headVO.setEchoEndTime(null);
        }
        if (EbiddingScopeEnum.INVITE.getValue().equals(headVO.getEbiddingScope())) {
            headVO.setApplyEndTime(null);
        }

    }

    /**
     * Each confirmation whose writeType is not "2" must list preset options. The counter gives the
     * 1-based row for the message, e.g. a failing third row is reported as [3]; an AtomicInteger
     * is used because the lambda cannot reassign a local int.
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
     * 将头信息的对应字段映射到行表中
     */
    private static void headToItem(PurchaseEbiddingHead head, PurchaseEbiddingItem item) {
        List<String> checkWayList = Arrays.asList(EbiddingWayEnum.PACKAGE.getValue(), EbiddingWayEnum.BATCH.getValue());
        // Package and batch: a non-blank head tax rate, tax code and currency override the row.
        // Other ways keep the row's own values and fall back to the head only when blank. Example:
        // package with head rate 13 and row rate 6 gives 13; single gives 6.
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
        // 状态也需要设置
        item.setAuditStatus(head.getResultAuditStatus());
        // Rows leave this method with the head's effective and expiry dates, null included when
        // the head has none.
        item.setEffectiveDate(head.getEffectiveDate());
        item.setExpiryDate(head.getExpiryDate());
    }

    /**
     * 发布前是否需要审批
     */
    private boolean publishAudit(PurchaseEbiddingHeadVO headVO) {
        // Returns true when publication must wait for approval: publishAudit is "1" and the audit
        // status is not AUDIT_FINISH. The VO is then saved as a NEW draft and submitted to the
        // workflow as business type publishEbidding, with the whole VO serialised as the business
        // object; publish and newRoundPublish stop on true. A head already at AUDIT_FINISH passes
        // through.
        if ("1".equals(headVO.getPublishAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())) {
            List<PurchaseEbiddingItem> itemList = headVO.getPurchaseEbiddingItemList();
            List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
            List<PurchaseAttachmentDemandDTO> demandList = headVO.getPurchaseAttachmentDemandList();
            List<PurchaseEbiddingConfirmVO> confirmList = headVO.getPurchaseEbiddingConfirmList();
            headVO.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
            // A VO without an id is inserted with an empty attachment list; one with an id is
            // updated with its own attachments. Both paths recompute auditStatus to AUDIT_NEW.
            if (StrUtil.isBlank(headVO.getId())) {
                saveMain(headVO, itemList, supplierList, demandList, confirmList, new ArrayList<>());
            } else {
                updateMain(headVO, itemList, supplierList, demandList, confirmList, headVO.getPurchaseAttachmentList());
            }
            // A blank project name leaves only the number in the process title.
            String name = StrUtil.isNotBlank(headVO.getProjectName()) ? headVO.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(headVO.getId())
                    .businessType("publishEbidding")
                    .processTitle("竞价发布前审批，单号：" + headVO.getEbiddingNumber() + " " + name)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
            return true;
        }
        return false;
    }

    /**
     * Publishes a sheet to suppliers. All checks run before any write; if approval is needed the
     * method ends after saving the draft. Otherwise the head is inserted or updated, old children
     * removed, a start job scheduled for automatic start, snapshots queued, coordination flags
     * filled, and children published to suppliers or saved plainly when there are none. Request
     * rows end at AUCTIONS_BUILT, and public sheets are announced.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEbiddingHeadVO headVO) {

        // Runs first because it fills blank item numbers, which the later messages and checks use.
        checkEnquirySameMaterial(headVO.getPurchaseEbiddingItemList());
        checkMaterialNumber(headVO.getPurchaseEbiddingItemList());
        checkAndSetParam(headVO);
        if (publishAudit(headVO)) {
            return;
        }
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        // copyProperties moves the head fields of the VO into a plain entity; the VO's lists are
        // not part of the entity.
        BeanUtils.copyProperties(headVO, head);
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            int count = this.baseMapper.updateById(head);
            // Writes the timing fields again through an explicit wrapper, setting each only when
            // non-null.
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            // Clears the draft's children and returns their request rows before the published ones
            // are inserted.
            deleteSubTable(head.getId());
        }
        // Copied back so the VO carries the id assigned by the insert for the steps below.
        headVO.setId(head.getId());
        // Automatic start schedules a job at the begin time that starts the bidding.
        if(EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            EbiddingJobUtil.createStartJob(head,head.getBeginTime());
        }
        // Snapshots taken here are the rows as submitted, before the item and confirmation
        // services' publish methods write the supplier-specific rows.
        insertInitTable(head.getId(),headVO.getPurchaseEbiddingItemList(),headVO.getPurchaseEbiddingConfirmList());

        // handleEnquirySupplierList modifies these supplier objects in place before they are
        // published.
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // 进行竞价信息发布前处理供应商列表信息
        handleEnquirySupplierList(head,supplierList);
        // An empty supplier list, as a public sheet may have, saves the children without sending
        // anything to suppliers.
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 发布，往表中插入数据
            publishEbidding(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            // 无供应商，往表中插入数据
            insertData(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }

        // 回写需求行状态为已建竞价
        goBackDemand(headVO.getPurchaseEbiddingItemList(), PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());

        // Public scope ALL posts to B2B and then falls through to the notice; SRM posts only the
        // notice; any other scope returns without a notice. A null scope is passed to toType as an
        // empty string.
        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            switch (SrmPublicScopeEnum.toType(publicScope)) {
                case ALL:
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                    break;
                case SRM:
                    break;
                default:
                    return;
            }
            // 发布公告
            publicEbiddingService.publishNotice(head);
        }
    }

    /**
     * Publishes a round prepared by createNewRound. It follows publish but skips the duplicate and
     * deleted-material checks and the final request-row update, and it saves copies of the VO's
     * attachments under the new head. Public notices go out for SRM and ALL scope, with ALL also
     * sent to B2B; other scopes post nothing but still let the method finish.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void newRoundPublish(PurchaseEbiddingHeadVO headVO) {
        // The VO comes from createNewRound with a null id, so the save below inserts a new head.
        checkAndSetParam(headVO);
        if (publishAudit(headVO)) {
            return;
        }
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        BeanUtils.copyProperties(headVO, head);
        if (StrUtil.isBlank(head.getId())) {
            this.baseMapper.insert(head);
        } else {
            int count = this.baseMapper.updateById(head);
            updatePurchaseEbiddingHead(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            deleteSubTable(head.getId());
        }
        headVO.setId(head.getId());
        // Runs after the id is known because each attachment is rebound to headVO.getId().
        saveNewPurchaseAttachmentList(headVO);
        if(EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay())) {
            EbiddingJobUtil.createStartJob(head,head.getBeginTime());
        }
        // The new round queues its own snapshots under the new head id.
        insertInitTable(head.getId(),headVO.getPurchaseEbiddingItemList(),headVO.getPurchaseEbiddingConfirmList());

        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // 进行竞价信息发布前处理供应商列表信息
        handleEnquirySupplierList(head,supplierList);
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // 发布，往表中插入数据
            publishEbidding(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        } else {
            // 无供应商，往表中插入数据
            insertData(head, headVO.getPurchaseEbiddingItemList(),supplierList,
                    headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        }

        if (EbiddingScopeEnum.PUBLIC.getValue().equals(headVO.getEbiddingScope())) {
            String publicScope = head.getPublicScope() == null ? "" : head.getPublicScope();
            // A null public scope compares as an empty string and posts nothing.
            if (publicScope.equals(SrmPublicScopeEnum.SRM.getValue()) || publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                // 发布公告
                publicEbiddingService.publishNotice(head);
                if (publicScope.equals(SrmPublicScopeEnum.ALL.getValue())) {
                    publishToB2BService.publishToB2B(head, headVO.getPurchaseEbiddingItemList());
                }
            }
        }

    }

    /**
     * Builds one contract per winning supplier from the current item rows and sends all of them in
     * one call to the contract service. BID_WIN rows are grouped by toElsAccount; each group
     * yields a head from generateContractHeadDTO and items from generateContractItemDTO, linked
     * through the head's pre-generated id. Afterwards the head's generateContract flag becomes "1"
     * and won request rows move to CONTRACT_BUILT. Returns null when no row has won.
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        // The head read from the database supplies the contract fields; only template fields and
        // the id come from the VO.
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        // 查询竞价行表
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
        // 将中标的行按供应商进行分组
        Map<String, List<PurchaseEbiddingItem>> accountMap = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        if (CollectionUtil.isNotEmpty(accountMap)) {
            // 分别将供应商组装成合同和合同的行
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            // Template fields from the VO replace those copied from the ebidding head.
            accountMap.forEach((key, value) -> {
                PurchaseContractHeadDTO contractHead = generateContractHeadDTO(dbHead, value);
                contractHead.setTemplateName(templateName);
                contractHead.setTemplateAccount(templateAccount);
                contractHead.setTemplateNumber(templateNumber);
                // The version is turned into text by concatenation, so a null version becomes the
                // string "null".
                contractHead.setTemplateVersion("" + templateVersion);
                // Items are linked by the head id created in generateContractHeadDTO before the
                // remote call.
                List<PurchaseContractItemDTO> contractItemList = generateContractItemDTO(dbHead, value, contractHead.getId());
                headDTOS.add(contractHead);
                itemDTOList.addAll(contractItemList);
            });
            // 调用合同接口生成合同
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            // 将竞价状态更新为：已生成，不可重复生成
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(ParentEntity::getId, id).update(new PurchaseEbiddingHead());
            // 需求池去掉中标的，未中标的可继续生成
            List<PurchaseEbiddingItem> bidWinItems = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            // Only won rows are passed, so only their request rows receive CONTRACT_BUILT.
            goBackDemandUseForDel(bidWinItems, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
            //返回生成的合同
            return contractHeadList;
        }
        // 不存在可生成的合同，返回null
        return null;
    }

    /**
     * Same flow as generateContract, but from quote history: BID_WIN history rows are grouped by
     * supplier account, the first row of each group supplies the supplier fields, and items use
     * the history quota fields. The head's generateContract flag becomes "1"; request rows are not
     * updated here.
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContractByHis(PurchaseEbiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseEbiddingHead purchaseEbiddingHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItemHis> purchaseEbiddingItems = purchaseEbiddingItemHisService.selectByMainId(id);
        // toMap with a merge that appends lists builds the same grouping as groupingBy.
        Map<String, List<PurchaseEbiddingItemHis>> collect = purchaseEbiddingItems.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, p -> {
            List<PurchaseEbiddingItemHis> getNameList = new ArrayList<PurchaseEbiddingItemHis>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if (!CollectionUtils.isEmpty(collect)) {
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseEbiddingItemHis> itemHisGroup = collect.get(next);
                //1.放入合同头信息
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractHeadDTOByHis(purchaseEbiddingHead, itemHisGroup.get(0));
                //使用传入的合同模板信息重新赋值
                purchaseContractHeadDTO.setTemplateName(templateName);
                // Template values from the VO override those copied from the ebidding head.
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion("" + templateVersion);
                //2.放入合同行信息
                List<PurchaseContractItemDTO> contractItemDTOs = generateContractItemDTOByHis(purchaseEbiddingHead, itemHisGroup, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);
                itemDTOList.addAll(contractItemDTOs);
            }
            // 调用合同接口生成合同
            List<PurchaseContractHeadDTO> contractHeadList = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            // 将竞价状态更新为：已生成，不可重复生成
            this.lambdaUpdate().set(PurchaseEbiddingHead::getGenerateContract, "1").eq(ParentEntity::getId, id).update(new PurchaseEbiddingHead());
            //返回生成的合同
            return contractHeadList;
        }
        // 不存在可生成的合同，返回null
        return null;
    }

    /**
     * 根据头信息和物料行信息转化生成合同头
     *
     * @param head 竞价头信息
     * @param itemList 竞价行信息
     * @return 合同头信息
     */
    private PurchaseContractHeadDTO generateContractHeadDTO(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // 将竞价头表中相同字段的值拷贝到合同头表
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        // copyProperties fills every property with the same name; the lines below replace
        // identity, supplier parties, audit and creation fields so the contract is a new record.
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        // 获取行表信息
        PurchaseEbiddingItem item = itemList.get(0);
        // 明确设置一些不一样的值
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        // Supplier fields come from the first row; every row in the list has this account because
        // generateContract grouped by it. The contract id set above is created here, not by the
        // contract service, so item DTOs can point at it before the call.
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
        purchaseContractHeadDTO.setContractDesc(head.getEbiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        // 对流程相关的字段重置
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        // 创建信息设置为空
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        // 更新信息设置为空
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        // 计算合同头的总金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal netTotalAmount = BigDecimal.ZERO;
        // Package: the first row's total and net total are the package price. Other ways: row
        // taxAmount and netAmount are summed with null as zero, e.g. 100, null and 50 give 150.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
            totalAmount = item.getTotalAmount();
            netTotalAmount = item.getNetTotalAmount();
        } else {
            // 将物料行价税合计和净合计求和
            for (PurchaseEbiddingItem item1 : itemList) {
                totalAmount = totalAmount.add(item1.getTaxAmount() == null ? BigDecimal.ZERO : item1.getTaxAmount());
                netTotalAmount = netTotalAmount.add(item1.getNetAmount() == null ? BigDecimal.ZERO : item1.getNetAmount());
            }
        }
        purchaseContractHeadDTO.setTotalTaxAmount(totalAmount);
        purchaseContractHeadDTO.setTotalNetAmount(netTotalAmount);
        // 返回最终封装好的合同头
        return purchaseContractHeadDTO;
    }

    /**
     * 生成合同DTO
     * @param head         竞价头
     * @param item         竞价明细历史
     */
    private PurchaseContractHeadDTO generateContractHeadDTOByHis(PurchaseEbiddingHead head,
                                                        PurchaseEbiddingItemHis item) {
        // Builds a contract head from a history row's supplier; the same parties are filled as in
        // generateContractHeadDTO.
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        //拷贝头数据
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        //重置主键
        purchaseContractHeadDTO.setId(IdWorker.getIdStr());
        purchaseContractHeadDTO.setToElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setSupplierName(item.getSupplierName());
        purchaseContractHeadDTO.setSupplierCode(item.getSupplierCode());
        //开票方、履约方、收款方均取供应商信息
        purchaseContractHeadDTO.setInvoicedElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setInvoicedErpCode(item.getSupplierCode());
        purchaseContractHeadDTO.setInvoicedName(item.getSupplierName());

        purchaseContractHeadDTO.setPerformingPartyElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPerformingPartyName(item.getSupplierName());
        purchaseContractHeadDTO.setPerformingPartyCode(item.getSupplierCode());

        purchaseContractHeadDTO.setPayeeElsAccount(item.getToElsAccount());
        purchaseContractHeadDTO.setPayeeName(item.getSupplierName());
        purchaseContractHeadDTO.setPayeeErpCode(item.getSupplierCode());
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
        // Only package totals come from the history row; other ways keep whatever copyProperties
        // brought from the ebidding head.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())){
            purchaseContractHeadDTO.setTotalTaxAmount(item.getTotalAmount());
            purchaseContractHeadDTO.setTotalNetAmount(item.getNetTotalAmount());
        }
        return purchaseContractHeadDTO;
    }

    /**
     * 生成合同item DTO
     */
    private List<PurchaseContractItemDTO> generateContractItemDTO(PurchaseEbiddingHead head,
                                                                  List<PurchaseEbiddingItem> itemList, String id) {
        // One contract item per row, linked to the contract head id. Single and disposable use the
        // allocated quantity and amounts set by submitPrice; batch uses the required quantity with
        // the unit price and net unit price placed in taxAmount and netAmount; package keeps the
        // copied values. The id is cleared so a new one is assigned on insert, and source fields
        // point back to the ebidding row and head.
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItem purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            if (EbiddingWayEnum.SINGLE.getValue().equals(head.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(head.getEbiddingWay())) {
                purchaseContractItemDTO.setQuantity(purchaseEbiddingItem.getQuotaQuantity());
                purchaseContractItemDTO.setTaxAmount(purchaseEbiddingItem.getQuotaTaxAmount());
                purchaseContractItemDTO.setNetAmount(purchaseEbiddingItem.getQuotaNetAmount());
            }else if (EbiddingWayEnum.BATCH.getValue().equals(head.getEbiddingWay())) {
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
     * 根据明细历史生成合同item DTO
     */
    private List<PurchaseContractItemDTO> generateContractItemDTOByHis(PurchaseEbiddingHead head, List<PurchaseEbiddingItemHis> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseEbiddingItemHis purchaseEbiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseEbiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            // History items always use the allocated quantity and amounts, whatever the way.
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
     * 根据供应商主数据补充供应商是否需要协同
     *
     * @param supplierList 当前需要处理的供应商信息
     */
    private void handleEnquirySupplierList(PurchaseEbiddingHead head,List<PurchaseEbiddingSupplier> supplierList){
        // Fills each supplier's needCoordination from the supplier master data of the head's
        // account. Accounts are deduplicated for the lookup, and when master data returns an
        // account twice the later entry is kept. Each supplier account must be present in the
        // result because the map value is read without a null check. Null or empty lists return at
        // once.
        if (CollectionUtils.isEmpty(supplierList)){
            //空需要不处理
            return;
        }
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        //查询供应商主数据
        List<SupplierMasterDataDTO> supplierMasterDataList = inquiryInvokeSupplierRpcService.selectSupplerList(head.getElsAccount(),toElsAccountList);
        //转换成map 供应商是否需要协同
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (newVal, oldVal) -> oldVal));
        supplierList.forEach(supplier ->
                                supplier.setNeedCoordination(supplierMasterDataMap.get(supplier.getToElsAccount()).getNeedCoordination())
                        );

    }

    /**
     * 更新竞价头的延时及截止时间等设置，只更新非空字段
     * @param head
     */
    private void updatePurchaseEbiddingHead(PurchaseEbiddingHead head) {
        // Writes interval, delay, duration, rule, response deadline and registration deadline for
        // the head id, each only when non-null, so a null keeps the stored value. The id is set to
        // itself so the SET clause is never empty when every other value is null; passing null as
        // entity makes the update use the wrapper alone.
        LambdaUpdateWrapper<PurchaseEbiddingHead> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(PurchaseEbiddingHead::getId,head.getId());
        updateWrapper.set(PurchaseEbiddingHead::getId, head.getId());
        updateWrapper.set(head.getIntervalMinute()!=null,PurchaseEbiddingHead::getIntervalMinute, head.getIntervalMinute());
        updateWrapper.set(head.getBeforeEndMinute()!=null,PurchaseEbiddingHead::getBeforeEndMinute, head.getBeforeEndMinute());
        updateWrapper.set(head.getDelayCount()!=null,PurchaseEbiddingHead::getDelayCount, head.getDelayCount());
        updateWrapper.set(head.getDelayMinute()!=null,PurchaseEbiddingHead::getDelayMinute, head.getDelayMinute());
        updateWrapper.set(head.getKeepMinute()!=null,PurchaseEbiddingHead::getKeepMinute, head.getKeepMinute());
        updateWrapper.set(head.getDelayRule()!=null,PurchaseEbiddingHead::getDelayRule, head.getDelayRule());
        updateWrapper.set(head.getEchoEndTime()!=null,PurchaseEbiddingHead::getEchoEndTime, head.getEchoEndTime());
        updateWrapper.set(head.getApplyEndTime()!=null,PurchaseEbiddingHead::getApplyEndTime, head.getApplyEndTime());
        this.baseMapper.update(null,updateWrapper);
    }

    @Override
    public void insertInitTable(String headId, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingConfirmVO> confirmList){
            // Queues two snapshot messages for the head: the item list and the confirmation list,
            // each as JSON with the tenant account. The business types item and confirm are the
            // keys that publishNewSupplier, createNewRound and executeReview read back through
            // ElsInitialTableRpcService.selectOne. Both messages are sent even for an empty list.
            JSONObject itemObject = new JSONObject();
            itemObject.put("relationId",headId);
            itemObject.put("businessType","item");
            itemObject.put("businessInfoJson",JSON.toJSONString(itemList));
            itemObject.put("elsAccount", TenantContext.getTenant());
            InitTableMqUtil.sendInitMsg(itemObject.toJSONString());

            JSONObject confirmObject = new JSONObject();
            confirmObject.put("relationId",headId);
            confirmObject.put("businessType","confirm");
            confirmObject.put("businessInfoJson",JSON.toJSONString(confirmList));
            confirmObject.put("elsAccount", TenantContext.getTenant());
            InitTableMqUtil.sendInitMsg(confirmObject.toJSONString());


    }

    /**
     * 向供应商发布竞价
     *
     * @param head         竞价头数据
     * @param supplierList 供应商数据
     * @param itemList     竞价物料
     * @param demandList   附件需求
     * @param confirmList  确认函
     */
    private AttachmentSendDTO publishEbidding(PurchaseEbiddingHead head,
                                              List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList,
                                              List<PurchaseAttachmentDemandDTO> demandList, List<PurchaseEbiddingConfirmVO> confirmList) {
        // Publishes to the given suppliers and returns the attachment dispatch. Material and
        // supplier relations are looked up for non-blank material numbers; supplier, item and
        // confirmation rows are written by their services, which return the inserted items and
        // confirmations; these go to the sale side, which returns account to sale head id;
        // attachments and demands follow; each account then gets a message, and a trace message is
        // queued.
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        //收集非空的物料编码
        List<String> materialNumberList = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEbiddingItem::getMaterialNumber).distinct().collect(Collectors.toList());

        //查询物料与供应商的关系，转换成map
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList,toElsAccountList);
        //处理供应商数据
        purchaseEbiddingSupplierService.publish(head, supplierList);
        //处理物料数据
        List<PurchaseEbiddingItem> insertItemList = purchaseEbiddingItemService.publish(head, itemList, supplierList,relationMap);
        //处理确认函数据
        List<PurchaseEbiddingConfirm> insertConfirmList = purchaseEbiddingConfirmService.publish(head, confirmList, supplierList);
        //发布到供应商方，返回供应商账号与单据id的对应关系
        Map<String, String> idMap = saleEbiddingHeadService.publish(head, insertItemList, supplierList, insertConfirmList);
        //同步附件信息到供应商
        AttachmentSendDTO sendDTO = sendAttachment(head,idMap,demandList);

        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount,
                PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));

        //给供应商发送消息
        for (String toElsAccount: toElsAccountList) {
            // needEcho "1" selects the biddingReply_publish template, anything else
            // not_biddingReply_publish; each message goes to one account and carries that
            // account's sale head id.
            if ("1".equals(head.getNeedEcho())) {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "biddingReply_publish",
                        idMap.get(toElsAccount), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            } else {
                super.sendMessage(TenantContext.getTenant(), "ebidding", "not_biddingReply_publish",
                        idMap.get(toElsAccount), "ebiddingBusDataServiceImpl", Collections.singletonList(toElsAccount));
            }
        }

        // A trace message with the head id closes publication.
        TraceMqUtil.sendMsg("ebidding",head.getId());
        return sendDTO;
    }

    /**
     * 向供应商发送附件
     */
    private AttachmentSendDTO sendAttachment(PurchaseEbiddingHead purchaseHead,
                                    Map<String, String> idMap, List<PurchaseAttachmentDemandDTO> demandList) {
        // Inverts idMap so toSend maps each sale head id to its supplier account, e.g. {A: s1, B:
        // s2} becomes {s1: A, s2: B}. Files are sent with flag true, demands with the original
        // idMap, and the DTO is returned so executeReview can find the sale head id of its single
        // supplier.
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setHeadId(purchaseHead.getId());
        sendVO.setElsAccount(purchaseHead.getElsAccount());
        Map<String,String> toSend = new ConcurrentHashMap<>();
        for (String elsAccount: idMap.keySet()) {
            toSend.put(idMap.get(elsAccount),elsAccount);
        }
        sendVO.setToSend(toSend);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendVO,true);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).sendDemand(demandList,purchaseHead.getId(),"ebidding",idMap);
        return sendVO;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publishNewSupplier(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingSupplier> webSupplierList) {
        // Adds suppliers to a published sheet. Accounts already on the head are filtered out and
        // at least one must remain. Item rows in NEW status are removed and the snapshots from
        // publication are reloaded, so new suppliers get the items as originally published. The
        // head returns to WAIT_REPLY or WAIT_BIDDING, only the new suppliers are published, and
        // each gets clarification info.
        String headId = dbHead.getId();
        List<String> hadList = purchaseEbiddingSupplierService.selectByMainId(headId).stream().map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList());
        List<PurchaseEbiddingSupplier> supplierList = webSupplierList.stream().filter(supplier -> !hadList.contains(supplier.getToElsAccount())).collect(Collectors.toList());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_APiFjRdOIOhxRrWSTKmhx_fda6d18a", "当前选择的供应都已经发布过了，无需再次发布"));
        //删除新建状态的物料信息
        purchaseEbiddingItemService.deleteStatus(headId, EbiddingItemStatusEnum.NEW.getValue());
        //获取新的物料信息
        ElsInitialTableDTO itemInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId, "item");
        // The item snapshot must exist for this head, since its JSON is parsed without a null
        // check.
        List<PurchaseEbiddingItem> itemList = JSON.parseArray(itemInitInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        //获取附件要求
        List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        //获取确认函信息
        ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId, "confirm");
        List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
        //更新竞价状态
        dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho()) ? EbiddingStatusEnum.WAIT_REPLY.getValue() : EbiddingStatusEnum.WAIT_BIDDING.getValue());
        // The status is saved before publishEbidding so the sale side receives the waiting status.
        this.updateById(dbHead);

        publishEbidding(dbHead, itemList, supplierList, demandList, confirmList);
        //为供应商生成澄清信息
        PurchaseClarificationInfoService  purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        // Clarification info is added per new supplier under the bill type EBIDDING and the sheet
        // number.
        for (PurchaseEbiddingSupplier supplier:supplierList) {
            purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.EBIDDING.getValue(),dbHead.getEbiddingNumber(), supplier.getToElsAccount(),supplier.getSupplierName());
        }
    }

    /**
     * Moves a head into BIDDING and marks the rows that bid now. Single way runs one item number
     * at a time, except Japanese with respective quotations, where all rows bid together; other
     * ways bid all rows at once. The head is saved, the sale side started for the same row ids,
     * Dutch quote jobs removed, then British gets an end job while purchaser auto-quote places
     * opening quotes. A Redis message and a start message per supplier follow.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startBidding(String id) {
        /**
         *  竞价开始设置竞价项状态为 竞价中
         *
         *  同时供应商项状态也要设置到供应商项中
         */

        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
        List<String> itemIdList;
        List<PurchaseEbiddingItem> quoteList;
        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            // Japanese with respective quotations starts every row at once, and each supplier is
            // quoted for every row.
            if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations()) ){
                // 日式竞价 各自报价
                dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                purchaseEbiddingItemService.updateBatchById(dbItemList);
                quoteList = dbItemList;
            }else {
                // The current item defaults to "1"; at least one row with that number must exist
                // because its description is read from get(0).
                String itemNumber = StrUtil.isNotBlank(dbHead.getCurrentItemNumber())?dbHead.getCurrentItemNumber():"1";
                List<PurchaseEbiddingItem> updateList = dbItemList.stream().filter(item-> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                dbHead.setCurrentItemNumber(itemNumber);
                dbHead.setCurrentMaterialDesc(updateList.get(0).getMaterialDesc());
                // Each new stage starts with no delays used.
                dbHead.setCurrentDelayCount(0);
                updateList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                itemIdList = updateList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                //荷兰式
                processRemainingQuantity(dbHead, updateList);
                // Dutch remaining quantities are set before saving, and the sale side repeats the
                // same step.
                purchaseEbiddingItemService.updateBatchById(updateList);
                quoteList = updateList;
                saleEbiddingHeadService.processRemainingQuantity(dbHead, updateList);
            }
        }else {
            // Ways other than single show the way's name as the current description.
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
            itemIdList = dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            //荷兰式
            processRemainingQuantity(dbHead, dbItemList);
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            // quoteList keeps one row per supplier account: the TreeSet keyed by toElsAccount
            // drops later rows of an account already present, and the result is sorted by account.
            // Example: rows A-1, A-2, B-1 give [A-1, B-1], one auto-quote per supplier.
            quoteList = dbItemList.stream().collect(
                    Collectors.collectingAndThen(
                            Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEbiddingItem::getToElsAccount))), ArrayList::new)
            );
            saleEbiddingHeadService.processRemainingQuantity(dbHead, dbItemList);
        }

        this.baseMapper.updateById(dbHead);
        // The sale side starts with the same row ids that were set to BIDDING here.
        saleEbiddingHeadService.startEbidding(dbHead, itemIdList);


        /**
         *  如果是荷兰式，已经开启的定时任务需要删除掉
         */
        if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())
        ){
            // Dutch quote jobs from an earlier stage are removed; the auto-quote branch may create
            // a new one.
            EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        }

        // British only needs the end job; quotes arrive from suppliers.
        if(EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())){
            //如果是英式，只在终止时间那里添加一个定时任务
            EbiddingJobUtil.createEndJob(dbHead, dbHead.getEndTime());
        }else if ("1".equals(dbHead.getPurchaseAutoQuote())){

            /**
             * 设置采购方自动报价
             */
            autoQuotePrice(dbHead, quoteList);
            if(EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())){
                //如果是荷兰式，立马就给整一个
                dbHead.setBeginTime(new Date());
                // Dutch with auto-quote restarts the timer now: begin is now, end is now plus the
                // seconds derived from keepMinute, and quoteFlag is "1".
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(),  SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                dbHead.setQuoteFlag("1");
                this.baseMapper.updateById(dbHead);
                // Sale heads still in BIDDING receive the same flag and times through a partial
                // update.
                SaleEbiddingHead saleHead = new SaleEbiddingHead();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                // Fetched from the context into a local that shadows the field of the same name.
                SaleEbiddingHeadService  saleEbiddingHeadService = (SaleEbiddingHeadService) SpringContextUtils.getBean(SaleEbiddingHeadServiceImpl.class);
                saleEbiddingHeadService.update(saleHead,new LambdaUpdateWrapper<SaleEbiddingHead>()
                        .eq(SaleEbiddingHead::getRelationId,dbHead.getId())
                        .eq(SaleEbiddingHead::getEbiddingStatus,EbiddingStatusEnum.BIDDING.getValue()));
                // Bid numbers from the auto-quote are copied to every row, then a Dutch quote job
                // is scheduled at the new end.
                autoSetBindnumber(dbHead, dbItemList, quoteList);
                EbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
            }

        }
        //点击开始竞价，通知供应商进行报价
        redis.publish("quote-price-topic",dbHead.getId());
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        for(PurchaseEbiddingSupplier supplier: supplierList){
            // A supplier without its own sale head gets a null keyWord from the empty placeholder.
            SaleEbiddingHead sale = saleHeadList.stream().filter(head->head.getElsAccount().equals(supplier.getToElsAccount())).findFirst().orElse(new SaleEbiddingHead());
            supplier.setKeyWord(sale.getPurchaseName());
            super.sendMessage(TenantContext.getTenant(), "ebidding", "start",
                    id, "ebiddingBusDataServiceImpl", Arrays.asList(supplier.getToElsAccount()));
        }
    }

    //采购方设置中标供应商
    @Override
    public void autoSetBindnumber(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList, List<PurchaseEbiddingItem> quoteList){
        //单品种（各自报价）批量中标,多品种中标
        List<PurchaseEbiddingItem> updateList;
        // Copies a bid number to rows on both sides. Single way updates the quote rows, other ways
        // every row of the head. The value is quoteList.get(0).getBidNumber(), read inside the
        // loop, so each updated row gets the first quote row's number, and quoteList must be
        // non-empty. Purchase rows are matched by id, sale rows by relationId equal to that id.
        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            updateList = quoteList;
        }else {
            updateList = dbItemList;
        }
        for(PurchaseEbiddingItem item: updateList){
            BigDecimal bidNumber = quoteList.get(0).getBidNumber();
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItem>()
                    .eq(PurchaseEbiddingItem::getId, item.getId())
                    .set(PurchaseEbiddingItem::getBidNumber, bidNumber));
            SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                    .eq(SaleEbiddingItem::getRelationId, item.getId())
                    .set(SaleEbiddingItem::getBidNumber, bidNumber));
        }
    }
    /**
     * 荷兰式
     * @param dbHead
     * @param updateList
     */
    private static void processRemainingQuantity(PurchaseEbiddingHead dbHead,List<PurchaseEbiddingItem> updateList ) {
        // Only Dutch sets remaining quantities: each row starts at its required quantity, and
        // package rows start at 1. quote compares bid numbers with this value when quantities may
        // change.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if(!EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())){
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(item.getRequireQuantity());
                }
            }else {
                for (PurchaseEbiddingItem item : updateList) {
                    item.setRemainingQuantity(BigDecimal.ONE);
                }
            }

        }
    }

    /**
     * Builds, per supplier account, the id and template fields of its sale head; when two sale
     * heads share an account the later one wins.
     */
    private Map<String, JSONObject> getReceiveParamMap(String headId){
        List<SaleEbiddingHead> dbSaleHeadList = saleEbiddingHeadService.getByRelationId(headId);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        for(SaleEbiddingHead saleHead: dbSaleHeadList){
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
     * Ends the current stage. Japanese with respective quotations on single way ends only the
     * given item numbers and keeps the head BIDDING until every row has ended. Other single-way
     * heads end the current item and advance to the next number if it exists, scheduling its start
     * by method. Other ways end all rows now. The head is saved, the sale side ended for the same
     * row ids, and a Redis message published.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void endBidding(String id, List<String> itemNumberList) {
        /**
         *  竞价结束后设置竞价项状态为 已结束
         *
         *  同时供应商项状态也要设置到供应商项中
         */

        List<String> itemIdList = new ArrayList<>();
        PurchaseEbiddingHead dbHead = this.baseMapper.selectById(id);
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // BIDDING_END is the default; the branches below replace it where a later stage follows.
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING_END.getValue());

        if(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())){
            if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
                // 日式竞价 各自报价
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> itemNumberList.contains(item.getItemNumber())).collect(Collectors.toList());
                // itemNumberList comes from manualEndBid; rows not named keep their status.
                currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                List<String> idList =currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                itemIdList.addAll(idList);
                purchaseEbiddingItemService.updateBatchById(currentItemList);


                //日式竞价需要判定是否都已经结束，是的话竞价主表状态改为已结束
                List<PurchaseEbiddingItem> biddingEndList = dbItemList.stream().filter(item -> EbiddingItemStatusEnum.BIDDING_END.getValue().equals(item.getItemStatus()))
                        .collect(Collectors.toList());
                // currentItemList holds the same objects as dbItemList, so rows just ended already
                // count. Example: 3 rows, 1 ended earlier and 2 ended now gives 3 of 3 and
                // BIDDING_END; 2 of 3 keeps BIDDING.
                dbHead.setEbiddingStatus(dbItemList.size()==biddingEndList.size() ? EbiddingStatusEnum.BIDDING_END.getValue() : EbiddingStatusEnum.BIDDING.getValue());
            }else {
                String currentItemNumber = dbHead.getCurrentItemNumber();
                // Item numbers are treated as consecutive integers: current "2" looks for "3". A
                // blank or non-numeric current number makes parseInt throw.
                String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
                PurchaseEbiddingItem nextItem = purchaseEbiddingItemService.selectOneByMainIdAndItemNumber(id, nextItemNumber);
                if (nextItem != null) {
                    dbHead.setCurrentItemNumber(nextItemNumber);
                    dbHead.setCurrentMaterialDesc(nextItem.getMaterialDesc());
                    dbHead.setCurrentDelayCount(0);

                    // British waits for the next item: begin is the previous end plus
                    // intervalMinute, end is begin plus keepMinute, and a start job is scheduled
                    // at the new begin.
                    if(EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())){
                        //英式要设置等待中
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        dbHead.setBeginTime(DateUtil.offsetSecond(dbHead.getEndTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getBeginTime());
                    }

                    if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                        //荷兰式进入到间隔时间
                        dbHead.setQuoteFlag("0");
                        // Dutch enters the interval with quoteFlag "0": begin is now and end is
                        // now plus intervalMinute, and the start job fires at that end.
                        // manualStartBid refuses to start while quoteFlag is "0" and this end lies
                        // ahead.
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.WAIT_BIDDING.getValue());
                        //begintime为间隔时间，endtime为时间价格调整的时间
                        dbHead.setBeginTime(new Date());
                        dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                        //时间价格调整删除掉
                        EbiddingJobUtil.createStartJob(dbHead, dbHead.getEndTime());
                        EbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                        SaleEbiddingItemHisService saleEbiddingItemHisService=(SaleEbiddingItemHisService) SpringContextUtils.getBean(SaleEbiddingItemHisServiceImpl.class);
                        List<SaleEbiddingHead> saleEbiddingHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
                        List<String>saleHeadIdList = saleEbiddingHeadList.stream().map(SaleEbiddingHead::getId).collect(Collectors.toList());
                        // Sale history rows without an accept value are marked "3", and so is the
                        // purchase history row each one relates to.
                        List<SaleEbiddingItemHis> saleEbiddingItemHisList = saleEbiddingItemHisService.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
                        saleEbiddingItemHisList = saleEbiddingItemHisList.stream().filter(item -> StrUtil.isBlank(item.getAccept())).collect(Collectors.toList());
                        for(SaleEbiddingItemHis itemHis:saleEbiddingItemHisList){
                            itemHis.setAccept("3");
                            saleEbiddingItemHisService.updateById(itemHis);
                            PurchaseEbiddingItemHis purchaseHis =new PurchaseEbiddingItemHis();
                            purchaseHis.setId(itemHis.getRelationId());
                            purchaseHis.setAccept("3");
                            purchaseEbiddingItemHisMapper.updateById(purchaseHis);
                        }
                    }

                    // Japanese goes straight to the next item: the head stays BIDDING, its end
                    // becomes now, the next rows bid on both sides and are auto-quoted.
                    if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())){
                        dbHead.setEbiddingStatus(EbiddingStatusEnum.BIDDING.getValue());
                        dbHead.setEndTime(new Date());
                        List<PurchaseEbiddingItem> nextItemList = dbItemList.stream().filter(item-> nextItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                        nextItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING.getValue()));
                        purchaseEbiddingItemService.updateBatchById(nextItemList);
                        SaleEbiddingItemService saleEbiddingItemService = (SaleEbiddingItemService) SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
                        saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItem>()
                                .in(SaleEbiddingItem::getRelationId, nextItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList()))
                                .set(SaleEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BIDDING.getValue()));
                        //日式直接进入到下一阶段，下一阶段进行自动报价
                        autoQuotePrice(dbHead, nextItemList);
                    }
                } else {
                    // No next item remains: the current item and description are cleared, begin,
                    // end and delay count keep their values, and Japanese records its end as now.
                    dbHead.setCurrentItemNumber("");
                    dbHead.setCurrentMaterialDesc("");
                    dbHead.setBeginTime(dbHead.getBeginTime());
                    dbHead.setEndTime(dbHead.getEndTime());
                    dbHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                    if(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())){
                        dbHead.setEndTime(new Date());
                    }
                }

                //多标段竞价时，需要更新当前标段为已结束
                List<PurchaseEbiddingItem> currentItemList = dbItemList.stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
                // currentItemNumber was read before advancing, so these are the rows of the
                // finished item, not the next one.
                if(CollectionUtil.isNotEmpty(currentItemList)) {
                    currentItemList.forEach(item -> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
                    purchaseEbiddingItemService.updateBatchById(currentItemList);
                    List<String> idList =currentItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
                    itemIdList.addAll(idList);
                }
            }
        }else {
            // Ways other than single end all rows together and record the end as now.
            dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            dbHead.setEndTime(new Date());
            dbItemList.forEach(item-> item.setItemStatus(EbiddingItemStatusEnum.BIDDING_END.getValue()));
            purchaseEbiddingItemService.updateBatchById(dbItemList);
            List<String> idList =dbItemList.stream().map(PurchaseEbiddingItem::getId).collect(Collectors.toList());
            itemIdList.addAll(idList);
        }
        this.baseMapper.updateById(dbHead);

        saleEbiddingHeadService.endEbidding(dbHead, itemIdList);

        redis.publish("quote-price-topic",dbHead.getId());

    }

    /**
     * Places purchaser quotes for the rows in quoteList when purchaseAutoQuote is "1". Rows of
     * suppliers whose sale head is not BIDDING are skipped. For each row a copy is filled by
     * queryAddQuoteSite, its bid number copied back to the row, the price chosen by way and quote
     * type, and the copy passed to quote for checking and storing. A null or negative price
     * throws, failing the whole call.
     */
    private void autoQuotePrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        // 自动报价
        if ("1".equals(dbHead.getPurchaseAutoQuote())) {
            // 接收竞价的供应商
            List<SaleEbiddingHead> saleList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
            List<String> biddingList = saleList.stream().filter(sale -> EbiddingStatusEnum.BIDDING.getValue().equals(sale.getEbiddingStatus()))
                                               .map(SaleEbiddingHead::getElsAccount).collect(Collectors.toList());
            
            log.info("autoQuotePrice->quoteList:{}", JSONObject.toJSONString(quoteList));
            for (PurchaseEbiddingItem dbItem : quoteList) {
                if (!biddingList.contains(dbItem.getToElsAccount())) {
                    continue;
                }
                
                // 自动报价时 组装报价
                PurchaseEbiddingItem quoteItem = new PurchaseEbiddingItem();
                BeanUtils.copyProperties(dbItem, quoteItem);
                // 组装报价信息
                this.purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, quoteItem);
                // The bid number is kept on the row so autoSetBindnumber can read it from
                // quoteList afterwards.
                dbItem.setBidNumber(quoteItem.getBidNumber());
                
                log.info("autoQuotePrice->quoteItem:{}", JSONObject.toJSONString(quoteItem));
                BigDecimal quotePrice;
                // Single way quotes a unit price, other ways a total; tax-excluding quote type
                // selects the net value.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 取含税或不含税的物料单价
                    quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ?
                                 quoteItem.getNetPrice() : quoteItem.getPrice();
                } else {
                    // 取含税或不含税的总价
                    quotePrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ?
                                 quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
                }
                
                if (quotePrice == null || quotePrice.compareTo(BigDecimal.ZERO) < 0) {
                    log.error("竞价单号[{}]->行号[{}]，自动报价失败，报价小于0", JSONObject.toJSONString(quoteItem));
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_JOsuKmsuXU0_71c3596a", "自动报价失败，报价小于0！"));
                }
    
                this.quote(dbHead, dbItem, quoteItem);
            }
        }
    }
    
    /**
     * Runs autoQuotePrice for callers that need a result: any exception, including a failed check
     * inside quote, is caught and reported as false instead of propagating.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public boolean autoQuotePricePublic(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> quoteList) {
        try {
            this.autoQuotePrice(dbHead, quoteList);
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Starts bidding on request. The begin time must have passed and the head must be WAIT_REPLY
     * or WAIT_BIDDING. For Dutch heads whose ebiddingWay is "1", a start is refused while
     * quoteFlag is "0" and the interval end set by endBidding lies ahead. startTime becomes now,
     * British also gets endTime now plus keepMinute, and startBidding then reloads the head and
     * sees these values.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualStartBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();
        Assert.isTrue(currentTime.after(dbHead.getBeginTime()), I18nUtil.translate("i18n_alert_OuvKKILuWPxOvAOuW_ecf2e58b", "竞价开始时间未到，暂不能开启竞价！"));

        List<String> status = Arrays.asList(EbiddingStatusEnum.WAIT_REPLY.getValue(),
                                            EbiddingStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()),
                      I18nUtil.translate("i18n_alert_RjoOunodBntFqvA_7f51a7cc", "只有待竞价和待应标的单据可开启"));
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getEbiddingWay())) {
            // 荷兰拍
            if (ObjectUtils.isNotEmpty(dbHead.getIntervalMinute())) {
                if ("0".equals(dbHead.getQuoteFlag()) && currentTime.before(dbHead.getEndTime())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_field_sGUImKICxOvAOu_8bc57362", "还处于间隔时间内，不能开启竞价！"));
                }
            }
        }

        // A partial entity writes only startTime and, for British, endTime.
        PurchaseEbiddingHead update = new PurchaseEbiddingHead();
        update.setId(headVO.getId());
        update.setStartTime(currentTime);
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英式拍
            Date endTime = DateUtil.offsetSecond(currentTime, SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1));
            update.setEndTime(endTime);
        }

        baseMapper.updateById(update);

        //开始竞价相关步骤
        this.startBidding(headVO.getId());
    }

    
    /**
     * Ends a BIDDING head on request. British may not end before its end time. Japanese with
     * respective quotations on single way needs the rows to end, taken from the VO by item number;
     * other heads pass an empty list, which endBidding uses only in that case.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualEndBid(PurchaseEbiddingHeadVO headVO) {
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headVO.getId());
        Date currentTime = new Date();

        Assert.isTrue(EbiddingStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_ROyWOusntFW_48f68479", "只能结束竞价中的单据！"));

        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // 英式拍
            Assert.isTrue(currentTime.after(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_OuyWKILuWxOyWOuW_5c8cb549", "竞价结束时间未到，不能结束竞价！"));
        }

        // 日式拍分别报价时，需指定结束的物料
        List<String> itemNumberList = new ArrayList<>();
        if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations())) {
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                Assert.notEmpty(headVO.getPurchaseEbiddingItemList(), I18nUtil.translate("i18n_alert_ViFTPyWOujSL_a62fc5f7", "请选择需要结束竞价的物料"));
                headVO.getPurchaseEbiddingItemList().forEach(item -> itemNumberList.add(item.getItemNumber()));
            }
        }
        this.endBidding(dbHead.getId(), itemNumberList);
    }

    /**
     * 获取起拍价
     */
    private Map<String, BigDecimal> getStartPriceMap(PurchaseEbiddingHeadVO headVO, List<PurchaseEbiddingItem> dbItemList) {
        // 获取各物料的起拍价
        Map<String, BigDecimal> startPriceMap = new HashMap<>(16);
        // With startPriceFlag "1", derives next-round start prices from the best non-zero quotes:
        // single way per item number, other ways one total under the head id. Forward bids take
        // the maximum, others the minimum. Example: reverse single quotes 100, 95 and 0 for item 1
        // give {1: 95}. Any other flag returns an empty map.
        String startPriceFlag = headVO.getStartPriceFlag();
        if ("1".equals(startPriceFlag)) {
            // 使用最佳报价作为起拍价
            if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : itemMap.keySet()) {
                    List<PurchaseEbiddingItem> itemList = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                    // An item without a non-zero price gets no entry, so createNewRound sets its
                    // start price to null.
                    if (itemList.isEmpty()) {
                        continue;
                    }
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        // 正拍
                        BigDecimal maxPrice = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, maxPrice);
                    } else {
                        // 反拍
                        BigDecimal minPrice = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getPrice)).map(PurchaseEbiddingItem::getPrice).orElse(null);
                        startPriceMap.put(itemNumber, minPrice);
                    }
                }
            } else {
                List<PurchaseEbiddingItem> itemList = dbItemList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                        .collect(Collectors.toList());
                if (!itemList.isEmpty()) {
                    if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(headVO.getEbiddingType())) {
                        // 正拍
                        BigDecimal maxTotalAmount = itemList.stream().max(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount))
                                .map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), maxTotalAmount);
                    } else {
                        // 反拍
                        BigDecimal minTotalAmount = itemList.stream().min(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount))
                                .map(PurchaseEbiddingItem::getTotalAmount).orElse(null);
                        startPriceMap.put(headVO.getId(), minTotalAmount);
                    }
                }
            }
        }
        return startPriceMap;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createNewRound(PurchaseEbiddingHeadVO headVO) {
        // Creates the next round from an ended sheet. Rows come from the publication snapshot, so
        // supplier quotes are not carried over, and start prices may be replaced from
        // getStartPriceMap. Suppliers from the VO lose replyTime, audit statuses are recomputed,
        // the round increases, counters reset, and id and quoteFlag are cleared so newRoundPublish
        // inserts a new head. The old head becomes NEW_ROUND after the new round is published.
        String headId = headVO.getId();
        PurchaseEbiddingHead dbHead = this.getById(headId);
        Assert.isTrue(EbiddingStatusEnum.BIDDING_END.getValue().equals(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_OuyWjtFnqcIVVm_91ffe3ea", "竞价结束的单据才可创建新轮次"));

        String startPriceFlag = headVO.getStartPriceFlag();
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(headId);
        
        ElsInitialTableRpcService elsInitialTableRpcService = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class);
        ElsInitialTableDTO initInfo = elsInitialTableRpcService.selectOne(headId, "item");
        List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
        Map<String, BigDecimal> startPriceMap = getStartPriceMap(headVO, dbItemList);
        // Single way sets each row's start price by item number, null when missing; other ways set
        // the head total once and leave the loop.
        for (PurchaseEbiddingItem item : initItemList) {
            if ("1".equals(startPriceFlag)) {
                if (EbiddingWayEnum.SINGLE.getValue().equals(headVO.getEbiddingWay())) {
                    item.setStartPrice(startPriceMap.get(item.getItemNumber()));
                } else {
                    headVO.setStartTotalAmount(startPriceMap.get(headId));
                    break;
                }
            }
        }
        headVO.setPurchaseEbiddingItemList(initItemList);
        
        List<PurchaseEbiddingSupplier> supplierList = headVO.getPurchaseEbiddingSupplierList();
        supplierList.forEach(supplier -> {
            // 重置供应商应标时间
            supplier.setReplyTime(null);
        });
        headVO.setPurchaseEbiddingSupplierList(supplierList);

        // 拟发布时，确定审核状态
        headVO.setAuditStatus("1".equals(headVO.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // 确定结果审核状态
        headVO.setResultAuditStatus("1".equals(headVO.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // currentRound must be non-null in the VO because it is incremented directly.
        headVO.setCurrentRound(headVO.getCurrentRound() + 1);
        headVO.setCurrentDelayCount(0);
        headVO.setReplyQuantity(0);
        // A null id makes publishAudit or newRoundPublish insert a new head instead of updating
        // the old one.
        headVO.setId(null);
        headVO.setQuoteFlag(null);
        this.newRoundPublish(headVO);

        // 上一轮次竞价单据，状态置为：已轮次
        PurchaseEbiddingHead purchaseHead = new PurchaseEbiddingHead();
        // A partial entity changes only the status of the previous round.
        purchaseHead.setId(headId);
        purchaseHead.setEbiddingStatus(EbiddingStatusEnum.NEW_ROUND.getValue());
        baseMapper.updateById(purchaseHead);
    }

    //保存采购附件
    private void saveNewPurchaseAttachmentList(PurchaseEbiddingHeadVO headVO) {
        // Copies the VO's attachments onto the head: ids cleared so new ones are created,
        // sendStatus "0", and the head id set. An empty or null list does nothing.
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        if (CollectionUtils.isEmpty(purchaseAttachmentList)) {
            return;
        }
        purchaseAttachmentList.forEach(e -> {
            e.setId(null);
            e.setSendStatus("0");
            e.setHeadId(headVO.getId());
        });
        PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
    }

    /**
     * 提交竞价结果
     *
     * @param dbHead 竞价单信息
     * @param opinionVO 定标意见
     * @param dbItemList 竞价行信息（发起审批时提交）
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPrice(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItem> dbItemList) {
        // 获取当前竞价中标信息
        List<PurchaseEbiddingItem> itemList = new ArrayList<>();
        // Applies an award. Rows from every supplier are collected, checked and possibly
        // auto-awarded by checkSubmitPrice, and the opinion saved. Package and batch keep quota as
        // a percentage and split row amounts; single and disposable allocate quantities and
        // amounts. Supplier results are saved; without result audit the head is priced, request
        // rows completed and price records generated when automatic, otherwise a resultEbidding
        // workflow is submitted.
        List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
        for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
            if (supplierVO.getPurchaseEbiddingItemList() != null && supplierVO.getPurchaseEbiddingItemList().size() > 0){
                itemList.addAll(supplierVO.getPurchaseEbiddingItemList());
            }
        }


        // 提交前校验
        checkSubmitPrice(dbHead, itemList, opinionVO.getAcceptMinPrice());

        // The opinion is saved only after the checks pass, so a failed or questioned award stores
        // nothing.
        purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();
        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}", dbHead.getEbiddingWay(), EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), itemList.size());

        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
        // Package and batch: losing rows drop their quota, a winner's amounts are scaled by
        // quota/100, and one supplier record is built per row with the quota as text.
        if (!EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && !EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
            for (PurchaseEbiddingItem item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : null);
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                //拆分金额
                if (item.getTaxAmount() != null && item.getQuota()!=null) {
                    // Example: quota 40 gives 0.400000 at scale 6; taxAmount 1000 then gives
                    // quotaTaxAmount 400.000000.
                    BigDecimal divide = item.getQuota().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                    item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                    item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
                }

                // 赋值其它信息
                PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
                supplier.setHeadId(dbHead.getId());
                supplier.setToElsAccount(item.getToElsAccount());
                supplier.setQuota(item.getQuota()==null?null:item.getQuota().toString());
                supplier.setBiddingStatus(item.getItemStatus());
                supplierList.add(supplier);
          }
            // 更新竞价物料中标信息
            purchaseEbiddingItemService.updateBidByHeadId(itemList);
        }else {
            // 更新竞价物料中标信息
            for (PurchaseEbiddingItem item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : (item.getQuota()==null?null:BigDecimal.ZERO));
                // Any status other than BID_WIN becomes UN_BID_WIN; losers keep a null quota or
                // get zero.
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}", item.getQuota(), item.getRequireQuantity(), quotaWay);
                //拆分金额
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    // 分配数量=需求数量*分配比例/100
                    if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                        // SCALE: quotaQuantity = requireQuantity × quota/100, e.g. 200 × 0.300000
                        // = 60.000000. Otherwise quota already is the quantity.
                        BigDecimal multiply = item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        // 分配数量=中标数量
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // 含税分配总金额=分配数量*单价
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    // 不含税分配总金额=含税分配总金额/(1+税率/100)
                    BigDecimal netAmount = taxAmount;
                    // Net amount = tax amount / (1 + rate/100). Example: 60 × 11.3 = 678 with rate
                    // 13 gives 678 / 1.130000 = 600.000000; a blank rate keeps net equal to tax.
                    if (StrUtil.isNotBlank(item.getTaxRate())) {
                        BigDecimal divide = BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN));
                        netAmount = taxAmount.divide(divide, 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.info("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:"+ item.getQuotaQuantity() + ",含税金额"+ item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());

                }
            }
            purchaseEbiddingItemService.updateBatchById(itemList);
            // 每个供应商只要有一行中标即为中标
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEbiddingItem::getToElsAccount, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) ->
                            (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)
                                    ? newVal : oldVal)));
            // A supplier counts as BID_WIN when any of its rows won, because the merge keeps
            // BID_WIN over the value already present.
            supplierMap.forEach((key, value) -> {
                // 赋值其它信息
                PurchaseEbiddingSupplier supplier1 = new PurchaseEbiddingSupplier();
                supplier1.setHeadId(dbHead.getId());
                supplier1.setToElsAccount(key);
                supplier1.setBiddingStatus(value);
                supplierList.add(supplier1);

            });
        }
        // 更新竞价供应商中标信息
        purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);
        // A result audit flag of "0" prices at once; any other value goes to the workflow.
        List<PurchaseEbiddingItem> acceptList;
        // 竞价结果审批不记录开标历史
        if("0".equals(dbHead.getResultAudit())) {
            // 定价
            priced(dbHead, itemList, supplierList);
            // 回写需求单中标：完成竞拍（申购单状态）
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());

            // 是否自动生成价格维护
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {

                // Winners are read back from the database so price records use the stored rows.
                acceptList = purchaseEbiddingItemService.lambdaQuery()
                        .eq(PurchaseEbiddingItem::getHeadId, dbHead.getId())
                        .eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
                        .list();
                generatePriceRecord(dbHead, acceptList);
            }

        }else {
            // 竞价结果发起审批流程
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            // The workflow receives the head together with the rows the caller passed.
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEbiddingItemList(dbItemList);

            String projectName = StrUtil.isNotBlank(dbHead.getProjectName()) ? dbHead.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(dbHead.getId())
                    .businessType("resultEbidding")
                    .processTitle("竞价结果审批，单号：" + dbHead.getEbiddingNumber() + " " + projectName)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPriceByHis(PurchaseEbiddingHead dbHead, PurchaseAwardOpinionVO opinionVO, List<PurchaseEbiddingItemHis> dbItemList) {
        // 获取当前竞价中标信息
        List<PurchaseEbiddingItemHis> itemList = new ArrayList<>();
        // Award over quote history rows. Quota is first taken from each row's bidNumber, then the
        // same checks, opinion save and splits run as in submitPrice, except that only single way
        // allocates quantities; every other way, disposable included, uses percentage splits.
        // Pricing goes through pricedByHis, request rows are found through each history row's
        // itemId, and price records come from winning history rows.
        List<PurchaseEbiddingSupplierVO> supplierVOList = opinionVO.getPurchaseEbiddingSupplierQuoteList();
        for (PurchaseEbiddingSupplierVO supplierVO : supplierVOList) {
            if (supplierVO.getPurchaseEbiddingItemHis() != null && supplierVO.getPurchaseEbiddingItemHis().size() > 0)
            {
                itemList.addAll(supplierVO.getPurchaseEbiddingItemHis());
            }
        }

        // 配额取中标数量
        itemList.forEach(item->{
            item.setQuota(item.getBidNumber());
        });
        // 提交前校验
        checkSubmitPriceByHis(dbHead, itemList, opinionVO.getAcceptMinPrice());

        purchaseAwardOpinionService.save(opinionVO);

        String quotaWay = dbHead.getQuotaWay();
        log.warn("submitPrice,ebiddingWay:{},flag:{},size:{}", dbHead.getEbiddingWay(), EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), itemList.size());
        List<PurchaseEbiddingSupplier> supplierList = new ArrayList<>();
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            // 更新竞价物料中标信息
            for (PurchaseEbiddingItemHis item : itemList) {
                //拟定状态
                item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : (item.getQuota()==null?null:BigDecimal.ZERO));
                item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

                log.warn("submitPrice,quota:{},requireQuantity:{},quotaWay:{}", item.getQuota(), item.getRequireQuantity(), quotaWay);
                //拆分金额
                if(item.getRequireQuantity()!=null && EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                    // 分配数量=需求数量*分配比例/100
                    if (QuotaWayEnum.SCALE.getValue().equals(quotaWay)) {
                        BigDecimal multiply = item.getRequireQuantity().multiply(item.getQuota().divide(BigDecimal.valueOf(100),6, BigDecimal.ROUND_HALF_DOWN));
                        item.setQuotaQuantity(multiply);
                    }else{
                        // 分配数量=中标数量
                        item.setQuotaQuantity(item.getQuota());
                    }
                    // 含税分配总金额=分配数量*单价
                    BigDecimal taxAmount = item.getQuotaQuantity().multiply(item.getPrice());
                    // 不含税分配总金额=含税分配总金额/(1+税率/100)
                    BigDecimal netAmount = taxAmount;
                    if (StrUtil.isNotBlank(item.getTaxRate())) {
                        BigDecimal divide = BigDecimal.ONE.add(new BigDecimal(item.getTaxRate()).divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN));
                        netAmount = taxAmount.divide(divide, 6, BigDecimal.ROUND_HALF_DOWN);
                    }
                    item.setQuotaTaxAmount(taxAmount);
                    item.setQuotaNetAmount(netAmount);
                    log.error("更新中标信息拆分金额,竞价单号:" + dbHead.getEbiddingNumber() + "行号:" + item.getItemNumber() + ",拆分数量:"+ item.getQuotaQuantity() + ",含税金额"+ item.getQuotaTaxAmount() + ",不含税金额" + item.getQuotaNetAmount());

                }
            }
            // History rows are saved by id with the allocated values.
            purchaseEbiddingItemHisService.updateBatchById(itemList);
            // 每个供应商只要有一行中标即为中标
            Map<String, String> supplierMap = itemList.stream().collect(
                    Collectors.toMap(PurchaseEbiddingItemHis::getToElsAccount, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) ->
                            (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)
                                    ? newVal : oldVal)));
            supplierMap.forEach((key, value) -> {
                // 赋值其它信息
                PurchaseEbiddingSupplier supplier1 = new PurchaseEbiddingSupplier();
                supplier1.setHeadId(dbHead.getId());
                supplier1.setToElsAccount(key);
                supplier1.setBiddingStatus(value);
                supplierList.add(supplier1);

            });
        }
        else {
        // Non-single ways: percentage split as in submitPrice, one supplier record per history
        // row.
        for (PurchaseEbiddingItemHis item : itemList) {
            //拟定状态
            item.setQuota(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? item.getQuota() : null);
            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()) ? EbiddingItemStatusEnum.BID_WIN.getValue() : EbiddingItemStatusEnum.UN_BID_WIN.getValue());

            //拆分金额
            if (item.getTaxAmount() != null && item.getQuota()!=null) {
                BigDecimal divide = item.getQuota().divide(BigDecimal.valueOf(100), 6, BigDecimal.ROUND_HALF_DOWN);
                item.setQuotaTaxAmount(item.getTaxAmount().multiply(divide));
                item.setQuotaNetAmount(item.getNetAmount().multiply(divide));
            }

            // 赋值其它信息
            PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
            supplier.setHeadId(dbHead.getId());
            supplier.setToElsAccount(item.getToElsAccount());
            supplier.setQuota(item.getQuota() == null ? null : item.getQuota().toString());
            supplier.setBiddingStatus(item.getItemStatus());
            supplierList.add(supplier);
        }
            // 更新竞价物料中标信息
            purchaseEbiddingItemHisService.updateBidByHeadId(itemList);
    }
        // 更新竞价供应商中标信息
        purchaseEbiddingSupplierService.updateBidResultBatch(supplierList);

        List<PurchaseEbiddingItemHis> acceptList;
        // 竞价结果审批不记录开标历史
        if("0".equals(dbHead.getResultAudit())) {
            // 定价
            pricedByHis(dbHead, itemList, supplierList);

            // 回写需求单中标：完成竞拍（申购单状态）
            List<String> ids = itemList.stream().map(PurchaseEbiddingItemHis::getItemId).distinct().collect(Collectors.toList());
            // History rows point at their item rows through itemId, which goBackDemand needs for
            // source ids.
            List<PurchaseEbiddingItem> byIds = purchaseEbiddingItemService.listByIds(ids);
            goBackDemand(byIds, PurchaseRequestStatusItemEnum.COMPLETION_OF_THE_AUCTION.getValue());

            // 是否自动生成价格维护
            if (PriceCreateWayEnum.AUTO.getValue().equals(dbHead.getPriceCreateWay())) {

                List<PurchaseEbiddingItemHis> byHeadId = purchaseEbiddingItemHisService.selectByMainId(dbHead.getId());
                acceptList = byHeadId.stream().filter(item->EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());

                generatePriceRecordByHis(dbHead, acceptList);
            }

        }else {
            // 竞价结果发起审批流程
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(dbHead, headVO);
            headVO.setPurchaseEbiddingItemHisList(dbItemList);

            String projectName = StrUtil.isNotBlank(dbHead.getProjectName()) ? dbHead.getProjectName() : "";
            SubmitAuditDTO dto = SubmitAuditDTO.builder()
                    .businessId(dbHead.getId())
                    .businessType("resultEbidding")
                    .processTitle("竞价结果审批，单号：" + dbHead.getEbiddingNumber() + " " + projectName)
                    .businessObj(JSONObject.parseObject(JSONObject.toJSONString(headVO)))
                    .build();
            WorkFlowUtil.submit(dto);
        }
    }
    /**
     * 校验提交报价
     */
    private void checkSubmitPrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, String acceptMinPrice) {
        // Checks an award and may complete it. Rows are grouped by item number; an item counts as
        // won when any row is BID_WIN. With acceptMinPrice "1", an unwon item goes to the first
        // row of EbiddingTypeEnum's sort, with quota 100 for SCALE or the row's required quantity
        // otherwise. Without it, an unwon item with a valid price makes an ELSAgainException ask
        // whether to award the best price. Winners then need a price, a positive quota and quota
        // sums matching.
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
        // 定义竞价项是否中标的map，合并时优先取值结果为中标的
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) -> {
            // The merge keeps BID_WIN when any row of the item has it, so one winner marks the
            // whole item as won.
            if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)) {
                return newVal;
            }
            return oldVal;
        }));

        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 当前项是否中标
            String itemStatus = itemStatusMap.get(itemNumber);
            // 如果采纳最低报价并且当前未中标
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 该竞价项下所有数据
                List<PurchaseEbiddingItem> list = itemMap.get(itemNumber);
                // 排序并筛选出采纳的数据
                List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(dbHead.getEbiddingType()).sort(dbHead.getEbiddingWay(), list);
                // 如果该竞价项下已经有人投标
                if (CollectionUtil.isNotEmpty(sortList)) {
                    // 采纳的数据
                    PurchaseEbiddingItem appropriate = sortList.get(0);
                    // 将采纳的数据的状态更新为中标
                    for (PurchaseEbiddingItem item : list) {
                        // The objects in itemMap are the caller's rows, so the chosen winner is
                        // changed in the list submitPrice saves.
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    // 状态均更新为未中标
                    list.forEach(item -> {
                        // No row in the sorted list means nobody quoted, so the item is recorded
                        // as unwon with no quota.
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                }
            } else {
                // 如果该竞价项下无中标数据并且存在有效的总价或单价则将该数据校验参数
                if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                    // 筛选出该批次下有效的总价或单价数据
                    List<PurchaseEbiddingItem> list = null;
                    // Single and disposable count a row with a non-zero unit price as quoted;
                    // other ways need a non-zero total.
                    if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
                        // 如果竞价方式为SINGLE或DISPOSABLE，筛选出有单价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && BigDecimal.ZERO.compareTo(item.getPrice()) != 0).collect(Collectors.toList());
                    } else {
                        // 其他竞价方式筛选出有总价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getTotalAmount() != null && BigDecimal.ZERO.compareTo(item.getTotalAmount()) != 0).collect(Collectors.toList());
                    }
                    if (!list.isEmpty()) {
                        // 存在有效的总价或单价则将该数据校验参数
                        checkList.add(itemNumber);
                    }
                }
            }

        }
        // 如果校验参数不为空则抛出提示
        if (!checkList.isEmpty()) {
            // 获取该批次下存在报价但是未中标的物料描述
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber())).map(PurchaseEbiddingItem::getMaterialDesc).distinct().collect(Collectors.toList());
            // Forward bids propose the highest price, others the lowest; single way names the
            // material descriptions, other ways use a general question.
            String message = "";
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // ELSAgainException carries the question to the caller instead of a plain failure.
            throw new ELSAgainException(message);
        }
        List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // 如果有中标数据，校验其拆分比例或拆分数量>0
        if (CollectionUtil.isNotEmpty(acceptList)) {
            acceptList.forEach(item -> {
                Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                } else {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                }
            });
            // 获取该批次下中标数据按竞价项分组
            Map<String, List<PurchaseEbiddingItem>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
            for (String itemNumber : acceptMap.keySet()) {
                List<PurchaseEbiddingItem> list = acceptMap.get(itemNumber);
                // Example SCALE: quotas 60 and 40 sum to 100 and pass; 60 and 30 fail. Quantity
                // mode compares the sum with the first winning row's required quantity.
                BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItem::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                boolean isScale = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay());
                BigDecimal quota = isScale ? BigDecimal.valueOf(100) : list.get(0).getRequireQuantity();
                String message = isScale ? I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！") : I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！");
                Assert.isTrue(quotaTotal.compareTo(quota) == 0, message);
            }
        }
    }

    /**
     * History counterpart of checkSubmitPrice, using EbiddingTypeHisEnum for the sort; only single
     * way tests unit prices, every other way tests totals.
     */
    private void checkSubmitPriceByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, String acceptMinPrice) {
        Map<String, List<PurchaseEbiddingItemHis>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
        // 定义竞价项是否中标的map，合并时优先取值结果为中标的
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getItemNumber, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) -> {
            if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)) {
                return newVal;
            }
            return oldVal;
        }));

        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 当前项是否中标
            String itemStatus = itemStatusMap.get(itemNumber);
            // 如果采纳最低报价并且当前未中标
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 该竞价项下所有数据
                List<PurchaseEbiddingItemHis> list = itemMap.get(itemNumber);
                // 排序并筛选出采纳的数据
                List<PurchaseEbiddingItemHis> sortList = EbiddingTypeHisEnum.getEnumByValue(dbHead.getEbiddingType()).sort(dbHead.getEbiddingWay(), list);
                // 如果该竞价项下已经有人投标
                if (CollectionUtil.isNotEmpty(sortList)) {
                    // 采纳的数据
                    PurchaseEbiddingItemHis appropriate = sortList.get(0);
                    // 将采纳的数据的状态更新为中标
                    for (PurchaseEbiddingItemHis item : list) {
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    // 状态均更新为未中标
                    list.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                }
            } else {
                // 如果该竞价项下无中标数据并且存在有效的总价或单价则将该数据校验参数
                if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                    // 筛选出该批次下有效的总价或单价数据
                    List<PurchaseEbiddingItemHis> list = null;
                    if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                        // 如果竞价方式为SINGLE，筛选出有单价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && BigDecimal.ZERO.compareTo(item.getPrice()) != 0).collect(Collectors.toList());
                    } else {
                        // 筛选出有总价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getTotalAmount() != null && BigDecimal.ZERO.compareTo(item.getTotalAmount()) != 0).collect(Collectors.toList());
                    }
                    if (!list.isEmpty()) {
                        // 存在有效的总价或单价则将该数据校验参数
                        checkList.add(itemNumber);
                    }
                }
            }

        }
        // 如果校验参数不为空则抛出提示
        if (!checkList.isEmpty()) {
            // 获取该批次下存在报价但是未中标的物料描述
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber())).map(PurchaseEbiddingItemHis::getMaterialDesc).distinct().collect(Collectors.toList());
            String message = "";
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            throw new ELSAgainException(message);
        }
        List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // 如果有中标数据，校验其拆分比例或拆分数量>0
        if (CollectionUtil.isNotEmpty(acceptList)) {
            acceptList.forEach(item -> {
                Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                } else {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                }
            });
            // 获取该批次下中标数据按竞价项分组
            Map<String, List<PurchaseEbiddingItemHis>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
            for (String itemNumber : acceptMap.keySet()) {
                List<PurchaseEbiddingItemHis> list = acceptMap.get(itemNumber);
                BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItemHis::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                boolean isScale = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay());
                BigDecimal quota = isScale ? BigDecimal.valueOf(100) : list.get(0).getRequireQuantity();
                String message = isScale ? I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！") : I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！");
                Assert.isTrue(quotaTotal.compareTo(quota) == 0, message);
            }
        }
    }


    /**
     * Marks the head BID_SUCCESS and computes its totals. Every row of the head gets the same
     * pricedTime. ebiddingAmount sums winning taxAmounts for single and disposable, or takes the
     * first winning row's total otherwise. With a non-zero budget, saving is budget minus amount
     * and the rate is saving / budget × 100: budget 1000 and amount 850 give 150 and 15.000000.
     * The sale side is priced, then suppliers are notified.
     */
    @Override
    public void priced(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        // 记录所有条目的定价时间
        purchaseEbiddingItemService.lambdaUpdate().set(PurchaseEbiddingItem::getPricedTime, new Date())
                .eq(PurchaseEbiddingItem::getHeadId, dbHead.getId()).update(new PurchaseEbiddingItem());
        // The head is only updated in memory here; updateById below saves status and totals
        // together.
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());

        BigDecimal ebiddingAmount;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
                EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
            ebiddingAmount = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                    .map(PurchaseEbiddingItem::getTaxAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            List<PurchaseEbiddingItem> limit = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).limit(1).collect(Collectors.toList());
            ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
        }
        dbHead.setEbiddingAmount(ebiddingAmount);

        if (dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) != 0) {
            dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
            if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
                // 6 is the scale and 4 the BigDecimal constant for HALF_UP.
                dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, 4).multiply(BigDecimal.valueOf(100)));
            }
        }
        this.baseMapper.updateById(dbHead);

        // The sale side is priced with the same rows and supplier results.
        saleEbiddingHeadService.priced(dbHead, itemList, supplierList);

        // PricingNotice NOT sends nothing; WIN notifies suppliers whose result is BID_WIN; ALL
        // notifies suppliers that replied, and only when needEcho is "1", so ALL without a
        // response stage leaves the list empty.
        if (!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            List<String> sendAccountList = new ArrayList<>();
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
                sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingItemStatusEnum.BID_WIN
                        .getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
            } else if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
                if ("1".equals(dbHead.getNeedEcho())) {
                    sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingReplyStatusEnum
                            .HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
                }
            }
            // 获取需通知供应商的物料明细
            List<PurchaseEbiddingItem> sendItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId())
                    .stream().filter(item -> sendAccountList.contains(item.getToElsAccount())).collect(Collectors.toList());
            // Each message row carries the logged-in user's company name as keyWord.
            sendItemList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getCompanyName()));
            if (CollectionUtil.isNotEmpty(sendItemList)) {
                // Single way sends one message per row, so a supplier with several rows receives
                // several; the template is confirm for winners and refundPurchase for others.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 发送事项
                    for (PurchaseEbiddingItem item : sendItemList) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    // 按供应商账号合并条目
                    sendItemList.forEach(item -> item.setPrice(item.getTotalAmount()));
                    // Other ways merge each supplier's row copies into one, joining material
                    // numbers with commas and adding required quantities with null as zero, e.g. 5
                    // and null give 5; the status of the merged copy picks the template.
                    Map<String, PurchaseEbiddingItem> packageMap = sendItemList.stream().collect(Collectors.toMap(
                            PurchaseEbiddingItem::getToElsAccount,
                            item -> {
                                PurchaseEbiddingItem purchaseEbiddingItem = new PurchaseEbiddingItem();
                                BeanUtils.copyProperties(item, purchaseEbiddingItem);
                                return purchaseEbiddingItem;
                            },
                            (newVal, oldVal) -> {
                                String materialNumber = oldVal.getMaterialNumber();
                                oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                                BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                                BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                                oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                                return oldVal;
                            }
                    ));
                    // 发送事项
                    for (PurchaseEbiddingItem item : packageMap.values()) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void pricedByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, List<PurchaseEbiddingSupplier> supplierList) {
        // History counterpart of priced: pricedTime goes onto the rows queryAcceptDetail returns,
        // and only single way sums winning tax amounts. Notices follow the same rules as priced;
        // for other ways the merge works on the history rows themselves rather than copies.
        List<PurchaseEbiddingItemHis> dbItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
        Date pricedTime = new Date();
        dbItemList.forEach(item -> item.setPricedTime(pricedTime));
        purchaseEbiddingItemHisService.updateBatchById(dbItemList);
        dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_SUCCESS.getValue());
        BigDecimal ebiddingAmount;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            ebiddingAmount = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN
                    .getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItemHis::getTaxAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        } else {
            List<PurchaseEbiddingItemHis> limit = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).limit(1).collect(Collectors.toList());
            ebiddingAmount = limit.isEmpty() ? BigDecimal.ZERO : limit.get(0).getTotalAmount();
        }
        dbHead.setEbiddingAmount(ebiddingAmount);

        if (dbHead.getProjectBudget() != null && dbHead.getProjectBudget().compareTo(BigDecimal.ZERO) != 0) {
            dbHead.setSavingAmount(dbHead.getProjectBudget().subtract(ebiddingAmount));
            if (BigDecimal.ZERO.compareTo(dbHead.getProjectBudget()) != 0) {
                dbHead.setSavingRate(dbHead.getSavingAmount().divide(dbHead.getProjectBudget(), 6, 4).multiply(BigDecimal.valueOf(100)));
            }
        }
        this.baseMapper.updateById(dbHead);
        saleEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);
        if (!PricingNoticeEnum.NOT.getValue().equals(dbHead.getPricingNotice())) {
            List<String> sendAccountList = new ArrayList<>();
            List<PurchaseEbiddingSupplier> dbSupplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
            if (PricingNoticeEnum.WIN.getValue().equals(dbHead.getPricingNotice())) {
                sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingItemStatusEnum.BID_WIN
                        .getValue().equals(supplier.getBiddingStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
            } else if (PricingNoticeEnum.ALL.getValue().equals(dbHead.getPricingNotice())) {
                if ("1".equals(dbHead.getNeedEcho())) {
                    sendAccountList.addAll(dbSupplierList.stream().filter(supplier -> EbiddingReplyStatusEnum
                            .HAS_REPLY.getValue().equals(supplier.getReplyStatus())).map(PurchaseEbiddingSupplier::getToElsAccount).collect(Collectors.toList()));
                }
            }
            // 获取需通知供应商的物料明细
            List<PurchaseEbiddingItemHis> sendItemList = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead)
                    .stream().filter(item -> sendAccountList.contains(item.getToElsAccount()))
                    .collect(Collectors.toList());
            sendItemList.forEach(item -> item.setKeyWord(SysUtil.getLoginUser().getCompanyName()));
            if (CollectionUtil.isNotEmpty(sendItemList)) {
                getReceiveParamMap(dbHead.getId());
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 发送事项
                    for (PurchaseEbiddingItemHis item : sendItemList) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                } else {
                    // 按供应商账号合并条目
                    sendItemList.forEach(item -> item.setPrice(item.getTotalAmount()));
                    Map<String, PurchaseEbiddingItemHis> packageMap = sendItemList.stream().collect(Collectors.toMap(
                            PurchaseEbiddingItemHis::getToElsAccount,
                            Function.identity(),
                            (newVal, oldVal) -> {
                                String materialNumber = oldVal.getMaterialNumber();
                                oldVal.setMaterialNumber(materialNumber + "," + newVal.getMaterialNumber());
                                BigDecimal oldRequireQuantity = oldVal.getRequireQuantity() == null ? BigDecimal.ZERO : oldVal.getRequireQuantity();
                                BigDecimal newRequireQuantity = newVal.getRequireQuantity() == null ? BigDecimal.ZERO : newVal.getRequireQuantity();
                                oldVal.setRequireQuantity(oldRequireQuantity.add(newRequireQuantity));
                                return oldVal;
                            }
                    ));
                    // 发送事项
                    for (PurchaseEbiddingItemHis item : packageMap.values()) {
                        // 判断是否中标
                        if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())) {
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "confirm", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        } else {
                            // 未中标
                            super.sendMessage(TenantContext.getTenant(), "ebidding", "refundPurchase", item.getHeadId(),
                                    "ebiddingBusDataServiceImpl", Arrays.asList(item.getToElsAccount()));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void cancel(PurchaseEbiddingHead dbHead) {
        // Invalidates a sheet: status INVALID, rows loaded before the sale heads are removed, all
        // jobs deleted, request rows returned to the pool, the notice deleted, and a cancel
        // message sent to every distinct supplier account in one call.
        dbHead.setEbiddingStatus(EbiddingStatusEnum.INVALID.getValue());
        this.baseMapper.updateById(dbHead);
        // pr条目放回需求中
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        // 清除所有销售单
        saleEbiddingHeadService.remove(new LambdaUpdateWrapper<SaleEbiddingHead>()
                .eq(SaleEbiddingHead::getRelationId, dbHead.getId()));
        // 清除所有的job条目
        EbiddingJobUtil.deleteAllJob(dbHead);
        // 回写PR
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        // The notice is removed after the request rows are returned.
        inquiryInvokeMessageRpcService.delNotice(dbHead.getId());
        //发送推送消息
        log.info("竞价作废开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        super.sendMessage(TenantContext.getTenant(), "ebidding", "cancel", dbHead.getId(),
                "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价作废发送消息完毕");
    }

    /**
     * Validates and stores one quote. checkQuotePrice and computeQuotePrice run first; Dutch then
     * needs a non-zero bid number, equal to the required quantity on single way when quantities
     * may not change, and not above the remaining quantity when they may. The quote is stored
     * against the supplier's sale head and the head id published on the quote-price-topic channel.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void quote(PurchaseEbiddingHead dbHead, PurchaseEbiddingItem dbItem, PurchaseEbiddingItem quoteItem) {
        checkQuotePrice(dbHead, dbItem, quoteItem);
        // Fills the derived amounts, quote time and quote count on quoteItem before it is saved.
        computeQuotePrice(dbHead, dbItem, quoteItem);
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if (quoteItem.getBidNumber() == null || quoteItem.getBidNumber().compareTo(BigDecimal.ZERO) == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
            }
            // 单次竞价
            if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // 不允许修改数量时，投标数量须与需求数量一致
                if ("0".equals(dbHead.getAllowModifyQuantity()) && quoteItem.getBidNumber().compareTo(dbItem.getRequireQuantity()) != 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_OutxiTcrBnWReBWRdrATVWRIR_3c58466c", "竞价单不允许修改标的数量，投标数量应该跟需求数量一致！"));
                }
            }
            if ("1".equals(dbHead.getAllowModifyQuantity())
                    && quoteItem.getBidNumber().compareTo(dbItem.getRemainingQuantity()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_OutiTcrBnWReBWRBReBbUWR_4e466e9b", "竞价单允许修改标的数量，投标数量超过投标剩余数量！"));
            }
        }
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).
                stream().filter(head -> dbItem.getToElsAccount().equals(head.getElsAccount())).collect(Collectors.toList());
        // The supplier of the row must have a sale head, because the first match is read directly.
        SaleEbiddingHead dbSaleHead = saleHeadList.get(0);

        purchaseEbiddingItemHisService.save(quoteItem, dbSaleHead);
        // 发送消息
        RedisUtil redis = SpringContextUtils.getBean(RedisUtil.class);
        redis.publish("quote-price-topic", dbHead.getId());
    }

    /**
     * 校验竞价的报价
     */
    private void checkQuotePrice(PurchaseEbiddingHead dbHead,
                                 PurchaseEbiddingItem dbItem,
                                 PurchaseEbiddingItem quoteItem) {
        // The latest history row by quote time is the reference for the range check; without
        // history an empty row leaves dbPrice null and skips it.
        List<PurchaseEbiddingItemHis> dbHisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHis>()
                .eq(PurchaseEbiddingItemHis::getItemId, dbItem.getId())
                .orderByDesc(PurchaseEbiddingItemHis::getQuoteTime));
        PurchaseEbiddingItemHis dbHisItem = dbHisList.isEmpty() ? new PurchaseEbiddingItemHis() : dbHisList.get(0);
        BigDecimal startPrice, webPrice, dbPrice;
        // Single way compares unit prices against the row start price; other ways compare totals
        // against the head start total. Tax-excluding quote type uses net values on both sides.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            startPrice = dbItem.getStartPrice();
            webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetPrice() : quoteItem.getPrice();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetPrice() : dbHisItem.getPrice();
        } else {
            startPrice = dbHead.getStartTotalAmount();
            webPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
            Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02","报价不能为空"));
            dbPrice = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType()) ? dbHisItem.getNetTotalAmount() : dbHisItem.getTotalAmount();
        }
        // Start price rules apply only with setStartPrice "1" and a non-zero start: forward quotes
        // may not fall below it, reverse quotes may not exceed it.
        if (startPrice != null && startPrice.compareTo(BigDecimal.ZERO) != 0 && "1".equals(dbHead.getSetStartPrice())) {
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) <= 0, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8","正向竞价，报价必须大于等于起拍价"));
            }
            if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) >= 0, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6","反向竞价，报价必须小于等于起拍价"));
            }
        }
        if (dbPrice != null) {
            // PERCENT turns the range into an amount: previous 200 with range 5 gives 200 ×
            // 0.050000 = 10; other units use the range as is.
            BigDecimal changeRange = EbiddingRangeUnitEnum.PERCENT.getValue().equals(dbHead.getRangeUnit()) ? dbPrice.multiply(dbHead.getChangeRange().divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)) : dbHead.getChangeRange();
            // Forward needs quote − range ≥ previous, so 210 passes against 200; reverse needs
            // quote + range ≤ previous, so 190 passes and 195 fails.
            boolean flag = EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ? webPrice.subtract(changeRange).compareTo(dbPrice) >= 0 : webPrice.add(changeRange).compareTo(dbPrice) <= 0;
            Assert.isTrue(flag, I18nUtil.translate("i18n_alert_APsuxBnOuBzWVVVsuW_6e488384","当前报价不符合竞价幅度，请重新报价！"));
        }
    }

    /**
     * 计算报价
     */
    private void computeQuotePrice(PurchaseEbiddingHead dbHead,
                                   PurchaseEbiddingItem dbItem,
                                   PurchaseEbiddingItem quoteItem) {
        // Derives the missing side of the quote from the row tax rate, a blank rate counting as 0.
        // Single way also computes amounts from the required quantity, 1 when null. Example:
        // tax-including price 113 with rate 13 and quantity 5 gives net price 100.000000, net
        // amount 500 and tax amount 565.
        BigDecimal taxRate = StrUtil.isNotBlank(dbItem.getTaxRate()) ? new BigDecimal(dbItem.getTaxRate()) : BigDecimal.ZERO;
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            BigDecimal requireQuantity = dbItem.getRequireQuantity() == null ? BigDecimal.ONE : dbItem.getRequireQuantity();
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal price = quoteItem.getPrice();
                BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, RoundingMode.HALF_UP);
                quoteItem.setNetPrice(netPrice);
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
            } else {
                BigDecimal netPrice = quoteItem.getNetPrice();
                BigDecimal price = netPrice.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)));
                quoteItem.setPrice(price);
                quoteItem.setTaxAmount(price.multiply(requireQuantity));
                quoteItem.setNetAmount(netPrice.multiply(requireQuantity));
            }
        } else {
            if (EbiddingQuoteTypeEnum.TAX_INCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal totalAmount = quoteItem.getTotalAmount();
                // Totals convert the same way, e.g. 1130 with rate 13 gives 1000.000000.
                BigDecimal netTotalAmount = totalAmount.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, RoundingMode.HALF_UP);
                quoteItem.setNetTotalAmount(netTotalAmount);
            } else {
                BigDecimal netTotalAmount = quoteItem.getNetTotalAmount();
                BigDecimal totalAmount = netTotalAmount.multiply(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)));
                quoteItem.setTotalAmount(totalAmount);
            }
        }
        quoteItem.setQuoteTime(new Date());
        // The count is one more than the row's count, or 1 for the first quote.
        quoteItem.setQuoteCount(dbItem.getQuoteCount() == null ? 1 : dbItem.getQuoteCount() + 1);
    }

    /**
     * 生成价格记录
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void generatePriceRecord(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> acceptList) {
        // Creates standard material price records for winning rows and marks them sent. Package
        // sheets, test sheets and empty lists create nothing. Existing price dates are cut off
        // before the new records are added.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            return;
        }

        if (CollectionUtil.isNotEmpty(acceptList) && !"1".equals(dbHead.getTest())) {
            List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
            for (PurchaseEbiddingItem item : acceptList) {
                PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
                // copyProperties brings over row fields of the same name; the rest comes from the
                // head or fixed values.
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

            // Partial entities write only sendStatus "1" for each winning row.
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
     * 根据报价历史生成价格记录
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void generatePriceRecordByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> acceptList) {
        // History variant: only single way creates records, and each record allows duplicate
        // prices and carries the supplier's bid number; winning history rows are then marked sent.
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

                // 允许重复价格
                records.setAllowDuplicatePrice("1");
                // 供应商报价行号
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
     * Withdraws an award. Only BID_SUCCESS heads qualify; the head becomes REGRET with a fresh
     * result audit status, and every row becomes REGRET with the chosen flag, zeroed quota (null
     * stays null), sendStatus "0" and the head's result audit status. RE_SOURCE returns request
     * rows to the pool and RE_PRICED sets AUCTIONS_BUILT; other flags leave them. The sale side
     * follows, price information for the item numbers is cancelled, and the message template is
     * regret_ plus the flag.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void regret(PurchaseEbiddingHeadVO headVO) {
        String headId = headVO.getId();
        String regretFlag = headVO.getRegretFlag();
        // 原始采购方竞价单
        PurchaseEbiddingHead dbHead = baseMapper.selectById(headId);
        Assert.isTrue(EbiddingStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_IlBntFnqMB_6899e661","已授标的单据才可悔标"));
        dbHead.setEbiddingStatus(EbiddingStatusEnum.REGRET.getValue());
        dbHead.setResultAuditStatus("1".equals(dbHead.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        baseMapper.updateById(dbHead);
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        itemList.forEach(item -> {
            item.setItemStatus(EbiddingItemStatusEnum.REGRET.getValue());
            item.setRegretFlag(regretFlag);
            item.setQuota(item.getQuota() == null ? null : BigDecimal.ZERO);
            // 把发送状态的值改为0
            item.setSendStatus("0");
            item.setAuditStatus(dbHead.getResultAuditStatus());
        });
        purchaseEbiddingItemService.updateBatchById(itemList);
        // 更新申请单状态
        if (RegretFlagEnum.RE_SOURCE.getValue().equals(regretFlag)) {
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        } else if (RegretFlagEnum.RE_PRICED.getValue().equals(regretFlag)) {
            goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
        }

        // 同步悔标 - 销售方
        saleEbiddingHeadService.regret(dbHead, itemList);

        // 取消价格数据
        String sourceNumber = dbHead.getEbiddingNumber();
        List<String> itemNumberList = itemList.stream().map(PurchaseEbiddingItem::getItemNumber).distinct().collect(Collectors.toList());
        // Price information is cancelled by source type, sheet number and the distinct item
        // numbers of the sheet.
        inquiryInvokeMainDataRpcService.cancelPurchaseInformationBySourceNumber(PriceSourceTypeEnum.EBIDDING.getValue(), sourceNumber, itemNumberList);

        log.info("竞价悔标开始发送消息");
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
        for (String toElsAccount : toElsAccountList) {
            PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
            BeanUtils.copyProperties(dbHead, messageVO);
            messageVO.setToElsAccount(toElsAccount);
            messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
            messageVO.setSupplierName(supplierMap.get(toElsAccount));
        }
        super.sendMessage(TenantContext.getTenant(), "ebidding", "regret_" + regretFlag, headVO.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
        log.info("竞价悔标发送消息完毕");
    }

    /**
     * Sends a message of the given operation type, with the head id as business id, to every
     * distinct supplier account of the head.
     */
    private void sendMessage(PurchaseEbiddingHead dbHead, String operateType) {
        List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
        Map<String, SaleEbiddingHead> supplierMap = saleHeadList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, Function.identity()));
        Map<String, JSONObject> receiveParamMap = getSaleReceiveParamMap(supplierMap);
        List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        super.sendMessage(TenantContext.getTenant(), "ebidding", operateType, dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
    }

    /**
     * Builds the id and template fields of each sale head keyed by account; an empty map gives an
     * empty result.
     */
    private Map<String, JSONObject> getSaleReceiveParamMap(Map<String, SaleEbiddingHead> supplierMap) {
        Map<String, JSONObject> receiveParamMap = new ConcurrentHashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMap)) {
            supplierMap.forEach((key, value) -> {
                JSONObject object = new JSONObject();
                object.put("id", value.getId());
                object.put("templateNumber", value.getTemplateNumber());
                object.put("templateVersion", value.getTemplateVersion());
                object.put("templateAccount", value.getTemplateAccount());
                object.put("busAccount", value.getBusAccount());
                receiveParamMap.put(key, object);
            });
        }
        return receiveParamMap;
    }



	/**
	 * Marks the head BID_FAILED on both sides, deletes every job and sends failureOfBid to every
	 * distinct supplier account in one call. The head is reloaded after the updates so the message
	 * step reads stored values.
	 */
	@Override
    public void failed(PurchaseEbiddingHead dbHead){
		// 竞价流标
		dbHead.setEbiddingStatus(EbiddingStatusEnum.BID_FAILED.getValue());
		this.updateById(dbHead);
		// 供应商维度，竞价流标
		saleEbiddingHeadService.failed(dbHead);
		// 删除所有job
		EbiddingJobUtil.deleteAllJob(dbHead);

		// 发送消息，通知供应商竞价流标
		dbHead = this.getById(dbHead.getId());
		log.info("竞价流标开始发送消息");

		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(dbHead.getId());
		Map<String, SaleEbiddingHead> idMap = saleHeadList.stream().collect(Collectors.toMap(SaleEbiddingHead::getElsAccount, Function.identity()));
		List<PurchaseEbiddingSupplier> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
		List<String> toElsAccountList = supplierList.stream().map(PurchaseEbiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
		Map<String, String> supplierMap = supplierList.stream().collect(Collectors.toMap(PurchaseEbiddingSupplier::getToElsAccount, PurchaseEbiddingSupplier::getSupplierName, (v1, v2) -> v2));

		for (String toElsAccount : toElsAccountList) {
			PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
			BeanUtils.copyProperties(dbHead, messageVO);
			messageVO.setToElsAccount(toElsAccount);
			messageVO.setPurchaseCompanyName(SysUtil.getLoginUser().getCompanyName());
			messageVO.setSupplierName(supplierMap.get(toElsAccount));
		}
		super.sendMessage(TenantContext.getTenant(), "ebidding", "failureOfBid", dbHead.getId(), "ebiddingBusDataServiceImpl", toElsAccountList);
		log.info("竞价流标发送消息完毕");
	}

	/**
	 * Wraps each sale head's parameters in a single-entry map keyed by its account and stores that
	 * map under the same account.
	 */
	private Map<String, Map<String,JSONObject>> getReceiveParamMap(List<SaleEbiddingHead> dbSaleHeadList) {
		Map<String,Map<String,JSONObject>> result = new HashMap<>();
		// 按销售方ELS账号分组
		for(SaleEbiddingHead saleHead : dbSaleHeadList) {
			// 给模板管理返回的参数
			Map<String,JSONObject> receiveParamMap = new HashMap<>();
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
	 * 给出价格说明
	 * @param headId        主表id
	 * @param pricingNotice 价格说明
	 */
	@Override
	public void pricingNotice(String headId, String pricingNotice) {
		// Writes only pricingNotice; the other fields of the new entity are null, which
		// MyBatis-Plus updateById skips by default.
		PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
		updateHead.setId(headId);
		updateHead.setPricingNotice(pricingNotice);
		this.updateById(updateHead);
	}

	/**
	 * 获取电子竞价数据
	 *
	 * @param id 电子竞价主表ID
	 * @return 电子竞价数据
	 */
	@Override
	public JSONObject getEbinddingDataById(String id) {
		// Loads the head into a message VO and sets the purchaser name from the first sale head;
		// dictionary codes are then translated into the returned JSON.
		PurchaseEbiddingMessageVO messageVO = new PurchaseEbiddingMessageVO();
		PurchaseEbiddingHead dbHead = baseMapper.selectById(id);
		BeanUtils.copyProperties(dbHead, messageVO);

		List<SaleEbiddingHead> saleHeadList = saleEbiddingHeadService.getByRelationId(id);
		// 无销售单时不设置采购方名称
		if (!saleHeadList.isEmpty()) {
			messageVO.setPurchaseCompanyName(saleHeadList.get(0).getPurchaseName());
		}

		DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
		DictTranslateAspectParam param = new DictTranslateAspectParam();
		return dictTranslateService.parseJson(messageVO, param);
	}


	/**
	 * 获取电子竞价数据
	 *
	 * @param idList 电子竞价主表ID列表
	 * @return 电子竞价数据
	 */
	@Override
	public JSONArray getEbinddingDataById(List<String> idList) {
		// One lookup per id, in the order given.
		JSONArray array = new JSONArray();
		for (String id : idList) {
			array.add(this.getEbinddingDataById(id));
		}
		return array;
	}

	/**
	 * 供应商资审
	 *
	 * @param review   资审数据
	 */
	@Override
	public void executeReview(PurchaseQualificationReview review) {
		// Reviews a supplier's qualification for the head in relationId. The deadline is the
		// response end when needEcho is "1", otherwise the begin time, and it must still lie
		// ahead. BEFORE_QUOTE reviews stop here; all others publish the supplier at once.
		String headId = review.getRelationId();
		PurchaseEbiddingHead dbHead = this.getById(headId);
		// 当前时间须早于应答截止时间(无需应答时为竞价开始时间)
		Date applyEndTime = "1".equals(dbHead.getNeedEcho())?dbHead.getEchoEndTime():dbHead.getBeginTime();
		Assert.isTrue(applyEndTime.after(new Date()), I18nUtil.translate("i18n_alert_UJKIIRWxqUJ_b9732d1b", "审查时间已过，不可审查"));
		// 报价前资审
		if(QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())){
			return;
		}
		// 报价时资审
		this.executeReview(dbHead, review);
	}

	@Override
	public void executeReview(PurchaseEbiddingHead dbHead, PurchaseQualificationReview review) {
		// Publishes one reviewed supplier into a running sheet. Items and confirmations come from
		// the publication snapshots. When NEW rows exist, children are deleted and the snapshot's
		// request rows set to AUCTIONS_BUILT again. The head returns to WAIT_REPLY or
		// WAIT_BIDDING, the review's attachments are copied onto the head, the supplier is
		// published and given clarification info, and the copied attachments are stored on its
		// sale head too.
		ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(dbHead.getId(), "item");
		List<PurchaseEbiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItem.class);
		List<PurchaseEbiddingSupplier> supplierList = Lists.newArrayList();
		PurchaseEbiddingSupplier supplier = new PurchaseEbiddingSupplier();
		supplier.setToElsAccount(review.getToElsAccount());
		supplier.setSupplierCode(review.getSupplierCode());
		supplier.setSupplierName(review.getSupplierName());
		supplier.setNeedCoordination(review.getNeedCoordination());
		supplierList.add(supplier);
		// 查询新建状态的竞价行
		List<String> itemStatusList = purchaseEbiddingItemService.selectByMainId(dbHead.getId()).stream().filter(item -> EbiddingItemStatusEnum.NEW.getValue().equals(item.getItemStatus())).map(PurchaseEbiddingItem::getItemStatus).distinct().collect(Collectors.toList());
		List<PurchaseAttachmentDemandDTO> demandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(dbHead.getId());
		if(itemStatusList.contains(EbiddingStatusEnum.NEW.getValue())) {
			// 1.先删除部分数据
			this.deleteSubTable(dbHead.getId());
			// 2.表单展示物料退回需求
			this.goBackDemand(initItemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
		}
		// 读取初始确认信息
		ElsInitialTableDTO confirmInitInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(dbHead.getId(), "confirm");
		List<PurchaseEbiddingConfirmVO> confirmList = JSON.parseArray(confirmInitInfo.getBusinessInfoJson(), PurchaseEbiddingConfirmVO.class);
		// 3.资审通过，重新发布竞价
		dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho())?EbiddingStatusEnum.WAIT_REPLY.getValue():EbiddingStatusEnum.WAIT_BIDDING.getValue());
		this.updateById(dbHead);

		// 附件要多保存一份
		List<PurchaseAttachmentDTO> purchaseAttachmentList  = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(review.getId());
		// Attachments are read by the review id and rebound to the head as new ebidding
		// attachments.
		purchaseAttachmentList.forEach(attachment -> {
			attachment.setId(null);
			attachment.setHeadId(dbHead.getId());
			attachment.setBusinessType("ebidding");
		});
		// 保存附件
		SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
		// 发布竞价
		AttachmentSendDTO sendVO = this.publishEbidding(dbHead, initItemList, supplierList, demandList, confirmList);

		// 为供应商添加澄清信息
		PurchaseClarificationInfoService purchaseClarificationInfoService =  SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
		purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.EBIDDING.getValue(), dbHead.getEbiddingNumber(), supplier.getToElsAccount(), supplier.getSupplierName());

		// 保存销售方附件
		saveSaleAttachment(purchaseAttachmentList, sendVO);
	}

    /**
     * Copies each purchase attachment into a sale attachment under the first sale head id of the
     * dispatch, with sendStatus "1" and a cleared id. executeReview publishes one supplier, so
     * toSend has one entry; an empty map gives an empty head id.
     */
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList, AttachmentSendDTO sendVO) {
        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        String saleHeadId = sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
			SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
			BeanUtils.copyProperties(e, saleAttachmentDTO);
			saleAttachmentDTO.setHeadId(saleHeadId);
			saleAttachmentDTO.setId(null);
			saleAttachmentDTO.setSendStatus("1");
			saleAttachmentDTOList.add(saleAttachmentDTO);
		});
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentDTOList);
    }

    @Override
    public PurchaseEbiddingPrintVO printById(String id) {
        // Builds the print view: rows ranked and sorted, first-round prices added, suppliers,
        // award opinions with the last opinion's text and creator as pricing instructions and
        // person, confirmations, attachment demands, attachments, and the number of invited
        // suppliers.
        PurchaseEbiddingHead dbHead = this.getById(id);
        PurchaseEbiddingPrintVO printVO = new PurchaseEbiddingPrintVO();
        BeanUtils.copyProperties(dbHead, printVO);

        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        String ebiddingWay = dbHead.getEbiddingWay();
        String ebiddingType = dbHead.getEbiddingType();
        // rankEbiddingItemData may return a new sorted list, so the result replaces dbItemList.
        dbItemList = this.rankEbiddingItemData(dbItemList, ebiddingWay, ebiddingType);
        // 处理首次报价价格
        this.processFirstQuotePrice(id, dbHead, dbItemList);
        printVO.setPurchaseEbiddingItemList(dbItemList);

        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        printVO.setPurchaseEbiddingSupplierList(dbSupplierList);

        List<PurchaseAwardOpinion> awardOpinionList = purchaseAwardOpinionService.selectByMainId(id);
        printVO.setPurchaseAwardOpinionList(awardOpinionList);
        if(CollectionUtil.isNotEmpty(awardOpinionList)){
            // The last opinion in the list order from selectByMainId supplies the pricing
            // instructions and person.
            PurchaseAwardOpinion awardOpinion = awardOpinionList.get(awardOpinionList.size() - 1);
            printVO.setPricingInstructions(awardOpinion.getAwardOpinion());
            printVO.setPricingPeople(awardOpinion.getCreateById());
        }


		if(!org.springframework.util.ObjectUtils.isEmpty(printVO.getResultFlowId())){

		}

        printVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));

        printVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        List<PurchaseAttachmentDTO> attachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        printVO.setPurchaseAttachmentList(attachmentList);

        // 邀请供应商家数
        int supplierCounts = dbSupplierList.size();
        printVO.setSupplierCounts(supplierCounts);
        return printVO;
    }

    @Override
    public void checkEnquirySameMaterial(List<PurchaseEbiddingItem> itemList) {
        // Rejects rows with the same material, factory and storage location. Blank item numbers
        // are first filled with the 1-based position, changing the caller's rows, e.g. a blank
        // third row becomes "3". Rows without a material number are not compared. Example: rows 1
        // and 3 with material M1, factory F1 and no storage location share key M1_F1_ and the
        // error lists {1}、{3}.
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // 行号为空时按序号补齐
        for (int i = 0; i < itemList.size(); i++) {
            if(StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        // 物料、工厂、库存地点均相同，则不允许重复添加
        Map<String, List<PurchaseEbiddingItem>> groupMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
            String materialNumber = StrUtil.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
            String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
            String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
            return materialNumber + "_" + factory + "_" + storageLocation;
        }));
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseEbiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时竞价！";
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKOu_d05d927b", msg, new String[]{"{" + StrUtil.join("}、{", itemNumber) + "}"}));
            }
        });
    }

    @Override
    public PurchaseEbiddingHeadVO queryById(String id) {

        // 查询拍卖单头
        PurchaseEbiddingHead dbHead = this.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Loads a sheet for display, restricted to the current tenant's els_account. Rows are
        // shown from a copy; when the head is not in audit, not NEW and has suppliers,
        // per-supplier quote lists are built from the original rows, and Dutch single way attaches
        // accepted history to each displayed row by account and item number. Otherwise each
        // supplier becomes a plain VO.
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);

        // 查询拍卖单条目
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // 复制一份条目列表给单头使用，供应商报价处理时会修改原列表中的条目
        ArrayList<PurchaseEbiddingItem> itemList = SysUtil.copyProperties(dbItemList, PurchaseEbiddingItem.class);
        EbiddingShowUtil.purchaseShow(itemList, dbHead,false);
        headVO.setPurchaseEbiddingItemList(itemList);
        // 查询拍卖单供应商
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // The status is compared with the NEW value of EnquiryStatusEnum.
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getAuditStatus()) &&
                !EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()) &&
                !CollectionUtil.isEmpty(dbSupplierList)) {
            // 非审批中、非新建且有供应商时，才查询接单信息
            List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis = new ArrayList<>();
            // DUTCH方式且按单一物料时，查询整个拍卖单的接单明细
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) &&
                    EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // Only Dutch single way loads accepted history; other sheets pass an empty list to
                // getSupplierQuote.
                purchaseEbiddingItemHis = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // 供应商报价
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuote(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));
            // 供应商报价的条目处理
            for (PurchaseEbiddingSupplierVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                EbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead,false);
            }
            // 接单明细不为空才处理
            if (purchaseEbiddingItemHis.size() > 0) {
                EbiddingShowUtil.purchaseShowHis(purchaseEbiddingItemHis, dbHead,false);
                // 将接单明细放入条目中
                Map<String, List<PurchaseEbiddingItemHis>> hisItemMap = purchaseEbiddingItemHis.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getItemNumber()));
                // History lists are found by account and item number; rows without history get
                // null.
                List<PurchaseEbiddingItem> purchaseEbiddingItemList = headVO.getPurchaseEbiddingItemList();
                for (PurchaseEbiddingItem purchaseEbiddingItem : purchaseEbiddingItemList) {
                    List<PurchaseEbiddingItemHis> hisList = hisItemMap.get(purchaseEbiddingItem.getToElsAccount() + "-" + purchaseEbiddingItem.getItemNumber());
                    purchaseEbiddingItem.setPurchaseEbiddingItemHis(hisList);
                }
            }

        } else {
            // 供应商的条目处理
            List<PurchaseEbiddingSupplierVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplier supplier : dbSupplierList) {
                PurchaseEbiddingSupplierVO vo = new PurchaseEbiddingSupplierVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        }

        // 查询拍卖授标意见
        headVO.setPurchaseAwardOpinionList(purchaseAwardOpinionService.selectByMainId(id));
        // 查询拍卖单澄清
        headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        // 查询拍卖单需求附件
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        // 查询拍卖单附件
        headVO.setPurchaseAttachmentList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id));
        // 查询关联的销售拍卖单
        headVO.setSaleHeadList(saleEbiddingHeadService.getByRelationId(id));
        // 查询拍卖单上的探测结果
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        // Probe results are found by relation id and module ebidding.
        queryWrapper.eq("relation_id", id);
        queryWrapper.eq("relation_module", "ebidding");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);
        return headVO;
    }

    /**
     * 获取供应商报价信息
     */
    private List<PurchaseEbiddingSupplierVO> getSupplierQuote(PurchaseEbiddingHead dbHead,
                                                              List<PurchaseEbiddingItem> dbItemList,
                                                              List<PurchaseEbiddingItemHis> dbItemHisList,
                                                              List<PurchaseEbiddingSupplier> dbSupplierList) {
        // 对供应商报价条目分组
        Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        // 对供应商接单明细分组
        Map<String, List<PurchaseEbiddingItemHis>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getToElsAccount));
        List<PurchaseEbiddingSupplierVO> list = new ArrayList<>();
        // One VO per invited supplier. Package and batch show the supplier's first row and first
        // history row with the description replaced by the way's name; these are the caller's
        // objects, so the replacement changes them. Other ways attach all rows and history of the
        // supplier, null when it has none.
        for (PurchaseEbiddingSupplier supplier : dbSupplierList) {
            PurchaseEbiddingSupplierVO supplierVO = new PurchaseEbiddingSupplierVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            // 整包或者按批次时，需要显示包或者批次的名称，而不是物料名称
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> {
                    item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                });
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                    });
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> {
                    item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                });
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                    });
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }

            list.add(supplierVO);
        }
        return list;
    }

    /**
     * 处理首轮报价金额
     */
    private void processFirstQuotePrice(String headId, PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList) {
        // 查询出第一轮报价
        QueryWrapper<PurchaseEbiddingItemHis> wrapper = new QueryWrapper<>();
        // Adds each row's first quote from history rows with quote_count 1. Package matches by
        // supplier and uses the net total; other ways match by supplier and material description
        // and use the net unit price. When several first quotes share a key, the first returned is
        // used.
        wrapper.eq("head_id", headId);
        wrapper.eq("quote_count", 1);
        List<PurchaseEbiddingItemHis> itemHisList = purchaseEbiddingItemHisService.list(wrapper);

        // 将第一轮报价放入条目中
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            Map<String, List<PurchaseEbiddingItemHis>> toElsAccountMap = itemHisList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount()));
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList = toElsAccountMap.get(deItem.getToElsAccount());
                if (hisList != null && hisList.size() > 0) {
                    PurchaseEbiddingItemHis his = hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetTotalAmount());
                }
            }
        } else {
            Map<String, List<PurchaseEbiddingItemHis>> toElsAccountMap = itemHisList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + ":" + o.getMaterialDesc()));
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList = toElsAccountMap.get(deItem.getToElsAccount() + ":" + deItem.getMaterialDesc());
                if (hisList != null && hisList.size() > 0) {
                    PurchaseEbiddingItemHis his = hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetPrice());
                }
            }
        }
    }

    /**
     * 对条目进行排名和排序
     */
    private List<PurchaseEbiddingItem> rankEbiddingItemData(List<PurchaseEbiddingItem> dbItemList,
                                                            String ebiddingWay,
                                                            String ebiddingType) {

        // 整包时只对供应商纬度进行排名，物料纬度的排名都相同，和供应商纬度保持一致
        if (EbiddingWayEnum.PACKAGE.getValue().equals(ebiddingWay)) {
            // Package: rows whose description equals that of row number 1 are ranked, and each
            // supplier's rank is spread to all its rows by supplier and factory; rows are then
            // sorted by rank, nulls last, and item number. A row with item number "1" must exist
            // because items.get(0) reads it.
            String itemNumber = "1";
            // 取出行号为1的条目，用于获取包名称
            List<PurchaseEbiddingItem> items = dbItemList.stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
            // 取出所有包名一致的记录
            List<PurchaseEbiddingItem> filterList = dbItemList.stream().filter(item -> item.getMaterialDesc().equals(items.get(0).getMaterialDesc())).collect(Collectors.toList());
            // 将包名一致的物料进行排名
            rank(filterList, ebiddingWay, ebiddingType);

            // 将排名放入条目中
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

            // Rows whose account and item number match a key of filterSortMap take that rank.
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItem> sortList = filterSortMap.get(deItem.getToElsAccount() + "-" + deItem.getItemNumber());
                if (sortList != null && sortList.size() > 0) {
                    PurchaseEbiddingItem sortItem = sortList.get(0);
                    deItem.setQuoteRank(sortItem.getQuoteRank());
                }
            }

            // 按报价排名进行排序
            dbItemList.sort(
                    Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo))
                            .thenComparing(PurchaseEbiddingItem::getItemNumber));

        } else {
            // 用于存放排序的列表
            List<PurchaseEbiddingItem> sortItemList = new ArrayList<>();
            // 按物料描述分组
            Map<String, List<PurchaseEbiddingItem>> itemNumberMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getMaterialDesc()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemNumberMap.entrySet()) {
                List<PurchaseEbiddingItem> itemList = entry.getValue();
                if (itemList != null && itemList.size() > 0) {
                    // 将每个物料进行排名
                    rank(itemList, ebiddingWay, ebiddingType);
                    sortItemList.addAll(itemList);
                }
            }

            // Ranking per description; the list is sorted by description and then rank only when
            // every row has a rank, otherwise by description alone.
            Boolean flag = true;
            for (PurchaseEbiddingItem purchaseEbiddingItem : sortItemList) {
                // 判断是否有排名的值为null，如果不为null，按照排名排序
                if (org.springframework.util.ObjectUtils.isEmpty(purchaseEbiddingItem.getQuoteRank())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // 按物料描述+排名升序排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo))
                        .thenComparing(PurchaseEbiddingItem::getQuoteRank));
            } else {
                // 按物料描述升序排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)));
            }
            // A new list is returned for non-package ways, which is why callers reassign the
            // result.
            dbItemList = sortItemList;
        }

        return dbItemList;
    }

    /**
     * 排名
     */
    private void rank(List<PurchaseEbiddingItem> itemList, String ebiddingWay, String ebiddingType) {
        // Assigns 1-based positions from EbiddingTypeEnum's sort: the n-th sorted row gets rank n,
        // and rows absent from the sort keep their rank. Rows of one supplier and description with
        // equal price (single) or total (other ways) and equal quote time then share the lower
        // rank, e.g. 2 and 3 become 2 and 2. The list is re-sorted by rank, nulls last.
        List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, itemList);
        // 将排名放入条目中
        for (int i = 0; i < sortList.size(); i++) {
            for (PurchaseEbiddingItem item : itemList) {
                if (item.getId().equals(sortList.get(i).getId())) {
                    int rank = i + 1;
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }
        // 同一供应商同一物料下，报价与报价时间都相同时，排名相同
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getMaterialDesc()));
        for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemMap.entrySet()) {
            List<PurchaseEbiddingItem> itemSortList = entry.getValue();
            if (itemSortList != null && itemSortList.size() > 1) {
                itemSortList.sort((Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo))));
                // Each row is compared with the one just before it, so a run of equal quotes all
                // take the first rank of the run.
                for (int i = 1; i < itemSortList.size(); i++) {
                    PurchaseEbiddingItem firstItem = itemSortList.get(i - 1);
                    PurchaseEbiddingItem secondItem = itemSortList.get(i);
                    // 单一物料比较单价，其他方式比较总金额
                    if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                        if (firstItem.getPrice() != null && secondItem.getPrice() != null &&
                                firstItem.getPrice().compareTo(secondItem.getPrice()) == 0 && firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                            secondItem.setQuoteRank(firstItem.getQuoteRank());
                        }
                    } else {
                        if (firstItem.getTotalAmount() != null && secondItem.getTotalAmount() != null &&
                                firstItem.getTotalAmount().compareTo(secondItem.getTotalAmount()) == 0 && firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                            secondItem.setQuoteRank(firstItem.getQuoteRank());
                        }
                    }

                }
            }
        }

        // 按报价排名进行排序
        itemList.sort(
                Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    /**
     * 校验物料编码
     */
    private void checkMaterialNumber(List<PurchaseEbiddingItem> itemList) {
        // Fails when a non-blank material number belongs to a material flagged blocDel "1". The
        // message lists each as number【item number】, taking the first row's item number for a
        // repeated material, e.g. M1【2】,M7【5】.
        List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItem::getMaterialNumber)
                .filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            Map<String, String> materialItemNumberMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.toMap(PurchaseEbiddingItem::getMaterialNumber,
                    PurchaseEbiddingItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);

            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            String str = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】").collect(Collectors.joining(","));
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{str}));
        }
    }


}
