/*
 * Creates an account for each user in an authorized-user change message who does not have one yet.
 * The JSON input is parsed into JdyMarketParamDto, whose data string holds the instance id and the
 * user list. The instance is resolved through the inherited getThirdPartyInstanceAndXcVo. Each
 * user is then checked against existing accounts and a Redis marker before
 * CreateAccountUtil.createAccount runs. Any exception becomes a failure RespParamDto instead of
 * propagating.
 */
package com.selbelor.modules.third.jdyxc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.BaseCreateAccountDto;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.vo.ThirdPartyInstanceAndXcVo;
import com.selbelor.modules.third.jdyxc.dto.JdyMarketParamDto;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;
import com.selbelor.modules.third.jdyxc.dto.ThirdAuthUserDto;
import com.selbelor.modules.third.jdyxc.dto.ThirdAuthUserListDto;
import com.selbelor.modules.third.jdyxc.service.MarketBusinessService;
import com.selbelor.modules.third.util.CreateAccountUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  授权用户变更：为新增的授权用户创建账号
 */
@Service("envAppAuthUserChangeType")
public class AuthUserBizBusinessServiceImpl extends BizBusinessManager implements MarketBusinessService {

	private static final Logger log = LoggerFactory.getLogger(AuthUserBizBusinessServiceImpl.class);

	/**
	 * Holds a marker per user uuid while that user's account is being created; a uid whose marker
	 * already exists is skipped.
	 */
	@Autowired
	private RedisUtil redisUtil;

	@Override
	@Transactional
	public RespParamDto handlerBusiness(JSONObject o) {
		log.info("AuthUserBizBusinessServiceImpl-->RespParam【show】input param：{}",o.toJSONString());
		JdyMarketParamDto dto = JSON.parseObject(o.toJSONString(), JdyMarketParamDto.class);
		// Declared outside the try so the finally block can remove the Redis marker of the uid
		// last assigned here.
		String userUuId = "";
		try {
			ThirdAuthUserDto authUserDto = JSONObject.parseObject(dto.getData(), ThirdAuthUserDto.class);
			List<ThirdAuthUserListDto> userList = authUserDto.getUserList();
			// 获取实例信息
			if(StringUtils.isEmpty(authUserDto.getThirdPartyInstanceId())){
				// An empty instance id ends the call before any lookup or account creation.
				log.error("AuthUserBizBusinessServiceImpl-->RespParam【show】第三方id为空。操作失败");
				return RespParamDto.bulidFailure("envAppAuthUserChangeType");
			}
			// Throws when the id matches no instance, and the catch turns that into a failure
			// response; a null user list likewise fails at the loop.
			ThirdPartyInstanceAndXcVo thirdPartyInstanceAndXcVo = getThirdPartyInstanceAndXcVo(authUserDto.getThirdPartyInstanceId());

			for (ThirdAuthUserListDto thirdAuthUserListDto : userList) {
				// The account key joins the instance's order id and the user's uid, e.g. order 123
				// and uid u9 give 123-u9, the same orderId-id form handlerOrderInfo uses for the
				// buyer.
				userUuId = thirdPartyInstanceAndXcVo.getOrderId() + "-"+ thirdAuthUserListDto.getUid();
				// checkForUserId returns true only when no ThirdAccount has this user id, so false
				// means the account already exists.
				if(!checkForUserId(userUuId)){
					log.info("AuthUserBizBusinessServiceImpl-->RespParam【show】userUuId：{} 已添加。无需操作",userUuId);
					continue;
				}
				if(null!=redisUtil.get(userUuId)){
					continue;
				}
				// The marker is set before creation so that the same uid arriving again while in
				// progress is skipped.
				redisUtil.set(userUuId,userUuId);

				// Returns null when no instance carries this order id; getName then throws and the
				// whole call ends in the catch branch.
				ElsEnterpriseInfo byElsAccount = getElsEnterpriseInfo(thirdPartyInstanceAndXcVo.getOrderId());
				BaseCreateAccountDto baseCreateAccountDto =new BaseCreateAccountDto();
				baseCreateAccountDto.setCompanyName(byElsAccount.getName());
				baseCreateAccountDto.setUserUuid(userUuId);
				baseCreateAccountDto.setPhoneNumber(thirdAuthUserListDto.getPhone());
				baseCreateAccountDto.setSubName(thirdAuthUserListDto.getUserName());
				baseCreateAccountDto.setThirdType(ThirdTypeEnum.THIRD_JD_XC.getValue());
				baseCreateAccountDto.setSourceType(EXTERNAL_SYSTEM);
				CreateAccountUtil.createAccount(thirdPartyInstanceAndXcVo.getElsAccount(), thirdAuthUserListDto.getLoginName(), baseCreateAccountDto);

			}

		} catch (Exception e) {
			log.error(e.getMessage());
			return RespParamDto.bulidFailure("1",e.getMessage());
		} finally {
			// Runs after success, early return and failure alike.
			redisUtil.del(userUuId);
		}
		return  RespParamDto.bulidSuccess("synOrderPaySuccessType");
	}




}
