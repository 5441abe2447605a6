/*
 * Manages the bidder-side question heads of a tender clarification, with their item rows and
 * attachments, and mirrors each step onto the purchaser-side head service. Drafts are created or
 * edited with buildParam stamping the tenant, questioner and a generated number, and insertData
 * writing new item rows keyed to the head. publish validates a draft, has the purchaser service
 * create its copy, and stores that copy's id in relationId before notifying project members.
 * Replies flow both ways: purchaseReply turns a purchaser answer into a new sale item, and
 * saleReply saves a bidder item and forwards it to the purchaser service. delete, close and
 * queryById all follow relationId to the purchaser record.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.BusMessageVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 销售报名项目答疑表Service实现
 *
 */
@Service
public class SaleTenderMentoringHeadServiceImpl extends BaseServiceImpl<SaleTenderMentoringHeadMapper, SaleTenderMentoringHead> implements SaleTenderMentoringHeadService {

    /**
     * Item rows are written and read by headId, which always holds this service's head id.
     */
    @Autowired
    private SaleTenderMentoringItemService saleTenderMentoringItemService;

    @Autowired
    @Lazy
    private PurchaseTenderMentoringHeadService purchaseTenderMentoringHeadService;

    /**
     * Used only to read the project's purchaseEnterpriseName, which is put into the message
     * parameters.
     */
    @Autowired
    @Lazy
    private PurchaseTenderProjectHeadService projectHeadService;

