package com.selbelor.modules.extend.api.account.service;

import com.selbelor.modules.extend.account.dto.ElsSubAccountExtendDTO;
import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;

import java.util.List;

/**
 * @Description: ELS子账号表
 */
public interface ElsSubAccountExtendService {
    /**
     * 获取user信息
     */
    ElsSubAccountExtendDTO getAccountByWorkNo(String account);

    /**
     * 获取user角色
     */
    List<UserRoleAspectDTO> getUserRoleByELSAccountAndSubAccount(String elsAccount, String account);

}
