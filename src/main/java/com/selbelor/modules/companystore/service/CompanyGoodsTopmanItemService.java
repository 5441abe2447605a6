package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import java.util.List;

/**
 * @Description: CompanyGoodsTopmanItem service
 */
public interface CompanyGoodsTopmanItemService extends IService<CompanyGoodsTopmanItem> {

    List<CompanyGoodsTopmanItem> selectByMainId(String mainId);

    /**
     * Takes talent records and returns records of the same type for the query DTO.
     */
    List<CompanyGoodsTopmanRecord> statisticsList(List<CompanyGoodsTopmanRecord> list, CompanyGoodsTopmanItemQueryDTO queryDTO);

    List<CompanyGoodsTopmanItem> queryList(CompanyGoodsTopmanItemQueryDTO queryDTO);

    /**
     * One talent statistics row, found by record id and query day.
     */
    CompanyGoodsTopmanItem queryTopmanItem(String recordId, String queryDay);
}
