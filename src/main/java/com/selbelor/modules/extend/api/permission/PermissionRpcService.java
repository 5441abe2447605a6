package com.selbelor.modules.extend.api.permission;

import com.selbelor.modules.extend.api.dto.Permission2DTO;
import java.util.List;

/**
 * PermissionRpcService
 */
public interface PermissionRpcService {

    List<Permission2DTO> queryLocalByAccount(String elsAccount, String subAccount);

    List<Permission2DTO> getLocalCompanyMenuList(String elsAccount);
}
