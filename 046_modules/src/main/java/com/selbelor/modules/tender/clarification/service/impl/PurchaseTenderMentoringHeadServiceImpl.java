/*
 * Keeps the purchaser's copy of tender clarification records, each a head row with item rows, in
 * step with the supplier's copy. The purchaser head stores the supplier head's id in relationId,
 * and saleReply finds the purchaser head through the supplier head's relationId. add mirrors a
 * supplier question into a new purchaser head, its items and attachments. purchaseReply stores the
 * purchaser's answer, marks the head replied, pushes the answer to the supplier service and queues
 * a message. saleReply mirrors a supplier answer back. close, deleteMain and queryTenderPage
 * handle status, deletion and paging.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringResponderTypeEnum;
import com.selbelor.modules.tender.clarification.enumerate.TenderMentoringStatusEnum;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderMentoringHeadMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderMentoringItemService;
import com.selbelor.modules.tender.clarification.service.SaleTenderMentoringHeadService;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderMentoringItemVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购招标项目答疑澄清头表
 */
@Service
public class PurchaseTenderMentoringHeadServiceImpl extends BaseServiceImpl<PurchaseTenderMentoringHeadMapper, PurchaseTenderMentoringHead> implements PurchaseTenderMentoringHeadService {

	/**
	 * Stores item rows for add, purchaseReply and saleReply, and removes them in deleteMain.
	 */
	@Autowired
    private PurchaseTenderMentoringItemService purchaseTenderMentoringItemService;
    /**
     * Injected as a lazy proxy, so the supplier service bean is resolved on its first call rather
     * than when this bean is built.
     */
    @Lazy
    @Autowired
    private SaleTenderMentoringHeadService saleTenderMentoringHeadService;
    /**
     * Used only by add, to read the purchaser account that owns the subpackage.
     */
    @Autowired
    private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
    /**
     * Holds the message payload that sendMessage refers to by id.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * The supplier head's subpackageId must match an existing subpackage, because that
     * subpackage's elsAccount is read without a null check.
     */
    @Override
	@SrmTransaction
    public PurchaseTenderMentoringHead add(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem>
            saleTenderMentoringItems, List<SaleAttachmentDTO> saleAttachmentDTOS) {
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = new PurchaseTenderMentoringHead();
        PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = purchaseTenderProjectSubpackageInfoService.selectById(saleTenderMentoringHead.getSubpackageId());
        // The id is excluded so the supplier's primary key is not reused. The supplier id is kept
        // in relationId instead, and a new id is generated.
        BeanUtils.copyProperties(saleTenderMentoringHead, purchaseTenderMentoringHead,
                new String[]{"id"});
        purchaseTenderMentoringHead.setRelationId(saleTenderMentoringHead.getId());
        purchaseTenderMentoringHead.setId(IdWorker.getIdStr());
        purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.NEW.getValue());
        // The head and every item belong to the subpackage's purchaser account, not the account
        // copied from the supplier head.
        purchaseTenderMentoringHead.setElsAccount(purchaseTenderProjectSubpackageInfo.getElsAccount());
        List<PurchaseTenderMentoringItem> purchaseTenderMentoringItems = SysUtil.copyProperties(saleTenderMentoringItems,
                PurchaseTenderMentoringItem.class);
        // Each copied item gets its own id and is attached to the new head before the batch
        // insert.
        purchaseTenderMentoringItems.forEach(item -> {
            item.setId(IdWorker.getIdStr());
            item.setHeadId(purchaseTenderMentoringHead.getId());
            item.setElsAccount(purchaseTenderProjectSubpackageInfo.getElsAccount());
        });
        baseMapper.insert(purchaseTenderMentoringHead);
        // Rows are written in chunks of 2000. For example, 4500 items go out as batches of 2000,
        // 2000 and 500.
        purchaseTenderMentoringItemService.saveBatch(purchaseTenderMentoringItems, 2000);

