/*
 * Serves the REST endpoints under /base/dictItem that list, load as trees, add, edit and delete
 * dictionary items, each checked by a Shiro permission and scoped to the current tenant from
 * TenantContext. Read endpoints build a MyBatis-Plus query from the request, sort by sort_order
 * and either page it or turn the rows into DictItemNode trees through DictItemService. Write
 * endpoints check that the item's text and value are unique within its dictionary and tenant, make
 * sure the text has an i18n key, persist the item, and then clear caches in two places: the Spring
 * cache region through @CacheEvict and the parent dictionary's Redis keys through cleanRedis.
 * DictService is fetched from the Spring context at call time rather than injected.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.vo.DictItemNode;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 字典项 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/base/dictItem")
@Slf4j
public class DictItemController{

    @Autowired
    private DictItemService sysDictItemService;

    @Autowired
    private I18nService i18nService;
    @Autowired
    private RedisUtil redisUtil;



    private static final String CATALOGUE = "sys:cache:dict";

    @RequiresPermissions("dict#dictItem:list")
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<IPage<DictItem>> queryPageList(DictItem sysDictItem,
                                                 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                                 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                                 HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<>();
        // QueryGenerator turns the bound item fields and raw request parameters into conditions;
        // sort order and tenant filter are appended afterwards so callers cannot drop them.
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // With no paging parameters this asks for page 1 of 10 rows.
        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = sysDictItemService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }
    @RequiresPermissions("dict#dictItem:list")
    @RequestMapping(value = "/listCascader", method = RequestMethod.GET)
    public Result<?> listCascader(DictItem sysDictItem,
                                                 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                                 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                                 HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<>();
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = sysDictItemService.page(page, queryWrapper);
        // The tree is built only from the rows of the requested page, so with pageSize 10 at most
        // ten items reach laodDictItemTree; listCascaderAll loads every item of a dictionary
        // instead.
        List<DictItemNode> dictItemNodes = sysDictItemService.laodDictItemTree(pageList.getRecords());
        return Result.ok(dictItemNodes);
    }

    /**
     * 根据字典编码加载字典项树
     * @param dictCode 字典编码
     */
    @RequiresPermissions("dict#dictItem:list")
    @GetMapping("/listCascaderAll/{dictCode}")
    public Result<?> listCascader(@PathVariable("dictCode") String dictCode){
        LambdaQueryWrapper<Dict> wrapper = Wrappers.lambdaQuery();
        // The dictionary is found by code within the current tenant, so the same code in another
        // tenant is never matched.
        wrapper.eq(Dict::getDictCode, dictCode).eq(Dict::getElsAccount, TenantContext.getTenant());
        Dict one = SpringUtil.getBean(DictService.class).getOne(wrapper);
        // An unknown code gives a successful empty list rather than an error.
        if (one == null) {
            return Result.ok(new ArrayList<DictItemNode>());
        }
        QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.orderByAsc("sort_order");
        // Items are matched by the dictionary's id, which is why the code has to be resolved
        // first; the tenant filter is applied again on the item rows.
        queryWrapper.lambda().eq(DictItem::getDictId, one.getId());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        List<DictItem> list = sysDictItemService.list(queryWrapper);
        List<DictItemNode> dictItemNodes = sysDictItemService.laodDictItemTree(list);
        return Result.ok(dictItemNodes);
    }

    @RequiresPermissions("dict#dictItem:sysList")
    @RequestMapping(value = "/sysList", method = RequestMethod.GET)
    public Result<IPage<DictItem>> querySysPageList(DictItem sysDictItem,
                                                 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                                 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                                 HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<>();
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        // Unlike queryPageList, this filters on the fixed account "100000" instead of the caller's
        // tenant, and needs its own sysList permission.
        queryWrapper.eq("els_account", "100000");
        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = sysDictItemService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    @AutoLog(value = "字典项配置-添加")
    @RequiresPermissions("dict#dictItem:add")
    @SrmValidated
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @CacheEvict(value = CATALOGUE, allEntries = true)
    public Result<DictItem> add(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<>();
        try {
            // If no DictService bean is found, byId stays null and the text check below is
            // skipped, while the value check still runs.
            DictService bean = SpringContextUtils.getBean(DictService.class);
            Dict byId = null;
            if (bean != null) {
                byId = bean.getById(sysDictItem.getDictId());
            }
            LambdaQueryWrapper<DictItem> wrapper = Wrappers.lambdaQuery();
            wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant()).eq(DictItem::getDictId, sysDictItem.getDictId())
                    .eq(DictItem::getItemText, sysDictItem.getItemText());

            long count = sysDictItemService.count(wrapper);
            // Text must be unique within a dictionary and tenant unless the dictionary's mode is
            // "cascader", where repeated texts are allowed; for example, a second item "Red" in a
            // plain dictionary that already has "Red" is rejected.
            if (byId != null && !"cascader".equals(byId.getDictMode()) && count > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3b08bb93", "当前字典配置中已存在同名字典"));
            }
            // The wrapper is cleared and reused, so the value check carries none of the text
            // condition.
            wrapper.clear();
            wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant()).eq(DictItem::getDictId, sysDictItem.getDictId())
                    .eq(DictItem::getItemValue, sysDictItem.getItemValue());
            count = sysDictItemService.count(wrapper);
            // Values must be unique in every mode: adding value "1" to a dictionary that already
            // holds "1" fails here.
            if (count > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3afa6802", "当前字典配置中已存在同值字典"));
            }
            sysDictItem.setCreateTime(new Date());

            String inputkey = sysDictItem.getItemTextI18nKey();
            List<I18n> zh = i18nService.lambdaQuery().in(I18n::getI18nDesc, inputkey).list();
            // Collectors.toMap throws IllegalStateException if two returned rows share a
            // description, which the catch below turns into an ELSBootException.
            Map<String, String> keyMap = zh.stream().collect(Collectors.toMap(I18n::getI18nDesc, I18n::getI18nKey));
            Map<String, String> nokeyMap = new HashMap<>();
            // Only when text is given without a key does checkAndAdd supply one; a key sent by the
            // caller is kept as is.
            if (StrUtil.isNotBlank(sysDictItem.getItemText()) && StrUtil.isBlank(sysDictItem.getItemTextI18nKey())){
                String s = i18nService.checkAndAdd(sysDictItem.getItemText());
                sysDictItem.setItemTextI18nKey(s);
            }
            i18nService.addOtherKey(nokeyMap);

            // Saving happens after both uniqueness checks and the i18n step, so a rejected item
            // leaves no row behind.
            sysDictItemService.save(sysDictItem);
            // The Redis keys are cleared using the dictionary id stored on the item that was just
            // saved.
            cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
            result.setResult(sysDictItem);
            return result;
        }catch (Exception e){
            // Every failure, including the duplicate errors thrown above, leaves wrapped in a new
            // ELSBootException.
            throw new ELSBootException(e);
        }
    }

    @AutoLog(value = "字典项配置-编辑")
    @RequiresPermissions("dict#dictItem:edit")
    @SrmValidated
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    @CacheEvict(value = CATALOGUE, allEntries = true)
    public Result<DictItem> edit(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<>();
        // The existing row is read with a tenant filter, so an id from another tenant counts as
        // not found.
        DictItem sysdict = sysDictItemService.getOne(new QueryWrapper<DictItem>()
                .eq("id", sysDictItem.getId()).eq("els_account", TenantContext.getTenant()));
        DictService bean = SpringContextUtils.getBean(DictService.class);
        Dict byId = null;
        if (bean!=null){
           byId = bean.getById((sysDictItem.getDictId()));
        }
        LambdaQueryWrapper<DictItem> wrapper = Wrappers.lambdaQuery();
        // The ne on the item's own id lets an edit keep its current text or value without matching
        // itself as a duplicate.
        wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant()).eq(DictItem::getDictId, sysDictItem.getDictId())
             .eq(DictItem::getItemText, sysDictItem.getItemText()).ne(DictItem::getId, sysDictItem.getId());

        long count = sysDictItemService.count(wrapper);
        if (byId!=null && !"cascader".equals(byId.getDictMode())&& count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3b08bb93", "当前字典配置中已存在同名字典"));
        }
        wrapper.clear();
        wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant()).eq(DictItem::getDictId, sysDictItem.getDictId())
                .eq(DictItem::getItemValue, sysDictItem.getItemValue()).ne(DictItem::getId, sysDictItem.getId());
        count = sysDictItemService.count(wrapper);
        if (count>0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3afa6802", "当前字典配置中已存在同值字典"));
        }

        // The uniqueness checks run before this existence test, so a missing item can still be
        // reported as a duplicate first.
        if(sysdict==null) {
            result.error500("未找到对应实体");
        }else {
            String inputkey = sysDictItem.getItemTextI18nKey();
            List<I18n> zh = i18nService.lambdaQuery().in(I18n::getI18nDesc, inputkey).list();
            Map<String, String> keyMap = zh.stream().collect(Collectors.toMap(I18n::getI18nDesc, I18n::getI18nKey));
            Map<String, String> nokeyMap = new HashMap<>();
            if (StrUtil.isNotBlank(sysDictItem.getItemText()) && StrUtil.isBlank(sysDictItem.getItemTextI18nKey())){
                String s = i18nService.checkAndAdd(sysDictItem.getItemText());
                sysDictItem.setItemTextI18nKey(s);
            }
            i18nService.addOtherKey(nokeyMap);

            sysDictItem.setUpdateTime(new Date());
            // updateById writes by id alone; the tenant scope comes from the sysdict lookup above.
            boolean ok = sysDictItemService.updateById(sysDictItem);
            if(ok) {
                result.success("编辑成功!");
            }
            // Redis is cleared even when updateById returns false, using the dictionary id sent in
            // the request.
            cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
        }
        
        return result;
    }

    @AutoLog(value = "字典项配置-删除")
    @RequiresPermissions("dict#dictItem:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @CacheEvict(value = CATALOGUE, allEntries = true)
    public Result<DictItem> delete(@RequestParam(name = "id", required = true) String id) {
        Result<DictItem> result = new Result<>();
        // Looking the item up with the tenant filter first means removeById, which matches on id
        // only, is reached only for the caller's own items.
        DictItem joinSystem = sysDictItemService.getOne(new QueryWrapper<DictItem>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        String dict_id=null;
        if (joinSystem==null) {
            result.error500("未找到对应实体");
        }else {
            // The dictionary id is taken before removal, because cleanRedis needs it to find the
            // parent dictionary after the row is gone.
            dict_id=joinSystem.getDictId();
            boolean ok = sysDictItemService.removeById(id);
            if(ok) {
                result.success("删除成功!");
            }
            cleanRedis(dict_id, TenantContext.getTenant());


        }
        return result;
    }

    /**
     * Needs a dictionary id that selectByDictId can resolve for the given account, since the
     * dictionary's code is part of every key removed.
     */
    public void cleanRedis(String dict_id, String elsAccount){
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)){
            language = "zh";
        }
        // The parent dictionary supplies the code used in both keys deleted below.
        Dict dict = sysDictItemService.selectByDictId(dict_id, elsAccount);
        // The key prefix is CATALOGUE, the account, a colon and the dictionary code with no
        // separator after CATALOGUE; account A1 and code status give "sys:cache:dictA1:status".
        StringBuilder redisKeyPrex = new StringBuilder(CATALOGUE)
                .append(elsAccount).append(":")
                .append(dict.getDictCode());
        // deleteByPrex removes every Redis key starting with that prefix, so all cached variants
        // for the dictionary go at once.
        redisUtil.deleteByPrex(redisKeyPrex.toString());
        // The separate item-list key is built from TenantContext rather than the elsAccount
        // argument; every caller here passes the current tenant, so both name the same account.
        redisUtil.del(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(), dict.getDictCode()));
    }


}
