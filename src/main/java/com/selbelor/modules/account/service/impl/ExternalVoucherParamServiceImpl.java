package com.selbelor.modules.account.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.entity.ExternalVoucherParam;
import com.selbelor.modules.account.mapper.ExternalVoucherParamMapper;
import com.selbelor.modules.account.service.ExternalVoucherParamService;

import org.springframework.stereotype.Service;

/**
 * @Description: 第三方凭证拓展参数校验
 */
@Service
public class ExternalVoucherParamServiceImpl extends ServiceImpl<ExternalVoucherParamMapper, ExternalVoucherParam>
        implements ExternalVoucherParamService {

    @Override
    public void add(ExternalVoucherParam param) {
        // The tenant overrides any client-sent ELS account before the uniqueness check, so the
        // check and the save use the same account.
        param.setElsAccount(TenantContext.getTenant());
        checkExist(param);
        this.save(param);
    }

    @Override
    public void edit(ExternalVoucherParam param) {
        param.setElsAccount(TenantContext.getTenant());
        checkExist(param);
        // Scoped to the current tenant. Zero updated rows means the id is gone or belongs to
        // another tenant.
        boolean updated = this.update(param, new LambdaQueryWrapper<ExternalVoucherParam>()
                .eq(ExternalVoucherParam::getId, param.getId())
                .eq(ExternalVoucherParam::getElsAccount, TenantContext.getTenant()));
        if (!updated) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    public void delete(String id) {
        // Tenant-scoped. An unknown id removes nothing and raises no error.
        this.remove(new LambdaQueryWrapper<ExternalVoucherParam>().eq(ExternalVoucherParam::getId, id)
                .eq(ExternalVoucherParam::getElsAccount, TenantContext.getTenant()));
    }

    private void checkExist(ExternalVoucherParam param) {
        // When editing, ne(id) excludes the row itself, so saving an unchanged name passes. On add
        // the id is empty and every row counts.
        long count = this.count(new LambdaQueryWrapper<ExternalVoucherParam>()
                .eq(ExternalVoucherParam::getElsAccount, param.getElsAccount())
                .eq(ExternalVoucherParam::getVoucherType, param.getVoucherType())
                .eq(ExternalVoucherParam::getParamName, param.getParamName())
                .ne(CharSequenceUtil.isNotEmpty(param.getId()), ExternalVoucherParam::getId, param.getId()));
        if (count > 0) {
            throw new ELSBootException("该凭证类型下已有此参数，请不要重复添加");
        }
    }
}
