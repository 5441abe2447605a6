/*
 * Extends the signer entity with one String holding the customer's tenant type, tagged with the
 * contractLockTenantType dictionary code.
 */
package com.selbelor.modules.electronsign.contractlock.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSigners;

import lombok.Data;

@Data
public class ElsClSignersVo extends ElsClSigners {
    /** 客户方租户类型 */
    @Dict(dicCode = "contractLockTenantType")
    private String tenantTypeArr;
}
