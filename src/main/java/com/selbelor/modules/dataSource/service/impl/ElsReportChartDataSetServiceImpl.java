package com.selbelor.modules.dataSource.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.dataSource.entity.ElsChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsDataSource;
import com.selbelor.modules.dataSource.entity.ElsOriginalDataDto;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetParam;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSource;
import com.selbelor.modules.dataSource.mapper.ElsReportChartDataSetMapper;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetParamService;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetService;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetTransformService;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSourceService;

/**
 * 数据集：数据集连同参数与转换规则的维护，以及按数据集取数（替换参数、执行、转换）
 */
@Service
public class ElsReportChartDataSetServiceImpl extends BaseServiceImpl<ElsReportChartDataSetMapper, ElsReportChartDataSet> implements ElsReportChartDataSetService {

    @Resource
    private ElsReportChartDataSetParamService dataSetParamService;
    @Resource
    private ElsReportChartDataSetTransformService dataSetTransformService;
    @Resource
    private ElsReportChartDataSourceService dataSourceService;

    @Override
    public void add(ElsReportChartDataSet dataSet) {
        this.baseMapper.insert(dataSet);
    }

    @Override
    public void edit(ElsReportChartDataSet dataSet) {
        int count = this.baseMapper.updateById(dataSet);
        if (count == 0) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(String id) {
        // The set and its params and transforms are deleted in one transaction. An unknown id is
        // skipped.
        deleteSet(id);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatch(List<String> ids) {
        for (String id : ids) {
            deleteSet(id);
        }
    }

    /**
     * 按 id 取数据集，取不到时把参数当作数据集编码再取
     */
    @Override
    public ElsChartDataSet detailSet(String id) {
        ElsReportChartDataSet dataSet = findSet(id);
        if (dataSet == null) {
            return null;
        }
        ElsChartDataSet chartDataSet = new ElsChartDataSet();
        BeanUtils.copyProperties(dataSet, chartDataSet);
        // Children are linked by setCode, not by id, and are returned in orderNum order.
        chartDataSet.setDataSetParamDtoList(dataSetParamService.list(Wrappers.<ElsReportChartDataSetParam>lambdaQuery()
                .eq(ElsReportChartDataSetParam::getSetCode, dataSet.getSetCode())
                .orderByAsc(ElsReportChartDataSetParam::getOrderNum)));
        chartDataSet.setDataSetTransformDtoList(dataSetTransformService.list(Wrappers.<ElsReportChartDataSetTransform>lambdaQuery()
                .eq(ElsReportChartDataSetTransform::getSetCode, dataSet.getSetCode())
                .orderByAsc(ElsReportChartDataSetTransform::getOrderNum)));
        return chartDataSet;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ElsChartDataSet insertSet(ElsChartDataSet chartDataSet) {
        if (StringUtils.isBlank(chartDataSet.getSetCode())) {
            throw new ELSBootException("数据集编码不能为空");
        }
        long count = this.count(Wrappers.<ElsReportChartDataSet>lambdaQuery()
                .eq(ElsReportChartDataSet::getSetCode, chartDataSet.getSetCode()));
        // The code must be unique because params and transforms attach to the set by code.
        if (count > 0) {
            throw new ELSBootException("数据集编码已存在：" + chartDataSet.getSetCode());
        }
        ElsReportChartDataSet dataSet = new ElsReportChartDataSet();
        BeanUtils.copyProperties(chartDataSet, dataSet);
        // The id is cleared so that the insert assigns a new one rather than using any id the
        // client sent.
        dataSet.setId(null);
        this.baseMapper.insert(dataSet);
        // The generated id is copied back so the returned object carries it.
        chartDataSet.setId(dataSet.getId());
        saveChildren(chartDataSet);
        return chartDataSet;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateSet(ElsChartDataSet chartDataSet) {
        ElsReportChartDataSet dataSet = new ElsReportChartDataSet();
        BeanUtils.copyProperties(chartDataSet, dataSet);
        edit(dataSet);
        // Children are replaced entirely: deleted by code, then reinserted. Items left out of the
        // request are removed.
        dataSetParamService.deleteBySetCode(chartDataSet.getSetCode());
        dataSetTransformService.deleteBySetCode(chartDataSet.getSetCode());
        saveChildren(chartDataSet);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteSet(String id) {
        ElsReportChartDataSet dataSet = this.getById(id);
        if (dataSet == null) {
            return;
        }
        // Children are deleted before the set row, all in one transaction, so a failure rolls back
        // every step.
        dataSetParamService.deleteBySetCode(dataSet.getSetCode());
        dataSetTransformService.deleteBySetCode(dataSet.getSetCode());
        this.baseMapper.deleteById(id);
    }

    /**
     * 按保存的数据集取数：语句、参数与转换规则都取库中的，参数值取本次传入的 contextData
     */
    @Override
    public ElsOriginalDataDto getData(ElsChartDataSet chartDataSet) {
        // The id takes priority over the code. findSet also tries the given value as a code when
        // no row has that id.
        ElsChartDataSet stored = detailSet(StringUtils.isNotBlank(chartDataSet.getId()) ? chartDataSet.getId() : chartDataSet.getSetCode());
        if (stored == null) {
            throw new ELSBootException("数据集不存在：" + chartDataSet.getSetCode());
        }
        // Only the parameter values come from the caller. The sentence, source, params and
        // transforms are the stored ones.
        stored.setContextData(chartDataSet.getContextData());
        return run(stored);
    }

    /**
     * 按传入的数据集（未必已保存）试运行：参数值取各参数的示例值
     */
    @Override
    public ElsOriginalDataDto testTransform(ElsChartDataSet chartDataSet) {
        // Runs the sentence, params and transforms as the caller sent them, without loading the
        // stored set.
        return run(chartDataSet);
    }

    @Override
    public List<ElsReportChartDataSet> queryAllDataSet() {
        return this.list(Wrappers.<ElsReportChartDataSet>lambdaQuery()
                .eq(ElsReportChartDataSet::getEnableFlag, "1")
                .orderByAsc(ElsReportChartDataSet::getSetCode));
    }

    private ElsReportChartDataSet findSet(String idOrCode) {
        if (StringUtils.isBlank(idOrCode)) {
            return null;
        }
        ElsReportChartDataSet dataSet = this.getById(idOrCode);
        if (dataSet == null) {
            // Passing false makes getOne return the first match instead of throwing when several
            // rows share the code.
            dataSet = this.getOne(Wrappers.<ElsReportChartDataSet>lambdaQuery()
                    .eq(ElsReportChartDataSet::getSetCode, idOrCode), false);
        }
        return dataSet;
    }

    private void saveChildren(ElsChartDataSet chartDataSet) {
        List<ElsReportChartDataSetParam> params = chartDataSet.getDataSetParamDtoList();
        if (params != null) {
            for (ElsReportChartDataSetParam param : params) {
                // Each child is inserted as a new row, and setCode ties it to the parent.
                param.setId(null);
                param.setSetCode(chartDataSet.getSetCode());
                dataSetParamService.add(param);
            }
        }
        List<ElsReportChartDataSetTransform> transforms = chartDataSet.getDataSetTransformDtoList();
        if (transforms != null) {
            for (ElsReportChartDataSetTransform transform : transforms) {
                transform.setId(null);
                transform.setSetCode(chartDataSet.getSetCode());
                dataSetTransformService.add(transform);
            }
        }
    }

    private ElsOriginalDataDto run(ElsChartDataSet chartDataSet) {
        // Passing false takes the first source with this code instead of throwing on duplicates.
        ElsReportChartDataSource source = dataSourceService.getOne(Wrappers.<ElsReportChartDataSource>lambdaQuery()
                .eq(ElsReportChartDataSource::getSourceCode, chartDataSet.getSourceCode()), false);
        if (source == null) {
            throw new ELSBootException("数据源不存在：" + chartDataSet.getSourceCode());
        }
        // 参数值：先取示例值，再以本次传入的值覆盖
        List<ElsReportChartDataSetParam> params = chartDataSet.getDataSetParamDtoList() == null
                ? new ArrayList<>() : chartDataSet.getDataSetParamDtoList();
        Map<String, Object> values = new HashMap<>();
        for (ElsReportChartDataSetParam param : params) {
            values.put(param.getParamName(), param.getSampleItem());
        }
        if (chartDataSet.getContextData() != null) {
            // Caller values win over samples, and keys that are not declared as params are added
            // too. For example, samples {a:1, b:2} with context {b:5} give {a:1, b:5}.
            values.putAll(chartDataSet.getContextData());
        }
        // Validation runs on the merged values, so a required param with a sample value passes
        // even when the caller sends nothing.
        if (!dataSetParamService.verification(params, values)) {
            throw new ELSBootException("查询参数校验不通过");
        }
        ElsDataSource dataSource = ElsReportChartDataSourceServiceImpl.toDataSource(source.getSourceType(), source.getSourceConfig());
        dataSource.setSourceCode(source.getSourceCode());
        dataSource.setContextData(values);
        // Substitution uses the same merged values that were validated.
        dataSource.setDynSentence(dataSetParamService.transform(values, chartDataSet.getDynSentence()));
        List<JSONObject> rows = dataSourceService.execute(dataSource);
        // Transforms run on the executed rows in list order. For stored sets, that is orderNum
        // order.
        rows = dataSetTransformService.transform(chartDataSet.getDataSetTransformDtoList(), rows);
        // total is the row count after the transforms.
        return new ElsOriginalDataDto(rows);
    }
}
