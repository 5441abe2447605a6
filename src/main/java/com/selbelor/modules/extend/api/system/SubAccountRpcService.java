package com.selbelor.modules.extend.api.system;

import com.selbelor.modules.extend.api.dto.SubAccountDTO;

import java.util.List;

/**
 * 子账号查询
 */
public interface SubAccountRpcService {

    /**
     * 按企业账号与子账号查询，不存在时为 null
     */
    SubAccountDTO getByAccount(String elsAccount, String subAccount);

    /**
     * 查询上级领导为该子账号的子账号
     */
    List<SubAccountDTO> listBySuperiorLeader(String elsAccount, String subAccount);

    /**
     * 按企业账号与姓名查询，不存在时为 null
     */
    SubAccountDTO getByAccountName(String elsAccount, String subAccountName);

    /**
     * 按id查询，不存在时为 null
     */
    SubAccountDTO getById(String id);

    /**
     * 子账号是否拥有该角色
     */
    boolean inRole(String elsAccount, String subAccount, String role);
}
