/*
 * Manages the sale-side rebate calculation sheet and keeps it in step with a linked purchase-side
 * sheet whose id is held in relationId. Plain create, update and delete calls go straight to the
 * mapper. confirmOrRefused sets the sale sheet's status, copies the status and reject reason onto
 * the linked purchase sheet when it exists, then sends a notification. updateMain replaces the
 * certificate lines of both sheets, and each reinserted sale line is mirrored into a purchase line
 * that links back to it.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.enumerate.CalculationSheetStatusEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.mapper.SaleRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetCertificateService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleSupplementService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetRuleThresholdService;
import com.selbelor.modules.rebate.service.SaleRebateCalculationSheetService;
import com.selbelor.modules.rebate.vo.SaleRebateCalculationSheetVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * 销售管理-返利对账单
 */
@Service
public class SaleRebateCalculationSheetServiceImpl extends BaseServiceImpl<SaleRebateCalculationSheetMapper, SaleRebateCalculationSheet> implements SaleRebateCalculationSheetService {

    /**
     * Loads and updates the linked purchase sheet in confirmOrRefused.
     */
    @Autowired
    private PurchaseRebateCalculationSheetMapper purchaseRebateCalculationSheetMapper;
    @Autowired
    private SaleRebateCalculationSheetCertificateService saleRebateCalculationSheetCertificateService;
    @Autowired
    private PurchaseRebateCalculationSheetCertificateService purchaseRebateCalculationSheetCertificateService;
    @Autowired
    private SaleRebateCalculationSheetRuleThresholdService saleRebateCalculationSheetRuleThresholdService;
    @Autowired
    private SaleRebateCalculationSheetRuleSupplementService saleRebateCalculationSheetRuleSupplementService;
    /**
     * 主表自定义保存方法
     */
    @Override
    public void add(SaleRebateCalculationSheet saleRebateCalculationSheet) {
        this.baseMapper.insert(saleRebateCalculationSheet);
    }

    /**
     * 主表自定义修改方法
     */
    @Override
    public void edit(SaleRebateCalculationSheet saleRebateCalculationSheet) {
        // updateById returns the number of rows changed; zero means no row matched, and the
        // assertion throws IllegalArgumentException with the translated message.
        final int count = this.baseMapper.updateById(saleRebateCalculationSheet);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 主表自定义删除方法
     */
    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 主表自定义批量删除方法
     */
    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void confirmOrRefused(SaleRebateCalculationSheet saleRebateCalculationSheet, String operation) {
        // Only "confirm" and "refused" change the status; any other operation still saves the
        // sheet, writes the unchanged status to the purchase sheet and sends the message.
        if ("confirm".equals(operation)) {
            // 确认
            saleRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.CONFIRMED.getValue());
        } else if ("refused".equals(operation)) {
            // 退回
            saleRebateCalculationSheet.setRebateStatus(CalculationSheetStatusEnum.RENTURNED.getValue());
        }
        updateById(saleRebateCalculationSheet);

        // 修改采购对账单
        PurchaseRebateCalculationSheet purchaseRebateCalculationSheet = purchaseRebateCalculationSheetMapper.selectById(saleRebateCalculationSheet.getRelationId());
        // With no linked purchase sheet only the sale sheet is updated, and sendMessage still
        // runs.
        if (purchaseRebateCalculationSheet != null) {
            purchaseRebateCalculationSheet.setRebateStatus(saleRebateCalculationSheet.getRebateStatus());
            // The reject reason comes from the incoming sale sheet on either operation, so on
            // confirm it carries whatever value the caller sent.
            purchaseRebateCalculationSheet.setRejectReason(saleRebateCalculationSheet.getRejectReason());
            purchaseRebateCalculationSheetMapper.updateById(purchaseRebateCalculationSheet);
        }

        // 消息
        sendMessage(saleRebateCalculationSheet, purchaseRebateCalculationSheet, operation);
    }

