/*
 * Manages purchase-side ECN headers and their three child lists: supplier rows, buyer rows and
 * order details. saveMain inserts the header and then hands it to insertData, which points every
 * child at the header id. updateMain rewrites the children by deleting and reinserting them under
 * a per-header Redis lock, and copyById clones a header, its children and its attachments through
 * saveMain. publishSuppliers writes one SaleEcn per supplier row, and publishBuyer, backout and
 * cancellation send messages. The sendStatus and informBuyer flags ("0"/"1") set by the publish
 * steps decide who cancellation notifies. Two methods exchange data with an ERP through
 * InterfaceUtil.
 */
package com.selbelor.modules.ecn.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.entity.EcnBuyerList;
import com.selbelor.modules.ecn.entity.EcnOrderDetail;
import com.selbelor.modules.ecn.entity.EcnSupplierList;
import com.selbelor.modules.ecn.entity.PurchaseEcn;
import com.selbelor.modules.ecn.entity.SaleEcn;
import com.selbelor.modules.ecn.entity.SaleEcnOrderDetail;
import com.selbelor.modules.ecn.enumerate.EcnStatusEnum;
import com.selbelor.modules.ecn.mapper.EcnBuyerListMapper;
import com.selbelor.modules.ecn.mapper.EcnOrderDetailMapper;
import com.selbelor.modules.ecn.mapper.EcnSupplierListMapper;
import com.selbelor.modules.ecn.mapper.PurchaseEcnMapper;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeAccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeMainDataRpcService;
import com.selbelor.modules.ecn.service.EcnBuyerListService;
import com.selbelor.modules.ecn.service.EcnOrderDetailService;
import com.selbelor.modules.ecn.service.EcnSupplierListService;
import com.selbelor.modules.ecn.service.PurchaseEcnService;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * getById, updateById, listByIds, lambdaUpdate and sendMessage are called without being defined
 * here, so they come from BaseServiceImpl or its ancestors.
 */
@Service
public class PurchaseEcnServiceImpl extends BaseServiceImpl<PurchaseEcnMapper, PurchaseEcn> implements PurchaseEcnService {

    @Resource
    private PurchaseEcnMapper purchaseEcnMapper;
    @Resource
    private EcnSupplierListMapper ecnSupplierListMapper;
    @Resource
    private EcnSupplierListService ecnSupplierListService;

    @Resource
    private EcnBuyerListMapper ecnBuyerListMapper;
    @Resource
    private EcnBuyerListService ecnBuyerListService;
    @Resource
    private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
    @Resource
    private EcnInvokeAccountRpcService ecnInvokeAccountRpcService;

    @Resource
    private EcnInvokeMainDataRpcService ecnInvokeMainDataRpcService;
    @Autowired
    private SaleEcnService saleEcnService;

    @Resource
    private EcnOrderDetailMapper ecnOrderDetailMapper;

    @Resource
    private EcnOrderDetailService ecnOrderDetailService;

    @Resource
    private InterfaceUtil interfaceUtil;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix for the lock key; the header id is appended, so id 123 locks "srm_ecn_123" and
     * updates of different headers do not block each other.
     */
    private static final String LOCK_KEY = "srm_ecn_";
    /**
     * Expiry passed to tryGetDistributedLock together with the key and owner value.
     */
    private static final Long LOCK_EXPIRE_TIME = 120000L;


