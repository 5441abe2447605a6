/*
 * Serves the /base/dict HTTP endpoints for data dictionaries (Dict headers with their DictItem
 * entries), lookups over arbitrary table columns, region address pages and bank branch pages. Most
 * reads filter by the current tenant from TenantContext through the els_account column. Several of
 * them fall back to account "100000" when the tenant has no entry of its own. getDictItems caches
 * item lists in Redis under CATALOGUE + tenant + ":" + dictCode, and setDictType, edit and delete
 * overwrite those keys with null so the next read reloads from DictService. Tenants other than
 * "100000" may only change their own rows and are refused on dictionaries typed "system";
 * table-driven endpoints split dictCode on "#" or "," and pass the pieces through
 * SqlInjectionUtil.filterContent before querying.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ExcelReportService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DictUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.excel.DictExportServiceImpl;
import com.selbelor.modules.system.excel.DictItemExportServiceImpl;
import com.selbelor.modules.system.model.DictTree;
import com.selbelor.modules.system.model.TreeSelectModel;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsYhBranchBankConfigService;
import com.selbelor.modules.system.vo.DictPage;
import com.selbelor.modules.system.vo.DzAddressVO;
import com.selbelor.modules.system.vo.DzAreasVO;
import com.selbelor.modules.system.vo.DzCitiesVO;
import com.selbelor.modules.system.vo.DzCountryVO;
import com.selbelor.modules.system.vo.DzProvincesVO;
import com.selbelor.modules.system.vo.DzStreetsVO;
import com.selbelor.modules.system.vo.ElsYhBranchBankConfigVO;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Caching;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 字典表 前端控制器
 * </p>
 */
@Slf4j
@RestController
@RequestMapping("/base/dict")
@Tag(name="数据字典")
public class DictController {
	/**
	 * Does the Dict queries, saves and item lookups; nearly every endpoint delegates to it.
	 */
	@Autowired
	private DictService dictService;
	@Autowired
	private DictItemService dictItemService;
	@Autowired
	private ElsYhBranchBankConfigService elsYhBranchBankConfigService;
	/**
	 * Holds the per-tenant item lists that getDictItems writes and that the write endpoints
	 * overwrite with null.
	 */
	@Autowired
	private RedisUtil redisUtil;
	@Autowired
	private I18nService i18nService;
	@Autowired
	private ExcelReportService excelReportService;

	/**
	 * Prefix for Redis item-list keys, joined to the tenant with no separator: tenant "T1" and
	 * code "sex" give "sys:cache:dictT1:sex".
	 */
	private static final String CATALOGUE = "sys:cache:dict";

