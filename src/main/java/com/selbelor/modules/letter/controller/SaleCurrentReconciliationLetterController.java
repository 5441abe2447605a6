/*
 * Serves HTTP endpoints for sales current reconciliation letters, each a header record with item
 * lines and attachments. Write requests arrive as a view object whose matching properties are
 * copied onto a new header entity; the header, item list and attachment list then go together to
 * the letter service for saving, updating or publishing. Reads combine the header from the letter
 * service, items from the item service and attachments fetched through the base RPC service. The
 * count endpoint groups the current tenant's letters by status and lines the totals up against a
 * status dictionary for the list-page tabs.
 */
package com.selbelor.modules.letter.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.excel.PurchaseCurrentReconciliationLetterExportHandler;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterItemService;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterService;
import com.selbelor.modules.letter.vo.SaleCurrentReconciliationLetterVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售往来对账函
 */
@RestController
@RequestMapping("/letter/saleCurrentReconciliationLetter")
@Api(tags="销售往来对账函")
public class SaleCurrentReconciliationLetterController extends BaseController<SaleCurrentReconciliationLetter, SaleCurrentReconciliationLetterService> {
    private static final Logger log = LoggerFactory.getLogger(SaleCurrentReconciliationLetterController.class);
    /**
     * Handles header queries and the save, update, delete and publish operations that also take
     * items and attachments.
     */
    @Autowired
    private SaleCurrentReconciliationLetterService saleCurrentReconciliationLetterService;
    /**
     * Item lines are read from here by main-letter id for the detail and item-list endpoints.
     */
    @Autowired
     private SaleCurrentReconciliationLetterItemService saleCurrentReconciliationLetterItemService;
    /**
     * Remote base service, used both for attachments by main id and for the letter status
     * dictionary.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
    * 分页列表查询
    */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Filter conditions come from the bound entity fields and from every raw request
        // parameter, as QueryGenerator interprets them.
        QueryWrapper<SaleCurrentReconciliationLetter> queryWrapper = QueryGenerator.initQueryWrapper(saleCurrentReconciliationLetter, req.getParameterMap());
		// Page numbers start at 1; with the defaults, page 1 of size 10 returns the first ten
		// matching rows.
		Page<SaleCurrentReconciliationLetter> page = new Page<SaleCurrentReconciliationLetter>(pageNo, pageSize);
		IPage<SaleCurrentReconciliationLetter> pageList = saleCurrentReconciliationLetterService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 */
	@AutoLog(busModule = "销售往来对账函", value = "添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SaleCurrentReconciliationLetterVO saleCurrentReconciliationLetterPage){
        SaleCurrentReconciliationLetter saleCurrentReconciliationLetter = new SaleCurrentReconciliationLetter();
        // Copies only properties whose names and types match between the view object and the
        // entity; the item list and attachments are passed separately below.
        BeanUtils.copyProperties(saleCurrentReconciliationLetterPage, saleCurrentReconciliationLetter);
        saleCurrentReconciliationLetterService.saveMain(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterPage.getReconciliationLetterItemList(),saleCurrentReconciliationLetterPage.getAttachments());
        // The response holds the same instance given to saveMain, so any values the service sets
        // on it show up in the response.
        return Result.ok(saleCurrentReconciliationLetter);
	}
	
