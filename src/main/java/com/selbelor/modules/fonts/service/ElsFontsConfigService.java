package com.selbelor.modules.fonts.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.fonts.entity.ElsFontsConfig;

import java.util.List;

/**
 *  服务类
 */
public interface ElsFontsConfigService extends IService<ElsFontsConfig> {

    /**
     * 添加
     * @param elsFontsConfig
     */
    void add(ElsFontsConfig elsFontsConfig);

    /**
     * 编辑
     * @param elsFontsConfig
     */
    void edit(ElsFontsConfig elsFontsConfig);

    /**
     * 删除
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 10万租户复制超管的
     */
    void addBy100000(String id);
}
