/*
 * Asynchronous job that builds and refreshes batch quality-inspection report rows for one tenant.
 * execute sets the tenant in TenantContext, takes a Redis lock for that tenant and opens one
 * programmatic transaction. It then pages through received voucher items fetched over RPC, and
 * doVoucherItemData turns each page into new report rows and marks those items back through the
 * same RPC service. Next it pages through report rows still in NEW or CHECK_ING status, and
 * doQualityDetailReport refreshes them from the current voucher, inspection head and inspection
 * item data. New rows are built by packageQualityDetailReportData, which reads the tenant from
 * TenantContext, so the tenant must be set before any paging starts.
 */
package com.selbelor.modules.report.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service("purchaseQualityDetailReportJob")
public class PurchaseQualityDetailReportJob implements JobRpcService {

    private static final Logger LOGGER = LoggerFactory.getLogger(PurchaseQualityDetailReportJob.class);

    /**
     * Page size for both loops: the RPC limit clause and the report table limit clause.
     */
    private final Integer pageSize = 100;

    @Autowired
    private PurchaseQualityDetailReportMapper purchaseQualityDetailReportMapper;
    
    @Autowired
    private PurchaseQualityCheckHeadMapper purchaseQualityCheckHeadMapper;

    @Autowired
    private PurchaseQualityCheckItemMapper purchaseQualityCheckItemMapper;

    @Autowired
    private PlatformTransactionManager txManager;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private InvokeOrderRpcService invokeOrderRpcService;

    /**
     * Prefixed to the tenantId to form a lock key per tenant, so runs for different tenants do not
     * block each other.
     */
    private final String LOCK_PREFIX = "performanceDetail_schedule_";

    private final long EXPIRE_TIME = 50000L; // 领取分布式锁 有效期时间

