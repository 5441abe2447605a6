package com.selbelor.modules.companystore.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadStatisticsVO;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 企业商品基础分析列表-导出: the daily statistics rows of one goods over the chosen
 * period, as the base analysis list shows them
 */
@Service("companyGoodsHeadStatisticsExportServiceImpl")
public class CompanyGoodsHeadStatisticsExportServiceImpl extends BaseExportService<CompanyGoodsItem, CompanyGoodsHeadStatisticsVO, CompanyGoodsItem> {

    @Autowired
    private CompanyGoodsHeadService companyGoodsHeadService;

    /**
     * Only goodsId and topmanTimeSelect are read, each from its first value; an absent one stays
     * null in the DTO.
     */
    @Override
    public List<CompanyGoodsHeadStatisticsVO> queryExportData(QueryWrapper<CompanyGoodsItem> queryWrapper, CompanyGoodsItem param, Map<String, String[]> paramMap) {
        CompanyGoodsTopmanItemQueryDTO queryDTO = new CompanyGoodsTopmanItemQueryDTO();
        String[] goodsIds = paramMap.get("goodsId");
        if (goodsIds != null && goodsIds.length > 0) {
            queryDTO.setGoodsId(goodsIds[0]);
        }
        String[] timeSelects = paramMap.get("topmanTimeSelect");
        if (timeSelects != null && timeSelects.length > 0) {
            queryDTO.setTopmanTimeSelect(timeSelects[0]);
        }
        // The incoming queryWrapper goes on as given; no list filters are built from paramMap
        // here, unlike the talent export.
        return companyGoodsHeadService.queryCompanyGoodsItemPage(null, queryWrapper, queryDTO);
    }
}
