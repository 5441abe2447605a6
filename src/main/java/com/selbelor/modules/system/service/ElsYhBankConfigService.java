package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsYhBankConfig;

import java.util.List;

/**
 * @Description: 银行配置
 */
public interface ElsYhBankConfigService extends IService<ElsYhBankConfig> {

    /**
     * 新增
     *
     * @param elsYhBankConfig 银行
     */
    void add(ElsYhBankConfig elsYhBankConfig);

    /**
     * 修改
     *
     * @param elsYhBankConfig 银行
     */
    void edit(ElsYhBankConfig elsYhBankConfig);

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
