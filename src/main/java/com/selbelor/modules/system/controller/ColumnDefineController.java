/*
 * Serves REST endpoints for column definitions of tables, scoped by an account stored in the
 * `els_account` column and read from `TenantContext`. Read endpoints filter by the current tenant.
 * Two lookups by table code fall back to other accounts when the tenant has no rows, ending at
 * account "100000". Write endpoints make sure each column name has an i18n key before saving,
 * either through `i18nService` or by batch key generation. Deletes, export and enterprise-level
 * copying are delegated to `ColumnDefineService` or to `BaseController`.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.language.entity.I18n;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.language.util.I18nKeyUtil;
import com.selbelor.modules.system.entity.ColumnDefine;
import com.selbelor.modules.system.excel.ColumnDefineExportServiceImpl;
import com.selbelor.modules.system.service.ColumnDefineService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

 /**
 * @Description: 系统自定义列
 */
@Tag(name="系统自定义列")
@RestController
@RequestMapping("/base/columnDefine")
@Slf4j
public class ColumnDefineController extends BaseController<ColumnDefine, ColumnDefineService> {

	 @Autowired
	 private ColumnDefineService columnDefineService;

	 @Autowired
	 private I18nService i18nService;

	 @Autowired
	 private RedisUtil redisUtil;

     private static final String TABLE_CODE = "%sList";

