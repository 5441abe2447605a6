package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.entity.MaterialInfoChangeRejection;

import java.util.List;

/**
 * @Description: 物料变更被驳回的字段Service
 */
public interface MaterialInfoChangeRejectionService extends IService<MaterialInfoChangeRejection> {

    /**
     * 根据主表id查询驳回信息
     *
     * @param mainId
     * @return
     */
    List<MaterialInfoChangeRejection> selectByMainId(String mainId);
}
