/*
 * Manages purchase payment plans (a head with item lines) and ties them to stock and performance
 * reconciliations and to payment applications. Saving and updating share one chain: an issue code
 * is generated or checked for duplicates within the tenant, line dates and cash amounts are
 * derived, head totals, standard currency and exchange rate are set, and then the head is written
 * and its lines are batch-saved. Publishing either submits a workflow audit or marks the head
 * published, and both paths flag the linked reconciliations as planned; releasing clears line
 * delays and removes that flag. Selected lines become payment applications, one per receiving
 * account, and later application status changes flow back into line statuses and then into each
 * head's status. Acceptance-denomination options come from a tenant dictionary and are narrowed
 * per supplier by the limit in its master data.
 */
package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.exchange.rpc.dto.BpExchangeRateDTO;
import com.selbelor.modules.finance.api.enumerate.PaymentApplySourceTypeEnum;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanHead;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;
import com.selbelor.modules.finance.enumerate.PaymentPlanItemSourceTypeEnum;
import com.selbelor.modules.finance.enumerate.PaymentPlanItemStatusEnum;
import com.selbelor.modules.finance.enumerate.PaymentPlanStatusEnum;
import com.selbelor.modules.finance.mapper.PurchasePaymentPlanHeadMapper;
import com.selbelor.modules.finance.rpc.PurchasePaymentPlanWorkFlowRpcService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentPlanItemService;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanHeadVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanItemVO;
import com.selbelor.modules.finance.vo.PurchasePaymentPlanReconciliationVO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.rebate.rpc.BpExchangeRateLocalRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseOrganizationInfoLocalRpcService;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * Spring bean; list, count, getById, updateById, updateBatchById and baseMapper come from
 * BaseServiceImpl and are used below for head rows, while line rows always go through the item
 * service.
 */