    /**
     * Fills the generated and defaulted header fields, inserts the header, then inserts the
     * children. Caller-supplied ecnStatus and auditStatus are kept when not blank, so only blank
     * values get defaults.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseEcn saveMain(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList, List<EcnBuyerList> ecnBuyerListList,List<EcnOrderDetail> orderDetails) {
        // A new number is drawn on every call and overwrites any number the caller set; copyById
        // relies on this after clearing ecnNumber.
        purchaseEcn.setEcnNumber(ecnInvokeBaseRpcService.getNextCode("srmECNNumber", purchaseEcn));
        purchaseEcn.setChangeApplyTime(new Date());
        purchaseEcn.setPurchaseName(SysUtil.getLoginUser().getCompanyName());
        // A blank or null status becomes "0".
        purchaseEcn.setEcnStatus(StrUtil.isNotBlank(purchaseEcn.getEcnStatus()) ? purchaseEcn.getEcnStatus() : "0");
        // Only needApprove "0" takes this branch, so a blank auditStatus becomes "4"; any other
        // needApprove, null included, gives "0" in the else branch.
        if ("0".equals(purchaseEcn.getNeedApprove())){
            purchaseEcn.setAuditStatus(StrUtil.isNotBlank(purchaseEcn.getAuditStatus()) ? purchaseEcn.getAuditStatus() : "4");
        }else {
            purchaseEcn.setAuditStatus(StrUtil.isNotBlank(purchaseEcn.getAuditStatus()) ? purchaseEcn.getAuditStatus() : "0");
        }
        // The header is inserted before insertData because insertData reads purchaseEcn.getId() to
        // set each child's headId.
        purchaseEcnMapper.insert(purchaseEcn);
        insertData(purchaseEcn, ecnSupplierListList, ecnBuyerListList, orderDetails);
        return purchaseEcn;
    }

    /**
     * Clones an existing header with its three child lists and its attachments into a new draft.
     * The id must name an existing header, because the loaded entity is used without a null check.
     */
    @Override
    public void copyById(String id) {

        PurchaseEcn purchaseEcn = getById(id);
        // Clearing id, number, statuses and flow fields makes saveMain treat the clone as a new
        // record and regenerate its number and default statuses.
        purchaseEcn.setId(null);
        purchaseEcn.setChangeApplyTime(null);

        purchaseEcn.setEcnNumber(null);
        purchaseEcn.setEcnStatus(null);
        purchaseEcn.setAuditStatus(null);
        // The copy starts unpublished, whatever the source's send status was.
        purchaseEcn.setSendStatus("0");
        purchaseEcn.setFlowId(null);
        purchaseEcn.setWorkFlowType(null);
        // Ownership and creator fields are taken from the current tenant and login user, not from
        // the source record.
        purchaseEcn.setElsAccount(TenantContext.getTenant());
        purchaseEcn.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseEcn.setCreateById(SysUtil.getLoginUser().getId());
        purchaseEcn.setCreateTime(null);
        purchaseEcn.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseEcn.setUpdateById(SysUtil.getLoginUser().getId());
        purchaseEcn.setUpdateTime(null);

        // Child ids and headIds are cleared here; insertData later sets headId to the new header's
        // id.
        List<EcnSupplierList> ecnSupplierListList = ecnSupplierListMapper.selectByMainId(id);
        if (CollUtil.isNotEmpty(ecnSupplierListList)) {
            ecnSupplierListList.forEach(x -> {
                x.setId(null);
                x.setHeadId(null);
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
            });
        }
        List<EcnBuyerList> ecnBuyerListList = ecnBuyerListMapper.selectByMainId(id);
        if (CollUtil.isNotEmpty(ecnBuyerListList)) {
            ecnBuyerListList.forEach(x -> {
                x.setId(null);
                x.setHeadId(null);
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
            });
        }

        List<EcnOrderDetail> orderDetails = ecnOrderDetailMapper.selectByMainId(id);
        if (CollUtil.isNotEmpty(orderDetails)) {
            orderDetails.forEach(x -> {
                x.setId(null);
                x.setHeadId(null);
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
            });
        }
        // 保存主表及从表
        saveMain(purchaseEcn,ecnSupplierListList,ecnBuyerListList,orderDetails);

        //附件表处理
        List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
        // By this point saveMain has given purchaseEcn its new id, so each copied attachment is
        // pointed at the clone; nothing is inserted when the source has no attachments.
        if (CollUtil.isNotEmpty(attachments)) {
            attachments.forEach(x -> {
                x.setId(null);
                x.setHeadId(purchaseEcn.getId());
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
            });
            ecnInvokeBaseRpcService.insertPurchaseBatchSomeColumn(attachments);
        }

    }

