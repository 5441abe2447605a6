package com.selbelor.modules.enterpriseorgan.responsevo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * XhsElsTopManEnterpriseOrganMcnBodyData
 */
@Data
public class XhsElsTopManEnterpriseOrganMcnBodyData implements Serializable {

    private static final long serialVersionUID = 1L;
//FIELDS
}
