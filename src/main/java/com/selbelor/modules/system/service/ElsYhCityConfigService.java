package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsYhCityConfig;

import java.util.List;

/**
 * @Description: 城市配置
 */
public interface ElsYhCityConfigService extends IService<ElsYhCityConfig> {

    /**
     * 新增
     *
     * @param elsYhCityConfig 城市
     */
    void add(ElsYhCityConfig elsYhCityConfig);

    /**
     * 修改
     *
     * @param elsYhCityConfig 城市
     */
    void edit(ElsYhCityConfig elsYhCityConfig);

    /**
     * 删除
     *
     * @param id ID
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList ID
     */
    void deleteBatch(List<String> idList);
}
