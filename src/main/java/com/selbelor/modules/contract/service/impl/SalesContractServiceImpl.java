/*
 * Saves, replaces and deletes a sales contract together with its four kinds of child rows:
 * collection plans, module progress rows, unit prices, and attachments kept by the base RPC
 * service. saveMain and updateMain both end in insertData, which stamps each child with the
 * contract id and shared fields and derives tax and invoicing figures per plan. insertData then
 * rolls the valid plans up into the contract's fee totals and writes everything back. Updates are
 * full replacements: every child kind is deleted by contract id and the lists passed in are
 * inserted again. Project approval toggles the contract's project flag and sets or clears the
 * collection department on its plans.
 */
package com.selbelor.modules.contract.service.impl;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.SalesContract;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractCollectionPlanApplyInvoicingTypeEnum;
import com.selbelor.modules.contract.enumerate.SalesContractPaymentTypeEnum;
import com.selbelor.modules.contract.mapper.SalesContractMapper;
import com.selbelor.modules.contract.service.SalesContractCollectionPlanService;
import com.selbelor.modules.contract.service.SalesContractModuleProgressService;
import com.selbelor.modules.contract.service.SalesContractService;
import com.selbelor.modules.contract.service.SalesContractUnitPriceService;
import com.selbelor.modules.customers.dto.CustomerMasterDataDTO;
import com.selbelor.modules.customers.service.CustomerMasterDataAPiService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service

public class SalesContractServiceImpl extends BaseServiceImpl<SalesContractMapper, SalesContract> implements SalesContractService {

    @Resource
    private SalesContractCollectionPlanService salesContractCollectionPlanService;
    @Resource
    private SalesContractModuleProgressService salesContractModuleProgressService;
    @Resource
    private SalesContractUnitPriceService salesContractUnitPriceService;
    /**
     * Supplies generated contract numbers and stores or deletes attachments through the base RPC
     * service.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * 保存合同信息
     *
     * @param salesContract                    合同信息
     * @param salesContractCollectionPlanList  收款计划
     * @param salesContractModuleProgressList  模块进度
     * @param salesContractUnitPriceList       合同产品
     * @param attachmentDTOS                   合同附件
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SalesContract salesContract,
                         List<SalesContractCollectionPlan> salesContractCollectionPlanList,
                         List<SalesContractModuleProgress> salesContractModuleProgressList,
                         List<SalesContractUnitPrice> salesContractUnitPriceList,
                         List<PurchaseAttachmentDTO> attachmentDTOS) {

        // 合同编码
        String code = invokeBaseRpcService.getNextCode("salesContract",salesContract);
        // 关联客商
        associationCustomer(salesContract);
        // New contracts belong to the current tenant and take the generated number; they need
        // audit, start in the new audit status and are not yet a project ("0").
        salesContract.setBusAccount(TenantContext.getTenant());
        salesContract.setContractNumber(code);
        salesContract.setNeedAudit("1");
        salesContract.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        salesContract.setProject("0");
        // The contract is inserted before insertData because every child row takes
        // salesContract.getId() as its head id; insertData later updates this same row with the
        // computed totals.
        this.baseMapper.insert(salesContract);
        super.setHeadDefaultValue(salesContract);
        insertData(salesContract, salesContractCollectionPlanList, salesContractModuleProgressList, salesContractUnitPriceList, attachmentDTOS);
    }

    /**
     * 修改合同信息
     *
     * @param salesContract                    合同信息
     * @param salesContractCollectionPlanList  收款计划
     * @param salesContractModuleProgressList  模块进度
     * @param salesContractUnitPriceList       合同产品
     * @param attachmentDTOS                   合同附件
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SalesContract salesContract,
                           List<SalesContractCollectionPlan> salesContractCollectionPlanList,
                           List<SalesContractModuleProgress> salesContractModuleProgressList,
                           List<SalesContractUnitPrice> salesContractUnitPriceList,
                           List<PurchaseAttachmentDTO> attachmentDTOS) {

        // 根据客户名称关联客户信息
        associationCustomer(salesContract);
        // updateById returns the number of rows changed; 0 means no row matched, and Assert then
        // throws IllegalArgumentException with the translated message before any child rows are
        // deleted.
        int i = this.baseMapper.updateById(salesContract);
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Children are replaced, not merged: everything under this contract id is deleted and only
        // the lists passed in are inserted, so a null or empty list leaves the contract with no
        // rows of that kind.
        salesContractCollectionPlanService.deleteByMainId(salesContract.getId());
        salesContractModuleProgressService.deleteByMainId(salesContract.getId());
        salesContractUnitPriceService.deleteByMainId(salesContract.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(salesContract.getId());
        insertData(salesContract, salesContractCollectionPlanList, salesContractModuleProgressList, salesContractUnitPriceList, attachmentDTOS);
    }

    /**
     * 根据客户名称获取客户信息,并更新信息
     *
     * @param salesContract salesContract
     * @return SalesContract
     */
    public SalesContract associationCustomer(SalesContract salesContract) {
        // Looks up customer master data by the current tenant and the contract's customer name,
        // and on a match stores the customer id in fbk10; with no match fbk10 keeps its previous
        // value, and the same object is returned after being changed in place.
        CustomerMasterDataAPiService customerMasterDataAPiService = SpringContextUtils.getBean(CustomerMasterDataAPiService.class);
        CustomerMasterDataDTO byCustomerName = customerMasterDataAPiService.getByCustomerName(TenantContext.getTenant(), salesContract.getCustomerName());
        if (byCustomerName != null) {
            //将客户信息关联进合同
            salesContract.setFbk10(byCustomerName.getId());
        }
        return salesContract;
    }