    /**
     * Creates a draft head in status NEW with its items and attachments in one transaction. Any
     * RuntimeException rolls back the head, the items and the attachment insert together.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void saveMain(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList
            , List<SaleAttachmentDTO> attachmentList) {
        // 构建数据
        this.buildParam(saleTenderMentoringHead);
        // 销售报名项目答疑表赋值待提问状态
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.NEW.getValue());
        // The insert must come before insertData and the attachment loop, because both read
        // getId() from the head after it.
        this.baseMapper.insert(saleTenderMentoringHead);
        super.setHeadDefaultValue(saleTenderMentoringHead);
        // 新增销售答疑明细
        this.insertData(saleTenderMentoringHead, saleTenderMentoringItemList);
        // 存储附件
        attachmentList.parallelStream().forEach(attachment -> {
            // Every attachment is linked to the head and to the first item, whose id insertData
            // has just generated. So the item list must not be empty whenever attachments are
            // passed.
            attachment.setHeadId(saleTenderMentoringHead.getId());
            attachment.setRelationId(saleTenderMentoringItemList.get(0).getId());
        });
        // 批量插入附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
        // 销售提问附件存档
        if (CollectionUtil.isNotEmpty(attachmentList)) {
            // Archiving runs only when attachments exist. Entries are keyed by head id, subpackage
            // and project under the answer-questions prefix.
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(attachmentList, saleTenderMentoringHead.getId(), saleTenderMentoringHead.getSubpackageId(), saleTenderMentoringHead.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
    }

    /**
     * Replaces a draft's content. buildParam runs again, so questioner, elsAccount and
     * mentoringNumber are reassigned from the current tenant and a fresh getNextCode call.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void updateMain(SaleTenderMentoringHead saleTenderMentoringHead,
                           List<SaleTenderMentoringItem> saleTenderMentoringItemList, List<SaleAttachmentDTO> attachmentList) {
        // 构建数据
        this.buildParam(saleTenderMentoringHead);
        // updateById returns the number of rows changed.
        int count = this.baseMapper.updateById(saleTenderMentoringHead);
        // A count of zero means no row matched the head. Assert then throws
        // IllegalArgumentException with the translated message, and the whole transaction rolls
        // back.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Items are replaced as a whole. Old rows are deleted by head id and the new ones get
        // fresh ids, so item ids change on every edit.
        saleTenderMentoringItemService.deleteByMainId(saleTenderMentoringHead.getId());
        this.insertData(saleTenderMentoringHead, saleTenderMentoringItemList);
        // 先删附件在插附件
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleTenderMentoringHead.getId());
        attachmentList.parallelStream().forEach(attachment -> {
            attachment.setHeadId(saleTenderMentoringHead.getId());
            attachment.setRelationId(saleTenderMentoringItemList.get(0).getId());
        });
        // Unlike saveMain, no archive entry is written on update.
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(attachmentList);
    }


    /**
     * A null or empty list writes nothing. Each item receives the head's project and subpackage, a
     * new IdWorker id that overwrites any id supplied, and deleted flag 0.
     */
    private void insertData(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList) {
        if (!CollectionUtils.isEmpty(saleTenderMentoringItemList)) {
            for (SaleTenderMentoringItem entity : saleTenderMentoringItemList) {
                //外键设置
                entity.setTenderProjectId(saleTenderMentoringHead.getTenderProjectId());
                entity.setSubpackageId(saleTenderMentoringHead.getSubpackageId());
                entity.setId(IdWorker.getIdStr());
                entity.setHeadId(saleTenderMentoringHead.getId());
                // 答疑提问明细的提问人就是答疑表头的提问人
                entity.setResponder(saleTenderMentoringHead.getQuestioner());
                entity.setResponderName(saleTenderMentoringHead.getQuestionerName());
                entity.setResponderType(TenderMentoringResponderTypeEnum.PROPOSER.getValue());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
                SysUtil.setSysParam(entity, saleTenderMentoringHead);
            }
            // Items are saved in batches of up to 2000 rows.
            saleTenderMentoringItemService.saveBatch(saleTenderMentoringItemList, 2000);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // The head is read before anything is removed, because its relationId is needed after the
        // head row is gone.
        SaleTenderMentoringHead saleTenderMentoringHead = this.getById(id);
        LambdaQueryWrapper<SaleTenderMentoringItem> qw = new LambdaQueryWrapper<>();
        // Items are removed by a headId query before the head itself.
        qw.eq(SaleTenderMentoringItem::getHeadId, id);
        saleTenderMentoringItemService.remove(qw);
        this.removeById(id);
        // 删除招标方关联数据
        if (StrUtil.isBlank(saleTenderMentoringHead.getRelationId())) {
            // A blank relationId means no purchaser record is linked, for example when the draft
            // was never published, so only the bidder side is deleted.
            return;
        }
        // The purchaser-side deleteMain runs in the same call, so its rows are removed together
        // with the bidder rows.
        purchaseTenderMentoringHeadService.deleteMain(saleTenderMentoringHead.getRelationId());
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id removes only its item rows and head row. relationId is not followed and
        // attachments are not touched.
        for (Serializable id : idList) {
            saleTenderMentoringItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * 编辑提交
     */
    @Override
    public void publish(String id) {
        // A blank id fails at once with the translated message.
        Assert.isTrue(StrUtil.isNotBlank(id), I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(id);
        // The status is changed only in memory here. It is persisted at the later updateById,
        // together with relationId.
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.WAIT_REPLIED.getValue());

        List<SaleAttachmentDTO> saleAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        // Items and attachments are loaded from storage by head id, so only saved draft content is
        // published.
        List<SaleTenderMentoringItem> saleTenderMentoringItems = saleTenderMentoringItemService.selectByMainId(id);
        // 基础校验
        checkParam(saleTenderMentoringHead, saleTenderMentoringItems);

        // checkParam has passed at this point. The purchaser service builds its head from the sale
        // head, items and attachments and returns it, and its id becomes this head's relationId.
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = purchaseTenderMentoringHeadService.add(saleTenderMentoringHead, saleTenderMentoringItems, saleAttachmentDTOS);
        saleTenderMentoringHead.setRelationId(purchaseTenderMentoringHead.getId());
        // This single update stores both WAIT_REPLIED and the new relationId.
        this.baseMapper.updateById(saleTenderMentoringHead);
        //提问附件存档
        if (CollectionUtil.isNotEmpty(saleTenderMentoringItems)) {
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentDTOS, saleTenderMentoringHead.getId(), saleTenderMentoringHead.getSubpackageId(), saleTenderMentoringHead.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
        //提问消息

        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(saleTenderMentoringHead.getTenderProjectId());
        // Message receivers are the tender project's members.
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderMentoringHead.getTenderProjectId());
        String operation = "proposeMentoring";
        // For a PRE_TRIAL check type the code becomes "tender_preProposeMentoring", otherwise
        // "tender_proposeMentoring".
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderMentoringHead.getCheckType())) {
            operation = "preProposeMentoring";
        }
        StringBuilder url = new StringBuilder().append("tenderProjectId=").append(saleTenderMentoringHead.getTenderProjectId()).append("&subpackageId=").append(saleTenderMentoringHead.getSubpackageId());
        Map<String, Object> params = FastJsonUtils.toMap(purchaseTenderMentoringHead);
        params.put("purchaseEnterpriseName", tenderProjectHead.getPurchaseEnterpriseName());
        // Member ids are de-duplicated, so a sub-account that appears twice gets one message.
        List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
        // The message is keyed by the tender project id and names tenderBusDataServiceImpl as its
        // business bean.
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(saleTenderMentoringHead.getTenderProjectId())
                .msgConfigCode("tender_" + operation)
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect)
                .build();
        super.sendMessage(messageVO);
    }

