/*
 * Exposes the logistics purchase enquiry HTTP endpoints: publishing an enquiry from request
 * parameters plus uploaded Excel files, paging its line items, and the open-sourcing detail, item
 * page and application calls. Publish builds a head VO from validated request parameters. Then,
 * for each uploaded file, it reads that file's rows into the VO and hands the head and the file to
 * PurchaseEnquiryLpOperationService. Item paging reads stored item rows first. If there are none,
 * it falls back to rows held in the base RPC service's initial table, decoded from JSON. Paths
 * under /noToken serve the public detail and item views, and one of them clears Redis keys.
 */
package com.selbelor.modules.logisticspurchase.enquiry.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;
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
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsInitialTableDTO;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.excel.listener.EnquiryPublishDataListener;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryHeadLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryLpOperationService;
import com.selbelor.modules.logisticspurchase.enquiry.vo.PurchaseEnquiryHeadLpVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.poi.openxml4j.util.ZipSecureFile;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Inherits this.service from BaseController; that PurchaseEnquiryHeadLpService is used for every
 * head lookup here.
 */
@RestController
@RequestMapping("/lpEnquiry/purchaseOperation")
@Api(tags="采购询价头")
public class LogisticsPurchaseEnquiryOperationController extends BaseController<PurchaseEnquiryHeadLp, PurchaseEnquiryHeadLpService> {

    @Autowired
    private PurchaseEnquiryItemLpService purchaseEnquiryItemLpService;

    @Autowired
    private PurchaseEnquiryLpOperationService purchaseEnquiryLpOperationService;

