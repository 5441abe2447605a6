package com.selbelor.modules.dataSource.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetParam;
import com.selbelor.modules.dataSource.mapper.ElsReportChartDataSetParamMapper;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetParamService;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

/**
 * 数据集查询参数：维护参数，用参数值替换语句中的 ${参数名}，并按校验规则校验参数值
 */
@Service
public class ElsReportChartDataSetParamServiceImpl extends BaseServiceImpl<ElsReportChartDataSetParamMapper, ElsReportChartDataSetParam> implements ElsReportChartDataSetParamService {

    @Resource
    private ElsReportChartDataSetParamMapper elsReportChartDataSetParamMapper;

    @Override
    public void add(ElsReportChartDataSetParam dataSetParam) {
        this.baseMapper.insert(dataSetParam);
    }

    @Override
    public void edit(ElsReportChartDataSetParam dataSetParam) {
        // A count of 0 means no row matched the id, so the edit is refused rather than silently
        // ignored.
        int count = this.baseMapper.updateById(dataSetParam);
        if (count == 0) {
            throw new ELSBootException("当前数据已失效，请重新刷新后提交更改！");
        }
    }

    @Override
    public void delete(Wrapper<ElsReportChartDataSetParam> wrapper) {
        this.baseMapper.delete(wrapper);
    }

    @Override
    public int deleteBySetCode(String setCode) {
        return elsReportChartDataSetParamMapper.deleteBySetCode(setCode);
    }

    @Override
    public void deleteBatch(List<String> ids) {
        this.baseMapper.deleteBatchIds(ids);
    }

    @Override
    public String transform(Map<String, Object> params, String expression) {
        if (StringUtils.isBlank(expression) || params == null) {
            return expression;
        }
        String result = expression;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Null values become empty text, so ${name} disappears. Placeholders with no matching
            // key stay as written. For example, {id: 7} turns "where id=${id}" into "where id=7".
            String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            // Each replacement runs on the output of the previous one, so a value that contains
            // ${other} can be replaced again, depending on map order.
            result = result.replace("${" + entry.getKey() + "}", value);
        }
        return result;
    }

    @Override
    public String transform(List<ElsReportChartDataSetParam> paramList, String expression) {
        Map<String, Object> params = new HashMap<>();
        if (paramList != null) {
            for (ElsReportChartDataSetParam param : paramList) {
                // If two parameters share a name, the last one's sample value wins.
                params.put(param.getParamName(), param.getSampleItem());
            }
        }
        return transform(params, expression);
    }

    /**
     * 以示例值为 value 运行校验规则，返回规则的结果；没有规则时视为通过
     */
    @Override
    public Object verification(ElsReportChartDataSetParam param) {
        if (StringUtils.isBlank(param.getValidationRules())) {
            return true;
        }
        Binding binding = new Binding();
        // The rule always sees value as a String, even for number or date parameters.
        binding.setVariable("value", param.getSampleItem());
        try {
            return new GroovyShell(binding).evaluate(param.getValidationRules());
        } catch (Exception e) {
            throw new ELSBootException("校验规则执行失败：" + e.getMessage());
        }
    }

    /**
     * 必填参数须有值；有校验规则的参数，其值须使规则得 true
     */
    @Override
    public boolean verification(List<ElsReportChartDataSetParam> paramList, Map<String, Object> value) {
        if (paramList == null) {
            return true;
        }
        for (ElsReportChartDataSetParam param : paramList) {
            Object paramValue = value == null ? null : value.get(param.getParamName());
            // Non-string values are checked through String.valueOf. Whitespace-only text such as "
            // " counts as blank.
            boolean blank = paramValue == null || StringUtils.isBlank(String.valueOf(paramValue));
            if (blank) {
                // Only a requiredFlag of exactly 1 makes a blank value fail. A null or 0 lets it
                // pass, and its rule is skipped.
                if (Integer.valueOf(1).equals(param.getRequiredFlag())) {
                    return false;
                }
                continue;
            }
            if (StringUtils.isNotBlank(param.getValidationRules())) {
                ElsReportChartDataSetParam check = new ElsReportChartDataSetParam();
                check.setSampleItem(String.valueOf(paramValue));
                check.setValidationRules(param.getValidationRules());
                // Only Boolean.TRUE passes. A rule that returns any other value, such as 1, fails.
                if (!Boolean.TRUE.equals(verification(check))) {
                    return false;
                }
            }
        }
        return true;
    }
}
