/*
 * A plain data holder that bundles, in one object, what one registration carries: the enterprise
 * info, the submitted registration form, the invitation code, the created account and role, the
 * tenant, the logged-in user and a token, with no validation or logic of its own.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;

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
public class RegisterMqDataVo{

    /**
     * The Lombok all-args constructor takes these fields in the order they are declared, so
     * reordering them changes the constructor's parameter order for every caller.
     */
    private ElsEnterpriseInfoDTO elsEnterpriseInfoDTO;
    private RegisterVO registerVO;
    private SupplierInvitationCode invitationCode;
    private String elsAccount;
    private ElsSubAccountDTO account;
    private RoleDTO role;
    private String tenant;
    private LoginUserDTO loginUser;
    private String token;
}
