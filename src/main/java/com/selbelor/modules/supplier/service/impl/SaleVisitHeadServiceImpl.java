/*
 * Stores supplier-side visit bookings (a head with items and attachments) and keeps a mirrored
 * purchase-side booking for the partner account held in toElsAccount. saveMain and updateMain
 * write the local head and then rebuild its items and attachments through insertData. publish
 * checks both parties' calendars, saves the local copy, then creates or refreshes the partner copy
 * and links the two heads to each other by relationId. The later steps (confirm, reject, invalid,
 * transfer, summary, evaluation) move the visit status on both sides, and most of them first check
 * with isPartnerHead that the partner head still links back. Confirmation and transfer add
 * calendar entries through saveMyScheduleInfo, and publish, confirm, reject and transfer build
 * notification parameters through sendAppointMsg.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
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
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.SaleVisitHeadTransferVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 客户拜访头表
 */
@Service
public class SaleVisitHeadServiceImpl extends BaseServiceImpl<SaleVisitHeadMapper, SaleVisitHead> implements SaleVisitHeadService {
    @Autowired
    private SaleVisitItemService saleVisitItemService;
    /**
     * Mapper for the partner's mirrored head rows; publish, confirm, reject, invalid, transfer,
     * summary and evaluation all read or update the purchase side through it.
     */
    @Autowired
    private PurchaseVisitHeadMapper purchaseVisitHeadMapper;
    @Autowired
    private PurchaseVisitItemMapper purchaseVisitItemMapper;
    @Autowired
    private PurchaseVisitItemService purchaseVisitItemService;
    @Autowired
    private MyScheduleService myScheduleService;
    @Resource
    private MyScheduleMapper myScheduleMapper;

