package com.selbelor.modules.apirecord.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;

import java.util.List;

/**
 * Service for API call records; add, edit and delete go straight to the mapper by primary key.
 */
public interface ApiCallRecordService extends IService<ApiCallRecord> {

    /**
     * 添加对象
     *
     * @param apiCallRecord
     */
    void add(ApiCallRecord apiCallRecord);

    /**
     * 编辑对象
     *
     * @param apiCallRecord
     */
    void edit(ApiCallRecord apiCallRecord);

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
     * 某租户调用过该接口的子账号（去重）
     *
     * @param apiCode    接口编码
     * @param elsAccount 租户账号
     * @return 子账号列表
     */
    List<String> getAllSubAccount(String apiCode, String elsAccount);

}
