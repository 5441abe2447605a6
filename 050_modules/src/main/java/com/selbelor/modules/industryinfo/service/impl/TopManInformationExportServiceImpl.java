/*
 * Supplies rows for a spreadsheet export of top-man records by overriding the base export query.
 * The request bean goes straight to TopManService's list query, and only that result's records are
 * returned.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryinfo.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManInformationDto;
import com.selbelor.modules.industryinfo.entity.TopManBean;
import com.selbelor.modules.industryinfo.service.TopManService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name, so lookups by name must use this exact string.
 */
@Service("topManInformationExportServiceImpl")
public class TopManInformationExportServiceImpl extends BaseExportService<TopManBean,TopManBean,TopManInformationExportServiceImpl.TopManExportBean> {

    @Autowired
    private TopManService topManService;

    /**
     * 数据内容
     * @param queryWrapper
     * @param requestParam
     * @param map
     * @return
     */
    @Override
    public List<TopManBean> queryExportData(QueryWrapper<TopManBean> queryWrapper, TopManExportBean requestParam, Map<String, String[]> map) {
        try {
            // queryWrapper and map are ignored, so filtering comes only from requestParam.
            return topManService.queryTopManList(requestParam).getRecords();
        } catch (IllegalAccessException e) {
            // The overridden signature declares no checked exceptions, so the reflective failure
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty subclass that fixes the DTO type parameter; it serves as both the base service's third
     * type argument and the requestParam type.
     */
    public static final class TopManExportBean extends SimplePostRequestParam<TopManInformationDto>{

    }

}
