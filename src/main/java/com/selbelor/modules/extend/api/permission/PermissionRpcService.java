package com.selbelor.modules.extend.api.permission;

import com.selbelor.modules.extend.api.dto.Permission2DTO;
import java.util.List;

/**
 * 扩展接口：账号与企业的本地菜单权限
 */
public interface PermissionRpcService {

    List<Permission2DTO> queryLocalByAccount(String elsAccount, String subAccount);

    /**
     * Takes no sub-account, so it covers the company as a whole.
     */
    List<Permission2DTO> getLocalCompanyMenuList(String elsAccount);
}
