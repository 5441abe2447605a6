/*
 * Enforces password rules when a password changes and keeps per-user policy counters.
 * updatePasswordOper is the main path: it checks complexity and minimum length, writes a
 * change-history row, then creates or updates the user's policy row. The other public methods pass
 * single or batch policy rows straight to the mapper, or return the complexity settings for an
 * account.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.entity.ElsPasswordRecord;
import com.selbelor.modules.system.mapper.ElsPasswordPolicyMapper;
import com.selbelor.modules.system.mapper.ElsPasswordRecordMapper;
import com.selbelor.modules.system.mapper.ElsPasswordSecurityMapper;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.util.PwVerifyUtil;
import com.selbelor.modules.system.vo.ElsPwComplexityAndMinLenVo;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * ELS密码策略服务实现类
 * </p>
 *
 */
@Service
public class ElsPasswordPolicyServiceImpl extends BaseServiceImpl<ElsPasswordPolicyMapper, ElsPasswordPolicy>  implements ElsPasswordPolicyService {

	/**
	 * Reads the complexity and minimum-length configuration; this class does not write to it.
	 */
	@Resource
	private ElsPasswordSecurityMapper pwSecurityMapper;
    
    /**
     * Receives one history row per password change.
     */
    @Resource
    private ElsPasswordRecordMapper pwRecordMapper;
    
    //校验密码复杂度
    private void pwComplexityAndLenVerify(String elsAccount, String pwString) {
    	// In a "cloud" deployment each account's own settings are queried; otherwise the account
    	// from SysUtil.getPurchaseAccount() is used whatever elsAccount was passed in.
    	String queryElsAccount = "cloud".equals(SysUtil.getDeployWay()) ? elsAccount : SysUtil.getPurchaseAccount(); 
    	ElsPwComplexityAndMinLenVo complexityAndMinLenVo = pwSecurityMapper.getComplexityAndMinLen(queryElsAccount);
    	//如果没有配置，则不校验
    	if(complexityAndMinLenVo == null) {
    		return;
    	}
         // Only the new plain password is checked here, against the configured complexity and
         // minimum length.
         PwVerifyUtil.pwComplexityVerify(complexityAndMinLenVo.getComplexity(), complexityAndMinLenVo.getMinLength(), pwString);
    }
    
    //添加密码修改记录（入参为操作者相关信息）
    private void addPwUpdateRecord(String elsAccount, String elsSubAccount, String userName, String loginSubAccount, String password, String salt) {
        // The userName and loginSubAccount arguments fill different columns: the first names the
        // user, the second fills the create and update audit fields.
        ElsPasswordRecord elsPasswordRecord = new ElsPasswordRecord();
        Date now = new Date();
        elsPasswordRecord.setElsSubAccount(elsSubAccount);
        elsPasswordRecord.setUserName(userName);
        elsPasswordRecord.setPassword(password);
        elsPasswordRecord.setSalt(salt);
        elsPasswordRecord.setElsAccount(elsAccount);
        elsPasswordRecord.setCreateBy(loginSubAccount);
        elsPasswordRecord.setUpdateBy(loginSubAccount);
        // Create and update time share one Date, so a new row shows no gap between them.
        elsPasswordRecord.setCreateTime(now);
        elsPasswordRecord.setUpdateTime(now);
        pwRecordMapper.insert(elsPasswordRecord);
    }
    
    //如果存在密码策略记录，则更新changeTime,否则新建数据
    private void updatePwPolicy(String elsAccount, String elsSubAccount, String userName, String loginSubAccount, Date pwCreateDate) {
    	// Finds the policy row matching both elsAccount and elsSubAccount; selectOne expects at
    	// most one such row.
    	LambdaQueryWrapper<ElsPasswordPolicy> lambdaQueryWrapper = Wrappers.lambdaQuery();
    	lambdaQueryWrapper.eq(BaseEntity::getElsAccount, elsAccount).eq(ElsPasswordPolicy::getElsSubAccount, elsSubAccount);
        ElsPasswordPolicy record = baseMapper.selectOne(lambdaQueryWrapper);
        if (record != null) {
            // A null count is treated as 0, so a stored 3 becomes 4 and a null becomes 1;
            // passwordCreateDate is left unchanged on this path.
            record.setChangeTime((record.getChangeTime() == null ? 0 : record.getChangeTime()) + 1);
            record.setUpdateBy(loginSubAccount);
            baseMapper.updateById(record);
        } else {
            record = new ElsPasswordPolicy();
            record.setElsSubAccount(elsSubAccount);
            record.setUserName(userName);
            record.setPasswordCreateDate(pwCreateDate);
            // A new row starts at 0 and takes the caller's creation date, so the first call counts
            // no change.
            record.setChangeTime(0);
            record.setElsAccount(elsAccount);
            record.setCreateBy(loginSubAccount);
            record.setUpdateBy(loginSubAccount);
            baseMapper.insert(record);
        }
    }

	/**
	 * The four CRUD methods below add no checks and pass the entity or ids straight to the base
	 * mapper.
	 */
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
        this.baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Annotated to roll back on any Exception, so a failure in a later step also discards the
	 * history row written before it.
	 */
	@Override
	@SrmTransaction(rollbackFor = Exception.class)
	public void updatePasswordOper(String elsAccount, String subAccount, String realName, String loginAccount, String newpassword, Date createTime, String password, String salt) {
		// Runs before any write, so a password refused here leaves no history or policy change;
		// the history row then stores the password and salt arguments, not newpassword.
		pwComplexityAndLenVerify(elsAccount, newpassword);
		//添加密码修改记录
		addPwUpdateRecord(elsAccount, subAccount, realName, loginAccount, password, salt);
		//记录密码修改次数并更新密码生命周期
		updatePwPolicy(elsAccount, subAccount, realName, loginAccount, createTime);
	}
	
	/**
	 * Queries with the account as given, without the deploy-way switch used in
	 * pwComplexityAndLenVerify.
	 */
	@Override
	public ElsPwComplexityAndMinLenVo getComplexityAndMinLen(String elsAccount) {
		return pwSecurityMapper.getComplexityAndMinLen(elsAccount);
	}
}
