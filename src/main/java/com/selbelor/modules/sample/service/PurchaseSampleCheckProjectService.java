/*
 * Service for sample check projects on top of IService. It adds single save, update and delete,
 * batch delete by an id list, and copy. Save and update take the whole PurchaseSampleCheckProject
 * entity, not separate fields.
 */
package com.selbelor.modules.sample.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;

import java.util.List;

/**
 * @Description: purchase_sample_check_project
 */
public interface PurchaseSampleCheckProjectService extends IService<PurchaseSampleCheckProject> {

    /**
     * 添加
     *
     * @param purchaseSampleCheckProject
     */
    void savePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject);

    /**
     * 修改
     *
     * @param purchaseSampleCheckProject
     */
    void updatePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject);

    /**
     * 删除
     *
     * @param id
     */
    void delPurchaseSampleCheckProject(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchPurchaseSampleCheckProject(List<String> idList);

    /**
     * Copies the project with this id, and the copy's id is not handed back because the method
     * returns void.
     */
    void copy(String id);
}
