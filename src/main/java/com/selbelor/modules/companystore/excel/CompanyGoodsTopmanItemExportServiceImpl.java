package com.selbelor.modules.companystore.excel;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.excel.service.BaseExportService;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.query.CompanyTopmanRecordQueryParam;
import com.selbelor.modules.companystore.service.CompanyGoodsTopmanRecordService;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description 企业商品达人分析列表-导出: the talents of one goods over the chosen period, as the
 * talent analysis list shows them
 */
@Service("companyGoodsTopmanItemExportServiceImpl")
public class CompanyGoodsTopmanItemExportServiceImpl extends BaseExportService<CompanyStoreOrderItem, CompanyTopmanItemVO, CompanyStoreOrderItem> {

    @Autowired
    private CompanyGoodsTopmanRecordService companyGoodsTopmanRecordService;

    /**
     * Reads the first value of goodsId, topmanTimeSelect and topmanContentType; an absent or empty
     * param leaves that DTO field null.
     */
    @Override
    public List<CompanyTopmanItemVO> queryExportData(QueryWrapper<CompanyStoreOrderItem> queryWrapper, CompanyStoreOrderItem param, Map<String, String[]> paramMap) {
        CompanyTopmanItemQueryDTO queryDTO = new CompanyTopmanItemQueryDTO();
        String[] goodsIds = paramMap.get("goodsId");
        if (goodsIds != null && goodsIds.length > 0) {
            queryDTO.setGoodsId(goodsIds[0]);
        }
        String[] timeSelects = paramMap.get("topmanTimeSelect");
        if (timeSelects != null && timeSelects.length > 0) {
            queryDTO.setTopmanTimeSelect(timeSelects[0]);
        }
        String[] contentTypes = paramMap.get("topmanContentType");
        if (contentTypes != null && contentTypes.length > 0) {
            queryDTO.setTopmanContentType(contentTypes[0]);
        }
        // The wrapper is rebuilt from param and paramMap, so the incoming queryWrapper is ignored.
        // The DTO is filled before this call because the builder also receives it.
        QueryWrapper<CompanyStoreOrderItem> wrapper = CompanyTopmanRecordQueryParam.getQueryParam(param, paramMap, queryDTO);
        return companyGoodsTopmanRecordService.queryTopmanPage(null, wrapper, queryDTO);
    }
}
