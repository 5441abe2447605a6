/*
 * Supplies the rows and the column layout for an Excel export of selected records, through the
 * shared base export service. queryExportData takes ids from the "param" request value and a
 * query-type code from "defineColumnCode". It runs the information service's list query with those
 * ids as the filter and returns that page's records. builderExcelEntityList builds the columns
 * from the runtime class of the first record and serializes the whole list to JSON for the export
 * DTO.
 */
package com.selbelor.modules.industryinfo.excel;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.ExcelExportDTO;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.industryinfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("topManInformationExportServiceImpl")
public class TopManInformationExportServiceImpl extends BaseExportService<TopManParamEntity, TopManResultEntity, TopManInformationExportServiceImpl.TopManExportBean> {

    @Autowired
    private TopManInformationService topManInformationService;

    @Override
    public List<TopManResultEntity> queryExportData(QueryWrapper<TopManParamEntity> queryWrapper, TopManExportBean map, Map<String, String[]> paramMap) {
        try {
            SimplePostRequestParam<TopManInformationVO> bean = new SimplePostRequestParam<TopManInformationVO>() {{
                this.setFilterInfo(
                        new TopManInformationVO() {{
                            // Only the first "param" value is read and split on commas, so "7,9"
                            // gives ids {"7", "9"}. With no "param" entry, params is null and
                            // indexing it throws.
                            String[] params = paramMap.get("param");
                            String[] ids = params[0].split(",");
                            this.setIds(ids);
                        }}
                );
            }};
            String[] defineColumnCodes = paramMap.get("defineColumnCode");
            // Only the first code is used. A code that matches no query type throws
            // TopManException, which is not caught here and so reaches the caller.
            TopManQueryType queryType = TopManQueryType.getQueryType(defineColumnCodes[0]);
            List<TopManResultEntity> records = topManInformationService.queryTopManList(bean, queryType).getRecords();
            return records;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public ExcelExportDTO builderExcelEntityList(List<TopManResultEntity> dataList, Class<TopManResultEntity> clazz) {
        Class<?> aClass = null;
        // The first record's concrete class, for example TopManResultEntity.All, decides the
        // columns. A null or empty list falls back to the clazz argument.
        if (dataList != null && dataList.size() > 0) {
            aClass = dataList.get(0).getClass();
        }
        List<ExcelExportClassColumnDTO> column = buildExcelExportData((aClass != null ? aClass : clazz), null, null);
        return new ExcelExportDTO(column, JSON.toJSONString(dataList));
    }


    /**
     * Empty subclass whose only role here is to be the third type argument of the base export
     * service.
     */
    public static final class TopManExportBean extends SimplePostRequestParam<TopManInformationVO> {
    }
}
