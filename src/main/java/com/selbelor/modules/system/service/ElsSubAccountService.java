package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.SysUserCacheInfo;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.platform.vo.ChangePhoneParamVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.UserUpdateDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description: 用户表
 */
public interface ElsSubAccountService extends IService<ElsSubAccount> {

    /**
     * 重置密码
     *
     * @param username
     * @param oldpassword
     * @param newpassword
     * @param confirmpassword
     * @return
     */
    public Result<?> resetPassword(String username, String oldpassword, String newpassword, String confirmpassword);

    /**
     * Takes the whole account entity, unlike resetPassword, which takes the separate password
     * strings.
     */
    public Result<?> changePassword(ElsSubAccount sysUser);


    /**
     * Reports success as a boolean rather than throwing on a missing user.
     */
    boolean deleteUser(String userId);


    /**
     * userIds is one string holding several ids, not a list; its delimiter is set by the
     * implementation.
     */
    boolean deleteBatchUsers(String userIds);

    /**
     * 根据用户名查询用户信息
     *
     * @param elsSubAccount
     * @return
     */
    public ElsSubAccount getUserBySubAccount(String elsSubAccount);

    /**
     * 根据账户查询用户信息
     *
     * @param elsAccount
     * @return
     */
    public ElsSubAccount getUserByAccount(String elsAccount);


    /**
     * 添加用户和用户角色关系
     *
     * @param elsSubAccount
     * @param selectedRoles
     */
    public void addUserWithRole(ElsSubAccount elsSubAccount, String selectedRoles);

    /**
     * 修改用户和用户角色关系
     * @param elsSubAccount
     * @param selectedRoles
     */
    public void editUserWithRole(ElsSubAccount elsSubAccount, String selectedRoles);

    /**
     * 获取用户的角色集合
     *
     * @param elsAccount
     * @param elsSubAccount
     * @return
     */
    public List<String> getRole(String elsAccount, String elsSubAccount);

    /**
     * 通过账号SubAccount查询用户信息
     *
     * @param elsSubAccount
     * @return
     */
    SysUserCacheInfo getCacheUser(String elsSubAccount);

    /**
     * 通过部门ID查询
     *
     * @param page
     * @param departId
     * @return
     */
    IPage<ElsSubAccount> getUserByDepId(Page<ElsSubAccount> page, String departId, String elsAccount);

    /**
     * 根据 departId 和 wrapper条件查询用户
     *
     * @param page
     * @param departId
     * @param queryWrapper
     * @return
     */
    IPage<ElsSubAccount> getUserByDepartIdAndQueryWrapper(Page<ElsSubAccount> page, String departId, QueryWrapper<ElsSubAccount> queryWrapper);

    /**
     * 通过角色ID查询
     *
     * @param page
     * @param roleId
     * @return
     */
    IPage<ElsSubAccount> getUserByRoleId(Page<ElsSubAccount> page, String roleId, String elsAccount);


    /**
     * 根据用户账号查询用户信息和当前角色信息
     *
     * @param elsAccount
     * @return
     */
    Set<String> getUserRolesSet(String elsAccount, String elsSubAccount);

    /**
     * 根据用户账号查询用户信息和当前用户权限
     *
     * @param elsAccount
     * @return
     */
    Set<String> getUserPermissionsSet(String elsAccount, String elsSubAccount);

    /**
     * 根据用户账号，修改部门
     * @param elsSubAccount
     * @param orgCode
     */
    void updateUserDepart(String elsSubAccount, String orgCode);

    /**
     * 根据手机号获取用户信息
     * @param phone
     * @return
     */
    ElsSubAccount getUserByPhone(String phone);
    /**
     * 根据邮箱获取用户信息
     * @param email
     * @return
     */
    ElsSubAccount getUserByEmail(String email);

    /**
     * 校验用户有效性
     * @param sysUser
     */
    Result checkUserIsEffective(ElsSubAccount sysUser);
    
    /**
     * 根据账号和用户名获取用户信息
     */
	ElsSubAccount getByAccount(String elsSubAccount, String elsAccount);

    /**
     * 通过sub根据elsAccount查询logo
     * @param elsAccount
     * @return
     */
    Map<String,String> getLogoSetByElsAccount(String elsAccount);

    /**
     *交付子账号
     * @param subNewAccount
     * @param subOldAccount
     */
    void deliverTo(String subNewAccount,String subOldAccount);

    /**
     * 批量查询未绑定用户的ElsSubAccount
     * @param itemCodeList
     * @return
     */
    List<ElsSubAccount> getAccountListByElsSubAccountWithoutUser(List<String> itemCodeList);

