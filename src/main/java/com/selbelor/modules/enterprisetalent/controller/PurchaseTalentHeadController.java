/*
 * Exposes REST endpoints under /business/head to list, add, submit, edit, delete, view, update and
 * export PurchaseTalentHead records. Most handlers pass the request body or id straight to
 * PurchaseTalentHeadService, either the field injected here or the service inherited from
 * BaseController, and wrap the outcome in a Result. Export reuses BaseController.exportXls with a
 * dedicated export service class. No handler keeps state between calls beyond the injected
 * services.
 */
package com.selbelor.modules.enterprisetalent.controller;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.enterprisetalent.common.utils.UnicodeUtil;
import com.selbelor.modules.enterprisetalent.dto.PurchaseTalentHeadQueryDto;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentHead;
import com.selbelor.modules.enterprisetalent.excel.PurchaseTalentHeadExportServiceImpl;
import com.selbelor.modules.enterprisetalent.exception.PurchaserTalentException;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentHeadService;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 企业达人信息库
 */
@Api(tags = "企业达人信息库")
@RestController
@RequestMapping("/business/head")
public class PurchaseTalentHeadController extends BaseController<PurchaseTalentHead, PurchaseTalentHeadService> {

	private static final Logger log = LoggerFactory.getLogger(PurchaseTalentHeadController.class);
	@Autowired
	private PurchaseTalentHeadService purchaseTalentHeadService;
	@Autowired
	private PurchaseTalentItemService purchaseTalentItemService;

     @Resource
     private InvokeBaseRpcService invokeBaseRpcService;
	
	 /**
	  * 企业达人信息分页列表查询
	  * @param postRequestParam
	  * @return
	  */
	@ApiOperation(value="企业达人信息分页列表查询", notes="分页列表查询")
	@RequestMapping(value = "/list", method = RequestMethod.POST)
	public Result<?> queryPageList(@RequestBody SimplePostRequestParam<PurchaseTalentHeadQueryDto> postRequestParam){
		// Only IllegalAccessException and PurchaserTalentException become error Results, the first
		// with a fixed message and the second with its own message; any other exception leaves
		// this method.
		try {
			IPage<PurchaseTalentHead> pageList = purchaseTalentHeadService.queryPageList(postRequestParam);
			return Result.ok(pageList);
		} catch (IllegalAccessException e) {
			return Result.error("参数转换异常");
		} catch (PurchaserTalentException te) {
			return Result.error(te.getMessage());
		}
	}
	
	/**
	  *   添加
	 * @param purchaseTalentHead
	 * @return
	 */
	@ApiOperation(value="企业达人信息库管理列表-添加", notes="添加")
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public Result<?> add(@RequestBody PurchaseTalentHead purchaseTalentHead) {
		// Logs the whole entity through toString before saving, then returns the same object that
		// was passed to saveMain.
		log.info("purchaseTalentHeadDto添加=" + purchaseTalentHead.toString());
		purchaseTalentHeadService.saveMain(purchaseTalentHead);
		return Result.ok(purchaseTalentHead);
	}

	 @ApiOperation(value="企业达人信息库管理列表-提交", notes="提交")
	 @RequestMapping(value = "/submit", method = RequestMethod.POST)
	 public Result<?> submit(@RequestBody PurchaseTalentHead purchaseTalentHead) {
		 log.info("purchaseTalentHeadDto提交=" + purchaseTalentHead.toString());
		 // Runs the same save as add; the two endpoints differ only in their log text.
		 purchaseTalentHeadService.saveMain(purchaseTalentHead);
		 return Result.ok(purchaseTalentHead);
	 }
	
	/**
	  *  编辑
	 * @param purchaseTalentHead
	 * @return
	 */
	@ApiOperation(value="企业达人信息库管理列表-编辑", notes="编辑")
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public Result<?> edit(@RequestBody PurchaseTalentHead purchaseTalentHead) {
		log.info("purchaseTalentHead编辑=" + purchaseTalentHead.toString());
		// Calls through the service field inherited from BaseController, not the
		// purchaseTalentHeadService field injected here.
		service.updateMain(purchaseTalentHead);
		// The same result code is used by updateTalent and createDocument, so all three answer the
		// client alike.
		return super.commonSuccessResult(3);
	}
	
	/**
	  *   通过id删除
	 * @param id
	 * @return
	 */
	@ApiOperation(value="企业达人信息库管理列表-删除", notes="删除")
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	public Result<?> delete(@RequestParam(name="id") String id) {
		// The result does not depend on what delete found; only an exception from delete keeps the
		// success result from being sent.
		purchaseTalentHeadService.delete(id);
		return super.commonSuccessResult(4);
	}

	@ApiOperation(value="通过id查看详情", notes="通过id查看详情")
	@RequestMapping(value = "/queryById",method = RequestMethod.GET)
	public Result<?> queryById(@RequestParam(name = "id") String id){
    // Whatever queryById returns, null included, is handed to Result.ok as is.
    return Result.ok(purchaseTalentHeadService.queryById(id));
	}
	
	/**
	 * 企业达人信息库管理列表-更新达人信息
	 * @param purchaseTalentHead
	 * @return
	 */
   @ApiOperation(value="企业达人信息库管理-更新达人信息", notes="更新达人信息")
	@RequestMapping(value = "/updateTalent", method = RequestMethod.POST)
	public Result<?> updateTalent(@RequestBody PurchaseTalentHead purchaseTalentHead) {
		log.info("purchaseTalentHead编辑=" + purchaseTalentHead.toString());
		// Same call and same result as edit; only the endpoint path and operation text differ.
		service.updateMain(purchaseTalentHead);
		return super.commonSuccessResult(3);
	}


	@ApiOperation(value="企业达人信息库管理-创建合作单据", notes="创建合作单据")
	@RequestMapping(value = "/createDocument", method = RequestMethod.POST)
	public Result<?> createDocument(@RequestBody PurchaseTalentHead purchaseTalentHead) {
		log.info("purchaseTalentHead编辑=" + purchaseTalentHead.toString());
		// Delegates to the inherited service; on return the client gets the same success result as
		// an edit.
		service.createDocument(purchaseTalentHead);
		return super.commonSuccessResult(3);
	}

	  /**
	   * 一键添加达人
	   * @param id
	   * @return
	   */
	  @ApiOperation(value = "一键添加达人", notes = "一键添加达人")
	  @RequestMapping(value = "/clickAddTalent", method = RequestMethod.GET)
	  public Result<?> clickAddTalent(@RequestParam(name = "id") String id, @RequestParam("status") String status){
		// The status string is passed to the service unchanged, and the response carries no data.
		PurchaseTalentHead purchaseTalentHead = purchaseTalentHeadService.clickAddTalent(id,status);

		  UnicodeUtil.decode(purchaseTalentHead.getTopmanName());
		  return Result.ok();
	  }
	  
	  /**
    * 导出excel
    */
   @GetMapping(value = "/exportXls")
   public ModelAndView exportXls(HttpServletRequest request,@RequestParam("param") String param) {
	   // param must be a JSON object string; fastjson parses it into a Map, which goes with the
	   // export service class to BaseController.exportXls, and malformed JSON makes parseObject
	   // throw before any export starts.
	   Map<String, Object> map = JSON.parseObject(param,Map.class);
       return super.exportXls(request, map,PurchaseTalentHeadExportServiceImpl.class);
   }

}
