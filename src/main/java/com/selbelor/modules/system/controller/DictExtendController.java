/*
 * Serves data dictionary lookups for front ends: batches of dictionary items for one account, a
 * three-level category tree built from nested dictionaries, and cache clearing. Batch lookup and
 * cache clearing choose the account the same way: they use the request's busAccount when present,
 * otherwise the tenant held in TenantContext for the current request. The category tree always
 * reads under the fixed account "100000". At each level, an item's value is the dictionary code
 * for the level below, so every parent item costs one more service call.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.service.DictExtendService;
import com.selbelor.modules.system.vo.DictPage;
import com.selbelor.modules.topman.vo.KuaiShouTopManCategory;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 数据字典 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/base/dictExtend")
@Api(tags="数据字典")
public class DictExtendController{

	private static final Logger log = LoggerFactory.getLogger(DictExtendController.class);

	@Autowired
	private DictExtendService dictService;

	/**
	 * 批量查询字典文本
	 */
	@ApiOperation(value="查询数据字典明细", notes="查询数据字典明细")
	@RequestMapping(value = "/findDictItems", method = RequestMethod.POST)
	public Result<Object> findDictItems(@RequestBody DictPage dictPage){
		log.info(" dictCode : "+ dictPage.getDictCode());
		log.info(" busAccount : "+ dictPage.getBusAccount());
		// An empty or null busAccount falls back to the current request's tenant, so callers may
		// omit it to read their own account.
		String elsAccount = StrUtil.isEmpty(dictPage.getBusAccount())?TenantContext.getTenant():dictPage.getBusAccount();
		String dictCode = dictPage.getDictCode();
		Result<Object> result = new Result<Object>();
		List<Map<String,List<DictModel>>> maps = new ArrayList<>();
		try {
            // Only codes joined by semicolons are queried. A single code skips the block and
            // returns the Result untouched, with no success flag and no data. A null dictCode
            // throws here and is caught below as a 500 response.
            if(dictCode.contains(";"))
            {
                maps = dictService.queryDictItemsByCodeList(dictCode, elsAccount);
                result.setSuccess(true);
                result.setResult(maps);
                log.info(result.toString());
            }
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// Any failure replaces the response with a generic 500 error, and the stack trace goes
			// only to the log.
			result.error500("操作失败");
		}
		return result;
	}

	@GetMapping("/getDouYinCategoryData")
	public Result<Object> getDouYinCategoryData() {
		List<String> checkbox = Arrays.asList("品牌自播", "店播", "星图达人", "黑马", "隐藏新闻号");
		List<KuaiShouTopManCategory> data = Lists.newArrayList();
		// Level one is the items of "IndustryTiktok". get(0) expects the service to return at
		// least one map keyed by the requested code.
		List<Map<String, List<DictModel>>> all = dictService.queryDictItemsByCodeList("IndustryTiktok", "100000");
		for(DictModel dictModels : all.get(0).get("IndustryTiktok")){
			KuaiShouTopManCategory category = new KuaiShouTopManCategory();
			category.setTitle(dictModels.getText());
			category.setFieldName(dictModels.getValue());
			List<KuaiShouTopManCategory.ContentCategory> children = Lists.newArrayList();
			// Level two: the parent item's value is itself a dictionary code.
			List<Map<String, List<DictModel>>> codeList = dictService.queryDictItemsByCodeList(dictModels.getValue(), "100000");
			for(DictModel cm : codeList.get(0).get(dictModels.getValue())){
				KuaiShouTopManCategory.ContentCategory contentCategory = new KuaiShouTopManCategory.ContentCategory();
				contentCategory.setStarTagId(cm.getValue());
				contentCategory.setStarTagName(cm.getText());
				// The parent's value decides the widget. Under "TalentClassification" every child
				// is an RButton. Under "other", a child whose text is "店播" becomes an RCheckbox
				// and any other child becomes an RSelect.
				switch(dictModels.getValue()){
					// 达人分类 和 货品分类,使用按钮呈现
					case "TalentClassification":
					case "CargoClassification": contentCategory.setComponent("RButton");break;
					case "TalentInformation":
					case "other":
					case "CargoInformation": {
						if(checkbox.contains(cm.getText())){
							contentCategory.setComponent(("RCheckbox"));
						} else {
							contentCategory.setComponent("RSelect");
							List<KuaiShouTopManCategory.SubTags> subTags = Lists.newArrayList();
							// Level three runs only for RSelect children: the child's value is
							// read as a further dictionary code, and its items become the
							// selectable options.
							List<Map<String, List<DictModel>>> subList = dictService.queryDictItemsByCodeList(cm.getValue(), "100000");
							for(DictModel cmm : subList.get(0).get(cm.getValue())){
								KuaiShouTopManCategory.SubTags subTags1 = new KuaiShouTopManCategory.SubTags();
								subTags1.setStarTagName(cmm.getText());
								subTags1.setStarTagValue(cmm.getValue());
								subTags.add(subTags1);
							}
							contentCategory.setSubTags(subTags);
						}
						break;
					}
					// 其他字典不设置组件
					default: break;
				}
				children.add(contentCategory);
			}
			category.setChildren(children);
			data.add(category);
		}
		return Result.ok(data);
	}

	/**
	 * 清除多个字典code缓存
	 */
	@RequestMapping(value = "/cleanCache", method = RequestMethod.POST)
	public Result<?> cleanCache(@RequestBody DictPage dictPage){
		log.info("清除多个字典code缓存");
		String elsAccount = StrUtil.isEmpty(dictPage.getBusAccount())?TenantContext.getTenant():dictPage.getBusAccount();
		String dictCode = dictPage.getDictCode();
		// Uses the same account fallback as findDictItems, so omitting busAccount targets the
		// account that lookup would read.
		dictService.cleanCache(dictCode,elsAccount);
		return Result.ok();
	}

}