    /**
     * 上级领导为该子账号的子账号
     */
    List<String> getAccountListByLeader(String elsAccount, String subAccount);

    /**
     * 子账户转交：按业务类型（逗号分隔）转交，"todo" 为待办，其余为业务单据的 Bean 名
     */
    void deliverTo(String sourceAccountId, String targetAccountId, String businessDeliverToType);

    /** 同一 ELS 账号下拥有所给角色编码之一的子账号 */
    List<ElsSubAccount> getAccountByRoles(String elsAccount, List<String> roles);

    /** 同一 ELS 账号下的所给子账号 */
    List<ElsSubAccount> getAccountList(String elsAccount, List<String> subAccounts);

    /** 按 ELS 账号与子账号（账号名）取一个账号 */
    ElsSubAccount getByAccountName(String elsAccount, String subAccount);

    /** 按工号取一个账号 */
    ElsSubAccount getUserByAccountNo(String workNo);

    /** 按 id 取账号（Redis 缓存） */
    ElsSubAccount getSubAccountById(String id);

    /** 登录用户信息（含企业信息与企业设置） */
    LoginUserDTO getLoginUserByAccount(String elsAccount, String subAccount);

    /** 在当前租户下按所给条件查子账号，不含密码 */
    List<LoginUserDTO> chatBiListAccount(LoginUserDTO user);

    /** 所给 ELS 账号下启用的子账号，形如 elsAccount_subAccount */
    List<String> queryAllSubAccount(List<String> elsAccounts);

    /** 定时任务：冻结有效期已过的账号 */
    void accountFreezeJob();

    /** 校验新增 count 个账号后是否超出租户的账号数上限 */
    void checkTanentParam(String elsAccount, Integer count);

    /** 账号不存在时新建；返回账号原已存在与否，account 的 id 都会被填上 */
    boolean createUserIfNotExist(ElsSubAccount account);

    /** 分页，selectedroles（角色 id，逗号分隔）不空时只取有这些角色的账号 */
    IPage<ElsSubAccount> pageWithUserId(Page<ElsSubAccount> page, QueryWrapper<ElsSubAccount> queryWrapper, String selectedroles);

    /** 当前 ELS 账号下没有该角色的账号 */
    IPage<ElsSubAccount> getUserNotInRoleId(Page<ElsSubAccount> page, String roleId, String subAccount);

    /** 子账号连同所属企业信息的分页（不限租户） */
    IPage<ElsSubAccountVO> selectSubAccountAndEnterprisePage(Page<ElsSubAccountVO> page, QueryWrapper<ElsSubAccountVO> queryWrapper);

    /** 不限租户的分页 */
    IPage<ElsSubAccount> selectWithoutElsAccountToSelectSubAccount(QueryWrapper<ElsSubAccount> queryWrapper, Integer pageNo, Integer pageSize);

    /** 从 ERP 取子账号 */
    void getDataByErp();

    /** 推送子账号至 ERP，ids 逗号分隔 */
    void pushDataToErp(String ids);

    /** 平台为其他 ELS 账号新增子账号 */
    ElsSubAccount addOther(UserUpdateDTO userUpdateDTO);

    /** 平台修改子账号密码 */
    void changePassword(ChangePasswordParamVO paramVO);

    /** 冻结/解冻 */
    void frozen(FrozenParamVO paramVO);

    /** 更改手机号 */
    void changePhone(ChangePhoneParamVO paramVO);

    /** 用户下发（ESB 报文） */
    JSONObject saveElsSubAccount(JSONObject jsonObject);

    /** 批量重置密码 */
    JSONObject updatePasswordAll(JSONObject jsonObject);

    /** 统一身份（BIM）用户同步：action 为 Create / Update / Delete / QueryAllUserIds / QueryUserById */
    JSONObject saveBimUser(JSONObject object);

    /** 审批人（子账号，逗号分隔）的账号 id */
    List<String> getAuditSubAccountId(JSONObject jsonObject, String persons);

    /** 开放接口：查询一个子账号（id 或 elsAccount + subAccount） */
    JSONObject queryByOpenApi(JSONObject param);

    /** 开放接口：修改一个子账号（id 或 elsAccount + subAccount 定位，其余字段为新值） */
    JSONObject updateByOpenApi(JSONObject param);

    /** 开放接口：删除一个子账号（id 或 elsAccount + subAccount） */
    JSONObject deleteByOpenApi(JSONObject param);

}
