/*
 * Creates supplier performance detail rows for one tenant from confirmed delivery plans and
 * delivery notices, and rebuilds stored rows still marked with an unacceptable quantity result.
 * execute takes a Redis lock and a manual transaction, sets TenantContext, then pages through
 * plans, notices and stored rows 100 at a time. Each page goes through a package method that
 * gathers delivery, voucher, order, supplier and settings data, then scores every document with
 * timeDeduce, quantityDeduce and performanceDeduce. New purchase rows are inserted with mirrored
 * sale rows linked by relationId before their sources are flagged. Rebuilt rows overwrite stored
 * ones and push appeal fields to their sale rows.
 */
package com.selbelor.modules.report.job;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.report.entity.ElsQuantityToleranceSetting;
import com.selbelor.modules.report.entity.ElsTimeToleranceSetting;
import com.selbelor.modules.report.entity.ElsTimeWindowSetting;
import com.selbelor.modules.report.entity.PurchasePerformanceDetailReport;
import com.selbelor.modules.report.entity.SalePerformanceDetailReport;
import com.selbelor.modules.report.enumerate.AppealStatusEnum;
import com.selbelor.modules.report.enumerate.PerformanceDeduceResultEnum;
import com.selbelor.modules.report.enumerate.QuantityDeduceResultEnum;
import com.selbelor.modules.report.enumerate.TimeDeduceResultEnum;
import com.selbelor.modules.report.enumerate.TimeWindowTypeEnum;
import com.selbelor.modules.report.mapper.ElsQuantityToleranceSettingMapper;
import com.selbelor.modules.report.mapper.ElsTimeToleranceSettingMapper;
import com.selbelor.modules.report.mapper.ElsTimeWindowSettingMapper;
import com.selbelor.modules.report.mapper.PurchasePerformanceDetailReportMapper;
import com.selbelor.modules.report.mapper.SalePerformanceDetailReportMapper;
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;
import com.selbelor.modules.report.rpc.service.ReportInvokeSupplierRpcService;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Registered under the bean name performanceDetailScheduleJob and started through the
 * JobRpcService execute entry point with a JSON parameter string. The fields hold no per-run data;
 * the buyer account for a run travels through TenantContext, which the record building and every
 * settings lookup below read.
 */
@Service("performanceDetailScheduleJob")
public class PerformanceDetailScheduleJob implements JobRpcService {

    /**
     * Page size for all three paging loops in execute, and so also the largest batch that reaches
     * each package method and each batch insert.
     */
    private final Integer pageSize = 100;

    private static final Logger logger = LoggerFactory.getLogger(PerformanceDetailScheduleJob.class);

    @Autowired
    private PurchasePerformanceDetailReportMapper purchasePerformanceDetailReportMapper;

    @Autowired
    private PlatformTransactionManager txManager;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * The lock key is this fixed prefix with nothing appended, so runs for every tenant compete
     * for the same key.
     */
    private final String LOCK_PREFIX = "performanceDetail_schedule_";
    /**
     * 50 * 1000 = 50000, passed unchanged as the expiry argument of tryGetDistributedLock.
     */
    private final long EXPIRE_TIME = 50 * 1000;

    /**
     * Remote calls for delivery plans, delivery notices, delivery items and heads, voucher items
     * and purchase orders, plus the writes that flag plans and notices as processed.
     */
    @Autowired
    private InvokeOrderRpcService invokeOrderRpcService;

    /**
     * Injected by bean name; used only by getSupplierMasterDataDTO to load supplier master data
     * for the supplier accounts on a page.
     */
    @Autowired
    @Qualifier("reportInvokerSupplierRpcServiceImplReport")
    private ReportInvokeSupplierRpcService reportInvokeSupplierRpcService;

