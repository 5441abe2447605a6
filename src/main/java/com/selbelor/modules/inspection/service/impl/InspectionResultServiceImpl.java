/*
 * Implements the inspection result service by passing each call straight to the mapper that
 * ServiceImpl holds as baseMapper; the inherited list, saveBatch and updateBatchById are what the
 * inspection job calls.
 */
package com.selbelor.modules.inspection.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.inspection.entity.InspectionResult;
import com.selbelor.modules.inspection.mapper.InspectionResultMapper;
import com.selbelor.modules.inspection.service.InspectionResultService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class InspectionResultServiceImpl extends ServiceImpl<InspectionResultMapper, InspectionResult> implements InspectionResultService {

    @Override
    public void saveInspectionResult(InspectionResult inspectionResult) {
        baseMapper.insert(inspectionResult);
    }

    @Override
    public void updateInspectionResult(InspectionResult inspectionResult) {
        Date date = new Date();
        // updateById matches on the entity's id, so the caller must set it first.
        baseMapper.updateById(inspectionResult);
    }

    @Override
    public void delInspectionResult(String id){
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchInspectionResult(List<String> idList){
        // Removes every row whose id appears in the list in a single mapper call.
        baseMapper.deleteBatchIds(idList);
    }
}
