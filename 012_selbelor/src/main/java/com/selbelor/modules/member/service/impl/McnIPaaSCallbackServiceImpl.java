/*
 * Processes payment callbacks that arrive through the open-API RPC entry point. The JSON payload
 * is mapped to a callback entity and checked for a verified signature and a channel-specific
 * success code. The matching member order is then marked completed and paid. After the order is
 * saved, the tenant context is switched to the buyer's account, membership permissions are rebuilt
 * for upgrade or renewal orders, and a notice is emailed to addresses kept in a dictionary entry.
 * invoke carries a transaction annotation that lists Exception for rollback.
 */
package com.selbelor.modules.member.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.ipaas.entity.PayEnum;
import com.selbelor.modules.ipaas.entity.PaymentCallBackEntity;
import com.selbelor.modules.member.entity.Member;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.MealTypeEnum;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.enumerate.PayStatusEnum;
import com.selbelor.modules.member.service.MemberMealService;
import com.selbelor.modules.member.service.MemberOrderService;
import com.selbelor.modules.member.service.MemberService;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.McnTenantParamConfig;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.McnTenantParamConfigService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.common.TemplateParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Service;

@Service("mcnIPaaSCallbackServiceImpl")
public class McnIPaaSCallbackServiceImpl implements SimpleOpenApiRpcService {

	private static final Logger log= org.slf4j.LoggerFactory.getLogger(McnIPaaSCallbackServiceImpl.class);

	@Autowired
	private MemberOrderService memberOrderService;

	@Autowired
	private MemberMealService memberMealService;

	@Autowired
	private RoleService roleService;

	@Autowired
	private MemberService memberService;

	@Autowired
	private McnTenantParamConfigService mcnTenantParamConfigService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private DictService dictService;

	/**
	 * Used only to build the portal address in the notice email: "dev" and "sit" share one fixed
	 * address, and any other value is placed into the host name, so "prod" gives a host starting
	 * "mcn-prod".
	 */
	@Value("${els.env}")
	private String ENV_KEY;

	@Resource
	private ElsTenantService elsTenantService;

	/**
	 * Matches the callback pay type against the PayEnum values, then applies that channel's rule:
	 * every channel needs a verified signature, Alipay needs TRADE_SUCCESS, WeChat needs SUCCESS,
	 * and Fuiou needs both codes checked below. It never returns false, because a failed check
	 * throws from the assertion instead.
	 */
	private boolean checkOrderSuccess(PaymentCallBackEntity callBackEntity){

		PayEnum payEnum = Arrays.stream(PayEnum.values()).filter(x -> x.getValue().equals(callBackEntity.getPayType())).findFirst().get();
		Assert.isTrue(ObjectUtil.isNotEmpty(payEnum), I18nUtil.translate("i18n_alert_WWWRBMTKmWSMxuRBAc_d975e0b7", "SRM支付回调失败，获取不到支付类型"));
		// Stays false for any enum constant the switch does not list, so the assertion below
		// rejects such channels.
		boolean flag = false ;
		switch (payEnum){
			case ALIPAY:
				if(callBackEntity.isSignVerify() && "TRADE_SUCCESS".equals(callBackEntity.getRespCode())){
					flag = true ;
				}
				break;
			case WXPAY:
				if(callBackEntity.isSignVerify() && "SUCCESS".equals(callBackEntity.getRespCode())){
					flag = true ;
				}
				break;
			case FUIOUPAY:
				// 0000代表请求成功，进行判断【orderSt：11，表示交易成功】
				if(callBackEntity.isSignVerify() && "0000".equals(callBackEntity.getRespCode())&& "11".equals(callBackEntity.getOrderSt())){
					flag = true ;
				}
			break;
		}
		// Rejects the callback by throwing, with the order id appended to the message, so invoke
		// only continues on success.
		Assert.isTrue(flag,I18nUtil.translate("i18n_alert_WWWRBMTWBjRBddLKmWItWW_acb12ab", "SRM支付回调，富友支付响应为失败,订单ID【") + callBackEntity.getOrderId()+"】");
		return flag;

	}