    /**
     * 更新主表及从表
     *
     * @param purchaseEcn
     * @param ecnSupplierListList
     * @param ecnBuyerListList
     * @param orderDetails
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList, List<EcnBuyerList> ecnBuyerListList,List<EcnOrderDetail> orderDetails) {
        // The lock is keyed and owned by the header id, so a second update of the same header
        // fails fast while the first still holds it.
        try {
            if (!redisUtil.tryGetDistributedLock(LOCK_KEY + purchaseEcn.getId(), purchaseEcn.getId(), LOCK_EXPIRE_TIME)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VxPVBRc_28032791", "请不要重复执行！"));
            }
            // needApprove "0" forces the not-required audit status, replacing whatever the caller
            // sent.
            if ("0".equals(purchaseEcn.getNeedApprove())){
                purchaseEcn.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            ElsSubAccountDTO subAccount = null;
            // applyPerson holds a sub-account followed by "_" and more text; only the part before
            // the first underscore is used, so "1001_abc" looks up sub-account "1001".
            if (purchaseEcn.getApplyPerson()!=null && StrUtil.isNotBlank(purchaseEcn.getApplyPerson())){
                subAccount=ecnInvokeAccountRpcService.getAccount(purchaseEcn.getElsAccount(),purchaseEcn.getApplyPerson().split("_")[0]);
            }
            // applyDept is rebuilt as orgCode_orgName from the organisation tied to the account's
            // orgCode; if any lookup returns nothing, the previous applyDept is kept.
            if (subAccount!=null && StrUtil.isNotBlank(subAccount.getOrgCode())){
                PurchaseOrganizationInfoDTO organizationInfo = ecnInvokeMainDataRpcService.selectById(subAccount.getOrgCode());
                if (organizationInfo!=null){
                    purchaseEcn.setApplyDept(organizationInfo.getOrgCode()+"_"+organizationInfo.getOrgName());
                }

            }
            // Both lists must be non-null here. The flags are only ever set to "1", so an empty
            // list leaves the stored flag unchanged.
            if (!ecnSupplierListList.isEmpty()) {
                purchaseEcn.setSupplierExist("1");
            }
            if (!ecnBuyerListList.isEmpty()) {
                purchaseEcn.setBuyerExist("1");
            }
            // 保存主表及从表
            purchaseEcnMapper.updateById(purchaseEcn);
            //先删后插
            ecnSupplierListMapper.deleteByMainId(purchaseEcn.getId());
            ecnBuyerListMapper.deleteByMainId(purchaseEcn.getId());
            // All three child tables are cleared before insertData, and insertData nulls each
            // order detail id, so resent details are stored as new rows.
            ecnOrderDetailMapper.deleteByMainId(purchaseEcn.getId());
            // 再插入从表数据
            insertData(purchaseEcn, ecnSupplierListList, ecnBuyerListList, orderDetails);
        } catch (Exception e) {
            // Any failure, including a failed lock, is rethrown as ELSBootException with the same
            // message so the transactional annotation can roll the update back.
            throw new ELSBootException(e.getMessage(), e);
        } finally {
            // The lock is released in finally with the same key and owner value used to acquire
            // it, on both success and failure.
            redisUtil.releaseDistributedLock(LOCK_KEY + purchaseEcn.getId(), purchaseEcn.getId());
        }
    }

    /**
     * Shared by saveMain and updateMain. A null list is skipped entirely, and an empty list is
     * stamped but never sent to saveBatch.
     */
    private void insertData(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList, List<EcnBuyerList> ecnBuyerListList,List<EcnOrderDetail> orderDetails) {
        if (ecnSupplierListList != null) {
            for (EcnSupplierList entity : ecnSupplierListList) {
                entity.setHeadId(purchaseEcn.getId());
                // SysUtil.setSysParam is given the header along with each child, so children take
                // their system fields from the header.
                SysUtil.setSysParam(entity, purchaseEcn);
                // Every supplier row is stored as not yet viewed.
                entity.setViewStatus("0");
            }
            if (!ecnSupplierListList.isEmpty()){
                ecnSupplierListService.saveBatch(ecnSupplierListList);
            }
        }
        if (ecnBuyerListList != null) {
            for (EcnBuyerList entity : ecnBuyerListList) {
                entity.setHeadId(purchaseEcn.getId());
                SysUtil.setSysParam(entity, purchaseEcn);
            }
            if (!ecnBuyerListList.isEmpty()){
                ecnBuyerListService.saveBatch(ecnBuyerListList);
            }
        }
        if (orderDetails != null) {
            for (EcnOrderDetail entity : orderDetails) {
                //外键设置
                entity.setHeadId(purchaseEcn.getId());
                SysUtil.setSysParam(entity, purchaseEcn);
                // Order details are always stored with the not-deleted flag.
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                //一个细节 主表复制会有id，走修改形参也有，对于这种主表对应从表数据 单独处理
                entity.setId(null);
            }
            if (!orderDetails.isEmpty()){
                ecnOrderDetailService.saveBatch(orderDetails);
            }
        }
    }


