package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyStoreHeadVO;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;
import java.util.List;

/**
 * 企业店铺
 */
public interface CompanyStoreHeadService extends IService<CompanyStoreHead> {

    /** 店铺分页，带所选天数（timeSelect，默认 1）的店铺统计 */
    IPage<CompanyStoreHead> queryPage(Page<CompanyStoreHead> page, QueryWrapper<CompanyStoreHead> queryWrapper, CompanyStoreHeadQueryDTO queryDTO);

    /** 新增前校验：店铺名称、店铺ID必填，本账号同平台下店铺ID不可重复 */
    void validated(CompanyStoreHeadVO headVO);

    /** 保存店铺及其统计、达人记录、达人统计行 */
    void saveMain(CompanyStoreHead companyStoreHead, CompanyStoreHeadVO headVO);

    /** 修改店铺，替换其统计、达人记录、达人统计行 */
    void updateMain(CompanyStoreHead companyStoreHead, CompanyStoreHeadVO headVO);

    /** 店铺详情及其统计、达人记录 */
    CompanyStoreHeadVO queryById(String id);

    /** 日常监测：页面新增的监控店铺（数据类型 2），同组织同平台不可重复 */
    void addMonitorShop(CompanyStoreHeadVO headVO);

    /** 日常监测新增后：店铺的统计行挂到店铺下 */
    void handleItems(CompanyStoreHeadVO headVO);

    /** 店铺详情 */
    CompanyStoreHead getShopDetailById(String id);

    /** 店铺近 30 天每日销量、销售额（店铺头 ID） */
    List<ChartsVO> getKsSalesCharts(String id);

    /** 店铺近 30 天每日销量、销售额（店铺ID） */
    List<ChartsVO> getDySalesCharts(String shopId);

    /** 抖店店铺商品 */
    IPage<DyShopItemsVO> getDyShopItmes(Page<DyShopItemsVO> page, CompanyStoreHeadQueryDTO queryDTO);

    /** 抖店合作达人 */
    IPage<TopMansVO> getDyTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO queryDTO);

    /** 快手店铺商品 */
    IPage<KsShopItemsVO> getKsShopItmes(Page<KsShopItemsVO> page, CompanyStoreHeadQueryDTO queryDTO);

    /** 快手合作达人 */
    IPage<TopMansVO> getKsTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO queryDTO);

    /** 新增快手店铺 */
    void ksAdd(CompanyStoreHead companyStoreHead);

    /** 删除店铺及其统计、达人记录 */
    void delete(String id);
}
