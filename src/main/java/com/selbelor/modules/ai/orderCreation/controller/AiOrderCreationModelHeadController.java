/*
 * REST endpoints for maintaining order-creation model heads, each with two child lists: model
 * items and extend items. Writes take a VO that carries the head fields plus both lists. They copy
 * the head fields into an entity and hand head and lists together to the head service's saveMain
 * or updateMain. Reads rebuild that VO by loading the head and then each child list by the head
 * id. Most queries start from QueryGenerator's request-driven wrapper and then add an account
 * condition. That condition is the current tenant, the fixed account "100000", or both.
 * listAllModel also filters and pages in memory.
 */
package com.selbelor.modules.ai.orderCreation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ainpl.vo.AiOrderCreationModelHeadVO;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelConfig;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationModelConfigMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelExtendItemService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelHeadService;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationModelItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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

/**
 * @Description: 单据生成模型字段头
 */
@RestController
@Api(tags = "单据生成模型字段头")
@RequestMapping("/ai/aiOrderCreationModelHead")
public class AiOrderCreationModelHeadController extends BaseController<AiOrderCreationModelHead, AiOrderCreationModelHeadService> {
    private static final Logger log = LoggerFactory.getLogger(AiOrderCreationModelHeadController.class);
    /**
     * The head service does the paged and listed queries and all multi-table writes; the two child
     * services are only used to load child rows by head id.
     */
    @Autowired
    private AiOrderCreationModelHeadService aiOrderCreationModelHeadService;
    @Autowired
    private AiOrderCreationModelItemService aiOrderCreationModelItemService;
    @Autowired
    private AiOrderCreationModelExtendItemService aiOrderCreationModelExtendItemService;
    @Autowired
    private AiOrderCreationModelConfigMapper aiOrderCreationModelConfigMapper;

