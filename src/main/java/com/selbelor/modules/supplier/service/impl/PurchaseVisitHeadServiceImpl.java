/*
 * Keeps the purchase-side record of a booked visit (a head row with item rows and attachment rows)
 * and mirrors it into a sale-side copy owned by the visited account. saveMain and updateMain write
 * the head first and then rebuild its children through insertData. publish checks schedules,
 * saves, moves the status forward and copies head, items and attachments into a SaleVisitHead. The
 * two heads point at each other through relationId, and every later step (cancel, confirm, refuse,
 * transfer, summary, evaluation) uses that link to update both sides. TenantContext supplies the
 * acting account for number generation, conflict checks and messages, and tacticsTransfer switches
 * it while it works.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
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
import com.selbelor.modules.supplier.service.PurchaseVisitHeadService;
import com.selbelor.modules.supplier.service.PurchaseVisitItemService;
import com.selbelor.modules.supplier.service.SaleVisitHeadService;
import com.selbelor.modules.supplier.service.SaleVisitItemService;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadTransferVO;
import com.selbelor.modules.supplier.vo.PurchaseVisitHeadVO;

import javax.annotation.Resource;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Head rows are written through the inherited save, updateById, getById and baseMapper;
 * setHeadDefaultValue and sendMessage are reached through super, so they come from
 * BaseServiceImpl.
 */
@Service
public class PurchaseVisitHeadServiceImpl extends BaseServiceImpl<PurchaseVisitHeadMapper, PurchaseVisitHead> implements PurchaseVisitHeadService {

