/*
 * Gives the supplier module the roles of a sub-account within an ELS account by forwarding the
 * lookup to the extend module's account service.
 */
package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;
import com.selbelor.modules.extend.api.account.service.ElsSubAccountExtendService;
import com.selbelor.modules.supplier.rpc.service.ElsSubAccountExtendRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsSubAccountExtendRpcServiceImpl implements ElsSubAccountExtendRpcService {

    /**
     * Only collaborator; the class keeps no other state.
     */
    @Autowired
    ElsSubAccountExtendService elsSubAccountExtendService;

    @Override
    public List<UserRoleAspectDTO> getUserRoleByELSAccountAndSubAccount(String ELSAccount, String subAccount) {
        // Both identifiers are passed through as given, and the delegate's role list is returned
        // unchanged.
        return elsSubAccountExtendService.getUserRoleByELSAccountAndSubAccount(ELSAccount, subAccount);
    }
}
