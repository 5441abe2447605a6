package com.selbelor.modules.apirecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.apirecord.entity.ApiCountLimit;

import java.util.List;

/**
 * Service for per-account API call limits, keyed by creator account and API code.
 */
public interface ApiCountLimitService extends IService<ApiCountLimit> {

    /**
     * 添加对象
     *
     * @param apiCountLimit
     */
    void add(ApiCountLimit apiCountLimit);

    /**
     * 编辑对象
     *
     * @param apiCountLimit
     */
    void edit(ApiCountLimit apiCountLimit);

    /**
     * 根据主键删除对象
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除对象
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 查询对象
     * @param createBy
     * @param apiCode
     * @return
     */
    ApiCountLimit getByAccountAndApiCode(String createBy, String apiCode);
}
