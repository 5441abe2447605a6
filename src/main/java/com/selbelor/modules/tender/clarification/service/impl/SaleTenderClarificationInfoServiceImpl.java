/*
 * Copies a buyer-side tender clarification into per-supplier records and lets a supplier confirm
 * it. batchAdd writes one record per active supplier of a subpackage, and add writes one record
 * for the current tenant. Each record keeps the buyer clarification's id as its relation id, and
 * copies of the buyer's attachments are pointed at the new record. confirm finds the tenant's
 * record by that relation id, creating it through add if needed. It then marks the record
 * confirmed, increments the buyer-side count and messages the project members. selectByMainId
 * lists a subpackage's records for the tenant, stamped with the supplier's response status.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.entity.SaleTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.enumerate.SaleTenderClarificationStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderClarificationInfoMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.service.SaleTenderClarificationInfoService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderClarificationInfoVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

/**
 * @Description: 招投标澄清记录供应商子表
 */
@Service
public class SaleTenderClarificationInfoServiceImpl extends BaseServiceImpl<SaleTenderClarificationInfoMapper, SaleTenderClarificationInfo> implements SaleTenderClarificationInfoService {

    /**
     * Remote service that reads buyer-side attachments and bulk-inserts supplier-side attachment
     * rows.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;
    @Autowired
    private PurchaseTenderClarificationInfoService purchaseTenderClarificationInfoService;
    /**
     * Subpackage lookup used by confirm to get the subpackage and project names for the message.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService  projectHeadService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * The buyer record's id ends up as each new record's relation id, since the builder copies
     * dataSource.getId() into relationId.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void batchAdd(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        // Works as a shared template: each loop pass below overwrites its elsAccount before a
        // fresh record is built from it.
        SaleTenderClarificationInfo saleTenderClarificationInfo = SysUtil.copyProperties(purchaseTenderClarificationInfo, SaleTenderClarificationInfo.class);
        LambdaQueryWrapper<TenderProjectSupplier> qw = new LambdaQueryWrapper<>();
        // Only suppliers whose effective flag is "1" for this subpackage get a copy, so three such
        // suppliers give three records and three attachment sets.
        qw.eq(TenderProjectSupplier::getSubpackageId, saleTenderClarificationInfo.getSubpackageId())
          .eq(TenderProjectSupplier::getEffective,"1");
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.list(qw);
        // 该包组没有参与供应商
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) {
            return;
        }
        List<SaleTenderClarificationInfo>  saleTenderClarificationInfos = new ArrayList<>();
        List<SaleAttachmentDTO> saleAttachmentDTOS = new ArrayList<>();
        tenderProjectSuppliers.forEach(supplier -> {
            // A fresh entity per supplier is needed because the builder gives each one its own
            // generated id. Attachment head ids are taken from that id.
            SaleTenderClarificationInfo tenderClarificationInfo = new SaleTenderClarificationInfo();
            saleTenderClarificationInfo.setElsAccount(supplier.getSupplierAccount());
            this.bulidSaleTenderClarificationInfoParam(tenderClarificationInfo, saleTenderClarificationInfo);
            saleTenderClarificationInfos.add(tenderClarificationInfo);
            // Attachments are built after the record so their headId matches the id the builder
            // just assigned.
            this.bulidSaleAttachmentDTOParam(saleAttachmentDTOS, purchaseAttachmentDTOS, tenderClarificationInfo);
        });
        // All supplier records go in with one batch insert before any attachment is written.
        baseMapper.insertBatchSomeColumn(saleTenderClarificationInfos);
        // 添加附件
        if (CollectionUtil.isEmpty(saleAttachmentDTOS)) {
            return;
        }
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
    }

    /**
     * Builds a single record for the tenant in TenantContext rather than for every supplier, and
     * returns it with its generated id.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderClarificationInfo add(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        SaleTenderClarificationInfo saleTenderClarificationInfo = SysUtil.copyProperties(purchaseTenderClarificationInfo, SaleTenderClarificationInfo.class);
        List<SaleAttachmentDTO> saleAttachmentDTOS = new ArrayList<>();
        SaleTenderClarificationInfo tenderClarificationInfo = new SaleTenderClarificationInfo();
        saleTenderClarificationInfo.setElsAccount(TenantContext.getTenant());
        this.bulidSaleTenderClarificationInfoParam(tenderClarificationInfo, saleTenderClarificationInfo);
        this.bulidSaleAttachmentDTOParam(saleAttachmentDTOS, purchaseAttachmentDTOS, tenderClarificationInfo);
        // The id is already assigned by the builder before save, so the attachments built above
        // already point at this record.
        this.save(tenderClarificationInfo);
        if (CollectionUtil.isEmpty(saleAttachmentDTOS)) {
            return tenderClarificationInfo;
        }
        // Sets each attachment's headId to the saved record's id, the same value the builder
        // assigned.
        saleAttachmentDTOS.forEach(saleAttachmentDTO -> saleAttachmentDTO.setHeadId(tenderClarificationInfo.getId()));
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
        return tenderClarificationInfo;
    }

    /**
     * The id is the buyer clarification id, matched against relationId for the current tenant.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public SaleTenderClarificationInfo confirm(String id) {
        LambdaQueryWrapper<SaleTenderClarificationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleTenderClarificationInfo::getRelationId, id);
        queryWrapper.eq(SaleTenderClarificationInfo::getElsAccount, TenantContext.getTenant());
        List<SaleTenderClarificationInfo> list = this.list(queryWrapper);
        SaleTenderClarificationInfo saleTenderClarificationInfo = null;
        // Only the first match is used if several records share the relation id and tenant.
        if (CollectionUtil.isNotEmpty(list)) {
            saleTenderClarificationInfo = list.get(0);
        }
        // No record yet means the tenant never received a copy. One is created on demand after
        // checking that the buyer record exists and the tenant is a supplier on its subpackage.
        if (saleTenderClarificationInfo == null) {
            PurchaseTenderClarificationInfo purchaseTenderClarificationInfo = purchaseTenderClarificationInfoService.getById(id);
            Assert.notNull(purchaseTenderClarificationInfo, I18nUtil.translate("i18n_alert_uhtkWVXVsKW_7413de8f", "非法操作，请刷新重试!"));
            LambdaQueryWrapper<TenderProjectSupplier> supplierQueryWrapper = new LambdaQueryWrapper<>();
            // Unlike batchAdd, this check does not filter on the effective flag, so any supplier
            // row for the tenant qualifies.
            supplierQueryWrapper.eq(TenderProjectSupplier::getSubpackageId, purchaseTenderClarificationInfo.getSubpackageId())
                    .eq(TenderProjectSupplier::getSupplierAccount, TenantContext.getTenant());
            List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.list(supplierQueryWrapper);
            //当前账号没有参与与此次招投标
            Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("","当前账号未参与此次招标！"));
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
            // The created record has status NOT_CONFIRM, so it passes the repeat-confirmation
            // check below.
            saleTenderClarificationInfo = add(purchaseTenderClarificationInfo, purchaseAttachmentDTOS);
        }

        // A record without a relation id cannot be tied back to its buyer record, so the call
        // fails before changing anything.
        Assert.isTrue(StringUtils.hasText(saleTenderClarificationInfo.getRelationId()), I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4", "数据异常，请联系管理员!"));
        // Rejects a second confirmation before the buyer-side counter is touched, so each tenant
        // can add to the count only once.
        Assert.isTrue(SaleTenderClarificationStatusEnum.NOT_CONFIRM.getValue().equals(saleTenderClarificationInfo.getStatus()), I18nUtil.translate("i18n_alert_xqVBRLW_40b96ac9", "不可重复确认!"));
        // The buyer count is incremented before the status flips. A failure in either step throws
        // a RuntimeException, which the transaction annotation is set to roll back on.
        purchaseTenderClarificationInfoService.addConfirmNumber(saleTenderClarificationInfo.getRelationId());
        saleTenderClarificationInfo.setStatus(SaleTenderClarificationStatusEnum.CONFIRM.getValue());
        baseMapper.updateById(saleTenderClarificationInfo);
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(saleTenderClarificationInfo.getSubpackageId());
        String operation = "preConfirmClarification";
        // Post-trial clarifications use the "confirmClarification" message operation, and any
        // other check type uses "preConfirmClarification".
        if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(saleTenderClarificationInfo.getCheckType())){
            operation = "confirmClarification";
        }
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderClarificationInfo.getTenderProjectId());
        // Produces a query string such as tenderProjectId=P1&subpackageId=S1 for the message link.
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(saleTenderClarificationInfo.getTenderProjectId()).append("&subpackageId=").append(saleTenderClarificationInfo.getSubpackageId());
        LoginUser loginUser = SysUtil.getLoginUser();
        // Message parameters start from the record's own fields, plus the subpackage and project
        // names and the confirming company's name.
        Map<String, Object> params = FastJsonUtils.toMap(saleTenderClarificationInfo);
        params.put("subpackageName", subpackageInfo.getSubpackageName());
        params.put("tenderProjectName", subpackageInfo.getTenderProjectName());
        params.put("supplierName", loginUser.getCompanySet().get("companyName"));
        // Notifies every sub-account returned as a member of the tender project, sent under the
        // current tenant.
        super.sendMsgToSubAccount(TenantContext.getTenant(),accountDTOList, params, urlParams.toString(), "tender", operation);


        return saleTenderClarificationInfo;
    }



    /**
     * Fills a new supplier record from a source entity: a new generated id, relation id set to the
     * source id, both counters at 0, status NOT_CONFIRM and deleted flag 0. Create and update
     * times share one timestamp, while the creator and updater come from the source.
     */
    private void bulidSaleTenderClarificationInfoParam(SaleTenderClarificationInfo saleTenderClarificationInfo, SaleTenderClarificationInfo dataSource) {
        saleTenderClarificationInfo.setId(IdWorker.getIdStr());
        saleTenderClarificationInfo.setElsAccount(dataSource.getElsAccount());
        saleTenderClarificationInfo.setSubpackageId(dataSource.getSubpackageId());
        saleTenderClarificationInfo.setTenderProjectId(dataSource.getTenderProjectId());
        saleTenderClarificationInfo.setRelationId(dataSource.getId());
        saleTenderClarificationInfo.setClarificationNumber(dataSource.getClarificationNumber());
        saleTenderClarificationInfo.setTitle(dataSource.getTitle());
        saleTenderClarificationInfo.setPublishTime(dataSource.getPublishTime());
        saleTenderClarificationInfo.setConfirmNumber(0);
        saleTenderClarificationInfo.setTotal(0);
        saleTenderClarificationInfo.setCheckType(dataSource.getCheckType());
        saleTenderClarificationInfo.setStatus(SaleTenderClarificationStatusEnum.NOT_CONFIRM.getValue());
        saleTenderClarificationInfo.setFileClarificationEndTime(dataSource.getFileClarificationEndTime());
        saleTenderClarificationInfo.setOpenBiddingTime(dataSource.getOpenBiddingTime());
        saleTenderClarificationInfo.setFileSubmitEndTime(dataSource.getFileSubmitEndTime());
        saleTenderClarificationInfo.setContent(dataSource.getContent());
        saleTenderClarificationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        Date nowData = new Date();
        saleTenderClarificationInfo.setUpdateBy(dataSource.getUpdateBy());
        saleTenderClarificationInfo.setUpdateTime(nowData);
        saleTenderClarificationInfo.setCreateBy(dataSource.getCreateBy());
        saleTenderClarificationInfo.setCreateTime(nowData);
    }

