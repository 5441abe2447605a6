package com.selbelor.modules.system.service;

import java.util.List;

/**
 * 描述 群功能初始化
 *
 */
public interface BaseImGroupService {

    /**
     * 初始化家群组
     * @param organizationStructAccountID
     */
    void initGroup(String organizationStructAccountID);

    /**
     * 批量初始化
     * @param organizationStructAccountIDList
     */
    void initGroupBatch(List<String> organizationStructAccountIDList);

}
