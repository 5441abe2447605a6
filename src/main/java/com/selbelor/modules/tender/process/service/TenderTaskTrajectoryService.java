/*
 * Contract for task trajectory rows: add, edit and delete by id, a lookup of one subpackage's
 * rows, marking one task finished, and generating subpackage task rows from the nodes of their
 * tender process models.
 */
package com.selbelor.modules.tender.process.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.process.entity.TenderTaskTrajectory;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import java.util.List;

public interface TenderTaskTrajectoryService extends IService<TenderTaskTrajectory> {

    void add(TenderTaskTrajectory tenderTaskTrajectory);

    void edit(TenderTaskTrajectory tenderTaskTrajectory);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 完成任务
     * @param tenderTaskId  任务id
     * @param subpackageId  子包id
     */
     TenderTaskTrajectory finishTask(String tenderTaskId, String subpackageId);

    /**
     * The implementation matches this argument against each row's subpackage id and returns only
     * rows whose deleted flag is DEL_FLAG_0.
     */
    List<TenderTaskTrajectory> selectByMainId(String mainId);

    /**
     * 创建招投标任务
     * 默认创建的都是待执行状态
     * @param subpackageInfoList 子包列表
     */
    public void createTenderTask(List<PurchaseTenderProjectSubpackageInfo> subpackageInfoList);
}