    /**
     * Minute-precision pattern used only to print visit start and end inside schedule content, so
     * a start at 9:05 prints its time part as 09:05. One instance is kept for the whole service.
     */
    private final SimpleDateFormat DATA_FORMART = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Autowired
    private PurchaseVisitItemService purchaseVisitItemService;
    /**
     * Used by the publish paths to read the items back by head id after they have been saved,
     * rather than trusting the caller's list.
     */
    @Resource
    private PurchaseVisitItemMapper purchaseVisitItemMapper;
    /**
     * Writes the sale-side mirror head directly by id, without going through SaleVisitHeadService.
     */
    @Resource
    private SaleVisitHeadMapper saleVisitHeadMapper;
    /**
     * Rebuilds and rereads the sale-side items that belong to a mirror head.
     */
    @Resource
    private SaleVisitItemService saleVisitItemService;
    @Resource
    private MyScheduleService myScheduleService;
    /**
     * Custom conflict query against the schedules of the visited account; see publish.
     */
    @Resource
    private MyScheduleMapper myScheduleMapper;

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // The logged-in user is taken as the visitor, so the visit account and the supplier name
        // always come from the creator, not from the request body.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        purchaseVisitHead.setVisitAccount(loginUser.getElsAccount());
        purchaseVisitHead.setVisitSupplierName(loginUser.getCompanyName());
        // Only the exact string "0" skips audit; null or any other value starts the head at
        // AUDIT_NEW.
        if("0".equals(purchaseVisitHead.getAudited())){
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        } else {
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        //产生单号
        if (StrUtil.isBlank(purchaseVisitHead.getVisitNumber())) {
            // Numbers come from the "purchaseBookVisitNumber" rule, evaluated with this head and
            // the current tenant; a number the caller already supplied is kept.
            purchaseVisitHead.setVisitNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("purchaseBookVisitNumber", purchaseVisitHead, TenantContext.getTenant()));
        }
        // The head is saved before its children so that it has an id for insertData to write into
        // headId.
        this.save(purchaseVisitHead);
        super.setHeadDefaultValue(purchaseVisitHead);
        insertData(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Same audited rule as saveMain, but a head that needs audit is reset to AUDIT_NEW only
        // while it is still NEW; in any other status the incoming auditStatus is written as sent.
        if("0".equals(purchaseVisitHead.getAudited())){
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }else if(VisitStatusEnum.NEW.getValue().equals(purchaseVisitHead.getVisitStatus())){
            purchaseVisitHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        this.baseMapper.updateById(purchaseVisitHead);
        // Children are replaced, not merged: every item and attachment of this head is deleted and
        // the caller's lists are inserted fresh, so rows left out of the request are gone after
        // the update.
        purchaseVisitItemService.deleteByMainId(purchaseVisitHead.getId());
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(purchaseVisitHead.getId());
        insertData(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    /**
     * Shared by saveMain and updateMain. Each row's id is nulled so it is inserted as a new row
     * even when the caller sent rows read earlier, then it is tied to the head by headId and, for
     * items, by visitNumber.
     */
    private void insertData(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseVisitItemList)) {
            for (PurchaseVisitItem entity : purchaseVisitItemList) {
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setVisitNumber(purchaseVisitHead.getVisitNumber());
                // setSysParam copies the head's system fields onto the row, so the head must be
                // fully populated before this is called.
                SysUtil.setSysParam(entity, purchaseVisitHead);
            }
            // Rows are saved in batches of 2000; a null or empty list skips both the loop and the
            // save.
            purchaseVisitItemService.saveBatch(purchaseVisitItemList, 2000);
        }

        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                SysUtil.setSysParam(entity, purchaseVisitHead);
                // Purchase-side attachments are tagged "bookVisit" and start with sendStatus "0";
                // the sale copies made later are tagged "saleBookVisit".
                entity.setBusinessType("bookVisit");
                entity.setSendStatus("0");
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    @Override
    public PurchaseVisitHeadVO queryById(String id) {
        // getById returns null for an unknown id, and Spring's copyProperties rejects a null
        // source, so an unknown id ends in an exception rather than an empty VO.
        PurchaseVisitHead purchaseVisitHead = getById(id);
        PurchaseVisitHeadVO purchaseVisitHeadVO = new PurchaseVisitHeadVO();
        BeanUtils.copyProperties(purchaseVisitHead, purchaseVisitHeadVO);
        // Items and attachments are looked up by the requested id, not by the loaded head's id.
        List<PurchaseVisitItem> purchaseVisitItemList = purchaseVisitItemService.selectByMainId(id);
        purchaseVisitHeadVO.setPurchaseVisitItemList(purchaseVisitItemList);

        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        purchaseVisitHeadVO.setPurchaseAttachmentList(purchaseAttachmentList);
        return purchaseVisitHeadVO;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteMain(String id) {
        // Items go first and then the head, inside one transaction, so a RuntimeException from
        // either call rolls both back.
        purchaseVisitItemService.deleteByMainId(id);
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void deleteBatchMain(List<String> idList) {
        // Each id gets the same item-then-head delete as deleteMain; an empty list does nothing,
        // and one failure rolls back the whole batch.
        for (Serializable id : idList) {
            purchaseVisitItemService.deleteByMainId(id.toString());
            this.baseMapper.deleteById(id);
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publish(PurchaseVisitHeadVO headVO) {
        // The VO is copied into a fresh entity; the VO's item and attachment lists are passed on
        // separately below.
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);

        //校验被访人在预约时间内是否已有日程
        int count = myScheduleMapper.selectWithoutElsAccountConflict(headVO.getToElsAccount(),headVO.getIntervieweePrincipal(),headVO.getVisitStartTime(),headVO.getVisitEndTime());
        // The visited account's interviewee must have no schedule in the requested window.
        // Spring's Assert throws IllegalArgumentException, a RuntimeException, before anything has
        // been written.
        Assert.isTrue(count == 0, I18nUtil.translate("i18n_alert_APUZmCKIIjBLpAVVVHVUZmCKI_dad8d2b2", "当前预约拜访时间已有日程安排，请重新更新预约拜访时间。"));

        //获取拜访时间段内是否有日程安排,如果有冲突，不允许提交
        LambdaQueryWrapper<MySchedule> queryWrapper = new LambdaQueryWrapper<>();
        // Second check, on the caller's own side: the current tenant's schedules for the visit
        // principal.
        queryWrapper.eq(MySchedule::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq(MySchedule::getSubAccount, headVO.getVisitPrincipal());
        // Overlap test is begin < visit end and end > visit start. A schedule from 10:00 to 11:00
        // against a visit from 11:00 to 12:00 gives 10:00 < 12:00 but not 11:00 > 11:00, so
        // windows that only touch do not conflict.
        queryWrapper.lt(MySchedule::getBeginTime, headVO.getVisitEndTime());
        queryWrapper.gt(MySchedule::getEndTime, headVO.getVisitStartTime());
        Assert.isTrue(myScheduleService.count(queryWrapper) == 0, I18nUtil.translate("i18n_alert_APIIjBLjVPsMKm_5dbd60fd", "当前定义的日程有冲突，保存失败！"));

        // A blank id means a first publish, so saveMain creates the head and generates its number;
        // otherwise updateMain rewrites the existing head and its children. Either way the head is
        // left at NEW until the status is set below.
        if (StrUtil.isBlank(headVO.getId())) {
            this.saveMain(purchaseVisitHead, headVO.getPurchaseVisitItemList(), headVO.getPurchaseAttachmentList());
        } else {
            this.updateMain(purchaseVisitHead, headVO.getPurchaseVisitItemList(), headVO.getPurchaseAttachmentList());
        }

        //更新发布时间和拜访状态
        purchaseVisitHead.setSendTime(new Date());
        // Teamwork "1" needs the other side to confirm first; any other value goes straight to
        // WAIT_VISIT. The status and sendTime stay in memory until updateById at the end.
        if ("1".equals(purchaseVisitHead.getTeamwork())) {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());//待确认
        } else {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());//待拜访
        }

        //查询拜访基础信息
        List<PurchaseVisitItem> purchaseVisitItemList = purchaseVisitItemMapper.selectByMainId(purchaseVisitHead.getId());

        //查询拜访附件信息
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseVisitHead.getId());

        //插入、更新销售预约拜访信息
        SaleVisitHead saleVisitHead = SysUtil.copyProperties(purchaseVisitHead, SaleVisitHead.class);
        // The copied purchase id is dropped so the mirror gets its own id on insert, or the stored
        // mirror's id below.
        saleVisitHead.setId(null);
        // The mirror points back to the purchase head, which is how cancel finds it later.
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        saleVisitHead.setVisitNumber(purchaseVisitHead.getVisitNumber());
        // The mirror belongs to the visited account, with busAccount recording the purchase side.
        saleVisitHead.setElsAccount(purchaseVisitHead.getToElsAccount());
        // relationId comes from the VO, so it is set only when an earlier publish already created
        // a mirror.
        if (StrUtil.isNotBlank(purchaseVisitHead.getRelationId())) {
            // A relationId whose mirror row no longer exists falls through to the insert branch
            // instead of failing.
            SaleVisitHead oldSaleVisitHead = saleVisitHeadMapper.selectById(purchaseVisitHead.getRelationId());
            if (oldSaleVisitHead != null) {
                // 重新发布时沿用原主表ID和数据版本，子表数据重建
                saleVisitHead.setId(oldSaleVisitHead.getId());
                // The mirror keeps its own stored dataVersion, not the value copied from the
                // purchase head.
                saleVisitHead.setDataVersion(oldSaleVisitHead.getDataVersion());
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                saleVisitHeadMapper.updateById(saleVisitHead);
                // The mirror's items and attachments are deleted and rebuilt from the purchase
                // side's current rows, so a republish replaces them completely.
                saleVisitItemService.deleteByMainId(saleVisitHead.getId());
                inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleVisitHead.getId());
                inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            } else {
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                saleVisitHeadMapper.insert(saleVisitHead);
                inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

                inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            }
        } else {
            saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
            saleVisitHeadMapper.insert(saleVisitHead);
            inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

            inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
        }

        // Storing the mirror id back on the purchase head makes the next publish take the update
        // branch instead of inserting a second mirror.
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        // This single update persists sendTime, the new status and relationId.
        this.updateById(purchaseVisitHead);

        // The publish notice goes only to the visited account, toElsAccount.
        sendMsg(purchaseVisitHead, purchaseVisitItemList, "publish");
    }

    /**
     * 发布审核发布时使用
     * @param headVO
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void publishAudit(PurchaseVisitHeadVO headVO) {
        // Runs the same status, mirror and message steps as publish, but skips both schedule
        // checks and does not save the caller's items or attachments. The head must therefore
        // already exist, because its children are reread by id.
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);

        //更新发布时间和拜访状态
        purchaseVisitHead.setSendTime(new Date());
        if ("1".equals(purchaseVisitHead.getTeamwork())) {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_CONFIRM.getValue());//待确认
        } else {
            purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());//待拜访
        }

        //查询拜访基础信息
        List<PurchaseVisitItem> purchaseVisitItemList = purchaseVisitItemMapper.selectByMainId(purchaseVisitHead.getId());

        //查询拜访附件信息
        List<PurchaseAttachmentDTO> purchaseAttachmentList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(purchaseVisitHead.getId());

        //插入、更新销售预约拜访信息
        SaleVisitHead saleVisitHead = SysUtil.copyProperties(purchaseVisitHead, SaleVisitHead.class);
        saleVisitHead.setId(null);
        saleVisitHead.setRelationId(purchaseVisitHead.getId());
        saleVisitHead.setVisitNumber(purchaseVisitHead.getVisitNumber());
        saleVisitHead.setElsAccount(purchaseVisitHead.getToElsAccount());
        // Same three-way branch as publish: update the existing mirror, insert a new one when the
        // link is broken, or insert a new one when no link exists yet.
        if (StrUtil.isNotBlank(purchaseVisitHead.getRelationId())) {
            SaleVisitHead oldSaleVisitHead = saleVisitHeadMapper.selectById(purchaseVisitHead.getRelationId());
            if (oldSaleVisitHead != null) {
                // 重新发布时沿用原主表ID和数据版本，子表数据重建
                saleVisitHead.setId(oldSaleVisitHead.getId());
                saleVisitHead.setDataVersion(oldSaleVisitHead.getDataVersion());
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                saleVisitHeadMapper.updateById(saleVisitHead);
                saleVisitItemService.deleteByMainId(saleVisitHead.getId());
                inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

                SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).deleteByMainId(saleVisitHead.getId());
                inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            } else {
                saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
                saleVisitHeadMapper.insert(saleVisitHead);
                inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

                inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
            }
        } else {
            saleVisitHead.setBusAccount(purchaseVisitHead.getElsAccount());
            saleVisitHeadMapper.insert(saleVisitHead);
            inserSaleVistItem(saleVisitHead, purchaseVisitItemList);

            inserSaleAttachement(saleVisitHead, purchaseAttachmentList);
        }

        // The mirror id is written back here for the same reason as in publish.
        purchaseVisitHead.setRelationId(saleVisitHead.getId());
        this.updateById(purchaseVisitHead);

        sendMsg(purchaseVisitHead, purchaseVisitItemList, "publish");

    }

    /**
     * 销售插入拜访行
     * @param visitHead
     * @param purchaseVisitItemList
     */
    public void inserSaleVistItem(SaleVisitHead visitHead, List<PurchaseVisitItem> purchaseVisitItemList) {
        // Builds one sale item per purchase item. The list must not be null, since it is iterated
        // without a check.
        List<SaleVisitItem> saleVisitItemList = new ArrayList<>();
        for (PurchaseVisitItem purchaseVisitItem : purchaseVisitItemList) {
            SaleVisitItem saleVisitItem = SysUtil.copyProperties(purchaseVisitItem, SaleVisitItem.class);
            saleVisitItem.setId(null);
            saleVisitItem.setHeadId(visitHead.getId());
            saleVisitItem.setVisitNumber(visitHead.getVisitNumber());
            saleVisitItem.setItemNumber(purchaseVisitItem.getItemNumber());
            // Accounts are swapped, so the sale item is owned by the purchase item's target
            // account and points back to the purchase item's own account.
            saleVisitItem.setElsAccount(purchaseVisitItem.getToElsAccount());
            saleVisitItem.setToElsAccount(purchaseVisitItem.getElsAccount());
            saleVisitItemList.add(saleVisitItem);
        }

        // Skips the batch call when there are no purchase items. With every id nulled,
        // saveOrUpdateBatch inserts each row.
        if (!saleVisitItemList.isEmpty()) {
            saleVisitItemService.saveOrUpdateBatch(saleVisitItemList);
        }
    }

    /**
     * 销售插入附件
     * @param saleVisitHead
     * @param purchaseAttachmentList
     */
    public void inserSaleAttachement(SaleVisitHead saleVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // A null or empty list leaves the mirror without attachments.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            ArrayList<SaleAttachmentDTO> saleAttachmentList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
            for (SaleAttachmentDTO entity : saleAttachmentList) {
                entity.setId(null);
                entity.setHeadId(saleVisitHead.getId());
                // Copies take the mirror's account, which is the visited account, and are tagged
                // "saleBookVisit", unsent and not deleted.
                entity.setElsAccount(saleVisitHead.getElsAccount());
                entity.setBusinessType("saleBookVisit");
                entity.setSendStatus("0");
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).insertBatchSomeColumn(saleAttachmentList);
        }
    }

    /**
     * 取消活动
     *
     * @param id
     */
    @Override
    public void cancel(String id) {
        // Only the id and status are set on this entity, so the update touches just the status
        // column of that row.
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        purchaseVisitHead.setId(id);
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.INVALID.getValue());
        int count = baseMapper.updateById(purchaseVisitHead);
        // A count of zero means no purchase row matched the id; this is reported as an exception
        // rather than ignored.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
        //更新预约拜访单状态-已作废
        SaleVisitHeadService saleVisitHeadService = (SaleVisitHeadService)SpringContextUtils.getBean(SaleVisitHeadService.class);
        // Every sale head whose relationId is this purchase id is set INVALID. When there is no
        // mirror, nothing is updated and no error is raised.
        saleVisitHeadService.update(new LambdaUpdateWrapper<SaleVisitHead>().eq(SaleVisitHead::getRelationId, id)
                .set(SaleVisitHead::getVisitStatus, VisitStatusEnum.INVALID.getValue()));
    }