    /**
     * Pattern for the time range written into schedule text, at minute precision; one instance is
     * shared by every saveMyScheduleInfo call.
     */
    private final SimpleDateFormat DATA_FORMART = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Status is forced to NEW whatever the caller sent. busAccount is set to the partner account,
     * and the visitor account and supplier name come from the logged-in user. The head is saved
     * before insertData because items and attachments need its generated id as their headId.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        saleVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        saleVisitHead.setBusAccount(saleVisitHead.getToElsAccount());
        saleVisitHead.setVisitAccount(loginUser.getElsAccount());
        saleVisitHead.setVisitSupplierName(loginUser.getCompanyName());
        // A number is generated only when none is given, so copyMain (which blanks it) gets a
        // fresh number while a caller-supplied number is kept.
        if (StrUtil.isBlank(saleVisitHead.getVisitNumber())) {
            // 产生单号
            String visitNumber =SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchaseBookVisitNumber", saleVisitHead, saleVisitHead.getBusAccount());
            saleVisitHead.setVisitNumber(visitNumber);
        }
        save(saleVisitHead);
        super.setHeadDefaultValue(saleVisitHead);
        insertData(saleVisitHead, saleVisitItemList, saleAttachmentList);
    }

    /**
     * Children are replaced wholesale: the head is updated, every item and attachment of the head
     * is deleted, and the given lists are inserted again. An empty or null list therefore leaves
     * the head with no items or attachments.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        int count = baseMapper.updateById(saleVisitHead);
        // A zero update count means no row matched the head. The assert then throws before any
        // children are deleted, so the transaction rolls back with nothing changed.
        Assert.isTrue((count != 0), I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 删除item
        saleVisitItemService.deleteByMainId(saleVisitHead.getId());
        // 删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleVisitHead.getId());
        insertData(saleVisitHead, saleVisitItemList, saleAttachmentList);
    }

    /**
     * Items take their head id, visit number and partner account from the head, plus system
     * parameters through SysUtil.setSysParam, and are saved in batches of 2000 rows. Attachments
     * have their id cleared so each is inserted as a new row, even when the caller sent back ids
     * that updateMain has just deleted.
     */
    private void insertData(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        if (!CollectionUtils.isEmpty(saleVisitItemList)) {
            for (SaleVisitItem entity : saleVisitItemList) {
                // 外键设置
                entity.setHeadId(saleVisitHead.getId());
                entity.setVisitNumber(saleVisitHead.getVisitNumber());
                entity.setToElsAccount(saleVisitHead.getToElsAccount());
                SysUtil.setSysParam(entity, saleVisitHead);
            }
            saleVisitItemService.saveBatch(saleVisitItemList, 2000);
        }
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(saleVisitHead.getId());
                SysUtil.setSysParam(entity, saleVisitHead);
                // Marks these as supplier-side visit attachments, with send status "0".
                entity.setBusinessType("saleBookVisit");
                entity.setSendStatus("0");
            }
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * Items are removed before the head, inside one transaction, so a failure on either delete
     * rolls back both.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        saleVisitItemService.deleteByMainId(id);
        baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // For each id the items go first, then the head. A runtime exception on any id rolls back
        // the whole batch, including ids already processed.
        for (Serializable id : idList) {
            saleVisitItemService.deleteByMainId(id.toString());
            baseMapper.deleteById(id);
        }
    }

    /**
     * Publishing runs two calendar checks before anything is written, then saves or updates the
     * local booking. After that it creates or refreshes the partner's mirrored head, items and
     * attachments, links the two heads and notifies the interviewee.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(SaleVisitHead saleVisitHead, List<SaleVisitItem> saleVisitItemList, List<SaleAttachmentDTO> saleAttachmentList) {
        int count = 0;
        // First check: the mapper counts the interviewee's schedule entries under the partner
        // account for the requested window. Any nonzero count aborts the publish.
        count = myScheduleMapper.selectWithoutElsAccountConflict(saleVisitHead.getToElsAccount(), saleVisitHead.getIntervieweePrincipal(), saleVisitHead.getVisitStartTime(), saleVisitHead.getVisitEndTime());
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));

        // Second check is an interval overlap test for the visit principal inside the current
        // tenant: an entry conflicts when it begins before the visit ends and ends after it
        // starts. Example: an entry from 10:00 to 11:00 against a visit from 10:30 to 12:00
        // conflicts (10:00 < 12:00 and 11:00 > 10:30). An entry from 11:00 to 12:00 against a
        // visit from 10:00 to 11:00 does not, since 12:00 > 10:00 holds but 11:00 > 11:00 fails.
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<MySchedule>();
        queryWrapper.eq(MySchedule::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq(MySchedule::getSubAccount, saleVisitHead.getVisitPrincipal());
        queryWrapper.lt(MySchedule::getBeginTime, saleVisitHead.getVisitEndTime());
        queryWrapper.gt(MySchedule::getEndTime, saleVisitHead.getVisitStartTime());
        Assert.isTrue(myScheduleService.count(queryWrapper) == 0L, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));
        // A blank id means the booking has never been stored; saveMain also sets the id that the
        // partner copy links to below.
        if (StrUtil.isBlank(saleVisitHead.getId())) {
            // 插入
            this.saveMain(saleVisitHead, saleVisitItemList, saleAttachmentList);
        } else {
            // 更新
            this.updateMain(saleVisitHead, saleVisitItemList, saleAttachmentList);
        }
        // These values are set after saveMain or updateMain has run, so they reach the local row
        // only through the updateById at the end. Teamwork "1" waits for the partner's
        // confirmation; any other value goes straight to waiting for the visit.
        saleVisitHead.setSendTime(new Date());
        if ("1".equals(saleVisitHead.getTeamwork())) {
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());
        } else {
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        }
        // In the partner copy the id is cleared so it can be inserted, relationId points back to
        // the local head, and ownership moves to the partner account.
        PurchaseVisitHead purchaseVisitHead = SysUtil.copyProperties(saleVisitHead, PurchaseVisitHead.class);
        purchaseVisitHead.setId(null);
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        purchaseVisitHead.setVisitNumber(saleVisitHead.getVisitNumber());
        purchaseVisitHead.setElsAccount(saleVisitHead.getToElsAccount());
        // The stored relation is reused only when that partner head exists and still points back
        // to this head. Otherwise a new partner head is inserted, and the new link replaces the
        // old one at the end.
        if (StrUtil.isNotBlank(saleVisitHead.getRelationId())) {
            PurchaseVisitHead oldPurchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
            if (isPartnerHead(oldPurchaseVisitHead, saleVisitHead)) {
                purchaseVisitHead.setId(oldPurchaseVisitHead.getId());
                // The stored row's version is carried over, so the update uses it instead of
                // whatever version was copied from the local head.
                purchaseVisitHead.setDataVersion(oldPurchaseVisitHead.getDataVersion());
                purchaseVisitHeadMapper.updateById(purchaseVisitHead);

                // 删除item
                purchaseVisitItemMapper.deleteByMainId(purchaseVisitHead.getId());
                inserPurchaseVistItem(purchaseVisitHead, saleVisitItemList);

                // 删除附件表数据
                SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseVisitHead.getId());
                insertPurchaseAttachment(purchaseVisitHead, saleAttachmentList);
            } else {
                purchaseVisitHeadMapper.insert(purchaseVisitHead);

                inserPurchaseVistItem(purchaseVisitHead, saleVisitItemList);

                insertPurchaseAttachment(purchaseVisitHead, saleAttachmentList);
            }
        } else {
            purchaseVisitHeadMapper.insert(purchaseVisitHead);

            inserPurchaseVistItem(purchaseVisitHead, saleVisitItemList);

            insertPurchaseAttachment(purchaseVisitHead, saleAttachmentList);
        }

        // After an insert, MyBatis-Plus has filled the generated id into purchaseVisitHead. This
        // update writes the link, send time and new status to the local row.
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        this.updateById(saleVisitHead);
        // Notifies the interviewee principal under the partner account.
        sendAppointMsg(saleVisitHead, saleVisitHead.getToElsAccount(), saleVisitHead.getIntervieweePrincipal(),
                "publish");
    }

    /**
     * Builds the partner's copy of each local item under the given partner head. Ids are cleared
     * so the copies are inserted as new rows. An empty or null list writes nothing.
     */
    public void inserPurchaseVistItem(PurchaseVisitHead visitHead, List<SaleVisitItem> saleVisitItemList) {

        if (CollectionUtil.isEmpty(saleVisitItemList)) {
            return;
        }
        List<PurchaseVisitItem> purchaseVisitItemList = new ArrayList<>();
        for (SaleVisitItem saleVisitItem : saleVisitItemList) {
            PurchaseVisitItem purchaseVisitItem = SysUtil.copyProperties(saleVisitItem, PurchaseVisitItem.class);
            purchaseVisitItem.setId(null);
            purchaseVisitItem.setHeadId(visitHead.getId());
            purchaseVisitItem.setVisitNumber(visitHead.getVisitNumber());
            purchaseVisitItem.setItemNumber(saleVisitItem.getItemNumber());
            // Accounts are swapped, so the partner owns its copy and the local account becomes its
            // counterpart.
            purchaseVisitItem.setElsAccount(saleVisitItem.getToElsAccount());
            purchaseVisitItem.setToElsAccount(saleVisitItem.getElsAccount());
            purchaseVisitItemList.add(purchaseVisitItem);
        }

        if (!purchaseVisitItemList.isEmpty()) {
            purchaseVisitItemService.saveBatch(purchaseVisitItemList);
        }
    }

    /**
     * Sets both heads to WAIT_VISIT, puts the visit on both parties' calendars and notifies the
     * visitor's principal. The partner head is expected to exist under relationId.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirmedMain(String id) {
        SaleVisitHead saleVisitHead = this.getById(id);
        String status = VisitStatusEnum.WAIT_VISIT.getValue();
        saleVisitHead.setVisitStatus(status);
        this.updateById(saleVisitHead);
        // 更新 伙伴数据
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(status);
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);
        // 保存日程信息
        saveMyScheduleInfo(saleVisitHead, "visit");
        saveMyScheduleInfo(saleVisitHead, "interviewee");

        sendAppointMsg(saleVisitHead, saleVisitHead.getVisitAccount(), saleVisitHead.getVisitPrincipal(),
                "confirm");
    }

    /**
     * A blank rejectReason keeps whatever reason is already stored on either head, because the
     * reason is set only when one is given.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void rejectedMain(String id, String rejectReason) {
        SaleVisitHead saleVisitHead = this.getById(id);
        String status = VisitStatusEnum.REJECTED.getValue();
        saleVisitHead.setVisitStatus(status);
        if (StrUtil.isNotBlank(rejectReason)) {
            saleVisitHead.setRejectReason(rejectReason);
        }
        this.updateById(saleVisitHead);
        // 更新 伙伴数据
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(status);
        if (StrUtil.isNotBlank(rejectReason)) {
            purchaseVisitHead.setRejectReason(rejectReason);
        }
        // 签核状态恢复成新建状态
        if ("0".equals(purchaseVisitHead.getAudited())) {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        sendAppointMsg(saleVisitHead, saleVisitHead.getVisitAccount(), saleVisitHead.getVisitPrincipal(),
                "refund");
    }

    /**
     * Only the status column is changed locally, through a sparse entity. The partner head is
     * invalidated too only when it links back to this head; otherwise it is left alone.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void invalid(SaleVisitHead saleVisitHead) {
        SaleVisitHead visitHead = new SaleVisitHead();
        visitHead.setId(saleVisitHead.getId());
        visitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
        this.updateById(visitHead);
        if (StrUtil.isNotBlank(saleVisitHead.getRelationId())
                && isPartnerHead(purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId()), saleVisitHead)) {
            PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
            purchaseVisitHead.setId(saleVisitHead.getRelationId());
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
            purchaseVisitHeadMapper.updateById(purchaseVisitHead);
        }
    }

    /**
     * Clones a booking as a new draft. Identity, link, status, number, send time, flow id and
     * audit stamps are cleared, then saveMain assigns status NEW and a new number.
     */
    @Override
    public void copyMain(String id) {
        SaleVisitHead saleVisitHead = this.getById(id);
        // 数据处理
        saleVisitHead.setId(null);
        saleVisitHead.setRelationId(null);
        // The copy is owned by the current tenant, whatever account held the source.
        saleVisitHead.setElsAccount(TenantContext.getTenant());
        saleVisitHead.setVisitStatus(null);

        saleVisitHead.setVisitNumber(null);
        saleVisitHead.setSendTime(null);
        saleVisitHead.setFlowId(null);
        saleVisitHead.setCreateBy(null);
        saleVisitHead.setCreateTime(null);
        saleVisitHead.setUpdateBy(null);
        saleVisitHead.setUpdateTime(null);

        // Item ids and head ids are cleared so the items are inserted as new rows; insertData then
        // sets headId to the new head.
        List<SaleVisitItem> saleVisitItemList = saleVisitItemService.selectByMainId(id);
        if (CollUtil.isNotEmpty(saleVisitItemList)) {
            saleVisitItemList.forEach(item -> {
                item.setId(null);
                item.setHeadId(null);
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setUpdateBy(null);
                item.setUpdateTime(null);
            });
        }

        // Attachment ids are not cleared here, because insertData clears them before inserting.
        List<SaleAttachmentDTO> saleAttachmentList = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        if (CollUtil.isNotEmpty(saleAttachmentList)) {
            saleAttachmentList.forEach(item -> {
                item.setHeadId(null);
                item.setRelationId(null);
                item.setCreateBy(null);
                item.setCreateTime(null);
                item.setUpdateBy(null);
                item.setUpdateTime(null);
            });
        }
        saveMain(saleVisitHead, saleVisitItemList, saleAttachmentList);
    }

    /**
     * Hands the interviewee role to another principal. Both heads are updated, the handover is
     * recorded, the interviewee's calendar entry is rebuilt and both sides are notified.
     */
    @Override
    public void transfer(SaleVisitHeadTransferVO saleVisitHeadTransferVO) {
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // Only the properties the VO shares with the head are copied onto an empty head, so
        // updateById writes just those non-null fields.
        BeanUtils.copyProperties(saleVisitHeadTransferVO, saleVisitHead);
        // The VO's relationId must name a partner head that points back to the VO's id; otherwise
        // the data is treated as stale.
        Assert.isTrue(isPartnerHead(purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId()), saleVisitHead),
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
        // A false result means no local row was updated, which is also reported as stale data.
        boolean updated = this.updateById(saleVisitHead);
        Assert.isTrue(updated, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));

        // 更新 伙伴数据
        PurchaseVisitHead purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        purchaseVisitHead.setIntervieweePrincipal(saleVisitHead.getIntervieweePrincipal());
        purchaseVisitHead.setIntervieweePhone(saleVisitHead.getIntervieweePhone());
        purchaseVisitHead.setIntervieweePrincipalName(saleVisitHead.getIntervieweePrincipalName());

        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        LoginUserDTO loginUser = SysUtil.getLoginUser();

        ElsBusinessTransferHisDTO elsBusinessTransferHis = saleVisitHeadTransferVO.getElsBusinessTransferHis();
        // transferBy is the operator's sub-account and real name joined by "_".
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        SrmRpcUtil.getExecuteServiceImpl(ElsBusinessTransferHisRpcService.class).add(saleVisitHeadTransferVO.getElsBusinessTransferHis());

        // The interviewee's old calendar entry is found by visit number and partner account.
        // getOne expects at most one match, and no match just skips the delete. The visitor's
        // entry is left in place.
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<MySchedule>();
        queryWrapper.eq(MySchedule::getSourceNumber, saleVisitHead.getVisitNumber());
        queryWrapper.eq(MySchedule::getElsAccount, saleVisitHead.getToElsAccount());

        MySchedule oldSchedule = myScheduleService.getOne(queryWrapper);
        if (oldSchedule != null) {
            myScheduleService.delete(oldSchedule.getId());
        }
        saveMyScheduleInfo(saleVisitHead, "interviewee");
        sendAppointMsg(saleVisitHead, saleVisitHead.getVisitAccount(), saleVisitHead.getVisitPrincipal(),
                "transfer");
        sendAppointMsg(saleVisitHead, saleVisitHead.getToElsAccount(), saleVisitHead.getIntervieweePrincipal(),
                "transfer");
    }

    /**
     * Records the visit summary. The partner head must link back, the status moves on, and the
     * attachments on both sides are replaced by the given list.
     */
    @Override
    public void summary(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        Assert.isTrue(isPartnerHead(purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId()), saleVisitHead),
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Teamwork "1" still needs an evaluation step (WAIT_EVALUATION); any other value completes
        // the visit.
        if ("1".equals(saleVisitHead.getTeamwork())) {
            saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_EVALUATION.getValue());
        } else {
            saleVisitHead.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        }
        this.updateById(saleVisitHead);

        // 删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleVisitHead.getId());
        insertAttachmentData(saleVisitHead, saleAttachmentList);

        // 更新 伙伴数据
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(saleVisitHead.getVisitStatus());
        purchaseVisitHead.setVisitSummary(saleVisitHead.getVisitSummary());
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        // The partner head is reloaded so insertPurchaseAttachment gets its id and owning account.
        purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        // 删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(saleVisitHead.getRelationId());
        insertPurchaseAttachment(purchaseVisitHead, saleAttachmentList);

    }

    /**
     * Same flow as summary, but the status is always COMPLETED and the evaluation text is what
     * gets mirrored to the partner.
     */
    @Override
    public void evaluation(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        Assert.isTrue(isPartnerHead(purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId()), saleVisitHead),
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        saleVisitHead.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        this.updateById(saleVisitHead);

        // 删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleVisitHead.getId());
        insertAttachmentData(saleVisitHead, saleAttachmentList);

        // 更新 伙伴数据
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(saleVisitHead.getRelationId());
        purchaseVisitHead.setVisitStatus(saleVisitHead.getVisitStatus());
        purchaseVisitHead.setVisitEvaluation(saleVisitHead.getVisitEvaluation());
        purchaseVisitHeadMapper.updateById(purchaseVisitHead);

        purchaseVisitHead = purchaseVisitHeadMapper.selectById(saleVisitHead.getRelationId());
        // 删除附件表数据
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(saleVisitHead.getRelationId());
        insertPurchaseAttachment(purchaseVisitHead, saleAttachmentList);

    }

    /**
     * "visit" builds the visitor's entry under visitAccount, naming the interviewee as
     * counterpart. Any other value builds the interviewee's entry under toElsAccount, naming the
     * visitor. Both entries use the visit number as source number, which is how transfer finds
     * them later. Start and end times must be non-null because both are formatted into the text.
     */
    public void saveMyScheduleInfo(SaleVisitHead saleVisitHead, String visitType) {
        MySchedule mySchedule = new MySchedule();
        if ("visit".equals(visitType)) {
            mySchedule.setElsAccount(saleVisitHead.getVisitAccount());
            mySchedule.setSubAccount(saleVisitHead.getVisitPrincipal());
            mySchedule.setSourceId(saleVisitHead.getId());
            mySchedule.setSourceNumber(saleVisitHead.getVisitNumber());
            String content = "预约拜访:" + saleVisitHead.getVisitNumber() + "，预约时间:" + DATA_FORMART.format(saleVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(saleVisitHead.getVisitEndTime()) + "，被访者:" + saleVisitHead.getSupplierName() + "-" + saleVisitHead.getIntervieweePrincipal() + "，被访负责人电话:" + saleVisitHead.getIntervieweePhone();
            mySchedule.setContent(content);
            mySchedule.setBeginTime(saleVisitHead.getVisitStartTime());
            mySchedule.setEndTime(saleVisitHead.getVisitEndTime());
        } else {
            mySchedule.setElsAccount(saleVisitHead.getToElsAccount());
            mySchedule.setSubAccount(saleVisitHead.getIntervieweePrincipal());
            mySchedule.setSourceId(saleVisitHead.getId());
            mySchedule.setSourceNumber(saleVisitHead.getVisitNumber());
            String content = "预约拜访:" + saleVisitHead.getVisitNumber() + "，预约时间:" + DATA_FORMART.format(saleVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(saleVisitHead.getVisitEndTime()) + "，来访者:" + saleVisitHead.getVisitSupplierName() + "-" + saleVisitHead.getVisitPrincipalName() + "，来访负责人电话:" + saleVisitHead.getVisitPhone();
            mySchedule.setContent(content);
            mySchedule.setBeginTime(saleVisitHead.getVisitStartTime());
            mySchedule.setEndTime(saleVisitHead.getVisitEndTime());
        }
        myScheduleService.add(mySchedule);
    }

    /**
     * True only when the loaded partner head exists, the local id is non-blank and the partner's
     * relationId equals that id. A selectById miss (null) gives false instead of an exception, so
     * callers can pass the lookup result directly.
     */
    private boolean isPartnerHead(PurchaseVisitHead purchaseVisitHead, SaleVisitHead saleVisitHead) {
        return purchaseVisitHead != null && StrUtil.isNotBlank(saleVisitHead.getId())
                && saleVisitHead.getId().equals(purchaseVisitHead.getRelationId());
    }

    /**
     * Unlike the attachment step in insertData, this sets the owner account and the not-deleted
     * flag directly from the head instead of calling SysUtil.setSysParam. Ids are cleared so every
     * attachment becomes a new row.
     */
    private void insertAttachmentData(SaleVisitHead saleVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(saleVisitHead.getId());
                entity.setElsAccount(saleVisitHead.getElsAccount());
                entity.setBusinessType("saleBookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * Attachments are copied into purchase-side DTOs owned by the partner head's account and
     * tagged "bookVisit", with ids cleared for insertion. The caller's list itself is not modified
     * here.
     */
    private void insertPurchaseAttachment(PurchaseVisitHead purchaseVisitHead, List<SaleAttachmentDTO> saleAttachmentList) {
        if (CollectionUtil.isNotEmpty(saleAttachmentList)) {
            List<PurchaseAttachmentDTO> purchaseAttachmentList = SysUtil.copyProperties(saleAttachmentList, PurchaseAttachmentDTO.class);
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setId(null);
                // 外键设置
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setElsAccount(purchaseVisitHead.getElsAccount());
                entity.setBusinessType("bookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * A JSON round trip turns the head's serialized fields into a JSONObject, which becomes the
     * message parameters for the given receiver.
     */
    public void sendAppointMsg(SaleVisitHead head, String elsAccount, String account, String msgType) {
        String headJson = JSON.toJSONString(head);
        JSONObject jsonObject = JSONObject.parseObject(headJson);

        parameterAssemble(elsAccount, account, jsonObject);
    }

    /**
     * 消息通知的参数封装
     *
     * @param toElsAccount
     * @param account
     */
    private MsgParamsVO parameterAssemble(String toElsAccount, String account, JSONObject jsonObject) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

        // 分别传 elasAcount 和 elsSubAccount
        ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(toElsAccount, account);
        accountList.add(subAccount);
        receiverMap.put(toElsAccount, accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // The head's fields are parsed again into a plain map, and the receiver's real name is
        // added under "userName".
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);
        return msgParamsVO;
    }
}
