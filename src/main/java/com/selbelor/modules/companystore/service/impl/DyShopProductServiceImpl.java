package com.selbelor.modules.companystore.service.impl;

import com.selbelor.modules.companystore.vo.TopMansVO;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.doudian.open.api.product_detail.ProductDetailRequest;
import com.doudian.open.api.product_detail.ProductDetailResponse;
import com.doudian.open.api.product_detail.data.CategoryDetail;
import com.doudian.open.api.product_detail.data.ProductDetailData;
import com.doudian.open.api.product_listV2.ProductListV2Request;
import com.doudian.open.api.product_listV2.ProductListV2Response;
import com.doudian.open.api.product_listV2.data.DataItem;
import com.doudian.open.api.shop_getShopCategory.ShopGetShopCategoryRequest;
import com.doudian.open.api.shop_getShopCategory.ShopGetShopCategoryResponse;
import com.doudian.open.core.AccessToken;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.DyProductCategory;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.mapper.DyProductCategoryMapper;
import com.selbelor.modules.companystore.mapper.DyShopProductMapper;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.utils.DouDianApiUtil;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 抖店商品
 */
@Service
public class DyShopProductServiceImpl extends ServiceImpl<DyShopProductMapper, DyShopProduct> implements DyShopProductService {

    private static final Logger log = LoggerFactory.getLogger(DyShopProductServiceImpl.class);

    private static final long PAGE_SIZE = 100;

    @Autowired
    private DouDianApiUtil douDianApiUtil;

    @Autowired
    private DouDianShops douDianShops;

    @Autowired
    private DyProductCategoryMapper dyProductCategoryMapper;

    @Override
    public void processDyShopProduct() {
        for (CompanyStoreHead shop : douDianShops.authorizedShops()) {
            AccessToken accessToken = douDianShops.token(shop);
            if (accessToken == null) {
                continue;
            }
            // Product list pages are counted from 1 here. With total 250, pages 1, 2 and 3 are
            // read, and the loop stops after page 3 because 3 * 100 >= 250.
            for (long page = 1; ; page++) {
                ProductListV2Request request = new ProductListV2Request();
                request.setConfig(douDianApiUtil.getDoudianOpConfig());
                request.getParam().setPage(page);
                request.getParam().setSize(PAGE_SIZE);
                ProductListV2Response response = request.execute(accessToken);
                // A failed call, missing data and an empty page all end this shop's paging. Only a
                // failed call is logged.
                if (!response.isSuccess() || response.getData() == null || response.getData().getData() == null
                        || response.getData().getData().isEmpty()) {
                    if (!response.isSuccess()) {
                        log.warn("抖店店铺[{}]商品列表拉取失败：{}", shop.getShopId(), response.getMsg());
                    }
                    break;
                }
                // Each listed product costs one more detail call, and a failed detail is only
                // logged, so the page carries on.
                for (DataItem item : response.getData().getData()) {
                    pullById(String.valueOf(item.getProductId()), shop, accessToken);
                }
                Long total = response.getData().getTotal();
                // Without a total, the loop runs until a page comes back empty.
                if (total != null && page * PAGE_SIZE >= total) {
                    break;
                }
            }
        }
    }

    /**
     * The category tree is shared, so any one authorized shop's token is enough.
     */
    @Override
    public void pullCategory() {
        List<CompanyStoreHead> shops = douDianShops.authorizedShops();
        AccessToken accessToken = null;
        // Tries shops in order until one yields a token. Each shop tried without success is marked
        // expired on the way.
        for (int i = 0; i < shops.size() && accessToken == null; i++) {
            accessToken = douDianShops.token(shops.get(i));
        }
        if (accessToken == null) {
            log.info("无已授权的抖店店铺，不拉取类目");
            return;
        }
        // 从一级类目（父类目 0）起逐层拉取
        List<DyProductCategory> categories = new ArrayList<>();
        // A breadth-first walk: each non-leaf id returned is queued and then queried as a parent.
        Deque<Long> parents = new ArrayDeque<>();
        parents.add(0L);
        while (!parents.isEmpty()) {
            Long cid = parents.poll();
            ShopGetShopCategoryRequest request = new ShopGetShopCategoryRequest();
            request.setConfig(douDianApiUtil.getDoudianOpConfig());
            request.getParam().setCid(cid);
            ShopGetShopCategoryResponse response = request.execute(accessToken);
            if (!response.isSuccess()) {
                // Any failed level stops the pull before the delete below, so the stored
                // categories stay as they were.
                log.warn("抖店类目[{}]拉取失败：{}，本次不更新类目", cid, response.getMsg());
                return;
            }
            // A parent with no data is treated as having no children.
            if (response.getData() == null || response.getData().getData() == null) {
                continue;
            }
            for (com.doudian.open.api.shop_getShopCategory.data.DataItem item : response.getData().getData()) {
                DyProductCategory category = new DyProductCategory();
                category.setCategoryId(item.getId());
                category.setCategoryPid(cid);
                category.setCategoryName(item.getName());
                // A null level stays null.
                category.setLevel(item.getLevel() == null ? null : item.getLevel().intValue());
                // Stored as "1" for leaf and "0" otherwise. A null flag counts as not a leaf and
                // is queried for children.
                category.setIsLeaf(Boolean.TRUE.equals(item.getIsLeaf()) ? "1" : "0");
                category.setCreateTime(new Date());
                categories.add(category);
                if (!Boolean.TRUE.equals(item.getIsLeaf())) {
                    parents.add(item.getId());
                }
            }
        }
        // 类目整体替换
        dyProductCategoryMapper.delete(Wrappers.<DyProductCategory>lambdaQuery().isNotNull(DyProductCategory::getCategoryId));
        // Deleting every row with a category id and inserting the new list replaces the whole
        // tree.
        categories.forEach(dyProductCategoryMapper::insert);
    }

