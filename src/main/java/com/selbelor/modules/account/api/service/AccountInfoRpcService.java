package com.selbelor.modules.account.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;

import java.util.List;

/**
 * Remote lookups of login users and sub-accounts by user name, account id or paged filters.
 */
public interface AccountInfoRpcService {

    /**
     * 根据用户名和企业代码查询用户
     * @param userName
     * @param elsAccount
     * @return
     */
    LoginUserDTO getLoginUserByAccount(String userName, String elsAccount);

    /**
     * 获取用户是否管理员
     * @param account
     * @return
     */
    String getAdminFlagByAccountId(String account);

    /**
     * 获取用户列表
     * @param pageNo
     * @param pageSize
     * @param username
     * @param nickName
     * @param mobile
     * @param email
     * @param status
     * @param workNo
     * @param queryDisabled
     * @return
     */
    SrmPageDTO<ElsSubAccountDTO> getAccountPage(int pageNo, int pageSize, String username, String nickName, String mobile,
                                                String email, String status, String workNo,
                                                boolean queryDisabled);

    /**
     * 通过多个用户id获取用户信息
     * @param accountIds
     * @return
     */
    List<ElsSubAccountDTO> getUsersByUserIdList(List<String> accountIds);

    /**
     * 通过用户id查询对外用户信息
     * @param accountId
     * @return
     */
    ElsSubAccountDTO getAccountInfoById(String accountId);

    /**
     * 根据账号集合查询几全部账号
     * @param accountIds 账号id集合
     * @return
     */
    List<String> queryAllSubAccount(List<String> accountIds);
}
