/*
 * Exposes HTTP endpoints for evaluation templates: list and count queries build MyBatis-Plus
 * QueryWrapper conditions, bind them to the current tenant from TenantContext and pass them to
 * TenderEvaluationTemplateHeadService. Writes copy the request VO onto a head entity and hand the
 * head plus its item list to the service in one call. Child rows (regulation groups, regulation
 * info, price regulation info) are read by head id through their own services. The main list and
 * the tab counts keep only rows with is_main = 1, while the history query returns every row
 * sharing one evaluation number, highest version first. Tab labels and status values come from a
 * dictionary fetched over RPC.
 */
package com.selbelor.modules.tender.evaluation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationGroup;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateRegulationInfo;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateHeadService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplatePriceRegulationInfoService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationGroupService;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateRegulationInfoService;
import com.selbelor.modules.tender.evaluation.vo.TenderEvaluationTemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
 * @Description: 评标模板-模板信息
 */
@RestController
@RequestMapping("/tender/tenderEvaluationTemplateHead")
@Api(tags="评标模板-模板信息")
public class TenderEvaluationTemplateHeadController extends BaseController<TenderEvaluationTemplateHead, TenderEvaluationTemplateHeadService> {
	private static final Logger log = LoggerFactory.getLogger(TenderEvaluationTemplateHeadController.class);

	/**
	 * Head service used by every create, edit, delete, copy, publish and paging call in this
	 * controller.
	 */
	@Autowired
	private TenderEvaluationTemplateHeadService tenderEvaluationTemplateHeadService;
	/**
	 * The three child services below each answer one selectByMainId lookup keyed by the head id.
	 */
	@Autowired
	private TenderEvaluationTemplateRegulationGroupService tenderEvaluationTemplateRegulationGroupService;
	@Autowired
	private TenderEvaluationTemplateRegulationInfoService tenderEvaluationTemplateRegulationInfoService;
	@Autowired
	private TenderEvaluationTemplatePriceRegulationInfoService tenderEvaluationTemplatePriceRegulationInfoService;
	/**
	 * Supplies the status dictionary that drives the tab list in queryTabsCount.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderEvaluationTemplateHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderEvaluationTemplate")
	public Result<?> queryPageList(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds conditions from the bound entity fields and the raw request parameters first, so
		// the fixed filters added next are combined with whatever the client sent.
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead, req.getParameterMap());
		// Only rows whose is_main column is 1 are listed; the history endpoint is the one that
		// shows other rows of the same evaluation number.
		queryWrapper.eq("is_main", 1);
		// Restricts the page to the caller's tenant.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo and pageSize default to 1 and 10, so a bare request returns the first ten
		// matching heads.
		Page<TenderEvaluationTemplateHead> page = new Page<TenderEvaluationTemplateHead>(pageNo, pageSize);
		IPage<TenderEvaluationTemplateHead> pageList = tenderEvaluationTemplateHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

     /**
      * 添加
      *
      * @param tenderEvaluationTemplateHeadPage
      * @return
      */
     @AutoLog(busModule = "评标模板-模板信息",value = "添加")
     @ApiOperation(value="添加", notes="添加")
     @PostMapping(value = "/add")
     @RequiresPermissions("tender#tenderEvaluationTemplateHead:add")
     @SrmValidated
     @PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
     public Result<?> add(@RequestBody TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadPage) {
         // The VO is copied onto a plain entity because saveMain takes the head and its item list
         // as separate arguments.
         TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
        // Copies properties whose names and types match; the item list stays on the VO and is
        // passed on its own below.
        BeanUtils.copyProperties(tenderEvaluationTemplateHeadPage, tenderEvaluationTemplateHead);
		 tenderEvaluationTemplateHeadService.saveMain(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadPage.getTenderEvaluationTemplateItemVoList());
        // Returns the same object given to saveMain, so any field saveMain set on it appears in
        // the response.
        return Result.ok(tenderEvaluationTemplateHead);
     }

     /**
      * 编辑
      *
      * @param tenderEvaluationTemplateHeadPage
      * @return
      */
     @AutoLog(busModule = "评标模板-模板信息",value = "编辑")
     @ApiOperation(value="编辑", notes="编辑")
     @PostMapping(value = "/edit")
     @RequiresPermissions("tender#tenderEvaluationTemplateHead:edit")
     @SrmValidated
     @PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
     public Result<?> edit(@RequestBody TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadPage) {
         // Same VO-to-entity split as in add, here feeding updateMain.
         TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
        BeanUtils.copyProperties(tenderEvaluationTemplateHeadPage, tenderEvaluationTemplateHead);
		 tenderEvaluationTemplateHeadService.updateMain(tenderEvaluationTemplateHead, tenderEvaluationTemplateHeadPage.getTenderEvaluationTemplateItemVoList());
         // The id is the one copied from the request body unless updateMain changed it on the
         // head.
         String id = tenderEvaluationTemplateHead.getId();
         // Re-reads through queryById so the client gets the stored state in VO form rather than
         // an echo of its own input.
         return queryById(id);
     }

