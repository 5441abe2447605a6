package com.selbelor.modules.opportunityManagement.poc.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.opportunityManagement.poc.entity.PocManagement;

import java.util.List;

/**
 * @Description: poc管理
 */
public interface PocManagementService extends IService<PocManagement> {
    /**
     * 添加
     * @param pocManagement
     */
    void add(PocManagement pocManagement);

    /**
     * 编辑
     * @param pocManagement
     */
    void edit(PocManagement pocManagement);

    /**
     * 通过id删除
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);
}
