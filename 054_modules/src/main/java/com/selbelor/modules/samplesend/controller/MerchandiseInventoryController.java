/*
 * Serves read-only REST queries over merchandise inventory head records and their item rows. Every
 * query is limited to the current tenant's account from TenantContext. The list and count
 * endpoints first build conditions from the bound entity and the raw request parameters through
 * QueryGenerator, then append the tenant filter. The count endpoint groups heads by assignment
 * status and merges those counts with the assignmentStatus dictionary fetched over RPC, so each
 * dictionary status gets a tab even when no row has it. Head queries use the service from
 * BaseController, and item rows use the item service.
 */
package com.selbelor.modules.samplesend.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;
import com.selbelor.modules.samplesend.service.MerchandiseInventoryHeadService;
import com.selbelor.modules.samplesend.service.MerchandiseInventoryItemService;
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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商品库存
 */
@RestController
@RequestMapping("/merchandise/inventory")
@Api(tags = "商品库存管理")
public class MerchandiseInventoryController extends BaseController<MerchandiseInventoryHead, MerchandiseInventoryHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MerchandiseInventoryController.class);

    /**
     * Used only by queryItemByHeadId to read item rows by head id.
     */
    @Autowired
    private MerchandiseInventoryItemService merchandiseInventoryItemService;
    /**
     * Supplies the assignmentStatus dictionary that decides which count tabs queryTabsCount
     * returns and in what order.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryPageList(MerchandiseInventoryHead merchandiseInventoryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from both the bound entity fields and the raw parameter map; the tenant
        // equality added next is appended to them.
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = QueryGenerator.initQueryWrapper(merchandiseInventoryHead, req.getParameterMap());
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        // Page numbers start at 1, so pageNo=2 and pageSize=10 asks for rows 11 to 20 of the
        // filtered result.
        Page<MerchandiseInventoryHead> page = new Page<>(pageNo, pageSize);
        IPage<MerchandiseInventoryHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getId, id);
        // Id and tenant must both match, so an id belonging to another tenant matches nothing and
        // the response carries a null result rather than an error.
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        MerchandiseInventoryHead merchandiseInventoryHead = service.getOne(queryWrapper);
        return Result.ok(merchandiseInventoryHead);
    }

    @ApiOperation(value = "通过表头id查询行信息", notes = "通过表头id查询行信息")
    @GetMapping("/queryItemByHeadId")
    public Result<?> queryItemByHeadId(@RequestParam(name = "headId") String headId) {
        // The anonymous subclass's initializer adds the head id and tenant conditions, so an
        // unknown head id gives an empty list.
        QueryWrapper<MerchandiseInventoryItem> queryWrapper = new QueryWrapper<MerchandiseInventoryItem>() {
            {
                lambda().eq(MerchandiseInventoryItem::getHeadId, headId);
                lambda().eq(MerchandiseInventoryItem::getElsAccount, TenantContext.getTenant());
            }
        };
        List<MerchandiseInventoryItem> merchandiseInventoryItems = merchandiseInventoryItemService.list(queryWrapper);
        return Result.ok(merchandiseInventoryItems);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping("/counts")
    @PermissionDataView(businessType = "cooperativeExtension")
    public Result<?> queryTabsCount(MerchandiseInventoryHead merchandiseInventoryHead, HttpServletRequest req) {
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = QueryGenerator.initQueryWrapper(merchandiseInventoryHead, req.getParameterMap());
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        // Only this endpoint also excludes rows flagged deleted; the paged list does not add that
        // filter.
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getDeleted, CommonConstant.DEL_FLAG_0);
        // Each returned entity carries only assignmentStatus and the count, read back through its
        // quantity property.
        queryWrapper.select("assignment_status", "count(0) as quantity");
        queryWrapper.groupBy("assignment_status");
        List<MerchandiseInventoryHead> list = service.list(queryWrapper);
        // The group by gives one row per status, so map keys are unique; for example, rows (0,3)
        // and (1,5) become {0=3, 1=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(MerchandiseInventoryHead::getAssignmentStatus, MerchandiseInventoryHead::getQuantity));
        // Statuses found in the counts but absent from this dictionary get no tab and are left out
        // of the All total.
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("assignmentStatus", TenantContext.getTenant());
        List<CountVO> result = new ArrayList<CountVO>(dictDTOS.size()) {
            {
                // The All tab has a null status value, and its total starts at 0 and is filled in
                // after the loop.
                CountVO countVO = new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "assignmentStatus", null, 0);
                add(countVO);
                Integer all = 0;
                for (DictDTO status : dictDTOS) {
                    // A dictionary status with no rows counts as 0: with counts {0=3, 1=5} and
                    // dictionary values 0, 1 and 2, the tabs are All=8, 0=3, 1=5 and 2=0.
                    Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
                    all += total;
                    add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "assignmentStatus", status.getValue(), total));
                }
                // Setting this is possible only after the loop, because All is the sum of the
                // per-status totals added above.
                countVO.setTotal(all);
            }
        };
        return Result.ok(result);
    }

}
