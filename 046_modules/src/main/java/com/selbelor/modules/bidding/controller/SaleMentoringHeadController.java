/*
 * Serves the REST endpoints for a sales-side mentoring head record and its item lines and
 * attachments: paged listing, add, edit, delete, lookup, submit, marking an item as viewed, and
 * per-status tab counts. Writes pass the request VO's head fields, item list and attachments to
 * SaleMentoringHeadService together. Reads assemble a SaleMentoringHeadVO from the head, its items
 * from SaleMentoringItemService and attachments fetched over RPC. Several queries add a filter on
 * els_account set to the tenant held by TenantContext for the current request.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.bidding.entity.SaleMentoringHead;
import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import com.selbelor.modules.bidding.service.SaleMentoringHeadService;
import com.selbelor.modules.bidding.service.SaleMentoringItemService;
import com.selbelor.modules.bidding.vo.SaleMentoringHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售方答疑信息头
 */
@RestController
@RequestMapping("/bidding/saleMentoringHead")
@Tag(name="销售方答疑信息头")
public class SaleMentoringHeadController extends BaseController<SaleMentoringHead, SaleMentoringHeadService> {

    /**
     * Used for every head operation except the count query, which goes through the inherited
     * service field of BaseController.
     */
    @Autowired
    private SaleMentoringHeadService saleMentoringHeadService;
    @Autowired
    private SaleMentoringItemService saleMentoringItemService;

