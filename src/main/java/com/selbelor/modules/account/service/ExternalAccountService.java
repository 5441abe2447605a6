package com.selbelor.modules.account.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.entity.ExternalAccount;

import java.util.List;

/**
 * @Description: 外部账号跟SRM账号绑定关系
 */
public interface ExternalAccountService extends IService<ExternalAccount> {

    /**
     * 新增
     *
     * @param externalAccount 绑定关系
     */
    void add(ExternalAccount externalAccount);

    /**
     * 修改当前企业的绑定关系
     *
     * @param externalAccount 绑定关系
     */
    void edit(ExternalAccount externalAccount);

    /**
     * 删除当前企业的绑定关系
     *
     * @param id ID
     */
    void delete(String id);

    /**
     * 保存第三方用户：同一业务账号、平台下的同一第三方用户（且绑定同一子账号）已有记录时更新该记录，否则新增
     *
     * @param externalAccount 第三方用户
     */
    void checkAndSave(ExternalAccount externalAccount);

    /**
     * 子账号已绑定（启用）的第三方平台类型
     *
     * @param elsAccount 企业账号
     * @param accountId 子账号ID
     * @return 平台类型
     */
    List<String> loadAccountBindType(String elsAccount, String accountId);
}
