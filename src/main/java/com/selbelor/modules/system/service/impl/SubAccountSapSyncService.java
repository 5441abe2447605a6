package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsSubaccountPost;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.ElsSubaccountPostMapper;
import com.selbelor.modules.system.vo.UserSAPToSRMBase;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 从 SAP 拉取员工，同步为企业的子账号及其默认岗位。
 * <p>
 * 经接口平台调用接口编码 getUserSAP（全量）或 getIncrementalUserSAP（增量，参数 beginDate 为前一天），
 * 返回的每个员工以工号（PERNR）为子账号：已有的更新姓名、上级与状态，没有的新建（随机初始密码，须重置后登录）。
 * 在职状态（STAT2）为 3 的为正常，其余冻结。
 */
@Slf4j
@Service
public class SubAccountSapSyncService {

    static final String FULL_INTERFACE = "getUserSAP";
    static final String INCREMENTAL_INTERFACE = "getIncrementalUserSAP";
    private static final String ACTIVE_STATE = "3";
    private static final int STATUS_NORMAL = 1;
    private static final int STATUS_FROZEN = 2;

    @Resource
    private InterfaceUtil interfaceUtil;

    @Resource
    private ElsSubAccountMapper elsSubAccountMapper;

    @Resource
    private ElsSubaccountPostMapper elsSubaccountPostMapper;

    /**
     * 拉取并同步；incremental 为 true 时只取前一天起变化的员工
     */
    @Transactional(rollbackFor = Exception.class)
    public int pull(String elsAccount, boolean incremental) {
        if (StrUtil.isBlank(elsAccount)) {
            throw new ELSBootException("elsAccount is required to pull SAP users");
        }
        // The tenant is switched to elsAccount so tenant-scoped queries and writes in fetch and
        // save run under that enterprise. The finally block puts the caller's tenant back even
        // when the pull fails.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant(elsAccount);
        try {
            List<UserSAPToSRMBase> users = fetch(elsAccount, incremental);
            for (UserSAPToSRMBase user : users) {
                // A row without a work number cannot be keyed to a sub-account and is skipped.
                if (StrUtil.isNotBlank(user.getSubAccount())) {
                    save(elsAccount, user);
                }
            }
            log.info("SAP users synced for {}: {}", elsAccount, users.size());
            // The count includes rows skipped for a blank work number.
            return users.size();
        } finally {
            // Clear, then restore only a non-blank tenant, so a caller that had none is not left
            // holding elsAccount.
            TenantContext.clear();
            if (StrUtil.isNotBlank(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    private List<UserSAPToSRMBase> fetch(String elsAccount, boolean incremental) {
        JSONObject body = new JSONObject();
        if (incremental) {
            // beginDate is yesterday in yyyyMMdd form. A full pull sends an empty body.
            body.put("beginDate", DateUtil.format(DateUtil.yesterday(), "yyyyMMdd"));
        }
        JSONObject param = new JSONObject();
        param.put("bus_account", elsAccount);
        param.put("srm_interface_code", incremental ? INCREMENTAL_INTERFACE : FULL_INTERFACE);
        param.put("body", body);
        // A missing response or a success flag other than true throws before any row is saved.
        JSONObject result = interfaceUtil.callInterface(elsAccount, "", param, null);
        if (result == null || !Boolean.TRUE.equals(result.getBoolean("success"))) {
            throw new ELSBootException("SAP user interface failed: " + (result == null ? "no response" : result.getString("message")));
        }
        // data may be the list itself or an object holding the list under result. A null gives an
        // empty list.
        Object data = result.get("data");
        if (data instanceof JSONObject) {
            data = ((JSONObject) data).get("result");
        }
        JSONArray rows = data == null ? new JSONArray() : JSON.parseArray(JSON.toJSONString(data));
        return rows.toJavaList(UserSAPToSRMBase.class);
    }

    private void save(String elsAccount, UserSAPToSRMBase user) {
        int status = ACTIVE_STATE.equals(user.getWorkState()) ? STATUS_NORMAL : STATUS_FROZEN;
        // limit 1 keeps selectOne from failing on duplicate sub-account rows; only the first one
        // found is updated.
        ElsSubAccount account = elsSubAccountMapper.selectOne(Wrappers.<ElsSubAccount>lambdaQuery()
                .eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getSubAccount, user.getSubAccount())
                .last("limit 1"));
        Date now = new Date();
        if (account == null) {
            account = new ElsSubAccount();
            account.setElsAccount(elsAccount);
            account.setSubAccount(user.getSubAccount());
            // The salt is set first because encrypt uses it. The password comes from a random
            // value that is neither stored nor returned, so a new account can use a password only
            // after a reset.
            account.setSalt(ConvertUtils.randomGen(8));
            account.setPassword(PasswordUtil.encrypt(elsAccount + "_" + user.getSubAccount(), ConvertUtils.randomGen(16), account.getSalt()));
            account.setDeleted(CommonConstant.DEL_FLAG_0);
            account.setSourceType("SAP");
            account.setSourceSystem("SAP");
            account.setCreateTime(now);
        }
        // Existing accounts have name, work number, leader and status overwritten on every sync. A
        // blank name falls back to the work number, and a null work state also means frozen.
        account.setRealname(StrUtil.blankToDefault(user.getRealname(), user.getSubAccount()));
        account.setWorkNo(user.getSubAccount());
        account.setSuperiorLeader(user.getSuperiorLeaderCode());
        account.setStatus(status);
        account.setUpdateTime(now);
        // A null id means the account is new. savePost reads account.getId(), so it relies on
        // insert filling the id.
        if (account.getId() == null) {
            elsSubAccountMapper.insert(account);
        } else {
            elsSubAccountMapper.updateById(account);
        }
        savePost(account, user);
    }

    private void savePost(ElsSubAccount account, UserSAPToSRMBase user) {
        // Without a post code, the user's existing post rows are left unchanged.
        if (StrUtil.isBlank(user.getPost())) {
            return;
        }
        // Posts are keyed by user id and post code. A changed post code adds a new row, and the
        // old row stays.
        ElsSubaccountPost post = elsSubaccountPostMapper.selectOne(Wrappers.<ElsSubaccountPost>lambdaQuery()
                .eq(ElsSubaccountPost::getUserId, account.getId())
                .eq(ElsSubaccountPost::getFdPostNo, user.getPost())
                .last("limit 1"));
        if (post == null) {
            post = new ElsSubaccountPost();
            post.setUserId(account.getId());
            post.setFdPostNo(user.getPost());
            // Only newly created posts are marked default. An existing row's default flag is not
            // touched.
            post.setIsDefault("1");
        }
        post.setUserName(account.getRealname());
        post.setFdPersonNo(user.getSubAccount());
        post.setFdPersonName(account.getRealname());
        post.setFdPostName(user.getPostName());
        post.setFdHrDeptNo(user.getSection());
        if (post.getId() == null) {
            elsSubaccountPostMapper.insert(post);
        } else {
            elsSubaccountPostMapper.updateById(post);
        }
    }
}
