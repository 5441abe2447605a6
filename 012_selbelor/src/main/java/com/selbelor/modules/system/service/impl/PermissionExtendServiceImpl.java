/*
 * Returns permission menus as PermissionVO rows through PermissionMapper, used both as the
 * injected field and as the inherited baseMapper. queryByAccount passes its arguments straight to
 * the mapper. getCompanyMenuList picks its query by deploy mode and, outside cloud mode, filters
 * rows by menu attribute depending on whether the account is the configured purchase account.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @Description: 菜单权限拓展表
 */
@Slf4j
@Service
public class PermissionExtendServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionExtendService {

    @Resource
    private PermissionMapper permissionMapper;

    @Override
    public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        return permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
    }

    @Override
    public List<PermissionVO> getCompanyMenuList(String elsAccount) {
        String deployWay = SysUtil.getDeployWay();
        // Only the exact value "cloud" returns the mapper's list unfiltered; any other deploy
        // value, null included, takes the local query and filtering below.
        if ("cloud".equals(deployWay)) {
            return baseMapper.getCompanyMenuList(elsAccount);
        }
        String purchaseAccount = SysUtil.getPurchaseAccount();
        // For example, rows with attributes "1", "2" and "3" come back as "1" and "3" for the
        // purchase account and as "2" and "3" for any other account; a row with a null attribute
        // survives only the first filter.
        List<PermissionVO> list = baseMapper.getLocalCompanyMenuList(elsAccount);
        // 若登录的是采购商，则过滤掉菜单属性为2的菜单
        if (elsAccount.equals(purchaseAccount)) {
            return list.stream()
                    .filter(o -> !"2".equals(o.getMenuAttribute()))
                    .collect(Collectors.toList());
        }
        // 否则只保留菜单属性为2或3的菜单
        return list.stream()
                .filter(o -> "2".equals(o.getMenuAttribute())
                        || "3".equals(o.getMenuAttribute()))
                .collect(Collectors.toList());
    }

}
