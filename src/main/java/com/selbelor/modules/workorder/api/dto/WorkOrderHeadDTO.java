package com.selbelor.modules.workorder.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 提交工单的传输对象，提交时按同名属性复制到工单实体；提单人、时间、状态等由提交逻辑填写。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WorkOrderHeadDTO extends BaseDTO {

    /**
     * Names must match WorkOrderHead properties, since the copy goes by property name.
     */
    private static final long serialVersionUID = 1L;

    /** 所属项目id */
    private String projectId;

    /** 问题内容 */
    private String content;
}