    /**
     * 复制功能
     *
     * @param headVO
     */
    @Override
    public void copy(PurchaseVisitHeadVO headVO) {
        // Builds a fresh draft from an existing VO. Identity, audit and tracking fields, the
        // number and the visit window are cleared, and the result goes through saveMain, which
        // assigns a new number and recomputes auditStatus.
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(headVO, purchaseVisitHead);
        //去除冗余信息
        purchaseVisitHead.setId(null);
        // 修改时间字段置空
        purchaseVisitHead.setUpdateTime(null);
        purchaseVisitHead.setUpdateBy(null);
        purchaseVisitHead.setUpdateById(null);
        //创建时间
        purchaseVisitHead.setCreateBy(null);
        purchaseVisitHead.setCreateTime(null);
        purchaseVisitHead.setCreateById(null);
        //单号
        purchaseVisitHead.setVisitNumber(null);
        //状态
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.NEW.getValue());
        //数据版本
        purchaseVisitHead.setDataVersion(CommonConstant.STATUS_NO);
        //流程ID
        purchaseVisitHead.setFlowId(null);
        //发布时间
        purchaseVisitHead.setSendTime(null);
        //审核相关字段置空
        purchaseVisitHead.setAuditStatus(null);
        // Clearing relationId makes the copy's first publish insert its own mirror instead of
        // overwriting the source's mirror.
        purchaseVisitHead.setRelationId(null);
        purchaseVisitHead.setRejectReason(null);
        purchaseVisitHead.setVisitSummary(null);
        purchaseVisitHead.setVisitEvaluation(null);
        //拜访日期置空
        purchaseVisitHead.setVisitDate(null);
        // The whole visit window is cleared, so the copy has to be rebooked before publish runs
        // its conflict checks.
        purchaseVisitHead.setStartHour(null);
        purchaseVisitHead.setTimeLong(null);
        purchaseVisitHead.setVisitStartTime(null);
        purchaseVisitHead.setVisitEndTime(null);

