/*
 * Keeps seal records in the local table in step with a remote e-signature service that is reached
 * through an integration RPC. Local inserts and updates stamp tenant and user audit fields. Edit,
 * delete and push call the remote side first, and a failure aborts through Assert (an
 * IllegalArgumentException), so the local write only happens after remote success. Push submits
 * the seal image and its users and stores the returned applyId. The remote review result arrives
 * later through handleCallBack, matched by that applyId, which fills in sealId and enable status
 * on PASS or a reject reason on REJECT.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.PurchaseClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuditEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLEnableEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.PurchaseClSealsMapper;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.PurchaseClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClQuerySealListVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealVO;
import com.selbelor.modules.electronsign.contractlock.vo.PurchaseClSealsVo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 印章明细
 */
@Service
public class PurchaseClSealsServiceImpl extends BaseServiceImpl<PurchaseClSealsMapper, PurchaseClSeals> implements PurchaseClSealsService {

    /**
     * Read while the field is initialised, so the StaticConfig bean must already be in the context
     * when this service is built; address is the base of the callback URL sent on push.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    private String address = config.get("service.address");

    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();

    /**
     * Integration service identifier passed on every remote call made by getIPassResponse.
     */
    private String service = configMap.get("service");

    @Autowired
    private PurchaseClPersonalInfoService purchaseClPersonalInfoService;

    /**
     * Both account fields take the current tenant; uploaded and audited start at "0", marking a
     * row that has not yet been pushed or reviewed. Needs a logged-in user for the creator.
     */
    private void insert(PurchaseClSeals purchaseClSeals) {
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        purchaseClSeals.setBusAccount(TenantContext.getTenant());
        purchaseClSeals.setElsAccount(TenantContext.getTenant());
        purchaseClSeals.setCreateTime(new Date());
        purchaseClSeals.setCreateBy(currentUser);
        purchaseClSeals.setUploaded("0");
        purchaseClSeals.setAudited("0");
        baseMapper.insert(purchaseClSeals);
    }

    private void update(PurchaseClSeals purchaseClSeals) {
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        purchaseClSeals.setUpdateTime(new Date());
        purchaseClSeals.setUpdateBy(currentUser);
        // A count of 0 means updateById matched no row; the Assert then throws with the translated
        // message instead of returning quietly.
        int count = baseMapper.updateById(purchaseClSeals);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void add(PurchaseClSeals purchaseClSeals) {
        this.insert(purchaseClSeals);
    }

    @Override
    public void edit(PurchaseClSeals purchaseClSeals) {
        // Only a non-blank status other than "0" triggers a remote status change; blank or "0"
        // just updates the local row.
        if (StrUtil.isNotBlank(purchaseClSeals.getOperateStatus()) && !"0".equals(purchaseClSeals.getOperateStatus())) {
            String status = purchaseClSeals.getOperateStatus();
            // The seal must already have a sealId, which only handleCallBack sets on PASS, so only
            // approved seals can be enabled or disabled.
            Assert.isTrue(status.equals(CLEnableEnum.ENABLE.getValue()) || status.equals(CLEnableEnum.DISABLE.getValue()), "seals operateStatus error");
            Assert.isTrue(StrUtil.isNotBlank(purchaseClSeals.getCompanyId()), "companyId is null");
            Assert.isTrue(StrUtil.isNotBlank(purchaseClSeals.getSealId()), I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", "请先推送印章到契约锁"));
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body body = new ClSealVO.Body();
            body.setSealId(purchaseClSeals.getSealId());
            body.setOperate(purchaseClSeals.getOperateStatus());
            clSealVO.setCompanyId(purchaseClSeals.getCompanyId());
            clSealVO.setBody(body);
            Result<?> response = getIPassResponse(clSealVO, "modify-seal-status");
            // On remote failure this throws before update, so the local operateStatus stays as it
            // was.
            if (!response.isSuccess()) {
                Assert.isTrue(false,response.getMessage());
            }
        }
        update(purchaseClSeals);
    }

    @Override
    public void delete(String id) {
        PurchaseClSeals seals = this.getById(id);
        // Deletion is allowed when the row never received a sealId or is disabled; for example, a
        // sealId with ENABLE status fails here.
        Assert.isTrue(StrUtil.isEmpty(seals.getSealId()) || StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus()), I18nUtil.translate("i18n_alert_VWHjWe_897faf28","请先禁用印章"));
        // Only disabled seals exist remotely and need a remote delete; rows without a sealId skip
        // straight to the local delete.
        if (StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus())) {
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body base = new ClSealVO.Body();
            base.setSealId(seals.getSealId());
            clSealVO.setCompanyId(seals.getCompanyId());
            // For this call the seal id travels in base rather than body.
            clSealVO.setBase(base);
            Result<?> response = getIPassResponse(clSealVO, "delete-seal");
            if (!response.isSuccess()) {
                Assert.isTrue(false,response.getMessage());
            }
        }
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Batch delete runs each id through delete, so the disable check and remote delete apply
        // to every row.
        idList.forEach(this::delete);
    }

