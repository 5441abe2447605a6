/*
 * Job that reads elsAccount from its JSON parameter string and passes it to the reconciliation
 * service's merge step for image OCR statement information. It logs when the step starts and ends.
 * For example, the parameter {"elsAccount":"A1"} results in mergeStatementInformationJob("A1").
 */
package com.selbelor.modules.reconciliation.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.reconciliation.service.impl.PurchaseReconciliationServiceImpl;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description: 更新影像OCR合并对账单信息
 */
@Service("mergeStatementInformationJob")
public class MergeStatementInformationJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(MergeStatementInformationJob.class);

    @Resource
    private PurchaseReconciliationServiceImpl purchaseReconciliationServiceImpl;

    @Override
    public void execute(String parameter) {

        log.info("更新影像OCR合并对账单信息开始-------------->{} ", new Date());
        // The parameter must be JSON object text. If the elsAccount key is absent, getString
        // returns null, and that null is passed on.
        JSONObject json = JSONObject.parseObject(parameter);
        String elsAccount = json.getString("elsAccount");
        purchaseReconciliationServiceImpl.mergeStatementInformationJob(elsAccount);
        log.info("更新影像OCR合并对账单信息结束-------------- ");
    }
}
