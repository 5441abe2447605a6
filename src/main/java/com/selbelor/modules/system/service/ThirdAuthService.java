package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ThirdAuth;

import java.util.List;

/**
 * 第三方授权
 */
public interface ThirdAuthService extends IService<ThirdAuth> {

    void saveThirdAuth(ThirdAuth thirdAuth);

    void updateThirdAuth(ThirdAuth thirdAuth);

    void delThirdAuth(String id);

    ThirdAuth getThirdAuthByType(String elsAccount, String appType);

    /**
     * Lists all pool configurations of an account for one app type; getPoolConfigByCode picks one
     * of them by code.
     */
    List<ThirdAuth> getAllPoolConfig(String elsAccount, String appType);

    ThirdAuth getPoolConfigByCode(String elsAccount, String appType, String code);

    String getSSOUrl(String type);
}
