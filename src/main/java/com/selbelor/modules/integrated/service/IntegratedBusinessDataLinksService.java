/*
 * Declares a MyBatis-Plus service for IntegratedBusinessDataLinks that adds single and batch CRUD
 * helpers, deletion keyed by integrated business data id, and a save method that takes its values
 * as separate strings.
 */
package com.selbelor.modules.integrated.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.integrated.entity.IntegratedBusinessDataLinks;

import java.util.List;

/**
 * @Description: 综合业务数据关联表
 */
public interface IntegratedBusinessDataLinksService extends IService<IntegratedBusinessDataLinks> {

    void add(IntegratedBusinessDataLinks integratedBusinessDataLinks);

    void edit(IntegratedBusinessDataLinks integratedBusinessDataLinks);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 根据综合业务数据id，删除数据
     *
     * @param integratedBusinessDataId
     */
    void deleteByBusinessId(String integratedBusinessDataId);

    void deleteByBusinessIdList(List<String> integratedBusinessDataIdList);

    /**
     * This overload takes a source type value in addition to the id list and passes both to the
     * implementation.
     */
    void deleteByBusinessIdList(List<String> integratedBusinessDataIdList, String sourceType);

    /**
     * Receives the link's six values as separate strings instead of a prepared entity.
     */
    void saveIntegratedBusinessDataLinks(String integratedBusinessDataId, String sourcePlatform,
                                         String tenantId, String elsAccount,
                                         String piId, String piCode);
}
