/*
 * Keeps one QR code configuration per tenant account and platform, and removes the stored file it
 * replaces. saveConfig finds the current row through getByCode, or starts a new entity when there
 * is none. It copies the path, file id, platform and tips text onto it and saves it. Only after
 * that save, and only when the file id changed, does it delete the old file from storage and its
 * attachment record. getByCode is the shared lookup and ignores rows flagged as deleted.
 */
package com.selbelor.modules.touch.service.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.touch.entity.PdQrcodeConfig;
import com.selbelor.modules.touch.mapper.PdQrcodeConfigMapper;
import com.selbelor.modules.touch.service.PdQrcodeConfigService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 二维码配置表
 */
@Service
public class PdQrcodeConfigServiceImpl extends BaseServiceImpl<PdQrcodeConfigMapper, PdQrcodeConfig> implements PdQrcodeConfigService {

    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;

    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    @Override
    public void add(PdQrcodeConfig pdQrcodeConfig) {
        baseMapper.insert(pdQrcodeConfig);
    }

    @Override
    public void edit(PdQrcodeConfig pdQrcodeConfig) {
        int count = baseMapper.updateById(pdQrcodeConfig);
        // Zero updated rows means no row matched the id, so the translated stale-data message is
        // raised.
        Assert.isTrue(count !=0 ,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 新增/修改二维码&删除原附件表信息
     *
     * @param config
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void saveConfig(PdQrcodeConfig config) {
        String elsAccount = TenantContext.getTenant();
        // Looks up by the current tenant and the requested platform; the single-argument getOne
        // throws when more than one row matches.
        PdQrcodeConfig db = this.getByCode(elsAccount, config.getPlatform());
        String oldFileId = null;
        if(ObjectUtil.isNotEmpty(db)){
            oldFileId = db.getFileId();
        }else {
            // A new entity has no id, so the saveOrUpdate below inserts it.
            db = new PdQrcodeConfig();
        }
        // Only these four fields come from the request; an existing row keeps its id and its other
        // columns.
        db.setQrcodePath(config.getQrcodePath());
        db.setFileId(config.getFileId());
        db.setPlatform(config.getPlatform());
        db.setTipsContent(config.getTipsContent());
        this.saveOrUpdate(db);

        // Cleanup needs an old file id that differs from the new one: old "A" with new "A" keeps
        // the file, old "A" with new "B" deletes A, and old "A" with a null new id also deletes A.
        if (StrUtil.isNotBlank(oldFileId) && !StrUtil.equals(oldFileId, config.getFileId())){
            PurchaseAttachment attachment = purchaseAttachmentService.getById(oldFileId);
            if (ObjectUtil.isNotEmpty(attachment)){
                // The stored file is removed first, using the attachment's path and save type,
                // then its attachment record; if no attachment row exists, both steps are skipped.
                fileStoreSignServiceImpl.delete(attachment.getFilePath(), attachment.getSaveType());
                purchaseAttachmentService.delPurchaseAttachment(oldFileId);
            }
        }

    }

    /**
     * 通过账户code获取
     *
     * @param elsAccount
     * @return
     */
    @Override
    public PdQrcodeConfig getByCode(String elsAccount, String platform) {
        // Only rows whose deleted flag is "0" count, so a soft-deleted configuration makes
        // saveConfig start a new entity.
        return this.getOne(Wrappers.<PdQrcodeConfig>lambdaQuery().eq(PdQrcodeConfig::getElsAccount, elsAccount).
                eq(PdQrcodeConfig::getPlatform, platform).
                eq(PdQrcodeConfig::getDeleted, "0"));
    }
}
