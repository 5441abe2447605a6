/*
 * Exposes REST endpoints under /price/saleInformationRecordsRequest for price request heads and
 * their item lines, each guarded by its own Shiro permission string. The add and edit endpoints
 * copy the request VO onto a fresh head entity and pass it, together with the VO's item list, to
 * the head service, which does the saving. Confirm and reject pass a head id and a remark straight
 * to the service. Reads build a VO from the tenant-filtered head row, its items and its
 * attachments fetched over RPC, and edit reuses that read to build its response.
 */
package com.selbelor.modules.price.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.SaleInformationRecordsRequestItem;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.SaleInformationRecordsRequestItemService;
import com.selbelor.modules.price.vo.SaleInformationRecordsRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 价格申请头
 */
@RestController
@RequestMapping("/price/saleInformationRecordsRequest")
@Api(tags = "价格申请头")
public class SaleInformationRecordsRequestHeadController extends BaseController<SaleInformationRecordsRequestHead, SaleInformationRecordsRequestHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleInformationRecordsRequestHeadController.class);

    @Autowired
    private SaleInformationRecordsRequestHeadService saleInformationRecordsRequestHeadService;
    @Autowired
    private SaleInformationRecordsRequestItemService saleInformationRecordsRequestItemService;
    /**
     * Remote service used only by queryById, to load the attachments bound to a head id.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param saleInformationRecordsRequestHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:list")
    public Result<?> queryPageList(SaleInformationRecordsRequestHead saleInformationRecordsRequestHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Hands both the bound head object and the full request parameter map to QueryGenerator,
        // so pageNo and pageSize are also in the map it receives.
        QueryWrapper<SaleInformationRecordsRequestHead> queryWrapper = QueryGenerator.initQueryWrapper(saleInformationRecordsRequestHead, req.getParameterMap());
        // Mybatis-Plus page where pageNo is the 1-based current page and pageSize the row count;
        // the defaults 1 and 10 request the first ten rows.
        Page<SaleInformationRecordsRequestHead> page = new Page<SaleInformationRecordsRequestHead>(pageNo, pageSize);
        // page() fills the given Page with the matching records and totals and returns it.
        IPage<SaleInformationRecordsRequestHead> pageList = saleInformationRecordsRequestHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleInformationRecordsRequestHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:add")
    public Result<?> add(@RequestBody SaleInformationRecordsRequestHeadVO saleInformationRecordsRequestHeadPage) {
        SaleInformationRecordsRequestHead saleInformationRecordsRequestHead = new SaleInformationRecordsRequestHead();
        // copyProperties copies every VO property whose name and type match a setter on the
        // entity; the item list is handed to saveMain on its own.
        BeanUtils.copyProperties(saleInformationRecordsRequestHeadPage, saleInformationRecordsRequestHead);
        saleInformationRecordsRequestHeadService.saveMain(saleInformationRecordsRequestHead, saleInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList());
        // Returns the same instance that was given to saveMain, so any values the service sets on
        // it appear in the response.
        return Result.ok(saleInformationRecordsRequestHead);
    }

    /**
     * 编辑
     *
     * @param saleInformationRecordsRequestHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:edit")
    public Result<?> edit(@RequestBody SaleInformationRecordsRequestHeadVO saleInformationRecordsRequestHeadPage) {
        SaleInformationRecordsRequestHead saleInformationRecordsRequestHead = new SaleInformationRecordsRequestHead();
        BeanUtils.copyProperties(saleInformationRecordsRequestHeadPage, saleInformationRecordsRequestHead);
        // Same copy as add, but updateMain is used so existing rows are changed rather than
        // inserted.
        saleInformationRecordsRequestHeadService.updateMain(saleInformationRecordsRequestHead, saleInformationRecordsRequestHeadPage.getInformationRecordsRequestItemList());
        // The id comes from the request body through the copy. The response is then reread through
        // queryById, so the client gets the items and attachments as stored after updateMain
        // rather than the payload it sent.
        String id = saleInformationRecordsRequestHead.getId();
        return queryById(id);
    }

    /**
     * 价格申请审批 确定
     *
     * @param headId
     * @param remark
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "确认")
    @ApiOperation(value = "确认", notes = "确认")
    @PostMapping("/confirmed/{headId}")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:confirmed")
    public Result<?> confirmed(@PathVariable(value = "headId") String headId, @SrmLength(max = 400, scopeTitle = "意见", scopeI18key = "i18n_alert_II_c4a92") @RequestParam("remark") String remark) {
        // The remark is declared with a 400-character SrmLength limit; the state change itself is
        // done entirely in the service.
        saleInformationRecordsRequestHeadService.confirmed(headId, remark);
        // The message is chosen by the BaseController helper from code 3, while the delete
        // endpoints pass 4.
        return commonSuccessResult(3);
    }

    /**
     * 价格申请审批 拒绝
     *
     * @param headId
     * @param remark
     * @return
     */
    @SrmValidated
    @AutoLog(busModule = "价格申请头", value = "确认")
    @ApiOperation(value = "拒绝", notes = "拒绝")
    @PostMapping("/rejected/{headId}")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:rejected")
    public Result<?> rejected(@PathVariable(value = "headId") String headId, @SrmLength(max = 400, scopeTitle = "意见", scopeI18key = "i18n_alert_II_c4a92") @RequestParam("remark") String remark) {
        // Same contract as confirmed: a head id from the path and a remark limited to 400
        // characters, passed unchanged to the service.
        saleInformationRecordsRequestHeadService.rejected(headId, remark);
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "价格申请头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // delMain gets only the id; handling of the head's item lines is left to the service.
        saleInformationRecordsRequestHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "价格申请头", value = "批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated string, so "a,b" becomes [a, b]. split drops trailing empty
        // strings, so "a,b," gives the same list, but ",a" yields an empty first id. The list
        // built by Arrays.asList has a fixed size.
        this.saleInformationRecordsRequestHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both the id and the current tenant's els_account, so a head that belongs to
        // another tenant is not found; getOne then returns null.
        SaleInformationRecordsRequestHead saleInformationRecordsRequestHead = saleInformationRecordsRequestHeadService.getOne(new QueryWrapper<SaleInformationRecordsRequestHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        SaleInformationRecordsRequestHeadVO saleInformationRecordsRequestHeadVO = new SaleInformationRecordsRequestHeadVO();
        // If the lookup returned null, Spring's copyProperties rejects the null source with an
        // exception instead of returning an empty VO.
        BeanUtils.copyProperties(saleInformationRecordsRequestHead, saleInformationRecordsRequestHeadVO);
        // Items are fetched by head id through the same call that the item-only endpoint below
        // uses.
        List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList = saleInformationRecordsRequestItemService.selectByMainId(id);
        saleInformationRecordsRequestHeadVO.setInformationRecordsRequestItemList(saleInformationRecordsRequestItemList);
        // 获取附件信息
        List<SaleAttachmentDTO> attachmentDTOList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        saleInformationRecordsRequestHeadVO.setAttachmentList(attachmentDTOList);
        return Result.ok(saleInformationRecordsRequestHeadVO);
    }


    /**
     * 通过价格申请头id查询价格申请行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过价格申请头id查询价格申请行", notes = "通过价格申请头id查询价格申请行")
    @GetMapping(value = "/querySaleInformationRecordsRequestItemByMainId")
    @RequiresPermissions("informationRecordsRequest#SaleInformationRecordsRequest:queryById")
    public Result<?> querySaleInformationRecordsRequestItemListByMainId(@RequestParam(name = "id") String id) {
        // Returns only the item lines, without head fields or attachments, under the same
        // queryById permission.
        List<SaleInformationRecordsRequestItem> saleInformationRecordsRequestItemList = saleInformationRecordsRequestItemService.selectByMainId(id);
        return Result.ok(saleInformationRecordsRequestItemList);
    }

}
