package com.selbelor.modules.bpmn.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bpmn.entity.BpParamsRecord;

import java.util.List;

/**
 * @Title: 流程参数记录Service
 * @Description: 流程参数记录Service
 *
 */
public interface BpParamsRecordService extends IService<BpParamsRecord> {

    /**
     * 保存流程参数记录
     * @param bpParamsRecord 流程参数记录
     */
    void saveBpParamsRecord(BpParamsRecord bpParamsRecord);

    /**
     * 修改流程参数记录
     * @param bpParamsRecord 流程参数记录
     */
    void updateBpParamsRecord(BpParamsRecord bpParamsRecord);

    /**
     * 根据ID删除流程参数记录
     *
     * @param id 流程参数记录id
     */
    void delBpParamsRecord(String id);

    /**
     * 根据ID批量删除流程参数记录
     *
     * @param idList 流程参数记录id列表
     */
    void delBatchBpParamsRecord(List<String> idList);

}
