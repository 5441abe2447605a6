/*
 * Exposes HTTP endpoints to page through, add, edit and delete dictionary items via
 * DictItemService. The two list queries are filtered by an els_account value. Each write endpoint
 * evicts every entry of the "sys:cache:dict" Spring cache through its annotation. It then calls
 * cleanRedis, which loads the parent Dict for the item's dictId and the current tenant taken from
 * TenantContext, and sets that dictionary's Redis key to null.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;

import java.util.Arrays;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 数据字典 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/dictItem")
public class DictItemController {

    private static final Logger log = LoggerFactory.getLogger(DictItemController.class);

    @Autowired
    private DictItemService dictItemService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Prefix of the Redis keys that cleanRedis builds, followed by the account and the dictionary
     * code.
     */
    private static final String CATALOGUE = "sys:dict:";

    /**
     * 分页查询当前企业的字典项
     *
     * @return
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<IPage<DictItem>> queryPageList(DictItem sysDictItem, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<>();
        // QueryGenerator builds the filter conditions from the bound item and the raw request
        // parameters, and the sort and tenant conditions are added to them afterwards.
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
		// 按sort_order排序
		queryWrapper.orderByAsc("sort_order");
		// Limits the page to the current tenant's items, so one account's entries never show in
		// another account's list.
		queryWrapper.eq("els_account", TenantContext.getTenant());
        // MyBatis-Plus counts pages from 1, so pageNo 2 with pageSize 10 returns rows 11 to 20 of
        // the ordered result.
        Page<DictItem> page = new Page<>(pageNo, pageSize);
        IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }
    
    /**
     * 分页查询系统级账号的字典项
     *
     * @return
     */
    @RequestMapping(value = "/sysList", method = RequestMethod.GET)
    public Result<IPage<DictItem>> querySysPageList(DictItem sysDictItem, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<>();
		QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
		queryWrapper.orderByAsc("sort_order");
		// A fixed account value is used here instead of the tenant, so every caller gets the same
		// set of items whatever the TenantContext holds.
		queryWrapper.eq("els_account", "100000");
        Page<DictItem> page = new Page<>(pageNo, pageSize);
        IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 添加一条字典项
     *
     * @param sysDictItem
     * @return
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    public Result<DictItem> add(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<>();

        try {
            // The server sets the create time before saving, which overrides any value the client
            // sent.
            sysDictItem.setCreateTime(new Date());
            dictItemService.save(sysDictItem);
            // The cache is cleared after the save and inside the try block, so an exception from
            // the Dict lookup returns error500 even though the row is already stored.
            this.cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
            result.success("保存成功！");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("操作失败");
        }
        return result;
    }

    /**
     * 编辑一条字典项
     *
     * @param sysDictItem
     * @return
     */
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    public Result<DictItem> edit(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<>();
        // Loading the stored record first means an unknown id returns error500 without any update
        // or cache clearing.
        DictItem sysdict = dictItemService.getById(sysDictItem.getId());
        if (sysdict == null) {
            result.error500("未找到对应实体");
        } else {
            sysDictItem.setUpdateTime(new Date());
            boolean ok = dictItemService.updateById(sysDictItem);
            // When updateById returns false, no success message is set, but the cache is still
            // cleared below.
            if (ok) {
                result.success("编辑成功!");
            }
            // The dictId used here comes from the request body, not from the stored record.
            this.cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
        }
        return result;
    }

    /**
     * 删除一条字典项
     *
     * @param id
     * @return
     */
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    public Result<DictItem> delete(@RequestParam(name = "id", required = true) String id) {
        Result<DictItem> result = new Result<>();
        DictItem joinSystem = dictItemService.getById(id);
        //清缓存
        String dict_id = null;
        if (joinSystem == null) {
            result.error500("未找到对应实体");
        } else {
            // The dictId is read before the removal, because the row can no longer be loaded once
            // it is deleted.
            dict_id = joinSystem.getDictId();
            boolean ok = dictItemService.removeById(id);
            if (ok) {
                result.success("删除成功!");
            }
            this.cleanRedis(dict_id, TenantContext.getTenant());
        }
        return result;
    }

    /**
     * 批量删除字典项
     *
     * @param ids
     * @return
     */
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    @RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
    public Result<DictItem> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        Result<DictItem> result = new Result<>();
        // A null, empty or blank id list is rejected before any lookup or delete runs.
        if (ids == null || "".equals(ids.trim())) {
            result.error500("参数不识别！");
        } else {
            //清缓存
            DictItem joinSystem = dictItemService.getById(ids.split(",")[0]);
            // Only the item for the first id is loaded, and this happens before removal. With
            // "a,b", only the Redis entry for item a's dictionary is cleared. Success is reported
            // whatever removeByIds returns.
            this.dictItemService.removeByIds(Arrays.asList(ids.split(",")));
            if (joinSystem != null) {
                this.cleanRedis(joinSystem.getDictId(), TenantContext.getTenant());
            }
            result.success("删除成功!");
        }
        return result;
    }

    public void cleanRedis(String dict_id,String elsAccount) {
        // Resolves the owning Dict for the given dictionary id and account, because the Redis key
        // is built from its dictCode and not from the id.
        Dict dict = dictItemService.selectByDictId(dict_id,elsAccount);
        // For an account "A" and a dictCode "c", the key is "sys:dict:A:c". This key is set to a
        // null value, not deleted.
        this.redisUtil.set(CATALOGUE + elsAccount + ":" + dict.getDictCode(), null);
    }
}
