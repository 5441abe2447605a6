/*
 * Scheduled job that loads purchase contracts filtered by the status and contract number in its
 * JSON parameter and maps each one into a payment-method performance record. It sets the tenant
 * context first, using a fixed tenant when none is given, then takes a Redis distributed lock so a
 * second concurrent run is refused with an exception. Once the lock is held, it is released and
 * the login context cleared in finally on every exit path. Any failure while querying or mapping
 * is logged and rethrown wrapped in ELSBootException.
 */
package com.selbelor.modules.report.job;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTOS;
import com.selbelor.modules.extend.api.service.PurchaseContractApiService;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 按合同状态查询采购合同，生成付款方式账期源数据
 */
@Service
public class PaymentMethodDataJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PaymentMethodDataJob.class);

    @Autowired
    private PurchaseContractApiService purchaseContractApiService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * One fixed lock key shared by all runs, regardless of tenant or filters.
     */
    private final String LOCK_PREFIX = "paymentMethodDataJob";
    private final long EXPIRE_TIME = 50000;

    @Override
    public void execute(String parameter) {
        log.info("采购合同执行完成提醒定时任务 ContractFinishJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String tenantId = paramObj.getString("tenantId");
        // Contract number and status may be null when absent; they are passed to the query
        // unchanged.
        String contractNumber = paramObj.getString("contractNumber");
        String contractStatus = paramObj.getString("contractStatus");
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        TenantContext.setTenant(tenantId);
        // The tenant id doubles as the lock owner id, so acquire and release pass the same value.
        String requestId = TenantContext.getTenant();
        // The lock is taken outside the try, so a refused run throws without reaching the finally
        // that releases it.
        if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXLiJLRvIKLSiKRcWVxPVBRc_5c1c55b42", "获取绩效付款方式，账期源数据定时任务正在执行，请不要重复执行"));
        }

        try {
            //按合同状态和合同编号查询采购合同
            List<PurchaseContractHeadDTOS> purchaseContractHeadDTOS = purchaseContractApiService.selectByContractStatus(contractStatus,contractNumber);
            for (PurchaseContractHeadDTOS purchaseContractHeadDTO : purchaseContractHeadDTOS) {
                PurchasePaymentMethodData purchasePaymentMethodData = new PurchasePaymentMethodData();
                purchasePaymentMethodData.setToElsAccount(purchaseContractHeadDTO.getToElsAccount());
                purchasePaymentMethodData.setSupplierName(purchaseContractHeadDTO.getSupplierName());
                purchasePaymentMethodData.setSupplierCode(purchaseContractHeadDTO.getSupplierCode());
                purchasePaymentMethodData.setContractNumber(purchaseContractHeadDTO.getContractNumber());
                purchasePaymentMethodData.setContractName(purchaseContractHeadDTO.getContractName());
                purchasePaymentMethodData.setContractExpirationDate(purchaseContractHeadDTO.getExpiryDate());
                purchasePaymentMethodData.setBusinessUnit(purchaseContractHeadDTO.getBusinessUnit());
                purchasePaymentMethodData.setBusinessEntity(purchaseContractHeadDTO.getCompany());
                purchasePaymentMethodData.setPayCycle(purchaseContractHeadDTO.getPaymentCondition());
                //付款条件为空时，账期分值为0
                if ("".equals(purchaseContractHeadDTO.getPaymentCondition())) {
                    purchasePaymentMethodData.setContractPeriodScore(new BigDecimal(0));
                }
            }
        } catch (Exception e) {
            log.info(Thread.currentThread().getName() + "获取绩效付款方式，账期源数据定时任务:", e);
            // Wrapping keeps the original exception as the cause, and finally still runs
            // afterwards.
            throw new ELSBootException("获取绩效付款方式，账期源数据定时任务执行失败", e);
        } finally {
            // Release is given the same tenant-based requestId used when acquiring.
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
            LoginUserContext.clear();
        }

    }

}
