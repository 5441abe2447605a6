/*
 * Keeps one organization record per tenant and corporate name for e-sign real-name verification,
 * and drives that verification against the remote e-sign service. add and edit both run
 * handleOrgCode first, then saveFlag or editFlag, which set clientCorpId before the row is
 * written. auth saves the record through add or edit and reloads it. If the row has no openCorpId,
 * auth finds or creates the remote company, then submits verification and stores either the
 * returned page URL or a verified status. updateAuthStatus and getAuthInfo copy remote state back
 * onto the row, and getAuthInfo also refreshes the organization's member and seal lists.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.contract.rpc.service.ContractInvokeMainDataRpcService;
import com.selbelor.modules.electronsign.fadada.constants.SypmFddConstants;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCreateCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddGetCompanyDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddResultListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddVerifyCompanyDTO;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaOrgPsnMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealMapper;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaSealPsnMapper;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.EnvTMPUtil;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购组织法大大认证信息表
 */
@Service
public class PurchaseFadadaOrgServiceImpl extends BaseServiceImpl<PurchaseFadadaOrgMapper, PurchaseFadadaOrg>
        implements PurchaseFadadaOrgService {

    /**
     * Used only by getAuthInfo, which sends a JSON string to a named remote interface and reads a
     * JSONObject back.
     */
    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    @Autowired
    private ContractInvokeMainDataRpcService contractInvokeMainDataRpcService;

    @Autowired
    private PurchaseFadadaOrgPsnMapper purchaseFadadaOrgPsnMapper;

    @Autowired
    private PurchaseFadadaSealMapper purchaseFadadaSealMapper;

    @Autowired
    private PurchaseFadadaSealPsnMapper purchaseFadadaSealPsnMapper;

    @Autowired
    private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;

    @Autowired
    private PurchaseFadadaSealService purchaseFadadaSealService;

    /**
     * Remote e-sign calls used by auth, fddGetOrCreateCompany, fddCreateCompany and
     * updateAuthStatus: query, create, bind a person, verify and read status.
     */
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;

    /**
     * Finds the logged-in user's personal e-sign account, whose contact details become the company
     * admin when a company is created remotely.
     */
    @Autowired
    private PurchaseFadadaPersonalService purchaseFadadaPersonalService;

    /**
     * Supplies the callback URL that the remote service notifies when verification finishes; auth
     * requests it with the "purchase" key.
     */
    @Autowired
    private EnvTMPUtil envTMPUtil;

    /**
     * 新增企业信息
     * @param purchaseFadadaOrg
     */
    @Override
    public void add(PurchaseFadadaOrg purchaseFadadaOrg) {
        // handleOrgCode changes and returns the same instance, so temp and purchaseFadadaOrg are
        // one object. The clientCorpId set by saveFlag is therefore part of the insert.
        PurchaseFadadaOrg temp = handleOrgCode(purchaseFadadaOrg);
        saveFlag(temp);
        // The insert runs only after saveFlag, so a duplicate name throws before anything is
        // written.
        baseMapper.insert(purchaseFadadaOrg);
    }
    //如果是采购组织，corpName设置为主数据的orgName
    public PurchaseFadadaOrg handleOrgCode(PurchaseFadadaOrg purchaseFadadaOrg) {
        //先设置不可编辑的字段
        purchaseFadadaOrg.setCorpNonEditableInfo("corpName,corpIdentType,corpIdentNo");

        // When loadingOrg is "1", the name comes from master data, looked up by the current
        // tenant, "companyCode" and orgCode. If the lookup returns null, the caller's corpName is
        // kept.
        if ("1".equals(purchaseFadadaOrg.getLoadingOrg())){
            PurchaseOrganizationInfoDTO organizationInfoDTO = contractInvokeMainDataRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "companyCode", purchaseFadadaOrg.getOrgCode());
            Assert.isTrue(true, I18nUtil.translate("i18n_alert_RCIH_264a3c82","公司异常"));
            if (organizationInfoDTO != null){
                purchaseFadadaOrg.setCorpName(organizationInfoDTO.getOrgName());
            }
        }
        return purchaseFadadaOrg;
    }

    /**
     * 校验同一租户下机构名称不重复，并生成corpId
     * @param purchaseFadadaOrg
     */
    public void saveFlag(PurchaseFadadaOrg purchaseFadadaOrg){
        //根据名称判断，相同主体不能重复注册
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        // Duplicates are found by exact corp_name within the current tenant's els_account. The
        // name checked is the one left after handleOrgCode.
        purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
        purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());

        if (this.getOne(purchaseFadadaOrgQueryWrapper) != null){
            throw new ELSBootException("机构【" + purchaseFadadaOrg.getCorpName() + "】已被创建，不能重复创建");
        }

        //使用UUID作为corpId
        String corpId = UUIDGenerator.generate();

        // Each new record gets a fresh random clientCorpId, which fddCreateCompany later sends to
        // the remote service as tpOrgId.
        purchaseFadadaOrg.setClientCorpId(corpId);
    }

    /**
     * 编辑企业信息
     * @param purchaseFadadaOrg
     */
    @Override
    public void edit(PurchaseFadadaOrg purchaseFadadaOrg) {
        // The name is resolved from master data first, so editFlag checks the name that will
        // actually be saved.
        PurchaseFadadaOrg temp = handleOrgCode(purchaseFadadaOrg);

        editFlag(temp);

        // updateById returns the number of affected rows. Zero means no row with this id was
        // updated, and that is reported as stale data.
        int count = baseMapper.updateById(temp);
        //结果为0时，表示数据不合法,抛出一个自定义异常
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    public void editFlag(PurchaseFadadaOrg purchaseFadadaOrg){
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("corp_name", purchaseFadadaOrg.getCorpName());
        purchaseFadadaOrgQueryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseFadadaOrg fadadaOrg = this.getOne(purchaseFadadaOrgQueryWrapper);
        // A row with the same name is allowed only when it is this record, with the same id. Any
        // other row with that name blocks the edit.
        if (fadadaOrg != null && !fadadaOrg.getId().equals(purchaseFadadaOrg.getId())){
            throw new ELSBootException(purchaseFadadaOrg.getCorpName() + "已被创建，可换其他机构");
        }
        //同一个机构的不同ID出现时，重新设置corpId
        PurchaseFadadaOrg one = this.getById(purchaseFadadaOrg);
        // Status "3" marks a verified company, and it is the value auth and updateAuthStatus write
        // on success. Once a row has it, edits are refused.
        if (one != null){
            //实名认证已通过，不可修改
            if ("3".equals(one.getCorpIdentProcessStatus())){
                throw new ELSBootException("企业已经实名认证，不可修改！");
            }
        }
        //已存在clientCorpId和openCorpId时不重置
        if (StringUtils.isBlank(one.getClientCorpId()) || StringUtils.isBlank(one.getOpenCorpId())){
            // When the stored row lacks either clientCorpId or openCorpId, a new clientCorpId is
            // issued, so a later remote create uses a fresh tpOrgId.
            String corpId = UUIDGenerator.generate();
            purchaseFadadaOrg.setClientCorpId(corpId);
        } else {
            // Both ids are nulled on the incoming entity. Under MyBatis-Plus's default field
            // strategy, updateById skips null fields, so the stored ids are kept.
            purchaseFadadaOrg.setClientCorpId(null);
            purchaseFadadaOrg.setOpenCorpId(null);
        }
    }

    /**
     * 删除企业信息
     * @param id
     */
    @Override
    public void delete(String id) {
        // Removes only the organization row by primary key. Member and seal rows are not touched
        // here.
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除企业信息
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        // Same as delete, but for every id in the list, in one batch call.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 企业认证
     *
     * @param purchaseFadadaOrg
     * @return
     */
    @Override
    public SypmFddResultDTO auth(PurchaseFadadaOrg purchaseFadadaOrg) {
        // corpIdentNo must be non-null. It is trimmed before saving so the stored number matches
        // the credit number sent in the remote company lookup.
        purchaseFadadaOrg.setCorpIdentNo(purchaseFadadaOrg.getCorpIdentNo().trim());

        // 保存最新的信息
        if (StringUtils.isBlank(purchaseFadadaOrg.getId())) {
            // 新增
            this.add(purchaseFadadaOrg);
        } else {
            // 编辑
            this.edit(purchaseFadadaOrg);
        }

        // 获取最新的数据
        PurchaseFadadaOrg temp = this.getById(purchaseFadadaOrg);
        // These values come from the reloaded row, so they include the clientCorpId set by add or
        // edit and any ids stored earlier.
        String id = temp.getId();
        String authUrl = temp.getAuthUrl();
        String accountId = temp.getOpenUserId();
        String companyId = temp.getOpenCorpId();
        // With no remote company id stored yet, the company is found or created remotely. That
        // call also writes the id back to the row as openCorpId.
        if (StringUtils.isBlank(companyId)) {
            companyId = fddGetOrCreateCompany(temp);
        }
        String status = temp.getCorpIdentProcessStatus();
        // Status "3" is refused here as already verified, the same status the remote "already
        // verified" code below writes.
        if ( StringUtils.isNotBlank(status) && status.equals("3")) {
            throw new ELSBootException("企业已实名");
        }

        // 法大大 企业实名认证提交
        SypmFddVerifyCompanyDTO fddVerifyCompanyDTO = new SypmFddVerifyCompanyDTO();
        fddVerifyCompanyDTO.setCompanyId(companyId);
        fddVerifyCompanyDTO.setVerifiedChannel(0);
        fddVerifyCompanyDTO.setVerifiedWay(0);
        // 是否重复提交 1表示第一次提交 如果authUrl 为空 证明第一次提交  2表示重复提交
        if (StringUtils.isEmpty(authUrl)) {
            fddVerifyCompanyDTO.setIsRepeatVerified(1);
        } else {
            fddVerifyCompanyDTO.setIsRepeatVerified(2);
        }
        // corpIdentMethod must hold an integer string, or parseInt throws NumberFormatException
        // before the remote call.
        fddVerifyCompanyDTO.setApplicationType(Integer.parseInt(temp.getCorpIdentMethod()));
        // notifyUrl 完成状态回调接口
        fddVerifyCompanyDTO.setNotifyUrl(envTMPUtil.getCallBackUrl("purchase"));
        fddVerifyCompanyDTO.setCompanyId(companyId);
        fddVerifyCompanyDTO.setAccountId(accountId);
        fddVerifyCompanyDTO.setIsSendSms(1);
        fddVerifyCompanyDTO.setPageModify(2);

        // The response code decides the outcome. The already-verified code marks the row verified
        // and returns. Any other code that is not success throws with the remote message. Success
        // stores the verification page URL.
        SypmFddResultDTO resultVerifyCompanyDTO  = fadadaInterfaceService.fadadaVerifyCompany(fddVerifyCompanyDTO);
        // 根据响应码判断 业务逻辑
        Integer code = resultVerifyCompanyDTO.getCode();
        if (SypmFddConstants.COMPANY_REAL_NAME_VERIFIED_CODE.equals(code)) {
            // 企业已完成实名，改状态
            PurchaseFadadaOrg orgStatus = new PurchaseFadadaOrg();
            // Only the id, status and result are set on this entity, so updateById writes just
            // those columns and leaves the rest of the row as it is.
            orgStatus.setId(temp.getId());
            orgStatus.setCorpIdentProcessStatus("3");
            orgStatus.setAuthResult("success");
            this.updateById(orgStatus);
            return resultVerifyCompanyDTO;
        } else if (!SypmFddConstants.SUCCESS_CODE.equals(code)){
            throw new ELSBootException(resultVerifyCompanyDTO.getMessage());
        } else {
            Map<String, String> data = resultVerifyCompanyDTO.getData();
            PurchaseFadadaOrg orgAuthUrl = new PurchaseFadadaOrg();
            // 记录认证页面的URL
            String url = data.get("url");

            orgAuthUrl.setId(id);
            orgAuthUrl.setAuthUrl(url);
            // Saving the URL changes the next call. For example, the first call finds authUrl
            // empty and sends isRepeatVerified 1; once the URL is stored, a second call sends 2.
            baseMapper.updateById(orgAuthUrl);
        }
        return resultVerifyCompanyDTO;
    }

    /**
     * Looks up remote companies by credit number. If any come back, exactly one must have the same
     * name; its companyId is used and the current user is bound to it. If none come back, a new
     * company is created. Either way the id is saved as openCorpId.
     */
    private String fddGetOrCreateCompany(PurchaseFadadaOrg temp) {
        // 先验证证件号码是否已经存在
        String corpIdentNo = temp.getCorpIdentNo();
        // 法大大企业查询
        SypmFddGetCompanyDTO getCompanyDTO = new SypmFddGetCompanyDTO();
        getCompanyDTO.setCreditNo(corpIdentNo);
        SypmFddResultListDTO listDTO = fadadaInterfaceService.fadadaGetCompany(getCompanyDTO);
        List<Map<String, String>> data = listDTO.getData();
        // 查询当前用户的法大大个人信息
        LambdaQueryWrapper<PurchaseFadadaPersonal> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseFadadaPersonal::getOpenUserId, temp.getOpenUserId());
        queryWrapper.eq(PurchaseFadadaPersonal::getElsAccount, TenantContext.getTenant());
        queryWrapper.eq(PurchaseFadadaPersonal::getSubAccount, SysUtil.getLoginUser().getSubAccount());
        // The personal account is matched by the row's openUserId, the tenant and the login
        // sub-account. It is passed on to the bind call or to fddCreateCompany.
        PurchaseFadadaPersonal personal = purchaseFadadaPersonalService.getOne(queryWrapper);
        String companyId = "";
        if (CollUtil.isNotEmpty(data)) {
            // Names are matched with exact, case-sensitive equals. For example, two remote entries
            // with this credit number and one matching name give that entry's companyId; no match
            // or more than one match throws.
            List<Map<String, String>> filter_temp = data.stream().filter(item -> item.get("companyName").equals(temp.getCorpName())).collect(Collectors.toList());
            if (CollUtil.isEmpty(filter_temp)) {
                throw new ELSBootException("法大大目前已经存在重复的组织机构证件号，并且机构名称与法大大名称不符。请确认公司名称是否正确！");
            } else if (filter_temp.size() > 1) {
                throw new ELSBootException("法大大目前已经存在重复的组织机构证件号，出现多个公司！目前暂不支持，请联系管理员。");
            } else {
                companyId = filter_temp.get(0).get("companyId");
                // 将用户绑定到法大大中去
                fadadaInterfaceService.fddPurchasePutPersonCompany(temp, companyId, personal);
            }
        } else {
            // Reached when the remote list is null or empty, since CollUtil.isNotEmpty is false
            // for both.
            companyId = this.fddCreateCompany(temp, personal);
        }
        // 创建完成之后，将创建出来的ID记录至当前机构数据中
        PurchaseFadadaOrg org = new PurchaseFadadaOrg();
        // Only openCorpId is written, keyed by id, so auth can later read it from the row instead
        // of looking it up again.
        org.setId(temp.getId());
        org.setOpenCorpId(companyId);
        this.updateById(org);
        return companyId;
    }

    /**
     * Creates the remote company using the record's name, its clientCorpId as tpOrgId and the
     * record's userName as admin name.
     */
    private String fddCreateCompany(PurchaseFadadaOrg temp, PurchaseFadadaPersonal personal) {
        String tpOrgId = temp.getClientCorpId();
        String companyName = temp.getCorpName();
        // 法大大 创建企业
        SypmFddCreateCompanyDTO createCompanyDTO = new SypmFddCreateCompanyDTO();
        createCompanyDTO.setCompanyName(companyName);
        createCompanyDTO.setTpOrgId(tpOrgId);
        createCompanyDTO.setAdminName(temp.getUserName());

        // The admin contact follows the personal account type: "mobile" sends the phone, "email"
        // sends the address. Any other type throws before the remote call.
        if ("mobile".equals(personal.getAccountType())){
            createCompanyDTO.setAdminMobile(personal.getMobile());
        }else if ("email".equals(personal.getAccountType())){
            createCompanyDTO.setAdminEmail(personal.getEmail());
        } else {
            throw new ELSBootException("用户注册账号类型异常！请联系管理员。");
        }

        SypmFddResultDTO resultCreateCompany = fadadaInterfaceService.fadadaCreateCompany(createCompanyDTO);
        // On success the new company id is read from the response data under "companyId". Any
        // other code throws with the remote message.
        if (!SypmFddConstants.SUCCESS_CODE.equals(resultCreateCompany.getCode())){
            throw new ELSBootException(resultCreateCompany.getMessage());
        } else {
            return resultCreateCompany.getData().get("companyId");
        }
    }

    /**
     * 更新企业实名认证状态
     * @param purchaseFadadaOrg
     */
    @Override
    public void updateAuthStatus(PurchaseFadadaOrg purchaseFadadaOrg) {
        // The remote status is read by the stored openCorpId, and isCerdit is copied unchanged
        // into corpIdentProcessStatus.
        PurchaseFadadaOrg org = this.getById(purchaseFadadaOrg);
        // 法大大 获取企业认证状态
        SypmFddVerifyCompanyDTO companyDTO = new SypmFddVerifyCompanyDTO();
        // 法大大获取的公司编号
        companyDTO.setCompanyId(org.getOpenCorpId());
        SypmFddResultDTO resultDTO = fadadaInterfaceService.fadadaGetVerifyCompany(companyDTO);
        Map<String, String> data = resultDTO.getData();
        String cerdit = data.get("isCerdit");
        String verifyFailReason = data.get("verifyFailReason");
        PurchaseFadadaOrg update = new PurchaseFadadaOrg();
        update.setId(org.getId());
        update.setCorpIdentProcessStatus(cerdit);

        // Status is mapped to authResult. For example, "3" gives success; "1", "2" or "6" clear it
        // to null; any other value, null included, gives fail. The remote fail reason is stored in
        // every case.
        if ("3".equals(cerdit)){
            update.setAuthResult("success");
        } else if ("2".equals(cerdit)  || "1".equals(cerdit) || "6".equals(cerdit)) {
            update.setAuthResult(null);
        } else {
            update.setAuthResult("fail");
        }

        update.setAuthFailedReason(verifyFailReason);
        this.updateById(update);
    }

    /**
     * 获取企业实名认证信息并更新本地企业信息
     *
     * @param purchaseFadadaOrg
     */
    @Override
    public void getAuthInfo(PurchaseFadadaOrg purchaseFadadaOrg) {
        // Two remote calls run in order. The first finds the org by certificate number and yields
        // openCorpId, which the second call needs to fetch the identity details.
        JSONObject requestObject = new JSONObject();
        requestObject.put("corpIdentNo", purchaseFadadaOrg.getCorpIdentNo());
        JSONObject authInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_auth_info");
        //更新实名认证信息
        purchaseFadadaOrg.setAvailableStatus(authInfo.getString("availableStatus"));
        purchaseFadadaOrg.setRealnameStatus(authInfo.getString("identStatus"));
        purchaseFadadaOrg.setAuthResult(authInfo.getString("bindingStatus"));
        purchaseFadadaOrg.setOpenCorpId(authInfo.getString("openCorpId"));

        //获取企业认证信息
        requestObject = new JSONObject();
        requestObject.put("openCorpId", purchaseFadadaOrg.getOpenCorpId());
        JSONObject identInfo = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_get_org_ident_info");
        // The remote value "legal_rep" is stored as "legalRep". Any other method value is stored
        // unchanged.
        if ("legal_rep".equals(identInfo.getString("corpIdentMethod"))) {
            purchaseFadadaOrg.setCorpIdentMethod("legalRep");
        } else {
            purchaseFadadaOrg.setCorpIdentMethod(identInfo.getString("corpIdentMethod"));
        }
        //更新认证信息
        JSONObject corpIdentInfo = identInfo.getJSONObject("corpIdentInfo");
        // Name, certificate type, certificate number and legal representative are overwritten with
        // the remote values.
        purchaseFadadaOrg.setCorpName(corpIdentInfo.getString("corpName"));
        purchaseFadadaOrg.setCorpIdentType(corpIdentInfo.getString("corpIdentType"));
        purchaseFadadaOrg.setCorpIdentNo(corpIdentInfo.getString("corpIdentNo"));
        purchaseFadadaOrg.setLegalRepName(corpIdentInfo.getString("legalRepName"));
        //更新扩展信息
        JSONObject corpIdentInfoExtend = identInfo.getJSONObject("corpIdentInfoExtend");
        // corpIdentInfoExtend must be present in the response, because getString is called on it
        // directly.
        purchaseFadadaOrg.setBankAccountNo(corpIdentInfoExtend.getString("bankAccountNo"));
        //修改认证错误信息
        purchaseFadadaOrg.setAuthFailedReason("");

        //修改认证次数
        purchaseFadadaOrg.setAuthTime(purchaseFadadaOrg.getAuthTime() + 1);
        // The whole entity, including the incremented authTime and the cleared fail reason, is
        // written before the member and seal lists are refreshed by this record's id.
        this.updateById(purchaseFadadaOrg);

        //获取用户信息
        purchaseFadadaOrgPsnService.refreshOrgPsnList(purchaseFadadaOrg.getId());
        //获取印章信息
        purchaseFadadaSealService.refreshSealList(purchaseFadadaOrg.getId());
    }
}
