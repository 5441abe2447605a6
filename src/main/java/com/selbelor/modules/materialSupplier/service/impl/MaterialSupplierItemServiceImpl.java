/*
 * Item-row service: head-id lookup and paged supplier queries go straight to the mapper, while
 * selectScorer builds its own filter on material class and department code and reads the first
 * match.
 */
package com.selbelor.modules.materialSupplier.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierItem;
import com.selbelor.modules.materialSupplier.mapper.MaterialSupplierItemMapper;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierItemService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 物料推荐供应商维护
 */
@Service
public class MaterialSupplierItemServiceImpl extends BaseServiceImpl<MaterialSupplierItemMapper, MaterialSupplierItem> implements MaterialSupplierItemService {

    @Autowired
    private MaterialSupplierItemMapper materialSupplierItemMapper;

    @Override
    public List<MaterialSupplierItem> selectByMainId(String mainId) {
        return materialSupplierItemMapper.selectByMainId(mainId);
    }

    @Override
    public String selectScorer(String materialClass, String department) {
        // Only the text before the first underscore is used as the department code; for example
        // "D01_Purchasing" gives "D01". A value with no underscore is used whole, and department
        // must not be null.
        String[] depart = department.split("_");
        String departCode = depart[0];
        QueryWrapper<MaterialSupplierItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("material_class",materialClass).eq("department",departCode);
        List<MaterialSupplierItem> list = list(queryWrapper);
        // When no row matches, the empty string is returned rather than null. When several rows
        // match, the first row in database order wins, since no ordering is set.
        String scorer ="";
        if(CollectionUtil.isNotEmpty(list)){
            scorer = list.get(0).getSubAccount();
        }
        return scorer;
    }

    @Override
    public IPage<MaterialSupplierItem> querySupplier(Page<MaterialSupplierItem> pageList, QueryWrapper<MaterialSupplierItem> queryWrapper) {
        return materialSupplierItemMapper.querySupplier(pageList,queryWrapper);
    }
}
