/*
 * Manages the seller's seal records and keeps them in step with an external signing platform
 * reached through iPaaS calls. A seal is first saved locally as not uploaded. push then submits it
 * for review and stores the returned applyId. handleCallBack uses that applyId to find the row and
 * record the review result, including the remote sealId. Enabling, disabling and deleting need
 * that sealId, and the remote call is always made before the local write.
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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.IpaasConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClPersonalInfo;
import com.selbelor.modules.electronsign.contractlock.entity.SaleClSeals;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLAuditEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLEnableEnum;
import com.selbelor.modules.electronsign.contractlock.mapper.SaleClSealsMapper;
import com.selbelor.modules.electronsign.contractlock.service.SaleClPersonalInfoService;
import com.selbelor.modules.electronsign.contractlock.service.SaleClSealsService;
import com.selbelor.modules.electronsign.contractlock.util.ClResultAnalysisUtil;
import com.selbelor.modules.electronsign.contractlock.vo.ClCallback;
import com.selbelor.modules.electronsign.contractlock.vo.ClQuerySealListVO;
import com.selbelor.modules.electronsign.contractlock.vo.ClSealVO;
import com.selbelor.modules.electronsign.contractlock.vo.SaleClSealsVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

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
 * @Description: 销售方印章
 */
@Service
public class SaleClSealsServiceImpl extends BaseServiceImpl<SaleClSealsMapper, SaleClSeals> implements SaleClSealsService {

    /**
     * These are read when the instance is built, so StaticConfig must already be available from
     * the Spring context; address becomes the base of the review callback URL sent by push.
     */
    Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
    private String address = config.get("service.address");

    /**
     * service names the iPaaS target used by every outbound call in getIPassResponse.
     */
    private Map<String, String> configMap = SpringContextUtils.getBean(IpaasConfig.class).getConfig();
    private String service = configMap.get("service");
    
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private SaleClPersonalInfoService saleClPersonalInfoService;

    /**
     * The tenant is stamped as both business and creating account. Uploaded and audit are forced
     * to "0" whatever the caller passed, so a new seal always starts unpushed and unreviewed.
     */
    private void insert(SaleClSeals saleClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();

        saleClSeals.setBusAccount(TenantContext.getTenant());
        saleClSeals.setCreateAccount(TenantContext.getTenant());
        saleClSeals.setCreateTime(new Date());
        saleClSeals.setCreateBy(currentUser);
        saleClSeals.setUploaded("0");
        saleClSeals.setAudit("0");
        baseMapper.insert(saleClSeals);
    }

