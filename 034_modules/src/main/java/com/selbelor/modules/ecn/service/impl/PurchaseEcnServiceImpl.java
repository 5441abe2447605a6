/*
 * Service for purchase-side engineering change notices (ECNs): it stores a head record with
 * supplier, buyer and order-detail child rows, and later sends copies to suppliers. saveMain and
 * updateMain both finish in insertData, which points every child at the head id, so the head row
 * must be written first. publishSuppliers builds one SaleEcn per supplier, with that supplier's
 * order details and attachment copies, through SaleEcnService. backout and cancellation undo or
 * void those copies and send messages. A Redis lock keyed by the ECN id stops two updateMain calls
 * on the same ECN from running at once. Other methods push ECNs to the ERP, pull them from it, or
 * return one ECN as dictionary-resolved JSON.
 */
package com.selbelor.modules.ecn.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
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
import com.selbelor.modules.ecn.service.PurchaseEcnService;
import com.selbelor.modules.ecn.service.SaleEcnService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseEcnServiceImpl extends BaseServiceImpl<PurchaseEcnMapper, PurchaseEcn> implements PurchaseEcnService {

    @Resource
    private PurchaseEcnMapper purchaseEcnMapper;
    @Resource
    private EcnSupplierListMapper ecnSupplierListMapper;
    @Resource
    private EcnBuyerListMapper ecnBuyerListMapper;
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
    private InterfaceUtil interfaceUtil;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix for the Redis lock held while updateMain runs; the ECN id is appended to it and also
     * passed as the lock's second argument.
     */
    private static final String LOCK_KEY = "srm_ecn_";
    /**
     * Equals 2 * 60 * 1000 = 120000. It is passed as the expiry to tryGetDistributedLock, so a
     * lock that is never released still ends.
     */
    private static final Long LOCK_EXPIRE_TIME = 2 * 60 * 1000L;

    /**
     * Creates a new ECN. The number comes from the "srmECNNumber" code rule, and the apply time
     * and purchaser name come from the login user. A status the caller has already set is kept;
     * blank ones get defaults.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public PurchaseEcn saveMain(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList,List<EcnBuyerList> ecnBuyerListList, List<EcnOrderDetail> orderDetails) {
        purchaseEcn.setEcnNumber(ecnInvokeBaseRpcService.getNextCode("srmECNNumber", purchaseEcn));
        purchaseEcn.setChangeApplyTime(new Date());
        purchaseEcn.setPurchaseName(SysUtil.getLoginUser().getEnterpriseName());
        // A blank or null ecnStatus defaults to "0".
        purchaseEcn.setEcnStatus(StringUtils.isNotEmpty(purchaseEcn.getEcnStatus())?purchaseEcn.getEcnStatus():"0");
        // A blank auditStatus defaults to "4" when needApprove is "0" and to "0" otherwise. A
        // caller-supplied auditStatus always wins.
        if("0".equals(purchaseEcn.getNeedApprove())){
            purchaseEcn.setAuditStatus(StringUtils.isNotEmpty(purchaseEcn.getAuditStatus())?purchaseEcn.getAuditStatus():"4");
        } else {
            purchaseEcn.setAuditStatus(StringUtils.isNotEmpty(purchaseEcn.getAuditStatus())?purchaseEcn.getAuditStatus():"0");
        }
        // The head is inserted before insertData, because insertData copies purchaseEcn.getId()
        // into each child's headId.
        purchaseEcnMapper.insert(purchaseEcn);
        this.insertData(purchaseEcn,ecnSupplierListList,ecnBuyerListList,orderDetails);
        return purchaseEcn;
    }

    /**
     * Duplicates an ECN under a new identity. Id, number, statuses and workflow fields are cleared
     * so that saveMain gives them new values and defaults. The creator and updater become the
     * current login user.
     */
    @Override
    public void copyById(String id) {
        PurchaseEcn purchaseEcn = getById(id);
        purchaseEcn.setId(null);
        purchaseEcn.setChangeApplyTime(null);
        purchaseEcn.setEcnNumber(null);
        purchaseEcn.setEcnStatus(null);
        purchaseEcn.setAuditStatus(null);
        purchaseEcn.setSendStatus("0");
        purchaseEcn.setFlowId(null);
        purchaseEcn.setWorkFlowType(null);
        // The copy belongs to the current tenant, whatever account the source had.
        purchaseEcn.setElsAccount(TenantContext.getTenant());
        purchaseEcn.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseEcn.setCreateById(SysUtil.getLoginUser().getId());
        purchaseEcn.setCreateTime(null);
        purchaseEcn.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
        purchaseEcn.setUpdateById(SysUtil.getLoginUser().getId());
        purchaseEcn.setUpdateTime(null);


        // Child ids and headIds are cleared so that insertData writes them as new rows linked to
        // the copied head.
        List<EcnSupplierList> ecnSupplierListList = ecnSupplierListMapper.selectByMainId(id);
        if (CollUtil.isNotEmpty(ecnSupplierListList)){
            ecnSupplierListList.forEach(x->{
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
        if (CollUtil.isNotEmpty(ecnBuyerListList)){
            ecnBuyerListList.forEach(x->{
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
        if (CollUtil.isNotEmpty(orderDetails)){
            orderDetails.forEach(x->{
                x.setId(null);
                x.setHeadId(null);
                x.setElsAccount(null);
                x.setCreateBy(null);
                x.setCreateTime(null);
                x.setUpdateBy(null);
                x.setUpdateTime(null);
            });
        }

        saveMain(purchaseEcn,ecnSupplierListList,ecnBuyerListList,orderDetails);

        // Attachments are copied after saveMain, because only then does purchaseEcn hold the new
        // id used as their headId.
        List<PurchaseAttachmentDTO> attachments = ecnInvokeBaseRpcService.purcahseSelectByMainId(id);
        if(CollUtil.isNotEmpty(attachments)){
            attachments.forEach(x->{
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
     * Replaces the head and all three child lists as a unit. It takes the lock, derives the flags
     * and department, updates the head, deletes the old children, then reinserts the given lists.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseEcn purchaseEcn, List<EcnSupplierList> ecnSupplierListList,List<EcnBuyerList> ecnBuyerListList, List<EcnOrderDetail> orderDetails) {
        try {
            // The lock key is "srm_ecn_" + id, and the id is also the lock value. A second call on
            // the same id while the lock is held is refused.
            if(!redisUtil.tryGetDistributedLock(LOCK_KEY + purchaseEcn.getId(), purchaseEcn.getId(), LOCK_EXPIRE_TIME)){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_VxPVBRc_28032791","请不要重复执行！"));
            }
            //如果不需要审核，审核状态架构改成不需审核
            if("0".equals(purchaseEcn.getNeedApprove())){
                purchaseEcn.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            //更新申请部门
            ElsSubAccountDTO subAccount=null;
            if(purchaseEcn.getApplyPerson() != null && StringUtils.isNotBlank(purchaseEcn.getApplyPerson())){
                // Only the text before the first "_" is used as the user name. For example,
                // "sub01_Name" looks up sub-account "sub01".
                subAccount = ecnInvokeAccountRpcService.getAccount(purchaseEcn.getElsAccount(),purchaseEcn.getApplyPerson().split("_")[0]);
            }
            if(subAccount!=null && StringUtils.isNotBlank(subAccount.getOrgCode())){
                PurchaseOrganizationInfoDTO organizationInfo = ecnInvokeMainDataRpcService.selectById(subAccount.getOrgCode());
                if(organizationInfo!=null){
                    // applyDept is stored as orgCode + "_" + orgName. It is left unchanged when
                    // there is no apply person, no orgCode, or no organization is found.
                    purchaseEcn.setApplyDept(organizationInfo.getOrgCode()+"_"+organizationInfo.getOrgName());
                }
            }
            //send 的时候判断是否有供应商
            if(!ecnSupplierListList.isEmpty()){
                purchaseEcn.setSupplierExist("1");
            }
            //发布通知采购员，判断是否有采购员
            if(!ecnBuyerListList.isEmpty()){
                purchaseEcn.setBuyerExist("1");
            }
            purchaseEcnMapper.updateById(purchaseEcn);
            //1.先删除子表数据
            ecnSupplierListMapper.deleteByMainId(purchaseEcn.getId());
            ecnBuyerListMapper.deleteByMainId(purchaseEcn.getId());
            ecnOrderDetailMapper.deleteByMainId(purchaseEcn.getId());

            //2.子表数据重新插入
            this.insertData(purchaseEcn, ecnSupplierListList, ecnBuyerListList, orderDetails);
        } catch (Exception e){
            throw new ELSBootException(e.getMessage(),e);
        } finally {
            // The lock is released with the same key and value used to take it.
            redisUtil.releaseDistributedLock(LOCK_KEY + purchaseEcn.getId(), purchaseEcn.getId());
        }
    }

    /**
     * Links each child to the head and fills system fields from the head through
     * SysUtil.setSysParam. A null list is skipped, and an empty list skips the batch insert.
     */
    private void insertData(PurchaseEcn purchaseEcn,  List<EcnSupplierList> ecnSupplierListList, List<EcnBuyerList> ecnBuyerListList, List<EcnOrderDetail> orderDetails) {
        if (ecnSupplierListList!=null) {
            for (EcnSupplierList entity : ecnSupplierListList) {
                //外键设置
                entity.setHeadId(purchaseEcn.getId());
                SysUtil.setSysParam(entity,purchaseEcn);
                // Each new supplier row starts with viewStatus "0".
                entity.setViewStatus("0");
            }
            if (!ecnSupplierListList.isEmpty()){
                ecnSupplierListMapper.insertBatchSomeColumn(ecnSupplierListList);
            }
        }
        if (ecnBuyerListList!=null) {
            for (EcnBuyerList entity : ecnBuyerListList) {
                //外键设置
                entity.setHeadId(purchaseEcn.getId());
                SysUtil.setSysParam(entity,purchaseEcn);
            }
            if (!ecnBuyerListList.isEmpty()){
                ecnBuyerListMapper.insertBatchSomeColumn(ecnBuyerListList);
            }
        }
        if (orderDetails!=null) {
            for (EcnOrderDetail entity : orderDetails) {
                //外键设置
                entity.setHeadId(purchaseEcn.getId());
                SysUtil.setSysParam(entity,purchaseEcn);
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                // The id is cleared so each detail is inserted as a new row, even when the caller
                // passed ids from earlier rows.
                entity.setId(null);
            }
            if (!orderDetails.isEmpty()){
                ecnOrderDetailMapper.insertBatchSomeColumn(orderDetails);
            }
        }
    }

    /**
     * Deletion is refused while the ECN is in audit or after audit has finished. Supplier and
     * buyer rows are removed before the head.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        PurchaseEcn head = getById(id);
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(head.getAuditStatus()) || AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getAuditStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_UzsSUzeRjtFqQG_908d607c","审批中或审批通过的单据不可删除"));
        }
        ecnSupplierListMapper.deleteByMainId(id);
        ecnBuyerListMapper.deleteByMainId(id);
        purchaseEcnMapper.deleteById(id);
    }

    /**
     * Each id gets the same child-then-head delete order as delMain, without the audit status
     * check.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            ecnSupplierListMapper.deleteByMainId(id.toString());
            ecnBuyerListMapper.deleteByMainId(id.toString());
            purchaseEcnMapper.deleteById(id);
        }
    }

    /**
     * 发布接口
     *
     * @param purchaseEcn     主表
     * @param ecnSupplierListList 供应商
     * @param attachments     附件
     * @param orderDetails    明细
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishSuppliers(PurchaseEcn purchaseEcn,List<EcnSupplierList> ecnSupplierListList, List<PurchaseAttachmentDTO> attachments, List<EcnOrderDetail> orderDetails) {
        purchaseEcn.setSendStatus("1");
        //生效状态
        purchaseEcn.setEcnStatus(EcnStatusEnum.NORMAL.getValue());
        //1、加入接受单表中
        SaleEcn saleEcn = new SaleEcn();
        // One SaleEcn is copied from the head once and reused for every supplier. The per-supplier
        // fields, including a cleared id, are reset on each pass before saveSaleEcn.
        BeanUtils.copyProperties(purchaseEcn,saleEcn);
        for(EcnSupplierList supplier: ecnSupplierListList){
            //排除部分属性
            saleEcn.setId(null);
            saleEcn.setRelationId(purchaseEcn.getId());//采购单的id为关联id
            // The accounts are swapped: the supplier's account owns the copy, and the purchaser's
            // account becomes its counterpart.
            saleEcn.setElsAccount(supplier.getToElsAccount());
            saleEcn.setToElsAccount(purchaseEcn.getElsAccount());
            saleEcn.setSupplierName(supplier.getSupplierName());
            saleEcn.setViewStatus("0");
            List<SaleAttachmentDTO> saleAttachments =new ArrayList<>();
            AttachmentSendDTO sendDTO = new AttachmentSendDTO();
            // toSend gets a single entry (head id → supplier account) only when attachments is
            // non-null. Otherwise the attachment loop below has nothing to iterate.
            if (attachments!=null){
                sendDTO.setHeadId(purchaseEcn.getId());
                sendDTO.setElsAccount(purchaseEcn.getElsAccount());
                Map<String, String> map = new HashMap<>();
                map.put(purchaseEcn.getId(), saleEcn.getElsAccount());
                sendDTO.setToSend(map);
            }
            List<SaleEcnOrderDetail> saleEcnOrderDetails = null;
            if (orderDetails!=null){
                saleEcnOrderDetails =new ArrayList<>();
                for (EcnOrderDetail orderDetail : orderDetails){
                    // Only details addressed to this supplier go to it. For example, details for
                    // suppliers A, A and B give A two sale details and B one.
                    if (supplier.getToElsAccount().equals(orderDetail.getToElsAccount())){
                        SaleEcnOrderDetail saleEcnOrderDetail = new SaleEcnOrderDetail();
                        BeanUtils.copyProperties(orderDetail,saleEcnOrderDetail);
                        saleEcnOrderDetail.setElsAccount(supplier.getToElsAccount());
                        saleEcnOrderDetail.setToElsAccount(purchaseEcn.getElsAccount());
                        saleEcnOrderDetail.setId(null);
                        saleEcnOrderDetail.setBusAccount(purchaseEcn.getElsAccount());
                        saleEcnOrderDetail.setPurchaseName(purchaseEcn.getPurchaseName());
                        saleEcnOrderDetails.add(saleEcnOrderDetail);
                    }
                }
            }

            // With attachments present, each purchase attachment becomes one sale attachment with
            // a new IdWorker id and the supplier's account. Its relationId points back to the
            // purchase attachment.
            Map<String, String> toSend = sendDTO.getToSend()!=null?sendDTO.getToSend(): new ConcurrentHashMap<>();
            for (String saleHeadId : toSend.keySet()){
                String saleElsAccount = toSend.get(saleHeadId);
                for (PurchaseAttachmentDTO purchaseAttachment : attachments) {
                    SaleAttachmentDTO saleAttachment = new SaleAttachmentDTO();
                    BeanUtils.copyProperties(purchaseAttachment,saleAttachment);
                    saleAttachment.setId(IdWorker.getIdStr());
                    saleAttachment.setElsAccount(saleElsAccount);
                    saleAttachment.setRelationId(purchaseAttachment.getId());
                    saleAttachments.add(saleAttachment);
                }
            }
            saleEcnService.saveSaleEcn(saleEcn,saleAttachments,saleEcnOrderDetails);
            //消息发送
            if(StringUtils.isNotBlank(supplier.getSubAccount())){
                super.sendMessage(TenantContext.getTenant(), "ecn", "publish", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(supplier.getToElsAccount()));
            }else{
                super.sendMessage(TenantContext.getTenant(), "ecn", "publish", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(supplier.getToElsAccount()));
            }
        }
        // The head is updated once, after every supplier has been handled.
        updateById(purchaseEcn);
    }

    /**
     * 通知采购员接口
     *
     * @param purchaseEcn 主表
     * @param buyerLists  采购员
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void publishBuyer(PurchaseEcn purchaseEcn, List<EcnBuyerList> buyerLists) {
        //消息发布
        for(EcnBuyerList ecnBuyerList: buyerLists){
            ElsSubAccountDTO account = ecnInvokeAccountRpcService.getAccount(ecnBuyerList.getElsAccount(), ecnBuyerList.getSubAccount());
            super.sendMessage(TenantContext.getTenant(), "ecn", "change", purchaseEcn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(account.getElsAccount()));
        }
        purchaseEcn.setInformBuyer("1");
        updateById(purchaseEcn);
    }

    /**
     * 发布后强行回收
     *
     * @param id 主表id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void backout(String id) {
        PurchaseEcn ecn = getById(id);
        ecn.setSendStatus("0");
        ecn.setInformBuyer("0");
        updateById(ecn);
        //删除接受方的数据
        saleEcnService.delBatchByRelationId(id);
        List<EcnSupplierList> supplierLists = ecnSupplierListMapper.selectByMainId(id);
        if(!supplierLists.isEmpty()){
            List<String> receiveAccount = new ArrayList<>();
            for(EcnSupplierList ecnSupplierList : supplierLists){
                receiveAccount.add(ecnSupplierList.getToElsAccount());
            }
            //消息发布
            super.sendMessage(TenantContext.getTenant(), "ecn", "back", ecn.getId(), "purchaseEcnBusDataServiceImpl", receiveAccount);
        }
    }

    /**
     * 作废接口
     *
     * @param id 主表id
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void cancellation(String id) {
        PurchaseEcn ecn = getById(id);
        ecn.setEcnStatus(EcnStatusEnum.CANCELLATION.getValue());
        updateById(ecn);
        if("1".equals(ecn.getSendStatus())){
            List<EcnSupplierList> supplierLists = ecnSupplierListMapper.selectByMainId(id);
            if(!supplierLists.isEmpty()){
                List<String> receiveAccount = new ArrayList<>();
                for(EcnSupplierList ecnSupplierList : supplierLists){
                    saleEcnService.lambdaUpdate().eq(SaleEcn::getRelationId,id).eq(SaleEcn::getToElsAccount,ecn.getElsAccount()).eq(SaleEcn::getElsAccount, ecnSupplierList.getToElsAccount()).set(SaleEcn::getEcnStatus, EcnStatusEnum.CANCELLATION.getValue()).update(new SaleEcn());
                    receiveAccount.add(ecnSupplierList.getToElsAccount());
                }
                //消息发布
                super.sendMessage(TenantContext.getTenant(), "ecn", "invalid", ecn.getId(), "purchaseEcnBusDataServiceImpl", receiveAccount);
            }

        }
        if("1".equals(ecn.getInformBuyer())){
            List<EcnBuyerList> buyerLists = ecnBuyerListMapper.selectByMainId(id);
            for(EcnBuyerList ecnBuyerList: buyerLists){
                ElsSubAccountDTO account = ecnInvokeAccountRpcService.getAccount(ecnBuyerList.getElsAccount(), ecnBuyerList.getSubAccount());
                super.sendMessage(TenantContext.getTenant(), "ecn", "invalid", ecn.getId(), "purchaseEcnBusDataServiceImpl", Lists.newArrayList(account.getElsAccount()));
            }
        }
    }

    /**
     * 从erp获取采购变更单据
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        interfaceUtil.callInterface(elsAccount, "getECN", new JSONObject());
    }

    /**
     * 变更单据推送到erp
     *
     * @param ids 主表id（多个逗号隔开）
     */
    @Override
    public void pushDataToErp(String ids) {
        List<String> idList = Arrays.asList(ids.split(","));
        List<PurchaseEcn> purchaseEcnList = listByIds(idList)
                .stream().filter(p -> !"1".equals(p.getReturnState()))
                .collect(Collectors.toList());
        for(PurchaseEcn purchaseEcn:purchaseEcnList){
            String elsAccount = TenantContext.getTenant();
            interfaceUtil.callInterface(elsAccount, "pushECN",purchaseEcn);
        }
    }

    /**
     * The head is wrapped in a Result so DictAspect can add dictionary texts. The cast assumes
     * parseDictText has replaced the result with a JSONObject.
     */
    @Override
    public JSONObject getPurchaseEcnDataById(String id) {
        PurchaseEcn purchaseEcn = getById(id);
        Result<?> result = Result.ok(purchaseEcn);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        return (JSONObject) result.getResult();
    }
}
