/*
 * Serves REST endpoints that list, add, edit and delete dictionary item rows, each tied to an
 * els_account value. Every write first checks the submitted item against the other items of the
 * same dictId. It then persists through DictItemService and finally calls cleanRedis, which
 * overwrites the Redis entry for the item's dictionary under the current tenant. After each write
 * method, Spring's @CacheEvict also empties the whole "sys:cache:dict" cache. Edit additionally
 * makes sure the item text has an i18n key, created through I18nService, before it updates the
 * row.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.I18n;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.I18nService;
import com.selbelor.common.util.I18nUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * @Description: 字典数据
 */
@RestController
@RequestMapping("/dictItem")
public class DictItemController {

	private static final Logger log = LoggerFactory.getLogger(DictItemController.class);


	@Autowired
	private DictItemService dictItemService;

	@Autowired
	private I18nService  i18nService;

	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Prefix of the Redis keys that cleanRedis builds as CATALOGUE + account + ":" + dictCode; for
	 * example, account "A1" and dict code "sex" give "sys:dict:A1:sex".
	 */
	private static final String CATALOGUE = "sys:dict:";

	/**
	 * 分页列表查询
	 *
	 * @param sysDictItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public Result<IPage<DictItem>> queryPageList(DictItem sysDictItem,
												 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
												 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
												 HttpServletRequest req) {
		Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();
		// QueryGenerator builds conditions from the bound DictItem fields and the raw request
		// parameters, and the sort order and account filter below are added on top of them.
		QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        // Limits rows to the account held in TenantContext, so a caller pages only through its own
        // tenant's items.
        queryWrapper.eq("els_account",TenantContext.getTenant());
		// pageNo starts at 1; the defaults 1 and 10 return the first ten rows in sort_order.
		Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
		IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 分页列表查询
	 *
	 * @param sysDictItem
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/sysList", method = RequestMethod.GET)
	public Result<IPage<DictItem>> querySysPageList(DictItem sysDictItem,
												 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
												 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
												 HttpServletRequest req) {
		Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();
		QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(sysDictItem, req.getParameterMap());
        queryWrapper.orderByAsc("sort_order");
        // Same query as list, except it is pinned to the literal account "100000" instead of the
        // caller's tenant, so every caller gets that account's items.
        queryWrapper.eq("els_account","100000");
		Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
		IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 添加
	 *
	 * @param sysDictItem
	 * @return
	 */
	@AutoLog(value = "字典配置-新增")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@CacheEvict(value = {"sys:cache:dict"},allEntries=true)
	@RequiresPermissions("dict#dictItem:add")
	public Result<DictItem> add(@RequestBody DictItem sysDictItem) {
		//判断字典项时候存在 【一个字典项 itemText，itemValue不能重复】
		List<DictItem> dictItemList = dictItemService.selectItemsByMainId(sysDictItem.getDictId());
		// Compares the new item against every stored item of the same dictId with exact,
		// case-sensitive String.equals. A matching itemText or a matching itemValue throws
		// ELSBootException, so nothing is saved.
		for (DictItem dictItem : dictItemList) {
			if(dictItem.getItemText().equals(sysDictItem.getItemText())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VaKmWrRLIMKW_1a6e8a1d","新增失败，该名称已存在！"));
			}

			if(dictItem.getItemValue().equals(sysDictItem.getItemValue())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_VaKmWrWFRIMKW_c9dc2a42","新增失败，该数据值已存在！"));
			}

		}
		Result<DictItem> result = new Result<DictItem>();
		try {
			// The creation time is always set on the server, whatever the request body carried.
			sysDictItem.setCreateTime(new Date());
			dictItemService.save(sysDictItem);
			// Runs only after save returns. An exception from save or from cache cleanup lands in
			// the catch below, which logs it and returns a 500 result instead of rethrowing.
			cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
			result.success(I18nUtil.translate("i18n_alert_savaSuccess", "保存成功！"));
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83","操作失败"));
		}
		return result;
	}

