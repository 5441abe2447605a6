package com.selbelor.modules.qip.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.qip.entity.QipAccountInfo;
import com.selbelor.modules.qip.mapper.QipAccountInfoMapper;
import com.selbelor.modules.qip.service.QipAccountInfoService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * QIP开通账号信息：每个企业一条，由当前登录人登记开通。
 */
@Service
public class QipAccountInfoServiceImpl extends BaseServiceImpl<QipAccountInfoMapper, QipAccountInfo> implements QipAccountInfoService {

    /** 平台账号，QIP数据归属于平台 */
    private static final String PLATFORM_ACCOUNT = "100000";

    /**
     * Registers at most once per tenant: if any row with the current tenant's els_account exists,
     * nothing changes.
     */
    @Override
    public void saveQipAccountInfo() {
        String elsAccount = TenantContext.getTenant();
        long exists = this.count(Wrappers.<QipAccountInfo>query().eq("els_account", elsAccount));
        if (exists > 0) {
            return;
        }
        // The login user is read only when a row is about to be inserted; its name, sub-account
        // and phone are copied onto the row.
        LoginUser loginUser = SysUtil.getLoginUser();
        QipAccountInfo info = new QipAccountInfo();
        info.setElsAccount(elsAccount);
        // busAccount is the platform account, never the tenant, so every tenant's row has the same
        // business account.
        info.setBusAccount(PLATFORM_ACCOUNT);
        info.setEnterpriseName(loginUser.getEnterpriseName());
        info.setSubAccount(loginUser.getSubAccount());
        info.setRealName(loginUser.getRealname());
        info.setPhone(loginUser.getPhone());
        info.setOpenStatus("1");
        info.setOpenTime(new Date());
        this.baseMapper.insert(info);
    }

    @Override
    public void updateQipAccountInfo(QipAccountInfo qipAccountInfo) {
        this.baseMapper.updateById(qipAccountInfo);
    }

    @Override
    public void delQipAccountInfo(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchQipAccountInfo(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }
}