    /**
     * Appends to the first list, which acts as an accumulator across calls. A null or empty buyer
     * list leaves it unchanged.
     */
    private void bulidSaleAttachmentDTOParam(List<SaleAttachmentDTO> SaleAttachmentDTOS, List<PurchaseAttachmentDTO> purchaseAttachmentDTOS, SaleTenderClarificationInfo saleTenderClarificationInfo) {
        if (CollectionUtil.isEmpty(purchaseAttachmentDTOS)) {
            return;
        }
        // Each copied attachment gets its own generated id so copies made for different suppliers
        // do not collide.
        List<SaleAttachmentDTO> saleAttachmentDTOS = SysUtil.copyProperties(purchaseAttachmentDTOS, SaleAttachmentDTO.class);
        saleAttachmentDTOS.forEach(saleAttachmentDTO -> {
            saleAttachmentDTO.setId(IdWorker.getIdStr());
            saleAttachmentDTO.setHeadId(saleTenderClarificationInfo.getId());
        });
        SaleAttachmentDTOS.addAll(saleAttachmentDTOS);
    }


    /**
     * Passes the caller's filter entity straight to the mapper query.
     */
    @Override
    public List<SaleTenderClarificationInfo> selectByMainId(SaleTenderClarificationInfo saleTenderClarificationInfo) {
        return baseMapper.selectByMainId(saleTenderClarificationInfo);
    }

