/*
 * Manages base material price documents. add asks a remote code generator for a document number
 * before inserting. edit, submit and start write through updateById and turn a zero updated-row
 * count into an error carrying a translated "refresh and retry" message. submit and start send an
 * entity holding only id, status and dataVersion, so the update covers just those columns. Deletes
 * remove rows by id.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseBaseMaterialPriceMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseBaseMaterialPriceService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseBaseMaterialPriceServiceImpl extends BaseServiceImpl<PurchaseBaseMaterialPriceMapper, PurchaseBaseMaterialPrice> implements PurchaseBaseMaterialPriceService {

    /**
     * 添加
     *
     * @param purchaseBaseMaterialPrice
     */
    @Override
    public void add(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The number comes from the remote generator keyed by purchaseBaseMaterialPriceNumber and
        // is set before the insert so the stored row carries it.
        String billNo = baseRpcService.getNextCode("purchaseBaseMaterialPriceNumber", purchaseBaseMaterialPrice);
        purchaseBaseMaterialPrice.setDocumentNumber(billNo);
        baseMapper.insert(purchaseBaseMaterialPrice);
    }

    /**
     * 编辑
     *
     * @param purchaseBaseMaterialPrice
     */
    @Override
    public void edit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        int count = baseMapper.updateById(purchaseBaseMaterialPrice);
        // Spring Assert throws IllegalArgumentException with the translated message when no row
        // was updated, for example when the id no longer matches a row.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除单据
     *
     * @param id
     */
    @Override
    public void delete(String id) {
        // Deletes without checking document status; deleteBatch does the same for a list of ids.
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
     * @param purchaseBaseMaterialPrice
     */
    @Override
    public void submit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        // A fresh entity with only status, id and dataVersion keeps other columns out of the
        // update. submit sets START whatever the current status is.
        PurchaseBaseMaterialPrice baseMaterialPrice = new PurchaseBaseMaterialPrice();
        baseMaterialPrice.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.START.getValue());
        baseMaterialPrice.setId(purchaseBaseMaterialPrice.getId());
        baseMaterialPrice.setDataVersion(purchaseBaseMaterialPrice.getDataVersion());
        int count = baseMapper.updateById(baseMaterialPrice);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 启用或停用
     *
     * @param purchaseBaseMaterialPrice
     */
    @Override
    public void start(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        PurchaseBaseMaterialPrice dbBaseMaterialPrice = baseMapper.selectById(purchaseBaseMaterialPrice.getId());
        if (dbBaseMaterialPrice == null) {
            throw new ELSBootException("系统查询不到该单据,请刷新后重试");
        }
        // Toggles the status read from the database, not from the caller: a stored START becomes
        // NOT, and any other stored value, including null, becomes START.
        String documentStatus = PurchaseBaseMaterialPriceStatusEnum.START.getValue().equals(dbBaseMaterialPrice.getDocumentStatus()) ? PurchaseBaseMaterialPriceStatusEnum.NOT.getValue() : PurchaseBaseMaterialPriceStatusEnum.START.getValue();
        PurchaseBaseMaterialPrice baseMaterialPrice= new PurchaseBaseMaterialPrice();
        baseMaterialPrice.setDocumentStatus(documentStatus);
        baseMaterialPrice.setId(purchaseBaseMaterialPrice.getId());
        // dataVersion is taken from the caller's copy, not from the row read just above.
        baseMaterialPrice.setDataVersion(purchaseBaseMaterialPrice.getDataVersion());
        int count = baseMapper.updateById(baseMaterialPrice);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }



}