    @Override
    public void push(PurchaseClSeals purchaseClSeals) {
        ClSealVO clSealVO = new ClSealVO();
        ClSealVO.Body body = new ClSealVO.Body();
        // Copies the same-named properties first, then sets the fields whose names differ between
        // the entity and the request body.
        BeanUtil.copyProperties(purchaseClSeals, body);
        body.setFileName(purchaseClSeals.getFilePath());
        body.setLpLetterFile(purchaseClSeals.getLpLetterPath());
        // The remote service reports the review result to this URL, which leads to handleCallBack.
        body.setCallbackUrl(address + "/els/contractLock/purchaseClSeals/noToken/callback");
        clSealVO.setCompanyId(purchaseClSeals.getCompanyId());
        // An empty spec becomes null; fastjson leaves null fields out of toJSONString by default,
        // so the field is not sent.
        if("".equals(body.getSealSpec())){
            body.setSealSpec(null);
        }
        //获取印章使用人
        List<ClSealVO.UserBean> userBeans = Lists.newArrayList();
        // userIds holds comma-separated personal-info ids. For "a,b", both records are loaded, and
        // each one found becomes a user with its contact and contact type.
        if(StrUtil.isNotBlank(purchaseClSeals.getUserIds())){
            String[] ids = purchaseClSeals.getUserIds().split(",");
            List<PurchaseClPersonalInfo> infos = purchaseClPersonalInfoService.listByIds(Arrays.asList(ids));
            userBeans.addAll(infos.stream().map(x -> {
                ClSealVO.UserBean userBean = new ClSealVO.UserBean();
                userBean.setContact(x.getApplyContact());
                userBean.setContactType(x.getApplyContactType());
                return userBean;
            }).collect(Collectors.toList()));
        }
        body.setSealUsers(userBeans);
        clSealVO.setBody(body);
        Result<?> response = getIPassResponse(clSealVO, "add-seal-image");
        if (response.isSuccess()) {
            // applyId is the key that handleCallBack later uses to find this row. fbk1, which
            // holds a reject reason, is cleared for the new review round.
            JSONObject jsonObject = (JSONObject) response.getResult();
            String applyId = jsonObject.getString("applyId");
            purchaseClSeals.setApplyId(applyId);
            purchaseClSeals.setUploaded("1");
            purchaseClSeals.setAudited(CLAuditEnum.AUDIT_ING.getValue());
            purchaseClSeals.setFbk1(null);
            this.update(purchaseClSeals);
        } else {
            Assert.isTrue(false, response.getMessage());
        }
    }

    @Override
    public void refresh() {
        // Takes the current tenant's rows that have a companyId and issues one remote seal-list
        // query per row; the responses are not read in this method.
        List<PurchaseClSeals> list = list(Wrappers.<PurchaseClSeals>lambdaQuery()
                .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .isNotNull(PurchaseClSeals::getCompanyId));
        List<String> companyIds = list.stream().map(x -> x.getCompanyId()).collect(Collectors.toList());
        companyIds.forEach(id -> {
            ClQuerySealListVO vo = new ClQuerySealListVO();
            vo.setCompanyId(id);
            getIPassResponse(vo,"query-seal-list");
        });
    }

    @Override
    public void handleCallBack(ClCallback.Seals seals) {
        // The callback's applyId is looked up through selectByRequestId; unknown ids are ignored.
        PurchaseClSeals purchaseClSeals = baseMapper.selectByRequestId(seals.getApplyId());
        if (ObjectUtil.isNotNull(purchaseClSeals)) {
            ClCallback.Detail detail = seals.getDetail();
            // PASS stores the remote sealId and type and marks the seal enabled and approved; this
            // is what later allows edit and delete to reach the remote side.
            if ("PASS".equals(seals.getResult())) {
                purchaseClSeals.setSealId(detail.getSealId());
                purchaseClSeals.setSealType(detail.getSealType());
                purchaseClSeals.setOperateStatus(CLEnableEnum.ENABLE.getValue());
                purchaseClSeals.setAudited(CLAuditEnum.AUDIT_SUCCESS.getValue());
            }
            if ("REJECT".equals(seals.getResult())) {
                purchaseClSeals.setAudited(CLAuditEnum.AUDIT_FAIL.getValue());
                purchaseClSeals.setFbk1(detail.getRejectReason());
            }
            // Runs for any result, so a value other than PASS or REJECT rewrites the row
            // unchanged.
            updateById(purchaseClSeals);
        }
    }

    @Override
    public PurchaseClSealsVo getByIdShow(String id) {
        // Returns null when no row exists; otherwise it copies the row into the view object.
        PurchaseClSeals clSeals = this.getById(id);
        if(ObjectUtil.isNotNull(clSeals)){
            PurchaseClSealsVo vo = new PurchaseClSealsVo();
            BeanUtil.copyProperties(clSeals,vo);
            if(StrUtil.isNotBlank(clSeals.getUserIds())){
                String[] ids = clSeals.getUserIds().split(",");
                List<PurchaseClPersonalInfo> infos = purchaseClPersonalInfoService.listByIds(Arrays.asList(ids));
                if (CollUtil.isNotEmpty(infos)) {
                    // Names are deduplicated before joining, so two users with the same name show
                    // once, as "Name" rather than "Name,Name".
                    vo.setUserNames(infos.stream().map(x -> x.getApplyUserName()).distinct().collect(Collectors.joining(",")));
                }
            }
            return vo;
        }
        return null;
    }

    @Override
    public PurchaseClSeals selectByRequestIdAndCompanyId(String sealId, String companyId) {
        return baseMapper.selectByRequestIdAndCompanyId(sealId,companyId);
    }

    /**
     * Round-trips the request through a JSON string to get a JSONObject, resolves the configured
     * interface code from the logical name, and turns the raw reply into a Result whose success
     * flag callers check.
     */
    private Result<?> getIPassResponse(Object req, String iPassCode) {
        JSONObject object = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class)
                .callIPaasInterface(JSON.parseObject(JSON.toJSONString(req)), service, SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode(iPassCode));
        return  ClResultAnalysisUtil.analysisResult(object);
    }


}
