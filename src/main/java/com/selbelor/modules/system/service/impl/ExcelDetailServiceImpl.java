/*
 * Reads the detail rows of an Excel import or export template, selecting them by the id of their
 * main template record through the mapper's selectByMainId.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.mapper.ExcelDetailMapper;
import com.selbelor.modules.system.service.ExcelDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: Excel导出/导入模板从表
 */
@Service
public class ExcelDetailServiceImpl extends ServiceImpl<ExcelDetailMapper, ExcelDetail> implements ExcelDetailService {

    /**
     * Injected apart from the inherited baseMapper, which has the same mapper type.
     */
    @Autowired
    private ExcelDetailMapper excelDetailMapper;

    @Override
    public List<ExcelDetail> selectByMainId(String mainId) {
        return excelDetailMapper.selectByMainId(mainId);
    }
}
