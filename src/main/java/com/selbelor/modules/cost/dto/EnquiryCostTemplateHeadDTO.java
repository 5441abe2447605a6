package com.selbelor.modules.cost.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;

/**
 * 成本模板表头：按模板编码、节点场景和类型取得的模板配置（EnquiryCostTemplateHeadExtService）
 */
@Data
public class EnquiryCostTemplateHeadDTO extends BaseDTO {

    /**
     * Keep at 1L; changing it stops earlier serialized instances from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编码 */
    private String tplCode;

    /** 节点场景 */
    private String nodeScene;

    private String corType;
}
