/*
 * Groups one supplier master data record with a tenant string, a login user and a token so they
 * travel as a single object. Lombok supplies accessors, both constructors and toString.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SupplierMasterDataImportVo {

    private SupplierMasterData supplierMasterData;
    private String tenant;
    private LoginUserDTO loginUser;
    private String token;
}
