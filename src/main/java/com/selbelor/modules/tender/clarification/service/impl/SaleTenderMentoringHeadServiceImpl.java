/*
 * Runs the supplier side of tender clarification questions: a head record, its question and reply
 * items, and sale-side attachments. saveMain and updateMain write drafts, and buildParam stamps
 * the current tenant as questioner and draws a new mentoring number on each call. publish
 * validates a draft, copies it to the purchaser side through
 * PurchaseTenderMentoringHeadService.add, stores the returned purchase head id in relationId,
 * archives attachments and notifies project members. From then on relationId links the two sides:
 * purchaseReply copies a purchaser answer down, saleReply pushes a supplier answer up, and close
 * and deleteMain pass the same relationId to the purchase service.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.enumerate.SaleTenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringResponderTypeEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.SaleTenderMentoringHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringItemService;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringHeadVO;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringItemVO;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.utils.TenderProjectMemberUtils;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 供应商疑问
 */
@Service
public class SaleTenderMentoringHeadServiceImpl extends BaseServiceImpl<SaleTenderMentoringHeadMapper, SaleTenderMentoringHead> implements SaleTenderMentoringHeadService {

    /**
     * Owns the item rows under each head; used for batch inserts, delete-by-head and
     * select-by-head.
     */
    @Autowired
    private SaleTenderMentoringItemService saleTenderMentoringItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    @Lazy
    private PurchaseTenderMentoringHeadService purchaseTenderMentoringHeadService;
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;
    @Autowired
    @Lazy
    private InvokeAccountRpcService accountRpcService;

    /**
     * Creates a draft in NEW status. buildParam runs before the insert so questioner, tenant
     * account and mentoring number are written with the row. The head id is read after the insert,
     * so items and attachments must be handled after it.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList, List<SaleAttachmentDTO> attachmentList) {
        buildParam(saleTenderMentoringHead);
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.NEW.getValue());
        baseMapper.insert(saleTenderMentoringHead);
        super.setHeadDefaultValue(saleTenderMentoringHead);
        insertData(saleTenderMentoringHead, saleTenderMentoringItemList);
        // Every attachment's relationId is set to the first item's id. queryById groups
        // attachments by relationId, so these files appear under that first item.
        attachmentList.parallelStream().forEach(attachment -> {
            attachment.setHeadId(saleTenderMentoringHead.getId());
            attachment.setRelationId(saleTenderMentoringItemList.get(0).getId());
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
        // Archiving runs only when there is at least one attachment. The head id is the archive
        // key, with the answer-questions prefix.
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentList, saleTenderMentoringHead.getId(),
                    saleTenderMentoringHead.getSubpackageId(),
                    saleTenderMentoringHead.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
    }


    /**
     * Rewrites a draft. buildParam runs again, so the mentoring number is replaced with a freshly
     * generated code on every update.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList, List<SaleAttachmentDTO> attachmentList) {
        buildParam(saleTenderMentoringHead);
        int count = baseMapper.updateById(saleTenderMentoringHead);
        // Zero updated rows means no record matched the head as sent (for example, it was
        // removed). The assertion then throws with a refresh-and-retry message before any items or
        // attachments change.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are replaced as a whole. insertData gives each new row a fresh id, so old item ids
        // are gone and attachments must be reinserted with the new first item id.
        this.saleTenderMentoringItemService.deleteByMainId(saleTenderMentoringHead.getId());
        insertData(saleTenderMentoringHead, saleTenderMentoringItemList);
        //先删除附件数据
        invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTenderMentoringHead.getId());
        //附件数据重新插入
        attachmentList.parallelStream().forEach(attachment -> {
            attachment.setHeadId(saleTenderMentoringHead.getId());
            attachment.setRelationId(saleTenderMentoringItemList.get(0).getId());
        });
        invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(attachmentList);
    }

    /**
     * Copies project, subpackage and head links onto each item and marks the questioner as
     * responder with the PROPOSER type. A null or empty list saves nothing.
     */
    private void insertData(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList) {
        if (!CollectionUtils.isEmpty(saleTenderMentoringItemList)) {
            for (SaleTenderMentoringItem entity : saleTenderMentoringItemList) {
                //外键设置
                entity.setTenderProjectId(saleTenderMentoringHead.getTenderProjectId());
                entity.setSubpackageId(saleTenderMentoringHead.getSubpackageId());
                // Ids are assigned here rather than by the batch save, so callers such as saveMain
                // can read the first item's id straight after this method returns.
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(saleTenderMentoringHead.getId());
                entity.setResponder(saleTenderMentoringHead.getQuestioner());
                entity.setResponderName(saleTenderMentoringHead.getQuestionerName());
                entity.setResponderType(TenderMentoringResponderTypeEnum.PROPOSER.getValue());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                //系统字段设置
                SysUtil.setSysParam(entity, saleTenderMentoringHead);
            }
            // saveBatch flushes in groups of 2000. For example, 4500 items are written as 2000,
            // 2000 and 500.
            this.saleTenderMentoringItemService.saveBatch(saleTenderMentoringItemList, 2000);
        }
    }

