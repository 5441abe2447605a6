/*
 * Supplier-side handling of evaluation clarifications. add fans one purchaser clarification out
 * into one sale-side head per invited supplier, each with its own copy of the attachments, and
 * changeRecord pushes later deadline changes onto those heads. Supplier replies pass through
 * replyAdd, replyEdit and replySubmit. Each of them first runs checkParamAndSet, which loads the
 * head, rejects the call once the deadline has passed and fills the reply's project, subpackage
 * and supplier fields from the head. Each reply's attachments are replaced as a whole on every
 * save. replySubmit also marks the head as replied, informs the purchase side and messages the
 * jury members.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.enumerate.SaleTenderEvaClarificationItemStatusEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderEvaClarificationHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderEvaClarificationItemService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryHeadService;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectJuryHeadVO;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleTenderEvaClarificationHeadServiceImpl extends BaseServiceImpl<SaleTenderEvaClarificationHeadMapper, SaleTenderEvaClarificationHead> implements SaleTenderEvaClarificationHeadService {
    private static final Logger log = LoggerFactory.getLogger(SaleTenderEvaClarificationHeadServiceImpl.class);
    @Autowired
    private SaleTenderEvaClarificationItemService saleTenderEvaClarificationItemService;
    @Autowired
    @Lazy
    private PurchaseTenderEvaClarificationHeadService purchaseTenderEvaClarificationHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectJuryHeadService juryHeadService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    @Lazy
    private PurchaseTenderProjectEvaInfoService evaInfoService;
    /**
     * Builds one sale head per supplier row by copying the purchase head, then stores all of them
     * in a single batch. With 3 suppliers and 2 attachments this gives 3 heads and 6 attachment
     * rows. An empty supplier list gives an empty batch and no attachment call.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void add(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead,List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers,List<PurchaseAttachmentDTO> attachmentList){
        List<SaleTenderEvaClarificationHead> evaClarificationHeads=new ArrayList<>();
        List<SaleAttachmentDTO> saleAttachmentDTOS=new ArrayList<>();
        for (PurchaseTenderEvaClarificationSupplier evaClarificationSupplier : purchaseTenderEvaClarificationSuppliers) {
            SaleTenderEvaClarificationHead saleTenderEvaClarificationHead = SysUtil.copyProperties(purchaseTenderEvaClarificationHead,SaleTenderEvaClarificationHead.class);
            // elsAccount is set to the supplier account, so the row is owned by the supplier's
            // account rather than the purchaser's.
            saleTenderEvaClarificationHead.setElsAccount(evaClarificationSupplier.getSupplierAccount());
            saleTenderEvaClarificationHead.setSupplierAccount(evaClarificationSupplier.getSupplierAccount());
            saleTenderEvaClarificationHead.setSupplierName(evaClarificationSupplier.getSupplierName());
            saleTenderEvaClarificationHead.setRelationId(evaClarificationSupplier.getId());
            saleTenderEvaClarificationHead.setEvaClarificationId(purchaseTenderEvaClarificationHead.getId());
            saleTenderEvaClarificationHead.setId(IdWorker.getIdStr());
            evaClarificationHeads.add(saleTenderEvaClarificationHead);
            if(CollectionUtil.isNotEmpty(attachmentList)){
                // A fresh copy is made for each head. Sharing one list would leave every
                // attachment pointing at the last head's id.
                ArrayList<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(attachmentList, SaleAttachmentDTO.class);
                for (SaleAttachmentDTO saleAttachmentDTO : saleAttachmentList) {
                    saleAttachmentDTO.setId(IdWorker.getIdStr());
                    saleAttachmentDTO.setHeadId(saleTenderEvaClarificationHead.getId());
                    saleAttachmentDTOS.add(saleAttachmentDTO);
                }
            }
        }
        this.saveBatch(evaClarificationHeads);
        // The attachment RPC is skipped when no attachments were built.
        if(CollectionUtil.isNotEmpty(saleAttachmentDTOS)){
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOS);
        }
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void changeRecord(PurchaseTenderEvaClarificationHead evaClarificationHead) {
        // Updates every sale head whose evaClarificationId matches the purchase head. This is the
        // end time that checkParamAndSet checks against.
        baseMapper.updateFileClarificationEndTimeByEvaClarificationId(evaClarificationHead.getId(),evaClarificationHead.getFileClarificationEndTime());
    }

    /**
     * Creates a draft reply in NEW status. The status is set on the VO before the copy, so it
     * reaches the saved item.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public SaleTenderEvaClarificationItem replyAdd(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO){
        //公共数据获取设置
        //校验与设置参数信息
        checkParamAndSet(saleTenderEvaClarificationItemVO);
        //初始化状态
        saleTenderEvaClarificationItemVO.setStatus(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue());
        //新增
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO,SaleTenderEvaClarificationItem.class);
        saleTenderEvaClarificationItemService.save(saleTenderEvaClarificationItem);
        // Attachments are keyed by the item id that exists after save, not by the clarification
        // head id that the VO's headId holds. Deleting first makes the insert a full replacement.
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTenderEvaClarificationItem.getId());
        if(CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())){
            saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(attachment -> attachment.setHeadId(saleTenderEvaClarificationItem.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
        }
        return saleTenderEvaClarificationItem;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public SaleTenderEvaClarificationItem replyEdit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO){
        //公共数据获取设置
        //校验与设置参数信息
        checkParamAndSet(saleTenderEvaClarificationItemVO);
        SaleTenderEvaClarificationItem item = saleTenderEvaClarificationItemService.getById(saleTenderEvaClarificationItemVO.getId());
        Assert.notNull(item,I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.isTrue(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue().equals(item.getStatus()),I18nUtil.translate("i18n_field_APzExiTAtW_8ec39a67", "当前状态不允许编辑！"));
        //修改
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = SysUtil.copyProperties(saleTenderEvaClarificationItemVO,SaleTenderEvaClarificationItem.class);
        // The row is updated from the VO copy, so the VO must carry the item's id.
        saleTenderEvaClarificationItemService.updateById(saleTenderEvaClarificationItem);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTenderEvaClarificationItem.getId());
        if(CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())){
            saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(attachment -> attachment.setHeadId(saleTenderEvaClarificationItem.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
        }
        return saleTenderEvaClarificationItem;
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public SaleTenderEvaClarificationItem replySubmit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO){
        //校验
        Assert.hasText(saleTenderEvaClarificationItemVO.getReplyContent(),I18nUtil.translate("i18n_field_MBCcxOLVW_80714dce", "回复内容不能为空！"));
        //公共数据获取设置
        //校验与设置参数信息
        SaleTenderEvaClarificationHead evaClarificationHead=checkParamAndSet(saleTenderEvaClarificationItemVO);
        // Only status and reply content are changed on the loaded item, so any other VO fields are
        // not written on submit.
        SaleTenderEvaClarificationItem saleTenderEvaClarificationItem = saleTenderEvaClarificationItemService.getById(saleTenderEvaClarificationItemVO.getId());
        Assert.notNull(saleTenderEvaClarificationItem,I18nUtil.translate("i18n_field_uhtkW_8806a13b", "非法操作！"));
        Assert.isTrue(SaleTenderEvaClarificationItemStatusEnum.NEW.getValue().equals(saleTenderEvaClarificationItem.getStatus()),I18nUtil.translate("i18n_field_APzExiTAtW_8ec39a67", "当前状态不允许编辑！"));
        //设置状态
        saleTenderEvaClarificationItem.setStatus(SaleTenderEvaClarificationItemStatusEnum.SUBMIT.getValue());
        //设置回复内容
        saleTenderEvaClarificationItem.setReplyContent(saleTenderEvaClarificationItemVO.getReplyContent());
        saleTenderEvaClarificationItemService.updateById(saleTenderEvaClarificationItem);
        //头表设置状态
        evaClarificationHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        // Reuses the head loaded by checkParamAndSet, so the whole loaded row is written back with
        // only the status changed.
        baseMapper.updateById(evaClarificationHead);
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTenderEvaClarificationItem.getId());
        if(CollectionUtil.isNotEmpty(saleTenderEvaClarificationItemVO.getAttachmentList())){
            saleTenderEvaClarificationItemVO.getAttachmentList().parallelStream().forEach(attachment -> attachment.setHeadId(saleTenderEvaClarificationItem.getId()));
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleTenderEvaClarificationItemVO.getAttachmentList());
        }
        //更新采购商状态
        purchaseTenderEvaClarificationHeadService.reply(evaClarificationHead,saleTenderEvaClarificationItemVO);
        // Messaging runs last, after all writes and the purchase-side update.
        sendMsg(evaClarificationHead);
        return saleTenderEvaClarificationItem;
    }

    //回复完成消息
    private void sendMsg(SaleTenderEvaClarificationHead evaClarificationHead) {
        // Link parameters for the message. For example, project P1, subpackage S1 and head H1 give
        // "tenderProjectId=P1&subpackageId=S1&businessId=H1", where businessId is the sale head
        // id.
        StringBuilder urlParams = new StringBuilder()
                .append("tenderProjectId=")
                .append(evaClarificationHead.getTenderProjectId())
                .append("&subpackageId=")
                .append(evaClarificationHead.getSubpackageId())
                .append("&businessId=")
                .append(evaClarificationHead.getId());

        //获取评审团成员账号
        PurchaseTenderProjectJuryHead juryHead = new PurchaseTenderProjectJuryHead();
        juryHead.setSubpackageId(evaClarificationHead.getSubpackageId());
        // Jury members are found by subpackage alone. The result and its member list are used
        // without a null check.
        PurchaseTenderProjectJuryHeadVO projectJuryHeadVO = juryHeadService.queryByCondition(juryHead);
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        List<String> searchAccountList=new ArrayList<>();
        for (PurchaseTenderProjectJuryMember juryMember : projectJuryHeadVO.getPurchaseTenderProjectJuryMemberList()) {
            // Lookup key has the form elsAccount_elsSubAccount, for example "100000_1001".
            searchAccountList.add(juryMember.getElsAccount()+"_"+juryMember.getElsSubAccount());
        }
        // Resolves the keys into sub-account records, which become the message recipients.
        List<ElsSubAccountDTO> accountDTOList = accountRpcService.getAccountListByElsSubAccountWithoutUser(searchAccountList);

        //消息发送
        PurchaseTenderProjectEvaInfo evaInfo = evaInfoService.getById(evaClarificationHead.getEvaInfoId());
        //业务标识上下文为空，则重新设置标识
        if(StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCheckType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderProcessType()) || StringUtils.isEmpty(TenderFlagInjectionContext.getTenderCurrentStep())){
            // If any one of the three flags is missing from the context, all three are overwritten
            // from the evaluation info, including flags that were already set.
            TenderFlagInjectionContext.setTenderCheckType(evaInfo.getCheckType());
            TenderFlagInjectionContext.setTenderProcessType(evaInfo.getProcessType());
            TenderFlagInjectionContext.setTenderCurrentStep(evaInfo.getCurrentStep());
        }
        // Pre-trial check type takes precedence. Otherwise one-step process wins, and otherwise
        // the current step chooses the two-step operation. For example, a non-pre-trial,
        // non-one-step case at SECOND_STEP gives "secondTenderEvaReplyClarify", and any other step
        // leaves operation null.
        String operation = null;
        //前置专家评审-供应商回复澄清
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(TenderFlagInjectionContext.getTenderCheckType())){
            operation = "preTenderEvaReplyClarify";
        }else{
            //一步法-供应商回复澄清
            if(SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(TenderFlagInjectionContext.getTenderProcessType())){
                operation = "tenderEvaReplyClarify";
            }else{
                //两步法第一阶段-供应商回复澄清
                if(SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())){
                    operation = "firstTenderEvaReplyClarify";
                }
                //两步法第二阶段-供应商回复澄清
                else if(SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(TenderFlagInjectionContext.getTenderCurrentStep())){
                    operation = "secondTenderEvaReplyClarify";
                }
            }
        }
        // An unknown flag combination only logs and returns. The reply and status changes already
        // written stay in place.
        if(StringUtils.isEmpty(operation)){
            log.error("未知操作状态，头表信息：{},CheckType:{},ProcessType:{},CurrentStep:{}", JSON.toJSONString(evaClarificationHead),TenderFlagInjectionContext.getTenderCheckType(),TenderFlagInjectionContext.getTenderProcessType(),TenderFlagInjectionContext.getTenderCurrentStep());
            return;
        }
        // Sends to the tenant held in TenantContext with business type "tender" and the chosen
        // operation. sendMsgToSubAccount comes from the base service.
        sendMsgToSubAccount(TenantContext.getTenant(),accountDTOList,evaClarificationHead,urlParams.toString(),"tender",operation);
    }

    //参数校验与设置
    private SaleTenderEvaClarificationHead checkParamAndSet(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItem){
        //校验
        Assert.hasText(saleTenderEvaClarificationItem.getHeadId(), I18nUtil.translate("i18n_alert_LVeWWxMKW_586640d2", "澄清头Id不存在！"));
        // Looks up the clarification head by the VO's headId, which points at the head, not at the
        // item.
        SaleTenderEvaClarificationHead evaClarificationHead=this.baseMapper.selectById(saleTenderEvaClarificationItem.getHeadId());
        Assert.notNull(evaClarificationHead,I18nUtil.translate("i18n_alert_LVexMKW_e5ea35d7", "澄清头不存在！"));
        Date currentDate= new Date();
        // compareTo gives 1 only when now is after the end time, so a reply made exactly at the
        // deadline is still accepted.
        Assert.isTrue(currentDate.compareTo(evaClarificationHead.getFileClarificationEndTime())!=1,I18nUtil.translate("i18n_alert_LVyRKIIRW_d8c01c75", "澄清截止时间已过！"));
        //设置参数
        saleTenderEvaClarificationItem.setSubpackageId(evaClarificationHead.getSubpackageId());
        // These values are always taken from the head, overriding whatever the caller sent, so a
        // reply cannot be moved to another project, subpackage or supplier.
        saleTenderEvaClarificationItem.setTenderProjectId(evaClarificationHead.getTenderProjectId());
        saleTenderEvaClarificationItem.setSupplierAccount(evaClarificationHead.getSupplierAccount());
        saleTenderEvaClarificationItem.setSupplierName(evaClarificationHead.getSupplierName());
        //设置当前姓名
        LoginUser loginUser = SysUtil.getLoginUser();
        // Requires a logged-in user, whose real name is stamped on the reply.
        saleTenderEvaClarificationItem.setRealName(loginUser.getRealname());
        // The head is returned so that replySubmit can update its status without reloading it.
        return evaClarificationHead;
    }
}
