package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: CompanyGoodsTopmanRecord service
 */
public interface CompanyGoodsTopmanRecordService extends IService<CompanyGoodsTopmanRecord> {

    List<CompanyGoodsTopmanRecord> selectByMainId(String mainId);

    /**
     * Pages order lines (CompanyStoreOrderItem), not talent records, and returns talent views as a
     * plain List.
     */
    List<CompanyTopmanItemVO> queryTopmanPage(Page<CompanyStoreOrderItem> page, QueryWrapper<CompanyStoreOrderItem> queryWrapper, CompanyTopmanItemQueryDTO queryDTO);

    QueryWrapper<CompanyGoodsTopmanRecord> criteriaQuery(QueryWrapper<CompanyGoodsTopmanRecord> queryWrapper, CompanyGoodsTopmanItemQueryDTO queryDTO);

    /**
     * Both count methods take the raw request as well as the DTO.
     */
    List<CountVO> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req);

    List<CountVO> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req);
}
