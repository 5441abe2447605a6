package com.selbelor.modules.project.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 项目附件：由合同附件得来
 */
@Data
public class ProjectEnclosureDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 项目ID */
    private String projectId;
    /** 附件名称 */
    private String enclosureName;
    /** 附件（JSON） */
    private String attachment;
    /** 文件ID */
    private String fileId;
}
