/*
 * Mirrors a purchaser's tender clarification onto the supplier side, one sale record per supplier
 * account, and lets a supplier confirm it and list the clarifications for a subpackage. batchAdd
 * and add both copy the purchase record into a SaleTenderClarificationInfo and pass it through the
 * two private builders, which assign fresh ids and link each copied attachment to its new record.
 * confirm finds the current tenant's record by relation id, creating it through add on first
 * access, then moves it from NOT_CONFIRM to CONFIRM. It also raises the purchase-side confirm
 * count and messages the project members. The string selectByMainId reads the tenant's records and
 * stamps on the supplier's response status for the current check type.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Sale-side clarification service whose records link back to the purchase record through
 * relationId and belong to a supplier account through elsAccount.
 */
@Service
public class SaleTenderClarificationInfoServiceImpl extends BaseServiceImpl<SaleTenderClarificationInfoMapper, SaleTenderClarificationInfo>
                                                    implements SaleTenderClarificationInfoService {

    /**
     * Supplies the supplier rows per subpackage, used to fan out records, to check participation
     * and to read response status.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    /**
     * Purchase-side service, used to load the source clarification and to increment its confirm
     * counter.
     */
    @Autowired
    private PurchaseTenderClarificationInfoService purchaseTenderClarificationInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;

    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * 为标段下每个有效供应商生成澄清记录及其附件
     * @param purchaseTenderClarificationInfo
     * @param purchaseAttachmentDTOS
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void batchAdd(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo,
                         List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        // The copy keeps the purchase record's id, which bulidSaleTenderClarificationInfoParam
        // stores as relationId on every generated record.
        SaleTenderClarificationInfo saleTenderClarificationInfo = SysUtil.copyProperties(purchaseTenderClarificationInfo, SaleTenderClarificationInfo.class);
        LambdaQueryWrapper<TenderProjectSupplier> qw = new LambdaQueryWrapper<>();
        // Only suppliers whose effective flag is "1" get a record; ineffective ones in the same
        // subpackage are skipped.
        qw.eq(TenderProjectSupplier::getSubpackageId, saleTenderClarificationInfo.getSubpackageId())
                .eq(TenderProjectSupplier::getEffective,"1");
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.list(qw);
        // With no effective supplier, nothing is saved and no attachment RPC is made.
        if (CollectionUtil.isEmpty(tenderProjectSuppliers)) return;
        List<SaleTenderClarificationInfo> saleTenderClarificationInfos = new ArrayList<>();
        List<SaleAttachmentDTO> saleAttachmentDTOS = new ArrayList<>();
        // Example: 3 effective suppliers and 2 purchase attachments give 3 sale records and 6
        // attachment DTOs, two per record, each with its own generated id and a headId pointing at
        // its record.
        tenderProjectSuppliers.forEach(supplier -> {
            SaleTenderClarificationInfo tenderClarificationInfo = new SaleTenderClarificationInfo();
            // The supplier account is written onto the per-supplier record. The shared source
            // object is reused for every supplier in the loop, and the other fields of the record
            // come from bulidSaleTenderClarificationInfoParam.
            tenderClarificationInfo.setElsAccount(supplier.getSupplierAccount());
            // 构造初始化 澄清信息 属性参数
            bulidSaleTenderClarificationInfoParam(tenderClarificationInfo, saleTenderClarificationInfo);
            saleTenderClarificationInfos.add(tenderClarificationInfo);
            // 构造 saleAttachmentDTOS 属性参数
            bulidSaleAttachmentDTOParam(saleAttachmentDTOS, purchaseAttachmentDTOS, tenderClarificationInfo);
        });
        // The records already carry ids from IdWorker, so the attachments built in the loop can
        // point at them before this save runs.
        this.saveBatch(saleTenderClarificationInfos);
        // Skips the remote call when the purchase side had no attachments.
        if (CollectionUtil.isEmpty(saleAttachmentDTOS)) return;
        // Attachments are written by a separate RPC service after the records are saved; the
        // SrmTransaction annotation covers this method and rolls back on RuntimeException.
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentDTOS);
    }

    /**
     * Creates a single sale record for the current tenant rather than for every supplier; confirm
     * calls it when the tenant has no record yet, and the saved record is returned so the caller
     * can keep working on it.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public SaleTenderClarificationInfo add(PurchaseTenderClarificationInfo purchaseTenderClarificationInfo,
                                                  List<PurchaseAttachmentDTO> purchaseAttachmentDTOS) {
        SaleTenderClarificationInfo saleTenderClarificationInfo = SysUtil.copyProperties(purchaseTenderClarificationInfo, SaleTenderClarificationInfo.class);
        List<SaleAttachmentDTO> saleAttachmentDTOS = new ArrayList<>();
        SaleTenderClarificationInfo tenderClarificationInfo = new SaleTenderClarificationInfo();
        // The owner is the logged-in tenant, not a supplier account read from the subpackage.
        tenderClarificationInfo.setElsAccount(TenantContext.getTenant());
        // 构造初始化 澄清信息 属性参数
        this.bulidSaleTenderClarificationInfoParam(tenderClarificationInfo, saleTenderClarificationInfo);
        // 构造 saleAttachmentDTOS 属性参数
        this.bulidSaleAttachmentDTOParam(saleAttachmentDTOS, purchaseAttachmentDTOS, tenderClarificationInfo);
        this.save(tenderClarificationInfo);
        if (CollectionUtil.isEmpty(saleAttachmentDTOS)) return tenderClarificationInfo;
        // Sets each attachment's headId again from the record after save, so the attachments point
        // at the id the saved record holds.
        saleAttachmentDTOS.forEach(saleAttachmentDTO -> {
            saleAttachmentDTO.setHeadId(tenderClarificationInfo.getId());
        });
        SaleAttachmentRpcService saleAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class);
        saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentDTOS);
        return tenderClarificationInfo;
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public SaleTenderClarificationInfo confirm(String id) {
        LambdaQueryWrapper<SaleTenderClarificationInfo> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SaleTenderClarificationInfo::getRelationId, id);
        queryWrapper.eq(SaleTenderClarificationInfo::getElsAccount, TenantContext.getTenant());
        // If several rows match, only the first is confirmed.
        List<SaleTenderClarificationInfo> list = this.list(queryWrapper);
        SaleTenderClarificationInfo saleTenderClarificationInfo = null;
        if (CollectionUtil.isNotEmpty(list)) {
            saleTenderClarificationInfo = list.get(0);
        }
        // First confirmation without a prior batchAdd: the sale record is created on demand, but
        // only after the purchase record exists and the tenant is an effective supplier of that
        // subpackage.
        if (saleTenderClarificationInfo == null) {
            PurchaseTenderClarificationInfo purchaseTenderClarificationInfo = purchaseTenderClarificationInfoService.getById(id);
            // Spring's Assert throws IllegalArgumentException, a RuntimeException, so a failed
            // check rolls back under the transaction annotation.
            Assert.notNull(purchaseTenderClarificationInfo,
                    I18nUtil.translate("i18n_alert_uhtkWVXVsKW_7413de8f", "非法操作，请刷新重试!"));
            LambdaQueryWrapper<TenderProjectSupplier> supplierQueryWrapper = new LambdaQueryWrapper<>();
            supplierQueryWrapper.eq(TenderProjectSupplier::getSubpackageId, purchaseTenderClarificationInfo.getSubpackageId())
                    .eq(TenderProjectSupplier::getSupplierAccount, TenantContext.getTenant())
                    .eq(TenderProjectSupplier::getEffective, "1");
            Assert.isTrue(CollectionUtil.isNotEmpty(tenderProjectSupplierService.list(supplierQueryWrapper)),
                    I18nUtil.translate("i18n_alert_APeyLsUmmYB_1655988d", "当前账号未参与此次招标！"));
            PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            // Attachments of the purchase record are fetched by its id so add can copy them for
            // this tenant.
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = purchaseAttachmentRpcService.selectByMainId(id);
            saleTenderClarificationInfo = this.add(purchaseTenderClarificationInfo, purchaseAttachmentDTOS);
        }
        Assert.isTrue(StrUtil.isNotBlank(saleTenderClarificationInfo.getRelationId()),
                I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4", "数据异常，请联系管理员!"));
        // Only a NOT_CONFIRM record may proceed; a second call on an already confirmed record
        // fails here before any counter changes.
        Assert.isTrue(SaleTenderClarificationStatusEnum.NOT_CONFIRM.getValue().equals(saleTenderClarificationInfo.getStatus()),
                I18nUtil.translate("i18n_alert_xqVBRLW_40b96ac9", "不可重复确认!"));
        // The purchase-side counter is raised before the local status change; both are inside the
        // same transaction, so a later RuntimeException undoes both.
        purchaseTenderClarificationInfoService.addConfirmNumber(saleTenderClarificationInfo.getRelationId());
        saleTenderClarificationInfo.setStatus(SaleTenderClarificationStatusEnum.CONFIRM.getValue());
        baseMapper.updateById(saleTenderClarificationInfo);
        // Loaded for the subpackage and project names used in the notification parameters.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService.selectById(saleTenderClarificationInfo.getSubpackageId());
        // Defaults to the pre-trial message; a POST_TRIAL check type switches it, so the message
        // config code becomes "tender_confirmClarification" instead of
        // "tender_preConfirmClarification".
        String operation = "preConfirmClarification";
        if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(saleTenderClarificationInfo.getCheckType())){
            operation="confirmClarification";
        }
        // Recipients are the tender project's members, taken from the project id on the confirmed
        // record.
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderClarificationInfo.getTenderProjectId());
        StringBuilder url = new StringBuilder();
        url.append("tenderProjectId=").append(saleTenderClarificationInfo.getTenderProjectId()).
                append("&subpackageId=").append(saleTenderClarificationInfo.getSubpackageId());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        Map<String, Object> params = FastJsonUtils.toMap(saleTenderClarificationInfo);
        params.put("subpackageName", subpackageInfo.getSubpackageName());
        params.put("tenderProjectName", subpackageInfo.getTenderProjectName());
        // The supplier name comes from the logged-in user's company set under the key
        // "companyName".
        params.put("supplierName", loginUser.getCompanySet().get("companyName"));
        // Duplicate member ids are removed so each sub-account is listed once.
        List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(saleTenderClarificationInfo.getTenderProjectId())
                .msgConfigCode("tender_" + operation)
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect)
                .build();
        // The notification goes out only after the status update, and it is sent through the base
        // service.
        super.sendMessage(messageVO);
        return saleTenderClarificationInfo;
    }

    /**
     * Fills a new record from the copied purchase data; elsAccount is not set here and must be set
     * by the caller.
     */
    private void bulidSaleTenderClarificationInfoParam(SaleTenderClarificationInfo saleTenderClarificationInfo,
                                                       SaleTenderClarificationInfo dataSource) {
        // A new id is generated on every call, so each supplier's record in batchAdd gets a
        // distinct id even though they share one source object.
        saleTenderClarificationInfo.setId(IdWorker.getIdStr());
        saleTenderClarificationInfo.setSubpackageId(dataSource.getSubpackageId());
        saleTenderClarificationInfo.setTenderProjectId(dataSource.getTenderProjectId());
        // The source id is the purchase clarification id carried over by the copy, so this is the
        // link that confirm searches by.
        saleTenderClarificationInfo.setRelationId(dataSource.getId());
        saleTenderClarificationInfo.setClarificationNumber(dataSource.getClarificationNumber());
        saleTenderClarificationInfo.setTitle(dataSource.getTitle());
        saleTenderClarificationInfo.setPublishTime(dataSource.getPublishTime());
        // Confirm number and total start at zero on the sale side.
        saleTenderClarificationInfo.setConfirmNumber(0);
        saleTenderClarificationInfo.setTotal(0);
        saleTenderClarificationInfo.setCheckType(dataSource.getCheckType());
        // New records always start unconfirmed, which is the state confirm requires.
        saleTenderClarificationInfo.setStatus(SaleTenderClarificationStatusEnum.NOT_CONFIRM.getValue());
        saleTenderClarificationInfo.setFileClarificationEndTime(dataSource.getFileClarificationEndTime());
        saleTenderClarificationInfo.setOpenBiddingTime(dataSource.getOpenBiddingTime());
        saleTenderClarificationInfo.setFileSubmitEndTime(dataSource.getFileSubmitEndTime());
        saleTenderClarificationInfo.setContent(dataSource.getContent());
        saleTenderClarificationInfo.setDeleted(CommonConstant.DEL_FLAG_0);
        // One Date instance is used for both timestamps, so create and update times are equal on
        // creation, while the creator and updater come from the purchase record.
        Date nowData = new Date();
        saleTenderClarificationInfo.setUpdateBy(dataSource.getUpdateBy());
        saleTenderClarificationInfo.setUpdateTime(nowData);
        saleTenderClarificationInfo.setCreateBy(dataSource.getCreateBy());
        saleTenderClarificationInfo.setCreateTime(nowData);
    }

    /**
     * Appends converted attachments to the capitalised accumulator parameter, which is the list
     * owned by the caller, rather than returning them.
     */
    private void bulidSaleAttachmentDTOParam(List<SaleAttachmentDTO> SaleAttachmentDTOS,
                                             List<PurchaseAttachmentDTO> purchaseAttachmentDTOS,
                                             SaleTenderClarificationInfo saleTenderClarificationInfo) {
        // Null or empty input adds nothing, and the caller then skips the attachment RPC.
        if (CollectionUtil.isEmpty(purchaseAttachmentDTOS)) return;
        List<SaleAttachmentDTO> saleAttachmentDTOS =
                SysUtil.copyProperties(purchaseAttachmentDTOS, SaleAttachmentDTO.class);
        saleAttachmentDTOS.forEach(saleAttachmentDTO -> {
            // Every copy needs its own id because the same purchase attachments are copied once
            // per supplier record.
            saleAttachmentDTO.setId(IdWorker.getIdStr());
            saleAttachmentDTO.setHeadId(saleTenderClarificationInfo.getId());
        });
        SaleAttachmentDTOS.addAll(saleAttachmentDTOS);
    }

    @Override
    public List<SaleTenderClarificationInfo> selectByMainId(SaleTenderClarificationInfo saleTenderClarificationInfo) {
        // Passes the probe entity straight to the mapper, whose query decides which of its fields
        // act as filters.
        return baseMapper.selectByMainId(saleTenderClarificationInfo);
    }

     /**
     * Description: 查询当前供应商在标段下的澄清列表, 并附加响应状态
     * @param subpackageId
     */
    @Override
    public List<SaleTenderClarificationInfoVO> selectByMainId(String subpackageId){
         // 查询当前标段下的澄清信息
        SaleTenderClarificationInfo saleTenderClarificationInfo = new SaleTenderClarificationInfo();
        // The probe carries the subpackage, the check type from TenderFlagInjectionContext and the
        // tenant account, so the mapper can narrow results to this supplier's records for the
        // current stage.
        saleTenderClarificationInfo.setSubpackageId(subpackageId);
        saleTenderClarificationInfo.setCheckType(TenderFlagInjectionContext.getTenderCheckType());
        saleTenderClarificationInfo.setElsAccount(TenantContext.getTenant());
        List<SaleTenderClarificationInfo> clarificationInfoList = baseMapper.selectByMainId(saleTenderClarificationInfo);
        List<SaleTenderClarificationInfoVO> saleTenderClarificationInfoVOList
                = SysUtil.copyProperties(clarificationInfoList, SaleTenderClarificationInfoVO.class);
        // 是否已经接受
        LambdaQueryWrapper<TenderProjectSupplier> queryWrapper = new LambdaQueryWrapper<>();
        // Unlike batchAdd and confirm, this lookup does not filter on the effective flag.
        queryWrapper.eq(TenderProjectSupplier::getSubpackageId, subpackageId);
        queryWrapper.eq(TenderProjectSupplier::getSupplierAccount, TenantContext.getTenant());
        List<TenderProjectSupplier> supplierList = tenderProjectSupplierService.list(queryWrapper);
        // Fails for a tenant with no supplier row in the subpackage, so a non-participant gets an
        // error rather than an empty list.
        Assert.isTrue(CollectionUtil.isNotEmpty(supplierList),
                I18nUtil.translate("i18n_alert_APeyLsUmmYB_1655988d", "当前账号未参与此次招标！"));
        // The default "0" is replaced by the first supplier row's status.
        String responseStatus = "0";
        if (CollectionUtil.isNotEmpty(supplierList)) {
            TenderProjectSupplier supplier = supplierList.get(0);
            // The pre-trial stage reads preResponseStatus, and any other check type reads
            // responseStatus.
            if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())) {
                responseStatus = supplier.getPreResponseStatus();
            } else {
                responseStatus = supplier.getResponseStatus();
            }
        }
        // Every clarification in the list gets the same status, because it belongs to the supplier
        // and not to each clarification.
        for (SaleTenderClarificationInfoVO saleTenderClarificationInfoVO : saleTenderClarificationInfoVOList) {
            saleTenderClarificationInfoVO.setResponseStatus(responseStatus);
        }
        return saleTenderClarificationInfoVOList;
    }

}
