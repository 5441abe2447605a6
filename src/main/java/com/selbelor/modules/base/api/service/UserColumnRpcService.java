package com.selbelor.modules.base.api.service;

import com.selbelor.modules.base.api.dto.UserColumnDefineDTO;

import java.util.List;

/**
 * 用户自定义列头查询
 */
public interface UserColumnRpcService {

    /**
     * 用户在某表格的列头设置
     *
     * @param userId 用户ID
     * @param tableCode 表格编码
     * @return 列头
     */
    List<UserColumnDefineDTO> getUserColumnDefine(String userId, String tableCode);
}
