/*
 * Keeps local records of personal e-signature accounts and runs their real-name verification with
 * the Fadada service. Records are created, edited or upserted only after a uniqueness check on sub
 * account, bus account and the current tenant. The account name is copied from the mobile or email
 * field, as the account type selects. The auth flow finds or creates the remote user, stores its
 * account id in openUserId, and asks for verification, saving either the returned URL or a
 * verified status. Status polling and the auth-info sync later copy remote results back onto the
 * row by id.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreatePersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetPersonDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyPersonDTO;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.SaleFadadaPersonalMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SaleFadadaPersonalServiceImpl extends BaseServiceImpl<SaleFadadaPersonalMapper, SaleFadadaPersonal> implements SaleFadadaPersonalService {

	@Autowired
	private FadadaCallUtil fadadaCallUtil;
	@Autowired
	private FadadaInterfaceService fadadaInterfaceService;
	@Autowired
	private EnvTMPUtil envTMPUtil;


	@Override
    public void add(SaleFadadaPersonal saleFadadaPersonal) {
		// Only "mobile" and "email" are accepted. For example, type "email" copies getEmail() into
		// accountName. Any other type, null included, is rejected before anything is written.
		if("mobile".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getMobile());
		}else if("email".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getEmail());
		}else{
			throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
		}
		
        // saveFlag has to run before the insert, because it both rejects duplicates and sets the
        // clientUserId that the insert then stores.
        saveFlag(saleFadadaPersonal);
        baseMapper.insert(saleFadadaPersonal);
    }

	/**
	 * Rejects creation when a row in the current tenant already has this sub_account and
	 * bus_account pair, then gives the entity a newly generated clientUserId. It changes only the
	 * passed entity and writes nothing itself.
	 */
	public void saveFlag (SaleFadadaPersonal saleFadadaPersonal){
		QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
		saleFadadaPersonalQueryWrapper.eq("sub_account",saleFadadaPersonal.getSubAccount());
		saleFadadaPersonalQueryWrapper.eq("bus_account",saleFadadaPersonal.getBusAccount());
		saleFadadaPersonalQueryWrapper.eq("els_account", TenantContext.getTenant());
		SaleFadadaPersonal one = getOne(saleFadadaPersonalQueryWrapper);
		if(one!=null){
			throw new ELSBootException(saleFadadaPersonal.getSubAccount()+"绑定的授权用户已经被创建，不能重复创建！");
		}
		String clientUserId = UUIDGenerator.generate();
		saleFadadaPersonal.setClientUserId(clientUserId);

	}
	
	@Override
    public void edit(SaleFadadaPersonal saleFadadaPersonal) {
		if("mobile".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getMobile());
		}else if("email".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getEmail());
		}else{
			throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
		}
        editFlag(saleFadadaPersonal);
        int count = baseMapper.updateById(saleFadadaPersonal);
        // updateById returns 0 when no row has this id, and Assert.isTrue then throws
        // IllegalArgumentException with the translated message. This is how a stale or deleted
        // record is reported to the caller.
        Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

	/**
	 * Edit-side counterpart of saveFlag. A matching row is allowed only when it is the row being
	 * edited. A stored identProcessStatus of "1" blocks any change. The client and open
	 * identifiers are either set up now or kept out of the update.
	 */
	public void editFlag (SaleFadadaPersonal saleFadadaPersonal){

		QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
		saleFadadaPersonalQueryWrapper.eq("sub_account",saleFadadaPersonal.getSubAccount());
		saleFadadaPersonalQueryWrapper.eq("bus_account",saleFadadaPersonal.getBusAccount());
		saleFadadaPersonalQueryWrapper.eq("els_account", TenantContext.getTenant());
		SaleFadadaPersonal one = getOne(saleFadadaPersonalQueryWrapper);
		// Comparing ids lets a record keep its own sub_account/bus_account pair. Editing id A
		// passes when the lookup finds row A, but throws when it finds row B.
		if(one!=null && !saleFadadaPersonal.getId().equals(one.getId())){
			throw new ELSBootException(saleFadadaPersonal.getSubAccount()+"绑定的授权用户已被创建，可换其他子账号");
		}

		// The verified lock and the identifier choice both use the stored row, not the values in
		// the request.
		SaleFadadaPersonal oneNew = (SaleFadadaPersonal)getById(saleFadadaPersonal);
		if("1".equals(oneNew.getIdentProcessStatus())){
			throw new ELSBootException("当前用户已经实名认证，不可修改！");
		}
		// A row with no stored clientUserId gets one now. Otherwise both ids are set to null on
		// the request, so updateById, which skips null fields under MyBatis-Plus's default field
		// strategy, leaves the stored values unchanged.
		if(StringUtils.isBlank(oneNew.getClientUserId())){
			String clientUserId = UUIDGenerator.generate();
			saleFadadaPersonal.setClientUserId(clientUserId);;
		}else{
			saleFadadaPersonal.setClientUserId(null);
			saleFadadaPersonal.setOpenUserId(null);
		}


	}
	
	@Override
	public void delete (String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
  		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void auth(SaleFadadaPersonal saleFadadaPersonal) {
		if("mobile".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getMobile());
		}else if("email".equals(saleFadadaPersonal.getAccountType())){
			saleFadadaPersonal.setAccountName(saleFadadaPersonal.getEmail());
		}else{
			throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
		}
		// A non-blank id means an existing row and is handled like edit; otherwise the row is
		// created like add. auth therefore acts as an upsert before verification starts.
		if(StringUtils.isNotBlank(saleFadadaPersonal.getId())){

			editFlag(saleFadadaPersonal);

			int count = baseMapper.updateById(saleFadadaPersonal);
			Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}else{
			saveFlag(saleFadadaPersonal);
			baseMapper.insert(saleFadadaPersonal);
		}
		// Reloads the row so that the remote calls see stored values, such as clientUserId and any
		// openUserId from earlier runs, instead of request fields that editFlag may have set to
		// null.
		SaleFadadaPersonal temp = baseMapper.selectById(saleFadadaPersonal);

		String accountId = temp.getOpenUserId();

		// A blank openUserId means no remote account is linked yet. fddGetOrCreatePerson links one
		// and saves the id, so a repeated auth call skips this lookup.
		if(StringUtils.isBlank(accountId)){
			accountId=fddGetOrCreatePerson(temp);
		}

		SypmFddVerifyPersonDTO  verifyPersonDTO= new SypmFddVerifyPersonDTO();
		verifyPersonDTO.setAccountId(accountId);
		// identMethod must hold a decimal integer string; parseInt throws NumberFormatException on
		// null or non-numeric text.
		verifyPersonDTO.setVerifiedWay(Integer.parseInt(temp.getIdentMethod()));
		// verifiedType is 1 while no verification URL is stored, and 2 once a URL exists from an
		// earlier SUCCESS_CODE response.
		if(StringUtils.isBlank(temp.getAuthUrl())){
			verifyPersonDTO.setVerifiedType(1);
		}else{
			verifyPersonDTO.setVerifiedType(2);

		}
		verifyPersonDTO.setName(temp.getUserName());
		verifyPersonDTO.setCertType(temp.getUserIdentType());
		verifyPersonDTO.setIdCard(temp.getUserIdentNo());
		verifyPersonDTO.setPersonalBankCard(temp.getBankAccountNo());

		// The callback URL comes from envTMPUtil for "sale". isSendSms and resultType are fixed at
		// 1, and miniProgram at 0.
		verifyPersonDTO.setNotifyUrl(envTMPUtil.getCallBackUrl("sale"));
		verifyPersonDTO.setIsSendSms(1);
		verifyPersonDTO.setResultType(1);
		verifyPersonDTO.setMiniProgram(0);

		SypmFddResultDTO resultVerifyPerson = fadadaInterfaceService.fadadaVerifyPerson(verifyPersonDTO);
		Integer code = resultVerifyPerson.getCode();
		// There are three outcomes. USER_VERIFIED sets identProcessStatus "1" and authResult
		// "success". SUCCESS_CODE stores data's "url" in authUrl. Any other code aborts with the
		// remote message. Both updates use a new entity holding only the id and the changed
		// columns.
		if(SypmFddConstants.USER_VERIFIED.equals(code)){
			SaleFadadaPersonal personal = new SaleFadadaPersonal();
			personal.setId(temp.getId());
			personal.setIdentProcessStatus("1");
			personal.setAuthResult("success");
			updateById(personal);
		}else if(SypmFddConstants.SUCCESS_CODE.equals(code)){
			Map<String,String> data = resultVerifyPerson.getData();
			SaleFadadaPersonal authUrlUpdate = new SaleFadadaPersonal();
            String url = data.get("url");
            authUrlUpdate.setId(temp.getId());
			authUrlUpdate.setAuthUrl(url);
			baseMapper.updateById(authUrlUpdate);
		}else{
			throw new ELSBootException(resultVerifyPerson.getMessage());
		}
	}

    /**
     * Finds the remote account by the mobile or email that accountType selects. It reuses the
     * first match only when that match's userName equals the local userName; with no match it
     * creates a new remote user. The resulting id is written to the row's openUserId before it is
     * returned.
     */
    private String fddGetOrCreatePerson(SaleFadadaPersonal temp) {
        String accountType = temp.getAccountType();
        SypmFddGetPersonDTO  getPersonDTO = new SypmFddGetPersonDTO();
        if("mobile".equals(accountType)){
			getPersonDTO.setMobile(temp.getMobile());
        }else if("email".equals(accountType)){
            getPersonDTO.setEmail(temp.getEmail());
        }else{
            throw new ELSBootException("法大大用户账号注册类型异常！");
        }
		SypmFddResultListDTO getUserResult = fadadaInterfaceService.fadadaGetUser(getPersonDTO);
		String accountId;
		if(CollUtil.isNotEmpty(getUserResult.getData())){
            // Only the first returned entry is checked. A local name that differs from the remote
            // userName for the same contact throws instead of linking the account.
            Map<String, String> map = getUserResult.getData().get(0);
            String userNameSrm = temp.getUserName();
            String userNameFdd = map.get("userName");
            if(!userNameSrm.equals(userNameFdd)){
                String error = "SRM 注册账号："+temp.getAccountName()+"账号已经被注册，账号姓名："+userNameSrm+":"+userNameFdd+"不符！";
                throw new ELSBootException(error);
            }
            accountId = map.get("accountId");
        }else{
			accountId = fddCreatePerson(temp);
        }

		SaleFadadaPersonal sale = new SaleFadadaPersonal();
		sale.setId(temp.getId());
		sale.setOpenUserId(accountId);
		baseMapper.updateById(sale);
        return accountId;
    }

    /**
     * Creates the remote user with the local userName, the mobile or email chosen by accountType,
     * and clientUserId as tpAccountId. Any code other than SUCCESS_CODE throws the remote message;
     * on success the method returns data's "accountId".
     */
    private String fddCreatePerson(SaleFadadaPersonal temp) {
        String accountType = temp.getAccountType();
        String tpAccountId = temp.getClientUserId();
        SypmFddCreatePersonDTO dtoCreatePerson = new SypmFddCreatePersonDTO();
		dtoCreatePerson.setUserName(temp.getUserName());
		if("mobile".equals(accountType)){
            dtoCreatePerson.setMobile(temp.getMobile());
        }else if("email".equals(accountType)){
            dtoCreatePerson.setEmail(temp.getEmail());
        }else{
            throw new ELSBootException("法大大用户账号注册类型异常！");
        }
        dtoCreatePerson.setTpAccountId(tpAccountId);
        SypmFddResultDTO resultCreateUser = fadadaInterfaceService.fadadaCreateUser(dtoCreatePerson);
		if(!SypmFddConstants.SUCCESS_CODE.equals(resultCreateUser.getCode())){
			throw new ELSBootException(resultCreateUser.getMessage());
		}
        return resultCreateUser.getData().get("accountId");
    }

    @Override
	public void updateAuthStatus(SaleFadadaPersonal saleFadadaPersonal) {
		// Polls the verification state of the stored openUserId and copies it onto the row.
		// isCerdit goes straight into identProcessStatus. "1" gives authResult "success", and any
		// other value, null included, gives "fail". verifyFailReason is stored as given.
		SaleFadadaPersonal personal = (SaleFadadaPersonal)getById(saleFadadaPersonal);
        SypmFddVerifyPersonDTO personDTO = new SypmFddVerifyPersonDTO();
        personDTO.setAccountId(personal.getOpenUserId());
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaGetVerifyPerson(personDTO);
        Map<String, String> data = resultDTO.getData();
        String cerdit  = data.get("isCerdit");
        String verifyFailReason = data.get("verifyFailReason");
        SaleFadadaPersonal update = new SaleFadadaPersonal();
        update.setId(personal.getId());
        update.setIdentProcessStatus(cerdit);
        if("1".equals(cerdit)){
            update.setAuthResult("success");
        }else{
            update.setAuthResult("fail");
        }
        update.setAuthFailedReason(verifyFailReason);
		updateById(update);
	}

	@Override
	public void getAuthInfo(SaleFadadaPersonal saleFadadaPersonal) {

		// The two fadadaCallUtil calls must run in this order. The auth-info call, keyed by
		// clientUserId, returns the openUserId that the ident-info call then sends.
		JSONObject requestObject = new JSONObject();
		requestObject.put("clientUserId", saleFadadaPersonal.getClientUserId());
		requestObject.put("currentAccount", saleFadadaPersonal.getBusAccount());
		//getInfo
		JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_personal_auth_info");
		
		// Returned values overwrite the passed entity's fields, including its clientUserId and
		// openUserId. The whole entity is saved once, at the end of the method.
		saleFadadaPersonal.setClientUserId(authInfo.getString("clientUserId"));
		saleFadadaPersonal.setOpenUserId(authInfo.getString("openUserId"));
		saleFadadaPersonal.setAuthResult(authInfo.getString("bindingStatus"));
		saleFadadaPersonal.setIdentProcessStatus(authInfo.getString("identStatus"));
		saleFadadaPersonal.setAvailableStatus(authInfo.getString("availableStatus"));
		// authScope entries are only written to the debug log; none of them is stored.
		if(StringUtils.isNotBlank(authInfo.getString("authScope"))){
			JSONArray array = authInfo.getJSONArray("authScope");
			for(Object object :array){
				log.debug(object.toString());
			}
		}
		requestObject = new JSONObject();
		requestObject.put("openUserId", saleFadadaPersonal.getOpenUserId());
		requestObject.put("currentAccount", saleFadadaPersonal.getBusAccount());
		JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(),
				"fadada_get_personal_ident_info");
		saleFadadaPersonal.setIdentMethod(identInfo.getString("identMethod"));
		// userIdentInfo and userIdentInfoExtend are read as nested objects, and their fields fill
		// the name, identity type, identity number, bank account and mobile columns.
		JSONObject userIdentInfo = identInfo.getJSONObject("userIdentInfo");
		saleFadadaPersonal.setUserName(userIdentInfo.getString("userName"));
		saleFadadaPersonal.setUserIdentType(userIdentInfo.getString("identType"));
		saleFadadaPersonal.setUserIdentNo(userIdentInfo.getString("identNo"));
		JSONObject userIdentInfoExtend = identInfo.getJSONObject("userIdentInfoExtend");
		saleFadadaPersonal.setBankAccountNo(userIdentInfoExtend.getString("bankAccountNo"));
		saleFadadaPersonal.setMobile(userIdentInfoExtend.getString("mobile"));
		// Clears any earlier failure reason. An empty string, unlike null, is actually written by
		// updateById.
		saleFadadaPersonal.setAuthFailedReason("");
		updateById(saleFadadaPersonal);
	}
}
