/*
 * Scheduled job that, under a Redis distributed lock, selects the payment apply heads that are
 * outstanding, audit-finished and have a non-empty fbk21. It hands them to the
 * "getPaymentApplyResult" interface through InterfaceUtil. The date range it sends is the smallest
 * and largest non-blank fbk22 among those rows. The JSON parameter supplies the tenant, which is
 * stored in TenantContext before the query and read back for the interface call.
 */
package com.selbelor.modules.finance.third.cbs.job;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.api.enumerate.PaymentApplyStatusEnum;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetPaymentApplyFromShiWeiCBSJobRpcServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(GetPaymentApplyFromShiWeiCBSJobRpcServiceImpl.class);

    @Resource
    private InterfaceUtil interfaceUtil;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    /**
     * The parameter must be a JSON object with a "tenant" key. If another holder has the lock, the
     * job throws ELSBootException instead of waiting.
     */
    @Override
    public void execute(String parameter) {
        //定义请求id
        String requestId = "PaymentApplyFromShiWeiCBSJob";
        //定时任务使用分布式锁前缀
        String LOCK_PREFIX = "PaymentApplyFromShiWeiCBSJob_schedule";
        // 锁50秒超时
        long EXPIRE_TIME = 50000;

        //如果参数为空，则报错
        if(StrUtil.isEmpty(parameter)){
            //表示参数出错打印错误日志到定时任务日志
            log.error("parameter must not be null.");
            // Returns before the lock is attempted, so there is nothing to release here.
            return ;
        }
        //尝试获取锁
        if (redisUtil.tryGetDistributedLock(LOCK_PREFIX,requestId, EXPIRE_TIME)) {

            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantName = paramObj.getString("tenant");
            // Set before any query, so the later getTenant call at the interface step returns this
            // same tenant name.
            TenantContext.setTenant(tenantName);

            log.error("获取CBS付款申请列表定时任务 GetPaymentApplyFromShiWeiCBSJobRpcServiceImpl 开始执行时间:"+ DateUtils.getTimestamp());
            long startTime = System.currentTimeMillis();
            try {
                LambdaQueryWrapper<PurchasePaymentApplyHead> queryWrapper = new LambdaQueryWrapper<>();
                // The four conditions are combined with AND: status OUTSTANDING, fbk21 neither
                // null nor empty string, and audit status AUDIT_FINISH.
                queryWrapper.eq(PurchasePaymentApplyHead::getPaymentApplyStatus, PaymentApplyStatusEnum.OUTSTANDING.getValue())
                        .isNotNull(PurchasePaymentApplyHead::getFbk21)
                        .ne(PurchasePaymentApplyHead::getFbk21, "")
                        .eq(PurchasePaymentApplyHead::getAuditStatus, AuditStatusEnum.AUDIT_FINISH.getValue());

                List<PurchasePaymentApplyHead> purchasePaymentApplyHeadList = purchasePaymentApplyHeadService.list(queryWrapper);
                if (CollUtil.isNotEmpty(purchasePaymentApplyHeadList)) {
                    // Compares fbk22 as strings, lexicographically, skipping blank values. For
                    // example, with "B", "A" and "C" this yields "A".
                    PurchasePaymentApplyHead paymentApplyHead1 = purchasePaymentApplyHeadList.stream().filter(p -> StringUtils.isNotBlank(p.getFbk22()))
                            .min(Comparator.comparing(PurchasePaymentApplyHead::getFbk22))
                            .orElse(null);
                    // Same filter as above, but takes the maximum. With "B", "A" and "C" this
                    // yields "C".
                    PurchasePaymentApplyHead paymentApplyHead2 = purchasePaymentApplyHeadList.stream().filter(p -> StringUtils.isNotBlank(p.getFbk22()))
                            .max(Comparator.comparing(PurchasePaymentApplyHead::getFbk22))
                            .orElse(null);

                    // Both lookups share one filter, so they are null together, which happens only
                    // when every selected row has a blank fbk22.
                    if (paymentApplyHead1 == null || paymentApplyHead2 == null) {
                        log.error("GetPaymentApplyFromShiWeiCBSJobRpcServiceImpl 数据异常，同步CBS日期数据为空");
                    } else {
                        JSONObject custom = new JSONObject();
                        custom.put("beginDate", paymentApplyHead1.getFbk22());
                        custom.put("endDate", paymentApplyHead2.getFbk22());
                        // The full selected list is sent, including any rows whose fbk22 is blank.
                        custom.put("dbList", purchasePaymentApplyHeadList);
                        interfaceUtil.callInterface(TenantContext.getTenant(), "getPaymentApplyResult", custom);
                    }
                }
            } catch (Exception e) {
                // Any failure is rethrown with only its message. The finally block still releases
                // the lock first.
                throw new ELSBootException(e.getMessage());
            }finally {
                //释放分布式锁
                redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
            }
            log.error("获取CBS付款申请列表定时任务 GetPaymentApplyFromShiWeiCBSJobRpcServiceImpl 执行完成时间:"+ DateUtils.getTimestamp()+"总耗时"+(System.currentTimeMillis()-startTime)+"ms");
        }else{
            // Reached when the lock is already held.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694","任务正在执行，请不要重复执行"));
        }
    }

}
