/*
 * HTTP endpoints for customer head records, split by platform and clue stage, plus three /app
 * endpoints through which an outside app pushes customers, message status and user replies. The
 * admin list always limits results to one platform and to the tenant in TenantContext, and it
 * filters by stage unless the path carries the ALL code. queryById joins a head with its
 * PdCustomerItem rows into one PdAppRq.Customer. Each /app handler first checks its required body
 * fields with Spring's Assert, which throws IllegalArgumentException with the given message. It
 * then passes the authCode header and the body's authCode to EncryptAesUtil.checkAuthCode, and
 * reaches the service only if that call returns normally.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.McnLog;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.dto.PdAppRq;
import com.selbelor.modules.touch.entity.PdCustomerHead;
import com.selbelor.modules.touch.entity.PdCustomerItem;
import com.selbelor.modules.touch.enumerate.ClueStageEnum;
import com.selbelor.modules.touch.service.PdCustomerHeadService;
import com.selbelor.modules.touch.service.PdCustomerItemService;
import com.selbelor.modules.touch.util.EncryptAesUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 私域获客头表
 */
@Api(tags="私域获客头表")
@RestController
@RequestMapping("/pdCustomerHead")
public class PdCustomerHeadController extends BaseController<PdCustomerHead, PdCustomerHeadService> {

	/**
	 * Handles head records for every endpoint, including the three /app intake calls.
	 */
	@Autowired
	private PdCustomerHeadService pdCustomerHeadService;
	/**
	 * Used only by queryById to load the behaviour rows of a head.
	 */
	@Autowired
	private PdCustomerItemService pdCustomerItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param pdCustomerHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list/{platform}/{type}")
	@PermissionDataView(businessType = "pdCustomer")
	public Result<?> queryPageList(PdCustomerHead pdCustomerHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   @PathVariable("platform") String platform,
								   @PathVariable("type") String type,
								   HttpServletRequest req) {
		// Request parameters and bound fields give the base conditions; the fixed conditions below
		// are ANDed onto them.
		QueryWrapper<PdCustomerHead> queryWrapper = QueryGenerator.initQueryWrapper(pdCustomerHead, req.getParameterMap());
		// 拼接clueStage参数
		if(ObjectUtil.notEqual(type, ClueStageEnum.ALL.getCode())){
			// For example /list/{platform}/X filters clue_stage = 'X' unless X equals
			// ClueStageEnum.ALL's code, in which case every stage is returned.
			queryWrapper.eq("clue_stage",type);
		}
		// Platform and tenant conditions are always added, so an unknown platform path value gives
		// an empty page, not an error.
		queryWrapper.eq("platform",platform);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<PdCustomerHead> page = new Page<PdCustomerHead>(pageNo, pageSize);
		IPage<PdCustomerHead> pageList = pdCustomerHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 添加
	  *
	  * @param pdCustomerHead
	  * @return
	  */
	 @AutoLog(value = "私域获客头表-添加")
	 @ApiOperation(value="添加", notes="添加")
	 @PostMapping(value = "/add")
	 public Result<?> add(@RequestBody PdCustomerHead pdCustomerHead) {
		 // The response returns the same object that was passed to the service, so any fields the
		 // service sets on it show up in the reply.
		 pdCustomerHeadService.add(pdCustomerHead);
		 return Result.ok(pdCustomerHead);
	 }

	
	/**
	 *  编辑
	 *
	 * @param pdCustomerHead
	 * @return
	 */
	@AutoLog(value = "私域获客头表-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PdCustomerHead pdCustomerHead) {
        pdCustomerHeadService.edit(pdCustomerHead);
		return commonSuccessResult(3);
    }

	 /**
	  * 推送线索阶段修改为已加微
	  *
	  * @param id
	  * @return
	  */
	@GetMapping(value = "/updateClueStage")
	public Result<?> updateClueStage(@RequestParam(name="id") String id) {
		// The whole row is loaded and written back with only clueStage changed; the current stage
		// is not checked, so a head in any stage moves to WE_CHAT_ADDED.
		PdCustomerHead head = pdCustomerHeadService.getById(id);
		head.setClueStage(ClueStageEnum.WE_CHAT_ADDED.getCode());
		pdCustomerHeadService.updateById(head);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "私域获客头表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		pdCustomerHeadService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "私域获客头表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
	    // Same comma split as the other batch deletes: no trimming, and an empty string yields
	    // [""].
	    List<String> idList = Arrays.asList(ids.split(","));
		pdCustomerHeadService.deleteBatch(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		PdCustomerHead pdCustomerHead = pdCustomerHeadService.getById(id);

		// 将客户与其行为明细合并为一个对象返回
		PdAppRq.Customer rp =new PdAppRq.Customer();
		// Copies properties that share a name from the entity to the response object; behaviors is
		// filled separately just below.
		BeanUtil.copyProperties(pdCustomerHead, rp);
		// Looks up items by the id just copied into rp, so this depends on the entity and Customer
		// both exposing an id property.
		List<PdCustomerItem> items = pdCustomerItemService.getByHeadId(rp.getId());
		rp.setBehaviors(items);
		return Result.ok(rp);
	}

	/**
	 * App私域-接收客户实例
	 *
	 * @param rq
	 * @return
	 */
	@PostMapping("/app/receive")
	@McnLog(apiName = "私域获客-接收客户实例")
	public Result<?> receive(@RequestBody PdAppRq.Receive rq, @RequestHeader("authCode") String authCode) {
		// The null check on rq comes first, so the getter checks after it cannot hit a null body.
		// The checks run in order, and the first failure's message is the one reported.
		Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthType()), "授权项不能为空");
		// The header value and the body value are both passed to the check, and the service call
		// below runs only if it returns without throwing.
		EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
		// Unlike the other two /app endpoints, this one returns the service's result to the
		// caller.
		return Result.ok(pdCustomerHeadService.receive(rq));
	}

	/**
	 * App私域-接收消息状态回传
	 *
	 * @param rq
	 * @return
	 */
	@PostMapping("/app/msgStatus")
	@McnLog(apiName = "私域获客-接收消息状态回传")
	public Result<?> msgStatus(@RequestBody PdAppRq.MsgStatus rq, @RequestHeader("authCode") String authCode) {
		// id, msgId and optTime must all be present before the auth check; these are the fields
		// the status update relies on.
		Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getId()), "id不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getMsgId()), "msgId不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getOptTime()), "optTime不能为空");
		// Same order as receive: fields are validated first, then the auth code, then the service
		// writes.
		EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
		pdCustomerHeadService.msgStatus(rq);
		return Result.ok();
	}

	/**
	 * App私域-接收用户回复内容
	 *
	 * @param rq
	 * @return
	 */
	@PostMapping("/app/reply")
	@McnLog(apiName = "私域获客-接收消息状态回传")
	public Result<?> reply(@RequestBody PdAppRq.MsgReply rq, @RequestHeader("authCode") String authCode){
		// customerId, optTime, msgContent and platform are required here, and
		// ObjectUtil.isNotEmpty also rejects an empty string.
		Assert.isTrue(ObjectUtil.isNotEmpty(rq), "参数不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getAuthCode()), "授权码不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getCustomerId()), "customerId不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getOptTime()), "optTime不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getMsgContent()), "msgContent不能为空");
		Assert.isTrue(ObjectUtil.isNotEmpty(rq.getPlatform()), "platform不能为空");
		// A mismatch here stops the request before any reply is stored.
		EncryptAesUtil.checkAuthCode(authCode, rq.getAuthCode());
		pdCustomerHeadService.reply(rq);
		return Result.ok();
	}

}
