/*
 * Serves REST endpoints under /price/singleTimeInformationRecords to page, add, edit, delete,
 * cancel and look up single-time price records, passing each write to the injected service and
 * wrapping the outcome in a Result. The list and tab-count endpoints build their filter the same
 * way, from the bound entity plus the raw request parameters, so one query string narrows both.
 * The detail lookup joins the stored record with attachments fetched over RPC. The tab counts join
 * grouped database counts with the tenant's status dictionary, also fetched over RPC.
 */
package com.selbelor.modules.price.controller;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
import com.selbelor.modules.price.vo.SingleTimeInformationRecordsVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 一次性期货单价
 */
@Api(tags = "一次性期货单价")
@RestController
@RequestMapping("/price/singleTimeInformationRecords")
public class SingleTimeInformationRecordsController extends BaseController<SingleTimeInformationRecords, SingleTimeInformationRecordsService> {

    /**
     * Used by every endpoint except queryTabsCount, which reads through the inherited service
     * field instead.
     */
    @Autowired
    private SingleTimeInformationRecordsService singleTimeInformationRecordsService;
    /**
     * RPC client that supplies attachments for the detail lookup and the status dictionary items
     * for the tab counts.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param singleTimeInformationRecords
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "singleTimeInformationRecords")
    public Result<?> queryPageList(SingleTimeInformationRecords singleTimeInformationRecords,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SingleTimeInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(singleTimeInformationRecords, req.getParameterMap());
        // With no paging parameters, the defaults of 1 and 10 return the first ten matching rows.
        Page<SingleTimeInformationRecords> page = new Page<SingleTimeInformationRecords>(pageNo, pageSize);
        IPage<SingleTimeInformationRecords> pageList = singleTimeInformationRecordsService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param singleTimeInformationRecords
     * @return
     */
    @AutoLog(value = "一次性期货单价-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody SingleTimeInformationRecords singleTimeInformationRecords) {
        // The same object that was passed in is returned, so any fields the service fills in while
        // adding show up in the response.
        singleTimeInformationRecordsService.add(singleTimeInformationRecords);
        return Result.ok(singleTimeInformationRecords);
    }

    /**
     * 编辑
     *
     * @param singleTimeInformationRecords
     * @return
     */
    @AutoLog(value = "一次性期货单价-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody SingleTimeInformationRecords singleTimeInformationRecords) {
        singleTimeInformationRecordsService.edit(singleTimeInformationRecords);
        // Edit and cancel both reply with commonSuccessResult(3), while both delete endpoints
        // reply with commonSuccessResult(4).
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "一次性期货单价-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        singleTimeInformationRecordsService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "一次性期货单价-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas with no trimming, so "a, b" yields "a" and " b".
        // Arrays.asList gives a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        singleTimeInformationRecordsService.deleteBatch(idList);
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
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        SingleTimeInformationRecords singleTimeInformationRecords = singleTimeInformationRecordsService.getById(id);
        List<PurchaseAttachmentDTO> attachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // When getById finds nothing, the converted VO may be null and is then returned as is;
        // attachments are fetched by the same id regardless.
        SingleTimeInformationRecordsVO vo = Convert.convert(SingleTimeInformationRecordsVO.class, singleTimeInformationRecords);
        if (vo != null) {
            vo.setAttachmentList(attachmentDTOS);
        }
        return Result.ok(vo);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog(value = "价格主数据-通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancel")
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        singleTimeInformationRecordsService.cancelPurchaseInformationRecords(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过列表页签数量查询
     *
     * @param singleTimeInformationRecords
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页签数量查询", notes = "列表页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(SingleTimeInformationRecords singleTimeInformationRecords, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SingleTimeInformationRecords> queryWrapper = QueryGenerator.initQueryWrapper(singleTimeInformationRecords, req.getParameterMap());
        // Only the status column and a per-status count are selected. The count is aliased to
        // participateQuantity so that it maps onto that entity field and list() can return the
        // counts as entities.
        queryWrapper.select("record_status", "count(0) as participateQuantity");
        // Grouping by status yields one row per distinct status, which keeps the keys unique for
        // the toMap call below. Collectors.toMap would throw on a duplicate key.
        queryWrapper.groupBy("record_status");
        List<SingleTimeInformationRecords> list = service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SingleTimeInformationRecords::getRecordStatus, SingleTimeInformationRecords::getParticipateQuantity));
        //全部
        Integer all = 0;
        // The total adds up every group, including statuses the dictionary does not list. For
        // example, counts {A:3, B:5} give all = 8.
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The leading tab carries a null status value together with the grand total.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "recordStatus", null, all));
        // Tabs after the first one follow the order of the tenant's priceStatus dictionary items.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("priceStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status that has no matching rows gets 0. For example, if the dictionary
            // lists C but the counts hold only A and B, C's tab shows 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "recordStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
