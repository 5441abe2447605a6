package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManInformationDto;
import com.selbelor.modules.industryinfo.entity.TopManBean;
import com.selbelor.modules.industryinfo.mapper.TopManMapper;
import com.selbelor.modules.industryinfo.service.TopManService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class TopManServiceImpl extends BaseServiceImpl<TopManMapper, TopManBean> implements TopManService {

    @Override
    public IPage<TopManBean> queryTopManList(SimplePostRequestParam<TopManInformationDto> requestParam) throws IllegalAccessException {
        QueryWrapper<TopManBean> queryWrapper = new QueryWrapper<>();
        TopManInformationDto filterInfo = requestParam.getFilterInfo();
        // Without a filter the query still runs; only the keyword and the sort apply.
        if (filterInfo != null) {
            filterInfo.initQueryWrapper(queryWrapper);
        }
        String keyWord = requestParam.getKeyWord();
        // Blank keywords are skipped; the untrimmed keyword goes into a LIKE '%keyword%' match on
        // the talent name.
        if (keyWord != null && keyWord.trim().length() > 0) {
            queryWrapper.lambda().like(TopManBean::getTopManName, keyWord);
        }
        String column = requestParam.getColumn();
        if (column != null && column.length() > 0) {
            // Column and order are parallel comma lists: column "a,b" with order "desc,asc" sorts
            // a descending, then b ascending.
            String[] columns = column.split(",");
            String order = requestParam.getOrder();
            Map<String, String[]> orderParamMap = new HashMap<>(2);
            orderParamMap.put("column", columns);
            // With no order sent, an array of nulls as long as the columns stands in for the
            // directions.
            orderParamMap.put("order", order == null ? new String[columns.length] : order.split(","));
            QueryGenerator.doMultiFieldsOrder(queryWrapper, orderParamMap, new TopManBean());
        }
        // Page number and size come straight from the request.
        return super.page(new Page<>(requestParam.getPageNo(), requestParam.getPageSize()), queryWrapper);
    }
}
