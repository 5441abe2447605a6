package com.selbelor.modules.workorder.vo;

import com.selbelor.modules.workorder.entity.WorkOrderHead;

import com.selbelor.modules.workorder.entity.WorkOrderRecord;
import javax.validation.Valid;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工单及其沟通记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkOrderHeadVO extends WorkOrderHead {

    private static final long serialVersionUID = 1L;

    /** 沟通记录 */
    @Valid
    private List<WorkOrderRecord> workOrderRecordList;
}
