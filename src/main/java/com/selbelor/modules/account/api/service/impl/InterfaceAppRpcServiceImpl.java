/*
 * Serves interface-application lookups to RPC callers, either by app key plus secret or by app id,
 * through InterfaceAppService. Both overloads follow the same path: fetch the entity, return null
 * when none is found, otherwise copy matching properties into a new InterfaceAppDTO.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.account.api.dto.InterfaceAppDTO;
import com.selbelor.modules.account.api.service.InterfaceAppRpcService;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.service.InterfaceAppService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InterfaceAppRpcServiceImpl implements InterfaceAppRpcService {
    @Autowired
    private InterfaceAppService interfaceAppService;

    /**
     * 根据应用Key和密钥获取应用信息
     *
     * @param appKey    应用key
     * @param appSecret 应用密钥
     * @return InterfaceAppDTO 应用信息
     */
    @Override
    public InterfaceAppDTO getApp(String appKey, String appSecret) {
        InterfaceApp app = interfaceAppService.getApp(appKey, appSecret);
        // Returning early keeps BeanUtils.copyProperties from being called with a null source,
        // which it rejects.
        if (app == null) {
            return null;
        }
        InterfaceAppDTO appDTO = new InterfaceAppDTO();
        // Only properties with matching names and compatible types are copied; DTO fields without
        // an entity counterpart keep their defaults.
        BeanUtils.copyProperties(app, appDTO);
        return appDTO;
    }

    /**
     * 根据应用ID获取应用信息
     *
     * @param appId    应用ID
     * @return InterfaceAppDTO 应用信息
     */
    @Override
    public InterfaceAppDTO getApp(String appId) {
        InterfaceApp app = interfaceAppService.getApp(appId);
        if (app == null) {
            return null;
        }
        InterfaceAppDTO appDTO = new InterfaceAppDTO();
        BeanUtils.copyProperties(app, appDTO);
        return appDTO;
    }

}