    /**
     * The head is loaded before anything is removed, because its relationId is needed after the
     * local delete.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        SaleTenderMentoringHead saleTenderMentoringHead = this.getById(id);
        LambdaQueryWrapper<SaleTenderMentoringItem> qw = new LambdaQueryWrapper<>();
        qw.eq(SaleTenderMentoringItem::getHeadId, id);
        saleTenderMentoringItemService.remove(qw);
        removeById(id);
        // A blank relationId means the question was never published, so no purchase-side record
        // exists and only local rows are removed.
        if (StringUtils.isBlank(saleTenderMentoringHead.getRelationId())) {
            return;
        }
        // For a published question, the linked purchase-side record is deleted in the same
        // transactional call.
        purchaseTenderMentoringHeadService.deleteMain(saleTenderMentoringHead.getRelationId());
    }

    /**
     * Removes items and heads one id at a time. Unlike deleteMain, it does not call the
     * purchase-side service and does not touch attachments.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            saleTenderMentoringItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * 发布
     *
     * @param id
     */
    @Override
    public void publish(String id) {
        // Publishing order: load the draft, set WAIT_REPLIED in memory, validate, create the
        // purchaser copy, and only then persist the status with the new relationId. A failed check
        // therefore leaves the stored status unchanged.
        Assert.isTrue(org.springframework.util.StringUtils.hasText(id), I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(id);
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.WAIT_REPLIED.getValue());
        // Attachments and items are loaded by head id. They are passed to the purchase service,
        // which builds the purchaser's copy from them.
        List<SaleAttachmentDTO> saleAttachmentDTOS = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        List<SaleTenderMentoringItem> saleTenderMentoringItems = saleTenderMentoringItemService.selectByMainId(id);
        //校验参数
        checkParam(saleTenderMentoringHead, saleTenderMentoringItems);
        //同步采购商
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = purchaseTenderMentoringHeadService.add(saleTenderMentoringHead, saleTenderMentoringItems, saleAttachmentDTOS);
        // relationId now holds the purchase head id. deleteMain, close and queryById all use this
        // link to reach the purchaser's record.
        saleTenderMentoringHead.setRelationId(purchaseTenderMentoringHead.getId());
        this.baseMapper.updateById(saleTenderMentoringHead);

        // checkParam has already rejected an empty item list, so this branch runs whenever publish
        // gets this far. The attachments are archived under the head id.
        if (CollectionUtil.isNotEmpty(saleTenderMentoringItems)) {
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentDTOS, saleTenderMentoringHead.getId(),
                    saleTenderMentoringHead.getSubpackageId(),
                    saleTenderMentoringHead.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
        //消息通知
        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(saleTenderMentoringHead.getTenderProjectId());
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderMentoringHead.getTenderProjectId());
        // The operation string selects the notification message. A PRE_TRIAL check type switches
        // it to the pre-trial variant.
        String operation = "proposeMentoring";
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderMentoringHead.getCheckType())) {
            operation = "preProposeMentoring";
        }
        // Builds the link query for the message. For project P1 and subpackage S1 it gives
        // "tenderProjectId=P1&subpackageId=S1".
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(saleTenderMentoringHead.getTenderProjectId())
                .append("&subpackageId=").append(saleTenderMentoringHead.getSubpackageId());
        // Message placeholders come from the purchase-side head plus the purchaser's enterprise
        // name, read from the tender project.
        Map<String, Object> params = FastJsonUtils.toMap(purchaseTenderMentoringHead);
        params.put("purchaseEnterpriseName", tenderProjectHead.getPurchaseEnterpriseName());
        // Sent under the current tenant to every project member returned above.
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, params, urlParams.toString(), "tender", operation);
    }

    /**
     * Receives a purchaser's answer. The purchase head's relationId must point back to a sale head
     * of this service.
     */
    @Override
    @SrmTransaction
    public void purchaseReply(PurchaseTenderMentoringHead purchaseTenderMentoringHead,
                              PurchaseTenderMentoringItem purchaseTenderMentoringItem,
                              List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A blank relationId means the purchase record is not linked to a supplier question, so
        // the reply is refused.
        Assert.isTrue(org.springframework.util.StringUtils.hasText(purchaseTenderMentoringHead.getRelationId()), I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4", "数据异常，请联系管理员!"));
        SaleTenderMentoringHead saleTenderMentoringHead = baseMapper.selectById(purchaseTenderMentoringHead.getRelationId());
        Assert.isTrue(ObjectUtil.isNotEmpty(saleTenderMentoringHead), I18nUtil.translate("i18n_alert_WFIHWVXVsKW_103fda81", "数据异常，请刷新重试!"));
        //更新供应商疑问状态
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.REPLIED.getValue());
        // relationId is set again from the replying purchase head, so the sale head points at the
        // record that answered.
        saleTenderMentoringHead.setRelationId(purchaseTenderMentoringHead.getId());
        // The purchase item is copied into a new sale item with its own id. headId and elsAccount
        // are set from the sale head, so the row belongs to the supplier.
        SaleTenderMentoringItem saleTenderMentoringItem = SysUtil.copyProperties(purchaseTenderMentoringItem, SaleTenderMentoringItem.class);
        saleTenderMentoringItem.setId(IdWorker.getIdStr());
        saleTenderMentoringItem.setHeadId(saleTenderMentoringHead.getId());
        saleTenderMentoringItem.setElsAccount(saleTenderMentoringHead.getElsAccount());
        this.baseMapper.updateById(saleTenderMentoringHead);
        this.saleTenderMentoringItemService.save(saleTenderMentoringItem);
        //保存附件信息
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            List<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(purchaseAttachmentList,
                    SaleAttachmentDTO.class);
            saleAttachmentList.parallelStream().forEach(attachment -> {
                attachment.setHeadId(saleTenderMentoringItem.getHeadId());
                attachment.setRelationId(saleTenderMentoringItem.getId());
            });
            invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentList, saleTenderMentoringItem.getId(),
                    saleTenderMentoringItem.getSubpackageId(),
                    saleTenderMentoringItem.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
    }


    /**
     * Adds a supplier follow-up answer, marks the head replied, passes the answer to the purchase
     * side and notifies project members. It returns the saved item.
     */
    @Override
    @SrmTransaction
    public SaleTenderMentoringItem saleReply(SaleTenderMentoringItemVO saleTenderMentoringItemVO) {
        // The head id is required because both the status update and the attachment links depend
        // on it.
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringItemVO.getHeadId()), I18nUtil.translate("i18n_alert_eWWxOLV_70d999ff", "头Id不能为空"));
        SaleTenderMentoringItem saleTenderMentoringItem = SysUtil.copyProperties(saleTenderMentoringItemVO, SaleTenderMentoringItem.class);
        saleTenderMentoringItem.setId(IdWorker.getIdStr());
        LoginUser loginUser = SysUtil.getLoginUser();
        saleTenderMentoringItem.setResponder(loginUser.getElsAccount());
        // The display name joins the sub-account and the real name. For example, sub-account 1001
        // and real name "name" give "1001_name".
        saleTenderMentoringItem.setResponderName(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        saleTenderMentoringItem.setResponderType(TenderMentoringResponderTypeEnum.PROPOSER.getValue());
        this.saleTenderMentoringItemService.save(saleTenderMentoringItem);
        //更新状态
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(saleTenderMentoringItem.getHeadId());
        // The status here comes from TenderMentoringStatusEnum, not from
        // SaleTenderMentoringStatusEnum, which the other methods use.
        saleTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        this.baseMapper.updateById(saleTenderMentoringHead);
        List<SaleAttachmentDTO> saleAttachmentList = saleTenderMentoringItemVO.getSaleAttachmentList();
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            saleAttachmentList.parallelStream().forEach(attachment -> {
                attachment.setHeadId(saleTenderMentoringItem.getHeadId());
                attachment.setRelationId(saleTenderMentoringItem.getId());
                attachment.setUploadElsAccount(loginUser.getElsAccount());
                attachment.setUploadSubAccount(loginUser.getSubAccount());
            });
            // These attachments already exist, so they are updated by id rather than inserted.
            // They are pointed at the new item and stamped with the uploader's accounts.
            invokeBaseRpcService.updateSaleAttachmentBatchById(saleAttachmentList);
        }
        // The head, the new item and the same attachment list (which may be null) go to the
        // purchase side.
        purchaseTenderMentoringHeadService.saleReply(saleTenderMentoringHead, saleTenderMentoringItem, saleAttachmentList);
        //回复通知
        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(saleTenderMentoringHead.getTenderProjectId());
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderMentoringHead.getTenderProjectId());
        String operation = "saleReplyMentoring";
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderMentoringHead.getCheckType())) {
            operation = "preSaleReplyMentoring";
        }
        StringBuilder urlParams = new StringBuilder("tenderProjectId=").append(saleTenderMentoringHead.getTenderProjectId())
                .append("&subpackageId=").append(saleTenderMentoringHead.getSubpackageId());
        // Unlike publish, the message placeholders here come from the sale head.
        Map<String, Object> params = FastJsonUtils.toMap(saleTenderMentoringHead);
        params.put("purchaseEnterpriseName", tenderProjectHead.getPurchaseEnterpriseName());
        sendMsgToSubAccount(TenantContext.getTenant(), accountDTOList, params, urlParams.toString(), "tender", operation);
        return saleTenderMentoringItem;
    }

    /**
     * Sets CLOSE on the supplier record, then passes relationId to the purchase service. For a
     * question that was never published, that relationId is blank.
     */
    @Override
    public void close(String id) {
        Assert.isTrue(org.springframework.util.StringUtils.hasText(id), I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        SaleTenderMentoringHead saleTenderMentoringHead = baseMapper.selectById(id);
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.CLOSE.getValue());
        this.baseMapper.updateById(saleTenderMentoringHead);
        purchaseTenderMentoringHeadService.close(saleTenderMentoringHead.getRelationId());
    }


    /**
     * Assembles the detail view: head fields, items, all attachments, each item's own attachments,
     * and the purchaser's account.
     */
    @Override
    public SaleTenderMentoringHeadVO queryById(String id) {
        SaleTenderMentoringHead saleTenderMentoringHead = this.getById(id);
        SaleTenderMentoringHeadVO saleTenderMentoringHeadVO = new SaleTenderMentoringHeadVO();
        BeanUtils.copyProperties(saleTenderMentoringHead, saleTenderMentoringHeadVO);
        List<SaleTenderMentoringItem> saleTenderMentoringItemList = this.saleTenderMentoringItemService.selectByMainId(id);
        List<SaleTenderMentoringItemVO> saleTenderMentoringItemVOS = SysUtil.copyProperties(saleTenderMentoringItemList, SaleTenderMentoringItemVO.class);
        // Every item of the head goes into the view, whether it is a question or an answer.
        saleTenderMentoringHeadVO.setPurchaseTenderMentoringItemList(saleTenderMentoringItemVOS);
        List<SaleAttachmentDTO> saleAttachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleTenderMentoringHeadVO.setAttachmentList(saleAttachmentDTOList);
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
            // Attachments without a relationId are left out of the grouping but stay in the
            // head-level list. For relationIds A, A, B: item A gets two files, item B gets one,
            // and any other item gets null.
            Map<String, List<SaleAttachmentDTO>> saleAttachmentDTOMap = saleAttachmentDTOList.parallelStream().filter(saleAttachmentDTO -> org.springframework.util.StringUtils.hasText(saleAttachmentDTO.getRelationId())).collect(
                    Collectors.groupingBy(SaleAttachmentDTO::getRelationId));
            saleTenderMentoringItemVOS.parallelStream().forEach(item -> {
                List<SaleAttachmentDTO> purchaseAttachmentDTOS = saleAttachmentDTOMap.get(item.getId());
                item.setSaleAttachmentList(purchaseAttachmentDTOS);
            });
        }
        // relationId is looked up as a purchase head id. If no purchase head is found, busAccount
        // stays unset.
        PurchaseTenderMentoringHead mentoringHead = purchaseTenderMentoringHeadService.getById(saleTenderMentoringHeadVO.getRelationId());
        if (mentoringHead != null) {
            saleTenderMentoringHeadVO.setBusAccount(mentoringHead.getElsAccount());
        }
        return saleTenderMentoringHeadVO;
    }

    /**
     * Fills the questioner fields from the current tenant. The first tenant returned supplies the
     * company name.
     */
    private void buildParam(SaleTenderMentoringHead saleTenderMentoringHead) {
        List<ElsTenantDTO> tenantList = accountRpcService.getTenantList(Arrays.asList(TenantContext.getTenant()));
        saleTenderMentoringHead.setQuestioner(TenantContext.getTenant());
        saleTenderMentoringHead.setQuestionerName(tenantList.get(0).getCompanyName());
        saleTenderMentoringHead.setDeleted(CommonConstant.DEL_FLAG_0);
        // elsAccount and questioner both hold the current tenant, so the supplier owns the head.
        saleTenderMentoringHead.setElsAccount(TenantContext.getTenant());
        //生成单号
        saleTenderMentoringHead.setMentoringNumber(invokeBaseRpcService.getNextCode("mentoringNumber", saleTenderMentoringHead));
    }

    /**
     * Each assertion throws IllegalArgumentException with a translated message, so the first
     * missing field stops publish.
     */
    private void checkParam(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList) {
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringHead.getTenderProjectId()), I18nUtil.translate("i18n_alert_YBdIWWxOLVW_cc540f75", "招标项目Id不能为空!"));
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringHead.getTenderProjectName()), I18nUtil.translate("i18n_alert_YBdIRLxOLVW_5b191e2d", "招标项目名称不能为空!"));
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringHead.getSubpackageId()), I18nUtil.translate("i18n_alert_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringHead.getSubpackageName()), I18nUtil.translate("i18n_alert_zsRLxOLVW_44e329cf", "分包名称不能为空!"));
        Assert.isTrue(org.springframework.util.StringUtils.hasText(saleTenderMentoringHead.getTitle()), I18nUtil.translate("i18n_alert_BDxOLVW_e6148b40", "标题不能为空!"));
        Assert.isTrue(CollectionUtil.isNotEmpty(saleTenderMentoringItemList), I18nUtil.translate("i18n_alert_QDCcxOLVW_6d56bc13", "问题内容不能为空!"));
        // Each item must have non-blank replyContent. That field holds the question text, and the
        // message for a blank one is the same as for an empty list.
        saleTenderMentoringItemList.forEach(item -> {
            Assert.isTrue(org.springframework.util.StringUtils.hasText(item.getReplyContent()), I18nUtil.translate("i18n_alert_QDCcxOLVW_6d56bc13", "问题内容不能为空!"));
        });
    }
}
