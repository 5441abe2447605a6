/*
 * Service for purchase 8D option rows, reached in two ways. Mapper queries find them by the owning
 * head's main id, and a MyBatis-Plus lambda wrapper finds them by report number. Single inserts
 * and deletes by main id go straight to the mapper.
 */
package com.selbelor.modules.eightReport.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesOption;
import com.selbelor.modules.eightReport.mapper.PurchaseEightDisciplinesOptionMapper;
import com.selbelor.modules.eightReport.service.PurchaseEightDisciplinesOptionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseEightDisciplinesOptionServiceImpl extends BaseServiceImpl<PurchaseEightDisciplinesOptionMapper, PurchaseEightDisciplinesOption> implements PurchaseEightDisciplinesOptionService {
    @Resource
    private PurchaseEightDisciplinesOptionMapper purchaseEightDisciplinesOptionMapper;
    @Override
    public List<PurchaseEightDisciplinesOption> selectByMainId(String mainId) {
        return purchaseEightDisciplinesOptionMapper.selectByMainId(mainId);
    }

    @Override
    public Integer insert(PurchaseEightDisciplinesOption purchaseEightDisciplinesOption) {
        return purchaseEightDisciplinesOptionMapper.insert(purchaseEightDisciplinesOption);
    }

    @Override
    public Boolean deleteByMainId(String id) {
        return purchaseEightDisciplinesOptionMapper.deleteByMainId(id);
    }

    /**
     * Uses the inherited list with an equality filter on the report number, so rows under any head
     * with that number are returned. When nothing matches, the list is empty.
     */
    @Override
    public List<PurchaseEightDisciplinesOption> selectByNumber(String eightDisciplinesNumber) {
        // The method reference takes the column from the entity getter, so renaming the field
        // keeps this filter in step.
        LambdaQueryWrapper<PurchaseEightDisciplinesOption> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEightDisciplinesOption::getEightDisciplinesNumber, eightDisciplinesNumber);
        return this.list(queryWrapper);
    }
}