    /**
     * Runs asynchronously when called through the Spring proxy. The transaction is opened before
     * the parameter is parsed and the lock is taken. On success it is committed after finally has
     * released the lock. On any exception in the try block it is rolled back and the exception is
     * logged and rethrown, so the commit line is never reached.
     */
    @Async
    @Override
    public void execute(String parameter) {
        //创建事物操作
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        //设置事物传播行为
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        //获取事物状态
        TransactionStatus status = txManager.getTransaction(def);

        // parameter must be JSON text; its tenantId field decides which buyer's data the whole run
        // reads and writes.
        JSONObject paramObj = JSONObject.parseObject(parameter);

        String tenantId = paramObj.getString("tenantId");
        // A blank or missing tenantId falls back to a fixed default tenant id, so TenantContext
        // always receives a non-blank value.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }

        String lockKey = LOCK_PREFIX;
        // The lock owner value is tenantId read again from the parameter, so the default above is
        // not applied to it and it can differ from tenantId. The release in finally passes this
        // same value.
        String requestId = paramObj.getString("tenantId");

        // 尝试获取Redis锁
        if (!redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXRHiKRcsWVxPVBRc_ec23d2d0", "绩效明细正在执行中，请不要重复执行"));
        }

        try {
            logger.info(" 绩效报表明细定时任务 PerformanceDetailScheduleJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

            // Must happen before the stages below, because record building (setElsAccount) and
            // every settings and supplier lookup read TenantContext.getTenant().
            TenantContext.setTenant(tenantId);
            // Selects stored purchase rows that are not flagged as performance (isPerformance "0")
            // and whose quantity result is UN_ACCEPTABLE. Only these rows are rebuilt in the third
            // stage, so a later receipt can still change their result.
            LambdaQueryWrapper<PurchasePerformanceDetailReport> purchasePerformanceDetailReportLambdaQueryWrapper = new LambdaQueryWrapper<>();
            purchasePerformanceDetailReportLambdaQueryWrapper.eq(PurchasePerformanceDetailReport::getIsPerformance, "0");
            purchasePerformanceDetailReportLambdaQueryWrapper.eq(PurchasePerformanceDetailReport::getQuantityDeduce, QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue());

            // All three counts are taken before any stage runs, so each page loop is sized from
            // the totals as they stood when the run began.
            Integer deliveryPlanTotalRecord = invokeOrderRpcService.selectOrderDeliveryPlanConfirmCount();
            Integer deliveryNoticeTotalRecord = invokeOrderRpcService.selectDeliveryNoticeConfirmCount();
            Integer performanceDetailRecord = purchasePerformanceDetailReportMapper.selectCount(purchasePerformanceDetailReportLambdaQueryWrapper);

            if (deliveryPlanTotalRecord > 0) { // 处理交货计划的数据
                // Ceiling division: 250 records with pageSize 100 gives (250 + 99) / 100 = 3
                // pages, requested as limit 0,100, then limit 100,100, then limit 200,100.
                int totalPageNum = (deliveryPlanTotalRecord + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // The page is requested as a raw limit clause of offset and size. Each page is
                    // packaged and inserted, and its plans are flagged, before the next page is
                    // read.
                    List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = invokeOrderRpcService.selectPurchaseOrderDeliveryPlanByPage("limit " + i * pageSize + "," + pageSize);
                    doPurchaseOrderDeliveryPlanDTO(purchaseOrderDeliveryPlanList);
                }
            }

            if (deliveryNoticeTotalRecord > 0) {// 处理送货通知单的数据
                int totalPageNum = (deliveryNoticeTotalRecord + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // Same paging as for plans, but each page of confirmed delivery notices goes
                    // through doDeliveryNoticePlan.
                    List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList = invokeOrderRpcService.selectPurchaseDeliveryNoticeByPage("limit " + i * pageSize + "," + pageSize);
                    doDeliveryNoticePlan(purchaseDeliveryNoticeList);
                }
            }

            if (performanceDetailRecord>0){//更新已经同步了的绩效报表
                int totalPageNum = (performanceDetailRecord + pageSize - 1) / pageSize;
                for (int i = 0; i < totalPageNum; i++) {
                    // last() replaces the previous limit text on each call, so the one wrapper is
                    // reused for every page without clauses piling up.
                    purchasePerformanceDetailReportLambdaQueryWrapper.last("limit " + i * pageSize + "," + pageSize);
                    // Each page of stored rows is rebuilt from its current source documents and
                    // written back by doUpdatePerformanceReportData.
                    List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = SpringContextUtils.getBean(PurchasePerformanceDetailReportMapper.class).selectList(purchasePerformanceDetailReportLambdaQueryWrapper);
                    doUpdatePerformanceReportData(purchasePerformanceDetailReportList);
                }
            }

            logger.info(" 绩效报表明细定时任务 PerformanceDetailScheduleJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            // Undoes the work done through this transaction in all three stages. The exception is
            // then rethrown, so the commit below is skipped and the error leaves execute.
            txManager.rollback(status);
            logger.info(Thread.currentThread().getName() + "处理交货计划出现异常:", e);
            throw e;
        } finally {
            // Runs on success and failure alike, with the same key and owner value as the acquire
            // call.
            redisUtil.releaseDistributedLock(lockKey, requestId);
        }

        //提交事物
        txManager.commit(status);
    }

    /**
     * Rebuilds a page of stored purchase rows from their source documents and overwrites them in
     * place. Rows are split by sourceType, and the current plans and notices are fetched by
     * sourceId. These pass through the same package methods as new data, and each rebuilt row
     * adopts the matching stored row's id before updateBatchById. The linked sale rows then
     * receive only the new appeal deadline and appeal window.
     */
    private void doUpdatePerformanceReportData(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
        if (CollectionUtil.isEmpty(purchasePerformanceDetailReportList)) {
            return;
        }
        // Rows with any other sourceType fall into neither list and are left untouched by this
        // pass.
        List<PurchasePerformanceDetailReport> performanceDetailReportByDeliveryPlanList = purchasePerformanceDetailReportList.stream().filter(item -> "deliveryPlan".equals(item.getSourceType())).collect(Collectors.toList());
        List<PurchasePerformanceDetailReport> performanceDetailReportByDeliveryNoticeList = purchasePerformanceDetailReportList.stream().filter(item -> "deliveryNotice".equals(item.getSourceType())).collect(Collectors.toList());


        List<String> orderDeliveryPlanIds = null;
        List<String> deliveryNoticeIds = null;
        if (CollectionUtil.isNotEmpty(performanceDetailReportByDeliveryPlanList)) {
            orderDeliveryPlanIds = performanceDetailReportByDeliveryPlanList.stream().map(PurchasePerformanceDetailReport::getSourceId).collect(Collectors.toList());
        }
        if (CollectionUtil.isNotEmpty(performanceDetailReportByDeliveryNoticeList)) {
            deliveryNoticeIds = performanceDetailReportByDeliveryNoticeList.stream().map(PurchasePerformanceDetailReport::getSourceId).collect(Collectors.toList());
        }

        List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = null;
        List<PurchaseDeliveryNoticeDTO> deliveryNoticeList = null;

        // The remote fetch is skipped when no row of that type is on the page. The package methods
        // return an empty list for a null input, so the matching loops below then do nothing.
        if (CollectionUtil.isNotEmpty(orderDeliveryPlanIds)) {
            purchaseOrderDeliveryPlanList = invokeOrderRpcService.selectPurchaseOrderDeliveryPlanByIds(orderDeliveryPlanIds);
        }
        if (CollectionUtil.isNotEmpty(deliveryNoticeIds)) {
            deliveryNoticeList = invokeOrderRpcService.selectPurchaseDeliveryNoticeByIds(deliveryNoticeIds);
        }

        // Rebuilt rows carry fresh ids, create and update times, an appeal deadline counted from
        // now and appeal status NEW. Only the id is replaced by the stored one below.
        List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryPlanList = packagePerformanceDetaiListData(purchaseOrderDeliveryPlanList);
        List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryNoticeList = packagePerformanceDetaiListData2DeliveryNotice(deliveryNoticeList);

        // Stored rows keyed by sourceId. The map is null when the list is empty or no row has a
        // sourceId, which the loops check before looking up.
        Map<String, PurchasePerformanceDetailReport> performanceDetailReportByDeliveryPlanMap = getPerformanceDetailReportMap(performanceDetailReportByDeliveryPlanList);

        Map<String, PurchasePerformanceDetailReport> performanceDetailReportByDeliveryNoticeMap = getPerformanceDetailReportMap(performanceDetailReportByDeliveryNoticeList);

        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReports = new ArrayList<>();

        // 遍历交货计划匹配绩效数据
        for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : updataPerformanceDetailReportByDeliveryPlanList) {
            if (performanceDetailReportByDeliveryPlanMap != null) {
                PurchasePerformanceDetailReport dbPurchasePerformancDetailReport = performanceDetailReportByDeliveryPlanMap.get(purchasePerformanceDetailReport.getSourceId());
                if (dbPurchasePerformancDetailReport != null) {
                    // Taking the stored id turns the rebuilt row into an update of that row. A
                    // rebuilt row with no stored match is dropped rather than inserted.
                    purchasePerformanceDetailReport.setId(dbPurchasePerformancDetailReport.getId());
                    // Nulling createTime keeps the stored create time, because MyBatis-Plus's
                    // default update strategy skips null fields.
                    purchasePerformanceDetailReport.setCreateTime(null);
                    purchasePerformanceDetailReports.add(purchasePerformanceDetailReport);
                }
            }

        }

        //遍历送货通知单匹配绩效数据
        for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : updataPerformanceDetailReportByDeliveryNoticeList) {
            if (performanceDetailReportByDeliveryNoticeMap != null) {
                PurchasePerformanceDetailReport dbPurchasePerformancDetailReport = performanceDetailReportByDeliveryNoticeMap.get(purchasePerformanceDetailReport.getSourceId());
                if (dbPurchasePerformancDetailReport != null) {
                    purchasePerformanceDetailReport.setId(dbPurchasePerformancDetailReport.getId());
                    purchasePerformanceDetailReport.setCreateTime(null);
                    purchasePerformanceDetailReports.add(purchasePerformanceDetailReport);
                }
            }
        }
        // No rebuilt row matched a stored one on this page, so neither the purchase update nor the
        // sale-side refresh runs.
        if(purchasePerformanceDetailReports.isEmpty()){
            return;
        }
        SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).updateBatchById(purchasePerformanceDetailReports);
        // The package methods never set relationId, so the rebuilt rows lack it; it is read back
        // from the database for the ids just updated.
        List<String> pId = purchasePerformanceDetailReports.stream().map(BaseEntity::getId).collect(Collectors.toList());
        LambdaQueryWrapper<PurchasePerformanceDetailReport> wrapper = Wrappers.lambdaQuery();
        wrapper.select(PurchasePerformanceDetailReport::getRelationId,PurchasePerformanceDetailReport::getId)
                .in(PurchasePerformanceDetailReport::getId,pId);
        List<PurchasePerformanceDetailReport> reports = SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).list(wrapper);
        // Maps each purchase row id to its relationId, which is the id of the sale row created
        // with it. On a repeated id the later value wins.
        Map<String, String> idMap = reports.stream().collect(Collectors.toMap(BaseEntity::getId, PurchasePerformanceDetailReport::getRelationId, (v1, v2) -> v2));

        // Each sale update carries only its id and the two appeal fields, so the other sale
        // columns stay as stored. Rows whose id was not read back are left out.
        List<SalePerformanceDetailReport> saleList = purchasePerformanceDetailReports.stream().filter(x -> idMap.containsKey(x.getId())).map(x -> {
            SalePerformanceDetailReport report = new SalePerformanceDetailReport();
            report.setId(idMap.get(x.getId()));
            report.setAppealDeadTime(x.getAppealDeadTime());
            report.setAppealWindow(x.getAppealWindow());
            return report;
        }).collect(Collectors.toList());

        if (!saleList.isEmpty()){
            SpringContextUtils.getBean(SalePerformanceDetailReportService.class).updateBatchById(saleList);
        }
    }

    /**
     * Indexes stored rows by sourceId so that rebuilt rows can find them. Returns null for an
     * empty list, or when no row has a non-blank sourceId. Otherwise the map is built from the
     * whole list. Collectors.toMap without a merge function throws IllegalStateException if two
     * rows share a sourceId, so sourceIds on one page must be unique.
     */
    private Map<String, PurchasePerformanceDetailReport> getPerformanceDetailReportMap(List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryPlanList) {
        if (CollectionUtil.isEmpty(updataPerformanceDetailReportByDeliveryPlanList)) {
            return null;
        }
        List<PurchasePerformanceDetailReport> collect = updataPerformanceDetailReportByDeliveryPlanList.stream().filter(item -> StringUtils.isNotBlank(item.getSourceId())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(collect)) {
            return null;
        }

        return updataPerformanceDetailReportByDeliveryPlanList.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getSourceId, Function.identity()));
    }

    //按交货计划数据拼装采购绩效数据和销售绩效数据
    private void doPurchaseOrderDeliveryPlanDTO(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        if (CollectionUtil.isEmpty(purchaseOrderDeliveryPlanList)) {
            return;
        }
        try {
            List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = packagePerformanceDetaiListData(purchaseOrderDeliveryPlanList);
            List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList1 = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchasePerformanceDetailReportList)) {
                List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();
                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    // Each purchase row gets a new IdWorker string id as its relationId. That
                    // value becomes the sale row's id, and the purchase id becomes the sale row's
                    // relationId, so each row of the pair points at the other.
                    performanceDetailReport.setRelationId(IdWorker.getIdStr());
                    SalePerformanceDetailReport salePerformanceDetailReport = new SalePerformanceDetailReport();
                    // copyProperties copies the matching bean properties first; the id, relation
                    // and account fields are then overwritten.
                    BeanUtils.copyProperties(performanceDetailReport, salePerformanceDetailReport);
                    salePerformanceDetailReport.setId(performanceDetailReport.getRelationId());
                    salePerformanceDetailReport.setRelationId(performanceDetailReport.getId());
                    // Account fields are swapped on the sale copy: the supplier's account becomes
                    // its elsAccount, and the buyer's account becomes its toElsAccount.
                    salePerformanceDetailReport.setElsAccount(performanceDetailReport.getToElsAccount());
                    salePerformanceDetailReport.setToElsAccount(performanceDetailReport.getElsAccount());
                    salePerformanceDetailReportList.add(salePerformanceDetailReport);
                }
                // Purchase rows are inserted before sale rows. An exception from either insert
                // reaches execute, which rolls back the transaction.
                purchasePerformanceDetailReportMapper.insertBatchSomeColumn(purchasePerformanceDetailReportList);

                SpringContextUtils.getBean(SalePerformanceDetailReportMapper.class).insertBatchSomeColumn(salePerformanceDetailReportList);

                // Plans that the package method skipped for lack of an order head are not in this
                // list, so their isPerformance is not changed here.
                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    PurchaseOrderDeliveryPlanDTO tempDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
                    tempDeliveryPlan.setId(performanceDetailReport.getSourceId());
                    tempDeliveryPlan.setIsPerformance("1");
                    purchaseOrderDeliveryPlanList1.add(tempDeliveryPlan);
                }
                invokeOrderRpcService.updatePurchaseOrderDeliveryPlanByIds(purchaseOrderDeliveryPlanList1);
            }
        } catch (Exception e) {
            // The exception is logged and rethrown so that execute rolls back and releases the
            // lock.
            logger.info(Thread.currentThread().getName() + "处理交货计划出现异常:", e);
            throw e;
        }
    }

    //按送货通知单数据拼装采购绩效数据和销售绩效数据
    private void doDeliveryNoticePlan(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList) {
        if (CollectionUtil.isEmpty(purchaseDeliveryNoticeList)) {
            return;
        }
        try {
            List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = packagePerformanceDetaiListData2DeliveryNotice(purchaseDeliveryNoticeList);
            List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchasePerformanceDetailReportList)) {
                List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();
                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    // Pairing works as in doPurchaseOrderDeliveryPlanDTO: the relationId on each
                    // side is the id of the other side, and the two accounts are swapped.
                    performanceDetailReport.setRelationId(IdWorker.getIdStr());
                    SalePerformanceDetailReport salePerformanceDetailReport = new SalePerformanceDetailReport();
                    BeanUtils.copyProperties(performanceDetailReport, salePerformanceDetailReport);
                    salePerformanceDetailReport.setId(performanceDetailReport.getRelationId());
                    salePerformanceDetailReport.setRelationId(performanceDetailReport.getId());
                    salePerformanceDetailReport.setElsAccount(performanceDetailReport.getToElsAccount());
                    salePerformanceDetailReport.setToElsAccount(performanceDetailReport.getElsAccount());
                    salePerformanceDetailReportList.add(salePerformanceDetailReport);
                }
                SpringContextUtils.getBean(PurchasePerformanceDetailReportMapper.class).insertBatchSomeColumn(purchasePerformanceDetailReportList);
                SpringContextUtils.getBean(SalePerformanceDetailReportMapper.class).insertBatchSomeColumn(salePerformanceDetailReportList);

                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    PurchaseDeliveryNoticeDTO tempDeliveryNotice = new PurchaseDeliveryNoticeDTO();
                    tempDeliveryNotice.setId(performanceDetailReport.getSourceId());
                    tempDeliveryNotice.setIsPerformance("1");
                    purchaseDeliveryNotices.add(tempDeliveryNotice);
                }
                invokeOrderRpcService.updatePurchaseDeliveryNotivceByIds(purchaseDeliveryNotices);
            }
        } catch (Exception e) {
            logger.info(Thread.currentThread().getName() + "处理送货通知单计划出现异常:", e);
            throw e;
        }
    }

    /**
     * Builds one purchase row per delivery notice, in list order, or returns an empty list.
     * Supplier data and settings are loaded once for the page. Then come the delivery items and
     * voucher items by notice id, the delivery heads, and the orders those vouchers name. If the
     * page has no delivery items at all, or its vouchers name no order, no notice on the page gets
     * a row.
     */
    private List<PurchasePerformanceDetailReport> packagePerformanceDetaiListData2DeliveryNotice(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList) {
        if (CollectionUtil.isEmpty(purchaseDeliveryNoticeList)) {
            return new ArrayList<>();
        }
        // The distinct supplier accounts on the page drive every settings lookup, so each account
        // is queried once per page rather than once per notice.
        List<String> toElsAccounts = purchaseDeliveryNoticeList.stream().map(PurchaseDeliveryNoticeDTO::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = getSupplierMasterDataDTO(toElsAccounts);

        Map<String, ElsQuantityToleranceSetting> elsQuantityToleranceMap = getElsQuantityToleranceMap(toElsAccounts, supplierMasterDataMap);
        Map<String, ElsTimeToleranceSetting> elsTimeToleranceMap = getElsTimeToleranceMap(toElsAccounts, supplierMasterDataMap);
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceAppealMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_APPEAL.getValue(), supplierMasterDataMap);
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceReplyMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_REPLY.getValue(), supplierMasterDataMap);

        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = new ArrayList<>();
        // Notice ids link delivery items (by sourceId) and voucher items (by deliverySourceId)
        // back to each notice.
        List<String> ids = purchaseDeliveryNoticeList.stream().map(PurchaseDeliveryNoticeDTO::getId).distinct().collect(Collectors.toList());
        List<PurchaseDeliveryItemDTO> purchaseDeliveryItemList = invokeOrderRpcService.selectDeliveryItemList(ids);
        Map<String, List<PurchaseDeliveryItemDTO>> deliveryItemListMap = null;
        Map<String, PurchaseDeliveryHeadDTO> deliveryHeadMap = null;
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = null;
        List<PurchaseOrderItemDTO> purchaseOrderItemList = null;
        if (CollectionUtil.isNotEmpty(purchaseDeliveryItemList)) {
            List<String> headIds = purchaseDeliveryItemList.stream().map(PurchaseDeliveryItemDTO::getHeadId).collect(Collectors.toList());
            List<PurchaseDeliveryHeadDTO> purchaseDeliveryHeads = invokeOrderRpcService.selectPurcherDeliveryHeadByBatchIds(headIds);
            // Delivery items are grouped by sourceId, which holds the notice id here; the plan
            // path groups by sourceItemId instead.
            deliveryItemListMap = purchaseDeliveryItemList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemDTO::getSourceId));
            // toMap throws IllegalStateException on a repeated head id, so the remote call must
            // return each head only once even though headIds may repeat.
            deliveryHeadMap = purchaseDeliveryHeads.stream().collect(Collectors.toMap(PurchaseDeliveryHeadDTO::getId, Function.identity()));


            List<PurchaseVoucherItemDTO> purchaseVoucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(ids);
            // Order ids come from the voucher items rather than from the notices, so a notice's
            // orders are whichever orders its receipts were posted against.
            List<String> orderHeadIds = purchaseVoucherItems.stream().map(PurchaseVoucherItemDTO::getOrderId).collect(Collectors.toList());

            if (CollectionUtil.isNotEmpty(orderHeadIds)) {
                purchaseOrderHeadList = invokeOrderRpcService.selectPurchaseOrderHeadByIds(orderHeadIds);
                purchaseOrderItemList = invokeOrderRpcService.selectPurchaseOrderItemByIds(orderHeadIds);

                Map<String, List<PurchaseVoucherItemDTO>> purchaseVoucherItemMap = purchaseVoucherItems.stream().collect(Collectors.groupingBy(voucherItem -> voucherItem.getDeliverySourceId(), Collectors.toList()));
                Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getId, Function.identity()));
                // Order items are keyed as orderNumber_itemNumber, so order PO1 item 10 gives
                // PO1_10. On a repeated key the first item is kept.
                Map<String, PurchaseOrderItemDTO> purchaseOrderItemMap = purchaseOrderItemList.stream().collect(Collectors.toMap(item -> item.getOrderNumber() + "_" + item.getItemNumber(), Function.identity(), (k1, k2) -> k1));

                // Once this loop is reached, every notice on the page gets a row, even one with no
                // delivery item or voucher of its own.
                for (PurchaseDeliveryNoticeDTO purchaseDeliveryNotice : purchaseDeliveryNoticeList) {
                    List<PurchaseDeliveryHeadDTO> dbPurchaseDeliveryHeadDTOList = null;
                    List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList = null;
                    if (deliveryItemListMap != null) {
                        dbPurchaseDeliveryItemDTOList = deliveryItemListMap.get(purchaseDeliveryNotice.getId());
                    }

                    if (deliveryHeadMap != null) {
                        // Resolves the notice's delivery items to their distinct heads, so that
                        // the latest arrival date can be taken below.
                        dbPurchaseDeliveryHeadDTOList = getDelivryHeadList(dbPurchaseDeliveryItemDTOList, deliveryHeadMap);
                    }
                    SupplierMasterDataDTO supplierMasterData = null;
                    if (supplierMasterDataMap != null) {
                        supplierMasterData = supplierMasterDataMap.get(purchaseDeliveryNotice.getToElsAccount());
                    }

                    // A notice with no voucher items gets null here. The helpers below then yield
                    // null order and voucher numbers, a null principal and no post date.
                    List<PurchaseVoucherItemDTO> purchaseVoucherItemList = purchaseVoucherItemMap.get(purchaseDeliveryNotice.getId());
                    List<PurchaseOrderHeadDTO> purchaseOrderHeads = getPurchaseOrderHeadDTOByVoucherItem(purchaseVoucherItemList, purchaseOrderHeadMap);

                    PurchaseVoucherItemDTO postDateMaxVoucherItem = getPostDateMaxVoucherItem(purchaseVoucherItemList);

                    PurchasePerformanceDetailReport purchasePerformanceDetailReport = new PurchasePerformanceDetailReport();
                    //租户id
                    purchasePerformanceDetailReport.setElsAccount(TenantContext.getTenant());
                    //送货通知单号
                    purchasePerformanceDetailReport.setNoticeNumber(purchaseDeliveryNotice.getNoticeNumber());
                    //需求日期
                    purchasePerformanceDetailReport.setRequireDate(purchaseDeliveryNotice.getRequireDate());
                    //绩效基准日期
                    purchasePerformanceDetailReport.setPerformanceBaseDate(purchaseDeliveryNotice.getPerformanceBaseDate());
                    //到货日期
                    PurchaseDeliveryHeadDTO arriveDateMaxFromDeliveryHead = getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList);
                    // The arrival date is the latest arriveDate across the notice's delivery
                    // heads. If no head has one, the first head comes back and its null date is
                    // copied.
                    if (arriveDateMaxFromDeliveryHead != null) {
                        purchasePerformanceDetailReport.setArriveDate(arriveDateMaxFromDeliveryHead.getArriveDate());
                    }

                    //物料凭证号
                    purchasePerformanceDetailReport.setVoucherNumber(parseListToStr2(purchaseVoucherItemList));
                    // 入库日期
                    if (postDateMaxVoucherItem != null) {
                        // For notices the post date is the latest voucher postDate; the plan path
                        // uses the latest receiveDate instead.
                        purchasePerformanceDetailReport.setPostDate(postDateMaxVoucherItem.getPostDate());
                    }
                    // 差异天数
                    Long difDate = getDifDate(purchasePerformanceDetailReport);
                    // difDate stays null when the base date is missing or neither an arrival nor a
                    // post date is known; timeDeduce then returns DELAY.
                    if (difDate != null) {
                        purchasePerformanceDetailReport.setDifDate(difDate.intValue());
                    }
                    //  时间扣分结果
                    purchasePerformanceDetailReport.setTimeDeduce(timeDeduce(difDate, elsTimeToleranceMap.get(purchaseDeliveryNotice.getToElsAccount())));
                    // 需求数量
                    purchasePerformanceDetailReport.setQuantity(purchaseDeliveryNotice.getRequireQuantity());
                    // 收货数量
                    purchasePerformanceDetailReport.setReceiceQuantity(purchaseDeliveryNotice.getReceiveQuantity());
                    // 数量扣分结果
                    purchasePerformanceDetailReport.setQuantityDeduce(quantityDeduce(purchasePerformanceDetailReport, elsQuantityToleranceMap.get(purchaseDeliveryNotice.getToElsAccount())));
                    //综合绩效扣分结果
                    purchasePerformanceDetailReport.setPerformanceDeduce(performanceDeduce(purchasePerformanceDetailReport));
                    // Order and item numbers are joined from the voucher items with the same
                    // filter, so the nth entry of each string belongs to the same voucher line.
                    purchasePerformanceDetailReport.setOrderNumber(parseOrderNumberToStr(purchaseVoucherItemList));
                    purchasePerformanceDetailReport.setOrderItemNumber(parseOrderItemNumberToStr(purchaseVoucherItemList));

                    PurchaseOrderItemDTO purchaseOrderItemDTO = null;
                    // The order item is found only when the joined strings form an existing key.
                    // One voucher line for PO1 item 10 gives PO1_10 and matches. Two lines give
                    // PO1,PO2_10,20, which matches nothing.
                    if (StringUtils.isNotBlank(purchasePerformanceDetailReport.getOrderNumber()) && StringUtils.isNotBlank(purchasePerformanceDetailReport.getOrderItemNumber()) && purchaseOrderItemMap.containsKey(purchasePerformanceDetailReport.getOrderNumber() + "_" + purchasePerformanceDetailReport.getOrderItemNumber())) {
                        purchaseOrderItemDTO = purchaseOrderItemMap.get(purchasePerformanceDetailReport.getOrderNumber() + "_" + purchasePerformanceDetailReport.getOrderItemNumber());
                    }

                    //采购负责人
                    purchasePerformanceDetailReport.setPurchasePrincipal(parsePurchasePricipayByOrderToStr(purchaseOrderHeads));
                    //带出送货单行字段
                    if (CollectionUtil.isNotEmpty(dbPurchaseDeliveryItemDTOList)) {
                        // Material, description, factory, storage location and unit are first
                        // taken from the notice's first delivery item.
                        purchasePerformanceDetailReport.setMaterialNumber(dbPurchaseDeliveryItemDTOList.get(0).getMaterialNumber());
                        purchasePerformanceDetailReport.setMaterialDesc(dbPurchaseDeliveryItemDTOList.get(0).getMaterialDesc());
                        purchasePerformanceDetailReport.setFactory(dbPurchaseDeliveryItemDTOList.get(0).getFactory());
                        purchasePerformanceDetailReport.setStorageLocation(dbPurchaseDeliveryItemDTOList.get(0).getStorageLocation());
                        purchasePerformanceDetailReport.setPurchaseUnit(dbPurchaseDeliveryItemDTOList.get(0).getPurchaseUnit());
                    }

                    if (purchaseOrderItemDTO != null) {
                        // A matched order item then overwrites those fields unconditionally. The
                        // plan path falls back to the order item only when delivery gave no
                        // material number.
                        purchasePerformanceDetailReport.setMaterialNumber(purchaseOrderItemDTO.getMaterialNumber());
                        purchasePerformanceDetailReport.setMaterialDesc(purchaseOrderItemDTO.getMaterialDesc());
                        purchasePerformanceDetailReport.setMaterialId(purchaseOrderItemDTO.getMaterialId());
                        purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                        purchasePerformanceDetailReport.setStorageLocation(purchaseOrderItemDTO.getStorageLocation());
                        purchasePerformanceDetailReport.setPurchaseUnit(purchaseOrderItemDTO.getPurchaseUnit());
                        purchasePerformanceDetailReport.setFactory(purchaseOrderItemDTO.getFactory());
                    }

                    //订单数量
                    if (purchaseOrderItemDTO != null) {
                        purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                    }
                    //是否JIT
                    purchasePerformanceDetailReport.setJit("1");
                    //供应商编号
                    purchasePerformanceDetailReport.setSupplierCode(purchaseDeliveryNotice.getSupplierCode());
                    //供应商名称
                    purchasePerformanceDetailReport.setSupplierName(purchaseDeliveryNotice.getSupplierName());
                    //移动类型
                    purchasePerformanceDetailReport.setMobileType("101");
                    //借贷方向
                    purchasePerformanceDetailReport.setLoanDirection("+");
                    // 主键
                    purchasePerformanceDetailReport.setId(IdWorker.getIdStr());
                    //来源类型
                    purchasePerformanceDetailReport.setSourceType("deliveryNotice");
                    //来源ID
                    purchasePerformanceDetailReport.setSourceId(purchaseDeliveryNotice.getId());
                    //参考凭证
                    purchasePerformanceDetailReport.setRefVoucherNumber(parseRefVoucherToStr(purchaseVoucherItemList));

                    // Both timestamps take the build time. The refresh pass later nulls createTime
                    // so that the stored value survives.
                    purchasePerformanceDetailReport.setCreateTime(new Date());

                    purchasePerformanceDetailReport.setUpdateTime(new Date());
                    //供应商租户
                    purchasePerformanceDetailReport.setToElsAccount(purchaseDeliveryNotice.getToElsAccount());

                    // New rows start with deleted 0 and isPerformance "0", and below with appeal
                    // status NEW. The refresh query in execute selects on isPerformance "0".
                    purchasePerformanceDetailReport.setDeleted(Integer.parseInt("0"));
                    purchasePerformanceDetailReport.setIsPerformance("0");
                    // accountGroup is copied from supplier master data, the same group that the
                    // settings fallback queries match on.
                    if (supplierMasterData != null) {
                        purchasePerformanceDetailReport.setAccountGroup(supplierMasterData.getAccountGroup());
                    }

                    purchasePerformanceDetailReport.setAppealStatus(AppealStatusEnum.NEW.getValue());

                    // A null value stored by an account-group fallback that found nothing behaves
                    // here the same as having no setting.
                    ElsTimeWindowSetting elsTimeWindowPerformanceAppealSetting = elsTimeWindowSettingPerformanceAppealMap.get(purchaseDeliveryNotice.getToElsAccount());
                    ElsTimeWindowSetting elsTimeWindoPerformanceReplySetting = elsTimeWindowSettingPerformanceReplyMap.get(purchaseDeliveryNotice.getToElsAccount());

                    if (elsTimeWindowPerformanceAppealSetting != null) {
                        // The appeal window is stored as the day count in text, and the deadline
                        // is now plus that many days. A window of 7 built at noon on day 1 gives
                        // noon on day 8. Without a setting, the window is "0" and the deadline is
                        // the build time.
                        purchasePerformanceDetailReport.setAppealWindow("" + elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue());
                        purchasePerformanceDetailReport.setAppealDeadTime(DateUtil.offsetDay(new Date(), elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue()));
                    } else {
                        purchasePerformanceDetailReport.setAppealWindow("0");
                        purchasePerformanceDetailReport.setAppealDeadTime(new Date());
                    }
                    if (elsTimeWindoPerformanceReplySetting != null) {
                        // The reply window is only stored as text; no deadline is derived from it.
                        purchasePerformanceDetailReport.setReplyWindow("" + elsTimeWindoPerformanceReplySetting.getTimeWindow().intValue());
                    } else {
                        purchasePerformanceDetailReport.setReplyWindow("0");
                    }

                    purchasePerformanceDetailReportList.add(purchasePerformanceDetailReport);
                }
            } else {
                // Reached when the vouchers name no order, so notices with deliveries but no
                // receipt against an order get no row on this run.
                return purchasePerformanceDetailReportList;
            }
        } else {
            // No notice on the page has a delivery item, so nothing is built.
            return purchasePerformanceDetailReportList;
        }

        return purchasePerformanceDetailReportList;
    }

    /**
     * Collects the distinct order heads named by a notice's voucher items, in first-seen order.
     * Duplicates are dropped through List.contains, which uses the DTO's equals. Returns an empty
     * list for no voucher items, which the principal join turns into null.
     */
    private List<PurchaseOrderHeadDTO> getPurchaseOrderHeadDTOByVoucherItem(List<PurchaseVoucherItemDTO> purchaseVoucherItemList, Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap) {
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseVoucherItemList)) {
            for (PurchaseVoucherItemDTO voucherItem : purchaseVoucherItemList) {
                PurchaseOrderHeadDTO purchaseOrderHead = purchaseOrderHeadMap.get(voucherItem.getOrderId());
                if (purchaseOrderHead != null) {
                    if (!purchaseOrderHeadList.contains(purchaseOrderHead)) {
                        purchaseOrderHeadList.add(purchaseOrderHead);
                    }
                }
            }
        }
        return purchaseOrderHeadList;
    }

    /**
     * Builds one purchase row per delivery plan whose order head can be found, or returns an empty
     * list. Unlike the notice path, order heads come from each plan's own headId and vouchers are
     * matched by plan id. A plan with no delivery items or vouchers still gets a row; only a plan
     * whose order head is missing is skipped.
     */
    private List<PurchasePerformanceDetailReport> packagePerformanceDetaiListData(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        if (CollectionUtil.isEmpty(purchaseOrderDeliveryPlanList)) {
            return new ArrayList<>();
        }
        List<String> toElsAccounts = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getToElsAccount).distinct().collect(Collectors.toList());
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = getSupplierMasterDataDTO(toElsAccounts);

        Map<String, ElsQuantityToleranceSetting> elsQuantityToleranceMap = getElsQuantityToleranceMap(toElsAccounts, supplierMasterDataMap);
        Map<String, ElsTimeToleranceSetting> elsTimeToleranceMap = getElsTimeToleranceMap(toElsAccounts, supplierMasterDataMap);
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceAppealMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_APPEAL.getValue(), supplierMasterDataMap);
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceReplyMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_REPLY.getValue(), supplierMasterDataMap);

        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = new ArrayList<>();
        List<String> ids = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getId).distinct().collect(Collectors.toList());
        // Order head ids come from the plans themselves, so the orders are known even before
        // anything has been received.
        List<String> orderHeadIds = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getHeadId).distinct().collect(Collectors.toList());
        List<PurchaseDeliveryItemDTO> purchaseDeliveryItemList = invokeOrderRpcService.selectDeliveryItemList(ids);
        Map<String, List<PurchaseDeliveryItemDTO>> deliveryItemListMap = null;
        Map<String, PurchaseDeliveryHeadDTO> deliveryHeadMap = null;
        if (CollectionUtil.isNotEmpty(purchaseDeliveryItemList)) {
            List<String> headIds = purchaseDeliveryItemList.stream().map(PurchaseDeliveryItemDTO::getHeadId).collect(Collectors.toList());
            List<PurchaseDeliveryHeadDTO> purchaseDeliveryHeads = invokeOrderRpcService.selectPurcherDeliveryHeadByBatchIds(headIds);
            // Delivery items are grouped by sourceItemId, which the loop matches against the plan
            // id.
            deliveryItemListMap = purchaseDeliveryItemList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemDTO::getSourceItemId));
            deliveryHeadMap = purchaseDeliveryHeads.stream().collect(Collectors.toMap(PurchaseDeliveryHeadDTO::getId, Function.identity()));
        }
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = null;
        if (CollectionUtil.isNotEmpty(orderHeadIds)) {
            purchaseOrderHeadList = invokeOrderRpcService.selectPurchaseOrderHeadByIds(orderHeadIds);
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOS = invokeOrderRpcService.selectPurchaseOrderItemByIds(orderHeadIds);
            // Voucher items are fetched by plan id through their deliverySourceId and are grouped
            // by that field below.
            List<PurchaseVoucherItemDTO> purchaseVoucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(ids);

            Map<String, List<PurchaseVoucherItemDTO>> purchaseVoucherItemMap = purchaseVoucherItems.stream().collect(Collectors.groupingBy(voucherItem -> voucherItem.getDeliverySourceId(), Collectors.toList()));
            Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getId, Function.identity()));
            Map<String, PurchaseOrderItemDTO> purchaseOrderItemMap = purchaseOrderItemDTOS.stream().collect(Collectors.toMap(item -> item.getOrderNumber() + "_" + item.getItemNumber(), Function.identity(), (k1, k2) -> k1));

            // Plans without any delivery or receipt still pass through here, and their missing
            // dates lead to a DELAY time result.
            for (PurchaseOrderDeliveryPlanDTO purchaseOrderDeliveryPlan : purchaseOrderDeliveryPlanList) {
                List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList = null;
                List<PurchaseDeliveryHeadDTO> dbPurchaseDeliveryHeadDTOList = null;
                if (deliveryItemListMap != null) {
                    dbPurchaseDeliveryItemDTOList = deliveryItemListMap.get(purchaseOrderDeliveryPlan.getId());
                    dbPurchaseDeliveryHeadDTOList = getDelivryHeadList(dbPurchaseDeliveryItemDTOList, deliveryHeadMap);
                }
                PurchaseOrderHeadDTO purchaseOrderHead = purchaseOrderHeadMap.get(purchaseOrderDeliveryPlan.getHeadId());
                PurchaseOrderItemDTO purchaseOrderItemDTO = null;
                if (purchaseOrderItemMap.containsKey(purchaseOrderDeliveryPlan.getOrderNumber() + "_" + purchaseOrderDeliveryPlan.getOrderItemNumber())) {
                    purchaseOrderItemDTO = purchaseOrderItemMap.get(purchaseOrderDeliveryPlan.getOrderNumber() + "_" + purchaseOrderDeliveryPlan.getOrderItemNumber());
                }
                SupplierMasterDataDTO supplierMasterData = null;
                if (supplierMasterDataMap != null) {
                    supplierMasterData = supplierMasterDataMap.get(purchaseOrderDeliveryPlan.getToElsAccount());
                }
                // A plan whose order head was not returned gets no row and is not flagged. The
                // delivery, order item and supplier lookups above are still done for it.
                if (purchaseOrderHead == null) {
                    continue;
                }

                List<PurchaseVoucherItemDTO> purchaseVoucherItemList = purchaseVoucherItemMap.get(purchaseOrderDeliveryPlan.getId());
                // For plans the chosen voucher line is the one with the latest receiveDate, and
                // its receiveDate is what gets stored as postDate.
                PurchaseVoucherItemDTO postDateMaxVoucherItem = getReceiveDateMaxVoucherItem(purchaseVoucherItemList);

                PurchasePerformanceDetailReport purchasePerformanceDetailReport = new PurchasePerformanceDetailReport();
                //租户id
                purchasePerformanceDetailReport.setElsAccount(TenantContext.getTenant());
                //交货计划id
                purchasePerformanceDetailReport.setNoticeNumber(purchaseOrderDeliveryPlan.getId());
                //需求日期
                purchasePerformanceDetailReport.setRequireDate(purchaseOrderDeliveryPlan.getRequireDate());
                //绩效基准日期
                purchasePerformanceDetailReport.setPerformanceBaseDate(purchaseOrderDeliveryPlan.getPerformanceBaseDate());
                //到货日期
                PurchaseDeliveryHeadDTO purchaseDeliveryHead = getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList);
                // The arrival rule is the same as in the notice path: the latest arriveDate across
                // the plan's delivery heads, or the first head's date when none is set.
                if (purchaseDeliveryHead != null) {
                    purchasePerformanceDetailReport.setArriveDate(getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList).getArriveDate());
                }
                //物料凭证号
                purchasePerformanceDetailReport.setVoucherNumber(parseListToStr2(purchaseVoucherItemList));
                // 入库日期取最晚的收货日期
                if (postDateMaxVoucherItem != null) {
                    purchasePerformanceDetailReport.setPostDate(postDateMaxVoucherItem.getReceiveDate());
                }

                // 差异天数
                Long difDate = getDifDate(purchasePerformanceDetailReport);
                // difDate is the base date minus the arrival date (or the post date) in whole
                // days; see getDifDate.
                if (difDate != null) {
                    purchasePerformanceDetailReport.setDifDate(difDate.intValue());
                }
                //  时间扣分结果
                purchasePerformanceDetailReport.setTimeDeduce(timeDeduce(difDate, elsTimeToleranceMap.get(purchaseOrderDeliveryPlan.getToElsAccount())));
                // 需求数量
                purchasePerformanceDetailReport.setQuantity(purchaseOrderDeliveryPlan.getPlanDeliveryQuantity());
                // 收货数量
                purchasePerformanceDetailReport.setReceiceQuantity(purchaseOrderDeliveryPlan.getReceiveQuantity());
                // 数量扣分结果
                purchasePerformanceDetailReport.setQuantityDeduce(quantityDeduce(purchasePerformanceDetailReport, elsQuantityToleranceMap.get(purchaseOrderDeliveryPlan.getToElsAccount())));
                //综合绩效扣分结果
                purchasePerformanceDetailReport.setPerformanceDeduce(performanceDeduce(purchasePerformanceDetailReport));
                //采购订单号
                purchasePerformanceDetailReport.setOrderNumber(purchaseOrderDeliveryPlan.getOrderNumber());
                // 采购订单行号
                purchasePerformanceDetailReport.setOrderItemNumber(purchaseOrderDeliveryPlan.getOrderItemNumber());
                // 采购负责人
                purchasePerformanceDetailReport.setPurchasePrincipal(purchaseOrderHead.getPurchasePrincipal());
                // 带出送货单行字段
                if (CollectionUtil.isNotEmpty(dbPurchaseDeliveryItemDTOList)) {
                    // Delivery item fields take priority; the order item below fills them only
                    // when delivery gave no material number.
                    purchasePerformanceDetailReport.setMaterialNumber(dbPurchaseDeliveryItemDTOList.get(0).getMaterialNumber());
                    purchasePerformanceDetailReport.setMaterialDesc(dbPurchaseDeliveryItemDTOList.get(0).getMaterialDesc());
                    purchasePerformanceDetailReport.setStorageLocation(dbPurchaseDeliveryItemDTOList.get(0).getStorageLocation());
                    purchasePerformanceDetailReport.setPurchaseUnit(dbPurchaseDeliveryItemDTOList.get(0).getPurchaseUnit());
                    purchasePerformanceDetailReport.setFactory(dbPurchaseDeliveryItemDTOList.get(0).getFactory());
                }

                // The block depends on the material number alone, so storage, unit and factory
                // from delivery are kept whenever a material number came from delivery.
                if (purchaseOrderItemDTO != null &&  StringUtils.isBlank(purchasePerformanceDetailReport.getMaterialNumber())) {
                    purchasePerformanceDetailReport.setMaterialNumber(purchaseOrderItemDTO.getMaterialNumber());
                    purchasePerformanceDetailReport.setMaterialDesc(purchaseOrderItemDTO.getMaterialDesc());
                    purchasePerformanceDetailReport.setMaterialId(purchaseOrderItemDTO.getMaterialId());
                    purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                    purchasePerformanceDetailReport.setStorageLocation(purchaseOrderItemDTO.getStorageLocation());
                    purchasePerformanceDetailReport.setPurchaseUnit(purchaseOrderItemDTO.getPurchaseUnit());
                    purchasePerformanceDetailReport.setFactory(purchaseOrderItemDTO.getFactory());
                }

                //订单数量
                if (purchaseOrderItemDTO != null) {
                    // The order quantity is always taken from a matched order item, whether or not
                    // the block above ran.
                    purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                }
                //是否JIT
                purchasePerformanceDetailReport.setJit("0");
                //供应商编号
                purchasePerformanceDetailReport.setSupplierCode(null);
                //供应商名称
                purchasePerformanceDetailReport.setSupplierName(purchaseOrderHead.getSupplierName());
                //移动类型
                purchasePerformanceDetailReport.setMobileType("101");
                //借贷方向
                purchasePerformanceDetailReport.setLoanDirection("+");
                // 主键
                purchasePerformanceDetailReport.setId(IdWorker.getIdStr());
                //来源类型
                purchasePerformanceDetailReport.setSourceType("deliveryPlan");
                //来源ID
                purchasePerformanceDetailReport.setSourceId(purchaseOrderDeliveryPlan.getId());
                //参考凭证
                purchasePerformanceDetailReport.setRefVoucherNumber(parseRefVoucherToStr(purchaseVoucherItemList));

                // Both timestamps take the build time. The refresh pass nulls createTime so that
                // the stored value survives.
                purchasePerformanceDetailReport.setCreateTime(new Date());

                purchasePerformanceDetailReport.setUpdateTime(new Date());
                //供应商租户
                purchasePerformanceDetailReport.setToElsAccount(purchaseOrderHead.getToElsAccount());
                //供应商编号
                purchasePerformanceDetailReport.setSupplierCode(purchaseOrderHead.getSupplierCode());

                // New plan rows start with deleted 0 and isPerformance "0", the state that the
                // refresh query in execute selects on.
                purchasePerformanceDetailReport.setDeleted(Integer.parseInt("0"));
                purchasePerformanceDetailReport.setIsPerformance("0");
                if (supplierMasterData != null) {
                    purchasePerformanceDetailReport.setAccountGroup(supplierMasterData.getAccountGroup());
                }

                purchasePerformanceDetailReport.setAppealStatus(AppealStatusEnum.NEW.getValue());

                // Window settings are looked up by the order head's supplier account, while the
                // tolerance settings above use the plan's toElsAccount.
                ElsTimeWindowSetting elsTimeWindowPerformanceAppealSetting = elsTimeWindowSettingPerformanceAppealMap.get(purchaseOrderHead.getToElsAccount());
                ElsTimeWindowSetting elsTimeWindowPerformanceReplySetting = elsTimeWindowSettingPerformanceReplyMap.get(purchaseOrderHead.getToElsAccount());

                if (elsTimeWindowPerformanceAppealSetting != null) {
                    // Same derivation as the notice path: the window as text and a deadline of now
                    // plus that many days, or "0" and now when there is no setting.
                    purchasePerformanceDetailReport.setAppealWindow("" + elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue());
                    purchasePerformanceDetailReport.setAppealDeadTime(DateUtil.offsetDay(new Date(), elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue()));
                } else {
                    purchasePerformanceDetailReport.setAppealWindow("0");
                    purchasePerformanceDetailReport.setAppealDeadTime(new Date());
                }
                if (elsTimeWindowPerformanceReplySetting != null) {
                    purchasePerformanceDetailReport.setReplyWindow("" + elsTimeWindowPerformanceReplySetting.getTimeWindow().intValue());
                } else {
                    purchasePerformanceDetailReport.setReplyWindow("0");
                }

                purchasePerformanceDetailReportList.add(purchasePerformanceDetailReport);
            }
        } else {
            // No plan on the page has a head id, so no order can be matched and nothing is built.
            return purchasePerformanceDetailReportList;
        }
        return purchasePerformanceDetailReportList;
    }

    /**
     * Fetches supplier master data for the current tenant and the given supplier accounts, and
     * indexes it by toElsAccount. Returns an empty map when nothing is found, never null, so the
     * settings lookups can call get on it directly. A repeated account in the result makes toMap
     * throw IllegalStateException.
     */
    private Map<String, SupplierMasterDataDTO> getSupplierMasterDataDTO(List<String> toElsAccounts) {
        List<SupplierMasterDataDTO> supplierMasterDataList = reportInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccounts);
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(supplierMasterDataList)) {
            supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));
        }

        return supplierMasterDataMap;
    }

    /**
     * The overall result is ACCEPTABLE only when both the time result and the quantity result are
     * ACCEPTABLE. A null, DELAY or PREP time result, or any other quantity result, gives
     * UN_ACCEPTABLE. Both results must be set on the row before this is called.
     */
    private String performanceDeduce(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
        String quantityDeduce = purchasePerformanceDetailReport.getQuantityDeduce();
        String timeDeduce = purchasePerformanceDetailReport.getTimeDeduce();
        if (TimeDeduceResultEnum.ACCEPTABLE.getValue().equals(timeDeduce) && QuantityDeduceResultEnum.ACCEPTABLE.getValue().equals(quantityDeduce)) {
            return PerformanceDeduceResultEnum.ACCEPTABLE.getValue();
        } else {
            return PerformanceDeduceResultEnum.UN_ACCEPTABLE.getValue();
        }
    }

    /**
     * Judges received quantity against required quantity. A missing value on either side is
     * UN_ACCEPTABLE. With a positive tolerance percentage, the shortfall may be up to quantity
     * times percent / 100, rounded down. Otherwise receipt must reach the required quantity.
     * Over-delivery is always acceptable, because the shortfall is then negative.
     */
    private String quantityDeduce(PurchasePerformanceDetailReport purchasePerformanceDetailReport, ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
        BigDecimal quantity = purchasePerformanceDetailReport.getQuantity();
        BigDecimal receiveQuantity = purchasePerformanceDetailReport.getReceiceQuantity();
        if (quantity == null || receiveQuantity == null) {
            return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
        }
        if (elsQuantityToleranceSetting != null) {
            BigDecimal quantityTolerance = elsQuantityToleranceSetting.getQuantityTolerance();
            // A null, zero or negative percentage counts as no tolerance and falls through to the
            // strict check below.
            if (quantityTolerance == null || quantityTolerance.compareTo(BigDecimal.ZERO) <= 0) {
            } else {
                // 容差数量 = 需求数量 * 容差百分比，取整
                BigDecimal divide = quantity.multiply(quantityTolerance).divide(BigDecimal.valueOf(100), 0, BigDecimal.ROUND_DOWN);
                if ((quantity.subtract(receiveQuantity)).compareTo(divide) > 0) {
                    return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
                } else {
                    return QuantityDeduceResultEnum.ACCEPTABLE.getValue();
                }
            }
        }
        // The strict rule applies when there is no setting or no positive tolerance. Required 100
        // with 99 received is UN_ACCEPTABLE; 100 or more is ACCEPTABLE.
        if (receiveQuantity.compareTo(quantity) >= 0) {
            return QuantityDeduceResultEnum.ACCEPTABLE.getValue();
        } else {
            return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
        }
    }

    /**
     * Returns the day difference between the performance base date and the actual date, positive
     * when the goods came before the base date. The arrival date is preferred over the post date.
     * The result is null when the base date is missing or neither actual date is set.
     * DateUtil.between with isAbs false returns end minus start in whole days: base on the 10th
     * and arrival on the 12th gives -2, and a 36-hour gap counts as 1.
     */
    private Long getDifDate(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
        Date arriveDate = purchasePerformanceDetailReport.getArriveDate();
        Date postDate = purchasePerformanceDetailReport.getPostDate();
        Date performanceBaseDate = purchasePerformanceDetailReport.getPerformanceBaseDate();
        if(performanceBaseDate == null){
            return null;
        }
        if (arriveDate != null) {
            //差异天数(绩效基准日期 - 到货日期)
            long between = DateUtil.between(arriveDate, performanceBaseDate, DateUnit.DAY, false);
            return between;
        } else if (postDate != null) {
            long between = DateUtil.between(postDate, performanceBaseDate, DateUnit.DAY, false);
            // 差异天数(绩效基准日期 - 入库日期)
            return between;
        }
        return null;
    }

    /**
     * Maps each supplier account to its time-window setting of the given type for the current
     * tenant. A row for the exact supplier wins. Otherwise, if the supplier has an account group,
     * a group-wide row with a null or empty to_els_account is used. Accounts with neither are
     * absent, or present with a null value when the group query finds nothing; callers use get,
     * which treats both the same.
     */
    private Map<String, ElsTimeWindowSetting> getElsTimeWindowByTypeMap(List<String> toElsAccounts, String type, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        Map<String, ElsTimeWindowSetting> elsTimeWindowMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(toElsAccounts)) {
            for (String toElsAccount : toElsAccounts) {
                // Callers pass a distinct list, so this skip only acts if an account is repeated.
                if (elsTimeWindowMap.containsKey(toElsAccount)) {
                    continue;
                }
                LambdaQueryWrapper<ElsTimeWindowSetting> elsTimeWindowSettingLambdaQueryWrapper = new LambdaQueryWrapper<>();
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getDeleted, "0");
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getElsAccount, TenantContext.getTenant());
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getToElsAccount, toElsAccount);
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getWindowType, type);
                // limit 1 keeps selectOne from failing when several rows match; which of them
                // comes back is up to the database.
                elsTimeWindowSettingLambdaQueryWrapper.last(" limit 1");

                ElsTimeWindowSetting elsTimeWindowSetting = SpringContextUtils.getBean(ElsTimeWindowSettingMapper.class).selectOne(elsTimeWindowSettingLambdaQueryWrapper);
                if (elsTimeWindowSetting != null) {
                    elsTimeWindowMap.put(toElsAccount, elsTimeWindowSetting);
                } else {
                    // 未按供应商配置时，按账户组取通用配置
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);
                    if (supplierMasterData != null && StringUtils.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsTimeWindowSetting> elsTimeWindowSettingLambdaQueryWrapper1 = new LambdaQueryWrapper<>();
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getDeleted, "0");
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getElsAccount, TenantContext.getTenant());
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getWindowType, type);
                        // The raw SQL in last() is appended after the generated conditions, adding
                        // the empty-supplier test before the limit.
                        elsTimeWindowSettingLambdaQueryWrapper1.last("AND (to_els_account is null OR to_els_account = '') limit 1");

                        ElsTimeWindowSetting elsTimeWindowSetting1 = SpringContextUtils.getBean(ElsTimeWindowSettingMapper.class).selectOne(elsTimeWindowSettingLambdaQueryWrapper1);
                        elsTimeWindowMap.put(toElsAccount, elsTimeWindowSetting1);
                    }
                }
            }
        }
        return elsTimeWindowMap;
    }

    /**
     * Uses the same supplier-then-account-group lookup as the time-window map, for time tolerance
     * settings. Both queries add a date filter: only rows whose fbk1 is on or after now and whose
     * fbk2 is on or before now are considered.
     */
    private Map<String, ElsTimeToleranceSetting> getElsTimeToleranceMap(List<String> toElsAccounts, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        Map<String, ElsTimeToleranceSetting> elsTimeToleranceSettingMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(toElsAccounts)) {
            for (String toElsAccount : toElsAccounts) {
                if (elsTimeToleranceSettingMap.containsKey(toElsAccount)) {
                    continue;
                }
                LambdaQueryWrapper<ElsTimeToleranceSetting> elsTimeToleranceSettingLambdaQueryWrapper = new LambdaQueryWrapper<>();
                elsTimeToleranceSettingLambdaQueryWrapper.eq(ElsTimeToleranceSetting::getDeleted, "0");
                elsTimeToleranceSettingLambdaQueryWrapper.eq(ElsTimeToleranceSetting::getElsAccount, TenantContext.getTenant());
                elsTimeToleranceSettingLambdaQueryWrapper.eq(ElsTimeToleranceSetting::getToElsAccount, toElsAccount);
                // Each new Date() is created while the query is built, so the two bounds can
                // differ by a few milliseconds.
                elsTimeToleranceSettingLambdaQueryWrapper.ge(ElsTimeToleranceSetting::getFbk1, new Date());
                elsTimeToleranceSettingLambdaQueryWrapper.le(ElsTimeToleranceSetting::getFbk2, new Date());
                elsTimeToleranceSettingLambdaQueryWrapper.last(" limit 1");

                ElsTimeToleranceSetting elsTimeToleranceSetting = SpringContextUtils.getBean(ElsTimeToleranceSettingMapper.class).selectOne(elsTimeToleranceSettingLambdaQueryWrapper);
                if (elsTimeToleranceSetting != null) {
                    elsTimeToleranceSettingMap.put(toElsAccount, elsTimeToleranceSetting);
                } else {
                    // 未按供应商配置时，按账户组取通用配置
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);
                    if (supplierMasterData != null && StringUtils.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsTimeToleranceSetting> elsTimeToleranceSettingLambdaQueryWrapper1 = new LambdaQueryWrapper<>();
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getDeleted, "0");
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getElsAccount, TenantContext.getTenant());
                        elsTimeToleranceSettingLambdaQueryWrapper1.ge(ElsTimeToleranceSetting::getFbk1, new Date());
                        elsTimeToleranceSettingLambdaQueryWrapper1.le(ElsTimeToleranceSetting::getFbk2, new Date());
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsTimeToleranceSettingLambdaQueryWrapper1.last("AND (to_els_account is null OR to_els_account = '' ) limit 1");

                        ElsTimeToleranceSetting elsTimeToleranceSetting1 = SpringContextUtils.getBean(ElsTimeToleranceSettingMapper.class).selectOne(elsTimeToleranceSettingLambdaQueryWrapper1);
                        elsTimeToleranceSettingMap.put(toElsAccount, elsTimeToleranceSetting1);
                    }
                }
            }
        }
        return elsTimeToleranceSettingMap;
    }


    /**
     * Uses the same supplier-then-account-group lookup for quantity tolerance settings, with no
     * type or date filter. quantityDeduce reads the percentage from the result.
     */
    private Map<String, ElsQuantityToleranceSetting> getElsQuantityToleranceMap(List<String> toElsAccounts, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        Map<String, ElsQuantityToleranceSetting> elsQuantityToleranceSettingMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(toElsAccounts)) {
            for (String toElsAccount : toElsAccounts) {
                if (elsQuantityToleranceSettingMap.containsKey(toElsAccount)) {
                    continue;
                }
                LambdaQueryWrapper<ElsQuantityToleranceSetting> elsQuantityToleranceSettingLambdaQueryWrapper = new LambdaQueryWrapper<>();
                elsQuantityToleranceSettingLambdaQueryWrapper.eq(ElsQuantityToleranceSetting::getDeleted, "0");
                elsQuantityToleranceSettingLambdaQueryWrapper.eq(ElsQuantityToleranceSetting::getElsAccount, TenantContext.getTenant());
                elsQuantityToleranceSettingLambdaQueryWrapper.eq(ElsQuantityToleranceSetting::getToElsAccount, toElsAccount);
                elsQuantityToleranceSettingLambdaQueryWrapper.last(" limit 1");

                ElsQuantityToleranceSetting elsQuantityToleranceSetting = SpringContextUtils.getBean(ElsQuantityToleranceSettingMapper.class).selectOne(elsQuantityToleranceSettingLambdaQueryWrapper);
                if (elsQuantityToleranceSetting != null) {
                    elsQuantityToleranceSettingMap.put(toElsAccount, elsQuantityToleranceSetting);
                } else {
                    // 未按供应商配置时，按账户组取通用配置
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);
                    if (supplierMasterData != null && StringUtils.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsQuantityToleranceSetting> elsQuantityToleranceSettingLambdaQueryAccountWrapper = new LambdaQueryWrapper<>();
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getDeleted, "0");
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getElsAccount, TenantContext.getTenant());
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.last("AND (to_els_account is null OR to_els_account = '' ) limit 1");

                        ElsQuantityToleranceSetting elsQuantityToleranceSetting1 = SpringContextUtils.getBean(ElsQuantityToleranceSettingMapper.class).selectOne(elsQuantityToleranceSettingLambdaQueryAccountWrapper);
                        elsQuantityToleranceSettingMap.put(toElsAccount, elsQuantityToleranceSetting1);
                    }
                }
            }
        }
        return elsQuantityToleranceSettingMap;
    }

    private String splitShowItemStatus(List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList) {
        if (CollectionUtil.isEmpty(dbPurchaseDeliveryItemDTOList)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        dbPurchaseDeliveryItemDTOList.stream().forEach(deliveryItem -> {
            sb.append(deliveryItem.getItemStatus()).append(",");
        });
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Resolves delivery items to their distinct heads, in first-seen order, and drops items whose
     * head was not fetched. Returns null rather than an empty list when there are no items or no
     * head map. getArriveDateMaxFromDeliveryHead then reports no arrival date.
     */
    private List<PurchaseDeliveryHeadDTO> getDelivryHeadList(List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList, Map<String, PurchaseDeliveryHeadDTO> deliveryHeadMap) {
        if (CollectionUtil.isEmpty(dbPurchaseDeliveryItemDTOList)) {
            return null;
        }
        if (deliveryHeadMap == null) {
            return null;
        }
        List<PurchaseDeliveryHeadDTO> purchaseDeliveryHeadList = new ArrayList<>();
        for (PurchaseDeliveryItemDTO purchaseDeliveryItem : dbPurchaseDeliveryItemDTOList) {
            PurchaseDeliveryHeadDTO purchaseDeliveryHead = deliveryHeadMap.get(purchaseDeliveryItem.getHeadId());
            if (purchaseDeliveryHead != null) {
                if (!purchaseDeliveryHeadList.contains(purchaseDeliveryHead)) {
                    purchaseDeliveryHeadList.add(purchaseDeliveryHead);
                }
            }
        }
        return purchaseDeliveryHeadList;
    }

    /**
     * Comma-joins the non-blank reference voucher numbers. Returns null for a null or empty list,
     * but an empty string when every value is blank. The trailing comma is removed only when
     * something was appended.
     */
    public String parseRefVoucherToStr(List<PurchaseVoucherItemDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StringUtils.isNotBlank(voucherItem.getRefVoucherNumber())) {
                sb.append(voucherItem.getRefVoucherNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Comma-joins the non-blank order numbers in voucher order, with the same null versus
     * empty-string behavior as parseRefVoucherToStr. Repeats are kept, so two lines of order PO1
     * give PO1,PO1.
     */
    public String parseOrderNumberToStr(List<PurchaseVoucherItemDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StringUtils.isNotBlank(voucherItem.getOrderNumber())) {
                sb.append(voucherItem.getOrderNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Joins the non-blank purchase principals of the given order heads. Returns null for an empty
     * list, which is what a notice without voucher items produces.
     */
    private String parsePurchasePricipayByOrderToStr(List<PurchaseOrderHeadDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        list.stream().forEach(orderHead -> {
            if (StringUtils.isNotBlank(orderHead.getPurchasePrincipal())) {
                sb.append(orderHead.getPurchasePrincipal()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Joins order item numbers but filters on the order number rather than the item number. Its
     * entries therefore line up one to one with the output of parseOrderNumberToStr.
     */
    private String parseOrderItemNumberToStr(List<PurchaseVoucherItemDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StringUtils.isNotBlank(voucherItem.getOrderNumber())) {
                sb.append(voucherItem.getOrderItemNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }


    /**
     * Comma-joins the voucher numbers of all voucher items without skipping blank values, and
     * returns null for an empty list. Since the list is non-empty here, deleting the last
     * character always removes a trailing comma.
     */
    public String parseListToStr2(List<PurchaseVoucherItemDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        final StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            sb.append(voucherItem.getVoucherNumber()).append(",");
        });
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }


    /**
     * Returns the voucher item with the latest postDate, skipping items that have none. On equal
     * dates the earlier item in the list is kept. Returns null when no item has a post date.
     */
    public PurchaseVoucherItemDTO getPostDateMaxVoucherItem(List<PurchaseVoucherItemDTO> list) {
        PurchaseVoucherItemDTO voucherMaxItem = null;
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        for (PurchaseVoucherItemDTO item : list) {
            if (item.getPostDate() == null) {
                continue;
            }
            if (voucherMaxItem == null) {
                voucherMaxItem = item;
                continue;
            }
            if (item.getPostDate().compareTo(voucherMaxItem.getPostDate()) > 0) {
                voucherMaxItem = item;
            }
        }
        return voucherMaxItem;
    }

    /**
     * Works like getPostDateMaxVoucherItem but compares receiveDate. The plan path uses it and
     * stores the winner's receiveDate as postDate.
     */
    public PurchaseVoucherItemDTO getReceiveDateMaxVoucherItem(List<PurchaseVoucherItemDTO> list) {
        PurchaseVoucherItemDTO voucherMaxItem = null;
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        for (PurchaseVoucherItemDTO item : list) {
            if (item.getReceiveDate() == null) {
                continue;
            }
            if (voucherMaxItem == null) {
                voucherMaxItem = item;
                continue;
            }
            if (item.getReceiveDate().compareTo(voucherMaxItem.getReceiveDate()) > 0) {
                voucherMaxItem = item;
            }
        }
        return voucherMaxItem;
    }

    /**
     * Picks the delivery head with the latest arriveDate, keeping the first on ties. Returns null
     * only for a null or empty list. If no head has a date, the first head is returned, so callers
     * copy a null arrival date and getDifDate falls back to the post date.
     */
    public PurchaseDeliveryHeadDTO getArriveDateMaxFromDeliveryHead(List<PurchaseDeliveryHeadDTO> list) {
        PurchaseDeliveryHeadDTO deliveryHeadMAX = null;
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        for (PurchaseDeliveryHeadDTO head : list) {
            if (head.getArriveDate() == null) {
                continue;
            }
            if (deliveryHeadMAX == null && head.getArriveDate() != null) {
                deliveryHeadMAX = head;
                continue;
            }
            if (head.getArriveDate() != null && deliveryHeadMAX != null && deliveryHeadMAX.getArriveDate() != null) {
                if (head.getArriveDate().compareTo(deliveryHeadMAX.getArriveDate()) > 0) {
                    deliveryHeadMAX = head;
                }
            }
        }
        if (deliveryHeadMAX == null) {
            return list.get(0);
        }
        return deliveryHeadMAX;
    }

    /*
     1、差异天数：
         （1）如果有到货日期，则差异天数=绩效基准日期-到货日期
         （2）如果没有到货日期，则差异天数=绩效基准日期-入库日期
         （3）如果都没有，则差异天数为空，按延迟处理
     2、根据差异天数情况，从时间容忍度设置里面获得容忍时间，来判断时间是否在容忍范围内
    */
    public String timeDeduce(Long difDate, ElsTimeToleranceSetting elsTimeToleranceSetting) {
        // A null difDate returns at once, before any tolerance setting is read.
        if (difDate == null) {
            return TimeDeduceResultEnum.DELAY.getValue();
        }
        if (elsTimeToleranceSetting != null) {
            // Days are turned into hours so that both tolerance units compare on one scale: -2
            // days becomes -48 hours. Both tolerance values are read with intValue, so they must
            // be non-null on any setting that is found.
            int hour = difDate.intValue() * 24;
            String timeUnit = elsTimeToleranceSetting.getTimeUnit();
            int preTimeTolerance = elsTimeToleranceSetting.getPreTimeTolerance().intValue();
            int afterTimeTolerance = elsTimeToleranceSetting.getAfterTimeTolerance().intValue();
            // Only the timeUnit "day" is converted; any other unit value is compared as a raw hour
            // count.
            if ("day".equals(timeUnit)) {
                preTimeTolerance = preTimeTolerance * 24;
                afterTimeTolerance = afterTimeTolerance * 24;
            }
            // Negative hours mean arrival after the base date. Late by 48 hours with an
            // after-tolerance of 3 days (72 hours) gives -48 + 72 = 24, so ACCEPTABLE. With 1 day
            // (24 hours) it gives -24, so DELAY.
            if (hour < 0) {
                hour = hour + afterTimeTolerance;
                if (hour >= 0) {
                    return TimeDeduceResultEnum.ACCEPTABLE.getValue();
                } else {
                    return TimeDeduceResultEnum.DELAY.getValue();
                }
            } else if (hour > 0) {
                // Positive hours mean arrival before the base date. Arriving 48 hours early with a
                // pre-tolerance of 24 hours leaves 24, which returns PREP. With a pre-tolerance of
                // 48 hours or more it is ACCEPTABLE.
                hour = hour - preTimeTolerance;
                if (hour <= 0) {
                    return TimeDeduceResultEnum.ACCEPTABLE.getValue();
                } else {
                    return TimeDeduceResultEnum.PREP.getValue();
                }
            } else if (hour == 0) {
                return TimeDeduceResultEnum.ACCEPTABLE.getValue();
            }
        } else {
            // Without a setting there is no slack: any early day is PREP, any late day is DELAY,
            // and only exactly 0 is ACCEPTABLE.
            if (difDate > 0) {
                return TimeDeduceResultEnum.PREP.getValue();
            } else if (difDate < 0) {
                return TimeDeduceResultEnum.DELAY.getValue();
            } else if (difDate == 0) {
                return TimeDeduceResultEnum.ACCEPTABLE.getValue();
            }
        }
        return null;
    }
}
