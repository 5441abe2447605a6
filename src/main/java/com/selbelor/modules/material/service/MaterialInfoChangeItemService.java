package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;

import java.util.List;

/**
 * @Description: 物料信息变更明细Service
 */
public interface MaterialInfoChangeItemService extends IService<MaterialInfoChangeItem> {

    /**
     * 根据主表id查询变更明细
     *
     * @param mainId
     * @return
     */
    List<MaterialInfoChangeItem> selectByMainId(String mainId);
}
