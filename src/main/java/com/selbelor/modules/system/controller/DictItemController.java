/*
 * Serves dictionary-item endpoints under /base/dictItem and scopes most queries to the current
 * tenant's els_account from TenantContext. The list endpoints order rows by sort_order, and two of
 * them pass the items to laodDictItemTree to return DictItemNode trees. Before saving, add and
 * edit reject an item whose value already exists in the same dictionary for the tenant. They also
 * reject a duplicate text unless the parent Dict's mode is "cascader". They then make sure the
 * item text has an i18n key. Add, edit and delete evict every entry of the sys:cache:dict Spring
 * cache and call cleanRedis, which deletes the parent dictionary's Redis keys.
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
 * @Description: 字典项配置
 */
@Slf4j
@RestController
@RequestMapping("/base/dictItem")
public class DictItemController {

    @Autowired
    private DictItemService dictItemService;
    @Autowired
    private I18nService i18nService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Prefix for Redis keys of cached dictionary data. cleanRedis appends the account directly
     * after it, with no separator, and then ":" and the dict code.
     */
    private final static String CATALOGUE = "sys:cache:dict";

    /**
     * 分页列表查询
     * @param sysDictItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequiresPermissions("dict#dictItem:list")
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<IPage<DictItem>> queryPageList(DictItem sysDictItem,
                                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                 HttpServletRequest req) {

        Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        // Whatever filters the request carries, rows come back in sort_order order and only for
        // the current tenant.
        queryWrapper.orderByAsc("sort_order");
        queryWrapper.eq("els_account", TenantContext.getTenant());

        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);

        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 查询DictItemNode级联树查询
     * @param sysDictItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequiresPermissions("dict#dictItem:list")
    @RequestMapping(value = "/listCascader", method = RequestMethod.GET)
    public Result<?> listCascader(DictItem sysDictItem,
                                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        queryWrapper.eq("els_account", TenantContext.getTenant());

        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
        // The tree is built only from this page's records. With the default pageSize of 10, at
        // most ten items reach laodDictItemTree.
        List<DictItemNode> dictItemNodes = dictItemService.laodDictItemTree(pageList.getRecords());

        return Result.ok(dictItemNodes);
    }

    /**
     * @param dictCode 查询DictItemNode所有级别
     * @return
     */
    @RequiresPermissions("dict#dictItem:list")
    @GetMapping("/listCascaderAll/{dictCode}")
    public Result<?> listCascader(@PathVariable("dictCode") String dictCode) {
        LambdaQueryWrapper<Dict> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(Dict::getDictCode, dictCode)
                .eq(Dict::getElsAccount, TenantContext.getTenant());
        // DictService is fetched from the Spring context on each call. A dictCode that the tenant
        // does not have yields an empty list, not an error.
        Dict one = SpringUtil.getBean(DictService.class).getOne(wrapper);
        if (one == null) {
            return Result.ok(new ArrayList<DictItemNode>());
        }

        QueryWrapper<DictItem> queryWrapper = new QueryWrapper<>();
        queryWrapper.orderByAsc("sort_order");
        // Every item of the found dict is loaded, unpaged and in sort_order order, before being
        // turned into the tree.
        queryWrapper.lambda().eq(DictItem::getDictId, one.getId());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        List<DictItem> list = dictItemService.list(queryWrapper);
        List<DictItemNode> dictItemNodes = dictItemService.laodDictItemTree(list);
        return Result.ok(dictItemNodes);
    }

