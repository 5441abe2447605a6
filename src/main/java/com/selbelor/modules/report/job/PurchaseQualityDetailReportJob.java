/*
 * Scheduled job for one tenant that copies received goods-voucher items into the batch quality
 * detail report table, then refreshes report rows whose check status is still new or in progress.
 * execute sets the tenant, takes a Redis lock keyed by the tenant parameter and opens one
 * programmatic transaction. It runs both passes inside that transaction and commits only if
 * neither pass throws. The first pass pages voucher items over RPC, builds report rows with
 * packageQualityDetailReportData, saves them and flags the items as processed. The second pass
 * reloads the unfinished report rows and overwrites their check and voucher fields from the
 * current quality-check heads, check items and voucher data.
 */
package com.selbelor.modules.report.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.enumerate.CheckStatusEnum;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseQualityCheckItemMapper;
import com.selbelor.modules.report.entity.PurchaseQualityDetailReport;
import com.selbelor.modules.report.mapper.PurchaseQualityDetailReportMapper;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;
import com.selbelor.modules.report.service.PurchaseQualityDetailReportService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.scheduling.annotation.Async;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Slf4j
@RpcService("purchaseQualityDetailReportJob")
public class PurchaseQualityDetailReportJob implements JobRpcService {
    /**
     * Rows per page for both passes, and the size of each RPC limit clause.
     */
    private final Integer pageSize = 100;
    @Resource
    private PurchaseQualityDetailReportMapper purchaseQualityDetailReportMapper;
    @Resource
    private PurchaseQualityCheckHeadMapper purchaseQualityCheckHeadMapper;
    @Resource
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;
    @Resource
    private PlatformTransactionManager txManager;
    @Resource
    private RedisUtil redisUtil;
    @Resource
    private InvokeOrderRpcService invokeOrderRpcService;

    /**
     * The tenantId from the parameter is appended to this prefix, so runs for different tenants
     * use different keys. When the parameter has no tenantId, the key ends in "null" rather than
     * in the default tenant.
     */
    private final String LOCK_PREFIX = "performanceDetail_schedule_";
    /**
     * Expiry value passed to tryGetDistributedLock on each acquisition.
     */
    private final long EXPIRE_TIME = 50000L;

