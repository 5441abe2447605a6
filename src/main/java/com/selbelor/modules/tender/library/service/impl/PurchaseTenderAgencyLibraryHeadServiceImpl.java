/*
 * Manages agency library head records through the base mapper. add rejects a duplicate supplier
 * enterprise name and starts the record in the new status. edit and enable derive the audit status
 * or the status from the audit flag, and freeze sets the frozen status. The audit flag counts as
 * requiring review only when it equals "1"; any other value, null included, takes the no-review
 * branch. edit leaves the status alone and enable leaves the audit status alone, so the two fields
 * are moved by separate calls, while deletes and the tab count query pass straight to the mapper.
 */
package com.selbelor.modules.tender.library.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.library.entity.PurchaseTenderAgencyLibraryHead;
import com.selbelor.modules.tender.library.enumerate.PurchaseTenderAgencyLibraryEnum;
import com.selbelor.modules.tender.library.mapper.PurchaseTenderAgencyLibraryHeadMapper;
import com.selbelor.modules.tender.library.service.PurchaseTenderAgencyLibraryHeadService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @desc 招标代理机构库头Service接口实现类
 */
@Service
public class PurchaseTenderAgencyLibraryHeadServiceImpl extends BaseServiceImpl<PurchaseTenderAgencyLibraryHeadMapper, PurchaseTenderAgencyLibraryHead> implements PurchaseTenderAgencyLibraryHeadService {


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void add(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead) {
        // Any existing row with exactly the same supplier enterprise name, found before the
        // insert, aborts the add with a translated error.
        LambdaQueryWrapper<PurchaseTenderAgencyLibraryHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseTenderAgencyLibraryHead::getSupplierEnterpriseName, purchaseTenderAgencyLibraryHead.getSupplierEnterpriseName());
        List<PurchaseTenderAgencyLibraryHead> libraryHeadList = this.baseMapper.selectList(queryWrapper);
        if (CollectionUtil.isNotEmpty(libraryHeadList)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ovtRIMKVImW_914b349a","代理机构已存在请检查!"));
        }
        // New records always start with status "0" and the not-deleted flag, whatever the caller
        // sent.
        purchaseTenderAgencyLibraryHead.setStatus(PurchaseTenderAgencyLibraryEnum.NEW.getValue());
        purchaseTenderAgencyLibraryHead.setDeleted(CommonConstant.DEL_FLAG_0);
        if ("1".equals(purchaseTenderAgencyLibraryHead.getAudit())){
            purchaseTenderAgencyLibraryHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseTenderAgencyLibraryHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        this.baseMapper.insert(purchaseTenderAgencyLibraryHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void edit(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead) {
        if ("1".equals(purchaseTenderAgencyLibraryHead.getAudit())){
            purchaseTenderAgencyLibraryHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }else {
            purchaseTenderAgencyLibraryHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // updateById returns the affected row count; 0 means no row matched the id, and
        // Assert.isTrue then throws IllegalArgumentException with the translated refresh message.
        int count = this.baseMapper.updateById(purchaseTenderAgencyLibraryHead);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Neither delete method checks how many rows were removed, so unknown ids pass without
        // error.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void enable(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead) {
        //启用  是否需要审核 1是 未启用 0否 启用
        if ("1".equals(purchaseTenderAgencyLibraryHead.getAudit())){
            purchaseTenderAgencyLibraryHead.setStatus(PurchaseTenderAgencyLibraryEnum.NO_ENABLE.getValue());
        }else {
            purchaseTenderAgencyLibraryHead.setStatus(PurchaseTenderAgencyLibraryEnum.ENABLE.getValue());
        }
        // Unlike edit, the affected row count is not checked here, and the audit status is left
        // unchanged.
        this.baseMapper.updateById(purchaseTenderAgencyLibraryHead);
    }

    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void freeze(PurchaseTenderAgencyLibraryHead purchaseTenderAgencyLibraryHead) {
        // Freezing sets status "3" whatever the current status or audit flag is.
        purchaseTenderAgencyLibraryHead.setStatus(PurchaseTenderAgencyLibraryEnum.FREEZE.getValue());
        this.baseMapper.updateById(purchaseTenderAgencyLibraryHead);
    }

    @Override
    public List<CountVO> queryTabsCount(String elsAccount, QueryWrapper<PurchaseTenderAgencyLibraryHead> queryWrapper) {
        return this.baseMapper.queryTabsCount(elsAccount,queryWrapper);
    }
}
