/*
 * Inserts, updates and deletes password-policy rows through the inherited base mapper. It also
 * checks a candidate password against the complexity and minimum length read through a second
 * mapper for the password-security settings. Those settings come from the account chosen by
 * deployment mode.
 */
package com.selbelor.modules.system.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.PwVerifyUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.mapper.ElsPasswordSecurityMapper;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 密码策略信息表 服务实现类
 * </p>
 *
 */
@Service
public class ElsPasswordPolicyServiceImpl extends BaseServiceImpl<ElsPasswordPolicyMapper, ElsPasswordPolicy> implements ElsPasswordPolicyService {

    @Resource
    private ElsPasswordSecurityMapper pwSecurityMapper;

    @Override
    public void saveElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy) {
        this.baseMapper.insert(elsPasswordPolicy);
    }

    @Override
    public void updateElsPasswordPolicy(ElsPasswordPolicy elsPasswordPolicy) {
        this.baseMapper.updateById(elsPasswordPolicy);
    }

    @Override
    public void delElsPasswordPolicy(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchElsPasswordPolicy(List<String> idList) {
        // The id list is passed straight to deleteBatchIds, with no check here for empty or
        // repeated ids.
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public ElsPwComplexityAndMinLenVo getComplexityAndMinLen(String elsAccount) {
        // Reads from the password-security mapper rather than this service's own policy mapper,
        // for exactly the given account.
        return pwSecurityMapper.getComplexityAndMinLen(elsAccount);
    }

    /**
     * The cloud deployment checks against the given account's policy; other deployments use the
     * purchase account's policy.
     */
    @Override
    public void pwComplexityAndLenVerify(String elsAccount, String pwString) {
        String queryElsAccount = "cloud".equals(ConfigUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount();
        ElsPwComplexityAndMinLenVo complexityAndMinLenVo = pwSecurityMapper.getComplexityAndMinLen(queryElsAccount);
        // If no security settings exist for the chosen account, the password is accepted without
        // any check.
        if (complexityAndMinLenVo == null) {
            return;
        }
        // Hands the complexity, the minimum length and the raw password to PwVerifyUtil, which
        // applies the actual rules.
        PwVerifyUtil.pwComplexityVerify(complexityAndMinLenVo.getComplexity(), complexityAndMinLenVo.getMinLength(), pwString);
    }
}