     /**
      * 通过id删除
      *
      * @param id
      * @return
      */
     @AutoLog(busModule = "评标模板-模板信息",value = "通过id删除")
     @ApiOperation(value="通过id删除", notes="通过id删除")
     @GetMapping(value = "/delete")
     @RequiresPermissions("tender#tenderEvaluationTemplateHead:delete")
     public Result<?> delete(@RequestParam(name="id", required=true) String id) {
         // Removal of the head and any dependent rows is left entirely to deleteMain.
         tenderEvaluationTemplateHeadService.deleteMain(id);
         return commonSuccessResult(4);
     }

     /**
      * 批量删除
      *
      * @param ids
      * @return
      */
     @AutoLog(busModule = "评标模板-模板信息",value = "批量删除")
     @ApiOperation(value="批量删除", notes="批量删除")
     @GetMapping(value = "/deleteBatch")
     @RequiresPermissions("tender#tenderEvaluationTemplateHead:deleteBatch")
     public Result<?> deleteBatch(@RequestParam(name="ids", required=true) String ids) {
         // Splits on commas without trimming: "a,b" gives ["a","b"], "a, b" gives ["a"," b"],
         // trailing commas are dropped, and an empty string yields one empty id.
         tenderEvaluationTemplateHeadService.deleteBatchMain(Arrays.asList(ids.split(",")));
         return commonSuccessResult(4);
     }

