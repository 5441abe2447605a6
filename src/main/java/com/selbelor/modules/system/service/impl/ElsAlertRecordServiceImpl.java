package com.selbelor.modules.system.service.impl;

import java.util.List;

import org.springframework.stereotype.Service;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.mapper.ElsAlertRecordMapper;
import com.selbelor.modules.system.service.ElsAlertRecordService;

/**
 * @Description: 预警记录：预警任务写入的记录及其维护
 */
@Service
public class ElsAlertRecordServiceImpl extends BaseServiceImpl<ElsAlertRecordMapper, ElsAlertRecord> implements ElsAlertRecordService {

    @Override
    public void saveElsAlertRecord(ElsAlertRecord elsAlertRecord) {
        baseMapper.insert(elsAlertRecord);
    }

    @Override
    public void updateElsAlertRecord(ElsAlertRecord elsAlertRecord) {
        int count = baseMapper.updateById(elsAlertRecord);
        // updateById returns 0 when no row matches the ID, for example after the record was
        // deleted meanwhile; this is reported as stale data so the user reloads.
        if (count == 0) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    public void delElsAlertRecord(String id) {
        // Deleting an ID that no longer exists changes no row and is not treated as an error.
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsAlertRecord(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
