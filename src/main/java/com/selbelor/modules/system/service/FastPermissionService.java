package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.FastPermission;

import java.util.List;

/**
 * @Description: 待办快捷收藏
 */
public interface FastPermissionService extends IService<FastPermission> {

    /**
     * 添加收藏
     * @param fastPermission
     */
    void saveFastPermission(FastPermission fastPermission);

    /**
     * 更新收藏
     * @param fastPermission
     */
    void updateFastPermission(FastPermission fastPermission);

    /**
     * 删除收藏
     * @param id
     */
    void delFastPermission(String id);

    /**
     * 批量删除收藏
     * @param idList
     */
    void delBatchFastPermission(List<String> idList);
    
}
