/*
 * Keeps basic material unit price documents: add numbers and inserts a record, edit and delete act
 * on it by id, submit sets the START status and start flips it between START and NOT. Each update
 * checks the affected row count and throws when no row was written.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseBaseMaterialPrice;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseBaseMaterialPriceMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseBaseMaterialPriceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购价格评估标准--基本材料单价
 */
@Service
public class PurchaseBaseMaterialPriceServiceImpl extends BaseServiceImpl<PurchaseBaseMaterialPriceMapper, PurchaseBaseMaterialPrice> implements PurchaseBaseMaterialPriceService {

    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void add(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        // The number is fetched from the base RPC service under this document type's rule key
        // before the insert, so the new row is stored with it.
        purchaseBaseMaterialPrice.setDocumentNumber(baseRpcService.getNextCode("purchaseBaseMaterialPriceNumber", purchaseBaseMaterialPrice));
        baseMapper.insert(purchaseBaseMaterialPrice);
    }

    @Override
    public void edit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        int count = baseMapper.updateById(purchaseBaseMaterialPrice);
        // updateById returns the number of rows written. Zero makes Spring's Assert.isTrue throw
        // IllegalArgumentException with the translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Removes by primary key without reading the record or its status first.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void submit(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        // A fresh entity is used so the update sends only status, id and dataVersion, and no other
        // values from the caller.
        PurchaseBaseMaterialPrice baseMaterialPrice = new PurchaseBaseMaterialPrice();
        baseMaterialPrice.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.START.getValue());
        baseMaterialPrice.setId(purchaseBaseMaterialPrice.getId());
        baseMaterialPrice.setDataVersion(purchaseBaseMaterialPrice.getDataVersion());
        int count = baseMapper.updateById(baseMaterialPrice);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void start(PurchaseBaseMaterialPrice purchaseBaseMaterialPrice) {
        // The current status is read from the database, not taken from the caller, because the
        // toggle depends on what is stored.
        PurchaseBaseMaterialPrice dbBaseMaterialPrice = baseMapper.selectById(purchaseBaseMaterialPrice.getId());
        if (dbBaseMaterialPrice == null) {
            throw new ELSBootException("系统查询不到该单据,请刷新后重试");
        }
        // Example: stored START becomes NOT, while stored NOT, any other value or null becomes
        // START. equals is called on the enum value, so a null stored status is handled.
        String documentStatus = PurchaseBaseMaterialPriceStatusEnum.START.getValue().equals(dbBaseMaterialPrice.getDocumentStatus()) ? PurchaseBaseMaterialPriceStatusEnum.NOT.getValue() : PurchaseBaseMaterialPriceStatusEnum.START.getValue();
        PurchaseBaseMaterialPrice baseMaterialPrice = new PurchaseBaseMaterialPrice();
        baseMaterialPrice.setDocumentStatus(documentStatus);
        baseMaterialPrice.setId(purchaseBaseMaterialPrice.getId());
        // The version comes from the caller, while the status came from the fresh read.
        baseMaterialPrice.setDataVersion(purchaseBaseMaterialPrice.getDataVersion());
        int count = baseMapper.updateById(baseMaterialPrice);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }
}
