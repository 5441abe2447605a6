package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.SupplierGroupItem;
import com.selbelor.modules.system.mapper.SupplierGroupItemMapper;
import com.selbelor.modules.system.service.SupplierGroupItemService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商权限组的供应商
 */
@Service
public class SupplierGroupItemServiceImpl extends ServiceImpl<SupplierGroupItemMapper, SupplierGroupItem> implements SupplierGroupItemService {

    /**
     * head_id links an item to its supplier group. The column is named as a raw string and is not
     * checked against the entity.
     */
    @Override
    public List<SupplierGroupItem> selectByMainId(String mainId) {
        return this.list(new QueryWrapper<SupplierGroupItem>().eq("head_id", mainId));
    }

    @Override
    public void deleteByMainId(String mainId) {
        // Removes every supplier of the group. updateMain calls this before inserting the new
        // list.
        this.remove(new QueryWrapper<SupplierGroupItem>().eq("head_id", mainId));
    }
}