    /**
     * Receives the purchaser's answer. The purchaser head's relationId must hold the id of the
     * sale head it answers.
     */
    @Override
    @SrmTransaction
    public void purchaseReply(PurchaseTenderMentoringHead purchaseTenderMentoringHead, PurchaseTenderMentoringItem purchaseTenderMentoringItem, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A blank link means the purchaser record is not tied to a sale head, and the call fails.
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderMentoringHead.getRelationId()), I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4", "数据异常，请联系管理员!"));
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(purchaseTenderMentoringHead.getRelationId());
        // The linked sale head must still exist.
        Assert.isTrue(ObjectUtil.isNotEmpty(saleTenderMentoringHead), I18nUtil.translate("i18n_alert_WFIHWVXVsKW_103fda81", "数据异常，请刷新重试!"));
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.REPLIED.getValue());
        // The sale head's relationId is set to the purchaser head id, so the link points back the
        // other way.
        saleTenderMentoringHead.setRelationId(purchaseTenderMentoringHead.getId());
        // The purchaser item is copied into a new sale item with its own id under the sale head.
        // elsAccount is then overwritten with the bidder's account.
        SaleTenderMentoringItem saleTenderMentoringItem = SysUtil.copyProperties(purchaseTenderMentoringItem, SaleTenderMentoringItem.class);
        saleTenderMentoringItem.setId(IdWorker.getIdStr());
        saleTenderMentoringItem.setHeadId(saleTenderMentoringHead.getId());
        // 反写销售方的ELS账号
        saleTenderMentoringItem.setElsAccount(saleTenderMentoringHead.getElsAccount());
        this.baseMapper.updateById(saleTenderMentoringHead);
        saleTenderMentoringItemService.save(saleTenderMentoringItem);
        // 生成档案
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            // Purchaser attachments are copied into sale attachment DTOs linked to the new item,
            // then inserted and archived under that item's id.
            List<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
            saleAttachmentList.parallelStream().forEach(item -> {
                item.setHeadId(saleTenderMentoringItem.getHeadId());
                item.setRelationId(saleTenderMentoringItem.getId());
            });
            // 批量插入附件
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
            // 答疑回复附件存档
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentList, saleTenderMentoringItem.getId(), saleTenderMentoringItem.getSubpackageId(), saleTenderMentoringItem.getTenderProjectId(), TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
    }

    /**
     * Saves a bidder reply as a new item, marks the head REPLIED, relinks its attachments and
     * forwards everything to the purchaser side.
     */
    @Override
    @SrmTransaction
    public SaleTenderMentoringItem saleReply(SaleTenderMentoringItemVO saleTenderMentoringItemVO) {
        // headId is required, because the head is loaded from it later.
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringItemVO.getHeadId()), I18nUtil.translate("i18n_alert_eWWxOLV_70d999ff", "头Id不能为空"));

        // The reply gets a new id, and its responder is taken from the logged-in user. For
        // sub-account 1001 and real name "ops", responderName is "1001_ops".
        SaleTenderMentoringItem saleTenderMentoringItem = SysUtil.copyProperties(saleTenderMentoringItemVO, SaleTenderMentoringItem.class);
        saleTenderMentoringItem.setId(IdWorker.getIdStr());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        saleTenderMentoringItem.setResponder(loginUser.getElsAccount());
        saleTenderMentoringItem.setResponderName(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        saleTenderMentoringItem.setResponderType(TenderMentoringResponderTypeEnum.PROPOSER.getValue());
        saleTenderMentoringItemService.save(saleTenderMentoringItem);
        // 销售回复后修改销售提问头的状态
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(saleTenderMentoringItem.getHeadId());
        // The head status comes from TenderMentoringStatusEnum.REPLIED, a different enum from the
        // one used elsewhere in this class.
        saleTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        this.baseMapper.updateById(saleTenderMentoringHead);

        // These attachments already exist. They are updated by id, not inserted, and each one is
        // relinked to the new item and stamped with the uploader's ELS account and sub-account.
        List<SaleAttachmentDTO> saleAttachmentList = saleTenderMentoringItemVO.getSaleAttachmentList();
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            saleAttachmentList.parallelStream().forEach(item -> {
                item.setHeadId(saleTenderMentoringItem.getHeadId());
                item.setRelationId(saleTenderMentoringItem.getId());
                // 回复人的ELS账号和子账号
                item.setUploadElsAccount(loginUser.getElsAccount());
                item.setUploadSubAccount(loginUser.getSubAccount());
            });
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(saleAttachmentList);
        }

        // The head, the saved item and the attachment list are forwarded to the purchaser service.
        // The list may be null or empty when no files were sent.
        purchaseTenderMentoringHeadService.saleReply(saleTenderMentoringHead, saleTenderMentoringItem, saleAttachmentList);

        //回复消息

        PurchaseTenderProjectHead tenderProjectHead = projectHeadService.getById(saleTenderMentoringHead.getTenderProjectId());
        List<ElsSubAccountDTO> accountDTOList = TenderProjectMemberUtils.getTenderProjectMember(saleTenderMentoringHead.getTenderProjectId());
        String operation = "saleReplyMentoring";
        // For PRE_TRIAL the code becomes "tender_preSaleReplyMentoring", otherwise
        // "tender_saleReplyMentoring".
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(saleTenderMentoringHead.getCheckType())) {
            operation = "preSaleReplyMentoring";
        }
        StringBuilder url = new StringBuilder().append("tenderProjectId=").append(saleTenderMentoringHead.getTenderProjectId()).append("&subpackageId=").append(saleTenderMentoringHead.getSubpackageId());
        Map<String, Object> params = FastJsonUtils.toMap(saleTenderMentoringHead);
        params.put("purchaseEnterpriseName", tenderProjectHead.getPurchaseEnterpriseName());
        // The same member lookup and de-duplication as in publish decide who receives the reply
        // message.
        List<String> collect = accountDTOList.stream().map(ParentEntityDTO::getId).distinct().collect(Collectors.toList());
        BusMessageVO messageVO = BusMessageVO.builder()
                .businessId(saleTenderMentoringHead.getTenderProjectId())
                .msgConfigCode("tender_" + operation)
                .businessBean("tenderBusDataServiceImpl")
                .receiveSubAccountIdList(collect)
                .build();
        super.sendMessage(messageVO);
        // Returns the saved reply with its generated id.
        return saleTenderMentoringItem;
    }

    @Override
    public void close(String id) {
        // A blank id fails at once with the translated message.
        Assert.isTrue(StrUtil.isNotBlank(id), I18nUtil.translate("i18n_alert_uhtkW_8806a13b", "非法操作!"));
        SaleTenderMentoringHead saleTenderMentoringHead = this.baseMapper.selectById(id);
        // The bidder head is marked CLOSE first, then the purchaser head found through relationId
        // is closed.
        saleTenderMentoringHead.setStatus(SaleTenderMentoringStatusEnum.CLOSE.getValue());
        this.baseMapper.updateById(saleTenderMentoringHead);
        purchaseTenderMentoringHeadService.close(saleTenderMentoringHead.getRelationId());
    }

    @Override
    public SaleTenderMentoringHeadVO queryById(String id) {
        // 销售提问头
        SaleTenderMentoringHead saleTenderMentoringHead = this.getById(id);
        SaleTenderMentoringHeadVO saleTenderMentoringHeadVO = new SaleTenderMentoringHeadVO();
        // BeanUtils copies properties with matching names and types from the entity into the VO.
        BeanUtils.copyProperties(saleTenderMentoringHead, saleTenderMentoringHeadVO);
        // Item rows are converted to VOs and stored in the field named
        // purchaseTenderMentoringItemList.
        List<SaleTenderMentoringItem> saleTenderMentoringItemList = saleTenderMentoringItemService.selectByMainId(id);
        List<SaleTenderMentoringItemVO> saleTenderMentoringItemVOS = SysUtil.copyProperties(saleTenderMentoringItemList, SaleTenderMentoringItemVO.class);
        saleTenderMentoringHeadVO.setPurchaseTenderMentoringItemList(saleTenderMentoringItemVOS);

        // All attachments of the head are returned as a flat list. They are also spread onto the
        // items they relate to.
        List<SaleAttachmentDTO> saleAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        saleTenderMentoringHeadVO.setAttachmentList(saleAttachmentDTOList);
        // 回复的附件
        if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
            // Attachments are grouped by relationId, and blank ones are left out. With relationIds
            // A, A and B, item A gets two files and item B one.
            Map<String, List<SaleAttachmentDTO>> saleAttachmentDTOMap = saleAttachmentDTOList.parallelStream()
                    .filter(saleAttachmentDTO -> StrUtil.isNotBlank(saleAttachmentDTO.getRelationId()))
                    .collect(Collectors.groupingBy(SaleAttachmentDTO::getRelationId));
            saleTenderMentoringItemVOS.parallelStream().forEach(item -> {
                // An item with no matching attachments gets null from Map.get, not an empty list.
                List<SaleAttachmentDTO> purchaseAttachmentDTOS = saleAttachmentDTOMap.get(item.getId());
                item.setSaleAttachmentList(purchaseAttachmentDTOS);
            });
        }

        // The purchaser head is looked up by relationId. busAccount is set only when that record
        // is found.
        PurchaseTenderMentoringHead mentoringHead = purchaseTenderMentoringHeadService.getById(saleTenderMentoringHeadVO.getRelationId());
        if (mentoringHead != null) {
            saleTenderMentoringHeadVO.setBusAccount(mentoringHead.getElsAccount());
        }

        return saleTenderMentoringHeadVO;
    }

    private void buildParam(SaleTenderMentoringHead saleTenderMentoringHead) {
        // Tenant data is fetched for the current tenant only.
        List<ElsTenantDTO> tenantList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(Arrays.asList(TenantContext.getTenant()));
        saleTenderMentoringHead.setQuestioner(TenantContext.getTenant());
        // The first returned tenant's company name becomes questionerName, so the lookup must
        // return at least one entry.
        saleTenderMentoringHead.setQuestionerName(tenantList.get(0).getCompanyName());
        saleTenderMentoringHead.setDeleted(CommonConstant.DEL_FLAG_0);
        // questioner and elsAccount both hold the current tenant.
        saleTenderMentoringHead.setElsAccount(TenantContext.getTenant());
        // The number is generated under the "mentoringNumber" rule, and the head is passed to the
        // generator along with it.
        saleTenderMentoringHead.setMentoringNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("mentoringNumber", saleTenderMentoringHead));
    }

    /**
     * Checks run in order and the first failing one throws IllegalArgumentException with its
     * translated message. Project id, project name, subpackage id, subpackage name and title must
     * be non-blank.
     */
    private void checkParam(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList) {
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getTenderProjectId()),
                I18nUtil.translate("i18n_alert_YBdIWWxOLVW_cc540f75", "招标项目Id不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getTenderProjectName()),
                I18nUtil.translate("i18n_alert_YBdIRLxOLVW_5b191e2d", "招标项目名称不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getSubpackageId()),
                I18nUtil.translate("i18n_alert_zsWWxOLVW_b61e1b17", "分包Id不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getSubpackageName()),
                I18nUtil.translate("i18n_alert_zsRLxOLVW_44e329cf", "分包名称不能为空!"));
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getTitle()),
                I18nUtil.translate("i18n_alert_BDxOLVW_e6148b40", "标题不能为空!"));
        // There must be at least one item.
        Assert.isTrue(CollectionUtil.isNotEmpty(saleTenderMentoringItemList),
                I18nUtil.translate("i18n_alert_QDCcxOLVW_6d56bc13", "问题内容不能为空!"));
        // Each item's replyContent, which holds the question text, must be non-blank. Otherwise
        // the same "question content" message is shown.
        saleTenderMentoringItemList.forEach(item -> {
            Assert.isTrue(StrUtil.isNotBlank(item.getReplyContent()),
                    I18nUtil.translate("i18n_alert_QDCcxOLVW_6d56bc13", "问题内容不能为空!"));
        });
    }
}