        if (CollectionUtil.isNotEmpty(saleAttachmentDTOS)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SysUtil.copyProperties(saleAttachmentDTOS, PurchaseAttachmentDTO.class);
            purchaseAttachmentDTOS.forEach(purchaseAttachmentDTO -> {
                purchaseAttachmentDTO.setId(IdWorker.getIdStr());
                purchaseAttachmentDTO.setHeadId(purchaseTenderMentoringHead.getId());
                // Every attachment is bound to the first item. When attachments are given, the
                // item list must therefore be non-empty, or get(0) throws.
                purchaseAttachmentDTO.setRelationId(purchaseTenderMentoringItems.get(0).getId());
            });
            PurchaseAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            attachmentRpcService.insertBatchSomeColumn(purchaseAttachmentDTOS);
        }

        return purchaseTenderMentoringHead;
    }

    /**
     * 采购商答疑
     */
    @SrmTransaction
    @Override
    public PurchaseTenderMentoringItem purchaseReply(PurchaseTenderMentoringItemVO purchaseTenderMentoringItemVO) {
        // The answer must name the head it belongs to, because that head's status is changed
        // below.
        Assert.isTrue(StrUtil.isNotBlank(purchaseTenderMentoringItemVO.getHeadId()), I18nUtil.translate("i18n_alert_eWWxOLV_70d999ff", "头Id不能为空"));

        PurchaseTenderMentoringItem purchaseTenderMentoringItem = SysUtil.copyProperties(purchaseTenderMentoringItemVO,
                PurchaseTenderMentoringItem.class);
        purchaseTenderMentoringItem.setId(IdWorker.getIdStr());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchaseTenderMentoringItem.setResponder(loginUser.getElsAccount());
        // The display name joins sub-account and real name with an underscore. For example,
        // sub-account 1001 and real name Wang give "1001_Wang".
        purchaseTenderMentoringItem.setResponderName(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        purchaseTenderMentoringItem.setResponderType(TenderMentoringResponderTypeEnum.RESPONDER.getValue());
        purchaseTenderMentoringItemService.save(purchaseTenderMentoringItem);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = purchaseTenderMentoringItemVO.getPurchaseAttachmentList();
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            // These attachments already exist and are rebound to the new answer item through
            // updateAttachmentBatchById. Each parallel task changes only its own element.
            purchaseAttachmentList.parallelStream().forEach(item -> {
                item.setHeadId(purchaseTenderMentoringItem.getHeadId());
                item.setRelationId(purchaseTenderMentoringItem.getId());
                item.setUploadElsAccount(loginUser.getElsAccount());
                item.setUploadSubAccount(loginUser.getSubAccount());
            });
            PurchaseAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            attachmentRpcService.updateAttachmentBatchById(purchaseAttachmentList);
        }
        //修改头状态
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(purchaseTenderMentoringItem.getHeadId());
        purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        baseMapper.updateById(purchaseTenderMentoringHead);

        //同步供应商
        saleTenderMentoringHeadService.purchaseReply(purchaseTenderMentoringHead, purchaseTenderMentoringItem, purchaseAttachmentList);

        // 发送供应商消息通知
        List<String> toElsAccountList = new ArrayList<>();
        // Only the head's questioner is notified.
        toElsAccountList.add(purchaseTenderMentoringHead.getQuestioner());
        String operation = "purchaseReplyMentoring";
        //资格预审的答疑
        if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(purchaseTenderMentoringHead.getCheckType())) {
            operation = "prePurchaseReplyMentoring";
        }
        StringBuilder urlParams = new StringBuilder();
        // For example, project P1 and subpackage S1 give "tenderProjectId=P1&subpackageId=S1".
        urlParams.append("tenderProjectId=").append(purchaseTenderMentoringHead.getTenderProjectId())
                .append("&subpackageId=").append(purchaseTenderMentoringHead.getSubpackageId());

        String idStr = IdWorker.getIdStr();
        // The JSON round trip turns the head's fields into a mutable map, so urlParams can be
        // added beside them.
        JSONObject jsonObject = JSONObject.parseObject(JSONObject.toJSONString(purchaseTenderMentoringHead));
        jsonObject.put("urlParams", urlParams);
        // 消息内容缓存两天
        redisUtil.set("sys:message:" + idStr, jsonObject, 172800L);
        super.sendMessage(TenantContext.getTenant(), "tender", operation, idStr, "tenderBusDataServiceImpl", toElsAccountList);

        return purchaseTenderMentoringItem;
    }

    /**
     * 供应商答疑同步到采购方
     */
    @SrmTransaction
    @Override
    public void saleReply(SaleTenderMentoringHead saleTenderMentoringHead, SaleTenderMentoringItem
            saleTenderMentoringItem, List<SaleAttachmentDTO> saleAttachmentList) {
        // The supplier head's relationId holds the purchaser head id. Without it, the matching
        // purchaser record cannot be found.
        Assert.isTrue(StrUtil.isNotBlank(saleTenderMentoringHead.getRelationId()), I18nUtil.translate("i18n_alert_WFIHWVKHRvjW_e5feb3d4", "数据异常，请联系管理员!"));
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(saleTenderMentoringHead.getRelationId());
        Assert.isTrue(ObjectUtil.isNotEmpty(purchaseTenderMentoringHead), I18nUtil.translate("i18n_alert_WFIHWVXVsKW_103fda81", "数据异常，请刷新重试!"));

        //修改头状态
        purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.REPLIED.getValue());
        // The link back to the supplier head is set again on the purchaser head.
        purchaseTenderMentoringHead.setRelationId(saleTenderMentoringHead.getId());

        PurchaseTenderMentoringItem purchaseTenderMentoringItem = SysUtil.copyProperties(saleTenderMentoringItem,
                PurchaseTenderMentoringItem.class);
        // The supplier item is stored as a new purchaser item under the purchaser head and
        // account, with a fresh id.
        purchaseTenderMentoringItem.setId(IdWorker.getIdStr());
        purchaseTenderMentoringItem.setHeadId(purchaseTenderMentoringHead.getId());
        purchaseTenderMentoringItem.setElsAccount(purchaseTenderMentoringHead.getElsAccount());
        // The head update and the item insert both run inside the @SrmTransaction boundary.
        baseMapper.updateById(purchaseTenderMentoringHead);
        purchaseTenderMentoringItemService.save(purchaseTenderMentoringItem);

        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SysUtil.copyProperties(saleAttachmentList,
                    PurchaseAttachmentDTO.class);
            // Copied attachments are bound to the new purchaser item. Each parallel task sets
            // fields on its own element only.
            purchaseAttachmentDTOList.parallelStream().forEach(item -> {
                item.setHeadId(purchaseTenderMentoringItem.getHeadId());
                item.setRelationId(purchaseTenderMentoringItem.getId());
            });
            PurchaseAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            attachmentRpcService.insertBatchSomeColumn(purchaseAttachmentDTOList);

            // Archiving uses the supplier item's id, subpackage and project with the answer
            // prefix. It runs only when attachments are present.
            ArchiveUtil.saveArchiveBySaleAttachmentDTO(saleAttachmentList, saleTenderMentoringItem.getId(),
                    saleTenderMentoringItem.getSubpackageId(), saleTenderMentoringItem.getTenderProjectId(),
                    TenderProjectArchiveAttachmentEnum.ANSWER_QUESTIONS_PREFIX.getValue());
        }
    }

    /**
     * A blank id returns without doing anything. A non-blank id must match an existing head,
     * because the loaded row is used without a null check.
     */
    @Override
    public void close(String id) {
        if (StrUtil.isBlank(id)) {
            return;
        }
        PurchaseTenderMentoringHead purchaseTenderMentoringHead = baseMapper.selectById(id);
        purchaseTenderMentoringHead.setStatus(TenderMentoringStatusEnum.CLOSE.getValue());
        baseMapper.updateById(purchaseTenderMentoringHead);
    }

    /**
     * Items whose headId matches are removed before the head itself is removed.
     */
    @Override
    public void deleteMain(String id) {
        LambdaQueryWrapper<PurchaseTenderMentoringItem> qw = new LambdaQueryWrapper<>();
        qw.eq(PurchaseTenderMentoringItem::getHeadId, id);
        purchaseTenderMentoringItemService.remove(qw);
        removeById(id);
    }

    /**
     * Paging and filtering are done entirely by the mapper's queryTenderPage query.
     */
    @Override
    public IPage<PurchaseTenderMentoringHead> queryTenderPage(Page<PurchaseTenderMentoringHead> page, QueryWrapper<PurchaseTenderMentoringHead> queryWrapper) {
        return baseMapper.queryTenderPage(page, queryWrapper);
    }
}
