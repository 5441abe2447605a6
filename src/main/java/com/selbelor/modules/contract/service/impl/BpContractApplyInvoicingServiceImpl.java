/*
 * Handles applications to invoice against a collection plan and keeps that plan's applied,
 * invoiced and uninvoiced amounts in step with each application. The plan is a BTB plan when
 * source is "btb" and a sales-contract plan otherwise. add reserves the requested amount on the
 * plan, and delete gives it back. edit and insertData replace an application's invoice rows and
 * attachments, then recompute its billing status and the plan's invoiced figures. onKeyInvoiced
 * splits the outstanding amount into orders of at most maxAmount, sends them through the iPaaS RPC
 * service, queries their results and saves the rows. refreshNuonuoStatus and reInvoice re-query a
 * single order and then run the reloaded rows back through edit.
 */
package com.selbelor.modules.contract.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.FileRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.btb.entity.BpBtbContractCollectionPlan;
import com.selbelor.modules.btb.service.BpBtbContractCollectionPlanService;
import com.selbelor.modules.contract.entity.BpContractApplyInvoicing;
import com.selbelor.modules.contract.entity.BpContractInvoiceInfo;
import com.selbelor.modules.contract.entity.BpSalesContractChange;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.enumerate.InvocingContentEnum;
import com.selbelor.modules.contract.enumerate.InvoiceSourceEnum;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.contract.mapper.BpContractApplyInvoicingMapper;
import com.selbelor.modules.contract.mapper.SalesContractCollectionPlanMapper;
import com.selbelor.modules.contract.service.BpContractApplyInvoicingService;
import com.selbelor.modules.contract.service.BpContractInvoiceInfoService;
import com.selbelor.modules.contract.service.BpSalesContractChangeService;
import com.selbelor.modules.contract.utils.FileUtils;
import com.selbelor.modules.contract.vo.nuonuo.NuoNuoInvoiceDetail;
import com.selbelor.modules.contract.vo.nuonuo.NuoNuoOrder;
import com.selbelor.modules.project.service.ProjectBaseInfoApiService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class BpContractApplyInvoicingServiceImpl extends BaseServiceImpl<BpContractApplyInvoicingMapper, BpContractApplyInvoicing> implements BpContractApplyInvoicingService {
    /**
     * Turns each numbered invoice row's invoicing date into a day string when insertData builds
     * the plan's comma-joined date list; a single static instance is shared by all calls.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats the current time as the invoice date sent with every order in onKeyInvoiced.
     */
    private static final SimpleDateFormat nuonuoSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Seller tax number; it is sent as the request header's taxnum on every invoicing call and as
     * the seller tax number on each order.
     */
    @Value(value = "${nuonuo.taxNum}")
    private String taxNum;
    /**
     * Upper limit for a single order's tax-included amount; onKeyInvoiced builds a BigDecimal from
     * it each time, so it must be a numeric string.
     */
    @Value(value = "${nuonuo.maxAmount}")
    private String maxAmount;
    /**
     * Base upload directory, passed to FileUtils.getBytes in getByUrl.
     */
    @Value(value = "${els.path.upload}")
    private String uploadpath;
    /**
     * First folder of the relative storage path that getByUrl builds for invoice files.
     */
    private static  final String BIZ_PATH = "files";
    /**
     * Day pattern for the storage folder in getByUrl; it is also passed to FileUtils.getBytes.
     */
    private static  final String STR_FORMAT = "yyyyMMdd";
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Reads and writes sales plans, which are used whenever the application's source is anything
     * other than "btb".
     */
    @Resource
    private SalesContractCollectionPlanMapper salesContractCollectionPlanMapper;
    @Autowired
    private BpContractInvoiceInfoService bpContractInvoiceInfoService;
    @Autowired
    private BpSalesContractChangeService bpSalesContractChangeService;
    @Resource
    private SrmToIPaasRpcService srmToIPaasRpcService;
    @Resource
    private FileRpcService fileRpcService;
    @Resource
    private ProjectBaseInfoApiService projectBaseInfoApiService;
    /**
     * Reads and writes BTB plans, which are used only when the application's source equals "btb".
     */
    @Resource
    private BpBtbContractCollectionPlanService bpBtbContractCollectionPlanService;
    /**
     * Mapper for the application table; configReturnInvoice uses it to save the billing status
     * directly.
     */
    @Resource
    private BpContractApplyInvoicingMapper bpContractApplyInvoicingMapper;

    /**
     * Blocks the application when any change record with the same contract number is in
     * AUDIT_DOING. Otherwise it assigns an apply number and the current tenant, then hands off to
     * the plan-specific method, which validates the amount, inserts the application and updates
     * the plan. Rollback is declared for RuntimeException, so a failure while updating the plan
     * also rolls back the inserted application.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void add(BpContractApplyInvoicing bpContractInvoicing) {
        QueryWrapper<BpSalesContractChange> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_number",bpContractInvoicing.getContractNumber());
        // All change records of the contract are loaded and only their audit statuses are
        // compared; a contract with no change records passes.
        List<BpSalesContractChange> list = bpSalesContractChangeService.list(queryWrapper);
        List<String> auditStatusList = list.stream().map(BpSalesContractChange::getAuditStatus).collect(Collectors.toList());
        if (auditStatusList.contains(AuditStatusEnum.AUDIT_DOING.getValue())) {
            throw new ELSBootException("收款计划处于合同变更中，不可开票！");
        }
        bpContractInvoicing.setCreateBy(null);
        bpContractInvoicing.setCreateById(null);
        // The entity itself is passed to the "applyInvoicing" code rule. The returned code becomes
        // the apply number, which insertData later copies onto every invoice row.
        String nextCode = invokeBaseRpcService.getNextCode("applyInvoicing", bpContractInvoicing);
        bpContractInvoicing.setBusAccount(TenantContext.getTenant());
        bpContractInvoicing.setApplyNumber(nextCode);
        // Only the exact string "btb" selects the BTB path; any other value, null included, goes
        // to the sales-plan path.
        if ("btb".equals(bpContractInvoicing.getSource())) {
            btbCollectionPlanInvoicing(bpContractInvoicing);
        } else {
            salesCollectionPlanInvoicing(bpContractInvoicing);
        }
    }

    /**
     * Reserves the requested tax-included amount on a sales plan. Example: plan amount 10000,
     * already invoiced 3000 and a request of 7000 give an open amount of 7000, a remainder of 0
     * and invoicing type "1". Because 7000 is not the plan's full 10000, the plan's apply status
     * becomes PART_APPLY. A request of 8000 would throw. The application is inserted before the
     * plan is updated, both inside add's transaction.
     */
    public void salesCollectionPlanInvoicing(BpContractApplyInvoicing bpContractInvoicing) {
        SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(bpContractInvoicing.getCollectionPlanId());
        // A plan that has no invoiced amount yet is treated as having nothing invoiced.
        BigDecimal invocingAmount = salesContractCollectionPlan.getInvoicingAmount() == null ? BigDecimal.ZERO : salesContractCollectionPlan.getInvoicingAmount();
        BigDecimal notInvoicingAmount = salesContractCollectionPlan.getTaxIncludedAmount().subtract(invocingAmount);
        // This is stored before the check below, but a request above the open amount throws, so a
        // negative remainder is never inserted.
        bpContractInvoicing.setNotInvoicingAmount(notInvoicingAmount.subtract(bpContractInvoicing.getApplyTaxIncludedAmount()));
        if (bpContractInvoicing.getApplyTaxIncludedAmount().compareTo(notInvoicingAmount)>0){
            throw new ELSBootException("申请开票金额不能大于未开票金额");
        }
        // Type "0" means the request leaves part of the open amount; "1" means it takes all of it.
        if (notInvoicingAmount.compareTo(bpContractInvoicing.getApplyTaxIncludedAmount()) != 0) {
            bpContractInvoicing.setInvoicingType("0");
        } else {
            bpContractInvoicing.setInvoicingType("1");
        }
        // ALL_APPLY is set only when the request equals the plan's whole tax-included amount, not
        // the open amount. A plan that was partly invoiced earlier therefore stays PART_APPLY even
        // when this request takes everything that is left.
        if (bpContractInvoicing.getApplyTaxIncludedAmount().compareTo(salesContractCollectionPlan.getTaxIncludedAmount())==0) {
            salesContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.ALL_APPLY.getValue());
        } else {
            salesContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue());
        }
        // The int argument is a rounding mode (4, half up), not a scale, so the quotient keeps the
        // scale of the requested amount. For example, 1130.00 at rate 0.13 gives 1130.00 / 1.13 =
        // 1000.00.
        bpContractInvoicing.setApplyTaxExcludingAmount(bpContractInvoicing.getApplyTaxIncludedAmount().divide(new BigDecimal("1").add(new BigDecimal(bpContractInvoicing.getInvoiceTaxRate())),4));
        // The plan's uninvoiced amount is measured from its invoiced amount, not from the total of
        // earlier applications.
        salesContractCollectionPlan.setUninvoicedAmount(notInvoicingAmount.subtract(bpContractInvoicing.getApplyTaxIncludedAmount()));
        bpContractInvoicing.setBillingstatus(InvoicingStatusEnum.UN_INVOICING.getValue());
        // A new application starts with submit "0" and billing status UN_INVOICING.
        bpContractInvoicing.setSubmit("0");
        baseMapper.insert(bpContractInvoicing);
        salesContractCollectionPlanMapper.updateById(salesContractCollectionPlan);
    }

    /**
     * Does the same reservation as the sales path, but against a BTB plan loaded through its
     * service; the tax-excluded amount is derived differently.
     */
    public void btbCollectionPlanInvoicing(BpContractApplyInvoicing bpContractInvoicing) {
        BpBtbContractCollectionPlan bpBtbContractCollectionPlan = bpBtbContractCollectionPlanService.getById(bpContractInvoicing.getCollectionPlanId());
        BigDecimal invocingAmount = bpBtbContractCollectionPlan.getInvoicingAmount() == null ? BigDecimal.ZERO : bpBtbContractCollectionPlan.getInvoicingAmount();
        BigDecimal notInvoicingAmount = bpBtbContractCollectionPlan.getTaxIncludedAmount().subtract(invocingAmount);
        bpContractInvoicing.setNotInvoicingAmount(notInvoicingAmount.subtract(bpContractInvoicing.getApplyTaxIncludedAmount()));
        if (bpContractInvoicing.getApplyTaxIncludedAmount().compareTo(notInvoicingAmount)>0){
            throw new ELSBootException("申请开票金额不能大于未开票金额");
        }
        if (notInvoicingAmount.compareTo(bpContractInvoicing.getApplyTaxIncludedAmount()) != 0) {
            bpContractInvoicing.setInvoicingType("0");
        } else {
            bpContractInvoicing.setInvoicingType("1");
        }
        if (bpContractInvoicing.getApplyTaxIncludedAmount().compareTo(bpBtbContractCollectionPlan.getTaxIncludedAmount())==0) {
            bpBtbContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.ALL_APPLY.getValue());
        } else {
            bpBtbContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue());
        }
        // Here the tax-excluded amount is the requested amount minus amount times rate, with no
        // rounding. For example, 1130.00 at rate 0.13 gives 1130.00 - 146.9000 = 983.1000.
        bpContractInvoicing.setApplyTaxExcludingAmount(bpContractInvoicing.getApplyTaxIncludedAmount().subtract(bpContractInvoicing.getApplyTaxIncludedAmount().multiply(new BigDecimal(bpContractInvoicing.getInvoiceTaxRate()))));
        bpBtbContractCollectionPlan.setUninvoicedAmount(notInvoicingAmount.subtract(bpContractInvoicing.getApplyTaxIncludedAmount()));
        bpContractInvoicing.setBillingstatus(InvoicingStatusEnum.UN_INVOICING.getValue());
        bpContractInvoicing.setSubmit("0");
        baseMapper.insert(bpContractInvoicing);
        bpBtbContractCollectionPlanService.updateById(bpBtbContractCollectionPlan);
    }

    /**
     * Replaces an application's invoice rows and attachments. The tax-included amount cannot
     * change here; a different amount must go through withdraw and a new application. After the
     * header is updated, both a sales plan and a BTB plan are loaded by the same collection plan
     * id, because only source decides which one insertData uses; the other may be null. Existing
     * rows and attachments are deleted before insertData saves the lists passed in, so callers
     * must pass the complete set to keep, not only the changes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void edit(BpContractApplyInvoicing bpContractInvoicing, List<BpContractInvoiceInfo> bpContractInvoiceInfos, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        // The stored row is read first so that the amount comparison uses the saved value, not the
        // incoming one.
        BpContractApplyInvoicing localEntiry = this.getById(bpContractInvoicing.getId());
        if (localEntiry.getApplyTaxIncludedAmount().compareTo(bpContractInvoicing.getApplyTaxIncludedAmount())!=0){
            throw new ELSBootException("申请金额要变化时，需要撤回重新申请");
        }
        int count = baseMapper.updateById(bpContractInvoicing);
        // A zero update count means no row was updated. Spring's Assert then throws
        // IllegalArgumentException with the translated message, which the declared rollback
        // covers.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Existing rows are only checked for presence; the amounts subtracted below are summed
        // from the incoming list.
        List<BpContractInvoiceInfo> bpContractInvoiceInfoList = bpContractInvoiceInfoService.selectByMainId(bpContractInvoicing.getId());
        SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(bpContractInvoicing.getCollectionPlanId());
        BpBtbContractCollectionPlan bpBtbContractCollectionPlan = bpBtbContractCollectionPlanService.getById(bpContractInvoicing.getCollectionPlanId());
        if (bpContractInvoiceInfoList != null && !bpContractInvoiceInfoList.isEmpty()) {
            BigDecimal invoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.MANUAL_CREATION.getValue().equals(plan.getSource())).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            // Rows with source NUONUO_INVOICED count only when their status is "2", "21" or "24";
            // manual rows always count in full.
            BigDecimal nuonuoInvoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.NUONUO_INVOICED.getValue().equals(plan.getSource()) && ("2".equals(plan.getNuonuoInvoiceStatus()) || "21".equals(plan.getNuonuoInvoiceStatus()) || "24".equals(plan.getNuonuoInvoiceStatus()))).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            if ("btb".equals(bpContractInvoicing.getSource())) {
                // The subtraction runs only when the plan already shows a positive invoiced
                // amount. insertData then sets the invoiced amount again from the row total in
                // both of its branches.
                if (bpBtbContractCollectionPlan.getInvoicingAmount() != null && bpBtbContractCollectionPlan.getInvoicingAmount().compareTo(new BigDecimal(0)) > 0) {
                    bpBtbContractCollectionPlan.setInvoicingAmount(bpBtbContractCollectionPlan.getInvoicingAmount().subtract(invoicedAmount).subtract(nuonuoInvoicedAmount));
                }
                // The date list is cleared here; insertData writes a new one afterwards.
                bpBtbContractCollectionPlan.setInvoicingDate(null);
            } else {
                if (salesContractCollectionPlan.getInvoicingAmount() != null && salesContractCollectionPlan.getInvoicingAmount().compareTo(new BigDecimal(0)) > 0) {
                    salesContractCollectionPlan.setInvoicingAmount(salesContractCollectionPlan.getInvoicingAmount().subtract(invoicedAmount).subtract(nuonuoInvoicedAmount));
                }
                salesContractCollectionPlan.setInvoicingDate(null);
            }
        }
        // The application's rows and attachments are removed first, so insertData inserts every
        // supplied row and attachment as new.
        bpContractInvoiceInfoService.deleteByMainId(bpContractInvoicing.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(bpContractInvoicing.getId());
        insertData(bpContractInvoicing, bpContractInvoiceInfos, purchaseAttachmentDTOS, salesContractCollectionPlan, bpBtbContractCollectionPlan);
    }

    /**
     * Saves an application's invoice rows and derives its billing status and the plan's invoicing
     * figures from them. The counted total is every manual row plus NUONUO_INVOICED rows in status
     * "2", "21" or "24", and it may not exceed the applied amount. With no rows, the application
     * returns to UN_INVOICING and the plan's invoiced amount to zero. Attachments, if supplied,
     * are inserted in both cases. Only the plan that matches source is touched, so the other one
     * may be null.
     */
    private void insertData(BpContractApplyInvoicing bpContractApplyInvoicing, List<BpContractInvoiceInfo> bpContractInvoiceInfos, List<PurchaseAttachmentDTO> attachmentDTOS,
                            SalesContractCollectionPlan salesContractCollectionPlan, BpBtbContractCollectionPlan bpBtbContractCollectionPlan) {
        if (bpContractInvoiceInfos != null && !bpContractInvoiceInfos.isEmpty()) {
            for (BpContractInvoiceInfo entity : bpContractInvoiceInfos) {
                // Any row that is not marked NUONUO_INVOICED, including one with a null source, is
                // stored as MANUAL_CREATION.
                if(!InvoiceSourceEnum.NUONUO_INVOICED.getValue().equals(entity.getSource())) {
                    entity.setSource(InvoiceSourceEnum.MANUAL_CREATION.getValue());
                }
            }
            // The sums call add on each counted row's invoicing amount, so those amounts must not
            // be null.
            BigDecimal invoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.MANUAL_CREATION.getValue().equals(plan.getSource())).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            BigDecimal nuonuoInvoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.NUONUO_INVOICED.getValue().equals(plan.getSource()) && ("2".equals(plan.getNuonuoInvoiceStatus()) || "21".equals(plan.getNuonuoInvoiceStatus()) || "24".equals(plan.getNuonuoInvoiceStatus()))).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            BigDecimal totalAmount = invoicedAmount.add(nuonuoInvoicedAmount);

            // Example: an applied amount of 1000 with manual rows of 600 and 500 totals 1100 and
            // throws. Nothing has been saved by this method at that point.
            if (bpContractApplyInvoicing.getApplyTaxIncludedAmount().compareTo(totalAmount) < 0) {
                throw new ELSBootException("发票行总金额为：" + totalAmount + " ，大于申请开票金额");
            }
            String billingDate = "";
            Set<String> invoicedDate = new HashSet<>();
            for (BpContractInvoiceInfo entity : bpContractInvoiceInfos) {
                // Each row is linked to the application and takes its system fields, accounts,
                // apply number, contract and company details from it.
                entity.setHeadId(bpContractApplyInvoicing.getId());
                SysUtil.setSysParam(entity, bpContractApplyInvoicing);
                entity.setElsAccount(bpContractApplyInvoicing.getElsAccount());
                entity.setToElsAccount(bpContractApplyInvoicing.getToElsAccount());
                entity.setApplyNumber(bpContractApplyInvoicing.getApplyNumber());
                entity.setContractName(bpContractApplyInvoicing.getContractName());
                entity.setContractNumber(bpContractApplyInvoicing.getContractNumber());
                entity.setCollectionPlanId(bpContractApplyInvoicing.getCollectionPlanId());
                entity.setPaymentType(bpContractApplyInvoicing.getPaymentType());
                entity.setStage(bpContractApplyInvoicing.getStage());
                entity.setInvoicingCompany(bpContractApplyInvoicing.getBillingIssuingCompany());
                entity.setInvoicingCompanyName(bpContractApplyInvoicing.getNameInvoicingCompany());
                // For each row, tax-excluded amount = amount / (1 + rate) at scale 2, half up, and
                // VAT is the difference. For example, 113.00 at rate 0.13 gives 100.00 and 13.00.
                entity.setTaxExcludingAmount(entity.getInvoicingAmount().divide(new BigDecimal(1).add(new BigDecimal(entity.getTaxRate())),2,RoundingMode.HALF_UP));
                entity.setVat(entity.getInvoicingAmount().subtract(entity.getTaxExcludingAmount()));

                // Only rows that carry an invoice number add their date, and such rows must also
                // have an invoicing date to format.
                if (StringUtils.isNotBlank(entity.getInvoiceNumber())){
                    invoicedDate.add(dateFormat.format(entity.getInvoicingDate()));
                }
            }
            // The set removes duplicate days, and each day is appended with a trailing comma in
            // set iteration order. Days A and B give "A,B,"; with no numbered rows the result is
            // "".
            if (invoicedDate.size()>0){
                for (String date : invoicedDate) {
                    billingDate = billingDate + date + ",";
                }
            }
            bpContractInvoiceInfoService.saveBatch(bpContractInvoiceInfos);
            // A zero total gives UN_INVOICING, a smaller total PART_INVOICING and an equal total
            // INVOICED. A larger total cannot reach this point because of the earlier check.
            if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {
                bpContractApplyInvoicing.setBillingstatus(InvoicingStatusEnum.UN_INVOICING.getValue());
            } else if (totalAmount.compareTo(bpContractApplyInvoicing.getApplyTaxIncludedAmount()) < 0) {
                bpContractApplyInvoicing.setBillingstatus(InvoicingStatusEnum.PART_INVOICING.getValue());
            } else if (totalAmount.compareTo(bpContractApplyInvoicing.getApplyTaxIncludedAmount()) == 0) {
                bpContractApplyInvoicing.setBillingstatus(InvoicingStatusEnum.INVOICED.getValue());
            }
            // The header is saved with its new status first; the plan then copies that status.
            updateById(bpContractApplyInvoicing);

            // A BTB plan gets only the amount, date list and status; its uninvoiced amount is left
            // unchanged.
            if ("btb".equals(bpContractApplyInvoicing.getSource())) {
                bpBtbContractCollectionPlan.setInvoicingAmount(totalAmount);
                bpBtbContractCollectionPlan.setInvoicingDate(billingDate);
                bpBtbContractCollectionPlan.setInvoicingStatus(bpContractApplyInvoicing.getBillingstatus());
                bpBtbContractCollectionPlanService.updateById(bpBtbContractCollectionPlan);
            } else {
                salesContractCollectionPlan.setInvoicingAmount(totalAmount);
                salesContractCollectionPlan.setInvoicingDate(billingDate);
                salesContractCollectionPlan.setInvoicingStatus(bpContractApplyInvoicing.getBillingstatus());
                // A sales plan also gets uninvoiced = plan total minus row total, for example
                // 10000 - 6000 = 4000. The project service is then given the new date list and
                // amount.
                salesContractCollectionPlan.setUninvoicedAmount(salesContractCollectionPlan.getTaxIncludedAmount().subtract(totalAmount));
                salesContractCollectionPlanMapper.updateById(salesContractCollectionPlan);
                projectBaseInfoApiService.updateInvoicingInfo(salesContractCollectionPlan.getElsAccount(),
                                salesContractCollectionPlan.getHeadId(),salesContractCollectionPlan.getId(),
                        salesContractCollectionPlan.getInvoicingDate(),salesContractCollectionPlan.getInvoicingAmount());
            }
        } else {
            // 修改发票行时，无发票数据，更新收款计划的状态为 未开票
            bpContractApplyInvoicing.setBillingstatus(InvoicingStatusEnum.UN_INVOICING.getValue());
            updateById(bpContractApplyInvoicing);

            // With no rows, the plan's invoiced amount becomes zero and its date list an empty
            // string. A sales plan's uninvoiced amount is not recomputed in this branch.
            if ("btb".equals(bpContractApplyInvoicing.getSource())) {
                bpBtbContractCollectionPlan.setInvoicingAmount(BigDecimal.ZERO);
                bpBtbContractCollectionPlan.setInvoicingDate("");
                bpBtbContractCollectionPlan.setInvoicingStatus(bpContractApplyInvoicing.getBillingstatus());
                bpBtbContractCollectionPlanService.updateById(bpBtbContractCollectionPlan);
            } else {
                salesContractCollectionPlan.setInvoicingAmount(BigDecimal.ZERO);
                salesContractCollectionPlan.setInvoicingDate("");
                salesContractCollectionPlan.setInvoicingStatus(bpContractApplyInvoicing.getBillingstatus());
                salesContractCollectionPlanMapper.updateById(salesContractCollectionPlan);
            }
        }
        // Each attachment takes the application id as its head and system fields from the
        // application, then all are inserted in one batch through the base RPC service.
        if (!CollectionUtils.isEmpty(attachmentDTOS)) {
            for (PurchaseAttachmentDTO entity : attachmentDTOS) {
                entity.setHeadId(bpContractApplyInvoicing.getId());
                SysUtil.setSysParam(entity, bpContractApplyInvoicing);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOS);
        }
    }

    /**
     * Removes one application and returns its amount to the plan's uninvoiced amount; an unknown
     * id does nothing. Example: plan total 10000, uninvoiced 4000 and an application of 6000 give
     * 10000, which equals the total, so the apply status goes back to NOT_APPLY. Any other result
     * sets PART_APPLY. The application's invoice rows and attachments are not removed here.
     */
    @Override
    public void delete(String id) {
        BpContractApplyInvoicing bpContractApplyInvoicing = this.getById(id);
        if (bpContractApplyInvoicing!=null){
            baseMapper.deleteById(id);

            if ("btb".equals(bpContractApplyInvoicing.getSource())) {
                BpBtbContractCollectionPlan bpBtbContractCollectionPlan = bpBtbContractCollectionPlanService.getById(bpContractApplyInvoicing.getCollectionPlanId());
                bpBtbContractCollectionPlan.setUninvoicedAmount(bpBtbContractCollectionPlan.getUninvoicedAmount().add(bpContractApplyInvoicing.getApplyTaxIncludedAmount()));
                if (bpBtbContractCollectionPlan.getUninvoicedAmount().compareTo(bpBtbContractCollectionPlan.getTaxIncludedAmount()) == 0) {
                    bpBtbContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.NOT_APPLY.getValue());
                } else {
                    bpBtbContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue());
                }
                bpBtbContractCollectionPlanService.updateById(bpBtbContractCollectionPlan);
            } else {
                SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(bpContractApplyInvoicing.getCollectionPlanId());
                salesContractCollectionPlan.setUninvoicedAmount(salesContractCollectionPlan.getUninvoicedAmount().add(bpContractApplyInvoicing.getApplyTaxIncludedAmount()));
                if (salesContractCollectionPlan.getUninvoicedAmount().compareTo(salesContractCollectionPlan.getTaxIncludedAmount()) == 0) {
                    salesContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.NOT_APPLY.getValue());
                } else {
                    salesContractCollectionPlan.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue());
                }
                salesContractCollectionPlanMapper.updateById(salesContractCollectionPlan);
            }
        }
    }

    /**
     * Deletes only the application rows with these ids; unlike delete, it does not return any
     * amount to a plan.
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 撤回
     *
     * @param id
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void withdraw(String id) {
        // Only the submit flag is set back to "0"; amounts, rows and plan figures stay as they
        // are, and an unknown id is ignored.
        BpContractApplyInvoicing bpContractApplyInvoicing = this.getById(id);
        if (bpContractApplyInvoicing!=null){
            bpContractApplyInvoicing.setSubmit("0");
            baseMapper.updateById(bpContractApplyInvoicing);
        }

    }

    /**
     * Issues invoices through the iPaaS service for what remains of an application and records the
     * results. The remaining amount is the applied amount minus manual rows and NUONUO_INVOICED
     * rows in status "2", "20", "21" or "24"; zero or less throws. The remainder is split into
     * orders of at most maxAmount, and each order gets a fresh order number and a prepared row. If
     * at least one order is accepted, the results are queried and the rows are saved through
     * insertData; otherwise the method throws with all collected failures.
     */
    @Override
    public BpContractApplyInvoicing onKeyInvoiced(BpContractApplyInvoicing bpContractApplyInvoicing, List<BpContractInvoiceInfo> bpContractInvoiceInfos) {
        BigDecimal manualInvoicedAmount = BigDecimal.ZERO;
        BigDecimal nuonuoInvoicedAmount = BigDecimal.ZERO;
        BigDecimal needInvoicingAmount = bpContractApplyInvoicing.getApplyTaxIncludedAmount();
        if (bpContractInvoiceInfos != null && !bpContractInvoiceInfos.isEmpty()) {
            manualInvoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.MANUAL_CREATION.getValue().equals(plan.getSource())).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            // Unlike insertData, this count includes status "20", so rows still in that state
            // reduce the amount sent again.
            nuonuoInvoicedAmount = bpContractInvoiceInfos.stream().filter(plan -> InvoiceSourceEnum.NUONUO_INVOICED.getValue().equals(plan.getSource()) && ("2".equals(plan.getNuonuoInvoiceStatus()) || "20".equals(plan.getNuonuoInvoiceStatus()) || "21".equals(plan.getNuonuoInvoiceStatus()) || "24".equals(plan.getNuonuoInvoiceStatus()))).map(BpContractInvoiceInfo::getInvoicingAmount).reduce(BigDecimal.ZERO,BigDecimal::add);
            needInvoicingAmount = needInvoicingAmount.subtract(manualInvoicedAmount).subtract(nuonuoInvoicedAmount);
        }
        if (needInvoicingAmount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException("申请金额已全部完成申请开票，可在“发票维护”中刷新或查看开票结果");
        }
        List<BigDecimal> amounts = new ArrayList<>();
        if (needInvoicingAmount.compareTo(new BigDecimal(maxAmount)) > 0) {
            // Example with maxAmount 1000 and 2500 to send: 2500 / 1000 = 2.5, and setScale with
            // rounding mode 1 (down) gives 2. Two orders of 1000 are added, followed by the
            // remainder of 500. For exactly 3000 the count is 3 and the remainder is 0, which the
            // loop skips.
            Integer count = Integer.parseInt(needInvoicingAmount.divide(new BigDecimal(maxAmount)).setScale(0, 1).toString());
            for (int i = 0; i < count; i++) {
                amounts.add(new BigDecimal(maxAmount));
            }
            // 余额按十进制计算，避免 double 取余带来的精度误差
            amounts.add(needInvoicingAmount.remainder(new BigDecimal(maxAmount)));
        } else {
            amounts.add(needInvoicingAmount);
        }
        // A single order object is reused for every amount; each pass overwrites its order number
        // and detail line before it is serialised into the request body.
        NuoNuoOrder nuoNuoOrder = new NuoNuoOrder(bpContractApplyInvoicing.getBillingIssuingCompany(), bpContractApplyInvoicing.getInvoiceType());
        nuoNuoOrder.setEmail(bpContractApplyInvoicing.getEmail());
        nuoNuoOrder.setBuyerName(bpContractApplyInvoicing.getNameInvoicingCompany());
        nuoNuoOrder.setBuyerAddress(bpContractApplyInvoicing.getAccountAddress() + bpContractApplyInvoicing.getRegisterPhone());
        nuoNuoOrder.setBuyerAccount(bpContractApplyInvoicing.getBank() + bpContractApplyInvoicing.getBankAccount());
        nuoNuoOrder.setInvoiceDate(nuonuoSDF.format(new Date()));
        nuoNuoOrder.setBuyerTaxNum(bpContractApplyInvoicing.getTaxpayerNumber());
        nuoNuoOrder.setSalerTaxNum(taxNum);
        // The same request object and header are used for every order call and later for the
        // result query.
        JSONObject header = new JSONObject();
        header.put("taxnum", taxNum);
        JSONObject request = new JSONObject();
        request.put("header", header);
        JSONObject body = new JSONObject();
        List<String> orderNos = new ArrayList<>();
        JSONObject result = null;
        Map<String, BpContractInvoiceInfo> invoiceInfoMap = new HashMap<>();
        Map<String,String> failMap = new HashMap<>();
        boolean appliedSuccess = false;
        for (BigDecimal amount : amounts) {
            // A zero chunk, such as the remainder when the amount divides exactly, is not sent.
            if(BigDecimal.ZERO.compareTo(amount)==0){
                continue;
            }
            nuoNuoOrder.setOrderNo(UUIDGenerator.generate());
            List<NuoNuoInvoiceDetail> nuoInvoiceDetails = new ArrayList<>();
            // The invoice content text is the enum description for the application's content
            // value.
            String invocingContent = InvocingContentEnum.getDescByValue(bpContractApplyInvoicing.getInvoicingContent());
            NuoNuoInvoiceDetail nuoInvoiceDetail = new NuoNuoInvoiceDetail(invocingContent, bpContractApplyInvoicing.getInvoiceTaxRate());
            nuoInvoiceDetail.setWithTaxFlag("1");
            BigDecimal taxRate = new BigDecimal(bpContractApplyInvoicing.getInvoiceTaxRate());
            // Tax per order = amount * rate / (1 + rate) at scale 2, rounding mode 4 (half up).
            // For example, 1000 at rate 0.13 gives 130 / 1.13 = 115.04, so the tax-excluded amount
            // is 884.96. The unit price 1000 / 1.13 is taken to 10 places and then rounded to 8:
            // 884.95575221.
            BigDecimal tax = amount.multiply(taxRate).divide(new BigDecimal(1).add(taxRate),2,4);
            BigDecimal taxExcludedAmount = amount.subtract(tax);
            BigDecimal price = amount.divide(new BigDecimal(1).add(taxRate), 10, BigDecimal.ROUND_HALF_UP).setScale(8, BigDecimal.ROUND_HALF_UP);
            nuoInvoiceDetail.setTax(tax.toString());
            nuoInvoiceDetail.setTaxExcludedAmount(taxExcludedAmount.toString());
            nuoInvoiceDetail.setTaxIncludedAmount(amount.toString());
            nuoInvoiceDetails.add(nuoInvoiceDetail);

            nuoNuoOrder.setInvoiceDetail(nuoInvoiceDetails);
            // The row prepared for this order is stored under its order number so the result query
            // can be matched back to it.
            BpContractInvoiceInfo invoiceInfo = initInvoiceInfo(bpContractApplyInvoicing, amount, taxExcludedAmount, price);
            invoiceInfoMap.put(nuoNuoOrder.getOrderNo(), invoiceInfo);
            body.put("order", JSONObject.toJSON(nuoNuoOrder));
            request.put("body", body);
            result = srmToIPaasRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("invoice_nuonuo_billing"));
            // An order counts as accepted only when the RPC reports success and the returned code
            // is E0000. Otherwise the returned description or message is kept under the order
            // number.
            if (result.getBoolean("success")) {
                JSONObject nuonuoResult = result.getJSONObject("data");
                if("E0000".equals(nuonuoResult.getString("code"))){
                    orderNos.add(nuoNuoOrder.getOrderNo());
                    appliedSuccess = true;
                }else{
                    failMap.put(nuoNuoOrder.getOrderNo(),nuonuoResult.getString("describe"));
                }
            }else {
                failMap.put(nuoNuoOrder.getOrderNo(),result.getString("message"));
            }
        }
        // The result query runs only if at least one order was accepted; otherwise the method
        // throws below with every failure.
        if(appliedSuccess) {
            body = new JSONObject();
            orderNos.add(nuoNuoOrder.getOrderNo());
            body.put("orderNos", orderNos);
            body.put("isOfferInvoiceDetail", "1");
            request.put("body", body);
            result = srmToIPaasRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("billing_invoice_result"));
            List<BpContractInvoiceInfo> appLyList = new ArrayList<>();
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = new ArrayList<>();
            if (result.getBoolean("success")) {
                // Only statuses "2", "21" and "24" take the invoice number and amounts from the
                // response. Rows with any other status keep their prepared amounts, are recorded
                // in failMap and are still saved.
                String[] iovoicedStatus = {"2","21","24"};
                List<String> invoicedList = Arrays.asList(iovoicedStatus);
                JSONObject nuonuoResult = result.getJSONObject("data");
                if ("E0000".equals(nuonuoResult.getString("code"))) {
                    JSONArray invoicedResult = nuonuoResult.getJSONArray("result");
                    for (Object object : invoicedResult) {
                        JSONObject jsonobject = JSONObject.parseObject(object.toString());
                        String orderNo = jsonobject.getString("orderNo");
                        // Each result is matched to the row prepared for its order number.
                        BpContractInvoiceInfo invoiceInfo = invoiceInfoMap.get(orderNo);
                        invoiceInfo.setOrderNo(orderNo);
                        invoiceInfo.setNuonuoInvoiceStatus(jsonobject.getString("status"));
                        invoiceInfo.setStatusMessage(jsonobject.getString("statusMsg"));
                        invoiceInfo.setFailCause(jsonobject.getString("failCause"));
                        invoiceInfo.setNuonuoResult(jsonobject.toJSONString());
                        if(!invoicedList.contains(jsonobject.getString("status"))){
                            failMap.put(orderNo, jsonobject.getString("statusMsg") + "; " + jsonobject.getString("failCause"));
                            appLyList.add(invoiceInfo);
                            continue;
                        }
                        String invoiceNo = jsonobject.getString("invoiceNo");
                        invoiceInfo.setInvoiceNumber(invoiceNo);
                        // The returned order, tax-excluded and tax amounts replace the amounts
                        // computed locally.
                        invoiceInfo.setInvoicingAmount(new BigDecimal(jsonobject.getString("orderAmount")));
                        invoiceInfo.setTaxExcludingAmount(new BigDecimal(jsonobject.getString("exTaxAmount")));
                        invoiceInfo.setVat(new BigDecimal(jsonobject.getString("taxAmount")));
                        // getByUrl returns an attachment only when the row's fbk1 holds a file
                        // reference; otherwise nothing is added.
                        PurchaseAttachmentDTO purchaseAttachmentDTO = getByUrl(jsonobject, bpContractApplyInvoicing, invoiceInfo);
                        if(purchaseAttachmentDTO != null) {
                            purchaseAttachmentDTOS.add(purchaseAttachmentDTO);
                        }
                        appLyList.add(invoiceInfo);
                    }
                }
            }
            if (!appLyList.isEmpty()) {
                SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(bpContractApplyInvoicing.getCollectionPlanId());
                BpBtbContractCollectionPlan bpBtbContractCollectionPlan = bpBtbContractCollectionPlanService.getById(bpContractApplyInvoicing.getCollectionPlanId());
                // When rows already existed, they are saved again alongside the new ones. The
                // earlier manual and counted amounts are taken off the sales plan's invoiced
                // amount, and the old rows are deleted so that insertData can insert the full
                // merged set.
                if (bpContractInvoiceInfos != null && !bpContractInvoiceInfos.isEmpty()){
                    appLyList.addAll(bpContractInvoiceInfos);
                    if(salesContractCollectionPlan.getInvoicingAmount()!=null){
                        salesContractCollectionPlan.setInvoicingAmount(salesContractCollectionPlan.getInvoicingAmount().subtract(manualInvoicedAmount).subtract(nuonuoInvoicedAmount));
                    }
                    salesContractCollectionPlan.setInvoicingDate(null);
                    bpContractInvoiceInfoService.deleteByMainId(bpContractApplyInvoicing.getId());
                }
                // insertData recomputes totals and status from the merged list, and it still
                // throws if the merged total exceeds the applied amount.
                insertData(bpContractApplyInvoicing, appLyList, purchaseAttachmentDTOS, salesContractCollectionPlan, bpBtbContractCollectionPlan);
            } else {
                SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(bpContractApplyInvoicing.getCollectionPlanId());
                salesContractCollectionPlan.setInvoicingDate("调试开票后收款计划未关联更新");
            }
            // Failures of individual orders do not stop the method. They are returned as text in
            // the application's fail message, while successful rows stay saved.
            if(failMap.keySet().size() > 0){
                bpContractApplyInvoicing.setFailMessage("开票结果如下："+failMap.toString());
            }
            return bpContractApplyInvoicing;
        }else{
            throw new ELSBootException("开票失败，原因如下："+failMap.toString());
        }
    }

    /**
     * Re-queries the result of one row in status "20". When the order reports status "2", "21" or
     * "24", the application is re-saved through edit so that its status and plan figures follow.
     * The row's status, messages, raw result, invoice number and fbk1 are updated before the
     * status check, so any other answer is recorded first and then raised as an exception.
     */
    @Override
    public BpContractInvoiceInfo refreshNuonuoStatus(String id) {
        BpContractInvoiceInfo invoiceInfo = bpContractInvoiceInfoService.getById(id);
        if (!"20".equals(invoiceInfo.getNuonuoInvoiceStatus())) {
            throw new ELSBootException("非开票中的状态无需开票情况查询");
        }
        JSONObject header = new JSONObject();
        header.put("taxnum", taxNum);
        JSONObject request = new JSONObject();
        request.put("header", header);
        JSONObject body = new JSONObject();
        List<String> orderNos = new ArrayList<>();
        orderNos.add(invoiceInfo.getOrderNo());
        body = new JSONObject();
        body.put("orderNos", orderNos);
        body.put("isOfferInvoiceDetail", "1");
        request.put("body", body);
        // The query goes through the same iPaaS call as in onKeyInvoiced and asks for invoice
        // details for this single order number.
        JSONObject result = srmToIPaasRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("billing_invoice_result"));
        if (result.getBoolean("success")) {
            String[] iovoicedStatus = {"2","21","24"};
            List<String> invoicedList = Arrays.asList(iovoicedStatus);
            JSONObject nuonuoResult = result.getJSONObject("data");
            if ("E0000".equals(nuonuoResult.getString("code"))) {
                JSONArray invoicedResult = nuonuoResult.getJSONArray("result");
                for (Object object : invoicedResult) {
                    JSONObject jsonobject = JSONObject.parseObject(object.toString());
                    String orderNo = jsonobject.getString("orderNo");
                    invoiceInfo.setNuonuoInvoiceStatus(jsonobject.getString("status"));
                    invoiceInfo.setStatusMessage(jsonobject.getString("statusMsg"));
                    invoiceInfo.setFailCause(jsonobject.getString("failCause"));
                    invoiceInfo.setNuonuoResult(jsonobject.toJSONString());
                    String invoiceNo = jsonobject.getString("invoiceNo");
                    invoiceInfo.setInvoiceNumber(invoiceNo);

                    // fbk1 takes the paper PDF URL when one is present, otherwise the image URLs;
                    // getByUrl reads it to store the file.
                    invoiceInfo.setFbk1(StringUtils.isNotBlank(jsonobject.getString("paperPdfUrl")) ? jsonobject.getString("paperPdfUrl") : jsonobject.getString("imgUrls"));
                    bpContractInvoiceInfoService.updateById(invoiceInfo);

                    if(!invoicedList.contains(jsonobject.getString("status"))){
                        throw new ELSBootException("查询结果：" + jsonobject.getString("statusMsg") + "; " + jsonobject.getString("failCause"));
                    }
                    // The returned amounts replace the row's amounts on the in-memory object after
                    // the earlier update.
                    invoiceInfo.setInvoicingAmount(new BigDecimal(jsonobject.getString("orderAmount")));
                    invoiceInfo.setTaxExcludingAmount(new BigDecimal(jsonobject.getString("exTaxAmount")));
                    invoiceInfo.setVat(new BigDecimal(jsonobject.getString("taxAmount")));

                    // The application's existing attachments are reloaded and the new file is
                    // added to them, because edit deletes and re-inserts the whole attachment set.
                    BpContractApplyInvoicing bpContractApplyInvoicing = this.getById(invoiceInfo.getHeadId());
                    List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(bpContractApplyInvoicing.getId());
                    PurchaseAttachmentDTO purchaseAttachmentDTO = getByUrl(jsonobject, bpContractApplyInvoicing, invoiceInfo);
                    if(purchaseAttachmentDTO != null) {
                        purchaseAttachmentDTOS.add(purchaseAttachmentDTO);
                    }
                    // Rows are reloaded and passed to edit, which deletes and re-inserts them and
                    // recomputes status and plan figures. The applied amount is unchanged, so
                    // edit's amount check passes.
                    List<BpContractInvoiceInfo> bpContractInvoiceInfos = bpContractInvoiceInfoService.selectByMainId(bpContractApplyInvoicing.getId());
                    edit(bpContractApplyInvoicing,bpContractInvoiceInfos,purchaseAttachmentDTOS);
                }
            }
        }else {
            throw new ELSBootException("刷新失败");
        }
        return invoiceInfo;
    }

    /**
     * Turns the file referenced by a row's fbk1 into a stored attachment; a blank fbk1 returns
     * null. The bytes come from FileUtils.getBytes and are uploaded under a relative path, and a
     * new attachment DTO describes them for the application. Example for tenant T, day D and
     * invoice N: "/files/T/D/N.pdf" becomes "files/T/D/N.pdf". The uploader fields come from the
     * current login user, so a login context is required.
     */
    public PurchaseAttachmentDTO getByUrl(JSONObject jsonobject, BpContractApplyInvoicing bpContractApplyInvoicing, BpContractInvoiceInfo invoiceInfo) {
        if(StringUtils.isNotBlank(invoiceInfo.getFbk1())) {
            byte[] bytes = FileUtils.getBytes(invoiceInfo.getFbk1(), STR_FORMAT, uploadpath, bpContractApplyInvoicing.getElsAccount());
            LocalDateTime time = LocalDateTime.now();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern(STR_FORMAT);
            String nowDay = dtf.format(time);
            String fileName = jsonobject.getString("invoiceNo") + ".pdf";
            // 保存相对路径
            String documentLocation = File.separator + BIZ_PATH + File.separator + TenantContext.getTenant() + File.separator + nowDay + File.separator + fileName;
            // File.separator is a backslash on Windows, so the path is converted to forward
            // slashes before upload.
            if (documentLocation.contains("\\")) {
                documentLocation = documentLocation.replace("\\","/");
            }
            if(documentLocation.startsWith("\\")){
                documentLocation.replace("\\","");
            }
            // The stored path is relative and has no leading slash.
            if(documentLocation.startsWith("/")){
                documentLocation = documentLocation.substring(1);
            }
            // The same relative path goes into the DTO, so the uploaded file and the attachment
            // record point to one location.
            fileRpcService.uploadFiles(bytes,documentLocation,fileName,"oss");

            PurchaseAttachmentDTO purchaseAttachmentDTO = new PurchaseAttachmentDTO();
            purchaseAttachmentDTO.setElsAccount(invoiceInfo.getElsAccount());
            purchaseAttachmentDTO.setHeadId(bpContractApplyInvoicing.getId());
            purchaseAttachmentDTO.setBusinessType("applyInvoicing");
            // The attachment is tagged with business type "applyInvoicing", file type "5", source
            // type "2" and save type "oss".
            purchaseAttachmentDTO.setFileType("5");

            LoginUser loginUser = SysUtil.getLoginUser();
            purchaseAttachmentDTO.setUploadElsAccount(loginUser.getElsAccount());
            purchaseAttachmentDTO.setUploadSubAccount(loginUser.getSubAccount());
            purchaseAttachmentDTO.setUploadTime(new Date());
            purchaseAttachmentDTO.setFileName(fileName);
            purchaseAttachmentDTO.setFilePath(documentLocation);
            purchaseAttachmentDTO.setSourceType("2");
            purchaseAttachmentDTO.setSaveType("oss");
            return purchaseAttachmentDTO;
        }
        return null;
    }

    /**
     * Asks for a reissue of one row in status "22", then queries its result. For status "2", "21"
     * or "24", it updates the row's amounts and re-saves the application through edit, along with
     * its attachments and the new file. A rejected reissue throws with the returned description,
     * and a failed RPC throws a fixed message. A result query that fails or returns another code
     * ends without error, and a successful path returns null.
     */
    @Override
    public BpContractInvoiceInfo reInvoice(String id) {
        BpContractInvoiceInfo invoiceInfo = bpContractInvoiceInfoService.getById(id);
        if (!"22".equals(invoiceInfo.getNuonuoInvoiceStatus())) {
            throw new ELSBootException("只有开票失败才能重新开票");
        }
        JSONObject header = new JSONObject();
        header.put("taxnum", taxNum);
        JSONObject request = new JSONObject();
        request.put("header", header);
        JSONObject body = new JSONObject();
        body = new JSONObject();
        body.put("orderno", invoiceInfo.getOrderNo());
        request.put("body", body);
        // The reissue request carries only the order number under "orderno".
        JSONObject result = srmToIPaasRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("billing_reinvoiced"));
        if (result.getBoolean("success")) {
            JSONObject nuoNuoResult = result.getJSONObject("data");
            if("E0000".equals(nuoNuoResult.getString("code"))) {
                List<String> orderNos = new ArrayList<>();
                orderNos.add(invoiceInfo.getOrderNo());
                body = new JSONObject();
                body.put("orderNos", orderNos);
                body.put("isOfferInvoiceDetail", "1");
                request.put("body", body);
                // After the reissue is accepted, the result is fetched with the same query body
                // used by refreshNuonuoStatus.
                result = srmToIPaasRpcService.callIPaasInterface(request, "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("billing_invoice_result"));
                if (result.getBoolean("success")) {
                    String[] iovoicedStatus = {"2","21","24"};
                    List<String> invoicedList = Arrays.asList(iovoicedStatus);
                    nuoNuoResult = result.getJSONObject("data");
                    if ("E0000".equals(nuoNuoResult.getString("code"))) {
                        JSONArray invoicedResult = nuoNuoResult.getJSONArray("result");
                        for (Object object : invoicedResult) {
                            JSONObject jsonobject = JSONObject.parseObject(object.toString());
                            String orderNo = jsonobject.getString("orderNo");
                            invoiceInfo.setNuonuoInvoiceStatus(jsonobject.getString("status"));
                            invoiceInfo.setStatusMessage(jsonobject.getString("statusMsg"));
                            invoiceInfo.setFailCause(jsonobject.getString("failCause"));
                            invoiceInfo.setNuonuoResult(jsonobject.toJSONString());
                            String invoiceNo = jsonobject.getString("invoiceNo");
                            invoiceInfo.setInvoiceNumber(invoiceNo);
                            // The row is updated with the returned status before the check, so any
                            // answer other than "2", "21" or "24" is recorded and then raised as
                            // an exception.
                            bpContractInvoiceInfoService.updateById(invoiceInfo);
                            if(!invoicedList.contains(jsonobject.getString("status"))){
                                throw new ELSBootException("查询结果：" + jsonobject.getString("statusMsg") + "; " + jsonobject.getString("failCause"));
                            }
                            invoiceInfo.setInvoicingAmount(new BigDecimal(jsonobject.getString("orderAmount")));
                            invoiceInfo.setTaxExcludingAmount(new BigDecimal(jsonobject.getString("exTaxAmount")));
                            invoiceInfo.setVat(new BigDecimal(jsonobject.getString("taxAmount")));

                            BpContractApplyInvoicing bpContractApplyInvoicing = this.getById(invoiceInfo.getHeadId());
                            // As in refreshNuonuoStatus, existing attachments are passed along
                            // because edit replaces the whole attachment set.
                            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(bpContractApplyInvoicing.getId());
                            PurchaseAttachmentDTO purchaseAttachmentDTO = getByUrl(jsonobject, bpContractApplyInvoicing, invoiceInfo);
                            if(purchaseAttachmentDTO != null) {
                                purchaseAttachmentDTOS.add(purchaseAttachmentDTO);
                            }
                            List<BpContractInvoiceInfo> bpContractInvoiceInfos = bpContractInvoiceInfoService.selectByMainId(bpContractApplyInvoicing.getId());
                            edit(bpContractApplyInvoicing,bpContractInvoiceInfos,purchaseAttachmentDTOS);
                        }
                    }
                }
                return null;
            }else{
                throw new ELSBootException(nuoNuoResult.getString("describe"));
            }
        }else {
            throw new ELSBootException("重送失败");
        }
    }

    /**
     * Sets only the billing status column to "6" through an update matched on id; no plan figures
     * change.
     */
    @Override
    public void returnInvoice(String id) {
        LambdaUpdateWrapper<BpContractApplyInvoicing> lambdaUpdateWrapper = new UpdateWrapper().lambda();
        lambdaUpdateWrapper.eq(BaseEntity::getId, id);
        lambdaUpdateWrapper.set(BpContractApplyInvoicing::getBillingstatus, "6");
        update(lambdaUpdateWrapper);

    }

    /**
     * Confirms a return of an application's invoices against its sales plan. The plan's invoiced
     * amount becomes zero, the applied amount is added back to its uninvoiced amount, an apply
     * status of "2" is reset to "0", and the application's invoicing date is removed from the
     * plan's date list. If the new uninvoiced amount exceeds the application's tax-included
     * amount, the method throws before anything is written. Otherwise it saves the plan, sets
     * billing status "5" and adds negative rows for the returned numbers.
     */
    @Override
    public void configReturnInvoice(String id,String refundInvoiceNumber) {
        //更新收款状态：金额，日期，
        BpContractApplyInvoicing contractApplyInvoicing = getById(id);
        SalesContractCollectionPlan salesContractCollectionPlan = salesContractCollectionPlanMapper.selectById(contractApplyInvoicing.getCollectionPlanId());
        LambdaUpdateWrapper<SalesContractCollectionPlan> lambdaUpdateWrapper = new UpdateWrapper().lambda();
        lambdaUpdateWrapper.eq(BaseEntity::getId, contractApplyInvoicing.getCollectionPlanId());
        if (salesContractCollectionPlan.getApplyInvoiceStatus().equals("2")){
            lambdaUpdateWrapper.set(SalesContractCollectionPlan::getApplyInvoiceStatus, "0");
        }
        lambdaUpdateWrapper.set(SalesContractCollectionPlan::getInvoicingAmount, new BigDecimal("0"));
        // Example: uninvoiced 4000 plus an applied amount of 6000 gives 10000.
        BigDecimal uninvoicedAmount = salesContractCollectionPlan.getUninvoicedAmount().add(contractApplyInvoicing.getApplyTaxIncludedAmount());
        lambdaUpdateWrapper.set(SalesContractCollectionPlan::getUninvoicedAmount, uninvoicedAmount);
        if (salesContractCollectionPlan.getInvoicingDate()!=null){
            // Example: the list "A,B," splits into A and B, because String.split drops trailing
            // empty parts. If the application's date equals A, the new list is "B,". An entry that
            // fails to parse is printed and dropped. A list with a single entry is set to null.
            String[] split = salesContractCollectionPlan.getInvoicingDate().split(",");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            StringBuffer invoiceDate = new StringBuffer();
            if (split.length>1) {
                for (String s : split) {
                    try {
                        Date parse = sdf.parse(s);
                        if (contractApplyInvoicing.getInvoicingDate().compareTo(parse) != 0) {
                            invoiceDate.append(s);
                            invoiceDate.append(",");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                lambdaUpdateWrapper.set(SalesContractCollectionPlan::getInvoicingDate, invoiceDate);
            } else {
                lambdaUpdateWrapper.set(SalesContractCollectionPlan::getInvoicingDate, null);
            }
        }
        // compareTo returning 1 means strictly greater, so an amount equal to the application's
        // tax-included amount passes.
        if (uninvoicedAmount.compareTo(contractApplyInvoicing.getTaxIncludedAmount())==1){
            throw new ELSBootException("退票金额有误，请联系管理员！");
        } else {
            // The plan row is updated with the set clauses collected in the wrapper and matched on
            // the plan id.
            salesContractCollectionPlanMapper.update(salesContractCollectionPlan, lambdaUpdateWrapper);
            contractApplyInvoicing.setBillingstatus("5");
            bpContractApplyInvoicingMapper.updateById(contractApplyInvoicing);
            RefundInvoice(id,refundInvoiceNumber);
        }
    }

    /**
     * Adds one negative invoice row per comma-separated number, copying the application's
     * contract, company, type, content, rate and stage, and marking source "1". The amount is the
     * application's invoicing amount negated, so 113.00 becomes -113.00. A blank number list adds
     * nothing. The same row object is refilled and passed to add on every pass.
     */
    public void RefundInvoice(String id,String refundInvoiceNumber){
        BpContractApplyInvoicing byId = this.getById(id);
        BpContractInvoiceInfo bpContractInvoiceInfo = new BpContractInvoiceInfo();
        if (StringUtils.isNotBlank(refundInvoiceNumber)) {
            String[] refundInvoiceNumberSplit = refundInvoiceNumber.split(",");
            for (String s : refundInvoiceNumberSplit) {
                bpContractInvoiceInfo.setInvoiceNumber(s);
                bpContractInvoiceInfo.setHeadId(byId.getId());
                if (StringUtils.isNotBlank(byId.getToElsAccount())) {
                    bpContractInvoiceInfo.setToElsAccount(byId.getToElsAccount());
                }
                bpContractInvoiceInfo.setApplyNumber(byId.getApplyNumber());
                bpContractInvoiceInfo.setCollectionPlanId(byId.getCollectionPlanId());
                bpContractInvoiceInfo.setInvoicingAmount(new BigDecimal("0").subtract(byId.getInvoicingAmount()));
                bpContractInvoiceInfo.setInvoicingDate(byId.getInvoicingDate());
                bpContractInvoiceInfo.setContractNumber(byId.getContractNumber());
                bpContractInvoiceInfo.setContractName(byId.getContractName());
                bpContractInvoiceInfo.setPaymentType(byId.getPaymentType());
                bpContractInvoiceInfo.setInvoicingCompany(byId.getBillingIssuingCompany());
                bpContractInvoiceInfo.setInvoicingCompanyName(byId.getNameInvoicingCompany());
                bpContractInvoiceInfo.setInvoiceType(byId.getInvoiceType());
                bpContractInvoiceInfo.setInvoicingContent(byId.getInvoicingContent());
                bpContractInvoiceInfo.setTaxRate(byId.getTaxRate());
                bpContractInvoiceInfo.setTaxExcludingAmount(byId.getTaxExcludingAmount());
                bpContractInvoiceInfo.setStage(byId.getStage());
                bpContractInvoiceInfo.setSource("1");
                // VAT = invoicing amount / (1 + rate), using rounding mode 5 (half down) at the
                // amount's scale, times the rate. For example, 113.00 at 0.13 gives 100.00 * 0.13
                // = 13.0000.
                bpContractInvoiceInfo.setVat(byId.getInvoicingAmount().divide((new BigDecimal("1").add(new BigDecimal(byId.getTaxRate()))), 5).multiply((new BigDecimal(byId.getTaxRate()))));
                bpContractInvoiceInfoService.add(bpContractInvoiceInfo);
            }
        }
    }

    /**
     * Sets only the billing status to "7"; the plan is not touched.
     */
    @Override
    public void refuseReturnInvoice(String id) {
        LambdaUpdateWrapper<BpContractApplyInvoicing> lambdaUpdateWrapper = new UpdateWrapper().lambda();
        lambdaUpdateWrapper.eq(BaseEntity::getId, id);
        lambdaUpdateWrapper.set(BpContractApplyInvoicing::getBillingstatus, "7");
        update(lambdaUpdateWrapper);

    }

    /**
     * Builds the row for one order before it is sent. It copies the application's accounts, apply
     * number, plan id, contract, company, invoice type, content and rate, and stamps the current
     * time as the invoicing date. VAT is set to amount minus the tax-excluded amount, and the
     * source is NUONUO_INVOICED so that insertData keeps that source.
     */
    public BpContractInvoiceInfo initInvoiceInfo(BpContractApplyInvoicing bpContractApplyInvoicing, BigDecimal amount, BigDecimal taxExcludedAmount, BigDecimal price) {
        BpContractInvoiceInfo invoiceInfo = new BpContractInvoiceInfo();
        invoiceInfo.setElsAccount(bpContractApplyInvoicing.getElsAccount());
        invoiceInfo.setToElsAccount(bpContractApplyInvoicing.getToElsAccount());
        invoiceInfo.setApplyNumber(bpContractApplyInvoicing.getApplyNumber());
        invoiceInfo.setCollectionPlanId(bpContractApplyInvoicing.getCollectionPlanId());
        invoiceInfo.setInvoicingAmount(amount);
        invoiceInfo.setTaxExcludingAmount(taxExcludedAmount);
        invoiceInfo.setInvoicingDate(new Date());
        invoiceInfo.setContractNumber(bpContractApplyInvoicing.getContractNumber());
        invoiceInfo.setContractName(bpContractApplyInvoicing.getContractName());
        invoiceInfo.setPaymentType(bpContractApplyInvoicing.getPaymentType());
        invoiceInfo.setInvoicingCompany(bpContractApplyInvoicing.getBillingIssuingCompany());
        invoiceInfo.setInvoicingCompanyName(bpContractApplyInvoicing.getNameInvoicingCompany());
        invoiceInfo.setInvoiceType(bpContractApplyInvoicing.getInvoiceType());
        invoiceInfo.setTaxRate(bpContractApplyInvoicing.getInvoiceTaxRate());
        invoiceInfo.setInvoicingContent(bpContractApplyInvoicing.getInvoicingContent());
        invoiceInfo.setVat(amount.subtract(taxExcludedAmount));
        invoiceInfo.setSource(InvoiceSourceEnum.NUONUO_INVOICED.getValue());
        return invoiceInfo;
    }
}
