/*
 * MyBatis-Plus mapper that returns menu permission rows as PermissionVO lists, either for one
 * account or for a whole company, with separate queries for private deployment and for menus a
 * purchasing party has granted. Each @Param name is the name the mapped SQL uses, not the Java
 * parameter name.
 */
package com.selbelor.modules.permission.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.permission.entity.Permission;
import com.selbelor.modules.permission.vo.PermissionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * In queryLocalByGroup the purchasing account is bound as elsAccount and the caller's own account
 * as toElsAccount, so the two names are swapped relative to the Java parameters.
 */
public interface PermissionExtendsMapper extends BaseMapper<Permission> {


    /**
     * The mobile value is passed through as the device type; the service passes 0 from
     * selectAccountPermission.
     */
    List<PermissionVO> queryByAccount(@Param("elsAccount") String elsAccount,
                                      @Param("subAccount") String subAccount,
                                      @Param("mobile") Integer mobile);
    /**
     * 加载菜单树(私有部署)
     */
    List<PermissionVO> queryLocalByAccount(@Param("elsAccount") String elsAccount,
                                           @Param("subAccount") String subAccount);
    /**
     * 根据采方授权，加载菜单树
     */
    List<PermissionVO> queryLocalByGroup(@Param("elsAccount") String purchaseAccount,
                                           @Param("toElsAccount") String elsAccount);
    /**
     * 获取企业菜单
     */
    List<PermissionVO> getCompanyMenuList(@Param("elsAccount") String elsAccount);
    /**
     * 获取企业菜单(私有部署)
     */
    List<PermissionVO> getLocalCompanyMenuList(@Param("elsAccount") String elsAccount);

}
