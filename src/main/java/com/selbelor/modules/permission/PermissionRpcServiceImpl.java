/*
 * Serves permission menu lists over PermissionRpcService: each method asks PermissionMapper for
 * PermissionVO rows, either for one account and sub-account or for a whole company account, and
 * converts them into Permission2DTO objects with SysUtil.copyProperties.
 */
package com.selbelor.modules.permission;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.Permission2DTO;
import com.selbelor.modules.extend.api.permission.PermissionRpcService;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PermissionRpcServiceImpl implements PermissionRpcService {

    @Autowired
    private PermissionMapper permissionMapper;

    @Override
    public List<Permission2DTO> queryLocalByAccount(String elsAccount, String subAccount) {
        List<PermissionVO> permissionVOList = permissionMapper.queryLocalByAccount(elsAccount, subAccount);
        // Converting here keeps the mapper's view type out of the RPC result, so callers receive
        // only Permission2DTO.
        return SysUtil.copyProperties(permissionVOList, Permission2DTO.class);
    }

    @Override
    public List<Permission2DTO> getLocalCompanyMenuList(String elsAccount) {
        List<PermissionVO> permissionVOList = permissionMapper.getLocalCompanyMenuList(elsAccount);
        return SysUtil.copyProperties(permissionVOList, Permission2DTO.class);
    }
}