	/**
	 * Returns null on every path; results are only logged, persisted or thrown.
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public JSONObject invoke(JSONObject param) {

		log.info("接收到ipass支付回调:{}",param.toJSONString());
		PaymentCallBackEntity callBackEntity = (PaymentCallBackEntity) JSONObject.toJavaObject(param, PaymentCallBackEntity.class);

		if (checkOrderSuccess(callBackEntity)) {
			// The callback's order id is used directly as the member order's primary key.
			MemberOrder memberOrder = memberOrderService.getById(callBackEntity.getOrderId());
			if (ObjectUtil.isEmpty(memberOrder)) {
				log.error("ipass支付回调未找到对应的订单记录,ipass参数{}", param.toJSONString());
				return null;
			}
			// A repeated notification for an order that is already completed returns here, so
			// permissions and the email are not applied a second time.
			if(OrderStatusEnum.COMPLETED.getCode().equals(memberOrder.getOrderStatus())){
				log.error("ipass支付回调对应的订单[{}]已是完成状态",memberOrder.getOrderNo());
				return null;
			}
			memberOrder.setOrderStatus(OrderStatusEnum.COMPLETED.getCode());
			memberOrder.setPayStatus(OrderStatusEnum.COMPLETED.getCode());
			// This server-side processing time is what the email later shows as the payment time.
			memberOrder.setPayTime(new Date());

			memberOrder.setPayStatus(PayStatusEnum.PAID.getCode());
			// The order is saved before the tenant switch, so the later permission work runs under
			// the buyer's tenant.
			memberOrderService.updateById(memberOrder);

			//切换上下文到对应账号
			TenantContext.setTenant(memberOrder.getToElsAccount());
			// 处理会员权限
			handleMemberPermission(memberOrder);
			// 发送邮件
			sendEmail(memberOrder);
		}
		return null;
	}

	/**
	 * The email configuration is fetched for the current tenant, which invoke has just set to the
	 * buyer account. Recipients come from the EmailAccount item of the mcnMemberAccountNotice
	 * dictionary.
	 */
	private void sendEmail(MemberOrder memberOrder) {
		ElsEmailConfigDTO config = invokeBaseRpcService.getEmailConfig(TenantContext.getTenant());
		List<DictModel> dictModels = dictService.queryDictItemsByCode("mcnMemberAccountNotice", "100000", "1");
		DictModel dictModel = dictModels.stream().filter(x -> "EmailAccount".equals(x.getText())).findFirst().get();

		// SpEL template: each #{[key]} indexes the params map below, so #{[elsAccount]} becomes
		// the order's target account.
		String smsTemplate = "ELS账号：#{[elsAccount]}<br>企业名称：#{[companyName]}<br>类型：#{[type]}<br>" +
				"付费时间：#{[payTime]}<br>请管理员及时登录达人通系统(#{[env]})给该租户配置会员权限";
		Map<String, Object> params = new HashMap<>();
		params.put("elsAccount", memberOrder.getToElsAccount());
		params.put("companyName", memberOrder.getToElsAccountName());
		params.put("type", "由试用版升级为"+memberOrder.getProductName());
		params.put("payTime", DateUtil.format(memberOrder.getPayTime(),"yyyy-MM-dd HH:mm:ss"));

		String env = Arrays.asList("dev","sit").contains(ENV_KEY)?"https://mcn-sit.portal.example":"https://mcn-"+ENV_KEY+".portal.example";
		params.put("env", env);
		// TemplateParserContext uses the "#{" and "}" delimiters, and the map is the root object
		// the bracket lookups read from.
		ExpressionParser parser = new SpelExpressionParser();
		TemplateParserContext parserContext = new TemplateParserContext();
		String content = parser.parseExpression(smsTemplate, parserContext).getValue(params, String.class);

		// The dictionary value is split on commas, so "a@x,b@y" yields two recipients.
		MemberServiceImpl.sendEmail(config, dictModel.getValue().split(","), "达人通会员升级续费通知", content, null, false);
	}

	/**
	 * Only upgrade or renewal orders change permissions. If the member already holds the ordered
	 * meal, the permissions, configs and expiry dates stay as they are.
	 */
	private void handleMemberPermission(MemberOrder memberOrder) {

		if(!MealTypeEnum.MEMBER_UPGRADE_RENEWAL.getCode().equals(memberOrder.getMealType())){
			//会员续费才需要处理会员权限
			return;
		}
		String mealId = memberOrder.getMealId();
		String elsAccount = memberOrder.getToElsAccount();
		Member member = memberService.getByElsAccount(elsAccount);
		if (!mealId.equals(member.getMemberMealId())) {

			// 重新设置新的权限
			MemberMeal meal = memberMealService.getById(memberOrder.getMealId());
			// Permissions are tied to the account's companyAdmin role and are rebuilt only when
			// that role exists with a non-blank id.
			Role role = roleService.getOne(
					Wrappers.<Role>lambdaQuery().eq(Role::getElsAccount, elsAccount).eq(Role::getRoleCode, "companyAdmin"));
			if (ObjectUtil.isNotEmpty(role) && StrUtil.isNotBlank(role.getId())) {
				//切换上下文到当前企业
				TenantContext.setTenant(elsAccount);
				// The old permissions are deleted before the new meal's rules are applied, so the
				// two sets do not mix.
				memberService.deleteMemberPermission(elsAccount, role.getId());
				memberService.autoSetPermission(elsAccount, meal.getRuleCode(), memberOrder.getCreateBy(),
						memberOrder.getUpdateBy(), role.getId());
			}
			// The tenant configs are replaced as a whole by those derived from the new member
			// level; if none are derived, the account keeps none.
			mcnTenantParamConfigService.remove(Wrappers.<McnTenantParamConfig>lambdaQuery().eq(BaseEntity::getElsAccount, elsAccount));
			List<McnTenantParamConfig> tenantParamConfigs = mcnTenantParamConfigService.getControlConfig(elsAccount, meal.getMemberLev());
			if(CollUtil.isNotEmpty(tenantParamConfigs)){
				mcnTenantParamConfigService.saveBatch(tenantParamConfigs);
			}
			// 更新会员过期时间，默认一年时间
			member.setMemberLv(meal.getMemberLev());
			member.setMemberMealId(meal.getId());
			// Counted twelve months from the processing time, not from the previous expiry date.
			member.setExpireTime(DateUtil.offsetMonth(new Date(), 12));
			memberService.updateById(member);
			// 更新租户时间
			ElsTenant elsTenant = elsTenantService.getOne(Wrappers.<ElsTenant>lambdaQuery()
					.eq(BaseEntity::getElsAccount, elsAccount)
					.eq(BaseEntity::getDeleted, "0"), false);
			if (ObjectUtil.isNotEmpty(elsTenant)) {
				// 设置过期时间
				elsTenant.setExpiryDate(DateUtil.offsetMonth(new Date(), 12));
				elsTenantService.updateById(elsTenant);
			}
		}
	}
}
