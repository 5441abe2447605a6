/*
 * Chooses which menu query to run from the deployment mode and admin flag. In cloud mode, admins
 * get the company menu and others get their own account menus. In private mode, an admin of the
 * purchasing account gets the company menu without attribute "2". Other admins get the menus the
 * purchaser granted, or attributes "2" and "3" if nothing was granted. Non-admins get the local
 * per-account query. selectAccountPermission splits a combined account string, runs the same
 * selection and copies the result into DTOs.
 */
package com.selbelor.modules.permission.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.permission.entity.Permission;
import com.selbelor.modules.permission.mapper.PermissionExtendsMapper;
import com.selbelor.modules.permission.service.PermissionExtendsService;
import com.selbelor.modules.permission.vo.PermissionVO;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PermissionExtendsServiceImpl extends ServiceImpl<PermissionExtendsMapper, Permission> implements PermissionExtendsService {

    private static final Logger log = LoggerFactory.getLogger(PermissionExtendsServiceImpl.class);

    @Override
    public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        // Only the string "1" counts as admin; null or any other value takes the employee path.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        String deployWay = SysUtil.getDeployWay();
        // Any value other than "cloud", including null, is handled as private deployment.
        if ("cloud".equals(deployWay)) {// 云端部署
            if("1".equals(adminFlag)) {
                return baseMapper.getCompanyMenuList(elsAccount);
            }
            return baseMapper.queryByAccount(elsAccount, subAccount, mobile);
        }
        // 老板
        if("1".equals(adminFlag)) {
            // 采方
            String purchaseAccount = SysUtil.getPurchaseAccount();
            // Loaded before the branch because both the purchaser case and the no-grant fallback
            // filter this same list.
            List<PermissionVO>  list = baseMapper.getLocalCompanyMenuList(elsAccount);
            // 采方本身的账号
            if(elsAccount.equals(purchaseAccount)) {
                // Menus with attribute "2" are dropped, and rows whose attribute is null are kept.
                List<PermissionVO> subList = list.stream().filter(o -> !"2".equals(o.getMenuAttribute())).collect(Collectors.toList());
                return subList;
            }
            // 授权列表
            List<PermissionVO> authList = baseMapper.queryLocalByGroup(purchaseAccount,elsAccount);
            // A non-empty grant list replaces the company menu entirely; it is not merged with it.
            if(!authList.isEmpty()) {
                return authList;
            }

            // 未授权则展示菜单属性为2或3的菜单
            List<PermissionVO> collect = list.stream().filter(o ->"2".equals(o.getMenuAttribute())||"3".equals(o.getMenuAttribute())).collect(Collectors.toList());
            return collect;
        }
        // 普通员工
        List<PermissionVO> permissionVOS = baseMapper.queryLocalByAccount(elsAccount, subAccount);
        // Logs only the row count, not the rows.
        log.info("不按租户菜单授权来，集合大小："+permissionVOS.size());
        return permissionVOS;
    }

    @Override
    public List<PermissionDTO> selectAccountPermission(String majorAccount) {
        // The string is split on "_" and parts 0 and 1 are used, e.g. "100001_2" gives account
        // "100001" and sub-account "2". Text after a second underscore is ignored, and a string
        // with no underscore makes index 1 throw ArrayIndexOutOfBoundsException. The device type
        // is always 0.
        List<PermissionVO> list = queryByAccount(majorAccount.split("_")[0], majorAccount.split("_")[1], 0);
        // A null list yields null rather than an empty list.
        if (list != null) {
            return SysUtil.copyProperties(list, PermissionDTO.class);
        }
        return null;
    }
}
