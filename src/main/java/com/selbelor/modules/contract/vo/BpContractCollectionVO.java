/*
 * Bundles a collection record with the tenant, login user and token so they travel as one object;
 * it has no logic beyond Lombok accessors and constructors.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.contract.entity.BpContractCollection;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 发票收款实体VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BpContractCollectionVO {
    private BpContractCollection bpContractCollection;
    private String tenant;
    private LoginUser loginUser;
    /**
     * Carried as a plain String; nothing here checks or parses it.
     */
    private String token;
}
