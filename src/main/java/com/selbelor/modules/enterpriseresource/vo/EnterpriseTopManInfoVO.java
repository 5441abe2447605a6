package com.selbelor.modules.enterpriseresource.vo;

import com.selbelor.modules.enterpriseresource.entity.TopManEnterpriseInfoHeadEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of the enterprise talent library: the talent head of the enterprise.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EnterpriseTopManInfoVO extends TopManEnterpriseInfoHeadEntity {

    /**
     * Adds no fields. Equality includes the inherited head fields.
     */
    private static final long serialVersionUID = 1L;
}
