/*
 * Serves REST endpoints for qualification review records: paged listing, editing, lookup by id
 * with attachments, pass and reject actions, and per-status tab counts. Pass and reject set the
 * review status on the server and then hand the record to the service's review method. Lookup by
 * id and the dictionary call are scoped to the current tenant through TenantContext. The tab
 * counts join a grouped database count with the remote status dictionary, so tabs follow the
 * dictionary while the numbers come from the table.
 */
package com.selbelor.modules.inquiry.qualification.controller;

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
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.inquiry.qualification.enumerate.ReviewStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseQualificationReviewService;
import com.selbelor.modules.inquiry.qualification.vo.PurchaseQualificationReviewVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 资格审查
 */
@Tag(name="资格审查")
@RestController
@RequestMapping("/qualification/purchaseQualificationReview")
public class PurchaseQualificationReviewController extends BaseController<PurchaseQualificationReview, PurchaseQualificationReviewService> {

    /**
     * 分页列表查询
     * @param purchaseQualificationReview
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "purchaseQualificationReview")
    @RequiresPermissions("qualification#purchaseQualificationReview:list")
    public Result<?> queryPageList(PurchaseQualificationReview purchaseQualificationReview,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity fields plus the raw request parameters, so any
        // matching query parameter narrows the page.
        QueryWrapper<PurchaseQualificationReview> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualificationReview, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        Page<PurchaseQualificationReview> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseQualificationReview> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 编辑
     * @param review
     * @return
     */
    @AutoLog(value = "资格审查-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("qualification#purchaseQualificationReview:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseQualificationReview review) {
        // Persists the posted record through the service's update logic; permission and validation
        // checks run first through the method's annotations.
        service.update(review);
        return commonSuccessResult(3);
    }


    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("qualification#purchaseQualificationReview:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseQualificationReviewVO reviewVO = new PurchaseQualificationReviewVO();
        // The id must also belong to the current tenant's account, so an id from another tenant
        // matches no row.
        PurchaseQualificationReview review = service.getOne(new QueryWrapper<PurchaseQualificationReview>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Copies the entity's matching properties into the view object, which adds the attachment
        // list that the entity lacks.
        BeanUtils.copyProperties(review, reviewVO);
        // 查询附件
        PurchaseAttachmentRpcService attachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
        // Attachments are linked to the review by its id as their main id.
        List<PurchaseAttachmentDTO> attachmentList = attachmentRpcService.selectByMainId(review.getId());
        reviewVO.setPurchaseAttachmentList(attachmentList);
        return Result.ok(reviewVO);
    }


    /**
     * 通过
     *
     * @param review
     * @return
     */
    @AutoLog(value = "资格审查-通过")
    @Operation(summary = "通过", description = "通过")
    @PostMapping(value = "/pass")
    @RequiresPermissions("qualification#purchaseQualificationReview:pass")
    @SrmValidated
    public Result<?> pass(@RequestBody PurchaseQualificationReview review) {
        // 审查状态:1-审查通过
        review.setReviewStatus(ReviewStatusEnum.PASS.getValue());
        // Because the status is set here, any status sent in the request body is replaced by PASS
        // before the service records the review.
        service.review(review);
        return commonSuccessResult(3);
    }


    /**
     * 拒绝
     *
     * @param review
     * @return
     */
    @AutoLog(value = "资格审查-拒绝")
    @Operation(summary = "拒绝", description = "拒绝")
    @PostMapping(value = "/reject")
    @RequiresPermissions("qualification#purchaseQualificationReview:reject")
    @SrmValidated
    public Result<?> reject(@RequestBody PurchaseQualificationReview review) {
        // 审查状态:2-审查拒绝
        review.setReviewStatus(ReviewStatusEnum.REJECT.getValue());
        // Mirrors pass, except that the status is forced to REJECT.
        service.review(review);
        return commonSuccessResult(3);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param purchaseQualificationReview
     * @param req
     * @return
     */
    @Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @PermissionDataView(businessType = "purchaseQualificationReview")
    @RequiresPermissions("qualification#purchaseQualificationReview:list")
    public Result<?> queryTabsCount(PurchaseQualificationReview purchaseQualificationReview, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<PurchaseQualificationReview> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualificationReview, req.getParameterMap());
        // Ordering from the generated wrapper is removed because the grouped select returns only
        // the status and a count, so sorting on other columns would not fit it.
        MybatisPlusUtils.clearOrderBy(queryWrapper);
        // 统计单据中状态数量
        queryWrapper.select("review_status","count(0) as participateQuantity");
        // Grouping gives one row per status, and the count is aliased to participateQuantity so it
        // lands in that entity field and is read back through its getter.
        queryWrapper.groupBy("review_status");
        List<PurchaseQualificationReview> list = service.list(queryWrapper);
        // 审查状态:0-未审查(新增)、1-审查通过、2-审查拒绝
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseQualificationReview::getReviewStatus, PurchaseQualificationReview::getParticipateQuantity));
        // 全部
        Integer all = 0;
        // The All tab adds up every grouped count, including statuses the dictionary does not
        // list. For example, counts 0→3, 1→5 and 2→2 give 10.
        for(Map.Entry<String,Integer> entry : countMap.entrySet()){
            all+=entry.getValue();
        }
        // The All tab carries a null status value, so selecting it applies no status filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "reviewStatus", null, all));
        // 远程调用数据字典查询表单状态
        BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
        // The tenant's srmReviewStatus dictionary decides which status tabs appear, their order
        // and their labels.
        List<DictDTO> srmRequestStatus = baseRpcService.queryDictItemsByCode("srmReviewStatus", TenantContext.getTenant());
        for(DictDTO status : srmRequestStatus){
            // A dictionary status with no matching rows gets 0. For example, if only statuses 0
            // and 1 have records, the tab for 2 shows 0.
            Integer total =  countMap.get(status.getValue()) ==null ? 0 : countMap.get(status.getValue());
            // The label is translated through the dictionary item's i18n key, falling back to its
            // plain text.
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "reviewStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

}
