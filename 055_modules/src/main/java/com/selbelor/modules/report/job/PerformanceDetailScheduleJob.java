/*
 * Builds supplier performance detail rows from delivery plans and delivery notices, which are read
 * through the order RPC service in pages of 100. For each row it also saves a mirrored sale-side
 * row, then marks the source records that produced a row as performed. execute holds a per-tenant
 * Redis lock and one programmatic transaction over three phases: delivery-plan pages,
 * delivery-notice pages, then a rebuild of stored rows that are not yet performed and whose
 * quantity result is unacceptable. Both row builders follow the same path. They load supplier
 * master data and resolve tolerance and time-window settings for each supplier account, trying the
 * supplier-specific row first and the account-group row second. They then join delivery items,
 * delivery heads, receipt vouchers and order data, and score time, quantity and overall
 * performance. The tenant must be set in TenantContext before any builder runs, because every
 * settings query and every new row reads it.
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
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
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
import com.selbelor.modules.report.rpc.service.InvokeOrderRpcService;
import com.selbelor.modules.report.rpc.service.ReportInvokeSupplierRpcService;
import com.selbelor.modules.report.service.PurchasePerformanceDetailReportService;
import com.selbelor.modules.report.service.SalePerformanceDetailReportService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;

import jakarta.annotation.Resource;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * @Description: 绩效报表-绩效明细定时任务
 */
@RpcService("performanceDetailScheduleJob")
public class PerformanceDetailScheduleJob implements JobRpcService {
    //每次处理条数
    private final Integer pageSize = 100;
    private final static Logger logger = LoggerFactory.getLogger(PerformanceDetailScheduleJob.class);
    /**
     * Used here only for the count of rows to rebuild; the paging loop in execute fetches the
     * mapper again from the Spring context for the list query.
     */
    @Resource
    private PurchasePerformanceDetailReportMapper purchasePerformanceDetailReportMapper;

    /**
     * Drives the single programmatic transaction that execute opens at the start and then rolls
     * back in the catch or commits at the end.
     */
    @Resource
    private PlatformTransactionManager txManager;
    /**
     * Provides the distributed lock that stops two runs for the same tenant from overlapping.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Prefix of the lock key; execute appends the tenantId read from the job parameter, so each
     * tenant gets its own lock.
     */
    private final String LOCK_PREFIX = "performanceDetail_schedule_";

    /**
     * 50 * 1000 = 50000, passed to tryGetDistributedLock as the lock's expiry.
     */
    private final long EXPIRE_TIME = 50 * 1000L;

    /**
     * Supplies delivery plans, delivery notices, delivery items and heads, receipt vouchers, and
     * order heads and items, and receives the isPerformance write-back for processed plans and
     * notices.
     */
    @Resource
    private InvokeOrderRpcService invokeOrderRpcService;

    /**
     * Returns supplier master data; its account group is the key for the fallback settings
     * lookups.
     */
    @Resource
    private ReportInvokeSupplierRpcService reportInvokeSupplierRpcService;
    /**
     * Runs on an async executor, so the caller returns at once and an exception thrown here does
     * not reach it. Steps run in a fixed order: begin transaction, take lock, set tenant, count,
     * process plan pages, process notice pages, rebuild unacceptable rows, release lock, then
     * commit. The row rebuild comes last, so it sees the work of the two earlier phases.
     */
    @Async
    @Override
    public void execute(String parameter) {
        // REQUIRED propagation joins a transaction that is already active on this thread, or opens
        // a new one; the returned status is what the catch rolls back and the last line commits.
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
        TransactionStatus status = txManager.getTransaction(def);
        // The parameter must be JSON object text; tenantId is the only key read from it.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = paramObj.getString("tenantId");
        // A missing or blank tenantId falls back to the fixed default tenant, so TenantContext
        // never receives a blank value.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        // The key is the prefix plus the tenantId string taken straight from the parameter object.
        String lockKey = LOCK_PREFIX + paramObj.getString("tenantId");
        // The same random UUID is passed to both acquire and release, which ties the release in
        // finally to this call's own acquisition.
        String requestId = UUID.randomUUID().toString();
        //全局锁 同一时间只有同一个租户的可以执行
        if (!redisUtil.tryGetDistributedLock(lockKey, requestId, EXPIRE_TIME)) {
            // Thrown before the try block, so the finally clause does not release a lock that this
            // call never took.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_tXRHiKRcsWVxPVBRc_ec23d2d0", "绩效明细正在执行中，请不要重复执行"));
        }
        try {
            // Timestamp and the raw parameter are logged so the start and finish lines of one run
            // can be matched.
            logger.info(" 绩效报表明细定时任务 PerformanceDetailScheduleJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
            //租户从线程上下文读取，异步线程需重新设置
            TenantContext.setTenant(tenantId);

            //未绩效且数量扣减为不可接受的明细
            LambdaQueryWrapper<PurchasePerformanceDetailReport> purchasePerformanceDetailReportLambdaQueryWrapper = new LambdaQueryWrapper<>();
            // The wrapper is built once and used twice: for the count that sets the page total and
            // for each page's list query.
            purchasePerformanceDetailReportLambdaQueryWrapper.eq(PurchasePerformanceDetailReport::getIsPerformance, "0");
            purchasePerformanceDetailReportLambdaQueryWrapper.eq(PurchasePerformanceDetailReport::getQuantityDeduce, QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue());
            //查询交货计划总记录数
            Integer deliveryPlanTotalRecord = invokeOrderRpcService.selectOrderDeliveryPlanConfirmCount();
            //查询送货通知总记录数
            Integer deliveryNoticeTotalRecord = invokeOrderRpcService.selectDeliveryNoticeConfirmCount();
            //查询绩效报表总记录数
            long performanceDetailRecord = purchasePerformanceDetailReportMapper.selectCount(purchasePerformanceDetailReportLambdaQueryWrapper);

            //交货计划
            if (deliveryPlanTotalRecord > 0) {
                //计算交货计划总页数,向上取整
                int totalPageNum = (deliveryPlanTotalRecord + pageSize - 1) / pageSize;
                //循环总页数
                for (int i = 0; i < totalPageNum; i++) {
                    // Offset paging by raw text: with 250 plans the page total is (250 + 99) / 100
                    // = 3, giving "limit 0,100", "limit 100,100" and "limit 200,100". An empty
                    // page returns early inside the handler.
                    List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = invokeOrderRpcService.selectPurchaseOrderDeliveryPlanByPage("limit " + i * pageSize + "," + pageSize);
                    // Builds the rows for this page, saves them, and writes the plans back as
                    // performed before the next page is requested.
                    doPurchaseOrderDeliveryPlanDTO(purchaseOrderDeliveryPlanList);
                }
            }

            //送货通知总记录
            if (deliveryNoticeTotalRecord > 0) {
                //计算送货通知总页数,向上取整
                int totalPageNum = (deliveryNoticeTotalRecord + pageSize - 1) / pageSize;
                //循环总页数
                for (int i = 0; i < totalPageNum; i++) {
                    // Same paging rule as the plan loop: with 101 notices there are 2 pages, at
                    // "limit 0,100" and "limit 100,100".
                    List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList = invokeOrderRpcService.selectPurchaseDeliveryNoticeByPage("limit " + i * pageSize + "," + pageSize);
                    // Converts and saves this page of notices; any exception propagates to the
                    // catch below and rolls back the whole run.
                    doDeliveryNoticePlan(purchaseDeliveryNoticeList);
                }
            }

            //更新绩效明细
            if (performanceDetailRecord > 0) {
                //计算总页数,向上取整
                long totalPageNum = (performanceDetailRecord + pageSize - 1) / pageSize;
                //循环总页数
                for (int i = 0; i < totalPageNum; i++) {
                    // Each pass runs the same wrapper, so the rows returned depend on what earlier
                    // passes changed: a row whose rebuilt quantity result is acceptable no longer
                    // matches.
                    List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = SpringContextUtils.getBean(PurchasePerformanceDetailReportMapper.class).selectList(purchasePerformanceDetailReportLambdaQueryWrapper);
                    // Recomputes the fetched rows from current source data and updates them,
                    // together with their sale-side partners.
                    doUpdatePerformanceReportData(purchasePerformanceDetailReportList);

                }
            }
            // Logged only on success; the failure path logs from the catch instead.
            logger.info(" 绩效报表明细定时任务 PerformanceDetailScheduleJob 执行完成时间:" + DateUtils.getTimestamp() + parameter);
        } catch (Exception e) {
            // Undoes every local insert and update from this run before the exception is rethrown.
            txManager.rollback(status);
            logger.info(Thread.currentThread().getName() + "处理交货计划出现异常:", e);
            // Rethrown so the failure is still visible to the async executor after the rollback.
            throw e;
        } finally {
            // Runs on both success and failure, so a failed run does not keep other runs for this
            // tenant waiting until the lock expires.
            redisUtil.releaseDistributedLock(lockKey, requestId);
        }
        // Reached only when no exception was thrown; it runs after the lock has already been
        // released in finally.
        txManager.commit(status);
    }

    /**
     * Rebuilds stored rows from fresh source data. It splits the rows by sourceType, fetches the
     * current plans and notices by sourceId, and runs them through the same builders used for new
     * rows. Each rebuilt row then takes over the stored id, so the update lands on the existing
     * record. Because the builders reset appeal status, windows and deadline, those fields are
     * recomputed from the time of this run.
     */
    private void doUpdatePerformanceReportData(List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList) {
        if (CollectionUtil.isEmpty(purchasePerformanceDetailReportList)) {
            return;
        }
        // Only the two sourceType values written by the builders, "deliveryPlan" and
        // "deliveryNotice", are picked up; rows with any other sourceType are ignored.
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

        if (CollectionUtil.isNotEmpty(orderDeliveryPlanIds)) {
            // Plans whose ids are not returned produce no rebuilt row, so their stored row is left
            // unchanged.
            purchaseOrderDeliveryPlanList = invokeOrderRpcService.selectPurchaseOrderDeliveryPlanByIds(orderDeliveryPlanIds);
        }

        if (CollectionUtil.isNotEmpty(deliveryNoticeIds)) {
            deliveryNoticeList = invokeOrderRpcService.selectPurchaseDeliveryNoticeByIds(deliveryNoticeIds);
        }

        // Both builders return an empty list for null input, so the loops below are safe when one
        // source type is absent.
        List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryPlanList = packagePerformanceDetaiListData(purchaseOrderDeliveryPlanList);
        List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryNoticeList = packagePerformanceDetaiListData2DeliveryNotice(deliveryNoticeList);


        // May return null when the stored rows have no usable sourceId, which is why the loops
        // check the map before each lookup.
        Map<String, PurchasePerformanceDetailReport> performanceDetailReportByDeliveryPlanMap = getPerformanceDetailReportMap(performanceDetailReportByDeliveryPlanList);
        Map<String, PurchasePerformanceDetailReport> performanceDetailReportByDeliveryNoticeMap = getPerformanceDetailReportMap(performanceDetailReportByDeliveryNoticeList);


        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReports = new ArrayList<>();

        // Matches on sourceId: a rebuilt row is kept only if a stored row points at the same plan,
        // and it is given that row's id.
        for (PurchasePerformanceDetailReport purchasePerformanceDetailReport : updataPerformanceDetailReportByDeliveryPlanList) {
            if (performanceDetailReportByDeliveryPlanMap != null) {
                PurchasePerformanceDetailReport dbPurchasePerformancDetailReport = performanceDetailReportByDeliveryPlanMap.get(purchasePerformanceDetailReport.getSourceId());
                if (dbPurchasePerformancDetailReport != null) {
                    purchasePerformanceDetailReport.setId(dbPurchasePerformancDetailReport.getId());
                    // With MyBatis-Plus's default not-null update strategy, a null createTime
                    // leaves the stored creation time untouched.
                    purchasePerformanceDetailReport.setCreateTime(null);
                    purchasePerformanceDetailReports.add(purchasePerformanceDetailReport);
                }
            }
        }

        // Same matching as the plan loop, applied to rows rebuilt from delivery notices.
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

        if (purchasePerformanceDetailReports.isEmpty()) {
            return;
        }

        // Updates by the copied ids. Fields the builders leave null, such as relationId, are not
        // written under the default update strategy.
        SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).updateBatchById(purchasePerformanceDetailReports);

        List<String> pId = purchasePerformanceDetailReports.stream().map(PurchasePerformanceDetailReport::getId).collect(Collectors.toList());

        LambdaQueryWrapper<PurchasePerformanceDetailReport> wrapper = Wrappers.lambdaQuery();
        // relationId is read back from the database because rebuilt rows do not carry it; it holds
        // the id of the paired sale-side row.
        wrapper.select(PurchasePerformanceDetailReport::getRelationId,PurchasePerformanceDetailReport::getId);
        wrapper.in(PurchasePerformanceDetailReport::getId,pId);

        List<PurchasePerformanceDetailReport> reports = SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).list(wrapper);

