/*
 * Stores the ordered message steps each account uses per platform, which receive walks by sortNum.
 * saveConfig replaces the whole set for the current tenant and the first entry's platform: it
 * deletes the existing rows, then inserts the given list with freshly generated ids.
 */
package com.selbelor.modules.touch.service.impl;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.entity.PdMsgConfig;
import com.selbelor.modules.touch.mapper.PdMsgConfigMapper;
import com.selbelor.modules.touch.service.PdMsgConfigService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @description: 消息配置表
 */
@Service
public class PdMsgConfigServiceImpl extends BaseServiceImpl<PdMsgConfigMapper, PdMsgConfig> implements PdMsgConfigService {

    @Override
    public void add(PdMsgConfig pdMsgConfig) {
        baseMapper.insert(pdMsgConfig);
    }

    @Override
    public void edit(PdMsgConfig pdMsgConfig) {
        int count = baseMapper.updateById(pdMsgConfig);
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
     * 保存格式
     *
     * @param pdMsgConfig
     */
    @Override
    public void saveConfig(List<PdMsgConfig> pdMsgConfig) {
        // The list must be non-empty, since get(0) throws otherwise; only the first entry's
        // platform is cleared, so entries for another platform would be added beside that
        // platform's existing rows.
        PdMsgConfig config = pdMsgConfig.get(0);
        // The account comes from TenantContext, not from the entries, so the delete only touches
        // the caller's tenant.
        String elsAccount = TenantContext.getTenant();
        String platform = config.getPlatform();
        this.remove(Wrappers.<PdMsgConfig>lambdaQuery().eq(PdMsgConfig::getElsAccount,elsAccount).
                eq(PdMsgConfig::getPlatform, platform));
        pdMsgConfig.forEach(x -> {
            // Fresh ids on every save mean a head's previously stored msgId no longer matches any
            // config, which receive logs and skips.
            x.setId(IdWorker.getIdStr());
        });
        this.saveBatch(pdMsgConfig);
    }
}