    /**
     * 删除
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Headers whose audit is in progress or finished are rejected before anything is deleted.
        PurchaseEcn head = this.getById(id);
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c", "审批中或审批通过的单据不可删除"));
        }
        ecnSupplierListMapper.deleteByMainId(id);
        ecnBuyerListMapper.deleteByMainId(id);
        // Supplier and buyer rows are removed before the header, inside one transaction.
        purchaseEcnMapper.deleteById(id);

    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Ids arrive as strings and are converted with toString for the child mappers.
        for (Serializable id : idList) {
            ecnSupplierListMapper.deleteByMainId(id.toString());
            ecnBuyerListMapper.deleteByMainId(id.toString());
            purchaseEcnMapper.deleteById(id);
        }
    }

    /**
     * 采购下达ECN
     *
     * @param purchaseEcn
     * @param ecnSupplierListList
     * @param attachments
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSuppliers(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList, List<PurchaseAttachmentDTO> attachments, List<EcnOrderDetail> orderDetails) {
        //修改发送状态
        purchaseEcn.setSendStatus("1");

        // Send and ECN status are set before the copy so every SaleEcn built from purchaseEcn
        // carries them.
        purchaseEcn.setEcnStatus(EcnStatusEnum.NORMAL.getValue());

        SaleEcn ecn = new SaleEcn();
        // One SaleEcn is reused for all suppliers, and the fields below are overwritten on each
        // pass; resetting its id keeps the previous supplier's id from carrying over.
        BeanUtils.copyProperties(purchaseEcn, ecn);

        //采购商发布数据
        for (EcnSupplierList supplier : ecnSupplierListList) {
            //保存发布数据
            ecn.setId(null);
            ecn.setRelationId(purchaseEcn.getId());
            // Accounts are swapped for the supplier side: the supplier becomes the owner and the
            // purchaser becomes the counterparty.
            ecn.setElsAccount(supplier.getToElsAccount());
            ecn.setToElsAccount(purchaseEcn.getElsAccount());
            ecn.setSupplierName(supplier.getSupplierName());
            ecn.setViewStatus("0");
            //附件数据保存
            List<SaleAttachmentDTO> saleAttachments = new ArrayList<>();
            AttachmentSendDTO sendDTO = new AttachmentSendDTO();
            //附件数据组装
            if (attachments != null){
                // toSend is filled only when attachments is non-null, as a single entry mapping
                // the header id to this supplier's account.
                sendDTO.setHeadId(purchaseEcn.getId());
                sendDTO.setElsAccount(purchaseEcn.getElsAccount());
                //发送给谁数据
                Map<String, String> map = new HashMap<>();
                map.put(purchaseEcn.getId(), ecn.getElsAccount());
                sendDTO.setToSend(map);
            }
            //订单明细数据组装
            List<SaleEcnOrderDetail> saleEcnOrderDetails = null;
            if (orderDetails != null){
                saleEcnOrderDetails = new ArrayList<>();
                for (EcnOrderDetail detail : orderDetails) {
                    // Only details addressed to this supplier are copied. For suppliers A and B
                    // and details for A, A and B, A gets two and B gets one.
                    if (supplier.getToElsAccount().equals(detail.getToElsAccount())){
                        SaleEcnOrderDetail saleEcnOrderDetail = new SaleEcnOrderDetail();
                        BeanUtils.copyProperties(detail,saleEcnOrderDetail);
                        saleEcnOrderDetail.setElsAccount(supplier.getToElsAccount());
                        saleEcnOrderDetail.setToElsAccount(purchaseEcn.getElsAccount());
                        saleEcnOrderDetail.setId(null);
                        saleEcnOrderDetail.setBusAccount(purchaseEcn.getElsAccount());
                        saleEcnOrderDetail.setPurchaseName(purchaseEcn.getPurchaseName());
                        saleEcnOrderDetails.add(saleEcnOrderDetail);
                    }
                }
            }
            //如果sendDTO 为空，则置空不保存附件
            Map<String, String> toSend = sendDTO.getToSend() == null ? new ConcurrentHashMap<>() : sendDTO.getToSend();
            // toSend is empty when attachments is null, so this loop then never reads the null
            // list; otherwise it runs once and copies every attachment.
            for (String saleHeadId : toSend.keySet()) {
                String saleElsAccount = toSend.get(saleHeadId);
                for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(purchaseAttachment, saleAttachment);
                    // Each supplier's attachment copy gets a fresh id, and relationId records the
                    // purchase attachment it came from.
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                    saleAttachments.add(saleAttachment);
                }
            }
            saleEcnService.saveSaleEcn(ecn, saleAttachments,saleEcnOrderDetails);
            // Both branches send the same publish message to the supplier's account.
            if(StrUtil.isNotBlank(supplier.getSubAccount())){
                super.sendMessage(TenantContext.getTenant(), "ecn", "publish", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(supplier.getToElsAccount()));
            }else{
                super.sendMessage(TenantContext.getTenant(), "ecn", "publish", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(supplier.getToElsAccount()));
            }
        }
        // The header is saved after the loop, so sendStatus "1" and the normal status persist even
        // when the supplier list is empty.
        updateById(purchaseEcn);
    }

    /**
     * 采购商下达ECN
     *
     * @param purchaseEcn
     * @param buyerLists
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishBuyer(PurchaseEcn purchaseEcn, List<EcnBuyerList> buyerLists) {
        // Each buyer row's account is looked up and sent a "change" message; a missing account
        // would fail on getElsAccount and roll back the call.
        for (EcnBuyerList ecnBuyerList : buyerLists) {
            ElsSubAccountDTO account = ecnInvokeAccountRpcService.getAccount(ecnBuyerList.getElsAccount(), ecnBuyerList.getSubAccount());
            super.sendMessage(TenantContext.getTenant(), "ecn", "change", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(account.getElsAccount()));
        }
        //修改状态
        purchaseEcn.setInformBuyer("1");
        // 修改状态
        updateById(purchaseEcn);
    }

    /**
     * 撤回ECN -》 将采购商发送ECN状态变为成0 ，删除已经发送的ECN
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void backout(String id) {
        //更新采购状态为0
        PurchaseEcn ecn = getById(id);
        // Resetting both flags means a later cancellation sends no supplier or buyer notices for
        // this header.
        ecn.setSendStatus("0");
        ecn.setInformBuyer("0");
        updateById(ecn);
        //将供应商侧的 下达ECN数据全部删除
        saleEcnService.delBatchByRelationId(id);

        //通知供应商已撤回
        List<EcnSupplierList> supplierLists = ecnSupplierListMapper.selectByMainId(id);
        // Every supplier row, not only those that viewed the ECN, gets one shared "back" message
        // after the supplier copies are deleted.
        if (!supplierLists.isEmpty()){
            List<String> receiveAccount = new ArrayList<>();
            for (EcnSupplierList ecnSupplierList : supplierLists) {
                receiveAccount.add(ecnSupplierList.getToElsAccount());
            }
            super.sendMessage(TenantContext.getTenant(), "ecn", "back", ecn.getId(), "purchaseEcnBusDataServiceImpl", receiveAccount);
        }
    }

    /**
     * 作废ECN -》 将已经下达的ECN向下透传
     *
     * @param id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        //更新ECN状态为取消
        PurchaseEcn ecn = getById(id);
        // The cancelled status is saved before any notice, whether or not the ECN was ever sent.
        ecn.setEcnStatus(EcnStatusEnum.CANCELLATION.getValue());
        updateById(ecn);

        //只有当采购商或者供应商已经接收了 ecn 通知才能下达 作废通知值为 1 那么就执行发送消息，如果值为0 只需要顺手值状态就够了
        if ("1".equals(ecn.getSendStatus())){
            //取消供应商ECN状态下达
            List<EcnSupplierList> supplierLists = ecnSupplierListMapper.selectByMainId(id);
            // Each supplier copy is matched by relationId, purchaser account and supplier account,
            // and is marked cancelled rather than deleted; one "invalid" message then goes to all
            // supplier accounts.
            if (!supplierLists.isEmpty()){
                List<String> receiveAccount = new ArrayList<>();
                for (EcnSupplierList ecnSupplierList : supplierLists) {
                    saleEcnService.lambdaUpdate().eq(SaleEcn::getRelationId,id)
                            .eq(SaleEcn::getToElsAccount, ecn.getElsAccount())
                            .eq(SaleEcn::getElsAccount, ecnSupplierList.getToElsAccount())
                            .set(SaleEcn::getEcnStatus, EcnStatusEnum.CANCELLATION.getValue()).update(new SaleEcn());
                    receiveAccount.add(ecnSupplierList.getToElsAccount());
                }
                super.sendMessage(TenantContext.getTenant(), "ecn", "invalid", ecn.getId(), "purchaseEcnBusDataServiceImpl", receiveAccount);

            }
        }
        //判断采购商是否已下达，如已下达，则发送作废通知
        if ("1".equals(ecn.getInformBuyer())){
            // Buyers are notified only after publishBuyer set informBuyer to "1"; each buyer's
            // account is looked up as in publishBuyer.
            List<EcnBuyerList> buyerLists = ecnBuyerListMapper.selectByMainId(id);
            for (EcnBuyerList ecnBuyerList : buyerLists) {
                ElsSubAccountDTO account = ecnInvokeAccountRpcService.getAccount(ecnBuyerList.getElsAccount(), ecnBuyerList.getSubAccount());
                super.sendMessage(TenantContext.getTenant(), "ecn", "invalid", ecn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(account.getElsAccount()));
            }
        }
    }

    @Override
    public void getDataByErp() {
        // Asks the tenant's "getECN" interface with an empty JSON body; the call's result is not
        // used here.
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getECN",  new JSONObject());
    }

    @Override
    public void pushDataToErp(String ids) {
        // ids is a comma-separated list. Headers with returnState "1" are skipped, so for "a,b"
        // where b has returnState "1", only a is pushed.
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseEcn> purchaseEcnList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (PurchaseEcn purchaseEcn : purchaseEcnList) {
            String elsAccount = TenantContext.getTenant();
            interfaceUtil.callInterface(elsAccount, "pushECN", purchaseEcn);
        }
    }

    @Override
    public JSONObject getPurchaseEcnDataById(String id) {
        PurchaseEcn purchaseEcn = getById(id);
        // The header is turned into JSON through the dictionary translation service with default
        // parameters.
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(purchaseEcn, new DictTranslateAspectParam());
        return jsonObject;
    }


}
