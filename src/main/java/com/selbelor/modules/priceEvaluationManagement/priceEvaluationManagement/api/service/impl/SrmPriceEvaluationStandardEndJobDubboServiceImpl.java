/*
 * Runs when the scheduled end job fires. It parses the JSON parameter written by
 * PriceEvaluationJobUtil, sets the tenant context, marks the sale-side evaluation head and its
 * linked supplier stander row as not confirmed, and then deletes the executed job by its key. It
 * is registered under the bean name the scheduler sends as jobImplName.
 */
package com.selbelor.modules.priceEvaluationManagement.priceEvaluationManagement.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.job.utils.EbiddingJobUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseSupplierEvaluationStander;
import com.selbelor.modules.priceEvaluationManagement.entity.SalePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardSupplierStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseSupplierEvaluationStanderService;
import com.selbelor.modules.priceEvaluationManagement.service.SalePriceEvaluationStandardHeadService;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@RpcService("srmPriceEvaluationStandardEndJobBeanServiceImpl")
public class SrmPriceEvaluationStandardEndJobDubboServiceImpl implements JobRpcService {

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void execute(String parameter) {
        log.info("核价标准截止时间定时任务 srmPriceEvaluationStandardEndJobBeanServiceImpl 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // An empty parameter or a missing id only logs an error and returns, leaving the data and
        // the job untouched.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        final JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }
        // A blank tenantId falls back to a fixed default tenant, so the tenant context is always
        // set before any query.
        String tenantId = StrUtil.isBlank(paramObj.getString("tenantId")) ? "100000" : paramObj.getString("tenantId");
        TenantContext.setTenant(tenantId);
        SalePriceEvaluationStandardHeadService salePriceEvaluationStandardHeadService = SpringContextUtils.getBean(SalePriceEvaluationStandardHeadService.class);
        PurchaseSupplierEvaluationStanderService purchaseSupplierEvaluationStanderService = SpringContextUtils.getBean(PurchaseSupplierEvaluationStanderService.class);

        SalePriceEvaluationStandardHead salePriceEvaluationStandardHead = salePriceEvaluationStandardHeadService.getById(id);
        SalePriceEvaluationStandardHead paramSalePriceEvaluationStandard = new SalePriceEvaluationStandardHead();
        paramSalePriceEvaluationStandard.setId(salePriceEvaluationStandardHead.getId());
        if (PurchasePriceEvaluationStandardSupplierStatusEnum.WAIT_CONFIRM.getValue().equals(salePriceEvaluationStandardHead.getSaleDocumentStatus())) {
            //1、截止时仍待确认的核价单置为未确认
            paramSalePriceEvaluationStandard.setSaleDocumentStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.NO_CONFIRM.getValue());
        }
        salePriceEvaluationStandardHeadService.updateById(paramSalePriceEvaluationStandard);

        //2.核价供应商状态置为未确认
        PurchaseSupplierEvaluationStander purchaseSupplierEvaluationStander = new PurchaseSupplierEvaluationStander();
        // Unlike the head, the linked supplier stander row is set to NO_CONFIRM unconditionally,
        // using the evaluationSupplierId stored on the head.
        purchaseSupplierEvaluationStander.setId(salePriceEvaluationStandardHead.getEvaluationSupplierId());
        purchaseSupplierEvaluationStander.setItemStatus(PurchasePriceEvaluationStandardSupplierStatusEnum.NO_CONFIRM.getValue());
        purchaseSupplierEvaluationStanderService.updateById(purchaseSupplierEvaluationStander);

        //删除已执行的定时任务
        String jobKey = paramObj.getString("jobKey");
        // Uses the jobKey from the parameter, in the form jobName_documentNumber_elsAccount, so
        // the one-time job is removed after it has run.
        EbiddingJobUtil.deleteJob(jobKey);
        log.info("竞价结束定时任务 SrmEbiddingEndJobBeanServiceImpl 执行完成时间:" + DateUtils.getTimestamp() + parameter);
    }
}
