/*
 * Serves the REST endpoints for reconciliation confirmation letters (往来对账确认函): paged search,
 * per-status counts, create, edit, delete, workflow actions, ERP exchange and Excel export. Each
 * handler builds a query or an entity from the request and hands the work to
 * PurchaseReconciliationConfirmationService. Write handlers copy the incoming VO onto a fresh
 * entity with Spring BeanUtils. Those that need the VO's extra data pass the VO along with the
 * entity. Reading one letter joins the main record, three child lists and attachments fetched over
 * RPC into one VO. Status counts merge a grouped SQL count with the tenant's status dictionary.
 */
package com.selbelor.modules.reconciliation.controller;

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
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.enumerate.OperationEnum;
import com.selbelor.modules.reconciliation.excel.PurchaseReconciliationConfirmationExportServiceImpl;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationConfirmationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 往来对账确认函
 */
@Api(tags = "往来对账确认函")
@RestController
@RequestMapping(value = "/reconciliation/purchaseReconciliationConfirmation")
public class PurchaseReconciliationConfirmationController extends BaseController<PurchaseReconciliationConfirmation, PurchaseReconciliationConfirmationService> {
private static final Logger log = LoggerFactory.getLogger(PurchaseReconciliationConfirmationController.class);

    /**
     * Main service for letter records, used for paging and for every workflow call below; counts
     * queries through the inherited service field instead.
     */
    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;
         /**
          * Child-row services for book balances, difference descriptions and unpaid account items;
          * in this class each is read only by queryById, keyed by the letter id.
          */
         @Autowired
        private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;
         @Autowired
        private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;
         @Autowired
        private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;
         /**
          * RPC client to the base module, used here to fetch a letter's attachments and the status
          * dictionary behind counts.
          */
         @Resource
         private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param purchaseReconciliationConfirmation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
    // Filters come from the bound entity plus the raw request parameter map, so any request field
    // can narrow the query; paging defaults to page 1 of 10 rows, e.g. pageNo=3&pageSize=20 asks
    // for rows 41 to 60.
    QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
    Page<PurchaseReconciliationConfirmation> page = new Page<PurchaseReconciliationConfirmation>(pageNo, pageSize);
    IPage<PurchaseReconciliationConfirmation> pageList = purchaseReconciliationConfirmationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
      *   添加
     *
     * @param purchaseReconciliationConfirmationPage
     * @return
     */
    @AutoLog(value = "往来对账确认函-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationPage) {
        // BeanUtils copies only properties whose names and types match; the whole VO is also
        // handed to saveMain, so data held only on the VO still reaches the service.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationPage, purchaseReconciliationConfirmation);
        purchaseReconciliationConfirmationService.saveMain(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationPage);
        // The reply is the same entity object given to saveMain, so fields the service sets on it
        // during the save appear in the response.
        return Result.ok(purchaseReconciliationConfirmation);
    }

    /**
      *  编辑
     *
     * @param purchaseReconciliationConfirmationPage
     * @return
     */
    @AutoLog(value = "往来对账确认函-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationPage) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationPage, purchaseReconciliationConfirmation);
        // Same copy-then-delegate steps as add, with updateMain receiving both entity and VO; the
        // reply is a generic success result rather than the record.
        purchaseReconciliationConfirmationService.updateMain(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationPage);
        return commonSuccessResult(3);
    }

