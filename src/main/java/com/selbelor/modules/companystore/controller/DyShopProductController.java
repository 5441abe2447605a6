/*
 * Serves REST endpoints for DyShopProduct rows, with a list that does far more than the generated
 * CRUD. The list fixes els_account to TenantContext.getTenant() and turns a "name-name,name-name"
 * category filter into an SQL fragment. For that it looks up each name by level. It also splits a
 * "start-end" range for KsTopManNum and calls the service's custom queryPage. When a range start
 * is given, the total comes from a separate count query. Each record then gets a display price and
 * a status label. The other endpoints pass their input straight to the service, and
 * queryByProductId looks a product up within the current tenant.
 */
package com.selbelor.modules.companystore.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.entity.DyProductCategory;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.service.DyProductCategoryService;
import com.selbelor.modules.companystore.service.DyShopProductPromotionService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.vo.DyShopItemsVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 抖店商品来源表 前端控制器
 * </p>
 *
 * @Description: 抖店商品来源表
 */
@Api(tags = "抖店商品来源表")
@RestController
@RequestMapping("/dyShopProduct")
public class DyShopProductController extends BaseController<DyShopProduct, DyShopProductService> {
    /**
     * Runs the custom paged query and count used by the list, along with the plain CRUD calls.
     */
    @Autowired
    private DyShopProductService dyShopProductService;
    @Autowired
    private DyShopProductPromotionService dyShopProductPromotionService;
    /**
     * Looks up category ids by name and level while the category filter is built.
     */
    @Autowired
    private DyProductCategoryService dyProductCategoryService;

