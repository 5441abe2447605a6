package com.selbelor.modules.extend.api.service.permission.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.permission.PermissionDataExtendDTO;
import com.selbelor.modules.extend.api.service.permission.PermissionDataExtendService;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.PermissionDataService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据权限（els_permission_data）的读写，供业务模块按权限字段维护子账号的数据权限。
 */
@Service
public class PermissionDataExtendServiceImpl implements PermissionDataExtendService {

    @Autowired
    private PermissionDataService permissionDataService;

    @Override
    public List<PermissionDataExtendDTO> queryPermissionDataBySubAccount(String tenantId, String username) {
        // Both conditions must match: rows of this enterprise account for this sub account only.
        // No match gives an empty list.
        List<PermissionData> list = permissionDataService.list(Wrappers.<PermissionData>query()
                .eq("els_account", tenantId).eq("sub_account", username));
        return SysUtil.copyProperties(list, PermissionDataExtendDTO.class);
    }

    @Override
    public void savePermissionDataBatch(List<PermissionDataExtendDTO> permissionDataExtendDTOList) {
        permissionDataService.saveBatch(SysUtil.copyProperties(permissionDataExtendDTOList, PermissionData.class));
    }

    @Override
    public PermissionDataExtendDTO getPermissionDataByPermissionField(String elsAccount, String permissionField, String fieldValue) {
        // "limit 1" keeps getOne from failing when several rows share the same field and value.
        // Which of them comes back is not ordered.
        PermissionData data = permissionDataService.getOne(Wrappers.<PermissionData>query().eq("els_account", elsAccount)
                .eq("permission_field", permissionField).eq("permission_value", fieldValue).last("limit 1"));
        // No match gives null, not an empty DTO.
        return data == null ? null : SysUtil.copyProperties(data, PermissionDataExtendDTO.class);
    }

    @Override
    public void deleteFailurePermissionData(PermissionDataExtendDTO dto) {
        // Only the id of the DTO is used. Its other fields play no part in the delete.
        permissionDataService.removeById(dto.getId());
    }

    @Override
    public void updatePermissionDataBatch(List<PermissionDataExtendDTO> permissionDataExtendDTOList) {
        // Rows are matched by the id carried in each DTO.
        permissionDataService.updateBatchById(SysUtil.copyProperties(permissionDataExtendDTOList, PermissionData.class));
    }
}