    private void update(SaleClSeals saleClSeals) {
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();

        saleClSeals.setUpdateTime(new Date());
        saleClSeals.setUpdateBy(currentUser);

        // A count of 0 means no row matched the id, and the assert then throws with the translated
        // "data expired, refresh and resubmit" message.
        int count = baseMapper.updateById(saleClSeals);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void add(SaleClSeals saleClSeals) {
        insert(saleClSeals);
    }

    @Override
    public void edit(SaleClSeals saleClSeals) {
        // A blank or "0" operateStatus skips the remote call and only saves local fields. Any
        // other value must be the enable or disable value and is sent to the platform first.
        if (StrUtil.isNotBlank(saleClSeals.getOperateStatus()) && !"0".equals(saleClSeals.getOperateStatus())) {
            String status = saleClSeals.getOperateStatus();
            Assert.isTrue(status.equals(CLEnableEnum.ENABLE.getValue()) || status.equals(CLEnableEnum.DISABLE.getValue()), "seals operateStatus error");
            Assert.isTrue(StrUtil.isNotBlank(saleClSeals.getCompanyId()), "companyId is null");
            // A sealId exists only after an approved review callback, so status changes are
            // refused for seals that were never pushed or approved.
            Assert.isTrue(StrUtil.isNotBlank(saleClSeals.getSealId()), I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", I18nUtil.translate("i18n_alert_VWYdWeuAZd_2f9ecf36", "请先推送印章到契约锁")));
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body body = new ClSealVO.Body();
            body.setSealId(saleClSeals.getSealId());
            body.setOperate(saleClSeals.getOperateStatus());
            clSealVO.setCompanyId(saleClSeals.getCompanyId());
            clSealVO.setBody(body);
            Result<?> response = getIPassResponse(clSealVO, "modify-seal-status");
            if (!response.isSuccess()) {
                // A failed remote call throws here, so the local row keeps its old status.
                Assert.isTrue(false, response.getMessage());
            }
        }
        update(saleClSeals);
    }

    @Override
    public void delete(String id) {
        SaleClSeals seals = getById(id);
        // Deletion is allowed when the seal never received a sealId, or when it is disabled; an
        // enabled, approved seal must be disabled through edit first.
        Assert.isTrue(StrUtil.isEmpty(seals.getSealId()) || StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus()),
                I18nUtil.translate("i18n_alert_VWHjWe_897faf28", "请先禁用印章"));
        // Only disabled seals exist remotely with a sealId, so only they trigger a remote delete
        // before the local row is removed.
        if (StrUtil.equals(CLEnableEnum.DISABLE.getValue(), seals.getOperateStatus())) {
            ClSealVO clSealVO = new ClSealVO();
            ClSealVO.Body base = new ClSealVO.Body();
            base.setSealId(seals.getSealId());
            clSealVO.setCompanyId(seals.getCompanyId());
            clSealVO.setBase(base);
            Result<?> response = getIPassResponse(clSealVO, "delete-seal");
            if (!response.isSuccess()) {
                Assert.isTrue(false, response.getMessage());
            }
        }
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Ids are deleted one by one through delete, so the same rules apply to each, and the loop
        // stops at the first id that fails an assert.
        idList.forEach(this::delete);
    }

    @Override
    public void push(SaleClSeals saleClSeals) {
        ClSealVO clSealVO = new ClSealVO();
        ClSealVO.Body body = new ClSealVO.Body();
        BeanUtil.copyProperties(saleClSeals, body);
        // Stored paths are sent under the platform's file field names, and the callback URL points
        // back to this service so handleCallBack receives the review result.
        body.setFileName(saleClSeals.getFilePath());
        body.setLpLetterFile(saleClSeals.getLpLetterPath());
        body.setCallbackUrl(address + "/els/contractLock/saleClSeals/noToken/callback");
        clSealVO.setCompanyId(saleClSeals.getCompanyId());
        // An empty seal spec becomes null so it is not sent as a blank value.
        if ("".equals(body.getSealSpec())) {
            body.setSealSpec(null);
        }

        List<ClSealVO.UserBean> userBeans = Lists.newArrayList();
        // userIds is a comma-separated list of personal-info ids. For example, "a,b" loads both
        // records and sends each one's contact and contact type as a seal user; ids with no record
        // are left out.
        if (StrUtil.isNotBlank(saleClSeals.getUserIds())) {
            String[] ids = saleClSeals.getUserIds().split(",");
            List<SaleClPersonalInfo> infos = saleClPersonalInfoService.listByIds(Arrays.asList(ids));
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
            // On success the result must be a JSONObject carrying applyId, which handleCallBack
            // later matches. Audit moves to in-progress and fbk1, which holds a previous rejection
            // reason, is cleared.
            JSONObject jsonObject = (JSONObject) response.getResult();
            String applyId = jsonObject.getString("applyId");
            saleClSeals.setApplyId(applyId);
            saleClSeals.setUploaded("1");
            saleClSeals.setAudit(CLAuditEnum.AUDIT_ING.getValue());
            saleClSeals.setFbk1(null);
            update(saleClSeals);
        } else {
            Assert.isTrue(false, response.getMessage());
        }
    }

    @Override
    public void refresh() {
        List<SaleClSeals> list = this.list(Wrappers.<SaleClSeals>lambdaQuery()
                .eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .isNotNull(SaleClSeals::getCompanyId)
        );
        // Company ids are not de-duplicated, so a company with three seals is queried three times.
        // The responses are discarded, and no local rows are changed here.
        List<String> companyIds = list.stream().map(SaleClSeals::getCompanyId).collect(Collectors.toList());
        companyIds.forEach(id -> {
            ClQuerySealListVO vo = new ClQuerySealListVO();
            vo.setCompanyId(id);
            getIPassResponse(vo, "query-seal-list");
        });
    }

    @Override
    public void handleCallBack(ClCallback.Seals seals) {
        // The callback's applyId is matched against the value saved by push; an unknown applyId is
        // ignored.
        SaleClSeals saleClSeals = baseMapper.selectByRequestId(seals.getApplyId());
        if (ObjectUtil.isNotNull(saleClSeals)) {
            ClCallback.Detail detail = seals.getDetail();
            // PASS stores the platform's sealId and type, marks the seal enabled and the audit
            // successful, which unlocks edit and delete.
            if ("PASS".equals(seals.getResult())) {
                saleClSeals.setSealId(detail.getSealId());
                saleClSeals.setSealType(detail.getSealType());
                saleClSeals.setOperateStatus(CLEnableEnum.ENABLE.getValue());
                saleClSeals.setAudit(CLAuditEnum.AUDIT_SUCCESS.getValue());
            }

            // REJECT keeps the reason in fbk1 until the next push clears it. Any other result
            // still reaches updateById with the row unchanged.
            if ("REJECT".equals(seals.getResult())) {
                saleClSeals.setAudit(CLAuditEnum.AUDIT_FAIL.getValue());
                saleClSeals.setFbk1(detail.getRejectReason());
            }
            // This calls updateById directly rather than update, so update time and user are not
            // set and a zero count raises no error.
            this.updateById(saleClSeals);
        }
    }

    @Override
    public SaleClSealsVo getByIdShow(String id) {
        SaleClSeals clSeals = getById(id);
        if (ObjectUtil.isNotNull(clSeals)) {
            SaleClSealsVo vo = new SaleClSealsVo();
            BeanUtil.copyProperties(clSeals, vo);
            // Names are joined after removing duplicates, so two users named the same appear once
            // in userNames.
            if (StrUtil.isNotBlank(clSeals.getUserIds())) {
                String[] ids = clSeals.getUserIds().split(",");
                List<SaleClPersonalInfo> infos = saleClPersonalInfoService.listByIds(Arrays.asList(ids));
                if (CollUtil.isNotEmpty(infos)) {
                    vo.setUserNames(infos.stream().map(SaleClPersonalInfo::getApplyUserName).distinct().collect(Collectors.joining(",")));
                }
            }
            return vo;
        }
        // A missing id yields null rather than an exception.
        return null;
    }

    /**
     * 接口请求
     *
     * @param req      请求参数
     * @param iPassCode 接口代码
     * @return 接口返回结果
     */
    private Result<?> getIPassResponse(Object req, String iPassCode) {
        // The request is serialized and reparsed into a JSONObject, so the VO's field names, such
        // as the header's company_id, become the payload keys. iPassCode is first mapped to the
        // configured interface code.
        JSONObject object = invokeBaseRpcService.callIPaasInterface(JSON.parseObject(JSON.toJSONString(req)), service, invokeBaseRpcService.getIpaasInterfaceCode(iPassCode));
        return ClResultAnalysisUtil.analysisResult(object);
    }
}
