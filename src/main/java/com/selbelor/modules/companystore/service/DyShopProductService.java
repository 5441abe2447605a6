package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;

import java.util.List;

/**
 * @Description: 抖店商品
 */
public interface DyShopProductService extends IService<DyShopProduct> {

    /**
     * 拉取每个已授权抖店店铺的全部商品
     */
    void processDyShopProduct();

    /**
     * 拉取抖店商品类目树
     */
    void pullCategory();

    /**
     * 拉取店铺的一个商品，替换该店铺所属账号下已有的同一商品
     */
    void pullById(String productId, CompanyStoreHead companyStoreHead, AccessToken accessToken);

    /**
     * Single-product add, edit and delete by id; deleteBatch takes a list of ids.
     */
    void add(DyShopProduct dyShopProduct);

    void edit(DyShopProduct dyShopProduct);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * 商品分页：账号的抖店商品，带关联达人数与销售额
     */
    IPage<DyShopItemsVO> queryPage(Page<DyShopProduct> page, DyShopItemsVO dyShopItemsVO);

    /**
     * 商品分页的总数（按关联达人数筛选时分页不计总数）
     */
    long queryPageCount(DyShopItemsVO dyShopItemsVO);

    /**
     * 抖店合作达人：账号下抖店订单的达人，按达人汇总订单数、件数和金额（元）
     */
    IPage<TopMansVO> getDyTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO dto);
}