	/**
	* 分页列表查询
	* @param columnDefine
	* @param pageNo
	* @param pageSize
	* @param req
	* @return
	*/
	@Operation(summary = "系统自定义列-分页列表查询", description = "系统自定义列-分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#ColumnDefine:list")
	public Result<?> queryPageList(ColumnDefine columnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Request parameters are turned into conditions by `QueryGenerator`. The tenant filter
		// added below is what restricts the page to the caller's own account, whatever the caller
		// sends.
		QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		queryWrapper.eq("els_account",TenantContext.getTenant());
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	@Operation(summary = "系统自定义列-根据tableCode查询", description = "系统自定义列-根据tableCode查询")
	@GetMapping(value = "/listByTableCode")
	@RequiresPermissions("system#ColumnDefine:base")
	public Result<?> queryListByTableCode(ColumnDefine columnDefine,
										   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										   HttpServletRequest req) {
		// A blank table code is rejected before any query runs.
		if (StrUtil.isBlank(columnDefine.getTableCode())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_BmAosWxOLVW_14e2f884","表格编码参数不能为空!"));
		}
		QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		// This first query has no `els_account` condition of its own. The tenant only takes part
		// through whatever `columnDefineService.page` applies.
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		if(pageList.getRecords().isEmpty()){
			// When the first page is empty, the tenant context is switched to "100000" and the
			// wrapper is rebuilt from the same parameters. The same `page` object is reused. An
			// exception is thrown only if this second query is also empty.
			TenantContext.setTenant("100000");
			queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
			queryWrapper.orderByAsc("sort_order");
			pageList = columnDefineService.page(page, queryWrapper);
			if(pageList.getRecords().isEmpty()){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuAEtHetAJIIVHW_1c2e4ea3","未找到企业及系统级列自定义信息!"));
			}
		}
		return Result.ok(pageList);
	}


	@Operation(summary = "通过tableCode查询(高级查询使用)", description = "通过tableCode查询(高级查询使用)")
	@GetMapping(value = "/queryListByTableCode")
	@RequiresPermissions("system#ColumnDefine:base")
	public Result<?> queryListByTableCode(@RequestParam(name = "tableCode",required = true) String tableCode) {
		QueryWrapper<ColumnDefine> queryWrapper = new QueryWrapper<>();
		// Lookup order is the current tenant, then the purchase account (only when the deploy way
		// is not "cloud"), then account "100000". Each step runs only if the previous one returned
		// nothing.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("table_code",tableCode);
		queryWrapper.orderByAsc("sort_order");
		List<ColumnDefine> defineList = columnDefineService.list(queryWrapper);
		if(!("cloud".equals(SysUtil.getDeployWay()))){
			if(defineList.isEmpty()){
				// `clear()` is needed because `eq` conditions accumulate. Without it, the new
				// `els_account` value would be ANDed with the old one and could never match.
				queryWrapper.clear();
				queryWrapper.eq("els_account", SysUtil.getPurchaseAccount());
				queryWrapper.eq("table_code",tableCode);
				queryWrapper.orderByAsc("sort_order");
				defineList = columnDefineService.list(queryWrapper);
			}
		}
		if(defineList.isEmpty()){
			queryWrapper.clear();
			queryWrapper.eq("els_account", "100000");
			queryWrapper.eq("table_code",tableCode);
			queryWrapper.orderByAsc("sort_order");
			defineList = columnDefineService.list(queryWrapper);
		}
		JSONArray result = new JSONArray();
		List<String> fieldCode = new ArrayList<>();
		for (ColumnDefine define : defineList) {
			JSONObject object = new JSONObject();
			// The field code is the column code up to its first underscore, so "price_1" and
			// "price_2" both give "price". Only the first of these in `sort_order` is kept; later
			// ones are skipped by the `fieldCode` check.
			String code = define.getColumnCode().split("_")[0];
            if(fieldCode.contains(code)){
                continue;
            }
            fieldCode.add(code);
			object.put("fieldCode",code);
			// The label is the translation for the column's i18n key, with the stored column name
			// passed as the fallback text.
			object.put("fieldName",I18nUtil.translate(define.getColumnNameI18nKey(),define.getColumnName()));
			// A blank field type is reported as "input", so every entry has a type.
			object.put("fieldType",StrUtil.isBlank(define.getFieldType())?"input":define.getFieldType());
			object.put("dictCode",define.getDictCode());
			object.put("extendLink",define.getExtendLink());
			result.add(object);
		}
		return Result.ok(result);
	}

	/**
	 *   100000号系统自定义列
	 * @param columnDefine
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "100000号系统自定义列-分页列表查询", description = "100000号系统自定义列-分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("system#ColumnDefine:sysList")
	public Result<?> querySysPageList(ColumnDefine columnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(columnDefine, req.getParameterMap());
		// Unlike the other list endpoint, this one always filters on account "100000" rather than
		// the caller's tenant.
		queryWrapper.eq("els_account","100000");
		Page<ColumnDefine> page = new Page<ColumnDefine>(pageNo, pageSize);
		queryWrapper.orderByAsc("sort_order");
		IPage<ColumnDefine> pageList = columnDefineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}



	/**
	*   添加
	* @param columnDefine
	* @return
	*/
	@SrmValidated
	@AutoLog(value = "系统自定义列-添加",logType = 2,operateType = 2)
	@Operation(summary = "系统自定义列-添加", description = "系统自定义列-添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#ColumnDefine:add")
	public Result<?> add(@RequestBody ColumnDefine columnDefine) {
		// A key is obtained from `i18nService.checkAndAdd` for the column name only when the
		// caller sent none, so a supplied key is kept as is.
		if(StrUtil.isBlank(columnDefine.getColumnNameI18nKey())){
			String i18nKey = i18nService.checkAndAdd(columnDefine.getColumnName());
			columnDefine.setColumnNameI18nKey(i18nKey);
		}
		columnDefineService.save(columnDefine);
		return commonSuccessResult(2);
	}

	/**
	*  编辑
	* @param columnDefine
	* @return
	*/
	@SrmValidated
	@AutoLog(value = "系统自定义列-编辑",logType = 2,operateType = 3)
	@Operation(summary = "系统自定义列-编辑", description = "系统自定义列-编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#ColumnDefine:edit")
	public Result<?> edit(@RequestBody ColumnDefine columnDefine) {
		if(StrUtil.isBlank(columnDefine.getColumnNameI18nKey())){
			String i18nKey = i18nService.checkAndAdd(columnDefine.getColumnName());
			columnDefine.setColumnNameI18nKey(i18nKey);
		}
		// The response is built by `queryById`, which filters on the current tenant. If the
		// updated row belongs to another account, the returned data is null.
		columnDefineService.updateById(columnDefine);
		String id = columnDefine.getId();
		return queryById(id);
	}

	@AutoLog(value = "批量生成国际化Key",logType = 2,operateType = 3)
	@Operation(summary = "批量生成国际化Key",description = "批量生成国际化Key")
	@PostMapping("/addBatchKey")
	@RequiresPermissions("system#ColumnDefine:addBatchKey")
	public Result<?> addBatchKey(@RequestBody HashMap<String,String> data){
		// `temIds` is a comma-separated id list, for example "a,b", which becomes ["a","b"].
		String temIds = data.get("temIds");
		List<String> idList = Arrays.asList(temIds.split(","));
		Assert.isTrue(!CollectionUtil.isEmpty(idList), I18nUtil.translate("i18n_field_VRRiFIAHcbLW_eb724e13", "请至少选择一列进行生成！"));
		List<ColumnDefine> columnDefineList = columnDefineService.listByIds(idList);
		//获取当前条目中I18nKey为空的条目信息
		List<String> collect = columnDefineList.parallelStream().filter(item -> StrUtil.isBlank(item.getColumnNameI18nKey())).map(item -> item.getColumnName()).collect(Collectors.toList());
		Map<String, String> stringMap = new HashMap<>();
		if (!CollectionUtils.isEmpty(collect)) {
			//查询多语翻译表，选出对应的多语条目
			List<I18n> zh = i18nService.lambdaQuery().in(I18n::getI18nDesc, collect).list();
			//将多语条目信息封装为map
			stringMap = zh.stream().collect(Collectors.toMap(I18n::getI18nDesc, I18n::getI18nKey, (key1, key2) -> key2));
		}
		Map<String, String> noKeyHashMap = new HashMap<>();
		for (ColumnDefine entity : columnDefineList) {
			//如果没有生成国际化key，进行翻译条目查询判断
			if(StrUtil.isBlank(entity.getColumnNameI18nKey())){
				// A name that already has a translation reuses its key. Otherwise a new key is
				// made by `I18nKeyUtil` and recorded in `noKeyHashMap`, so a translation entry can
				// be registered for it afterwards.
				if(stringMap.containsKey(entity.getColumnName())){
					entity.setColumnNameI18nKey(stringMap.get(entity.getColumnName()));
				}else{
					String field = I18nKeyUtil.createI18nKey(entity.getColumnName());
					noKeyHashMap.put(entity.getColumnName(),field);
					entity.setColumnNameI18nKey(field);
				}
			}
		}
		if(!columnDefineList.isEmpty()){
			// All loaded rows are written back, including those whose key was already set and did
			// not change.
			columnDefineService.updateBatchById(columnDefineList);
		}

		// New keys are registered only after the rows are updated, and the Redis data is cleared
		// last so cached translations are reloaded with the new keys. `addOtherKey` is called even
		// when the map is empty.
		i18nService.addOtherKey(noKeyHashMap);
		i18nService.delRedisData();
		return commonSuccessResult(3);
	}

	@AutoLog(value = "将100000号的系统自定义列添加到企业级",logType = 2,operateType = 2)
	@Operation(summary = "将100000号的系统自定义列添加到企业级", description = "将100000号的系统自定义列添加到企业级")
	@PostMapping("/addToEnterpriseLevel")
	@RequiresPermissions("system#ColumnDefine:addToEnterpriseLevel")
	public Result<?> addToEnterpriseLevel(@RequestBody HashMap<String,String>map){
		// The request map is passed to the service unchanged; how it is read is up to
		// `addToEnterpriseLevel`.
		columnDefineService.addToEnterpriseLevel(map);
		return commonSuccessResult(2);
	}

	/**
	*   通过id删除
	* @param id
	* @return
	*/
	@AutoLog(value = "系统自定义列-通过id删除",logType = 2,operateType = 4)
	@Operation(summary = "系统自定义列-通过id删除", description = "系统自定义列-通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#ColumnDefine:delete")
	public Result<?> delete(@RequestParam(name = "id",required = true) String id) {
        columnDefineService.removeById(id);
		return commonSuccessResult(4);
	}

	/**
	*  批量删除
	* @param ids
	* @return
	*/
	@AutoLog(value = "系统自定义列-批量删除",logType = 2,operateType = 4)
	@Operation(summary = "系统自定义列-批量删除", description = "系统自定义列-批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("system#ColumnDefine:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids",required = true) String ids) {
        // Ids are separated by commas with no trimming, so "a, b" yields the id " b" with a
        // leading space.
        List<String> idList = Arrays.asList(ids.split(","));
        columnDefineService.removeByIds(idList);
		return commonSuccessResult(4);
	}

	
	/**
	*  通过id查询，仅限当前租户
	*
	* @param id
	* @return
	*/
	@Operation(summary = "系统自定义列-通过id查询", description = "系统自定义列-通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("system#ColumnDefine:queryById")
	public Result<?> queryById(@RequestParam(name = "id",required = true) String id) {
		// Scoped to the current tenant, so an id from another account returns a result with null
		// data rather than an error.
		ColumnDefine columnDefine = columnDefineService.getOne(new QueryWrapper<ColumnDefine>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(columnDefine);
	}

    private String checkDelete(String value) {
        return "success";
    }

    private String checkExist(String dataId, String value) {
        return "success";
    }

 	@PostMapping(value = "/exportXls")
    @RequiresPermissions("system#ColumnDefine:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody  Map<String,Object>  object) {
        // The base controller does the export, with `ColumnDefineExportServiceImpl` supplying the
        // export logic for this entity.
        return super.exportXls(request, object, ColumnDefineExportServiceImpl.class);
    }

	 // 生成系统默认自定义列字典国际化code
	@GetMapping(value = "/addDictI18nKey")
	@RequiresPermissions("system#ColumnDefine:addDictI18nKey")
	public Result<?> addDictI18nKey() {
		// The work is done by the service. The response carries the value 3 as its result.
		columnDefineService.addColumnI18nKey();
		return Result.ok(3);
	}

}
