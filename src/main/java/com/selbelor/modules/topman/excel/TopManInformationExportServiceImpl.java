package com.selbelor.modules.topman.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.service.DouYinTopManService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Data;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Export of the Douyin talent list (/topMan/exportXls): the talents whose talent ids the page sends
 * as "ids". Named apart from the older industryinfo exports of the same class name.
 */
@Service("douYinTopManInformationExportServiceImpl")
public class TopManInformationExportServiceImpl extends BaseExportService<DouYinTopManEntity, DouYinTopManEntity, TopManInformationExportServiceImpl.ExportParam> {

    @Autowired
    private DouYinTopManService douYinTopManService;

    @Override
    public List<DouYinTopManEntity> queryExportData(QueryWrapper<DouYinTopManEntity> queryWrapper, ExportParam param, Map<String, String[]> requestMap) {
        // Selects by talent id, not by row id, so every stored row of a listed talent is exported;
        // the query wrapper and request map are not used.
        return douYinTopManService.list(Wrappers.<DouYinTopManEntity>lambdaQuery()
                .in(DouYinTopManEntity::getTopmanId, Arrays.asList(param.getIds())));
    }

    /**
     * The talent ids the export is asked for.
     */
    @Data
    public static class ExportParam {
        /**
         * Talent ids (topman_id) as the page sends them.
         */
        private String[] ids;
    }
}