    /**
     * RPC client that supplies enquiry numbers and the initial-table pages behind the item lists.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private SubjectFileItemService subjectFileItemService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * 询价发布
     *
     * @param request
     * @return
     */
    @AutoLog(value = "询价-发布")
    @ApiOperation(value="发布", notes="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:publish")
    public Result<?> publish(HttpServletRequest request) {
        // Validation and numbering run before any file is read, so a missing parameter fails the
        // request without touching the uploads.
        PurchaseEnquiryHeadLpVO headVO = getHeadByRequest(request);

        // The cast throws ClassCastException unless the request is multipart.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // Each uploaded file triggers its own publish call on the same headVO. With no files,
        // nothing is published, but the id is still returned.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();
            // 读取上传的Excel行数据后随附件一起发布
            InputStream inputStream = null;
            try {
                EnquiryPublishDataListener dataListener = new EnquiryPublishDataListener();
                inputStream = file.getInputStream();
                // Lowers Apache POI's static minimum compression ratio, so heavily compressed
                // workbooks are not rejected as zip bombs. Because the setting is static, it
                // applies to every POI read in the process.
                ZipSecureFile.setMinInflateRatio(0.01d);
                // headRowNumber(1) treats the first row of each sheet as the header, and doReadAll
                // reads every sheet into the listener.
                EasyExcel.read(inputStream, dataListener).headRowNumber(1).doReadAll();
                // The item list is replaced on each pass, so with two files the second publish
                // sees only the second file's rows.
                headVO.setPurchaseEnquiryItemList(dataListener.getCachedDataList());
                purchaseEnquiryLpOperationService.publish(headVO, file);
            } catch (Exception e) {
                // Any failure, including an exception raised inside publish, is rewrapped with its
                // message and stops the remaining files from being processed.
                throw new ELSBootException(e.getMessage(), e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {}
                }
            }
        }
        // Only the id is returned, so no other head fields reach the client.
        PurchaseEnquiryHeadLpVO resultHead = new PurchaseEnquiryHeadLpVO();
        resultHead.setId(headVO.getId());
        return Result.ok(resultHead);
    }


    /**
     * Builds the unsaved head from request parameters. It throws ELSBootException on the first
     * blank required parameter, in the order checked below; id, templateName and subjectYear may
     * be absent.
     */
    private PurchaseEnquiryHeadLpVO getHeadByRequest(HttpServletRequest request) {
        PurchaseEnquiryHeadLpVO head = new PurchaseEnquiryHeadLpVO();
        String id = request.getParameter("id");//询价单头ID
        String templateNumber = request.getParameter("templateNumber");
        String templateName = request.getParameter("templateName");
        String templateVersion = request.getParameter("templateVersion");
        String templateAccount = request.getParameter("templateAccount");
        String quoteEndTimeStr = request.getParameter("quoteEndTime");
        String quoteStartTimeStr = request.getParameter("quoteStartTime");
        String subjectId = request.getParameter("subjectId");
        String subjectNumber = request.getParameter("subjectNumber");
        String subjectName = request.getParameter("subjectName");
        String subjectYear = request.getParameter("subjectYear");
        String effectiveDateStr = request.getParameter("effectiveDate");
        String expiryDateStr = request.getParameter("expiryDate");
        String subjectType = request.getParameter("subjectType");

        if (StrUtil.isBlank(subjectName)) {
            throw new ELSBootException("标的名称subjectName不能为空！");
        }
        if (StrUtil.isBlank(subjectNumber)) {
            throw new ELSBootException("subjectNumber 不能为空！");
        }
        if (StrUtil.isBlank(templateNumber)) {
            throw new ELSBootException("模板编号templateNumber 不能为空！");
        }
        if (StrUtil.isBlank(templateVersion)) {
            throw new ELSBootException("模板版本templateVersion 不能为空！");
        }
        if (StrUtil.isBlank(templateAccount)) {
            throw new ELSBootException("模板账号templateAccount 不能为空！");
        }
        if (StrUtil.isBlank(quoteStartTimeStr)) {
            throw new ELSBootException("报价开始时间quoteStartTime 不能为空！");
        }
        if (StrUtil.isBlank(quoteEndTimeStr)) {
            throw new ELSBootException("报价截止时间quoteEndTime 不能为空！");
        }
        if (StrUtil.isBlank(effectiveDateStr)) {
            throw new ELSBootException("价格生效日期effectiveDate 不能为空！");
        }
        if (StrUtil.isBlank(expiryDateStr)) {
            throw new ELSBootException("价格失效日期expiryDate 不能为空！");
        }
        if (StrUtil.isBlank(subjectId)) {
            throw new ELSBootException("标的subjectId 不能为空！");
        }

        if (StrUtil.isBlank(subjectType)) {
            throw new ELSBootException("标的运输方式subjectType 不能为空！");
        }

        head.setId(id);

        //业务参数：询价单头
        String enquiryNumber = invokeBaseRpcService.getNextCode("srmEnquiryNumberLp", head);

        head.setEnquiryNumber(enquiryNumber);

        //业务参数：模板信息
        head.setTemplateNumber(templateNumber);
        head.setTemplateName(templateName);
        // A non-numeric templateVersion throws NumberFormatException here, outside the
        // ELSBootException checks.
        head.setTemplateVersion(Integer.parseInt(templateVersion));
        head.setTemplateAccount(templateAccount);

        // Hutool parseDateTime expects a full date-time such as yyyy-MM-dd HH:mm:ss, while the
        // validity dates below go through the project's DateUtils.parseDate.
        Date quoteStartTime = DateUtil.parseDateTime(quoteStartTimeStr);
        Date quoteEndTime = DateUtil.parseDateTime(quoteEndTimeStr);

        Date effectiveDate = DateUtils.parseDate(effectiveDateStr);
        Date expiryDate = DateUtils.parseDate(expiryDateStr);

        // Equal start and end times pass; only a start strictly after the end is refused.
        if (quoteStartTime.after(quoteEndTime)) {
            throw new ELSBootException("报价开始时间不能大于报价结束时间");
        }

        // Hutool Assert throws IllegalArgumentException with the translated message when the
        // deadline is not in the future.
        Assert.isTrue(quoteEndTime.after(new Date()), I18nUtil.translate("i18n_alert_suyRKIlTfUAPKI_7f71245d", "报价截止时间必须大于当前时间"));

        head.setQuoteEndTime(quoteEndTime);
        head.setQuoteStartTime(quoteStartTime);
        //业务参数：询价基本信息
        head.setApplyEndTime(DateUtil.offsetHour(quoteEndTime, -1));
        // The two values are joined without a separator, so subjectNumber S01 and subjectName
        // Freight give S01Freight.
        head.setEnquiryDesc(subjectNumber + subjectName);

        head.setSubjectName(subjectName);
        head.setSubjectType(subjectType);
        head.setSubjectNumber(subjectNumber);
        head.setSubjectFileHeadId(subjectId);
        head.setSubjectYear(subjectYear);
        // Effective and expiry dates are stored as parsed, without any check on their order.
        head.setEffectiveDate(effectiveDate);
        head.setExpiryDate(expiryDate);
        return head;
    }


    /**
     * 分页列表查询
     *
     * @param purchaseEnquiryItemLp
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:list")
    public Result<?> queryItemPageList(PurchaseEnquiryItemLp purchaseEnquiryItemLp,
                                       @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                       @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                       HttpServletRequest req) {
        // headId is required: it selects the head whose status decides price hiding, and it keys
        // the fallback lookup.
        String headId = purchaseEnquiryItemLp.getHeadId();
        if (StrUtil.isBlank(headId)) {
            throw new ELSBootException("询价单ID “headId” 不能为空!");
        }
        // The head is read before paging so its status can decide price hiding at the end.
        PurchaseEnquiryHeadLp dbHead = this.service.getById(headId);

        // Filter conditions come from the bound item fields and the raw request parameters.
        QueryWrapper<PurchaseEnquiryItemLp> queryWrapper = QueryGenerator.initQueryWrapper(purchaseEnquiryItemLp, req.getParameterMap());
        Page<PurchaseEnquiryItemLp> page = new Page<PurchaseEnquiryItemLp>(pageNo, pageSize);
        IPage<PurchaseEnquiryItemLp> pageList = purchaseEnquiryItemLpService.page(page, queryWrapper);
        List<PurchaseEnquiryItemLp> itemList = pageList.getRecords();

        // 无行数据且未按关键字查询时，从初始化表中读取行项目
        if ((itemList == null || itemList.isEmpty()) && StrUtil.isBlank(purchaseEnquiryItemLp.getKeyWord())) {
            itemList = new ArrayList<>();
            // The fallback uses the same pageNo and pageSize. Its pages and total replace the
            // database counts, so the paging metadata matches the substituted records.
            Page<ElsInitialTableDTO> page2 = invokeBaseRpcService.getInitTablePageByRelationId(headId, pageNo, pageSize);
            for (ElsInitialTableDTO table : page2.getRecords()) {
                // Each initial-table row stores the item as JSON in businessInfoJson, which is
                // parsed straight into the entity.
                PurchaseEnquiryItemLp item = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
                itemList.add(item);
            }
            pageList.setRecords(itemList);
            pageList.setPages(page2.getPages());
            pageList.setTotal(page2.getTotal());
        }

        // Prices stay visible only while the enquiry has NEW status. Otherwise the same list
        // object that the page returns is handed to hideQuotePrice.
        if (!EnquiryLpStatusEnum.NEW.getValue().equals(dbHead.getEnquiryStatus())) {
            purchaseEnquiryItemLpService.hideQuotePrice(dbHead, itemList);
        }

        return Result.ok(pageList);
    }


    //--------------------------------------------------------公开寻源---start--------------------------------------------------------

    /**
     * 公开寻源-详情查询接口
     *
     * @param id
     * @return
     */
    @AutoLog(value = "公开寻源-详情查询接口")
    @ApiOperation(value="详情查询接口", notes="详情查询接口")
    @GetMapping(value = "/noToken/queryById/{id}")
    public Result<?> queryById(@PathVariable("id") String id) {
        // No token is required here. An unknown id gives a null dbHead, and Spring's
        // BeanUtils.copyProperties then rejects the null source with IllegalArgumentException.
        PurchaseEnquiryHeadLp dbHead = this.service.getById(id);
        PurchaseEnquiryHeadLpVO headVO = new PurchaseEnquiryHeadLpVO();
        BeanUtils.copyProperties(dbHead, headVO);

        // Subject file items are looked up by the head's subjectFileHeadId, which getHeadByRequest
        // filled from the subjectId parameter.
        List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(dbHead.getSubjectFileHeadId());
        headVO.setSubjectFileItemList(subjectFileItemList);
        return Result.ok(headVO);
    }

    /**
     * 公开寻源-行项目分页查询接口
     *
     * @param id
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog(value = "公开寻源-行项目分页查询接口")
    @ApiOperation(value="行项目分页查询接口", notes="行项目分页查询接口")
    @GetMapping(value = "/noToken/queryItemPageById/{id}")
    public Result<?> queryItemPageById(@PathVariable("id") String id,
                                       @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                       @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                       HttpServletRequest req) {
        // Items for the public view come only from the initial table keyed by the path id, never
        // from stored item rows.
        Page<ElsInitialTableDTO> page = invokeBaseRpcService.getInitTablePageByRelationId(id, pageNo, pageSize);
        List<PurchaseEnquiryItemLp> itemList = new ArrayList<>();
        for (ElsInitialTableDTO table : page.getRecords()) {
            PurchaseEnquiryItemLp item = JSONObject.parseObject(table.getBusinessInfoJson(), PurchaseEnquiryItemLp.class);
            itemList.add(item);
        }

        // This query only yields a page object; its records, total and pages are overwritten below
        // with the initial-table results.
        QueryWrapper<PurchaseEnquiryItemLp> queryWrapper2 = new QueryWrapper<PurchaseEnquiryItemLp>();
        queryWrapper2.eq("id", "1");
        Page<PurchaseEnquiryItemLp> page2 = new Page<PurchaseEnquiryItemLp>(pageNo, pageSize);
        // 临时切换租户查询分页对象
        TenantContext.setTenant("100000");
        IPage<PurchaseEnquiryItemLp> pageList2 = purchaseEnquiryItemLpService.page(page2, queryWrapper2);
        TenantContext.clear();

        pageList2.setRecords(itemList); //行项目
        pageList2.setTotal(page.getTotal());
        pageList2.setPages(page.getPages());
        return Result.ok(pageList2);
    }

    /**
     * 公开寻源-报名接口
     *
     * @param inquiryVO
     * @return
     */
    @AutoLog(value = "公开寻源-报名接口")
    @ApiOperation(value="报名接口", notes="报名接口")
    @PostMapping(value = "/apply")
    @RequiresPermissions("lpEnquiry#purchaseEnquiryHeadLp:apply")
    public Result<?> apply(@RequestBody PublicInquiryVO inquiryVO) {
        // All registration logic lives in the operation service; this endpoint only returns a
        // translated success message.
        purchaseEnquiryLpOperationService.apply(inquiryVO);
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"));
    }


    //--------------------------------------------------------公开寻源---end--------------------------------------------------------

    @GetMapping(value = "/noToken/clearRedis/{key}")
    public Result<?> clearRedis(@PathVariable("key") String key) {
        // Passes the path key unchanged to redisUtil.deleteByPrex and returns an empty ok result.
        redisUtil.deleteByPrex(key);
        return Result.ok();
    }


}
