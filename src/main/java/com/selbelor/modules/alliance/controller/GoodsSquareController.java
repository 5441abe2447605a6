/*
 * Serves the goods square over REST: a back-office paged list and id lookup, H5 (mobile web)
 * versions of both, and actions that add a goods row to a promotion or pin and unpin it. Querying
 * and all writes go to GoodsSquareService. The H5 read paths then fill each returned entity in
 * place before wrapping it in Result.ok: an estimated commission from price and rate, image lists
 * from the MyGoodsImg record whose headId equals the row's relationId, and label text from the
 * comma-separated ids in labelId. Nothing is cached between requests; every enrichment queries its
 * service again.
 */
package com.selbelor.modules.alliance.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.alliance.dto.H5DTO;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import com.selbelor.modules.alliance.service.GoodsLabelitemService;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.MyGoodsImgService;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 选品广场
 *
 */
@Api(tags = "选品广场")
@RestController
@RequestMapping("/alliance/goodsSquare")
public class GoodsSquareController extends BaseController<GoodsSquare, GoodsSquareService> {
    private static final Logger log = LoggerFactory.getLogger(GoodsSquareController.class);
    @Autowired
    private GoodsSquareService goodsSquareService;
    @Autowired
    private MyGoodsImgService imgService;
    @Autowired
    private DictItemService dictItemService;
    @Autowired
    private DictService dictService;
    @Autowired
    private GoodsLabelitemService goodsLabelitemService;

    /**
     * Filtering, paging and any data permission all happen inside queryPage; unlike the H5 list,
     * the page is returned without commission, image or label enrichment.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "promotionAlliance")
    public Result<?> queryPageList(GoodsSquare goodsSquare,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        IPage<GoodsSquare> pageList = goodsSquareService.queryPage(goodsSquare, pageNo, pageSize, req);
        return Result.ok(pageList);
    }

    @GetMapping("/h5/list")
    public Result<?> h5List(GoodsSquare goodsSquare, @RequestParam("elsAccount") String elsAccount,
                            @RequestParam(required = false, value = "openId") String openId,
                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                            HttpServletRequest req) {
        // The H5 query is scoped by the required elsAccount and the optional openId, which may
        // arrive as null.
        IPage<GoodsSquare> pageList = goodsSquareService.queryh5Page(goodsSquare, elsAccount, openId, pageNo, pageSize, req);

        // A null page or a page with no records skips all enrichment and is returned as the
        // service produced it.
        if (ObjectUtil.isNotEmpty(pageList) && CollUtil.isNotEmpty(pageList.getRecords())) {
            // Relation ids of the whole page are gathered so images load in one IN query rather
            // than one query per row.
            List<String> relationIds = pageList.getRecords().stream().map(x -> x.getRelationId())
                    .collect(Collectors.toList());
            if (CollUtil.isNotEmpty(relationIds)) {
                List<MyGoodsImg> myGoodsImgs = imgService.list(Wrappers.<MyGoodsImg>lambdaQuery().eq(MyGoodsImg::getDeleted, "0")
                        .in(MyGoodsImg::getHeadId, relationIds));
                // 同一商品有多条图片记录时取第一条
                Map<String, MyGoodsImg> imgMap = myGoodsImgs.stream().collect(Collectors.toMap(x -> x.getHeadId(), y -> y, (first, second) -> first));
                for (GoodsSquare row : pageList.getRecords()) {
                    //判断佣金比例和商品价格是否都不为空
                    if (ObjectUtil.isNotEmpty(row.getCommissionRate()) && ObjectUtil.isNotEmpty(row.getGoodsPrice())) {
                        // A price that is not a valid number throws here; the error is logged and
                        // only this row is left without preCommission, while the loop goes on.
                        try {
                            BigDecimal goodsPrice = new BigDecimal(row.getGoodsPrice());
                            // Example: price "199.90" and rate "15%" give 15, then 15/100 = 0.15,
                            // then 199.90 × 0.15 = 29.985, which HALF_UP at scale 2 makes 29.99.
                            // An unparseable rate becomes 0, which gives 0.00.
                            row.setPreCommission(goodsPrice.multiply(converCommissionRate(row.getCommissionRate()).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
                        } catch (Exception e) {
                            log.error("佣金比例转换异常", e);
                        }

                    }
                    // Rows with no relationId, or with no live image record, keep whatever image
                    // fields the service set.
                    if (ObjectUtil.isNotEmpty(row.getRelationId()) && ObjectUtil.isNotEmpty(imgMap.get(row.getRelationId()))) {
                        MyGoodsImg img = imgMap.get(row.getRelationId());
                        if (ObjectUtil.isNotEmpty(img.getGoodsMainImg())) {
                            // The stored value is a comma-separated string, so "a.jpg,b.jpg"
                            // becomes a two-element list. Arrays.asList makes it fixed-size.
                            row.setGoodsMainImg(Arrays.asList(img.getGoodsMainImg().split(",")));
                        }
                        if (ObjectUtil.isNotEmpty(img.getGoodsImg())) {
                            row.setGoodsImg(Arrays.asList(img.getGoodsImg().split(",")));
                        }
                    }

                }
            }

        }
        return Result.ok(pageList);
    }

    /**
     * 去掉%，并转换为bigDecimal
     */
    private BigDecimal converCommissionRate(String str) {
        // Every percent sign is removed, so "12.5%" becomes "12.5". The input must be non-null;
        // both callers check it first.
        str = str.replaceAll("%", "");
        BigDecimal de = BigDecimal.ZERO;
        try {
            // Text that is still not numeric is logged and yields zero, so callers produce a 0.00
            // commission instead of failing.
            de = new BigDecimal(str);
        } catch (Exception e) {
            log.error("converCommissionRate error", e);
        }
        return de;
    }

