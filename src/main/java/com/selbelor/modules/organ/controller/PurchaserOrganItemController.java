/*
 * Offers GET endpoints under /organ/item that each remove one group of child data tied to a main
 * record id. Each handler passes its required id parameter to one child-table service's
 * deleteByMainId, then returns the inherited commonSuccessResult called with 4. The response is
 * therefore the same however many rows the service removed.
 */
package com.selbelor.modules.organ.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.service.PurchaserOrganAttractHotPushGoodsItemService;
import com.selbelor.modules.organ.service.PurchaserOrganContractTalentItemService;
import com.selbelor.modules.organ.service.PurchaserOrganFansReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganGradeReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganIndustryReleaseItemService;
import com.selbelor.modules.organ.service.PurchaserOrganItemService;
import com.selbelor.modules.organ.service.PurchaserOrganPushCategoryItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 子表数据管理
 */
@Api(tags = "子表数据管理")
@RestController
@RequestMapping("/organ/item")
public class PurchaserOrganItemController extends BaseController<PurchaserOrganItem,PurchaserOrganItemService>  {

    private static final Logger log = LoggerFactory.getLogger(PurchaserOrganItemController.class);

    /**
     * Each injected service backs one or more of the delete endpoints below; the class never uses
     * the PurchaserOrganItemService it names as BaseController's type argument directly.
     */
    @Autowired
    private PurchaserOrganPushCategoryItemService purchaserOrganPushCategoryItemService;

    @Autowired
    private PurchaserOrganIndustryReleaseItemService purchaserOrganIndustryReleaseItemService;

    @Autowired
    private PurchaserOrganGradeReleaseItemService purchaserOrganGradeReleaseItemService;

    @Autowired
    private PurchaserOrganFansReleaseItemService purchaserOrganFansReleaseItemService;

    @Autowired
    private PurchaserOrganContractTalentItemService purchaserOrganContractTalentItemService;

    @Autowired
    private PurchaserOrganAttractHotPushGoodsItemService purchaserOrganAttractHotPushGoodsItemService;

    /**
     * The id goes to deleteByMainId, so it names the parent record, not a single child row.
     */
    @ApiOperation(value = "删除招商团长主推类目", notes = "删除招商团长主推类目")
    @RequestMapping(value = "/deleteAttract", method = RequestMethod.GET)
    public Result<?> deleteAttract(@RequestParam("id") String id) {
        // The delete runs before the result is built; if the service throws, no success result is
        // returned and the exception propagates to Spring.
        purchaserOrganPushCategoryItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除MCN机构行业分布", notes = "删除MCN机构行业分布")
    @RequestMapping(value = "/deleteMcnIndustry", method = RequestMethod.GET)
    public Result<?> deleteMcnIndustry(@RequestParam("id") String id) {
        // Same pattern as deleteAttract, aimed at the industry release service.
        purchaserOrganIndustryReleaseItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除MCN机构等级分布", notes = "删除MCN机构等级分布")
    @RequestMapping(value = "/deleteMcnGrade", method = RequestMethod.GET)
    public Result<?> deleteMcnGrade(@RequestParam("id") String id) {
        // Same pattern, aimed at the grade release service.
        purchaserOrganGradeReleaseItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除MCN机构粉丝分布", notes = "删除MCN机构粉丝分布")
    @RequestMapping(value = "/deleteMcnFans", method = RequestMethod.GET)
    public Result<?> deleteMcnFans(@RequestParam("id") String id) {
        // Same pattern, aimed at the fans release service.
        purchaserOrganFansReleaseItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除MCN机构签约分布", notes = "删除MCN机构签约分布")
    @RequestMapping(value = "/deleteMcnContract", method = RequestMethod.GET)
    public Result<?> deleteMcnContract(@RequestParam("id") String id) {
        // Same pattern, aimed at the contract talent service.
        purchaserOrganContractTalentItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除热销店铺", notes = "删除热销店铺")
    @RequestMapping(value = "/deleteHotShop", method = RequestMethod.GET)
    public Result<?> deleteHotShop(@RequestParam("id") String id) {
        purchaserOrganFansReleaseItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "删除热销商品", notes = "删除热销商品")
    @RequestMapping(value = "/deleteHotGoods", method = RequestMethod.GET)
    public Result<?> deleteHotGoods(@RequestParam("id") String id) {
        // Same pattern, aimed at the hot-push goods service.
        purchaserOrganAttractHotPushGoodsItemService.deleteByMainId(id);
        return commonSuccessResult(4);
    }


}
