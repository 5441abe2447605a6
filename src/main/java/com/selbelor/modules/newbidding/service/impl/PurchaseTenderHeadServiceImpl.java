/*
 * Persists and drives purchaser-side tenders: a head row, its suppliers, attachment demands and
 * bid files. Item lines are not stored as rows at save time. They are serialized into an
 * initial-table record under the head id, and the supplier list is snapshotted under "S_" plus the
 * head id when the notice is published. Publishing validates the schedule, pushes notices,
 * schedules jobs and fixes the supplier snapshot that cancelNotice later restores. publishBidding
 * reads the item snapshot and fans it out per supplier account into purchase item rows and
 * mirrored sale-side heads and items whose ids cross-reference each other. The query methods merge
 * tender, e-bidding and negotiation items into quote views: latest price per item and supplier,
 * numbered rounds, and ranking. Several paths read or set TenantContext, so the current tenant is
 * shared state between them.
 */
package com.selbelor.modules.newbidding.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDemandDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.enumerate.BiddingItemStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.enumerate.BiddingTypeEnum;
import com.selbelor.modules.bidding.enumerate.MemberRoleEnum;
import com.selbelor.modules.bidding.enumerate.MemberTypeEnum;
import com.selbelor.modules.bidding.enumerate.ReplyStatusEnum;
import com.selbelor.modules.bidding.enumerate.SupplierSourceTypeEnum;
import com.selbelor.modules.bidding.mapper.PurchaseBiddingSpecialistMapper;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusItemEnum;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationHead;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationHeadService;
import com.selbelor.modules.ebidding.service.PurchaseBusinessNegotiationItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMainDataRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeMessageRpcService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.message.api.dto.PurchaseNoticeSupplierDTO;
import com.selbelor.modules.newbidding.entity.PurchaseTenderHead;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.SaleTenderHead;
import com.selbelor.modules.newbidding.entity.SaleTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.BiddingConfirmBidWayEnum;
import com.selbelor.modules.newbidding.enumerate.BiddingNoticePublishStatusEnum;
import com.selbelor.modules.newbidding.enumerate.BiddingOpenConfirmEnum;
import com.selbelor.modules.newbidding.enumerate.TenderItemStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderReplyStatusEnum;
import com.selbelor.modules.newbidding.enumerate.TenderStatusEnum;
import com.selbelor.modules.newbidding.job.TenderJobUtil;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderHeadMapper;
import com.selbelor.modules.newbidding.mapper.PurchaseTenderItemMapper;
import com.selbelor.modules.newbidding.mapper.SaleTenderHeadMapper;
import com.selbelor.modules.newbidding.mapper.SaleTenderItemMapper;
import com.selbelor.modules.newbidding.mapper.TenderSupplierMapper;
import com.selbelor.modules.newbidding.service.PurchaseTenderHeadService;
import com.selbelor.modules.newbidding.service.PurchaseTenderItemService;
import com.selbelor.modules.newbidding.service.SaleTenderHeadService;
import com.selbelor.modules.newbidding.service.SaleTenderItemService;
import com.selbelor.modules.newbidding.service.TenderSupplierService;
import com.selbelor.modules.newbidding.utils.BiddingUtil;
import com.selbelor.modules.newbidding.vo.PurchaseRequestItemReq;
import com.selbelor.modules.newbidding.vo.PurchaseTenderHeadVO;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;
import com.selbelor.modules.newbidding.vo.SupplierQuoteVO;
import com.selbelor.modules.newbidding.vo.TransferVO;
import com.selbelor.modules.notice.api.dto.PurchaseNoticeDTO;
import com.selbelor.modules.notice.api.enumerate.NoticeScopeEnum;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Relies on BaseServiceImpl for baseMapper, setHeadDefaultValue and sendMessage; the injected
 * services and mappers below reach item, supplier, sale-side, specialist and remote base data.
 */
@Service
public class PurchaseTenderHeadServiceImpl extends BaseServiceImpl<PurchaseTenderHeadMapper, PurchaseTenderHead> implements PurchaseTenderHeadService {

    @Resource
    private PurchaseTenderItemService purchaseTenderItemService;
    @Resource
    private PurchaseRequestItemService purchaseRequestItemService;
    @Resource
    private PurchaseTenderItemMapper purchaseTenderItemMapper;
    /**
     * Typed as TenderSupplierService despite its name; it handles the TenderSupplier rows that
     * most methods here read and write, while tenderSupplierMapper below is used only to
     * bulk-insert the restored supplier snapshot.
     */
    @Resource
    private TenderSupplierService biddingSupplierService;

    @Resource
    private TenderSupplierMapper tenderSupplierMapper;

    @Resource
    private PurchaseBiddingSpecialistMapper purchaseBiddingSpecialistMapper;
    @Resource
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeMessageRpcService inquiryInvokeMessageRpcService;
    @Resource
    private SaleTenderHeadService saleTenderHeadService;
    @Resource
    private SaleTenderItemService saleTenderItemService;
    @Resource
    private InquiryInvokeMainDataRpcService inquiryInvokeMainDataRpcService;
    @Resource
    private SaleTenderHeadMapper saleTenderHeadMapper;
    @Resource
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;
    @Resource
    private SaleTenderItemMapper saleTenderItemMapper;
    @Resource
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Resource
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Resource
    private PurchaseBusinessNegotiationHeadService purchaseBusinessNegotiationHeadService;
    @Resource
    private PurchaseBusinessNegotiationItemService purchaseBusinessNegotiationItemService;

