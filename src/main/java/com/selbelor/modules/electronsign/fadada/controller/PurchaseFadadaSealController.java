/*
 * Exposes HTTP endpoints under /electronsign/fadada/purchaseFadadaSeal for PurchaseFadadaSeal
 * records, and each one delegates to PurchaseFadadaSealService. Besides create, read, update and
 * delete, it offers a create-URL action, enable and disable switches that pass fixed status
 * strings to one service method, and a free-sign setting whose service result is returned
 * unchanged. Every read adds an els_account match on the tenant from TenantContext. listAuthSeal
 * further keeps only seals whose seal_status equals the enabled value of FadadaSealStatusEnum and
 * whose seal_id is set and non-empty. Every endpoint except listAuthSeal requires a Shiro
 * permission, and enable and disable share the same one.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大印章（采方）
 */
@Api(tags = "法大大印章（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaSeal")
public class PurchaseFadadaSealController extends BaseController<PurchaseFadadaSeal, PurchaseFadadaSealService> {

    /**
     * This is the controller's only collaborator, and every endpoint below forwards to it.
     */
    @Autowired
    private PurchaseFadadaSealService purchaseFadadaSealService;

    /**
     * 分页列表查询
     * @param purchaseFadadaSeal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#purchaseFadadaSeal:list")
    public Result<?> queryPageList(PurchaseFadadaSeal purchaseFadadaSeal,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator derives the conditions from the bound entity fields and the raw request
        // parameter map.
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSeal, req.getParameterMap());
        // The tenant match is ANDed after the generated conditions, so results stay within the
        // current tenant whatever the client filters on.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // When the client omits paging parameters, the defaults give page 1 with 10 rows.
        Page<PurchaseFadadaSeal> page = new Page<PurchaseFadadaSeal>(pageNo, pageSize);
        IPage<PurchaseFadadaSeal> pageList = purchaseFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param purchaseFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（采方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaSeal:add")
    public Result<?> add(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        purchaseFadadaSealService.add(purchaseFadadaSeal);
        // Echoes the object passed to the service, so any fields the service filled in on it show
        // up in the response.
        return Result.ok(purchaseFadadaSeal);
    }

    /**
     * 编辑
     * @param purchaseFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（采方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaSeal:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        purchaseFadadaSealService.edit(purchaseFadadaSeal);
        // Only the base controller's success result for code 3 is returned, not the edited seal.
        return super.commonSuccessResult(3);
    }

    /**
     * 删除
     * @param id
     * @return
     */
    @AutoLog(value = "法大大印章（采方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaSeal:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        purchaseFadadaSealService.delete(id);
        // The service handles deletion by id; code 4 is the same success result that deleteBatch
        // returns.
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大印章（采方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaSeal:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Comma-separated ids are not trimmed: "7,8" gives [7, 8], "7," gives [7] because split
        // drops trailing empties, and an empty string gives a single empty id. The resulting list
        // is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaSealService.deleteBatch(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#purchaseFadadaSeal:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id and the tenant must both match, so a seal of another tenant comes back as a null
        // result.
        PurchaseFadadaSeal purchaseFadadaSeal =
                purchaseFadadaSealService.getOne(new QueryWrapper<PurchaseFadadaSeal>().eq("id", id).
                        eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseFadadaSeal);
    }

    /**
     * 获取印章创建链接
     * @param purchaseFadadaSeal
     * @return
     */
    @AutoLog(value = "法大大印章（采方）-获取印章创建链接")
    @ApiOperation(value = "获取印章创建链接", notes = "获取印章创建链接")
    @PostMapping(value = "/getCreateUrl")
    @RequiresPermissions("fadada#purchaseFadadaSeal:create")
    public Result<?> create(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        purchaseFadadaSealService.create(purchaseFadadaSeal);
        // The reply is an empty success result, so nothing the service produces is sent back from
        // this endpoint.
        return Result.ok();
    }

    /**
     * 设置印章状态-禁用
     * @param id
     * @return
     */
    @ApiOperation(value = "设置印章状态-禁用", notes = "设置印章状态-禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("fadada#purchaseFadadaSeal:status")
    public Result<?> disable(@RequestParam(name = "id") String id) {
        // This literal is the only difference from enable; both call the same service method with
        // the record id.
        purchaseFadadaSealService.status(id, "disable");
        return Result.ok();
    }

    /**
     * 设置印章状态-启用
     * @param id
     * @return
     */
    @ApiOperation(value = "设置印章状态-启用", notes = "设置印章状态-启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#purchaseFadadaSeal:status")
    public Result<?> enable(@RequestParam(name = "id") String id) {
        // The enable counterpart; neither switch carries an AutoLog annotation, whereas add, edit
        // and delete do.
        purchaseFadadaSealService.status(id, "enable");
        return Result.ok();
    }

    /**
     * 免验证签设置
     * @param purchaseFadadaSeal
     * @return
     */
    @ApiOperation(value = "免验证签设置", notes = "免验证签设置")
    @PostMapping(value = "/freeSign")
    @RequiresPermissions("fadada#purchaseFadadaSeal:freeSign")
    public Result<?> freeSign(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        // Unlike the other actions here, this one returns the service's own result as the response
        // body.
        return Result.ok(purchaseFadadaSealService.freeSign(purchaseFadadaSeal));
    }

    /**
     * 分页查询已启用且有印章ID的印章
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listAuthSeal")
    public Result<?> listAuthSeal(PurchaseFadadaSeal purchaseFadadaSeal,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSeal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Keeps only seals in the enabled state, comparing the column to the value stored in the
        // enum constant rather than to a literal.
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        // Null and empty seal_id are both excluded: isNotNull handles null, and the nested ne
        // group below handles the empty string.
        queryWrapper.isNotNull("seal_id");
        queryWrapper.and(entity -> {
            entity.ne("seal_id", "");
        });
        // No emptiness check comes before paging, unlike listMember in the personal controller, so
        // a tenant without such seals simply gets an empty page.
        Page<PurchaseFadadaSeal> page = new Page<PurchaseFadadaSeal>(pageNo, pageSize);
        IPage<PurchaseFadadaSeal> pageList = purchaseFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

}
