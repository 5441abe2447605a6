/*
 * Manages stored chart data definitions and turns one of them into live results. The save, update
 * and delete methods pass straight to the MyBatis-Plus mapper. getDataById loads a definition and
 * copies its fields into a ChartDataVO. It then renders its dataSql as a FreeMarker template
 * against the caller's dataMap. Finally it runs the rendered SQL through the mapper method chosen
 * by dataType: a count, a list or a single record.
 */
package com.selbelor.modules.dashboard.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.dashboard.entity.ChartData;
import com.selbelor.modules.dashboard.enums.ChartDataTypeEnum;
import com.selbelor.modules.dashboard.mapper.ChartDataMapper;
import com.selbelor.modules.dashboard.service.ChartDataService;
import com.selbelor.modules.dashboard.vo.ChartDataVO;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 仪表盘图表数据
 */
@Service
public class ChartDataServiceImpl extends ServiceImpl<ChartDataMapper, ChartData> implements ChartDataService {

    @Override
    public void saveChartData(ChartData chartData) {
        baseMapper.insert(chartData);
    }

    @Override
    public void updateChartData(ChartData chartData) {
        baseMapper.updateById(chartData);
    }

    @Override
    public void delChartData(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchChartData(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public ChartDataVO getDataById(String dataId, Map<String, Object> dataMap) {
        // An unknown id stops here with an ELSBootException, before any template work is done.
        ChartData data = baseMapper.selectById(dataId);
        if (data == null) {
            throw new ELSBootException("图表数据不存在");
        }
        ChartDataVO dataVO = new ChartDataVO();
        BeanUtils.copyProperties(data, dataVO);
        // 数据源的渲染
        Configuration configuration = new Configuration(Configuration.VERSION_2_3_27);
        StringTemplateLoader templateLoader = new StringTemplateLoader();
        configuration.setTemplateLoader(templateLoader);
        configuration.setDefaultEncoding("UTF-8");
        StringWriter stringWriter = new StringWriter();
        try {
            Template template = new Template(data.getDataCode(), data.getDataSql(), configuration);
            template.process(dataMap, stringWriter);
        } catch (Exception e) {
            throw new ELSBootException("sql模板渲染失败：" + e.getMessage());
        }
        // 根据数据类型获取数据
        if (ChartDataTypeEnum.NUMBER.getCode().equals(data.getDataType())) {
            // 数值
            dataVO.setResultData(baseMapper.selectCountForXml(stringWriter.toString()));
        } else if (ChartDataTypeEnum.LIST.getCode().equals(data.getDataType())) {
            // 列表
            dataVO.setResultData(baseMapper.selectListForXml(stringWriter.toString()));
        } else if (ChartDataTypeEnum.SINGLE_RECORD.getCode().equals(data.getDataType())) {
            // 单条记录
            dataVO.setResultData(baseMapper.selectOneForXml(stringWriter.toString()));
        }
        // If dataType matches none of the three codes, no query runs and the VO is returned with
        // only the copied fields.
        return dataVO;
    }

}