    /**
     * 保存相关数据信息
     *
     * @param salesContract                    salesContract
     * @param salesContractCollectionPlanList  salesContractCollectionPlanList
     * @param salesContractModuleProgressList  salesContractModuleProgressList
     * @param salesContractUnitPriceList       salesContractUnitPriceList
     * @param attachmentDTOS                   attachmentDTOS
     */
    private void insertData(SalesContract salesContract,
                            List<SalesContractCollectionPlan> salesContractCollectionPlanList,
                            List<SalesContractModuleProgress> salesContractModuleProgressList,
                            List<SalesContractUnitPrice> salesContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS) {

        //======================================================================================
        //-------------收款计划收款占比，按照筛选后的，且合同的合计含税金额
        //--------首期合同金额:第一年首付款合计金额
        //--------软件费:软件费用合计金额
        //--------实施费:实施费用合计金额
        //--------订阅费:第一年订阅费合计金额
        //--------增值费:增值费合计金额
        //--------运营费:运营费合计金额+变更费合计金额
        //--------合同总额:含税金额合计
        //--------合同含税金额:订阅费无论年月，含税金额合计(第一年和第二年)
        //--------合同不含税金额:订阅费无论年月，不含税金额合计（第一年和第二年）
        //======================================================================================
        if (!CollectionUtils.isEmpty(salesContractCollectionPlanList)) {
            // Running totals for the contract, summed only over plans whose status is "1".
            BigDecimal firstYearContractAmount = BigDecimal.ZERO;
            BigDecimal contractTvc = BigDecimal.ZERO;
            BigDecimal softwareFee = BigDecimal.ZERO;
            BigDecimal implementationFee = BigDecimal.ZERO;
            BigDecimal subscriptionFee = BigDecimal.ZERO;
            BigDecimal operationFee = BigDecimal.ZERO;
            BigDecimal incrementFee = BigDecimal.ZERO;
            BigDecimal taxIncludedAmount = BigDecimal.ZERO;
            BigDecimal taxExcludingAmount = BigDecimal.ZERO;
            // totalAmount is the denominator of each valid plan's share and likewise covers only
            // plans with status "1".
            BigDecimal totalAmount = salesContractCollectionPlanList.stream().filter(item -> "1".equals(item.getStatus())).map(SalesContractCollectionPlan::getTaxIncludedAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
            // The sort value runs 1, 2, 3 … over every plan in list order, whether valid or not.
            int index = 1;
            // For each plan, the tax-excluding amount is tax-included / (1 + parsed tax rate),
            // rounded half-up to 2 places, and tax is the difference; for example 1060 at rate
            // "0.06" gives 1000.00 and tax 60.00.
            for (SalesContractCollectionPlan entity : salesContractCollectionPlanList) {
                //外键设置
                entity.setHeadId(salesContract.getId());
                SysUtil.setSysParam(entity, salesContract);
                entity.setSort(index);
                index++;
                //部分信息随合同变动而改变
                entity.setBusinessManager(salesContract.getBusinessManager());
                entity.setBusinessManagerId(salesContract.getBusinessManagerId());
                entity.setCustomerName(salesContract.getCustomerName());
                entity.setContractName(salesContract.getContractName());
                entity.setContractNumber(salesContract.getContractNumber());
                entity.setContractType(salesContract.getContractType());
                //客成
                entity.setCustomerSuccessManager(salesContract.getCustomerSuccessManager());
                entity.setCustomerSuccessManagerId(salesContract.getCustomerSuccessManagerId());
                //税率
                BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()).doubleValue());
                //不含税金额=计划含税金额/(1+税率)
                entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, RoundingMode.HALF_UP));
                //税额=计划含税金额-不含税金额
                entity.setTax(entity.getTaxIncludedAmount().subtract(entity.getTaxExcludingAmount()));

