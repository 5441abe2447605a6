package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 保存企业业务规则的请求
 */
@Data
public class ElsBusinessRuleVO implements Serializable {

    /**
     * Fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 企业业务规则
     */
    private List<ElsCompanyBusinessRuleVO> companyBusinessRuleList;
}
