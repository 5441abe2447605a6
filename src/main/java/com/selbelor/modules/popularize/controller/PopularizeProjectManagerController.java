/*
 * REST endpoints for promotion project heads under /popularize/popularizeProject. The paged list,
 * the per-status tab counts and the plan-line lookup are always filtered to the current tenant's
 * elsAccount from TenantContext. Save, submit, cancel, finish and delete are handed to
 * PopularizeProjectHeadService. Plan lines are read and cancelled through
 * PopularizeProjectItemService, and talent lines are read through PopularizeTopManItemService.
 * State-changing endpoints answer through the inherited commonSuccessResult with a fixed numeric
 * code rather than returning the changed entity, except add.
 */
package com.selbelor.modules.popularize.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;
import com.selbelor.modules.popularize.service.PopularizeProjectHeadService;
import com.selbelor.modules.popularize.service.PopularizeProjectItemService;
import com.selbelor.modules.popularize.service.PopularizeTopManItemService;
import com.selbelor.modules.popularize.vo.PopularizeProjectManagerVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/popularize/popularizeProject")
@Api(tags = {"推广项目管理"})
public class PopularizeProjectManagerController extends BaseController<PopularizeProjectHead, PopularizeProjectHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PopularizeProjectManagerController.class);

    @Autowired
    private PopularizeProjectHeadService popularizeProjectHeadService;

    @Autowired
    private PopularizeProjectItemService popularizeProjectItemService;

    @Autowired
    private PopularizeTopManItemService popularizeTopManItemService;

    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryPageList(PopularizeProjectHead popularizeProjectHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound entity fields and raw request parameters into conditions,
        // and the tenant equality added next is ANDed onto them.
        QueryWrapper<PopularizeProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(popularizeProjectHead, req.getParameterMap());
        queryWrapper.lambda().eq(PopularizeProjectHead::getElsAccount, TenantContext.getTenant());
        // pageNo is 1-based and the defaults give the first ten rows; the raw Page constructor is
        // accepted because its type matches the declared variable.
        Page<PopularizeProjectHead> page = new Page(pageNo, pageSize);
        IPage<PopularizeProjectHead> pageList = popularizeProjectHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
     * @Description: 保存
     */
    @AutoLog(busModule = "推广项目管理", value = "保存")
    @ApiOperation(value = "保存", notes = "保存")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PopularizeProjectManagerVo popularizeProjectVo) {
        // The head is read from the VO only after saveMain, so any value saveMain writes onto that
        // same head object is included in the response.
        popularizeProjectHeadService.saveMain(popularizeProjectVo);
        PopularizeProjectHead popularizeProjectHead = popularizeProjectVo.getPopularizeProjectHead();
        // Attaching the VO's plan items to the head lets the client receive the head and its lines
        // as one object.
        popularizeProjectHead.setPopularizePlanItem(popularizeProjectVo.getPopularizePlanItem());
        return Result.ok(popularizeProjectHead);
    }

    /**
     * @Description: 提交
     */
    @AutoLog(busModule = "推广项目管理", value = "提交")
    @ApiOperation(value = "提交", notes = "提交")
    @PostMapping(value = "/submit")
    public Result<?> submit(@RequestBody PopularizeProjectHead popularizeProjectVo) {
        // Unlike add, submit binds the head entity directly, so no plan items arrive with this
        // request.
        popularizeProjectHeadService.submitMain(popularizeProjectVo);
        return commonSuccessResult(3);
    }
    /**
     * @Description: 作废项目
     */
    @AutoLog(busModule = "推广项目管理", value = "作废项目")
    @ApiOperation(value = "作废项目", notes = "作废项目")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // Cancels the whole project by head id, while cancelPlanItem below cancels a single plan
        // line; both reply with code 7.
        popularizeProjectHeadService.cancel(id);
        return commonSuccessResult(7);
    }

    /**
     * @Description: 作废计划行
     */
    @AutoLog(busModule = "推广项目管理", value = "作废计划行")
    @ApiOperation(value = "作废计划行", notes = "作废计划行")
    @GetMapping(value = "/cancelPlanItem")
    public Result<?> cancelPlanItem(@RequestParam(name = "id") String id) {
        popularizeProjectItemService.cancel(id);
        return commonSuccessResult(7);
    }

    /**
     * @Description: 项目完成
     */
    @AutoLog(busModule = "推广项目管理", value = "项目完成")
    @ApiOperation(value = "项目完成", notes = "项目完成")
    @GetMapping(value = "/finish")
    public Result<?> finish(@RequestParam(name = "id") String id) {
        // Completion uses its own result code 8, so the client can tell it apart from a cancel.
        popularizeProjectHeadService.finish(id);
        return commonSuccessResult(8);
    }

    /**
     * @Description:  删除
     */
    @AutoLog(busModule = "推广项目管理", value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam("id") String id) {
        // Deletion is left to the service, which receives only the id and replies with code 4.
        popularizeProjectHeadService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById returns null for an unknown id, so the client then gets an ok
        // result with null data rather than an error.
        PopularizeProjectHead popularizeProjectVo = popularizeProjectHeadService.getById(id);
        return Result.ok(popularizeProjectVo);
    }

    /**
     * 通过表头id查询计划行信息
     */
    @ApiOperation(value = "通过表头id查询计划行信息", notes = "通过表头id查询计划行信息")
    @GetMapping(value = "/queryPlanItemByHeadId")
    public Result<?> queryPlanItemByHeadId(@RequestParam(name = "headId") String headId) {
        // Both filters are needed: headId selects the project's lines and elsAccount keeps them to
        // the current tenant.
        QueryWrapper<PopularizePlanItem> queryWrapper = new QueryWrapper<PopularizePlanItem>();
        queryWrapper.lambda().eq(PopularizePlanItem::getHeadId, headId);
        queryWrapper.lambda().eq(PopularizePlanItem::getElsAccount, TenantContext.getTenant());
        List<PopularizePlanItem> popularizePlanItems = popularizeProjectItemService.list(queryWrapper);
        return Result.ok(popularizePlanItems);
    }

    /**
     * 通过表头id查询达人行信息
     */
    @ApiOperation(value = "通过表头id查询达人行信息", notes = "通过表头id查询达人行信息")
    @GetMapping(value = "/queryTopManItemByHeadId")
    public Result<?> queryTopManItemByHeadId(@RequestParam(name = "headId") String headId) {
        QueryWrapper<PopularizeTopManOfCooperItem> queryWrapper = new QueryWrapper<PopularizeTopManOfCooperItem>();
        queryWrapper.lambda().eq(PopularizeTopmanItem::getHeadId, headId);
        queryWrapper.lambda().eq(PopularizeTopmanItem::getElsAccount, TenantContext.getTenant());

        // The returned talent lines come from selectListFromTalentCooper, which is given only
        // headId.
        List<PopularizeTopManOfCooperItem> popularizeTopManItems = popularizeTopManItemService.selectListFromTalentCooper(headId);
        return Result.ok(popularizeTopManItems);
    }

    /**
     * 通过列表页页签数量查询
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryTabsCount(PopularizeProjectHead popularizeProjectHead, HttpServletRequest req) {
        // 查询列表页的数量
        QueryWrapper<PopularizeProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(popularizeProjectHead, req.getParameterMap());
        // The tenant and not-deleted filters are added after the generated ones, so they hold
        // whatever parameters the request sends.
        queryWrapper.lambda().eq(PopularizeProjectHead::getElsAccount, TenantContext.getTenant());
        queryWrapper.lambda().eq(PopularizeProjectHead::getDeleted, CommonConstant.DEL_FLAG_0);
        // Selecting only the status and count(0) with a group by gives one row per status, with
        // the count read back through the entity's quantity property.
        queryWrapper.select("popularize_status", "count(0) as quantity");
        queryWrapper.groupBy("popularize_status");
        List<PopularizeProjectHead> list = service.list(queryWrapper);
        // Grouping by status makes each key unique, so toMap cannot hit a duplicate key. For
        // example, rows (A,3) and (B,5) become {A=3, B=5}.
        final Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PopularizeProjectHead::getPopularizeStatus, PopularizeProjectHead::getQuantity));
        // The tabs follow the tenant's receiptsStatus dictionary items, so a stored status with no
        // dictionary item adds nothing to any tab or to All.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("receiptsStatus", TenantContext.getTenant());
        // The anonymous ArrayList subclass fills itself in an instance initializer. Its capacity
        // is the dictionary size, one short of the final size including All, so the list grows
        // once.
        List<CountVO> result = new ArrayList<CountVO>(srmRectificationAppealStatus.size()) {
            {
                // The All tab goes first with a null status value and a zero total, because its
                // total is only known after the loop.
                CountVO countVO = new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "popularizeStatus", null, 0);
                add(countVO);
                Integer all = 0;
                for (DictDTO status : srmRectificationAppealStatus) {
                    // A dictionary status with no rows gets 0. With dictionary values A, B, C and
                    // the map {A=3, B=5}, the tabs read 3, 5 and 0, and all reaches 8.
                    Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                    all = all + total;
                    add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "popularizeStatus", status.getValue(), total));
                }
                // The All entry was already added by reference, so setting its total here updates
                // the entry inside the list.
                countVO.setTotal(all);
            }
        };

        return Result.ok(result);
    }

}