    /**
     * 系统级别分页列表查询（els_account为100000）
     * @param sysDictItem
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequiresPermissions("dict#dictItem:sysList")
    @RequestMapping(value = "/sysList", method = RequestMethod.GET)
    public Result<IPage<DictItem>> querySysPageList(DictItem sysDictItem,
                                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                                 HttpServletRequest req) {
        Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();
        QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        // The fixed account 100000 replaces the tenant filter. Every caller holding
        // dict#dictItem:sysList therefore sees the same system-level items.
        queryWrapper.eq("els_account", "100000");

        Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
        IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);

        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 添加
     * @param sysDictItem
     * @return
     */
    @AutoLog("字典项配置-添加")
    @RequiresPermissions("dict#dictItem:add")
    @SrmValidated
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    public Result<DictItem> add(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<DictItem>();
        try {
            // The parent Dict is read only for its mode. If the bean or the dict is missing, byId
            // stays null and the duplicate-text check below is skipped.
            DictService bean = SpringContextUtils.getBean(DictService.class);
            Dict byId = null;
            if (bean != null) {
                byId = bean.getById(sysDictItem.getDictId());
            }

            LambdaQueryWrapper<DictItem> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant())
                    .eq(DictItem::getDictId, sysDictItem.getDictId())
                    .eq(DictItem::getItemText, sysDictItem.getItemText());
            long count = dictItemService.count(wrapper);

            if (byId != null) {
                // Duplicate text inside one dict and tenant is allowed only when the mode is
                // "cascader", for example two nodes with the same name. In any other mode a second
                // item with the same text fails with the translated same-name error.
                if (!"cascader".equals(byId.getDictMode()) && count > 0) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3b08bb93","当前字典配置中已存在同名字典"));
                }
            }

            // clear() resets the wrapper so the value check does not keep the text condition from
            // the first count.
            wrapper.clear();

            wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant())
                    .eq(DictItem::getDictId, sysDictItem.getDictId())
                    .eq(DictItem::getItemValue, sysDictItem.getItemValue());
            count = dictItemService.count(wrapper);

            // Item values must be unique per dict and tenant in every mode, cascader included.
            if (count > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3afa6802","当前字典配置中已存在同值字典"));
            }

            sysDictItem.setCreateTime(new Date());

            //判断是否有对应的文本
            String inputkey = sysDictItem.getItemTextI18nKey();
            // Finds Chinese ("zh") i18n rows whose value equals the submitted itemTextI18nKey.
            List<I18n> zh = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, inputkey).list();
            // i18nValue - i18nKey
            Map<String,String> keyMap = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey));
            Map<String,String> nokeyMap = new HashMap<>();
            // When a text is given but no key is, checkAndAdd with the "dict" group supplies the
            // key stored on the item. A key the caller already supplied is kept as it is.
            if (StrUtil.isNotBlank(sysDictItem.getItemText()) && StrUtil.isBlank(sysDictItem.getItemTextI18nKey())){
                String s = i18nService.checkAndAdd(sysDictItem.getItemText(), "dict");
                sysDictItem.setItemTextI18nKey(s);
            }
            i18nService.addOtherKey(nokeyMap);

            // The item is saved before cleanRedis runs, and cleanRedis resolves the parent dict by
            // dictId and account to get its code.
            dictItemService.save(sysDictItem);
            // 清除缓存
            cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
            result.setResult(sysDictItem);
            return result;
        }catch (Exception e){
            // Every exception, including the duplicate errors thrown above, leaves this method
            // wrapped in a new ELSBootException.
            throw new ELSBootException(e);
        }
    }

    /**
     * 编辑
     * @param sysDictItem
     * @return
     */
    @SuppressWarnings("unchecked")
    @AutoLog("字典项配置-编辑")
    @RequiresPermissions("dict#dictItem:edit")
    @SrmValidated
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    public Result<DictItem> edit(@RequestBody DictItem sysDictItem) {
        Result<DictItem> result = new Result<DictItem>();
        // The stored item is fetched by id and tenant first. Its absence is handled only after
        // both duplicate checks, which can still throw.
        DictItem sysdict = dictItemService.getOne(new QueryWrapper<DictItem>().eq("id", sysDictItem.getId()).eq("els_account", TenantContext.getTenant()));
        DictService bean = SpringContextUtils.getBean(DictService.class);
        Dict byId = null;
        if (bean != null) {
            byId = bean.getById(sysDictItem.getDictId());
        }

        LambdaQueryWrapper<DictItem> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant())
                .eq(DictItem::getDictId, sysDictItem.getDictId())
                .eq(DictItem::getItemText, sysDictItem.getItemText())
                .ne(DictItem::getId, sysDictItem.getId());
        long count = dictItemService.count(wrapper);

        if (byId != null) {
            if (!"cascader".equals(byId.getDictMode()) && count > 0) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3b08bb93","当前字典配置中已存在同名字典"));
            }
        }


        wrapper.clear();
        wrapper.eq(DictItem::getElsAccount, TenantContext.getTenant())
                .eq(DictItem::getDictId, sysDictItem.getDictId())
                .eq(DictItem::getItemValue, sysDictItem.getItemValue())
                .ne(DictItem::getId, sysDictItem.getId());
        count = dictItemService.count(wrapper);

        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCERsIMKeRJC_3afa6802","当前字典配置中已存在同值字典"));
        }


        // An id not found for this tenant gives a 500 result, with no update and no cleanRedis
        // call.
        if (sysdict == null) {
            result.error500("未找到对应实体");
        } else {
            //判断是否有对应的文本
            String inputkey = sysDictItem.getItemTextI18nKey();
            List<I18n> zh = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh").in(I18n::getI18nValue, inputkey).list();
            // i18nValue - i18nKey
            Map<String,String> keyMap = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (a, b) -> a));
            Map<String,String> nokeyMap = new HashMap<>();
            if (StrUtil.isNotBlank(sysDictItem.getItemText()) && StrUtil.isBlank(sysDictItem.getItemTextI18nKey())){
                String s = i18nService.checkAndAdd(sysDictItem.getItemText(), "dict");
                sysDictItem.setItemTextI18nKey(s);
            }
            i18nService.addOtherKey(nokeyMap);

            sysDictItem.setUpdateTime(new Date());
            // If updateById reports failure, the success message is not set, but cleanRedis below
            // still runs.
            boolean ok = dictItemService.updateById(sysDictItem);
            if (ok) {
                result.success("编辑成功!");
            }
            // 清除缓存
            cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
        }
        return result;
    }


    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog("字典项配置-删除")
    @RequiresPermissions("dict#dictItem:delete")
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @CacheEvict(value = "sys:cache:dict", allEntries = true)
    public Result<DictItem> delete(@RequestParam(name = "id", required = true) String id) {
        Result<DictItem> result = new Result<DictItem>();
        // The item is read before removal because its dictId is needed afterwards to find the dict
        // whose Redis keys are dropped.
        DictItem joinSystem = dictItemService.getOne(new QueryWrapper<DictItem>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        String dict_id = null;
        if (joinSystem == null) {
            result.error500("未找到对应实体");
        } else {
            dict_id = joinSystem.getDictId();
            boolean ok = dictItemService.removeById(id);
            if (ok) {
                result.success("删除成功!");
            }
            // 清除缓存

            cleanRedis(dict_id, TenantContext.getTenant());
        }
        return result;
    }

    /**
     * 清除缓存 页面添加编辑时都清除缓存
     *
     * @param dict_id
     * @param elsAccount
     */
    public void cleanRedis(String dict_id, String elsAccount) {
        String language = I18nUtil.getCurrentLanguage();
        if (StrUtil.isBlank(language)){
            language = "zh";
        }
        // The parent dict is resolved by dict_id and the given account to obtain its dictCode.
        Dict dict = dictItemService.selectByDictId(dict_id, elsAccount);
        // For account 100000 and code sex the prefix is sys:cache:dict100000:sex, and deleteByPrex
        // receives that prefix.
        StringBuilder redisKeyPrex = new StringBuilder(CATALOGUE + elsAccount + ":" + dict.getDictCode());
        redisUtil.deleteByPrex(redisKeyPrex.toString());
        // This item-list key uses the tenant from TenantContext, not the elsAccount argument.
        // Every caller here passes that same tenant.
        redisUtil.del(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(), dict.getDictCode()));
    }
}
