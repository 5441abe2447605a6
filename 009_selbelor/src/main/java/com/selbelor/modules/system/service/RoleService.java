package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.modules.system.entity.Role;

import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName: RoleService
 * @description:
 */
public interface RoleService extends IService<Role> {
    /**
     * 导入角色编码校验
     * @param file
     * @param params
     * @return
     * @throws Exception
     */
    Result importExcelCheckRoleCode(MultipartFile file, ImportParams params) throws Exception;
}