@Service
public class PurchasePaymentPlanHeadServiceImpl
        extends BaseServiceImpl<PurchasePaymentPlanHeadMapper, PurchasePaymentPlanHead>
        implements PurchasePaymentPlanHeadService {

    /**
     * Reads, deletes and batch-saves plan lines; every head write in this class that changes lines
     * is paired with a call on this service.
     */
    @Resource
    private PurchasePaymentPlanItemService purchasePaymentPlanItemService;
    /**
     * Stock reconciliations live here and performance (promise) reconciliations in the next
     * service; each lookup by reconciliation number in this class queries both, because a number
     * can belong to either kind.
     */
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;
    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    /**
     * Supplies document numbers from code rules, the default payment-application template and the
     * acceptance-denomination dictionary.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;
    /**
     * Receives the audit submission when a plan requires approval.
     */
    @Resource
    private PurchasePaymentPlanWorkFlowRpcService purchasePaymentPlanWorkFlowRpcService;
    /**
     * Returns supplier master data, whose acceptance denomination caps the selectable options.
     */
    @Resource
    private CoreInvokeSupplierRpcService coreInvokeSupplierRpcService;
    /**
     * Resolves the company's charge currency, which becomes the plan's standard currency.
     */
    @Resource
    private PurchaseOrganizationInfoLocalRpcService purchaseOrganizationInfoLocalRpcService;
    /**
     * Returns exchange rates from the plan currency to the standard currency.
     */
    @Resource
    private BpExchangeRateLocalRpcService bpExchangeRateLocalRpcService;

    /**
     * Runs in one transaction that rolls back on runtime exceptions; checked exceptions would not
     * roll it back. The order matters: the issue must be set before the duplicate check, and line
     * defaults must run before setHeadVal so the derived cash amounts are part of the head totals.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // 期次为空时，根据规则生成[yyyyMM-NN]
        if (StringUtils.isBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
            // A blank issue gets the next number for the current month, so the fourth plan created
            // in this tenant this month gets the suffix -04; the duplicate check below still
            // guards against a collision.
            String currentPaymentPlanIssue = getCurrentPaymentPlanIssue();
            purchasePaymentPlanHead.setPaymentPlanIssue(currentPaymentPlanIssue);
        }
        // 校验期次重复
        this.checkPaymentPlanIssueCount(purchasePaymentPlanHead, "0");

        // 单号为空时，生成单号
        if (StringUtils.isBlank(purchasePaymentPlanHead.getPaymentPlanNumber())){
            // The number comes from the code rule named paymentPlanNumber, with the head passed to
            // the generator.
            purchasePaymentPlanHead.setPaymentPlanNumber(baseRpcService.getNextCode("paymentPlanNumber",purchasePaymentPlanHead));
        }
        // 状态为空时，默认为【新建】
        if (StringUtils.isBlank(purchasePaymentPlanHead.getPaymentPlanStatus())){
            purchasePaymentPlanHead.setPaymentPlanStatus(PaymentPlanStatusEnum.CREATE.getValue());
        }
        // 根据[是否审批]字段，带出默认的[审批状态]
        if ("1".equals(purchasePaymentPlanHead.getAudit())) {
            // Audit flag "1" means approval is required; any other value, null included, means no
            // audit. On insert the audit status is always reset this way, whereas updateMain keeps
            // an existing non-blank value.
            purchasePaymentPlanHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            purchasePaymentPlanHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // 设置明细行默认值
        this.setItemDefaultVal(purchasePaymentPlanItemList);
        // 设置主表默认值
        super.setHeadDefaultValue(purchasePaymentPlanHead);
        // 设置主表计算值
        this.setHeadVal(purchasePaymentPlanHead, purchasePaymentPlanItemList);
        // The head is inserted before its lines, which then take its id as headId in insertData.
        baseMapper.insert(purchasePaymentPlanHead);
        // 插入明细数据
        insertData(purchasePaymentPlanHead, purchasePaymentPlanItemList);
    }

    /**
     * Unlike saveMain, the number and plan status are not defaulted here. Lines are replaced as a
     * whole: all lines of the head are deleted and the submitted list is saved again, so a line
     * left out of the list disappears.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // 期次为空时，根据规则生成[yyyyMM-NN]
        if (StringUtils.isBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
            String currentPaymentPlanIssue = getCurrentPaymentPlanIssue();
            purchasePaymentPlanHead.setPaymentPlanIssue(currentPaymentPlanIssue);
        }
        // 设置明细行默认值
        this.setItemDefaultVal(purchasePaymentPlanItemList);
        // 校验期次重复
        this.checkPaymentPlanIssueCount(purchasePaymentPlanHead, "1");
        // 设置主表计算值
        this.setHeadVal(purchasePaymentPlanHead, purchasePaymentPlanItemList);
        // 根据[是否审批]字段，带出默认的[审批状态]
        if ("1".equals(purchasePaymentPlanHead.getAudit())) {
            // A non-blank audit status is kept as it is; only a blank one receives the default
            // picked by the audit flag, so switching the flag alone does not change an existing
            // audit status.
            purchasePaymentPlanHead.setAuditStatus(StringUtils.isBlank(purchasePaymentPlanHead.getAuditStatus()) ? AuditStatusEnum.AUDIT_NEW.getValue() : purchasePaymentPlanHead.getAuditStatus());
        } else {
            purchasePaymentPlanHead.setAuditStatus(StringUtils.isBlank(purchasePaymentPlanHead.getAuditStatus()) ? AuditStatusEnum.NO_AUDIT_REQUIRED.getValue() : purchasePaymentPlanHead.getAuditStatus());
        }
        // Zero updated rows means no row matched the id under the update's conditions; the
        // assertion then throws IllegalArgumentException with the stale-data message and the whole
        // update rolls back before any line is touched.
        int count = baseMapper.updateById(purchasePaymentPlanHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Deleting by head id before re-saving leaves exactly the submitted lines under this head.
        purchasePaymentPlanItemService.deleteByMainId(purchasePaymentPlanHead.getId());
        //更新其他数据
        insertData(purchasePaymentPlanHead, purchasePaymentPlanItemList);
    }

    /**
     * 校验期次重复
     * @param purchasePaymentPlanHead 资金计划
     * @param status 0-新增，1-修改
     */
    private void checkPaymentPlanIssueCount(PurchasePaymentPlanHead purchasePaymentPlanHead, String status){
        // Runs only when an issue is present; both callers set one just before. The lookup is
        // scoped to the current tenant taken from TenantContext.
        if (StringUtils.isNotBlank(purchasePaymentPlanHead.getPaymentPlanIssue())){
            List<PurchasePaymentPlanHead> list = this.list(
                    new QueryWrapper<PurchasePaymentPlanHead>()
                            .eq("els_account", TenantContext.getTenant())
                            .eq("payment_plan_issue", purchasePaymentPlanHead.getPaymentPlanIssue())
            );
            // On create ("0") any existing head with the same issue is a conflict and throws
            // ELSBootException.
            if ("0".equals(status) && CollUtil.isNotEmpty(list)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_IMKdejJHtEAm_15bd03ae", "已存在相同的资金计划期次"));
            }
            if ("1".equals(status) && CollUtil.isNotEmpty(list)){
                // On update ("1") only the first match is compared: if its id differs from the
                // edited head, the issue belongs to another plan, so editing plan A to an issue
                // already used by plan B throws, while re-saving A with its own issue passes.
                PurchasePaymentPlanHead paymentPlanHead = list.get(0);
                if (!paymentPlanHead.getId().equals(purchasePaymentPlanHead.getId())){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_IMKdejJHtEAm_15bd03ae", "已存在相同的资金计划期次"));
                }
            }
        }
    }

    /**
     * 插入明细数据
     * @param purchasePaymentPlanHead 资金计划头
     * @param purchasePaymentPlanItemList 资金计划明细
     */
    private void insertData(
            PurchasePaymentPlanHead purchasePaymentPlanHead,
            List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // A null or empty list saves nothing, which on update leaves the head with no lines at
        // all.
        if (CollUtil.isNotEmpty(purchasePaymentPlanItemList)) {
            for (PurchasePaymentPlanItem entity : purchasePaymentPlanItemList) {
                //外键设置
                entity.setHeadId(purchasePaymentPlanHead.getId());
                // Each line is passed together with its head to SysUtil.setSysParam before the
                // batch save.
                SysUtil.setSysParam(entity, purchasePaymentPlanHead);
            }
            // saveOrUpdateBatch chooses insert or update per line and flushes in batches of 2000
            // rows.
            purchasePaymentPlanItemService.saveOrUpdateBatch(purchasePaymentPlanItemList,2000);
        }
    }

    /**
     * 设置主表的计算值、相关信息
     * @param head 资金计划
     * @param itemList 资金计划明细
     */
    private void setHeadVal(PurchasePaymentPlanHead head, List<PurchasePaymentPlanItem> itemList){
        // With no lines the totals, standard currency and exchange rate are left exactly as they
        // were. Null amounts on a line are skipped rather than rejected, so lines with settlement
        // 100 and null give a settlement total of 100.
        if (CollUtil.isNotEmpty(itemList)){
            // 合计行-结算金额
            BigDecimal settlementAmount = itemList.stream()
                    .filter(it -> it.getSettlementAmount() != null)
                    .map(PurchasePaymentPlanItem::getSettlementAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // 合计行-现金金额
            BigDecimal cashAmount = itemList.stream()
                    .filter(it -> it.getCashAmount() != null)
                    .map(PurchasePaymentPlanItem::getCashAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // 合计行-承兑金额
            BigDecimal endorseAmount = itemList.stream()
                    .filter(it -> it.getEndorseAmount() != null)
                    .map(PurchasePaymentPlanItem::getEndorseAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // 合计行-融资支付金额
            BigDecimal acceptanceAmount = itemList.stream()
                    .filter(it -> it.getAcceptanceAmount() != null)
                    .map(PurchasePaymentPlanItem::getAcceptanceAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // 合计行-本次支付金额
            BigDecimal paymentAmount = itemList.stream()
                    .filter(it -> it.getPaymentAmount() != null)
                    .map(PurchasePaymentPlanItem::getPaymentAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            //设置值
            head.setTotalSettlementAmount(settlementAmount);
            head.setTotalCashAmount(cashAmount);
            head.setTotalAcceptanceAmount(endorseAmount);
            head.setTotalEndorseAmount(acceptanceAmount);
            head.setTotalPaymentAmount(paymentAmount);
            // The standard currency comes from the purchase-organization record whose companyCode
            // matches the head's company in this tenant; if none is found the existing standard
            // currency stays.
            if (StringUtils.isNotBlank(head.getCompany())){
                PurchaseOrganizationInfoDTO infoDTO = purchaseOrganizationInfoLocalRpcService.selectByElsAccountAndCode(
                        TenantContext.getTenant(), "companyCode", head.getCompany());
                if (infoDTO != null){
                    head.setStandardMoneyCode(infoDTO.getChargeCurrency());
                }
            }
            // 设置汇率
            if (StringUtils.isNotBlank(head.getCurrencyCode())){
                // Same plan and standard currency gives a rate of 1; the comparison is a
                // case-sensitive String.equals.
                if (head.getCurrencyCode().equals(head.getStandardMoneyCode())){
                    head.setExchangeRate(BigDecimal.ONE);
                }
                else{
                    // Without a standard currency no rate lookup is made and the rate stays
                    // unchanged.
                    if (StringUtils.isNotBlank(head.getStandardMoneyCode())){
                        List<BpExchangeRateDTO> rateDTOList = bpExchangeRateLocalRpcService.getRateByCurrencys(
                                Lists.newArrayList(head.getCurrencyCode()), head.getStandardMoneyCode());
                        if (CollUtil.isNotEmpty(rateDTOList)){
                            // Among the rates returned for the currency pair only those with
                            // exchangeUse "0" qualify and the first of them is taken; if none
                            // qualifies, the previous rate on the head stays.
                            Optional<BpExchangeRateDTO> first = rateDTOList.stream()
                                    .filter(x -> "0".equals(x.getExchangeUse()))
                                    .findFirst();
                            if (first.isPresent()){
                                BpExchangeRateDTO bpExchangeRateDTO = first.get();
                                head.setExchangeRate(bpExchangeRateDTO.getExchanged());
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * 设置明细行默认值
     * @param purchasePaymentPlanItemList 资金计划明细
     */
    private void setItemDefaultVal(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // Works in place on each line; a null or empty list is a no-op.
        if (CollUtil.isNotEmpty(purchasePaymentPlanItemList)){
            purchasePaymentPlanItemList.forEach(x -> {
                // 根据【结算金额】-【承兑金额】-【融资金额】带出[现金金额]
                if (x.getSettlementAmount() != null && x.getEndorseAmount() != null && x.getAcceptanceAmount() != null) {
                    // Endorse and acceptance amounts are multiplied by 10000 before being
                    // subtracted, so settlement 50000, endorse 2 and acceptance 1 give cash 50000
                    // - 20000 - 10000 = 20000; if any of the three is null the cash amount is left
                    // untouched.
                    BigDecimal endorseAmount = x.getEndorseAmount().multiply(new BigDecimal(10000));
                    BigDecimal acceptanceAmount = x.getAcceptanceAmount().multiply(new BigDecimal(10000));
                    BigDecimal val = x.getSettlementAmount().subtract(endorseAmount).subtract(acceptanceAmount);
                    x.setCashAmount(val);
                }

                // 根据[付款基准日期]带出[付款到期日]，若有[付款周期]，则需要在[付款基准日期]上+[付款周期]后带出[付款到期日]
                if (x.getPaymentBenchmarkDate() != null && x.getPaymentExpiredate() == null) {
                    // Expiry falls back to the benchmark date only when no expiry was supplied.
                    Date paymentExpiredate = x.getPaymentBenchmarkDate() ;
                    x.setPaymentExpiredate(paymentExpiredate);
                }
                if (x.getPaymentBenchmarkDate() != null && x.getPayCycle() != null) {
                    // A pay cycle overrides any expiry, supplied or defaulted: a 30-day cycle puts
                    // the expiry 30 days after the benchmark date. Because it runs after the
                    // fallback above, the cycle always wins when both apply.
                    x.setPaymentExpiredate(DateUtil.offsetDay(x.getPaymentBenchmarkDate(),x.getPayCycle().intValue()));
                }
                // 根据[付款到期日]和[延于天数]计算[付款延期日],如果是否延期为是
                if ("1".equals(x.getPaymentDelay()) && x.getPaymentExpiredate() != null && x.getPaymentDelayDays() != null) {
                    // The delay date is built from the expiry settled just above, so it must come
                    // after both expiry steps; expiry plus 15 delay days gives a delay date 15
                    // days later. Missing days or expiry leave the delay date unchanged.
                    x.setPaymentDelayDate(DateUtil.offsetDay(x.getPaymentExpiredate(),x.getPaymentDelayDays().intValue()));
                }
                if ("0".equals(x.getPaymentDelay())) {
                    // Flag "0" clears the delay date; values other than "0" and "1" leave it as it
                    // was.
                    x.setPaymentDelayDate(null);
                }
            });
        }
    }

    /**
     * 资金计划-发布
     * @param purchasePaymentPlanHead 资金计划头
     * @param purchasePaymentPlanItemList 资金计划明细
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchasePaymentPlanHead purchasePaymentPlanHead, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // When audit is required the head status is not changed here: the plan goes to the
        // workflow as business type paymentPlan with a JSON of the stored head and lines from
        // queryById, so the head must already be saved with this id.
        if ("1".equals(purchasePaymentPlanHead.getAudit())){
            AuditInputParamDTO dto = new AuditInputParamDTO();
            // 工作流需要的业务id
            dto.setBusinessId(purchasePaymentPlanHead.getId());
            // 审批类型
            dto.setBusinessType("paymentPlan");
            // 审批标题
            dto.setAuditSubject(I18nUtil.translate("i18n_alert_JHtEUzty0_d23f1ac6", "资金计划审批，单号：${0}", new String[]{purchasePaymentPlanHead.getPaymentPlanNumber()}));
            // 传给流程中心的单据数据
            dto.setParams(JSONObject.toJSONString(this.queryById(purchasePaymentPlanHead.getId())));
            // The linked reconciliations are flagged as planned right after the submission, before
            // any approval outcome is known.
            purchasePaymentPlanWorkFlowRpcService.submit(dto);
            // 设置关联对账单-资金计划
            setReconciliationPaymentPlan(purchasePaymentPlanItemList, "1");
        }
        else{
            // Without audit the head goes straight to PUBLISHED, and the passed entity is written
            // by id with the same stale-data assertion as in updateMain.
            purchasePaymentPlanHead.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
            int count = baseMapper.updateById(purchasePaymentPlanHead);
            Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
            // 设置关联对账单-资金计划
            setReconciliationPaymentPlan(purchasePaymentPlanItemList, "1");
        }
    }

    /**
     * 选中的明细行添加付款申请，按供应商生成付款申请
     * @param headId 主表id
     * @param purchasePaymentPlanItemList 资金计划明细
     * @return List<PurchasePaymentApplyHead> 返回付款申请单
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public List<PurchasePaymentApplyHead> addPaymentApply(
            String headId,
            List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // Returns an empty list when no lines are given or the head id does not resolve to a
        // stored plan.
        List<PurchasePaymentApplyHead> applyHeads = new ArrayList<>();
        List<String> paymentApplyIds = new ArrayList<>();
        PurchasePaymentPlanHead planHead = this.getById(headId);
        // The line checks run first and throw before any application exists, so one line that is
        // not yet due or already applied blocks the whole batch.
        if (CollUtil.isNotEmpty(purchasePaymentPlanItemList) && !ObjectUtils.isEmpty(planHead)){
            // 检查明细数据规则
            checkPaymentPlanItemInfo(purchasePaymentPlanItemList);
            // 分组
            Map<String, List<PurchasePaymentPlanItem>> listMap =
                    purchasePaymentPlanItemList.stream().filter(x -> StringUtils.isNotBlank(x.getToElsAccount()))
                            .collect(Collectors.groupingBy(PurchasePaymentPlanItem::getToElsAccount));
            // 查询付款申请模板
            List<TemplateHeadDTO> headDTOList = baseRpcService.getDefaultTemplateByType("paymentApply");
            // Lines with a blank receiving account were dropped by the grouping above and produce
            // no application. Only the first default template of type paymentApply is used; when
            // none is configured the assertion throws.
            Assert.isTrue(CollUtil.isNotEmpty(headDTOList), I18nUtil.translate("i18n_alert_VGRBVUVESIr_3e54b58b", "请设置付款申请业务模板！"));
            // One VO is reused for every supplier: copyProperties overwrites its head fields and
            // its item list is replaced before each saveMain call.
            PurchasePaymentApplyHeadVO applyHeadVO = new PurchasePaymentApplyHeadVO();
            for (String toElsAccount: listMap.keySet()){
                List<PurchasePaymentPlanItem> itemList = listMap.get(toElsAccount);
                // 付款申请头赋值
                PurchasePaymentApplyHead applyHead = new PurchasePaymentApplyHead();
                // The id is generated up front so the application lines can carry it as headId
                // before anything is stored.
                applyHead.setId(IdWorker.getIdStr());
                applyHead.setTemplateAccount(headDTOList.get(0).getElsAccount());
                applyHead.setTemplateNumber(headDTOList.get(0).getTemplateNumber());
                applyHead.setTemplateName(headDTOList.get(0).getTemplateName());
                applyHead.setTemplateVersion(String.valueOf(headDTOList.get(0).getTemplateVersion()));
                applyHead.setElsAccount(planHead.getElsAccount());
                applyHead.setToElsAccount(toElsAccount);
                // Supplier name, pay way and payment clause are taken from the first line of the
                // group.
                applyHead.setSupplierName(itemList.get(0).getSupplierName());
                applyHead.setCompany(planHead.getCompany());
                applyHead.setPurchaseOrg(planHead.getPurchaseOrg());
                applyHead.setCurrency(planHead.getCurrencyCode());
                applyHead.setStandardCoin(planHead.getStandardMoneyCode());
                applyHead.setExchangeRate(planHead.getExchangeRate());
                // Pay and closing amounts are copied from the plan head's totals.
                applyHead.setPayAmount(planHead.getTotalPaymentAmount());
                applyHead.setClosingAmount(planHead.getTotalSettlementAmount());
                applyHead.setPayWay(itemList.get(0).getPayWay());
                applyHead.setPaymentClause(itemList.get(0).getPaymentClause());
                // Drawn from the srmApplyNumber code rule and set before the lines are built,
                // because each line copies this number.
                applyHead.setPaymentApplyNumber(baseRpcService.getNextCode("srmApplyNumber",applyHead));
                applyHead.setPaymentApplyType("1");
                //明细
                List<PurchasePaymentApplyItem> applyItemList = new ArrayList<>();
                for (PurchasePaymentPlanItem planItem: itemList){
                    PurchasePaymentApplyItem applyItem = new PurchasePaymentApplyItem();
                    applyItem.setHeadId(applyHead.getId());
                    applyItem.setPaymentApplyNumber(applyHead.getPaymentApplyNumber());
                    applyItem.setElsAccount(planItem.getElsAccount());
                    // New application lines start as not applied and point back to the plan line
                    // through sourceId and to the plan number through sourceNumber with source
                    // type paymentPlan; updatePaymentPlanItem later follows exactly these links.
                    applyItem.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
                    applyItem.setSourceSystem("srm");
                    applyItem.setSourceType("paymentPlan");
                    applyItem.setSourceNumber(planHead.getPaymentPlanNumber());
                    applyItem.setSourceId(planItem.getId());
                    applyItem.setPayWay(planItem.getPayWay());
                    applyItem.setPaymentClause(planItem.getPaymentClause());
                    applyItem.setPaymentBenchmarkDate(planItem.getPaymentBenchmarkDate());
                    // The plan line's payment amount seeds both source-paid and pay amount; its
                    // settlement amount seeds closing, should-tax and apply amount.
                    applyItem.setSourcePaidAmount(planItem.getPaymentAmount());
                    applyItem.setPayAmount(planItem.getPaymentAmount());
                    applyItem.setClosingAmount(planItem.getSettlementAmount());
                    applyItem.setShouldTaxAmount(planItem.getSettlementAmount());
                    applyItem.setApplyAmount(planItem.getSettlementAmount());

                    applyItemList.add(applyItem);
                }
                BeanUtils.copyProperties(applyHead, applyHeadVO);
                applyHeadVO.setPaymentApplyItemList(applyItemList);
                //新增保存主表和明细表
                purchasePaymentApplyHeadService.saveMain(applyHead, applyHeadVO);
                // Ids are collected so the saved heads can be reloaded once the loop ends.
                paymentApplyIds.add(applyHead.getId());
            }
        }
        if (CollUtil.isNotEmpty(paymentApplyIds)){
            // Reloading returns the heads as stored after
            // purchasePaymentApplyHeadService.saveMain, not the in-memory objects built above.
            applyHeads = purchasePaymentApplyHeadService.listByIds(paymentApplyIds);
        }
        return applyHeads;
    }

    /**
     * 解除付款-将是否延期置为否，付款延期日、延期天数置空
     * @param headId 主表id
     * @param purchasePaymentPlanItemList 资金计划明细
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void releasePayment(String headId, List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // An empty selection fails the assertion. headId is not read; lines are identified only by
        // their own ids, de-duplicated.
        Assert.isTrue(CollUtil.isNotEmpty(purchasePaymentPlanItemList), I18nUtil.translate("i18n_alert_yGjcWFLVxOyG_5527e876", "解除的行数据为空，不能解除"));
        List<String> idList = purchasePaymentPlanItemList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
        // Only the delay fields change: the flag becomes "0" and days and date become null, other
        // line columns stay. Afterwards the reconciliations named in the lines' source numbers get
        // their planned flag set back to "0".
        purchasePaymentPlanItemService.lambdaUpdate()
                .in(BaseEntity::getId, idList)
                .set(PurchasePaymentPlanItem::getPaymentDelay, "0")
                .set(PurchasePaymentPlanItem::getPaymentDelayDays, null)
                .set(PurchasePaymentPlanItem::getPaymentDelayDate, null)
                .update();
        // 取消关联对账单-资金计划
        setReconciliationPaymentPlan(purchasePaymentPlanItemList, "0");
    }

    /**
     * 资金计划-通过id查询
     */
    @Override
    public PurchasePaymentPlanHeadVO queryById(String id) {
        // Builds the view returned to callers and also serialized by publish for the workflow;
        // lines get their acceptance-denomination options before being attached.
        PurchasePaymentPlanHeadVO purchaseFundPlanHeadVO = new PurchasePaymentPlanHeadVO();
        // The head is loaded by id and its matching properties are copied onto the VO by
        // BeanUtils.copyProperties.
        PurchasePaymentPlanHead purchasePaymentPlanHead = this.getById(id);
        BeanUtils.copyProperties(purchasePaymentPlanHead, purchaseFundPlanHeadVO);
        //资金计划子表信息
        List<PurchasePaymentPlanItem> purchasePaymentPlanItemList = purchasePaymentPlanItemService.selectByMainId(id);
        // 处理承兑金额倍数options
        handleAcceptanceDenominationOptionsList(purchasePaymentPlanItemList);
        purchaseFundPlanHeadVO.setPurchasePaymentPlanItemList(purchasePaymentPlanItemList);
        return purchaseFundPlanHeadVO;
    }

    @Override
    public String getCurrentPaymentPlanIssue(){
        // Counts heads of the current tenant whose create_time falls inside the current month,
        // both bounds inclusive and passed as formatted text, and returns yyyyMM-NN with NN =
        // count + 1.
        LocalDate currentDate = LocalDate.now();

        // 获取当月第一天和最后一天
        LocalDate firstDayOfMonth = currentDate.withDayOfMonth(1);
        LocalDate lastDayOfMonth = currentDate.withDayOfMonth(currentDate.lengthOfMonth());

        // 获取当月开始和结束时间
        LocalDateTime startOfMonth = LocalDateTime.of(firstDayOfMonth, LocalTime.MIN);
        LocalDateTime endOfMonth = LocalDateTime.of(lastDayOfMonth, LocalTime.MAX);

        String startTimeStr = LocalDateTimeUtil.format(startOfMonth, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        String endTimeStr = LocalDateTimeUtil.format(endOfMonth, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        int count = this.count(
                new QueryWrapper<PurchasePaymentPlanHead>()
                        .eq("els_account", TenantContext.getTenant())
                        .ge("create_time", startTimeStr)
                        .le("create_time", endTimeStr)
        );
        // Two-digit zero padding: a count of 3 gives "-04"; from 99 existing plans the suffix
        // grows to three digits, "-100".
        String paymentPlanIssue = DateUtil.format(new Date(), "yyyyMM")
                .concat("-")
                .concat(String.format("%02d", (count + 1)));
        return paymentPlanIssue;
    }


    /**
     * 1、相同接收方可合并数据
     * 2、合并规则：本次结算金额累加
     */
    @Override
    public List<PurchasePaymentPlanReconciliationVO> setSettlementAmountOnToElsAccount(List<PurchasePaymentPlanReconciliationVO> pageList) {
        // Merges rows per receiving account; the first row of each group is reused and mutated, so
        // the caller's objects change and each output row is one of the inputs.
        List<PurchasePaymentPlanReconciliationVO> list = new ArrayList<>();
        if (CollUtil.isNotEmpty(pageList)){
           Map<String, List<PurchasePaymentPlanReconciliationVO>> listMap =  pageList.stream().collect(Collectors.groupingBy(PurchasePaymentPlanReconciliationVO::getToElsAccount));
           for (String toElsAccount: listMap.keySet()){
               List<PurchasePaymentPlanReconciliationVO> voList = listMap.get(toElsAccount);
               // Only rows with a settlement amount contribute to both the sum and the joined
               // source numbers: rows R1 with 100, R2 with 50 and R3 with null for one account
               // give 150 and "R1,R2".
               BigDecimal settlementAmount = voList.stream().filter(it -> it.getSettlementAmount() != null)
                       .map(PurchasePaymentPlanReconciliationVO::getSettlementAmount)
                       .reduce(BigDecimal.ZERO, BigDecimal::add);
               String sourceNumber = voList.stream().filter(it -> it.getSettlementAmount() != null)
                       .map(PurchasePaymentPlanReconciliationVO::getSourceNumber).collect(Collectors.joining(","));
               // Counts distinct source types in the group; exactly two means both reconciliation
               // kinds were merged and the row takes the combined type, while a single type keeps
               // the first row's own type.
               int size = voList.stream().collect(Collectors.groupingBy(PurchasePaymentPlanReconciliationVO::getSourceType)).size();
               PurchasePaymentPlanReconciliationVO vo = voList.get(0);
               vo.setSourceNumber(sourceNumber);
               vo.setSettlementAmount(settlementAmount);
               // Merged rows always start as not applied, whatever status the first row carried.
               vo.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
               if (size == 2){
                   vo.setSourceType(PaymentPlanItemSourceTypeEnum.STOCKANDPROMISERECONCILIATION.getValue());
               }
               list.add(vo);
           }
        }
        return list;
    }

    /**
     * 根据供应商设置承兑面额
     * @param pageList 被设置的数据集合
     * @return 供应商的承兑面额集合
     */
    @Override
    public List<PurchasePaymentPlanReconciliationVO> setAcceptanceDenominationVal(List<PurchasePaymentPlanReconciliationVO> pageList) {
        // Delegates with only the VO list; the shared helper enriches that list in place and
        // returns it.
        return validAcceptanceDenomination(pageList,null);
    }

    @Override
    public List<PurchasePaymentPlanItem> handleAcceptanceDenomination(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // Delegates with only the item list; the same list comes back, enriched in place.
        return validAcceptanceDenomination(null,purchasePaymentPlanItemList);

    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void invalid(String id) {
        // A missing head throws ELSBootException; otherwise only the head status changes to
        // INVALID, while lines and linked reconciliations keep their flags.
        PurchasePaymentPlanHead head = this.getById(id);
        if (ObjectUtils.isEmpty(head)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_YxuIdjnRWF_ceeb2a8c", "找不到对应的采购数据"));
        }
        head.setPaymentPlanStatus(PaymentPlanStatusEnum.INVALID.getValue());
        this.updateById(head);
    }

    /**
     * updatePaymentPlanItem 根据付款申请的状态更新付款计划行的状态和付款金额
     * @param applyHead 付款申请的头
     * @param applyItemList 付款申请的行数据信息
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updatePaymentPlanItem(PurchasePaymentApplyHead applyHead, List<PurchasePaymentApplyItem> applyItemList) {
        // Only application lines whose source type is paymentPlan touch plan lines; their distinct
        // sourceNumber values are the plan numbers whose head status is recomputed at the end.
        // With no such lines the list stays empty and the recomputation does nothing.
        List<String> paymentPlanNumberList = new ArrayList<>();
        // 根据付款申请的状态更新付款计划行的状态和付款金额
        if (CollUtil.isNotEmpty(applyItemList)){
            applyItemList = applyItemList.stream().filter(x -> "paymentPlan".equals(x.getSourceType())).collect(Collectors.toList());
            paymentPlanNumberList = applyItemList.stream().map(PurchasePaymentApplyItem::getSourceNumber).distinct().collect(Collectors.toList());
            if (CollUtil.isNotEmpty(applyItemList)){
                List<PurchasePaymentPlanItem> itemList = new ArrayList<>();
                for (PurchasePaymentApplyItem applyItem: applyItemList){
                    // A partial entity is built per application line, addressed by the plan line
                    // id taken from sourceId and carrying the application status, number, pay
                    // amount and actual pay date.
                    PurchasePaymentPlanItem item = new PurchasePaymentPlanItem();
                    item.setId(applyItem.getSourceId());
                    item.setPaymentApplyStatus(applyHead.getPaymentApplyStatus());
                    item.setPaymentApplyNumber(applyItem.getPaymentApplyNumber());
                    item.setPaymentAmount(applyItem.getPayAmount());
                    item.setPaymentActualDate(applyHead.getPaymentActualDate());
                    //0未申请,1已申请,2已付清
                    if (CommonConstant.DEL_FLAG_1.equals(applyItem.getDeleted())){
                        // 付款申请已删除时，行状态恢复为未申请
                        item.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
                    }
                    else{
                        // Mapping for lines that are not deleted: CANCELLATION gives not applied,
                        // OUTSTANDING gives applied, HAS_BEEN_PAID gives paid off; any other
                        // application status leaves paymentStatus unset on the partial entity.
                        if (PaymentApplyStatusEnum.CANCELLATION.getValue().equals(applyHead.getPaymentApplyStatus())){
                            item.setPaymentStatus(PaymentPlanItemStatusEnum.NOT_APPLY.getValue());
                        }
                        if (PaymentApplyStatusEnum.OUTSTANDING.getValue().equals(applyHead.getPaymentApplyStatus())){
                            item.setPaymentStatus(PaymentPlanItemStatusEnum.DO_APPLY.getValue());
                        }
                        if (PaymentApplyStatusEnum.HAS_BEEN_PAID.getValue().equals(applyHead.getPaymentApplyStatus())){
                            item.setPaymentStatus(PaymentPlanItemStatusEnum.PAY_END.getValue());
                        }
                    }
                    itemList.add(item);
                }
                // All plan lines are updated by id in a single batch, before the head statuses are
                // derived from them.
                purchasePaymentPlanItemService.updateBatchById(itemList);
            }
        }
        // 更新头表的付款计划状态
        this.updatePaymentPlanStatusByItemList(paymentPlanNumberList);
    }

    /**
       1、校验付款计划行关联的对账
       2、判断是否已存在付款申请
       3、更新对账单的是否已创建付款申请状态
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void checkReconciliationNumberAndUpdatePaymentApply(List<PurchasePaymentApplyItem> applyItemList) {
        // Runs only for a non-empty list. The map built first has as keys the reconciliation
        // numbers reached through plan lines referenced by the application.
        if (CollUtil.isNotEmpty(applyItemList)){
            // 根据付款申请行关联的付款计划行，查找付款计划行上的单号
            Map<String, String> paymentPlanApplyItemList = this.getPaymentPlanItemReconcilationNumberList(applyItemList);
            // 库存或承诺对账单数据
            List<PurchasePaymentApplyItem> reconciliationApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.RECONCILIATION.getValue().equals(x.getSourceType())).collect(Collectors.toList());
            // Lines sourced directly from stock or performance reconciliations are each checked
            // against that map, so one reconciliation cannot be paid both directly and through a
            // plan line in the same application.
            List<PurchasePaymentApplyItem> performanceReconciliationApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.PERFORMANCE_RECONCILIATION.getValue().equals(x.getSourceType())).collect(Collectors.toList());
            // 校验对账
            this.checkReconciliationNumberRepeat(paymentPlanApplyItemList, reconciliationApplyItemList);
            this.checkReconciliationNumberRepeat(paymentPlanApplyItemList, performanceReconciliationApplyItemList);

            // 更新库存对账单的是否付款申请
            List<String> sourceNumberList = new ArrayList<>();
            if (CollUtil.isNotEmpty(paymentPlanApplyItemList)){
                // Only reconciliation numbers reached through plan lines are flagged below;
                // directly sourced reconciliation lines are merely checked for overlap here.
                sourceNumberList = paymentPlanApplyItemList.keySet().stream().collect(Collectors.toList());
            }
            if (CollUtil.isNotEmpty(sourceNumberList)){
                // Both tables are searched with the same numbers within the current tenant, since
                // a number can belong to either kind.
                List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(
                        new QueryWrapper<PurchaseReconciliation>()
                                .eq("els_account", TenantContext.getTenant())
                                .in("reconciliation_number",sourceNumberList)
                );
                if (CollUtil.isNotEmpty(stockReconciliationList)){
                    List<String> list = stockReconciliationList.stream()
                            .filter(x -> "1".equals(x.getPaymentApply()))
                            .map(PurchaseReconciliation::getReconciliationNumber)
                            .distinct().collect(Collectors.toList());
                    // The list holds only numbers already flagged "1", so any hit fails the
                    // assertion, naming those numbers, and rolls back; otherwise every found row
                    // is flagged as having an application.
                    Assert.isTrue(
                            CollUtil.isEmpty(list)|| list.size() == 0,
                            I18nUtil.translate(
                                    "i18n_alert_BVUVcIdjJHtEcRKjIet0IcIBVUVxiTVBUV_42df145b",
                                    "付款申请行对应的资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请",
                                    new String[]{list.stream().collect(Collectors.joining(","))}));
                    List<String> idList =
                            stockReconciliationList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                    purchaseReconciliationService.lambdaUpdate().in(BaseEntity::getId, idList)
                            .set(PurchaseReconciliation::getPaymentApply, "1").update();
                }
            }
            // 更新承诺对账单的是否付款申请
            if (CollUtil.isNotEmpty(sourceNumberList)) {
                List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(
                        new QueryWrapper<PurchasePerformanceReconciliation>()
                                .eq("els_account", TenantContext.getTenant())
                                .in("reconciliation_number",sourceNumberList)
                );
                if (CollUtil.isNotEmpty(promiseReconciliationList)){
                    List<String> list = promiseReconciliationList.stream()
                                    .filter(x -> "1".equals(x.getPaymentApply()))
                                    .map(PurchasePerformanceReconciliation::getReconciliationNumber)
                                    .distinct().collect(Collectors.toList());
                    // Same check and flagging as above, applied to performance reconciliations.
                    Assert.isTrue(
                            CollUtil.isEmpty(list)|| list.size() == 0,
                            I18nUtil.translate(
                                    "i18n_alert_BVUVcIdjJHtEcRKjIet0IcIBVUVxiTVBUV_42df145b",
                                    "付款申请行对应的资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请",
                                    new String[]{list.stream().collect(Collectors.joining(","))}));
                    List<String> idList =
                            promiseReconciliationList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                    purchasePerformanceReconciliationService.lambdaUpdate().in(BaseEntity::getId, idList)
                            .set(PurchasePerformanceReconciliation::getPaymentApply, "1").update();
                }
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Lines are removed before the head, both within one transaction.
        purchasePaymentPlanItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled like deleteMain; a failure part way rolls back the deletions already
        // made for earlier ids.
        for (Serializable id:idList) {
            purchasePaymentPlanItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }

    }
    @Override
    public IPage<PurchasePaymentPlanItemVO> selectPlanReconciliationPage(
            Page<PurchasePaymentPlanItemVO> page,
            QueryWrapper<PurchasePaymentPlanItemVO> queryWrapper) {
        // Pure delegation to the item service with the caller's page and conditions.
        return purchasePaymentPlanItemService.selectPlanReconciliationPage(page,queryWrapper);
    }


    /**
     * 根据资金计划行中的状态，判断是否需要更改资金计划头的状态
     * @param paymentPlanNumberList 资金计划的单号
     */
    public void updatePaymentPlanStatusByItemList(List<String> paymentPlanNumberList){
        // Heads are found by plan number, then all lines of those heads are loaded in one query
        // and grouped by headId.
        if (CollUtil.isNotEmpty(paymentPlanNumberList)){
            QueryWrapper<PurchasePaymentPlanHead> wrapper= new QueryWrapper();
            wrapper.in("payment_plan_number",paymentPlanNumberList);
            List<PurchasePaymentPlanHead> list = this.list(wrapper);
            if (CollUtil.isNotEmpty(list)){
                List<String> idList = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                QueryWrapper<PurchasePaymentPlanItem> wrapperItem= new QueryWrapper();
                wrapperItem.in("head_id",idList);
                List<PurchasePaymentPlanItem> listItem = purchasePaymentPlanItemService.list(wrapperItem);
                Map<String,List<PurchasePaymentPlanItem>> listMap = listItem.stream().collect(Collectors.groupingBy(PurchasePaymentPlanItem::getHeadId));

                List<PurchasePaymentPlanHead> updateList = new ArrayList<>();
                for (PurchasePaymentPlanHead head: list){
                    List<PurchasePaymentPlanItem> itemList = listMap.get(head.getId());
                    long paid = itemList.stream().filter(it -> "2".equals(it.getPaymentStatus())).count();
                    long notApply = itemList.stream().filter(it -> "0".equals(it.getPaymentStatus())).count();
                    if (notApply == itemList.size()){
                        head.setPaymentPlanStatus(PaymentPlanStatusEnum.PUBLISHED.getValue());
                    }
                    else{
                        head.setPaymentPlanStatus(PaymentPlanStatusEnum.EXECUTING.getValue());
                    }
                    if (paid == itemList.size()){
                        head.setPaymentPlanStatus(PaymentPlanStatusEnum.FINISHED.getValue());
                    }
                    // 排除修改为新建和失效的状态
                    if (!PaymentPlanStatusEnum.isCreateAndInvalid(head.getPaymentPlanStatus())){
                        updateList.add(head);
                    }

                }
                // Only heads that pass the enum's isCreateAndInvalid filter on the status just
                // assigned are written, all in one batch.
                if (CollUtil.isNotEmpty(updateList)){
                    // 批量更新
                    this.updateBatchById(updateList);
                }
            }
        }
    }

    /**
     * 修改对账单的[是否资金计划]
     * @param itemList 资金计划明细
     * @param paymentPlan 值
     */
    public void setReconciliationPaymentPlan(List<PurchasePaymentPlanItem> itemList, String paymentPlan){
        // The flag value is "1" from publish and "0" from releasePayment. Source numbers are
        // de-duplicated before splitting, so split parts may still repeat across lines; a list
        // without any source number returns early.
        if (CollUtil.isNotEmpty(itemList)){
            List<String> list = itemList.stream()
                    .filter(x -> StringUtils.isNotBlank(x.getSourceNumber()))
                    .map(PurchasePaymentPlanItem::getSourceNumber)
                    .distinct()
                    .collect(Collectors.toList());
            if (CollUtil.isEmpty(list) || list.size() == 0){
                return;
            }
            //根据来源单号，更新对账单
            List<String> sourceNumberList = new ArrayList<>();
            list.forEach(x ->{
                // A source number may list several reconciliations separated by commas, so "R1,R2"
                // becomes R1 and R2; parts are not trimmed, so "R1, R2" would look up " R2".
                String[] arr = x.split(",");
                for (String s:arr){
                    sourceNumberList.add(s);
                }
            });
            // All numbers are searched in both the stock and the performance table within the
            // current tenant, and every row found in either table gets the paymentPlan flag.
            List<PurchaseReconciliation> stockReconciliationList = purchaseReconciliationService.list(
                    new QueryWrapper<PurchaseReconciliation>()
                            .eq("els_account", TenantContext.getTenant())
                            .in("reconciliation_number", sourceNumberList)
            );
            if (CollUtil.isNotEmpty(stockReconciliationList)){
                List<String> idList = stockReconciliationList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                purchaseReconciliationService.lambdaUpdate()
                        .in(BaseEntity::getId, idList)
                        .set(PurchaseReconciliation::getPaymentPlan, paymentPlan)
                        .update();
            }
            List<PurchasePerformanceReconciliation> promiseReconciliationList = purchasePerformanceReconciliationService.list(
                    new QueryWrapper<PurchasePerformanceReconciliation>()
                            .eq("els_account", TenantContext.getTenant())
                            .in("reconciliation_number",sourceNumberList)
            );
            if (CollUtil.isNotEmpty(promiseReconciliationList)){
                List<String> idList = promiseReconciliationList.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                purchasePerformanceReconciliationService.lambdaUpdate()
                        .in(BaseEntity::getId, idList)
                        .set(PurchasePerformanceReconciliation::getPaymentPlan, paymentPlan)
                        .update();
            }
        }
    }

    /**
     * 检查数据的正确性，不符合条件的暂无法创建
     * @param purchasePaymentPlanItemList 资金计划行数据
     */
    private void checkPaymentPlanItemInfo(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList){
        // 当前时间
        String now = DateUtil.format(new Date(),"yyyy-MM-dd");
        // Today is reduced to a plain date by formatting and parsing, so the comparisons below
        // ignore the time of day.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate nowDate = LocalDate.parse(now,formatter);
        purchasePaymentPlanItemList.forEach(x -> {
            // 付款到期日
            Date paymentExpiredate = x.getPaymentExpiredate();
            if (paymentExpiredate != null){
                String expiredate = DateUtil.format(paymentExpiredate,"yyyy-MM-dd");
                LocalDate expiredateDate = LocalDate.parse(expiredate,formatter);
                // Creation is allowed from the expiry day on: expiry today passes, expiry tomorrow
                // throws ELSBootException; a line without expiry passes.
                if (expiredateDate.isAfter(nowDate)){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APBAfUEUBVuABAnqIcI_e2b3e7b3", "当前日期大于等于付款到期日期才可以创建"));
                }
            }
            // 付款延期日
            Date paymentDelayDate = x.getPaymentDelayDate();
            // The delay date counts only when the delay flag is "1"; a leftover date with flag "0"
            // is ignored.
            if (paymentDelayDate != null && "1".equals(x.getPaymentDelay())){
                String delayDate = DateUtil.format(paymentDelayDate,"yyyy-MM-dd");
                LocalDate delaydateDate = LocalDate.parse(delayDate,formatter);
                if (delaydateDate.isAfter(nowDate)){
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APBAfUEUOABVBAnqIcI_3a287b39", "当前日期大于等于延期付款日期才可以创建"));
                }
            }
            List<PurchaseReconciliation> stockReconciliationList;
            List<PurchasePerformanceReconciliation> promiseReconciliationList;
            String sourceNumber = x.getSourceNumber();
            // For each line its comma-separated source numbers are looked up in both
            // reconciliation tables, keeping only rows already flagged is_payment_apply = "1";
            // this costs two queries per line.
            if (StringUtils.isNotBlank(sourceNumber)){
                List<String> sourceNumberList = new ArrayList<>();
                String[] arr = sourceNumber.split(",");
                for (String s:arr){
                    sourceNumberList.add(s);
                }
                //1、先找库存对账单，单号包含在显示的字段中，继续查询是否已创建付款申请
                stockReconciliationList = purchaseReconciliationService.list(
                        new QueryWrapper<PurchaseReconciliation>()
                                .eq("els_account", TenantContext.getTenant())
                                .in("reconciliation_number",sourceNumberList)
                                .eq("is_payment_apply","1")
                );
                if (CollUtil.isNotEmpty(stockReconciliationList)){
                    List<String> list = stockReconciliationList.stream()
                            .map(PurchaseReconciliation::getReconciliationNumber)
                            .distinct().collect(Collectors.toList());
                    // Reached only when a flagged row exists, so the assertion always fails here
                    // and throws IllegalArgumentException listing those numbers; the forEach stops
                    // at the first such line.
                    Assert.isTrue(CollUtil.isEmpty(list)|| list.size() == 0,I18nUtil.translate("i18n_alert_JHtEcRKjIet0IcIBVUVxiTVBUV_368b79e2", "资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请",new String[]{list.stream().collect(Collectors.joining(","))}));
                }

                //2、承诺对账单
                promiseReconciliationList = purchasePerformanceReconciliationService.list(
                        new QueryWrapper<PurchasePerformanceReconciliation>()
                                .eq("els_account", TenantContext.getTenant())
                                .in("reconciliation_number",sourceNumberList)
                                .eq("is_payment_apply","1")
                );

                if (CollUtil.isNotEmpty(promiseReconciliationList)){
                    List<String> list = promiseReconciliationList.stream()
                            .map(PurchasePerformanceReconciliation::getReconciliationNumber)
                            .distinct().collect(Collectors.toList());
                    // Same rule as above for performance reconciliations, checked after the stock
                    // table.
                    Assert.isTrue(CollUtil.isEmpty(list)|| list.size() == 0,I18nUtil.translate("i18n_alert_JHtEcRKjIet0IcIBVUVxiTVBUV_368b79e2", "资金计划行关联的对账单【${0}】,已创建付款申请，不允许重复申请",new String[]{list.stream().collect(Collectors.joining(","))}));
                }
            }

        });
    }

    /**
     * 处理【承兑金额】倍数options
     * @param purchasePaymentPlanItemList 资金计划明细
     */
    private void handleAcceptanceDenominationOptionsList(List<PurchasePaymentPlanItem> purchasePaymentPlanItemList) {
        // 【承兑金额】倍数字典
        List<DictDTO> acceptanceDenominationList = baseRpcService.queryDictItemsByCode("acceptanceDenomination", TenantContext.getTenant());
        // Nothing changes when the dictionary or the lines are empty; the dictionary is still
        // fetched first.
        if (CollUtil.isNotEmpty(acceptanceDenominationList) && CollUtil.isNotEmpty(purchasePaymentPlanItemList)){
            // 承兑金额倍数options
            List<Map> acceptanceDenominationOptionsList = new ArrayList<>();
            for (DictDTO dictDTO: acceptanceDenominationList){
                // Each option is a map of value and translated label, built once and shared by
                // lines without a supplier limit.
                Map map = new HashMap<>();
                map.put("value",dictDTO.getValue());
                map.put("label",I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
                acceptanceDenominationOptionsList.add(map);
            }
            List<String> toElsAccountList = purchasePaymentPlanItemList.stream().filter(x -> StringUtils.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanItem::getToElsAccount).distinct().collect(Collectors.toList());
            // Supplier master data is fetched once for all distinct receiving accounts; entries
            // sharing an account keep the later one.
            List<SupplierMasterDataDTO> masterDataDTOList = coreInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(),toElsAccountList);
            Map<String, SupplierMasterDataDTO> dataMap = masterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v2));
            for (PurchasePaymentPlanItem item: purchasePaymentPlanItemList) {
                // Every line first gets the shared base list; a line whose supplier sets a
                // denomination then gets its own copy.
                item.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
                // 根据供应商设置承兑面额,看供应商的值是否合法
                SupplierMasterDataDTO dto = dataMap.get(item.getToElsAccount());
                if (dto != null && dto.getAcceptanceDenomination() != null){
                    // 大于供应商维度的倍数不可点击
                    List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
                    for (Map map: acceptanceDenominationOptionsList){
                        Map newMap = new HashMap();
                        newMap.put("value",map.get("value"));
                        newMap.put("label",map.get("label"));
                        // Dictionary values are parsed through Long.valueOf, so they must be
                        // integer strings; an option above the supplier's limit is marked
                        // disabled, so options 1, 5 and 10 with limit 5 disable only 10.
                        BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
                        if (value.compareTo(dto.getAcceptanceDenomination()) == 1){
                            newMap.put("disabled",true);
                        }
                        newAcceptanceDenominationOptionsList.add(newMap);
                    }
                    item.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
                }
            }
        }
    }

    /**
     * 根据供应商设置承兑面额值
     * @param voList vo类
     * @param itemList item类
     * @param <T> 继承PurchasePaymentPlanReconciliationVO的类
     * @param <R> 继承PurchasePaymentPlanItem的类
     * @return List
     */
    private <T extends PurchasePaymentPlanReconciliationVO, R extends PurchasePaymentPlanItem> List validAcceptanceDenomination(
            List<T> voList, List<R> itemList){
        // Serves both the VO and the item list; if both are given, the VO accounts replace the
        // item accounts for the supplier lookup, while both lists are still updated.
        List<String> toElsAccountList = new ArrayList<>();
        if (CollUtil.isNotEmpty(itemList)){
            toElsAccountList = itemList.stream().filter(x -> StringUtils.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanItem::getToElsAccount).distinct().collect(Collectors.toList());
        }
        if (CollUtil.isNotEmpty(voList)){
            toElsAccountList = voList.stream().filter(x -> StringUtils.isNotBlank(x.getToElsAccount())).map(PurchasePaymentPlanReconciliationVO::getToElsAccount).distinct().collect(Collectors.toList());
        }
        if (CollUtil.isNotEmpty(toElsAccountList)){
            // 【承兑金额】倍数字典
            List<DictDTO> acceptanceDenominationList = baseRpcService.queryDictItemsByCode("acceptanceDenomination", TenantContext.getTenant());
            if (CollUtil.isNotEmpty(acceptanceDenominationList)){
                // 承兑金额倍数options
                List<Map> acceptanceDenominationOptionsList = new ArrayList<>();
                for (DictDTO dictDTO: acceptanceDenominationList){
                    Map map = new HashMap<>();
                    map.put("value",dictDTO.getValue());
                    map.put("label", I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
                    acceptanceDenominationOptionsList.add(map);
                }
                // Values are de-duplicated and sorted ascending before use, so index 0 is the
                // smallest option and the last index the largest.
                List<String> dictList = acceptanceDenominationList.stream().map(DictDTO::getValue).distinct().collect(Collectors.toList());
                List<BigDecimal> bigDecimalList = dictList.stream().map(BigDecimal::new).collect(Collectors.toList());

                List<SupplierMasterDataDTO> masterDataDTOList = coreInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(),toElsAccountList);
                Map<String, SupplierMasterDataDTO> dataMap = masterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity(), (v1, v2) -> v2));

                Collections.sort(bigDecimalList);
                if (CollUtil.isNotEmpty(itemList)){
                    for (R vo : itemList) {
                        vo.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
                        // Each line starts with the smallest option, which stays when its supplier
                        // is unknown or has no limit.
                        vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(0)));
                        // 根据供应商设置承兑面额,看供应商的值是否合法
                        SupplierMasterDataDTO dto = dataMap.get(vo.getToElsAccount());
                        if (dto != null){
                            // Supplier code and name are refreshed from master data whenever the
                            // supplier is found.
                            vo.setSupplierCode(dto.getSupplierCode());
                            vo.setSupplierName(dto.getSupplierName());
                            if (dto.getAcceptanceDenomination() != null){
                                // With a supplier limit the largest option not above it is chosen:
                                // options 1, 5, 10 and limit 7 give 5; a limit below every option,
                                // such as 0.5, falls back to the largest option, 10. Options above
                                // the limit are then marked disabled as in
                                // handleAcceptanceDenominationOptionsList.
                                List<BigDecimal> bigDecimals = bigDecimalList.stream().filter(x -> x.compareTo(dto.getAcceptanceDenomination()) <= 0).collect(Collectors.toList());
                                // 承兑面额集合
                                if (CollUtil.isNotEmpty(bigDecimals)){
                                    // 取小于等于供应商面额的最大值
                                    Collections.sort(bigDecimals);
                                    BigDecimal val = bigDecimals.size() > 1 ? bigDecimals.get(bigDecimals.size() - 1) : bigDecimals.get(0);
                                    vo.setAcceptanceDenomination(String.valueOf(val));
                                }
                                else{
                                    vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(bigDecimalList.size()-1)));
                                }
                                // 大于供应商维度的倍数不可点击
                                List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
                                for (Map map: acceptanceDenominationOptionsList){
                                    Map newMap = new HashMap();
                                    newMap.put("value",map.get("value"));
                                    newMap.put("label",map.get("label"));
                                    BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
                                    if (value.compareTo(dto.getAcceptanceDenomination()) == 1){
                                        newMap.put("disabled",true);
                                    }
                                    newAcceptanceDenominationOptionsList.add(newMap);
                                }
                                vo.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
                            }
                        }
                    }
                }
                if (CollUtil.isNotEmpty(voList)){
                    for (T vo : voList) {
                        vo.setAcceptanceDenominationOptionsList(acceptanceDenominationOptionsList);
                        // Same rules as the item branch above, applied to the VO rows.
                        vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(0)));
                        // 根据供应商设置承兑面额,看供应商的值是否合法
                        SupplierMasterDataDTO dto = dataMap.get(vo.getToElsAccount());
                        if (dto != null){
                            vo.setSupplierCode(dto.getSupplierCode());
                            vo.setSupplierName(dto.getSupplierName());
                            if (dto.getAcceptanceDenomination() != null){
                                List<BigDecimal> bigDecimals = bigDecimalList.stream().filter(x -> x.compareTo(dto.getAcceptanceDenomination()) <= 0).collect(Collectors.toList());
                                // 承兑面额集合
                                if (CollUtil.isNotEmpty(bigDecimals)){
                                    // 取小于等于供应商面额的最大值
                                    Collections.sort(bigDecimals);
                                    BigDecimal val = bigDecimals.size() > 1 ? bigDecimals.get(bigDecimals.size() - 1) : bigDecimals.get(0);
                                    vo.setAcceptanceDenomination(String.valueOf(val));
                                }
                                else{
                                    vo.setAcceptanceDenomination(String.valueOf(bigDecimalList.get(bigDecimalList.size()-1)));
                                }
                                // 大于供应商维度的倍数不可点击
                                List<Map> newAcceptanceDenominationOptionsList = new ArrayList<>();
                                for (Map map: acceptanceDenominationOptionsList){
                                    Map newMap = new HashMap();
                                    newMap.put("value",map.get("value"));
                                    newMap.put("label",map.get("label"));
                                    BigDecimal value = new BigDecimal(Long.valueOf(map.get("value").toString()));
                                    if (value.compareTo(dto.getAcceptanceDenomination()) == 1){
                                        newMap.put("disabled",true);
                                    }
                                    newAcceptanceDenominationOptionsList.add(newMap);
                                }
                                vo.setAcceptanceDenominationOptionsList(newAcceptanceDenominationOptionsList);
                            }
                        }
                    }
                }
            }
        }
        // Returns the item list if present, else the VO list, else a new empty list; a given list
        // comes back as the same instance it was passed in.
        if (CollUtil.isNotEmpty(itemList)){
            return itemList;
        }
        else if(CollUtil.isNotEmpty(voList)){
            return voList;
        }
        return CollUtil.newArrayList();
    }

    /**
     * 从付款申请行关联的资金计划单号上找到库存、承诺对账的单号
     * @param applyItemList 付款申请的行集合
     * @return Map
     */
    private Map<String,String> getPaymentPlanItemReconcilationNumberList(List<PurchasePaymentApplyItem> applyItemList) {
        // Maps each reconciliation number on a referenced plan line to
        // "applicationSourceNumber_planLineId": plan line P1 with source "R1,R2", reached by an
        // application line whose sourceNumber is PN, gives R1 to PN_P1 and R2 to PN_P1.
        Map<String, String> reconciliationNumberList = new HashMap();
        List<PurchasePaymentApplyItem> paymentPlanApplyItemList = applyItemList.stream().filter(x -> PaymentApplySourceTypeEnum.PAYMENTPLAN.getValue().equals(x.getSourceType())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(paymentPlanApplyItemList)) {
            // 资金计划行的id集合
            List<String> paymentPlanItemIdList = paymentPlanApplyItemList.stream().filter(x -> StringUtils.isNotBlank(x.getSourceId())).map(PurchasePaymentApplyItem::getSourceId).collect(Collectors.toList());
            // Keyed by plan line id; several application lines pointing at the same plan line keep
            // the last one.
            Map<String, PurchasePaymentApplyItem> itemMap = paymentPlanApplyItemList.stream().collect(Collectors.toMap(PurchasePaymentApplyItem::getSourceId, Function.identity(), (v1, v2) -> v2));
            if (CollUtil.isNotEmpty(paymentPlanItemIdList)) {
                QueryWrapper<PurchasePaymentPlanItem> wrapper = new QueryWrapper();
                wrapper.in("id",paymentPlanItemIdList);
                List<PurchasePaymentPlanItem> list = purchasePaymentPlanItemService.list(wrapper);
                if (CollUtil.isNotEmpty(list)) {
                    list.forEach(item -> {
                        String sourceNumber = item.getSourceNumber();
                        if (StringUtils.isNotBlank(sourceNumber)) {
                            String[] arr = sourceNumber.split(",");
                            for (String s : arr) {
                                Map map = new HashMap<>();
                                PurchasePaymentApplyItem applyItem = itemMap.get(item.getId());
                                if (applyItem != null){
                                    // A reconciliation number appearing on two plan lines keeps
                                    // whichever plan line is processed last.
                                    reconciliationNumberList.put(s, applyItem.getSourceNumber() + "_" + item.getId());
                                }
                                else{
                                    // Falls back to the bare plan line id when no application line
                                    // maps to it.
                                    reconciliationNumberList.put(s, item.getId());
                                }
                            }
                        }
                    });
                }
            }
        }
        return reconciliationNumberList;
    }

    /**
     * 校验重复的对账单
     * @param paymentPlanApplyItemList 付款申请关联的付款计划对账单
     * @param applyItemList 付款申请的对账单
     */
    private void checkReconciliationNumberRepeat(
            Map<String, String> paymentPlanApplyItemList,
            List<PurchasePaymentApplyItem> applyItemList){
        // 校验重复的对账
        if (CollUtil.isNotEmpty(paymentPlanApplyItemList) && CollUtil.isNotEmpty(applyItemList)){
            // errList_1 collects directly referenced reconciliation numbers that are also reached
            // through a plan line, errList_0 the matching plan references from the map, each
            // without duplicates.
            List<String> sourceNumberList = paymentPlanApplyItemList.keySet().stream().collect(Collectors.toList());
            List<String> errList_0 = new ArrayList<>();
            List<String> errList_1 = new ArrayList<>();
            applyItemList.forEach(x->{
                if (sourceNumberList.contains(x.getSourceNumber())){
                    if (!errList_1.contains(x.getSourceNumber())){
                        errList_1.add(x.getSourceNumber());
                    }
                    String val = paymentPlanApplyItemList.get(x.getSourceNumber());
                    if (StringUtils.isNotBlank(val) && !errList_0.contains(val)){
                        errList_0.add(val);
                    }
                }
            });
            // The assertion passes only while one list is empty, so any overlap whose mapped value
            // is non-blank throws IllegalArgumentException and rolls the caller's transaction
            // back.
            Assert.isTrue(
                    CollUtil.isEmpty(errList_1) || CollUtil.isEmpty(errList_0),I18nUtil.translate("i18n_alert_BVUVcjJHtEc0IOsxrIet1VQGVBjIetAcSNJHtEAcRH_a71594d1", "付款申请行的资金计划行【${0)】，已经包含了对账单【$(1)】，请删除重复的对账单类型或者资金计划类型明细",new String[]{errList_0.stream().collect(Collectors.joining(",")), errList_1.stream().collect(Collectors.joining(","))}));
        }
    }

}
