package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: CompanyStoreTopmanRecord service
 */
public interface CompanyStoreTopmanRecordService extends IService<CompanyStoreTopmanRecord> {

    List<CompanyStoreTopmanRecord> selectByMainId(String mainId);

    /**
     * Pages talent records and returns a page.
     */
    IPage<CompanyStoreTopmanRecord> queryTopmanPage(Page<CompanyStoreTopmanRecord> page, QueryWrapper<CompanyStoreTopmanRecord> queryWrapper, CompanyTopmanItemQueryDTO queryDTO);

    /**
     * Pages order lines and returns talent views as a plain List.
     */
    List<CompanyTopmanItemVO> queryTopmanPageNew(Page<CompanyStoreOrderItem> page, QueryWrapper<CompanyStoreOrderItem> queryWrapper, CompanyTopmanItemQueryDTO queryDTO);

    /**
     * Takes the records of a page and returns a list of the same type.
     */
    List<CompanyStoreTopmanRecord> replenish(List<CompanyStoreTopmanRecord> records, CompanyTopmanItemQueryDTO queryDTO);

    QueryWrapper<CompanyStoreTopmanRecord> criteriaQuery(QueryWrapper<CompanyStoreTopmanRecord> queryWrapper, CompanyTopmanItemQueryDTO queryDTO);

    List<CountVO> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req);

    List<CountVO> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req);
}
