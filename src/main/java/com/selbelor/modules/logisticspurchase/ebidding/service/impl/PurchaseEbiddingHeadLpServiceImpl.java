package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStartWayEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.price.enumerate.PurchaseInformationPriceTypeEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingConfirmLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingItemLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;
import com.selbelor.modules.logisticspurchase.ebidding.job.utils.LpEbiddingJobUtil;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingHeadLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingConfirmLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingHeadLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseAwardOpinionLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingConfirmLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingHeadLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseEbiddingPrintLpVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.PurchaseOverviewSubmitPriceVO;
import com.selbelor.modules.logisticspurchase.ebidding.vo.QuoteHisDictCodeVO;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;
import com.selbelor.modules.logisticspurchase.inquiry.service.PurchaseAwardOpinionLpService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceRecordTypeEnum;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.rocketMq.util.InitTableMqUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 物流竞价头: the purchaser's side of a logistics e-bidding. Modelled on the ordinary e-bidding's
 * PurchaseEbiddingHeadServiceImpl, on the logistics entities; the supplier's side
 * (SaleEbiddingHeadLpService) is told of each step. The scheduled jobs go through LpEbiddingJobUtil.
 */
@Service
public class PurchaseEbiddingHeadLpServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadLpMapper, PurchaseEbiddingHeadLp> implements PurchaseEbiddingHeadLpService {

    /**
     * The business type under which this document's attachment demands are stored through the base
     * RPC service.
     */
    private static final String BUSINESS_TYPE = "ebiddingLp";

    @Resource
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;
    @Resource
    private PurchaseEbiddingSupplierLpService purchaseEbiddingSupplierService;
    @Resource
    private PurchaseEbiddingConfirmLpService purchaseEbiddingConfirmService;
    @Resource
    private PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService;
    /**
     * The supplier-side services are injected as lazy proxies, which are resolved at their first
     * call rather than when this bean is built.
     */
    @Lazy
    @Resource
    private SaleEbiddingHeadLpService saleEbiddingHeadService;
    @Lazy
    @Resource
    private SaleEbiddingItemLpService saleEbiddingItemService;
    @Resource
    private PurchaseAwardOpinionLpService purchaseAwardOpinionService;
    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private RedisUtil redis;

