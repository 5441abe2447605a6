package com.selbelor.modules.workorder.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import java.util.List;

public interface WorkOrderRecordService extends BaseService<WorkOrderRecord> {

    List<WorkOrderRecord> selectByMainId(String mainId);

    /**
     * Returns nothing, unlike the mapper's row count.
     */
    void deleteByMainId(String mainId);

}
