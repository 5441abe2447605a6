package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadStatisticsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadVO;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

/**
 * @Description: 
 */
public interface CompanyGoodsHeadService extends IService<CompanyGoodsHead> {

    /**
     * The wrapper and the DTO are passed side by side, and the result is a page of goods heads.
     */
    IPage<CompanyGoodsHead> queryPage(Page<CompanyGoodsHead> page, QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHeadQueryDTO queryDTO);

    CompanyGoodsHeadQueryDTO categoryConvert(CompanyGoodsHeadQueryDTO queryDTO);

    CompanyGoodsHeadQueryDTO categoryListConvert(CompanyGoodsHeadQueryDTO queryDTO);

    /**
     * Takes a wrapper and returns one, so the result can be passed on to queryPage.
     */
    QueryWrapper<CompanyGoodsHead> criteriaQuery(QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHeadQueryDTO queryDTO);

    CompanyGoodsHeadStatisticsVO goodsStatNew(CompanyGoodsTopmanItemQueryDTO queryDTO);

    /**
     * Pages goods statistics rows but returns a plain List of statistics views rather than a page.
     */
    List<CompanyGoodsHeadStatisticsVO> queryCompanyGoodsItemPage(Page<CompanyGoodsItem> page, QueryWrapper<CompanyGoodsItem> queryWrapper, CompanyGoodsTopmanItemQueryDTO queryDTO);

    /**
     * Returns the view type, not the entity.
     */
    CompanyGoodsHeadVO queryById(String id);

    void saveMain(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadVO headVO);

    void updateMain(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadVO headVO);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    List<CountVO> categoryCounts(CompanyGoodsHeadQueryDTO queryDTO, HttpServletRequest req);

    CompanyGoodsHead selectByGoodsId(String goodsId);

    /**
     * Each inner list is one batch of heads.
     */
    void insertBatch(List<List<CompanyGoodsHead>> goodsList);

    /**
     * Takes no argument, so nothing from the caller narrows what it removes.
     */
    void delete();

    /**
     * The Kuaishou charts are keyed by an id and the DouDian charts by a product ID, as the
     * parameter names show.
     */
    List<ChartsVO> getKsSalesCharts(String id);

    List<ChartsVO> getDySalesCharts(String productId);
}