    @Override
    public void pullById(String productId, CompanyStoreHead companyStoreHead, AccessToken accessToken) {
        ProductDetailRequest request = new ProductDetailRequest();
        request.setConfig(douDianApiUtil.getDoudianOpConfig());
        request.getParam().setProductId(productId);
        ProductDetailResponse response = request.execute(accessToken);
        // On failure the stored product row is left unchanged.
        if (!response.isSuccess() || response.getData() == null) {
            log.warn("抖店商品[{}]拉取失败：{}", productId, response.getMsg());
            return;
        }
        ProductDetailData data = response.getData();
        DyShopProduct product = new DyShopProduct();
        product.setElsAccount(companyStoreHead.getElsAccount());
        product.setProductId(productId);
        product.setShopId(companyStoreHead.getShopId());
        product.setShopName(companyStoreHead.getName());
        product.setName(data.getName());
        product.setImg(data.getImg());
        product.setProductType(data.getProductType());
        product.setStatus(data.getStatus());
        product.setCheckStatus(data.getCheckStatus());
        product.setDraftStatus(data.getDraftStatus());
        product.setDescription(data.getDescription());
        // 价格单位为分
        product.setDiscountPrice(data.getDiscountPrice());
        CategoryDetail category = data.getCategoryDetail();
        if (category != null) {
            product.setFirstCid(category.getFirstCid() == null ? null : String.valueOf(category.getFirstCid()));
            product.setFirstCname(category.getFirstCname());
            product.setSecondCid(category.getSecondCid() == null ? null : String.valueOf(category.getSecondCid()));
            product.setSecondCname(category.getSecondCname());
            product.setThirdCid(category.getThirdCid() == null ? null : String.valueOf(category.getThirdCid()));
            product.setThirdCname(category.getThirdCname());
            product.setFourthCid(category.getFourthCid() == null ? null : String.valueOf(category.getFourthCid()));
            product.setFourthCname(category.getFourthCname());
        }
        product.setDeleted(0);
        product.setCreateTime(new Date());
        product.setUpdateTime(new Date());
        // The product is replaced by product id and account: the old row is removed, then the new
        // one is saved.
        this.remove(Wrappers.<DyShopProduct>lambdaQuery().eq(DyShopProduct::getProductId, productId)
                .eq(DyShopProduct::getElsAccount, companyStoreHead.getElsAccount()));
        this.save(product);
    }

    @Override
    public void add(DyShopProduct dyShopProduct) {
        baseMapper.insert(dyShopProduct);
    }

    @Override
    public void edit(DyShopProduct dyShopProduct) {
        // A count of 0 means no row matched the id, and the caller gets the expired-data message
        // instead of a silent no-op.
        int count = baseMapper.updateById(dyShopProduct);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public IPage<DyShopItemsVO> queryPage(Page<DyShopProduct> page, DyShopItemsVO dyShopItemsVO) {
        return baseMapper.queryPage(page, dyShopItemsVO);
    }

    @Override
    public long queryPageCount(DyShopItemsVO dyShopItemsVO) {
        return baseMapper.queryPageCount(dyShopItemsVO);
    }

    @Override
    public IPage<TopMansVO> getDyTopMans(Page<TopMansVO> page, CompanyStoreHeadQueryDTO dto) {
        return baseMapper.getDyTopMans(page, dto);
    }
}