    /**
     * 分页列表查询
     *
     * @param dyShopProduct
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "companyStore")
    public Result<?> queryPageList(DyShopItemsVO dyShopProduct,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        Page<DyShopProduct> page = new Page<DyShopProduct>(pageNo, pageSize);

        // The tenant is forced onto the filter object, overriding any elsAccount the caller bound,
        // before the object is passed to the service queries.
        dyShopProduct.setElsAccount(TenantContext.getTenant());
        // Holds one inner list per comma-separated group, each holding the categories resolved for
        // that group in level order.
        List<List<DyProductCategory>> categorys = Lists.newArrayList();
        if (StrUtil.isNotBlank(dyShopProduct.getGoodsCategory())) {
            // Example: "Food-Snacks,Toys" gives the groups "Food-Snacks" and "Toys". "Food" is
            // then looked up at level 1, "Snacks" at level 2 and "Toys" at level 1.
            String[] s = dyShopProduct.getGoodsCategory().split(",");
            for (String s1 : s) {
                String[] v = s1.split("-");
                List<DyProductCategory> c = Lists.newArrayList();
                for (int i = 0; i < v.length; i++) {
                    // The position in the dash-separated path supplies the level (index 0 means
                    // level 1). getOne with false returns the first match instead of throwing when
                    // several rows share a name and level.
                    DyProductCategory category = dyProductCategoryService.getOne(Wrappers.<DyProductCategory>lambdaQuery()
                            .eq(DyProductCategory::getCategoryName, v[i])
                            .eq(DyProductCategory::getLevel, i + 1), false);
                    // Names with no matching category are skipped, so a group can resolve to fewer
                    // levels than it names.
                    if (ObjectUtil.isNotEmpty(category)) {
                        c.add(category);
                    }
                }
                categorys.add(c);
            }
        }

        if (ObjectUtil.isNotEmpty(categorys)) {
            List<String> row = Lists.newArrayList();
            for (List<DyProductCategory> category : categorys) {
                // Joins one group's conditions with "and". For ids 10 at level 1 and 20 at level 2
                // this gives " first_cid =10 and  second_cid =20".
                StringBuffer stringBuffer = new StringBuffer();
                int i = 0;
                for (DyProductCategory category2 : category) {
                    if (i > 0) {
                        stringBuffer.append(" and ");
                    }
                    i++;
                    // The level is turned into a string so it can be matched against the string
                    // cases; levels 1 to 4 map to the first_cid to fourth_cid columns.
                    switch (category2.getLevel() + "") {
                        case "1":
                            stringBuffer.append(" first_cid =");
                            break;
                        case "2":
                            stringBuffer.append(" second_cid =");
                            break;
                        case "3":
                            stringBuffer.append(" third_cid =");
                            break;
                        case "4":
                            stringBuffer.append(" fourth_cid =");
                            break;
                    }
                    stringBuffer.append(category2.getCategoryId());
                }
                row.add(stringBuffer.toString());
            }

            if (CollUtil.isNotEmpty(row)) {
                // Wraps each group in parentheses, joins them with "or", and opens the whole with
                // " and (" and closes it on the last row. Two groups give " and (( first_cid =10
                // and  second_cid =20) or ( first_cid =30))".
                StringBuffer sb = new StringBuffer();
                int i = 0;
                for (String s : row) {

                    if (i > 0) {
                        sb.append(" or ");
                    } else if (i == 0) {
                        sb.append(" and (");
                    }
                    sb.append("(");
                    sb.append(s);
                    sb.append(")");
                    if (i == row.size() - 1) {
                        sb.append(")");
                    }
                    i++;
                }
                // The fragment travels on the filter object to queryPage and queryPageCount.
                dyShopProduct.setGoodsCategorySql(sb.toString());
            }
        }

        // Set only when a range start is present; it switches the total from the page's automatic
        // count to queryPageCount.
        boolean selectTotal = false;
        if (ObjectUtil.isNotEmpty(dyShopProduct.getKsTopManNum())) {
            // Examples: "5-20" sets start 5 and end 20. "5" sets only the start. "-20" sets only
            // the end and leaves the automatic count on. "-" splits to an empty array, which the
            // next check catches before index 0 is read.
            String[] topManNum = dyShopProduct.getKsTopManNum().split("-");
            if (ObjectUtil.isNotEmpty(topManNum)) {
                if (ObjectUtil.isNotEmpty(topManNum[0])) {
                    // setSearchCount(false) stops MyBatis-Plus from running its own count for this
                    // page, so the total is filled in after the query.
                    page.setSearchCount(false);
                    selectTotal = true;
                    dyShopProduct.setKsTopManNumStart(topManNum[0]);
                }
                if (topManNum.length == 2) {
                    if (ObjectUtil.isNotEmpty(topManNum[1])) {
                        dyShopProduct.setKsTopManNumEnd(topManNum[1]);
                    }
                }
            }
        }

        // The records are DyShopItemsVO rows even though the page was created with the
        // DyShopProduct type.
        IPage<DyShopItemsVO> pageList = dyShopProductService.queryPage(page, dyShopProduct);
        if (selectTotal) {
            // Replaces the total that was not counted automatically, using the same filter object
            // and so the same tenant, category and range conditions.
            pageList.setTotal(dyShopProductService.queryPageCount(dyShopProduct));
        }
        pageList.getRecords().forEach(r -> {
            if (ObjectUtil.isNotEmpty(r.getDiscountPrice())) {
                // Example: a discountPrice of 1999 shows as "19.99", and 1000 shows as "10.0",
                // since Double.toString keeps one decimal. Any fraction in discountPrice is
                // dropped by longValue before the division.
                Double d = r.getDiscountPrice().longValue() / 100.00;
                r.setPriceShow(d.toString());
            }
            // If any of the three status fields is blank, the row shows as 已下架, even when status
            // alone is "2".
            if (StrUtil.isNotBlank(r.getStatus()) && StrUtil.isNotBlank(r.getCheckStatus())
                    && StrUtil.isNotBlank(r.getDraftStatus())) {
                // Only the combination status "0", checkStatus "3" and draftStatus "3" counts as
                // 已上架. Status "2" counts as 已删除, and every other combination falls back to 已下架.
                if ("0".equals(r.getStatus()) && "3".equals(r.getCheckStatus()) && "3".equals(r.getDraftStatus())) {
                    r.setStatusShow("已上架");
                } else if ("2".equals(r.getStatus())) {
                    r.setStatusShow("已删除");
                } else {
                    r.setStatusShow("已下架");
                }
            } else {
                r.setStatusShow("已下架");
            }
        });
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param dyShopProduct
     * @return
     */
    @AutoLog("抖店商品来源表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody DyShopProduct dyShopProduct) {
        // The same request body instance is returned after add, so any fields the service fills in
        // appear in the response.
        dyShopProductService.add(dyShopProduct);
        return Result.ok(dyShopProduct);
    }

    /**
     * 编辑
     *
     * @param dyShopProduct
     * @return
     */
    @AutoLog("抖店商品来源表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody DyShopProduct dyShopProduct) {
        dyShopProductService.edit(dyShopProduct);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("抖店商品来源表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        dyShopProductService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("抖店商品来源表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Ids are split on commas exactly as given. "a,b" deletes two rows; spaces are not trimmed
        // and a trailing comma adds nothing.
        List<String> idList = Arrays.asList(ids.split(","));
        dyShopProductService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        DyShopProduct dyShopProduct = dyShopProductService.getById(id);
        return Result.ok(dyShopProduct);
    }

    /**
     * 通过productId查询当前租户的商品
     *
     * @param productId
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryByProductId")
    public Result<?> queryByProductId(@RequestParam(name = "productId", required = true) String productId) {
        // Matches both the tenant's els_account and productId. With false, the first of several
        // matches is returned without an exception, and null is returned when none match.
        DyShopProduct dyShopProduct = dyShopProductService.getOne(Wrappers.<DyShopProduct>lambdaQuery()
                .eq(DyShopProduct::getElsAccount, TenantContext.getTenant())
                .eq(DyShopProduct::getProductId, productId), false);
        return Result.ok(dyShopProduct);
    }

}
