package com.selbelor.modules.finance.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.ElsFinanceConfirmationConfig;
import com.selbelor.modules.finance.enumerate.ConfigStatusEnum;
import com.selbelor.modules.finance.mapper.ElsFinanceConfirmationConfigMapper;
import com.selbelor.modules.finance.service.ElsFinanceConfirmationConfigService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * @Description: 财务确认函配置（对账函策略）
 */
@Service
public class ElsFinanceConfirmationConfigServiceImpl extends ServiceImpl<ElsFinanceConfirmationConfigMapper, ElsFinanceConfirmationConfig>
        implements ElsFinanceConfirmationConfigService {

    /**
     * Account that owns the configs addBy100000 is allowed to copy from.
     */
    private static final String PLATFORM_ACCOUNT = "100000";

    @Override
    public void add(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig) {
        // The account is always taken from the tenant context, whatever the caller sent.
        elsFinanceConfirmationConfig.setElsAccount(TenantContext.getTenant());
        // A blank status becomes normal, so the new config can be picked as the default.
        if (StrUtil.isBlank(elsFinanceConfirmationConfig.getStatus())) {
            elsFinanceConfirmationConfig.setStatus(ConfigStatusEnum.NORMAL.getValue());
        }
        this.save(elsFinanceConfirmationConfig);
    }

    @Override
    public void edit(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig) {
        // Matching on the tenant as well as the id means a config of another account is never
        // changed.
        boolean updated = this.update(elsFinanceConfirmationConfig, new LambdaQueryWrapper<ElsFinanceConfirmationConfig>()
                .eq(ElsFinanceConfirmationConfig::getId, elsFinanceConfirmationConfig.getId())
                .eq(ElsFinanceConfirmationConfig::getElsAccount, TenantContext.getTenant()));
        // update returns false when no row matched, so a missing id or a foreign row is reported
        // as stale data.
        if (!updated) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    public void delete(String id) {
        this.removeById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.removeByIds(idList);
    }

    @Override
    public void addBy100000(String id) {
        // Only a config owned by the platform account may be copied; any other id finds nothing.
        ElsFinanceConfirmationConfig source = this.getOne(new LambdaQueryWrapper<ElsFinanceConfirmationConfig>()
                .eq(ElsFinanceConfirmationConfig::getId, id)
                .eq(ElsFinanceConfirmationConfig::getElsAccount, PLATFORM_ACCOUNT));
        if (source == null) {
            throw new ELSBootException("平台配置不存在");
        }
        ElsFinanceConfirmationConfig copy = new ElsFinanceConfirmationConfig();
        BeanUtils.copyProperties(source, copy);
        // Clearing the id makes save insert a new row rather than overwrite the platform config.
        copy.setId(null);
        copy.setElsAccount(TenantContext.getTenant());
        // The job id and audit fields are not carried over, so the copy is not tied to the
        // platform's job or authors.
        copy.setQuartzJobId(null);
        copy.setCreateTime(null);
        copy.setUpdateTime(null);
        copy.setCreateBy(null);
        copy.setUpdateBy(null);
        this.save(copy);
    }

    @Override
    public ElsFinanceConfirmationConfig getDefaultFinanceConfirmationConfig(String elsAccount) {
        // With several normal configs the most recently updated one wins; limit 1 keeps getOne
        // from failing on many rows, and none gives null.
        return this.getOne(new LambdaQueryWrapper<ElsFinanceConfirmationConfig>()
                .eq(ElsFinanceConfirmationConfig::getElsAccount, elsAccount)
                .eq(ElsFinanceConfirmationConfig::getStatus, ConfigStatusEnum.NORMAL.getValue())
                .orderByDesc(ElsFinanceConfirmationConfig::getUpdateTime)
                .last("limit 1"));
    }
}