    @Async
    @Override
    public void execute(String parameter) {
        // The transaction starts before the parameter is parsed and before the lock is taken; it
        // is committed only after the try block completes normally.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = txManager.getTransaction(def);
        // The parameter must be a JSON object string; only its tenantId field is read.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = paramObj.getString("tenantId");
        // A blank tenantId falls back to a fixed default tenant for the data work.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        // 设置租户的信息
        TenantContext.setTenant(tenantId);
        // Key and requestId use tenantId exactly as given in the parameter, so they keep the raw
        // value even when the default above was applied; release at the end passes the same pair.
        String lockKey = LOCK_PREFIX + paramObj.getString("tenantId");
        String requestId = paramObj.getString("tenantId");
        // Lock validity is EXPIRE_TIME, so a run that takes longer than that may no longer hold
        // the lock.
        if (!redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
            // Thrown before the try, so the finally block that releases the lock does not run for
            // a caller that never held it.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_zmRIRHiKRcsWVxPVBRc_415451cf", "批次质检明细正在执行中，请不要重复执行"));
        }
        try {
            Date currentDate = new Date();
            // preDate is the previous day and appears only in the log line below; neither date
            // filters any query.
            Date preDate = DateUtil.offsetDay(currentDate, -1);
            LOGGER.info("批次质检明细 PurchaseQualityDetailReportJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            LOGGER.info("批次质检明细 PurchaseQualityDetailReportJob 当前统计的时间为:" + DateUtils.formatDate(preDate, "yyyy-MM-dd"));
            Integer voucherItemCount = invokeOrderRpcService.selectVoucherItemReceiveCount(tenantId);
            QueryWrapper<PurchaseQualityDetailReport> purchaseQualityDetailReportQueryWrapper = new QueryWrapper<>();
            purchaseQualityDetailReportQueryWrapper.and(wrapper -> wrapper.eq("check_status", CheckStatusEnum.NEW.getValue()).or().eq("check_status", CheckStatusEnum.CHECK_ING.getValue()));
            // Counted before the insert loop runs, so the second phase's page count does not
            // include rows inserted in this run.
            Integer qualityDetailCount = purchaseQualityDetailReportMapper.selectCount(purchaseQualityDetailReportQueryWrapper);
            int totalPageNum = 0;
            // Zero received items skips the insert phase. For example, 250 items give (250 + 99) /
            // 100 = 3 pages with offsets 0, 100 and 200.
            if(voucherItemCount >0) {
                //-------------------新增处理数据
                totalPageNum = (voucherItemCount + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // The paging clause is sent as a raw string; page i asks for rows starting at
                    // i * pageSize.
                    List<PurchaseVoucherItemDTO> purchaseVoucherItemsList = invokeOrderRpcService.selectVoucherItemReceiveList(tenantId,"limit "+ i * pageSize +","+pageSize);
                    doVoucherItemData(purchaseVoucherItemsList);
                }
            }
            // Same ceiling division as above, applied to the report rows counted before inserting.
            if(qualityDetailCount >0) {
                //-------------------处理已存在的明细数据
                totalPageNum = (qualityDetailCount + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    //limit 0,100
                    purchaseQualityDetailReportQueryWrapper.last("limit " + i * pageSize + "," + pageSize);
                    List<PurchaseQualityDetailReport> purchaseQualityDetailReportList = purchaseQualityDetailReportMapper.selectList(purchaseQualityDetailReportQueryWrapper);
                    doQualityDetailReport(purchaseQualityDetailReportList);
                }
            }
        } catch (Exception e) {
            // On any failure the whole run is rolled back, including pages already inserted or
            // updated, and the exception is rethrown after the lock is released.
            txManager.rollback(status);
            LOGGER.info(Thread.currentThread().getName() + "处理批次质检出现异常:", e);
            throw e;
        } finally {
            // Runs on success and failure alike, and before the commit below.
            redisUtil.releaseDistributedLock(lockKey,requestId);
        }
        // Reached only when the try block completes without an exception.
        txManager.commit(status);
        LOGGER.info(String.format("批次质检明细 PurchaseQualityDetailReportJob 执行完成时间:" + DateUtils.getTimestamp()) + parameter);
    }


    /**
     * 处理已经存在的明细
     * @param purchaseQualityDetailReportList
     */
    private void doQualityDetailReport(List<PurchaseQualityDetailReport> purchaseQualityDetailReportList) {
        // An empty page does nothing.
        if(CollectionUtil.isNotEmpty(purchaseQualityDetailReportList)){
            // Report rows store the voucher item id as sourceId, so these ids select the matching
            // voucher items over RPC.
            List<String> sourceIds = purchaseQualityDetailReportList.stream().map(PurchaseQualityDetailReport::getSourceId).collect(Collectors.toList());
            List<PurchaseVoucherItemDTO> voucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(sourceIds);
            if(CollectionUtil.isNotEmpty(voucherItems)){
                // Each voucher item points to its inspection head through qualityNumberId; the
                // heads are loaded in one batch by primary key.
                List<String> qualityHeadIds = voucherItems.stream().map(PurchaseVoucherItemDTO::getQualityNumberId).collect(Collectors.toList());
                List<PurchaseQualityCheckHead>  purchaseQualityCheckHeadList = purchaseQualityCheckHeadMapper.selectBatchIds(qualityHeadIds);

                // Inspection items link back to voucher items through sourceItemId, loaded in one
                // IN query.
                List<String> voucherItemIds = voucherItems.stream().map(PurchaseVoucherItemDTO::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQualityCheckItem> qualityCheckItemLambdaQueryWrapper= new QueryWrapper<PurchaseQualityCheckItem>().lambda();
                qualityCheckItemLambdaQueryWrapper.in(PurchaseQualityCheckItem::getSourceItemId, voucherItemIds);
                List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectList(qualityCheckItemLambdaQueryWrapper);
                // Collectors.toMap throws IllegalStateException on duplicate keys, so each head
                // id, sourceItemId and report sourceId must occur once in its list.
                Map<String, PurchaseQualityCheckHead> dbQualityCheckHeadMap = purchaseQualityCheckHeadList.stream().collect(Collectors.toMap(PurchaseQualityCheckHead::getId, Function.identity()));
                Map<String, PurchaseQualityCheckItem> dbQualityCheckItemMap = purchaseQualityCheckItemList.stream().collect(Collectors.toMap(PurchaseQualityCheckItem::getSourceItemId, Function.identity()));
                Map<String, PurchaseQualityDetailReport> purchaseQualityDetailReportMap = purchaseQualityDetailReportList.stream().collect(Collectors.toMap(PurchaseQualityDetailReport::getSourceId, Function.identity()));
                PurchaseQualityCheckHead purchaseQualityCheckHead = null;
                PurchaseQualityCheckItem purchaseQualityCheckItem = null;
                PurchaseQualityDetailReport detailReport = null;
                List<PurchaseQualityDetailReport> updatePurchaseQuantityDetailReportList = new ArrayList<>();
                for(PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems){
                    purchaseQualityCheckHead = dbQualityCheckHeadMap.get(purchaseVoucherItem.getQualityNumberId());
                    purchaseQualityCheckItem = dbQualityCheckItemMap.get(purchaseVoucherItem.getId());
                    // The report row is found by voucher item id, which matches the sourceId key
                    // of the map above.
                    detailReport = purchaseQualityDetailReportMap.get(purchaseVoucherItem.getId());
                    // Without a head, checkStatus keeps its current value.
                    if(purchaseQualityCheckHead != null){
                        detailReport.setCheckStatus(purchaseQualityCheckHead.getCheckStatus());
                        detailReport.setSourceId(purchaseVoucherItem.getId());
                    }
                    // Without an inspection item, the check number, item number, result and defect
                    // count keep their current values.
                    if(purchaseQualityCheckItem != null){
                        detailReport.setCheckNumber(purchaseQualityCheckItem.getCheckNumber());
                        detailReport.setCheckItemNumber(purchaseQualityCheckItem.getItemNumber());
                        detailReport.setTestResult(purchaseQualityCheckItem.getTestResult());
                        detailReport.setNumberDefectiveProducts(purchaseQualityCheckItem.getNumberDefectiveProducts());
                    }
                    // Voucher status and update time are refreshed for every matched row, with or
                    // without inspection data.
                    detailReport.setVoucherStatus(purchaseVoucherItem.getVoucherStatus());
                    detailReport.setUpdateTime(new Date());
                    updatePurchaseQuantityDetailReportList.add(detailReport);
                }
                // The service bean is fetched from the Spring context for its batch update by id.
                PurchaseQualityDetailReportService purchaseQualityDetailReportService = SpringContextUtils.getBean(PurchaseQualityDetailReportService.class);
                purchaseQualityDetailReportService.updateBatchById(updatePurchaseQuantityDetailReportList);
            }
        }
    }

    /**
     * 处理新增的质检明细
     * @param purchaseVoucherItemsList
     */
    private void doVoucherItemData(List<PurchaseVoucherItemDTO> purchaseVoucherItemsList) {
        // An empty or null page does nothing, including the write-back at the end.
        if(CollectionUtil.isNotEmpty(purchaseVoucherItemsList)){
            // One timestamp is shared as create and update time by every row built from this page.
            Date currentDate = new Date();
            //需要质检的采购凭证订单行
            List<PurchaseVoucherItemDTO> voucherItemQuantityYes = purchaseVoucherItemsList.stream().filter(item -> "1".equals(item.getCheckQuality())).collect(Collectors.toList());
            //不需要质检的采购凭证订单行
            List<PurchaseVoucherItemDTO> voucherItemQuantityNo = purchaseVoucherItemsList.stream().filter(item ->  "0".equals(item.getCheckQuality()) || StringUtils.isBlank(item.getCheckQuality())).collect(Collectors.toList());
            // Only items whose checkQuality is "1", "0" or blank produce rows; any other value
            // falls into neither list.
            List<PurchaseQualityDetailReport> purchaseQualityDetailReportList = new ArrayList<>();
            // Only items that need inspection are looked up against inspection heads and items;
            // the others get rows with no inspection fields.
            if(CollectionUtil.isNotEmpty(voucherItemQuantityYes)){
                // Heads are matched by qualityNumberId and items by voucher item id through
                // sourceItemId, in the same way as when existing rows are refreshed.
                List<String> qualityHeadIds = voucherItemQuantityYes.stream().map(PurchaseVoucherItemDTO::getQualityNumberId).collect(Collectors.toList());
                List<PurchaseQualityCheckHead>  purchaseQualityCheckHeadList = purchaseQualityCheckHeadMapper.selectBatchIds(qualityHeadIds);
                List<String> voucherItemIds = voucherItemQuantityYes.stream().map(PurchaseVoucherItemDTO::getId).collect(Collectors.toList());
                LambdaQueryWrapper<PurchaseQualityCheckItem> qualityCheckItemLambdaQueryWrapper= new QueryWrapper<PurchaseQualityCheckItem>().lambda();
                qualityCheckItemLambdaQueryWrapper.in(PurchaseQualityCheckItem::getSourceItemId, voucherItemIds);
                List<PurchaseQualityCheckItem> purchaseQualityCheckItemList = purchaseQualityCheckItemMapper.selectList(qualityCheckItemLambdaQueryWrapper);
                Map<String, PurchaseQualityCheckHead> dbQualityCheckHeadMap = purchaseQualityCheckHeadList.stream().collect(Collectors.toMap(PurchaseQualityCheckHead::getId, Function.identity()));
                Map<String, PurchaseQualityCheckItem> dbQualityCheckItemMap = purchaseQualityCheckItemList.stream().collect(Collectors.toMap(PurchaseQualityCheckItem::getSourceItemId, Function.identity()));
                PurchaseQualityCheckHead purchaseQualityCheckHead = null;
                PurchaseQualityCheckItem purchaseQualityCheckItem = null;
                for(PurchaseVoucherItemDTO purchaseVoucherItem : voucherItemQuantityYes){
                    purchaseQualityCheckHead = dbQualityCheckHeadMap.get(purchaseVoucherItem.getQualityNumberId());
                    purchaseQualityCheckItem = dbQualityCheckItemMap.get(purchaseVoucherItem.getId());
                    // Head or item may be missing from the maps; packageQualityDetailReportData
                    // then leaves those fields unset.
                    PurchaseQualityDetailReport purchaseQualityDetailReport = packageQualityDetailReportData(purchaseVoucherItem, purchaseQualityCheckHead, purchaseQualityCheckItem, currentDate);
                    purchaseQualityDetailReportList.add(purchaseQualityDetailReport);
                }
            }
            if(CollectionUtil.isNotEmpty(voucherItemQuantityNo)){
                for(PurchaseVoucherItemDTO purchaseVoucherItem : voucherItemQuantityNo){
                    // Rows for items needing no inspection are built with null head and item.
                    PurchaseQualityDetailReport purchaseQualityDetailReport = packageQualityDetailReportData(purchaseVoucherItem, null, null, currentDate);
                    purchaseQualityDetailReportList.add(purchaseQualityDetailReport);
                }
            }
            if(CollectionUtil.isNotEmpty(purchaseQualityDetailReportList)){
                // The whole page is inserted as one batch.
                purchaseQualityDetailReportMapper.insertBatchSomeColumn(purchaseQualityDetailReportList);
            }
            // Every item in the page gets fbk1 set to "1", including those that produced no row,
            // and the full list is sent back through the RPC service.
            if(CollectionUtil.isNotEmpty(purchaseVoucherItemsList)){
                for(PurchaseVoucherItemDTO purchaseVoucherItem: purchaseVoucherItemsList){
                    purchaseVoucherItem.setFbk1("1");
                }
                invokeOrderRpcService.updatePurchaseVoucherItemListById(purchaseVoucherItemsList);
            }
        }
    }

    /**
     * Builds a new, unsaved report row. Voucher fields are copied when the voucher item is
     * non-null, checkStatus comes from the head and the inspection details come from the item;
     * each part is skipped when its argument is null. Tenant, deleted flag and both timestamps are
     * always set.
     */
    private PurchaseQualityDetailReport packageQualityDetailReportData(PurchaseVoucherItemDTO purchaseVoucherItem, PurchaseQualityCheckHead purchaseQualityCheckHead, PurchaseQualityCheckItem purchaseQualityCheckItem, Date currentDate) {
        PurchaseQualityDetailReport purchaseQualityDetailReport = new PurchaseQualityDetailReport();
        //采购订单行
        if (purchaseVoucherItem != null) {
            purchaseQualityDetailReport.setToElsAccount(purchaseVoucherItem.getToElsAccount());
            // relationId and sourceId both hold the voucher item id; refreshing existing rows
            // later relies on sourceId.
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
            // checkType holds the checkQuality flag ("1", "0" or blank) that chose this row's path
            // in doVoucherItemData.
            purchaseQualityDetailReport.setCheckType(purchaseVoucherItem.getCheckQuality());
            purchaseQualityDetailReport.setSourceId(purchaseVoucherItem.getId());

        }
        //来料质检
        if (purchaseQualityCheckHead != null) {
            // Copied as the head's status at build time; later runs refresh it while it stays NEW
            // or CHECK_ING.
            purchaseQualityDetailReport.setCheckStatus(purchaseQualityCheckHead.getCheckStatus());
        }
        // 来料质检 检验批
        if (purchaseQualityCheckItem != null) {
            // Copied from the inspection item linked to the voucher item.
            purchaseQualityDetailReport.setCheckNumber(purchaseQualityCheckItem.getCheckNumber());
            purchaseQualityDetailReport.setCheckItemNumber(purchaseQualityCheckItem.getItemNumber());
            purchaseQualityDetailReport.setTestResult(purchaseQualityCheckItem.getTestResult());
            purchaseQualityDetailReport.setNumberDefectiveProducts(purchaseQualityCheckItem.getNumberDefectiveProducts());
        }
        // Taken from TenantContext, so it is whatever execute set for this thread.
        purchaseQualityDetailReport.setElsAccount(TenantContext.getTenant());
        purchaseQualityDetailReport.setDeleted(Integer.parseInt("0"));
        purchaseQualityDetailReport.setCreateTime(currentDate);
        // Create and update time are both the page's shared timestamp when the row is built.
        purchaseQualityDetailReport.setUpdateTime(currentDate);
        return purchaseQualityDetailReport;
    }
}
