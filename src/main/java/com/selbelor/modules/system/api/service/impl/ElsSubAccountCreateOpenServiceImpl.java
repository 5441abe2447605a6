/*
 * Creates sub-accounts in bulk for the current tenant. The entries under "headList" are checked
 * for duplicates within the request and against stored accounts, then filled with salt, hashed
 * password, id, time, tenant and default status. All are saved in one batch. The reply echoes each
 * created account without its salt or password. Any failed check throws before the save, so a
 * rejected request stores nothing.
 */
package com.selbelor.modules.system.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 子账号创建
 */
@Service
public class ElsSubAccountCreateOpenServiceImpl implements SimpleOpenApiRpcService {
    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Override
    public JSONObject invoke(JSONObject param) {
        // Only checks that the key is present. A present key is then parsed as an array.
        if (!param.containsKey("headList")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_headListxOLV_15dfe452", "headList 不能为空"));
        }
        // Each array element becomes an ElsSubAccount with the fields the caller supplied.
        List<ElsSubAccount> list = JSONObject.parseArray(param.getString("headList"), ElsSubAccount.class);
        //判断是否重复
        checkRepeat(list);

        // A single timestamp is shared, so every account in the batch gets the same create time.
        Date date = new Date();
        JSONArray headArray = new JSONArray();
        for (ElsSubAccount user : list) {

            // A name that already exists aborts the whole request. The accounts checked before it
            // are not saved either, because saving happens after the loop.
            ElsSubAccount sysUser = elsSubAccountService.getUserBySubAccount(user.getSubAccount());
            if (sysUser != null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JeysubAccount0KSRMIOMK_21fb1e1e", "子账号subAccount:" + "${0}" + "在SRM已经存在！", new String[]{user.getSubAccount()}));
            }
            // 生成salt
            String salt = ConvertUtils.randomGen(8);
            // A fresh random 8-character salt for each account, so equal passwords hash
            // differently.
            user.setSalt(salt);
            // 生成密码
            String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + user.getSubAccount(), "123456", salt);
            // Every new account gets the same initial password, hashed with the fresh salt and
            // with the tenant and sub-account joined by "_".
            user.setPassword(passwordEncode);
            // 默认正常
            if (user.getStatus() == null) {
                // Status defaults to 1 only when the caller did not send one, so a value the
                // caller gives is kept.
                user.setStatus(1);
            }
            user.setDeleted(CommonConstant.DEL_FLAG_0);
            // Ids come from IdWorker, so any id in the request is overwritten, as is the tenant on
            // the next lines.
            user.setId(IdWorker.getIdStr());
            user.setCreateTime(date);
            user.setElsAccount(TenantContext.getTenant());

            // The JSON copy is taken after all fields are set, so it includes the generated id and
            // create time.
            JSONObject headObj = SysUtil.objectToJSON(user);
            // Salt and password are removed from the reply copy only. The entity still saved keeps
            // them.
            headObj.remove("salt");
            headObj.remove("password");
            headArray.add(headObj);

        }
        // Runs only after every entry has passed its checks.
        elsSubAccountService.saveBatch(list);
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", headArray);

        return resultObj;

    }

    /**
     * Groups the entries by sub-account name and throws if any group has more than one. For
     * example, the names a, b, a make group "a" size 2, so the request is rejected.
     */
    private void checkRepeat(List<ElsSubAccount> list) {
        Map<String, List<ElsSubAccount>> map = list.stream().collect(Collectors.groupingBy(ElsSubAccount::getSubAccount));
        for (String key : map.keySet()) {
            if (map.get(key).size() > 1) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_subAccountVB_f1b68f34", "subAccount重复！"));
            }
        }
    }
}
