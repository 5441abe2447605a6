package com.selbelor.modules.account.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.entity.ExternalAccount;
import com.selbelor.modules.account.mapper.ExternalAccountMapper;
import com.selbelor.modules.account.service.ExternalAccountService;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * @Description: 外部账号跟SRM账号绑定关系
 */
@Service
public class ExternalAccountServiceImpl extends ServiceImpl<ExternalAccountMapper, ExternalAccount> implements ExternalAccountService {

    @Override
    public void add(ExternalAccount externalAccount) {
        // The ELS account defaults to the current tenant.
        if (CharSequenceUtil.isBlank(externalAccount.getElsAccount())) {
            externalAccount.setElsAccount(TenantContext.getTenant());
        }
        if (externalAccount.getEnabled() == null) {
            externalAccount.setEnabled(CommonConstant.YES_1);
        }
        this.save(externalAccount);
    }

    @Override
    public void edit(ExternalAccount externalAccount) {
        // The update is scoped to the current tenant. Another tenant's row or a removed id updates
        // nothing and raises the stale-data error.
        boolean updated = this.update(externalAccount, new LambdaQueryWrapper<ExternalAccount>()
                .eq(ExternalAccount::getId, externalAccount.getId())
                .eq(ExternalAccount::getElsAccount, TenantContext.getTenant()));
        if (!updated) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    public void delete(String id) {
        // Tenant-scoped. An unknown id removes nothing and raises no error.
        this.remove(new LambdaQueryWrapper<ExternalAccount>().eq(ExternalAccount::getId, id)
                .eq(ExternalAccount::getElsAccount, TenantContext.getTenant()));
    }

    /**
     * The login user is filled in before the bus account fallback, so the user's ELS account takes
     * precedence.
     */
    @Override
    public void checkAndSave(ExternalAccount externalAccount) {
        // 登录中的用户绑定自己的第三方账号：未指定子账号时绑定到当前用户
        if (CharSequenceUtil.isBlank(externalAccount.getAccountId())) {
            LoginUserDTO loginUser = SrmUtil.getLoginUser();
            if (loginUser != null) {
                externalAccount.setAccountId(loginUser.getId());
                externalAccount.setElsAccount(loginUser.getElsAccount());
            }
        }
        // With no login user and no ELS account given, the bus account stands in.
        if (CharSequenceUtil.isBlank(externalAccount.getElsAccount())) {
            externalAccount.setElsAccount(externalAccount.getBusAccount());
        }
        LambdaQueryWrapper<ExternalAccount> query = new LambdaQueryWrapper<ExternalAccount>()
                .eq(ExternalAccount::getExternalAccountId, externalAccount.getExternalAccountId())
                .eq(ExternalAccount::getAccountType, externalAccount.getAccountType())
                .eq(CharSequenceUtil.isNotBlank(externalAccount.getBusAccount()), ExternalAccount::getBusAccount, externalAccount.getBusAccount());
        // SQL equality never matches NULL, so unbound rows need isNull. This also keeps an unbound
        // record from being merged with a bound one.
        if (CharSequenceUtil.isBlank(externalAccount.getAccountId())) {
            query.isNull(ExternalAccount::getAccountId);
        } else {
            query.eq(ExternalAccount::getAccountId, externalAccount.getAccountId());
        }
        // With several matches, only the most recently updated row is changed.
        query.orderByDesc(ExternalAccount::getUpdateTime);
        List<ExternalAccount> existing = this.list(query);
        if (existing.isEmpty()) {
            // createTime is set only for a new row, and only when the caller left it empty.
            if (externalAccount.getCreateTime() == null) {
                externalAccount.setCreateTime(new Date());
            }
            this.save(externalAccount);
            return;
        }
        ExternalAccount db = existing.get(0);
        // Only enabled and updateTime are written to the existing row; other incoming fields are
        // dropped. A null enabled keeps the stored value.
        db.setEnabled(externalAccount.getEnabled() == null ? db.getEnabled() : externalAccount.getEnabled());
        db.setUpdateTime(new Date());
        this.updateById(db);
        // 调用方按传入对象的ID取记录
        externalAccount.setId(db.getId());
    }

    @Override
    public List<String> loadAccountBindType(String elsAccount, String accountId) {
        // Distinct platform types of this sub-account's enabled bindings.
        return this.list(new LambdaQueryWrapper<ExternalAccount>()
                        .eq(ExternalAccount::getElsAccount, elsAccount)
                        .eq(ExternalAccount::getAccountId, accountId)
                        .eq(ExternalAccount::getEnabled, CommonConstant.YES_1))
                .stream().map(ExternalAccount::getAccountType).distinct().collect(Collectors.toList());
    }
}
