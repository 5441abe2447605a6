/*
 * Scheduled job that looks for limited-validity purchase material attachments with certification
 * status "1" whose expiry date has passed. For material heads whose audit is finished, it sets
 * those attachments, and their linked sale attachments, to status "2", then adds freeze entries to
 * each affected supplier's master data. One run goes from attachments to heads, then to supplier
 * master data fetched over RPC, and ends with RPC calls that update the suppliers and save the new
 * freeze records. A Redis distributed lock guards the run, and the run executes under the tenant
 * named in its JSON parameter.
 */
package com.selbelor.modules.materialExtend.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import org.springframework.context.annotation.Lazy;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.dto.supplier.SupplierMasterDataDto;
import com.selbelor.modules.extend.api.service.materialExtend.PurchaseMaterialHeadBaseRpcService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialAttachmentsService;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialAttachmentsService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialHeadBaseAlertFrozenJob")
public class PurchaseMaterialHeadBaseAlertFrozenJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialHeadBaseAlertFrozenJob.class);

    @Autowired
    private RedisUtil redisUtil;

    @Resource
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;

    @Resource
    private PurchaseMaterialAttachmentsService purchaseMaterialAttachmentsService;

    @Resource
    private SaleMaterialAttachmentsService saleMaterialAttachmentsService;

    /**
     * Lazy injection hands in a proxy that resolves the real RPC bean on first use rather than at
     * startup.
     */
    @Autowired
    @Lazy
    private PurchaseMaterialHeadBaseRpcService purchaseMaterialHeadBaseRpcService;

    @Autowired
    @Lazy
    private SupplierMasterDataRpcService supplierMasterDataRpcService;

    /**
     * Expects a JSON object string with a required "id" and an optional "tenantId" and "jobKey".
     * An empty string or a missing id is logged as an error and the method returns without taking
     * the lock.
     */
    @Override
    public void execute(String parameter) {
        if (StrUtil.isEmpty(parameter)) {
            log.error("parameter must not be null.");
            return;
        }
        JSONObject paramObj = JSONObject.parseObject(parameter);
        String id = paramObj.getString("id");
        if (StrUtil.isEmpty(id)) {
            log.error("parameter must contain id.");
            return;
        }
        String tenantId = paramObj.getString("tenantId");
        // A blank tenant falls back to a fixed default, so the tenant context is always set before
        // the queries below.
        if (StrUtil.isBlank(tenantId)) {
            tenantId = "100000";
        }
        // The tenant is set before any query or RPC call in this run.
        TenantContext.setTenant(tenantId);
        String jobKey = paramObj.getString("jobKey");
        // The lock key and request id are constants, so every run of this job, on any instance,
        // competes for the same lock.
        String requestId = "materialHeadBaseAlertFrozenJob";
        String LOCK_PREFIX = "PurchasePerformanceTemplate_schedule_materialHeadBaseAlertFrozen";
        try {
            /** redis分布式锁失效时间：50000ms = 50s */
            long EXPIRE_TIME = 50000L;
            //redis分布式锁实现
            if (!redisUtil.tryGetDistributedLock(LOCK_PREFIX, requestId, EXPIRE_TIME)) {
                // When the lock is held elsewhere this exception is logged and rethrown by the
                // catch below, and the finally block still runs.
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LSiKRcWVxPVBRc_38df5694", "任务正在执行，请不要重复执行"));
            }
            log.info("materialHeadBaseAlertFrozenJob start");
            // This one timestamp serves as the expiry cut-off and as the create and update time of
            // every freeze entry made in this run.
            Date currentDate = new Date();
            QueryWrapper<PurchaseMaterialAttachments> queryWrapper1 = new QueryWrapper<>();
            queryWrapper1.eq("certification_status", "1");
            queryWrapper1.eq("is_limited", "1");
            queryWrapper1.eq("is_deleted", CommonConstant.DEL_FLAG_0);
            // Only strictly past expiry dates match: an attachment that expired yesterday is
            // selected, while one expiring later today is not.
            queryWrapper1.lt("expiry_date", currentDate);
            List<PurchaseMaterialAttachments> purList = purchaseMaterialAttachmentsService.list(queryWrapper1);
            List<String> collect1 = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purList)) {
                // Several attachments can share a head, so the head ids are made distinct before
                // the IN query.
                collect1 = purList.stream().map(PurchaseMaterialAttachments::getHeadId).distinct().collect(Collectors.toList());
            }

            List<PurchaseMaterialHeadBase> purchaseMaterialHeadBases = new ArrayList<>();
            // Skipping the query when there are no head ids avoids an IN clause with no values.
            if (CollectionUtil.isNotEmpty(collect1)) {
                QueryWrapper<PurchaseMaterialHeadBase> queryWrapper = new QueryWrapper<>();
                queryWrapper.lambda().in(PurchaseMaterialHeadBase::getId, collect1);
                purchaseMaterialHeadBases = purchaseMaterialHeadBaseService.list(queryWrapper);
            }
            List<SupplierMasterFrozenDTO> newList = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(purchaseMaterialHeadBases)) {
                // Only heads whose audit status is AUDIT_FINISH go on. Attachments under any other
                // head keep their status and produce no freeze entries.
                List<PurchaseMaterialHeadBase> finshCollect = purchaseMaterialHeadBases.stream().filter(item -> AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus())).distinct().collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(finshCollect)) {
                    List<String> headIdCollect = finshCollect.stream().map(PurchaseMaterialHeadBase::getId).distinct().collect(Collectors.toList());
                    if (CollectionUtil.isNotEmpty(purList)) {
                        // Narrows the expired attachments to those under finished heads.
                        List<PurchaseMaterialAttachments> attachmentsCollect = purList.stream().filter(item -> headIdCollect.contains(item.getHeadId())).collect(Collectors.toList());
                        List<SaleMaterialAttachments> saleList = new ArrayList<>();
                        if (CollectionUtil.isNotEmpty(attachmentsCollect)) {
                            attachmentsCollect.forEach(item -> {
                                // The status is set on the same objects held in purList, so the
                                // batch update of purList below stores it.
                                item.setCertificationStatus("2");
                                SaleMaterialAttachments saleMaterialAttachments = new SaleMaterialAttachments();
                                // The linked sale attachment is found through the purchase
                                // attachment's relationId, and this object carries only that id
                                // and the new status.
                                saleMaterialAttachments.setId(item.getRelationId());
                                saleMaterialAttachments.setCertificationStatus("2");
                                saleList.add(saleMaterialAttachments);
                            });
                        }
                        //更新审核是否审核不通过
                        purchaseMaterialAttachmentsService.updateBatchById(purList);
                        if (CollectionUtil.isNotEmpty(saleList)) {
                            saleMaterialAttachmentsService.updateBatchById(saleList);
                        }
                    }
                    // Distinct supplier account numbers of the finished heads, used to fetch their
                    // master data in a single RPC call.
                    List<String> collect = finshCollect.stream().map(PurchaseMaterialHeadBase::getToElsAccount).distinct().collect(Collectors.toList());
                    //查询供应商主数据
                    List<SupplierMasterDataDTO> supplierMasterDataDTOS = supplierMasterDataRpcService.listByElsAccount(collect);
                    // Master data is keyed by toElsAccount; if two records share a key, the one
                    // that comes later wins.
                    Map<String, SupplierMasterDataDTO> supplierMap = supplierMasterDataDTOS.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, supplier -> supplier, (oldValue, newValue) -> newValue));

                    // getAll is fetched once before the loop, so the matching checks below see
                    // only freeze entries stored before this run.
                    List<SupplierMasterFrozenDTO> all = purchaseMaterialHeadBaseRpcService.getAll();
                    List<SupplierMasterDataDto> supplierList = new ArrayList<>();
                    finshCollect.forEach(item -> {
                        // Heads that share a supplier get the same DTO object from the map. A
                        // later head therefore parses the JSON written back by an earlier head in
                        // this loop and adds to it.
                        SupplierMasterDataDTO masterDataDTO = supplierMap.get(item.getToElsAccount());
                        List<SupplierMasterFrozenDTO> supplierMasterFrozenDTOs = new ArrayList<>();
                        // A supplier's existing freeze entries are kept as a JSON array string in
                        // frozenFunction. They are parsed here, added to, and serialised back
                        // below.
                        if (StrUtil.isNotEmpty(masterDataDTO.getFrozenFunction())) {
                            supplierMasterFrozenDTOs.addAll(JSON.parseArray(masterDataDTO.getFrozenFunction(), SupplierMasterFrozenDTO.class));
                        }
                        // If getAll returns an empty list, no entry is created and no supplier is
                        // queued for update for any head.
                        if (CollectionUtil.isNotEmpty(all)) {
                            // A stored entry matches when both account numbers are equal, its
                            // orgCode contains the head's purchase org as a substring (for example
                            // "1000,2000" contains "1000"), the material numbers are equal and
                            // non-empty, and its frozen function is "0".
                            List<SupplierMasterFrozenDTO> orderList = all.stream().filter(item1 ->
                                    item1.getToElsAccount().equals(item.getToElsAccount()) &&
                                            item1.getElsAccount().equals(item.getElsAccount()) &&
                                            item1.getOrgCode().contains(item.getPurchaseOrg()) &&
                                            StringUtils.isNotEmpty(item1.getMaterialNumber()) &&
                                            StringUtils.isNotEmpty(item.getMaterialNumber()) &&
                                            item1.getMaterialNumber().equals(item.getMaterialNumber()) &&
                                            "0".equals(item1.getFrozenFunction())).collect(Collectors.toList());

                            // Uses the same matching rules, but the stored frozen function must
                            // equal the NO_AUDIT_REQUIRED value.
                            List<SupplierMasterFrozenDTO> paymentList = all.stream().filter(item1 ->
                                    item1.getToElsAccount().equals(item.getToElsAccount()) &&
                                            item1.getElsAccount().equals(item.getElsAccount()) &&
                                            item1.getOrgCode().contains(item.getPurchaseOrg()) &&
                                            StringUtils.isNotEmpty(item1.getMaterialNumber()) &&
                                            StringUtils.isNotEmpty(item.getMaterialNumber()) &&
                                            item1.getMaterialNumber().equals(item.getMaterialNumber()) &&
                                            AuditStatusEnum.NO_AUDIT_REQUIRED.getValue().equals(item1.getFrozenFunction())).collect(Collectors.toList());
                            // Adds an entry with frozen function "0" only when no stored entry
                            // matches. Heads with an empty material number never match, so such a
                            // head always gets a new entry.
                            if (!CollectionUtil.isNotEmpty(orderList)) {
                                SupplierMasterFrozenDTO frozenDTO = new SupplierMasterFrozenDTO();
                                frozenDTO.setOrgCode(item.getPurchaseOrg());
                                // headId here is the supplier master data id, not the material
                                // head id.
                                frozenDTO.setHeadId(masterDataDTO.getId());
                                frozenDTO.setFrozenFunction("0");
                                frozenDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                                frozenDTO.setIsInvalid("0");
                                frozenDTO.setMaterialNumber(item.getMaterialNumber());
                                frozenDTO.setToElsAccount(item.getToElsAccount());
                                frozenDTO.setElsAccount(item.getElsAccount());
                                // operateTime is epoch milliseconds, while the create and update
                                // times use the shared run date.
                                frozenDTO.setOperateTime(System.currentTimeMillis());
                                frozenDTO.setFrozenStatus("1");
                                frozenDTO.setIsSelectAll("0");
                                frozenDTO.setOrgType("0");
                                frozenDTO.setSupplierName(masterDataDTO.getSupplierName());
                                frozenDTO.setCreateBy(SysUtil.getCurrentBy());
                                frozenDTO.setUpdateBy(SysUtil.getCurrentBy());
                                frozenDTO.setCreateById(SysUtil.getCurrentId());
                                frozenDTO.setCreateTime(currentDate);
                                frozenDTO.setUpdateTime(currentDate);
                                // The entry goes into the supplier's embedded JSON list and also
                                // into newList, which is saved as separate records at the end.
                                supplierMasterFrozenDTOs.add(frozenDTO);
                                newList.add(frozenDTO);
                            }
                            // The second entry, with the NO_AUDIT_REQUIRED value as its frozen
                            // function, is added under the same condition: only when no stored
                            // entry matches.
                            if (!CollectionUtil.isNotEmpty(paymentList)) {
                                SupplierMasterFrozenDTO frozenDTO = new SupplierMasterFrozenDTO();
                                frozenDTO.setHeadId(masterDataDTO.getId());
                                frozenDTO.setFrozenFunction(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
                                frozenDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                                frozenDTO.setIsInvalid("0");
                                frozenDTO.setOrgCode(item.getPurchaseOrg());
                                frozenDTO.setMaterialNumber(item.getMaterialNumber());
                                frozenDTO.setToElsAccount(item.getToElsAccount());
                                frozenDTO.setElsAccount(item.getElsAccount());
                                frozenDTO.setOperateTime(System.currentTimeMillis());
                                frozenDTO.setFrozenStatus("1");
                                frozenDTO.setIsSelectAll("0");
                                frozenDTO.setOrgType("0");
                                frozenDTO.setSupplierName(masterDataDTO.getSupplierName());
                                frozenDTO.setCreateBy(SysUtil.getCurrentBy());
                                frozenDTO.setUpdateBy(SysUtil.getCurrentBy());
                                frozenDTO.setCreateById(SysUtil.getCurrentId());
                                frozenDTO.setCreateTime(currentDate);
                                frozenDTO.setUpdateTime(currentDate);
                                supplierMasterFrozenDTOs.add(frozenDTO);
                                newList.add(frozenDTO);
                            }
                            masterDataDTO.setFrozenFunction(JSON.toJSONString(supplierMasterFrozenDTOs));
                            SupplierMasterDataDto supplierMasterDataDto = new SupplierMasterDataDto();
                            // Copies the properties with matching names into the DTO type that the
                            // supplier update RPC accepts.
                            BeanUtils.copyProperties(masterDataDTO, supplierMasterDataDto);
                            supplierList.add(supplierMasterDataDto);
                        }
                    });
                    if (CollectionUtil.isNotEmpty(supplierList)) {
                        // Suppliers are updated with their new embedded lists before the freeze
                        // records themselves are saved.
                        purchaseMaterialHeadBaseRpcService.updateSupplierBatch(supplierList);
                    }
                }
                //冻结失效供应商
                if (CollectionUtil.isNotEmpty(newList)) {
                    // The new freeze records are saved only when at least one was created in this
                    // run.
                    purchaseMaterialHeadBaseRpcService.saveBatch(newList);
                }
            }
            log.info("materialHeadBaseAlertFrozenJob end");
        } catch (Exception e) {
            // The exception is logged and rethrown so the caller sees the failure, and the finally
            // block releases the lock after either outcome.
            log.info(Thread.currentThread().getName() + "批量冻结订单和付款申请单任务出现异常:", e);
            throw e;
        } finally {
            //最后移除锁
            redisUtil.releaseDistributedLock(LOCK_PREFIX, requestId);
        }
    }
}
