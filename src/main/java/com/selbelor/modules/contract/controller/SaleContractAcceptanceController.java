/*
 * Serves HTTP endpoints for sale contract acceptance records: paging, counts per document status,
 * lookup, add, edit, publish, delete and void. Add, edit and publish copy the request VO onto a
 * new entity and write it with its attachment list. They then run handleNameValue, which reloads
 * the saved record through queryById and turns dictionary codes into display text with the
 * dictAspect bean. It then writes the purchase group, purchase org, acceptance project and
 * acceptance department names back with updateById, so it must run after the main write. Status
 * counts merge a grouped database count with the tenant's contractAcceptanceStatus dictionary from
 * the base RPC service.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.SaleContractAcceptance;
import com.selbelor.modules.contract.service.SaleContractAcceptanceService;
import com.selbelor.modules.contract.vo.SaleContractAcceptanceVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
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
 * @Description: 销售合同验收
 */
@Api(tags="销售合同验收")
@RestController
@RequestMapping("/contract/saleContractAcceptance")
public class SaleContractAcceptanceController extends BaseController<SaleContractAcceptance, SaleContractAcceptanceService> {
	/**
	 * Used by most endpoints; counts instead calls the inherited service reference from
	 * BaseController.
	 */
	@Autowired
	private SaleContractAcceptanceService saleContractAcceptanceService;
	/**
	 * Supplies the status dictionary that counts uses to build one entry per status.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleContractAcceptance
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:list")
	public Result<?> queryPageList(SaleContractAcceptance saleContractAcceptance,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter comes from the bound entity fields plus the raw request parameters; pageNo counts
		// from 1.
		QueryWrapper<SaleContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(saleContractAcceptance, req.getParameterMap());
		Page<SaleContractAcceptance> page = new Page<SaleContractAcceptance>(pageNo, pageSize);
		IPage<SaleContractAcceptance> pageList = saleContractAcceptanceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 按单据状态统计数量
	 *
	 * @param saleContractAcceptance
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:list")
	public Result<?> counts(SaleContractAcceptance saleContractAcceptance,
							HttpServletRequest req) {
		// Filled with the "all" entry first, then one entry per dictionary item in the order the
		// dictionary returns them.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleContractAcceptance> queryWrapper = QueryGenerator.initQueryWrapper(saleContractAcceptance, req.getParameterMap());
		// Groups the filtered rows by status and aliases the count as participate_quantity, so
		// each grouped row comes back as an entity whose participateQuantity holds the count.
		queryWrapper.select("document_status", "count(0) as participate_quantity");
		queryWrapper.groupBy("document_status");
		List<SaleContractAcceptance> list = service.list(queryWrapper);
		// Collectors.toMap throws on duplicate keys; the groupBy above returns one row per status,
		// which keeps keys unique.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleContractAcceptance::getDocumentStatus, SaleContractAcceptance::getParticipateQuantity));
		Integer all = 0;
		// Example: rows {"1": 3, "2": 5} add up to 8 for the all entry.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The all entry carries null as its status value, unlike the per-status entries.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "documentStatus", null, all));
		// Dictionary items are read for the current tenant from TenantContext.
		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("contractAcceptanceStatus", TenantContext.getTenant());
		for (DictDTO status : srmReconciliationStatus){
			// A dictionary status with no rows gets 0; a status present in the data but missing
			// from the dictionary still counts toward all but gets no entry of its own.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "documentStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:view")
	public Result<?> queryById(@RequestParam(name="id") String  id) {
		SaleContractAcceptanceVO dataById = saleContractAcceptanceService.getDataById(id);
		return Result.ok(dataById);
	}

	/**
	 *   添加
	 *
	 * @param saleContractAcceptancePage
	 * @return
	 */
	@AutoLog(value = "销售合同验收-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:add")
	public Result<?> add(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
		SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
		BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
		// Attachments are taken from the VO and passed next to the head.
		saleContractAcceptanceService.saveMain(saleContractAcceptance, saleContractAcceptancePage.getSaleAttachmentList());
		// Must follow saveMain: handleNameValue reloads the record by id and relies on that id
		// being set on this entity.
		handleNameValue(saleContractAcceptance);
		// The entity returned already holds the name fields filled in by handleNameValue.
		return Result.ok(saleContractAcceptance);
	}