	/**
	 * 编辑
	 *
	 * @param sysDictItem
	 * @return
	 */
	@AutoLog(value = "字典配置-编辑")
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	@CacheEvict(value = {"sys:cache:dict"},allEntries=true)
	@RequiresPermissions("dict#dictItem:edit")
	public Result<DictItem> edit(@RequestBody DictItem sysDictItem) {
		//判断字典项时候存在 【一个字典项 itemText，itemValue不能重复】
		List<DictItem> dictItemList = dictItemService.selectItemsByMainId(sysDictItem.getDictId());
		// Uses the same duplicate rules as add, but skips the stored row with the same id, so an
		// item may keep its own text and value. For example, editing id 7 with unchanged text
		// passes, while reusing the text of id 8 throws.
		for (DictItem dictItem : dictItemList) {
			if(dictItem.getItemText().equals(sysDictItem.getItemText()) && !dictItem.getId().equals(sysDictItem.getId())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_crKmWrRLIMKW_9217b3fa","修改失败，该名称已存在！"));
			}

			if(dictItem.getItemValue().equals(sysDictItem.getItemValue()) && !dictItem.getId().equals(sysDictItem.getId())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_crKmWrWFRIMKW_47583c05","修改失败，该数据值已存在！"));
			}

		}
		Result<DictItem> result = new Result<DictItem>();
		// An unknown id returns a 500 result and skips the update, the i18n handling and the Redis
		// cleanup.
		DictItem sysdict = dictItemService.getById(sysDictItem.getId());
		if (sysdict == null) {
			result.error500(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c", "未找到对应实体"));
		} else {
			// 查询中文下 i18n_value 与传入的多语言 key 相同的数据
			String inputkey = sysDictItem.getItemTextI18nKey();

			// Looks up Chinese-language I18n rows whose value equals the submitted
			// itemTextI18nKey. In the map built from them, the merge function (a, b) -> a keeps
			// the first key when several rows share a value.
			List<I18n> i18ns = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh")
					.in(I18n::getI18nValue, inputkey).list();

			// 创建一个 Map<I18nValue, I18nKey>
			Map<String, String> keyMap = i18ns.stream()
					.collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey, (a, b) -> a));

			Map<String, String> nokeyMap = new HashMap<>();

			// 有 itemText 但没有多语言 key 时，生成多语言 key
			if (StringUtils.isNotBlank(sysDictItem.getItemText()) && StringUtils.isBlank(sysDictItem.getItemTextI18nKey())) {
				// Runs only when text is present and the key is blank. checkAndAdd derives a key
				// from the item text, and that key is stored on the item so the update below
				// persists it.
				String s = i18nService.checkAndAdd(sysDictItem.getItemText());
				sysDictItem.setItemTextI18nKey(s);
			}

			i18nService.addOtherKey(nokeyMap);

			// Stamps the modification time just before updateById.
			sysDictItem.setUpdateTime(new Date());
			boolean ok = dictItemService.updateById(sysDictItem);
			// The success message is set only when updateById reports true, but the Redis cleanup
			// below runs in either case.
			if (ok) {
				result.success("编辑成功!");
			}
			cleanRedis(sysDictItem.getDictId(), TenantContext.getTenant());
		}

		return result;
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "字典配置-删除")
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	@CacheEvict(value = {"sys:cache:dict"},allEntries=true)
	@RequiresPermissions("dict#dictItem:delete")
	public Result<DictItem> delete(@RequestParam(name = "id", required = true) String id) {
		Result<DictItem> result = new Result<DictItem>();
		// Loads the row before removing it, because its dictId is still needed for cache cleanup
		// once the row is gone.
		DictItem joinSystem = dictItemService.getById(id);
		String dict_id = null;
		// A missing id returns a 500 result with no removal and no Redis cleanup.
		if (joinSystem == null) {
			result.error500(I18nUtil.translate("i18n_alert_LYuIdKD_12f57c8c", "未找到对应实体"));
		} else {
			dict_id = joinSystem.getDictId();
			boolean ok = dictItemService.removeById(id);
			if (ok) {
				result.success(I18nUtil.translate("i18n_alert_deleteSuccess","删除成功!"));
			}
			cleanRedis(dict_id, TenantContext.getTenant());
		}

		return result;
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "字典配置-批量删除")
	@RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
	@CacheEvict(value = {"sys:cache:dict"},allEntries=true)
	@RequiresPermissions("dict#dictItem:deleteBatch")
	public Result<DictItem> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		Result<DictItem> result = new Result<DictItem>();
		// Rejects a null, empty or whitespace-only ids parameter before any lookup.
		if (ids == null || "".equals(ids.trim())) {
			result.error500(I18nUtil.translate("i18n_alert_sWxKqW_a84a623d","参数不识别！"));
		} else {
			// Ids are comma-separated, and only the first one is loaded, before removal. For
			// "3,5", item 3 is fetched, items 3 and 5 are removed, and only item 3's dictionary
			// gets its Redis entry cleaned. If item 3 does not exist, the removal still runs,
			// cleanup is skipped, and success is still reported.
			DictItem joinSystem = dictItemService.getById(ids.split(",")[0]);
			this.dictItemService.removeByIds(Arrays.asList(ids.split(",")));
			if (joinSystem != null) {
				cleanRedis(joinSystem.getDictId(),TenantContext.getTenant());
			}
			result.success(I18nUtil.translate("i18n_alert_deleteSuccess","删除成功!"));
		}
		return result;
	}

	/**
	 * Resolves the Dict from the dict id and account through the item service, then writes null
	 * under the key built from CATALOGUE, the account and the dict's code.
	 */
	public void cleanRedis(String dict_id,String elsAccount) {
		Dict dict = dictItemService.selectByDictId(dict_id, elsAccount);
		redisUtil.set(CATALOGUE + elsAccount + ":" + dict.getDictCode(), null);
	}
}
