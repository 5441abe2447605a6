/*
 * Manages message configurations per tenant and sub-account, together with their item rows and the
 * SMS templates they point to. Listing and templateList scope their queries by TenantContext's
 * tenant and the logged-in user's sub-account. templateDict lists the tenant's SMS templates with
 * their items. Deleting a config also removes the items whose headId equals its id, and
 * templateList reassembles configs, template text and items into MsgTemplateVO objects. Bulk
 * saving, template saving and SMS tests pass straight to TopManMsgConfigService, and two endpoints
 * act directly on keys for a logged-in caller.
 */
package com.selbelor.modules.touch.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.common.utils.RedissonUtil;
import com.selbelor.modules.touch.entity.SmsTemplate;
import com.selbelor.modules.touch.entity.TopManMsgConfig;
import com.selbelor.modules.touch.entity.TopManMsgConfigItem;
import com.selbelor.modules.touch.enumerate.MsgTypeEnum;
import com.selbelor.modules.touch.service.SmsTemplateService;
import com.selbelor.modules.touch.service.TopManMsgConfigItemService;
import com.selbelor.modules.touch.service.TopManMsgConfigService;
import com.selbelor.modules.touch.vo.MsgTemplateVO;
import com.selbelor.modules.touch.vo.TopManMsgConfigVO;
import com.google.common.collect.Maps;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 达人消息配置
 */
