package com.selbelor.modules.tender.evaluation.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaQuotedPriceHead;
import com.selbelor.modules.tender.evaluation.enumerate.TenderEvaQuotedPriceHeadStatusEnum;
import com.selbelor.modules.tender.evaluation.service.TenderEvaQuotedPriceHeadService;
import com.selbelor.modules.tender.openbid.job.TenderJobUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The job that ends a round of quotes asked for during an evaluation at its quote end time
 * (created by {@code TenderJobUtil.createEvaQuotedPriceJob} with the round's id, the job key and
 * the tenant): a round still quoting is finished (which ranks the quotes and drops the job);
 * otherwise only the job is dropped.
 */
public abstract class AbstractTenderEvaQuotedPriceBeanService implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(AbstractTenderEvaQuotedPriceBeanService.class);

    @Override
    public void doExecute(String parameter) {
        // An empty parameter is logged and dropped without removing any job, since no job key can
        // be read from it.
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        String jobKey = paramObj.getString("jobKey");
        // Set before the lookup so the head is read under the job's tenant; a missing tenantId
        // sets null.
        TenantContext.setTenant(paramObj.getString("tenantId"));
        TenderEvaQuotedPriceHeadService headService = SpringContextUtils.getBean(TenderEvaQuotedPriceHeadService.class);
        // A missing id means no head, which falls through to dropping the job.
        TenderEvaQuotedPriceHead head = StrUtil.isEmpty(id) ? null : headService.getById(id);
        if (head != null && TenderEvaQuotedPriceHeadStatusEnum.EVA_QUOTED_PRICE.getValue().equals(head.getStatus())) {
            // These flags stand in for a request's, so anything written while finishing carries
            // the round's process type and step.
            TenderFlagInjectionContext.setTenderProcessType(head.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(head.getCurrentStep());
            // Returns without calling deleteJob here; as the type note says, finish drops the job
            // itself.
            headService.finish(id);
            return;
        }
        // Reached for a missing or already-ended round: nothing is finished, and the schedule is
        // removed so it does not fire again.
        TenderJobUtil.deleteJob(jobKey);
    }
}
