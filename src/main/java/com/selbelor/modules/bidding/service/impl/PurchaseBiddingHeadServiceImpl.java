package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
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
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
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
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.PurchaseBiddingTalkPriceContinueService;
import com.selbelor.modules.bidding.service.PurchaseClarificationInfoService;
import com.selbelor.modules.bidding.service.PurchaseConfirmBiddingHisService;
import com.selbelor.modules.bidding.service.SaleBiddingHeadService;
import com.selbelor.modules.bidding.service.SaleBiddingItemService;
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
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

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
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Serves both as the bidding head service and as the qualification-review executor. A
 * qualification review whose relationId is a bidding head id can therefore call executeReview
 * here, which publishes the bidding to the reviewed supplier.
 */
@Service
public class PurchaseBiddingHeadServiceImpl extends
        BaseServiceImpl<PurchaseBiddingHeadMapper, PurchaseBiddingHead> implements
        PurchaseBiddingHeadService, PurchaseExecuteReviewService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseBiddingHeadServiceImpl.class);
    @Resource
    private PurchaseBiddingHeadMapper purchaseBiddingHeadMapper;
    @Resource
    private PurchaseBiddingItemMapper purchaseBiddingItemMapper;
    @Resource
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Resource
    private BiddingSupplierMapper biddingSupplierMapper;
    @Resource
    private BiddingSupplierService biddingSupplierService;
    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Resource
    private SaleBiddingHeadMapper saleBiddingHeadMapper;
    @Resource
    private SaleBiddingHeadService saleBiddingHeadService;
    @Resource
    private SaleBiddingItemMapper saleBiddingItemMapper;
    @Resource
    private SaleBiddingItemService saleBiddingItemService;
    @Resource
    private PurchaseRequestHeadService purchaseRequestHeadService;
    /**
     * Receives every status change made by goBackDemand and goBackDemandUseForDel, either as one
     * status for a list of ids or as a batch of per-item updates.
     */
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private InquiryInvokeContractService inquiryInvokeContractService;
    /**
     * Called only by updateBidComfirmResult, which stores the current award before it resets the
     * lines.
     */
    @Autowired
    private PurchaseConfirmBiddingHisService purchaseConfirmBiddingHisService;
    /**
     * Used only by checkMaterialNumber, which loads material master records by number to find the
     * ones flagged with blocDel "1".
     */
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    /**
     * Holds the per-round records. getStage reads them to find the next round,
     * saveTalkPriceContiune adds one on publish and on each added round, and openTalkPrice marks
     * one as opened.
     */
    @Autowired
    private PurchaseBiddingTalkPriceContinueService talkPriceContinueService;

    /**
     * The mapper receives the page, the wrapper and the head object together. This method adds no
     * conditions of its own.
     */
    @Override
    public IPage<PurchaseBiddingProjectSubpackage> queryProjectSubpackagePageList(Page<PurchaseBiddingProjectSubpackage> page,PurchaseBiddingProjectSubpackage purchaseBiddingHead, QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper){
        return baseMapper.queryProjectSubpackagePageList(page, queryWrapper,purchaseBiddingHead);
    }

    /**
     * Cancels a bidding. After the status check, the request items of its lines are released, then
     * the purchase head and every sale head whose relationId is this id are set to CANCEL.
     */
    @Override
    public void abandoned(String id) {
        // getById can return null for an unknown id, which leads to a NullPointerException below.
        PurchaseBiddingHead biddingHead = this.getById(id);

        // 新建、已确认、流标、已作废状态不允许废标
        if(BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus()) ||
                BiddingStatusEnum.CONFIRM_ED.getValue().equals(biddingHead.getBiddingStatus()) ||
                BiddingStatusEnum.BID_FAILURE.getValue().equals(biddingHead.getBiddingStatus()) ||
                BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus())){
            // The condition lists the statuses in which cancelling is refused. Any other status,
            // such as BIDDING or CONFIRM_ING, passes on to the release step.
            throw new ELSBootException(I18nUtil.translate("","当前状态不允许废标"));
        }

        // 退回需求单
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(id);
        // Linked request items are returned before the status is changed. Confirmed lines move to
        // tender completed, and the rest go back to the pool or stay tenders built.
        this.goBackDemandUseForDel(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        // The matching sale heads, linked through relationId, are cancelled too, so the
        // supplier-side copies stay in step.
        update(new LambdaUpdateWrapper<PurchaseBiddingHead>()
                .set(PurchaseBiddingHead::getBiddingStatus, BiddingStatusEnum.CANCEL.getValue())
                .eq(BaseEntity::getId, id));
        //同步一下销售的
        saleBiddingHeadService.update(new LambdaUpdateWrapper<SaleBiddingHead>()
                .set(SaleBiddingHead::getBiddingStatus, BiddingStatusEnum.CANCEL.getValue())
                .eq(SaleBiddingHead::getRelationId, id));

    }

    /**
     * Builds the status tabs. One query groups project heads by bidding_status, the "all" tab sums
     * those groups, and each dictionary status with at least one document adds its own tab in
     * dictionary order.
     */
    @Override
    public List<CountVO> queryTabsCount() {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
        // Only heads created with create_type "project" are counted, so heads of other creation
        // types appear in no tab.
        queryWrapper.eq("create_type","project");
        // The count is aliased to participateQuantity so that it maps onto an existing entity
        // property and can be read back from each grouped row.
        queryWrapper.select("bidding_status","count(0) as participateQuantity");
        queryWrapper.groupBy("bidding_status");
        List<PurchaseBiddingHead> list = this.list(queryWrapper);
        // Each row of the grouped query carries one status and its count in participateQuantity.
        // toMap throws if the same status comes back twice, which the GROUP BY prevents. A null
        // count would make toMap throw a NullPointerException.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
                PurchaseBiddingHead:: getBiddingStatus,
                PurchaseBiddingHead:: getParticipateQuantity
        ));
        // Example: for groups A=3 and B=2 the loop gives all = 5.
        Integer all = 0;
        for(Map.Entry<String,Integer> entry: countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" entry sums every status count, including statuses that have no dictionary
        // entry and so are left out of the tabs below.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "biddingStatus",null, all));
        // The tab labels and their order come from the "srmBiddingStatus" dictionary of the
        // current tenant.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmBiddingStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {

            // Dictionary statuses with no documents are skipped, so no tab shows a count of zero.
            if(countMap.get(status.getValue())==null){
                continue;
            }
            // Each tab carries the translated dictionary text, the field name biddingStatus, and
            // the status value used as its filter.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "biddingStatus", status.getValue(), countMap.get(status.getValue())));
        }

        return result;
    }

    /**
     * Creates a draft bidding. Head defaults and draft statuses are set and the head is inserted.
     * The children are then inserted under its id, the integrated-document link and data-link
     * message are sent, and the referenced request items become tenders built. Every list argument
     * must be non-null, because insertData loops over each one; pass an empty list to save none.
     * The transaction rolls back on any RuntimeException.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //头数据默认值
        super.setHeadDefaultValue(purchaseBiddingHead);
        // The business account is the current tenant, taken from TenantContext rather than from
        // the incoming head.
        purchaseBiddingHead.setBusAccount(TenantContext.getTenant());
        // A new head always starts as NEW, with both the publish audit and the result audit in
        // AUDIT_NEW, whatever the caller sent.
        purchaseBiddingHead.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        purchaseBiddingHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseBiddingHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // When no value is given, the access-category filter defaults to "0", meaning off.
        if(StringUtils.isBlank(purchaseBiddingHead.getAccessCategoryFilter())){
            purchaseBiddingHead.setAccessCategoryFilter("0");
        }
        // The head is inserted before the children so that its id exists when insertData copies it
        // into each child's headId.
        purchaseBiddingHeadMapper.insert(purchaseBiddingHead);
        //保存招标相关数据
        insertData(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseBiddingSpecialistList, purchaseAttachmentDemandList, purchaseAttachmentList);

        //更新关联关系
        if (StringUtils.isNotBlank(purchaseBiddingHead.getDocumentId())) {
            // The integrated-document link is updated only when the head belongs to a document.
            invokeBaseRpcService.updateIntegratedDocumentMain("biddingHeadId", purchaseBiddingHead.getDocumentId(), purchaseBiddingHead.getDocumentParentId(), purchaseBiddingHead.getId());
        }
        // sendLink runs after insertData, so the item records in the message carry the lines as
        // they were saved.
        sendLink(purchaseBiddingHead, purchaseBiddingItemList);

        // Request items referenced by the new lines are marked as tenders built after the lines
        // are saved.
        this.goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
    }

    /**
     * Marks the request items behind REQUEST-sourced lines with a target status. For DEMAND_POOL,
     * the ids are first sorted by the state of the matching bidding lines of the same heads. For
     * any other status, every collected id gets that status. saveMain and updateMain use
     * TENDERS_BUILT for new lines, and updateMain uses DEMAND_POOL for the lines it replaces.
     */
    private void goBackDemand(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
        //需要放回到需求单
        List<String> idList1 = purchaseBiddingItemList.stream().filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).filter(o -> StrUtil.isNotBlank(o.getId())).map(PurchaseBiddingItem::getSourceItemId).collect(Collectors.toList());
        // When no REQUEST-sourced line has an id, no request item is touched.
        if(!idList1.isEmpty()){
            List<String> idList=new ArrayList<>();
            if(CollectionUtil.isNotEmpty(idList1)){
                 // A sourceItemId may join several request items with commas. For example, lines
                 // with "r1,r2" and "r3" give idList [r1, r2, r3].
                 idList1.forEach(str ->  idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }
            // The regrouping against other bidding lines of the same heads happens only when lines
            // return to the demand pool. Any other target status is written straight onto every
            // collected id.
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status)) {
                // The head ids are taken from the given lines themselves, so the lookup covers
                // only bidding lines of those heads.
                List<String> headIdList = purchaseBiddingItemList.stream().filter(bidItem -> StrUtil.isNotBlank(bidItem.getHeadId())).map(PurchaseBiddingItem::getHeadId).distinct().collect(Collectors.toList());
                // findBySourceItemId is given both the head ids and the split request-item ids.
                // Its result decides which ids are completed, still built or free.
                List<PurchaseBiddingItem> list = purchaseBiddingItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    //将 idList分成两批，成交数据走到成交状态，其他状态走回需求池
                    Map<String, List<PurchaseBiddingItem>> collect = list.stream().filter(bidItem -> StrUtil.isNotBlank(bidItem.getSourceItemId())).collect(Collectors.toMap(PurchaseBiddingItem::getSourceItemId, p -> {
                        // The first line seen for a sourceItemId starts a new list. Later lines
                        // with the same key are appended by the merge function below, so one key
                        // can hold several lines.
                        List<PurchaseBiddingItem> enquiryItems = new ArrayList<>();
                        enquiryItems.add(p);
                        return enquiryItems;
                    }, (value1, value2) -> {
                        value1.addAll(value2);
                        return value1;
                    }));
                    // Keys are whole sourceItemId strings, so a key such as "r1,r2" is split again
                    // when its ids are placed in a group.
                    Set<String> strings = collect.keySet();
                    // Collects ids whose lines include no confirmed line. These ids go back to
                    // tenders built, not to the pool.
                    List<String> ListDauctionsBuilt = new ArrayList<>();
                    // Collects ids with at least one confirmed line. These ids are written through
                    // batchUpdatePurchaseRequestItemList, not by status alone.
                    List<String> ListCompletionOfTheAuction = new ArrayList<>();
                    List<PurchaseRequestItem> batchUpdatePurchaseRequestItemList = new ArrayList<>();
                    for (String string : strings) {
                        List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(string);
                        if (!purchaseBiddingItems.isEmpty()) {
                            // A key counts as completed when at least one of its bidding lines is
                            // in the confirmed status. Only completed keys get per-request-item
                            // updates carrying the material data and the tender-completed status.
                            List<PurchaseBiddingItem> collect1 = purchaseBiddingItems.stream().filter(bidItem -> BiddingStatusEnum.CONFIRM_ED.getValue().equals(bidItem.getItemStatus())).collect(Collectors.toList());
                            // Example: key "r1" has one NEW line and key "r2" has one CONFIRM_ED
                            // line. r1 goes to tenders built, and r2 goes to tender completed with
                            // the material data of its confirmed line.
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                                for (PurchaseBiddingItem item : collect1) {
                                    if (StringUtils.isNotBlank(item.getSourceItemId())) {
                                        String[] split = item.getSourceItemId().split(",");

                                        for (String id : split) {
                                            // Each split id gets its own update object. It carries
                                            // only the material and category fields, the id and
                                            // the completed status, so no other request-item field
                                            // is set on it.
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
                    // Any id left in idList after removing both groups had no matching bidding
                    // line, so it goes back to the demand pool.
                    idList.removeAll(ListDauctionsBuilt);
                    // Example continued: idList [r1, r2, r3] minus r1 and r2 leaves r3, which has
                    // no bidding line and returns to the demand pool.
                    idList.removeAll(ListCompletionOfTheAuction);
                    if (!ListDauctionsBuilt.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(ListDauctionsBuilt, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
                    }
                    if (!ListCompletionOfTheAuction.isEmpty()) {
                        // The batch carries the per-id updates built above and is written 2000
                        // rows per batch.
                        purchaseRequestItemService.updateBatchById(batchUpdatePurchaseRequestItemList, 2000);
                    }
                    if (!idList.isEmpty()) {
                        purchaseRequestItemService.updateStatusById(idList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
                    }
                } else {
                    // When no bidding line matches, every collected id simply receives the
                    // requested status, which here is DEMAND_POOL.
                    purchaseRequestItemService.updateStatusById(idList, status);
                }
            } else {
                // Other targets skip the regrouping entirely. TENDERS_BUILT from saveMain and
                // updateMain lands here.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }

    }

    /**
     * Works like goBackDemand and is used when lines are withdrawn: abandoned and delMain pass
     * DEMAND_POOL, and generateContract passes CONTRACT_BUILT for its winning lines. The only
     * difference is the pool case where no bidding line matches. There, the request items are
     * reloaded and passed to matchPrice instead of having a status written here.
     */
    private void goBackDemandUseForDel(List<PurchaseBiddingItem> purchaseBiddingItemList, String status) {
        //需要放回到需求单
        List<String> idList1 = purchaseBiddingItemList.stream().filter(o -> SourceTypeEnum.REQUEST.getValue().equals(o.getSourceType())).filter(o -> StrUtil.isNotBlank(o.getId())).map(PurchaseBiddingItem::getSourceItemId).collect(Collectors.toList());
        if(!idList1.isEmpty()){
            List<String> idList=new ArrayList<>();
            if(CollectionUtil.isNotEmpty(idList1)){
                // Uses the same comma splitting as goBackDemand, so "r1,r2" adds two ids.
                idList1.forEach(str ->  idList.addAll(Arrays.stream(str.split(",")).collect(Collectors.toList())));
            }
            if (PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue().equals(status)) {
                List<String> headIdList = purchaseBiddingItemList.stream().filter(bidItem -> StrUtil.isNotBlank(bidItem.getHeadId())).map(PurchaseBiddingItem::getHeadId).distinct().collect(Collectors.toList());
                // In delMain and abandoned, the lines of the head being withdrawn are still stored
                // at this point, so they can appear in this lookup and decide the grouping.
                List<PurchaseBiddingItem> list = purchaseBiddingItemService.findBySourceItemId(headIdList, idList);
                if (!CollectionUtils.isEmpty(list)) {
                    //将 idList分成两批，成交数据走到成交状态，其他状态走回需求池
                    Map<String, List<PurchaseBiddingItem>> collect = list.stream().filter(bidItem -> StrUtil.isNotBlank(bidItem.getSourceItemId())).collect(Collectors.toMap(PurchaseBiddingItem::getSourceItemId, p -> {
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
                            // A key counts as completed as soon as one of its lines is confirmed.
                            // The other lines under the same key do not change that.
                            List<PurchaseBiddingItem> collect1 = purchaseBiddingItems.stream().filter(bidItem -> BiddingStatusEnum.CONFIRM_ED.getValue().equals(bidItem.getItemStatus())).collect(Collectors.toList());
                            if (collect1.isEmpty()) {
                                ListDauctionsBuilt.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                            } else {
                                ListCompletionOfTheAuction.addAll(Arrays.stream(string.split(",")).collect(Collectors.toList()));
                                for (PurchaseBiddingItem item : collect1) {
                                    if (StringUtils.isNotBlank(item.getSourceItemId())) {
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
                    // Ids claimed by neither group remain in idList and are set back to the demand
                    // pool below.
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
                    //获取需求单数据调用接口刷新需求池中的数据
                    List<PurchaseRequestItem> purchaseRequestItemList = new ArrayList<>();
                    // Each id is loaded on its own with getById, and the results are collected in
                    // idList order.
                    for (String id : idList) {
                        PurchaseRequestItem purchaseRequestItem = purchaseRequestItemService.getById(id);
                        purchaseRequestItemList.add(purchaseRequestItem);
                    }
                    if(CollectionUtil.isNotEmpty(purchaseRequestItemList)){
                        // matchPrice is called only when at least one request item was collected.
                        purchaseRequestHeadService.matchPrice(purchaseRequestItemList);
                    }
                }
            } else {
                // CONTRACT_BUILT from generateContract takes this branch, so the request items of
                // the winning lines get that status directly.
                purchaseRequestItemService.updateStatusById(idList, status);
            }
        }

    }

    /**
     * Saves an edited draft by replacing its children. The head update doubles as the version
     * check, then all child rows and attachments are deleted and inserted again from the given
     * lists, and the request items are released and re-marked. Every list must be non-null,
     * because insertData loops over each one.
     */
    @Override
    @SrmTransaction
    public void updateMain(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //乐观锁判断
        int count = purchaseBiddingHeadMapper.updateById(purchaseBiddingHead);
        // Zero updated rows means no stored head matched the update, and at that point nothing
        // else has been written yet.
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }
        // These old lines are read only to collect their ids for the integration message.
        List<PurchaseBiddingItem> items = purchaseBiddingItemMapper.selectByMainId(purchaseBiddingHead.getId());
        // An integration message is sent with the ids of the existing lines before they are
        // deleted and reinserted. The reinserted lines get new ids.
        if(!CollectionUtils.isEmpty(items)){
            // The distinct old line ids are sent as the second argument of
            // sendIntegrateDataLinkMsg, while sendLink later sends the new records as the first
            // argument.
            List<String> stringList = items.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            MqUtil.sendIntegrateDataLinkMsg(null,stringList,null);
        }

        // The old lines are read before they are deleted, so their request items can be returned
        // to the pool. The new lines are then marked as tenders built again.
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemMapper.selectByMainId(purchaseBiddingHead.getId());

        //1.先删除子表数据
        purchaseBiddingItemMapper.deleteByMainId(purchaseBiddingHead.getId());
        // Suppliers, specialists, attachment demands and attachments are all removed. Any list the
        // caller passes empty leaves that child type empty after the save.
        biddingSupplierMapper.deleteByMainId(purchaseBiddingHead.getId());
        purchaseBiddingSpecialistMapper.deleteByMainId(purchaseBiddingHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(purchaseBiddingHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseBiddingHead.getId());
        // The released request items come from the old lines read before deletion. The new lines
        // then mark their own request items as tenders built, so an item kept on the edited
        // bidding ends up built again.
        this.goBackDemand(purchaseBiddingItems, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());

        //2.子表数据重新插入
        insertData(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseBiddingSpecialistList, purchaseAttachmentDemandList, purchaseAttachmentList);
        //需要放回到需求单
        this.goBackDemand(purchaseBiddingItemList, PurchaseRequestStatusItemEnum.TENDERS_BUILT.getValue());
        // The link message is sent only after the new lines have been saved.
        sendLink(purchaseBiddingHead, purchaseBiddingItemList);
    }

    /**
     * Builds one link record for the head, when the head is non-null, and one per line, all tagged
     * with businessType "bidding", and sends them in one message. With neither a head nor lines,
     * nothing is sent. The logged-in user must exist, because its sub account and real name form
     * createBy and updateBy.
     */
    private void sendLink(PurchaseBiddingHead headVO, List<PurchaseBiddingItem> purchaseEnquiryItems) {
        JSONArray objects = new JSONArray();
        LoginUser loginUser = SysUtil.getLoginUser();
        JSONObject object =  new JSONObject();
        if(headVO!=null){
            object.put("integratedId",headVO.getDocumentId());
            object.put("elsAccount", TenantContext.getTenant());
            // createBy and updateBy take the form subAccount_realname, joined with an underscore.
            object.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
            object.put("businessType","bidding");
            object.put("businessParentType",null);
            object.put("businessId",headVO.getId());
            object.put("businessParentId",headVO.getDocumentParentId());
            object.put("businessDataType","head");
            objects.add(object);
        }


        if(!CollectionUtils.isEmpty(purchaseEnquiryItems)){
            for(PurchaseBiddingItem item: purchaseEnquiryItems){
                JSONObject objectItem =  new JSONObject();
                // A line's integratedId is its documentItemId and its parent is its
                // documentParentId, while the head record uses documentId and documentParentId.
                objectItem.put("integratedId",item.getDocumentItemId());
                objectItem.put("elsAccount", TenantContext.getTenant());
                objectItem.put("createBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("updateBy",loginUser.getSubAccount()+"_"+loginUser.getRealname());
                objectItem.put("businessType","bidding");
                objectItem.put("businessParentType",null);
                objectItem.put("businessId",item.getId());
                objectItem.put("businessParentId",item.getDocumentParentId());
                objectItem.put("businessDataType","item");
                objects.add(objectItem);
            }
        }
        //发送消息
        if(!objects.isEmpty()){
            MqUtil.sendIntegrateDataLinkMsg(objects,null,null);
        }

    }

    /**
     * 插入数据
     */
    private void insertData(PurchaseBiddingHead purchaseBiddingHead, List<PurchaseBiddingItem> purchaseBiddingItemList, List<BiddingSupplier> biddingSupplierList, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Item numbers restart at 1 for each list and follow the list order. Ids are cleared so
        // that saveBatch generates new ones.
        int itemNumber = 1;
        // For three lines, the item numbers become "1", "2" and "3" in list order, whatever
        // numbers the caller sent.
        for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setDocumentId(purchaseBiddingHead.getDocumentId());
            entity.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            // Every line is saved as a fresh NEW line in round 1 with AUDIT_NEW, so an edit also
            // resets the line statuses.
            entity.setItemStatus(BiddingItemStatusEnum.NEW.getValue());
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(1);
            itemNumber++;
            //创建日期、修改脏数据
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!purchaseBiddingItemList.isEmpty()) {
            // Lines are written 2000 rows per batch, and an empty list skips the call.
            purchaseBiddingItemService.saveBatch(purchaseBiddingItemList, 2000);
        }

        // Supplier numbering starts again from 1, independent of the line numbers.
        itemNumber = 1;
        for (BiddingSupplier entity : biddingSupplierList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(1);
            itemNumber++;
            //创建日期、修改脏数据
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!biddingSupplierList.isEmpty()) {
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }

        // Entries with project member type "1" are skipped in the loop, but they are not removed
        // from the list, so they are still passed to saveBatch with their original ids.
        for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
            if("1".equals(entity.getProjectMemberType())){
                continue;
            }
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setElsAccount(TenantContext.getTenant());
            // Every specialist reset here is stored with projectMemberType "0" and the tenant
            // account.
            entity.setProjectMemberType("0");
            //创建日期、修改脏数据
            SysUtil.setSysParam(entity, purchaseBiddingHead);
        }
        if (!purchaseBiddingSpecialistList.isEmpty()) {
            // Specialists use saveBatch with its default batch size.
            purchaseBiddingSpecialistService.saveBatch(purchaseBiddingSpecialistList);
        }

        // Attachment demands and attachments copy the head's audit fields directly instead of
        // using SysUtil.setSysParam.
        for (PurchaseAttachmentDemandDTO entity : purchaseAttachmentDemandList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setBusinessType("bidding");
            // Attachment records take the account of the head, not the current tenant.
            entity.setElsAccount(purchaseBiddingHead.getElsAccount());
            entity.setCreateBy(purchaseBiddingHead.getCreateBy());
            entity.setUpdateBy(purchaseBiddingHead.getUpdateBy());
            entity.setCreateTime(purchaseBiddingHead.getCreateTime());
            entity.setUpdateTime(purchaseBiddingHead.getUpdateTime());
        }
        if (!purchaseAttachmentDemandList.isEmpty()) {
            // The attachment-demand and attachment inserts are remote calls, made only when their
            // lists are non-empty.
            invokeBaseRpcService.insertPurchaseAttachmentDemandBatchSomeColumn(purchaseAttachmentDemandList);
        }

        for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
            //外键设置
            entity.setId(null);
            entity.setHeadId(purchaseBiddingHead.getId());
            entity.setBusinessType("bidding");
            entity.setElsAccount(purchaseBiddingHead.getElsAccount());
            entity.setCreateBy(purchaseBiddingHead.getCreateBy());
            entity.setUpdateBy(purchaseBiddingHead.getUpdateBy());
            entity.setCreateTime(purchaseBiddingHead.getCreateTime());
            entity.setUpdateTime(purchaseBiddingHead.getUpdateTime());
        }
        if (!purchaseAttachmentList.isEmpty()) {
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }

    }

    /**
     * Deletes a draft bidding in a fixed order. Request items are released while the lines still
     * exist. Then the lines, suppliers, specialists, attachment demands and attachments are
     * removed, the integrated-document link is removed, and the head is deleted last.
     */
    @Override
    @SrmTransaction
    public void delMain(String id) {
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemMapper.selectByMainId(id);
        // Releasing comes first because goBackDemandUseForDel looks up the head's lines to decide
        // which request items are completed or still built.
        this.goBackDemandUseForDel(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
        purchaseBiddingItemMapper.deleteByMainId(id);
        biddingSupplierMapper.deleteByMainId(id);
        purchaseBiddingSpecialistMapper.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);

        // The head is read after the children are deleted, and the head row is still present at
        // this point. A missing head makes getDocumentId throw.
        PurchaseBiddingHead purchaseBiddingHead = purchaseBiddingHeadMapper.selectById(id);
        if (StringUtils.isNotBlank(purchaseBiddingHead.getDocumentId())) {
            invokeBaseRpcService.delIntegratedDocumentMain("biddingHeadId",purchaseBiddingHead.getDocumentId(), purchaseBiddingHead.getDocumentParentId(), purchaseBiddingHead.getId());
        }
        // The head is deleted only after its documentId has been read for the link removal.
        purchaseBiddingHeadMapper.deleteById(id);

    }

    /**
     * Deletes the heads that match the wrapper directly through the mapper. Their lines,
     * suppliers, specialists and attachments are not touched.
     */
    @Override
    public void delete(Wrapper<PurchaseBiddingHead> queryWrapper) {
        purchaseBiddingHeadMapper.delete(queryWrapper);
    }

    @Override
    @SrmTransaction
    public void delBatchMain(List<String> idList) {
        // Unlike delMain, this does not return request items to the pool or remove
        // integrated-document links.
        for (Serializable id : idList) {
            // The ids are passed as strings to the child mappers, while deleteById takes each id
            // as it came.
            purchaseBiddingItemMapper.deleteByMainId(id.toString());
            biddingSupplierMapper.deleteByMainId(id.toString());
            purchaseBiddingSpecialistMapper.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            purchaseBiddingHeadMapper.deleteById(id);
        }
    }

    /**
     * This mutates the head in place. It sets the bidding status, the publish time and user, and
     * round 1 before validating.
     */
    public static void checkAndSetParam(PurchaseBiddingHeadVO head) {
        // The logged-in user must exist, because its sub account becomes the publish user.
        LoginUser loginUser = SysUtil.getLoginUser();
        head.setBiddingStatus(BiddingStatusEnum.BIDDING.getValue());
        head.setPublishTime(new Date());
        head.setPublishUser(loginUser.getSubAccount());
        head.setCurrentRound(1);
        String needEcho = head.getNeedEcho();
        Date echoEndTime = head.getEchoEndTime();
        Date applyEndTime = head.getApplyEndTime();
        String biddingType = head.getBiddingType();
        // Validation failures raise IllegalArgumentException through Spring's Assert, with the
        // translated message.
        Assert.hasText(biddingType, I18nUtil.translate("i18n_alert_empty_bid_type_not_empty_bidding", "招标类型不能为空！"));
        // Public bidding needs a registration deadline. For other bidding types, applyEndTime may
        // stay null.
        if (BiddingTypeEnum.PUBLIC.getValue().equals(biddingType)) {
            Assert.notNull(applyEndTime, I18nUtil.translate("i18n_alert_empty_registration_time_not_empty", "报名截止时间不能为空！"));
        }

        //前端没有传值不做校验
        if(StringUtils.isBlank(head.getAccessCategoryFilter())){
            head.setAccessCategoryFilter("0");
        }
        // When the filter is "1", the purchase organisation is required, because it forms part of
        // the supplier-organisation lookup key below.
        if("1".equals(head.getAccessCategoryFilter())){
            Assert.isTrue(StringUtils.isNotBlank(head.getPurchaseOrg()), I18nUtil.translate("i18n_alert_pSLzARIvRvAKWnRVRlS_ec146c92", "按物料分类过滤开关开启时，采购组织必填"));
        }

        // Any publishAudit other than "1" marks the publish audit as not required. With "1", the
        // audit status keeps the value that came in, and publish checks it next.
        if (!"1".equals(head.getPublishAudit())) {
            head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        if (!"1".equals(head.getResultAudit())) {
            head.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The bidding-document purchase window is checked only when buyBidingDoc is "1".
        if ("1".equals(head.getBuyBidingDoc())) {
            Date buyBidDocBeginTime = head.getBuyBidDocBeginTime();
            Date buyBidDocEndTime = head.getBuyBidDocEndTime();
            Assert.notNull(buyBidDocBeginTime, I18nUtil.translate("i18n_alert_empty_tender_buy_time_not_empty_bidding", "标书购买开始时间不能为空！"));
            Assert.notNull(buyBidDocEndTime, I18nUtil.translate("i18n_alert_empty_tender_buy_cut_off_time_not_empty_bidding", "标书购买截止时间不能为空！"));
            // The end time must be strictly after the begin time, so equal times are rejected.
            Assert.isTrue(buyBidDocEndTime.after(buyBidDocBeginTime), I18nUtil.translate("i18n_alert_fail_tender_buy_time_gt_cut_off_time_bidding", "标书购买开始时间不能大于标书购买截止时间！"));
        }
        // The reply deadline is required only when replies are needed. Its distance from now is
        // checked in validPublishParams.
        if ("1".equals(needEcho)) {
            Assert.notNull(echoEndTime, I18nUtil.translate("i18n_alert_empty_should_be_marked_not_empty_bidding", "应标截止时间不能为空！"));
        }
        Date bidBeginTime = head.getBidBeginTime();
        Date bidEndTime = head.getBidEndTime();
        Assert.notNull(bidBeginTime, I18nUtil.translate("i18n_alert_empty_tender_start_time_not_empty_bidding", "投标开始时间不能为空！"));
        Assert.notNull(bidEndTime, I18nUtil.translate("i18n_alert_empty_tender_cut_off_time_not_empty_bidding", "投标截止时间不能为空！"));
        // The order is strict throughout: bid begin < bid end < planned open < evaluation end.
        Assert.isTrue(bidEndTime.after(bidBeginTime), I18nUtil.translate("i18n_alert_fail_tender_start_time_gt_end_time_bidding", "投标开始时间不能大于投标截止时间！"));
        Date planOpenBidTime = head.getPlanOpenBidTime();
        Assert.notNull(planOpenBidTime, I18nUtil.translate("i18n_alert_empty_bid_open_time_not_empty_bidding", "计划开标时间不能为空！"));
        // Example: a bid end at 10:00 with a planned opening at 10:00 fails, and an opening at
        // 10:01 passes.
        Assert.isTrue(planOpenBidTime.after(bidEndTime), I18nUtil.translate("i18n_alert_fail_tender_cut_off_time_gt_open_time_bidding", "投标截止时间不能大于计划开标时间！"));
        Date evaEndTime = head.getEvaEndTime();
        Assert.notNull(evaEndTime, I18nUtil.translate("i18n_alert_empty_evaluation_of_bids_cut_off_time_bidding", "评标截止时间不能为空！"));
        Assert.isTrue(evaEndTime.after(planOpenBidTime), I18nUtil.translate("i18n_alert_fail_bid_open_time_gt_cut_off_time_bidding", "计划开标时间不能大于评标截止时间！"));
        String purchasePrincipal = head.getPurchasePrincipal();
        Assert.hasText(purchasePrincipal, I18nUtil.translate("i18n_alert_empty_principal", "负责人不能为空！"));
        // A null or empty line list fails this assertion.
        Assert.notEmpty(head.getPurchaseBiddingItemList(), I18nUtil.translate("i18n_alert_oper_must_create_one_row", "至少添加一个行项目！"));
        Integer participateQuantity = head.getParticipateQuantity();
        // A null participateQuantity fails the assertion instead of being unboxed.
        Assert.isTrue(participateQuantity != null && participateQuantity > 0, I18nUtil.translate("i18n_alert_fail_parameter_num_must_gt_zero", "参与数量必须大于0！"));

        // Example: participateQuantity 3 with 2 invited suppliers sets inviteQuantity to 2 and
        // fails; 3 or more suppliers pass.
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            // For invitation bidding, the invite count is the supplier list size, so a null
            // supplier list throws here.
            head.setInviteQuantity(head.getBiddingSupplierList().size());
            Assert.isTrue(head.getInviteQuantity() >= participateQuantity, I18nUtil.translate("i18n_alert_fail_supplier_num_must_gt_parameter_num_bidding", "邀请招标时，选择供应商数量必须大于等于参与数量！"));

        }
        //物料分类过滤启用，保存时校验采购组织的合法性（供应商必须采购组织内分配到了物料分类）
        if("1".equals(head.getAccessCategoryFilter()) && CollectionUtil.isNotEmpty(head.getBiddingSupplierList())){
            // The category check runs only when every line has a category code. A single line
            // without a code disables the check.
            int count = (int) head.getPurchaseBiddingItemList().stream().filter(item -> StringUtils.isBlank(item.getCateCode())).count();
            // Example: lines with the codes "C01" and blank give a count of 1, and the whole
            // category check is skipped.
            if(count == 0){
                List<String> orgDataKeyList = new ArrayList<>();
                List<String> toElsAccountList = head.getBiddingSupplierList().stream().map(BiddingSupplier:: getToElsAccount).distinct().collect(Collectors.toList());
                for(String toElsAccount: toElsAccountList){
                    // The org lookup key has the form
                    // purchaseAccount&&supplierAccount&&purchaseOrg.
                    orgDataKeyList.add(head.getElsAccount()+"&&"+toElsAccount+"&&"+head.getPurchaseOrg());
                }
                // The method is static, so the supplier service is fetched from the Spring context
                // rather than from the injected field.
                InquiryInvokeSupplierRpcService bean = SpringContextUtils.getBean(InquiryInvokeSupplierRpcService.class);
                List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = bean.selectSupplierOrgInfoList(orgDataKeyList);
                // The returned org records are grouped by their elsAccount and looked up below by
                // each supplier's toElsAccount.
                Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
                StringBuilder temp = new StringBuilder();
                List<String> cateCodes = head.getPurchaseBiddingItemList().stream().map(PurchaseBiddingItem::getCateCode).distinct().collect(Collectors.toList());
                int x = 0;
                for (BiddingSupplier biddingSupplier : head.getBiddingSupplierList()) {
                    List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = supplierOrgInfoMap.get(biddingSupplier.getToElsAccount());
                    //参数不合法的也提示
                    if(supplierOrgInfoDTOS==null || supplierOrgInfoDTOS.size()==0){
                        // x builds the separator: the first name is preceded by a space and later
                        // names by "、".
                        temp.append((x++==0 ? " " : "、")).append(biddingSupplier.getSupplierName());
                        continue;
                    }
                    // Blank access categories are dropped before the comparison.
                    List<String> collect = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).filter(StringUtils::isNotBlank).collect(Collectors.toList());
                    //物料分类 + 分割
                    List<String> accessCategorys = new ArrayList<>();
                    // An access category such as "C01_x" is compared as "C01", the part before the
                    // first underscore. This is an exact prefix match, unlike the substring match
                    // in publishBidding.
                    collect.forEach(item -> accessCategorys.add(item.contains("_") ? item.split("_")[0]: item));
                    // A supplier passes when at least one of its access categories equals one of
                    // the line category codes.
                    int count1 = (int) accessCategorys.stream().filter(cateCodes::contains).count();
                    if(count1 == 0){
                        temp.append((x++==0 ? " " : "、")).append(biddingSupplier.getSupplierName());
                    }
                }
                // All failing suppliers are collected first, so one exception names them all, for
                // example " S1、S2".
                String supplierName = temp.toString();
                if(StringUtils.isNotBlank(supplierName)){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_DJKmLIAjprNNARIMKRdXShzEuYBcVImYBcSLzAURdXjRHRdXNI0_7542c0a", "提交失败，您已启用“按准入品类过滤”，存在供应商无法分配到招标行。请检查招标行物料分类与供应商的关系。供应商如下：${0}。", new String[]{supplierName}));

                }
            }
        }
    }

    /**
     * Prepares and stores the specialist list for publish. Ordinary entries are reset as new
     * EVA_BID members of this head, a bid principal entry is added if none matches the head's
     * principal, and the whole list then goes through saveOrUpdateBatch.
     */
    private void saveBiddingSpecialist(PurchaseBiddingHead head, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList) {
        for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
            if("1".equals(entity.getProjectMemberType())){
                continue;
            }
            // Specialists with member type "2" keep their ids and fields. They are not skipped
            // from saveOrUpdateBatch below, only from this reset.
            if("2".equals(entity.getMemberType())){
                continue;
            }
            //外键设置
            entity.setId(null);
            entity.setHeadId(head.getId());
            entity.setElsAccount(TenantContext.getTenant());
            // Reset entries become evaluation members. The member type "2" entries skipped above
            // keep their own type.
            entity.setMemberType(MemberTypeEnum.EVA_BID.getValue());
            entity.setProjectMemberType("0");
            //创建日期、修改脏数据
            SysUtil.setSysParam(entity, head);
        }

        String purchasePrincipal = head.getPurchasePrincipal();
        // purchasePrincipal is expected as "subAccount_name". A null principal throws here, but
        // checkAndSetParam has already asserted it has text.
        String[] array = purchasePrincipal.split("_");
        LoginUser loginUser = SysUtil.getLoginUser();
        // The check counts BID_PRINCIPAL entries whose account is the current user's account and
        // whose sub account equals the part of the principal before the first underscore, for
        // example "u01" for "u01_Name".
        long count = purchaseBiddingSpecialistList.parallelStream()
            .filter(special -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(special.getMemberRole()))
            .filter(special -> loginUser.getElsAccount().equals(special.getElsAccount()))
            .filter(special -> special.getSubAccount().equals(array[0]))
            .count();
        // When no bid principal matches the current account, one is added from the head's
        // principal, contact number and email.
        if (count == 0) {
            PurchaseBiddingSpecialist specialist = new PurchaseBiddingSpecialist();
            specialist.setHeadId(head.getId());
            specialist.setElsAccount(TenantContext.getTenant());
            // The added principal is a PROJECT member, the same type and role that checkPermission
            // later looks for.
            specialist.setMemberType(MemberTypeEnum.PROJECT.getValue());
            SysUtil.setSysParam(specialist, head);
            specialist.setMemberRole(MemberRoleEnum.BID_PRINCIPAL.getValue());
            specialist.setProjectMemberType("0");
            specialist.setSubAccount(array[0]);
            if (array.length > 1) {
                // Without an underscore, the whole principal text becomes the sub account and no
                // name is set.
                specialist.setName(array[1]);
            }
            specialist.setMobileTelephone(head.getContactNumber());
            specialist.setEmail(head.getEmail());
            purchaseBiddingSpecialistList.add(specialist);
        }
        // saveOrUpdateBatch inserts entries that have a null id and updates or inserts the others
        // by id, 2000 per batch.
        purchaseBiddingSpecialistService.saveOrUpdateBatch(purchaseBiddingSpecialistList, 2000);

    }

    /**
     * Stores the suppliers of a published bidding with derived flags. Example: a doc cost of 0.00
     * and a security cost of 500 give bidCheck "1" and bidQuote "0". If needEcho is "1", suppliers
     * with no reply status get WAIT_REPLY.
     */
    private void saveBiddingSupplier(PurchaseBiddingHead head, List<BiddingSupplier> biddingSupplierList) {
        BigDecimal bidingDocCost = head.getBidingDocCost();
        String bidCheck = "0";
        // A null or zero bidding-document cost marks the bid check as already passed ("1").
        // Likewise, a null or zero security cost marks the bid quote as passed. compareTo ignores
        // scale, so 0.00 counts as zero.
        if (bidingDocCost == null || BigDecimal.ZERO.compareTo(bidingDocCost) == 0) {
            bidCheck = "1";
        }
        BigDecimal securityCost = head.getSecurityCost();
        String bidQuote = "0";
        if (securityCost == null || BigDecimal.ZERO.compareTo(securityCost) == 0) {
            bidQuote = "1";
        }
        String needEcho = head.getNeedEcho();
        // Suppliers with no reply status get NOT_NEED unless replies are required.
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
            entity.setSourceType(StrUtil.isBlank(entity.getSourceType()) ? SupplierSourceTypeEnum.INVITE.getValue() : entity.getSourceType());
            // Values already present on the supplier, such as the PUBLIC source and REPLYED status
            // set in executeReview, are kept. Otherwise the defaults are INVITE and a reply status
            // that depends on needEcho.
            entity.setReplyStatus(StrUtil.isBlank(entity.getReplyStatus()) ? replyStatus : entity.getReplyStatus());
            // Qualification check result "1" is set on every supplier stored here.
            entity.setQuaCheckResult("1");
            entity.setBidCheck(bidCheck);
            entity.setBidQuote(bidQuote);
            // The round comes from the head, which checkAndSetParam sets to 1 during publish.
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;
            //创建日期、修改脏数据
            SysUtil.setSysParam(entity, head);
        }
        if (!biddingSupplierList.isEmpty()) {
            // Suppliers are saved before the sale heads are built, and publishBidding reads each
            // supplier's id afterwards for supplierListId.
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }

    }


    /**
     * Unlike insertData, this keeps the incoming demand ids and numbers the demands from 1 in list
     * order.
     */
    private void savePurchaseAttachmentDemand(PurchaseBiddingHead head, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList) {
        int itemNumber = 1;
        for (PurchaseAttachmentDemandDTO entity : purchaseAttachmentDemandList) {
            //外键设置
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
            invokeBaseRpcService.insertPurchaseAttachmentDemandBatchSomeColumn(purchaseAttachmentDemandList);
        }

    }

    /**
     * Used only when a bidding is published with no suppliers. The lines are then stored once,
     * without a supplier account, as templates. executeReview recognises such rows by their blank
     * toElsAccount and replaces them with per-supplier rows.
     */
    private void savePurchaseBiddingItem(PurchaseBiddingHead head, List<PurchaseBiddingItem> purchaseBiddingItemList) {
        int itemNumber = 1;
        for (PurchaseBiddingItem entity : purchaseBiddingItemList) {
            entity.setId(null);
            // 外键设置
            entity.setHeadId(head.getId());
            entity.setBiddingNumber(head.getBiddingNumber());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            entity.setItemNumber(itemNumber + "");
            // The line round follows the head round instead of being fixed at 1 as in insertData.
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;
            // 创建日期、修改脏数据
            SysUtil.setSysParam(entity, head);
        }
        if (!purchaseBiddingItemList.isEmpty()) {
            purchaseBiddingItemService.saveBatch(purchaseBiddingItemList);
        }

    }

    /**
     * Stores the line list as JSON under the head id. executeReview later parses this snapshot
     * back into lines, so suppliers added after publishing get the lines as they were at publish
     * time.
     */
    private void insertInitTable(String headId, List<PurchaseBiddingItem> itemList) {
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId(headId);
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        invokeBaseRpcService.addElsInitialTable(elsInitialTable);
    }

    /**
     * Publishes a bidding to a list of suppliers. For each supplier, it builds a sale head copied
     * from the purchase head, one purchase line and one sale line per kept line, and one sale
     * attachment demand per demand. It then saves them all, sends the files and posts a business
     * message. isPublic is true only when called from executeReview, and that turns off the
     * category filtering of lines.
     */
    private AttachmentSendDTO publishBidding(
            PurchaseBiddingHead purchaseBiddingHead,
            List<PurchaseBiddingItem> purchaseBiddingItemList,
            List<BiddingSupplier> biddingSupplierList,
            List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,
            boolean isPublic) {
        // The current user is needed for the enterprise name written onto each sale head.
        LoginUser loginUser = SysUtil.getLoginUser();
        this.saveBiddingSupplier(purchaseBiddingHead, biddingSupplierList);
        List<SaleBiddingHead> insertSalebBiddingHeadList = new ArrayList<>();
        List<PurchaseBiddingItem> insertPurchaseBiddingItemList = new ArrayList<>();
        List<SaleBiddingItem> insertSaleBiddingItemList = new ArrayList<>();
        List<SaleAttachmentDemandDTO> insertSaleAttachmentDemandList = new ArrayList<>();
        Map<String, String> toSend = new HashMap<>();
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        // 供应商关系获取
        List<String> toElsAccountList = biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).collect(Collectors.toList());
        // The supplier accounts, kept in list order and possibly repeated, and the non-blank
        // material numbers feed the material-relation lookup.
        List<String> materialNumberList = purchaseBiddingItemList.stream().filter(material -> StrUtil.isNotBlank(material.getMaterialNumber())).map(PurchaseBiddingItem::getMaterialNumber).collect(Collectors.toList());
        // The relation map is keyed by the material number and the supplier account joined with
        // nothing between them, the same way it is read back when each line is copied.
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        //开关是否开启
        boolean isAccessCategoryFilter = "1".equals(purchaseBiddingHead.getAccessCategoryFilter());
        //准入类别过滤设置，招标时需要查询供应商采购组织对应的准入分类准备使用
        if(isAccessCategoryFilter){
            List<String> orgDataKeyList = new ArrayList<>();
            for(String toElsAccount : toElsAccountList){
                orgDataKeyList.add(purchaseBiddingHead.getElsAccount()+"&&"+toElsAccount+"&&"+purchaseBiddingHead.getPurchaseOrg());
            }
            List<SupplierOrgInfoDTO> selectSupplierOrgInfoList = inquiryInvokeSupplierRpcService.selectSupplierOrgInfoList(orgDataKeyList);
            // With the filter off, the map stays empty, so every supplier gets an empty category
            // list.
            supplierOrgInfoMap = selectSupplierOrgInfoList.stream().collect(Collectors.groupingBy(SupplierOrgInfoDTO::getElsAccount));
        }
        //存储经过准入分类类别过滤的供应商
        for (BiddingSupplier supplier : biddingSupplierList) {
            List<String> assessCategorys = new ArrayList<>();
            if(CollectionUtil.isNotEmpty(supplierOrgInfoMap)){
                // Under the filter, a supplier with no org record gets no categories. In
                // non-public publishing, every line with a category code is then skipped for that
                // supplier.
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).collect(Collectors.toList());
            }
            // 销售头数据
            SaleBiddingHead saleBiddingHead = new SaleBiddingHead();
            // The sale head starts as a full copy of the purchase head, then the two accounts are
            // swapped and it is linked back through relationId.
            BeanUtil.copyProperties(purchaseBiddingHead, saleBiddingHead);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            saleBiddingHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
            // Each sale head gets a freshly generated id. That id is also the key in toSend and
            // the headId of its sale lines and demands.
            saleBiddingHead.setId(IdWorker.getIdStr());
            saleBiddingHead.setRelationId(purchaseBiddingHead.getId());
            saleBiddingHead.setSupplierListId(supplier.getId());
            saleBiddingHead.setPurchaseName(loginUser.getEnterpriseName());
            saleBiddingHead.setDeleted(CommonConstant.DEL_FLAG_0);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            saleBiddingHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
            insertSalebBiddingHeadList.add(saleBiddingHead);
            // toSend maps each sale head id to its supplier account, for sendPurchaseFile and for
            // saveSaleAttachment.
            toSend.put(saleBiddingHead.getId(), supplier.getToElsAccount());
            // 发送消息
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleBiddingHead.getId());
            urlParam.put("templateNumber", saleBiddingHead.getTemplateNumber());
            urlParam.put("templateVersion", saleBiddingHead.getTemplateVersion());
            urlParam.put("busAccount", saleBiddingHead.getBusAccount());
            receiveParamMap.put(supplier.getToElsAccount(), urlParam);
            // Line numbering starts at 1 again for every supplier.
            int itemNumber = 1;
            // 为当前供应商生成采购行和销售行
            for (PurchaseBiddingItem item : purchaseBiddingItemList) {
                // The number is taken before any filter check, so skipped lines leave gaps. With
                // three lines where line 2 is filtered out, the kept lines are numbered 1 and 3.
                int number = itemNumber++;
                //准入分类过滤，有物料分类才处理，开关开启了需要做过滤，非公开才做过滤
                if(!isPublic && isAccessCategoryFilter && StringUtils.isNotBlank(item.getCateCode())){
                    boolean flag = false;
                    for(String assessCategory: assessCategorys){
                        // The match is a substring test. Access category "C01_A" contains line
                        // code "C01", so that line is kept; a line with "C02" finds no match and
                        // is skipped.
                        if(assessCategory.contains(item.getCateCode())){
                            flag = true;
                            break;
                        }
                    }
                    // 无法匹配则跳过此行
                    if(!flag){
                        continue;
                    }
                }
                PurchaseBiddingItem purchaseBiddingItem = new PurchaseBiddingItem();
                BeanUtil.copyProperties(item, purchaseBiddingItem);
                SysUtil.setSysParam(purchaseBiddingItem, purchaseBiddingHead);
                // Each supplier copy of a line gets a new id, so one template line becomes as many
                // purchase lines as there are suppliers that keep it.
                purchaseBiddingItem.setId(IdWorker.getIdStr());
                purchaseBiddingItem.setHeadId(purchaseBiddingHead.getId());
                // The purchase line and the sale line point at each other. The sale line's id is
                // this relationId, and its relationId is the purchase line's id.
                purchaseBiddingItem.setRelationId(IdWorker.getIdStr());
                purchaseBiddingItem.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
                // The copies start as replied, in the head's current round, tagged with the
                // supplier's account, code and name.
                purchaseBiddingItem.setReplyStatus(ReplyStatusEnum.REPLYED.getValue());
                purchaseBiddingItem.setCurrentRound(purchaseBiddingHead.getCurrentRound());
                purchaseBiddingItem.setItemNumber(String.valueOf(number));
                purchaseBiddingItem.setElsAccount(purchaseBiddingHead.getElsAccount());
                purchaseBiddingItem.setToElsAccount(supplier.getToElsAccount());
                purchaseBiddingItem.setSupplierCode(supplier.getSupplierCode());
                purchaseBiddingItem.setSupplierName(supplier.getSupplierName());
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // Example: material "M100" and supplier account "200" give the key "M100200".
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    if (relation != null) {
                        purchaseBiddingItem.setSaleMaterialNumber(relation.getSaleMaterialNumber());
                    }
                }
                insertPurchaseBiddingItemList.add(purchaseBiddingItem);
                SaleBiddingItem saleBiddingItem = new SaleBiddingItem();
                BeanUtil.copyProperties(purchaseBiddingItem, saleBiddingItem);
                saleBiddingItem.setId(purchaseBiddingItem.getRelationId());
                saleBiddingItem.setRelationId(purchaseBiddingItem.getId());
                saleBiddingItem.setHeadId(saleBiddingHead.getId());
                // The sale line swaps the two accounts, as the sale head does.
                saleBiddingItem.setElsAccount(purchaseBiddingItem.getToElsAccount());
                saleBiddingItem.setToElsAccount(purchaseBiddingItem.getElsAccount());
                saleBiddingItem.setExpiryDate(purchaseBiddingItem.getExpiryDate());
                saleBiddingItem.setEffectiveDate(purchaseBiddingItem.getEffectiveDate());
                // 需要根据配置判断否是下发目标价
                if ("0".equals(purchaseBiddingHead.getSendTargetPrice())) {
                    // With sendTargetPrice "0", the supplier copy has no target price, while the
                    // purchase copy keeps it.
                    saleBiddingItem.setTargetPrice(null);
                }
                insertSaleBiddingItemList.add(saleBiddingItem);
            }
            // 为当前供应商生成附件需求
            for (PurchaseAttachmentDemandDTO demand : purchaseAttachmentDemandList) {
                SaleAttachmentDemandDTO saleAttachmentDemand = new SaleAttachmentDemandDTO();
                BeanUtil.copyProperties(demand, saleAttachmentDemand);
                // Each demand is copied once per supplier, with a new id and the supplier's
                // account.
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
        // 如果供应商为空只保存招标行
        if (biddingSupplierList.isEmpty()) {
            // With no suppliers, the template lines are stored instead, and no sale documents,
            // files or messages are produced.
            this.savePurchaseBiddingItem(purchaseBiddingHead, purchaseBiddingItemList);
        } else {
            // 保存销售头、销售行
            saleBiddingHeadService.saveBatch(insertSalebBiddingHeadList, 2000);
            saleBiddingItemService.saveBatch(insertSaleBiddingItemList, 2000);

            // 保存销售附件需求
            if (!insertSaleAttachmentDemandList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentDemandBatchSomeColumn(insertSaleAttachmentDemandList);
            }
            // In this branch only the per-supplier copies are saved. The template lines passed in
            // are not stored.
            purchaseBiddingItemService.saveBatch(insertPurchaseBiddingItemList, 2000);
            // 保存销售头对应的附件
            invokeBaseRpcService.sendPurchaseFile(sendVO, true);

            // This map is built but never read afterwards. When the same account appears more than
            // once, the merge function keeps the first name it saw.
            Map<String, String> supplierMap = biddingSupplierList.stream().collect(Collectors.toMap(BiddingSupplier::getToElsAccount, BiddingSupplier::getSupplierName, (newVal, oldVal) -> oldVal));

            // 业务消息发送
            super.sendMessage(TenantContext.getTenant(), "bidding", "publish", purchaseBiddingHead.getId(), "biddingBusDataServiceImpl",
                    toElsAccountList);
        }
        // sendVO is returned in both branches. Its toSend map is empty when there were no
        // suppliers.
        return sendVO;
    }

    /**
     * Builds the bidding notice. The title joins the enterprise name and the project name with an
     * underscore, followed by a translated suffix.
     */
    private void publishNotice(PurchaseBiddingHead head, List<BiddingSupplier> biddingSupplierList) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Missing names become empty strings, so the title never contains "null".
        String purchaseName = StrUtil.isBlank(loginUser.getEnterpriseName()) ? "" : loginUser.getEnterpriseName();
        String projectName = StrUtil.isBlank(head.getProjectName()) ? "" : head.getProjectName();
        String biddingType = head.getBiddingType();
        // Invitation bidding publishes no notice, so the assign-supplier branch below is never
        // reached.
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            return;
        }
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(head.getBusAccount());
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
        // The notice expires at the registration deadline.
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
            BeanUtils.copyProperties(notice, notice1);
            notice1.setNoticeContent(I18nUtil.translate("i18n_field_diStqUHeCRxGsUsR_8490bd21", "注册后即可于系统内公告处参与报名"));
            notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
            // Two notices are published: one in-station open with the detail text, and one open
            // copy carrying the registration hint.
            inquiryInvokeMessageRpcService.publish(notice, new ArrayList<>(), new ArrayList<>());
            inquiryInvokeMessageRpcService.publish(notice1, new ArrayList<>(), new ArrayList<>());
        }
    }

    /**
     * Publishes a bidding in one transaction. It checks the lines and dates, applies
     * checkAndSetParam, inserts or updates the head and replaces its children. It then stores the
     * line snapshot, specialists and demands, posts the notices, creates the alert and failure
     * jobs, records round one and finally publishes to each supplier.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseBiddingHead purchaseBiddingHead,
                        List<PurchaseBiddingItem> purchaseBiddingItemList,
                        List<BiddingSupplier> biddingSupplierList,
                        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList,
                        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,
                        List<PurchaseAttachmentDTO> purchaseAttachmentList) {

        // Duplicate materials, deleted materials and deadlines set too close are all rejected
        // before anything is written.
        this.checkEnquirySameMaterial(purchaseBiddingItemList);
        this.checkMaterialNumber(purchaseBiddingItemList);
        // 校验发布参数
        this.validPublishParams(purchaseBiddingHead);
        // checkAndSetParam works on a VO, so the head is copied into one together with its lines
        // and suppliers.
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
        BeanUtil.copyProperties(purchaseBiddingHead, headVO);
        headVO.setPurchaseBiddingItemList(purchaseBiddingItemList);
        headVO.setBiddingSupplierList(biddingSupplierList);
        headVO.setBusAccount(TenantContext.getTenant());
        headVO.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        // 校验并设置参数
        checkAndSetParam(headVO);
        // Copying back brings the new bidding status, publish time and user, round 1 and audit
        // values onto the head before it is stored.
        BeanUtil.copyProperties(headVO, purchaseBiddingHead);
        // When publish approval is required, the head must already be approved. The check runs
        // after checkAndSetParam, which leaves the audit status unchanged when approval is "1".
        if ("1".equals(purchaseBiddingHead.getPublishAudit())) {
            Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue().equals(purchaseBiddingHead.getAuditStatus()),
                    I18nUtil.translate("i18n_alert_fail_publish_no_approved", "审批通过后才可发布"));
        }
        // A head without an id is inserted as new; otherwise the update also serves as the version
        // check.
        if (StrUtil.isBlank(purchaseBiddingHead.getId())) {
            // 主表新增
            purchaseBiddingHeadMapper.insert(purchaseBiddingHead);
        } else {
            // 乐观锁判断
            int count = purchaseBiddingHeadMapper.updateById(purchaseBiddingHead);
            if (count == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            }
            // 主表更新 清除明细
            purchaseBiddingItemMapper.deleteByMainId(purchaseBiddingHead.getId());
            biddingSupplierMapper.deleteByMainId(purchaseBiddingHead.getId());
            purchaseBiddingSpecialistMapper.deleteByMainId(purchaseBiddingHead.getId());
            // Attachment demands are removed and saved again, while the purchase attachments
            // already stored for the head remain.
            invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(purchaseBiddingHead.getId());
        }
        // 插入历史快照记录
        this.insertInitTable(purchaseBiddingHead.getId(), purchaseBiddingItemList);
        // 保存 专家
        this.saveBiddingSpecialist(purchaseBiddingHead, purchaseBiddingSpecialistList);
        // 保存 附件
        this.savePurchaseAttachmentDemand(purchaseBiddingHead, purchaseAttachmentDemandList);
        // 发布公告
        this.publishNotice(purchaseBiddingHead, biddingSupplierList);
        // 创建开标提醒定时任务
        this.createOpenBidAlertJob(purchaseBiddingHead);
        // 创建流标定时任务
        if ("1".equals(purchaseBiddingHead.getNeedEcho())) {
            // The reply-shortage failure job is created only when replies are required. The
            // quote-shortage job is always created at the bid end time.
            BiddingJobUtil.createFailureBidByReplyJob(purchaseBiddingHead, purchaseBiddingHead.getEchoEndTime());
        }
        // The quote-shortage job fires at the bid deadline, which validPublishParams requires to
        // be at least 5 minutes away.
        BiddingJobUtil.createFailureBidByQuoteJob(purchaseBiddingHead, purchaseBiddingHead.getBidEndTime());
        //保存多轮报价数据
        this.saveTalkPriceContiune(purchaseBiddingHead,biddingSupplierList.size());

        // Publishing runs last so that the head, specialists, attachment demands, jobs and round
        // record already exist when the per-supplier sale documents and messages are created.
        // Everything runs in one transaction that rolls back on a RuntimeException.
        this.publishBidding(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, purchaseAttachmentDemandList, false);
    }

    private void createOpenBidAlertJob(PurchaseBiddingHead head) {
        Date planOpenBidTime = head.getPlanOpenBidTime();
        int openBidAlertMinute = 5;
        // A null alert setting keeps the default of 5 minutes.
        if (head.getOpenBidAlertMinute() != null) {
            openBidAlertMinute = head.getOpenBidAlertMinute();
        }
        // The alert fires a number of minutes before the planned opening, 5 by default. For
        // example, an opening at 10:00 with no setting gives an alert at 09:55.
        Date alertTime = DateUtil.offsetMinute(planOpenBidTime, 0 - openBidAlertMinute);
        BiddingJobUtil.createOpenBidAlertJob(head, alertTime);
    }

    /**
     * Lets the bid principal change each supplier's bidCheck and bidQuote flags. The change is
     * refused when the bidding is cancelled.
     */
    @SrmTransaction
    @Override
    public void openPermission(PurchaseBiddingHead purchaseBiddingHead, List<BiddingSupplier> biddingSupplierList) {
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(purchaseBiddingHead.getBiddingStatus()),I18nUtil.translate("", "单据已作废不允许操作！"));
        // 校验电子标开标权限
        this.checkPermission(purchaseBiddingHead.getId());
        // 批量更新
        List<BiddingSupplier> batchUpdateItemList = new ArrayList<>();
        // Each update object carries only the id, the account and the two flags, so no other
        // supplier field is set on it.
        for (BiddingSupplier supplier : biddingSupplierList) {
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
     * Entry point for a finished qualification review. The review's relationId is the bidding head
     * id.
     */
    @Override
    public void executeReview(PurchaseQualificationReview review) {
        // 查询招标单 准入状态为报价前准入时直接返回
        String headId = review.getRelationId();
        PurchaseBiddingHead dbHead = getById(headId);
        // Reviews done before quoting are handled elsewhere, so only other review modes publish to
        // the supplier here.
        if (QualificationReviewEnum.BEFORE_QUOTE.getValue().equals(dbHead.getQualificationReview())) {
            return;
        }
        this.executeReview(dbHead, review);
    }

    /**
     * Generates contracts from the winning lines, one per supplier, through the contract service.
     * Afterwards, the winning lines' request items become contract built and the head is flagged
     * with generateContract "1".
     */
    @Override
    public List<PurchaseContractHeadDTO> generateContract(PurchaseBiddingHeadVO headVO) {
        String templateNumber = headVO.getTemplateNumber();
        String templateName = headVO.getTemplateName();
        String templateAccount = headVO.getTemplateAccount();
        Integer templateVersion = headVO.getTemplateVersion();
        String id = headVO.getId();
        PurchaseBiddingHead biddingHead = baseMapper.selectById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()),I18nUtil.translate("", "单据已作废不允许操作！"));
        List<PurchaseBiddingItem> biddingItems = purchaseBiddingItemService.selectByMainId(id);
        // Only winning lines are grouped by supplier account, and each supplier gets one contract
        // head with all of its winning lines.
        Map<String, List<PurchaseBiddingItem>> collect = biddingItems.stream().filter(item -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toMap(PurchaseBiddingItem::getToElsAccount, p -> {
            List<PurchaseBiddingItem> getNameList = new ArrayList<>();
            getNameList.add(p);
            return getNameList;
        }
                , (value1, value2) -> {
                    value1.addAll(value2);
                    return value1;
                }
        ));


        if (!CollectionUtils.isEmpty(collect)) {
            // Each supplier account key yields one contract head and its items.
            Iterator<String> iterator = collect.keySet().stream().iterator();
            List<PurchaseContractHeadDTO> headDTOS = new ArrayList<>();
            List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
            while (iterator.hasNext()) {
                String next = iterator.next();
                List<PurchaseBiddingItem> purchaseBiddingItems = collect.get(next);
                // The head supplier fields come from the first winning line of each group.
                PurchaseContractHeadDTO purchaseContractHeadDTO = generateContractheadDTO(biddingHead, purchaseBiddingItems.get(0));
                purchaseContractHeadDTO.setTemplateName(templateName);
                purchaseContractHeadDTO.setTemplateAccount(templateAccount);
                purchaseContractHeadDTO.setTemplateNumber(templateNumber);
                purchaseContractHeadDTO.setTemplateVersion(templateVersion + "");
                // The contract items get the id of the head just built, so items and heads stay
                // paired when they are sent together.
                List<PurchaseContractItemDTO> itemDTOList1 = this.generateContractItemDTO(biddingHead, purchaseBiddingItems, purchaseContractHeadDTO.getId());
                headDTOS.add(purchaseContractHeadDTO);

                itemDTOList.addAll(itemDTOList1);
            }
            // All heads and items go to the contract service in one call, and the heads it returns
            // are what the method returns. The contract flag is written only after this call.
            List<PurchaseContractHeadDTO> strings = inquiryInvokeContractService.generateContract(headDTOS, itemDTOList, null);
            List<PurchaseBiddingItem> collect1 = biddingItems.stream().filter(item -> BiddingItemStatusEnum.BIDDING_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            this.goBackDemandUseForDel(collect1, PurchaseRequestStatusItemEnum.CONTRACT_BUILT.getValue());

            //修改为已生成合同状态
            lambdaUpdate().set(PurchaseBiddingHead::getGenerateContract, "1")
                    .eq(BaseEntity::getId, id)
                    .update(new PurchaseBiddingHead());
            return strings;
        }
        // Returns null, not an empty list, when there are no winning lines. In that case nothing
        // is generated and the flag stays unset.
        return null;
    }

    /**
     * Builds one contract head from the bidding head and one winning line. The line's supplier
     * account, code and name fill the supplier, invoiced party, performing party and payee. Audit,
     * flow and creation fields are cleared so the contract does not inherit them from the bidding.
     */
    public PurchaseContractHeadDTO generateContractheadDTO(PurchaseBiddingHead head, PurchaseBiddingItem item) {
        PurchaseContractHeadDTO purchaseContractHeadDTO = new PurchaseContractHeadDTO();
        BeanUtils.copyProperties(head, purchaseContractHeadDTO);
        // A new id is made here, so generateContract can use it as the headId of the items before
        // the head is saved.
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
        // The contract's document parent is the bidding head id.
        purchaseContractHeadDTO.setDocumentParentId(head.getId());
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
     * Maps winning lines to contract items. Quantity and amounts come from the awarded quota
     * fields, and the source fields point back to the bidding line, its head, its number and the
     * bidding number.
     */
    public List<PurchaseContractItemDTO> generateContractItemDTO(PurchaseBiddingHead head, List<PurchaseBiddingItem> itemList, String id) {
        List<PurchaseContractItemDTO> itemDTOList = new ArrayList<>();
        for (PurchaseBiddingItem purchaseBiddingItem : itemList) {
            PurchaseContractItemDTO purchaseContractItemDTO = new PurchaseContractItemDTO();
            BeanUtils.copyProperties(purchaseBiddingItem, purchaseContractItemDTO);
            purchaseContractItemDTO.setHeadId(id);
            purchaseContractItemDTO.setDocumentParentId(purchaseBiddingItem.getId());
            // Example: a line awarded quotaQuantity 40 gives a contract quantity of 40, with its
            // quota tax and net amounts as the amounts.
            purchaseContractItemDTO.setQuantity(purchaseBiddingItem.getQuotaQuantity());
            purchaseContractItemDTO.setTaxAmount(purchaseBiddingItem.getQuotaTaxAmount());
            purchaseContractItemDTO.setNetAmount(purchaseBiddingItem.getQuotaNetAmount());
            // Ids and audit fields are cleared so the contract service stores the items as new
            // rows.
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
     * 审查
     */
    @Override
    public void executeReview(PurchaseBiddingHead dbHead, PurchaseQualificationReview review) {
        // 获取初始化主数据
        String headId = dbHead.getId();
        //查询业务消息表，获取初始化信息
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(headId);
        //初始化行数据
        List<PurchaseBiddingItem> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseBiddingItem.class);
        //初始化附件数据
        List<PurchaseAttachmentDemandDTO> initAttachmentItemList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(headId);
        // 链接供应商表
        if (StringUtils.isBlank(review.getSupplierId())) {
            // The supplier master record is looked up by the purchase account and the reviewed
            // supplier account, but only when the review carries no supplier id.
            SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService.getByAccount(dbHead.getElsAccount(), review.getToElsAccount());
            review.setSupplierId(masterData.getId());
        }
        // 组装供应商数据
        List<BiddingSupplier> supplierList = Lists.newArrayList();
        // The reviewed supplier is published alone. Its PUBLIC source and REPLYED reply status are
        // set here, so saveBiddingSupplier keeps them instead of applying its defaults.
        BiddingSupplier supplier = new BiddingSupplier();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setId(review.getSupplierId());
        supplier.setSourceType(SupplierSourceTypeEnum.PUBLIC.getValue());
        supplier.setContacts(review.getContacts());
        supplier.setPhone(review.getPhone());
        supplier.setEmail(review.getEmail());
        supplier.setReplyStatus(ReplyStatusEnum.REPLYED.getValue());
        // The reply time is the time the review was created.
        supplier.setReplyTime(review.getCreateTime());
        supplierList.add(supplier);


        // 删除以前数据
        List<PurchaseBiddingItem> dbItemList = purchaseBiddingItemMapper.selectByMainId(headId);
        // Items are deleted only when the first stored row has no supplier account, meaning the
        // stored lines are still the supplier-less template rows. Once per-supplier rows exist
        // they are kept, and publishBidding then appends new rows for this supplier. An empty
        // result from selectByMainId throws IndexOutOfBoundsException here.
        if (StrUtil.isBlank(dbItemList.get(0).getToElsAccount())) {
            purchaseBiddingItemMapper.deleteByMainId(headId);
        }
        // 重新插入附件数据
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(review.getId());
        // Attachments uploaded with the review are copied onto the bidding head with new ids.
        purchaseAttachmentList.forEach(attachment -> {
            attachment.setId(null);
            attachment.setHeadId(dbHead.getId());
            attachment.setBusinessType("bidding");
        });
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        //发布、或者插入报价单关系
        AttachmentSendDTO sendVO = this.publishBidding(dbHead, initItemList, supplierList, initAttachmentItemList, true);
        //保存发送的附件
        this.saveSaleAttachment(purchaseAttachmentList, sendVO);
        // The clarification service is fetched from the Spring context by its implementation
        // class.
        PurchaseClarificationInfoService purchaseClarificationInfoService = SpringContextUtils.getBean(PurchaseClarificationInfoServiceImpl.class);
        // A clarification entry is added for the new supplier under the bidding number with the
        // CALL_BIDS bill type.
        purchaseClarificationInfoService.addClarificationInfoForSupplier(BusinessBillTypeEnum.CALL_BIDS.getValue(),dbHead.getBiddingNumber(),supplier.getToElsAccount(),supplier.getSupplierName());
    }

    /**
     * Copies the review attachments to the supplier side under the sale head just created, each
     * marked with sendStatus "1".
     */
    private void saveSaleAttachment(List<PurchaseAttachmentDTO> purchaseAttachmentList,AttachmentSendDTO sendVO) {

        List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
        // The sale head id comes from the first key of toSend. Only one supplier is published
        // here, so the map holds one entry, or none, which gives "".
        String saleHeadId = sendVO.getToSend().keySet().stream().findFirst().map(Object::toString).orElse("");
        purchaseAttachmentList.forEach(e -> {
            SaleAttachmentDTO  saleAttachmentDTO = new SaleAttachmentDTO();
            BeanUtils.copyProperties(e, saleAttachmentDTO);
            saleAttachmentDTO.setHeadId(saleHeadId);
            saleAttachmentDTO.setId(null);
            saleAttachmentDTO.setSendStatus("1");
            saleAttachmentDTOList.add(saleAttachmentDTO);
        });

        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
    }

    /**
     * Refuses the action unless the current user's sub account belongs to a PROJECT member with
     * the BID_PRINCIPAL role on this head. openPermission and openBidding call it first.
     */
    private void checkPermission(String id) {
        LoginUser user = SysUtil.getLoginUser();
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
            .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
            .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
            .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (!specialistList.contains(user.getSubAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_oper_no_bidding_principal_bidding", "只有招标负责人可以操作！"));
        }
    }

    /**
     * Opens the bids. The principal check, cancel check and time check come first. Then come the
     * quote-shortage check, the specialist check, the status change to EVA_BIDDING on both sides,
     * and the message to the evaluation members.
     */
    @Transactional
    @Override
    public void openBidding(String id) {
        this.checkPermission(id);
        // 校验开标时间是否到了
        PurchaseBiddingHead dbHead = purchaseBiddingHeadMapper.selectById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(dbHead.getBiddingStatus()),I18nUtil.translate("", "单据已作废不允许操作！"));
        // The opening is refused while the planned open time is still in the future.
        if (dbHead.getPlanOpenBidTime().after(new Date())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_fail_bid_open_time_not_arrived_bidding", "开标时间未到，暂不能开标！"));
        }
        // 投标数量不足则流标
        this.failureBidAlert(id, "2");
        // 校验是否还有评标专家
        List<PurchaseBiddingSpecialist> specialist = purchaseBiddingSpecialistMapper.selectByMainId(id);
        // Only EVA_BID members count as evaluation experts, and only they become message
        // receivers.
        List<String> specialistList = specialist.stream()
            .filter(o -> MemberTypeEnum.EVA_BID.getValue().equals(o.getMemberType()))
            .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VRRSuILUBsuKHcvBW_c48b9309", "请至少添加一位评标专家再进行开标！"));
        }
        // 修改开标信息
        PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
        // The update object holds only the id, the actual open time and the new status.
        updateHead.setId(id);
        updateHead.setRealityOpenBidTime(new Date());
        updateHead.setBiddingStatus(BiddingStatusEnum.EVA_BIDDING.getValue());
        //乐观锁判断
        int count = purchaseBiddingHeadMapper.updateById(updateHead);
        if(count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        }

        //销售同步状态
        saleBiddingHeadService.updateByMainId(id, BiddingStatusEnum.EVA_BIDDING.getValue());

        // 发送消息给评标专家
        this.sendOpenBidMsg(dbHead, specialistList, "openBid");
    }

    /**
     * Sends the open-bid reminder to the bid principals of the head.
     */
    @SrmTransaction
    @Override
    public void openBidAlert(String id) {
        // 发送消息
        PurchaseBiddingHead dbHead = purchaseBiddingHeadMapper.selectById(id);
        // The receivers are PROJECT members with the BID_PRINCIPAL role, the same group that
        // checkPermission accepts.
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
            .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
            .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
            .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        String elsAccount = dbHead.getElsAccount();
        // The tenant is set from the head because this alert runs from a job with no request
        // context.
        TenantContext.setTenant(elsAccount);
        this.sendOpenBidMsg(dbHead, specialistList, "openBidAlert");
    }

    /**
     * Marks a bidding as failed when too few suppliers took part. Type "1" counts replies and acts
     * only when replies are required, and type "2" counts quotes. Any other type changes nothing.
     */
    @SrmTransaction
    @Override
    public void failureBidAlert(String id, String type) {
        PurchaseBiddingHead head = purchaseBiddingHeadMapper.selectById(id);
        List<BiddingSupplier> biddingSupplierList = biddingSupplierMapper.selectByMainId(id);
        if ("1".equals(type)) {
            // 应标数量不足，改变招标状态为：流标
            if ("1".equals(head.getNeedEcho())) {
                // For a reply shortage, the replied, partly replied and quoted statuses all count
                // as replies.
                List<BiddingSupplier> replyList = biddingSupplierList.stream().filter(supplier -> ReplyStatusEnum.REPLYED.getValue().equals(supplier.getReplyStatus()) || ReplyStatusEnum.PART_REPLYED.getValue().equals(supplier.getReplyStatus()) || ReplyStatusEnum.QUOTE_BID.getValue().equals(supplier.getReplyStatus())).collect(Collectors.toList());
                // A null participateQuantity makes this unboxing throw.
                if (replyList.size() < head.getParticipateQuantity()) {
                    // The status is set on the loaded head, so the update carries the version it
                    // was read with.
                    head.setBiddingStatus(BiddingStatusEnum.BID_FAILURE.getValue());
                    //乐观锁判断
                    int count = purchaseBiddingHeadMapper.updateById(head);
                    if(count == 0) {
                        throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                    }
                    //销售同步状态
                    saleBiddingHeadService.updateByMainId(head.getId(), BiddingStatusEnum.BID_FAILURE.getValue());
                }
            }
        } else if ("2".equals(type)) {
            // 投标数量不足，改变招标状态为：流标
            List<BiddingSupplier> quoteList = biddingSupplierList.stream().filter(supplier -> ReplyStatusEnum.QUOTE_BID.getValue().equals(supplier.getReplyStatus())).collect(Collectors.toList());
            // Example: participateQuantity 3 and two suppliers with QUOTE_BID give 2 < 3, so the
            // bidding fails on both the purchase side and the sale side.
            if (quoteList.size() < head.getParticipateQuantity()) {
                head.setBiddingStatus(BiddingStatusEnum.BID_FAILURE.getValue());
                //乐观锁判断
                int count = purchaseBiddingHeadMapper.updateById(head);
                if(count == 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
                }
                //销售同步状态
                saleBiddingHeadService.updateByMainId(head.getId(), BiddingStatusEnum.BID_FAILURE.getValue());
            }
        }

    }

    /**
     * 发送开标消息
     *
     * @param dbHead
     * @param specialistList 评标专家工号，或招标负责人工号
     * @param optType        消息操作类型：openBid-开标，openBidAlert-开标提醒
     */
    private void sendOpenBidMsg(PurchaseBiddingHead dbHead, List<String> specialistList, String optType) {
        // The receivers are looked up as sub accounts of the head's own account.
        List<ElsSubAccountDTO> accountList = invokeAccountRpcService.getAccountList(dbHead.getElsAccount(), specialistList);
        JSONObject msgObj = new JSONObject();
        // Each message gets a fresh key from IdWorker.
        msgObj.put("msgKey", IdWorker.getIdStr());
        // The tenant must already be set; openBidAlert sets it from the head before calling.
        msgObj.put("busAccount", TenantContext.getTenant());
        msgObj.put("businessType", "bidding");
        msgObj.put("operateType", optType);
        msgObj.put("businessObj", dbHead);
        // 获取登录信息
        LoginUser loginUser = SysUtil.getLoginUser();
        // Scheduled runs have no logged-in user, so the sender is built from the head creator's
        // account.
        if (loginUser == null) {
            InvokeAccountRpcService invokeAccountRpcService = (InvokeAccountRpcService) SpringContextUtils.getBean(InvokeAccountRpcService.class);
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(dbHead.getElsAccount(), dbHead.getCreateBy());
            // The account DTO is turned into a LoginUser through a JSON round trip, so only
            // properties with matching names carry over.
            loginUser = JSONObject.parseObject(JSON.toJSONString(account), LoginUser.class);
        }
        msgObj.put("sendObj", loginUser);

        // 接收用户集合
        JSONArray array = new JSONArray();
        // Receivers are grouped by account, giving one receive entry per account with its
        // sub-account list and an empty urlParam.
        Map<String, List<ElsSubAccountDTO>> accountMap = accountList.stream().collect(Collectors.groupingBy(ElsSubAccountDTO::getElsAccount));
        for (String elsAccount : accountMap.keySet()) {
            List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("elsAccount", elsAccount);
            receiveObj.put("urlParam", "");
            receiveObj.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(list)));
            array.add(receiveObj);
        }
        msgObj.put("receiveList", array);
        MqUtil.sendBusMsg(msgObj.toJSONString());
    }

    /**
     * Checks the deadlines against the current time before publishing, in the order reply
     * deadline, bid deadline, planned opening.
     */
    private void validPublishParams(PurchaseBiddingHead purchaseBiddingHead) {
        if ("1".equals(purchaseBiddingHead.getNeedEcho()) && purchaseBiddingHead.getEchoEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBKIxOLV_1aca3d81", "应标时间不能为空"));
        }
        if (purchaseBiddingHead.getBidEndTime() == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKIxOLV_43ce1e58", "投标截止时间不能为空"));
        }
        // Deadlines must be at least 5 minutes in the future. A past time gives a negative
        // difference and fails. The opening time also has to allow for the alert lead: with a
        // 10-minute alert it must be at least 15 minutes away.
        if ("1".equals(purchaseBiddingHead.getNeedEcho()) && DateUtil.between(new Date(), purchaseBiddingHead.getEchoEndTime(), DateUnit.MINUTE, false) < 5) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_dBKIGRRH_36d781cb", "应标时间设置过近"));
        }
        // DateUtil.between counts whole minutes, so a bid end 4 minutes 59 seconds away counts as
        // 4 and fails.
        if (DateUtil.between(new Date(), purchaseBiddingHead.getBidEndTime(), DateUnit.MINUTE, false) < 5) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eByRKIGRRH_5fdb62a2", "投标截止时间设置过近"));
        }
        // A null open time is not checked here; checkAndSetParam rejects it later in publish.
        if (purchaseBiddingHead.getPlanOpenBidTime() != null && DateUtil.between(new Date(), purchaseBiddingHead.getPlanOpenBidTime(), DateUnit.MINUTE, false) < 5 + (purchaseBiddingHead.getOpenBidAlertMinute() != null ? purchaseBiddingHead.getOpenBidAlertMinute() : 0)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_vBKIGRRH_9d66fdf", "开标时间设置过近"));
        }
    }

    /**
     * Copies an existing bidding into a new draft. The head gets a new number and cleared audit
     * fields, and the lines and suppliers lose their quote results. Only member type "2"
     * specialists are kept. The whole set is saved through saveMain, which sets draft statuses.
     * Attachment demands are copied, but purchase attachments are not.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copyData(PurchaseBiddingHeadVO purchaseBiddingHeadVO) {
        PurchaseBiddingHead purchaseBiddingHead = SysUtil.copyProperties(purchaseBiddingHeadVO, PurchaseBiddingHead.class);
        //构建头数据
        this.builderHead(purchaseBiddingHead);
        //构建行数据
        List<PurchaseBiddingItem> purchaseBiddingItemList = null;
        //新建状态取默认值
        if ("0".equals(purchaseBiddingHeadVO.getBiddingStatus())) {
            // Status "0" copies the current lines; any other status copies the snapshot lines from
            // initItemList.
            purchaseBiddingItemList = purchaseBiddingHeadVO.getPurchaseBiddingItemList();
        } else {
            //非新建状态取初始值
            purchaseBiddingItemList = purchaseBiddingHeadVO.getInitItemList();
        }
        builderItem(purchaseBiddingItemList);
        List<BiddingSupplier> biddingSupplierList = purchaseBiddingHeadVO.getBiddingSupplierList();
        // Supplier ids are kept by builderSupplier, but insertData clears them before saving.
        builderSupplier(biddingSupplierList);

        //专家只复制成员类型为2的
        List<PurchaseBiddingSpecialist> biddingSpecialists = purchaseBiddingHeadVO.getPurchaseBiddingSpecialistList();
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            // Only specialists with member type "2" are copied. saveBiddingSpecialist also leaves
            // those untouched.
            biddingSpecialists = biddingSpecialists.stream().filter(item -> "2".equals(item.getMemberType())).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            biddingSpecialists.stream().forEach(item -> item.setId(null));
        }
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList = purchaseBiddingHeadVO.getPurchaseAttachmentDemandList();
        // An empty attachment list is passed, so the copy starts without purchase attachments.
        saveMain(purchaseBiddingHead, purchaseBiddingItemList, biddingSupplierList, biddingSpecialists, purchaseAttachmentDemandDTOList, new ArrayList<>());
    }

    /**
     * Clears the reply, price, amount, quota, remarks, award time, creator and id of each line.
     * The work runs on a parallel stream, and each item is changed on its own.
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
            item.setQuota(null);
            item.setPurchaseRemark(null);
            item.setSupplierRemark(null);
            item.setConfirmBidTime(null);
            item.setCreateById(null);
            item.setCreateBy(null);
            item.setCreateTime(null);
            item.setId(null);
        });
    }

    /**
     * Clears the reply, check, evaluation, recommendation, status, quota, remarks and award time
     * of each supplier. Ids are left as they are.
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
        });
    }

    /**
     * Returns at most two groups for one supplier. The first holds the registration attachments
     * from its first qualification review. The second holds the bid attachments it uploaded, once
     * the bidding is past NEW and BIDDING. supplierAccount must be non-null, because equals is
     * called on it.
     */
    @Override
    public List<SaleBiddingAttachmentVO> queryAttachmentBySupplierAccount(String id,String supplierAccount) {
        List<SaleBiddingAttachmentVO> saleBiddingAttachmentVOList=new ArrayList<>(2);
        PurchaseBiddingHead biddingHead=baseMapper.selectById(id);

        PurchaseQualificationReviewService reviewService = SpringContextUtils.getBean(PurchaseQualificationReviewService.class);
        List<PurchaseQualificationReview> qualificationReviews = reviewService.selectByMainId(id);

        if(CollectionUtil.isNotEmpty(qualificationReviews)){
            qualificationReviews=qualificationReviews
                    .stream()
                    .filter(review->supplierAccount.equals(review.getToElsAccount()))
                    .collect(Collectors.toList());

            if(CollectionUtil.isNotEmpty(qualificationReviews)){
                //报名阶段：查询供应商报名附件
                PurchaseQualificationReview purchaseQualificationReview = qualificationReviews.get(0);

                List<PurchaseAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseQualificationReview.getId());
                if(CollectionUtil.isNotEmpty(attachmentDTOList)){
                    SaleBiddingAttachmentVO saleBiddingAttachmentVO =new SaleBiddingAttachmentVO();
                    saleBiddingAttachmentVO.setPurchaseAttachmentDTOList(attachmentDTOList);
                    // The group titles are fixed text and are not passed through I18nUtil.
                    saleBiddingAttachmentVO.setTitle("报名附件");
                    saleBiddingAttachmentVOList.add(saleBiddingAttachmentVO);
                }
            }
        }

        //非新建、非招标中状态
        if(!BiddingStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())
                && !BiddingStatusEnum.BIDDING.getValue().equals(biddingHead.getBiddingStatus())
        )
        {
            // Bid attachments are all attachments of the head, filtered by uploadElsAccount.
            List<PurchaseAttachmentDTO> dbAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
            //报价阶段：查询当前供应商的投标附件
            List<PurchaseAttachmentDTO> attachmentDTOList = dbAttachmentDTOList.stream()
                    .filter(item -> supplierAccount.equals(item.getUploadElsAccount()))
                    .collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(attachmentDTOList)){
                SaleBiddingAttachmentVO saleBiddingAttachmentVO =new SaleBiddingAttachmentVO();
                saleBiddingAttachmentVO.setPurchaseAttachmentDTOList(attachmentDTOList);
                saleBiddingAttachmentVO.setTitle("投标附件");
                saleBiddingAttachmentVOList.add(saleBiddingAttachmentVO);
            }
        }
        return saleBiddingAttachmentVOList;
    }

    /**
     * Returns the head with its lines after dictionary translation, or null when the head does not
     * exist. The cast relies on parseDictText having turned the result into a JSONObject.
     */
    @Override
    public JSONObject getBiddingDataById(String id) {
        PurchaseBiddingHeadVO purchaseBiddingHeadVO = getMessageById(id);
        if (purchaseBiddingHeadVO == null) {
            return null;
        }
        Result<?> result = Result.ok(purchaseBiddingHeadVO);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }

    @Override
    public JSONArray getBiddingDataById(List<String> ids) {
        List<PurchaseBiddingHeadVO> headVOArrayList = new ArrayList<>();
        // Ids whose head no longer exists are skipped. Each present id is loaded twice: first
        // through the translated lookup, then for the list.
        ids.forEach(id -> {
            //过滤已经物理删除的数据
            if (this.getBiddingDataById(id) != null) {
                headVOArrayList.add(this.getMessageById(id));
            }
        });
        // An empty result gives null rather than an empty array.
        if(CollectionUtil.isEmpty(headVOArrayList)){
            return null;
        }
        Result<?> result = Result.ok(headVOArrayList);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        return (JSONArray) result.getResult();
    }

    /**
     * Reopens the award decision. Only a bid principal may do it. The current award is saved to
     * history, then the head and every sale head return to CONFIRM_ING and the lines lose their
     * quotas.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void updateBidComfirmResult(String id) {
        PurchaseBiddingHead biddingHead = getById(id);
        Assert.isTrue(!BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus()),I18nUtil.translate("", "单据已作废不允许操作！"));
        // 校验当前操作用户是否为招标负责人
        LoginUser user = SysUtil.getLoginUser();
        //获取招标项目负责人
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList=purchaseBiddingSpecialistService.selectByMainId(id)
                .stream()
                .filter(o -> MemberTypeEnum.PROJECT.getValue().equals(o.getMemberType()))
                .filter(o -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(o.getMemberRole()))
                .collect(Collectors.toList());

        // The user qualifies when its sub account matches any PROJECT member with the
        // BID_PRINCIPAL role.
        List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistList
                .stream()
                .filter(o -> o.getSubAccount().equals(user.getSubAccount()))
                .collect(Collectors.toList());
        if (specialistList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RjAPYBtjUBsuAHIByRW_e5f72175", "只有当前招标单的评标专家变更定标结果！"));
        }


        //保存头数据和行数据
        purchaseConfirmBiddingHisService.saveConfirmBidData(id);

        //设置单据状态为确认中
        baseMapper.update(
                new PurchaseBiddingHead(),
                new LambdaUpdateWrapper<PurchaseBiddingHead>()
                        .eq(BaseEntity::getId,id)
                        .set(PurchaseBiddingHead::getBiddingStatus,BiddingStatusEnum.CONFIRM_ING.getValue()));
        // Resetting to confirming clears every line's quota and returns the lines to the quote
        // status, so the award can be decided again. The previous result is saved to history
        // first.
        purchaseBiddingItemMapper.update(
                new PurchaseBiddingItem(),
                new LambdaUpdateWrapper<PurchaseBiddingItem>()
                        .eq(PurchaseBiddingItem::getHeadId, id)
                        .set(PurchaseBiddingItem::getQuota, null)
                        .set(PurchaseBiddingItem::getItemStatus, BiddingItemStatusEnum.BID_QUOTE.getValue())
        );
        // The sale heads are set to the same status as the purchase head.
        saleBiddingHeadService.updateByMainId(id,BiddingStatusEnum.CONFIRM_ING.getValue());
    }


    /**
     * Rejects lines that repeat the same material in the same factory and storage location. A
     * blank factory or location counts as empty, so two lines with M1 in F1 and no location clash.
     */
    @Override
    public void checkEnquirySameMaterial(List<PurchaseBiddingItem> itemList) {

        if(CollectionUtils.isEmpty(itemList)){
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            // Blank item numbers are filled with their position starting at 1, so duplicate
            // messages can name the rows.
            if(StringUtils.isBlank(itemList.get(i).getItemNumber())){
                itemList.get(i).setItemNumber(String.valueOf(i+1));
            }
        }
        Map<String, List<PurchaseBiddingItem>> groupMap =
                //过滤出物料编码不为空的，类目物料可以重复
                itemList.stream().filter(item1->StringUtils.isNotBlank(item1.getMaterialNumber()))
                        .collect(Collectors.groupingBy(item1->{
                    String materialNumber = StringUtils.isNotBlank(item1.getMaterialNumber())?item1.getMaterialNumber():"";
                    String factory = StringUtils.isNotBlank(item1.getFactory())?item1.getFactory():"";
                    String storageLocation = StringUtils.isNotBlank(item1.getStorageLocation())?item1.getStorageLocation():"";
                    // The duplicate key is material_factory_location. For example, M1 in factory
                    // F1 with no location gives "M1_F1_". Lines without a material number are
                    // never checked.
                    return materialNumber+"_"+factory+"_"+storageLocation;
                }));
        groupMap.forEach((key,values)->{
            if(values.size()>1){
                List<String> itemNumber = values.stream().map(PurchaseBiddingItem::getItemNumber).collect(Collectors.toList());
                String msg = "行号：${0}，同一个物料同工厂同库存地点，无法同时招标！";
                msg=I18nUtil.translate("i18n_alert_Ey0eImSLeRHeGMnCSheKYB_d0067828", msg, new String[]{"{" + StringUtils.join(itemNumber, "}、{") + "}"});
                // Only the first clashing group found is reported, because the exception ends the
                // loop.
                throw new ELSBootException(msg);
            }
        });
    }

    /**
     * Rejects lines whose material master record is flagged with blocDel "1", naming each such
     * material with its line number.
     */
    private void checkMaterialNumber(List<PurchaseBiddingItem> itemList) {
        List<String> materialNumbers = itemList.stream()
                .map(PurchaseBiddingItem::getMaterialNumber)
                .filter(StringUtils::isNotEmpty)
                .collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(materialNumbers)){
            // When a material appears on several lines, the first line's item number is kept for
            // the message.
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(PurchaseBiddingItem::getMaterialNumber, PurchaseBiddingItem::getItemNumber, (v1, v2) -> v1));
            //查询物料主数据
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial),
                    I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream().map(p-> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】行").collect(Collectors.joining(",")) + "物料已被删除"));
        }
    }

    /**
     * Loads a head and all its lines into a VO, or returns null when no head has the id.
     */
    private PurchaseBiddingHeadVO getMessageById(String id) {
        PurchaseBiddingHead purchaseRequestHead = this.getById(id);
        if (purchaseRequestHead == null) {
            return null;
        }
        //主表数据复制到vo
        PurchaseBiddingHeadVO purchaseRequestHeadVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(purchaseRequestHead, purchaseRequestHeadVO);
        List<PurchaseBiddingItem> purchaseRequestItemList = purchaseBiddingItemMapper.selectByMainId(id);
        purchaseRequestHeadVO.setPurchaseBiddingItemList(purchaseRequestItemList);
        return purchaseRequestHeadVO;
    }

    /**
     * Prepares a copied head to be saved as new. It gets a fresh bidding number from the
     * "srmBiddingNumber" code rule and no id. Its audit, publish, open, award, saving, round and
     * flow fields are cleared, and generateContract starts at "0".
     */
    public void builderHead(PurchaseBiddingHead purchaseBiddingHead){
        purchaseBiddingHead.setId(null);
        purchaseBiddingHead.setBiddingNumber(invokeBaseRpcService.getNextCode("srmBiddingNumber", purchaseBiddingHead));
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
     * Sends the head with its lines, after dictionary translation, as integration data keyed by
     * the head's documentId. It runs asynchronously when called through the Spring proxy.
     */
    @Async
    void sendIntegratedHeadData(String id) {
        //主表数据复制到vo
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();

        PurchaseBiddingHead head = baseMapper.selectById(id);
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseBiddingItem> purchaseRequestItemList = purchaseBiddingItemMapper.selectByMainId(id);
        headVO.setPurchaseBiddingItemList(purchaseRequestItemList);
        Result<?> result = new Result<>();
        //翻译字典值
        result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // The arguments are the catalogue id, the business type, the business id and the data type
        // "head".
        MqUtil.sendIntegrateDataMsg(head.getDocumentId(), "bidding", id, "head", jsonObject);
    }

    /**
     * Sends one translated line with its translated head nested under "bidding_head". The same id
     * is used to load both the head and the line.
     */
    @Async
    void sendIntegratedItemData(String id) {
        PurchaseBiddingHead head = baseMapper.selectById(id);
        PurchaseBiddingItem item = purchaseBiddingItemMapper.selectById(id);
        Result<?> result = new Result<>();
        Result<?> resultHead = new Result<>();
        //翻译字典值
        result = Result.ok(item);
        resultHead = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        dictAspect.parseDictText(resultHead);
        JSONObject jsonObject = (JSONObject) result.getResult();
        jsonObject.put("bidding_head", (JSONObject) resultHead.getResult());
        //目录id，业务单据类型，业务单据主表id，业务单据子表（明细）id
        MqUtil.sendIntegrateDataMsg(item.getDocumentItemId(), "bidding", id, "item", jsonObject);

    }

    /**
     * Starts another price round for selected suppliers while the bidding is confirming or in talk
     * price. Their sale heads get talk price enabled, a new deadline, TALK_PRICE status, quoting
     * closed and the next stage number. Then the head moves to TALK_PRICE and a round record is
     * saved.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void addTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadVO) {
        PurchaseBiddingHead head = this.getById(purchaseBiddingHeadVO.getId());
        // 只有确认中和议价中状态才可以再次报价
        boolean flag = null != head && !BiddingStatusEnum.CONFIRM_ING.getValue().equals(head.getBiddingStatus()) && !BiddingStatusEnum.TALK_PRICE.getValue().equals(head.getBiddingStatus());
        if(flag){
            throw new ELSBootException(I18nUtil.translate("","当前状态不能再重报价"));
        }
        List<BiddingSupplier> biddingSupplierList = purchaseBiddingHeadVO.getBiddingSupplierList();
        // An empty supplier list is refused.
        Assert.notEmpty(biddingSupplierList, I18nUtil.translate("", "供应商名单不能为空！"));

        // Duplicate accounts collapse, so each sale head is selected once.
        List<String> supplierAccounts = biddingSupplierList.stream().map(BiddingSupplier::getToElsAccount).distinct().collect(Collectors.toList());

        List<SaleBiddingHead> saleBiddingHeads = saleBiddingHeadMapper.selectByMainId(purchaseBiddingHeadVO.getId());

        //本次追加的租户
        saleBiddingHeads = saleBiddingHeads.stream().filter(supplier -> supplierAccounts.contains(supplier.getElsAccount())).collect(Collectors.toList());
        //增加判断
        saleBiddingHeads.forEach(supplier ->{
            // The enable and open checks apply only while the supplier's current round is still
            // open. Suppliers whose deadline has passed are reset without checks.
            if(new Date().before(supplier.getBidEndTime())){
                if("1".equals(supplier.getEnableTalkPrice())){
                    throw new ELSBootException(I18nUtil.translate("", "供应商[${0}]已设置谈判议价 ，无法再次发起", new String[]{supplier.getElsAccount()}));
                }
                if(!"1".equals(supplier.getOpenPrice())){
                    throw new ELSBootException(I18nUtil.translate("", "供应商[${0}]报价未开启，无法再次发起多伦报价", new String[]{supplier.getElsAccount()}));
                }
            }

            //是否允许议标
            supplier.setEnableTalkPrice("1");
            // The new deadline comes from the request, while the check above compares against the
            // old deadline.
            supplier.setBidEndTime(purchaseBiddingHeadVO.getBidEndTime());
            supplier.setBiddingStatus(BiddingStatusEnum.TALK_PRICE.getValue());
            //谈判议价后 需要重新报价，关闭报价
            supplier.setOpenPrice("0");
            //获取轮数
            supplier.setStage(this.getStage(purchaseBiddingHeadVO.getId()));
        });
        saleBiddingHeadService.updateBatchById(saleBiddingHeads);
        //改变主表的状态
        PurchaseBiddingHead purchaseBiddingHead = this.getById(purchaseBiddingHeadVO.getId());
        purchaseBiddingHead.setBiddingStatus(BiddingStatusEnum.TALK_PRICE.getValue());
        updateById(purchaseBiddingHead);

        // saveTalkPriceContiune computes the stage again before saving, so the stored round
        // matches the stage given to the suppliers. Its quota number is the count of sale heads
        // updated.
        this.saveTalkPriceContiune(purchaseBiddingHeadVO,saleBiddingHeads.size());
    }

    /**
     * 开标/谈判议价
     *
     * @param purchaseBiddingHeadPage
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void openTalkPrice(PurchaseBiddingHeadVO purchaseBiddingHeadPage) {
        // 设置本轮最终报价标识
        String stage = purchaseBiddingHeadPage.getStage();
        //本轮参与的供应商
        List<String> toElsAccounts = purchaseBiddingHeadPage.getBiddingSupplierList().stream().map(BiddingSupplier::getToElsAccount).collect(Collectors.toList());
        //本轮所有招标行
        List<PurchaseBiddingItem> purchaseBiddingItems = purchaseBiddingItemService.selectByMainId(purchaseBiddingHeadPage.getId());
        //本轮指定的供应商清单
        List<SaleBiddingHead> saleBiddingHeadList = saleBiddingHeadService.selectByMainId(purchaseBiddingHeadPage.getId());
        // Only the sale heads of the suppliers named in the request take part.
        saleBiddingHeadList = saleBiddingHeadList.stream().filter(x -> toElsAccounts.contains(x.getElsAccount())).collect(Collectors.toList());
        List<String> saleIds = saleBiddingHeadList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        // Sale lines are loaded for all those heads at once and filtered per supplier below.
        List<SaleBiddingItem> saleItemList = saleBiddingItemService.selectByMainIds(saleIds);
        //针对每个供应商切换最终报价标识
        for (String toElsAccount : toElsAccounts) {
            // Lines whose talk stage equals the chosen stage become the final price. All earlier
            // final flags for that supplier are cleared first, so each supplier has one final
            // round.
            List<PurchaseBiddingItem> preFinalItem = purchaseBiddingItems.stream().filter(x -> toElsAccount.equals(x.getToElsAccount()) && stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
            // Nothing changes for a supplier with no line in the chosen stage, so its earlier
            // final flags stay.
            if (CollectionUtil.isNotEmpty(preFinalItem)) {
                //清除上一轮标记
                List<PurchaseBiddingItem> finalClearItem = purchaseBiddingItems.stream().filter(x -> toElsAccount.equals(x.getToElsAccount()) && "1".equals(String.valueOf(x.getFinalPrice()))).collect(Collectors.toList());
                finalClearItem.forEach(x -> {
                    x.setFinalPrice("0");
                });
                // The old flags are cleared before the new ones are set, and both writes cover
                // only that supplier's lines.
                purchaseBiddingItemService.updateBatchById(finalClearItem);
                //设置本轮标记
                preFinalItem.forEach(x -> {
                    x.setFinalPrice("1");
                });

                purchaseBiddingItemService.updateBatchById(preFinalItem);
            }

            // Stages are compared as text, so stage "2" matches a line with stage 2, and a line
            // with no stage gives "null" and never matches.
            List<SaleBiddingItem> salePreFinalItem = saleItemList.stream().filter(x -> toElsAccount.equals(x.getElsAccount()) && stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(salePreFinalItem)) {
                //上一轮清空标识
                List<SaleBiddingItem> saleFinalClearItem = saleItemList.stream().filter(x -> toElsAccount.equals(x.getElsAccount()) && "1".equals(x.getFinalPrice())).collect(Collectors.toList());
                saleFinalClearItem.forEach(x -> {
                    x.setFinalPrice("0");
                });
                saleBiddingItemService.updateBatchById(saleFinalClearItem);
                //设置本轮标记
                salePreFinalItem.forEach(x -> {
                    x.setFinalPrice("1");
                });
                saleBiddingItemService.updateBatchById(salePreFinalItem);
            }
        }
        // Quoting is opened on every selected sale head, including those with no line in the
        // chosen stage.
        saleBiddingHeadList.stream().forEach(x -> {
            x.setOpenPrice("1");
        });
        saleBiddingHeadService.updateBatchById(saleBiddingHeadList);

        //开启报价控制更新
        List<PurchaseBiddingTalkPriceContinue> talkPriceRecode = talkPriceContinueService.selectByMainId(purchaseBiddingHeadPage.getId());
        // Round records of the chosen stage are found the same way, by comparing text.
        List<PurchaseBiddingTalkPriceContinue> priceContinues = talkPriceRecode.stream().filter(x -> stage.equals(String.valueOf(x.getTalkPriceStage()))).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(priceContinues)){
            // The last matching round record is the one marked as opened.
            PurchaseBiddingTalkPriceContinue priceContinue = priceContinues.get(priceContinues.size() - 1);
            //标记本轮已开启
            priceContinue.setOpenFlg("1");
            talkPriceContinueService.updateById(priceContinue);
        }
    }

    /**
     * Adds one round record with the next stage, the head's bid deadline and the number of
     * suppliers. The first round, stage "1", is marked as opened at once.
     */
    private void saveTalkPriceContiune(PurchaseBiddingHead purchaseBiddingHead,Integer size){
        //保存轮次信息
        PurchaseBiddingTalkPriceContinue talkPriceContinue = new PurchaseBiddingTalkPriceContinue();
        String stage = this.getStage(purchaseBiddingHead.getId());
        talkPriceContinue.setTalkPriceStage(stage);
        talkPriceContinue.setHeadId(purchaseBiddingHead.getId());
        talkPriceContinue.setEndTime(purchaseBiddingHead.getBidEndTime());
        talkPriceContinue.setQuotaNumber(String.valueOf(size));
        if("1".equals(stage)){
            talkPriceContinue.setOpenFlg("1");
        }
        talkPriceContinueService.save(talkPriceContinue);
    }
    //获取下一轮次
    private String getStage(String id){
        //获取轮数
        List<PurchaseBiddingTalkPriceContinue> talkPriceList = talkPriceContinueService.selectByMainId(id);
        // Without round records and without lines, the next stage is 1.
        Integer talkPriceStage = 1;
        if(CollectionUtil.isNotEmpty(talkPriceList)){
            // The next round is the highest stored stage + 1. A non-numeric stage makes parseInt
            // throw.
            Integer max = talkPriceList.stream().map(PurchaseBiddingTalkPriceContinue::getTalkPriceStage).mapToInt(Integer::parseInt).max().orElse(999);
            // Example: stored stages "1" and "2" give 3.
            talkPriceStage = max +1;
        }

        //兼容历史的数据处理
        else{
            //获取轮数
            List<PurchaseBiddingItem> saleBiddingItems = purchaseBiddingItemService.selectByMainId(id);
            if(CollectionUtil.isNotEmpty(saleBiddingItems)){
                for(PurchaseBiddingItem purchaseBiddingItem:saleBiddingItems){
                    // Older lines with no stage are treated as round 1, so the first round record
                    // for them becomes stage 2.
                    if(purchaseBiddingItem.getTalkPriceStage() == null){
                        // The stage is filled in only on the loaded copies and is not saved.
                        purchaseBiddingItem.setTalkPriceStage(talkPriceStage);
                    }
                }
                // Example: lines with stages null and 2 give 2, so the next stage is 3. If every
                // line has no stage, the next stage is 2.
                talkPriceStage = saleBiddingItems.stream().mapToInt(PurchaseBiddingItem::getTalkPriceStage).max().getAsInt();
                talkPriceStage =talkPriceStage + 1;
            }
        }
        // The stage is returned as text, the form stored in round records and compared in
        // openTalkPrice.
        return String.valueOf(talkPriceStage);
    }

    /**
     * Loads a head of the current tenant for viewing, with one set of offers per supplier. Prices
     * are hidden while the bidding is NEW, BIDDING, OPEN_BID_ED, EVA_BIDDING, CONFIRM_ING or
     * TALK_PRICE.
     */
    @Override
    public PurchaseBiddingHeadVO queryDataById(String id) {
        // Because of the tenant condition, an id that belongs to another account is reported as
        // missing.
        PurchaseBiddingHead head = getOne(new QueryWrapper<PurchaseBiddingHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (head == null) {
            throw new ELSBootException("招标单不存在：" + id);
        }
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(id);
        List<PurchaseBiddingItem> offerItem = new ArrayList<>();
        // per supplier the final offer when there is one, otherwise the first offer
        itemList.stream().collect(Collectors.groupingBy(i -> String.valueOf(i.getToElsAccount()))).values().forEach(list -> {
            List<PurchaseBiddingItem> finalItem = list.stream().filter(x -> "1".equals(x.getFinalPrice())).collect(Collectors.toList());
            offerItem.addAll(finalItem.isEmpty() ? list : finalItem);
        });
        String status = head.getBiddingStatus();
        // In these statuses, the price, amount and quota quantity fields are blanked on the
        // returned lines.
        boolean hidePrice = BiddingStatusEnum.BIDDING.getValue().equals(status) || BiddingStatusEnum.NEW.getValue().equals(status)
                || BiddingStatusEnum.OPEN_BID_ED.getValue().equals(status) || BiddingStatusEnum.EVA_BIDDING.getValue().equals(status)
                || BiddingStatusEnum.CONFIRM_ING.getValue().equals(status) || BiddingStatusEnum.TALK_PRICE.getValue().equals(status);
        for (PurchaseBiddingItem item : offerItem) {
            if (hidePrice) {
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setQuotaQuantity(null);
                item.setQuotaNetAmount(null);
                item.setQuotaTaxAmount(null);
            }
            if (BiddingStatusEnum.TALK_PRICE.getValue().equals(status) || "4".equals(item.getItemStatus())) {
                item.setQuota(null);
            }
        }
        headVO.setPurchaseBiddingItemList(offerItem);
        // Suppliers and specialists are returned in full, without the per-supplier selection
        // applied to the lines.
        headVO.setBiddingSupplierList(biddingSupplierService.selectByMainId(id));
        headVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistService.selectByMainId(id));
        return headVO;
    }
}
