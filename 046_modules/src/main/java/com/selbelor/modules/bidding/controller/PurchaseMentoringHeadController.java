/*
 * Serves REST endpoints for purchaser-side mentoring headers and their item rows: paged listing,
 * edit, lookup by id, publish, and per-status tab counts. Edit and publish copy the request VO
 * into a head entity and pass it to the head service together with the VO's item list and
 * attachments. Edit then returns the reloaded record through queryById. Lookup combines three
 * parts: the tenant-filtered head, its items from the item service, and attachments fetched over
 * RPC with one business type left out. Tab counts group the filtered heads by view_status and
 * match the counts against dictionary entries for the current tenant.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import com.selbelor.modules.bidding.service.PurchaseMentoringHeadService;
import com.selbelor.modules.bidding.service.PurchaseMentoringItemService;
import com.selbelor.modules.bidding.vo.PurchaseMentoringHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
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
 * @Description: 采购方答疑信息头
 */
@RestController
@RequestMapping("/bidding/purchaseMentoringHead")
@Tag(name = "采购方答疑信息头")
public class PurchaseMentoringHeadController extends BaseController<PurchaseMentoringHead, PurchaseMentoringHeadService> {

    /**
     * The list, edit, lookup and publish endpoints use this head service; the counts endpoint uses
     * the inherited service field instead.
     */
    @Autowired
    private PurchaseMentoringHeadService purchaseMentoringHeadService;

    /**
     * Loads the item rows that queryById attaches to the head.
     */
    @Autowired
    private PurchaseMentoringItemService purchaseMentoringItemService;

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("bidding#purchaseMentoringHead:list")
    @PermissionDataView(businessType = "purchaseMentoringHead")
    public Result<?> queryPageList(PurchaseMentoringHead head,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound head fields plus the raw request parameters.
        QueryWrapper<PurchaseMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        // Pages are 1-based, so the defaults return the first 10 headers.
        Page<PurchaseMentoringHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseMentoringHead> pageList = purchaseMentoringHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 编辑
     *
     * @param purchaseMentoringHeadPage
     * @return
     */
    @AutoLog(value = "采购方答疑信息头-编辑", operateType = 3)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseMentoringHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseMentoringHeadVO purchaseMentoringHeadPage) {
        PurchaseMentoringHead purchaseMentoringHead = new PurchaseMentoringHead();
        BeanUtils.copyProperties(purchaseMentoringHeadPage, purchaseMentoringHead);
        // updateMain receives the head, the item list and the attachments in a single call, and
        // the service decides how the items and attachments are written.
        purchaseMentoringHeadService.updateMain(purchaseMentoringHead, purchaseMentoringHeadPage.getPurchaseMentoringItemList(),purchaseMentoringHeadPage.getAttachments());
        String id = purchaseMentoringHead.getId();
        // Reloading returns the stored head with its current items and filtered attachments
        // instead of echoing the request.
        return queryById(id);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("bidding#purchaseMentoringHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both the id and the current tenant's els_account must match, so a head belonging to
        // another tenant is not returned.
        PurchaseMentoringHead dbHead = purchaseMentoringHeadService.getOne(new QueryWrapper<PurchaseMentoringHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));

        PurchaseMentoringHeadVO headVO = new PurchaseMentoringHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        //明细
        List<PurchaseMentoringItem> dbItemList = purchaseMentoringItemService.selectByMainId(id);
        // Items are loaded using the head id as their main id.
        headVO.setPurchaseMentoringItemList(dbItemList);
        //附件
        List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
        //筛选出附件
        List<PurchaseAttachmentDTO> attachmentList = attachments.stream().filter(attachment -> !"purchase_mentoring_file_upload".equals(attachment.getBusinessType())).collect(Collectors.toList());
        // Attachments whose business type is purchase_mentoring_file_upload are dropped before the
        // VO is returned; for example, of three attachments where one has that type, only two come
        // back.
        headVO.setAttachments(attachmentList);
        return Result.ok(headVO);
    }


    private String replaceFileNameDashed(String val) {
        String[] strArr = val.split("-");
        if (strArr.length < 3) {
            return val;
        } else {
            String id = strArr[0];
            return id + "-" + val.replaceAll(id + "-", "").replaceAll("-", "_");
        }
    }

    @AutoLog(value = "采购方答疑-发布", operateType = 3)
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("bidding#purchaseMentoringHead:publish")
    public Result<?> publish(@RequestBody PurchaseMentoringHeadVO headVO) {
        PurchaseMentoringHead head = new PurchaseMentoringHead();
        BeanUtils.copyProperties(headVO, head);
        // Besides the item list, publish also receives the single item from
        // getPurchaseMentoringItem, and the service decides how the two are used.
        purchaseMentoringHeadService.publish(head,headVO.getPurchaseMentoringItemList(),headVO.getAttachments(),headVO.getPurchaseMentoringItem());
        // Returns the generic success result with code 3, the same number as this endpoint's
        // AutoLog operateType, rather than the published record.
        return commonSuccessResult(3);
    }



    /**
     * 页签 数量查询
     *
     * @param purchaseMentoringHead
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "purchaseMentoringHead")
    public Result<?> queryTabsCount(PurchaseMentoringHead purchaseMentoringHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseMentoringHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMentoringHead, req.getParameterMap());
        // 清空排序,无需排序
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // The selected columns are replaced with view_status and a row count aliased as
        // participateQuantity, so each returned entity holds only a status and its count in those
        // two properties.
        queryWrapper.select("view_status", "count(0) as participateQuantity");
        // Grouping by view_status gives one row per distinct status, so the keys passed to
        // Collectors.toMap below cannot repeat. The ordering was cleared above so that an ORDER BY
        // from the generated wrapper is not applied to this grouped select.
        queryWrapper.groupBy("view_status");
        // This call goes through the inherited service field rather than
        // purchaseMentoringHeadService.
        List<PurchaseMentoringHead> list = this.service.list(queryWrapper);

        //state数量
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMentoringHead::getViewStatus, PurchaseMentoringHead::getParticipateQuantity));

        // The "all" total sums every grouped count, so rows {A: 3, B: 5} give 8. Statuses that are
        // missing from the dictionary still count toward this total.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The "all" tab is added first, with field viewStatus and a null value because it covers
        // every status.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "viewStatus", null, all));

        // After "all", the tabs follow the order of the srmHandleFlag dictionary items for the
        // current tenant.
        List<DictDTO> srmRequestStatus = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("srmHandleFlag", TenantContext.getTenant());
        for (DictDTO status : srmRequestStatus) {
            // A dictionary status with no matching rows gets 0 instead of null. For example,
            // counts {A: 3, B: 5} with dictionary values A, B, C give the tabs all 8, A 3, B 5, C
            // 0. A counted status that is not in the dictionary adds only to "all".
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "viewStatus", status.getValue(), total));
        }
        // The list holds one entry for "all" followed by one entry per dictionary item, each built
        // as a CountVO.
        return Result.ok(result);
    }

}