    /**
     * 分页列表查询
     *
     * @param saleMentoringHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询",description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("bidding#saleMentoringHead:list")
    public Result<?> queryPageList(SaleMentoringHead saleMentoringHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from the fields bound onto the head entity plus the raw request
        // parameter map, so query-string values beyond the entity's fields also reach the
        // generator.
        QueryWrapper<SaleMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMentoringHead, req.getParameterMap());
        // Page numbers start at 1; with no parameters the first page of 10 rows is returned.
        Page<SaleMentoringHead> page = new Page<SaleMentoringHead>(pageNo, pageSize);
        IPage<SaleMentoringHead> pageList = saleMentoringHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param saleMentoringHeadPage
     * @return
     */
    @AutoLog(value = "销售方答疑信息头-添加", operateType = 2)
    @Operation(summary = "添加",description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:add")
    public Result<?> add(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead() ;
        // Only properties whose names and types match are copied; the item list and attachments
        // are not head properties, so they are passed to saveMain separately.
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        saleMentoringHeadService.saveMain(saleMentoringHead, saleMentoringHeadPage.getPurchaseMentoringItemList(), saleMentoringHeadPage.getAttachments());
        // The response carries the head entity as it stands after saveMain, without items or
        // attachments.
        return Result.ok(saleMentoringHead);
    }

    /**
     * 编辑
     * @param saleMentoringHeadPage
     * @return
     */
    @AutoLog(value = "销售方答疑信息头-编辑", operateType = 3)
    @Operation(summary = "编辑",description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#saleMentoringHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead() ;
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        saleMentoringHeadService.updateMain(saleMentoringHead, saleMentoringHeadPage.getPurchaseMentoringItemList(), saleMentoringHeadPage.getAttachments());
        // The response is built by re-reading through queryById, so an edit returns the same VO
        // shape as a lookup, including items and attachments as now stored.
        String id = saleMentoringHead.getId();
        return this.queryById(id);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog(value = "销售方答疑信息头-通过id删除", operateType = 4)
    @Operation(summary = "通过id删除",description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("bidding#saleMentoringHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        saleMentoringHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "销售方答疑信息头-批量删除", operateType = 4)
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("bidding#saleMentoringHead:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
       // The ids arrive comma-separated: "a,b" gives ["a","b"], and trailing empty segments such
       // as in "a,b," are dropped by String.split.
       saleMentoringHeadService.delBatchMain(Arrays.asList(ids.split(",")));
       return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询",description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("bidding#saleMentoringHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The head must match both the id and the current tenant.
        SaleMentoringHead saleMentoringHead = saleMentoringHeadService.getOne(new QueryWrapper<SaleMentoringHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleMentoringHeadVO saleMentoringHeadVO = new SaleMentoringHeadVO();
        BeanUtils.copyProperties(saleMentoringHead, saleMentoringHeadVO);
        // Items and attachments are looked up by head id alone.
        List<SaleMentoringItem> saleMentoringItemList = saleMentoringItemService.selectByMainId(id);
        saleMentoringHeadVO.setPurchaseMentoringItemList(saleMentoringItemList) ;
        // Attachments come from the attachment service resolved through SrmRpcUtil rather than a
        // local bean.
        List<SaleAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).selectByMainId(id);
        saleMentoringHeadVO.setAttachments(attachments) ;
        return Result.ok(saleMentoringHeadVO);
    }

    /**
     * Keeps the text before the first dash and turns every later dash into an underscore; names
     * with fewer than three dash-separated parts are returned unchanged. Example: "abc-x-y" splits
     * into three parts, id "abc", removing "abc-" leaves "x-y", which becomes "x_y", giving
     * "abc-x_y". The removal uses replaceAll, so the id is read as a regex and every occurrence of
     * it followed by a dash is removed, not only the leading one.
     */
    private String replaceFileNameDashed(String val){
        String[] parts = val.split("-");
        if(parts.length<3){
            return val;
        }
        String id = parts[0];
        return id + "-" + val.replaceAll(id + "-","").replaceAll("-", "_");
    }

    /**
     * 通过销售方答疑信息头id查询销售方答疑信息行
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过销售方答疑信息头id查询销售方答疑信息行",description = "通过销售方答疑信息头id查询销售方答疑信息行")
    @GetMapping(value = "/querySaleMentoringItemByMainId")
    @RequiresPermissions("bidding#saleMentoringHead:queryById")
    public Result<?> querySaleMentoringItemListByMainId(@RequestParam(name="id") String id) {
        // Returns the raw item entities, not wrapped in a VO.
        List<SaleMentoringItem> saleMentoringItemList = saleMentoringItemService.selectByMainId(id);
        return Result.ok(saleMentoringItemList);
    }

    /**
     * 编辑
     * @param saleMentoringItem
     * @return
     */
    @AutoLog(value = "将未读数据数据设置为已读", operateType = 3)
    @Operation(summary = "编辑",description = "编辑")
    @PostMapping(value = "/handleUnreadData")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:edit")
    public Result<?> handleUnreadData(@RequestBody SaleMentoringItem saleMentoringItem) {
        // The item is reloaded from storage so only its id is taken from the request body.
        SaleMentoringItem existingItem = saleMentoringItemService.getById(saleMentoringItem.getId());
        // The head is looked up only when the item exists, using the item's headId and the current
        // tenant, so a missing item and a head in another tenant both end in the same exception.
        SaleMentoringHead mentoringHead = existingItem == null ? null
                : saleMentoringHeadService.getOne(new QueryWrapper<SaleMentoringHead>().eq("id", existingItem.getHeadId()).eq("els_account", TenantContext.getTenant()));
        if (mentoringHead == null) {
            throw new IllegalArgumentException("record not found");
        }
        // The item is updated before the head; the two updates are separate calls in this method.
        existingItem.setViewStatus("1");
        saleMentoringItemService.updateById(existingItem);
        //扣除未读次数
        mentoringHead.setUnreadTimes(mentoringHead.getUnreadTimes() - 1);
        // With unreadTimes at 3 before the call, the head is saved with 2.
        saleMentoringHeadService.updateById(mentoringHead);
        return commonSuccessResult(3);
    }


    /**
     * 提交
     * @param saleMentoringHeadPage
     * @return
     */
    @AutoLog(value = "销售方答疑信息头-提交", operateType = 3)
    @Operation(summary = "提交",description = "提交")
    @PostMapping(value = "/submit")
    @SrmValidated
    @RequiresPermissions("bidding#saleMentoringHead:submit")
    public Result<?> submit(@RequestBody SaleMentoringHeadVO saleMentoringHeadPage) {
        SaleMentoringHead saleMentoringHead = new SaleMentoringHead() ;
        BeanUtils.copyProperties(saleMentoringHeadPage, saleMentoringHead);
        // Submit receives the head and attachments only; any item list in the request body is not
        // passed on.
        saleMentoringHeadService.submit(saleMentoringHead, saleMentoringHeadPage.getAttachments());
        return commonSuccessResult(3);
    }

    /**
     * 通过列表页签数量查询
     * @param saleMentoringHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询",description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    public Result<?> queryTabsCount(SaleMentoringHead saleMentoringHead,HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // 按提交状态分组统计单据数量
        QueryWrapper<SaleMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMentoringHead, req.getParameterMap());
        // Ordering added by the query generator is cleared because the query now returns only
        // grouped columns.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The count is aliased to participateQuantity so it maps onto that head property and can
        // be read back from the returned entities.
        queryWrapper.select("submit_status","count(0) as participateQuantity");
        queryWrapper.groupBy("submit_status");
        List<SaleMentoringHead> list = service.list(queryWrapper);
        // Grouping by submit_status yields one row per status, giving one map entry per status.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(c -> c.getSubmitStatus(), c -> c.getParticipateQuantity()));
        // The total over all statuses feeds the "all" tab; counts {"A":3,"B":5} give 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> info : countMap.entrySet()) {
            all += info.getValue();
        }
        // The "all" tab goes first and has a null status value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "submitStatus", null, all));
        // One tab follows per submitStatus dictionary item of the current tenant, in the order the
        // dictionary service returns them.
        List<DictDTO> srmRequestStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("submitStatus", TenantContext.getTenant());
        for (DictDTO status : srmRequestStatus) {
            // A dictionary status with no matching rows shows 0; a status present in the data but
            // absent from the dictionary adds only to the "all" total.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "submitStatus", status.getValue(), total);
            result.add(countVO);
        }
        return Result.ok(result);
    }

}
