package com.selbelor.modules.system.vo;

import com.selbelor.common.system.vo.DictModel;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 业务类型（字典项）及其下的企业业务规则
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DictModelVo extends DictModel {

    /**
     * With callSuper = true, equals and hashCode also compare the inherited DictModel fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 该业务类型的业务规则
     */
    private List<ElsCompanyBusinessRuleVO> businessSetList;
}
