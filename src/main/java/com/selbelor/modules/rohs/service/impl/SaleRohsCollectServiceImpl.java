/*
 * Saves and submits a sale-side RoHS collect form with its test-report attachments, and on submit
 * copies the result onto the linked purchase-side record. updateMain and submit both go through
 * updateSale. updateSale updates the head, deletes every stored attachment for it, and re-inserts
 * the given list with fresh ids and computed expiry dates; it rejects the whole save if any expiry
 * is already past. Submit first refuses attachments whose report numbers match a report head in
 * state "9", then sets the head status to "2", saves with mirroring on, and sends a message. The
 * relationid fields link sale and purchase records, and the mirroring writes those links in both
 * directions.
 */
package com.selbelor.modules.rohs.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.mcd.mapper.PurchaseHighRiskMapper;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollect;
import com.selbelor.modules.rohs.entity.PurchaseRohsCollectAttachment;
import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;
import com.selbelor.modules.rohs.mapper.PurchaseRohsCollectAttachmentMapper;
import com.selbelor.modules.rohs.mapper.PurchaseRohsCollectMapper;
import com.selbelor.modules.rohs.mapper.SaleRohsCollectAttachmentMapper;
import com.selbelor.modules.rohs.mapper.SaleRohsCollectMapper;
import com.selbelor.modules.rohs.service.PurchaseRohsCollectAttachmentService;
import com.selbelor.modules.rohs.service.SaleRohsCollectAttachmentService;
import com.selbelor.modules.rohs.service.SaleRohsCollectService;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.mapper.SaleRohsReportHeadMapper;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 客户rohs收集@Service
 */
@Service
public class SaleRohsCollectServiceImpl extends BaseServiceImpl<SaleRohsCollectMapper, SaleRohsCollect> implements SaleRohsCollectService {

    @Resource
    private SaleRohsCollectMapper saleRohsCollectMapper;
    @Resource
    private PurchaseRohsCollectMapper purchaseRohsCollectMapper;
    @Resource
    private SaleRohsCollectAttachmentMapper saleRohsCollectAttachmentMapper;
    @Resource
    private SaleRohsCollectAttachmentService saleRohsCollectAttachmentService;
    @Resource
    private PurchaseRohsCollectAttachmentMapper purchaseRohsCollectAttachmentMapper;
    @Resource
    private PurchaseRohsCollectAttachmentService purchaseRohsCollectAttachmentService;
    @Resource
    private SaleRohsReportHeadMapper saleRohsReportHeadMapper;
    @Resource
    private PurchaseHighRiskMapper purchaseHighRiskMapper;

	/**
	 * Saves without touching the purchase side: the head status is left as passed in and no
	 * message is sent.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(SaleRohsCollect saleRohsCollect,List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList) {
		updateSale(saleRohsCollect,saleRohsCollectAttachmentList,false);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void submit(SaleRohsCollect saleRohsCollect, List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList) {
        // Report numbers come from the incoming list, not the stored attachments, so the check
        // covers exactly what is about to be saved.
        List<String> jcNumberList = saleRohsCollectAttachmentList.stream().map(SaleRohsCollectAttachment::getJcNumber).collect(Collectors.toList());
        LambdaQueryWrapper<SaleRohsReportHead> saleRohsReportHeadLambdaQueryWrapper = new LambdaQueryWrapper<>();
        saleRohsReportHeadLambdaQueryWrapper.in(SaleRohsReportHead::getJcNumber, jcNumberList);
        saleRohsReportHeadLambdaQueryWrapper.eq(SaleRohsReportHead::getJcState, "9");
        // The query is skipped when no numbers were collected, so no empty IN clause is built; any
        // hit aborts before anything is written.
        List<SaleRohsReportHead> saleRohsReportHeads = jcNumberList.isEmpty() ? new ArrayList<>() : saleRohsReportHeadMapper.selectList(saleRohsReportHeadLambdaQueryWrapper);
        if (saleRohsReportHeads.size() > 0) {
            throw new ELSBootException("检测报告附件列表中有废止的报告未删除,不可提交！报告编号：" + saleRohsReportHeads.stream().map(SaleRohsReportHead::getJcNumber).collect(Collectors.joining(", ")));
        }
        // The status is set on the passed object before updateSale, so the head update inside it
        // persists the new status.
        saleRohsCollect.setCollectStatus("2");
        updateSale(saleRohsCollect, saleRohsCollectAttachmentList, true);
        // Sent last, so the message goes out only after every write in updateSale has succeeded
        // without throwing.
        super.sendMessage(saleRohsCollect.getElsAccount(), "rohscollect", "publishSupplier", saleRohsCollect.getRelationid(), "siteInspectionBusDataServiceImpl", Arrays.asList(new String[]{saleRohsCollect.getBusAccount()}));
    }

	/**
	 * Adds no logic of its own, as with the other two mapper-only methods below; the selection
	 * lives entirely in the mapper query.
	 */
	@Override
    public List<SaleRohsCollect> selectRecentlyExpList() {
         return baseMapper.selectRecentlyExpList();
    }

