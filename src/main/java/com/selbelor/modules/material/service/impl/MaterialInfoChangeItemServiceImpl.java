/*
 * Serves the detail rows of a material information change, adding to the inherited MyBatis-Plus
 * CRUD one lookup that passes the head id straight to a custom mapper query.
 */
package com.selbelor.modules.material.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.material.entity.MaterialInfoChangeItem;
import com.selbelor.modules.material.mapper.MaterialInfoChangeItemMapper;
import com.selbelor.modules.material.service.MaterialInfoChangeItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料信息变更明细Service实现类
 */
@Service
public class MaterialInfoChangeItemServiceImpl extends ServiceImpl<MaterialInfoChangeItemMapper, MaterialInfoChangeItem> implements MaterialInfoChangeItemService {

    /**
     * Holds the mapper type that ServiceImpl is parameterized with; selectByMainId goes through
     * this injected reference rather than the inherited one.
     */
    @Autowired
    private MaterialInfoChangeItemMapper supplierInfoChangeItemMapper;

    @Override
    public List<MaterialInfoChangeItem> selectByMainId(String mainId) {
        // No null or empty check is made on mainId, so the mapper query alone decides what such
        // input returns.
        return supplierInfoChangeItemMapper.selectByMainId(mainId);
    }

}
