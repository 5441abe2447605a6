/*
 * Exposes the REST endpoints for purchase reconciliation letters: paged listing, create, edit,
 * delete, publish, detail and item lookup, Excel export, and per-status tab counts. Write
 * endpoints copy the request VO into a new entity and pass it, with the VO's item list and
 * attachments, to the letter service, which owns persistence. The detail read assembles a VO from
 * the letter head, its items selected by main id and its attachments fetched over RPC with the
 * same id. Tab counting groups the tenant's letters by status and matches the counts against a
 * status dictionary.
 */
package com.selbelor.modules.letter.controller;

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
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.excel.PurchaseCurrentReconciliationLetterExportHandler;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterItemService;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.letter.vo.PurchaseCurrentReconciliationLetterVO;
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
 * @Description: 采购往来对账函
 */
@RestController
@RequestMapping("/letter/purchaseCurrentReconciliationLetter")
@Api(tags = "采购往来对账函")
public class PurchaseCurrentReconciliationLetterController extends BaseController<PurchaseCurrentReconciliationLetter, PurchaseCurrentReconciliationLetterService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseCurrentReconciliationLetterController.class);

    @Autowired
    private PurchaseCurrentReconciliationLetterService purchaseCurrentReconciliationLetterService;
    @Autowired
    private PurchaseCurrentReconciliationLetterItemService purchaseCurrentReconciliationLetterItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;


    /**
     * 分页列表查询
     *
     * @param purchaseCurrentReconciliationLetter
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    //=================================== 采购往来对账函 ================================================================
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "reconciliationLetter")
    public Result<?> queryPageList(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from QueryGenerator, which is given both the letter bound from
        // request parameters and the raw parameter map.
        QueryWrapper<PurchaseCurrentReconciliationLetter> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCurrentReconciliationLetter, req.getParameterMap());
        // Page numbers start at 1, so a request without paging parameters gets the first 10 rows.
        Page<PurchaseCurrentReconciliationLetter> page = new Page<PurchaseCurrentReconciliationLetter>(pageNo, pageSize);
        // The @PermissionDataView annotation on this method uses the businessType
        // reconciliationLetter, the same key the open-API service returns from getBusinessType.
        IPage<PurchaseCurrentReconciliationLetter> pageList = purchaseCurrentReconciliationLetterService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param purchaseCurrentReconciliationLetterPage
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseCurrentReconciliationLetterVO purchaseCurrentReconciliationLetterPage) {
        PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter = new PurchaseCurrentReconciliationLetter();
        // Properties are copied by matching name and type; the item list and attachments are
        // passed to saveMain separately as their own arguments.
        BeanUtils.copyProperties(purchaseCurrentReconciliationLetterPage, purchaseCurrentReconciliationLetter);
        purchaseCurrentReconciliationLetterService.saveMain(purchaseCurrentReconciliationLetter, purchaseCurrentReconciliationLetterPage.getReconciliationLetterItemList(), purchaseCurrentReconciliationLetterPage.getAttachments());
        // The response body is the same entity instance given to saveMain, so any values saveMain
        // sets on it reach the caller.
        return Result.ok(purchaseCurrentReconciliationLetter);
    }

    /**
     * 编辑
     *
     * @param purchaseCurrentReconciliationLetterPage
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseCurrentReconciliationLetterVO purchaseCurrentReconciliationLetterPage) {
        PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter = new PurchaseCurrentReconciliationLetter();
        BeanUtils.copyProperties(purchaseCurrentReconciliationLetterPage, purchaseCurrentReconciliationLetter);
        // Follows the same copy-then-delegate steps as add but goes through updateMain, and the
        // reply is the shared success result built with 3 rather than the entity.
        purchaseCurrentReconciliationLetterService.updateMain(purchaseCurrentReconciliationLetter, purchaseCurrentReconciliationLetterPage.getReconciliationLetterItemList(), purchaseCurrentReconciliationLetterPage.getAttachments());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id id
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal by id is left entirely to delMain; the reply is built with the same argument as
        // batch delete.
        purchaseCurrentReconciliationLetterService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param letterVO letterVO
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @PostMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestBody PurchaseCurrentReconciliationLetterVO letterVO) {
        // Only the VO's ids list is read here; its other fields are ignored.
        List<String> ids = letterVO.getIds();
        purchaseCurrentReconciliationLetterService.delBatchMain(ids);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter = purchaseCurrentReconciliationLetterService.getById(id);
        // The head is copied into a new VO so that items and attachments can be set on the VO
        // without changing the entity.
        PurchaseCurrentReconciliationLetterVO purchaseCurrentReconciliationLetterVO = new PurchaseCurrentReconciliationLetterVO();
        BeanUtils.copyProperties(purchaseCurrentReconciliationLetter, purchaseCurrentReconciliationLetterVO);
        // Items come from the local item service and attachments from the base RPC service, both
        // keyed by the letter id.
        List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList = purchaseCurrentReconciliationLetterItemService.selectByMainId(id);
        purchaseCurrentReconciliationLetterVO.setReconciliationLetterItemList(purchaseCurrentReconciliationLetterItemList);

        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        purchaseCurrentReconciliationLetterVO.setAttachments(attachments);

        return Result.ok(purchaseCurrentReconciliationLetterVO);
    }


    /**
     * 通过采购往来对账函id查询采购往来差异调节
     *
     * @param id id
     * @return
     */
    @ApiOperation(value = "通过采购往来对账函id查询采购往来差异调节", notes = "通过采购往来对账函id查询采购往来差异调节")
    @GetMapping(value = "/queryPurchaseCurrentReconciliationLetterItemByMainId")
    public Result<?> queryPurchaseCurrentReconciliationLetterItemByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item rows, without the letter head or attachments.
        List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList = purchaseCurrentReconciliationLetterItemService.selectByMainId(id);
        return Result.ok(purchaseCurrentReconciliationLetterItemList);
    }

    /**
     * 批量发布
     *
     * @param letterVO letterVO
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "批量发布")
    @ApiOperation(value = "批量发布", notes = "批量发布")
    @PostMapping(value = "/punishBatch")
    public Result<?> punishBatch(@RequestBody PurchaseCurrentReconciliationLetterVO letterVO) {
        // Batch publishing takes only ids, while punish below receives a full VO with items and
        // attachments.
        List<String> ids = letterVO.getIds();
        purchaseCurrentReconciliationLetterService.punishBatch(ids);
        return commonSuccessResult(4);
    }

    /**
     * 发布
     *
     * @param purchaseCurrentReconciliationLetterPage
     * @return
     */
    @AutoLog(busModule = "采购往来对账函",value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/punish")
    public Result<?> punish(@RequestBody PurchaseCurrentReconciliationLetterVO purchaseCurrentReconciliationLetterPage) {
        PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter = new PurchaseCurrentReconciliationLetter();
        BeanUtils.copyProperties(purchaseCurrentReconciliationLetterPage, purchaseCurrentReconciliationLetter);
        // Unlike punishBatch, the full head, items and attachments from the request are passed,
        // and the entity given to punish is returned as in add.
        purchaseCurrentReconciliationLetterService.punish(purchaseCurrentReconciliationLetter, purchaseCurrentReconciliationLetterPage.getReconciliationLetterItemList(), purchaseCurrentReconciliationLetterPage.getAttachments());
        return Result.ok(purchaseCurrentReconciliationLetter);
    }


    /**
     * 导出excel
     *
     * @param request
     */
    @ApiOperation(value = "导出", notes = "导出")
    @GetMapping(value = "/exportXls")
    @PermissionDataView(businessType = "reconciliationLetter")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Export is delegated to BaseController with the export handler class, under the same
        // data-permission business type as the list.
        return super.exportXls(request, object, PurchaseCurrentReconciliationLetterExportHandler.class);
    }

    /**
     * 列表页页签数量查询
     *
     * @param purchaseCurrentReconciliationLetter
     * @param req
     * @return
     */
    @ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/count")
    public Result<?> queryTabsCount(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter, HttpServletRequest req){
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseCurrentReconciliationLetter> queryWrapper = QueryGenerator.initQueryWrapper(purchaseCurrentReconciliationLetter, req.getParameterMap());
        // Selects only status and a row count aliased participate_quantity, which is read back
        // through getParticipateQuantity below, so each returned entity carries one status and its
        // count.
        queryWrapper.select("status", "count(0) as participate_quantity");
        // Counts are limited to the current tenant's account in addition to any filter from the
        // request.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.groupBy("status");
        // The inherited service field is used here rather than the injected letter service.
        List<PurchaseCurrentReconciliationLetter> list = service.list(queryWrapper);
        // Grouping by status yields one row per status, so toMap meets no duplicate keys.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(
                PurchaseCurrentReconciliationLetter::getStatus,
                PurchaseCurrentReconciliationLetter::getParticipateQuantity));
        // The All count is the sum over every grouped status, including statuses missing from the
        // dictionary; for example, counts A=5 and B=3 give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The All tab is added first with a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status",null,all));
        // One tab is added per entry of the tenant's letterStatus dictionary, in the order
        // returned; a status with no rows shows 0, e.g. a value C with no letters, and a counted
        // status absent from the dictionary gets no tab of its own.
        List<DictDTO> boxedStatus = invokeBaseRpcService.queryDictItemsByCode("letterStatus", TenantContext.getTenant());
        for (DictDTO status : boxedStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()),"status",status.getValue(),total));
        }
        return Result.ok(result);
    }
}
