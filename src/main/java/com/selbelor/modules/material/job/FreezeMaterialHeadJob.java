/*
 * Finds every material head in CONFIRM status that is undeleted and has a target account, and adds
 * or removes a freeze for each one through SupplierMasterDataApiService based on its limited
 * attachments. It runs daily or on demand through execute. It sets the tenant from the JSON
 * parameter, with a default when blank, and holds a Redis lock so an overlapping run fails at
 * once. The lock is released in finally. Heads are handled in batches of 2000, with one attachment
 * query per batch. Heads that have no qualifying attachments are skipped.
 */
package com.selbelor.modules.material.job;

import cn.hutool.core.collection.CollectionUtil;
import org.springframework.context.annotation.Lazy;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataApiService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.enumerate.MaterialHeadBaseStatusEnum;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class FreezeMaterialHeadJob implements JobRpcService {

    /**
     * Passed as the lock key to both tryGetDistributedLock and releaseDistributedLock, so every
     * run competes for the same key.
     */
    private final String LOCK_PREFIX = "FreezeMaterialHeadJob";

    /**
     * Expiry handed to tryGetDistributedLock: 50 * 1000 = 50000.
     */
    private final long EXPIRE_TIME = 50 * 1000;


    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private PurchaseMaterialHeadBaseService headBaseService;

    @Autowired
    private PurchaseMaterialAttachmentsService materialAttachmentsService;
    @Autowired
    @Lazy
    private SupplierMasterDataApiService supplierMasterDataApiService;

    @Override
    public void execute(String parameter) {

        // parseObject returns null for a null or empty parameter, as sent by doScheduled, so an
        // empty object is used and every lookup sees no keys.
        JSONObject paramObj = JSONObject.parseObject(parameter);
        if (paramObj == null) {
            paramObj = new JSONObject();
        }
        String tenantId = paramObj.getString("tenantId");
        paramObj.getString("init");

        // A blank or missing tenantId falls back to the fixed value "100000"; the scheduled run
        // always takes this path.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }

        // The tenant must be set before the queries run, and the value read back becomes the
        // lock's request id, which must match again at release.
        TenantContext.setTenant(tenantId);
        String requestId = TenantContext.getTenant();

        boolean success = redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME);
        // Throws instead of waiting; because this happens before the try block, finally never
        // releases a lock this run did not get.
        if (!success) {
            throw new ELSBootException(I18nUtil.translate("", "商品首营---更新商品冻结任务正在执行中"));
        }

        try {
            log.info(":::商品首营---更新商品冻结任务 start");

            final LambdaQueryWrapper<PurchaseMaterialHeadBase> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(PurchaseMaterialHeadBase::getDocumentStatus, MaterialHeadBaseStatusEnum.CONFIRM.getValue());
            // toElsAccount must be present because it is passed to both freeze calls.
            queryWrapper.isNotNull(PurchaseMaterialHeadBase::getToElsAccount);
            queryWrapper.eq(PurchaseMaterialHeadBase::getDeleted, "0");
            List<PurchaseMaterialHeadBase> headList = headBaseService.list(queryWrapper);
            if (CollectionUtil.isEmpty(headList)) {
                log.info(":::商品首营---更新商品冻结任务 无数据");
                return;
            }

            // Lists.partition gives consecutive views, so for example 4500 heads become batches of
            // 2000, 2000 and 500.
            List<List<PurchaseMaterialHeadBase>> dataList = Lists.partition(headList, 2000);

            for (List<PurchaseMaterialHeadBase> data : dataList) {
                List<String> headIds = data.stream().map(PurchaseMaterialHeadBase::getId).collect(Collectors.toList());
                List<PurchaseMaterialAttachments> itemList = materialAttachmentsService.selectByMainIds(headIds);

                // Keeps attachments whose limited is "1" and whose deleted is 0, grouped by
                // headId; every attachment needs a non-null deleted value, since intValue() is
                // called on it.
                Map<String, List<PurchaseMaterialAttachments>> itemMaps = itemList.stream().filter(x -> "1".equals(x.getLimited()) && 0 == x.getDeleted().intValue()).collect(Collectors.groupingBy(PurchaseMaterialAttachments::getHeadId));

                List<String> addList = new ArrayList<>();
                List<String> delList = new ArrayList<>();


                for (PurchaseMaterialHeadBase headBase : data) {
                    String key = headBase.getId();
                    List<PurchaseMaterialAttachments> items = itemMaps.get(key);


                    // Heads with no matching attachments receive neither call, so their freeze
                    // state is left as it is.
                    if (CollectionUtil.isEmpty(items)) {
                        continue;
                    }

                    // Counts attachments whose certificationStatus is "2": zero leads to
                    // delFreezeFunction, and one or more to addFreezeFunction. For example,
                    // statuses "1", "2" and "3" give a count of 1, so the head gets an add.
                    long takeEffectCount = items.stream().filter(x -> "2".equals(x.getCertificationStatus())).count();
                    if (0 == takeEffectCount) {

                        supplierMasterDataApiService.delFreezeFunction(
                                headBase.getPurchaseOrg(),
                                headBase.getToElsAccount(),
                                "0",
                                headBase.getMaterialNumber()
                        );


                    } else {
                        supplierMasterDataApiService.addFreezeFunction(
                        headBase.getPurchaseOrg(),
                        headBase.getToElsAccount(),
                        "0",
                        headBase.getMaterialNumber()
                      );
                    }
                }

            }


            log.info(":::供应商首营---更新订单冻结任务 end");
        } catch (Exception e) {
            // The error is logged with the thread name and then rethrown, so the caller still sees
            // it, and finally still releases the lock.
            log.info(Thread.currentThread().getName() + "供应商首营---更新订单冻结任务异常:", e);
            throw e;
        } finally {
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }

    /**
     * Calls execute with null, so the default tenant is always used.
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void doScheduled() {
        // 每天凌晨 1 点执行一次
        execute(null);
    }
}
