/*
 * Service contract for tenant parameter configs. It covers CRUD, reading values from the cache or
 * straight from the database, Redis call counting, expiry checks and daily count resets. The jobs
 * and the API call record service in this code call getOneConfig, getOneConfigDb and resetCount.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.vo.TenantParamConfigVO;

import java.util.List;

public interface McnTenantParamConfigService extends IService<McnTenantParamConfig> {

    void add(McnTenantParamConfig mcnTenantParamConfig);

    void edit(McnTenantParamConfig mcnTenantParamConfig);

    void delete(String id);

    List<McnTenantParamConfig> findList(String elsAccount);

    void saveTenantConfig(TenantParamConfigVO tenantParamConfigVO);

    /**
     * Returns the config value as a string; callers in this code treat "Y" as unlimited and
     * otherwise parse the value as a numeric limit.
     */
    String getOneConfig(String elsAccount, String configCode);

    /**
     * 从数据库直接读取配置
     * @param elsAccount
     * @param configCode
     * @return
     */
    McnTenantParamConfig getOneConfigDb(String elsAccount, String configCode);

    /**
     * redis计数
     * @param value
     * @param elsAccount
     * @param apiCode
     */
    void incr(Long value, String elsAccount, String apiCode);

    /**
     * 检查配置是否过期
     * @param elsAccount
     */
    void check(String elsAccount);

    /**
     * 重置每日内的次数为0
     * @param configCode
     */
    void resetCount(String configCode, String elsAccount);

    /**
     * 再次检查
     * @param elsAccount
     */
    void checkDetail(String elsAccount);

    List<McnTenantParamConfig> getControlConfig(String elsAccount, Integer memberLev);
}
