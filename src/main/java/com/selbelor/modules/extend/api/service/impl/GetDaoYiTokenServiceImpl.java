package com.selbelor.modules.extend.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.service.GetDaoYiTokenService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Tokens of the DaoYi (QiQiao) platform, fetched through the interface platform for the purchase
 * account: code daoyi_get_token for the data pushes, daoyi_get_token_user_group for the user and
 * group calls; the token is the answer's result.token.
 */
@Service
public class GetDaoYiTokenServiceImpl implements GetDaoYiTokenService {

    @Resource
    private InterfaceUtil interfaceUtil;

    @Override
    public String GetDaoYiToken() {
        return getToken("daoyi_get_token");
    }

    @Override
    public String GetDaoYiTokenUseInUserAndGroup() {
        return getToken("daoyi_get_token_user_group");
    }

    private String getToken(String srmInterfaceCode) {
        // The call uses the purchase account, whatever tenant the caller is in.
        JSONObject result = interfaceUtil.callInterface(SysUtil.getPurchaseAccount(), null, srmInterfaceCode, null);
        JSONObject data = result == null ? null : result.getJSONObject("result");
        // This gives null when there is no answer, no result object or no token, so callers get
        // null rather than an exception.
        return data == null ? null : data.getString("token");
    }
}
