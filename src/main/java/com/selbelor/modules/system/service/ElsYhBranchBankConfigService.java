package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsYhBranchBankConfig;
import com.selbelor.modules.system.vo.ElsYhBranchBankConfigVO;

/**
 * @Description: 银行支行配置
 */
public interface ElsYhBranchBankConfigService extends IService<ElsYhBranchBankConfig> {

    /**
     * 新增支行；省份、城市、银行按编码查出，新支行的ID写回 configVO
     *
     * @param configVO 支行
     */
    void add(ElsYhBranchBankConfigVO configVO);

    /**
     * 修改支行
     *
     * @param configVO 支行
     */
    void edit(ElsYhBranchBankConfigVO configVO);

    /**
     * 按ID查询支行，带出省份、城市、银行
     *
     * @param id ID
     * @return 支行
     */
    ElsYhBranchBankConfigVO queryById(String id);

    /**
     * 删除
     *
     * @param id ID
     */
    void delete(String id);

    /**
     * 分页查询支行
     *
     * @param page 分页
     * @param queryWrapper 条件
     * @return 支行
     */
    IPage<ElsYhBranchBankConfigVO> seleBanksPage(Page<ElsYhBranchBankConfigVO> page, QueryWrapper<ElsYhBranchBankConfigVO> queryWrapper);
}
