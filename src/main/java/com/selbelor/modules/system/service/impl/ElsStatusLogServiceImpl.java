/*
 * Stores status-change log entries for business records. It has plain insert, update and delete
 * calls on the base mapper, and addStatusLog, which builds and saves a complete entry in one call.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.ElsStatusLog;
import com.selbelor.modules.system.mapper.ElsStatusLogMapper;
import com.selbelor.modules.system.service.ElsStatusLogService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class ElsStatusLogServiceImpl extends ServiceImpl<ElsStatusLogMapper, ElsStatusLog> implements ElsStatusLogService {


    @Override
    public void saveElsStatusLog(ElsStatusLog elsStatusLog) {
        baseMapper.insert(elsStatusLog);
    }


    @Override
    public void updateElsStatusLog(ElsStatusLog elsStatusLog) {
        baseMapper.updateById(elsStatusLog);
    }


    @Override
    public void delElsStatusLog(String id) {
        baseMapper.deleteById(id);

    }


    @Override
    public void delBatchElsStatusLog(List<String> idList) {
        baseMapper.deleteBatchIds(idList);

    }

    @Override
    public void addStatusLog(String businessId, String status, String businessType, String operateType) {
        // Mind the argument order: status is the second parameter and operateType the last. The
        // two dates come from separate new Date() calls and can differ slightly. The entry is
        // marked not deleted with DEL_FLAG_0.
        save(new ElsStatusLog()
                .setBusinessId(businessId)
                .setBusinessOperation(operateType)
                .setBusinessStatus(status)
                .setBusinessType(businessType)
                .setStatusDate(new Date())
                .setDeleted(CommonConstant.DEL_FLAG_0)
                .setOperationDate(new Date())
        );
    }
}
