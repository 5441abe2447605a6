package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.InterfaceAppPermission;

import java.util.List;

/**
 * @Description: 开放接口应用的接口权限
 */
public interface InterfaceAppPermissionService extends IService<InterfaceAppPermission> {

    /**
     * 应用是否有权调用接口
     *
     * @param elsAccount 账号
     * @param appId 应用ID
     * @param interfaceCode 接口编码
     * @return 有权时为 true
     */
    Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode);

    /**
     * 删除应用的全部接口权限
     *
     * @param mainId 应用ID
     * @return 是否删除成功
     */
    boolean deleteByMainId(String mainId);

    /**
     * 查询应用的接口权限
     *
     * @param mainId 应用ID
     * @return 接口权限
     */
    List<InterfaceAppPermission> selectByMainId(String mainId);

    /**
     * 清除应用接口权限的缓存
     *
     * @param appId 应用ID
     */
    void clearRedisCache(String appId);
}