    /**
     * Filters by subpackage, the check type from TenderFlagInjectionContext and the current
     * tenant, then returns view objects.
     */
    @Override
    public List<SaleTenderClarificationInfoVO> selectByMainId(String subpackageId) {
        SaleTenderClarificationInfo saleTenderClarificationInfo = new SaleTenderClarificationInfo();
        saleTenderClarificationInfo.setSubpackageId(subpackageId);
        saleTenderClarificationInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        saleTenderClarificationInfo.setElsAccount(TenantContext.getTenant());
        List<SaleTenderClarificationInfo> clarificationInfoList = baseMapper.selectByMainId(saleTenderClarificationInfo);
        List<SaleTenderClarificationInfoVO> saleTenderClarificationInfoVOList = SysUtil.copyProperties(clarificationInfoList, SaleTenderClarificationInfoVO.class);
        LambdaQueryWrapper<TenderProjectSupplier> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.eq(TenderProjectSupplier::getSubpackageId, subpackageId)
                .eq(TenderProjectSupplier::getSupplierAccount,TenantContext.getTenant());
        List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.list(queryWrapper);
        //当前账号没有参与与此次招投标
        Assert.isTrue(CollectionUtil.isNotEmpty(supplierList), I18nUtil.translate("","当前账号未参与此次招标！"));
        String responseStatus = "0";
        if(CollectionUtil.isNotEmpty(supplierList)){
            TenderProjectSupplier supplier = supplierList.get(0);
            // Pre-trial uses the supplier's pre-response status and any other check type uses the
            // normal response status, taken from the first supplier row.
            if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())){
                responseStatus  = supplier.getPreResponseStatus();
            }else{
                responseStatus = supplier.getResponseStatus();
            }
        }
        // Every returned clarification carries the same response status, since it belongs to the
        // supplier and not to the individual clarification.
        for (SaleTenderClarificationInfoVO saleTenderClarificationInfoVO : saleTenderClarificationInfoVOList){
            saleTenderClarificationInfoVO.setResponseStatus(responseStatus);
        }
        return saleTenderClarificationInfoVOList;
    }

}
