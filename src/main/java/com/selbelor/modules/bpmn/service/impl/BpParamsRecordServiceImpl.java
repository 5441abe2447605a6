/*
 * Implements BpParamsRecordService by passing each call straight to the inherited baseMapper for
 * insert, update by id, delete by id or batch delete, with no validation.
 */
package com.selbelor.modules.bpmn.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.bpmn.entity.BpParamsRecord;
import com.selbelor.modules.bpmn.mapper.BpParamsRecordMapper;
import com.selbelor.modules.bpmn.service.BpParamsRecordService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Title: 流程参数记录Service实现
 * @Description: 流程参数记录Service实现
 *
 */
@Service
public class BpParamsRecordServiceImpl extends BaseServiceImpl<BpParamsRecordMapper, BpParamsRecord> implements BpParamsRecordService {

    @Override
    public void saveBpParamsRecord(BpParamsRecord bpParamsRecord) {
        // The affected-row count from insert is discarded, so callers can't tell whether a row was
        // written.
        this.baseMapper.insert(bpParamsRecord);
    }

    @Override
    public void updateBpParamsRecord(BpParamsRecord bpParamsRecord) {
        // The row to update is chosen by the record's id field.
        this.baseMapper.updateById(bpParamsRecord);
    }

    @Override
    public void delBpParamsRecord(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchBpParamsRecord(List<String> idList) {
        // Deletes every row whose id appears in idList.
        this.baseMapper.deleteBatchIds(idList);
    }

}
