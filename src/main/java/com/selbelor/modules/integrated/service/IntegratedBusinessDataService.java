/*
 * Declares a MyBatis-Plus service for IntegratedBusinessData that adds CRUD helpers, a data
 * update, a bulk update of data left uncalculated for over three days, and deletion by a linked
 * record's id, platform and tenant.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedBusinessData;

import java.util.List;

/**
 * @Description: 综合业务数据表
 */
public interface IntegratedBusinessDataService extends IService<IntegratedBusinessData> {

    void add(IntegratedBusinessData integratedBusinessData);

    void edit(IntegratedBusinessData integratedBusinessData);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void updateIntegratedData(IntegratedBusinessData integratedBusinessData);

    /**
     * 更新上次计算时间超过三天的待计算的数据
     *
     */
    void updateIntegratedDataOverThreeDay();

    /**
     * 根据关联业务主子表删除数据
     *
     * @param id
     * @param sourcePlatform
     * @param tenantId
     */
    void deleteIntegratedData(String id, String sourcePlatform, String tenantId);

    /**
     * Looks up data using a list of head message strings and returns the matching entities.
     */
    List<IntegratedBusinessData> listHeadMsg(List<String> headMsgList);
}
