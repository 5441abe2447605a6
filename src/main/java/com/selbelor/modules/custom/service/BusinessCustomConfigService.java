/*
 * Service for business custom configurations, adding lifecycle operations to the MyBatis-Plus
 * IService CRUD.
 */
package com.selbelor.modules.custom.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.custom.entity.BusinessCustomConfig;
import com.selbelor.modules.custom.vo.BusinessCustomConfigVO;

/**
 * @Description: 业务自定义配置
 */
public interface BusinessCustomConfigService extends IService<BusinessCustomConfig> {

    void add(BusinessCustomConfig businessCustomConfig);

    void edit(BusinessCustomConfig businessCustomConfig);

    void saveConfig(BusinessCustomConfig businessCustomConfig);

    void delete(String id);

    /**
     * Unlike the other operations, it takes a view object rather than the entity.
     */
    void publish(BusinessCustomConfigVO businessCustomConfigVO);
}