    @Async
    public void execute(String parameter) {
        // The transaction is opened before the tenant and lock are set up, and it is rolled back
        // or committed by hand further down rather than through an annotation.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = txManager.getTransaction(def);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        // A tenantId that is absent or blank falls back to a fixed default tenant for
        // TenantContext.
        String tenantId = paramObj.getString("tenantId");
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        // This must run before any mapper call and before packageQualityDetailReportData, which
        // stamps each new row's elsAccount from TenantContext.
        TenantContext.setTenant(tenantId);
        // The key and the request id both use the raw tenantId value, not the defaulted one, and
        // the same pair is passed to releaseDistributedLock in the finally block.
        String lockKey = LOCK_PREFIX + paramObj.getString("tenantId");
        String requestId = paramObj.getString("tenantId");
        // If the lock is held, the job stops with a translated "already running" error. This
        // happens before the try block, so the finally block does not release a lock this run
        // never took.
        if (!redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zmRIRHiKRcsWVxPVBRc_415451cf", "批次质检明细正在执行中，请不要重复执行"));
        }
        try {
            Date currentDate = new Date();
            // preDate is only written to the log, and neither pass filters by date.
            Date preDate = DateUtil.offsetDay(currentDate, -1);

            log.info("批次质检明细 PurchaseQualityDetailReportJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            log.info("批次质检明细 PurchaseQualityDetailReportJob 当前统计的时间为:" + DateUtils.formatDate(preDate, "yyyy-MM-dd"));
            //1、已收货且已质检的数据，定时将数据同步到明细表中
            Integer voucherItemCount = invokeOrderRpcService.selectVoucherItemReceiveCount(tenantId);
            //2、已经存在明细数据中，质检状态非已完成的数据，再次查询其最新的状态
            QueryWrapper<PurchaseQualityDetailReport> purchaseQualityDetailReportQueryWrapper = new QueryWrapper();
            // Selects report rows with check_status NEW or CHECK_ING. The same wrapper is reused
            // for the count below and for every selectList in the second pass.
            purchaseQualityDetailReportQueryWrapper.and(wrapper -> wrapper
                    .eq("check_status", CheckStatusEnum.NEW.getValue()).or()
                    .eq("check_status", CheckStatusEnum.CHECK_ING.getValue()));
            // The count is taken before the first pass inserts rows, so rows created in this run
            // do not raise the number of iterations in the second pass.
            long qualityDetailCount = purchaseQualityDetailReportMapper.selectCount(purchaseQualityDetailReportQueryWrapper);
            //1、已收货且已质检的数据，定时将数据同步到明细表中
            if (voucherItemCount > 0) {
                // Ceiling division: 250 items with pageSize 100 gives (250 + 99) / 100 = 3 pages,
                // while 200 items gives exactly 2.
                int totalPageNum = (voucherItemCount + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // Paging is done by passing a raw limit clause, so the iteration with i = 2
                    // sends "limit 200,100".
                    List<PurchaseVoucherItemDTO> purchaseVoucherItemsList = invokeOrderRpcService.selectVoucherItemReceiveList(tenantId, "limit " + i * pageSize + "," + pageSize);
                    // Each page is converted, saved and flagged before the next page is fetched.
                    doVoucherItemData(purchaseVoucherItemsList);
                }
            }
            //2、已经存在明细数据中，质检状态非已完成的数据，再次查询其最新的状态
            if (qualityDetailCount > 0) {
                // The same ceiling division in long arithmetic, so 150 unfinished rows give 2
                // iterations.
                long totalPageNum = (qualityDetailCount + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // The wrapper carries no limit, so each iteration reads all rows that match
                    // the status filter at that moment.
                    List<PurchaseQualityDetailReport> purchaseQualityDetailReportList = purchaseQualityDetailReportMapper.selectList(purchaseQualityDetailReportQueryWrapper);
                    doQualityDetailReport(purchaseQualityDetailReportList);
                }
            }
        } catch (Exception e) {
            // An exception from either pass rolls back every report insert and update made so far
            // in this transaction, and is then rethrown to the caller.
            txManager.rollback(status);
            log.info(Thread.currentThread().getName() + "处理批次质检出现异常:", e);
            throw e;
        } finally {
            // The lock is released before the commit, whether or not the passes succeed.
            redisUtil.releaseDistributedLock(lockKey, requestId);
        }
        // This line is reached only when both passes finish without throwing.
        txManager.commit(status);
        log.info(String.format("批次质检明细 PurchaseQualityDetailReportJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }

    /**
     * 执行处理质检报告详情
     * @param purchaseQualityDetailReportList
     */
    private void doQualityDetailReport(List<PurchaseQualityDetailReport> purchaseQualityDetailReportList) {
        // A null or empty list does nothing.
        if (CollectionUtil.isNotEmpty(purchaseQualityDetailReportList)) {
            // sourceId holds the voucher item id written by packageQualityDetailReportData, so
            // this gathers the ids of the voucher items behind the report rows.
            List<String> sourceIds = purchaseQualityDetailReportList.stream().map(PurchaseQualityDetailReport::getSourceId).collect(Collectors.toList());
            // The voucher items are fetched again so that their current voucher status and
            // quality-check link can be copied back into the report.
            List<PurchaseVoucherItemDTO> voucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(sourceIds);
            if (CollectionUtil.isNotEmpty(voucherItems)) {
                List<String> qualityHeadIds = voucherItems.stream().map(PurchaseVoucherItemDTO::getQualityNumberId).collect(Collectors.toList());
                // Loads the check heads by the quality number ids that the voucher items point to.
                List<PurchaseQualityCheckHead> purchaseQualityCheckHeadList = purchaseQualityCheckHeadMapper.selectBatchIds(qualityHeadIds);
                List<String> voucherItemIds = voucherItems.stream().map(ParentEntityDTO::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQualityCheckItem> qualityCheckItemLambdaQueryWrapper = new QueryWrapper<PurchaseQualityCheckItem>().lambda();
                // Check items are matched to voucher items through sourceItemId.
                qualityCheckItemLambdaQueryWrapper.in(PurchaseQualityCheckItem::getSourceItemId, voucherItemIds);
                List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectList(qualityCheckItemLambdaQueryWrapper);
                // Collectors.toMap throws IllegalStateException on a duplicate key, for example
                // two check items sharing one sourceItemId. That exception reaches execute and
                // rolls back the whole run.
                Map<String, PurchaseQualityCheckHead> dbQualityCheckHeadMap = purchaseQualityCheckHeadList.stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
                Map<String, PurchaseQualityCheckItem> dbQualityCheckItemMap = purchaseQualityCheckItemList.stream().collect(Collectors.toMap(PurchaseQualityCheckItem::getSourceItemId, Function.identity()));
                // Keyed by sourceId, so each voucher item can find its report row by its own id.
                Map<String, PurchaseQualityDetailReport> purchaseQualityDetailReportMap = purchaseQualityDetailReportList.stream().collect(Collectors.toMap(PurchaseQualityDetailReport::getSourceId, Function.identity()));
                List<PurchaseQualityDetailReport> updatePurchaseQuantityDetailReportList = new ArrayList<>();
                for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems) {
                    PurchaseQualityCheckHead purchaseQualityCheckHead = dbQualityCheckHeadMap.get(purchaseVoucherItem.getQualityNumberId());
                    PurchaseQualityCheckItem purchaseQualityCheckItem = dbQualityCheckItemMap.get(purchaseVoucherItem.getId());
                    PurchaseQualityDetailReport detailReport = purchaseQualityDetailReportMap.get(purchaseVoucherItem.getId());
                    // Without a matching head, the stored check status is left as it was.
                    if (purchaseQualityCheckHead != null) {
                        detailReport.setCheckStatus(purchaseQualityCheckHead.getCheckStatus());
                        detailReport.setSourceId(purchaseVoucherItem.getId());
                    }
                    // Without a matching check item, the check number, test result and defect
                    // count keep their earlier values.
                    if (purchaseQualityCheckItem != null) {
                        detailReport.setCheckNumber(purchaseQualityCheckItem.getCheckNumber());
                        detailReport.setCheckItemNumber(purchaseQualityCheckItem.getItemNumber());
                        detailReport.setTestResult(purchaseQualityCheckItem.getTestResult());
                        detailReport.setNumberDefectiveProducts(purchaseQualityCheckItem.getNumberDefectiveProducts());
                    }
                    // Voucher status and update time are refreshed for every voucher item
                    // returned, whether or not check data was found.
                    detailReport.setVoucherStatus(purchaseVoucherItem.getVoucherStatus());
                    detailReport.setUpdateTime(new Date());
                    updatePurchaseQuantityDetailReportList.add(detailReport);
                }
                // All rows of the list are written in one updateBatchById call, through the
                // service bean looked up from the Spring context at call time.
                SpringContextUtils.getBean(PurchaseQualityDetailReportService.class).updateBatchById(updatePurchaseQuantityDetailReportList);
            }
        }
    }

    /**
     * 执行处理收货数据
     * @param purchaseVoucherItemsList
     */
    private void doVoucherItemData(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        if (CollectionUtil.isNotEmpty(purchaseVoucherItemsList)) {
            // One timestamp is shared by every row created from this page.
            Date currentDate = new Date();
            // Items with checkQuality "1" need a quality check, so their head and check item are
            // looked up.
            List<PurchaseVoucherItemDTO> voucherItemQuantityYes = purchaseVoucherItemsList.stream().filter(
                    item -> "1".equals(item.getCheckQuality())).collect(Collectors.toList());
            // "0" or blank means no check, so these rows get no check status or results. A value
            // other than "1", "0" or blank falls into neither list and gets no report row.
            List<PurchaseVoucherItemDTO> voucherItemQuantityNo = purchaseVoucherItemsList.stream().filter(
                    item -> "0".equals(item.getCheckQuality())||StrUtil.isBlank(item.getCheckQuality())).collect(Collectors.toList());
            List<PurchaseQualityDetailReport> purchaseQualityDetailReportList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(voucherItemQuantityYes)) {
                List<String> qualityHeadIds = voucherItemQuantityYes.stream().map(PurchaseVoucherItemDTO::getQualityNumberId).collect(Collectors.toList());
                // Uses the same batch lookups and toMap keying as doQualityDetailReport, with the
                // same exception on a duplicate key.
                List<PurchaseQualityCheckHead> purchaseQualityCheckHeadList = purchaseQualityCheckHeadMapper.selectBatchIds(qualityHeadIds);
                List<String> voucherItemIds = voucherItemQuantityYes.stream().map(ParentEntityDTO::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQualityCheckItem> qualityCheckItemLambdaQueryWrapper = new QueryWrapper<PurchaseQualityCheckItem>().lambda();
                qualityCheckItemLambdaQueryWrapper.in(PurchaseQualityCheckItem::getSourceItemId, voucherItemIds);
                List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectList(qualityCheckItemLambdaQueryWrapper);
                Map<String, PurchaseQualityCheckHead> dbQualityCheckHeadMap = purchaseQualityCheckHeadList.stream().collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
                Map<String, PurchaseQualityCheckItem> dbQualityCheckItemMap = purchaseQualityCheckItemList.stream().collect(Collectors.toMap(PurchaseQualityCheckItem::getSourceItemId, Function.identity()));
                for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItemQuantityYes) {
                    // A head or item that is not found comes back as null here, and
                    // packageQualityDetailReportData then leaves those fields unset.
                    PurchaseQualityCheckHead purchaseQualityCheckHead = dbQualityCheckHeadMap.get(purchaseVoucherItem.getQualityNumberId());
                    PurchaseQualityCheckItem purchaseQualityCheckItem = dbQualityCheckItemMap.get(purchaseVoucherItem.getId());
                    PurchaseQualityDetailReport purchaseQualityDetailReport = packageQualityDetailReportData(purchaseVoucherItem, purchaseQualityCheckHead, purchaseQualityCheckItem, currentDate);
                    purchaseQualityDetailReportList.add(purchaseQualityDetailReport);
                }
            }
            if (CollectionUtil.isNotEmpty(voucherItemQuantityNo)) {
                for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItemQuantityNo) {
                    PurchaseQualityDetailReport purchaseQualityDetailReport = packageQualityDetailReportData(purchaseVoucherItem, null, null, currentDate);
                    purchaseQualityDetailReportList.add(purchaseQualityDetailReport);
                }
            }
            if (CollectionUtil.isNotEmpty(purchaseQualityDetailReportList)) {
                // saveBatch inserts every row in the list as a new record.
                SpringContextUtils.getBean(PurchaseQualityDetailReportService.class).saveBatch(purchaseQualityDetailReportList);
            }
            if (CollectionUtil.isNotEmpty(purchaseVoucherItemsList)) {
                // Every item in the page gets fbk1 set to "1" and is written back over RPC. This
                // includes items skipped for an unrecognised checkQuality.
                for (PurchaseVoucherItemDTO purchaseVoucherItem : purchaseVoucherItemsList) {
                    purchaseVoucherItem.setFbk1("1");
                }
                invokeOrderRpcService.updatePurchaseVoucherItemListById(purchaseVoucherItemsList);
            }
        }
    }

    /**
     * 封装批次质检明细报告数据
     * @param purchaseVoucherItem
     * @param purchaseQualityCheckHead
     * @param purchaseQualityCheckItem
     * @param currentDate
     * @return
     */
    private PurchaseQualityDetailReport packageQualityDetailReportData(PurchaseVoucherItemDTO purchaseVoucherItem, PurchaseQualityCheckHead purchaseQualityCheckHead, PurchaseQualityCheckItem purchaseQualityCheckItem, Date currentDate) {
        // Builds an unsaved report row. The voucher item supplies the source data and ids, while
        // the head and check item, either of which may be null, supply the inspection fields.
        PurchaseQualityDetailReport purchaseQualityDetailReport = new PurchaseQualityDetailReport();
        if (purchaseVoucherItem != null) {
            purchaseQualityDetailReport.setToElsAccount(purchaseVoucherItem.getToElsAccount());
            // relationId and sourceId both hold the voucher item id, and doQualityDetailReport
            // later finds the row through sourceId.
            purchaseQualityDetailReport.setRelationId(purchaseVoucherItem.getId());
            purchaseQualityDetailReport.setMoveType(purchaseVoucherItem.getMoveType());
            purchaseQualityDetailReport.setVoucherNumber(purchaseVoucherItem.getVoucherNumber());
            purchaseQualityDetailReport.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
            purchaseQualityDetailReport.setVoucherStatus(purchaseVoucherItem.getVoucherStatus());
            purchaseQualityDetailReport.setVoucherQuantity(purchaseVoucherItem.getVoucherQuantity());
            purchaseQualityDetailReport.setVoucherDate(purchaseVoucherItem.getVoucherDate());
            purchaseQualityDetailReport.setSupplierCode(purchaseVoucherItem.getSupplierCode());
            purchaseQualityDetailReport.setSupplierName(purchaseVoucherItem.getSupplierName());
            purchaseQualityDetailReport.setFactory(purchaseVoucherItem.getFactory());
            purchaseQualityDetailReport.setPurchaseOrg(purchaseVoucherItem.getPurchaseOrg());
            purchaseQualityDetailReport.setPurchaseOrgName(purchaseVoucherItem.getPurchaseOrgName());
            purchaseQualityDetailReport.setOrderNumber(purchaseVoucherItem.getOrderNumber());
            purchaseQualityDetailReport.setOrderItemNumber(purchaseVoucherItem.getOrderItemNumber());
            purchaseQualityDetailReport.setPurchaseGroup(purchaseVoucherItem.getPurchaseGroup());
            purchaseQualityDetailReport.setPurchaseGroupName(purchaseVoucherItem.getPurchaseGroupName());
            purchaseQualityDetailReport.setCompany(purchaseVoucherItem.getCompany());
            purchaseQualityDetailReport.setCompanyName(purchaseVoucherItem.getCompanyName());
            purchaseQualityDetailReport.setMaterialNumber(purchaseVoucherItem.getMaterialNumber());
            purchaseQualityDetailReport.setMaterialDesc(purchaseVoucherItem.getMaterialDesc());
            purchaseQualityDetailReport.setPrice(purchaseVoucherItem.getPrice());
            purchaseQualityDetailReport.setNetPrice(purchaseVoucherItem.getNetPrice());
            purchaseQualityDetailReport.setRefVoucherNumber(purchaseVoucherItem.getRefVoucherNumber());
            purchaseQualityDetailReport.setRefVoucherItemNumber(purchaseVoucherItem.getRefVoucherItemNumber());
            // The voucher's checkQuality flag is stored as the row's check type.
            purchaseQualityDetailReport.setCheckType(purchaseVoucherItem.getCheckQuality());
            purchaseQualityDetailReport.setSourceId(purchaseVoucherItem.getId());
        }
        if (purchaseQualityCheckHead != null) {
            purchaseQualityDetailReport.setCheckStatus(purchaseQualityCheckHead.getCheckStatus());
        }
        if (purchaseQualityCheckItem != null) {
            purchaseQualityDetailReport.setCheckNumber(purchaseQualityCheckItem.getCheckNumber());
            purchaseQualityDetailReport.setCheckItemNumber(purchaseQualityCheckItem.getItemNumber());
            purchaseQualityDetailReport.setTestResult(purchaseQualityCheckItem.getTestResult());
            purchaseQualityDetailReport.setNumberDefectiveProducts(purchaseQualityCheckItem.getNumberDefectiveProducts());
        }
        // Relies on execute having set the tenant earlier in the same thread, since this method is
        // called synchronously from it.
        purchaseQualityDetailReport.setElsAccount(TenantContext.getTenant());
        // New rows start with the deleted flag set to 0.
        purchaseQualityDetailReport.setDeleted(Integer.parseInt("0"));
        // Create and update time are both the page timestamp passed in by the caller.
        purchaseQualityDetailReport.setCreateTime(currentDate);
        purchaseQualityDetailReport.setUpdateTime(currentDate);
        return purchaseQualityDetailReport;
    }
}