    /**
     * Standard paged list: the wrapper built from the bound entity and request parameters gets one
     * more condition, and MyBatis-Plus paging is applied in the database, with pageNo counted from
     * 1.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("aiOrderCreationModelHead:list")
    public Result<?> queryPageList(AiOrderCreationModelHead aiOrderCreationModelHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<AiOrderCreationModelHead> queryWrapper = QueryGenerator.initQueryWrapper(aiOrderCreationModelHead, req.getParameterMap());

        // This condition is added after QueryGenerator, so it is ANDed with every request filter
        // and limits the page to heads whose elsAccount equals the current tenant.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());

        Page<AiOrderCreationModelHead> page = new Page<AiOrderCreationModelHead>(pageNo, pageSize);
        IPage<AiOrderCreationModelHead> pageList = aiOrderCreationModelHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * Same paging and request filters as /list, but the account condition is fixed instead of
     * taken from the tenant context.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listSystem")
    @RequiresPermissions("aiOrderCreationModelHead:list")
    public Result<?> querySystemPageList(AiOrderCreationModelHead aiOrderCreationModelHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<AiOrderCreationModelHead> queryWrapper = QueryGenerator.initQueryWrapper(aiOrderCreationModelHead, req.getParameterMap());

        // Always the literal account "100000", whatever tenant is logged in.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, "100000");

        Page<AiOrderCreationModelHead> page = new Page<AiOrderCreationModelHead>(pageNo, pageSize);
        IPage<AiOrderCreationModelHead> pageList = aiOrderCreationModelHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param aiOrderCreationModelHeadPage
     * @return
     */
    @AutoLog(busModule = "单据生成模型字段头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("aiOrderCreationModelHead:add")
    public Result<?> add(@RequestBody AiOrderCreationModelHeadVO aiOrderCreationModelHeadPage) {
        AiOrderCreationModelHead aiOrderCreationModelHead = new AiOrderCreationModelHead();
        // copyProperties copies only the properties whose names and types match between VO and
        // entity, so the two child lists are read from the VO separately and passed to saveMain as
        // arguments.
        BeanUtils.copyProperties(aiOrderCreationModelHeadPage, aiOrderCreationModelHead);
        aiOrderCreationModelHeadService.saveMain(aiOrderCreationModelHead, aiOrderCreationModelHeadPage.getAiOrderCreationModelItemList(), aiOrderCreationModelHeadPage.getAiOrderCreationModelExtendItemList());
        // Returns the same head instance that was handed to saveMain.
        return Result.ok(aiOrderCreationModelHead);
    }

    /**
     * 编辑
     *
     * @param aiOrderCreationModelHeadPage
     * @return
     */
    @AutoLog(busModule = "单据生成模型字段头", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("aiOrderCreationModelHead:edit")
    public Result<?> edit(@RequestBody AiOrderCreationModelHeadVO aiOrderCreationModelHeadPage) {
        AiOrderCreationModelHead aiOrderCreationModelHead = new AiOrderCreationModelHead();
        BeanUtils.copyProperties(aiOrderCreationModelHeadPage, aiOrderCreationModelHead);
        // Head fields and both full child lists from the request go to updateMain in one call, so
        // the reply depends only on that call not throwing.
        aiOrderCreationModelHeadService.updateMain(aiOrderCreationModelHead, aiOrderCreationModelHeadPage.getAiOrderCreationModelItemList(), aiOrderCreationModelHeadPage.getAiOrderCreationModelExtendItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "单据生成模型字段头", value = "通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("aiOrderCreationModelHead:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        aiOrderCreationModelHeadService.deleteMain(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("aiOrderCreationModelHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The VO is assembled in three steps: head properties copied first, then the item list,
        // then the extend-item list, both looked up with the request id as main id.
        AiOrderCreationModelHead aiOrderCreationModelHead = aiOrderCreationModelHeadService.getById(id);
        AiOrderCreationModelHeadVO aiOrderCreationModelHeadVO = new AiOrderCreationModelHeadVO();
        BeanUtils.copyProperties(aiOrderCreationModelHead, aiOrderCreationModelHeadVO);
        List<AiOrderCreationModelItem> aiOrderCreationModelItemList = aiOrderCreationModelItemService.selectByMainId(id);
        aiOrderCreationModelHeadVO.setAiOrderCreationModelItemList(aiOrderCreationModelItemList);
        List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList = aiOrderCreationModelExtendItemService.selectByMainId(id);
        aiOrderCreationModelHeadVO.setAiOrderCreationModelExtendItemList(aiOrderCreationModelExtendItemList);
        return Result.ok(aiOrderCreationModelHeadVO);
    }

    @ApiOperation(value = "通过id复制", notes = "通过id复制")
    @GetMapping(value = "/copy")
    @RequiresPermissions("aiOrderCreationModelHead:edit")
    public Result<?> copy(@RequestParam(name = "id") String id) {
        // The head and both child lists are loaded with the source id before anything is changed.
        AiOrderCreationModelHead aiOrderCreationModelHead = aiOrderCreationModelHeadService.getById(id);
        List<AiOrderCreationModelItem> aiOrderCreationModelItemList = aiOrderCreationModelItemService.selectByMainId(id);
        List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList = aiOrderCreationModelExtendItemService.selectByMainId(id);
        // Ids are cleared on the head and on every child row so the same objects can be passed to
        // saveMain without carrying the source record's ids; children are re-linked only through
        // what saveMain does with the head.
        aiOrderCreationModelHead.setId(null);
        for (AiOrderCreationModelItem item : aiOrderCreationModelItemList) {
            item.setId(null);
        }
        for (AiOrderCreationModelExtendItem item : aiOrderCreationModelExtendItemList) {
            item.setId(null);
        }
        aiOrderCreationModelHeadService.saveMain(aiOrderCreationModelHead, aiOrderCreationModelItemList, aiOrderCreationModelExtendItemList);
        return Result.ok();
    }

    @ApiOperation(value = "获取单据创建数据模型", notes = "获取单据创建数据模型")
    @GetMapping(value = "/listAllModel")
    @RequiresPermissions("aiOrderCreationModelHead:list")
    public Result<?> listAllModel(AiOrderCreationModelHead aiOrderCreationModelHead, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // Guards the binder result so QueryGenerator always receives an entity.
        if (aiOrderCreationModelHead == null) {
            aiOrderCreationModelHead = new AiOrderCreationModelHead();
        }
        QueryWrapper<AiOrderCreationModelHead> queryWrapper = QueryGenerator.initQueryWrapper(aiOrderCreationModelHead, req.getParameterMap());

        // Rows from the current tenant and from account "100000" are read together, only those
        // with status "1", newest update first; no database paging is used here.
        queryWrapper.lambda().in(BaseEntity::getElsAccount, TenantContext.getTenant(), "100000").
                eq(AiOrderCreationModelHead::getStatus, "1");
        queryWrapper.lambda().orderByDesc(BaseEntity::getUpdateTime);
        List<AiOrderCreationModelHead> list = aiOrderCreationModelHeadService.list(queryWrapper);
        String elsAccount = TenantContext.getTenant();
        // For account "100000" itself the whole list is returned without paging, so the reply is a
        // plain list rather than a Page.
        if ("100000".equals(elsAccount)) {
            return Result.ok(list);
        }
        //查询已存在自定模型的系统模型
        List<String> typeList = list.stream().map(r -> r.getElsAccount() + "_" + r.getBusinessType()).toList();
        // Walking backwards lets list.remove(i) shift only elements already visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            AiOrderCreationModelHead modelHead = list.get(i);
            if ("100000".equals(modelHead.getElsAccount())) {
                // A "100000" row is dropped when the tenant has a row of the same business type.
                // Example: tenant A has rows A/X, 100000/X and 100000/Y. Keys are A_X, 100000_X
                // and 100000_Y. 100000/Y is kept because A_Y is absent, and 100000/X is removed
                // because A_X exists.
                if (typeList.contains(elsAccount + "_" + modelHead.getBusinessType())) {
                    list.remove(i);
                }
            }
        }
        // In-memory paging: pageNo 2 and pageSize 10 skip 10 and take up to 10. The long cast
        // keeps the multiplication from overflowing int. pageNo below 1 gives a negative skip,
        // which Stream.skip rejects with IllegalArgumentException.
        List<AiOrderCreationModelHead> pagedList = list.stream()
                .skip((long) (pageNo - 1) * pageSize)
                .limit(pageSize)
                .collect(Collectors.toList());
        Page<AiOrderCreationModelHead> page = new Page<>();
        page.setRecords(pagedList);
        // The total is the size after filtering, so it can be smaller than the number of rows the
        // query returned.
        page.setTotal(list.size());
        page.setCurrent(pageNo);
        page.setSize(pageSize);
        return Result.ok(page);
    }

    /**
     * Pages model business configs directly through the config mapper, always for account
     * "100000", newest update first, with request filters from QueryGenerator applied as well.
     */
    @GetMapping(value = "/listModelBussinessConfig")
    public Result<?> listModelBussinessConfig(AiOrderCreationModelConfig modelConfig, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<AiOrderCreationModelConfig> queryWrapper = QueryGenerator.initQueryWrapper(modelConfig, req.getParameterMap());
        queryWrapper.lambda().in(BaseEntity::getElsAccount, "100000");
        queryWrapper.lambda().orderByDesc(BaseEntity::getUpdateTime);
        Page<AiOrderCreationModelConfig> page = new Page<AiOrderCreationModelConfig>(pageNo, pageSize);
        Page<AiOrderCreationModelConfig> pageList = (Page<AiOrderCreationModelConfig>) aiOrderCreationModelConfigMapper.selectPage(page, queryWrapper);
        return Result.ok(pageList);
    }
}