    /**
     * Applies the same commission and image enrichment as h5List to one row, and also resolves
     * labels.
     */
    @GetMapping("/h5/queryById")
    public Result<?> h5QueryById(@RequestParam("id") String id) {
        GoodsSquare goodsSquare = goodsSquareService.getById(id);
        // A missing id makes Assert.isTrue throw IllegalArgumentException carrying the off-shelf
        // message, and nothing below runs.
        Assert.isTrue(ObjectUtil.isNotEmpty(goodsSquare), "此商品已下架");
        //判断佣金比例和商品价格是否都不为空
        if (ObjectUtil.isNotEmpty(goodsSquare.getCommissionRate()) && ObjectUtil.isNotEmpty(goodsSquare.getGoodsPrice())) {
            try {
                if (ObjectUtil.isNotEmpty(goodsSquare.getCommissionRate()) && ObjectUtil.isNotEmpty(goodsSquare.getGoodsPrice())) {
                    BigDecimal goodsPrice = new BigDecimal(goodsSquare.getGoodsPrice());
                    goodsSquare.setPreCommission(goodsPrice.multiply(converCommissionRate(goodsSquare.getCommissionRate()).divide(new BigDecimal(100))).setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            } catch (Exception e) {
                log.error("佣金比例转换异常", e);
            }

        }
        if (StrUtil.isNotBlank(goodsSquare.getRelationId())) {
            // With false as the second argument, MyBatis-Plus getOne does not throw when several
            // live image records match; it takes one. This mirrors the keep-first merge in h5List.
            MyGoodsImg myGoodsImgs = imgService.getOne(Wrappers.<MyGoodsImg>lambdaQuery().eq(MyGoodsImg::getDeleted, "0")
                    .eq(MyGoodsImg::getHeadId, goodsSquare.getRelationId()), false);
            if (ObjectUtil.isNotEmpty(myGoodsImgs)) {
                if (ObjectUtil.isNotEmpty(myGoodsImgs.getGoodsMainImg())) {
                    goodsSquare.setGoodsMainImg(Arrays.asList(myGoodsImgs.getGoodsMainImg().split(",")));
                }
                if (ObjectUtil.isNotEmpty(myGoodsImgs.getGoodsImg())) {
                    goodsSquare.setGoodsImg(Arrays.asList(myGoodsImgs.getGoodsImg().split(",")));
                }
            }
        }
        if (StrUtil.isNotBlank(goodsSquare.getLabelId())) {
            // Example: labelId "3,7" looks up ids 3 and 7. Ids with no row are simply absent, so
            // the label may hold fewer names than labelId has ids.
            String[] ids = goodsSquare.getLabelId().split(",");
            List<GoodsLabelitem> goodsLabelitems = goodsLabelitemService.listByIds(new ArrayList<>(Arrays.asList(ids)));
            if (CollUtil.isNotEmpty(goodsLabelitems)) {
                // Names are joined in the order listByIds returns them, which need not match the
                // order of ids in labelId.
                goodsSquare.setLabel(goodsLabelitems.stream().map(x -> x.getLabel()).collect(Collectors.joining(",")));
            }
        }
        return Result.ok(goodsSquare);
    }

    @AutoLog(value = "选品广场-添加我的推广")
    @ApiOperation(value = "添加我的推广", notes = "添加我的推广")
    @GetMapping("/addSpreader")
    public Result<?> add(@RequestParam(name = "id") String id) {
        goodsSquareService.addSpreader(id);
        return commonSuccessResult(3);
    }

    /**
     * The H5 variant takes its input as a JSON body DTO instead of a single id parameter.
     */
    @PostMapping("/h5/addSpreader")
    public Result<?> h5Add(@RequestBody H5DTO.GoodsSquareDto h5DTO) {
        goodsSquareService.h5AddSpreader(h5DTO);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "置顶/取消置顶", notes = "置顶/取消置顶")
    @PostMapping("/h5/topOrCancel")
    public Result<?> h5TopOrCancel(@RequestBody H5DTO.TopDto topDto) {
        goodsSquareService.h5TopOrCancel(topDto);
        return commonSuccessResult(3);
    }

    /**
     * A true or false flag selects pin or unpin for the row with this id; the work is done in the
     * service.
     */
    @AutoLog(busModule = "选品广场", value = "置顶/取消置顶")
    @ApiOperation(value = "置顶/取消置顶", notes = "置顶/取消置顶")
    @GetMapping("/topOrCancel")
    public Result<?> topOrCancel(@RequestParam(name = "id") String id,
                                 @RequestParam(name = "flag") Boolean flag) {
        goodsSquareService.topOrCancel(id, flag);
        return commonSuccessResult(3);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The back-office lookup resolves labels only and does not compute commission or load
        // images.
        GoodsSquare goodsSquare = goodsSquareService.getById(id);
        if (StrUtil.isNotBlank(goodsSquare.getLabelId())) {
            String[] ids = goodsSquare.getLabelId().split(",");
            List<GoodsLabelitem> goodsLabelitems = goodsLabelitemService.listByIds(new ArrayList<>(Arrays.asList(ids)));
            if (CollUtil.isNotEmpty(goodsLabelitems)) {
                goodsSquare.setLabel(goodsLabelitems.stream().map(x -> x.getLabel()).collect(Collectors.joining(",")));
            }
        }
        return Result.ok(goodsSquare);

    }


}