	/**
	 * 无token接口：生成一个消息ID并打印
	 * @param body
	 * @return
	 */
	@PostMapping("/noToken/sendMsg")
	public Result<?> sendMsg(@RequestBody String body) {
		// IdWorker.getIdStr returns a new unique id string on every call; the id goes only to
		// standard output and the response carries no payload.
		String msgKey = IdWorker.getIdStr();
		System.out.println(msgKey);
		return Result.ok();
	}
	/**
	 * 获取字典数据
	 */
	@RequiresPermissions("dict#dict:list")
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public Result<IPage<Dict>> queryPageList(Dict sysDict,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		Result<IPage<Dict>> result = new Result<IPage<Dict>>();
		// QueryGenerator turns the entity's fields and the request parameters into conditions; the
		// tenant condition is appended afterwards, so it always applies on top of whatever filters
		// the caller sent.
		QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(sysDict, req.getParameterMap());
		Page<Dict> page = new Page<Dict>(pageNo, pageSize);
		queryWrapper.eq("els_account",TenantContext.getTenant());
		IPage<Dict> pageList = dictService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询平台 字典
	 * @param sysDict
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/listSys", method = RequestMethod.GET)
	@RequiresPermissions("dict#dict:listSys")
	public Result<IPage<Dict>> querySysPageList(Dict sysDict,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		Result<IPage<Dict>> result = new Result<IPage<Dict>>();
		QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(sysDict, req.getParameterMap());
		// Pinned to account "100000" whatever the caller's tenant is, so every tenant pages
		// through the same set.
		queryWrapper.eq("els_account","100000");
		Page<Dict> page = new Page<Dict>(pageNo, pageSize);
		IPage<Dict> pageList = dictService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 *   字典项
	 */
	@RequestMapping(value = "/listByDictCode", method = RequestMethod.GET)
	@RequiresPermissions("dict#dict:base")
	public Result<IPage<DictItem>> queryPageListByDictCode(Dict sysDict,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		Result<IPage<DictItem>> result = new Result<IPage<DictItem>>();

		LambdaQueryWrapper<Dict> dictQueryWrapper = new LambdaQueryWrapper<>();
		// The tenant's own header is tried first; getOne expects at most one row for this tenant
		// and code pair.
		dictQueryWrapper.eq(Dict::getElsAccount,TenantContext.getTenant()).eq(Dict::getDictCode,sysDict.getDictCode());
		Dict dict = dictService.getOne(dictQueryWrapper);

		// 如果租户不存在 sysDict 查询到父级账号的字典
		if (null == dict) {
			// clear() drops the tenant condition so the fallback query is not ANDed with it, which
			// would always match nothing.
			dictQueryWrapper.clear();
			dictQueryWrapper.eq(Dict::getElsAccount,"100000").eq(Dict::getDictCode,sysDict.getDictCode());
			dict = dictService.getOne(dictQueryWrapper);
		}
		// When neither account has the code, the result goes back with no page set and without
		// setSuccess(true).
		if (null != dict) {
			DictItem dictItem = new DictItem();
			dictItem.setDictId(dict.getId());
			// Setting dictId on a probe entity makes the generated wrapper filter on the header's
			// id as well as on any request parameters.
			QueryWrapper<DictItem> queryWrapper = QueryGenerator.initQueryWrapper(dictItem, req.getParameterMap());
			queryWrapper.orderByAsc("sort_order");

			Page<DictItem> page = new Page<DictItem>(pageNo, pageSize);
			IPage<DictItem> pageList = dictItemService.page(page, queryWrapper);
			result.setSuccess(true);
			result.setResult(pageList);
		}
		return result;
	}

	/**
	 * @功能：获取字典数据
	 */
	@RequestMapping(value = "/treeList", method = RequestMethod.GET)
	@RequiresPermissions("dict#dict:base")
	public Result<List<DictTree>> treeList(Dict sysDict,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		Result<List<DictTree>> result = new Result<List<DictTree>>();
		// Takes no paging; when a name is given it is matched as a LIKE condition, otherwise every
		// dictionary is listed, newest by create time first, and each row is wrapped in a
		// DictTree.
		LambdaQueryWrapper<Dict> query = new LambdaQueryWrapper<>();
		String dictName = sysDict.getDictName();
		if (ConvertUtils.isNotEmpty(dictName)) {
			query.like(true,Dict::getDictName,dictName);
		}
		query.orderByDesc(true,Dict::getCreateTime);
		List<Dict> list = dictService.list(query);
		List<DictTree> treeList = new ArrayList<DictTree>();
		for (Dict node : list) {
			treeList.add(new DictTree(node));
		}
		result.setSuccess(true);
		result.setResult(treeList);
		return result;
	}

	/**
	 * 清除字典缓存
	 */
	@RequiresPermissions("dict#dict:cleanCache")
	@Caching(evict = {
			@CacheEvict(value = "dictItems", allEntries = true), // 清除dictItems命名空间下的所有项
			@CacheEvict(value = "rfPage", allEntries = true), // 清除rfPage命名空间下的所有项
			@CacheEvict(value = "sys:cache:dictTable", allEntries = true), // 清除sys:cache:dictTable下的所有项
			@CacheEvict(value = "sys:cache:dict", allEntries = true) // 清除sys:cache:dict下的所有项
	})
	@RequestMapping(value = "/cleanCache", method = RequestMethod.GET)
	public Result<?> cleanCache() {
		// The body only logs. Spring runs the four evictions declared above after a normal return,
		// because beforeInvocation keeps its default of false.
		log.info("清除字典缓存");
		return Result.ok();
	}

	/**
	 * 获取所有的字典数据
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/getBatchDictItems", method = RequestMethod.POST)
	public Result<List<DictPage>> getBatchDictItems(@RequestBody List<DictPage> dictList) {
		Result<List<DictPage>> result = new Result<List<DictPage>>();

		// Each DictPage in the request gets its model list filled in place, and the same list
		// object is returned. N codes cost N service lookups, all for the current tenant.
		for (DictPage dict : dictList) {
			List<DictModel> ls = dictService.queryDictItemsByCode(dict.getDictCode(),
					TenantContext.getTenant(), "1");
			dict.setModelList(ls);
		}
		result.setResult(dictList);
		return result;
	}

	private String[] getParams(String dictCode) {
		// Prefers "#" as the separator and uses "," only when no "#" is present, e.g. "tbl#a,b#c"
		// gives ["tbl", "a,b", "c"] while "tbl,a,c" gives ["tbl", "a", "c"].
		return dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
	}

	/**
	 * 	查询数据字典明细
	 */
	@RequiresPermissions("dict#dict:base")
	@Operation(summary="查询数据字典明细", description="查询数据字典明细")
	@RequestMapping(value = "/findDictItems", method = RequestMethod.POST)
	public Result<?> findDictItems(@RequestBody DictPage dictPage){
		log.info(" dictCode : "+ dictPage.getDictCode());
		log.info(" busAccount : "+ dictPage.getBusAccount());
		// A non-empty busAccount in the body overrides the tenant; a null or "" value falls back
		// to the current tenant.
		String elsAccount = StrUtil.isEmpty(dictPage.getBusAccount()) ? TenantContext.getTenant() : dictPage.getBusAccount();
		String dictCode =  dictPage.getDictCode();
		return Result.ok(dictService.findItemListByCode(elsAccount, dictCode));
	}

	/**
	 * 构建字典树
	 * @param all
	 * @param rootId
	 * @return
	 */
	private List<DictModel> buildTree(List<DictModel> all, String rootId) {
		// Attaches children to every node in all, mutating the shared objects, and returns only
		// the nodes whose parentId equals rootId and that are not their own parent. Example:
		// A(parent r), B(parent A) with rootId r gives [A] with A.children = [B]. rootId and every
		// id must be non-null because equals is called on them.
		List<DictModel> parent = Lists.newArrayList();
		for (DictModel catalogue : all) {
			catalogue.setChildren(getChildren(catalogue,all));
			if (rootId.equals(catalogue.getParentId()) && !catalogue.getId().equals(catalogue.getParentId())) {
				parent.add(catalogue);
			}
		}
		return parent;
	}

	/**
	 * 递归查询子节点
	 * @param catalogueNode
	 * @param all
	 * @return
	 */
	private List<DictModel> getChildren(DictModel catalogueNode, List<DictModel> all) {
		// Scans the whole list for nodes whose parentId is this node's id and recurses into each
		// match. A node that is its own parent gets no children, which ends that branch. The
		// parent links must not form a cycle through two or more nodes, or the recursion never
		// ends.
		List<DictModel> childList = new ArrayList<>(8);
		for (DictModel child : all) {
			if (catalogueNode.getId().equals(child.getParentId()) && !catalogueNode.getId().equals(catalogueNode.getParentId())) {
				child.setChildren(getChildren(child,all));
				childList.add(child);
			}
		}
		return childList;
	}

	/**
	 *   系统字典-	查询字典搜索
	 */
	@RequiresPermissions("dict#dict:base")
	@Operation(summary="查询数据字典明细", description="查询数据字典明细")
	@GetMapping("/getFindDictItems")
	public Result<?> getFindDictItems(HttpServletRequest req, DictPage dictPage){
		// Uses the same override as findDictItems: busAccount when it is non-empty, otherwise the
		// tenant.
		String elsAccount = StrUtil.isEmpty(dictPage.getBusAccount()) ? TenantContext.getTenant() : dictPage.getBusAccount();

		List<DictItem> dictItemList = dictService.findItemListByCode(elsAccount, dictPage.getDictCode());

		String keyWord = req.getParameter("keyWord");
		List<DictItem> collect = null;
		// collect stays null, and so does the response payload, when the service returns null or
		// keyWord is missing or empty. The filter is a case-sensitive substring match on title,
		// and every title must be non-null.
		if (null != dictItemList && CharSequenceUtil.isNotEmpty(keyWord)) {
			collect = dictItemList.stream().filter(x -> x.getTitle().contains(keyWord)).collect(Collectors.toList());
		}

		return Result.ok(collect);
	}

	/**
	 * 获取系统字典
	 * @param dictCode
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/getDictItems/{dictCode}", method = RequestMethod.GET)
	public Result<List<DictModel>> getDictItems(@PathVariable String dictCode) {
		String elsAccount = TenantContext.getTenant();
		// Example: tenant "T1" and code "sex" give the key "sys:cache:dictT1:sex", the same layout
		// that setDictType, edit and delete null out.
		String redisKey = CATALOGUE + elsAccount + ":" + dictCode;
		Result<List<DictModel>> result = new Result<List<DictModel>>();
		// The unchecked cast assumes that whatever is stored under this key is a List<DictModel>.
		// A null value, which the write endpoints store, counts as a miss and leads to a reload.
		List<DictModel> ls= (List<DictModel>) redisUtil.get(redisKey); // 直接从redis读取字典
		if (ls != null ) {
			result.setSuccess(true);
			result.setResult(ls);
			return result;
		}
		try {
			// The tenant's own items are queried first with the same "1" flag used by
			// getBatchDictItems.
			ls = dictService.queryDictItemsByCode(dictCode,
					TenantContext.getTenant(), "1");

			// 当前租户没有字典值时查询 100000 账号的字典
			if (ls.isEmpty()) {
				 // Items found under account "100000" are cached under the caller's tenant key.
				 // Later reads for this tenant then skip both queries until an edit or delete
				 // nulls the key.
				 ls = dictService.queryDictItemsByCode(dictCode,
						 "100000", "1");
				// An empty fallback is not cached, so a code that neither account defines repeats
				// both queries on every call.
				if (!ls.isEmpty()) {
					// 将数据存在 redis中 key 包含 字典编码
					redisUtil.set(redisKey,ls);
				}
			} else {
				// 将数据存在 redis中 key 包含 字典编码
				redisUtil.set(redisKey,ls);
			}
			result.setSuccess(true);
			result.setResult(ls);
			log.info(result.toString());
			return result;
		} catch (Exception e) {
			// Any exception, including a null list returned by the service reaching isEmpty, is
			// logged and turned into a generic error500.
			log.error(e.getMessage(), e);
			result.error500("操作失败");
			return result;
		}
	}


	/**
	 * 获取指定表的指定字段的数据
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/getKeyword/{dictCode}", method = RequestMethod.GET)
	public Result<List<String>> getKeyword(@PathVariable String dictCode) {
		Result<List<String>> result = new Result<List<String>>();
		List<String> ls = null;
		try {
			// With no "#" or "," in dictCode, ls stays null and the call still reports success
			// with a null result.
			if (dictCode.contains("#") || dictCode.contains(",")) {
				String[] params;
				if (dictCode.contains("#")) {
					params = dictCode.split("#");
				} else {
					params = dictCode.split(",");
				}
				// At least three segments are needed, e.g. "sys_user,realname,id"; segments after
				// the third are ignored here, unlike loadDict, which requires exactly three.
				if (params.length < 3) {
					result.error500("Code格式不正确！");
					return result;
				}
				//SQL注入校验
				String[] sqlInjCheck = {params[0], params[1], params[2]};
				// The three segments are used as table and column names, so they are checked
				// before reaching the service; an exception raised by the check ends in the catch
				// below as error500.
				SqlInjectionUtil.filterContent(sqlInjCheck);
				ls = dictService.queryTableKeyword(params[0], params[1], params[2]);
			}
			result.setSuccess(true);
			result.setResult(ls);
			log.info(result.toString());
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
			return result;
		}
	}

	/**
	 * 根据字典编码和key查询字典文本
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/getDictText/{dictCode}/{key}", method = RequestMethod.GET)
	public Result<String> getDictItems(@PathVariable("dictCode") String dictCode, @PathVariable("key") String key) {
		log.info(" dictCode : "+ dictCode);
		Result<String> result = new Result<String>();

		try {
			// Resolves one key to its display text within the current tenant only; this endpoint
			// has no "100000" fallback.
			String text = dictService.queryDictTextByKey(dictCode, key, TenantContext.getTenant());
			result.setSuccess(true);
			result.setResult(text);
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
			return result;
		}
	}

	/**
	 * 添加
	 */
	@AutoLog("字典管理-添加")
	@SrmValidated
	@RequiresPermissions("dict#dict:add")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public Result<Dict> add(@RequestBody Dict sysDict) {
		Result<Dict> result = new Result<Dict>();
		try {
			// The create time and the not-deleted flag are set on the server and override any
			// values in the body.
			sysDict.setCreateTime(new Date());
			sysDict.setDeleted(CommonConstant.DEL_FLAG_0);
			// Tenants other than "100000" first go through checkSysDictCode on the new code; its
			// exception propagates to the caller unchanged.
			if (!"100000".equals(TenantContext.getTenant())) {
				dictService.checkSysDictCode(sysDict.getDictCode());
			}
			long beginTime = System.currentTimeMillis();
			Map<String, String> nokeyMap = new HashMap<>();
			// An i18n key is generated from the name only when a name is present and no key was
			// supplied; a key supplied by the caller is kept as sent.
			if (StrUtil.isNotBlank(sysDict.getDictName()) && StrUtil.isBlank(sysDict.getDictNameI18nKey())) {
				beginTime = System.currentTimeMillis();

				String s = i18nService.checkAndAdd(sysDict.getDictName(), "dict");
				log.info("dict_test_get_i18n_key_cost:" + (System.currentTimeMillis() - beginTime));
				sysDict.setDictNameI18nKey(s);
			}
			i18nService.addOtherKey(nokeyMap);
			dictService.save(sysDict);
			result.success("保存成功！");
			return result;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 批量设置字典类型
	 */
	@SrmValidated
	@AutoLog("字典管理-设置字典类型")
	@RequiresPermissions("dict#dict:edit")
	@PostMapping("/setDictType")
	public Result<?> setDictType(@RequestBody List<String> ids,@RequestParam("dictType") String dictType) {
		// Any value other than exactly "system", including null, is stored as "user".
		dictType = ("system".equals(dictType) ? "system" : "user");
		// A null or empty id list returns success before any update or cache change.
		if (CollectionUtils.isEmpty(ids)) return Result.ok();

		LambdaUpdateWrapper<Dict> update = Wrappers.lambdaUpdate();
		update.set(Dict::getDictType,dictType);
		update.in(ParentEntity::getId, ids);
		if (!"100000".equals(TenantContext.getTenant())) {
			// Tenants other than "100000" can change only their own rows that are not already
			// "system". The isNull branch is needed because SQL != never matches a NULL dictType,
			// so untyped rows would otherwise be skipped.
			update.eq(Dict::getElsAccount, TenantContext.getTenant()).and(w -> w.ne(Dict::getDictType, "system").or().isNull(Dict::getDictType));
		}

		dictService.update(update);

		// All requested ids are reloaded, including rows the guarded update skipped, so a cache
		// key is nulled for each of them.
		List<Dict> dicts = dictService.listByIds(ids);
		for (Dict d : dicts) {
			// Both the caller's tenant key and the "100000" key for the code are overwritten with
			// null, which getDictItems reads as a miss.
			redisUtil.set(CATALOGUE+TenantContext.getTenant()+":"+d.getDictCode(), null);
			redisUtil.set(CATALOGUE + "100000:" + d.getDictCode(), null);

		}
		return Result.ok();
	}
	/**
	 * 编辑
	 */
	@SrmValidated
	@AutoLog("字典管理-编辑")
	@RequiresPermissions("dict#dict:edit")
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public Result<Dict> edit(@RequestBody Dict sysDict) {
		Result<Dict> result = new Result<Dict>();
		// Account "100000" may load any id; other tenants only find their own rows, so an id from
		// another tenant ends in "未找到对应实体".
		Dict sysdict = "100000".equals(TenantContext.getTenant()) ? dictService.getById(sysDict.getId())
				: dictService.getOne(new QueryWrapper<Dict>().eq("id", sysDict.getId()).eq("els_account",TenantContext.getTenant()));
		if (sysdict == null) {
			result.error500("未找到对应实体");
		} else {
			//字典类型为system不允许用户修改字典
			if (!"100000".equals(TenantContext.getTenant()) && "system".equals(sysdict.getDictType())) {
				// The check reads the stored row's type, so a body that claims a different
				// dictType cannot get past it.
				throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCAoLHeJCxiTjDSuAtQG_3dbed16e","当前字典编码为系统字典，不允许用户添加、编辑、删除"));
			}

			sysDict.setUpdateTime(new Date());
			String inputkey = sysDict.getDictNameI18nKey();
			List<I18n> zh = i18nService.lambdaQuery().eq(I18n::getLanguage, "zh")
					.in(I18n::getI18nValue, inputkey).list();
			// Collectors.toMap throws IllegalStateException when two zh rows share the same value,
			// which aborts the edit before anything is saved.
			Map<String, String> keyMap = zh.stream().collect(Collectors.toMap(I18n::getI18nValue, I18n::getI18nKey));

			Map<String, String> nokeyMap = new HashMap<>();
			// Fills in a missing i18n key the same way add does.
			if (StrUtil.isNotBlank(sysDict.getDictName()) && StrUtil.isBlank(sysDict.getDictNameI18nKey())) {
				String s = i18nService.checkAndAdd(sysDict.getDictName(), "dict");
				sysDict.setDictNameI18nKey(s);
			}
			// The update uses the id from the body, already confirmed to exist within the caller's
			// scope above.
			boolean ok = dictService.updateById(sysDict);
			i18nService.addOtherKey(nokeyMap);
			if (ok) {
				result.success("编辑成功!");
				// The cache entry is nulled only after a successful update, and only under the
				// current tenant's key for the code in the body.
				redisUtil.set(CATALOGUE+TenantContext.getTenant()+":"+sysDict.getDictCode(), null);
			}
		}
		return result;
	}

	/**
	 * 通过id删除
	 */
	@AutoLog("字典管理-删除")
	@RequiresPermissions("dict#dict:delete")
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	@CacheEvict(value = "sys:cache:dict", allEntries = true)
	public Result<Dict> delete(@RequestParam(name = "id", required = true) String id) {
		Result<Dict> result = new Result<Dict>();
		// Every caller, account "100000" included, can delete only rows of its own account.
		Dict sysdict =  dictService.getOne(new QueryWrapper<Dict>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		if (sysdict == null) {
			result.error500("删除失败!");
			return result;
		}
		//字典类型为system不允许用户删除字典
		if (!"100000".equals(TenantContext.getTenant()) && "system".equals(sysdict.getDictType())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCAoLHeJCxiTjDSuQG_2973a040","当前字典编码为系统字典，不允许用户添加、删除"));
		}
		// Runs after the system-type check, so a "system" row always fails with that message
		// rather than the code check's.
		if (!"100000".equals(TenantContext.getTenant())) {
			dictService.checkSysDictCode(sysdict.getDictCode());
		}
		// After a successful removal the Redis key is nulled here, and on return @CacheEvict
		// clears the Spring cache "sys:cache:dict" as well.
		boolean ok = dictService.removeById(id);
		if (ok) {
			result.success("删除成功!");
			if (sysdict != null) {
				redisUtil.set(CATALOGUE+TenantContext.getTenant()+":"+sysdict.getDictCode(), null);
			}
		}else {
			result.error500("删除失败!");
		}

		return result;
	}

	/**
	 * 批量删除
	 */
	@AutoLog("字典管理-批量删除")
	@RequiresPermissions("dict#dict:deleteBatch")
	@RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
	@CacheEvict(value = "sys:cache:dict", allEntries = true)
	public Result<Dict> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		Result<Dict> result = new Result<Dict>();
		// A null or empty ids string is rejected before any lookup.
		if (ConvertUtils.isEmpty(ids)) {
			result.error500("参数不识别！");
		} else {
			// "a,b" gives ["a", "b"]. Arrays.asList is fixed-size, so the list is replaced below
			// rather than modified.
			List<String> idList = Arrays.asList(ids.split(","));
			if (!"100000".equals(TenantContext.getTenant())) {
				// For tenants other than "100000", ids the tenant does not own simply drop out. A
				// single "system" row or a failed code check throws before anything is removed, so
				// the batch is all or nothing.
				List<Dict> dicts = dictService.list(new QueryWrapper<Dict>().in("id", idList).eq("els_account",TenantContext.getTenant()));
				for (Dict d : dicts) {
					if ("system".equals(d.getDictType())) {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_APJCAoLHeJCxiTjDSuQG_2973a040","当前字典编码为系统字典，不允许用户添加、删除"));
					}
					dictService.checkSysDictCode(d.getDictCode());
				}
				idList = dicts.stream().map(d -> d.getId()).collect(Collectors.toList());
			}
			// Skips removeByIds when none of the given ids belonged to the tenant; success is
			// still reported.
			if (!idList.isEmpty()) {
				this.dictService.removeByIds(idList);
			}
			result.success("删除成功!");
		}
		return result;
	}


	/**
	 *  加载字典表数据
	 *  dictCode 格式：表名,显示字段,存储字段
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/loadDict/{dictCode}", method = RequestMethod.GET)
	public Result<List<DictModel>> loadDict(@PathVariable String dictCode, @RequestParam(name = "keyword") String keyword) {
		log.info(" 加载字典表数据,加载关键字: "+ keyword);
		Result<List<DictModel>> result = new Result<List<DictModel>>();
		try {
			// dictCode must split into exactly table, text field and code field, e.g.
			// "sys_user,realname,id"; no separator, or any other count, yields "字典Code格式不正确！".
			if (dictCode.contains("#") || dictCode.contains(",")) {
				String[] params;
				if (dictCode.contains("#")) {
					params = dictCode.split("#");
				}else {
					params = dictCode.split(",");
				}
				if (params.length != 3) {
					result.error500("字典Code格式不正确！");
					return result;
				} else {
					//SQL注入校验
					String[] sqlInjCheck = {params[0], params[1], params[2]};
					SqlInjectionUtil.filterContent(sqlInjCheck);
					// Only the three names are checked; keyword goes to the service as sent.
					List<DictModel> ls = dictService.queryTableDictItems(params[0], params[1], params[2], keyword);
					result.setSuccess(true);
					result.setResult(ls);
					log.info(result.toString());
				}
			}else {
				result.error500("字典Code格式不正确！");
			}
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
			return result;
		}
	}

	/**
	 *  根据key加载字典表文本
	 *  dictCode 格式：表名,显示字段,存储字段
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/loadDictItem/{dictCode}", method = RequestMethod.GET)
	public Result<List<String>> loadDictItem(@PathVariable String dictCode, @RequestParam(name = "key") String key) {
		Result<List<String>> result = new Result<List<String>>();
		try {
			if (dictCode.contains("#") || dictCode.contains(",")) {
				String[] params;
				if (dictCode.contains("#")) {
					params = dictCode.split("#");
				}else {
					params = dictCode.split(",");
				}
				if (params.length != 3) {
					result.error500("字典Code格式不正确！");
					return result;
				} else {
					//SQL注入校验
					String[] sqlInjCheck = {params[0], params[1], params[2]};
					SqlInjectionUtil.filterContent(sqlInjCheck);
					// key is always split on ",", even when dictCode uses "#", so key "1,2" asks
					// for the texts of two values.
					List<String> texts = dictService.queryTableDictByKeys(params[0], params[1], params[2], key.split(","));
					result.setSuccess(true);
					result.setResult(texts);
					log.info(result.toString());
				}
			}else {
				result.error500("字典Code格式不正确！");
			}
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("操作失败");
			return result;
		}
	}

	/**
	 * 树加载数据
	 * @param pid
	 * @param pidField
	 * @param tbname
	 * @param text
	 * @param code
	 * @param hasChildField
	 * @param condition
	 * @return
	 */
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/loadTreeData", method = RequestMethod.GET)
	public Result<List<TreeSelectModel>> loadDict(@RequestParam(name = "pid") String pid,
												  @RequestParam(name = "pidField") String pidField,
												  @RequestParam(name = "tableName") String tbname,
												  @RequestParam(name = "text") String text,
												  @RequestParam(name = "code") String code,
												  @RequestParam(name = "hasChildField") String hasChildField,
												  @RequestParam(name = "condition") String condition) {
		Result<List<TreeSelectModel>> result = new Result<List<TreeSelectModel>>();
		//SQL注入校验
		String[] sqlInjCheck = {tbname, text, code, pidField, hasChildField};
		// Table and column names are checked before the condition is parsed or any query runs; a
		// failure of the check propagates, since this method has no catch.
		SqlInjectionUtil.filterContent(sqlInjCheck);
		Map<String, String> query = null;
		if (ConvertUtils.isNotEmpty(condition)) {
			// condition must be a JSON object; an empty value leaves query null, and malformed
			// JSON throws out of the method.
			query = JSON.parseObject(condition, Map.class);
		}
		List<TreeSelectModel> ls = dictService.queryTreeList(query, tbname, text, code, pidField, pid, hasChildField);
		result.setSuccess(true);
		result.setResult(ls);
		return result;
	}

	/**
	 * 	删除列表(dict表)
	 */
	@RequiresPermissions(value="dict#dict:deleteList")
	@RequestMapping(value = "/deleteList", method = RequestMethod.GET)
	public Result<?> deleteList(Dict sysDict,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		Result<IPage<Dict>> result = new Result<IPage<Dict>>();
		QueryWrapper<Dict> queryWrapper = QueryGenerator.initQueryWrapper(sysDict, req.getParameterMap());
		Page<Dict> page = new Page<Dict>(pageNo, pageSize);
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// Same tenant-scoped wrapper as queryPageList, but the rows come from DictService's query
		// for deleted dictionaries.
		IPage<Dict> pageList = dictService.queryDeleteList(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 	物理删除(dict表)
	 */
	@RequiresPermissions("dict#dict:deletePhysic")
	@GetMapping("/deletePhysic/{id}")
	public Result<?> deletePhysic(@PathVariable("id") String id) {
		try {
			// Any exception becomes a fixed translated failure message; the exception itself is
			// neither logged nor returned.
			dictService.deleteOneDictPhysically(id);
			return Result.ok(I18nUtil.translate("i18n__QGLRW_cb227f8e","删除成功!"));
		} catch (Exception e) {
			return Result.error(I18nUtil.translate("i18n__QGKmW_cb0848a9","删除失败"));
		}
	}

	/**
	 * 	还原(dict表)
	 */
	@RequiresPermissions("dict#dict:back")
	@RequestMapping(value = "/back/{id}", method = RequestMethod.POST)
	public Result<?> back(@PathVariable String id) {
		try {
			// Sets the delete flag of the given id back to 0 and wraps failures the same way
			// deletePhysic does.
			dictService.updateDictDelFlag(0, id);
			return Result.ok(I18nUtil.translate("i18n_title_operationSuccess","操作成功！"));
		} catch (Exception e) {
			return Result.error(I18nUtil.translate("i18n_alert_tkKm_2f078e83","操作失败"));
		}
	}

	/**
	 * 清除字典缓存
	 */
	@AutoLog("字典管理-清除缓存")
	@RequiresPermissions("dict#dict:cleanRedisCache")
	@RequestMapping(value = "/cleanRedisCache", method = RequestMethod.GET)
	public Result<Dict> cleanRedisCache(@RequestParam(name = "id", required = true) String id) {
		Result<Dict> result = new Result<Dict>();
		// Tries the tenant's own row first and then account "100000", like
		// queryPageListByDictCode.
		Dict dict =  dictService.getOne(new QueryWrapper<Dict>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		// 从当前租户是查询一次，如果没有就从100000中查询
		if (dict == null) {
			dict = dictService.getOne(new QueryWrapper<Dict>().eq("id", id).eq("els_account","100000"));
		}
		if (dict != null) {
			// 清空 redis 中该字典的缓存
			log.info("清空RedisKey" + "sys:cache:dict" + TenantContext.getTenant() + ":" +  dict.getDictCode());
			// Keys are always built from the current tenant, even when the row came from "100000",
			// because getDictItems caches fallback items under the caller's tenant key. This first
			// form matches that layout, e.g. "sys:cache:dictT1:sex".
			redisUtil.deleteByPrex("sys:cache:dict" + TenantContext.getTenant() + ":" +  dict.getDictCode() );
			// 清除带分隔符的缓存 key
			redisUtil.deleteByPrex("sys:cache:dict:" + TenantContext.getTenant() + ":" +  dict.getDictCode() );
			//清除缓存
			redisUtil.del(DictUtil.getDictItemListRedisKey(TenantContext.getTenant(),dict.getDictCode()));
			result.success(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
		} else {
			result.error500(I18nUtil.translate("i18n_alert_tkKm_2f078e83", "操作失败"));
		}
		return result;
	}

	/**
	 * 国际化修复表数据
	 */
	@AutoLog("字典管理-国际化翻译")
	@PostMapping("/addDictI18nKey")
	@RequiresPermissions("dict#dict:addDictI18nKey")
	public Result<?> addDictI18nKey() {
		// All of the work is done by the service; the response carries the constant 3.
		dictService.addDictI18nKey();
		return Result.ok(3);
	}

	/**
	 * 清除字典缓存
	 */
	@AutoLog("字典管理-清除缓存")
	@Operation(summary = "清除缓存", description = "清除缓存")
	@PostMapping("/deleteCache")
	@RequiresPermissions("dict#dict:deleteCache")
	public Result<?> deleteCache() {
		// Cache removal happens in the service; this endpoint only returns the constant 3 on
		// completion.
		dictService.deleteRedisCache();
		return Result.ok(3);
	}

	/**
	 * 升级到企业级
	 * @param id
	 * @return
	 */
	@AutoLog("字典管理-添加字典到企业级")
	@GetMapping("/addToEnterprise")
	@RequiresPermissions("dict#dict:addToEnterprise")
	public Result<?> addToEnterprise(@RequestParam("id") String id) {
		// The service takes the dictionary by id; the response carries the constant 2.
		dictService.addToEnterprise(id);
		return Result.ok(2);
	}

	/**
	 * 获取ERP数据
	 * @return
	 */
	@Operation(summary="获取ERP数据", description="获取ERP数据")
	@GetMapping("/getDataByErp")
	@RequiresPermissions("dict#dict:getDataByErp")
	public Result<?> getDataByErp() {
		dictService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 * @param ids
	 * @return
	 */
	@Operation(summary="SRM推送到ERP", description="SRM推送到ERP")
	@GetMapping("/pushDataToErp")
	@RequiresPermissions("dict#dict:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// ids goes to the service as the raw request string, without splitting here.
		dictService.pushDataToErp(ids);
		return Result.ok();
	}


	/**
	 * 导出
	 */
	@AutoLog("字典管理-导出字典行")
	@PostMapping(value ="/itemExportXls")
	@RequiresPermissions("dict#dict:itemExportXls")
	public ModelAndView itemExportXls(HttpServletRequest request,@RequestBody Map<String,Object> object) {
		// The export class passed in decides which rows and columns are written; the request and
		// body are handed over unchanged.
		return excelReportService.exportXls(request, object, DictItemExportServiceImpl.class);
	}
	/**
	 * 导出
	 */
	@AutoLog("字典管理-导出字典")
	@PostMapping(value ="/exportXls")
	@RequiresPermissions("dict#dict:exportXls")
	public ModelAndView exportXls(HttpServletRequest request,@RequestBody Map<String,Object> object) {
		// Same flow as itemExportXls, using the dictionary-level export class.
		return excelReportService.exportXls(request, object, DictExportServiceImpl.class);
	}

	/**
	 * 查询地址信息
	 * @param addressVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询地址信息", description="查询地址信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzAddressPage", method = RequestMethod.GET)
	public Result<?> queryDzAddressPage(DzAddressVO addressVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzAddressVO>> result = new Result<IPage<DzAddressVO>>();
		// The region pages all follow this pattern: a wrapper built from the VO and request
		// parameters, a default page size of 200, and no tenant condition.
		QueryWrapper<DzAddressVO> queryWrapper = QueryGenerator.initQueryWrapper(addressVO, req.getParameterMap());
		Page<DzAddressVO> page = new Page<DzAddressVO>(pageNo, pageSize);
		IPage<DzAddressVO> pageList = dictService.queryDzAddressPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询国家/地区信息
	 * @param countryVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询国家/地区信息", description="查询国家/地区信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzCountryPage", method = RequestMethod.GET)
	public Result<?> queryDzCountryPage(DzCountryVO countryVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzCountryVO>> result = new Result<IPage<DzCountryVO>>();
		// Only the VO type and the service query differ from queryDzAddressPage.
		QueryWrapper<DzCountryVO> queryWrapper = QueryGenerator.initQueryWrapper(countryVO, req.getParameterMap());
		Page<DzCountryVO> page = new Page<DzCountryVO>(pageNo, pageSize);
		IPage<DzCountryVO> pageList = dictService.queryDzCountryPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询省份信息
	 * @param provincesVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询省份信息", description="查询省份信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzProvincesPage", method = RequestMethod.GET)
	public Result<?> queryDzProvincesPage(DzProvincesVO provincesVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzProvincesVO>> result = new Result<IPage<DzProvincesVO>>();
		// Same paging pattern as the other region queries, for province rows.
		QueryWrapper<DzProvincesVO> queryWrapper = QueryGenerator.initQueryWrapper(provincesVO, req.getParameterMap());
		Page<DzProvincesVO> page = new Page<DzProvincesVO>(pageNo, pageSize);
		IPage<DzProvincesVO> pageList = dictService.queryDzProvincesPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询城市信息
	 * @param citiesVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询城市信息", description="查询城市信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzCitiesPage", method = RequestMethod.GET)
	public Result<?> queryDzCitiesPage(DzCitiesVO citiesVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzCitiesVO>> result = new Result<IPage<DzCitiesVO>>();
		// Same paging pattern as the other region queries, for city rows.
		QueryWrapper<DzCitiesVO> queryWrapper = QueryGenerator.initQueryWrapper(citiesVO, req.getParameterMap());
		Page<DzCitiesVO> page = new Page<DzCitiesVO>(pageNo, pageSize);
		IPage<DzCitiesVO> pageList = dictService.queryDzCitiesPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询区县信息
	 * @param areasVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询区县信息", description="查询区县信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzAreasPage", method = RequestMethod.GET)
	public Result<?> queryDzAreasPage(DzAreasVO areasVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzAreasVO>> result = new Result<IPage<DzAreasVO>>();
		// Same paging pattern as the other region queries, for district rows.
		QueryWrapper<DzAreasVO> queryWrapper = QueryGenerator.initQueryWrapper(areasVO, req.getParameterMap());
		Page<DzAreasVO> page = new Page<DzAreasVO>(pageNo, pageSize);
		IPage<DzAreasVO> pageList = dictService.queryDzAreasPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 查询乡镇信息
	 * @param streetsVO
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="查询乡镇信息", description="查询乡镇信息")
	@RequiresPermissions("dict#dict:base")
	@RequestMapping(value = "/queryDzStreetsPage", method = RequestMethod.GET)
	public Result<?> queryDzStreetsPage(DzStreetsVO streetsVO,
										@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
										@RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize,
										HttpServletRequest req){
		Result<IPage<DzStreetsVO>> result = new Result<IPage<DzStreetsVO>>();
		// Same paging pattern as the other region queries, for township rows.
		QueryWrapper<DzStreetsVO> queryWrapper = QueryGenerator.initQueryWrapper(streetsVO, req.getParameterMap());
		Page<DzStreetsVO> page = new Page<DzStreetsVO>(pageNo, pageSize);
		IPage<DzStreetsVO> pageList = dictService.queryDzStreetsPage(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 获取银行存储档案信息信息-分页列表查询
	 *
	 * @param elsYhBranchBankConfigVO
	 * @param pageNo                  当前页
	 * @param pageSize                每页数量
	 * @param req                     HTTP请求
	 * @return 分页列表
	 */
	@Operation(summary = "获取银行存储档案信息信息-分页列表查询", description = "获取银行存储档案信息信息-分页列表查询")
	@GetMapping("/seleBanksPage")
	@RequiresPermissions("dict#dict:base")
	public Result<?> seleBanksPage(ElsYhBranchBankConfigVO elsYhBranchBankConfigVO,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "200") Integer pageSize, HttpServletRequest req) {
		QueryWrapper<ElsYhBranchBankConfigVO> queryWrapper = QueryGenerator.initQueryWrapper(elsYhBranchBankConfigVO, req.getParameterMap());
		// Pinned to account "100000" and to rows not marked deleted, whatever the caller's tenant
		// is.
		queryWrapper.eq("els_account", "100000");
		queryWrapper.eq("deleted", CommonConstant.DEL_FLAG_0);
		Page<ElsYhBranchBankConfigVO> page = new Page<ElsYhBranchBankConfigVO>(pageNo, pageSize);

		IPage<ElsYhBranchBankConfigVO> pageList = elsYhBranchBankConfigService.seleBanksPage(page, queryWrapper);
		return Result.ok(pageList);
	}

	@GetMapping("/deleteCacheByKey")
	@RequiresPermissions("dict#dict:deleteCache")
	public Result<?> deleteCacheByKey(@RequestParam("redisKey")String redisKey) {
		// The caller-supplied key is passed straight to the service.
		dictService.deleteCacheByKey(redisKey);
		return Result.ok();
	}


}
