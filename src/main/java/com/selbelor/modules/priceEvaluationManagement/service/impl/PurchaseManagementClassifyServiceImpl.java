/*
 * Keeps management cost classify documents: add numbers and inserts a record, edit and delete act
 * on it by id, submit sets the START status and start flips it between START and NOT. submit and
 * start both look up the stored row first and throw ELSBootException when it is gone. Each update
 * checks the affected row count.
 */
package com.selbelor.modules.priceEvaluationManagement.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassify;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseBaseMaterialPriceStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchaseManagementClassifyStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.mapper.PurchaseManagementClassifyMapper;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购价格评估标准--管理费用方案分类
 */
@Service
public class PurchaseManagementClassifyServiceImpl extends BaseServiceImpl<PurchaseManagementClassifyMapper, PurchaseManagementClassify> implements PurchaseManagementClassifyService {

    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void add(PurchaseManagementClassify purchaseManagementClassify) {
        // The number comes from the base RPC service under this document type's rule key before
        // the insert, so the stored row carries it.
        purchaseManagementClassify.setDocumentNumber(baseRpcService.getNextCode("purchaseManagementClassifyNumber", purchaseManagementClassify));
        baseMapper.insert(purchaseManagementClassify);
    }

    @Override
    public void edit(PurchaseManagementClassify purchaseManagementClassify) {
        // A zero row count means nothing was written, and Assert.isTrue then throws
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(purchaseManagementClassify);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Deletes by primary key with no status or existence check.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void submit(PurchaseManagementClassify purchaseManagementClassify) {
        PurchaseManagementClassify managementClassify = new PurchaseManagementClassify();
        // The row is read first so a missing document gives a clear ELSBootException instead of a
        // zero-count update.
        PurchaseManagementClassify dbPurchaseManagementClassify = getById(purchaseManagementClassify.getId());
        if (dbPurchaseManagementClassify == null){
            throw new ELSBootException("系统查询不到该单据,请刷新后重试");
        }
        // The status value here is taken from PurchaseBaseMaterialPriceStatusEnum.START, not from
        // PurchaseManagementClassifyStatusEnum, which start uses.
        managementClassify.setDocumentStatus(PurchaseBaseMaterialPriceStatusEnum.START.getValue());
        managementClassify.setId(purchaseManagementClassify.getId());
        // Unlike start, the version is taken from the row just read, not from the caller.
        managementClassify.setDataVersion(dbPurchaseManagementClassify.getDataVersion());
        int count = baseMapper.updateById(managementClassify);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }


    @Override
    public void start(PurchaseManagementClassify purchaseManagementClassify) {
        PurchaseManagementClassify dbManagementClassify = baseMapper.selectById(purchaseManagementClassify.getId());
        if (dbManagementClassify == null){
            throw new ELSBootException("系统查询不到该单据,请刷新后重试");
        }
        // Example: stored START becomes NOT, while stored NOT, any other value or null becomes
        // START. The comparison is made on the enum value, so a null status is handled.
        String documentStatus = PurchaseManagementClassifyStatusEnum.START.getValue().equals(dbManagementClassify.getDocumentStatus()) ? PurchaseManagementClassifyStatusEnum.NOT.getValue() : PurchaseManagementClassifyStatusEnum.START.getValue();
        PurchaseManagementClassify managementClassify = new PurchaseManagementClassify();
        managementClassify.setDocumentStatus(documentStatus);
        managementClassify.setId(purchaseManagementClassify.getId());
        // The status is based on the fresh read, but the version is the one the caller sent.
        managementClassify.setDataVersion(purchaseManagementClassify.getDataVersion());
        int count = baseMapper.updateById(managementClassify);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }
}
