package com.selbelor.report.rpc;

import com.selbelor.modules.account.api.dto.LoginUserDTO;

/**
 * 模块间调用 服务接口
 */
public interface ReportInvokeAccountRpcService {
    /**
     * 获取登陆用户信息
     * @param account
     * @return
     */
    LoginUserDTO getLoginUser(String account);

}
