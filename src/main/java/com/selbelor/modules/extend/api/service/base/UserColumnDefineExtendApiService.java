package com.selbelor.modules.extend.api.service.base;

import com.selbelor.modules.extend.api.dto.base.UserColumnDefineExtend;

import java.util.List;

/**
 * Reads the column layout a user has saved for a given page code.
 */
public interface UserColumnDefineExtendApiService {

    /**
     * 通过 租户ID 用户ID获取列表
     * @param pageCode
     * @param userId
     * @return
     */
    List<UserColumnDefineExtend> getUserColumnDefine(String pageCode, String userId);

}
