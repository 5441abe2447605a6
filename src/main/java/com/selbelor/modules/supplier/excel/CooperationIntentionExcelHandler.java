/*
 * Supplies the rows for a spreadsheet export of cooperation intentions. The base export service
 * hands in a query wrapper, and this handler narrows it to the current tenant. It then loads every
 * matching entity through the service and copies each one into a view object. The param and
 * paramMap arguments are not read here.
 */
package com.selbelor.modules.supplier.excel;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.supplier.entity.CooperationIntention;
import com.selbelor.modules.supplier.service.CooperationIntentionService;
import com.selbelor.modules.supplier.vo.CooperationIntentionVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("cooperationIntentionExcelHandler")
public class CooperationIntentionExcelHandler extends BaseExportService <CooperationIntention, CooperationIntentionVO, CooperationIntention> {
    @Autowired
    private CooperationIntentionService cooperationIntentionService;


    @Override
    public List<CooperationIntentionVO> queryExportData(QueryWrapper<CooperationIntention> queryWrapper,
                                                          CooperationIntention param,
                                                          Map<String, String[]> paramMap) {
        // Adds the tenant condition to the caller's wrapper, so any filters it already holds still
        // apply together with this one.
        queryWrapper.lambda().eq(CooperationIntention::getElsAccount, TenantContext.getTenant());

        List<CooperationIntention> pageList = cooperationIntentionService.list(queryWrapper);
        List<CooperationIntentionVO> result = Convert.toList(CooperationIntentionVO.class,pageList);
        return result;
    }



}