    /**
     * Ordering matters: the number is generated before the insert so the stored row carries it,
     * and the insert assigns the id that insertData uses as the foreign key for every child.
     * setHeadDefaultValue runs afterwards on the in-memory head, and insertData copies the head's
     * create/update fields onto the attachment rows. A RuntimeException anywhere rolls back the
     * local writes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseTenderHead purchaseTenderHead, List<PurchaseTenderItem> purchaseTenderItemList, List<TenderSupplier> biddingSupplierList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> biddingAttachmentList) {
        purchaseTenderHead.setElsAccount(SysUtil.getPurchaseAccount());
        // 生成招标编号
        purchaseTenderHead.setBiddingNumber(invokeBaseRpcService.getNextCode("tenderNumber", purchaseTenderHead));
        this.baseMapper.insert(purchaseTenderHead);

        // 设置系统字段
        super.setHeadDefaultValue(purchaseTenderHead);

        insertData(purchaseTenderHead, purchaseTenderItemList, biddingSupplierList, purchaseAttachmentDemandList, biddingAttachmentList);
    }

    /**
     * Replace-all update: the head is written, child rows are removed, and insertData rebuilds
     * them from the request lists. Item rows are deleted here, but insertData only rewrites the
     * JSON item snapshot; per-supplier item rows are created later by publishBidding.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseTenderHead purchaseTenderHead,
                           List<PurchaseTenderItem> purchaseTenderItemList, List<TenderSupplier> biddingSupplierList,List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList,List<PurchaseAttachmentDTO> biddingAttachmentList) {
        this.baseMapper.updateById(purchaseTenderHead);

        // 1.先删除子表数据
        purchaseTenderItemService.deleteByMainId(purchaseTenderHead.getId());
        // Suppliers are wiped only while the tender is NEW, because insertData recreates them from
        // scratch only in that status. In any later status the existing rows keep their ids and
        // are updated in place instead.
        if(TenderStatusEnum.NEW.getValue().equals(purchaseTenderHead.getBiddingStatus())){
            biddingSupplierService.deleteByMainId(purchaseTenderHead.getId());
        }
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(purchaseTenderHead.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseTenderHead.getId());

        // Removes the previous item snapshot for this head before insertData writes a fresh one,
        // so only the latest item list remains under the head id.
        purchaseTenderItemMapper.delElsInitialTable(purchaseTenderHead.getId());

        insertData(purchaseTenderHead, purchaseTenderItemList, biddingSupplierList, purchaseAttachmentDemandList, biddingAttachmentList);
    }

    /**
     * Shared by saveMain and updateMain. It writes the item snapshot, then the suppliers (inserted
     * when NEW, otherwise updated or added as a public registration), then attachment demands and
     * bid files. Both attachment kinds get fresh ids and the head's account and audit fields.
     */
    private void insertData(PurchaseTenderHead purchaseTenderHead, List<PurchaseTenderItem> purchaseTenderItemList, List<TenderSupplier> biddingSupplierList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, List<PurchaseAttachmentDTO> biddingAttachmentList) {
        if (CollectionUtil.isNotEmpty(purchaseTenderItemList)) {
            insertInitTable(purchaseTenderHead.getId(), purchaseTenderItemList);

            // 更新需求单
            List<String> sourceItemList = purchaseTenderItemList.stream().filter(x -> StrUtil.isNotEmpty(x.getSourceItemId())).map(x -> x.getSourceItemId()).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(sourceItemList)) {
                PurchaseRequestItemReq itemReq = new PurchaseRequestItemReq();
                itemReq.setSourceItemIds(sourceItemList);
                itemReq.setStatus(PurchaseRequestStatusItemEnum.SOURCE_BUILT.getValue());
                purchaseRequestItemService.updateRequestItemByIds(itemReq);
            }
        }
        // In NEW status the supplier list must be non-null, though it may be empty: every entry is
        // reset to a fresh invited supplier with its id cleared, a 1-based itemNumber, NO_APPLY
        // reply status and both bid flags at "0".
        if (TenderStatusEnum.NEW.getValue().equals(purchaseTenderHead.getBiddingStatus())) {
            int itemNumber = 1;
            for (TenderSupplier entity : biddingSupplierList) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(purchaseTenderHead.getId());
                entity.setBiddingNumber(purchaseTenderHead.getBiddingNumber());
                // itemNumber is stored as text and follows list order, so the third supplier in
                // the request gets "3".
                entity.setItemNumber(itemNumber + "");
                entity.setSourceType(SupplierSourceTypeEnum.INVITE.getValue());
                entity.setReplyStatus(TenderReplyStatusEnum.NO_APPLY.getValue());
                entity.setBidCheck("0");
                entity.setBidQuote("0");
                itemNumber++;
                SysUtil.setSysParam(entity, purchaseTenderHead);
            }
            if (!biddingSupplierList.isEmpty()) {
                biddingSupplierService.saveBatch(biddingSupplierList);
            }
        }else {
            if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
                // The first entry's id decides for the whole batch. If it has an id, every entry
                // is treated as existing and updated by id; if it has none, the list is taken as a
                // new public registration by the calling account.
                if(StringUtils.isNotBlank(biddingSupplierList.get(0).getId())){
                    biddingSupplierService.updateBatchById(biddingSupplierList);
                }else{
                    // 不是保存在编辑的则是创建公开寻源单
                    String supplierAccount = TenantContext.getTenant();
                    SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService
                            .getByAccount(purchaseTenderHead.getElsAccount(), supplierAccount);
                    int itemNumber = 1;
                    for (TenderSupplier entity : biddingSupplierList) {
                        entity.setId(null);
                        entity.setToElsAccount(supplierAccount);
                        entity.setSupplierCode(masterData.getSupplierCode());
                        entity.setSupplierName(masterData.getSupplierName());
                        // 外键设置
                        entity.setHeadId(purchaseTenderHead.getId());
                        // The owning account comes from SysUtil.getPurchaseAccount() rather than
                        // from the head, while the head still supplies the foreign key and bidding
                        // number.
                        entity.setElsAccount(SysUtil.getPurchaseAccount());
                        entity.setBiddingNumber(purchaseTenderHead.getBiddingNumber());
                        entity.setItemNumber(itemNumber + "");
                        entity.setSourceType(SupplierSourceTypeEnum.PUBLIC.getValue());
                        entity.setReplyStatus(TenderReplyStatusEnum.NO_APPLY.getValue());
                        entity.setBidCheck("0");
                        entity.setBidQuote("0");
                        itemNumber++;
                        SysUtil.setSysParam(entity, purchaseTenderHead);
                    }
                    if (!biddingSupplierList.isEmpty()) {
                        biddingSupplierService.saveBatch(biddingSupplierList);
                    }
                }
            }
        }
        // Attachment demands hang directly off the head id with business type "bidding". Incoming
        // ids are cleared so every call inserts new rows, and the audit fields are copied from the
        // head.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentDemandList)) {
            for (PurchaseAttachmentDemandDTO entity:purchaseAttachmentDemandList) {
                entity.setId(null);
                entity.setHeadId(purchaseTenderHead.getId());
                entity.setBusinessType("bidding");
                entity.setElsAccount(purchaseTenderHead.getElsAccount());
                entity.setCreateBy(purchaseTenderHead.getCreateBy());
                entity.setUpdateBy(purchaseTenderHead.getUpdateBy());
                entity.setCreateTime(purchaseTenderHead.getCreateTime());
                entity.setUpdateTime(purchaseTenderHead.getUpdateTime());
            }
            invokeBaseRpcService.insertPurchaseAttachmentDemandBatchSomeColumn(purchaseAttachmentDemandList);
        }
        if (CollectionUtil.isNotEmpty(biddingAttachmentList)) {
            for (PurchaseAttachmentDTO entity:biddingAttachmentList) {
                entity.setId(null);
                // Bid-document attachments are keyed by "b_" plus the head id, which keeps them
                // apart from other attachments of the same head. queryDataById reads them back
                // with the same prefix, and publishBidding sends them to suppliers under it.
                entity.setHeadId("b_"+purchaseTenderHead.getId());
                entity.setBusinessType("bidding");
                entity.setElsAccount(purchaseTenderHead.getElsAccount());
                entity.setCreateBy(purchaseTenderHead.getCreateBy());
                entity.setUpdateBy(purchaseTenderHead.getUpdateBy());
                entity.setCreateTime(purchaseTenderHead.getCreateTime());
                entity.setUpdateTime(purchaseTenderHead.getUpdateTime());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(biddingAttachmentList);
        }
    }

    /**
     * Repeats the non-NEW supplier handling of insertData without touching the head or other
     * children. A null or empty list does nothing; otherwise the first entry's id chooses between
     * an update by id and the insertion of a public registration for the current tenant.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void supplierEdit(PurchaseTenderHead purchaseTenderHead,
                             List<TenderSupplier> biddingSupplierList) {
        if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
            if(StringUtils.isNotBlank(biddingSupplierList.get(0).getId())){
                biddingSupplierService.updateBatchById(biddingSupplierList);
            }else{
                // 不是保存在编辑的则是创建公开寻源单
                String supplierAccount = TenantContext.getTenant();
                SupplierMasterDataDTO masterData = inquiryInvokeSupplierRpcService
                        .getByAccount(purchaseTenderHead.getElsAccount(), supplierAccount);
                int itemNumber = 1;
                for (TenderSupplier entity : biddingSupplierList) {
                    entity.setId(null);
                    entity.setToElsAccount(supplierAccount);
                    entity.setSupplierCode(masterData.getSupplierCode());
                    entity.setSupplierName(masterData.getSupplierName());
                    // 外键设置
                    entity.setHeadId(purchaseTenderHead.getId());
                    entity.setElsAccount(SysUtil.getPurchaseAccount());
                    entity.setBiddingNumber(purchaseTenderHead.getBiddingNumber());
                    entity.setItemNumber(itemNumber + "");
                    entity.setSourceType(SupplierSourceTypeEnum.PUBLIC.getValue());
                    entity.setReplyStatus(TenderReplyStatusEnum.NO_APPLY.getValue());
                    entity.setBidCheck("0");
                    entity.setBidQuote("0");
                    itemNumber++;
                    SysUtil.setSysParam(entity, purchaseTenderHead);
                }
                if (!biddingSupplierList.isEmpty()) {
                    biddingSupplierService.saveBatch(biddingSupplierList);
                }
            }
        }
    }

    /**
     * Removes the tender's items, suppliers, head, specialists, attachment demands and attachments
     * by head id, in that order, within one transaction for the local writes.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        purchaseTenderItemService.deleteByMainId(id);
        biddingSupplierService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
        purchaseBiddingSpecialistMapper.deleteByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id);
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
    }

    /**
     * Applies the same cascade as deleteMain to each id. The ids are handled as Serializable and
     * converted with toString for the child lookups, while the head itself is deleted by the raw
     * id.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        for (Serializable id : idList) {
            purchaseTenderItemService.deleteByMainId(id.toString());
            biddingSupplierService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
            purchaseBiddingSpecialistMapper.deleteByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentDemandByMainId(id.toString());
            invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
        }
    }

    /**
     * The four statuses listed here are rejected with a translated error. For any other status the
     * method loads the head's item rows through selectByMainId and returns without writing
     * anything.
     */
    @Override
    public void abandoned(String id) {
        PurchaseTenderHead biddingHead = getById(id);
        if (!TenderStatusEnum.NEW.getValue().equals(biddingHead.getBiddingStatus())
                && !TenderStatusEnum.PRICE_BID.getValue().equals(biddingHead.getBiddingStatus())
                && !BiddingStatusEnum.BID_FAILURE.getValue().equals(biddingHead.getBiddingStatus())
                && !BiddingStatusEnum.CANCEL.getValue().equals(biddingHead.getBiddingStatus())) {
            purchaseTenderItemService.selectByMainId(id);
        } else {
            throw new ELSBootException(I18nUtil.translate("", "当前状态不允许作废"));
        }
    }

    /**
     * Clones an existing tender into a new NEW draft. queryDataById loads the full view,
     * builderHead resets the head and takes a new number, and builderSupplier clears each
     * supplier's progress. Only specialists whose memberType is "2" are kept, with ids cleared.
     * saveMain2 then inserts everything under the new head id.
     */
    @Override
    public void copyData(String id) {
        PurchaseTenderHeadVO vo = this.queryDataById(id);

        PurchaseTenderHead purchaseTenderHead = SysUtil.copyProperties(vo, PurchaseTenderHead.class);
        builderHead(purchaseTenderHead);
        List<PurchaseTenderItem> purchaseBiddingItemList = null;
        // 复制老单初始化表带出的品项级信息
        purchaseBiddingItemList = vo.getInitItemList();
        List<TenderSupplier> biddingSupplierList = vo.getTenderSupplierList();
        builderSupplier(biddingSupplierList);
        List<PurchaseBiddingSpecialist> biddingSpecialists = vo.getPurchaseBiddingSpecialistList();
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            // 只保留成员类型为 2 的成员
            biddingSpecialists = biddingSpecialists.stream().filter(item -> "2".equals(item.getMemberType())).collect(Collectors.toList());
        }
        // 清空主键
        if (CollectionUtil.isNotEmpty(biddingSpecialists)) {
            biddingSpecialists.stream().forEach(item -> item.setId(null));
        }

        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList = vo.getPurchaseAttachmentDemandList();
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = vo.getPurchaseAttachmentList();

        this.saveMain2(purchaseTenderHead, purchaseBiddingItemList, biddingSupplierList, biddingSpecialists, purchaseAttachmentDemandDTOList, purchaseAttachmentDTOList);
    }

    /**
     * Inserts a copied tender. Unlike saveMain it keeps the bidding number already set by
     * builderHead, preserves the copied supplier fields apart from id and head, and re-points
     * attachments by changing only their id and head id, so their original audit fields stay.
     * Suppliers and specialists are saved in batches of up to 2000 rows.
     */
    private void saveMain2(PurchaseTenderHead purchaseTenderHead, List<PurchaseTenderItem> purchaseTenderItemList,
                             List<TenderSupplier> biddingSupplierList,List<PurchaseBiddingSpecialist> biddingSpecialists,
                             List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        purchaseTenderHead.setElsAccount(SysUtil.getPurchaseAccount());
        this.baseMapper.insert(purchaseTenderHead);

        // 设置系统字段
        super.setHeadDefaultValue(purchaseTenderHead);

        if (!CollectionUtils.isEmpty(purchaseTenderItemList)) {
            insertInitTable(purchaseTenderHead.getId(), purchaseTenderItemList);

        }

        if (!CollectionUtils.isEmpty(biddingSupplierList)) {
            for (TenderSupplier entity : biddingSupplierList) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(purchaseTenderHead.getId());
                SysUtil.setSysParam(entity, purchaseTenderHead);
            }

            // With a batch size of 2000, for example 4500 suppliers are written in three batches
            // of 2000, 2000 and 500.
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }
        if (!CollectionUtils.isEmpty(biddingSpecialists)) {
            for (PurchaseBiddingSpecialist entity : biddingSpecialists) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(purchaseTenderHead.getId());
                SysUtil.setSysParam(entity, purchaseTenderHead);
            }
            purchaseBiddingSpecialistService.saveBatch(biddingSpecialists, 2000);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentDemandDTOList)) {
            for (PurchaseAttachmentDemandDTO entity:purchaseAttachmentDemandDTOList) {
                entity.setId(null);
                entity.setHeadId(purchaseTenderHead.getId());
            }
            invokeBaseRpcService.insertPurchaseAttachmentDemandBatchSomeColumn(purchaseAttachmentDemandDTOList);
        }
        if (!CollectionUtils.isEmpty(purchaseAttachmentDTOList)) {
            for (PurchaseAttachmentDTO entity:purchaseAttachmentDTOList) {
                entity.setId(null);
                entity.setHeadId("b_"+purchaseTenderHead.getId());
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
        }

    }

    /**
     * Clears every reply, qualification, evaluation, quote, status and remark field so a copied
     * supplier starts as if newly invited. Identity fields such as toElsAccount, supplierCode and
     * supplierName are kept. The parallel stream is acceptable because each lambda touches only
     * its own element.
     */
    private void builderSupplier(List<TenderSupplier> biddingSupplierList) {
        // 编辑状态，以新建状态存放
        biddingSupplierList.parallelStream().forEach(item -> {
            item.setReplyStatus(null);
            item.setReplyTime(null);
            item.setQuaCheckResult(null);
            item.setBidEva(null);
            item.setRecommend(null);
            item.setBidCheck(null);
            item.setBidQuote(null);
            item.setBiddingStatus(null);
            item.setQuota(null);
            item.setPurchaseRemark(null);
            item.setSupplierRemark(null);
            item.setConfirmBidTime(null);
        });
    }

    /**
     * Prepares a head for re-insertion as a fresh draft: the id is nulled so the insert assigns a
     * new one, every audit status returns to AUDIT_NEW, and flow ids, schedule times, publish
     * data, round and creator fields are cleared. The schedule times must therefore be set again
     * before publishNotice, which compares them.
     */
    public void builderHead(PurchaseTenderHead purchaseTenderHead) {
        purchaseTenderHead.setId(null);

        // 新建状态
        purchaseTenderHead.setBiddingStatus(TenderStatusEnum.NEW.getValue());
        // 审核状态
        purchaseTenderHead.setPublishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTenderHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTenderHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTenderHead.setCancelAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());

        purchaseTenderHead.setFailureFlowId(null);
        purchaseTenderHead.setCancelFlowId(null);
        purchaseTenderHead.setResultFlowId(null);
        purchaseTenderHead.setWorkFlowType(null);

        purchaseTenderHead.setNoticePublishTime(null);
        purchaseTenderHead.setPlanOpenBidTime(null);
        purchaseTenderHead.setApplyBeginTime(null);
        purchaseTenderHead.setApplyEndTime(null);
        purchaseTenderHead.setQuoteStartTime(null);
        purchaseTenderHead.setQuoteEndTime(null);
        purchaseTenderHead.setFailureAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        purchaseTenderHead.setResultAudit(null);

        purchaseTenderHead.setPublishAudit(null);
        // The bidding number is generated from the head as it stands at this point, after the
        // statuses are reset but before the creator and time fields are cleared.
        purchaseTenderHead.setBiddingNumber(invokeBaseRpcService.getNextCode("tenderNumber", purchaseTenderHead));
        purchaseTenderHead.setCreateBy(null);
        purchaseTenderHead.setCreateTime(null);
        purchaseTenderHead.setUpdateBy(null);
        purchaseTenderHead.setPublishTime(null);
        purchaseTenderHead.setPublishUser(null);
        purchaseTenderHead.setUpdateTime(null);
        purchaseTenderHead.setRealityOpenBidTime(null);
        purchaseTenderHead.setCurrentRound(null);

        purchaseTenderHead.setUpdateById(null);
        purchaseTenderHead.setCreateById(null);
        purchaseTenderHead.setFlowId(null);
        purchaseTenderHead.setResultFlowId(null);
    }

    /**
     * Assembles the full view of one tender: head fields, the item snapshot as initItemList, the
     * per-supplier item rows, suppliers, specialists, attachment demands and the bid files stored
     * under "b_" plus the id. An unknown id leaves the head null, and Spring's
     * BeanUtils.copyProperties rejects a null source with an exception.
     */
    private PurchaseTenderHeadVO queryDataById(String id) {
        PurchaseTenderHead purchaseTenderHead = this.baseMapper.selectById(id);
        PurchaseTenderHeadVO purchaseBiddingHeadVO = new PurchaseTenderHeadVO();
        BeanUtils.copyProperties(purchaseTenderHead, purchaseBiddingHeadVO);
        // 获取初始表中记录数据
        ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(id);
        if (Objects.nonNull(elsInitialTableDTO)) {
            List<PurchaseTenderItem> initItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseTenderItem.class);
            purchaseBiddingHeadVO.setInitItemList(initItemList);
        }

        List<PurchaseTenderItem> purchaseBiddingItemList = purchaseTenderItemService.selectByMainId(id);
        purchaseBiddingItemList.forEach(item -> {
            // The check uses the head's status, so either every item row in the view loses its
            // price, net price, tax amount and net amount, or none does. Only the returned objects
            // are changed; stored values stay as they are.
            if (TenderStatusEnum.BARGAINING.getValue().equals(purchaseTenderHead.getBiddingStatus())) {
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
            }
        });
        purchaseBiddingHeadVO.setPurchaseTenderItemList(purchaseBiddingItemList);
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        purchaseBiddingHeadVO.setTenderSupplierList(biddingSupplierList);
        List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList = purchaseBiddingSpecialistService.selectByMainId(id);
        purchaseBiddingHeadVO.setPurchaseBiddingSpecialistList(purchaseBiddingSpecialistList);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
        purchaseBiddingHeadVO.setPurchaseAttachmentDemandList(purchaseAttachmentDemandList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId("b_"+id);
        purchaseBiddingHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return purchaseBiddingHeadVO;
    }

    /**
     * Publishes the tender notice. It validates the schedule order, stamps publish data, moves the
     * head to APPLICATION, snapshots the current suppliers, pushes notices, schedules the reminder
     * and auto-failure jobs, and finally writes the head. The head update is the last step, so if
     * any earlier step throws, the head keeps its old status.
     */
    @Override
    public void publishNotice(String id) {
        PurchaseTenderHead head = this.getById(id);
        if (TenderStatusEnum.NEW.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException("非新建状态的单据不可以发布！");
        }
        // Spring Assert throws IllegalArgumentException when the notice is already PUBLISH, so a
        // second publication is refused before anything changes.
        Assert.isTrue(!BiddingNoticePublishStatusEnum.PUBLISH.getValue().equals(head.getNoticeStatus()), I18nUtil.translate("i18n_field_APYBtRxIhxWxiThxRx_e271c95f", "当前寻源单公告已发布，不允许重复发布公告"));
        // All four times must be set, because a null one makes these comparisons throw
        // NullPointerException. The rule is applyEnd ≤ quoteStart ≤ quoteEnd ≤ planOpenBid, and
        // equal times pass because after() is strict. For example, an apply end of 10:00 with a
        // quote start of 09:00 is rejected.
        if (head.getApplyEndTime().after(head.getQuoteStartTime())) {
            throw new ELSBootException("报名截止时间不能在报价开始时间之后");
        }
        if (head.getQuoteStartTime().after(head.getQuoteEndTime())) {
            throw new ELSBootException("报价开始时间不能在报价结束时间之后");
        }
        if (head.getQuoteEndTime().after(head.getPlanOpenBidTime())) {
            throw new ELSBootException("计划开标时间需在报价时间结束之后");
        }
        head.setPublishTime(new Date());
        // The publisher is recorded as the sub-account and real name joined by an underscore, in
        // the form "<subAccount>_<realname>".
        head.setPublishUser(SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname());
        head.setNoticePublishTime(new Date());
        head.setNoticeStatus(BiddingNoticePublishStatusEnum.PUBLISH.getValue());
        // 变成报名状态
        head.setBiddingStatus(TenderStatusEnum.APPLICATION.getValue());
        // Only the literal "0" marks publication as needing no audit; any other value leaves
        // publishAuditStatus unchanged.
        if ("0".equals(head.getPublishAudit())) {
            head.setPublishAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }

        // 更新初始表中的供应商数据
        purchaseTenderItemMapper.delElsInitialTable("S_"+id);
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectByMainId(id);
        insertInitTableSupplier(id, biddingSupplierList);

        // inviteQuantity counts supplier rows, so two rows for the same account are counted twice.
        head.setInviteQuantity(biddingSupplierList.size());
        String biddingType = head.getBiddingType();

        /** 公告推送*/
        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(head.getBusAccount());
        notice.setNoticeTitle(head.getBiddingTitle());
        notice.setNoticeContent(I18nUtil.translate("i18n_field_YBCcIdH_902088c1", "招标内容见详细"));
        notice.setNoticeType("2");
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(head.getId());
        notice.setBusinessType(SourceTypeEnum.BIDDING.getValue());
        notice.setTemplateNumber(head.getTemplateNumber());
        notice.setTemplateVersion(head.getTemplateVersion());
        notice.setTemplateAccount(head.getTemplateAccount());
        notice.setExpiryTime(head.getApplyEndTime());
        // Invitation tenders get an ASSIGN_SUPPLIER notice and are published only when there are
        // suppliers to address. Other types get an IN_STATION_OPEN notice to the listed suppliers,
        // followed by two publications with empty recipient lists: the same notice, and a copy
        // with OPEN scope and registration text.
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            notice.setNoticeScope(NoticeScopeEnum.ASSIGN_SUPPLIER.getValue());
            if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
                List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
                for (TenderSupplier supplier : biddingSupplierList) {
                    PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
                    BeanUtils.copyProperties(supplier, noticeSupplier);
                    // Recipient entries are copied from the supplier rows but their id is cleared,
                    // so the notice side does not reuse the TenderSupplier primary key.
                    noticeSupplier.setId(null);

                    purchaseNoticeSupplierList.add(noticeSupplier);
                }
                inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, new ArrayList<>());
            }
        } else {
            notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());
            if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
                List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
                for (TenderSupplier supplier : biddingSupplierList) {
                    PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
                    BeanUtils.copyProperties(supplier, noticeSupplier);
                    noticeSupplier.setId(null);

                    purchaseNoticeSupplierList.add(noticeSupplier);
                }
                inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, new ArrayList<>());
            }

            PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
            // The copy is taken after the scope and template fields are set on notice, so notice1
            // differs from it only in the content and scope overridden next.
            BeanUtils.copyProperties(notice, notice1);
            notice1.setNoticeContent(I18nUtil.translate("i18n_field_diStqUHeCRxGsUsR_8490bd21", "注册后即可于系统内公告处参与报名"));
            notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
            inquiryInvokeMessageRpcService.publish(notice, new ArrayList<>(), new ArrayList<>());
            inquiryInvokeMessageRpcService.publish(notice1, new ArrayList<>(), new ArrayList<>());
        }
        // Schedules the opening reminder from planOpenBidTime, auto-failure jobs at the
        // application and quote deadlines, and then the generic job update. updateById comes last,
        // so every head change above is persisted in a single update.
        createOpenBidAlertJob(head);
        // 报名截止自动流标
        TenderJobUtil.createFailureBidByReplyJob(head, head.getApplyEndTime());
        // 报价截止自动流标
        TenderJobUtil.createFailureBidByQuoteJob(head, head.getQuoteEndTime());

        TenderJobUtil.updateOrCreateJob(head);
        updateById(head);
    }

    /**
     * Reverses publishNotice while registration is still open. The head returns to NEW with all
     * audit statuses reset and flow ids cleared, and the notice is marked CANCEL. The supplier
     * rows are replaced by the snapshot taken at publication, the published notices are deleted,
     * and every sale-side head whose relationId is this tender is removed through
     * saleTenderHeadService.deleteBatchMain.
     */
    @Override
    public void cancelNotice(String id) {
        PurchaseTenderHead head = this.getById(id);
        // Only a head in APPLICATION status may be withdrawn; every other status throws before any
        // change is made.
        if (!TenderStatusEnum.APPLICATION.getValue().equals(head.getBiddingStatus())) {
            throw new ELSBootException("只有报名中允许撤回公告！");
        }
        // Withdrawal must happen before the application deadline. For example, an applyEndTime of
        // yesterday is rejected, and a null applyEndTime throws NullPointerException.
        if (head.getApplyEndTime().before(new Date())) {
            throw new ELSBootException("报名时间已经截止,无法撤回！");
        }
        // 新建
        head.setBiddingStatus(TenderStatusEnum.NEW.getValue());
        head.setPublishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setCancelAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setFailureAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        head.setFlowId(null);
        head.setFailureFlowId(null);
        head.setCancelFlowId(null);
        head.setResultFlowId(null);
        head.setWorkFlowType(null);
        head.setPublishFlowId(null);
        head.setNoticePublishTime(null);
        head.setNoticeStatus(BiddingNoticePublishStatusEnum.CANCEL.getValue());
        head.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        updateById(head);

        // 用初始表中的快照恢复供应商列表
        biddingSupplierService.deleteByMainId(id);
        insertInitTableSupplier(id);

        inquiryInvokeMessageRpcService.delNotice(id);
        LambdaQueryWrapper<SaleTenderHead> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.eq(SaleTenderHead::getRelationId, id);
        List<SaleTenderHead> saleTenderHeadList = saleTenderHeadService.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(saleTenderHeadList)) {
            saleTenderHeadService.deleteBatchMain(saleTenderHeadList.stream().map(e -> e.getId()).collect(Collectors.toList()));
        }
    }

    /**
     * Restores suppliers from the "S_" plus id snapshot written by publishNotice. If no snapshot
     * record is found nothing is inserted, so after cancelNotice's delete the tender is left with
     * no suppliers.
     */
    private void insertInitTableSupplier(String id) {
        // 获取初始表中记录的初始化数据
        ElsInitialTableDTO initInfo = invokeBaseRpcService.selectElsInitialTableOne("S_" + id);
        if (ObjectUtil.isNotEmpty(initInfo)) {
            List<TenderSupplier> initItemList = JSON.parseArray(initInfo.getBusinessInfoJson(), TenderSupplier.class);
            tenderSupplierMapper.insertBatchSomeColumn(initItemList);
        }
    }

    /**
     * Marks the selected suppliers as qualification-passed and immediately creates their sale-side
     * documents through publishBidding. The head is taken from the first supplier, so all ids are
     * expected to belong to one tender. The flag is written only after publishBidding returns, and
     * a RuntimeException rolls back both. Unknown ids yield an empty list and nothing happens.
     */
    @Override
    @Transactional
    public void viewPass(List<String> ids) {
        List<TenderSupplier> supplierList = biddingSupplierService.listByIds(ids);
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (TenderSupplier supplier : supplierList) {
                supplier.setQualificationView("1");
            }
            PurchaseTenderHead dbhead = this.baseMapper.selectById(supplierList.get(0).getHeadId());
            publishBidding(dbhead, supplierList);
            biddingSupplierService.updateBatchById(supplierList);
        }
    }

    /**
     * Marks the selected suppliers as qualification-failed and sets their reply status to REJECT.
     * Unlike viewPass, no sale-side documents are created.
     */
    @Override
    @Transactional
    public void viewFail(List<String> ids) {
        List<TenderSupplier> supplierList = biddingSupplierService.listByIds(ids);
        if (CollectionUtil.isNotEmpty(supplierList)) {
            for (TenderSupplier supplier : supplierList) {
                supplier.setQualificationView("0");
                //评审不通过,置位无法参与开标
                supplier.setReplyStatus( TenderReplyStatusEnum.REJECT.getValue());
            }
            biddingSupplierService.updateBatchById(supplierList);
        }
    }


    /**
     * Performs a partial update through a new entity holding only the id and one set of open
     * fields. Under MyBatis-Plus's default update strategy only non-null fields are written, so
     * the other side's open data stays. Any type other than TECHNOLOGY_CONFIRM, null included, is
     * treated as a business opening.
     */
    @Override
    public void supplierOpenBid(String supplierId, String type) {
        TenderSupplier supplier = new TenderSupplier();
        supplier.setId(supplierId);
        if(BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue().equals(type)){
            supplier.setTechnologyOpenBid("1");
            supplier.setTechnologyOpenBy(SysUtil.getUserRealName());
            supplier.setTechnologyOpenTime(new Date());
        }else{
            supplier.setBusinessOpenBid("1");
            supplier.setBusinessOpenBy(SysUtil.getUserRealName());
            supplier.setBusinessOpenTime(new Date());
        }
        biddingSupplierService.updateById(supplier);
    }

    /**
     * Records the result of one opening stage. Each supplier is written through a fresh entity
     * carrying only that stage's fields, so the other stage's values stay untouched. The head
     * stores the confirm type and that stage's description and attachment, and only a business
     * confirmation moves the head to BARGAINING. The view must contain a non-null supplier list.
     */
    @Override
    @Transactional
    public void openBidConfirm(PurchaseTenderHeadVO headVO, String type) {
        List<TenderSupplier> biddingSupplierList = new ArrayList<>();
        for (TenderSupplier biddingSupplier : headVO.getTenderSupplierList()) {
            TenderSupplier supplier = new TenderSupplier();
            supplier.setId(biddingSupplier.getId());
            if(BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue().equals(type)){
                supplier.setTechnologyAttachment(biddingSupplier.getTechnologyAttachment());
                supplier.setTechnologyPass(biddingSupplier.getTechnologyPass());
                supplier.setTechnologyScore(biddingSupplier.getTechnologyScore());
            }else{
                supplier.setBusinessAttachment(biddingSupplier.getBusinessAttachment());
                supplier.setBusinessPass(biddingSupplier.getBusinessPass());
            }
            biddingSupplierList.add(supplier);
        }
        if (CollectionUtil.isNotEmpty(biddingSupplierList)) {
            biddingSupplierService.updateBatchById(biddingSupplierList);
        }
        PurchaseTenderHead head = new PurchaseTenderHead();
        head.setId(headVO.getId());
        head.setOpenBidConfirm(type);
        // Any type other than TECHNOLOGY_CONFIRM writes the business description here, but the
        // status change below needs exactly BUSINESS_CONFIRM. An unrecognised type therefore
        // stores business text without moving the head to BARGAINING.
        if (BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue().equals(type)) {
            head.setOpenBidTechnologyDesc(headVO.getOpenBidTechnologyDesc());
            head.setOpenBidTechnologyAttachment(headVO.getOpenBidTechnologyAttachment());
        } else {
            head.setOpenBidBusinessDesc(headVO.getOpenBidBusinessDesc());
            head.setOpenBidBusinessAttachment(headVO.getOpenBidBusinessAttachment());
        }
        if (BiddingOpenConfirmEnum.BUSINESS_CONFIRM.getValue().equals(type)) {
            head.setBiddingStatus(TenderStatusEnum.BARGAINING.getValue());
        }
        this.baseMapper.updateById(head);
    }

    /**
     * Creates supplier-side copies for the given suppliers. Items from the head's snapshot and the
     * suppliers are grouped by BiddingUtil.getCompany, and each supplier receives a purchase item
     * row and a mirrored sale item for every snapshot item with the same key. An existing sale
     * head for a supplier account is reused; otherwise a new one is created and queued for the
     * file send. The item snapshot must exist, because a missing record makes the parse below
     * throw NullPointerException.
     */
    @Override
    @Transactional
    public void publishBidding(PurchaseTenderHead purchaseBiddingHead, List<TenderSupplier> biddingSupplierList) {
        if (CollectionUtil.isEmpty(biddingSupplierList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));
        }
        List<SaleTenderHead> insertSalebBiddingHeadList = new ArrayList<>();
        List<PurchaseTenderItem> insertPurchaseBiddingItemList = new ArrayList<>();
        List<SaleTenderItem> insertSaleBiddingItemList = new ArrayList<>();
        List<SaleAttachmentDemandDTO> insertSaleAttachmentDemandList = new ArrayList<>();
        Map<String, String> toSend = new HashMap();
        Map<String, String> toBidSend = new HashMap();
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(purchaseBiddingHead.getId());
        List<PurchaseTenderItem> purchaseBiddingItemList = JSONArray
                .parseArray(elsInitialTableDTO.getBusinessInfoJson(), PurchaseTenderItem.class);
        List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(purchaseBiddingHead.getId());
        // Attachment demands are grouped by fbk1, which is matched below against the company key
        // of the suppliers. Collectors.groupingBy throws NullPointerException if any demand has a
        // null fbk1.
        Map<String, List<PurchaseAttachmentDemandDTO>> purchaseAttachmentDemandListMap = purchaseAttachmentDemandList.stream().collect(Collectors.groupingBy(x -> x.getFbk1()));

        List<String> toElsAccountList = biddingSupplierList.stream().map(TenderSupplier::getToElsAccount).distinct().collect(Collectors.toList());

        // 品项级
        Map<String, List<PurchaseTenderItem>> purchaseBiddingItemListMap = purchaseBiddingItemList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getCompany(x)));
        Map<String, List<TenderSupplier>> biddingSupplierListMap = biddingSupplierList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getCompany(x)));
        // 单头级
        List<SaleTenderHead> saleBiddingHeadList = saleTenderHeadMapper.selectByMainId(purchaseBiddingHead.getId());
        // Sale heads already created for this tender are indexed by supplier account.
        // Collectors.toMap throws IllegalStateException if two of them share an account, so at
        // most one sale head may exist per supplier account and tender.
        Map<String, SaleTenderHead> saleBiddingHeadMap = saleBiddingHeadList.stream().collect(Collectors.toMap(x -> x.getElsAccount(), x -> x));
        for (String tender : biddingSupplierListMap.keySet()) {
            List<TenderSupplier> tenderBiddingSupplierList = biddingSupplierListMap.get(tender);
            for (TenderSupplier biddingSupplier : tenderBiddingSupplierList) {
                SaleTenderHead saleTenderHead;
                // A supplier account that already has a sale head, from an earlier call or from an
                // earlier row in this loop, reuses it. For example, two supplier rows for the same
                // account produce one sale head, and both rows' items are attached to it.
                if (saleBiddingHeadMap.containsKey(biddingSupplier.getToElsAccount())) {
                    saleTenderHead = saleBiddingHeadMap.get(biddingSupplier.getToElsAccount());
                } else {
                    saleTenderHead = SysUtil.copyProperties(purchaseBiddingHead, SaleTenderHead.class);
                    saleTenderHead.setElsAccount(biddingSupplier.getToElsAccount());
                    saleTenderHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
                    saleTenderHead.setId(IdWorker.getIdStr());
                    saleTenderHead.setRelationId(purchaseBiddingHead.getId());
                    saleTenderHead.setDeleted(CommonConstant.DEL_FLAG_0);
                    insertSalebBiddingHeadList.add(saleTenderHead);
                    saleBiddingHeadMap.put(biddingSupplier.getToElsAccount(), saleTenderHead);
                    // Only newly created heads are added to toSend and toBidSend. File sends
                    // therefore target new sale heads, keyed by the sale head id for attachments
                    // and by "b_" plus that id for bid files.
                    toSend.put(saleTenderHead.getId(), biddingSupplier.getToElsAccount());
                    // 招标文件
                    toBidSend.put("b_" + saleTenderHead.getId(), biddingSupplier.getToElsAccount());

                    JSONObject urlParam = new JSONObject();
                    urlParam.put("id", saleTenderHead.getId());
                    urlParam.put("busAccount", saleTenderHead.getBusAccount());
                    receiveParamMap.put(biddingSupplier.getToElsAccount(), urlParam);
                }
                // 每个供应商品项级
                if (purchaseBiddingItemListMap.containsKey(tender)) {
                    // 拿出该采购商对应的品项
                    List<PurchaseTenderItem> tenderPurchaseBiddingItemList = purchaseBiddingItemListMap.get(tender);
                    for (PurchaseTenderItem item : tenderPurchaseBiddingItemList) {
                        PurchaseTenderItem purchaseBiddingItem = SysUtil.copyProperties(item, PurchaseTenderItem.class);
                        SysUtil.setSysParam(purchaseBiddingItem, purchaseBiddingHead);
                        // Each item copy gets a fresh id and a second fresh id in relationId; the
                        // sale item created below takes that relationId as its own id, which links
                        // the two rows.
                        purchaseBiddingItem.setId(IdWorker.getIdStr());
                        purchaseBiddingItem.setItemStatus(BiddingItemStatusEnum.BIDDING.getValue());
                        purchaseBiddingItem.setHeadId(purchaseBiddingHead.getId());
                        purchaseBiddingItem.setRelationId(IdWorker.getIdStr());
                        purchaseBiddingItem.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
                        // The reply flag follows needEcho: "1" gives "0" on the item, and any
                        // other value, null included, gives "1".
                        if ("1".equals(purchaseBiddingHead.getNeedEcho())) {
                            purchaseBiddingItem.setReply("0");
                        } else {
                            purchaseBiddingItem.setReply("1");
                        }
                        purchaseBiddingItem.setElsAccount(purchaseBiddingHead.getElsAccount());
                        // 接收供应商
                        purchaseBiddingItem.setToElsAccount(biddingSupplier.getToElsAccount());
                        purchaseBiddingItem.setSupplierCode(biddingSupplier.getSupplierCode());
                        purchaseBiddingItem.setSupplierName(biddingSupplier.getSupplierName());
                        insertPurchaseBiddingItemList.add(purchaseBiddingItem);
                        // 报价信息
                        SaleTenderItem saleBiddingItem = new SaleTenderItem();
                        // The sale item mirrors the purchase item with the accounts swapped and
                        // the ids crossed. For example, a purchase item with id P and relationId R
                        // yields a sale item with id R and relationId P.
                        BeanUtil.copyProperties(purchaseBiddingItem, saleBiddingItem);
                        saleBiddingItem.setId(purchaseBiddingItem.getRelationId());
                        saleBiddingItem.setRelationId(purchaseBiddingItem.getId());
                        saleBiddingItem.setHeadId(saleTenderHead.getId());
                        saleBiddingItem.setElsAccount(purchaseBiddingItem.getToElsAccount());
                        saleBiddingItem.setToElsAccount(purchaseBiddingItem.getElsAccount());
                        insertSaleBiddingItemList.add(saleBiddingItem);
                    }
                }
                // A company key with no matching attachment demands falls back to an empty list,
                // so those suppliers receive no demand rows.
                List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandDTOList = purchaseAttachmentDemandListMap.getOrDefault(tender, new ArrayList<>());
                for (PurchaseAttachmentDemandDTO demand : purchaseAttachmentDemandDTOList) {
                    SaleAttachmentDemandDTO saleAttachmentDemand = new SaleAttachmentDemandDTO();
                    BeanUtil.copyProperties(demand, saleAttachmentDemand);
                    saleAttachmentDemand.setId(IdWorker.getIdStr());
                    saleAttachmentDemand.setElsAccount(biddingSupplier.getToElsAccount());
                    saleAttachmentDemand.setHeadId(saleTenderHead.getId());
                    insertSaleAttachmentDemandList.add(saleAttachmentDemand);
                }
            }
        }
        // 发送附件信息
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(purchaseBiddingHead.getElsAccount());
        sendVO.setHeadId(purchaseBiddingHead.getId());
        sendVO.setToSend(toSend);
        AttachmentSendDTO bidSendVO = new AttachmentSendDTO();
        bidSendVO.setElsAccount(purchaseBiddingHead.getElsAccount());
        bidSendVO.setHeadId("b_" + purchaseBiddingHead.getId());
        bidSendVO.setToSend(toBidSend);
        // 保存销售方单头
        saleTenderHeadMapper.insertBatchSomeColumn(insertSalebBiddingHeadList);
        // 保存报价信息
        if (CollectionUtil.isNotEmpty(insertSaleBiddingItemList)) {
            saleTenderItemMapper.insertBatchSomeColumn(insertSaleBiddingItemList);
        }
        // 保存文件
        if (!insertSaleAttachmentDemandList.isEmpty()) {
            invokeBaseRpcService.insertSaleAttachmentDemandBatchSomeColumn(insertSaleAttachmentDemandList);
        }
        purchaseTenderItemMapper.insertBatchSomeColumn(insertPurchaseBiddingItemList);
        invokeBaseRpcService.sendPurchaseFile(sendVO, true);
        invokeBaseRpcService.sendPurchaseFile(bidSendVO, false);
    }


    @Override
    @Transactional
    public void openBidding(PurchaseTenderHead dbHead) {
        PurchaseTenderHead updateHead = new PurchaseTenderHead();
        updateHead.setId(dbHead.getId());
        updateHead.setRealityOpenBidTime(new Date());
        updateHead.setBiddingStatus(TenderStatusEnum.OPENING.getValue());
        if(BiddingConfirmBidWayEnum.PRICE.equals(dbHead.getConfirmBidWay())){
            updateHead.setOpenBidConfirm(BiddingOpenConfirmEnum.TECHNOLOGY_CONFIRM.getValue());
        }
        this.baseMapper.updateById(updateHead);
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(dbHead.getId()).stream().map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(specialistList)) {
            return;
        }
        sendOpenBidMsg(dbHead, specialistList, "openBid");
    }

    /**
     * 发送 开标提醒
     */
    private void sendOpenBidMsg(PurchaseTenderHead dbHead, List<String> specialistList, String optType) {
        // 发送MQ消息
        List<ElsSubAccountDTO> accountList = invokeAccountRpcService.getAccountList(dbHead.getElsAccount(), specialistList);

        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", TenantContext.getTenant());
        msgObj.put("businessType", "bidding");
        msgObj.put("operateType", "openBid");
        // 被操作的业务单据对象
        msgObj.put("businessObj", dbHead);
        // 操作人员信息
        msgObj.put("sendObj", SysUtil.getLoginUser());

        Map<String, List<ElsSubAccountDTO>> accountMap = accountList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
        JSONArray array = new JSONArray();
        for (String elsAccount : accountMap.keySet()) {
            List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
            JSONObject receiveObj = new JSONObject();
            receiveObj.put("elsAccount", elsAccount);
            receiveObj.put("urlParam", "");
            receiveObj.put("toSubAccountList", list);
            array.add(receiveObj);
        }
        msgObj.put("receiveList", array);
        MqUtil.sendBusMsg(msgObj.toJSONString());
    }

    /**
     * 创建开标预警任务
     */
    private void createOpenBidAlertJob(PurchaseTenderHead head) {
        Date planOpenBidTime = head.getPlanOpenBidTime();
        int openBidAlertMinute = 5;
        if (head.getOpenBidAlertMinute() != null) {
            openBidAlertMinute = head.getOpenBidAlertMinute();
        }
        // 按配置的分钟数提前提醒，默认5分钟
        Date alertTime = DateUtil.offsetMinute(planOpenBidTime, 0 - openBidAlertMinute);
        TenderJobUtil.createOpenBidAlertJob(head, alertTime);
    }

    /**
     * Builds the public tender notice. The title joins the enterprise name and the project name
     * with an underscore, each blank part becoming empty, and ends with a translated suffix; for
     * example, a blank enterprise and project "Pump" give "_Pump" plus the suffix. Invitation
     * tenders return before any notice is built.
     */
    private void publishNotice(PurchaseTenderHead head, List<TenderSupplier> biddingSupplierList) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String purchaseName = StrUtil.isBlank(loginUser.getEnterpriseName()) ? "" : loginUser.getEnterpriseName();
        String projectName = StrUtil.isBlank(head.getProjectName()) ? "" : head.getProjectName();
        /** 公告推送*/
        String biddingType = head.getBiddingType();
        // 邀请招标不发公告
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            return;
        }

        PurchaseNoticeDTO notice = new PurchaseNoticeDTO();
        notice.setBusAccount(head.getBusAccount());
        notice.setNoticeTitle(purchaseName + "_" + projectName + I18nUtil.translate("i18n_dict_YBRx_2e809dea", "招标公告"));
        notice.setNoticeContent(I18nUtil.translate("i18n_field_YBCcIdH_902088c1", "招标内容见详细"));
        notice.setNoticeType("2");
        notice.setTop("1");
        notice.setEffectiveTime(new Date());
        notice.setBusinessId(head.getId());
        notice.setBusinessType(SourceTypeEnum.BIDDING.getValue());
        notice.setTemplateNumber(head.getTemplateNumber());
        notice.setTemplateVersion(head.getTemplateVersion());
        notice.setTemplateAccount(head.getTemplateAccount());
        notice.setExpiryTime(head.getApplyEndTime());
        if (BiddingTypeEnum.INVITE.getValue().equals(biddingType)) {
            notice.setNoticeScope(NoticeScopeEnum.ASSIGN_SUPPLIER.getValue());
            List<PurchaseNoticeSupplierDTO> purchaseNoticeSupplierList = new ArrayList<>();
            for (TenderSupplier supplier : biddingSupplierList) {
                PurchaseNoticeSupplierDTO noticeSupplier = new PurchaseNoticeSupplierDTO();
                BeanUtils.copyProperties(supplier, noticeSupplier);
                noticeSupplier.setId(null);

                purchaseNoticeSupplierList.add(noticeSupplier);
            }
            inquiryInvokeMessageRpcService.publish(notice, purchaseNoticeSupplierList, new ArrayList<>());
        } else {
            notice.setNoticeScope(NoticeScopeEnum.IN_STATION_OPEN.getValue());

            // The open-scope notice is a copy of the in-station notice with its content and scope
            // replaced; both are published with empty recipient lists.
            PurchaseNoticeDTO notice1 = new PurchaseNoticeDTO();
            BeanUtils.copyProperties(notice, notice1);
            notice1.setNoticeContent(I18nUtil.translate("i18n_field_diStqUHeCRxGsUsR_8490bd21", "注册后即可于系统内公告处参与报名"));
            notice1.setNoticeScope(NoticeScopeEnum.OPEN.getValue());
            inquiryInvokeMessageRpcService.publish(notice, new ArrayList<>(), new ArrayList<>());
            inquiryInvokeMessageRpcService.publish(notice1, new ArrayList<>(), new ArrayList<>());
        }
    }

    /**
     * Unlike insertData, this keeps the incoming ids and numbers the demands 1..n in list order,
     * for example "1", "2", "3" for three demands. The list must be non-null, and it is inserted
     * only when non-empty.
     */
    private void savePurchaseAttachmentDemand(PurchaseTenderHead head, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList) {
        int itemNumber = 1;
        for (PurchaseAttachmentDemandDTO entity : purchaseAttachmentDemandList) {
            // 外键设置
            entity.setHeadId(head.getId());
            entity.setItemNumber(itemNumber + "");
            itemNumber++;
            entity.setBusinessType("bidding");
            entity.setElsAccount(head.getElsAccount());
            entity.setCreateBy(head.getCreateBy());
            entity.setUpdateBy(head.getUpdateBy());
            entity.setCreateTime(head.getCreateTime());
            entity.setUpdateTime(head.getUpdateTime());
        }
        if (!purchaseAttachmentDemandList.isEmpty()) {
            invokeBaseRpcService.insertPurchaseAttachmentDemandBatchSomeColumn(purchaseAttachmentDemandList);
        }
    }

    /**
     * 将API接口参数 先保存在初始表中
     */

    private void insertInitTable(String headId, List<PurchaseTenderItem> itemList) {
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId(headId);
        elsInitialTable.setBusinessType("bidding");
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        invokeBaseRpcService.addElsInitialTable(elsInitialTable);
    }

    /**
     * The supplier snapshot uses the same table and business type, and the "S_" prefix on the
     * relation id keeps it apart from the item snapshot of the same head.
     */
    private void insertInitTableSupplier(String headId, List<TenderSupplier> itemList) {
        ElsInitialTableDTO elsInitialTable = new ElsInitialTableDTO();
        elsInitialTable.setRelationId("S_"+headId);
        elsInitialTable.setBusinessType("bidding");
        elsInitialTable.setBusinessInfoJson(JSON.toJSONString(itemList));
        invokeBaseRpcService.addElsInitialTable(elsInitialTable);
    }


    /**
     * Entries that are neither projectMemberType "1" nor memberType "2" are turned into new
     * evaluators with cleared ids, the tenant account and projectMemberType "0". All other entries
     * keep their ids, so saveOrUpdateBatch updates them instead of inserting.
     */
    private void saveBiddingSpecialist(PurchaseTenderHead head, List<PurchaseBiddingSpecialist> purchaseBiddingSpecialistList) {
        if (CollectionUtil.isNotEmpty(purchaseBiddingSpecialistList)) {
            for (PurchaseBiddingSpecialist entity : purchaseBiddingSpecialistList) {
                if(!"1".equals(entity.getProjectMemberType()) && !"2".equals(entity.getMemberType())){
                    entity.setId(null);
                    // 外键设置
                    entity.setHeadId(head.getId());
                    // 业务帐号
                    entity.setElsAccount(TenantContext.getTenant());
                    // 评委
                    entity.setMemberType(MemberTypeEnum.EVA_BID.getValue());
                    entity.setProjectMemberType("0");
                    // 设置系统数据
                    SysUtil.setSysParam(entity, head);
                }
            }
            // purchasePrincipal is split on "_", with the first part taken as the sub-account and
            // the optional second part as the name. For example, "2001_name" gives sub-account
            // "2001". A value without "_" is used whole as the sub-account, and a null value
            // throws NullPointerException.
            String purchasePrincipal = head.getPurchasePrincipal();
            String[] array = purchasePrincipal.split("_");
            LoginUser loginUser = SysUtil.getLoginUser();
            // An existing principal matches only if it has the BID_PRINCIPAL role, belongs to the
            // login user's account and has the principal's sub-account. When none matches, a new
            // project-type principal is appended before the save.
            long count = purchaseBiddingSpecialistList.parallelStream()
                    .filter(special -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(special.getMemberRole()))
                    .filter(special -> loginUser.getElsAccount().equals(special.getElsAccount()) && special.getSubAccount().equals(array[0]))
                    .count();
            if (count == 0) {
                PurchaseBiddingSpecialist specialist = new PurchaseBiddingSpecialist();
                specialist.setHeadId(head.getId());
                specialist.setElsAccount(TenantContext.getTenant());
                specialist.setMemberType(MemberTypeEnum.PROJECT.getValue());
                SysUtil.setSysParam(specialist, head);
                specialist.setMemberRole(MemberRoleEnum.BID_PRINCIPAL.getValue());
                specialist.setProjectMemberType("0");
                specialist.setSubAccount(array[0]);
                if (array.length > 1) {
                    specialist.setName(array[1]);
                }
                specialist.setMobileTelephone(head.getContactNumber());
                specialist.setEmail(head.getEmail());
                purchaseBiddingSpecialistList.add(specialist);
            }
            purchaseBiddingSpecialistService.saveOrUpdateBatch(purchaseBiddingSpecialistList, 2000);
        }
    }

    /**
     * 保存 供应商数据
     */
    private void saveBiddingSupplier(PurchaseTenderHead head, List<TenderSupplier> biddingSupplierList) {
        String bidCheck = "0";
        // 根据是否需要缴纳保证金，决定其缴纳状态
        BigDecimal securityCost = head.getSecurityCost();
        String bidQuote = "0";
        // compareTo is used instead of equals so that any scale of zero counts. For example, a
        // cost of 0.00 compares equal to BigDecimal.ZERO and sets bidQuote to "1", whereas equals
        // would treat the two as different.
        if (securityCost == null || securityCost.compareTo(BigDecimal.ZERO) == 0) {
            bidQuote = "1";
        }
        // 是否需要供应商回响
        // 0 不需要 1需要
        String needEcho = head.getNeedEcho();
        String replyStatus = ReplyStatusEnum.NOT_NEED.getValue();
        if ("1".equals(needEcho)) {
            replyStatus = ReplyStatusEnum.WAIT_REPLY.getValue();
        }

        int itemNumber = 1;
        for (TenderSupplier entity : biddingSupplierList) {
            entity.setId(null);
            // 外键设置
            entity.setHeadId(head.getId());
            entity.setBiddingNumber(head.getBiddingNumber());
            entity.setItemNumber(itemNumber + "");
            entity.setSourceType(StrUtil.isBlank(entity.getSourceType()) ? SupplierSourceTypeEnum.INVITE.getValue() : entity.getSourceType());
            entity.setReplyStatus(StrUtil.isBlank(entity.getReplyStatus()) ? replyStatus : entity.getReplyStatus());
            entity.setQuaCheckResult("1");
            entity.setBidCheck(bidCheck);
            entity.setBidQuote(bidQuote);
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;
            SysUtil.setSysParam(entity, head);
        }
        if (!biddingSupplierList.isEmpty()) {
            biddingSupplierService.saveBatch(biddingSupplierList, 2000);
        }
    }


    /**
     * Publishes item lines per supplier. The suppliers are saved first, then each supplier row
     * gets its own new sale head, with no reuse by account. Every source item, filtered by
     * category when not public, yields a purchase item and a cross-linked sale item, and every
     * attachment demand is copied to the sale head. Files are then sent and a bus message is
     * raised.
     */
    private void publishBidding(PurchaseTenderHead purchaseBiddingHead, List<PurchaseTenderItem> purchaseBiddingItemList,
                                  List<TenderSupplier> biddingSupplierList, List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList, boolean isPublic) {
        Assert.isTrue(CollectionUtil.isNotEmpty(biddingSupplierList), I18nUtil.translate("i18n_alert_RdXxOLV_4ed7d39d", "供应商不能为空"));

        LoginUser loginUser = SysUtil.getLoginUser();
        // 发布 保存供应商
        saveBiddingSupplier(purchaseBiddingHead, biddingSupplierList);
        List<SaleTenderHead> insertSalebBiddingHeadList = new ArrayList<>();
        List<PurchaseTenderItem> insertPurchaseBiddingItemList = new ArrayList<>();
        List<SaleTenderItem> insertSaleBiddingItemList = new ArrayList<>();
        List<SaleAttachmentDemandDTO> insertSaleAttachmentDemandList = new ArrayList<>();
        Map<String, String> toSend = new HashMap();
        Map<String, JSONObject> receiveParamMap = new HashMap<>();

        List<String> toElsAccountList = biddingSupplierList.stream().map(TenderSupplier::getToElsAccount).collect(Collectors.toList());
        // 品项级
        List<String> materialNumberList = purchaseBiddingItemList.stream().filter(tenderItem -> StrUtil.isNotBlank(tenderItem.getMaterialNumber())).map(PurchaseTenderItem::getMaterialNumber).collect(Collectors.toList());
        Map<String, PurchaseMaterialRelationDTO> relationMap = inquiryInvokeMainDataRpcService.findByMaterialAndAccount(materialNumberList, toElsAccountList);
        Map<String, List<SupplierOrgInfoDTO>> supplierOrgInfoMap = new HashMap<>();
        for (TenderSupplier supplier : biddingSupplierList) {

            // 非公开招标
            List<String> assessCategorys = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(supplierOrgInfoMap)) {
                List<SupplierOrgInfoDTO> supplierOrgInfoDTOS = Optional.ofNullable(supplierOrgInfoMap.get(supplier.getToElsAccount())).orElse(new ArrayList<>());
                assessCategorys = supplierOrgInfoDTOS.stream().map(SupplierOrgInfoDTO::getAccessCategory).collect(Collectors.toList());
            }
            // 单头级
            SaleTenderHead saleBiddingHead = new SaleTenderHead();
            BeanUtil.copyProperties(purchaseBiddingHead, saleBiddingHead);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            saleBiddingHead.setToElsAccount(purchaseBiddingHead.getElsAccount());
            saleBiddingHead.setId(IdWorker.getIdStr());
            saleBiddingHead.setRelationId(purchaseBiddingHead.getId());
            // supplier.getId() is read after saveBiddingSupplier has inserted the row, so the sale
            // head points at whatever id that insert assigned.
            saleBiddingHead.setSupplierListId(supplier.getId());
            saleBiddingHead.setPurchaseName(loginUser.getEnterpriseName());
            saleBiddingHead.setDeleted(CommonConstant.DEL_FLAG_0);
            saleBiddingHead.setElsAccount(supplier.getToElsAccount());
            insertSalebBiddingHeadList.add(saleBiddingHead);

            toSend.put(saleBiddingHead.getId(), supplier.getToElsAccount());
            JSONObject urlParam = new JSONObject();
            urlParam.put("id", saleBiddingHead.getId());
            urlParam.put("templateNumber", saleBiddingHead.getTemplateNumber());
            urlParam.put("templateVersion", saleBiddingHead.getTemplateVersion());
            urlParam.put("busAccount", saleBiddingHead.getBusAccount());
            receiveParamMap.put(supplier.getToElsAccount(), urlParam);

            int itemNumber = 1;
            for (PurchaseTenderItem item : purchaseBiddingItemList) {
                // The counter advances before any filtering, so item numbers keep their source
                // positions. For example, if item 2 of three is skipped, the supplier gets items
                // "1" and "3".
                int number = itemNumber++;
                // 公开的不用过滤
                if (!isPublic) {
                    // For non-public tenders, an item with a blank category is always kept.
                    // Otherwise at least one of the supplier's categories must contain the item's
                    // cateCode as a substring, or the item is skipped for that supplier.
                    if (StringUtils.isNotBlank(item.getCateCode())) {
                        boolean flag = false;
                        for (String assessCategory : assessCategorys) {
                            if (assessCategory.contains(item.getCateCode())) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            continue;
                        }
                    }

                }
                PurchaseTenderItem purchaseBiddingItem = new PurchaseTenderItem();
                BeanUtil.copyProperties(item, purchaseBiddingItem);
                SysUtil.setSysParam(purchaseBiddingItem, purchaseBiddingHead);
                purchaseBiddingItem.setId(IdWorker.getIdStr());
                purchaseBiddingItem.setHeadId(purchaseBiddingHead.getId());
                purchaseBiddingItem.setRelationId(IdWorker.getIdStr());
                purchaseBiddingItem.setBiddingNumber(purchaseBiddingHead.getBiddingNumber());
                purchaseBiddingItem.setReplyStatus(ReplyStatusEnum.REPLYED.getValue());
                purchaseBiddingItem.setCurrentRound(purchaseBiddingHead.getCurrentRound());
                purchaseBiddingItem.setItemNumber(String.valueOf(number));
                purchaseBiddingItem.setElsAccount(purchaseBiddingHead.getElsAccount());
                purchaseBiddingItem.setToElsAccount(supplier.getToElsAccount());
                purchaseBiddingItem.setSupplierCode(supplier.getSupplierCode());
                purchaseBiddingItem.setSupplierName(supplier.getSupplierName());
                // 添加供应商客户物料编号
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    // The relation map key is the material number directly followed by the
                    // supplier account. For example, material "M01" for account "A9" is looked up
                    // as "M01A9"; a missing entry leaves saleMaterialNumber unset.
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    if (relation != null) {
                        purchaseBiddingItem.setSaleMaterialNumber(relation.getSaleMaterialNumber());
                    }
                }
                insertPurchaseBiddingItemList.add(purchaseBiddingItem);
                // 报价信息
                SaleTenderItem saleBiddingItem = new SaleTenderItem();
                BeanUtil.copyProperties(purchaseBiddingItem, saleBiddingItem);
                saleBiddingItem.setId(purchaseBiddingItem.getRelationId());
                saleBiddingItem.setRelationId(purchaseBiddingItem.getId());
                saleBiddingItem.setHeadId(saleBiddingHead.getId());
                saleBiddingItem.setElsAccount(purchaseBiddingItem.getToElsAccount());
                saleBiddingItem.setToElsAccount(purchaseBiddingItem.getElsAccount());
                // Besides the mirrored ids and swapped accounts, the validity dates are copied
                // explicitly onto the sale item.
                saleBiddingItem.setExpiryDate(purchaseBiddingItem.getExpiryDate());
                saleBiddingItem.setEffectiveDate(purchaseBiddingItem.getEffectiveDate());
                insertSaleBiddingItemList.add(saleBiddingItem);
            }
            for (PurchaseAttachmentDemandDTO demand : purchaseAttachmentDemandList) {
                SaleAttachmentDemandDTO saleAttachmentDemand = new SaleAttachmentDemandDTO();
                BeanUtil.copyProperties(demand, saleAttachmentDemand);
                saleAttachmentDemand.setId(IdWorker.getIdStr());
                saleAttachmentDemand.setElsAccount(supplier.getToElsAccount());
                saleAttachmentDemand.setHeadId(saleBiddingHead.getId());
                insertSaleAttachmentDemandList.add(saleAttachmentDemand);
            }
        }
        // 发送附件信息
        AttachmentSendDTO sendVO = new AttachmentSendDTO();
        sendVO.setElsAccount(purchaseBiddingHead.getElsAccount());
        sendVO.setHeadId(purchaseBiddingHead.getId());
        sendVO.setToSend(toSend);
        if (biddingSupplierList.isEmpty()) {
            savePurchaseTenderItem(purchaseBiddingHead, purchaseBiddingItemList);
        } else {
            // 报名
            saleTenderHeadService.saveBatch(insertSalebBiddingHeadList, 2000);
            // 保存报价信息
            saleTenderItemService.saveBatch(insertSaleBiddingItemList, 2000);
            // 保存文件
            if (!insertSaleAttachmentDemandList.isEmpty()) {
                invokeBaseRpcService.insertSaleAttachmentDemandBatchSomeColumn(insertSaleAttachmentDemandList);
            }
            purchaseTenderItemService.saveBatch(insertPurchaseBiddingItemList, 2000);
            // 发送附件到对应供应商
            invokeBaseRpcService.sendPurchaseFile(sendVO, true);

            Map<String, String> supplierMap = biddingSupplierList.stream().collect(Collectors.toMap(TenderSupplier::getToElsAccount, TenderSupplier::getSupplierName, (newVal, oldVal) -> oldVal));
            // 发送MQ消息
            super.sendMessage(TenantContext.getTenant(), "inviteTender", "publish", purchaseBiddingHead.getId(), "biddingBusDataServiceImpl", toElsAccountList);
        }
    }

    /**
     * Stores item lines directly under the head: ids are cleared, items are numbered 1..n, and
     * each line gets AUDIT_NEW, the head's bidding number and the head's round.
     */
    private void savePurchaseTenderItem(PurchaseTenderHead head, List<PurchaseTenderItem> purchaseBiddingItemList) {

        int itemNumber = 1;
        for (PurchaseTenderItem entity : purchaseBiddingItemList) {
            entity.setId(null);
            // 外键设置
            entity.setHeadId(head.getId());
            entity.setBiddingNumber(head.getBiddingNumber());
            entity.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            entity.setItemNumber(itemNumber + "");
            entity.setCurrentRound(head.getCurrentRound());
            itemNumber++;
            SysUtil.setSysParam(entity, head);
        }
        if (!purchaseBiddingItemList.isEmpty()) {
            purchaseTenderItemService.saveBatch(purchaseBiddingItemList);
        }
    }

    /**
     * Precondition check before publishing: the publish audit must be finished, the planned
     * opening time set and a principal given. Each failure throws IllegalArgumentException through
     * Spring Assert, and nothing is modified.
     */
    public static void checkAndSetParam(PurchaseTenderHeadVO head) {
        Assert.isTrue(AuditStatusEnum.AUDIT_FINISH.getValue().equals(head.getPublishAuditStatus()), I18nUtil.translate("i18n_field_CpLUzWxOhxW_7d674826", "方案未审批，不能发布！"));
        Date planOpenBidTime = head.getPlanOpenBidTime();
        Assert.notNull(planOpenBidTime, I18nUtil.translate("i18n_alert_empty_bid_open_time_not_empty_bidding", "计划开标时间不能为空！"));
        String purchasePrincipal = head.getPurchasePrincipal();
        Assert.hasText(purchasePrincipal, I18nUtil.translate("i18n_alert_empty_principal", "负责人不能为空！"));
    }

    @Override
    @SrmTransaction
    public void openBidAlert(String id) {
        PurchaseTenderHead dbHead = baseMapper.selectById(id);
        List<String> specialistList = purchaseBiddingSpecialistMapper.selectByMainId(id).stream()
                .filter(specialist -> MemberTypeEnum.PROJECT.getValue().equals(specialist.getMemberType()))
                .filter(specialist -> MemberRoleEnum.BID_PRINCIPAL.getValue().equals(specialist.getMemberRole()))
                .map(PurchaseBiddingSpecialist::getSubAccount).collect(Collectors.toList());
        String elsAccount = dbHead.getElsAccount();
        specialistList.add(dbHead.getPurchasePrincipal().split("_")[0]);
        TenantContext.setTenant(elsAccount);
        sendOpenBidMsg(dbHead, specialistList, "openBidAlert");
    }

    @Override
    public void transfer(TransferVO transferVO) {
        LambdaUpdateWrapper<PurchaseTenderHead> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.set(PurchaseTenderHead::getPurchasePrincipal, transferVO.getTransfer());
        updateWrapper.eq(PurchaseTenderHead::getId, transferVO.getId());

        baseMapper.update(null, updateWrapper);
    }

    /**
     * Lists every quote for the tender: tender items plus the items of linked e-bidding and
     * negotiation heads. Quotes are numbered into rounds per item and supplier by creation time;
     * for example, quotes created at 09:00, 10:00 and 11:00 get rounds 1, 2 and 3. The result is
     * then sorted by company, item number, supplier account and round.
     */
    @Override
    public List<QuoteItemVO> queryQuoteRecordById(String id) {
        List<QuoteItemVO> allBiddingQuoteList = getAllBiddingQuoteList(id);
        Map<String, List<QuoteItemVO>> allBiddingQuoteListMap = allBiddingQuoteList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderItemSupplier(x)));
        for (String key : allBiddingQuoteListMap.keySet()) {
            List<QuoteItemVO> quoteItemList = allBiddingQuoteListMap.get(key);
            // Each quote must have a createTime, because a null one makes this comparator throw
            // NullPointerException.
            CollectionUtil.sort(quoteItemList, Comparator.comparing(x -> x.getCreateTime()));
            int i = 1;
            for (QuoteItemVO quoteItemVO : quoteItemList) {
                quoteItemVO.setRounds(i++);
            }
        }
        Collections.sort(allBiddingQuoteList, (item1, item2) -> {
            String tender1 = BiddingUtil.getCompany(item1);
            String tender2 = BiddingUtil.getCompany(item2);
            if (!StrUtil.equals(tender1, tender2)) {
                return tender1.compareTo(tender2);
            }
            String itemNumber1 = item1.getItemNumber();
            String itemNumber2 = item2.getItemNumber();
            if (!StrUtil.equals(itemNumber1, itemNumber2)) {
                // Item numbers are compared as strings, so "10" sorts before "9". The company key
                // and supplier account must be non-null for these comparisons.
                return itemNumber1.compareTo(itemNumber2);
            }
            String toElsAccount1 = item1.getToElsAccount();
            String toElsAccount2 = item2.getToElsAccount();
            if (!StrUtil.equals(toElsAccount1, toElsAccount2)) {
                return toElsAccount1.compareTo(toElsAccount2);
            }
            Integer rounds1 = item1.getRounds();
            Integer rounds2 = item2.getRounds();
            return rounds1.compareTo(rounds2);
        });
        return allBiddingQuoteList;
    }

    @Override
    public PurchaseTenderHeadVO queryConfirmBidById(String id) {
        PurchaseTenderHead head = getById(id);
        PurchaseTenderHeadVO headVO = SysUtil.copyProperties(head, PurchaseTenderHeadVO.class);

        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectPublishByMainId(id);
        List<QuoteItemVO> allBiddingQuoteList = getAllBiddingQuoteList(id);
        List<QuoteItemVO> latestBiddingQuoteItemList = getLatestBiddingQuoteItemList(id,allBiddingQuoteList);
        List<QuoteItemVO> biddingQuoteItemList = getQuoteItemList(id,biddingSupplierList,latestBiddingQuoteItemList);
        headVO.setBiddingQuoteItemList(biddingQuoteItemList);

        List<QuoteItemVO> biddingQuoteItemSortList = getBiddingQuoteItemSortList(headVO,biddingSupplierList,latestBiddingQuoteItemList);
        headVO.setBiddingQuoteItemSortList(biddingQuoteItemSortList);

        return headVO;
    }

    @Override
    public void saveConfirmBid(PurchaseTenderHeadVO headVO) {
        List<QuoteItemVO> biddingQuoteItemSortList = headVO.getBiddingQuoteItemSortList();
        List<PurchaseTenderItem> updateItemList = new ArrayList<>();
        biddingQuoteItemSortList.forEach(x -> {
            PurchaseTenderItem biddingItem = new PurchaseTenderItem();
            biddingItem.setId(x.getId());
            if ("1".equals(x.getIsWin())) {
                biddingItem.setItemStatus(BiddingItemStatusEnum.BIDDING_WIN.getValue());
            } else {
                biddingItem.setItemStatus(BiddingItemStatusEnum.BIDDING_FAIL.getValue());
            }
            biddingItem.setPrice(x.getPrice());
            biddingItem.setNetPrice(x.getNetPrice());
            biddingItem.setEffectiveDate(x.getEffectiveDate());
            biddingItem.setExpiryDate(x.getExpiryDate());
            updateItemList.add(biddingItem);
        });

        // 更新寻源单信息
        PurchaseTenderHead purchaseBiddingHead = new PurchaseTenderHead();
        purchaseBiddingHead.setId(headVO.getId());
        purchaseBiddingHead.setConfirmBidDesc(headVO.getConfirmBidDesc());
        purchaseBiddingHead.setConfirmBidAttachment(headVO.getConfirmBidAttachment());
        baseMapper.updateById(purchaseBiddingHead);
        if(CollectionUtil.isNotEmpty(updateItemList)){
            purchaseTenderItemService.updateBatchById(updateItemList);
        }
    }

    /**
     * 获取实际排序的项
     */
    private List<QuoteItemVO> getBiddingQuoteItemSortList(PurchaseTenderHeadVO headVO, List<TenderSupplier> biddingSupplierList, List<QuoteItemVO> latestBiddingQuoteItemList) {
        Map<String, BigDecimal> supplierScoreMap = biddingSupplierList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderSupplier(x), x -> Objects.nonNull(x.getTechnologyScore()) ? x.getTechnologyScore() : BigDecimal.ZERO));
        Map<String, List<QuoteItemVO>> latestBiddingQuoteItemListMap = latestBiddingQuoteItemList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderItem(x)));

        // 获取实际排序的项
        List<QuoteItemVO> biddingQuoteItemSortList = SysUtil.copyProperties(latestBiddingQuoteItemList, QuoteItemVO.class);
        for (QuoteItemVO biddingQuoteItem : biddingQuoteItemSortList) {
            // isWin is derived from the stored item status: "1" only for BIDDING_WIN, and "0" for
            // every other status, null included.
            if(TenderItemStatusEnum.BIDDING_WIN.getValue().equals(biddingQuoteItem.getItemStatus())){
                biddingQuoteItem.setIsWin("1");
            }else{
                biddingQuoteItem.setIsWin("0");
            }
        }

        BiddingUtil.setScoreAndSort(headVO.getConfirmBidWay(), headVO.getTechnologyRatio(),headVO.getBusinessRatio(),biddingQuoteItemSortList, supplierScoreMap, latestBiddingQuoteItemListMap);
        return biddingQuoteItemSortList;
    }

    /**
     * Splits all quotes into consecutive rounds. Quotes are grouped by head id, meaning the tender
     * itself and each linked e-bidding or negotiation head, and the head ids are visited in
     * ascending string order. Within a head, each roundsId group, with a null id treated as empty,
     * becomes one round. Each round is scored and sorted, and it receives the earlier rounds for
     * previous-price lookup.
     */
    @Override
    public List<List<QuoteItemVO>> queryQuoteRoundsById(String id) {
        PurchaseTenderHead purchaseBiddingHead = baseMapper.selectById(id);
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectPublishByMainId(id);
        Map<String, BigDecimal> supplierScoreMap = biddingSupplierList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderSupplier(x), x -> Objects.nonNull(x.getTechnologyScore()) ? x.getTechnologyScore() : BigDecimal.ZERO));
        List<List<QuoteItemVO>> quoteRoundsList = new ArrayList<>();
        List<QuoteItemVO> allBiddingQuoteList = getAllBiddingQuoteList(id);
        Map<String, List<QuoteItemVO>> allBiddingQuoteListMap = allBiddingQuoteList.stream().collect(Collectors.groupingBy(x -> x.getHeadId()));
        List<String> headIds = allBiddingQuoteList.stream().map(x -> x.getHeadId()).distinct().collect(Collectors.toList());
        // 按头id排序，以确定轮次顺序
        Collections.sort(headIds);
        Map<String, List<QuoteItemVO>> roundItemListMap = new HashMap<>();
        int rounds = 1;
        for (int i = 0; i < headIds.size(); i++) {
            String headId = headIds.get(i);
            if (!allBiddingQuoteListMap.containsKey(headId)) {
                continue;
            }
            List<QuoteItemVO> quoteItemList = allBiddingQuoteListMap.get(headId);
            Map<String, List<QuoteItemVO>> quoteItemListMap = quoteItemList.stream().collect(Collectors.groupingBy(x -> StrUtil.isEmpty(x.getRoundsId()) ? "" : x.getRoundsId()));
            for (String roundsId : quoteItemListMap.keySet()) {
                if (!quoteItemListMap.containsKey(roundsId)) {
                    continue;
                }
                List<QuoteItemVO> roundsQuoteItemList = quoteItemListMap.get(roundsId);
                // The previous round number is passed as text, so the first round asks for "0",
                // which has no entry in the map, and round n looks up the list stored under n-1.
                BiddingUtil.getPrePrice(String.valueOf(rounds - 1), roundItemListMap, roundsQuoteItemList);
                Map<String, List<QuoteItemVO>> roundsQuoteItemListMap = roundsQuoteItemList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderItem(x)));
                BiddingUtil.setScoreAndSort(purchaseBiddingHead.getConfirmBidWay(), purchaseBiddingHead.getTechnologyRatio(), purchaseBiddingHead.getBusinessRatio(), roundsQuoteItemList, supplierScoreMap, roundsQuoteItemListMap);
                quoteRoundsList.add(roundsQuoteItemList);

                // Rounds are stored under their 1-based number as text, which is the key the next
                // round's getPrePrice call asks for.
                roundItemListMap.put(rounds + "", roundsQuoteItemList);
                rounds++;
            }
        }
        return quoteRoundsList;
    }

    @Override
    public List<QuoteItemVO> queryQuoteInfoById(String id) {
        List<TenderSupplier> biddingSupplierList = biddingSupplierService.selectPublishByMainId(id);
        List<QuoteItemVO> allBiddingQuoteList = getAllBiddingQuoteList(id);
        List<QuoteItemVO> latestBiddingQuoteItemList = getLatestBiddingQuoteItemList(id,allBiddingQuoteList);
        List<QuoteItemVO> biddingQuoteItemList = getQuoteItemList(id,biddingSupplierList,latestBiddingQuoteItemList);
        return biddingQuoteItemList;
    }

    /**
     * Builds one row per snapshot item, each with a column for every distinct supplier account.
     * When an account appears twice, its first supplier row supplies the code and name. Prices
     * come from the latest quote looked up by getTenderItem(row) followed by the account, and this
     * key must equal the getTenderItemSupplier key of the map for a price to be found. Suppliers
     * without a quote keep empty prices, and a missing snapshot throws NullPointerException.
     */
    private List<QuoteItemVO> getQuoteItemList(String id,List<TenderSupplier> biddingSupplierList,List<QuoteItemVO> latestBiddingQuoteItemList) {
        ElsInitialTableDTO elsInitialTableDTO = invokeBaseRpcService.selectElsInitialTableOne(id);
        List<QuoteItemVO> biddingQuoteItemList = JSONArray.parseArray(elsInitialTableDTO.getBusinessInfoJson(), QuoteItemVO.class);
        // Collectors.toMap throws IllegalStateException if two latest quotes share an
        // item-and-supplier key.
        Map<String, PurchaseTenderItem> purchaseBiddingItemMap = latestBiddingQuoteItemList.stream().collect(Collectors.toMap(x -> BiddingUtil.getTenderItemSupplier(x), x -> x));

        Map<String, String> toElsAccount = new HashMap<>();
        List<SupplierQuoteVO> supplierQuoteList = new ArrayList<>();
        for (TenderSupplier biddingSupplier : biddingSupplierList) {
            if (toElsAccount.containsKey(biddingSupplier.getToElsAccount())) {
                continue;
            }
            SupplierQuoteVO supplierQuoteVO = new SupplierQuoteVO();
            supplierQuoteVO.setSupplierCode(biddingSupplier.getSupplierCode());
            supplierQuoteVO.setSupplierName(biddingSupplier.getSupplierName());
            supplierQuoteVO.setToElsAccount(biddingSupplier.getToElsAccount());
            supplierQuoteList.add(supplierQuoteVO);

            toElsAccount.put(biddingSupplier.getToElsAccount(), biddingSupplier.getToElsAccount());
        }

        biddingQuoteItemList.forEach(x -> {
            // Each row gets its own copy of the supplier columns. Without the copy, all rows would
            // share the same objects and the last item's prices would overwrite every row's.
            List<SupplierQuoteVO> newSupplierQuoteList = SysUtil.copyProperties(supplierQuoteList, SupplierQuoteVO.class);
            for (SupplierQuoteVO quoteVO : newSupplierQuoteList) {
                String key = BiddingUtil.getTenderItem(x) + quoteVO.getToElsAccount();
                if (!purchaseBiddingItemMap.containsKey(key)) {
                    continue;
                }
                PurchaseTenderItem purchaseBiddingItem = purchaseBiddingItemMap.get(key);
                quoteVO.setPrice(purchaseBiddingItem.getPrice());
                quoteVO.setNetPrice(purchaseBiddingItem.getNetPrice());
                quoteVO.setTaxAmount(purchaseBiddingItem.getTaxAmount());
                quoteVO.setTaxRate(purchaseBiddingItem.getTaxRate());
                quoteVO.setNetAmount(purchaseBiddingItem.getNetAmount());
            }
            x.setSupplierQuoteList(newSupplierQuoteList);
        });
        return biddingQuoteItemList;
    }

    /**
     * @param id 招标单id
     */
    private List<QuoteItemVO> getAllBiddingQuoteList(String id) {
        // 招标单、竞价单、洽谈单
        List<QuoteItemVO> allBiddingQuoteItemList = new ArrayList<>();

        List<PurchaseTenderItem> purchaseBiddingItemList = purchaseTenderItemMapper.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseBiddingItemList)) {
            List<QuoteItemVO> biddingItemList = SysUtil.copyProperties(purchaseBiddingItemList, QuoteItemVO.class);
            allBiddingQuoteItemList.addAll(biddingItemList);
        }
        List<PurchaseEbiddingHead> ebiddingHeadList = purchaseEbiddingHeadService.getHeadListByBidId(id);
        if (CollectionUtil.isNotEmpty(ebiddingHeadList)) {
            List<String> ebiddingHeadIdList = ebiddingHeadList.stream().map(x -> x.getId()).collect(Collectors.toList());
            List<PurchaseEbiddingItem> purchaseEbiddingItemList = purchaseEbiddingItemService.selectByMainIdList(ebiddingHeadIdList);
            if (CollectionUtil.isNotEmpty(purchaseEbiddingItemList)) {
                List<QuoteItemVO> ebiddingItemList = SysUtil.copyProperties(purchaseEbiddingItemList, QuoteItemVO.class);
                allBiddingQuoteItemList.addAll(ebiddingItemList);
            }
        }
        List<PurchaseBusinessNegotiationHead> businessNegotiationHeadList = purchaseBusinessNegotiationHeadService.getHeadListByBidId(id);
        if (CollectionUtil.isNotEmpty(businessNegotiationHeadList)) {
            List<String> businessNegotiationHeadIdList = businessNegotiationHeadList.stream().map(x -> x.getId()).collect(Collectors.toList());
            List<PurchaseBusinessNegotiationItem> purchaseBusinessNegotiationItemList = purchaseBusinessNegotiationItemService.selectByMainIdList(businessNegotiationHeadIdList);
            if (CollectionUtil.isNotEmpty(purchaseBusinessNegotiationItemList)) {
                List<QuoteItemVO> businessNegotiationItemList = SysUtil.copyProperties(purchaseBusinessNegotiationItemList, QuoteItemVO.class);
                allBiddingQuoteItemList.addAll(businessNegotiationItemList);
            }
        }
        return allBiddingQuoteItemList;
    }

    /**
     * Public entry that loads all quote lines itself and delegates to the two-argument overload.
     */
    public List<QuoteItemVO> getLatestBiddingQuoteItemList(String id) {
        List<QuoteItemVO> allBiddingQuoteList = getAllBiddingQuoteList(id);
        return getLatestBiddingQuoteItemList(id, allBiddingQuoteList);
    }

    /**
     * 获取价格最新的品项,取最新的轮次
     *
     * @param id                 招标单id
     */
    private List<QuoteItemVO> getLatestBiddingQuoteItemList(String id, List<QuoteItemVO> allBiddingQuoteList) {
        List<PurchaseTenderItem> purchaseBiddingItemList = purchaseTenderItemMapper.selectByMainId(id);
        List<QuoteItemVO> latestBiddingQuoteItemList = SysUtil.copyProperties(purchaseBiddingItemList, QuoteItemVO.class);
        Map<String, List<QuoteItemVO>> allItemListMap = allBiddingQuoteList.stream().collect(Collectors.groupingBy(x -> BiddingUtil.getTenderItemSupplier(x)));
        for (QuoteItemVO quoteItem : latestBiddingQuoteItemList) {
            if (!allItemListMap.containsKey(BiddingUtil.getTenderItemSupplier(quoteItem))) {
                continue;
            }
            List<QuoteItemVO> itemList = allItemListMap.get(BiddingUtil.getTenderItemSupplier(quoteItem));
            itemList = itemList.stream().filter(x -> Objects.nonNull(x.getQuoteTime())).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(itemList)) {
                continue;
            }
            // The list was checked to be non-empty just above, so max always finds a quote here.
            QuoteItemVO latest = itemList.stream().max(Comparator.comparing(QuoteItemVO::getQuoteTime)).orElseGet(null);
            if (Objects.isNull(latest)) {
                continue;
            }
            quoteItem.setPrice(latest.getPrice());
            quoteItem.setNetPrice(latest.getNetPrice());
            quoteItem.setNetAmount(latest.getNetAmount());
            quoteItem.setTaxAmount(latest.getTaxAmount());
        }
        return latestBiddingQuoteItemList;
    }
}
