/*
 * Runs automatic reconciliation as a scheduled job. It selects reconciliation configs that are not
 * deleted, are enabled and have today's date as their automatic reconciliation time. It fetches
 * the default reconciliation templates once per run. For each config it builds a request from the
 * config and the first template, and has the reconciliation service extract the data. When receipt
 * and return details come back, it splits them together with the deduction details. The whole run
 * executes inside one Spring transaction.
 */
package com.selbelor.modules.reconciliation.job;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliationConfig.entity.ReconciliationConfig;
import com.selbelor.modules.reconciliationConfig.service.ReconciliationConfigService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service("automaticReconciliationJob")
public class AutomaticReconciliationJob implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(AutomaticReconciliationJob.class);

    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;

    @Resource
    private ReconciliationConfigService reconciliationConfigService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;


    @Override
    @Transactional
    public void execute(String parameter) {
        ReconciliationConfig reconciliationConfig = new ReconciliationConfig() ;
        Map<String, String[]> mapConfig = new HashMap<>();
        // The is_deleted, enable_status and automatic_reconciliation_time conditions added below
        // narrow the configs this run picks up.
        QueryWrapper<ReconciliationConfig> queryWrapper = QueryGenerator.initQueryWrapper(reconciliationConfig, mapConfig);
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.eq("enable_status", "1");
        // The stored date is compared as text against today's server date in yyyy-MM-dd form. A
        // run at any hour of a given day therefore matches only configs dated that same day.
        queryWrapper.eq("automatic_reconciliation_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        List<ReconciliationConfig> reconciliationConfigs = reconciliationConfigService.list(queryWrapper);
        // If no config matches, the job logs and returns before any template lookup or service
        // call.
        if(reconciliationConfigs.isEmpty()){
            log.error("对账配置未查询到，任务不执行！");
            return ;
        }
        if(!reconciliationConfigs.isEmpty()){
            // The template list is fetched once and shared by every config in the loop.
            // handlePullCredentials reads element 0, so an empty list throws
            // IndexOutOfBoundsException on the first config.
            List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("reconciliation");
            for (ReconciliationConfig once : reconciliationConfigs) {
                PurchaseReconciliationVO reconciliationVO = handlePullCredentials(once, templateList);
                log.info("定时任务拉取凭证开始："+once.getId()) ;
                // The extraction result, not the request, feeds the emptiness check and the split
                // step below.
                PurchaseReconciliationVO resultVO = purchaseReconciliationService.extractReconciliation(reconciliationVO);
                log.info("定时任务拉取凭证结束："+once.getId()) ;
                // 定时任务拆分收退货明细+扣款明细开始及结束日志
                log.info("定时任务拆分收退货明细+扣款明细开始："+once.getId()) ;
                // A config whose extraction returned no receipt or return details is logged and
                // skipped. The loop moves on to the next config without splitting.
                if(CollectionUtils.isEmpty(resultVO.getPurchaseRecAcceptReturnList())){
                    log.info("当前对账配置:"+once.toString()+"执行后拉取收退货明细为空，定时任务执行时间："+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    continue;
                }
                //拆分收退货明细及扣款明细
                purchaseReconciliationService.jobSplitStatementComplete(resultVO);
                log.info("定时任务拆分收退货明细+扣款明细结束："+once.getId()) ;

                //定时任务批量发布对账单开始-结束日志
                log.info("定时任务批量发布对账单开始："+once.getId()) ;
                log.info("定时任务批量发布对账单结束："+once.getId()) ;

            }
        }
    }

    /**
     * 组装凭证拉取参数
     * @param once 定时任务，采购组的配置信息
     * @param templateList 模板信息列表，取第一个模板
     *  @return 对账单
     * */
    PurchaseReconciliationVO handlePullCredentials(ReconciliationConfig once, List<TemplateHeadDTO> templateList){
        PurchaseReconciliationVO reconciliationVO = new PurchaseReconciliationVO() ;
        // The config's fbk1 value is carried into the request's fbk6 field as the check type.
        String checkType = once.getFbk1();
        String purchaseGroup = once.getPurchaseGroup();
        String company = once.getCompany();
        Date beginDate = once.getBeginDate();
        Date endDate = once.getEndDate();
        // Every template field comes from the first template in the list. Any further templates
        // are ignored.
        reconciliationVO.setTemplateName(templateList.get(0).getTemplateName());
        reconciliationVO.setTemplateNumber(templateList.get(0).getTemplateNumber());
        // The version is turned into text with toString, so a null version throws
        // NullPointerException.
        reconciliationVO.setTemplateVersion(templateList.get(0).getTemplateVersion().toString());
        reconciliationVO.setTemplateAccount(templateList.get(0).getElsAccount());
        // Marks the request's source as automatic reconciliation.
        reconciliationVO.setSourceType("自动对账");
        // The account is a fixed constant here, not a value taken from the config.
        reconciliationVO.setElsAccount("2359110");
        reconciliationVO.setCompany(company);
        reconciliationVO.setBeginDate(beginDate);
        reconciliationVO.setEndDate(endDate);
        reconciliationVO.setFbk6(checkType);
        reconciliationVO.setFbk7(purchaseGroup);

        return reconciliationVO;
    }
}
