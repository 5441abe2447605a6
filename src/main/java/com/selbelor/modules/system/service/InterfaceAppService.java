package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.entity.InterfaceAppPermission;

import java.util.List;

/**
 * @Description: 开放接口应用
 */
public interface InterfaceAppService extends IService<InterfaceApp> {

    /**
     * 删除应用及其接口权限
     *
     * @param id 应用ID
     */
    void delInterfaceApp(String id);

    /**
     * 重置应用密钥
     *
     * @param id 应用ID
     * @return 新密钥
     */
    String resetSecret(String id);

    /**
     * 启用或停用应用
     *
     * @param id 应用ID
     */
    void startOrStop(String id);

    /**
     * 按 appKey 和 appSecret 查询应用
     *
     * @param appKey appKey
     * @param appSecret appSecret
     * @return 应用
     */
    InterfaceApp getApp(String appKey, String appSecret);

    /**
     * 按应用ID查询应用
     *
     * @param appId 应用ID
     * @return 应用
     */
    InterfaceApp getApp(String appId);

    /**
     * 新增应用及其接口权限
     *
     * @param interfaceApp 应用
     * @param openAppPermissionList 接口权限
     */
    void saveMain(InterfaceApp interfaceApp, List<InterfaceAppPermission> openAppPermissionList);

    /**
     * 修改应用，接口权限整体替换
     *
     * @param interfaceApp 应用
     * @param openAppPermissionList 接口权限
     */
    void updateMain(InterfaceApp interfaceApp, List<InterfaceAppPermission> openAppPermissionList);
}