    /**
      *   通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "往来对账确认函-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        purchaseReconciliationConfirmationService.delete(id);
        return commonSuccessResult(4);
    }

    /**
      *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "往来对账确认函-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // split drops trailing empty parts, so "a,b," yields [a, b]; Arrays.asList returns a
        // fixed-size list backed by the array, so the service cannot add to it or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseReconciliationConfirmationService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
      *  通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PurchaseReconciliationConfirmationVO vo = new PurchaseReconciliationConfirmationVO();
        // For an id with no letter the entity is null, and Spring's BeanUtils.copyProperties below
        // then throws, so an unknown id ends in an exception rather than an empty VO.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationService.getById(id);
        // Child lists and attachments are fetched by the id parameter, not from the loaded entity,
        // so they are queried whether or not the main record exists.
        List<PurchaseReconciliationConfirmationBookBalance> confirmationBookBalanceList = purchaseReconciliationConfirmationBookBalanceService.selectByMainId(id);
        List<PurchaseReconciliationConfirmationDifferenceDescription> confirmationDifferenceDescriptionList = purchaseReconciliationConfirmationDifferenceDescriptionService.selectByMainId(id);
        List<PurchaseReconciliationConfirmationUnpaidAccount> confirmationUnpaidAccountList = purchaseReconciliationConfirmationUnpaidAccountService.selectByMainId(id);
        List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
        // The lists are set after the copy, so they take precedence over anything the copy puts in
        // same-named properties.
        BeanUtils.copyProperties(purchaseReconciliationConfirmation,vo);
        vo.setBalance(confirmationBookBalanceList);
        vo.setUnpaidAccountItem(confirmationUnpaidAccountList);
        vo.setDifferenceDescription(confirmationDifferenceDescriptionList);
        vo.setAttachments(attachments);
        return Result.ok(vo);
    }

    /**
     * 发布方法
     * @param purchaseReconciliationConfirmationPage
     * @return
     */
    @AutoLog(value = "采购往来对账-发布", logType = 2)
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    public Result<?> publish(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationPage) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationPage, purchaseReconciliationConfirmation);
        // The service's Result is returned as is, so its success flag and message reach the caller
        // unchanged.
        return purchaseReconciliationConfirmationService.publish(purchaseReconciliationConfirmation, purchaseReconciliationConfirmationPage);
    }

    /**
     * 销售确认方法
     * @param purchaseReconciliationConfirmationPage
     * @return
     */
    @AutoLog("采购对账函-销售确认")
    @ApiOperation(value = "销售确认", notes = "销售确认")
    @PostMapping(value = "/confirm")
    public Result<?> confirm(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationPage) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationPage, purchaseReconciliationConfirmation);
        // Confirm and refuse share confirmOrRefused and differ only in the OperationEnum value;
        // only the copied entity is sent, not the VO's child lists.
        return purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation,OperationEnum.CONFIRM.getValue());
    }

    /**
     * 销售拒绝方法
     * @param purchaseReconciliationConfirmationPage
     * @return
     */
    @AutoLog("采购对账函-销售拒绝")
    @ApiOperation(value = "销售拒绝", notes = "销售拒绝")
    @PostMapping(value = "/refuesd")
    public Result<?> refuesd(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationPage) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationPage, purchaseReconciliationConfirmation);
        return purchaseReconciliationConfirmationService.confirmOrRefused(purchaseReconciliationConfirmation,OperationEnum.REFUSED.getValue());
    }


    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters; what is fetched and stored is decided inside the service, and the
        // reply is an empty success.
        purchaseReconciliationConfirmationService.getDataByErp();
        return Result.ok();
    }


    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // ids goes on as the raw string, unlike deleteBatch, so splitting a comma list is left to
        // the service.
        purchaseReconciliationConfirmationService.pushDataToErp(ids);
        return Result.ok();
    }


    /**
     * 分页列表查询
     *
     * @param purchaseReconciliationConfirmation
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/counts")
    public Result<?> counts(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation,HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseReconciliationConfirmation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseReconciliationConfirmation, req.getParameterMap());
        // Select only the status and a per-status row count aliased participate_quantity, so each
        // grouped row maps onto the entity's preparedByStatus and participateQuantity fields.
        queryWrapper.select("prepared_by_status","count(0) as participate_quantity");
        queryWrapper.groupBy("prepared_by_status");
        // service is the inherited BaseController field; the same request filters as /list apply
        // before grouping.
        List<PurchaseReconciliationConfirmation> list = service.list(queryWrapper);
        // GROUP BY yields each status once, so toMap meets no duplicate keys; e.g. grouped rows
        // (1, 3) and (2, 5) give {1=3, 2=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseReconciliationConfirmation::getPreparedByStatus, PurchaseReconciliationConfirmation::getParticipateQuantity));
        // The total adds every group, including statuses missing from the dictionary; in the
        // example all becomes 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The 全部 entry is listed first and carries a null filter value, meaning no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "preparedByStatus", null,all));
        // The current tenant's preparedByStatus dictionary items set the order of the remaining
        // entries.
        List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("preparedByStatus", TenantContext.getTenant());
        for (DictDTO status : srmReconciliationStatus) {
            // A dictionary status with no rows reports 0, e.g. value 3 in the example above; a
            // grouped status absent from the dictionary gets no entry of its own.
            Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "preparedByStatus", status.getValue(),total));
        }
        return Result.ok(result);
    }

    @GetMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // All request parameters go as a map to the base export, along with the export service
        // class it should use.
        return super.exportXls(request, object, PurchaseReconciliationConfirmationExportServiceImpl.class);
    }

    @AutoLog(value = "采购对账函-通过id作废")
    @ApiOperation(value = "通过id作废", notes = "通过id作废")
    @GetMapping(value = "/cancellation")
    public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
        // Cancels by id alone; the reply reuses the same generic result code as delete.
        purchaseReconciliationConfirmationService.cancellation(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "采购对账函-未达账项", logType = 2)
    @ApiOperation(value = "提取未达账项", notes = "提取对账单")
    @PostMapping(value = "/extractUnPaidAccountItem")
    public Result<?> extractUnPaidAccountItem(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // The extracted items are sent back in the response; this method itself stores nothing.
        List<PurchaseReconciliationConfirmationUnpaidAccount> unPaidAccountList = purchaseReconciliationConfirmationService.extractUnPaidAccountItem(purchaseReconciliationConfirmationVO);
        return Result.ok(unPaidAccountList);
    }

    @AutoLog(value = "采购对账函-未达账项", logType = 2)
    @ApiOperation(value = "生成差异", notes = "生成差异")
    @PostMapping(value = "/createDifference")
    public Result<?> createDifference(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        // The reply is an empty success, so a caller must reload the letter to see the generated
        // differences.
        purchaseReconciliationConfirmationService.createDifference(purchaseReconciliationConfirmationVO);
        return Result.ok();
    }

    /**
     * 对方确认方法
     * @param purchaseReconciliationConfirmationVO
     * @return
     */
    @AutoLog("采购对账函-对方确认")
    @ApiOperation(value = "对方确认", notes = "对方确认")
    @PostMapping(value = "/opponentConfirm")
    public Result<?> opponentConfirm(@RequestBody PurchaseReconciliationConfirmationVO purchaseReconciliationConfirmationVO) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
        BeanUtils.copyProperties(purchaseReconciliationConfirmationVO, purchaseReconciliationConfirmation);
        // Only the copied entity reaches opponentConfirm; the VO's child data is not forwarded.
        purchaseReconciliationConfirmationService.opponentConfirm(purchaseReconciliationConfirmation);
        return commonSuccessResult(4);
    }


}
