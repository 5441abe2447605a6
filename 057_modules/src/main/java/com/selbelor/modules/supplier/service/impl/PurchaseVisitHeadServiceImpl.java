/*
 * Records purchaser-side visit bookings, each a header with item rows and attachments, and mirrors
 * every published booking into a sale-side visit record owned by the visited account. saveMain and
 * updateMain persist the header first and then hand the children to insertData; publish checks
 * both parties' schedules, saves, then copies header, items and attachments to the sale side and
 * links the two headers through relationId. The later steps (publishAudit, cancel, confirm,
 * refuse, transfer, summary, evaluation) change the purchase header and then the sale header it
 * points to, and create or delete schedule entries. They rely on the relationId that publish or
 * publishAudit writes back, and tacticsTransfer switches the shared TenantContext while it runs.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.myschedule.entity.MySchedule;
import com.selbelor.modules.myschedule.mapper.MyScheduleMapper;
import com.selbelor.modules.myschedule.service.MyScheduleService;
import com.selbelor.modules.supplier.entity.PurchaseVisitHead;
import com.selbelor.modules.supplier.entity.PurchaseVisitItem;
import com.selbelor.modules.supplier.entity.SaleVisitHead;
import com.selbelor.modules.supplier.entity.SaleVisitItem;
import com.selbelor.modules.supplier.enumerate.VisitStatusEnum;
import com.selbelor.modules.supplier.mapper.PurchaseVisitHeadMapper;
import com.selbelor.modules.supplier.mapper.PurchaseVisitItemMapper;
import com.selbelor.modules.supplier.mapper.SaleVisitHeadMapper;
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购方拜访单
 */
@Service
public class PurchaseVisitHeadServiceImpl extends BaseServiceImpl<PurchaseVisitHeadMapper, PurchaseVisitHead> implements PurchaseVisitHeadService {

