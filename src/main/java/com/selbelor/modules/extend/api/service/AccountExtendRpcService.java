package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ElsSubAccountDTO;

import java.util.List;
import java.util.Map;

/**
 * Account lookups by work number, source id, name, role or email.
 */
public interface AccountExtendRpcService {

    /**
     * 根据工号获取账号信息
     *
     * @param username 工号
     * @return {@link ElsSubAccountDTO}
     */
    ElsSubAccountDTO getUserByWorkNo(String username);

    /**
     * 根据SRM账号ID获取账号信息
     *
     * @param accountId SRM账号ID
     * @return {@link List<ElsSubAccountDTO>}
     */
    List<ElsSubAccountDTO> listBySourceId(String accountId);

    /**
     * 根据名称获取账号列表
     *
     * @param title 名称
     * @return {@link List<ElsSubAccountDTO>}
     */
    List<ElsSubAccountDTO> listByName(String title);

    /**
     * 获取账号信息
     *
     * @param elsAccount         供应商编码
     * @param phoneOrUserBaseOid 手机号或者userBaseOId
     * @return 账号数据
     */
    ElsSubAccountDTO getAccount(String elsAccount, String phoneOrUserBaseOid);

    /**
     * 根据工号获取用户账号UserBaseOId
     *
     * @param creator 用户工号
     * @return String 账号
     */
    String getUserSubAccount(String creator);
    /**
     * 根据账号角色获取子账号列表
     *
     * @param elsAccount 供应商编码
     * @param roleCodes  账号角色
     * @return 账号列表
     */
    List<ElsSubAccountDTO> listByRoleCodes(String elsAccount, List<String> roleCodes);

    /**
     * 根据userBaseOIds获取查询OA工号
     *
     * @param elsAccount elas账户
     * @param toUserList 子账户列表
     * @return {@link Map}<{@link String}, {@link String}>
     */
    Map<String, String> getWorkNoMapBySubAccounts(String elsAccount, List<String> toUserList);

    /**
     * 根据用户真实姓名获取用户
     *
     * @param subRealname 子真实姓名
     * @return {@link ElsSubAccountDTO}
     */
    ElsSubAccountDTO getUserBySubRealname(String subRealname);

    /**
     * 获取账号邮箱
     *
     * @param elsAccount 供应商编码
     */
    String getUserEmail(String elsAccount, String userId);

}
