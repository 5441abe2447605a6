/*
 * Serves a user's column definitions for a table over RPC. getUserColumnDefine fetches view
 * objects from the user column definition service by user id and table code. It then converts each
 * one to the API DTO with hutool Convert.toList, doing no filtering here.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.convert.Convert;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.base.api.dto.UserColumnDefineDTO;
import com.selbelor.modules.base.api.service.UserColumnRpcService;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import javax.annotation.Resource;

import java.util.List;

/**
 * 查询用户列定义服务
 *
 */
@RpcService
public class UserColumnBeanServiceImpl implements UserColumnRpcService {

    @Resource
    private UserColumnDefineService userColumnDefineService;

    public List<UserColumnDefineDTO> getUserColumnDefine(String userId, String tableCode) {
        List<UserColumnDefineVO> userColumnDefine = userColumnDefineService.getUserColumnDefine(userId, tableCode);
        return Convert.toList(UserColumnDefineDTO.class, userColumnDefine);
    }
}