        //子表处理
        List<PurchaseVisitItem> purchaseVisitItemList = headVO.getPurchaseVisitItemList();
        if (CollectionUtil.isNotEmpty(purchaseVisitItemList)) {
            for (PurchaseVisitItem entity : purchaseVisitItemList) {
                // setSysParam runs before the clearing below, against a head whose id is already
                // null; headId and visitNumber are filled in later by insertData.
                SysUtil.setSysParam(entity, purchaseVisitHead);
                //主键置空
                entity.setId(null);
                // 修改时间字段置空
                entity.setUpdateTime(null);
                entity.setUpdateBy(null);
                entity.setUpdateById(null);
                //创建时间
                entity.setCreateBy(null);
                entity.setCreateTime(null);
                entity.setCreateById(null);
                entity.setRelationId(null);
                entity.setHeadId(null);
                entity.setVisitNumber(null);
            }
        }
        List<PurchaseAttachmentDTO> purchaseAttachmentList = headVO.getPurchaseAttachmentList();
        //外键置空
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Attachments keep their file data but lose id, headId and relationId, so
                // insertData stores them as new rows for the copy.
                attachment.setId(null);
                // 修改时间字段置空
                attachment.setUpdateTime(null);
                attachment.setUpdateBy(null);
                //创建时间
                attachment.setCreateBy(null);
                attachment.setCreateTime(null);
                attachment.setCreateById(null);
                attachment.setHeadId(null);
                attachment.setRelationId(null);
                attachment.setSendStatus("0");
            }
        }
        // saveMain sets the status to NEW and generates a number, since visitNumber is null at
        // this point.
        this.saveMain(purchaseVisitHead, purchaseVisitItemList, purchaseAttachmentList);
    }

    /**
     * 策略移交被访人
     * @param purchaseVisitHeadTransferVO
     */
    @Override
    public void tacticsTransfer(PurchaseVisitHeadTransferVO purchaseVisitHeadTransferVO) {
        // Values from the transfer VO are written onto the purchase head by its id.
        PurchaseVisitHead purchaseVisitHead = new PurchaseVisitHead();
        BeanUtils.copyProperties(purchaseVisitHeadTransferVO, purchaseVisitHead);
        //更新采购商预约拜访表
        this.baseMapper.updateById(purchaseVisitHead);

        //更新供应商预约拜访表
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // On the mirror, only the interviewee principal, name and phone are updated; every other
        // mirror field is left as it is.
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setIntervieweePrincipal(purchaseVisitHead.getIntervieweePrincipal());
        saleVisitHead.setIntervieweePrincipalName(purchaseVisitHead.getIntervieweePrincipalName());
        saleVisitHead.setIntervieweePhone(purchaseVisitHead.getIntervieweePhone());
        saleVisitHeadMapper.updateById(saleVisitHead);

        //插入移交记录信息
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // The caller supplies the history record; transferBy is built as subAccount + "_" +
        // realname, for example sub01_ followed by the real name.
        ElsBusinessTransferHisDTO elsBusinessTransferHis = purchaseVisitHeadTransferVO.getElsBusinessTransferHis();
        elsBusinessTransferHis.setTransferBy(loginUser.getSubAccount() + "_" + loginUser.getRealname());
        elsBusinessTransferHis.setTransferTime(new Date());
        SrmRpcUtil.getExecuteServiceImpl(ElsBusinessTransferHisRpcService.class).add(purchaseVisitHeadTransferVO.getElsBusinessTransferHis());
        //移交后删除-之前被访人日程
        TenantContext.setTenant(purchaseVisitHead.getToElsAccount());

        // This runs under the visited account's tenant, set just above, and matches the old
        // interviewee schedule by visit number and account.
        QueryWrapper<MySchedule> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("source_number", purchaseVisitHead.getVisitNumber());//采购单号
        queryWrapper.eq("els_account", purchaseVisitHead.getToElsAccount());//采购商
        // getOne expects at most one match; MyBatis-Plus raises an error by default when more than
        // one schedule shares this number and account.
        MySchedule oldSchedule = myScheduleService.getOne(queryWrapper);
        if (oldSchedule != null) {
            myScheduleService.delete(oldSchedule.getId());
        }

        //保存采购商被访人日程
        TenantContext.setTenant(purchaseVisitHead.getElsAccount());
        // The tenant is switched to the purchase account before the new interviewee entry is
        // saved, and saveMyScheduleInfo still sets that entry's account to toElsAccount.
        saveMyScheduleInfo(purchaseVisitHead, "interviewee");

        //采购商被访人
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getToElsAccount(), purchaseVisitHead.getIntervieweePrincipal(), "transfer");
    }

    /**
     * 确认预约
     *
     * @param purchaseVisitHead
     */
    @Override
    public void confirm(PurchaseVisitHead purchaseVisitHead) {
        //确定状态后变成待拜访
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        // The caller's head must carry relationId, both principals, names, phones and the visit
        // window, because the schedule and message steps below read them from it.
        this.baseMapper.updateById(purchaseVisitHead);

        //供应商预约拜访表状态更新
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        // The mirror is updated by id alone, with only its status set.
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setVisitStatus(VisitStatusEnum.WAIT_VISIT.getValue());
        // After the mirror update, one schedule entry is written for the visitor and one for the
        // interviewee, both covering the same window.
        saleVisitHeadMapper.updateById(saleVisitHead);

        //日程安排模块-保存日程表信息-供应商来访人
        saveMyScheduleInfo(purchaseVisitHead, "visit");

        //日程安排模块-保存日程表信息-采购商被访人
        saveMyScheduleInfo(purchaseVisitHead, "interviewee");

        //发消息
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getVisitAccount(), purchaseVisitHead.getVisitPrincipal(), "confirm");
    }

    /**
     * 拒绝预约
     *
     * @param purchaseVisitHead
     */
    @Override
    public void refuse(PurchaseVisitHead purchaseVisitHead) {
        //拒绝后变成已拒绝
        purchaseVisitHead.setVisitStatus(VisitStatusEnum.REJECTED.getValue());
        // Rejection moves the purchase head to REJECTED and sends nothing to the schedules.
        this.baseMapper.updateById(purchaseVisitHead);

        //供应商预约拜访表状态更新
        SaleVisitHead saleVisitHead = new SaleVisitHead();
        saleVisitHead.setId(purchaseVisitHead.getRelationId());
        saleVisitHead.setVisitStatus(VisitStatusEnum.REJECTED.getValue());
        // The reject reason is copied onto the mirror so the visited side records the same reason.
        saleVisitHead.setRejectReason(purchaseVisitHead.getRejectReason());
        saleVisitHeadMapper.updateById(saleVisitHead);

        //发消息
        sendAppointMsg(purchaseVisitHead, purchaseVisitHead.getVisitAccount(), purchaseVisitHead.getVisitPrincipal(), "refund");
    }

    @Override
    public void saveMyScheduleInfo(PurchaseVisitHead purchaseVisitHead, String visitType) {
        // "visit" builds the visitor's entry; any other value, including null, builds the
        // interviewee's entry.
        MySchedule mySchedule = new MySchedule();
        if ("visit".equals(visitType)) {
            mySchedule.setElsAccount(purchaseVisitHead.getVisitAccount());
            mySchedule.setSubAccount(purchaseVisitHead.getVisitPrincipal());
            mySchedule.setSourceId(purchaseVisitHead.getId());
            // The source number ties the entry to the visit number, which is what tacticsTransfer
            // searches on.
            mySchedule.setSourceNumber(purchaseVisitHead.getVisitNumber());//采购单号
            //内容添加预约时间
            mySchedule.setContent("预约拜访:" + purchaseVisitHead.getVisitNumber() + "，预约时间:" + DATA_FORMART.format(purchaseVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(purchaseVisitHead.getVisitEndTime()) + "，被访者:" + purchaseVisitHead.getSupplierName() + "-" + purchaseVisitHead.getIntervieweePrincipalName() + "，被访者电话:" + purchaseVisitHead.getIntervieweePhone());
            // Both branches format the start and end times into the content first, so the head
            // must carry both times or formatting fails.
            mySchedule.setBeginTime(purchaseVisitHead.getVisitStartTime());
            mySchedule.setEndTime(purchaseVisitHead.getVisitEndTime());
        } else {
            mySchedule.setElsAccount(purchaseVisitHead.getToElsAccount());
            mySchedule.setSubAccount(purchaseVisitHead.getIntervieweePrincipal());
            mySchedule.setSourceId(purchaseVisitHead.getId());
            mySchedule.setSourceNumber(purchaseVisitHead.getVisitNumber());//采购单号
            // The interviewee's entry describes the visitor: supplier name, principal name and
            // phone.
            mySchedule.setContent("预约拜访:" + purchaseVisitHead.getVisitNumber() + "，预约时间:" + DATA_FORMART.format(purchaseVisitHead.getVisitStartTime()) + "-" + DATA_FORMART.format(purchaseVisitHead.getVisitEndTime()) + "，来访者:" + purchaseVisitHead.getVisitSupplierName() + "-" + purchaseVisitHead.getVisitPrincipalName() + "，来访者电话:" + purchaseVisitHead.getVisitPhone());
            mySchedule.setBeginTime(purchaseVisitHead.getVisitStartTime());
            mySchedule.setEndTime(purchaseVisitHead.getVisitEndTime());
        }
        // The entry is added under whatever tenant is current when this runs.
        myScheduleService.add(mySchedule);
    }

    /**
     * 拜访总结
     *
     * @param head
     * @param purchaseAttachmentList
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void summary(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        //协同单据总结后需要待被访人评价
        if("1".equals(head.getTeamwork())){
            // A teamwork visit waits for the other side's evaluation after the summary; any other
            // visit completes right away.
            head.setVisitStatus(VisitStatusEnum.WAIT_EVALUATION.getValue());
        }else{
            head.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        }
        // updateById writes the summary text together with the new status.
        this.updateById(head);
        //附件信息更新
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
        // Attachments are replaced: all rows of the head are deleted, then the given list is
        // inserted.
        insertAttachmentData(head, purchaseAttachmentList);

        //销售数据总结插入
        SaleVisitHeadService saleVisitHeadService = (SaleVisitHeadService) SpringContextUtils.getBean(SaleVisitHeadService.class);

        // The mirror is found by relationId and must exist, otherwise the null result fails on the
        // next line.
        SaleVisitHead saleVisitHead = saleVisitHeadService.getById(head.getRelationId());
        saleVisitHead.setVisitStatus(head.getVisitStatus());
        saleVisitHead.setVisitSummary(head.getVisitSummary());

        // The sale copies are made after insertAttachmentData has already changed the same
        // objects, so they start with the purchase headId, account and "bookVisit" tag.
        List<SaleAttachmentDTO> saleAttachmentDTOList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
        // The mirror's items are read back from the sale side and passed unchanged, so in effect
        // only its head and attachments change.
        saleVisitHeadService.updateMain(saleVisitHead, saleVisitItemService.selectByMainId(head.getRelationId()), saleAttachmentDTOList);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void evaluation(PurchaseVisitHead head, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Evaluation always ends in COMPLETED, whatever the teamwork value.
        head.setVisitStatus(VisitStatusEnum.COMPLETED.getValue());
        this.updateById(head);
        //附件信息更新
        SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).deleteByMainId(head.getId());
        insertAttachmentData(head, purchaseAttachmentList);

        //销售数据评价插入
        SaleVisitHeadService saleVisitHeadService = (SaleVisitHeadService) SpringContextUtils.getBean(SaleVisitHeadService.class);

        // The same mirror update as in summary, with the evaluation text carried over in place of
        // the summary.
        SaleVisitHead saleVisitHead = saleVisitHeadService.getById(head.getRelationId());
        saleVisitHead.setVisitStatus(head.getVisitStatus());
        saleVisitHead.setVisitEvaluation(head.getVisitEvaluation());
        List<SaleAttachmentDTO> saleAttachmentDTOList = SysUtil.copyProperties(purchaseAttachmentList, SaleAttachmentDTO.class);
        saleVisitHeadService.updateMain(saleVisitHead, saleVisitItemService.selectByMainId(head.getRelationId()), saleAttachmentDTOList);
    }

    public void insertAttachmentData(PurchaseVisitHead purchaseVisitHead, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        // Unlike insertData, this sets the account and the deleted flag directly instead of
        // calling setSysParam, and it leaves sendStatus untouched. It changes the caller's DTOs in
        // place.
        if (CollectionUtil.isNotEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO entity : purchaseAttachmentList) {
                entity.setId(null);
                entity.setHeadId(purchaseVisitHead.getId());
                entity.setBusinessType("bookVisit");
                entity.setElsAccount(purchaseVisitHead.getElsAccount());
                entity.setDeleted(CommonConstant.DEL_FLAG_0);
            }
            SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachmentList);
        }
    }

    /**
     * 发送预约拜访消息给对方账号
     *
     * @param purchaseVisitHead
     * @param purchaseVisitItemList
     * @param opt
     */
    private void sendMsg(PurchaseVisitHead purchaseVisitHead, List<PurchaseVisitItem> purchaseVisitItemList, String opt) {
        // The message goes from the current tenant, under template "bookVisit" with the given
        // operation, with the head id as business id, and only toElsAccount receives it.
        super.sendMessage(TenantContext.getTenant(), "bookVisit",
                opt, purchaseVisitHead.getId(), "visitBusDataServiceImpl", Arrays.asList(purchaseVisitHead.getToElsAccount()));
    }

    /**
     * @param head
     * @param elsAccount            被访企业账号
     * @param account               被访账号
     * @param msgType
     */
    public void sendAppointMsg(PurchaseVisitHead head, String elsAccount, String account, String msgType) {
        // The head is serialized and parsed back so that each of its fields becomes a message
        // parameter.
        String headJson = JSON.toJSONString(head);
        JSONObject jsonObject = JSONObject.parseObject(headJson);
        parameterAssemble(elsAccount, account, jsonObject);
    }

    private MsgParamsVO parameterAssemble(String toElsAccount, String account, JSONObject jsonObject) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Exactly one receiver is looked up by RPC from the target account and sub-account, and it
        // is keyed under that account in the receiver map.
        ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(toElsAccount, account);
        accountList.add(subAccount);
        receiverMap.put(toElsAccount, accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // The parameters are the head's JSON fields plus userName, taken from the receiver's real
        // name.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        msgParamsVO.setParams(paramMap);

        Map<String, List<String>> messageUrlMap = new HashMap<>();
        return msgParamsVO;
    }

}
