/*
 * Returns the department organization tree for the logged-in user's elsAccount, taken from the org
 * RPC service; the request JSON is ignored.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.org.api.dto.BiOrganizationDTO;
import com.selbelor.modules.org.api.service.OrgRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("biInvokeService_getOrganizationTree")
public class BiInvokeGetOrganizationTreeServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        // The account comes from the current login, not from the request, so the result depends
        // only on who is logged in.
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        OrgRpcService orgRpcService = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class);
        List<BiOrganizationDTO> treeList = orgRpcService.getDeptOrganizationTree(elsAccount);
        return treeList;
    }

}