	/**
	 *  编辑
	 */
	@AutoLog(busModule = "销售往来对账函", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SaleCurrentReconciliationLetterVO saleCurrentReconciliationLetterPage) {
        SaleCurrentReconciliationLetter saleCurrentReconciliationLetter = new SaleCurrentReconciliationLetter();
        BeanUtils.copyProperties(saleCurrentReconciliationLetterPage, saleCurrentReconciliationLetter);
        // Same copy-then-delegate sequence as add, but the response is a generic success result
        // instead of the entity.
        saleCurrentReconciliationLetterService.updateMain(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterPage.getReconciliationLetterItemList(),saleCurrentReconciliationLetterPage.getAttachments());
        return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 */
	@AutoLog(busModule = "销售往来对账函", value = "通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleCurrentReconciliationLetterService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 */
	@AutoLog(busModule = "销售往来对账函", value = "批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated, so "a,b,c" becomes three ids; trailing commas are dropped by
		// split, while "a,,b" yields an empty id in the middle, and the resulting list is
		// fixed-size.
		saleCurrentReconciliationLetterService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 *  id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		SaleCurrentReconciliationLetter saleCurrentReconciliationLetter = saleCurrentReconciliationLetterService.getById(id);
        SaleCurrentReconciliationLetterVO saleCurrentReconciliationLetterVO = new SaleCurrentReconciliationLetterVO();
        // If getById finds no letter it returns null, and Spring's copyProperties rejects a null
        // source, so an unknown id fails here.
        BeanUtils.copyProperties(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterVO);
        // Items and attachments are both looked up by the same header id and set on the view
        // object before it is returned.
        List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList = saleCurrentReconciliationLetterItemService.selectByMainId(id);
        saleCurrentReconciliationLetterVO.setReconciliationLetterItemList(saleCurrentReconciliationLetterItemList);
        List<SaleAttachmentDTO> attachments = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleCurrentReconciliationLetterVO.setAttachments(attachments);
        return Result.ok(saleCurrentReconciliationLetterVO);
	}

    /**
     *  批量发布
     */
    @AutoLog(busModule = "销售往来对账函", value = "批量发布")
    @ApiOperation(value = "批量发布", notes = "批量发布")
    @GetMapping(value = "/punishBatch")
    public Result<?> punishBatch(@RequestParam(name = "ids") String ids) {
        // Uses the same comma splitting as deleteBatch, and all listed ids reach the service in
        // one call.
        saleCurrentReconciliationLetterService.punishBatch(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     *  发布
     */
    @AutoLog(busModule = "销售往来对账函", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/punish")
    public Result<?> punish(@RequestBody SaleCurrentReconciliationLetterVO saleCurrentReconciliationLetterVO) throws Exception {
        SaleCurrentReconciliationLetter saleCurrentReconciliationLetter = new SaleCurrentReconciliationLetter();
        // The full view object is copied so the header's current edits, items and attachments go
        // to the service together with the publish action; exceptions from the service propagate
        // out of this method.
        BeanUtils.copyProperties(saleCurrentReconciliationLetterVO, saleCurrentReconciliationLetter);
        saleCurrentReconciliationLetterService.punish(saleCurrentReconciliationLetter, saleCurrentReconciliationLetterVO.getReconciliationLetterItemList(), saleCurrentReconciliationLetterVO.getAttachments());
        return Result.ok(saleCurrentReconciliationLetter);
    }

    /**
     * 通过销售往来对账函id查询销售往来对账函差异调节
     */
    @ApiOperation(value = "通过销售往来对账函id查询采购往来差异调节", notes = "通过销售往来对账函id查询采购往来差异调节")
    @GetMapping(value = "/querySaleCurrentReconciliationLetterItemByMainId")
    public Result<?> querySaleCurrentReconciliationLetterItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item lines, without the header or attachments that queryById adds.
        List<SaleCurrentReconciliationLetterItem> saleCurrentReconciliationLetterItemList = saleCurrentReconciliationLetterItemService.selectByMainId(id);
        return Result.ok(saleCurrentReconciliationLetterItemList);
    }

    /**
     * 导出
     */
    @ApiOperation(value = "导出", notes = "导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The base controller does the export, using the given handler class to build the workbook
        // content.
        return super.exportXls(request, object, PurchaseCurrentReconciliationLetterExportHandler.class);
    }

    /**
     * 列表页页签数量查询
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(SaleCurrentReconciliationLetter saleCurrentReconciliationLetter, HttpServletRequest req){
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleCurrentReconciliationLetter> queryWrapper = QueryGenerator.initQueryWrapper(saleCurrentReconciliationLetter, req.getParameterMap());
        // Selects only status and a per-status row count aliased to participate_quantity, so each
        // result row carries its count in that entity property.
        queryWrapper.select("status", "count(0) as participate_quantity");
        // Limits the counts to the current tenant, on top of whatever filters the request
        // supplied.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("status");
        List<SaleCurrentReconciliationLetter> list = service.list(queryWrapper);
        // Grouping by status gives one row per status, so toMap sees no duplicate keys; rows (1,
        // 3) and (2, 5) give {1=3, 2=5}.
        Map<String, Integer> countMap = list.stream().collect(
                Collectors.toMap(SaleCurrentReconciliationLetter::getStatus, SaleCurrentReconciliationLetter::getParticipateQuantity));
        // The sum over all groups becomes the "all" tab, which carries a null status value; for
        // the example map, all = 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, all));
        List<DictDTO> boxedStatus = invokeBaseRpcService.queryDictItemsByCode("letterStatus", TenantContext.getTenant());
        for (DictDTO status : boxedStatus) {
            // A dictionary status with no matching letters shows 0, so status 3, absent from {1=3,
            // 2=5}, gets 0; counted statuses missing from the dictionary appear only in the all
            // total.
            Integer total = countMap.get(status.getValue()) == null? 0: countMap.get(status.getValue());
            // The tab label is translated from the dictionary item's i18n key with its plain text
            // as the second argument, the same pattern the all tab uses.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
        }
        return Result.ok(result);
    }
}
