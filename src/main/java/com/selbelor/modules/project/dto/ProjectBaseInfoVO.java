package com.selbelor.modules.project.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 由销售合同生成的项目：项目主信息及其回款计划与附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectBaseInfoVO extends ProjectBaseInfoDTO {

    /**
     * callSuper = true, so equals and hashCode cover the inherited project fields as well as both
     * lists.
     */
    private static final long serialVersionUID = 1L;

    private List<ProjectReceivablesDTO> projectReceivablesList;

    private List<ProjectEnclosureDTO> projectEnclosureList;
}
