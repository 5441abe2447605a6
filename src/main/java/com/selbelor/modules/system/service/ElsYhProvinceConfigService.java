package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsYhProvinceConfig;

import java.util.List;

/**
 * @Description: 省份配置
 */
public interface ElsYhProvinceConfigService extends IService<ElsYhProvinceConfig> {

    /**
     * 新增
     *
     * @param elsYhProvinceConfig 省份
     */
    void add(ElsYhProvinceConfig elsYhProvinceConfig);

    /**
     * 修改
     *
     * @param elsYhProvinceConfig 省份
     */
    void edit(ElsYhProvinceConfig elsYhProvinceConfig);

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