    /**
     * Pattern with minute precision and no seconds; saveMyScheduleInfo uses this one shared
     * instance to render the start and end of a visit in the schedule text.
     */
    private final SimpleDateFormat DATA_FORMART = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Autowired
    private PurchaseVisitItemService purchaseVisitItemService;
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Resource
    private PurchaseVisitItemMapper purchaseVisitItemMapper;
    @Resource
    private SaleVisitHeadMapper saleVisitHeadMapper;
    @Resource
    private SaleVisitItemService saleVisitItemService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    /**
     * Same type as baseRpcService; the methods below use the two fields interchangeably for
     * attachment and numbering calls.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private MyScheduleService myScheduleService;
    @Resource
    private MyScheduleMapper myScheduleMapper;

    /**
     * Creates a booking in status NEW with the logged-in user as visitor, inserts the header, then
     * inserts items and attachments under the header id. The caller's visitStatus and visitAccount
     * are always overwritten here.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        LoginUser loginUser = SysUtil.getLoginUser();
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        purchaseVisitHead.setVisitAccount(loginUser.getElsAccount());
        purchaseVisitHead.setVisitSupplierName(loginUser.getEnterpriseName());
        // An audit flag of "0" means no audit is needed; any other value, null included, starts
        // the audit at AUDIT_NEW.
        if ("0".equals(purchaseVisitHead.getAudit())) {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // A caller-supplied number is kept; copy clears it, so copied bookings always draw a fresh
        // number from the "purchaseBookVisitNumber" rule.
        if (StringUtils.isBlank(purchaseVisitHead.getVisitNumber())) {
            purchaseVisitHead.setVisitNumber(this.baseRpcService.getNextCode("purchaseBookVisitNumber", purchaseVisitHead, TenantContext.getTenant()));
        }
        // 保存主表信息
        this.baseMapper.insert(purchaseVisitHead);
        // Runs after the insert, and insertData below reads purchaseVisitHead.getId(), so the
        // header must be inserted before its children are linked.
        super.setHeadDefaultValue(purchaseVisitHead);
        // 业务数据保存
        insertData(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    /**
     * Replaces a booking wholesale: the header is updated, every existing item and attachment of
     * it is deleted, and the passed lists are inserted again as new rows. Passing an empty list
     * therefore leaves the header with no items or attachments.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Unlike saveMain, a non-"0" audit flag resets the audit status only while the visit is
        // still NEW; in any later status the audit status passed in is written unchanged.
        if ("0".equals(purchaseVisitHead.getAudit())) {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else if (VisitStatusEnum.NEW.getValue().equals(purchaseVisitHead.getVisitStatus())) {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }

        // 保存主表信息
        this.baseMapper.updateById(purchaseVisitHead);
        // 先删后加
        this.purchaseVisitItemService.deleteByMainId(purchaseVisitHead.getId());
        // Attachments live behind the base RPC service, so their delete and reinsert go through it
        // rather than through a local mapper.
        this.baseRpcService.deletePurchaseAttachmentByMainId(purchaseVisitHead.getId());
        // 业务数据保存
        insertData(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    /**
     * 数据保存
     *
     * @param purchaseVisitHead
     * @param purchaseVisitItemList
     */
    private void insertData(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseVisitItemList)) {
            for (PurchaseVisitItem entity : purchaseVisitItemList) {
                //新增
                entity.setId(null);
                // Items carry the header's visit number as well as its id, so they need the number
                // that saveMain may have just generated.
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setVisitNumber(purchaseVisitHead.getVisitNumber());
                SysUtil.setSysParam(entity, purchaseVisitHead);
            }
            // Batches of 2000 rows: for example 4500 items are written as batches of 2000, 2000
            // and 500.
            this.purchaseVisitItemService.saveBatch(purchaseVisitItemList, 2000);
        }
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                //外键设置
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                SysUtil.setSysParam(entity, purchaseVisitHead);
                // "bookVisit" marks purchase-side booking attachments; the sale-side copies get
                // "saleBookVisit" in inserSaleAttachement.
                entity.setBusinessType("bookVisit");
                entity.setSendStatus("0");
            }
            this.baseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }


    /**
     * Builds the detail view from three reads: the header, its items by head id, and its
     * attachments from the base RPC service. An id with no header makes getById return null, and
     * Spring's copyProperties rejects a null source.
     */
    @Override
    public PurchaseVisitHeadVO queryById(String id) {
        PurchaseVisitHead purchaseVisitHead = getById(id);
        PurchaseVisitHeadVO purchaseVisitHeadVO = new PurchaseVisitHeadVO();
        BeanUtils.copyProperties(purchaseVisitHead, purchaseVisitHeadVO);
        List<PurchaseVisitItem> purchaseVisitItemList = this.purchaseVisitItemService.selectByMainId(id);
        purchaseVisitHeadVO.setPurchaseVisitItemList(purchaseVisitItemList);
        List<PurchaseAttachmentDTO> purchaseAttachmentList = this.invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseVisitHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return purchaseVisitHeadVO;
    }

    /**
     * Items are removed before their header within one transaction, so a failure on either leaves
     * both in place.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        this.purchaseVisitItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Ids are processed one at a time inside the single transaction, so a runtime failure on a
        // later id also undoes the deletions already made for earlier ids.
        for (Serializable id : idList) {
            this.purchaseVisitItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    /**
     * Publishes a booking: checks that the visited person and the visitor are both free, saves or
     * updates the purchase record, moves it to WAIT_CONFIRM or WAIT_VISIT, creates or refreshes
     * the linked sale record with copies of items and attachments, stores the link, and sends the
     * platform message and the sale-side notification.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseVisitHeadVO headVO) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);

        // 校验所选的被拜访人时间是否有冲突
        int count = this.myScheduleMapper.selectWithoutElsAccountConflict(headVO.getToElsAccount(), headVO.getIntervieweePrincipal(),
                headVO.getVisitStartTime(), headVO.getVisitEndTime());
        // Spring's Assert throws IllegalArgumentException, a RuntimeException, so a schedule clash
        // aborts the publish before anything is saved.
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));

        // 校验当前租户日程是否与所选时间有冲突
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<>();
        // Second check is on the visitor's own side: the current tenant's schedule for the
        // sub-account named as visit principal.
        queryWrapper.eq(MySchedule::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq(MySchedule::getSubAccount, headVO.getVisitPrincipal());
        // Overlap test with open ends: an entry conflicts when it begins before the new end and
        // ends after the new start. With an existing 10:00-11:00 entry, a 11:00-12:00 visit passes
        // (11:00 > 11:00 is false), while 10:30-11:30 fails.
        queryWrapper.lt(MySchedule::getBeginTime, headVO.getVisitEndTime());
        queryWrapper.gt(MySchedule::getEndTime, headVO.getVisitStartTime());
        Assert.isTrue(myScheduleService.count(queryWrapper) == 0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));

        // 保存当前采购方拜访单据
        if (StringUtils.isBlank(headVO.getId())) {
            // A blank id means a new booking; saveMain fills id and visit number on this same
            // purchaseVisitHead object, which the rest of the method then reads.
            saveMain(purchaseVisitHead, headVO.getPurchaseVisitItemList(), headVO.getPurchaseAttachmentList());
        } else {
            updateMain(purchaseVisitHead, headVO.getPurchaseVisitItemList(), headVO.getPurchaseAttachmentList());
        }
        // sendTime and the new status are only set on the object here; the updateById after the
        // sale record is written persists them.
        purchaseVisitHead.setSendTime(new Date());
        // 是否需要团队协同确认
        if ("1".equals(purchaseVisitHead.getTeamwork())) {
            // Teamwork "1" needs the visited side to confirm first (WAIT_CONFIRM); otherwise the
            // visit is scheduled directly (WAIT_VISIT).
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());
        } else {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        }

        // Items and attachments are read back from storage rather than taken from headVO, so the
        // sale copies are built from the rows as saved.
        List<PurchaseVisitItem> purchaseVisitItemList = this.purchaseVisitItemMapper.selectByMainId(purchaseVisitHead.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentList = this.baseRpcService.selectPurchaseAttachmentByMainId(purchaseVisitHead.getId());
        // 保存销售方拜访单
        SaleVisitHead saleVisitHead = SysUtil.copyProperties(purchaseVisitHead, SaleVisitHead.class);
        // The copied id is cleared so the sale record is inserted as new unless an existing one is
        // found below; the sale record belongs to the visited account (toElsAccount) and points
        // back to the purchase header through relationId.
        saleVisitHead.setId(null);
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        saleVisitHead.setVisitNumber(purchaseVisitHead.getVisitNumber());
        saleVisitHead.setElsAccount(purchaseVisitHead.getToElsAccount());

        // Three cases: a relationId pointing to an existing sale record updates that record in
        // place; a relationId pointing to nothing, or no relationId at all, inserts a new one.
        // busAccount is the purchaser's account in every case.
        if (StringUtils.isNotBlank(purchaseVisitHead.getRelationId())) {
            SaleVisitHead oldSaleVisitHead = this.saleVisitHeadMapper.selectById(purchaseVisitHead.getRelationId());
            if (oldSaleVisitHead != null) {
                saleVisitHead.setId(oldSaleVisitHead.getId());
                // Carries the stored record's dataVersion onto the update instead of the value
                // copied from the purchase header.
                saleVisitHead.setDataVersion(oldSaleVisitHead.getDataVersion());
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                this.saleVisitHeadMapper.updateById(saleVisitHead);

                // 删除之前的表体和附件后重新插入
                this.saleVisitItemService.deleteByMainId(saleVisitHead.getId());
                // Old sale items and attachments are deleted first, so a republish replaces them
                // rather than adding duplicates.
                this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
                this.invokeBaseRpcService.deleteSaleAttachmentByMainId(saleVisitHead.getId());
                this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            } else {
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                this.saleVisitHeadMapper.insert(saleVisitHead);
                this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
                this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            }
        } else {
            saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
            this.saleVisitHeadMapper.insert(saleVisitHead);
            this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
            this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
        }
        // After an insert saleVisitHead.getId() holds the new sale id; writing it back as
        // relationId links the pair both ways and is what cancel, confirm, refuse, summary and
        // evaluation later rely on.
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        this.updateById(purchaseVisitHead);
        // Platform message with operation "publish", addressed to the visited account.
        this.sendMsg(purchaseVisitHead, purchaseVisitItemList, "publish");

        // The sale service is fetched from the Spring context at call time rather than held in a
        // field.
        SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
        saleVisitHeadService.sendDingMsg(saleVisitHead);
    }

    /**
     * Repeats publish from the status change onward for a header that already exists under
     * headVO's id: no schedule checks, no save of items or attachments, and no sale-side
     * notification.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publishAudit(PurchaseVisitHeadVO headVO) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);
        purchaseVisitHead.setSendTime(new Date());
        // 是否需要团队协同确认
        if ("1".equals(purchaseVisitHead.getTeamwork())) {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());
        } else {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        }

        List<PurchaseVisitItem> purchaseVisitItemList = this.purchaseVisitItemMapper.selectByMainId(purchaseVisitHead.getId());
        List<PurchaseAttachmentDTO> purchaseAttachmentList = this.baseRpcService.selectPurchaseAttachmentByMainId(purchaseVisitHead.getId());
        // 保存销售方拜访单
        SaleVisitHead saleVisitHead = SysUtil.copyProperties(purchaseVisitHead, SaleVisitHead.class);
        saleVisitHead.setId(null);
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        saleVisitHead.setVisitNumber(purchaseVisitHead.getVisitNumber());
        saleVisitHead.setElsAccount(purchaseVisitHead.getToElsAccount());

        if (StringUtils.isNotBlank(purchaseVisitHead.getRelationId())) {
            SaleVisitHead oldSaleVisitHead = this.saleVisitHeadMapper.selectById(purchaseVisitHead.getRelationId());
            if (oldSaleVisitHead != null) {
                saleVisitHead.setId(oldSaleVisitHead.getId());
                saleVisitHead.setDataVersion(oldSaleVisitHead.getDataVersion());
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                this.saleVisitHeadMapper.updateById(saleVisitHead);

                // 删除之前的表体和附件后重新插入
                this.saleVisitItemService.deleteByMainId(saleVisitHead.getId());
                this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
                this.invokeBaseRpcService.deleteSaleAttachmentByMainId(saleVisitHead.getId());
                this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            } else {
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                this.saleVisitHeadMapper.insert(saleVisitHead);
                this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
                this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            }
        } else {
            saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
            this.saleVisitHeadMapper.insert(saleVisitHead);
            this.inserSaleVistItem(saleVisitHead, purchaseVisitItemList);
            this.inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
        }
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        this.updateById(purchaseVisitHead);
        this.sendMsg(purchaseVisitHead, purchaseVisitItemList, "publish");
    }

    /**
     * Converts purchase items into sale items under the given sale header, swapping the two
     * accounts: an item with elsAccount A and toElsAccount B becomes a sale item with elsAccount B
     * and toElsAccount A. Ids are cleared, so saveOrUpdateBatch inserts every row; an empty source
     * list writes nothing.
     */
    public void inserSaleVistItem(SaleVisitHead visitHead, List<PurchaseVisitItem> purchaseVisitItemList) {
        List<SaleVisitItem> saleVisitItemList = new ArrayList<>();
        for (PurchaseVisitItem purchaseVisitItem : purchaseVisitItemList) {
            SaleVisitItem saleVisitItem = SysUtil.copyProperties(purchaseVisitItem, SaleVisitItem.class);

            saleVisitItem.setId(null);
            saleVisitItem.setHeadId(visitHead.getId());
            saleVisitItem.setVisitNumber(visitHead.getVisitNumber());
            saleVisitItem.setItemNumber(purchaseVisitItem.getItemNumber());
            saleVisitItem.setElsAccount(purchaseVisitItem.getToElsAccount());
            saleVisitItem.setToElsAccount(purchaseVisitItem.getElsAccount());

            saleVisitItemList.add(saleVisitItem);
        }
        if (!saleVisitItemList.isEmpty()) {
            this.saleVisitItemService.saveOrUpdateBatch(saleVisitItemList);
        }
    }

    /**
     * Copies purchase attachments to sale attachments owned by the sale header's account (the
     * visited account), typed "saleBookVisit", unsent and not deleted; a null or empty list writes
     * nothing.
     */
    public void inserSaleAttachement(SaleVisitHead saleVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            ArrayList<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                entity.setHeadId(saleVisitHead.getId());
                entity.setElsAccount(saleVisitHead.getElsAccount());
                entity.setBusinessType("saleBookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            this.invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * Invalidates a booking on both sides and sends the cancellation notice; the purchase update
     * carries only id and status, so MyBatis-Plus writes just the status column under its default
     * null-skipping strategy.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void cancel(String id) {
        // 更新当前采购单据状态
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(id);
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
        int count = this.baseMapper.updateById(purchaseVisitHead);
        // Zero updated rows means no header has this id, and the method stops before touching the
        // sale side.
        if (count == 0) {
            //数据已经失效
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }

        // 更新销售单据
        SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
        // Matches by relationId rather than by sale id, so every sale record pointing at this
        // purchase header is invalidated, and none matching is not an error.
        saleVisitHeadService.update(new LambdaUpdateWrapper<SaleVisitHead>().eq(SaleVisitHead::getRelationId, id)
                .set(SaleVisitHead::getVisitStatus, VisitStatusEnum.INVALID.getValue()));
        // A failure while notifying is rethrown as a RuntimeException so it propagates out of the
        // method.
        try {
            SaleVisitHeadService saleVisitHeadService1 = SpringContextUtils.getBean(SaleVisitHeadService.class);
            saleVisitHeadService1.sendDeleteDingMsg(purchaseVisitHead);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Saves a new booking from an existing one: identity, audit trail, workflow, link, outcome and
     * all visit times are cleared, status is reset to NEW, and the result goes through saveMain,
     * which assigns new ids and a new number.
     */
    @Override
    public void copy(PurchaseVisitHeadVO headVO) {
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);
        purchaseVisitHead.setId(null).setUpdateTime(null).setUpdateBy(null).setUpdateById(null).setCreateBy(null).setCreateTime(null).setCreateById(null);
        purchaseVisitHead.setVisitNumber(null);
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        // dataVersion restarts at CommonConstant.STATUS_NO instead of keeping the source record's
        // value.
        purchaseVisitHead.setDataVersion(CommonConstant.STATUS_NO);
        purchaseVisitHead.setFlowId(null);
        purchaseVisitHead.setSendTime(null);
        purchaseVisitHead.setAuditStatus(null);
        purchaseVisitHead.setRelationId(null);
        purchaseVisitHead.setRejectReason(null);
        purchaseVisitHead.setVisitSummary(null);
        purchaseVisitHead.setVisitEvaluation(null);
        purchaseVisitHead.setVisitDate(null);
        purchaseVisitHead.setStartHour(null);
        purchaseVisitHead.setTimeLong(null);
        purchaseVisitHead.setVisitStartTime(null);
        purchaseVisitHead.setVisitEndTime(null);

        // The VO's own item and attachment objects are modified in place and then saved.
        List<PurchaseVisitItem> purchaseVisitItemList = headVO.getPurchaseVisitItemList();
        if (CollectionUtil.isNotEmpty(purchaseVisitItemList)) {
            for (PurchaseVisitItem entity : purchaseVisitItemList) {
                //外键设置
                SysUtil.setSysParam(entity, purchaseVisitHead);
                // Ids and head ids are cleared here; insertData later sets the new head id and
                // visit number from the saved header.
                entity.setId(null).setUpdateTime(null).setUpdateBy(null).setUpdateById(null).setCreateBy(null).setCreateTime(null).setCreateById(null);
                entity.setRelationId(null);
                entity.setHeadId(null);
                entity.setVisitNumber(null);
            }
        }

        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // sendStatus goes back to "0" so the copied attachments start unsent.
                attachment.setId(null).setUpdateTime(null).setUpdateBy(null).setCreateBy(null).setCreateTime(null).setCreateById(null);
                attachment.setHeadId(null);
                attachment.setRelationId(null);
                attachment.setSendStatus("0");
            }
        }

        // visitNumber is null, so saveMain draws a new number before inserting.
        this.saveMain(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    /**
     * Hands a visit to a different person on the visited side: updates both headers, records the
     * transfer, moves the schedule entry from the old interviewee to the new one and notifies the
     * new interviewee.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void tacticsTransfer(PurchaseVisitHeadTransferVO purchaseVisitHeadTransferVO) {
        //更新采购单据
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadTransferVO, purchaseVisitHead);
        // Transferor is stored as "subAccount_realname" of the logged-in user, in the same form on
        // both headers and in the history record.
        purchaseVisitHead.setTransferor(SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname());
        this.baseMapper.updateById(purchaseVisitHead);

        // 更新销售单据
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // Only the interviewee fields and transferor are set on the sale side; the sale record is
        // addressed by the relationId carried in the transfer VO.
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setIntervieweePrincipal(purchaseVisitHead.getIntervieweePrincipal());
        saleVisitHead.setIntervieweePrincipalName(purchaseVisitHead.getIntervieweePrincipalName());
        saleVisitHead.setIntervieweePhone(purchaseVisitHead.getIntervieweePhone());
        saleVisitHead.setTransferor(SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname());
        this.saleVisitHeadMapper.updateById(saleVisitHead);

        // 校验当前所选人时间
        int count = this.myScheduleMapper.selectWithoutElsAccountConflict(purchaseVisitHeadTransferVO.getToElsAccount(), purchaseVisitHeadTransferVO.getIntervieweePrincipal(),
                purchaseVisitHeadTransferVO.getVisitStartTime(), purchaseVisitHeadTransferVO.getVisitEndTime());
        // Runs after both header updates, but the failure is thrown inside the transaction, so
        // those database updates are rolled back.
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));

        //转交记录插入
        LoginUser loginUser = SysUtil.getLoginUser();
        // The history record comes from the VO and is stamped with the current user and time
        // before it is added.
        ElsBusinessTransferHisDTO elsBusinessTransferHis = purchaseVisitHeadTransferVO.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        this.baseRpcService.add(purchaseVisitHeadTransferVO.getElsBusinessTransferHis());

        // 删除以前人的日程
        TenantContext.setTenant(purchaseVisitHead.getToElsAccount());
        // The tenant is switched to the visited account first so the schedule lookup reaches that
        // account's data; getOne fails if more than one entry has this source number for the
        // account.
        QueryWrapper<MySchedule> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_number", purchaseVisitHead.getVisitNumber());
        queryWrapper.eq("els_account", purchaseVisitHead.getToElsAccount());
        MySchedule oldSchedule = myScheduleService.getOne(queryWrapper);
        if (oldSchedule != null) {
            myScheduleService.delete(oldSchedule.getId());
        }

        // The tenant is set to the header's elsAccount afterwards, not restored to its earlier
        // value. saveMyScheduleInfo then formats visitStartTime and visitEndTime, so the transfer
        // VO must carry both.
        TenantContext.setTenant(purchaseVisitHead.getElsAccount());
        // 给现在的被访人生成我的日程
        this.saveMyScheduleInfo(purchaseVisitHead, "interviewee");
        // 发送消息
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getToElsAccount(), purchaseVisitHead.getIntervieweePrincipal(), "transfer");
    }

    /**
     * Accepts a booking waiting for confirmation: both headers move to WAIT_VISIT, both parties
     * get schedule entries, the visitor's principal gets a "confirm" message and the sale side
     * sends its update notice.
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void confirm(PurchaseVisitHead purchaseVisitHead) {
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        this.baseMapper.updateById(purchaseVisitHead);

        // 更新销售单据
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // The sale record is found through the relationId on the passed header, which therefore
        // must be the one publish wrote.
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        this.saleVisitHeadMapper.updateById(saleVisitHead);

        // 给来访人和被访人保存日程信息
        this.saveMyScheduleInfo(purchaseVisitHead, "visit");
        // Entries are built from the passed header, not reloaded, so it must carry the visit
        // times, numbers and both parties' details.
        this.saveMyScheduleInfo(purchaseVisitHead, "interviewee");
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getVisitAccount(), purchaseVisitHead.getVisitPrincipal(), "confirm");
        try {
            SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
            saleVisitHeadService.sendUpdateDingMsg(purchaseVisitHead);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Declines a booking: both headers move to REJECTED, the reject reason is copied to the sale
     * side, and the visitor's principal receives a message of type "refund".
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void refuse(PurchaseVisitHead purchaseVisitHead) {
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.REJECTED.getValue());
        this.baseMapper.updateById(purchaseVisitHead);

        // 更新销售单据
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setVisitStatus(VisitStatusEnum.REJECTED.getValue());
        saleVisitHead.setRejectReason(purchaseVisitHead.getRejectReason());
        this.saleVisitHeadMapper.updateById(saleVisitHead);
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getVisitAccount(), purchaseVisitHead.getVisitPrincipal(), "refund");

        try {
            SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
            saleVisitHeadService.sendUpdateDingMsg(purchaseVisitHead);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Adds one schedule entry for one side of the visit: "visit" selects the visitor's account and
     * principal and describes the interviewee; any other value, such as "interviewee", selects the
     * visited account and principal and describes the visitor. Both entries carry the header id
     * and visit number as their source, which tacticsTransfer uses to find and delete an entry.
     */
    @Override
    public void saveMyScheduleInfo(PurchaseVisitHead purchaseVisitHead, String visitType) {
        MySchedule mySchedule = new MySchedule();
        if ("visit".equals(visitType)) {
            mySchedule.setElsAccount(purchaseVisitHead.getVisitAccount());
            mySchedule.setSubAccount(purchaseVisitHead.getVisitPrincipal());
            mySchedule.setSourceId(purchaseVisitHead.getId());
            mySchedule.setSourceNumber(purchaseVisitHead.getVisitNumber());
            mySchedule.setContent("预约拜访:" + purchaseVisitHead.getVisitNumber() + "，预约时间:" +
                    DATA_FORMART.format(purchaseVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(purchaseVisitHead.getVisitEndTime()) +
                    "，被访者:" + purchaseVisitHead.getSupplierName() + "-" + purchaseVisitHead.getIntervieweePrincipalName() + "，被访者电话:" + purchaseVisitHead.getIntervieweePhone());
            mySchedule.setBeginTime(purchaseVisitHead.getVisitStartTime());
            mySchedule.setEndTime(purchaseVisitHead.getVisitEndTime());
        } else {
            mySchedule.setElsAccount(purchaseVisitHead.getToElsAccount());
            mySchedule.setSubAccount(purchaseVisitHead.getIntervieweePrincipal());
            mySchedule.setSourceId(purchaseVisitHead.getId());
            mySchedule.setSourceNumber(purchaseVisitHead.getVisitNumber());
            mySchedule.setContent("预约拜访:" + purchaseVisitHead.getVisitNumber() + "，预约时间:" +
                    DATA_FORMART.format(purchaseVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(purchaseVisitHead.getVisitEndTime()) +
                    "，来访者:" + purchaseVisitHead.getVisitSupplierName() + "-" + purchaseVisitHead.getVisitPrincipalName() +
                    "，来访者电话:" + purchaseVisitHead.getVisitPhone());
            mySchedule.setBeginTime(purchaseVisitHead.getVisitStartTime());
            mySchedule.setEndTime(purchaseVisitHead.getVisitEndTime());
        }


        this.myScheduleService.add(mySchedule);
    }

    /**
     * Records the visit summary: teamwork "1" waits for an evaluation, otherwise the visit is
     * completed. Purchase attachments are replaced, then the sale record named by relationId gets
     * the same status, the summary and copies of the attachments through the sale service's
     * updateMain.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void summary(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // 判断是否需要评估
        if ("1".equals(head.getTeamwork())) {
            head.setVisitStatus(VisitStatusEnum.WAIT_EVALUATION.getValue());
        } else {
            head.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        }
        // Persists the status and the summary fields sent by the caller before the attachments are
        // replaced.
        this.updateById(head);

        // 先删后加
        this.invokeBaseRpcService.deletePurchaseAttachmentByMainId(head.getId());
        // 业务数据保存
        insertAttachmentData(head, purchaseAttachmentList);


        // 更新销售单信息
        SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
        // The rest assumes relationId names an existing sale record; a null result fails at the
        // next line.
        SaleVisitHead saleVisitHead = saleVisitHeadService.getById(head.getRelationId());

        saleVisitHead.setVisitStatus(head.getVisitStatus());
        saleVisitHead.setVisitSummary(head.getVisitSummary());

        // Copied after insertAttachmentData has changed the purchase DTOs, so the sale copies
        // carry a null id, the purchase head id, type "bookVisit" and the purchaser's account as
        // set there.
        List<SaleAttachmentDTO> saleAttachmentDTOList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
        saleVisitHeadService.updateMain(saleVisitHead, this.saleVisitItemService.selectByMainId(head.getRelationId()), saleAttachmentDTOList);
    }

    /**
     * Records the evaluation; unlike summary the status is always COMPLETED, and the sale side
     * gets the status, the evaluation and attachment copies in the same way.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void evaluation(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        head.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        updateById(head);

        // 先删后加
        this.baseRpcService.deletePurchaseAttachmentByMainId(head.getId());
        // 业务数据保存
        insertAttachmentData(head, purchaseAttachmentList);


        // 更新销售方拜访信息
        SaleVisitHeadService saleVisitHeadService = SpringContextUtils.getBean(SaleVisitHeadService.class);
        SaleVisitHead saleVisitHead = saleVisitHeadService.getById(head.getRelationId());

        saleVisitHead.setVisitStatus(head.getVisitStatus());
        saleVisitHead.setVisitEvaluation(head.getVisitEvaluation());

        List<SaleAttachmentDTO> saleAttachmentDTOList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
        saleVisitHeadService.updateMain(saleVisitHead, this.saleVisitItemService.selectByMainId(head.getRelationId()), saleAttachmentDTOList);
    }

    /**
     * Attachment-only variant of insertData used by summary and evaluation: it also sets the
     * owning account and the not-deleted flag, but leaves business params and sendStatus as the
     * caller sent them.
     */
    public void insertAttachmentData(PurchaseVisitHead purchaseVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setBusinessType("bookVisit");
                entity.setElsAccount(purchaseVisitHead.getElsAccount());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }

            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * Platform message for the booking with operation opt, sent from the current tenant and
     * addressed to a single-element list holding the visited account; the data handler is named
     * "visitBusDataServiceImpl".
     */
    private void sendMsg(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, String opt) {
        super.sendMessage(TenantContext.getTenant(), "bookVisit", opt, purchaseVisitHead.getId(), "visitBusDataServiceImpl",
                Arrays.asList(purchaseVisitHead.getToElsAccount()));
    }

    /**
     * 发送业务消息
     *
     * @param head
     * @param elsAccount
     * @param account
     * @param msgType
     */
    public void sendAppointMsg(PurchaseVisitHead head, String elsAccount, String account, String msgType) {
        // The header is serialized to JSON and read back, so all of its fields become message
        // parameters; the message is addressed to elsAccount and account through the receiver map,
        // while the first routing argument is always the header's toElsAccount, even when confirm
        // and refuse pass the visitor's account.
        String str = JSON.toJSONString(head);
        JSONObject jsonObject = JSONObject.parseObject(str);
        MsgParamsVO msgParamsVO = parameterAssemble(elsAccount, account, jsonObject);
        MqUtil.sendBusMsg(head.getToElsAccount(), "bookVisit", msgType, msgParamsVO);

    }

    /**
     * Builds message parameters for exactly one recipient: the sub-account looked up by account
     * and sub-account, filed under its account in the receiver map.
     */
    private MsgParamsVO parameterAssemble(String toElsAccount, String account, JSONObject jsonObject) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(toElsAccount, account);
        accountList.add(subAccount);
        receiverMap.put(toElsAccount, accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Parsing the JSON text again gives a mutable map; "userName" is then set to the
        // recipient's real name, replacing any header field of that name.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);

        Map<String, String> subjects = new HashMap<>();
        JSONObject sysParams = new JSONObject();
        return msgParamsVO;
    }
}
