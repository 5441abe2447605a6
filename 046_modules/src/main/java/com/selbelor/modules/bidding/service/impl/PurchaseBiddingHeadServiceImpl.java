/*
 * Manages the buyer side of a tender: a head row with item lines, supplier rows, project members
 * and attachment demands, stored through MyBatis-Plus mappers and services and through remote
 * services for attachments, dictionaries and messages. Drafts are written by saveMain and
 * updateMain, which delete and reinsert all child rows through insertData and write back the
 * status of the purchase-request lines the items came from. publish validates the head, stores a
 * JSON snapshot of the items, saves members and attachment demands, posts notices, schedules jobs,
 * records the first negotiation round and finally calls publishBidding, which copies the document
 * into one sale head per supplier. Later steps such as opening bids, failure checks, late supplier
 * admission, negotiation rounds and contract generation read and update the same purchase and sale
 * rows by head id, and several of them first check that the caller is a bid principal.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TraceMqUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsInitialTableRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.entity.PurchaseBiddingTalkPriceContinue;
import com.selbelor.modules.bidding.entity.SaleBiddingHead;
import com.selbelor.modules.bidding.entity.SaleBiddingItem;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingTypeEnum;
import com.selbelor.modules.bidding.enumerate.BusinessBillTypeEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.enumerate.SupplierSourceTypeEnum;
import com.selbelor.modules.bidding.job.BiddingJobUtil;
import com.selbelor.modules.bidding.mapper.BiddingSupplierMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingItemMapper;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingHeadMapper;
import com.selbelor.modules.bidding.mapper.SaleBiddingItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateHeadService;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.PurchaseBiddingTalkPriceContinueService;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.service.SaleBiddingHeadService;
import com.selbelor.modules.bidding.service.SaleBiddingItemService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.SaleBiddingAttachmentVO;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.inquiry.enumerate.QualificationReviewEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.rpc.service.InquiryInvokeContractService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: purchase_bidding_head
 */
@Slf4j
@Lazy
@Service
public class PurchaseBiddingHeadServiceImpl extends BaseServiceImpl<PurchaseBiddingHeadMapper, PurchaseBiddingHead> implements PurchaseBiddingHeadService, PurchaseExecuteReviewService {

    /**
     * Mapper for the head table; used for inserts, updates by id and deletes, while this class's
     * own service methods (getById, update, lambdaUpdate) go through the inherited baseMapper.
     */
    @Resource
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;

    /**
     * Item rows are read and deleted by head id through this mapper; batch inserts and updates go
     * through the service below.
     */
    @Resource
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;
    @Resource
    private PurchaseBiddingItemService purchaseBiddingItemService;

    /**
     * Supplier rows are deleted and read by head id here, while batch saves and batch updates use
     * the supplier service.
     */
    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;
    @Resource
    private BiddingSupplierService biddingSupplierService;

    /**
     * Member rows are read by head id here for the principal and expert checks, and deleted by
     * head id when a draft is replaced or removed.
     */
    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    /**
     * Sale-side heads are one per supplier, linked back through relationId; this mapper is used by
     * addTalkPrice to read them by purchase head id.
     */
    @Resource
    private SaleBiddingHeadMapper saleBiddingHeadMapper;
    @Resource
    private SaleBiddingHeadService saleBiddingHeadService;

    @Resource
    private SaleBiddingItemMapper saleBiddingItemMapper;
    @Resource
    private SaleBiddingItemService saleBiddingItemService;
    /**
     * Used only for matchPrice when request lines are released without any related bidding item.
     */
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;

    @Autowired
    private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;

    /**
     * Local adapter for material heads; checkMaterialNumber uses it to find materials flagged as
     * deleted.
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    
    /**
     * Stores negotiation round records; getStage derives the next stage number from them and
     * openTalkPrice marks the latest record of a stage as open.
     */
    @Autowired
    private PurchaseBiddingTalkPriceContinueService talkPriceContinueService;

    /**
     * Lazily injected and read only in queryDataById, which attaches the evaluation template named
     * by the head's bidEvaluationNumber.
     */
    @Autowired @Lazy
    private BiddingEvaluationTemplateHeadService biddingEvaluationTemplateHeadService;
    @Autowired @Lazy
    private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;
    /**
     * 项目分包页面查询
     */
    @Override
    public IPage<PurchaseBiddingProjectSubpackage> queryProjectSubpackagePageList(Page<PurchaseBiddingProjectSubpackage> page, PurchaseBiddingProjectSubpackage purchaseBiddingHead, QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper) {
        // Passes the page, the wrapper and the filter entity straight to the mapper's custom paged
        // query; no extra filtering is done here.
        return baseMapper.queryProjectSubpackagePageList(page, queryWrapper, purchaseBiddingHead);
    }

    /**
     * Cancels a bidding. Heads in new, confirmed, failed or cancelled status are rejected; in
     * other statuses the source request lines are released first, then the purchase head and every
     * sale head whose relationId equals this id are set to cancelled.
     */
    @Override
    public void abandoned(String id) {
        PurchaseBiddingHead biddingHead = this.getById(id);
        if (BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())
                || BiddingStatusEnum.CONFIRM_ED.getValue().equals(biddingHead.getBiddingStatus())
                || BiddingStatusEnum.BID_FAILURE.getValue().equals(biddingHead.getBiddingStatus())
                || BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APzExiTuB_3e6549e7", "当前状态不允许废标"));
        }
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(id);
        // Runs before the status change; goBackDemandUseForDel looks up other bidding items
        // sharing the same request lines and decides whether each line goes back to the pool,
        // stays tenders built or becomes tender completed.
        goBackDemandUseForDel(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        this.update(new LambdaUpdateWrapper<PurchaseBiddingHead>()
                .set(PurchaseBiddingHead::getBiddingStatus, BiddingStatusEnum.CANCEL.getValue())
                .eq(PurchaseBiddingHead::getId, id));
        // Sale heads carry the purchase head id in relationId, set by publishBidding, so this one
        // update cancels the copy held by every supplier.
        saleBiddingHeadService.update(new LambdaUpdateWrapper<SaleBiddingHead>()
                .set(SaleBiddingHead::getBiddingStatus, BiddingStatusEnum.CANCEL.getValue())
                .eq(SaleBiddingHead::getRelationId, id));
    }