     /**
      * 通过id查询
      *
      * @param id
      * @return
      */
     @ApiOperation(value="通过id查询", notes="通过id查询")
     @GetMapping(value = "/queryById")
     @RequiresPermissions("tender#tenderProject:queryById")
     public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
         // The service assembles the VO; the controller wraps it unchanged, including when it is
         // null.
         TenderEvaluationTemplateHeadVO tenderEvaluationTemplateHeadVO = tenderEvaluationTemplateHeadService.queryById(id);
         return Result.ok(tenderEvaluationTemplateHeadVO);
     }

	 /**
	  * 通过id复制
	  *
	  */
	 @ApiOperation(value="通过id复制", notes="通过id复制")
	 @GetMapping(value = "/copy")
	 @RequiresPermissions("tender#tenderProject:copy")
	 public Result<?> copyData(@RequestParam(name="id", required=true) String id) {
		 // The copy is made by the service from the given id; the new record is not returned to
		 // the caller.
		 tenderEvaluationTemplateHeadService.copyData(id);
		 return Result.ok(3);
	 }

     /**
      * 通过评标模板-模板信息id查询评标模板-模板节点信息
      *
      * @param id
      * @return
      */
    @ApiOperation(value="通过评标模板-模板信息id查询评标模板-模板节点信息", notes="通过评标模板-模板信息id查询评标模板-模板节点信息")
    @GetMapping(value = "/queryTenderEvaluationTemplateItemByMainId")
     @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryTenderEvaluationTemplateItemListByMainId(@RequestParam(name="id", required=true) String id) {
        // Lists the regulation groups whose parent is the given head id.
        List<TenderEvaluationTemplateRegulationGroup> tenderEvaluationTemplateRegulationGroupList = tenderEvaluationTemplateRegulationGroupService.selectByMainId(id);
        return Result.ok(tenderEvaluationTemplateRegulationGroupList);
    }

     /**
      * 通过评标模板-模板信息id查询评标模板-节点详细信息
      *
      * @param id
      * @return
      */
     @ApiOperation(value="通过评标模板-模板信息id查询评标模板-节点详细信息", notes="通过评标模板-模板信息id查询评标模板-节点详细信息")
     @GetMapping(value = "/queryTenderEvaluationTemplateRegulationInfoByMainId")
     @RequiresPermissions("tender#tenderProject:queryById")
     public Result<?> queryTenderEvaluationTemplateRegulationInfoListByMainId(@RequestParam(name="id", required=true) String id) {
         // Lists the regulation info rows whose parent is the given head id.
         List<TenderEvaluationTemplateRegulationInfo> tenderEvaluationTemplateRegulationInfoList = tenderEvaluationTemplateRegulationInfoService.selectByMainId(id);
         return Result.ok(tenderEvaluationTemplateRegulationInfoList);
     }

     /**
      * 通过评标模板-模板信息id查询评标模板-模板价格评选规则
      *
      * @param id
      * @return
      */
     @ApiOperation(value="通过评标模板-模板信息id查询评标模板-模板价格评选规则", notes="通过评标模板-模板信息id查询评标模板-模板价格评选规则")
     @GetMapping(value = "/queryTenderEvaluationTemplatePriceRegulationInfoByMainId")
     @RequiresPermissions("tender#tenderProject:queryById")
     public Result<?> queryTenderEvaluationTemplatePriceRegulationInfoListByMainId(@RequestParam(name="id", required=true) String id) {
         // Lists the price regulation rows whose parent is the given head id.
         List<TenderEvaluationTemplatePriceRegulationInfo> tenderEvaluationTemplatePriceRegulationInfoList = tenderEvaluationTemplatePriceRegulationInfoService.selectByMainId(id);
         return Result.ok(tenderEvaluationTemplatePriceRegulationInfoList);
     }

	 /**
	  * 模板发布
	  *
	  * @param tenderEvaluationTemplateHead
	  * @return
	 */
	@ApiOperation(value="发布模板", notes="发布模板")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#tenderEvaluationTemplateHead:publish")
	@PermissionDataOpt(businessType = "tenderEvaluationTemplate", beanClass = TenderEvaluationTemplateHeadService.class)
	public Result<?> publishTemplate(@RequestBody TenderEvaluationTemplateHead tenderEvaluationTemplateHead) {
		// Only the id from the posted body is used; all other posted fields are ignored.
		tenderEvaluationTemplateHeadService.publishTemplate(tenderEvaluationTemplateHead.getId());
		return commonSuccessResult(3);
	}

	 /**
	  * 查询历史模板
	  *
	  * @param tenderEvaluationTemplateHead
	  * @param pageNo
	  * @param pageSize
	  * @return
	 */
	@ApiOperation(value="查询历史模板", notes="查询历史模板")
	@GetMapping(value = "/queryHistoryTemplate")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryHistoryTemplate(TenderEvaluationTemplateHead tenderEvaluationTemplateHead,
									   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize) {
		// Starts from an empty wrapper, so request parameters other than evaluationNumber, pageNo
		// and pageSize have no effect here.
		QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = new QueryWrapper<>();
		// Keeps the history inside the caller's tenant.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Matches every row with the given evaluation number regardless of is_main and sorts by
		// version descending, so versions 3, 2 and 1 come back in that order.
		queryWrapper.lambda().eq(TenderEvaluationTemplateHead :: getEvaluationNumber, tenderEvaluationTemplateHead.getEvaluationNumber())
				.orderByDesc(TenderEvaluationTemplateHead :: getVersion);
		// Same paging defaults as the main list: page 1, ten rows.
		Page<TenderEvaluationTemplateHead> page = new Page<>(pageNo, pageSize);
		IPage<TenderEvaluationTemplateHead> pageList = tenderEvaluationTemplateHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	 /**
	  * 列表页签数量查询
	  *
	  * @param tenderEvaluationTemplateHead
	  * @param req
	  * @return
	  */
	 @ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
	 @GetMapping(value = "/counts")
	 @RequiresPermissions("tender#tenderProject:list")
	 @PermissionDataView(businessType = "tenderEvaluationTemplate")
	 public Result<?> queryTabsCount(TenderEvaluationTemplateHead tenderEvaluationTemplateHead, HttpServletRequest req) {
		 // Built the same way as the list query so the tab counts match the rows the list would
		 // show, apart from paging.
		 QueryWrapper<TenderEvaluationTemplateHead> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationTemplateHead, req.getParameterMap());
		 // The tenant is not added to the wrapper here; it is passed to queryTabsCount as a
		 // separate argument.
		 queryWrapper.eq("is_main", 1);
		 List<CountVO> result = new ArrayList<>();
		 List<CountVO> countVOList = tenderEvaluationTemplateHeadService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		 // Maps each status value to its count; Collectors.toMap throws if two entries share a
		 // value or if a total is null.
		 Map<String, Integer> countMap = countVOList.stream().collect(Collectors.toMap(item -> item.getValue(), item -> item.getTotal()));
		 // The "all" tab adds up every returned count, including statuses the dictionary does not
		 // list. For counts of 3 and 5 the total is 8.
		 int totalCount = countVOList.stream().mapToInt(CountVO::getTotal).sum();
		 // The first tab has a null status value, so it stands for no status filter.
		 result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "status", null, totalCount));
		 // One tab is added per dictionary item, in the order the dictionary returns them.
		 List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
		 for (DictDTO status : dictDTOList) {
			 // Statuses with no matching rows get 0. With counts {"1":3,"2":5} and dictionary
			 // values "1", "2" and "3", the tabs read 3, 5 and 0.
			 Integer count = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			 // The label is translated from the item's i18n key, with the dictionary text as the
			 // fallback.
			 result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), count));
		 }
		 return Result.ok(result);
	 }

}