                //已开票金额
                BigDecimal invocingAmount = (entity.getInvoicingAmount() == null ? BigDecimal.ZERO : entity.getInvoicingAmount());
                //如果已开票金额为0，则开票状态为待开票，申请开票待申请
                if (invocingAmount.compareTo(BigDecimal.ZERO) == 0) {
                    // No invoicing yet (a null invoiced amount counts as zero), so the whole
                    // tax-included amount is still to be invoiced.
                    entity.setInvoicingStatus(InvoicingStatusEnum.UN_INVOICING.getValue());
                    entity.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.NOT_APPLY.getValue());
                    entity.setUninvoicedAmount(entity.getTaxIncludedAmount());
                } else {
                    // Example: 1000 planned with 400 invoiced leaves 600 and marks the plan partly
                    // invoiced and partly applied; 1000 invoiced leaves 0 and marks it invoiced
                    // and fully applied.
                    entity.setUninvoicedAmount(entity.getTaxIncludedAmount().subtract(invocingAmount));
                    //判断计划剩余待开票金额
                    //待开票金额为0，申请开票状态为全部申请，计划开票状态为已开票
                    if (entity.getUninvoicedAmount().compareTo(BigDecimal.ZERO) == 0) {
                        entity.setInvoicingStatus(InvoicingStatusEnum.INVOICED.getValue());
                        entity.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.ALL_APPLY.getValue());
                    } else {
                        //部分开票，部分申请
                        entity.setInvoicingStatus(InvoicingStatusEnum.PART_INVOICING.getValue());
                        entity.setApplyInvoiceStatus(SalesContractCollectionPlanApplyInvoicingTypeEnum.PART_APPLY.getValue());
                    }
                }
                //累计收款金额
                BigDecimal collectionAmount = (entity.getCollectionAmount() == null ? BigDecimal.ZERO : entity.getCollectionAmount());
                // Uncollected is planned minus collected, with a null collected amount taken as
                // zero.
                if (collectionAmount.compareTo(BigDecimal.ZERO) == 0) {
                    entity.setUncollectedAmount(entity.getTaxIncludedAmount());
                } else {
                    entity.setUncollectedAmount(entity.getTaxIncludedAmount().subtract(collectionAmount));
                }
                //计划采购商赋值
                entity.setToElsAccount(salesContract.getToElsAccount());
                // 审批状态随合同
                entity.setApprovalStatus(salesContract.getApprovalStatus());
                // 仅有效计划参与占比和金额统计
                if (!"1".equals(entity.getStatus())) continue;
                //收款占比=计划含税金额/合同合计含税金额
                BigDecimal contractPercentage = entity.getTaxIncludedAmount().divide(totalAmount, 4, 2).multiply(new BigDecimal(100)).setScale(0, 4);
                // Only plans with status "1" reach this point; the others keep whatever percentage
                // they arrived with. The share is divided at 4 places with rounding mode 2
                // (ceiling), multiplied by 100, then rounded to a whole number with mode 4
                // (half-up): 300 of 900 gives 0.3334, then 33.34, then "33%". A zero totalAmount
                // makes divide throw ArithmeticException.
                entity.setContractPercentage(contractPercentage + "%");
                //首年合同金额
                if ("1".equals(entity.getFirstYearMark())) {
                    // Any payment type counts toward the first-year amount when firstYearMark is
                    // "1".
                    firstYearContractAmount = firstYearContractAmount.add(entity.getTaxIncludedAmount());
                }
                //软件费
                if (SalesContractPaymentTypeEnum.SOFEWARE_FEE.getValue().equals(entity.getPaymentType())) {
                    softwareFee = softwareFee.add(entity.getTaxIncludedAmount());
                }
                //实施费
                if (SalesContractPaymentTypeEnum.IMPLATEMEMT_FEE.getValue().equals(entity.getPaymentType())) {
                    implementationFee = implementationFee.add(entity.getTaxIncludedAmount());
                }
                //第一年订阅费
                if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType()) && "1".equals(entity.getFirstYearMark())) {
                    // Only first-year subscription fees go into the contract's subscriptionFee.
                    subscriptionFee = subscriptionFee.add(entity.getTaxIncludedAmount());
                }
                //合同含税金额-订阅费
                if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType())) {
                    // The contract's tax-included and tax-excluding amounts are summed from
                    // subscription-fee plans only, across all years.
                    taxIncludedAmount = taxIncludedAmount.add(entity.getTaxIncludedAmount());
                    taxExcludingAmount = taxExcludingAmount.add(entity.getTaxExcludingAmount());
                }
                //增值费
                if (SalesContractPaymentTypeEnum.ADD_VALUE_FEE.getValue().equals(entity.getPaymentType())) {
                    incrementFee = incrementFee.add(entity.getTaxIncludedAmount());
                }
                //运营费
                if (SalesContractPaymentTypeEnum.OPS_FEE.getValue().equals(entity.getPaymentType()) || SalesContractPaymentTypeEnum.CHAGE_FEE.getValue().equals(entity.getPaymentType())) {
                    // The operation fee covers both the operation and the change payment types.
                    operationFee = operationFee.add(entity.getTaxIncludedAmount());
                }
                //合计
                contractTvc = contractTvc.add(entity.getTaxIncludedAmount());
            }
            // Contract totals are recomputed only when plans were supplied; with an empty list the
            // contract keeps the values it was saved with.
            salesContract.setFirstYearContractAmount(firstYearContractAmount);
            salesContract.setSoftwareFee(softwareFee);
            salesContract.setImplementationFee(implementationFee);
            salesContract.setSubscriptionFee(subscriptionFee);
            salesContract.setIncrementFee(incrementFee);
            salesContract.setOperationFee(operationFee);
            salesContract.setContractTvc(contractTvc);

            salesContract.setTaxIncludedAmount(taxIncludedAmount);
            salesContract.setTaxExcludingAmount(taxExcludingAmount);
            // All plans are saved in batches of 2000, including those without status "1". The
            // contract row is then updated with the totals set above.
            salesContractCollectionPlanService.saveBatch(salesContractCollectionPlanList, 2000);
            this.baseMapper.updateById(salesContract);
        }
        // Module progress rows take only the head id, system parameters, contract number and
        // toElsAccount from the contract.
        if (!CollectionUtils.isEmpty(salesContractModuleProgressList)) {
            for (SalesContractModuleProgress entity : salesContractModuleProgressList) {
                //外键设置
                entity.setHeadId(salesContract.getId());
                SysUtil.setSysParam(entity, salesContract);
                entity.setContractNumber(salesContract.getContractNumber());
                //计划采购商赋值
                entity.setToElsAccount(salesContract.getToElsAccount());
            }
            salesContractModuleProgressService.saveBatch(salesContractModuleProgressList, 2000);
        }
        if (!CollectionUtils.isEmpty(salesContractUnitPriceList)) {
            // Unit prices get the same tax-excluding calculation as plans, rounded half-up to 2
            // places, but no tax amount or invoicing fields.
            for (SalesContractUnitPrice entity : salesContractUnitPriceList) {
                //外键设置
                entity.setHeadId(salesContract.getId());
                SysUtil.setSysParam(entity, salesContract);
                entity.setContractNumber(salesContract.getContractNumber());
                //税率
                BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()).doubleValue());
                //不含税金额=计划含税金额/(1+税率)
                entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, RoundingMode.HALF_UP));
                //计划采购商赋值
                entity.setToElsAccount(salesContract.getToElsAccount());
            }
            salesContractUnitPriceService.saveBatch(salesContractUnitPriceList, 2000);
        }
        if (!CollectionUtils.isEmpty(attachmentDTOS)) {
            for (PurchaseAttachmentDTO entity : attachmentDTOS) {
                //外键设置
                entity.setHeadId(salesContract.getId());
                SysUtil.setSysParam(entity, salesContract);
                // Clearing the id makes each attachment insert as a new row; on update the old
                // attachments were already deleted by contract id.
                entity.setId(null);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOS);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Children are removed by contract id before the contract row itself, all in one
        // transaction.
        salesContractCollectionPlanService.deleteByMainId(id);
        salesContractModuleProgressService.deleteByMainId(id);
        salesContractUnitPriceService.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id is handled like deleteMain; a RuntimeException on any id rolls back the whole
        // batch.
        for (Serializable id : idList) {
            salesContractCollectionPlanService.deleteByMainId(id.toString());
            salesContractModuleProgressService.deleteByMainId(id.toString());
            salesContractUnitPriceService.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    public void projectApproval(String id,String dept,String deptId) {
        // Marks the contract as a project ("1") and writes the given department onto each of its
        // plans; when the contract has no plans, only the flag changes.
        SalesContract salesContract = this.getById(id);
        salesContract.setProject("1");
        this.updateById(salesContract);
        // 将收款计划收款部门，自动添加部门信息
        List<SalesContractCollectionPlan> collectionPlans = salesContractCollectionPlanService.selectByMainId(salesContract.getId());
        if(collectionPlans != null  && collectionPlans.size() > 0){
            for (SalesContractCollectionPlan entity : collectionPlans) {
                entity.setCollectionDepartment(dept);
                entity.setCollectionDepartmentId(deptId);
            }
            salesContractCollectionPlanService.updateBatchById(collectionPlans);
        }


    }

    @Override
    public void cancelProjectApproval(String id) {
        // Reverses projectApproval: the project flag goes back to "0" and plan departments are set
        // to empty strings rather than null.
        SalesContract salesContract = this.getById(id);
        salesContract.setProject("0");
        this.updateById(salesContract);
        // 清空收款计划的收款部门信息
        List<SalesContractCollectionPlan> collectionPlans = salesContractCollectionPlanService.selectByMainId(salesContract.getId());
        if(collectionPlans != null  && collectionPlans.size() > 0){
            for (SalesContractCollectionPlan entity : collectionPlans) {
                entity.setCollectionDepartment("");
                entity.setCollectionDepartmentId("");
            }
            salesContractCollectionPlanService.updateBatchById(collectionPlans);
        }
    }
}