    /**
     * Runs in a transaction that rolls back on RuntimeException, so a failed insert restores the
     * certificates deleted on both sides.
     */
    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateMain(SaleRebateCalculationSheetVO saleRebateCalculationSheetVO, SaleRebateCalculationSheet saleRebateCalculationSheet) {
        saleRebateCalculationSheetCertificateService.deleteByMainId(saleRebateCalculationSheet.getId());
        // Purchase lines are found by the linked sheet's id, the same head id that the mirrored
        // lines receive on insert.
        purchaseRebateCalculationSheetCertificateService.deleteByMainId(saleRebateCalculationSheet.getRelationId());
        // An empty certificate list leaves both sheets with no certificate lines after the deletes
        // above.
        insertSaleRebateCalculationSheetCertificate(saleRebateCalculationSheet, saleRebateCalculationSheetVO.getRebateCalculationSheetCertificates());
    }

    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
        LambdaQueryWrapper<SaleRebateCalculationSheet> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(SaleRebateCalculationSheet::getId, id);
        // A missing sheet ends the call quietly, with no update and no message.
        SaleRebateCalculationSheet saleRebateCalculationSheet = getOne(lambdaQueryWrapper);
        if (saleRebateCalculationSheet != null) {
            confirmOrRefused(saleRebateCalculationSheet, operation);
        }
    }

    @Override
    public JSONObject getDataById(String id) {
        SaleRebateCalculationSheet saleRebateCalculationSheet = getById(id);
        // Copies the entity into the VO and returns it as JSON, with dictionary values translated
        // by DictTranslateService.
        SaleRebateCalculationSheetVO headVO = BeanUtil.copyProperties(saleRebateCalculationSheet, SaleRebateCalculationSheetVO.class);
        return SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
    }

    /**
     * 销售对账单证据
     */
    private void insertSaleRebateCalculationSheetCertificate(SaleRebateCalculationSheet saleRebateCalculationSheet, List<SaleRebateCalculationSheetCertificate> rebateCalculationSheetCertificateList){
        if(CollectionUtils.isEmpty(rebateCalculationSheetCertificateList)){
            return ;
        }
        // Item numbers restart at 1 on every save, in list order, so a list of three gets "1", "2"
        // and "3".
        int itemNumber = 1;
        for (SaleRebateCalculationSheetCertificate certificate : rebateCalculationSheetCertificateList) {
            certificate.setHeadId(saleRebateCalculationSheet.getId());
            // Clearing the id makes each line insert as a new row instead of reusing the id the
            // caller sent.
            certificate.setId(null);
            SysUtil.setSysParam(certificate, saleRebateCalculationSheet);
            certificate.setItemNumber(String.valueOf(itemNumber));
            certificate.setBusAccount(saleRebateCalculationSheet.getBusAccount());
            certificate.setToElsAccount(saleRebateCalculationSheet.getToElsAccount());
            itemNumber++;
        }
        // The mirror loop runs after this save because relationId reads each sale line's id, which
        // was cleared above and exists only once saveBatch has stored the line.
        saleRebateCalculationSheetCertificateService.saveBatch(rebateCalculationSheetCertificateList);
        List<PurchaseRebateCalculationSheetCertificate> purchaseCertificateList = new ArrayList<>();
        for (SaleRebateCalculationSheetCertificate certificate : rebateCalculationSheetCertificateList) {
            PurchaseRebateCalculationSheetCertificate purchaseCertificate = new PurchaseRebateCalculationSheetCertificate();
            BeanUtils.copyProperties(certificate, purchaseCertificate);
            purchaseCertificate.setId(null);
            // The accounts swap sides: the purchase line's own account is the sale line's
            // counterpart, and the other way round.
            purchaseCertificate.setElsAccount(certificate.getToElsAccount());
            purchaseCertificate.setToElsAccount(certificate.getElsAccount());
            purchaseCertificate.setRelationId(certificate.getId());
            // Attaches the mirrored line to the linked purchase sheet.
            purchaseCertificate.setHeadId(saleRebateCalculationSheet.getRelationId());
            purchaseCertificateList.add(purchaseCertificate);
        }
        purchaseRebateCalculationSheetCertificateService.saveBatch(purchaseCertificateList);
    }

    private void sendMessage(SaleRebateCalculationSheet saleRebateCalculationSheet, PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, String operation) {
        // Notifies only the sheet's counterpart account, passing the operation and the handler
        // bean name under the business type saleRebateCalculationSheet.
        super.sendMessage(saleRebateCalculationSheet.getBusAccount(),"saleRebateCalculationSheet",operation,saleRebateCalculationSheet.getId(),"rebateCalculationSheetBusDataServiceImpl", Arrays.asList(new String[]{saleRebateCalculationSheet.getToElsAccount()}));
    }
}
