package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;

import java.util.List;

/**
 * @Description: 询价单远程调用用子账号模块接口
 */
public interface InquiryInvokeSubaccountRpcService {
    /**
     * 根据角色编码查询所有子账号
     *
     * @param roleCode :angularjs team memeber,请购询价组员
     */
    List<ElsSubAccountDTO> getAccountListByRolesCode(String roleCode);

    /**
     * 根据账号和子账号查询其所在组
     *
     * @param elsAccount :0001
     * @param account    :子账号
     * @return
     */
    List<SubAccountOrgDTO> getAccountOrgMsg(String elsAccount, String account);
}
