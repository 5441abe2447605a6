package com.selbelor.modules.finance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.ElsFinanceConfirmationConfig;

import java.util.List;

/**
 * @Description: 财务确认函配置（对账函策略）
 */
public interface ElsFinanceConfirmationConfigService extends IService<ElsFinanceConfirmationConfig> {

    /**
     * 新增
     *
     * @param elsFinanceConfirmationConfig 配置
     */
    void add(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig);

    /**
     * 修改当前企业的配置
     *
     * @param elsFinanceConfirmationConfig 配置
     */
    void edit(ElsFinanceConfirmationConfig elsFinanceConfirmationConfig);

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

    /**
     * 把平台（100000）的一条配置复制为当前企业的配置
     *
     * @param id 平台配置ID
     */
    void addBy100000(String id);

    /**
     * 账号的默认配置：状态正常、最近更新的一条，没有时为 null
     *
     * @param elsAccount 账号
     * @return 配置
     */
    ElsFinanceConfirmationConfig getDefaultFinanceConfirmationConfig(String elsAccount);
}
