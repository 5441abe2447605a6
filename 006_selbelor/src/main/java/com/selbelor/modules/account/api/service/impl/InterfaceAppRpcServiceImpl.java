/*
 * Remote-call facade that looks up an interface app either by key and secret or by app id and
 * returns the result as a copied InterfaceAppDTO.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.InterfaceAppDTO;
import com.selbelor.modules.account.api.service.InterfaceAppRpcService;
import com.selbelor.modules.system.entity.InterfaceApp;
import com.selbelor.modules.system.service.InterfaceAppService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class InterfaceAppRpcServiceImpl implements InterfaceAppRpcService {

    @Autowired
    private InterfaceAppService interfaceAppService;

    @Override
    public InterfaceAppDTO getApp(String appKey, String appSecret) {
        InterfaceApp app = interfaceAppService.getApp(appKey, appSecret);
        // A missing app gives the caller null rather than an empty DTO; the id overload below does
        // the same.
        if (app == null) {
            return null;
        }
        InterfaceAppDTO appDTO = new InterfaceAppDTO();
        // Spring BeanUtils copies properties whose names match and whose types are assignable; any
        // others stay at the DTO's defaults.
        BeanUtils.copyProperties(app, appDTO);
        return appDTO;
    }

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
