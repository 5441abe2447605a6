package com.selbelor.common.system.vo;

import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.SubaccountOrg;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 在线用户信息：登录成功后由子账号信息与企业设置组成，作为 Shiro 的主体，
 * 经 SysUtil.getLoginUser() 或 LoginUserContext 取用
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class LoginUser extends LoginUserDTO {

    /**
     * equals and hashCode also compare the inherited LoginUserDTO fields. Two users differing only
     * there are unequal. Keep serialVersionUID fixed so serialized forms stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 姓名
     */
    private String fullName;

    /**
     * 企业别名
     */
    private String aliasName;

    /**
     * 企业logo（企业设置中开启时才有值）
     */
    private String enterpriseLogo;

    /**
     * 所属公司组织编码
     */
    private String companyCode;

    /**
     * 所属分组编码
     */
    private String groupCode;

    /**
     * 选中的数据权限组
     */
    private String selectedGroups;

    /**
     * 子账号组织
     */
    private List<SubaccountOrg> subaccountOrgList;
}
