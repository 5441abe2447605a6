/*
 * Manages management classify documents with the same flow as base material prices. add numbers
 * the document remotely before inserting; edit, submit and start update by id and reject a zero
 * row count with a translated error; deletes remove rows by id. submit reads the stored row first
 * and reuses its dataVersion, while start toggles the stored status using the caller's
 * dataVersion.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseManagementClassifyStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseManagementClassifyMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseManagementClassifyServiceImpl extends BaseServiceImpl<PurchaseManagementClassifyMapper, PurchaseManagementClassify> implements PurchaseManagementClassifyService {
    @Override
    public void add(PurchaseManagementClassify purchaseManagementClassify) {
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The number is requested with the purchaseManagementClassifyNumber rule and set before
        // the insert.
        String billNo = baseRpcService.getNextCode("purchaseManagementClassifyNumber", purchaseManagementClassify);
        purchaseManagementClassify.setDocumentNumber(billNo);
        baseMapper.insert(purchaseManagementClassify);
    }

    /**
     * 编辑
     *
     * @param purchaseManagementClassify
     */
    @Override
    public void edit(PurchaseManagementClassify purchaseManagementClassify) {
        int count = baseMapper.updateById(purchaseManagementClassify);
        // A zero count means no row was updated. Spring Assert then throws
        // IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除单据
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        // No status check precedes deletion, here or in deleteBatch.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除单据
     *
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 提交
     *
     * @param purchaseManagementClassify
     */
    @Override
    public void submit(PurchaseManagementClassify purchaseManagementClassify) {
        PurchaseManagementClassify managementClassify = new PurchaseManagementClassify();
        PurchaseManagementClassify dbPurchaseManagementClassify = this.getById(purchaseManagementClassify.getId());
        // Sets START unconditionally. Only id, status and dataVersion are set, so other columns
        // stay out of the update.
        managementClassify.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.START.getValue());
        managementClassify.setId(purchaseManagementClassify.getId());
        managementClassify.setDataVersion(dbPurchaseManagementClassify.getDataVersion());
        int count = baseMapper.updateById(managementClassify);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 启用或停用
     *
     * @param purchaseManagementClassify
     */
    @Override
    public void start(PurchaseManagementClassify purchaseManagementClassify) {
        PurchaseManagementClassify dbManagementClassify = baseMapper.selectById(purchaseManagementClassify.getId());
        if (dbManagementClassify == null) {
            throw new ELSBootException("系统查询不到该单据,请刷新后重试");
        }
        // Toggle: a stored START becomes NOT, and any other stored value, including null, becomes
        // START.
        String documentStatus = PurchaseManagementClassifyStatusEnum.START.getValue().equals(dbManagementClassify.getDocumentStatus()) ? PurchaseManagementClassifyStatusEnum.NOT.getValue() : PurchaseManagementClassifyStatusEnum.START.getValue();
        PurchaseManagementClassify managementClassify = new PurchaseManagementClassify();
        managementClassify.setDocumentStatus(documentStatus);
        managementClassify.setId(purchaseManagementClassify.getId());
        managementClassify.setDataVersion(purchaseManagementClassify.getDataVersion());
        int count = baseMapper.updateById(managementClassify);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

}
