/*
 * Serves BOM head lookups to other modules through PurchaseBomHeadExtendService. It selects each
 * BOM head whose bom_number is in the given list and returns the rows copied into
 * PurchaseBomHeadDTO objects.
 */
package com.selbelor.modules.material.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.material.PurchaseBomHeadDTO;
import com.selbelor.modules.extend.api.service.material.PurchaseBomHeadExtendService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.mapper.PurchaseBomHeadMapper;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseBomHeadExtendServiceServiceImpl implements PurchaseBomHeadExtendService {

    @Resource
    private PurchaseBomHeadMapper purchaseBomHeadMapper;

    /**
     * 根据物料清单集合查询物料数据
     *
     * @param bomNumberList
     * @return
     */
    @Override
    public List<PurchaseBomHeadDTO>  listBomByBomNumber(List<String> bomNumberList) {
        QueryWrapper<PurchaseBomHead> queryWrapper = new QueryWrapper<>();
        // Matches on the column name given as a string, so the name must stay in step with the
        // table schema.
        queryWrapper.in("bom_number", bomNumberList);
        List<PurchaseBomHead> list = purchaseBomHeadMapper.selectList(queryWrapper);
        // Turns each selected entity into a DTO by copying its matching properties.
        return SysUtil.copyProperties(list, PurchaseBomHeadDTO.class);
    }

}
