/*
 * Groups the supplier master data a contract draws on into one request or response object:
 * address, bank, organisation, enterprise info, sub-account and contacts. Lombok generates the
 * accessors, both constructors and toString. Each field is marked @Valid, so validating this
 * object also checks the constraints inside every nested object that is set.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ContractMasterDataVO {

    private static final long serialVersionUID = 1L;

    @Valid
    private SupplierAddressInfo supplierAddressInfo;

    @Valid
    private SupplierBankInfo supplierBankInfo;
        
    @Valid
    private SupplierOrgInfo supplierOrgInfo;

    @Valid
    private ElsEnterpriseInfoDTO elsEnterpriseInfo;

    @Valid
    private ElsSubAccountDTO elsSubAccountDTO;

    @Valid
    private SupplierContactsInfo supplierContactsInfo;

}