    /**
     * Builds tab counters for biddings created with create_type "project": one total entry first,
     * then one entry per dictionary status that has at least one row.
     */
    @Override
    public List<CountVO> queryTabsCount() {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("create_type", "project");
        // participateQuantity is reused as the alias for count(0), so each returned entity carries
        // only a status and its row count, not real bidding data.
        queryWrapper.select("bidding_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = this.list(queryWrapper);
        // Collectors.toMap throws on duplicate keys, but the GROUP BY yields at most one row per
        // status value.
        Map<String, Long> countMap = list.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingStatus, PurchaseBiddingHead::getParticipateQuantity));
        // Sums the per-status counts; for example rows with counts 3 and 2 give a total of 5.
        Long all = 0L;
        //计算全部
        for (Map.Entry<String, Long> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "biddingStatus", null, all));
        // The status dictionary fixes the order and labels of the tabs; a status found in data but
        // absent from the dictionary adds to the total only.
        List<DictDTO> srmRectificationAppealStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // Statuses with no rows get no tab, so a dictionary of six statuses with data for two
            // gives three entries including the total.
            if (countMap.get(status.getValue()) == null) {
                continue;
            }
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), countMap.get(status.getValue())));
        }
        return result;
    }

    /**
     * Creates a draft: fills default head fields, forces bidding status and both audit statuses to
     * new, inserts the head, inserts all children, then marks the source request lines as tenders
     * built. Any RuntimeException rolls the whole save back.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList,
                         List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        super.setHeadDefaultValue(purchaseBiddingHead);
        purchaseBiddingHead.setBusAccount(TenantContext.getTenant());
        purchaseBiddingHead.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        purchaseBiddingHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseBiddingHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // A blank filter flag becomes "0"; checkAndSetParam and publishBidding treat only "1" as
        // the filter being on.
        if (StrUtil.isBlank(purchaseBiddingHead.getAccessCategoryFilter())) {
            // 为了新老数据兼容初始化此字段
            purchaseBiddingHead.setAccessCategoryFilter("0");
        }

        // The head is inserted first because insertData copies its id and bidding number onto
        // every child row.
        purchaseBiddingHeadMapper.insert(purchaseBiddingHead);
        insertData(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseBiddingSpecialistList, purchaseAttachmentDemandList, purchaseAttachmentList);

        // 将需求行状态更新为已建招标
        goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
    }

    /**
     * 根据招标行回写采购需求行状态
     *
     * @param purchaseBiddingItemList 招标行
     * @param status 更改后状态值
     */
    private void goBackDemand(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
        // Collects request-line ids only from items sourced from a purchase request that already
        // have an id; one sourceItemId can hold several ids joined by commas.
        List<String> idList1 = purchaseBiddingItemList.stream()
                .filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType()))
                .filter(o -> StrUtil.isNotBlank(o.getId()))
                .map(PurchaseBiddingItem::getSourceItemId)
                .collect(Collectors.toList());
        // No item came from a request, so there is nothing to write back.
        if (idList1.isEmpty()) {
            return;
        }
        List<String> idList = new ArrayList<>();
        // Splits every comma list into single ids; for example sourceItemIds "a,b" and "c" give
        // idList [a, b, c].
        if (CollectionUtil.isNotEmpty(idList1)) {
            idList1.forEach(str -> {
                idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
            });
        }
        // Only the return to the demand pool looks at other bidding items; any other target status
        // is written to all collected lines directly at the end.
        if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status)) {
            // Head ids are taken from the passed items and de-duplicated so the lookup below
            // covers every bidding head involved.
            List<String> headIdList = purchaseBiddingItemList.stream().filter(item1 -> StrUtil.isNotBlank(item1.getHeadId())).map(PurchaseBiddingItem::getHeadId).distinct().collect(Collectors.toList());
            // Finds bidding items related to these heads and request-line ids; the grouping below
            // decides each request line's final status from them.
            List<PurchaseBiddingItem> list = purchaseBiddingItemService.findBySourceItemId(headIdList, idList);
            if (!CollectionUtils.isEmpty(list)) {
                // Groups found items by their raw sourceItemId string, merging lists on equal
                // keys, so a key may itself be a comma list such as "a,b" and is split again
                // below.
                Map<String, List<PurchaseBiddingItem>> collect = list.stream().filter(item1 -> StrUtil.isNotBlank(item1.getSourceItemId())).collect(Collectors.toMap(PurchaseBiddingItem::getSourceItemId, p -> {
                    List<PurchaseBiddingItem> enquiryItems = new ArrayList<>();
                    enquiryItems.add(p);
                    return enquiryItems;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
                Set<String> strings = collect.keySet();
                List<String> ListDauctionsBuilt = new ArrayList<>();
                List<String> ListCompletionOfTheAuction = new ArrayList<>();
                List<PurchaseRequestItem> batchUpdatePurchaseRequestItemList = new ArrayList<>();
                for (String string : strings) {
                    List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(string);
                    if (!purchaseBiddingItems.isEmpty()) {
                        // Keeps items whose itemStatus equals the confirmed value of the bidding
                        // status enum; a group with none stays tenders built, a group with any
                        // moves to tender completed.
                        List<PurchaseBiddingItem> collect1 = purchaseBiddingItems.stream().filter(item1 -> BiddingStatusEnum.CONFIRM_ED.getValue().equals(item1.getItemStatus())).collect(Collectors.toList());
                        if (collect1.isEmpty()) {
                            // Every id in the key string is held at tenders built, since a related
                            // bidding still uses it without a confirmed item.
                            ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                        } else {
                            // The key's ids are remembered so they are excluded from the
                            // demand-pool update below.
                            ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            for (PurchaseBiddingItem item : collect1) {
                                if (StrUtil.isNotBlank(item.getSourceItemId())) {
                                    String[] split = item.getSourceItemId().split(",");
                                    for (String id : split) {
                                        // One partial request line per id carries the confirmed
                                        // item's material and category fields plus the
                                        // tender-completed status, ready for updateBatchById.
                                        PurchaseRequestItem requestItem = new PurchaseRequestItem();
                                        requestItem.setMaterialNumber(item.getMaterialNumber());
                                        requestItem.setMaterialId(item.getMaterialId());
                                        requestItem.setMaterialName(item.getMaterialName());
                                        requestItem.setMaterialDesc(item.getMaterialDesc());
                                        requestItem.setMaterialSpec(item.getMaterialSpec());
                                        requestItem.setBrand(item.getBrand());
                                        requestItem.setMaterialGroup(item.getMaterialGroup());
                                        requestItem.setCateCode(item.getCateCode());
                                        requestItem.setCateName(item.getCateName());
                                        requestItem.setId(id);
                                        requestItem.setItemStatus(PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue());
                                        batchUpdatePurchaseRequestItemList.add(requestItem);
                                    }
                                }
                            }
                        }
                    }
                }
                // Removes ids already decided so the last update only touches lines no related
                // item claims; for example idList [a, b, c] with key "a,b" lacking a confirmed
                // item sets a and b to tenders built and returns c to the pool.
                idList.removeAll(ListDauctionsBuilt);
                idList.removeAll(ListCompletionOfTheAuction);
                if (!ListDauctionsBuilt.isEmpty()) {
                    purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
                }
                if (!ListCompletionOfTheAuction.isEmpty()) {
                    // Writes the material fields and status collected for confirmed items in
                    // batches of 2000.
                    purchaseRequestItemService.updateBatchById(batchUpdatePurchaseRequestItemList, 2000);
                }
                if (!idList.isEmpty()) {
                    purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                }
            } else {
                // No related items were found, so every collected line gets the target status,
                // which here is the demand pool.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        } else {
            // Statuses other than the demand pool, such as tenders built from saveMain and
            // updateMain, are written to all collected lines.
            purchaseRequestItemService.updateStatusById(idList, status);
        }
    }

    /**
     * 回写采购需求行状态（删除、作废及生成合同时使用）
     *
     * @param purchaseBiddingItemList 招标行
     * @param status 更改后状态值
     */
    private void goBackDemandUseForDel(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
        // Collects request-line ids the same way as goBackDemand: request-sourced items with an
        // id, comma lists split into single ids.
        List<String> idList1 = purchaseBiddingItemList.stream()
                .filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType()))
                .filter(o -> StrUtil.isNotBlank(o.getId()))
                .map(PurchaseBiddingItem::getSourceItemId)
                .collect(Collectors.toList());
        if (idList1.isEmpty()) {
            return;
        }
        List<String> idList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(idList1)) {
            idList1.forEach(str -> {
                idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList()));
            });
        }
        // The demand-pool branch repeats goBackDemand's grouping; this method differs only in what
        // happens when no related bidding item is found.
        if(PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status)) {
            List<String> headIdList = purchaseBiddingItemList.stream().filter(item1 -> StrUtil.isNotBlank(item1.getHeadId())).map(PurchaseBiddingItem::getHeadId).distinct().collect(Collectors.toList());
            List<PurchaseBiddingItem> list = purchaseBiddingItemService.findBySourceItemId(headIdList, idList);
            if (!CollectionUtils.isEmpty(list)) {
                Map<String, List<PurchaseBiddingItem>> collect = list.stream().filter(item1 -> StrUtil.isNotBlank(item1.getSourceItemId())).collect(Collectors.toMap(PurchaseBiddingItem::getSourceItemId, p -> {
                    List<PurchaseBiddingItem> enquiryItems = new ArrayList<>();
                    enquiryItems.add(p);
                    return enquiryItems;
                }, (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }));
                Set<String> strings = collect.keySet();
                List<String> ListDauctionsBuilt = new ArrayList<>();
                List<String> ListCompletionOfTheAuction = new ArrayList<>();
                List<PurchaseRequestItem> batchUpdatePurchaseRequestItemList = new ArrayList<>();
                for (String string : strings) {
                    List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(string);
                    if (!purchaseBiddingItems.isEmpty()) {
                        List<PurchaseBiddingItem> collect1 = purchaseBiddingItems.stream().filter(item1 -> BiddingStatusEnum.CONFIRM_ED.getValue().equals(item1.getItemStatus())).collect(Collectors.toList());
                        if (collect1.isEmpty()) {
                            ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                        } else {
                            ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            for (PurchaseBiddingItem item : collect1) {
                                if (StrUtil.isNotBlank(item.getSourceItemId())) {
                                    String[] split = item.getSourceItemId().split(",");
                                    for (String id : split) {
                                        PurchaseRequestItem requestItem = new PurchaseRequestItem();
                                        requestItem.setMaterialNumber(item.getMaterialNumber());
                                        requestItem.setMaterialId(item.getMaterialId());
                                        requestItem.setMaterialName(item.getMaterialName());
                                        requestItem.setMaterialDesc(item.getMaterialDesc());
                                        requestItem.setMaterialSpec(item.getMaterialSpec());
                                        requestItem.setBrand(item.getBrand());
                                        requestItem.setMaterialGroup(item.getMaterialGroup());
                                        requestItem.setCateCode(item.getCateCode());
                                        requestItem.setCateName(item.getCateName());
                                        requestItem.setId(id);
                                        requestItem.setItemStatus(PurchaseRequestStatusItemEnum.TENDER_COMPLETED.getValue());
                                        batchUpdatePurchaseRequestItemList.add(requestItem);
                                    }
                                }
                            }
                        }
                    }
                }
                idList.removeAll(ListDauctionsBuilt);
                idList.removeAll(ListCompletionOfTheAuction);
                if (!ListDauctionsBuilt.isEmpty()) {
                    purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
                }
                if (!ListCompletionOfTheAuction.isEmpty()) {
                    purchaseRequestItemService.updateBatchById(batchUpdatePurchaseRequestItemList, 2000);
                }
                if (!idList.isEmpty()) {
                    purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                }
            } else {
                // With no related bidding item, each request line is reloaded by id and the list
                // is handed to matchPrice instead of receiving the demand-pool status directly.
                List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                for (String id : idList) {
                    PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                    purchaseRequestItemList.add(purchaseRequestItem);
                }
                if (CollectionUtil.isNotEmpty(purchaseRequestItemList)) {
                    // Lines whose itemStatus is the literal "12" are left out before matchPrice
                    // runs.
                    purchaseRequestItemList = purchaseRequestItemList.stream().filter(item1 -> !"12".equals(item1.getItemStatus())).collect(Collectors.toList());
                    purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                }
            }
        } else {
            // Other statuses, such as contract built from generateContract, are written to every
            // collected line.
            purchaseRequestItemService.updateStatusById(idList, status);
        }
    }

    /**
     * Replaces a draft wholesale: updates the head, deletes all children, releases the old items'
     * request lines, reinserts the new children and marks their request lines tenders built.
     */
    @Override
    @SrmTransaction
    public void updateMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Zero updated rows aborts with a refresh message before any child row is touched.
        int count = purchaseBiddingHeadMapper.updateById(purchaseBiddingHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // The old items are read before deletion because their sourceItemIds are needed to release
        // the request lines they held.
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemMapper.selectByMainId(purchaseBiddingHead.getId());
        // 1.先删除子表数据
        purchaseBiddingItemMapper.deleteByMainId(purchaseBiddingHead.getId());
        biddingSupplierMapper.deleteByMainId(purchaseBiddingHead.getId());
        purchaseBiddingSpecialistMapper.deleteByMainId(purchaseBiddingHead.getId());
        // Attachment demands and attachments live behind remote services and are deleted there by
        // the same head id.
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(purchaseBiddingHead.getId());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseBiddingHead.getId());

        // 将状态返回需求池
        goBackDemand(purchaseBiddingItems, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        //2.子表重新插入
        insertData(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseBiddingSpecialistList, purchaseAttachmentDemandList, purchaseAttachmentList);
        // 修改状态
        goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
    }

    /**
     * Binds every child to the head: ids are cleared so inserts create new rows, items and
     * suppliers are numbered from "1" in list order with round 1, and attachment rows get business
     * type "bidding" and the head's account and audit fields. Each list is saved only when it is
     * not empty.
     */
    private void insertData(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        int itemNumber = 1;
        for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // Items start in new status with a new audit status, whatever the caller sent.
            entity.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
            // Item numbers are position strings: the third item in the list gets "3".
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(1);
            itemNumber++;
            // Copies system fields from the head onto the row through SysUtil.
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!purchaseBiddingItemList.isEmpty()) {
            purchaseBiddingItemService.saveBatch(purchaseBiddingItemList, 2000);
        }

        // Suppliers are numbered separately, starting again at "1".
        itemNumber = 1;
        for (BiddingSupplier entity : biddingSupplierList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(1);
            itemNumber++;
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!biddingSupplierList.isEmpty()) {
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }
        //项目成员
        for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
            // Members with projectMemberType "1" keep their values as sent; they are skipped here
            // but remain in the list that is saved below.
            if ("1".equals(entity.getProjectMemberType())) {
                continue;
            }
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setElsAccount(TenantContext.getTenant());
            // Every other member is stored with the tenant account and projectMemberType "0".
            entity.setProjectMemberType("0");
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!purchaseBiddingSpecialistList.isEmpty()) {
            purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialistList);
        }

        for (PurchaseAttachmentDemandDTO entity : purchaseAttachmentDemandList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            // Attachment demands are tagged with business type "bidding" and take creator and time
            // fields from the head.
            entity.setBusinessType("bidding");
            entity.setElsAccount(purchaseBiddingHead.getElsAccount());
            entity.setCreateBy(purchaseBiddingHead.getCreateBy());
            entity.setUpdateBy(purchaseBiddingHead.getUpdateBy());
            entity.setCreateTime(purchaseBiddingHead.getCreateTime());
            entity.setUpdateTime(purchaseBiddingHead.getUpdateTime());
        }
        if (!purchaseAttachmentDemandList.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).insertBatchSomeColumn(purchaseAttachmentDemandList);
        }

        for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            // Attachments get the same binding and tagging as attachment demands above.
            entity.setBusinessType("bidding");
            entity.setElsAccount(purchaseBiddingHead.getElsAccount());
            entity.setCreateBy(purchaseBiddingHead.getCreateBy());
            entity.setUpdateBy(purchaseBiddingHead.getUpdateBy());
            entity.setCreateTime(purchaseBiddingHead.getCreateTime());
            entity.setUpdateTime(purchaseBiddingHead.getUpdateTime());
        }
        if (!purchaseAttachmentList.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Releases the request lines first, while the items still exist to be read, then deletes
     * items, suppliers, members and remote attachment rows, and finally the head.
     */
    @Override
    @SrmTransaction
    public void delMain(String id) {
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(id);
        // 修改状态
        goBackDemandUseForDel(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        purchaseBiddingItemMapper.deleteByMainId(id);
        biddingSupplierMapper.deleteByMainId(id);
        purchaseBiddingSpecialistMapper.deleteByMainId(id);

        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(id);
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id);
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(id);
        purchaseBiddingHeadMapper.deleteById(id);
    }

    @Override
    public void delete(Wrapper<PurchaseBiddingHead> queryWrapper) {
        purchaseBiddingHeadMapper.delete(queryWrapper);
    }

    /**
     * Deletes each head with its items, suppliers, members and remote attachment rows; unlike
     * delMain it does not write back request-line status.
     */
    @Override
    @SrmTransaction
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseBiddingItemMapper.deleteByMainId(id.toString());
            biddingSupplierMapper.deleteByMainId(id.toString());
            purchaseBiddingSpecialistMapper.deleteByMainId(id.toString());
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(id.toString());
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(id.toString());
            purchaseBiddingHeadMapper.deleteById(id);
        }
    }

    /**
     * Static publish validation on a VO. It sets status bidding, publish time, publish user and
     * round 1, then checks the schedule and counts; Spring's Assert throws
     * IllegalArgumentException with the translated message at the first failing rule, while the
     * category rule throws ELSBootException.
     */
    public static void checkAndSetParam(PurchaseBiddingHeadVO head) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        //设置明细数据
        head.setBiddingStatus(BiddingStatusEnum.BIDDING.getValue());
        head.setPublishTime(new Date());
        // The publish user comes from the current login user, so a call without a login context
        // fails here.
        head.setPublishUser(loginUser.getSubAccount());
        head.setCurrentRound(1);
        String needEcho = head.getNeedEcho();
        Date echoEndTime = head.getEchoEndTime();
        Date applyEndTime = head.getApplyEndTime();
        String biddingType = head.getBiddingType();
        Assert.hasText(biddingType, I18nUtil.translate("i18n_alert_empty_bid_type_not_empty_bidding", "招标类型不能为空！"));
        // Public biddings must have a registration end time; other types may omit it.
        if (BiddingTypeEnum.PUBLIC.getValue().equals(biddingType)) {
            Assert.notNull(applyEndTime, I18nUtil.translate("i18n_alert_empty_registration_time_not_empty", "报名截止时间不能为空！"));
        }
        // A blank filter flag becomes "0" here as in saveMain, so later checks treat only "1" as
        // on.
        if (StrUtil.isBlank(head.getAccessCategoryFilter())) {
            // 为了新老数据兼容初始化此字段
            head.setAccessCategoryFilter("0");
        }
        // With the category filter on, a purchase org is required because it is part of the
        // supplier org-info keys built below.
        if ("1".equals(head.getAccessCategoryFilter())) {
            Assert.isTrue(StrUtil.isNotBlank(head.getPurchaseOrg()), I18nUtil.translate("i18n_alert_pSLzARIvRvAKWnRVRlS_ec146c92", "按物料分类过滤开关开启时，采购组织必填"));
        }
        // Audit flags other than "1" mark the publish or result audit as not required, so no
        // approval is expected for that stage.
        if (!"1".equals(head.getPublishAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        if (!"1".equals(head.getResultAudit())) {
            head.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // When bid documents are sold, both sale times are required and the end must be strictly
        // after the begin; equal times fail.
        if ("1".equals(head.getBuyBidingDoc())) {
            Date buyBidDocBeginTime = head.getBuyBidDocBeginTime();
            Date buyBidDocEndTime = head.getBuyBidDocEndTime();
            Assert.notNull(buyBidDocBeginTime, I18nUtil.translate("i18n_alert_empty_tender_buy_time_not_empty_bidding", "标书购买开始时间不能为空！"));
            Assert.notNull(buyBidDocEndTime, I18nUtil.translate("i18n_alert_empty_tender_buy_cut_off_time_not_empty_bidding", "标书购买截止时间不能为空！"));
            Assert.isTrue(buyBidDocEndTime.after(buyBidDocBeginTime), I18nUtil.translate("i18n_alert_fail_tender_buy_time_gt_cut_off_time_bidding", "标书购买开始时间不能大于标书购买截止时间！"));
        }
        // Echo end time is required only when needEcho is "1".
        if ("1".equals(needEcho)) {
            Assert.notNull(echoEndTime, I18nUtil.translate("i18n_alert_empty_should_be_marked_not_empty_bidding", "应标截止时间不能为空！"));
        }
        // Required chain, each step strictly later: bid begin, bid end, planned open, evaluation
        // end. For example 09:00, 10:00, 10:30 and 12:00 pass, while an open time equal to the bid
        // end fails.
        Date bidBeginTime = head.getBidBeginTime();
        Date bidEndTime = head.getBidEndTime();
        Assert.notNull(bidBeginTime, I18nUtil.translate("i18n_alert_empty_tender_start_time_not_empty_bidding", "投标开始时间不能为空！"));
        Assert.notNull(bidEndTime, I18nUtil.translate("i18n_alert_empty_tender_cut_off_time_not_empty_bidding", "投标截止时间不能为空！"));
        Assert.isTrue(bidEndTime.after(bidBeginTime), I18nUtil.translate("i18n_alert_fail_tender_start_time_gt_end_time_bidding", "投标开始时间不能大于投标截止时间！"));
        Date planOpenBidTime = head.getPlanOpenBidTime();
        Assert.notNull(planOpenBidTime, I18nUtil.translate("i18n_alert_empty_bid_open_time_not_empty_bidding", "计划开标时间不能为空！"));
        Assert.isTrue(planOpenBidTime.after(bidEndTime), I18nUtil.translate("i18n_alert_fail_tender_cut_off_time_gt_open_time_bidding", "投标截止时间不能大于计划开标时间！"));
        Date evaEndTime = head.getEvaEndTime();
        Assert.notNull(evaEndTime, I18nUtil.translate("i18n_alert_empty_evaluation_of_bids_cut_off_time_bidding", "评标截止时间不能为空！"));
        Assert.isTrue(evaEndTime.after(planOpenBidTime), I18nUtil.translate("i18n_alert_fail_bid_open_time_gt_cut_off_time_bidding", "计划开标时间不能大于评标截止时间！"));
        String purchasePrincipal = head.getPurchasePrincipal();
        Assert.hasText(purchasePrincipal, I18nUtil.translate("i18n_alert_empty_principal", "负责人不能为空！"));
        // At least one item is required; the VO list is the one publish passes in.
        Assert.notEmpty(head.getPurchaseBiddingItemList(), I18nUtil.translate("i18n_alert_oper_must_create_one_row", "至少添加一个行项目！"));
        Long participateQuantity = head.getParticipateQuantity();
        // participateQuantity must be present and positive, because failureBidAlert later compares
        // reply and quote counts against it.
        Assert.isTrue(participateQuantity != null && participateQuantity > 0L, I18nUtil.translate("i18n_alert_fail_parameter_num_must_gt_zero", "参与数量必须大于0！"));
        // For invite biddings the invite quantity is overwritten with the number of supplier rows;
        // for example 3 suppliers with participate quantity 4 fails.
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            head.setInviteQuantity(head.getBiddingSupplierList().size());
            Assert.isTrue(head.getInviteQuantity() >= participateQuantity, I18nUtil.translate("i18n_alert_fail_supplier_num_must_gt_parameter_num_bidding", "邀请招标时，选择供应商数量必须大于等于参与数量！"));
        }

        // The category coverage check runs only with the filter on and at least one supplier, and
        // is skipped entirely when any item lacks a category code.
        if ("1".equals(head.getAccessCategoryFilter()) && CollectionUtil.isNotEmpty(head.getBiddingSupplierList())) {
            int count = (int) head.getPurchaseBiddingItemList().stream().filter(item -> StrUtil.isBlank(item.getCateCode())).count();
            // 物料分类过滤开启时，若有招标行缺少物料分类编码则不校验此规则
            if (count == 0) {
                // 调用供应商接口查询供应商物料分类信息
                List<String> orgDataKeyList = new ArrayList<>();
                // Supplier accounts are de-duplicated so each org-info key is requested once.
                List<String> toElsAccountList = head.getBiddingSupplierList().stream().map(s -> s.getToElsAccount()).distinct().collect(Collectors.toList());
                for (String toElsAccount: toElsAccountList) {
                    // Org-info keys join purchaser account, supplier account and purchase org with
                    // "&&".
                    orgDataKeyList.add(head.getElsAccount() + "&&" + toElsAccount + "&&" + head.getPurchaseOrg());
                }
                InquiryInvokeSupplierRpcService bean = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = bean.selectSupplierOrgInfoList(orgDataKeyList);
                // Org info is grouped by supplier account so each supplier's access categories can
                // be read in one lookup.
                Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
                StringBuilder temp = new StringBuilder();
                List<String> cateCodes = head.getPurchaseBiddingItemList().stream().map(PurchaseBiddingItem::getCateCode).distinct().collect(Collectors.toList());
                int x = 0;
                for (BiddingSupplier biddingSupplier: head.getBiddingSupplierList()) {
                    List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = supplierOrgInfoMap.get(biddingSupplier.getToElsAccount());
                    if (supplierOrgInfoDTOS != null && supplierOrgInfoDTOS.size() != 0) {
                        List<String> collect = supplierOrgInfoDTOS.stream().map(e -> e.getAccessCategory()).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
                        List<String> accessCategorys = new ArrayList<>();
                        // Only the part before the first "_" of an access category is compared,
                        // and it must equal an item's category code exactly.
                        collect.forEach(item -> accessCategorys.add(item.contains("_") ? item.split("_")[0] : item));
                        int count1 = (int) accessCategorys.stream().filter(accessCategory -> cateCodes.contains(accessCategory)).count();
                        if (count1 == 0) {
                            // Collects names of suppliers with no matching category or with no org
                            // info at all; the first name is prefixed with a space and later ones
                            // with "、", so failing suppliers A and B give " A、B".
                            temp.append(x++ == 0 ? " " : "、").append(biddingSupplier.getSupplierName());
                        }
                    } else {
                        temp.append(x++ == 0 ? " " : "、").append(biddingSupplier.getSupplierName());
                    }
                }
                String supplierName = temp.toString();
                if (StrUtil.isNotBlank(supplierName)) {
                    // Any collected name aborts publishing, with the names substituted for ${0} in
                    // the message.
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_DJKmLIAjprNNARIMKRdXShzEuYBcVImYBcSLzAURdXjRHRdXNI0_7542c0a", "提交失败，您已启用“按准入品类过滤”，存在供应商无法分配到招标行。请检查招标行物料分类与供应商的关系。供应商如下：${0}。", new String[]{supplierName}));
                }
            }
        }
    }

    /**
     * Normalises members at publish and makes sure a bid principal row exists. Rows with
     * projectMemberType "1" or memberType "2" keep their values; the rest get a cleared id, this
     * head, the tenant account, memberType EVA_BID and projectMemberType "0". The whole list is
     * then written with saveOrUpdateBatch.
     */
    private void saveBiddingSpecialist(PurchaseBiddingHead head, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList) {
        //项目成员

        for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
            if ("1".equals(entity.getProjectMemberType()) || "2".equals(entity.getMemberType())) {
                continue;
            }
            //外键设置
            entity.setId(null);
            entity.setHeadId(head.getId());
            entity.setElsAccount(TenantContext.getTenant());
            entity.setMemberType(MemberTypeEnum.EVA_BID.getValue());
            entity.setProjectMemberType("0");
            SysUtil.setSysParam(entity, head);
        }
        //保存项目负责人到项目成员
        String purchasePrincipal = head.getPurchasePrincipal();
        // purchasePrincipal is split on "_": the first part is the sub-account and an optional
        // second part the display name, so "u01_name" gives sub-account u01 and name "name".
        String[] array = purchasePrincipal.split("_");
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // Looks for an existing bid-principal row in the login user's account with that
        // sub-account; when none is found a project-type principal row is appended.
        long count = purchaseBiddingSpecialistList.parallelStream().filter(special -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(special.getMemberRole())).filter(special -> loginUser.getElsAccount().equals(special.getElsAccount()) && special.getSubAccount().equals(array[0])).count();
        if (count == 0) {
            PurchaseBiddingSpecialist specialist = new PurchaseBiddingSpecialist();
            specialist.setHeadId(head.getId());
            specialist.setElsAccount(TenantContext.getTenant());
            specialist.setMemberType(MemberTypeEnum.PROJECT.getValue());
            SysUtil.setSysParam(specialist, head);
            specialist.setMemberRole(MemberRoleEnum.BID_PRINCIPAL.getValue());
            specialist.setProjectMemberType("0");

            specialist.setSubAccount(array[0]);
            if (array.length > 1) {
                specialist.setName(array[1]);
            }
            // The appended principal row takes its phone and email from the head's contact fields.
            specialist.setMobileTelephone(head.getContactNumber());
            specialist.setEmail(head.getEmail());
            purchaseBiddingSpecialistList.add(specialist);
        }

        // Rows with a cleared id are inserted and rows that kept an id go through
        // saveOrUpdateBatch's update-or-insert path, in batches of 2000.
        purchaseBiddingSpecialistService.saveOrUpdateBatch(purchaseBiddingSpecialistList, 2000);

    }

    /**
     * Prepares supplier rows for publish and saves them. Ids are cleared, rows are numbered from
     * "1", qualification result is "1", and bidCheck and bidQuote are "1" when the document fee or
     * security deposit is missing or zero and "0" otherwise; for example fee 0 and deposit 500
     * give bidCheck "1" and bidQuote "0".
     */
    private void saveBiddingSupplier(PurchaseBiddingHead head, List<BiddingSupplier> biddingSupplierList) {
        //标书费
        BigDecimal bidingDocCost = head.getBidingDocCost();
        String bidCheck = "0";
        // compareTo is used instead of equals so a fee of 0.00 also counts as zero, since
        // BigDecimal equals compares scale too.
        if (bidingDocCost == null || bidingDocCost.compareTo(BigDecimal.ZERO) == 0) {
            bidCheck = "1";
        }
        //保证金
        BigDecimal securityCost = head.getSecurityCost();
        String bidQuote = "0";
        if (securityCost == null || securityCost.compareTo(BigDecimal.ZERO) == 0) {
            bidQuote = "1";
        }
        //是否需要应标
        String needEcho = head.getNeedEcho();

        // Default reply status is not-needed, or wait-reply when echo is required; a reply status
        // already on the row is kept.
        String replyStatus = ReplyStatusEnum.NOT_NEED.getValue();
        if ("1".equals(needEcho)) {
            replyStatus = ReplyStatusEnum.WAIT_REPLY.getValue();
        }

        int itemNumber = 1;
        for (BiddingSupplier entity : biddingSupplierList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(head.getId());
            entity.setBiddingNumber(head.getBiddingNumber());
            entity.setItemNumber(itemNumber + "");
            // Rows without a source type are treated as invited; executeReview sends its supplier
            // with the public source type, which is kept.
            entity.setSourceType(StrUtil.isBlank(entity.getSourceType()) ? SupplierSourceTypeEnum.INVITE.getValue() : entity.getSourceType());
            entity.setReplyStatus(StrUtil.isBlank(entity.getReplyStatus()) ? replyStatus : entity.getReplyStatus());
            entity.setQuaCheckResult("1");
            entity.setBidCheck(bidCheck);
            entity.setBidQuote(bidQuote);
            // The round comes from the head, which checkAndSetParam set to 1 during publish.
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;

            SysUtil.setSysParam(entity, head);
        }

        if (!biddingSupplierList.isEmpty()) {
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }
    }

    /**
     * Binds attachment demands to the head with business type "bidding" and numbers them from "1";
     * unlike insertData it keeps the incoming ids.
     */
    private void savePurchaseAttachmentDemand(PurchaseBiddingHead head, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList) {
        int itemNumber = 1;
        for (PurchaseAttachmentDemandDTO entity : purchaseAttachmentDemandList) {
            entity.setHeadId(head.getId());
            entity.setItemNumber(itemNumber + "");
            itemNumber++;
            entity.setBusinessType("bidding");
            entity.setElsAccount(head.getElsAccount());
            entity.setCreateBy(head.getCreateBy());
            entity.setUpdateBy(head.getUpdateBy());
            entity.setCreateTime(head.getCreateTime());
            entity.setUpdateTime(head.getUpdateTime());
        }

        if (!purchaseAttachmentDemandList.isEmpty()) {
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).insertBatchSomeColumn(purchaseAttachmentDemandList);
        }
    }

    /**
     * Used by publishBidding when there are no suppliers: the original items are saved once with
     * this head, the head's round and position numbers, and no supplier fields set here.
     */
    private void savePurchaseBiddingItem(PurchaseBiddingHead head, List<PurchaseBiddingItem> purchaseBiddingItemList) {
        int itemNumber = 1;
        for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(head.getId());
            entity.setBiddingNumber(head.getBiddingNumber());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;
            SysUtil.setSysParam(entity, head);
        }
        if (!purchaseBiddingItemList.isEmpty()) {
            purchaseBiddingItemService.saveBatch(purchaseBiddingItemList);
        }
    }

    /**
     * Stores the items as JSON keyed by head id; executeReview parses this snapshot to give items
     * to suppliers admitted after publish, and queryDataById returns it as initItemList.
     */
    private void insertInitTable(String headId, List<PurchaseBiddingItem> itemList) {
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId(headId);
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).add(elsInitialTable);
    }

    /**
     * Copies the bidding out to suppliers. For each supplier it builds one sale head, a
     * supplier-specific purchase item and a mirrored sale item for every item that passes the
     * category filter, and a copy of every attachment demand. The returned AttachmentSendDTO maps
     * each new sale head id to its supplier account.
     */
    private AttachmentSendDTO publishBidding(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList,
                                             List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, boolean isPublic) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        //保存供应商行数据
        saveBiddingSupplier(purchaseBiddingHead, biddingSupplierList);

        List<SaleBiddingHead> insertSalebBiddingHeadList = new ArrayList<>();
        List<PurchaseBiddingItem> insertPurchaseBiddingItemList = new ArrayList<>();
        List<SaleBiddingItem> insertSaleBiddingItemList = new ArrayList<>();
        List<SaleAttachmentDemandDTO> insertSaleAttachmentDemandList = new ArrayList<>();

        Map<String, String> toSend = new HashMap<>();
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // Supplier accounts are kept in list order and may repeat if the same account appears
        // twice.
        List<String> toElsAccountList = biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).collect(Collectors.toList());
        // 查询供应商物料
        List<String> materialNumberList = purchaseBiddingItemList.stream().filter(o -> StrUtil.isNotBlank(o.getMaterialNumber())).map(PurchaseBiddingItem::getMaterialNumber).collect(Collectors.toList());
        // The returned relation map is keyed by material number directly followed by supplier
        // account, as the lookup below reads it.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        boolean isAccessCategoryFilter = "1".equals(purchaseBiddingHead.getAccessCategoryFilter());
        // Org info is loaded only with the category filter on; otherwise supplierOrgInfoMap stays
        // empty and each supplier receives every item.
        if (isAccessCategoryFilter) {
            List<String> orgDataKeyList = new ArrayList<>();
            for (String toElsAccount: toElsAccountList) {
                orgDataKeyList.add(purchaseBiddingHead.getElsAccount() + "&&" + toElsAccount + "&&" + purchaseBiddingHead.getPurchaseOrg());
            }
            // 调用供应商接口查询供应商物料分类信息
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // 按供应商分组
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
        }
        // 逐个供应商生成销售端数据
        for (BiddingSupplier supplier : biddingSupplierList) {
            List<String> assessCategorys = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(supplierOrgInfoMap)) {
                // A supplier with no org info gets an empty category list, so with filtering on it
                // receives only items that have no category code.
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = (List<SupplierOrgInfoDTO>) Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).collect(Collectors.toList());
            }

            // 初始化销售招标单
            SaleBiddingHead saleBiddingHead = new SaleBiddingHead();
            // Copies every head field, then makes the supplier the owner and the purchaser the
            // partner of the sale head.
            BeanUtil.copyProperties(purchaseBiddingHead, saleBiddingHead);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            saleBiddingHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
            // Each sale head gets a new id and points back to the purchase head through
            // relationId.
            saleBiddingHead.setId(IdWorker.getIdStr());
            saleBiddingHead.setRelationId(purchaseBiddingHead.getId());
            //供应商行id
            saleBiddingHead.setSupplierListId(supplier.getId());
            saleBiddingHead.setPurchaseName(loginUser.getCompanyName());
            saleBiddingHead.setDeleted(CommonConstant.DEL_FLAG_0);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            saleBiddingHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
            insertSalebBiddingHeadList.add(saleBiddingHead);
            // toSend maps the new sale head id to the supplier account; it drives file sending and
            // saveSaleAttachment.
            toSend.put(saleBiddingHead.getId(), supplier.getToElsAccount());
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleBiddingHead.getId());
            urlParam.put("templateNumber", saleBiddingHead.getTemplateNumber());
            urlParam.put("templateVersion", saleBiddingHead.getTemplateVersion());
            urlParam.put("busAccount", saleBiddingHead.getBusAccount());
            receiveParamMap.put(supplier.getToElsAccount(), urlParam);

            int itemNumber = 1;
            for (PurchaseBiddingItem item : purchaseBiddingItemList) {
                // Numbers follow the original list position, so a filtered-out item leaves a gap;
                // three items with the second one skipped give numbers 1 and 3.
                int number = itemNumber++;

                // 按物料分类过滤开启时只下发供应商准入品类内的行
                if (!isPublic && isAccessCategoryFilter) {
                    if (StrUtil.isNotBlank(item.getCateCode())) {
                        boolean flag = false;
                        for (String assessCategory : assessCategorys) {
                            // 支持下级物料分类展示
                            if (assessCategory.contains(item.getCateCode())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            continue;
                        }
                    }
                }

                PurchaseBiddingItem purchaseBiddingItem = new PurchaseBiddingItem();
                BeanUtil.copyProperties(item, purchaseBiddingItem);
                SysUtil.setSysParam(purchaseBiddingItem, purchaseBiddingHead);
                // Each supplier gets its own purchase item copy with a new id and a new
                // relationId; the sale item takes that relationId as its id and the purchase item
                // id as its relationId, so the two rows point at each other.
                purchaseBiddingItem.setId(IdWorker.getIdStr());
                purchaseBiddingItem.setHeadId(purchaseBiddingHead.getId());
                purchaseBiddingItem.setRelationId(IdWorker.getIdStr());
                purchaseBiddingItem.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
                // The purchase-side copy is marked replied for every distributed item.
                purchaseBiddingItem.setReplyStatus(ReplyStatusEnum.REPLYED.getValue());
                purchaseBiddingItem.setCurrentRound(purchaseBiddingHead.getCurrentRound());
                purchaseBiddingItem.setItemNumber(String.valueOf(number));
                purchaseBiddingItem.setElsAccount(purchaseBiddingHead.getElsAccount());
                purchaseBiddingItem.setToElsAccount(supplier.getToElsAccount());
                purchaseBiddingItem.setSupplierCode(supplier.getSupplierCode());
                purchaseBiddingItem.setSupplierName(supplier.getSupplierName());
                // When a material relation exists for this material and supplier, the supplier's
                // own material number is copied onto the item.
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    if (relation != null) {
                        // 对方物料编号
                        purchaseBiddingItem.setSaleMaterialNumber(relation.getSaleMaterialNumber());
                    }
                }
                insertPurchaseBiddingItemList.add(purchaseBiddingItem);

                // 初始化销售招标单行项目
                SaleBiddingItem saleBiddingItem = new SaleBiddingItem();
                BeanUtil.copyProperties(purchaseBiddingItem, saleBiddingItem);
                saleBiddingItem.setId(purchaseBiddingItem.getRelationId());
                saleBiddingItem.setRelationId(purchaseBiddingItem.getId());
                saleBiddingItem.setHeadId(saleBiddingHead.getId());
                saleBiddingItem.setElsAccount(purchaseBiddingItem.getToElsAccount());
                saleBiddingItem.setToElsAccount(purchaseBiddingItem.getElsAccount());
                saleBiddingItem.setExpiryDate(purchaseBiddingItem.getExpiryDate());
                saleBiddingItem.setEffectiveDate(purchaseBiddingItem.getEffectiveDate());
                // With sendTargetPrice "0" the supplier's sale item loses the target price while
                // the purchase copy keeps it.
                if ("0".equals(purchaseBiddingHead.getSendTargetPrice())) {
                    saleBiddingItem.setTargetPrice(null);
                }
                insertSaleBiddingItemList.add(saleBiddingItem);
            }
            // Every attachment demand is copied to every sale head with a new id and the supplier
            // as owner.
            for (PurchaseAttachmentDemandDTO demand : purchaseAttachmentDemandList) {
                SaleAttachmentDemandDTO saleAttachmentDemand = new SaleAttachmentDemandDTO();
                BeanUtil.copyProperties(demand, saleAttachmentDemand);
                saleAttachmentDemand.setId(IdWorker.getIdStr());
                saleAttachmentDemand.setElsAccount(supplier.getToElsAccount());
                saleAttachmentDemand.setHeadId(saleBiddingHead.getId());
                insertSaleAttachmentDemandList.add(saleAttachmentDemand);
            }
        }
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(purchaseBiddingHead.getElsAccount());
        sendVO.setHeadId(purchaseBiddingHead.getId());
        sendVO.setToSend(toSend);

        // Without suppliers only the plain items are saved; sale rows, file sending and messages
        // are skipped, while the trace message below is sent in both cases.
        if (biddingSupplierList.isEmpty()) {
            savePurchaseBiddingItem(purchaseBiddingHead, purchaseBiddingItemList);
        } else {
            // Sale heads are saved before their items and attachment demands that point to them,
            // all in batches of 2000.
            saleBiddingHeadService.saveBatch(insertSalebBiddingHeadList, 2000);

            saleBiddingItemService.saveBatch(insertSaleBiddingItemList, 2000);

            if (!insertSaleAttachmentDemandList.isEmpty()) {
                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentDemandRpcService.class).insertBatchSomeColumn(insertSaleAttachmentDemandList);
            }

            purchaseBiddingItemService.saveBatch(insertPurchaseBiddingItemList, 2000);

            // sendFile gets the purchaser account, the head id and the sale-head-to-supplier map
            // built above.
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).sendFile(sendVO, true);
            Map<String, String> supplierMap = biddingSupplierList.stream().collect(Collectors.toMap(BiddingSupplier::getToElsAccount, BiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
            // Notifies suppliers through the shared message method with business type "bidding"
            // and operation "publish".
            super.sendMessage(TenantContext.getTenant(), "bidding", "publish", purchaseBiddingHead.getId(), "biddingBusDataServiceImpl", toElsAccountList);
        }
        TraceMqUtil.sendMsg("bidding", purchaseBiddingHead.getId());
        return sendVO;
    }

    /**
     * Posts public notices for the bidding: one notice with scope IN_STATION_OPEN and a copy with
     * scope OPEN whose content is a registration hint, both expiring at the registration end time.
     */
    private void publishNotice(PurchaseBiddingHead head, List<BiddingSupplier> biddingSupplierList) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();

        // Blank company or project names become empty strings so the title never contains "null".
        String purchaseName = StrUtil.isBlank(loginUser.getCompanyName()) ? "" : loginUser.getCompanyName();
        String projectName = StrUtil.isBlank(head.getProjectName()) ? "" : head.getProjectName();
        String biddingType = head.getBiddingType();
        // Invite biddings return here, so notices are built only for other bidding types.
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            return;
        }
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(head.getBusAccount());
        // The title is company name, "_", project name and the translated notice suffix.
        notice.setNoticeTitle(purchaseName + "_" + projectName + I18nUtil.translate("i18n_dict_YBRx_2e809dea", "招标公告"));
        notice.setNoticeContent(I18nUtil.translate("i18n_field_YBCcIdH_902088c1", "招标内容见详细"));
        notice.setNoticeType("2");
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(head.getId());
        notice.setBusinessType(com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum.BIDDING.getValue());
        notice.setTemplateNumber(head.getTemplateNumber());
        notice.setTemplateVersion(head.getTemplateVersion());
        notice.setTemplateAccount(head.getTemplateAccount());
        notice.setExpiryTime(head.getApplyEndTime());
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            notice.setNoticeScope(NoticeScopeEnum.ASSIGN_SUPPLIER.getValue());
            List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
            for (BiddingSupplier supplier : biddingSupplierList) {
                PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
                BeanUtils.copyProperties(supplier, noticeSupplier);
                noticeSupplier.setId(null);
                purchaseNoticeSupplierList.add(noticeSupplier);
            }
            inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, new ArrayList<>());
        } else {
            notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
            PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
            // Spring's BeanUtils.copyProperties takes source then target, so notice1 starts as a
            // full copy of notice before its content and scope are replaced.
            BeanUtils.copyProperties(notice, notice1);
            notice1.setNoticeContent(I18nUtil.translate("i18n_field_diStqUHeCRxGsUsR_8490bd21", "注册后即可于系统内公告处参与报名"));
            notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
            inquiryInvokeMessageRpcService.publish(notice, new ArrayList<>(), new ArrayList<>());
            inquiryInvokeMessageRpcService.publish(notice1, new ArrayList<>(), new ArrayList<>());
        }
    }

    /**
     * Publishes in a fixed order: checks duplicate and deleted materials and time margins,
     * validates through checkAndSetParam, requires approval when publish audit is on, inserts or
     * replaces the head, then saves the item snapshot, members, attachment demands, notices, jobs
     * and the first negotiation round before the supplier fan-out.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList,
                        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //发布前校验
        this.checkEnquirySameMaterial(purchaseBiddingItemList);
        this.checkMaterialNumber(purchaseBiddingItemList);
        // Time margins are checked against the current time before the static validation, so a
        // schedule too close to now fails first.
        validPublishParams(purchaseBiddingHead);
        //参数校验
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
        // The VO carries items and suppliers so the static validator can check counts and category
        // coverage; copying back brings status, publish time, round and audit statuses to the
        // entity.
        BeanUtil.copyProperties(purchaseBiddingHead, headVO);
        headVO.setPurchaseBiddingItemList(purchaseBiddingItemList);
        headVO.setBiddingSupplierList(biddingSupplierList);
        headVO.setBusAccount(TenantContext.getTenant());
        headVO.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        checkAndSetParam(headVO);
        BeanUtil.copyProperties(headVO, purchaseBiddingHead);
        // With publish audit "1" the head must already be approved; checkAndSetParam leaves the
        // audit status unchanged in that case.
        if ("1".equals(purchaseBiddingHead.getPublishAudit())) {
            Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue()
                    .equals(purchaseBiddingHead.getAuditStatus()), I18nUtil.translate("i18n_alert_fail_publish_no_approved", "审批通过后才可发布"));
        }
        // A head without id is inserted; an existing head is updated and its items, suppliers,
        // members and attachment demands are deleted so they can be rewritten, while attachments
        // are kept.
        if (StrUtil.isBlank(purchaseBiddingHead.getId())) {
            purchaseBiddingHeadMapper.insert(purchaseBiddingHead);
        } else {
            int count = purchaseBiddingHeadMapper.updateById(purchaseBiddingHead);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            }
            purchaseBiddingItemMapper.deleteByMainId(purchaseBiddingHead.getId());
            biddingSupplierMapper.deleteByMainId(purchaseBiddingHead.getId());
            purchaseBiddingSpecialistMapper.deleteByMainId(purchaseBiddingHead.getId());
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).deleteByMainId(purchaseBiddingHead.getId());
        }

        // The snapshot is taken before items are split per supplier, so it holds the rows as
        // submitted.
        insertInitTable(purchaseBiddingHead.getId(), purchaseBiddingItemList);
        //保存项目成员
        saveBiddingSpecialist(purchaseBiddingHead, purchaseBiddingSpecialistList);

        //保存附件项
        savePurchaseAttachmentDemand(purchaseBiddingHead, purchaseAttachmentDemandList);

        //发布公告
        publishNotice(purchaseBiddingHead, biddingSupplierList);

        //创建开标提醒job
        createOpenBidAlertJob(purchaseBiddingHead);

        //创建截止应标job
        if ("1".equals(purchaseBiddingHead.getNeedEcho())) {
            // Only biddings that require echo get a job at the echo end time; the job at the bid
            // end time below is created for every publish.
            BiddingJobUtil.createFailureBidByReplyJob(purchaseBiddingHead, purchaseBiddingHead.getEchoEndTime());
        }
        //截止投标create 流废标
        BiddingJobUtil.createFailureBidByQuoteJob(purchaseBiddingHead, purchaseBiddingHead.getBidEndTime());
        //保存议价轮次记录
        saveTalkPriceContiune(purchaseBiddingHead,biddingSupplierList.size());
        //发布自动发送
        publishBidding(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseAttachmentDemandList, false);
    }

    /**
     * Schedules the open-bid alert a number of minutes before the planned open time, 5 when the
     * head sets none; an open time of 10:00 gives 09:55 by default and 09:30 with a setting of 30.
     */
    private void createOpenBidAlertJob(PurchaseBiddingHead head) {
        Date planOpenBidTime = head.getPlanOpenBidTime();
        int openBidAlertMinute = 5;
        if (head.getOpenBidAlertMinute() != null) {
            openBidAlertMinute = head.getOpenBidAlertMinute();
        }
        Date alertTime = DateUtil.offsetMinute(planOpenBidTime, 0 - openBidAlertMinute);
        BiddingJobUtil.createOpenBidAlertJob(head, alertTime);
    }

    /**
     * Lets the bid principal change each supplier's bidCheck and bidQuote flags on a bidding that
     * is not cancelled.
     */
    @Override
    @SrmTransaction
    public void openPermission(PurchaseBiddingHead purchaseBiddingHead, List<BiddingSupplier> biddingSupplierList) {
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(purchaseBiddingHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_tFIkuxiTtk_19f6e2aa", "单据已作废不允许操作！"));
        //1.校验权限
        checkPermission(purchaseBiddingHead.getId());

        List<BiddingSupplier> batchUpdateItemList = new ArrayList<>();
        for (BiddingSupplier supplier : biddingSupplierList) {
            // Fresh entities carry only id, account and the two flags, so updateBatchById leaves
            // the other supplier columns unchanged under MyBatis-Plus's default skipping of null
            // fields.
            BiddingSupplier updateItem = new BiddingSupplier();
            updateItem.setElsAccount(supplier.getElsAccount());
            updateItem.setId(supplier.getId());
            updateItem.setBidCheck(supplier.getBidCheck());
            updateItem.setBidQuote(supplier.getBidQuote());
            batchUpdateItemList.add(updateItem);
        }
        biddingSupplierService.updateBatchById(batchUpdateItemList, 2000);
    }

    /**
     * Entry point for a qualification review: loads the head named by the review's relationId and,
     * unless the head's review mode is BEFORE_QUOTE, admits the reviewed supplier through the
     * two-argument overload.
     */
    @Override
    public void executeReview(PurchaseQualificationReview review) {
        String headId = review.getRelationId();
        PurchaseBiddingHead dbHead = this.getById(headId);

        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        executeReview(dbHead, review);
    }

    /**
     * Builds one contract per winning supplier: winning items are grouped by supplier account,
     * each group gets a head from the bidding head and its first item plus item DTOs, and all are
     * sent to the contract service in one call. Request lines of the winning items are then
     * written back as contract built and the head is flagged generateContract "1". Returns null
     * when no item has won.
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseBiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseBiddingHead biddingHead = baseMapper.selectById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_tFIkuxiTtk_19f6e2aa", "单据已作废不允许操作！"));
        List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemService.selectByMainId(id);
        // Items are merged into one list per supplier account, so a supplier winning three items
        // yields one contract with three lines.
        Map<String, List<PurchaseBiddingItem>> collect = biddingItems.stream().filter(item -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseBiddingItem::getToElsAccount, p -> {
            List<PurchaseBiddingItem> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }, (value1, value2) -> {
            value1.addAll(value2);
            return value1;
        }));
        if (CollectionUtils.isEmpty(collect)) {
            return null;
        }

        Iterator<String> iterator = collect.keySet().stream().iterator();
        List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        while (iterator.hasNext()) {
            String next = iterator.next();
            List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(next);

            // The contract head id is generated inside generateContractheadDTO so the item DTOs
            // can point at it before anything is saved.
            PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(biddingHead, purchaseBiddingItems.get(0));
            purchaseContractHeadDTO.setTemplateName(templateName);
            purchaseContractHeadDTO.setTemplateAccount(templateAccount);
            purchaseContractHeadDTO.setTemplateNumber(templateNumber);
            purchaseContractHeadDTO.setTemplateVersion(templateVersion + "");
            List<PurchaseContractItemDTO> itemDTOList1 = generateContractItemDTO(biddingHead, purchaseBiddingItems, purchaseContractHeadDTO.getId());
            headDTOS.add(purchaseContractHeadDTO);
            itemDTOList.addAll(itemDTOList1);
        }

        // The contract service receives all heads and items together and returns the resulting
        // heads.
        List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);

        // 修改依赖需求池状态
        List<PurchaseBiddingItem> collect1 = biddingItems.stream().filter(item -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());
        // Updates only generateContract for this id, using an empty entity so no other column is
        // written.
        lambdaUpdate()
                .set(PurchaseBiddingHead::getGenerateContract, "1")
                .eq(PurchaseBiddingHead::getId, id).update(new PurchaseBiddingHead());
        return strings;
    }

    /**
     * Copies the bidding head's matching fields, gives the contract a new id and fills supplier,
     * invoiced party, performing party and payee from the item's supplier; audit, flow and
     * creation and update fields are cleared.
     */
    public PurchaseContractHeadDTO generateContractheadDTO(PurchaseBiddingHead head, PurchaseBiddingItem item) {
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

        purchaseContractHeadDTO.setContractDesc(head.getBiddingDesc());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setContractName(head.getProjectName());
        purchaseContractHeadDTO.setAuditStatus(null);
        purchaseContractHeadDTO.setFlowId(null);
        purchaseContractHeadDTO.setCreateBy(null);
        purchaseContractHeadDTO.setCreateTime(null);
        purchaseContractHeadDTO.setCreateById(null);
        purchaseContractHeadDTO.setUpdateBy(null);
        purchaseContractHeadDTO.setUpdateTime(null);
        return purchaseContractHeadDTO;
    }

    /**
     * Converts items to contract lines: quantity and amounts come from the quota fields, ids and
     * audit fields are cleared, and source fields point back to the bidding item, head, line
     * number and bidding number.
     */
    public List<PurchaseContractItemDTO> generateContractItemDTO(PurchaseBiddingHead head, List<PurchaseBiddingItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();

        for (PurchaseBiddingItem purchaseBiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseBiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setQuantity(purchaseBiddingItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseBiddingItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseBiddingItem.getQuotaNetAmount());
            purchaseContractItemDTO.setId(null);
            purchaseContractItemDTO.setCreateBy(null);
            purchaseContractItemDTO.setCreateTime(null);
            purchaseContractItemDTO.setCreateById(null);
            purchaseContractItemDTO.setUpdateBy(null);
            purchaseContractItemDTO.setUpdateTime(null);
            purchaseContractItemDTO.setSourceItemId(purchaseBiddingItem.getId());
            purchaseContractItemDTO.setSourceType("bidding");
            purchaseContractItemDTO.setSourceId(purchaseBiddingItem.getHeadId());
            purchaseContractItemDTO.setSourceItemNumber(purchaseBiddingItem.getItemNumber());
            purchaseContractItemDTO.setSourceNumber(purchaseBiddingItem.getBiddingNumber());
            itemDTOList.add(purchaseContractItemDTO);

        }

        return itemDTOList;
    }

    /**
     * Admits one supplier after publish: reads the item snapshot, builds a supplier from the
     * review, replaces unassigned items, re-homes the review's attachments under the bidding head,
     * distributes through publishBidding with isPublic true, mirrors the attachments to the new
     * sale head and registers the supplier for clarification info.
     */
    @Override
    public void executeReview(PurchaseBiddingHead dbHead, PurchaseQualificationReview review) {
        String headId = dbHead.getId();

        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(headId);
        // The snapshot written by insertInitTable at publish is the source of items, not the
        // current item rows, which may already be supplier copies.
        List<PurchaseBiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);

        List<PurchaseAttachmentDemandDTO> initAttachmentItemList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(headId);
        // A review without supplier id takes the id of the supplier master data found for
        // purchaser and supplier accounts.
        if (StrUtil.isBlank(review.getSupplierId())) {
            //从B端获取供应商ID
            SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), review.getToElsAccount());
            review.setSupplierId(masterData.getId());
        }
        List<BiddingSupplier> supplierList = Lists.newArrayList();
        BiddingSupplier supplier = new BiddingSupplier();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        // The row gets the review's supplier id here, but saveBiddingSupplier inside
        // publishBidding clears ids before saving.
        supplier.setId(review.getSupplierId());
        supplier.setSourceType(SupplierSourceTypeEnum.PUBLIC.getValue());
        supplier.setContacts(review.getContacts());
        supplier.setPhone(review.getPhone());
        supplier.setEmail(review.getEmail());
        supplier.setReplyStatus(ReplyStatusEnum.REPLYED.getValue());
        supplier.setReplyTime(review.getCreateTime());
        supplierList.add(supplier);

        List<PurchaseBiddingItem> dbItemList = purchaseBiddingItemMapper.selectByMainId(headId);
        // Only the first stored item is checked: a blank toElsAccount means the rows were saved
        // without a supplier, so they are deleted and replaced by per-supplier copies.
        if (StrUtil.isBlank(dbItemList.get(0).getToElsAccount())) {
            //删除未下发的行项目
            purchaseBiddingItemMapper.deleteByMainId(headId);
        }

        //复制发布附件
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(review.getId());
        // Attachments are read by review id; clearing ids makes the insert create new rows bound
        // to the bidding head.
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("bidding");
        });
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);

        // isPublic true distributes every snapshot item to the new supplier without category
        // filtering.
        AttachmentSendDTO sendVO = publishBidding(dbHead, initItemList, supplierList, initAttachmentItemList, true);

        saveSaleAttachment(purchaseAttachmentList, sendVO);
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.CALL_BIDS.getValue(), dbHead.getBiddingNumber(), supplier.getToElsAccount(), supplier.getSupplierName());
    }

    /**
     * Copies attachments to the first sale head id in sendVO, marking each with sendStatus "1";
     * executeReview passes a single supplier, so the map holds one entry, and with no entry the
     * head id falls back to an empty string.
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


    /**
     * Throws unless the login user's sub-account is among the sub-accounts of project-type bid
     * principal members of this head; the account itself is not compared.
     */
    private void checkPermission(String id) {
        LoginUserDTO user = SysUtil.getLoginUser();

        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
                .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (!specialistList.contains(user.getSubAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding", "只有招标负责人可以操作！"));
        }
    }

    /**
     * Opens bids: principal check, not cancelled, planned open time reached, quote-count failure
     * check, at least one evaluation expert, then purchase and sale heads move to evaluating with
     * the real open time and the experts are messaged.
     */
    @Override
    @Transactional
    public void openBidding(String id) {
        //1.判断是不是负责人
        checkPermission(id);
        PurchaseBiddingHead dbHead = purchaseBiddingHeadMapper.selectById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(dbHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_tFIkuxiTtk_19f6e2aa", "单据已作废不允许操作！"));
        //2.判断是不是到开标时间
        if (dbHead.getPlanOpenBidTime().after(new Date())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_bid_open_time_not_arrived_bidding", "开标时间未到，暂不能开标！"));
        }

        //3.判断投标数量不足时流废标
        failureBidAlert(id, "2");

        //判断评标专家数量
        List<PurchaseBiddingSpecialist> specialist = purchaseBiddingSpecialistMapper.selectByMainId(id);
        // Evaluation experts are members of type EVA_BID, which saveBiddingSpecialist assigns to
        // ordinary members at publish.
        List<String> specialistList = specialist.stream()
                .filter(o -> MemberTypeEnum.EVA_BID.getValue().equals(o.getMemberType()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VRRSuILUBsuKHcvBW_c48b9309", "请至少添加一位评标专家再进行开标！"));
        }
        //4.采购修改状态
        PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
        Date realityOpenBidTime = new Date();
        updateHead.setId(id);
        updateHead.setRealityOpenBidTime(realityOpenBidTime);
        updateHead.setBiddingStatus(BiddingStatusEnum.EVA_BIDDING.getValue());
        int count = purchaseBiddingHeadMapper.updateById(updateHead);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }

        //5.销售修改状态
        saleBiddingHeadService.updateByMainId(id, BiddingStatusEnum.EVA_BIDDING.getValue(), realityOpenBidTime);

        // dbHead is the state read before the update, so the message carries the earlier status.
        sendOpenBidMsg(dbHead, specialistList, "openBid");
    }


    /**
     * Sends the open-bid alert to project bid principals; the tenant is set from the head's
     * account first so sendOpenBidMsg reads that account from TenantContext.
     */
    @Override
    @SrmTransaction
    public void openBidAlert(String id) {
        PurchaseBiddingHead dbHead = purchaseBiddingHeadMapper.selectById(id);
        //获取招标负责人
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
                .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());

        String elsAccount = dbHead.getElsAccount();
        TenantContext.setTenant(elsAccount);
        sendOpenBidMsg(dbHead, specialistList, "openBidAlert");
    }

    /**
     * Type "1" applies only when echo is required and counts suppliers that replied, partly
     * replied or quoted; type "2" counts suppliers that quoted; other types do nothing. A count
     * below participateQuantity marks purchase and sale heads as failed, so participate 3 with two
     * quotes fails under type "2".
     */
    @Override
    @SrmTransaction
    public void failureBidAlert(String id, String type) {
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(id);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(id);
        if ("1".equals(type)) {
            if ("1".equals(head.getNeedEcho())) {
                List<BiddingSupplier> replyList = biddingSupplierList.stream()
                        .filter(supplier -> ReplyStatusEnum.REPLYED.getValue().equals(supplier.getReplyStatus())
                                || ReplyStatusEnum.PART_REPLYED.getValue().equals(supplier.getReplyStatus())
                                || ReplyStatusEnum.QUOTE_BID.getValue().equals(supplier.getReplyStatus()))
                        .collect(Collectors.toList());
                if (replyList.size() < head.getParticipateQuantity()) {
                    head.setBiddingStatus(BiddingStatusEnum.BID_FAILURE.getValue());
                    // The whole loaded head is written back with the failed status; zero updated
                    // rows aborts with a refresh message.
                    int count = purchaseBiddingHeadMapper.updateById(head);
                    if (count == 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                    }
                    saleBiddingHeadService.updateByMainId(head.getId(), BiddingStatusEnum.BID_FAILURE.getValue(), null);
                }
            }
        } else if ("2".equals(type)) {
            List<BiddingSupplier> quoteList = biddingSupplierList.stream()
                    .filter(supplier -> ReplyStatusEnum.QUOTE_BID.getValue().equals(supplier.getReplyStatus()))
                    .collect(Collectors.toList());
            if (quoteList.size() < head.getParticipateQuantity()) {
                head.setBiddingStatus(BiddingStatusEnum.BID_FAILURE.getValue());
                int count = purchaseBiddingHeadMapper.updateById(head);
                if (count == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                }
                saleBiddingHeadService.updateByMainId(head.getId(), BiddingStatusEnum.BID_FAILURE.getValue(), null);
            }
        }
    }

    /**
     * Builds a JSON message envelope from head, tenant and sender and then sends a BusMessageVO
     * with config code "bidding_" plus optType, such as "bidding_openBid", to the sub-account ids
     * resolved for the given sub-accounts.
     */
    private void sendOpenBidMsg(PurchaseBiddingHead dbHead, List<String> specialistList, String optType) {
        // Sub-account names are resolved to account records within the head's account.
        List<ElsSubAccountDTO> accountList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccountList(dbHead.getElsAccount(), specialistList);
        JSONObject msgObj = new JSONObject();
        //流水ID
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", TenantContext.getTenant());
        msgObj.put("businessType", "bidding");
        msgObj.put("operateType", optType);
        //业务数据
        msgObj.put("businessObj", dbHead);
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Without a login user the head creator's account record is converted into a LoginUserDTO
        // through a JSON round trip.
        if (loginUser == null) {
            ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(dbHead.getElsAccount(), dbHead.getCreateBy());
            loginUser = JSONObject.parseObject(JSON.toJSONString(account), LoginUserDTO.class);
        }
        //消息发送人信息
        msgObj.put("sendObj", loginUser);
        // Receivers are grouped by account so each entry lists the sub-accounts of one account.
        Map<String, List<ElsSubAccountDTO>> accountMap = accountList.stream().collect(Collectors.groupingBy(ElsSubAccountDTO::getElsAccount));
        JSONArray array = new JSONArray();
        for (String elsAccount : accountMap.keySet()) {
            List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("elsAccount", elsAccount);
            //消息接收人信息
            receiveObj.put("urlParam", "");
            receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(list)));
            array.add(receiveObj);
        }
        msgObj.put("receiveList", array);

        // Receivers are passed as the record ids of the resolved sub-accounts.
        List<String> collect = accountList.stream().map(ParentEntityDTO::getId).collect(Collectors.toList());
        BusMessageVO build = BusMessageVO.builder().businessId(dbHead.getId()).msgConfigCode("bidding_" + optType).businessBean("biddingBusDataServiceImpl")
                .receiveSubAccountIdList(collect).build();
        super.sendMessage(build);
    }

    /**
     * Checks margins against now: echo end, when echo is required, and bid end must be at least 5
     * minutes ahead, and the planned open time at least 5 plus the alert minutes ahead. Hutool's
     * between with isAbs false gives a negative count for past times, which also fails; open in 20
     * minutes with an alert of 30 fails because 20 is below 35.
     */
    private void validPublishParams(PurchaseBiddingHead purchaseBiddingHead) {
        if ("1".equals(purchaseBiddingHead.getNeedEcho()) && purchaseBiddingHead.getEchoEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBKIxOLV_1aca3d81", "应标时间不能为空"));
        }
        if (purchaseBiddingHead.getBidEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKIxOLV_43ce1e58", "投标截止时间不能为空"));
        }
        if ("1".equals(purchaseBiddingHead.getNeedEcho()) && DateUtil.between(new Date(),
                purchaseBiddingHead.getEchoEndTime(), DateUnit.MINUTE, false) < 5) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBKIGRRH_36d781cb", "应标时间设置过近"));
        }
        if (DateUtil.between(new Date(),
                purchaseBiddingHead.getBidEndTime(), DateUnit.MINUTE, false) < 5) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKIGRRH_5fdb62a2", "投标截止时间设置过近"));
        }
        if (purchaseBiddingHead.getPlanOpenBidTime() != null && DateUtil.between(new Date(),
                purchaseBiddingHead.getPlanOpenBidTime(), DateUnit.MINUTE, false) <
                (5 + (purchaseBiddingHead.getOpenBidAlertMinute() != null ?
                        purchaseBiddingHead.getOpenBidAlertMinute() : 0))) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vBKIGRRH_9d66fdf", "开标时间设置过近"));
        }
    }


    /**
     * Creates a new draft from an existing bidding: the head gets a new number and cleared trail
     * fields, items come from the VO list or the snapshot, supplier answers and contacts are
     * cleared, only members of type "2" are kept, and saveMain stores everything as new with no
     * attachments.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(PurchaseBiddingHeadVO purchaseBiddingHeadVO) {
        PurchaseBiddingHead purchaseBiddingHead = SysUtil.copyProperties(purchaseBiddingHeadVO, PurchaseBiddingHead.class);
        //head数据处理
        builderHead(purchaseBiddingHead);
        List<PurchaseBiddingItem> purchaseBiddingItemList = null;
        if ("0".equals(purchaseBiddingHeadVO.getBiddingStatus())) {
            // With status "0" the VO items are de-duplicated by item number keeping the first row,
            // and their supplier fields are blanked; HashMap order is not kept, but insertData
            // renumbers the items by position anyway.
            Map<String, PurchaseBiddingItem> biddingItemMap = purchaseBiddingHeadVO.getPurchaseBiddingItemList().stream().collect(Collectors.toMap(PurchaseBiddingItem::getItemNumber, Function.identity(), (o1, o2) -> o1));
            purchaseBiddingItemList = new ArrayList<>();
            for (PurchaseBiddingItem value : biddingItemMap.values()) {
                value.setSupplierCode("");
                value.setSupplierName("");
                value.setSupplierRemark("");
                value.setToElsAccount("");
                purchaseBiddingItemList.add(value);
            }
        } else {
            // Otherwise the snapshot items sent in the VO's initItemList are used.
            purchaseBiddingItemList = purchaseBiddingHeadVO.getInitItemList();
        }

        //item数据处理
        builderItem(purchaseBiddingItemList);
        List<BiddingSupplier> biddingSupplierList = purchaseBiddingHeadVO.getBiddingSupplierList();
        builderSupplier(biddingSupplierList);

        List<PurchaseBiddingSpecialist> biddingSpecialists = purchaseBiddingHeadVO.getPurchaseBiddingSpecialistList();
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            // Only members with memberType "2" are copied, with ids cleared so they are inserted
            // as new rows.
            biddingSpecialists = biddingSpecialists.stream().filter(item -> "2".equals(item.getMemberType())).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            biddingSpecialists.stream().forEach(item -> {
                item.setId(null);
            });
        }
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList = purchaseBiddingHeadVO.getPurchaseAttachmentDemandList();
        // Attachment demands are reused as sent; insertData clears their ids and rebinds them to
        // the new head.
        saveMain(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, biddingSpecialists, purchaseAttachmentDemandDTOList, new ArrayList<>());
    }

    /**
     * Clears reply status, prices, amounts, quota, remarks, dates, creation fields and id so
     * copied items carry no quote results; each item is touched independently, so the parallel
     * stream shares no state.
     */
    private void builderItem(List<PurchaseBiddingItem> purchaseBiddingItemList) {
        purchaseBiddingItemList.parallelStream().forEach(item -> {
            item.setReplyStatus(null);
            item.setPrice(null);
            item.setNetPrice(null);
            item.setTaxAmount(null);
            item.setNetAmount(null);
            item.setQuotaTaxAmount(null);
            item.setQuotaNetAmount(null);
            item.setEffectiveDate(null);
            item.setExpiryDate(null);
            item.setQuota(null);
            item.setPurchaseRemark(null);
            item.setSupplierRemark(null);
            item.setConfirmBidTime(null);
            item.setCreateById(null);
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setId(null);

            item.setEffectiveDate(null);
            item.setExpiryDate(null);
        });
    }

    /**
     * Clears reply, check, evaluation, recommendation, quota, remark and contact fields on each
     * copied supplier row.
     */
    private void builderSupplier(List<BiddingSupplier> biddingSupplierList) {
        biddingSupplierList.parallelStream().forEach(item -> {
            item.setReplyStatus(null);
            item.setReplyTime(null);
            item.setQuaCheckResult(null);
            item.setBidEva(null);
            item.setRecommend(null);
            item.setBidCheck(null);
            item.setBidQuote(null);
            item.setBiddingStatus(null);
            item.setQuota(null);
            item.setPurchaseRemark(null);
            item.setSupplierRemark(null);
            item.setConfirmBidTime(null);
            item.setEmail(null);
            item.setPhone(null);
            item.setContacts(null);
        });
    }

    /**
     * Returns up to two groups: the registration attachments of the supplier's first qualification
     * review, and, once the bidding is past new and bidding status, the head's attachments
     * uploaded by that supplier.
     */
    @Override
    public List<SaleBiddingAttachmentVO> queryAttachmentBySupplierAccount(String id, String supplierAccount) {
        List<SaleBiddingAttachmentVO> saleBiddingAttachmentVOList = new ArrayList<>(2);
        PurchaseBiddingHead biddingHead = baseMapper.selectById(id);
        PurchaseQualificationReviewService reviewService = SpringContextUtils.getBean(PurchaseQualificationReviewService.class);
        List<PurchaseQualificationReview> qualificationReviews = reviewService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(qualificationReviews)) {
            // Reviews are matched to the supplier by toElsAccount; only the first match supplies
            // registration attachments.
            qualificationReviews = qualificationReviews.stream().filter(review -> supplierAccount.equals(review.getToElsAccount())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(qualificationReviews)) {
                PurchaseQualificationReview purchaseQualificationReview = qualificationReviews.get(0);
                List<PurchaseAttachmentDTO> attachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseQualificationReview.getId());
                if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                    SaleBiddingAttachmentVO saleBiddingAttachmentVO = new SaleBiddingAttachmentVO();
                    saleBiddingAttachmentVO.setPurchaseAttachmentDTOList(attachmentDTOList);
                    saleBiddingAttachmentVO.setTitle("报名附件");
                    saleBiddingAttachmentVOList.add(saleBiddingAttachmentVO);
                }
            }
        }

        // Bid attachments uploaded by the supplier stay out of the result while the bidding is new
        // or still open for bids.
        if (!BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())
                && !BiddingStatusEnum.BIDDING.getValue().equals(biddingHead.getBiddingStatus())) {
            List<PurchaseAttachmentDTO> dbAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
            List<PurchaseAttachmentDTO> attachmentDTOList = dbAttachmentDTOList.stream().filter(item -> supplierAccount.equals(item.getUploadElsAccount())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(attachmentDTOList)) {
                SaleBiddingAttachmentVO saleBiddingAttachmentVO = new SaleBiddingAttachmentVO();
                saleBiddingAttachmentVO.setPurchaseAttachmentDTOList(attachmentDTOList);
                saleBiddingAttachmentVO.setTitle("投标附件");
                saleBiddingAttachmentVOList.add(saleBiddingAttachmentVO);
            }
        }
        return saleBiddingAttachmentVOList;
    }

    /**
     * Returns the head with its items translated through the dictionary service as JSON, or null
     * when the head does not exist.
     */
    @Override
    public JSONObject getBiddingDataById(String id) {
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = getMessageById(id);
        if (purchaseBiddingHeadVO == null) {
            return null;
        }
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseBiddingHeadVO, new DictTranslateAspectParam());
    }

    /**
     * One entry per id in input order; an id without a head adds a null entry.
     */
    @Override
    public JSONArray getBiddingDataById(List<String> ids) {
        JSONArray array = new JSONArray();
        ids.forEach(id -> array.add(getBiddingDataById(id)));
        return array;
    }

    /**
     * 变更定标结果：保存定标前数据并将招标单重置为定标中
     *
     * @param id 招标单id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateBidComfirmResult(String id) {
        // Only project-type bid principals of this head pass the check below; the pre-confirmation
        // data is archived before items lose their quota and return to BID_QUOTE, and purchase and
        // sale heads go to CONFIRM_ING.
        PurchaseBiddingHead biddingHead = getById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()), I18nUtil.translate("i18n_alert_tFIkuxiTtk_19f6e2aa", "单据已作废不允许操作！"));
        LoginUserDTO user = SysUtil.getLoginUser();
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id)
                .stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()) && MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .collect(Collectors.toList());
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistList.stream()
                .filter(o -> o.getSubAccount().equals(user.getSubAccount()))
                .collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPYBtjUBsuAHIByRW_e5f72175", "只有当前招标单的评标专家变更定标结果！"));
        }
        //存储定标前数据
        purchaseConfirmBiddingHisService.saveConfirmBidData(id);
        baseMapper.update(new PurchaseBiddingHead(), new LambdaUpdateWrapper<PurchaseBiddingHead>()
                .eq(PurchaseBiddingHead::getId, id)
                .set(PurchaseBiddingHead::getBiddingStatus, BiddingStatusEnum.CONFIRM_ING.getValue()));
        purchaseBiddingItemMapper.update(new PurchaseBiddingItem(), new LambdaUpdateWrapper<PurchaseBiddingItem>()
                .eq(PurchaseBiddingItem::getHeadId, id)
                .set(PurchaseBiddingItem::getQuota, null)
                .set(PurchaseBiddingItem::getItemStatus, BiddingItemStatusEnum.BID_QUOTE.getValue()));

        saleBiddingHeadService.updateByMainId(id, BiddingStatusEnum.CONFIRM_ING.getValue(), null);

    }

    /**
     * Fills blank item numbers with their 1-based position, changing the passed list, then rejects
     * items sharing material, factory and storage location. Items 1 and 3 with material M, factory
     * F and no location both get key "M_F_" and fail with "{1}、{3}"; items without material are
     * ignored.
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList) {
        if (CollectionUtils.isEmpty(itemList)) {
            return;
        }
        // item编号处理
        for (int i = 0; i < itemList.size(); i++) {
            if (StrUtil.isBlank(itemList.get(i).getItemNumber())) {
                itemList.get(i).setItemNumber(String.valueOf(i + 1));
            }
        }
        // 校验同物料同工厂同库存地点
        Map<String, List<PurchaseBiddingItem>> groupMap = itemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .collect(Collectors.groupingBy(item -> {
                    String materialNumber = StrUtil.isNotBlank(item.getMaterialNumber()) ? item.getMaterialNumber() : "";
                    String factory = StrUtil.isNotBlank(item.getFactory()) ? item.getFactory() : "";
                    String storageLocation = StrUtil.isNotBlank(item.getStorageLocation()) ? item.getStorageLocation() : "";
                    return materialNumber + "_" + factory + "_" + storageLocation;
                }));
        groupMap.forEach((key, values) -> {
            if (values.size() > 1) {
                List<String> itemNumber = values.stream().map(PurchaseBiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时招标！";
                // The first duplicate group found throws, so one message names one group only.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKYB_d0067828", msg, new String[]{"{"+ StrUtil.join("}、{", itemNumber) +"}"}));
            }
        });
    }

    /**
     * 检测物料是否已被删除
     *
     * @param itemList 招标行
     */
    private void checkMaterialNumber(List<PurchaseBiddingItem> itemList) {
        // Rejects items whose material is flagged blocDel "1"; the message lists each such
        // material followed by its first item number in 【】, for example "M1【2】".
        List<String> materialNumbers = itemList.stream().map(PurchaseBiddingItem::getMaterialNumber).filter(CharSequenceUtil::isNotBlank).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // 编码--》行号
            Map<String, String> materialItemNumberMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.toMap(PurchaseBiddingItem::getMaterialNumber, PurchaseBiddingItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());

            String str = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】").collect(Collectors.joining(","));

            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{str}));
        }
    }

    /**
     * 通过Id获取信息
     *
     * @param id 招标单id
     * @return 招标单及其行项目，不存在时返回null
     */
    private PurchaseBiddingHeadVO getMessageById(String id) {
        PurchaseBiddingHead purchaseRequestHead = this.getById(id);
        if (purchaseRequestHead == null) {
            return null;
        }
        PurchaseBiddingHeadVO purchaseRequestHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseBiddingItem> purchaseRequestItemList = purchaseBiddingItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseBiddingItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }

    /**
     * Prepares a copied head: cleared id, new bidding number from the code generator, cleared
     * creation, publish, open time, round, confirmation, savings and flow fields, and
     * generateContract "0". saveMain later sets status and audit statuses.
     */
    public void builderHead(PurchaseBiddingHead purchaseBiddingHead) {
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setBiddingNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("srmBiddingNumber", purchaseBiddingHead));
        purchaseBiddingHead.setCreateBy(null);
        purchaseBiddingHead.setCreateTime(null);
        purchaseBiddingHead.setUpdateBy(null);
        purchaseBiddingHead.setPublishTime(null);
        purchaseBiddingHead.setPublishUser(null);
        purchaseBiddingHead.setUpdateTime(null);
        purchaseBiddingHead.setRealityOpenBidTime(null);
        purchaseBiddingHead.setCurrentRound(null);
        purchaseBiddingHead.setConfirmBidBy(null);
        purchaseBiddingHead.setConfirmBidIp(null);
        purchaseBiddingHead.setEconomyAmount(null);
        purchaseBiddingHead.setEconomyRate(null);
        purchaseBiddingHead.setUpdateById(null);
        purchaseBiddingHead.setCreateById(null);
        purchaseBiddingHead.setFlowId(null);
        purchaseBiddingHead.setResultFlowId(null);
        purchaseBiddingHead.setGenerateContract("0");
    }

    /**
     * Starts another negotiation round for selected suppliers while the head is in CONFIRM_ING or
     * TALK_PRICE. Each matching sale head gets negotiation on, the new bid end time, TALK_PRICE
     * status, prices closed and the next stage; the purchase head becomes TALK_PRICE and a round
     * record is saved.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void addTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadVO) {
        PurchaseBiddingHead head = this.getById(purchaseBiddingHeadVO.getId());
        if (head != null && !BiddingStatusEnum.CONFIRM_ING.getValue().equals(head.getBiddingStatus()) && !BiddingStatusEnum.TALK_PRICE.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_APzExOssu_542f692a", "当前状态不能重报价"));
        }


        List<BiddingSupplier> biddingSupplierList = purchaseBiddingHeadVO.getBiddingSupplierList();
        Assert.notEmpty(biddingSupplierList, I18nUtil.translate("i18n_alert_RdXRtxOLV_8c4d365c", "供应商名单不能为空！"));
        // Sale heads are matched to the selection by supplier account, so suppliers without a sale
        // head are left out silently.
        List<String> supplierAccounts = biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());
        List<SaleBiddingHead> saleBiddingHeads = saleBiddingHeadMapper.selectByMainId(purchaseBiddingHeadVO.getId());
        saleBiddingHeads = saleBiddingHeads.stream().filter(item -> supplierAccounts.contains(item.getElsAccount())).collect(Collectors.toList());
        saleBiddingHeads.forEach(supplier -> {
            // Sale heads still inside their bid window block a new round if they already negotiate
            // or their prices are not open; heads past their bid end are reset without these
            // checks.
            if (new Date().before(supplier.getBidEndTime())) {
                if ("1".equals(supplier.getEnableTalkPrice())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RdX[0]IGRJFIuShKmhA_caffceb7", "供应商[${0}]已设置谈判议价 ，无法再次发起", new String[]{supplier.getElsAccount()}));
                } else if (!"1".equals(supplier.getOpenPrice())) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_RdX[0]suLvAShKmhAOVsu_5084967d", "供应商[${0}]报价未开启，无法再次发起多伦报价", new String[]{supplier.getElsAccount()}));
                }
            }
            supplier.setEnableTalkPrice("1");
            supplier.setBidEndTime(purchaseBiddingHeadVO.getBidEndTime());
            supplier.setBiddingStatus(BiddingStatusEnum.TALK_PRICE.getValue());
            supplier.setOpenPrice("0");
            // getStage reads round records, which are not saved until the end, so every selected
            // sale head gets the same stage.
            supplier.setStage(getStage(purchaseBiddingHeadVO.getId()));
        });
        saleBiddingHeadService.updateBatchById(saleBiddingHeads);
        PurchaseBiddingHead purchaseBiddingHead = this.getById(purchaseBiddingHeadVO.getId());
        purchaseBiddingHead.setBiddingStatus(BiddingStatusEnum.TALK_PRICE.getValue());
        this.updateById(purchaseBiddingHead);
        // The round record counts the matched sale heads and takes its stage from getStage before
        // the save, so it matches the sale heads' stage.
        saveTalkPriceContiune(purchaseBiddingHeadVO,saleBiddingHeads.size());
    }

    /**
     * Opens prices for one negotiation stage. For each selected supplier with items in that stage,
     * earlier finalPrice "1" flags are reset to "0" and that stage's items become "1", on purchase
     * and sale side; the selected sale heads get openPrice "1" and the latest round record of the
     * stage gets openFlg "1".
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void openTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        //处理供应商行项目
        //获取阶段
        String stage = purchaseBiddingHeadPage.getStage();
        //获取供应商信息
        List<String> toElsAccounts = purchaseBiddingHeadPage.getBiddingSupplierList().stream().map(BiddingSupplier::getToElsAccount).collect(Collectors.toList());
        //查询采购端行数据并处理
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemService.selectByMainId(purchaseBiddingHeadPage.getId());
        //获取销售明细数据
        List<SaleBiddingHead> saleBiddingHeadList = saleBiddingHeadService.selectByMainId(purchaseBiddingHeadPage.getId());
        saleBiddingHeadList = saleBiddingHeadList.stream().filter(x -> toElsAccounts.contains(x.getElsAccount())).collect(Collectors.toList());
        List<String> saleIds = saleBiddingHeadList.stream().map(SaleBiddingHead::getId).collect(Collectors.toList());
        List<SaleBiddingItem> saleItemList = saleBiddingItemService.selectByMainIds(saleIds);
        for (String toElsAccount : toElsAccounts) {
            //处理预终阶段
            List<PurchaseBiddingItem> preFinalItem = purchaseBiddingItems.stream().filter(x -> toElsAccount.equals(x.getToElsAccount()) && stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(preFinalItem)) {
                //将之前设置为预终的值初始化
                List<PurchaseBiddingItem> finalClearItem = purchaseBiddingItems.stream().filter(x -> toElsAccount.equals(x.getToElsAccount()) && "1".equals(String.valueOf(x.getFinalPrice()))).collect(Collectors.toList());
                finalClearItem.forEach(x -> x.setFinalPrice("0"));
                purchaseBiddingItemService.updateBatchById(finalClearItem);
                //设置当前阶段为预终阶段1为预终
                preFinalItem.forEach(x -> x.setFinalPrice("1"));
                purchaseBiddingItemService.updateBatchById(preFinalItem);
            }

            //处理销售端数据
            List<SaleBiddingItem> salePreFinalItem = saleItemList.stream().filter(x -> toElsAccount.equals(x.getElsAccount()) && stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(salePreFinalItem)) {
                //将之前设置为预终的值初始化
                List<SaleBiddingItem> saleFinalClearItem = saleItemList.stream().filter(x -> toElsAccount.equals(x.getElsAccount()) && "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                saleFinalClearItem.forEach(x -> x.setFinalPrice("0"));
                saleBiddingItemService.updateBatchById(saleFinalClearItem);
                //设置当前阶段为预终阶段1为预终
                salePreFinalItem.forEach(x -> x.setFinalPrice("1"));
                saleBiddingItemService.updateBatchById(salePreFinalItem);
            }
        }
        //修改销售端行项目并恢复发起报价
        saleBiddingHeadList.stream().forEach(x -> x.setOpenPrice("1"));
        saleBiddingHeadService.updateBatchById(saleBiddingHeadList);
        List<PurchaseBiddingTalkPriceContinue> talkPriceRecode = talkPriceContinueService.selectByMainId(purchaseBiddingHeadPage.getId());
        List<PurchaseBiddingTalkPriceContinue> priceContinues = talkPriceRecode.stream().filter(x -> stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(priceContinues)){
            //开启表单进行开启
            PurchaseBiddingTalkPriceContinue priceContinue = priceContinues.get(priceContinues.size() - 1);
            priceContinue.setOpenFlg("1");
            talkPriceContinueService.updateById(priceContinue);
        }
    }

    /**
     * Loads the full view for the current tenant: per supplier the final-price items if any,
     * otherwise all of its items; prices are hidden until an award exists; then suppliers,
     * members, attachment demands, attachments, evaluation attachments, the evaluation template
     * and the item snapshot are added.
     */
    @Override
    public PurchaseBiddingHeadVO queryDataById(String id) {
        PurchaseBiddingHead purchaseBiddingHead = this.getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseBiddingHead, purchaseBiddingHeadVO);
        List<PurchaseBiddingItem> purchaseBiddingItemList = purchaseBiddingItemService.selectByMainId(id);
        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
            // Items without a supplier are dropped once any supplier item exists; when no item has
            // a supplier the original list is kept.
            Map<String, List<PurchaseBiddingItem>> itemMaps = purchaseBiddingItemList.stream().filter(i -> StrUtil.isNotBlank(i.getToElsAccount()))
                    .collect(Collectors.groupingBy(PurchaseBiddingItem::getToElsAccount));
            if (CollectionUtil.isNotEmpty(itemMaps)) {
                for (String key : itemMaps.keySet()) {
                    List<PurchaseBiddingItem> initList = itemMaps.get(key);
                    //判断是否存在预终报价 存在预终报价取预终报价  反之取初始报价
                    List<PurchaseBiddingItem> finalItem = initList.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(finalItem)) {
                        offerItem.addAll(finalItem);
                    } else {
                        offerItem.addAll(initList);
                    }
                }
                //赋值略过重复数据
                purchaseBiddingItemList = offerItem;
            }
        }
        purchaseBiddingItemList.forEach(item -> {
            // In bidding, new, opened, evaluating, confirming or negotiating status, prices,
            // amounts and quota amounts are cleared before returning.
            if (BiddingStatusEnum.BIDDING.getValue().equals(purchaseBiddingHead.getBiddingStatus()) ||
                    BiddingStatusEnum.NEW.getValue().equals(purchaseBiddingHead.getBiddingStatus()) ||
                    BiddingStatusEnum.OPEN_BID_ED.getValue().equals(purchaseBiddingHead.getBiddingStatus()) ||
                    BiddingStatusEnum.EVA_BIDDING.getValue().equals(purchaseBiddingHead.getBiddingStatus()) ||
                    BiddingStatusEnum.CONFIRM_ING.getValue().equals(purchaseBiddingHead.getBiddingStatus()) ||
                    BiddingStatusEnum.TALK_PRICE.getValue().equals(purchaseBiddingHead.getBiddingStatus())) {
                //状态为招标中及其它还没有定标结果的状态时隐藏报价
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setQuotaQuantity(null);
                item.setQuotaNetAmount(null);
                item.setQuotaTaxAmount(null);
            }
            // Quota is hidden while negotiating or for items whose itemStatus is "4".
            if (BiddingStatusEnum.TALK_PRICE.getValue().equals(purchaseBiddingHead.getBiddingStatus())
                    || "4".equals(item.getItemStatus())) {
                //状态为谈判议价中
                item.setQuota(null);
            }
        });
        purchaseBiddingHeadVO.setPurchaseBiddingItemList(purchaseBiddingItemList);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        purchaseBiddingHeadVO.setBiddingSupplierList(biddingSupplierList);
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            // Attachments whose file type appears in the srmFileTypeBidEva dictionary are also
            // returned as a separate evaluation list.
            List<DictDTO> srmFileTypeBidEva = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmFileTypeBidEva", TenantContext.getTenant());
            if (!srmFileTypeBidEva.isEmpty()) {
                List<String> collect = srmFileTypeBidEva.stream().map(DictDTO::getValue).collect(Collectors.toList());
                List<PurchaseAttachmentDTO> collect1 = purchaseAttachmentList.stream().filter(item -> collect.contains(item.getFileType())).collect(Collectors.toList());

                purchaseBiddingHeadVO.setPurchaseAttachmentBidEvaList(collect1);
            }
        }
        if (StrUtil.isNotBlank(purchaseBiddingHead.getBidEvaluationNumber())) {
            // The template is matched by evaluation number and tenant; the first match is used.
            List<BiddingEvaluationTemplateHead> list = biddingEvaluationTemplateHeadService.lambdaQuery().eq(BiddingEvaluationTemplateHead::getEvaluationNumber, purchaseBiddingHead.getBidEvaluationNumber()).eq(BiddingEvaluationTemplateHead::getElsAccount, TenantContext.getTenant()).list();
            if (!CollectionUtils.isEmpty(list)) {
                BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = list.get(0);
                BiddingEvaluationTemplateHeadVO biddingEvaluationTemplateHeadVO = new BiddingEvaluationTemplateHeadVO();
                BeanUtils.copyProperties(biddingEvaluationTemplateHead, biddingEvaluationTemplateHeadVO);
                List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList = biddingEvaluationTemplateItemService.selectByMainId(biddingEvaluationTemplateHeadVO.getId());
                biddingEvaluationTemplateHeadVO.setBiddingEvaluationTemplateItemList(biddingEvaluationTemplateItemList);
                if (biddingEvaluationTemplateItemList != null && biddingEvaluationTemplateItemList.size() > 0) {
                    List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
                    for (BiddingEvaluationTemplateItem biddingEvaluationTemplateItem : biddingEvaluationTemplateItemList) {
                        List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(biddingEvaluationTemplateItem.getRegulationId());
                        if (attachments != null) {
                            for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                                // Each regulation attachment gets the regulation name in fbk1.
                                purchaseAttachment.setFbk1(biddingEvaluationTemplateItem.getRegulationName());
                            }
                            purchaseAttachments.addAll(attachments);
                        }
                    }
                    biddingEvaluationTemplateHeadVO.setAttachments(purchaseAttachments);
                }
                purchaseBiddingHeadVO.setBiddingEvaluationTemplateHeadVO(biddingEvaluationTemplateHeadVO);
            }
        }
        // The snapshot is added only when a row exists for this head, so unpublished drafts have
        // no initItemList.
        ElsInitialTableDTO initInfo = SrmRpcUtil.getExecuteServiceImpl(ElsInitialTableRpcService.class).selectOne(purchaseBiddingHead.getId());
        if (ObjectUtil.isNotEmpty(initInfo)) {
            List<PurchaseBiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
            purchaseBiddingHeadVO.setInitItemList(initItemList);
        }
        return purchaseBiddingHeadVO;
    }

    /**
     * Records a round with the stage from getStage, the head id, end time equal to the bid end
     * time and the given supplier count; stage "1" is opened at once. publish passes the full
     * supplier count and addTalkPrice the number of matched sale heads.
     */
    private void saveTalkPriceContiune(PurchaseBiddingHead purchaseBiddingHead, Integer size) {
        PurchaseBiddingTalkPriceContinue talkPriceContinue = new PurchaseBiddingTalkPriceContinue();
        String stage = getStage(purchaseBiddingHead.getId());
        talkPriceContinue.setTalkPriceStage(stage);
        talkPriceContinue.setHeadId(purchaseBiddingHead.getId());
        talkPriceContinue.setEndTime(purchaseBiddingHead.getBidEndTime());
        talkPriceContinue.setQuotaNumber(String.valueOf(size));
        if("1".equals(stage)){
            //第一阶段先开表单
            talkPriceContinue.setOpenFlg("1");
        }
        talkPriceContinueService.save(talkPriceContinue);
    }

    /**
     * Next stage number: with round records, the highest recorded stage plus 1; without records,
     * the highest item stage plus 1, a missing item stage counting as 1; with neither, 1. Records
     * 1 and 2 give "3"; no records and item stages null and 2 give "3"; no items at all, as during
     * publish, give "1".
     */
    private String getStage(String id) {
        List<PurchaseBiddingTalkPriceContinue> talkPriceList = talkPriceContinueService.selectByMainId(id);
        Integer talkPriceStage = 1;
        if(CollectionUtil.isNotEmpty(talkPriceList)){
            // Recorded stages are stored as strings and parsed to integers before taking the
            // maximum.
            Integer max = talkPriceList.stream().map(PurchaseBiddingTalkPriceContinue::getTalkPriceStage).mapToInt(Integer::parseInt).max().orElse(999);
            talkPriceStage = max + 1;
        }else{
            List<PurchaseBiddingItem> saleBiddingItems = purchaseBiddingItemService.selectByMainId(id);
            if (CollectionUtil.isNotEmpty(saleBiddingItems)) {
                for (PurchaseBiddingItem purchaseBiddingItem : saleBiddingItems) {
                    if(purchaseBiddingItem.getTalkPriceStage() == null){
                        // Missing stages are filled in memory only for the maximum below; nothing
                        // is saved.
                        purchaseBiddingItem.setTalkPriceStage(talkPriceStage);
                    }
                }
                talkPriceStage = saleBiddingItems.stream().mapToInt(PurchaseBiddingItem::getTalkPriceStage).max().getAsInt();
                talkPriceStage =  talkPriceStage + 1;
            }
        }
        return String.valueOf(talkPriceStage);
    }
}