    // ------------------------------------------------------------------ save, copy, delete

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseEbiddingHeadLp enquiryToEbidding(PurchaseEnquiryHeadLpVO enquiryHeadVO) {
        // The enquiry must already be stored and must bring at least one line. An empty line list
        // stops here, before any number is drawn.
        Assert.hasText(enquiryHeadVO.getId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.notEmpty(enquiryHeadVO.getPurchaseEnquiryItemList(), I18nUtil.translate("i18n_alert_BjqsujcVH_enquiryToEbidding", "询价单没有可转竞价的行"));
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        head.setElsAccount(TenantContext.getTenant());
        head.setBusAccount(TenantContext.getTenant());
        head.setEnquiryId(enquiryHeadVO.getId());
        head.setEnquiryNumber(enquiryHeadVO.getEnquiryNumber());
        // The number comes from the srmEbiddingNumber sequence before the head is stored.
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));
        List<PurchaseEbiddingItemLp> itemList = enquiryHeadVO.getPurchaseEnquiryItemList().stream().map(enquiryItem -> {
            PurchaseEbiddingItemLp item = new PurchaseEbiddingItemLp();
            BeanUtils.copyProperties(enquiryItem, item);
            // Cleared so that the insert creates new ids instead of reusing the enquiry line ids
            // copied over.
            item.setId(null);
            item.setSourceId(enquiryHeadVO.getId());
            item.setSourceNumber(enquiryHeadVO.getEnquiryNumber());
            // The source fields tie each line back to the enquiry. goBackDemand acts only on lines
            // whose copied source type is request.
            item.setSourceItemId(enquiryItem.getId());
            item.setSourceItemNumber(enquiryItem.getItemNumber());
            return item;
        }).collect(Collectors.toList());
        List<PurchaseEbiddingSupplierLp> supplierList = new ArrayList<>();
        if (CollUtil.isNotEmpty(enquiryHeadVO.getEnquirySupplierListList())) {
            enquiryHeadVO.getEnquirySupplierListList().forEach(enquirySupplier -> {
                PurchaseEbiddingSupplierLp supplier = new PurchaseEbiddingSupplierLp();
                BeanUtils.copyProperties(enquirySupplier, supplier);
                // Cleared for the same reason as the line ids.
                supplier.setId(null);
                supplierList.add(supplier);
            });
        }
        // No attachment demands or confirm items are carried over. The save path accepts null for
        // both.
        this.saveMain(head, itemList, supplierList, null, null);
        return head;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        SysUtil.setNullCreate(head);
        head.setEbiddingStatus(EbiddingLpStatusEnum.NEW.getValue());
        // Only the string "1" turns an audit on. Null, "0" or any other value means no audit is
        // required.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setAuditStatus("1".equals(head.getPublishAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        head.setDeleted(CommonConstant.DEL_FLAG_0);
        // A round number that is already set is kept. Only null becomes round 1.
        head.setCurrentRound(head.getCurrentRound() == null ? 1 : head.getCurrentRound());
        // a new or copied document starts without quote and reply counts
        head.setQuoteFlag(null);
        head.setInviteQuantity(null);
        head.setReplyQuantity(null);
        super.setHeadDefaultValue(head);
        // The head is inserted first because every child row takes its id as head id.
        this.baseMapper.insert(head);
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        // The request lines behind the document are marked as having an e-bidding built.
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * A test e-bidding ("test" = "1") is saved like any other; it never produces price records.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveTestMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        head.setTest("1");
        this.saveMain(head, itemList, supplierList, attachmentDemandList, confirmList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        // Only the result audit status is recomputed on update. The publish audit status stays as
        // it was sent.
        head.setResultAuditStatus("1".equals(head.getResultAudit()) ? AuditStatusEnum.AUDIT_NEW.getValue() : AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        // a zero update count means the row changed meanwhile (version) or is gone
        int count = this.baseMapper.updateById(head);
        Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        // child rows are replaced wholesale
        deleteSubTable(head.getId());
        // The old children were deleted above, so the lists given here become the complete set of
        // children.
        insertData(head, itemList, supplierList, attachmentDemandList, confirmList);
        // The request lines of the new line set become auctions built. Lines dropped by the edit
        // are not returned to the pool here.
        this.goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateTestMain(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        head.setTest("1");
        this.updateMain(head, itemList, supplierList, attachmentDemandList, confirmList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void copy(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        // identity, timing, round, amount and workflow fields start afresh; the copy gets a new number
        head.setId(null);
        head.setPublishTime(null);
        head.setPublishUser(null);
        head.setCurrentRound(null);
        head.setEndTime(null);
        head.setCurrentDelayCount(null);
        head.setEbiddingAmount(null);
        head.setSavingAmount(null);
        head.setStartTime(null);
        head.setCurrentItemNumber(null);
        head.setFlowId(null);
        head.setResultFlowId(null);
        head.setCreateBy(null);
        head.setCreateTime(null);
        head.setUpdateBy(null);
        head.setUpdateTime(null);
        // A copy never shares the source's number; a new one is drawn before saving.
        head.setEbiddingNumber(invokeBaseRpcService.getNextCode("srmEbiddingNumber", head));
        // Supplier replies and results belong to the source document and are cleared. The
        // suppliers themselves are kept.
        if (CollUtil.isNotEmpty(supplierList)) {
            supplierList.forEach(supplier -> {
                supplier.setNeedCoordination(null);
                supplier.setReplyStatus(null);
                supplier.setReplyTime(null);
                supplier.setBiddingStatus(null);
            });
        }
        // saveMain also sets the status to new, clears the quote and reply counts, and sets round
        // 1 because currentRound was cleared above.
        this.saveMain(head, itemList, supplierList, attachmentDemandList, confirmList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delete(String id) {
        PurchaseEbiddingHeadLp head = this.getById(id);
        Assert.notNull(head, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // only documents still new may be deleted
        Assert.isTrue(EbiddingLpStatusEnum.NEW.getValue().equals(head.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjVIzEIjtFqQG_85452cad", "只有新建状态下的单据可删除"));
        // The lines are read before the delete so that their request lines can still be returned
        // to the demand pool afterwards.
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(id);
        this.baseMapper.deleteById(id);
        this.deleteSubTable(id);
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
    }

    /**
     * Removes the lines, suppliers, confirm items and attachment demands of a head. The head row
     * is left to the caller.
     */
    private void deleteSubTable(String headId) {
        purchaseEbiddingItemService.deleteByMainId(headId);
        purchaseEbiddingSupplierService.deleteByMainId(headId);
        purchaseEbiddingConfirmService.remove(new LambdaQueryWrapper<PurchaseEbiddingConfirmLp>().eq(PurchaseEbiddingConfirmLp::getHeadId, headId));
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(headId);
    }

    /**
     * Child rows hang on the head's id, so the head must be stored first.
     */
    private void insertData(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> attachmentDemandList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        purchaseEbiddingItemService.addBatch(head, itemList);
        purchaseEbiddingSupplierService.addBatch(head, supplierList);
        saveConfirmList(head, confirmList);
        if (CollUtil.isNotEmpty(attachmentDemandList)) {
            invokeBaseRpcService.addPurchaseAttachmentDemandBatch(attachmentDemandList, head.getId(), BUSINESS_TYPE);
        }
    }

    /**
     * Every confirm item is stored as a new row with a fresh id, the head's id and the head's
     * system fields, whatever id it arrived with. Both VOs and entities are accepted. Returns the
     * stored rows, or an empty list for null or empty input, so the supplier side always gets a
     * list.
     */
    private List<PurchaseEbiddingConfirmLp> saveConfirmList(PurchaseEbiddingHeadLp head, List<? extends PurchaseEbiddingConfirmLp> confirmList) {
        List<PurchaseEbiddingConfirmLp> saveList = new ArrayList<>();
        if (CollUtil.isNotEmpty(confirmList)) {
            for (PurchaseEbiddingConfirmLp confirm : confirmList) {
                PurchaseEbiddingConfirmLp save = new PurchaseEbiddingConfirmLp();
                BeanUtils.copyProperties(confirm, save);
                save.setId(IdWorker.getIdStr());
                save.setHeadId(head.getId());
                SysUtil.setSysParam(save, head);
                saveList.add(save);
            }
            // Rows are written in batches of 2000.
            purchaseEbiddingConfirmService.saveBatch(saveList, 2000);
        }
        return saveList;
    }

    /**
     * Sets the purchase request lines the e-bidding lines came from (source type request; one
     * source id may hold several request line ids joined by commas) to the given status.
     */
    @Override
    public void goBackDemand(List<PurchaseEbiddingItemLp> itemList, String status) {
        if (CollUtil.isEmpty(itemList)) {
            return;
        }
        List<String> idList = new ArrayList<>();
        // Distinct is applied to the joined strings before splitting. For example, "11,12" on two
        // lines yields 11 and 12 once each.
        itemList.stream()
                .filter(item -> StrUtil.isNotBlank(item.getSourceItemId()) && SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()))
                .map(PurchaseEbiddingItemLp::getSourceItemId).distinct()
                .forEach(ids -> idList.addAll(Arrays.asList(ids.split(","))));
        // Nothing is updated when no line came from a purchase request.
        if (!idList.isEmpty()) {
            purchaseRequestItemService.updateStatusById(idList, status);
        }
    }

    // ------------------------------------------------------------------ publish

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(PurchaseEbiddingHeadLpVO headVO) {
        List<PurchaseEbiddingItemLp> itemList = headVO.getPurchaseEbiddingItemList();
        List<PurchaseEbiddingSupplierLp> supplierList = headVO.getPurchaseEbiddingSupplierList();
        // Both lists must be non-empty before anything is saved or published.
        Assert.notEmpty(itemList, I18nUtil.translate("i18n_alert_cVHxOLV_a8d1e8c4", "行信息不能为空"));
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        // Status, round, publisher, times and counts are set on the VO first, so both branches
        // below copy them into the head.
        checkAndSetParam(headVO);
        // with a publish audit the document waits for the approval; the approval callback publishes it
        if ("1".equals(headVO.getPublishAudit()) && !AuditStatusEnum.AUDIT_FINISH.getValue().equals(headVO.getAuditStatus())) {
            PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
            BeanUtils.copyProperties(headVO, head);
            // checkAndSetParam set a waiting status, but while the audit is open the document
            // stays new.
            head.setEbiddingStatus(EbiddingLpStatusEnum.NEW.getValue());
            if (StrUtil.isBlank(head.getId())) {
                this.saveMain(head, itemList, supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
            } else {
                this.updateMain(head, itemList, supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
            }
            // In both branches the VO carries the stored id back to the caller.
            headVO.setId(head.getId());
            return;
        }
        PurchaseEbiddingHeadLp head = new PurchaseEbiddingHeadLp();
        BeanUtils.copyProperties(headVO, head);
        if (StrUtil.isBlank(head.getId())) {
            // A document published without an earlier save is inserted here.
            super.setHeadDefaultValue(head);
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            this.baseMapper.insert(head);
        } else {
            // A zero count means the row changed meanwhile or is gone, as in updateMain.
            int count = this.baseMapper.updateById(head);
            Assert.isTrue(count > 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
            // The old children are removed because publishEbidding stores them again from the VO.
            this.deleteSubTable(head.getId());
        }
        headVO.setId(head.getId());
        // an automatic start gets its scheduled start job; otherwise the purchaser starts by hand
        if (EbiddingStartWayEnum.AUTO.getValue().equals(head.getStartWay()) && head.getBeginTime() != null) {
            LpEbiddingJobUtil.createStartJob(head, head.getBeginTime());
        }
        // The snapshot is serialized before publishEbidding fills in item numbers, relation ids
        // and head ids, so it holds the lines as they were sent. publishNewSupplier reads it back
        // under "itemLp".
        insertInitTable(head.getId(), itemList, headVO.getPurchaseEbiddingConfirmList());
        publishEbidding(head, itemList, supplierList, headVO.getPurchaseAttachmentDemandList(), headVO.getPurchaseEbiddingConfirmList());
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.AUCTIONS_BUILT.getValue());
    }

    /**
     * A test e-bidding is published the same way, marked as test.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishTest(PurchaseEbiddingHeadLpVO headVO) {
        headVO.setTest("1");
        this.publish(headVO);
    }

    /**
     * Status, round, publisher and times of a document being published. With "needEcho" the
     * suppliers first reply (wait reply), otherwise the e-bidding waits for its start.
     */
    private void checkAndSetParam(PurchaseEbiddingHeadLpVO headVO) {
        // Both the ebidding method and the ebidding way are required.
        Assert.hasText(headVO.getEbiddingMethod(), I18nUtil.translate("i18n_alert_OuCKxOLV_ebiddingMethod", "竞价方式不能为空"));
        Assert.hasText(headVO.getEbiddingWay(), I18nUtil.translate("i18n_alert_OuLVxOLV_ebiddingWay", "竞价方式不能为空"));
        // An automatic start needs a begin time, because publish schedules the start job from it.
        if (EbiddingStartWayEnum.AUTO.getValue().equals(headVO.getStartWay())) {
            Assert.notNull(headVO.getBeginTime(), I18nUtil.translate("i18n_alert_vKKIxOLV_beginTime", "开始时间不能为空"));
        }
        // With needEcho "1" the suppliers reply first (wait reply). Any other value goes straight
        // to wait bidding.
        headVO.setEbiddingStatus("1".equals(headVO.getNeedEcho()) ? EbiddingLpStatusEnum.WAIT_REPLY.getValue() : EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
        headVO.setCurrentRound(headVO.getCurrentRound() == null ? 1 : headVO.getCurrentRound());
        headVO.setPublishTime(new Date());
        headVO.setPublishUser(super.getLoginSubAndName());
        // Counts every entry of the supplier list, which publish has already checked is non-empty.
        headVO.setInviteQuantity(headVO.getPurchaseEbiddingSupplierList().size());
        headVO.setReplyQuantity(0);
        headVO.setCurrentDelayCount(0);
        // Only English bidding gets its end time here: the begin time plus the seconds that
        // minuteToSecond gives for keepMinute. Other methods keep the end time as sent.
        if (headVO.getBeginTime() != null && headVO.getKeepMinute() != null && EbiddingMethodEnum.BRITISH.getValue().equals(headVO.getEbiddingMethod())) {
            headVO.setEndTime(DateUtil.offsetSecond(headVO.getBeginTime(), SysUtil.minuteToSecond(headVO.getKeepMinute(), 1)));
        }
    }

    /**
     * The published lines and confirm items kept as they were, for copies of published documents.
     */
    private void insertInitTable(String headId, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingConfirmLpVO> confirmList) {
        // Each message carries the head id, a business type and the JSON of the list at this
        // moment. Later changes to the objects do not reach it.
        JSONObject itemObject = new JSONObject();
        itemObject.put("relationId", headId);
        itemObject.put("businessType", "itemLp");
        itemObject.put("businessInfoJson", JSON.toJSONString(itemList));
        InitTableMqUtil.sendInitMsg(itemObject.toJSONString());
        JSONObject confirmObject = new JSONObject();
        confirmObject.put("relationId", headId);
        confirmObject.put("businessType", "confirmLP");
        // A null confirm list is sent as "[]", so a reader always finds an array.
        confirmObject.put("businessInfoJson", JSON.toJSONString(confirmList == null ? new ArrayList<>() : confirmList));
        InitTableMqUtil.sendInitMsg(confirmObject.toJSONString());
    }

    /**
     * Suppliers first, then lines and confirm items; the supplier side gets one sale head each.
     */
    private void publishEbidding(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList, List<PurchaseAttachmentDemandDTO> demandList, List<? extends PurchaseEbiddingConfirmLp> confirmList) {
        // Suppliers are published first. The line publish below gets the same supplier list.
        purchaseEbiddingSupplierService.publish(head, supplierList);
        // lines without an item number are numbered in list order (1, 2, ...)
        int itemNumber = 1;
        // The counter advances for every line, numbered or not, so a blank line gets its position.
        // For example, lines [blank, "5", blank] become "1", "5", "3".
        for (PurchaseEbiddingItemLp item : itemList) {
            if (StrUtil.isBlank(item.getItemNumber())) {
                item.setItemNumber(String.valueOf(itemNumber));
            }
            itemNumber++;
            // the supplier's line gets this id, so both lines point at each other
            item.setRelationId(IdWorker.getIdStr());
        }
        itemList.forEach(item -> {
            // Every line is bound to this head, its number and its system fields, whatever head it
            // came from.
            item.setHeadId(head.getId());
            item.setEbiddingNumber(head.getEbiddingNumber());
            SysUtil.setSysParam(item, head);
        });
        // No material relation map is passed. The stored lines returned here, not the input, go to
        // the supplier side.
        List<PurchaseEbiddingItemLp> insertItemList = purchaseEbiddingItemService.publish(head, itemList, supplierList, null);
        List<PurchaseEbiddingConfirmLp> insertConfirmList = saveConfirmList(head, confirmList);
        if (CollUtil.isNotEmpty(demandList)) {
            invokeBaseRpcService.addPurchaseAttachmentDemandBatch(demandList, head.getId(), BUSINESS_TYPE);
        }
        // Called last, once the purchase lines and confirm items exist in their stored form.
        saleEbiddingHeadService.publish(head, insertItemList, supplierList, insertConfirmList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishNewSupplier(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingSupplierLp> webSupplierList) {
        // The accounts of all suppliers already stored on the head.
        List<String> dbAccounts = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId()).stream()
                .map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        // suppliers already invited are not invited twice
        List<PurchaseEbiddingSupplierLp> newList = webSupplierList.stream()
                .filter(supplier -> StrUtil.isNotBlank(supplier.getToElsAccount()) && !dbAccounts.contains(supplier.getToElsAccount()))
                .collect(Collectors.toList());
        // Blank accounts are dropped as well. If nothing is left, the call fails before anything
        // is published.
        Assert.notEmpty(newList, I18nUtil.translate("i18n_alert_BjVjRdX_newSupplier", "没有新的供应商"));
        // The lines as first published are preferred. Without a snapshot, or with an empty one,
        // the current lines are used.
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne(dbHead.getId(), "itemLp");
        List<PurchaseEbiddingItemLp> itemList = initInfo == null || StrUtil.isBlank(initInfo.getBusinessInfoJson())
                ? purchaseEbiddingItemService.selectByMainId(dbHead.getId())
                : JSON.parseArray(initInfo.getBusinessInfoJson(), PurchaseEbiddingItemLp.class);
        List<String> newAccounts = newList.stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        // A line bound to no supplier goes to every new supplier. A line bound to a supplier goes
        // only to that supplier, and only if it is new.
        List<PurchaseEbiddingItemLp> newItemList = itemList.stream()
                .filter(item -> item.getToElsAccount() == null || newAccounts.contains(item.getToElsAccount()))
                .collect(Collectors.toList());
        // The stored confirm items are sent as they are, not saved again.
        List<PurchaseEbiddingConfirmLp> confirmList = purchaseEbiddingConfirmService.list(new LambdaQueryWrapper<PurchaseEbiddingConfirmLp>().eq(PurchaseEbiddingConfirmLp::getHeadId, dbHead.getId()));
        purchaseEbiddingSupplierService.publish(dbHead, newList);
        List<PurchaseEbiddingItemLp> insertItemList = purchaseEbiddingItemService.publish(dbHead, newItemList, newList, null);
        saleEbiddingHeadService.publish(dbHead, insertItemList, newList, confirmList);
        // A null invite count counts as 0. For example, 3 invited plus 2 new gives 5.
        dbHead.setInviteQuantity((dbHead.getInviteQuantity() == null ? 0 : dbHead.getInviteQuantity()) + newList.size());
        this.updateById(dbHead);
    }

    /**
     * A supplier admitted by the qualification review joins the published e-bidding.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void executeReview(PurchaseEbiddingHeadLp dbHead, PurchaseQualificationReview review) {
        // The reviewed supplier becomes the single new supplier. publishNewSupplier fails if its
        // account is already on the document.
        PurchaseEbiddingSupplierLp supplier = new PurchaseEbiddingSupplierLp();
        supplier.setToElsAccount(review.getToElsAccount());
        supplier.setSupplierCode(review.getSupplierCode());
        supplier.setSupplierName(review.getSupplierName());
        supplier.setNeedCoordination(review.getNeedCoordination());
        List<PurchaseEbiddingSupplierLp> supplierList = new ArrayList<>();
        supplierList.add(supplier);
        // A document that is still new moves on by the same needEcho rule as checkAndSetParam
        // before the supplier is added.
        if (EbiddingLpStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus())) {
            dbHead.setEbiddingStatus("1".equals(dbHead.getNeedEcho()) ? EbiddingLpStatusEnum.WAIT_REPLY.getValue() : EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
            this.updateById(dbHead);
        }
        this.publishNewSupplier(dbHead, supplierList);
    }

    // ------------------------------------------------------------------ bidding

    /**
     * Starts the bidding: the head goes into bidding, and with it the lines of the current item
     * (single way: the current item number, default "1"; otherwise all lines). English bidding gets
     * its end job; with automatic quotes the purchaser's start quotes go in (Dutch: a round job).
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void startBidding(String id) {
        // There is no status check here; manualStartBid checks the status before it calls.
        PurchaseEbiddingHeadLp dbHead = baseMapper.selectById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING.getValue());
        // A start time already set by manualStartBid is kept.
        if (dbHead.getStartTime() == null) {
            dbHead.setStartTime(new Date());
        }
        List<PurchaseEbiddingItemLp> updateList;
        // Single way opens one item at a time. Japanese bidding with respectiveQuotations "1" is
        // the exception and opens all lines at once, like the other ways.
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())
                && !(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations()))) {
            // The first start uses item number "1". A later start uses the item set by
            // endLogisticsBidding.
            String itemNumber = StrUtil.isNotBlank(dbHead.getCurrentItemNumber()) ? dbHead.getCurrentItemNumber() : "1";
            updateList = dbItemList.stream().filter(item -> itemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            dbHead.setCurrentItemNumber(itemNumber);
            // If no line has that number, the description is left empty and nothing starts on the
            // supplier side.
            dbHead.setCurrentMaterialDesc(updateList.isEmpty() ? null : updateList.get(0).getMaterialDesc());
            dbHead.setCurrentDelayCount(0);
        } else {
            updateList = dbItemList;
            // In the Japanese exception the way stays single and the description is left as it
            // was. Other ways show the way's description.
            if (!EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                dbHead.setCurrentMaterialDesc(EbiddingWayEnum.getDesc(dbHead.getEbiddingWay()));
            }
        }
        updateList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING.getValue()));
        // Dutch remaining quantities are set before the batch update, so they are stored together
        // with the new status.
        processRemainingQuantity(dbHead, updateList);
        if (!updateList.isEmpty()) {
            purchaseEbiddingItemService.updateBatchById(updateList);
        }
        List<String> itemIdList = updateList.stream().map(PurchaseEbiddingItemLp::getId).collect(Collectors.toList());
        baseMapper.updateById(dbHead);
        // The suppliers are told nothing when no line started.
        if (!itemIdList.isEmpty()) {
            saleEbiddingHeadService.processRemainingQuantity(dbHead, updateList);
            saleEbiddingHeadService.startEbidding(dbHead, itemIdList);
        }

        // Any Dutch quote job from an earlier round is removed first; a new one may be created
        // below.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            LpEbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        }
        // English bidding gets only its end job, and only when it has an end time. The automatic
        // purchaser quote applies to the other methods.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            if (dbHead.getEndTime() != null) {
                LpEbiddingJobUtil.createEndJob(dbHead, dbHead.getEndTime());
            }
        } else if ("1".equals(dbHead.getPurchaseAutoQuote())) {
            autoQuotePrice(dbHead, updateList);
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                // A Dutch round runs from now for keepMinute, and both sides show it through the
                // quote flag "1".
                dbHead.setBeginTime(new Date());
                dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                dbHead.setQuoteFlag("1");
                baseMapper.updateById(dbHead);
                SaleEbiddingHeadLp saleHead = new SaleEbiddingHeadLp();
                saleHead.setQuoteFlag("1");
                saleHead.setBeginTime(dbHead.getBeginTime());
                saleHead.setStartTime(dbHead.getStartTime());
                saleHead.setEndTime(dbHead.getEndTime());
                saleHead.setCurrentDelayCount(dbHead.getCurrentDelayCount());
                // Only sale heads still in bidding get the round times. Sale heads in any other
                // status are left as they are.
                saleEbiddingHeadService.update(saleHead, new LambdaUpdateWrapper<SaleEbiddingHeadLp>()
                        .eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                        .eq(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.BIDDING.getValue()));
                // The bid quantity of the first quoted line goes to the lines of the round on both
                // sides.
                autoSetBindnumber(dbHead, dbItemList, updateList);
                // The quote job fires at the round's end time.
                LpEbiddingJobUtil.createDutchQuoteJob(dbHead, dbHead.getEndTime());
            }
        }
        // Listeners on "lp-quote-price-topic" receive the head id after every start, end and
        // quote.
        redis.publish("lp-quote-price-topic", dbHead.getId());
    }

    /**
     * Dutch bidding sells a quantity: each line starts with all of it (a package with one).
     */
    private static void processRemainingQuantity(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> updateList) {
        // For example, a line requiring 40 starts with 40 remaining. In package way every line
        // starts with 1.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            boolean pack = EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay());
            updateList.forEach(item -> item.setRemainingQuantity(pack ? BigDecimal.ONE : item.getRequireQuantity()));
        }
    }

    /**
     * Ends the bidding of the current item. In single way with a next item number the next item
     * follows (English: after the interval, with its start job; Dutch: a new round; Japanese: at
     * once); after the last item, or in the other ways, the whole e-bidding ends.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void endLogisticsBidding(String id) {
        PurchaseEbiddingHeadLp dbHead = baseMapper.selectById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // A head that is not in bidding, such as one reached by an end job after a manual end, is
        // logged and left alone.
        if (!EbiddingLpStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus())) {
            log.warn("物流竞价单[" + dbHead.getEbiddingNumber() + "]不在竞价中，不结束竞价");
            return;
        }
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        List<PurchaseEbiddingItemLp> endList;
        // Ended is the default. The single-way branch below overrides it when a next item follows.
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING_END.getValue());
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) && StrUtil.isNotBlank(dbHead.getCurrentItemNumber())
                && !(EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod()) && "1".equals(dbHead.getRespectiveQuotations()))) {
            String currentItemNumber = dbHead.getCurrentItemNumber();
            endList = dbItemList.stream().filter(item -> currentItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            // Item numbers must be decimal integers here: after "3" comes "4". A gap ends the
            // whole bidding; with items 1 and 3, ending item 1 finds no "2".
            String nextItemNumber = String.valueOf(Integer.parseInt(currentItemNumber) + 1);
            List<PurchaseEbiddingItemLp> nextList = dbItemList.stream().filter(item -> nextItemNumber.equals(item.getItemNumber())).collect(Collectors.toList());
            if (!nextList.isEmpty()) {
                dbHead.setCurrentItemNumber(nextItemNumber);
                dbHead.setCurrentMaterialDesc(nextList.get(0).getMaterialDesc());
                dbHead.setCurrentDelayCount(0);
                // Japanese bidding opens the next item at once on both sides. Supplier lines are
                // found by a relation id equal to the purchase line id.
                if (EbiddingMethodEnum.JAPAN.getValue().equals(dbHead.getEbiddingMethod())) {
                    dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BIDDING.getValue());
                    nextList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING.getValue()));
                    purchaseEbiddingItemService.updateBatchById(nextList);
                    saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>()
                            .in(SaleEbiddingItemLp::getRelationId, nextList.stream().map(PurchaseEbiddingItemLp::getId).collect(Collectors.toList()))
                            .set(SaleEbiddingItemLp::getItemStatus, EbiddingItemLpStatusEnum.BIDDING.getValue()));
                } else {
                    // the next item waits for its start job
                    dbHead.setEbiddingStatus(EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
                    // The quote flag is reset until the next item's round starts.
                    dbHead.setQuoteFlag("0");
                    // English bidding counts the interval from the planned end time; Dutch
                    // bidding, or a head without an end time, counts from now. Begin is base plus
                    // interval, and end is begin plus keepMinute. For example, an interval of 300
                    // seconds after an end at 10:30 begins at 10:35.
                    Date base = EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) || dbHead.getEndTime() == null ? new Date() : dbHead.getEndTime();
                    dbHead.setBeginTime(DateUtil.offsetSecond(base, SysUtil.minuteToSecond(dbHead.getIntervalMinute(), 1)));
                    dbHead.setEndTime(DateUtil.offsetSecond(dbHead.getBeginTime(), SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
                    // startBidding later reads the current item number set here.
                    LpEbiddingJobUtil.createStartJob(dbHead, dbHead.getBeginTime());
                    if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                        LpEbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                    }
                }
            } else {
                // The last item is over: the item fields are blanked and the status stays ended.
                // The end time is not touched on this path.
                dbHead.setCurrentItemNumber("");
                dbHead.setCurrentMaterialDesc("");
                if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                    LpEbiddingJobUtil.deleteDutchQuoteJob(dbHead);
                }
            }
        } else {
            endList = dbItemList;
            // Other ways, and the Japanese exception, end all lines at once and record the actual
            // end time.
            dbHead.setEndTime(new Date());
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
                LpEbiddingJobUtil.deleteDutchQuoteJob(dbHead);
            }
        }
        // Only the lines of the ended item change here. In the Japanese case the next item's lines
        // were already updated above.
        endList.forEach(item -> item.setItemStatus(EbiddingItemLpStatusEnum.BIDDING_END.getValue()));
        if (!endList.isEmpty()) {
            purchaseEbiddingItemService.updateBatchById(endList);
        }
        // The head is written after its lines and before the supplier side is told.
        baseMapper.updateById(dbHead);
        List<String> itemIdList = endList.stream().map(PurchaseEbiddingItemLp::getId).collect(Collectors.toList());
        if (!itemIdList.isEmpty()) {
            saleEbiddingHeadService.endEbidding(dbHead, itemIdList);
        }
        redis.publish("lp-quote-price-topic", dbHead.getId());
    }

    /**
     * The purchaser's own quote for each given line whose supplier is in bidding (head flag
     * purchaseAutoQuote "1"); the price is the next quote site of the line.
     */
    private void autoQuotePrice(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> quoteList) {
        // Returns at once unless purchaseAutoQuote is "1", whoever calls.
        if (!"1".equals(dbHead.getPurchaseAutoQuote())) {
            return;
        }
        // A sale head's elsAccount is the supplier account that a line's toElsAccount names.
        List<String> biddingList = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream()
                .filter(sale -> EbiddingLpStatusEnum.BIDDING.getValue().equals(sale.getEbiddingStatus()))
                .map(SaleEbiddingHeadLp::getElsAccount).collect(Collectors.toList());
        for (PurchaseEbiddingItemLp dbItem : quoteList) {
            // Lines whose supplier is not in bidding get no automatic quote.
            if (!biddingList.contains(dbItem.getToElsAccount())) {
                continue;
            }
            PurchaseEbiddingItemLp quoteItem = new PurchaseEbiddingItemLp();
            // A copy receives the next quote. Only its bid number is put back on the line before
            // quote runs.
            BeanUtils.copyProperties(dbItem, quoteItem);
            purchaseEbiddingItemHisService.queryAddQuoteSite(dbHead, quoteItem);
            dbItem.setBidNumber(quoteItem.getBidNumber());
            BigDecimal quotePrice = quotePriceOf(dbHead, quoteItem);
            // An empty or negative automatic price fails the whole call, so one bad line stops
            // every line after it.
            if (quotePrice == null || quotePrice.compareTo(BigDecimal.ZERO) < 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JOsuKmsuXU0_71c3596a", "自动报价失败，报价小于0！"));
            }
            // quote checks the price again and stores it on the line and in the history.
            quote(dbHead, dbItem, quoteItem);
        }
    }

    /**
     * False when the automatic quote fails; the caller then keeps the round as it was.
     */
    @Override
    public boolean autoQuotePricePublic(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> quoteList) {
        // Any exception, not only the negative-price one, becomes false, and only its message is
        // logged.
        try {
            autoQuotePrice(dbHead, quoteList);
            return true;
        } catch (Exception e) {
            log.error("物流竞价自动报价失败：" + e.getMessage());
            return false;
        }
    }

    /**
     * The bid quantity of the quoted line goes onto the lines of the round (single way: the quoted
     * lines; otherwise all lines) on both sides.
     */
    @Override
    public void autoSetBindnumber(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> dbItemList, List<PurchaseEbiddingItemLp> quoteList) {
        if (CollUtil.isEmpty(quoteList)) {
            return;
        }
        // Every line gets the bid quantity of the first quoted line.
        BigDecimal bidNumber = quoteList.get(0).getBidNumber();
        // Single way updates only the quoted lines. Every other way updates all lines of the
        // document.
        List<PurchaseEbiddingItemLp> updateList = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? quoteList : dbItemList;
        for (PurchaseEbiddingItemLp item : updateList) {
            // One update per line on each side, with sale lines matched by relation id.
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getId, item.getId()).set(PurchaseEbiddingItemLp::getBidNumber, bidNumber));
            saleEbiddingItemService.update(new LambdaUpdateWrapper<SaleEbiddingItemLp>().eq(SaleEbiddingItemLp::getRelationId, item.getId()).set(SaleEbiddingItemLp::getBidNumber, bidNumber));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualStartBid(PurchaseEbiddingHeadLpVO headVO) {
        PurchaseEbiddingHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        Date currentTime = new Date();
        // A null begin time allows an immediate start. A begin time equal to now still counts as
        // not reached.
        Assert.isTrue(dbHead.getBeginTime() == null || currentTime.after(dbHead.getBeginTime()), I18nUtil.translate("i18n_alert_OuvKKILuWPxOvAOuW_ecf2e58b", "竞价开始时间未到，暂不能开启竞价！"));
        List<String> status = Arrays.asList(EbiddingLpStatusEnum.WAIT_REPLY.getValue(), EbiddingLpStatusEnum.WAIT_BIDDING.getValue());
        Assert.isTrue(status.contains(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjoOunodBntFqvA_7f51a7cc", "只有待竞价和待应标的单据可开启"));
        PurchaseEbiddingHeadLp update = new PurchaseEbiddingHeadLp();
        update.setId(dbHead.getId());
        // The start time is stored first, because startBidding reloads the head and keeps a start
        // time that is already set.
        update.setStartTime(currentTime);
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod())) {
            // English bidding runs for keepMinute from the manual start, and startBidding
            // schedules the end job from this end time.
            update.setEndTime(DateUtil.offsetSecond(currentTime, SysUtil.minuteToSecond(dbHead.getKeepMinute(), 1)));
        }
        this.baseMapper.updateById(update);
        this.startBidding(dbHead.getId());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void manualEndBid(PurchaseEbiddingHeadLpVO headVO) {
        PurchaseEbiddingHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        Assert.isTrue(EbiddingLpStatusEnum.BIDDING.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_ROyWOusntFW_48f68479", "只能结束竞价中的单据！"));
        // English bidding with an end time cannot be ended before that time. Other methods can end
        // at any moment while in bidding.
        if (EbiddingMethodEnum.BRITISH.getValue().equals(dbHead.getEbiddingMethod()) && dbHead.getEndTime() != null) {
            Assert.isTrue(new Date().after(dbHead.getEndTime()), I18nUtil.translate("i18n_alert_OuyWKILuWxOyWOuW_5c8cb549", "竞价结束时间未到，不能结束竞价！"));
        }
        this.endLogisticsBidding(dbHead.getId());
    }

    /**
     * A new round: the ended e-bidding is marked as having a new round, and a copy of it with the
     * next round number and the chosen suppliers is published.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void createNewRound(PurchaseEbiddingHeadLpVO headVO) {
        PurchaseEbiddingHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Only an ended bidding can open a new round.
        Assert.isTrue(EbiddingLpStatusEnum.BIDDING_END.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RjOuyWnqbLVHHd_newRound", "只有竞价结束的单据可创建新轮次"));
        // Suppliers chosen in the request take part in the new round. Without any, all suppliers
        // of the ended round are invited again.
        List<PurchaseEbiddingSupplierLp> supplierList = CollUtil.isNotEmpty(headVO.getPurchaseEbiddingSupplierList())
                ? headVO.getPurchaseEbiddingSupplierList() : purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        Assert.notEmpty(supplierList, I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        List<PurchaseEbiddingConfirmLpVO> confirmList = purchaseEbiddingConfirmService.selectByMainId(dbHead.getId());
        // The ended document and its sale heads are marked new round before the copy is published.
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.NEW_ROUND.getValue());
        this.baseMapper.updateById(dbHead);
        saleEbiddingHeadService.update(new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                .set(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.NEW_ROUND.getValue()));

        PurchaseEbiddingHeadLpVO roundVO = new PurchaseEbiddingHeadLpVO();
        BeanUtils.copyProperties(dbHead, roundVO);
        roundVO.setId(null);
        // A null round counts as 1, so the copy becomes round 2.
        roundVO.setCurrentRound((dbHead.getCurrentRound() == null ? 1 : dbHead.getCurrentRound()) + 1);
        // The copy keeps the ebidding number, and the round number tells the rounds apart. Item
        // progress and start and end times begin anew; startBidding then starts again at item "1".
        roundVO.setCurrentItemNumber(null);
        roundVO.setQuoteFlag(null);
        roundVO.setStartTime(null);
        roundVO.setEndTime(null);
        // Without a begin time in the request, the old begin time is kept.
        if (headVO.getBeginTime() != null) {
            roundVO.setBeginTime(headVO.getBeginTime());
        }
        List<String> accounts = supplierList.stream().map(PurchaseEbiddingSupplierLp::getToElsAccount).collect(Collectors.toList());
        // Lines bound to a supplier who is not invited again are dropped. Lines bound to no
        // supplier stay.
        roundVO.setPurchaseEbiddingItemList(itemList.stream().filter(item -> item.getToElsAccount() == null || accounts.contains(item.getToElsAccount())).map(item -> {
            PurchaseEbiddingItemLp copy = new PurchaseEbiddingItemLp();
            BeanUtils.copyProperties(item, copy);
            copy.setId(null);
            // The prices, amounts, quote time, count and rank of the old round are not carried
            // over.
            copy.setPrice(null);
            copy.setNetPrice(null);
            copy.setTotalAmount(null);
            copy.setNetTotalAmount(null);
            copy.setQuoteTime(null);
            copy.setQuoteCount(null);
            copy.setQuoteRank(null);
            return copy;
        }).collect(Collectors.toList()));
        roundVO.setPurchaseEbiddingSupplierList(supplierList.stream().map(supplier -> {
            PurchaseEbiddingSupplierLp copy = new PurchaseEbiddingSupplierLp();
            BeanUtils.copyProperties(supplier, copy);
            copy.setId(null);
            copy.setBiddingStatus(null);
            copy.setReplyStatus(null);
            copy.setReplyTime(null);
            return copy;
        }).collect(Collectors.toList()));
        // publish saves the confirm items again as new rows.
        roundVO.setPurchaseEbiddingConfirmList(confirmList);
        // The copy goes through the full publish, including the audit. It has no id, so it is
        // inserted.
        this.publish(roundVO);
    }

    // ------------------------------------------------------------------ quote

    /**
     * A quote for a line (by the purchaser on a supplier's behalf, or automatic): it must not be
     * empty or negative, must keep to the start price in the bidding's direction, and in Dutch
     * bidding must carry a bid quantity within the remaining quantity. The quote goes to the
     * quote history of the supplier's sale head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void quote(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp dbItem, PurchaseEbiddingItemLp quoteItem) {
        BigDecimal webPrice = quotePriceOf(dbHead, quoteItem);
        Assert.notNull(webPrice, I18nUtil.translate("i18n_alert_suxOLV_d2a77c02", "报价不能为空"));
        Assert.isTrue(webPrice.compareTo(BigDecimal.ZERO) >= 0, I18nUtil.translate("i18n_alert_suxOXU0_quoteNegative", "报价不能小于0"));
        // Single way checks the line's start price. Other ways check the head's start total
        // amount.
        BigDecimal startPrice = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? dbItem.getStartPrice() : dbHead.getStartTotalAmount();
        // The check applies only with setStartPrice "1" and a non-zero start price. In reverse
        // bidding with a start of 100, a quote of 100 passes and 101 fails. In forward bidding
        // with a start of 100, 99 fails.
        if (startPrice != null && startPrice.compareTo(BigDecimal.ZERO) != 0 && "1".equals(dbHead.getSetStartPrice())) {
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) <= 0, I18nUtil.translate("i18n_alert_idOuWsulTfUEUAAu_dc6d22a8", "正向竞价，报价必须大于等于起拍价"));
            }
            if (EbiddingTypeEnum.REVERSE_BID.getValue().equals(dbHead.getEbiddingType())) {
                Assert.isTrue(startPrice.compareTo(webPrice) >= 0, I18nUtil.translate("i18n_alert_vdOuWsulTXUEUAAu_53224de6", "反向竞价，报价必须小于等于起拍价"));
            }
        }
        // Dutch quotes need a non-zero bid quantity. It is held to the remaining quantity only
        // when allowModifyQuantity is "1".
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            if (quoteItem.getBidNumber() == null || quoteItem.getBidNumber().compareTo(BigDecimal.ZERO) == 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_eBWRxOLVSNL0_3f48889b", "投标数量不能为空或者为0！"));
            }
            if ("1".equals(dbHead.getAllowModifyQuantity()) && dbItem.getRemainingQuantity() != null && quoteItem.getBidNumber().compareTo(dbItem.getRemainingQuantity()) > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_OutiTcrBnWReBWRBReBbUWR_4e466e9b", "竞价单允许修改标的数量，投标数量超过投标剩余数量！"));
            }
        }
        // the other price of the pair follows from the tax rate
        computeQuotePrice(dbHead, dbItem, quoteItem);
        // The supplier must have a sale head under this document. Its status is not checked here.
        SaleEbiddingHeadLp dbSaleHead = saleEbiddingHeadService.getByRelationId(dbHead.getId()).stream()
                .filter(head -> Objects.equals(dbItem.getToElsAccount(), head.getElsAccount())).findFirst()
                .orElseThrow(() -> new ELSBootException(I18nUtil.translate("i18n_alert_mRdXLOuxqsu_cd6812ae", "此供应商未竞价不可报价")));
        quoteItem.setQuoteTime(new Date());
        // A line's first quote gets count 1.
        quoteItem.setQuoteCount((dbItem.getQuoteCount() == null ? 0 : dbItem.getQuoteCount()) + 1);
        // A fresh entity carries only the quote fields of this line.
        PurchaseEbiddingItemLp update = new PurchaseEbiddingItemLp();
        update.setId(dbItem.getId());
        update.setPrice(quoteItem.getPrice());
        update.setNetPrice(quoteItem.getNetPrice());
        update.setTotalAmount(quoteItem.getTotalAmount());
        update.setNetTotalAmount(quoteItem.getNetTotalAmount());
        update.setBidNumber(quoteItem.getBidNumber());
        update.setQuoteTime(quoteItem.getQuoteTime());
        update.setQuoteCount(quoteItem.getQuoteCount());
        purchaseEbiddingItemService.updateById(update);
        // The history row is stored against the supplier's sale head.
        purchaseEbiddingItemHisService.save(quoteItem, dbSaleHead);
        redis.publish("lp-quote-price-topic", dbHead.getId());
    }

    /**
     * Decides which field counts as the quote. Tax-excluding quotes use the net price (single way)
     * or the net total amount (other ways); otherwise the tax-included pair is used. Returns null
     * when that field is empty.
     */
    private static BigDecimal quotePriceOf(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp quoteItem) {
        boolean net = EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType());
        if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
            return net ? quoteItem.getNetPrice() : quoteItem.getPrice();
        }
        return net ? quoteItem.getNetTotalAmount() : quoteItem.getTotalAmount();
    }

    /**
     * Fills the other price of the pair from the quoted one through the line's tax rate. A blank
     * tax rate leaves it empty. Single way handles only the unit prices, and other ways only the
     * totals.
     */
    private static void computeQuotePrice(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp dbItem, PurchaseEbiddingItemLp quoteItem) {
        String taxRate = dbItem.getTaxRate();
        if (StrUtil.isBlank(taxRate)) {
            return;
        }
        boolean single = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay());
        if (EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
            if (single && quoteItem.getNetPrice() != null) {
                quoteItem.setPrice(EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(taxRate, quoteItem.getNetPrice()));
            } else if (!single && quoteItem.getNetTotalAmount() != null) {
                quoteItem.setTotalAmount(EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(taxRate, quoteItem.getNetTotalAmount()));
            }
        } else {
            if (single && quoteItem.getPrice() != null) {
                quoteItem.setNetPrice(EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(taxRate, quoteItem.getPrice()));
            } else if (!single && quoteItem.getTotalAmount() != null) {
                quoteItem.setNetTotalAmount(EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(taxRate, quoteItem.getTotalAmount()));
            }
        }
    }

    // ------------------------------------------------------------------ award

    /**
     * Pricing: the award opinion is kept, the chosen lines (quota above zero, or marked won) win,
     * the others do not; the suppliers learn their result. With a result audit the document waits
     * for the approval, whose callback calls priced.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPrice(PurchaseEbiddingHeadLp dbHead, PurchaseAwardOpinionLpVO opinionVO, List<PurchaseEbiddingItemLp> dbItemList) {
        // The opinion is stored before the chosen lines are checked.
        saveOpinion(dbHead, opinionVO);
        // the chosen lines come per supplier
        List<PurchaseEbiddingItemLp> webItemList = opinionVO.getPurchaseEbiddingSupplierQuoteList() == null ? new ArrayList<>()
                : opinionVO.getPurchaseEbiddingSupplierQuoteList().stream().filter(supplier -> supplier.getPurchaseEbiddingItemList() != null)
                .flatMap(supplier -> supplier.getPurchaseEbiddingItemList().stream()).collect(Collectors.toList());
        Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_ViFIuWcVH_submitPrice", "请选择定价的行"));
        // When a line id is sent twice, the last occurrence is kept.
        java.util.Map<String, PurchaseEbiddingItemLp> webMap = webItemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemLp::getId, Function.identity(), (o, n) -> n));
        for (PurchaseEbiddingItemLp item : dbItemList) {
            PurchaseEbiddingItemLp web = webMap.get(item.getId());
            // A line wins when it is sent as won or with a quota above zero. A line that is not
            // sent loses.
            boolean win = web != null && (EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(web.getItemStatus())
                    || (web.getQuota() != null && web.getQuota().compareTo(BigDecimal.ZERO) > 0));
            item.setItemStatus(win ? EbiddingItemLpStatusEnum.BID_WIN.getValue() : EbiddingItemLpStatusEnum.UN_BID_WIN.getValue());
            // Lines that are not sent lose any quota they had.
            item.setQuota(web == null ? null : web.getQuota());
            item.setPricedTime(new Date());
        }
        purchaseEbiddingItemService.updateBatchById(dbItemList);
        // Suppliers with at least one won line succeed; all others fail.
        List<PurchaseEbiddingSupplierLp> supplierList = supplierResult(dbHead, dbItemList.stream()
                .filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItemLp::getToElsAccount).collect(Collectors.toList()));
        // With a result audit, the lines and suppliers are already marked, but the head and the
        // supplier side wait for the approval.
        if ("1".equals(dbHead.getResultAudit())) {
            dbHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            this.updateById(dbHead);
            return;
        }
        this.priced(dbHead, dbItemList, supplierList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void submitPriceByHis(PurchaseEbiddingHeadLp dbHead, PurchaseAwardOpinionLpVO opinionVO, List<PurchaseEbiddingItemHisLp> dbItemList) {
        saveOpinion(dbHead, opinionVO);
        List<PurchaseEbiddingItemHisLp> webItemList = opinionVO.getPurchaseEbiddingSupplierQuoteList() == null ? new ArrayList<>()
                : opinionVO.getPurchaseEbiddingSupplierQuoteList().stream().filter(supplier -> supplier.getPurchaseEbiddingItemHis() != null)
                .flatMap(supplier -> supplier.getPurchaseEbiddingItemHis().stream()).collect(Collectors.toList());
        Assert.notEmpty(webItemList, I18nUtil.translate("i18n_alert_ViFIuWcVH_submitPrice", "请选择定价的行"));
        // Applies the same win rule as submitPrice, to history rows. Quotas are not copied onto
        // the stored rows here.
        List<String> winIds = webItemList.stream().filter(item -> EbiddingItemLpStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())
                || (item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0)).map(PurchaseEbiddingItemHisLp::getId).collect(Collectors.toList());
        dbItemList.forEach(item -> item.setItemStatus(winIds.contains(item.getId()) ? EbiddingItemLpStatusEnum.BID_WIN.getValue() : EbiddingItemLpStatusEnum.UN_BID_WIN.getValue()));
        purchaseEbiddingItemHisService.updateBatchById(dbItemList);
        List<PurchaseEbiddingSupplierLp> supplierList = supplierResult(dbHead, dbItemList.stream()
                .filter(item -> winIds.contains(item.getId())).map(PurchaseEbiddingItemHisLp::getToElsAccount).collect(Collectors.toList()));
        if ("1".equals(dbHead.getResultAudit())) {
            dbHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            this.updateById(dbHead);
            return;
        }
        this.pricedByHis(dbHead, dbItemList, supplierList);
    }

    private void saveOpinion(PurchaseEbiddingHeadLp dbHead, PurchaseAwardOpinionLpVO opinionVO) {
        // Each pricing adds a new opinion row. Earlier rows stay, and printById lists them all.
        PurchaseAwardOpinionLp opinion = new PurchaseAwardOpinionLp();
        BeanUtils.copyProperties(opinionVO, opinion);
        opinion.setId(null);
        opinion.setHeadId(dbHead.getId());
        SysUtil.setSysParam(opinion, dbHead);
        purchaseAwardOpinionService.save(opinion);
    }

    /**
     * Each supplier's bidding result: won where one of its lines won, otherwise not won.
     */
    private List<PurchaseEbiddingSupplierLp> supplierResult(PurchaseEbiddingHeadLp dbHead, List<String> winAccounts) {
        List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(dbHead.getId());
        // Suppliers take the head status values BID_SUCCESS and BID_FAILED as their bidding
        // status.
        supplierList.forEach(supplier -> supplier.setBiddingStatus(winAccounts.contains(supplier.getToElsAccount())
                ? EbiddingLpStatusEnum.BID_SUCCESS.getValue() : EbiddingLpStatusEnum.BID_FAILED.getValue()));
        if (!supplierList.isEmpty()) {
            purchaseEbiddingSupplierService.updateBatchById(supplierList);
        }
        return supplierList;
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void priced(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList) {
        markPriced(dbHead);
        saleEbiddingHeadService.priced(dbHead, itemList, supplierList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void pricedByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> itemList, List<PurchaseEbiddingSupplierLp> supplierList) {
        markPriced(dbHead);
        saleEbiddingHeadService.pricedByHis(dbHead, itemList, supplierList);
    }

    private void markPriced(PurchaseEbiddingHeadLp dbHead) {
        // Only the status is set on the update entity. dbHead is changed too, so the object handed
        // to the supplier side carries the new status.
        PurchaseEbiddingHeadLp update = new PurchaseEbiddingHeadLp();
        update.setId(dbHead.getId());
        update.setEbiddingStatus(EbiddingLpStatusEnum.BID_SUCCESS.getValue());
        this.baseMapper.updateById(update);
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.BID_SUCCESS.getValue());
    }

    /**
     * Cancelling: the document becomes invalid, the suppliers' heads go, the scheduled jobs are
     * removed and the request lines return to the demand pool.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancel(PurchaseEbiddingHeadLp dbHead) {
        // There is no status check here. The whole in-memory head is written with its new status.
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.INVALID.getValue());
        this.baseMapper.updateById(dbHead);
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        saleEbiddingHeadService.update(new LambdaUpdateWrapper<SaleEbiddingHeadLp>().eq(SaleEbiddingHeadLp::getRelationId, dbHead.getId())
                .set(SaleEbiddingHeadLp::getEbiddingStatus, EbiddingLpStatusEnum.INVALID.getValue()));
        // Both the regular jobs and any Dutch quote job are removed.
        LpEbiddingJobUtil.deleteAllJob(dbHead);
        LpEbiddingJobUtil.deleteDutchQuoteJob(dbHead);
        goBackDemand(itemList, PurchaseRequestStatusItemEnum.DEMAND_POOL.getValue());
    }

    /**
     * Regret after the award: "re-priced" sends the document back to pricing, other flags end it;
     * the won lines are marked regretted on both sides.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void regret(PurchaseEbiddingHeadLpVO headVO) {
        PurchaseEbiddingHeadLp dbHead = this.baseMapper.selectById(headVO.getId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Only an awarded document can be regretted.
        Assert.isTrue(EbiddingLpStatusEnum.BID_SUCCESS.getValue().equals(dbHead.getEbiddingStatus()), I18nUtil.translate("i18n_alert_RIIujtFnMB_regret", "只有已授标的单据可悔标"));
        List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        // Every line of the document takes the regret flag and the regret status, whether it won
        // or not.
        itemList.forEach(item -> {
            item.setRegretFlag(headVO.getRegretFlag());
            item.setItemStatus(EbiddingItemLpStatusEnum.REGRET.getValue());
        });
        if (!itemList.isEmpty()) {
            purchaseEbiddingItemService.updateBatchById(itemList);
        }
        dbHead.setEbiddingStatus(EbiddingLpStatusEnum.REGRET.getValue());
        this.baseMapper.updateById(dbHead);
        saleEbiddingHeadService.regret(dbHead, itemList);
    }

    /**
     * Price records (the price master) from the won lines, not for package bidding or test
     * documents; the lines are marked sent.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecord(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemLp> acceptList) {
        // Package way, an empty list or a test document produce nothing.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay()) || CollUtil.isEmpty(acceptList) || "1".equals(dbHead.getTest())) {
            return;
        }
        List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
        for (PurchaseEbiddingItemLp item : acceptList) {
            recordsList.add(priceRecord(dbHead, item, item.getId(), item.getItemNumber(), item.getCurrency(), item.getPurchaseUnit()));
        }
        // Dates are cut off for the whole list before the records are added. Lines are marked sent
        // only after both calls return.
        inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
        inquiryInvokeMainDataRpcService.addBatch(recordsList);
        for (PurchaseEbiddingItemLp item : acceptList) {
            purchaseEbiddingItemService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemLp>().eq(PurchaseEbiddingItemLp::getId, item.getId()).set(PurchaseEbiddingItemLp::getSendStatus, "1"));
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void generatePriceRecordByHis(PurchaseEbiddingHeadLp dbHead, List<PurchaseEbiddingItemHisLp> acceptList) {
        // History rows produce records only in single way.
        if (!EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) || CollUtil.isEmpty(acceptList) || "1".equals(dbHead.getTest())) {
            return;
        }
        List<PurchaseInformationRecordsDTO> recordsList = new ArrayList<>();
        for (PurchaseEbiddingItemHisLp item : acceptList) {
            recordsList.add(priceRecord(dbHead, item, item.getId(), item.getItemNumber(), item.getCurrency(), item.getPurchaseUnit()));
        }
        inquiryInvokeMainDataRpcService.cutOffPriceDates(recordsList);
        inquiryInvokeMainDataRpcService.addBatch(recordsList);
        for (PurchaseEbiddingItemHisLp item : acceptList) {
            purchaseEbiddingItemHisService.update(new LambdaUpdateWrapper<PurchaseEbiddingItemHisLp>().eq(PurchaseEbiddingItemHisLp::getId, item.getId()).set(PurchaseEbiddingItemHisLp::getSendStatus, "1"));
        }
    }

    /**
     * Takes the line as Object so that lines and history rows can share this method. Same-named
     * properties are copied first, then the fields below override them. The id is cleared so that
     * a new record is made, and the record is stored as already audited.
     */
    private static PurchaseInformationRecordsDTO priceRecord(PurchaseEbiddingHeadLp dbHead, Object item, String itemId, String itemNumber, String currency, String purchaseUnit) {
        PurchaseInformationRecordsDTO records = new PurchaseInformationRecordsDTO();
        BeanUtils.copyProperties(item, records);
        records.setId(null);
        records.setPurchaseGroup(dbHead.getPurchaseGroup());
        records.setPurchaseOrg(dbHead.getPurchaseOrg());
        records.setPurchaseUnit(purchaseUnit);
        records.setCompany(dbHead.getCompany());
        records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
        records.setSourceId(dbHead.getId());
        records.setSourceItemId(itemId);
        records.setSourceType(PriceSourceTypeEnum.EBIDDING.getValue());
        records.setRecordType(PriceRecordTypeEnum.STANDARD.getValue());
        records.setSourceNumber(dbHead.getEbiddingNumber());
        records.setSourceItemNumber(itemNumber);
        records.setCurrencyCode(currency);
        records.setPriceType(PurchaseInformationPriceTypeEnum.MATERIAL.getValue());
        return records;
    }

    @Override
    public void pricingNotice(String headId, String pricingNotice) {
        // Only the notice is set. An unknown id updates nothing and raises no error.
        PurchaseEbiddingHeadLp updateHead = new PurchaseEbiddingHeadLp();
        updateHead.setId(headId);
        updateHead.setPricingNotice(pricingNotice);
        this.updateById(updateHead);
    }

    /**
     * Pricing from the overall ranking: the lines of one supplier in one enquiry of the
     * e-bidding win, the others of that enquiry do not.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void overviewSubmitPrice(PurchaseOverviewSubmitPriceVO submitPriceVO) {
        Assert.hasText(submitPriceVO.getHeadId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        Assert.hasText(submitPriceVO.getToElsAccount(), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        PurchaseEbiddingHeadLp dbHead = this.getById(submitPriceVO.getHeadId());
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        // Allowed after the bidding has ended or after a regret.
        Assert.isTrue(Arrays.asList(EbiddingLpStatusEnum.BIDDING_END.getValue(), EbiddingLpStatusEnum.REGRET.getValue()).contains(dbHead.getEbiddingStatus()),
                I18nUtil.translate("i18n_alert_RjOuyWSIMBntFnqIu_b837f2c9", "只有竞价结束或已悔标的单据才可定价"));
        List<PurchaseEbiddingItemLp> dbItemList = purchaseEbiddingItemService.selectByMainId(dbHead.getId());
        dbItemList.forEach(item -> {
            // Every line of the document bound to the account wins. All others, including lines
            // without an account, do not.
            boolean win = submitPriceVO.getToElsAccount().equals(item.getToElsAccount());
            item.setItemStatus(win ? EbiddingItemLpStatusEnum.BID_WIN.getValue() : EbiddingItemLpStatusEnum.UN_BID_WIN.getValue());
            item.setPricedTime(new Date());
        });
        if (!dbItemList.isEmpty()) {
            purchaseEbiddingItemService.updateBatchById(dbItemList);
        }
        // No result audit applies here; the award goes straight to priced.
        List<PurchaseEbiddingSupplierLp> supplierList = supplierResult(dbHead, java.util.Collections.singletonList(submitPriceVO.getToElsAccount()));
        this.priced(dbHead, dbItemList, supplierList);
    }

    // ------------------------------------------------------------------ reading

    @Override
    public PurchaseEbiddingPrintLpVO printById(String id) {
        PurchaseEbiddingHeadLp dbHead = this.getById(id);
        Assert.notNull(dbHead, I18nUtil.translate("i18n_alert_WFxMKSIqQG_3b3ce094", "数据不存在或已被删除"));
        PurchaseEbiddingPrintLpVO printVO = new PurchaseEbiddingPrintLpVO();
        BeanUtils.copyProperties(dbHead, printVO);
        printVO.setPurchaseEbiddingItemList(purchaseEbiddingItemService.selectByMainId(id));
        List<PurchaseEbiddingSupplierLp> supplierList = purchaseEbiddingSupplierService.selectByMainId(id);
        printVO.setPurchaseEbiddingSupplierList(supplierList);
        // supplierCounts is the number of supplier rows.
        printVO.setSupplierCounts(supplierList.size());
        printVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
        printVO.setPurchaseAttachmentList(invokeBaseRpcService.selectPurchaseAttachmentByMainId(id));
        printVO.setPurchaseAwardOpinionList(purchaseAwardOpinionService.selectByMainId(id));
        printVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        return printVO;
    }

    /**
     * The quote history of the bidding hall: every quote of the e-bidding (optionally of one item
     * number and supplier), latest first.
     */
    @Override
    public List<PurchaseEbiddingItemHisLp> queryQuoteHisByHeadId(PurchaseEbiddingItemLp purchaseEbiddingItem) {
        // The head id is required. Item number and supplier filter only when they are given.
        Assert.hasText(purchaseEbiddingItem.getHeadId(), I18nUtil.translate("i18n_alert_empty_header_id", "头信息id不能为空"));
        return purchaseEbiddingItemHisService.list(quoteHisQuery(purchaseEbiddingItem.getHeadId(), purchaseEbiddingItem.getItemNumber(), purchaseEbiddingItem.getToElsAccount()));
    }

    @Override
    public IPage<PurchaseEbiddingItemHisLp> listQuoteHis(PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, Integer pageNo, Integer pageSize) {
        // Unlike queryQuoteHisByHeadId, no head id is required; with every filter blank, the whole
        // quote history is paged.
        LambdaQueryWrapper<PurchaseEbiddingItemHisLp> wrapper = quoteHisQuery(purchaseEbiddingItemHis.getHeadId(), purchaseEbiddingItemHis.getItemNumber(), purchaseEbiddingItemHis.getToElsAccount())
                .eq(StrUtil.isNotBlank(purchaseEbiddingItemHis.getSubjectNumber()), PurchaseEbiddingItemHisLp::getSubjectNumber, purchaseEbiddingItemHis.getSubjectNumber())
                .eq(StrUtil.isNotBlank(purchaseEbiddingItemHis.getSubjectYear()), PurchaseEbiddingItemHisLp::getSubjectYear, purchaseEbiddingItemHis.getSubjectYear())
                .eq(StrUtil.isNotBlank(purchaseEbiddingItemHis.getEbiddingNumber()), PurchaseEbiddingItemHisLp::getEbiddingNumber, purchaseEbiddingItemHis.getEbiddingNumber());
        return purchaseEbiddingItemHisService.page(new Page<>(pageNo, pageSize), wrapper);
    }

    private static LambdaQueryWrapper<PurchaseEbiddingItemHisLp> quoteHisQuery(String headId, String itemNumber, String toElsAccount) {
        // A blank argument drops its condition. The newest quote comes first.
        return new LambdaQueryWrapper<PurchaseEbiddingItemHisLp>()
                .eq(StrUtil.isNotBlank(headId), PurchaseEbiddingItemHisLp::getHeadId, headId)
                .eq(StrUtil.isNotBlank(itemNumber), PurchaseEbiddingItemHisLp::getItemNumber, itemNumber)
                .eq(StrUtil.isNotBlank(toElsAccount), PurchaseEbiddingItemHisLp::getToElsAccount, toElsAccount)
                .orderByDesc(PurchaseEbiddingItemHisLp::getQuoteTime);
    }

    @Override
    public List<PurchaseEbiddingSupplierLp> querySupplierListByHeadId(String headId) {
        return purchaseEbiddingSupplierService.selectByMainId(headId);
    }

    @Override
    public void exportQuoteReport(PurchaseEbiddingItemLp purchaseEbiddingItem, HttpServletResponse response) {
        writeQuoteRows(queryQuoteHisByHeadId(purchaseEbiddingItem), "quoteReport", response);
    }

    @Override
    public void exportQuoteHisReport(PurchaseEbiddingItemHisLp purchaseEbiddingItemHis, HttpServletResponse response) {
        // Only the first 100000 matching quotes are written.
        writeQuoteRows(listQuoteHis(purchaseEbiddingItemHis, 1, 100000).getRecords(), "quoteHisReport", response);
    }

    /**
     * One sheet: e-bidding number, item, supplier, quote count, prices and quote time of each quote.
     */
    private static void writeQuoteRows(List<PurchaseEbiddingItemHisLp> hisList, String fileName, HttpServletResponse response) {
        List<List<String>> head = new ArrayList<>();
        // Eleven titles, in the same order as the eleven values of each row below.
        for (String title : Arrays.asList("竞价单号", "行号", "标的编号", "供应商ELS账号", "供应商名称", "报价次数", "含税价", "未税价", "含税总价", "未税总价", "报价时间")) {
            head.add(java.util.Collections.singletonList(title));
        }
        List<List<Object>> rows = new ArrayList<>();
        // Rows are written oldest first, with quotes that have no time at the end, whatever order
        // the query gave.
        hisList.stream().sorted(Comparator.comparing(PurchaseEbiddingItemHisLp::getQuoteTime, Comparator.nullsLast(Comparator.naturalOrder()))).forEach(his -> rows.add(Arrays.asList(
                his.getEbiddingNumber(), his.getItemNumber(), his.getSubjectNumber(), his.getToElsAccount(), his.getSupplierName(), his.getQuoteCount(),
                his.getPrice(), his.getNetPrice(), his.getTotalAmount(), his.getNetTotalAmount(),
                his.getQuoteTime() == null ? null : DateUtil.formatDateTime(his.getQuoteTime()))));
        try {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            // The name is URL-encoded for the header and is also used as the sheet name.
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".xlsx");
            EasyExcel.write(response.getOutputStream()).head(head).sheet(fileName).doWrite(rows);
        } catch (IOException e) {
            throw new ELSBootException(e.getMessage());
        }
    }

    @Override
    public List<TemplateConfigItemDTO> queryEnquiryItemTemplateByEbiddingId(String id) {
        return saleEbiddingHeadService.queryEnquiryItemTemplateByEbiddingId(id);
    }

    /**
     * The choices of the quote history report: suppliers, subject numbers and subject years found
     * in the quote history, narrowed by the other two when given.
     */
    @Override
    public QuoteHisDictCodeVO queryQuoteHisDictCodeList(String subjectNumber, String toElsAccount, String subjectYear) {
        // There is no head filter, so the choices come from the whole quote history. Blank
        // arguments do not narrow.
        List<PurchaseEbiddingItemHisLp> hisList = purchaseEbiddingItemHisService.list(new LambdaQueryWrapper<PurchaseEbiddingItemHisLp>()
                .eq(StrUtil.isNotBlank(subjectNumber), PurchaseEbiddingItemHisLp::getSubjectNumber, subjectNumber)
                .eq(StrUtil.isNotBlank(toElsAccount), PurchaseEbiddingItemHisLp::getToElsAccount, toElsAccount)
                .eq(StrUtil.isNotBlank(subjectYear), PurchaseEbiddingItemHisLp::getSubjectYear, subjectYear));
        QuoteHisDictCodeVO vo = new QuoteHisDictCodeVO();
        vo.setSupplierDicts(dicts(hisList, PurchaseEbiddingItemHisLp::getToElsAccount, PurchaseEbiddingItemHisLp::getSupplierName));
        vo.setSubjectNumberDicts(dicts(hisList, PurchaseEbiddingItemHisLp::getSubjectNumber, PurchaseEbiddingItemHisLp::getSubjectName));
        vo.setSubjectYearDicts(dicts(hisList, PurchaseEbiddingItemHisLp::getSubjectYear, PurchaseEbiddingItemHisLp::getSubjectYear));
        return vo;
    }

    /**
     * One entry per distinct non-blank value, in order of first appearance. The first text seen
     * for a value wins, and a blank text falls back to the value. For example, rows (A,"x"),
     * (A,"y"), (B,"") give A:"x" and B:"B".
     */
    private static List<DictDTO> dicts(List<PurchaseEbiddingItemHisLp> hisList, Function<PurchaseEbiddingItemHisLp, String> value, Function<PurchaseEbiddingItemHisLp, String> text) {
        java.util.Map<String, String> map = new java.util.LinkedHashMap<>();
        hisList.stream().filter(his -> StrUtil.isNotBlank(value.apply(his))).forEach(his -> map.putIfAbsent(value.apply(his), text.apply(his)));
        List<DictDTO> list = new ArrayList<>();
        map.forEach((k, v) -> {
            DictDTO dict = new DictDTO();
            dict.setValue(k);
            dict.setText(StrUtil.isBlank(v) ? k : v);
            list.add(dict);
        });
        return list;
    }
}
