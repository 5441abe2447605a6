package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 用户角色表 服务类
 * </p>
 *
 */
public interface UserRoleService extends IService<UserRole> {

    /**
     * 查询所有的用户角色关联listMap
     *
     * @return
     */
    Map<String, String> queryUserRole();

    /**
     * 以后角色的使用格式为“id-code”(顾不用系统加入admin的情况)
     * 当id为1时是admin此时为内部账户
     * 其其他id为供应商账户
     *
     * @param elsAccount 账号
     * @param appCode    应用名称
     * @return 可选值：
     * Y 管理员
     * P 供应商
     * B 供应商（业务员）
     * C 客户
     * null 没有权限
     */
    String getAdminFlag(String elsAccount, String appCode);

    /**
     * 根据ELS账号和用户账号查询角色
     *
     * @param loginUser
     * @return
     */
    List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount(LoginUser loginUser);

    /**
     * 判断当前用户是否有客户角色和权限
     *
     * @param JUUID
     * @param elsAccount
     * @return
     */
    Boolean getCustomerRoleFlag(String JUUID, String elsAccount);

    /**
     * 查询客户角色管理员
     *
     * @return
     */
    ElsSubAccount getCustomerRoleUser();

}
