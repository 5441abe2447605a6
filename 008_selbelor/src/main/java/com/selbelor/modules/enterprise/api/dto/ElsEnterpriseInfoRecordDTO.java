/*
 * Chainable Lombok data carrier for an enterprise information record. It holds an untyped info
 * payload with a version, ten generic string slots whose known uses are noted inline, and a target
 * toElsAccount. Generated equality ignores BaseDTO fields.
 */
package com.selbelor.modules.enterprise.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class ElsEnterpriseInfoRecordDTO  extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private  Object info;
    private Integer version;

    private String fbk1; // 业务大类id
    private String fbk2; // 业务大类code
    private String fbk3; // 业务大类名称
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8; // 租户code
    private String fbk9; // 租户名称
    private String fbk10; // 订阅版本


    private String toElsAccount;
}
