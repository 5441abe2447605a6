/*
 * Declares the DmAuthConfig service on top of MyBatis-Plus IService: id-based add, edit and
 * delete, a company list query, a bulk save from a DmAuthRq, and a single-row lookup.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.dto.DmAuthRq;
import com.selbelor.modules.touch.entity.DmAuthConfig;

import java.util.List;
import java.util.Map;

/**
 * @Description: 精灵app授权医药跟踪微信消息转任务配置信息
 */
public interface DmAuthConfigService extends IService<DmAuthConfig> {

    void add(DmAuthConfig dmAuthConfig);

    void edit(DmAuthConfig dmAuthConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    List<Map> getCompany();

    void saveConfig(DmAuthRq dmAuthRq);

    /**
     * In the implementation shown, the second argument is matched against the auth code column,
     * and only rows with deleted "0" are considered.
     */
    DmAuthConfig getByElsAccountAndAuthCode(String toElsAccount, String subCompanyCode);
}