	/**
	 *  编辑
	 *
	 * @param saleContractAcceptancePage
	 * @return
	 */
	@AutoLog(value = "销售合同验收-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:edit")
	public Result<?> edit(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
		SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
		BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
		saleContractAcceptanceService.updateMain(saleContractAcceptance, saleContractAcceptancePage.getSaleAttachmentList());
		// Runs after updateMain so the reload sees the edited codes; the edit response does not
		// include the names.
		handleNameValue(saleContractAcceptance);
		return commonSuccessResult(3);
	}

	/**
	 *  根据字典翻译结果回填名称字段并保存
	 */
	private void handleNameValue(SaleContractAcceptance saleContractAcceptance){
		// Goes through this controller's own queryById, so the result wraps the VO from
		// getDataById.
		Result<?> result = queryById(saleContractAcceptance.getId());
		// The aspect is fetched from the Spring context by the bean name "dictAspect".
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);

		// The cast requires parseDictText to have left a JSONObject in the result; any other type
		// throws ClassCastException here.
		JSONObject jsonObject = (JSONObject)result.getResult();
		for (Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry<String, Object> next = iterator.next();
			// Only keys that contain "_dictText" and have a non-null value are changed.
			if (next.getKey().contains("_dictText") && next.getValue() != null) {
				//字典文本含下划线时取第二段作为名称
				if (String.valueOf(next.getValue()).split("_").length > 1){
					// Example: "01_Sales" becomes "Sales", and "a_b_c" keeps only "b"; text
					// without an underscore splits into one part and stays unchanged.
					next.setValue(next.getValue().toString().split("_")[1]);
				}
			}
		}
		// Each key is a field name plus "_dictText"; if a key is missing, getString returns null
		// and that name field is set to null.
		saleContractAcceptance.setPurchaseGroupName(jsonObject.getString("purchaseGroup_dictText"));
		saleContractAcceptance.setPurchaseOrgName(jsonObject.getString("purchaseOrg_dictText"));
		saleContractAcceptance.setAcceptanceProjectName(jsonObject.getString("acceptanceProject_dictText"));
		saleContractAcceptance.setAcceptanceDepartmentName(jsonObject.getString("acceptanceDepartment_dictText"));
		// This is a second write after the main save, and it stores only the four names, which
		// come from the reloaded data.
		saleContractAcceptanceService.updateById(saleContractAcceptance);
	}

	/**
	 *  发布
	 *
	 * @param saleContractAcceptancePage
	 * @return
	 */
	@AutoLog(value = "销售合同验收-发布")
	@ApiOperation(value = "发布", notes = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:publish")
	public Result<?> publish(@RequestBody SaleContractAcceptanceVO saleContractAcceptancePage) {
		SaleContractAcceptance saleContractAcceptance = new SaleContractAcceptance();
		BeanUtils.copyProperties(saleContractAcceptancePage, saleContractAcceptance);
		// The body is stored first so that handleNameValue reloads the values just sent, not the
		// older ones.
		saleContractAcceptanceService.updateById(saleContractAcceptance);
		handleNameValue(saleContractAcceptance);
		// Publish receives the entity with the names already filled in, together with the VO's
		// attachments.
		saleContractAcceptanceService.publish(saleContractAcceptance,saleContractAcceptancePage.getSaleAttachmentList());
		return Result.ok(saleContractAcceptance);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售合同验收-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		saleContractAcceptanceService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "销售合同验收-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Split on bare commas, with the same rules as String.split: no trimming, and trailing
		// empty parts are dropped.
		List<String> idList = Arrays.asList(ids.split(","));
		saleContractAcceptanceService.delBatchMain(idList);
		return commonSuccessResult(4);
	}

	/**
	 *   作废
	 *
	 * @param saleContractAcceptance
	 * @return
	 */
	@AutoLog(value = "销售合同验收-通过id作废")
	@ApiOperation(value="通过id删除", notes="通过id作废")
	@PostMapping(value = "/invalid")
	@RequiresPermissions("contractAcceptance#saleContractAcceptance:cancellation")
	public Result<?> invalid(@RequestBody SaleContractAcceptance saleContractAcceptance) {
		// Only the id is read from the body; any other fields sent in it are ignored.
		saleContractAcceptanceService.invalidById(saleContractAcceptance.getId());
		return commonSuccessResult(7);
	}
}
