package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.mapper.ThirdAccountMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ThirdAccountService;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 第三方用户账号表
 */
@Service
public class ThirdAccountServiceImpl extends ServiceImpl<ThirdAccountMapper, ThirdAccount> implements ThirdAccountService {

    @Resource
    @Lazy
    private ElsSubAccountService elsSubAccountService;

    /**
     * 把第三方用户（thirdParty 为第三方用户UUID）绑定到系统账号
     */
    @Override
    public void updateThirdUserId(ElsSubAccount account, String thirdParty) {
        // Updates every ThirdAccount row with that UUID. If none matches, nothing is bound and no
        // error is raised.
        this.update(new LambdaUpdateWrapper<ThirdAccount>()
                .set(ThirdAccount::getUserId, account.getId())
                .set(ThirdAccount::getElsAccount, account.getElsAccount())
                .eq(ThirdAccount::getThirdUserUuid, thirdParty));
    }

    /**
     * 以第三方用户名创建子账号（随机密码，需重置后才能用密码登录），并绑定第三方用户
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ElsSubAccount createUser(String elsAccount, String thirdUserName, String thirdParty) {
        ElsSubAccount account = new ElsSubAccount();
        account.setElsAccount(elsAccount);
        account.setSubAccount(thirdUserName);
        account.setRealname(thirdUserName);
        String salt = ConvertUtils.randomGen(8);
        account.setSalt(salt);
        // The password is encrypted from a throwaway random value, so the account can use a
        // password only after a reset.
        account.setPassword(PasswordUtil.encrypt(elsAccount + "_" + thirdUserName, ConvertUtils.randomGen(16), salt));
        account.setStatus(Integer.valueOf(AccountStatusEnum.NORMAL.getCode()));
        // Saved before binding so account.getId() is set. Both writes share the transaction, so a
        // failed bind also removes the new account.
        elsSubAccountService.save(account);
        updateThirdUserId(account, thirdParty);
        return account;
    }
}