@Api(tags="达人消息配置")
@RestController
@RequestMapping("/msg/topManMsgConfig")
public class TopManMsgConfigController extends BaseController<TopManMsgConfig, TopManMsgConfigService> {
	@Autowired
	private TopManMsgConfigService topManMsgConfigService;
	@Autowired
	private TopManMsgConfigItemService topManMsgConfigItemService;
	@Autowired
	private SmsTemplateService smsTemplateService;
	@Autowired
	private RedisTemplate redisTemplate;
	@Autowired
	private RedissonUtil redissonUtil;

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(TopManMsgConfig topManMsgConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The generic conditions built from the entity and request parameters are narrowed further
		// by the explicit eq calls below, which apply on top of them.
		QueryWrapper<TopManMsgConfig> queryWrapper = QueryGenerator.initQueryWrapper(topManMsgConfig, req.getParameterMap());
		Page<TopManMsgConfig> page = new Page<TopManMsgConfig>(pageNo, pageSize);
		// loginUser must be non-null, since getSubAccount is called on it without a check.
		LoginUser loginUser = SysUtil.getLoginUser();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("sub_account", loginUser.getSubAccount());
		queryWrapper.eq("sub_account", loginUser.getSubAccount());
		// touchType is read from the bound query entity, so the client picks it through the
		// request parameter of that name.
		queryWrapper.eq("touch_type", topManMsgConfig.getTouchType());
		// Rows come back ordered by sort_num ascending, the same order templateList uses.
		queryWrapper.orderByAsc("sort_num");
		IPage<TopManMsgConfig> pageList = topManMsgConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@GetMapping("/delRedis")
	public void delRedis(@RequestParam("key") String key) {
		// Without a logged-in user the method returns with no effect and an empty response.
		// Otherwise the named key is deleted through RedisTemplate.
		if (SysUtil.getLoginUser() == null) {
			return;
		}
		redisTemplate.delete(key);
	}

	@GetMapping("/key")
	public void key(@RequestParam("key") String key) {
		if (SysUtil.getLoginUser() == null) {
			return;
		}
		// Takes a lock named by key through RedissonUtil. Like delRedis, it does nothing when no
		// user is logged in.
		redissonUtil.lock(key, 10_0000_0000L);
	}

	/**
	 * 添加
	 */
	@AutoLog(value = "达人消息配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody TopManMsgConfig topManMsgConfig) {
		this.topManMsgConfigService.add(topManMsgConfig);
		return Result.ok(topManMsgConfig);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(value = "达人消息配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody TopManMsgConfig topManMsgConfig) {
		this.topManMsgConfigService.edit(topManMsgConfig);
		return commonSuccessResult(3);
	}

	/**
	 * 编辑
	 */
	@AutoLog(value = "达人消息配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/save/{platform}")
	public Result<?> save(@RequestBody TopManMsgConfigVO configs, @PathVariable("platform") String platform) {
		// The body carries both the config list and touchType, while platform comes from the path,
		// and the service receives all three in one call.
		this.topManMsgConfigService.saveConfigs(configs.getConfigs(), platform, configs.getTouchType());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 */
	@AutoLog(value = "达人消息配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		this.topManMsgConfigService.delete(id);
		// Items reference their config through headId, so this second step clears the rows that
		// pointed at the config just deleted.
		this.topManMsgConfigItemService.remove(Wrappers.<TopManMsgConfigItem>lambdaQuery().eq(TopManMsgConfigItem::getHeadId, id));
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 */
	@AutoLog(value = "达人消息配置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// "a,b" becomes two ids, and trailing commas are dropped by split, but an empty string
		// still yields one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		topManMsgConfigService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		TopManMsgConfig topManMsgConfig = this.topManMsgConfigService.getById(id);
		return Result.ok(topManMsgConfig);
	}

	@GetMapping(value = "/templateDict")
	public Result<?> templateDict() {
		// Selects templates whose toElsAccount is the current tenant, with templateStatus "1" and
		// deleted "0".
		List<SmsTemplate> template = this.smsTemplateService.list(Wrappers.<SmsTemplate>lambdaQuery()
				.eq(SmsTemplate::getToElsAccount, TenantContext.getTenant())
				.eq(SmsTemplate::getTemplateStatus, "1")
				.eq(SmsTemplate::getDeleted, "0")
		);

		List<Map<String, Object>> ms = template.stream().map(x -> {
			// Guava's newConcurrentMap yields a ConcurrentHashMap, which rejects null values, so
			// id, content and items must all be non-null for these puts to succeed.
			Map<String, Object> m = Maps.newConcurrentMap();
			m.put("id", x.getId());
			m.put("content", x.getSmsTemplate());
			// Uses the same templateList lookup that TopManMsgConfigItemController serves at
			// /templateParams, so each entry carries that template's item rows.
			m.put("items", this.topManMsgConfigItemService.templateList(x.getId()));
			return m;
		}).collect(Collectors.toList());

		return Result.ok(ms);
	}

	@GetMapping(value = "/templateList")
	public Result<?> templateList() {
		LoginUser user = SysUtil.getLoginUser();
		// Reads only SMS-type configs of the current tenant and sub-account, in sort_num order. A
		// logged-in user is required because getSubAccount is called directly.
		List<TopManMsgConfig> template = this.topManMsgConfigService.list(Wrappers.<TopManMsgConfig>lambdaQuery()
				.eq(TopManMsgConfig::getElsAccount, TenantContext.getTenant())
				.eq(TopManMsgConfig::getMsgType, MsgTypeEnum.SMS.getCode())
				.eq(TopManMsgConfig::getSubAccount, user.getSubAccount())
				.orderByAsc(TopManMsgConfig::getSortNum)
		);
		List<MsgTemplateVO> list = Lists.newArrayList();
		for (TopManMsgConfig msgConfig : template) {
			MsgTemplateVO vo = new MsgTemplateVO();
			// Hutool copies matching properties from the config onto the VO, which is how
			// templateId reaches the check below.
			BeanUtil.copyProperties(msgConfig, vo);
			// Template text is fetched only when a templateId is set. If no template is found,
			// templateContent stays null and the request does not fail.
			if (StrUtil.isNotBlank(vo.getTemplateId())) {
				SmsTemplate template1 = smsTemplateService.getById(vo.getTemplateId());
				vo.setTemplateContent(template1 == null ? null : template1.getSmsTemplate());
			}
			// Items are matched on headId equal to the config id, with one query per config.
			vo.setItems(topManMsgConfigItemService.list(Wrappers.<TopManMsgConfigItem>lambdaQuery().eq(TopManMsgConfigItem::getHeadId, msgConfig.getId())));
			list.add(vo);
		}
		return Result.ok(list);
	}


	@PostMapping(value = "/saveTemplate/{platform}")
	public Result<?> saveTemplate(@RequestBody List<MsgTemplateVO> rq, @PathVariable("platform") String platform) {
		// The list and the platform from the path go to the service unchanged, and only a plain
		// success is returned.
		topManMsgConfigService.saveTemplate(rq, platform);
		return Result.ok();
	}

	@PostMapping(value = "/smsTest")
	public Result<?> smsTest(@RequestBody MsgTemplateVO rq) {
		topManMsgConfigService.smsTest(rq);
		return Result.ok();
	}
}