        // Maps purchase row id to sale row id. The merge keeps the later value, and Map.merge
        // inside toMap throws NullPointerException if a stored relationId is null; rows created by
        // this job always have one.
        Map<String, String> idMap = reports.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getId, PurchasePerformanceDetailReport::getRelationId,(v1, v2) -> v2));

        // Only the appeal deadline and appeal window are pushed to the sale side; the recomputed
        // scores stay on the purchase row.
        List<SalePerformanceDetailReport> saleList = purchasePerformanceDetailReports.stream().filter(x->idMap.containsKey(x.getId())).map(x->{
            SalePerformanceDetailReport report = new SalePerformanceDetailReport();
            report.setId(idMap.get(x.getId()));
            report.setAppealDeadTime(x.getAppealDeadTime());
            report.setAppealWindow(x.getAppealWindow());
            return report;
        }).collect(Collectors.toList());
        if(!saleList.isEmpty()) {
            SpringContextUtils.getBean(SalePerformanceDetailReportService.class).updateBatchById(saleList);
        }
    }

    /**
     * Returns null for an empty list, or when no entry has a non-blank sourceId. Otherwise it maps
     * every entry by sourceId. Two entries with the same sourceId make toMap throw
     * IllegalStateException.
     */
    private Map<String, PurchasePerformanceDetailReport> getPerformanceDetailReportMap(List<PurchasePerformanceDetailReport> updataPerformanceDetailReportByDeliveryPlanList) {
        if (CollectionUtil.isEmpty(updataPerformanceDetailReportByDeliveryPlanList)) {
            return null;
        }
        List<PurchasePerformanceDetailReport> collect = updataPerformanceDetailReportByDeliveryPlanList.stream().filter(item -> StrUtil.isNotBlank(item.getSourceId())).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(collect)) {
            return null;
        }
        return updataPerformanceDetailReportByDeliveryPlanList.stream().collect(Collectors.toMap(PurchasePerformanceDetailReport::getSourceId, Function.identity()));
    }

    /**
     * Turns one page of plans into rows, saves purchase and sale rows, and then marks the plans as
     * performed. A plan skipped by the builder, for example one without an order head, is not
     * written back, so it remains unperformed.
     */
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
                    // The sale id is generated before either save so the two rows can point at
                    // each other. For example, purchase row A gets relationId B, and sale row B
                    // gets relationId A.
                    performanceDetailReport.setRelationId(IdWorker.getIdStr());
                    SalePerformanceDetailReport salePerformanceDetailReport = new SalePerformanceDetailReport();
                    // Spring copies every property whose name and type match; the lines after it
                    // then replace the id, relationId and both account fields.
                    BeanUtils.copyProperties(performanceDetailReport, salePerformanceDetailReport);
                    salePerformanceDetailReport.setId(performanceDetailReport.getRelationId());
                    salePerformanceDetailReport.setRelationId(performanceDetailReport.getId());
                    // The account fields are swapped on the sale side, so each party sees the
                    // record under its own account.
                    salePerformanceDetailReport.setElsAccount(performanceDetailReport.getToElsAccount());
                    salePerformanceDetailReport.setToElsAccount(performanceDetailReport.getElsAccount());

                    salePerformanceDetailReportList.add(salePerformanceDetailReport);
                }

                // Purchase rows are saved before sale rows, and both are saved before the remote
                // write-back, so an insert failure stops the run before any plan is marked.
                SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).saveBatch(purchasePerformanceDetailReportList);

                SpringContextUtils.getBean(SalePerformanceDetailReportService.class).saveBatch(salePerformanceDetailReportList);

                //回写交货计划
                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    PurchaseOrderDeliveryPlanDTO tempDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
                    tempDeliveryPlan.setId(performanceDetailReport.getSourceId());
                    // "1" marks the plan as performed; only the id and this flag are set on the
                    // DTO sent for the update.
                    tempDeliveryPlan.setIsPerformance("1");
                    purchaseOrderDeliveryPlanList1.add(tempDeliveryPlan);
                }

                invokeOrderRpcService.updatePurchaseOrderDeliveryPlanByIds(purchaseOrderDeliveryPlanList1);
            }
        } catch (Exception e) {
            // Logged and rethrown so execute rolls back the transaction.
            logger.info(Thread.currentThread().getName() + "处理交货计划出现异常:", e);
            throw e;
        }
    }


    /**
     * 送货通知转换处理
     *
     * @param purchaseDeliveryNoticeList
     */
    private void doDeliveryNoticePlan(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList) {
        // Follows the same steps as the plan handler: build, cross-link sale rows, save both
        // sides, then mark the notices as performed. It calls the notice builder instead, and the
        // write-back RPC targets notices.
        if (CollectionUtil.isEmpty(purchaseDeliveryNoticeList)) {
            return;
        }
        try {
            List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = packagePerformanceDetaiListData2DeliveryNotice(purchaseDeliveryNoticeList);
            List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchasePerformanceDetailReportList)) {

                List<SalePerformanceDetailReport> salePerformanceDetailReportList = new ArrayList<>();

                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    // Pre-assigned sale id, used as both the sale row's id and the purchase row's
                    // relationId.
                    performanceDetailReport.setRelationId(IdWorker.getIdStr());
                    SalePerformanceDetailReport salePerformanceDetailReport = new SalePerformanceDetailReport();
                    BeanUtils.copyProperties(performanceDetailReport, salePerformanceDetailReport);
                    salePerformanceDetailReport.setId(performanceDetailReport.getRelationId());
                    salePerformanceDetailReport.setRelationId(performanceDetailReport.getId());
                    salePerformanceDetailReport.setElsAccount(performanceDetailReport.getToElsAccount());
                    salePerformanceDetailReport.setToElsAccount(performanceDetailReport.getElsAccount());

                    salePerformanceDetailReportList.add(salePerformanceDetailReport);
                }

                // Purchase rows are saved first, then sale rows, then the notices are written
                // back; an exception in any step rolls back the local saves in execute.
                SpringContextUtils.getBean(PurchasePerformanceDetailReportService.class).saveBatch(purchasePerformanceDetailReportList);

                SpringContextUtils.getBean(SalePerformanceDetailReportService.class).saveBatch(salePerformanceDetailReportList);
                //回写送货通知
                for (PurchasePerformanceDetailReport performanceDetailReport : purchasePerformanceDetailReportList) {
                    PurchaseDeliveryNoticeDTO tempDeliveryNotice = new PurchaseDeliveryNoticeDTO();
                    tempDeliveryNotice.setId(performanceDetailReport.getSourceId());
                    tempDeliveryNotice.setIsPerformance("1");
                    purchaseDeliveryNotices.add(tempDeliveryNotice);
                }

                // Sends id-only DTOs with isPerformance "1" for every notice that produced a row.
                invokeOrderRpcService.updatePurchaseDeliveryNotivceByIds(purchaseDeliveryNotices);
            }
        } catch (Exception e) {
            logger.info(Thread.currentThread().getName() + "处理送货通知单计划出现异常:", e);
            throw e;
        }
    }

    /**
     * 组装送货通知单的绩效明细报表数据
     *
     * @param purchaseDeliveryNoticeList
     * @return
     */
    private List<PurchasePerformanceDetailReport> packagePerformanceDetaiListData2DeliveryNotice(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNoticeList) {
        // A null or empty page yields a new empty list, which the handlers treat as nothing to do.
        if (CollectionUtil.isEmpty(purchaseDeliveryNoticeList)) {
            return new ArrayList<>();
        }
        // Distinct supplier accounts, so each settings lookup below runs at most once per account
        // for this page.
        List<String> toElsAccounts = purchaseDeliveryNoticeList.stream().map(PurchaseDeliveryNoticeDTO::getToElsAccount).distinct().collect(Collectors.toList());

        //供应商分组编号调用rpc接口 供应商主数据表
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = getSupplierMasterDataDTO(toElsAccounts);


        //获取当前租户下所有客户的数量宽容设置
        Map<String, ElsQuantityToleranceSetting> elsQuantityToleranceMap = getElsQuantityToleranceMap(toElsAccounts, supplierMasterDataMap);
        //获取当前租户下所有客户的时间宽容设置
        Map<String, ElsTimeToleranceSetting> elsTimeToleranceMap = getElsTimeToleranceMap(toElsAccounts, supplierMasterDataMap);

        //绩效申诉时间窗设置
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceAppealMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_APPEAL.getValue(), supplierMasterDataMap);

        //绩效申诉回复时间窗设置
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceReplyMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_REPLY.getValue(), supplierMasterDataMap);

        // The list stays empty unless the page has delivery items and its vouchers carry order
        // ids; both checks apply to the whole page, not to each notice.
        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = new ArrayList<>();
        //送货通知id集合
        List<String> ids = purchaseDeliveryNoticeList.stream().map(PurchaseDeliveryNoticeDTO::getId).distinct().collect(Collectors.toList());
        //交货单信息
        List<PurchaseDeliveryItemDTO> purchaseDeliveryItemList = invokeOrderRpcService.selectDeliveryItemList(ids);
        Map<String, List<PurchaseDeliveryItemDTO>> deliveryItemListMap = null;
        Map<String, PurchaseDeliveryHeadDTO> deliveryHeadMap = null;
        if (CollectionUtil.isNotEmpty(purchaseDeliveryItemList)) {
            //交货单抬头id
            List<String> headIds = purchaseDeliveryItemList.stream().map(PurchaseDeliveryItemDTO::getHeadId).collect(Collectors.toList());
            // Head ids are passed without de-duplication; repeats in the list do not change the
            // result map, since each head id occurs once as a key.
            List<PurchaseDeliveryHeadDTO> purchaseDeliveryHeads = invokeOrderRpcService.selectPurcherDeliveryHeadByBatchIds(headIds);
            //交货单信息Map
            deliveryItemListMap = purchaseDeliveryItemList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemDTO::getSourceId));
            //交货单抬头Map
            deliveryHeadMap = purchaseDeliveryHeads.stream().collect(Collectors.toMap(PurchaseDeliveryHeadDTO::getId, Function.identity()));
            //查询出所有的收货事件
            List<PurchaseVoucherItemDTO> purchaseVoucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(ids);
            //采购订单头的Id
            List<String> orderHeadIds = purchaseVoucherItems.stream().map(PurchaseVoucherItemDTO::getOrderId).collect(Collectors.toList());
            //采购订单头集合
            List<PurchaseOrderHeadDTO> purchaseOrderHeadList = null;
            List<PurchaseOrderItemDTO> purchaseOrderItemList = null;

            if (CollectionUtil.isNotEmpty(orderHeadIds)) {
                purchaseOrderHeadList = invokeOrderRpcService.selectPurchaseOrderHeadByIds(orderHeadIds);
                // Order items are fetched with the same order head id list used for the heads.
                purchaseOrderItemList = invokeOrderRpcService.selectPurchaseOrderItemByIds(orderHeadIds);
                //收货事件按送货来源id分组
                Map<String, List<PurchaseVoucherItemDTO>> purchaseVoucherItemMap = purchaseVoucherItems.stream().collect(Collectors.groupingBy(PurchaseVoucherItemDTO::getDeliverySourceId, Collectors.toList()));

                //采购订单
                Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getId, Function.identity()));
                // Key is order number and line number joined by an underscore, such as "PO1_10".
                // The merge keeps the first item when two share a key.
                Map<String, PurchaseOrderItemDTO> purchaseOrderItemMap = purchaseOrderItemList.stream().collect(Collectors.toMap(item -> item.getOrderNumber() + "_" + item.getItemNumber(), Function.identity(), (k1, k2) -> k1));

                for (PurchaseDeliveryNoticeDTO purchaseDeliveryNotice : purchaseDeliveryNoticeList) {
                    List<PurchaseDeliveryHeadDTO> dbPurchaseDeliveryHeadDTOList = null;
                    List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList = null;
                    if (deliveryItemListMap != null) {
                        // A notice without delivery items gets a null list here and is still
                        // scored, just without arrival date or material from a delivery item.
                        dbPurchaseDeliveryItemDTOList = deliveryItemListMap.get(purchaseDeliveryNotice.getId());
                    }

                    if (deliveryHeadMap != null) {
                        // The delivery head list is built from this notice's items only,
                        // de-duplicated by instance.
                        dbPurchaseDeliveryHeadDTOList = getDelivryHeadList(dbPurchaseDeliveryItemDTOList, deliveryHeadMap);
                    }
                    SupplierMasterDataDTO supplierMasterData = null;
                    if (supplierMasterDataMap != null) {
                        supplierMasterData = supplierMasterDataMap.get(purchaseDeliveryNotice.getToElsAccount());
                    }
                    //送货通知对应的收货事件
                    List<PurchaseVoucherItemDTO> purchaseVoucherItemList = purchaseVoucherItemMap.get(purchaseDeliveryNotice.getId());
                    //采购订单抬头
                    List<PurchaseOrderHeadDTO> purchaseOrderHeads = getPurchaseOrderHeadDTOByVoucherItem(purchaseVoucherItemList, purchaseOrderHeadMap);
                    //过账日期最大的收货事件
                    PurchaseVoucherItemDTO postDateMaxVoucherItem = getPostDateMaxVoucherItem(purchaseVoucherItemList);

                    PurchasePerformanceDetailReport purchasePerformanceDetailReport = new PurchasePerformanceDetailReport();
                    // The purchasing tenant comes from the thread's TenantContext, which execute
                    // sets before any builder runs.
                    purchasePerformanceDetailReport.setElsAccount(TenantContext.getTenant());
                    //出确认单号
                    purchasePerformanceDetailReport.setNoticeNumber(purchaseDeliveryNotice.getNoticeNumber());
                    //送货时间 即需求日期
                    purchasePerformanceDetailReport.setRequireDate(purchaseDeliveryNotice.getRequireDate());
                    //绩效基准日期
                    purchasePerformanceDetailReport.setPerformanceBaseDate(purchaseDeliveryNotice.getPerformanceBaseDate());
                    //取到期交货单中到货日期最大的
                    PurchaseDeliveryHeadDTO arriveDateMaxFromDeliveryHead = getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList);
                    // Arrival date is set only if some head has one, which gives it priority over
                    // the post date in getDifDate.
                    if(arriveDateMaxFromDeliveryHead != null){
                        purchasePerformanceDetailReport.setArriveDate(arriveDateMaxFromDeliveryHead.getArriveDate());
                    }
                    //收货事件的凭证号拼接
                    purchasePerformanceDetailReport.setVoucherNumber(parseListToStr2(purchaseVoucherItemList));
                    //过账日期
                    if (postDateMaxVoucherItem != null) {
                        purchasePerformanceDetailReport.setPostDate(postDateMaxVoucherItem.getPostDate());
                    }

                    // Days from arrival, or posting, to the performance base date; null when the
                    // base date is missing or neither event date exists.
                    Long difDate = getDifDate(purchasePerformanceDetailReport);
                    if (difDate != null) {
                        purchasePerformanceDetailReport.setDifDate(difDate.intValue());
                    }
                    //时间扣减
                    purchasePerformanceDetailReport.setTimeDeduce(timeDeduce(difDate, elsTimeToleranceMap.get(purchaseDeliveryNotice.getToElsAccount())));

                    //需求数量
                    purchasePerformanceDetailReport.setQuantity(purchaseDeliveryNotice.getRequireQuantity());
                    //收货数量
                    purchasePerformanceDetailReport.setReceiceQuantity(purchaseDeliveryNotice.getReceiveQuantity());

                    //数量扣减
                    purchasePerformanceDetailReport.setQuantityDeduce(quantityDeduce(purchasePerformanceDetailReport, elsQuantityToleranceMap.get(purchaseDeliveryNotice.getToElsAccount())));

                    //绩效扣减  根据时间扣减和数量扣减的值,若两个都可接受时，则绩效结果可接受
                    purchasePerformanceDetailReport.setPerformanceDeduce(performanceDeduce(purchasePerformanceDetailReport));

                    // Numbers are joined across all vouchers. A notice with two vouchers yields
                    // strings such as "PO1,PO2" and "10,20", whose combined key matches no order
                    // item.
                    purchasePerformanceDetailReport.setOrderNumber(parseOrderNumberToStr(purchaseVoucherItemList));
                    purchasePerformanceDetailReport.setOrderItemNumber(parseOrderItemNumberToStr(purchaseVoucherItemList));

                    PurchaseOrderItemDTO purchaseOrderItemDTO = null;
                    //获取采购订单明细
                    if (StrUtil.isNotBlank(purchasePerformanceDetailReport.getOrderNumber())
                            && StrUtil.isNotBlank(purchasePerformanceDetailReport.getOrderItemNumber())) {
                        if (purchaseOrderItemMap.containsKey(purchasePerformanceDetailReport.getOrderNumber() + "_" + purchasePerformanceDetailReport.getOrderItemNumber())) {
                            purchaseOrderItemDTO = purchaseOrderItemMap.get(purchasePerformanceDetailReport.getOrderNumber() + "_" + purchasePerformanceDetailReport.getOrderItemNumber());
                        }
                    }

                    //采购员 保存多个采购员
                    purchasePerformanceDetailReport.setPurchasePrincipal(parsePurchasePricipayByOrderToStr(purchaseOrderHeads));

                    if (CollectionUtil.isNotEmpty(dbPurchaseDeliveryItemDTOList)) {
                        // Material fields come from the first delivery item only; later items are
                        // not read.
                        purchasePerformanceDetailReport.setMaterialNumber(dbPurchaseDeliveryItemDTOList.get(0).getMaterialNumber());
                        purchasePerformanceDetailReport.setMaterialDesc(dbPurchaseDeliveryItemDTOList.get(0).getMaterialDesc());
                        purchasePerformanceDetailReport.setFactory(dbPurchaseDeliveryItemDTOList.get(0).getFactory());
                        purchasePerformanceDetailReport.setStorageLocation(dbPurchaseDeliveryItemDTOList.get(0).getStorageLocation());
                        purchasePerformanceDetailReport.setPurchaseUnit(dbPurchaseDeliveryItemDTOList.get(0).getPurchaseUnit());
                    }


                    //有采购订单行时以订单行为准
                    if (purchaseOrderItemDTO != null) {
                        // When an order item is found it overrides the delivery-item material
                        // fields, and only this path sets materialId.
                        purchasePerformanceDetailReport.setMaterialNumber(purchaseOrderItemDTO.getMaterialNumber());
                        purchasePerformanceDetailReport.setMaterialDesc(purchaseOrderItemDTO.getMaterialDesc());
                        purchasePerformanceDetailReport.setMaterialId(purchaseOrderItemDTO.getMaterialId());
                        purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                        purchasePerformanceDetailReport.setStorageLocation(purchaseOrderItemDTO.getStorageLocation());
                        purchasePerformanceDetailReport.setPurchaseUnit(purchaseOrderItemDTO.getPurchaseUnit());
                        purchasePerformanceDetailReport.setFactory(purchaseOrderItemDTO.getFactory());
                    }
                    if (purchaseOrderItemDTO != null) {
                        purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                    }
                    // "1" marks rows built from delivery notices; plan rows get "0".
                    purchasePerformanceDetailReport.setJit("1");
                    purchasePerformanceDetailReport.setSupplierCode(purchaseDeliveryNotice.getSupplierCode());
                    purchasePerformanceDetailReport.setSupplierName(purchaseDeliveryNotice.getSupplierName());
                    // Fixed movement values, the same as in the plan builder.
                    purchasePerformanceDetailReport.setMobileType("101");
                    purchasePerformanceDetailReport.setLoanDirection("+");
                    purchasePerformanceDetailReport.setId(IdWorker.getIdStr());
                    // sourceType and sourceId are what doUpdatePerformanceReportData later uses to
                    // find the source record again and match rows.
                    purchasePerformanceDetailReport.setSourceType("deliveryNotice");
                    purchasePerformanceDetailReport.setSourceId(purchaseDeliveryNotice.getId());
                    purchasePerformanceDetailReport.setRefVoucherNumber(parseRefVoucherToStr(purchaseVoucherItemList));
                    purchasePerformanceDetailReport.setCreateTime(new Date());
                    purchasePerformanceDetailReport.setUpdateTime(new Date());
                    purchasePerformanceDetailReport.setToElsAccount(purchaseDeliveryNotice.getToElsAccount());

                    // New rows start as not deleted and not performed, so unacceptable ones can be
                    // picked up by the rebuild phase.
                    purchasePerformanceDetailReport.setDeleted(Integer.parseInt("0"));
                    //默认未绩效配置
                    purchasePerformanceDetailReport.setIsPerformance("0");
                    if (supplierMasterData != null) {
                        purchasePerformanceDetailReport.setAccountGroup(supplierMasterData.getAccountGroup());
                    }
                    //默认申诉状态 新增
                    purchasePerformanceDetailReport.setAppealStatus(AppealStatusEnum.NEW.getValue());

                    //按供方取时间窗设置，未单独设置时取账户组的通用设置
                    ElsTimeWindowSetting elsTimeWindowPerformanceAppealSetting = elsTimeWindowSettingPerformanceAppealMap.get(purchaseDeliveryNotice.getToElsAccount());

                    // Windows are looked up by the notice's own supplier account, the same key
                    // that was used to build the maps.
                    ElsTimeWindowSetting elsTimeWindoPerformanceReplySetting = elsTimeWindowSettingPerformanceReplyMap.get(purchaseDeliveryNotice.getToElsAccount());

                    if (elsTimeWindowPerformanceAppealSetting != null) {
                        // Example: a 7-day window stores "7" and sets the deadline to seven days
                        // after this run, not after any document date.
                        purchasePerformanceDetailReport.setAppealWindow(elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue() + "");
                        purchasePerformanceDetailReport.setAppealDeadTime(DateUtil.offsetDay(new Date(), elsTimeWindowPerformanceAppealSetting.getTimeWindow()));
                    } else {
                        //若未找到时间窗口 默认可以申请0天 不能截止日期为空
                        purchasePerformanceDetailReport.setAppealWindow("0");
                        // Without a window row the deadline is the run time itself, so the appeal
                        // period ends immediately.
                        purchasePerformanceDetailReport.setAppealDeadTime(new Date());
                    }

                    if (elsTimeWindoPerformanceReplySetting != null) {
                        // Only the reply window length is stored; no reply deadline is computed
                        // here.
                        purchasePerformanceDetailReport.setReplyWindow(elsTimeWindoPerformanceReplySetting.getTimeWindow().intValue() + "");
                    } else {
                        purchasePerformanceDetailReport.setReplyWindow("0");
                    }

                    purchasePerformanceDetailReportList.add(purchasePerformanceDetailReport);
                }

                return purchasePerformanceDetailReportList;
            }
            return purchasePerformanceDetailReportList;
        }
        return purchasePerformanceDetailReportList;
    }

    /**
     * Collects the order heads behind a notice's vouchers in voucher order, skipping orders that
     * did not load. The map returns the same instance for an id, so contains drops repeats. It
     * returns an empty list for null input, which then gives a null purchase principal.
     */
    private List<PurchaseOrderHeadDTO> getPurchaseOrderHeadDTOByVoucherItem(List<PurchaseVoucherItemDTO> purchaseVoucherItemList, Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap) {
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(purchaseVoucherItemList)) {
            for (PurchaseVoucherItemDTO voucherItem : purchaseVoucherItemList) {
                PurchaseOrderHeadDTO purchaseOrderHead = purchaseOrderHeadMap.get(voucherItem.getOrderId());
                if (purchaseOrderHead != null && !purchaseOrderHeadList.contains(purchaseOrderHead)) {
                    purchaseOrderHeadList.add(purchaseOrderHead);
                }
            }
        }
        return purchaseOrderHeadList;
    }

    /**
     * 组装绩效明细报表数据
     *
     * @param purchaseOrderDeliveryPlanList
     */
    private List<PurchasePerformanceDetailReport> packagePerformanceDetaiListData(List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList) {
        // Null or empty input gives a new empty list, so both the insert path and the rebuild path
        // can call it unconditionally.
        if (CollectionUtil.isEmpty(purchaseOrderDeliveryPlanList)) {
            return new ArrayList<>();
        }

        List<String> toElsAccounts = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getToElsAccount).distinct().collect(Collectors.toList());

        //供应商分组编号调用rpc接口 供应商主数据表
        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = getSupplierMasterDataDTO(toElsAccounts);

        //获取当前租户下所有客户的数量宽容设置
        Map<String, ElsQuantityToleranceSetting> elsQuantityToleranceMap = getElsQuantityToleranceMap(toElsAccounts, supplierMasterDataMap);
        //获取当前租户下所有客户的时间宽容设置
        Map<String, ElsTimeToleranceSetting> elsTimeToleranceMap = getElsTimeToleranceMap(toElsAccounts, supplierMasterDataMap);

        //绩效申诉时间窗设置
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceAppealMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_APPEAL.getValue(), supplierMasterDataMap);

        //绩效申诉回复时间窗设置
        Map<String, ElsTimeWindowSetting> elsTimeWindowSettingPerformanceReplyMap = getElsTimeWindowByTypeMap(toElsAccounts, TimeWindowTypeEnum.PERFORMANCE_REPLY.getValue(), supplierMasterDataMap);

        List<PurchasePerformanceDetailReport> purchasePerformanceDetailReportList = new ArrayList<>();
        //交货计划id
        List<String> ids = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getId).distinct().collect(Collectors.toList());
        // Order head ids come straight from the plans, so plans can be scored even when no voucher
        // exists yet.
        List<String> orderHeadIds = purchaseOrderDeliveryPlanList.stream().map(PurchaseOrderDeliveryPlanDTO::getHeadId).distinct().collect(Collectors.toList());
        //交货单信息
        List<PurchaseDeliveryItemDTO> purchaseDeliveryItemList = invokeOrderRpcService.selectDeliveryItemList(ids);
        Map<String, List<PurchaseDeliveryItemDTO>> deliveryItemListMap = null;
        Map<String, PurchaseDeliveryHeadDTO> deliveryHeadMap = null;
        if (CollectionUtil.isNotEmpty(purchaseDeliveryItemList)) {
            //交货单头ID
            List<String> headIds = purchaseDeliveryItemList.stream().map(PurchaseDeliveryItemDTO::getHeadId).collect(Collectors.toList());
            List<PurchaseDeliveryHeadDTO> purchaseDeliveryHeads = invokeOrderRpcService.selectPurcherDeliveryHeadByBatchIds(headIds);
            // Plans are matched to delivery items by sourceItemId; notices use sourceId instead.
            deliveryItemListMap = purchaseDeliveryItemList.stream().collect(Collectors.groupingBy(PurchaseDeliveryItemDTO::getSourceItemId));
            deliveryHeadMap = purchaseDeliveryHeads.stream().collect(Collectors.toMap(PurchaseDeliveryHeadDTO::getId, Function.identity()));
        }


        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = null;
        // Without any head id the page yields an empty list, since every row requires an order
        // head.
        if (CollectionUtil.isNotEmpty(orderHeadIds)) {
            //采购订单头信息
            purchaseOrderHeadList = invokeOrderRpcService.selectPurchaseOrderHeadByIds(orderHeadIds);
            List<PurchaseOrderItemDTO> purchaseOrderItemDTOS = invokeOrderRpcService.selectPurchaseOrderItemByIds(orderHeadIds);
            //查询出所有的收货事件
            List<PurchaseVoucherItemDTO> purchaseVoucherItems = invokeOrderRpcService.selectVoucherItemListByDeliverySourceIds(ids);
            // A null deliverySourceId on any voucher makes groupingBy throw NullPointerException.
            Map<String, List<PurchaseVoucherItemDTO>> purchaseVoucherItemMap = purchaseVoucherItems.stream().collect(Collectors.groupingBy(PurchaseVoucherItemDTO::getDeliverySourceId, Collectors.toList()));

            Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getId, Function.identity()));
            Map<String, PurchaseOrderItemDTO> purchaseOrderItemMap = purchaseOrderItemDTOS.stream().collect(Collectors.toMap(item -> item.getOrderNumber() + "_" + item.getItemNumber(), Function.identity(), (k1, k2) -> k1));

            for (PurchaseOrderDeliveryPlanDTO purchaseOrderDeliveryPlan : purchaseOrderDeliveryPlanList) {
                List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList = null;
                List<PurchaseDeliveryHeadDTO> dbPurchaseDeliveryHeadDTOList = null;
                if (deliveryItemListMap != null) {
                    // deliveryHeadMap is always set together with deliveryItemListMap in the block
                    // above, so this call gets a non-null map.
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

                //没有采购订单抬头的计划跳过
                if (purchaseOrderHead == null) {
                    // A skipped plan gets no row, and its handler will not mark it performed.
                    continue;
                }
                //交货计划对应的收货事件
                List<PurchaseVoucherItemDTO> purchaseVoucherItemList = purchaseVoucherItemMap.get(purchaseOrderDeliveryPlan.getId());
                //收货日期 最大的收货事件
                PurchaseVoucherItemDTO postDateMaxVoucherItem = getReceiveDateMaxVoucherItem(purchaseVoucherItemList);
                PurchasePerformanceDetailReport purchasePerformanceDetailReport = new PurchasePerformanceDetailReport();
                // The tenant comes from the thread context; the supplier side is set later from
                // the order head.
                purchasePerformanceDetailReport.setElsAccount(TenantContext.getTenant());
                //获取订单计划id 出确认单号
                purchasePerformanceDetailReport.setNoticeNumber(purchaseOrderDeliveryPlan.getId());
                //送货时间 即需求时间
                purchasePerformanceDetailReport.setRequireDate(purchaseOrderDeliveryPlan.getRequireDate());
                //设置绩效基准日期
                purchasePerformanceDetailReport.setPerformanceBaseDate(purchaseOrderDeliveryPlan.getPerformanceBaseDate());

                //取到期交货单中到货日期最大的
                PurchaseDeliveryHeadDTO purchaseDeliveryHead = getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList);
                if(purchaseDeliveryHead != null){
                    // The second call repeats the same search and returns the same head.
                    purchasePerformanceDetailReport.setArriveDate(getArriveDateMaxFromDeliveryHead(dbPurchaseDeliveryHeadDTOList).getArriveDate());
                }
                //收货事件的凭证号拼接
                purchasePerformanceDetailReport.setVoucherNumber(parseListToStr2(purchaseVoucherItemList));
                //收货日期
                if (postDateMaxVoucherItem != null) {
                    // The receive date is stored in postDate, so getDifDate falls back to it when
                    // no arrival date exists.
                    purchasePerformanceDetailReport.setPostDate(postDateMaxVoucherItem.getReceiveDate());
                }

                // Example: base date the 10th and arrival the 12th gives -2, meaning two days
                // late.
                Long difDate = getDifDate(purchasePerformanceDetailReport);
                if (difDate != null) {
                    purchasePerformanceDetailReport.setDifDate(difDate.intValue());
                }
                //时间扣减
                purchasePerformanceDetailReport.setTimeDeduce(timeDeduce(difDate, elsTimeToleranceMap.get(purchaseOrderDeliveryPlan.getToElsAccount())));

                //计划交货数量
                purchasePerformanceDetailReport.setQuantity(purchaseOrderDeliveryPlan.getPlanDeliveryQuantity());
                //收货数量
                purchasePerformanceDetailReport.setReceiceQuantity(purchaseOrderDeliveryPlan.getReceiveQuantity());

                //数量扣减
                purchasePerformanceDetailReport.setQuantityDeduce(quantityDeduce(purchasePerformanceDetailReport, elsQuantityToleranceMap.get(purchaseOrderDeliveryPlan.getToElsAccount())));

                //绩效扣减  根据时间扣减和数量扣减的值,若两个都可接受时，则绩效结果可接受
                purchasePerformanceDetailReport.setPerformanceDeduce(performanceDeduce(purchasePerformanceDetailReport));

                // Plans carry a single order and line, so these are plain values rather than
                // joined lists as in the notice builder.
                purchasePerformanceDetailReport.setOrderNumber(purchaseOrderDeliveryPlan.getOrderNumber());
                purchasePerformanceDetailReport.setOrderItemNumber(purchaseOrderDeliveryPlan.getOrderItemNumber());

                //采购员
                purchasePerformanceDetailReport.setPurchasePrincipal(purchaseOrderHead.getPurchasePrincipal());

                // The delivery item takes priority here; the order item below fills material only
                // when the item gave none.
                if (CollectionUtil.isNotEmpty(dbPurchaseDeliveryItemDTOList)) {
                    purchasePerformanceDetailReport.setMaterialNumber(dbPurchaseDeliveryItemDTOList.get(0).getMaterialNumber());
                    purchasePerformanceDetailReport.setMaterialDesc(dbPurchaseDeliveryItemDTOList.get(0).getMaterialDesc());
                    purchasePerformanceDetailReport.setStorageLocation(dbPurchaseDeliveryItemDTOList.get(0).getStorageLocation());
                    purchasePerformanceDetailReport.setPurchaseUnit(dbPurchaseDeliveryItemDTOList.get(0).getPurchaseUnit());
                    purchasePerformanceDetailReport.setFactory(dbPurchaseDeliveryItemDTOList.get(0).getFactory());
                }

                //交货单未带出物料时取采购订单行的
                if (purchaseOrderItemDTO != null && StrUtil.isBlank(purchasePerformanceDetailReport.getMaterialNumber())) {
                    // Unlike the notice builder, the order item fills material fields only when
                    // the delivery item left materialNumber blank.
                    purchasePerformanceDetailReport.setMaterialNumber(purchaseOrderItemDTO.getMaterialNumber());
                    purchasePerformanceDetailReport.setMaterialDesc(purchaseOrderItemDTO.getMaterialDesc());
                    purchasePerformanceDetailReport.setMaterialId(purchaseOrderItemDTO.getMaterialId());
                    purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                    purchasePerformanceDetailReport.setStorageLocation(purchaseOrderItemDTO.getStorageLocation());
                    purchasePerformanceDetailReport.setPurchaseUnit(purchaseOrderItemDTO.getPurchaseUnit());
                    purchasePerformanceDetailReport.setFactory(purchaseOrderItemDTO.getFactory());
                }
                if (purchaseOrderItemDTO != null) {
                    // Order quantity is taken from the order item whenever one matched, whichever
                    // source supplied the material.
                    purchasePerformanceDetailReport.setQuantityOrder(purchaseOrderItemDTO.getQuantity());
                }
                // "0" marks rows built from delivery plans.
                purchasePerformanceDetailReport.setJit("0");
                purchasePerformanceDetailReport.setSupplierCode(null);
                // Supplier name and code come from the order head; the null set a few lines above
                // is replaced by the head's value.
                purchasePerformanceDetailReport.setSupplierName(purchaseOrderHead.getSupplierName());
                purchasePerformanceDetailReport.setMobileType("101");
                purchasePerformanceDetailReport.setLoanDirection("+");
                purchasePerformanceDetailReport.setId(IdWorker.getIdStr());
                purchasePerformanceDetailReport.setSourceType("deliveryPlan");
                purchasePerformanceDetailReport.setSourceId(purchaseOrderDeliveryPlan.getId());
                purchasePerformanceDetailReport.setRefVoucherNumber(parseRefVoucherToStr(purchaseVoucherItemList));
                purchasePerformanceDetailReport.setCreateTime(new Date());
                purchasePerformanceDetailReport.setUpdateTime(new Date());
                // The supplier account comes from the order head, while tolerances were looked up
                // by the plan's own account.
                purchasePerformanceDetailReport.setToElsAccount(purchaseOrderHead.getToElsAccount());
                purchasePerformanceDetailReport.setSupplierCode(purchaseOrderHead.getSupplierCode());
                purchasePerformanceDetailReport.setDeleted(Integer.parseInt("0"));
                //默认未绩效配置
                purchasePerformanceDetailReport.setIsPerformance("0");
                if (supplierMasterData != null) {
                    purchasePerformanceDetailReport.setAccountGroup(supplierMasterData.getAccountGroup());
                }
                //默认申诉状态 新增
                purchasePerformanceDetailReport.setAppealStatus(AppealStatusEnum.NEW.getValue());
                //按供方取时间窗设置，未单独设置时取账户组的通用设置
                ElsTimeWindowSetting elsTimeWindowPerformanceAppealSetting = elsTimeWindowSettingPerformanceAppealMap.get(purchaseOrderHead.getToElsAccount());

                // The window maps are keyed by the plans' accounts, so a head account missing from
                // them falls back to a zero-day window.
                ElsTimeWindowSetting elsTimeWindowPerformanceReplySetting = elsTimeWindowSettingPerformanceReplyMap.get(purchaseOrderHead.getToElsAccount());

                if (elsTimeWindowPerformanceAppealSetting != null) {
                    purchasePerformanceDetailReport.setAppealWindow(elsTimeWindowPerformanceAppealSetting.getTimeWindow().intValue() + "");
                    // The deadline is the run time plus the configured number of days; for
                    // example, 3 gives three days after this run.
                    purchasePerformanceDetailReport.setAppealDeadTime(DateUtil.offsetDay(new Date(), elsTimeWindowPerformanceAppealSetting.getTimeWindow()));
                } else {
                    //若未找到时间窗口 默认可以申请0天 不能截止日期为空
                    purchasePerformanceDetailReport.setAppealWindow("0");
                    // With no appeal window the deadline is the run time and the window is
                    // recorded as "0".
                    purchasePerformanceDetailReport.setAppealDeadTime(new Date());
                }

                if (elsTimeWindowPerformanceReplySetting != null) {
                    // Only the reply window length is copied; no reply deadline is derived.
                    purchasePerformanceDetailReport.setReplyWindow(elsTimeWindowPerformanceReplySetting.getTimeWindow().intValue() + "");
                } else {
                    purchasePerformanceDetailReport.setReplyWindow("0");
                }

                purchasePerformanceDetailReportList.add(purchasePerformanceDetailReport);
            }
            return purchasePerformanceDetailReportList;
        }
        return purchasePerformanceDetailReportList;
    }

    /**
     * Returns an empty HashMap instead of null when the RPC result is empty, so callers can call
     * get safely. Two entries with the same toElsAccount make toMap throw IllegalStateException.
     */
    private Map<String, SupplierMasterDataDTO> getSupplierMasterDataDTO(List<String> toElsAccounts) {
        //供应商分组编号调用rpc接口 供应商主数据表

        List<SupplierMasterDataDTO> supplierMasterDataList =
            reportInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccounts);

        Map<String, SupplierMasterDataDTO> supplierMasterDataMap = new HashMap<>();

        if (CollectionUtil.isNotEmpty(supplierMasterDataList)) {
            supplierMasterDataMap = supplierMasterDataList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));
        }
        return supplierMasterDataMap;
    }

    /**
     * 判断 时间扣减和数量扣减 当该两个扣减均为可接受是，才为可接受
     *
     * @param purchasePerformanceDetailReport
     * @return
     */
    private String performanceDeduce(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
        // Overall result is acceptable only when both the time result and the quantity result are
        // acceptable. A delay, an early delivery, or a null from either side gives unacceptable.
        String quantityDeduce = purchasePerformanceDetailReport.getQuantityDeduce();
        String timeDeduce = purchasePerformanceDetailReport.getTimeDeduce();
        if (TimeDeduceResultEnum.ACCEPTABLE.getValue().equals(timeDeduce)) {
            if (QuantityDeduceResultEnum.ACCEPTABLE.getValue().equals(quantityDeduce)) {
                return PerformanceDeduceResultEnum.ACCEPTABLE.getValue();
            }
        }
        return PerformanceDeduceResultEnum.UN_ACCEPTABLE.getValue();
    }

    /**
     * quantity 计划交货数量 receiceQuantity  收货数量
     * <p>
     * 该值的计算逻辑是：
     * 1、查找该对供应商是否有设定过数量宽容设置。
     * 2、如果有设定，则用（计划交货数量-收货数量）的值与宽容度设置的值比较
     * 3、若该数值大于宽容度设置的值，那么该单据业务是不可接受的，
     * 4、若该数值未大于宽容度设置的值，则是可接受的。
     * 5、如果数量宽容设置未设定，则判断收货数量是否大于计划交货数量，如果收货数量大于计划交货数量，那么该单据业务是可接受的
     * 6、如果是收货数量小于计划交货数量，那么该单据业务是不可接收的。
     *
     * @return
     */
    private String quantityDeduce(PurchasePerformanceDetailReport purchasePerformanceDetailReport, ElsQuantityToleranceSetting elsQuantityToleranceSetting) {
        // Tolerance is a percentage of the required quantity, rounded down to a whole unit.
        // Example: quantity 250 and tolerance 5 allow a 12.5, rounded to 12, shortfall. Receiving
        // 238 is acceptable; receiving 237 is unacceptable. Over-delivery is always within
        // tolerance.
        BigDecimal quantity = purchasePerformanceDetailReport.getQuantity();
        BigDecimal receiveQuantity = purchasePerformanceDetailReport.getReceiceQuantity();
        if (quantity != null && receiveQuantity != null) {
            if (elsQuantityToleranceSetting != null) {
                //设置了
                BigDecimal quantityTolerance = elsQuantityToleranceSetting.getQuantityTolerance();
                //宽容百分比大于0时按宽容值判断
                if (quantityTolerance != null && quantityTolerance.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal divide = quantity.multiply(quantityTolerance).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN);
                    //判断是否在系统设置范围内
                    if (quantity.subtract(receiveQuantity).compareTo(divide) > 0) {
                        return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
                    }
                    return QuantityDeduceResultEnum.ACCEPTABLE.getValue();
                }
            }
            // Strict rule: receiving exactly the required quantity, or more, is acceptable.
            if (receiveQuantity.compareTo(quantity) >= 0) {
                return QuantityDeduceResultEnum.ACCEPTABLE.getValue();
            } else {
                return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
            }
        }
        // Reached when either quantity is null, so missing data counts as unacceptable.
        return QuantityDeduceResultEnum.UN_ACCEPTABLE.getValue();
    }

    /**
     * 计算绩效基准日期和到货日期 或 绩效基准日期和过账日期的差值
     *
     * @param purchasePerformanceDetailReport
     * @return
     */
    private Long getDifDate(PurchasePerformanceDetailReport purchasePerformanceDetailReport) {
        // Arrival date takes priority over post date. Hutool's between with isAbs false returns
        // the base date minus the event date in whole days, so positive means early and negative
        // means late. Null is returned without a base date, or when neither event date is set.
        Date arriveDate = purchasePerformanceDetailReport.getArriveDate();
        Date postDate = purchasePerformanceDetailReport.getPostDate();
        Date performanceBaseDate = purchasePerformanceDetailReport.getPerformanceBaseDate();
        if(performanceBaseDate == null){
            return null;
        }
        if (arriveDate != null) {
            long between = DateUtil.between(arriveDate, performanceBaseDate, DateUnit.DAY, false);
            return between;
        } else if (postDate != null) {
            long between = DateUtil.between(postDate, performanceBaseDate, DateUnit.DAY, false);
            return between;
        }
        return null;
    }

    /**
     * 获取客户指定类型的时间窗设置
     *
     * @param toElsAccounts
     * @return
     */
    private Map<String, ElsTimeWindowSetting> getElsTimeWindowByTypeMap(List<String> toElsAccounts, String type, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        // For each supplier account, a supplier-specific, non-deleted row of this window type is
        // tried first. If none exists, the generic row for the supplier's account group is used,
        // meaning a row whose to_els_account is empty. An account with neither has no entry in the
        // map, or a null entry, and callers treat both as no setting.
        Map<String, ElsTimeWindowSetting> elsTimeWindowMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(toElsAccounts)) {
            for (String toElsAccount : toElsAccounts) {
                if (elsTimeWindowMap.containsKey(toElsAccount)) {
                    continue;
                }
                LambdaQueryWrapper<ElsTimeWindowSetting> elsTimeWindowSettingLambdaQueryWrapper = new LambdaQueryWrapper<>();
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getDeleted, "0");
                // Settings are scoped to the current tenant from TenantContext.
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getElsAccount, TenantContext.getTenant());
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getToElsAccount, toElsAccount);
                elsTimeWindowSettingLambdaQueryWrapper.eq(ElsTimeWindowSetting::getWindowType, type);
                // MyBatis-Plus selectOne fails when several rows match, so each tenant, account
                // and type combination must have at most one active row.
                ElsTimeWindowSetting elsTimeWindowSetting = SpringContextUtils.getBean(ElsTimeWindowSettingMapper.class).selectOne(elsTimeWindowSettingLambdaQueryWrapper);
                if (elsTimeWindowSetting != null) {
                    elsTimeWindowMap.put(toElsAccount, elsTimeWindowSetting);
                } else {
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);
                    if (supplierMasterData != null && StrUtil.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsTimeWindowSetting> elsTimeWindowSettingLambdaQueryWrapper1 = new LambdaQueryWrapper<>();
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getDeleted, "0");
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getElsAccount, TenantContext.getTenant());
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsTimeWindowSettingLambdaQueryWrapper1.eq(ElsTimeWindowSetting::getWindowType, type);
                        // The raw SQL fragment is appended after the generated conditions and
                        // limits the fallback to group-wide rows.
                        elsTimeWindowSettingLambdaQueryWrapper1.last("AND (to_els_account is null OR to_els_account = '')");
                        ElsTimeWindowSetting elsTimeWindowSetting1 = SpringContextUtils.getBean(ElsTimeWindowSettingMapper.class).selectOne(elsTimeWindowSettingLambdaQueryWrapper1);
                        // A null result is stored as well, so the map can hold the key with no
                        // value.
                        elsTimeWindowMap.put(toElsAccount, elsTimeWindowSetting1);
                    }
                }
            }
        }
        return elsTimeWindowMap;
    }

    /**
     * 获取客户的时间宽容设置
     *
     * @param toElsAccounts
     * @return
     */
    private Map<String, ElsTimeToleranceSetting> getElsTimeToleranceMap(List<String> toElsAccounts, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        // Same two-step lookup as the window settings. It also requires fbk1 to be on or after the
        // current time and fbk2 to be on or before it, and the fallback applies both date
        // conditions too.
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
                elsTimeToleranceSettingLambdaQueryWrapper.ge(ElsTimeToleranceSetting::getFbk1, new Date());
                elsTimeToleranceSettingLambdaQueryWrapper.le(ElsTimeToleranceSetting::getFbk2, new Date());
                // selectOne fails if more than one row matches within that date range.
                ElsTimeToleranceSetting elsTimeToleranceSetting = SpringContextUtils.getBean(ElsTimeToleranceSettingMapper.class).selectOne(elsTimeToleranceSettingLambdaQueryWrapper);
                if (elsTimeToleranceSetting != null) {
                    elsTimeToleranceSettingMap.put(toElsAccount, elsTimeToleranceSetting);
                } else {
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);

                    if (supplierMasterData != null && StrUtil.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsTimeToleranceSetting> elsTimeToleranceSettingLambdaQueryWrapper1 = new LambdaQueryWrapper<>();
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getDeleted, "0");
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getElsAccount, TenantContext.getTenant());
                        elsTimeToleranceSettingLambdaQueryWrapper1.ge(ElsTimeToleranceSetting::getFbk1, new Date());
                        elsTimeToleranceSettingLambdaQueryWrapper1.le(ElsTimeToleranceSetting::getFbk2, new Date());
                        elsTimeToleranceSettingLambdaQueryWrapper1.eq(ElsTimeToleranceSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsTimeToleranceSettingLambdaQueryWrapper1.last("AND (to_els_account is null OR to_els_account = '' )");
                        ElsTimeToleranceSetting elsTimeToleranceSetting1 = SpringContextUtils.getBean(ElsTimeToleranceSettingMapper.class).selectOne(elsTimeToleranceSettingLambdaQueryWrapper1);
                        // May put null when the account group has no generic row either;
                        // timeDeduce handles a null setting.
                        elsTimeToleranceSettingMap.put(toElsAccount, elsTimeToleranceSetting1);
                    }
                }
            }
        }
        return elsTimeToleranceSettingMap;
    }

    /**
     * 获取客户的数量宽容设置
     *
     * @param toElsAccounts
     * @return
     */
    private Map<String, ElsQuantityToleranceSetting> getElsQuantityToleranceMap(List<String> toElsAccounts, Map<String, SupplierMasterDataDTO> supplierMasterDataMap) {
        // Same two-step lookup again, without any date or type condition: the supplier row first,
        // then the account-group row with an empty to_els_account.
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
                ElsQuantityToleranceSetting elsQuantityToleranceSetting = SpringContextUtils.getBean(ElsQuantityToleranceSettingMapper.class).selectOne(elsQuantityToleranceSettingLambdaQueryWrapper);
                if (elsQuantityToleranceSetting != null) {
                    elsQuantityToleranceSettingMap.put(toElsAccount, elsQuantityToleranceSetting);
                } else {
                    SupplierMasterDataDTO supplierMasterData = supplierMasterDataMap.get(toElsAccount);
                    if (supplierMasterData != null && StrUtil.isNotBlank(supplierMasterData.getAccountGroup())) {
                        LambdaQueryWrapper<ElsQuantityToleranceSetting> elsQuantityToleranceSettingLambdaQueryAccountWrapper = new LambdaQueryWrapper<>();
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getDeleted, "0");
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getElsAccount, TenantContext.getTenant());
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.eq(ElsQuantityToleranceSetting::getAccountGroup, supplierMasterData.getAccountGroup());
                        elsQuantityToleranceSettingLambdaQueryAccountWrapper.last("AND (to_els_account is null OR to_els_account = '' )");
                        ElsQuantityToleranceSetting elsQuantityToleranceSetting1 = SpringContextUtils.getBean(ElsQuantityToleranceSettingMapper.class).selectOne(elsQuantityToleranceSettingLambdaQueryAccountWrapper);
                        // May store null, which quantityDeduce treats as no tolerance.
                        elsQuantityToleranceSettingMap.put(toElsAccount, elsQuantityToleranceSetting1);
                    }
                }
            }
        }

        return elsQuantityToleranceSettingMap;
    }

    /**
     * Joins item statuses with commas; a null status appears as the text "null", and an empty list
     * gives null.
     */
    private String splitShowItemStatus(List<PurchaseDeliveryItemDTO> dbPurchaseDeliveryItemDTOList) {
        if (CollectionUtil.isEmpty(dbPurchaseDeliveryItemDTOList)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        dbPurchaseDeliveryItemDTOList.stream().forEach(deliveryItem -> sb.append(deliveryItem.getItemStatus()).append(","));
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Resolves each delivery item to its head and keeps the first occurrence of each. A null or
     * empty item list, or a null map, returns null, which getArriveDateMaxFromDeliveryHead
     * accepts.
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
            if (purchaseDeliveryHead != null && !purchaseDeliveryHeadList.contains(purchaseDeliveryHead)) {
                purchaseDeliveryHeadList.add(purchaseDeliveryHead);
            }
        }
        return purchaseDeliveryHeadList;
    }


    /**
     * 拼接参照凭证
     *
     * @param list
     * @return
     */
    public String parseRefVoucherToStr(List<PurchaseVoucherItemDTO> list) {
        // Non-blank reference numbers are joined with commas and the trailing comma is removed. A
        // non-empty list with no usable values gives an empty string, not null.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StrUtil.isNotBlank(voucherItem.getRefVoucherNumber())) {
                sb.append(voucherItem.getRefVoucherNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 收货事件拼接订单号
     *
     * @param list
     * @return
     */
    public String parseOrderNumberToStr(List<PurchaseVoucherItemDTO> list) {
        // Blank order numbers are skipped, so the result lines up entry by entry with
        // parseOrderItemNumberToStr, which uses the same filter.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StrUtil.isNotBlank(voucherItem.getOrderNumber())) {
                sb.append(voucherItem.getOrderNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Same joining as for voucher items, applied to delivery items; a null or empty list gives
     * null.
     */
    public String parseOrderNumberToStrForDelivery(List<PurchaseDeliveryItemDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(itemDTO -> {
            if (StrUtil.isNotBlank(itemDTO.getOrderNumber())) {
                sb.append(itemDTO.getOrderNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Joins the non-blank purchase principals of the distinct order heads. For example, two orders
     * with principals "a" and "b" give "a,b".
     */
    private String parsePurchasePricipayByOrderToStr(List<PurchaseOrderHeadDTO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(orderHead -> {
            if (StrUtil.isNotBlank(orderHead.getPurchasePrincipal())) {
                sb.append(orderHead.getPurchasePrincipal()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 出确认明细行号
     *
     * @param list
     * @return
     */
    private String parseOrderItemNumberToStrForDelivery(List<PurchaseDeliveryItemDTO> list) {
        // The filter checks the order number but appends the line number, so line numbers appear
        // only where an order number exists.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StrUtil.isNotBlank(voucherItem.getOrderNumber())) {
                sb.append(voucherItem.getOrderItemNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 明细行号 拼接
     *
     * @param list
     * @return
     */
    private String parseOrderItemNumberToStr(List<PurchaseVoucherItemDTO> list) {
        // Keeps the line-number list aligned with parseOrderNumberToStr: a voucher without an
        // order number is skipped in both.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> {
            if (StrUtil.isNotBlank(voucherItem.getOrderNumber())) {
                sb.append(voucherItem.getOrderItemNumber()).append(",");
            }
        });
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 收货事件凭证号拼接 分配单号
     *
     * @param list
     * @return
     */
    public String parseListToStr2(List<PurchaseVoucherItemDTO> list) {
        // Unlike the other joiners it filters nothing, so a null voucher number appears as "null".
        // A null or empty list gives null.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        list.stream().forEach(voucherItem -> sb.append(voucherItem.getVoucherNumber()).append(","));
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * 获取过账日期最大的收货事件
     *
     * @param list
     * @return
     */
    public PurchaseVoucherItemDTO getPostDateMaxVoucherItem(List<PurchaseVoucherItemDTO> list) {
        // Returns the voucher with the latest post date; ties keep the earlier entry, and null
        // post dates are skipped. The result is null when no voucher has a post date.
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
            } else {
                if (item.getPostDate().compareTo(voucherMaxItem.getPostDate()) > 0) {
                    voucherMaxItem = item;
                }
            }
        }
        return voucherMaxItem;
    }

    /**
     * 获取收货日期最大的收货事件
     *
     * @param list
     * @return
     */
    public PurchaseVoucherItemDTO getReceiveDateMaxVoucherItem(List<PurchaseVoucherItemDTO> list) {
        // Same search as the post-date version, but over receive dates; the plan builder uses it.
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
            } else {
                if (item.getReceiveDate().compareTo(voucherMaxItem.getReceiveDate()) > 0) {
                    voucherMaxItem = item;
                }
            }
        }
        return voucherMaxItem;
    }
    /**
     * 获取最晚的到货日期
     *
     * @param list
     * @return
     */
    public PurchaseDeliveryHeadDTO getArriveDateMaxFromDeliveryHead(List<PurchaseDeliveryHeadDTO> list) {
        // Returns the head with the latest arrival date. If no head has one, the first head is
        // returned, and its null arrival date leaves the row's arriveDate unset.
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
            } else if (head.getArriveDate() != null && deliveryHeadMAX != null && deliveryHeadMAX.getArriveDate() != null) {
                if (head.getArriveDate().compareTo(deliveryHeadMAX.getArriveDate()) > 0) {
                    deliveryHeadMAX = head;
                }
            }
        }
        if (deliveryHeadMAX == null) {
            return list.get(0);
        } else {
            return deliveryHeadMAX;
        }
    }

    /**
     * 根据绩效基准日期与到货(收货)日期的差值判断时间扣减
     * <p>
     * 1、查找该对供应商是否有设定过时间宽容设置。2、如果有设定，则用差值与宽容度设置的值比较：差值大于早发宽容为早发，差值小于负的延迟宽容为延迟，否则可接受。
     * 3、如果时间宽容设置未设定，则差值大于0是早发，等于0是可接受，小于0是延迟
     *
     * @return
     */
    public String timeDeduce(Long difDate, ElsTimeToleranceSetting elsTimeToleranceSetting) {
        // Worked with a tolerance row: the difference is turned into hours, and tolerances count
        // as hours unless timeUnit is "day". For example, two days late (-48 h) with a one-day
        // late tolerance (24 h) gives -24, a delay; a three-day tolerance gives +24, which is
        // acceptable. One day early (24 h) with a 12-hour early tolerance gives 12, which is
        // early.
        if (difDate == null) {
            //差异时间为空情况 可能出现绩效基准日期为空或者收货日期为空或者过账日期为空
            return TimeDeduceResultEnum.DELAY.getValue();
        }
        if (elsTimeToleranceSetting != null) {
            //设置了
            int hour = difDate.intValue() * 24;
            String timeUnit = elsTimeToleranceSetting.getTimeUnit();
            int preTimeTolerance = elsTimeToleranceSetting.getPreTimeTolerance();
            int afterTimeTolerance = elsTimeToleranceSetting.getAfterTimeTolerance();
            if ("day".equals(timeUnit)) {
                preTimeTolerance = preTimeTolerance * 24;
                afterTimeTolerance = afterTimeTolerance * 24;
            }
            if (hour < 0) {
                hour = hour + afterTimeTolerance;
                if (hour >= 0) {
                    return TimeDeduceResultEnum.ACCEPTABLE.getValue();
                }
                //超出时间宽容 延迟
                return TimeDeduceResultEnum.DELAY.getValue();
            } else if (hour > 0) {
                hour = hour - preTimeTolerance;
                if (hour <= 0) {
                    return TimeDeduceResultEnum.ACCEPTABLE.getValue();
                }
                return TimeDeduceResultEnum.PREP.getValue();
            } else if (hour == 0) {
                return TimeDeduceResultEnum.ACCEPTABLE.getValue();
            }
        } else {
            // With no tolerance row any deviation counts: one day early is early, one day late is
            // a delay, and only zero is acceptable.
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
