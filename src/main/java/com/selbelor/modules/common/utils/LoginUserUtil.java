/*
 * Loads the login user of account 1001 in the current tenant. It takes the account RPC bean from
 * the Spring context and asks it for the key built from tenant id, underscore and 1001, so tenant
 * t1 gives t1_1001. It then copies the same-named properties of the returned DTO into a new
 * LoginUser.
 */
package com.selbelor.modules.common.utils;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import org.springframework.beans.BeanUtils;

/**
 * @Description: 登录用户工具类
 */
public class LoginUserUtil {

    /**
     * 获取当前租户下默认账号(1001)的登录用户信息
     * @return LoginUser
     */
    public static LoginUser getDefaultLoginUser() {
        InvokeAccountRpcService rpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
        LoginUserDTO loginUserDTO = rpcService.getLoginUser(TenantContext.getTenant() + "_" + "1001");


        LoginUser loginUser = new LoginUser();
        BeanUtils.copyProperties(loginUserDTO, loginUser);
        return loginUser;
    }
}
