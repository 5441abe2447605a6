/*
 * REST endpoints for message configuration heads and their item lines, kept apart by the account
 * id held in TenantContext. Listing, enabling and disabling act only on rows of the caller's
 * account, while single-record reads also admit rows of account "100000", the account that
 * /sysList pages. Writes of a head together with its item lines go to the head service's saveMain
 * and updateMain. Reads of item lines go to the item service, always after getAccessibleHead has
 * cleared the head id. Status "1" marks an enabled head and "0" a disabled one.
 */
package com.selbelor.modules.message.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.vo.ElsMsgConfigHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 * @Description: 消息配置头
 */
@RestController
@RequestMapping("/message/elsMsgConfigHead")
@Api(tags = "消息配置头")
public class ElsMsgConfigHeadController extends BaseController<ElsMsgConfigHead, ElsMsgConfigHeadService> {
    @Autowired
    private ElsMsgConfigHeadService elsMsgConfigHeadService;
    /**
     * In this class the item service is only read from, through selectByMainId; items are written
     * as part of the head service's saveMain and updateMain calls.
     */
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;


    /**
     * 分页列表查询
     *
     * @param elsMsgConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("message#elsMsgConfigHead:list")
    public Result<?> queryPageList(ElsMsgConfigHead elsMsgConfigHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and the raw request parameters.
        // The tenant condition on the next line is chained after them and ANDed, so the page holds
        // only the caller's account rows.
        QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers start at 1, so pageNo=2 with pageSize=10 returns rows 11 to 20 of the
        // filtered result.
        Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
        IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 系统级分页列表查询
     *
     * @param elsMsgConfigHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "系统级分页列表查询", notes = "系统级分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("message#elsMsgConfigHead:list")
    public Result<?> querySysPageList(ElsMsgConfigHead elsMsgConfigHead,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {
        QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
        // Same query as queryPageList, except the account is fixed to "100000" instead of the
        // caller's tenant.
        queryWrapper.eq("els_account", "100000");
        Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
        IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsMsgConfigHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "消息配置头-添加", operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("message#elsMsgConfigHead:add")
    public Result<?> add(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
        ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
        // Only properties whose names match are copied from the VO; the item list stays on the VO
        // and is passed to saveMain separately.
        BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
        // Set after the copy, so a new head is stored enabled whatever status the request body
        // carried.
        elsMsgConfigHead.setStatus("1");
        elsMsgConfigHeadService.saveMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
        // The response holds the head entity alone, without its item lines.
        return Result.ok(elsMsgConfigHead);
    }

    /**
     * 编辑
     *
     * @param elsMsgConfigHeadPage
     * @return
     */
    @SrmValidated
    @AutoLog(value = "消息配置头-编辑", operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("message#elsMsgConfigHead:edit")
    public Result<?> edit(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
        ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
        BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
        // The head and its item list are passed together so updateMain can change both.
        elsMsgConfigHeadService.updateMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
        String id = elsMsgConfigHead.getId();
        // The response is re-read through queryById rather than echoing the request body. It
        // therefore goes through the same access check and returns the item lines as stored.
        return queryById(id);
    }


    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @SrmValidated
    @AutoLog(value = "消息配置头-禁用", operateType = 3)
    @ApiOperation(value = "禁用", notes = "禁用")
    @PostMapping(value = "/stop")
    @RequiresPermissions("message#elsMsgConfigHead:edit")
    public Result<?> stop(@RequestParam(value = "id") String id) {
        // The match needs both the id and the caller's own account, so a row of account "100000"
        // or of another tenant yields null here and ends in the permission error.
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (null == elsMsgConfigHead) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
        }
        elsMsgConfigHead.setStatus("0");
        elsMsgConfigHeadService.updateById(elsMsgConfigHead);
        // The argument 3 matches the operateType 3 used in this method's AutoLog annotation.
        return commonSuccessResult(3);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @SrmValidated
    @AutoLog(value = "消息配置头-启用", operateType = 3)
    @ApiOperation(value = "启用", notes = "启用")
    @PostMapping(value = "/start")
    @RequiresPermissions("message#elsMsgConfigHead:edit")
    public Result<?> start(@RequestParam(value = "id") String id) {
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (null == elsMsgConfigHead) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
        }
        // Enabling is refused if another enabled head of the caller's account has the same
        // business type and operate type. The ne on id keeps the head itself out of the count.
        // Example: A is enabled and B shares its types, so start(B) counts 1 and throws, while
        // start(A) counts 0 and succeeds.
        LambdaQueryWrapper<ElsMsgConfigHead> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsMsgConfigHead::getBusinessType, elsMsgConfigHead.getBusinessType())
                .eq(ElsMsgConfigHead::getOperateType, elsMsgConfigHead.getOperateType())
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(ElsMsgConfigHead::getStatus, "1")
                .ne(BaseEntity::getId, id);
        int count = elsMsgConfigHeadService.count(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_eAcXHERIRiTMKImAjjER_88dbeed8", "同类型消息配置下只允许存在一个启用的配置"));
        }
        elsMsgConfigHead.setStatus("1");
        elsMsgConfigHeadService.updateById(elsMsgConfigHead);
        return commonSuccessResult(3);
    }


    /**
     * 将100000号的消息配置头添加到企业级
     *
     * @param id
     * @return
     */
    @AutoLog(value = "将100000号的消息配置头添加到企业级", operateType = 2)
    @ApiOperation(value = "将100000号的消息配置头添加到企业级-添加", notes = "将100000号的消息配置头添加到企业级-添加")
    @GetMapping(value = "/addToEnterprise")
    @RequiresPermissions("message#elsMsgConfigHead:add")
    public Result<?> addToEnterprise(@RequestParam(value = "id") String id) {
        // The copying is left wholly to the service; this method only returns the generic success
        // result.
        elsMsgConfigHeadService.addToEnterprise(id);
        return commonSuccessResult(3);
    }


    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "消息配置头-通过id删除", operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("message#elsMsgConfigHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        elsMsgConfigHeadService.delMain(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "消息配置头-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("message#elsMsgConfigHead:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas, so "a,b" becomes two ids and "a,b," also becomes two,
        // because split drops trailing empty strings. An empty string gives a list with one empty
        // id.
        elsMsgConfigHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }

    /**
     * Serves both the endpoint and edit, which calls it to build its response.
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("message#elsMsgConfigHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Throws when the id is not readable by the caller, so the copy below never starts from
        // null.
        ElsMsgConfigHead elsMsgConfigHead = getAccessibleHead(id);
        ElsMsgConfigHeadVO elsMsgConfigHeadVO = new ElsMsgConfigHeadVO();
        BeanUtils.copyProperties(elsMsgConfigHead, elsMsgConfigHeadVO);
        // Item lines are looked up by the requested id, which the check above has already tied to
        // a readable head.
        List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
        elsMsgConfigHeadVO.setElsMsgConfigItemList(elsMsgConfigItemList);
        return Result.ok(elsMsgConfigHeadVO);
    }

    /**
     * 通过消息配置头id查询消息配置行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过消息配置头id查询消息配置行", notes = "通过消息配置头id查询消息配置行")
    @GetMapping(value = "/queryElsMsgConfigItemByMainId")
    @RequiresPermissions("message#elsMsgConfigHead:list")
    public Result<?> queryElsMsgConfigItemListByMainId(@RequestParam(name = "id") String id) {
        // The returned head is discarded; the call is kept because it throws before any item lines
        // of an unreadable head are fetched.
        getAccessibleHead(id);
        List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
        return Result.ok(elsMsgConfigItemList);
    }

    /**
     * Readable heads are those of the caller's account or of account "100000". stop and start
     * match only the caller's account, so "100000" rows can be read through this class but not
     * switched on or off.
     */
    private ElsMsgConfigHead getAccessibleHead(String id) {
        // The in condition lists both accounts, so a matching id from either one is returned.
        ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
                .eq("id", id).in("els_account", TenantContext.getTenant(), "100000"));
        if (null == elsMsgConfigHead) {
            throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
        }
        return elsMsgConfigHead;
    }

}