    // 更新主表和附件表
    private void updateSale(SaleRohsCollect saleRohsCollect, List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList,boolean submitFlag) {
        //1.更新收集单主表信息
        saleRohsCollectMapper.updateById(saleRohsCollect);

        //2.删除附件信息
        saleRohsCollectAttachmentMapper.deleteByMainId(saleRohsCollect.getId());
        // riskLevel is fixed at "2" here, so every expiry comes from the 12-month branch: a report
        // tested 13 months ago gets an expiry one month in the past, and the check below rejects
        // the save.
        String riskLevel = "2";
        //3.增加附件信息
        if (!CollectionUtils.isEmpty(saleRohsCollectAttachmentList)) {
            for (SaleRohsCollectAttachment entity : saleRohsCollectAttachmentList) {
                // Both ids are new on every save, so attachment ids change each time the form is
                // saved; relationid later becomes the id of the mirrored purchase attachment.
                entity.setId(IdWorker.getIdStr());
                entity.setRelationid(IdWorker.getIdStr());
                SysUtil.setSysParam(entity, saleRohsCollect);
                // Set after SysUtil.setSysParam, so the link to the head is the head's id whatever
                // that call writes.
                entity.setHeadId(saleRohsCollect.getId());
                if ("1".equals(riskLevel)) {
                    entity.setJcExpDate(DateUtil.offsetMonth(entity.getJcDate(), 18));
                } else if ("2".equals(riskLevel)) {
                    entity.setJcExpDate(DateUtil.offsetMonth(entity.getJcDate(), 12));
                } else {
                    entity.setJcExpDate(DateUtil.parse("9999-12-31"));
                }
            }
            // This check runs after the head update and the attachment delete, so those writes are
            // undone only by the transaction rolling back when it throws.
            long count = saleRohsCollectAttachmentList.stream().filter(e -> e.getJcExpDate().before(new Date())).count();
            if (count > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_MKIRAIisxWxiTDJ_287cbe16","存在已过期检测报告，不允许提交"));
            }
            saleRohsCollectAttachmentService.saveBatch(saleRohsCollectAttachmentList);
        }
        if (submitFlag) {
            PurchaseRohsCollect purchaseRohsCollect = new PurchaseRohsCollect();
            // The target purchase head is the one whose id equals the sale head's relationid; this
            // new entity carries only that id, the status and the confirm time.
            purchaseRohsCollect.setId(saleRohsCollect.getRelationid());
            purchaseRohsCollect.setCollectStatus("2");
            purchaseRohsCollect.setConfirmTime(new Date());
            purchaseRohsCollectMapper.updateById(purchaseRohsCollect);
            // Purchase attachments are replaced wholesale, the same way as the sale ones above.
            purchaseRohsCollectAttachmentMapper.deleteByMainId(purchaseRohsCollect.getId());
            List<PurchaseRohsCollectAttachment> purchaseRohsCollectAttachmentList = new ArrayList<>();
            for (SaleRohsCollectAttachment saleRohsCollectAttachment : saleRohsCollectAttachmentList) {
                PurchaseRohsCollectAttachment purchaseRohsCollectAttachment = new PurchaseRohsCollectAttachment();
                // The copy runs first, and the three setters then overwrite the sale ids it
                // brought over, cross-linking each pair: the purchase id equals the sale
                // relationid and the purchase relationid equals the sale id.
                BeanUtils.copyProperties(saleRohsCollectAttachment, purchaseRohsCollectAttachment);
                purchaseRohsCollectAttachment.setId(saleRohsCollectAttachment.getRelationid());
                purchaseRohsCollectAttachment.setRelationid(saleRohsCollectAttachment.getId());
                purchaseRohsCollectAttachment.setHeadId(purchaseRohsCollect.getId());
                purchaseRohsCollectAttachmentList.add(purchaseRohsCollectAttachment);
            }
            purchaseRohsCollectAttachmentService.saveBatch(purchaseRohsCollectAttachmentList);
        }
    }

    @Override
    public List<SaleRohsCollect> selectHasExpList() {
        return baseMapper.selectHasExpList();
    }

    /**
     * Runs the mapper's bulk update with no arguments; this method carries no transaction
     * annotation of its own.
     */
    @Override
    public void updateMaterialDesc() {
        baseMapper.updateMaterialDesc();
    }
}
