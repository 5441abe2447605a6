/*
 * Exposes two endpoints for the sale side of a logistics enquiry: one takes quotes uploaded as
 * Excel files, the other pages through an enquiry's item lines. The quote endpoint first builds a
 * bare head from the id, taxCode and taxRate request parameters. Then, for each uploaded file, it
 * reads every sheet through a listener, attaches the collected rows to that head as its items and
 * hands the head to the operation service's publish. The item list endpoint queries stored items
 * by headId. When that page is empty and no keyword was given, it rebuilds the rows from
 * initial-table records fetched over RPC for the head's relationId.
 */
package com.selbelor.modules.logisticspurchase.enquiry.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.SaleEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.excel.listener.EnquiryQuoteDataListener;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryLpOperationService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.SaleEnquiryHeadLpVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description: 销售询价头
 */
@Slf4j
@RestController
@RequestMapping("/lpEnquiry/saleOperation")
@Api(tags = "销售询价头")
public class LogisticsSaleEnquiryOperationController extends BaseController<SaleEnquiryHeadLp, SaleEnquiryHeadLpService> {

    @Autowired
    private SaleEnquiryLpOperationService saleEnquiryLpOperationService;
    @Autowired
    private SaleEnquiryItemLpService saleEnquiryItemService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Used only to load the head for its relationId when the item page comes back empty.
     */
    @Resource
    private SaleEnquiryHeadLpService saleEnquiryHeadService;

    /**
     * 增加报价
     */
    @AutoLog(value = "询价-报价")
    @ApiOperation(value = "报价", notes = "报价")
    @PostMapping(value = "/quote")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:quote")
    public Result<?> quote(HttpServletRequest request) {
        // Parameters are checked before any file is read, so a missing id, taxCode or taxRate
        // fails the request before anything is published.
        SaleEnquiryHeadLpVO headVO = getHeadByRequest(request);
        // Requires a multipart request; this cast sits outside the try below, so a
        // ClassCastException here is not wrapped in ELSBootException.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // 遍历所有的excel文件
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            InputStream inputStream = null;
            try {
                // A fresh listener for each file, so each publish sees only the rows read from
                // that file.
                EnquiryQuoteDataListener dataListener = new EnquiryQuoteDataListener();
                inputStream = file.getInputStream();
                // headRowNumber(1) treats the first row of each sheet as its header, and doReadAll
                // sends every sheet into the same listener.
                EasyExcel.read(inputStream, dataListener).headRowNumber(1).doReadAll();
                // The same headVO is reused across files and its item list is replaced each time,
                // so two uploaded files mean two publish calls, one with each file's rows.
                headVO.setSaleEnquiryItemList(dataListener.getCachedDataList());
                saleEnquiryLpOperationService.publish(headVO);
            } catch (Exception e) {
                log.error("供应商报价异常", e);
                // Any failure, including one from publish, is rethrown with the original message
                // and cause; later files are skipped, while earlier files have already been
                // published.
                throw new ELSBootException(e.getMessage(), e);
            } finally {
                // Close failures are ignored so they cannot replace the outcome of the read or the
                // publish.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        // Also reached when no files were uploaded, in which case nothing is published.
        return commonSuccessResult(2);
    }

    /**
     * Returns a head holding only id, taxCode and taxRate. A null, empty or whitespace-only value
     * raises ELSBootException naming that parameter, and taxRate is kept as the raw string.
     */
    private SaleEnquiryHeadLpVO getHeadByRequest(HttpServletRequest request) {
        SaleEnquiryHeadLpVO head = new SaleEnquiryHeadLpVO();
        String id = request.getParameter("id");
        String taxCode = request.getParameter("taxCode");
        String taxRate = request.getParameter("taxRate");

        if (StrUtil.isBlank(id)) throw new ELSBootException("询价单 id 不能为空！");
        if (StrUtil.isBlank(taxCode)) throw new ELSBootException("税码 taxCode 不能为空！");
        if (StrUtil.isBlank(taxRate)) throw new ELSBootException("税率 taxRate 不能为空！");

        head.setId(id);
        head.setTaxCode(taxCode);
        head.setTaxRate(taxRate);
        return head;
    }

    /**
     * 分页列表查询
     *
     * @param saleEnquiryItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("lpEnquiry#SaleEnquiryHeadLp:list")
    public Result<?> queryItemPageList(SaleEnquiryItemLp saleEnquiryItem, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        String headId = saleEnquiryItem.getHeadId();
        // A blank headId is rejected before any query runs.
        if (StrUtil.isBlank(headId)) throw new ELSBootException("询价单ID不能为空!");

        QueryWrapper<SaleEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryItem, req.getParameterMap());
        Page<SaleEnquiryItemLp> page = new Page<>(pageNo, pageSize);
        IPage<SaleEnquiryItemLp> pageList = saleEnquiryItemService.page(page, queryWrapper);
        List<SaleEnquiryItemLp> itemList = pageList.getRecords();
        // The fallback applies only when the page is empty and no keyWord filter is set, so a
        // keyword search with no hits still returns an empty page.
        if ((itemList == null || itemList.isEmpty()) && StrUtil.isBlank(saleEnquiryItem.getKeyWord())) {
            itemList = new ArrayList<>();
            // The head must exist, because its relationId selects the initial-table records.
            SaleEnquiryHeadLp head = saleEnquiryHeadService.getById(headId);
            List<ElsInitialTableDTO> itemList2 = invokeBaseRpcService.getInitTableListByRelationId(head.getRelationId());
            for (ElsInitialTableDTO table : itemList2) {
                // Each initial-table record carries an item as JSON in businessInfoJson, which is
                // parsed straight into an item entity.
                SaleEnquiryItemLp item = JSONObject.parseObject(table.getBusinessInfoJson(), SaleEnquiryItemLp.class);
                itemList.add(item);
            }
            // The fallback list replaces the records as a whole and ignores pageNo and pageSize,
            // so every rebuilt row is returned on one page.
            pageList.setRecords(itemList);
        }
        return Result.ok(pageList);
    }

}
