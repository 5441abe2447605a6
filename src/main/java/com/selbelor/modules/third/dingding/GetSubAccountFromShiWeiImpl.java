/*
 * Syncs DingTalk users for one department into the sub-account table and then walks down into
 * child departments. before builds the department request, using the company with code "1" when no
 * dept_id is given. after loads each returned user's details, links them to stored departments and
 * managers, updates known users and creates new ones. The shared custom JSONObject carries
 * bus_account, dept_id, id and a cached orgList between the two calls, and after rewrites it for
 * each child department.
 */
package com.selbelor.modules.third.dingding;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.dingding.util.DingDingBusinessManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class GetSubAccountFromShiWeiImpl extends DingDingBusinessManager implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetSubAccountFromShiWeiImpl.class);
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Resource
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoService;

    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        String deptId = customObj.getString("dept_id");
        String elsAccount = customObj.getString("bus_account");
        JSONObject body = new JSONObject();
        // With no dept_id, the company with code "1" becomes the starting org; its id is stored so
        // after can find that company's child departments.
        if (StrUtil.isBlank(deptId)) {
            PurchaseOrganizationInfoDTO company = purchaseOrganizationInfoService.selectByElsAccountAndCode(elsAccount, "companyCode", "1");
            if (company == null) {
                throw new ELSBootException("缺少组织编码为1的公司信息");
            }
            customObj.put("id", company.getId());
        }
        // A blank dept_id is sent as "1", the DingTalk root department.
        body.put("dept_id", StrUtil.isNotBlank(deptId) ? deptId : "1");
        customObj.put("dept_id", body.getString("dept_id"));
        obj.put("body", body);
        log.info("GetSubAccountFromShiWeiImpl -> obj 【{}】 custom 【{}】", JSON.toJSONString(obj), custom);
        return getSendJSON(obj, custom);
    }

    @Override
    public JSONObject after(JSONObject result, JSONObject obj, Object custom) {
        JSONObject customObj = (JSONObject) custom;
        String id = customObj.getString("id");
        String elsAccount = customObj.getString("bus_account");
        log.info("GetSubAccountFromShiWeiImpl -> result 【{}】", JSON.toJSONString(obj));
        JSONObject resultObject = handlerResult(result);
        JSONObject resultData = resultObject.getJSONObject("result");
        JSONArray useridList = resultData.getJSONArray("userid_list");
        if (CollUtil.isEmpty(useridList)) {
            result.put("message", "暂无用户数据需要同步");
            return result;
        }
        // All sub-accounts of the account are loaded once. Those with a sourceId become the lookup
        // for existing DingTalk users. Every login name is kept so new names can be checked for
        // clashes.
        List<ElsSubAccount> list = elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getElsAccount, elsAccount));
        List<ElsSubAccount> dbList = list.stream().filter(i -> StrUtil.isNotBlank(i.getSourceId())).collect(Collectors.toList());
        // Collectors.toMap throws IllegalStateException on a duplicate key, so two rows with the
        // same sourceId stop the sync. The same holds for orgMap.
        Map<String, ElsSubAccount> dbMap = dbList.stream().collect(Collectors.toMap(ElsSubAccount::getSourceId, Function.identity()));
        List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoList = getPurchaseOrganizationInfoList(customObj, elsAccount);
        Map<String, String> orgMap = purchaseOrganizationInfoList.stream().collect(Collectors.toMap(PurchaseOrganizationInfoDTO::getSourceId,
                PurchaseOrganizationInfoDTO::getId));
        List<ElsSubAccount> insertList = new ArrayList<>();
        List<ElsSubAccount> updateList = new ArrayList<>();
        List<String> allSubAccountList = list.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
        for (Object userId : useridList) {
            JSONObject body = new JSONObject();
            body.put("userid", userId);
            JSONObject userInfo = getDataDetail(elsAccount, "getAccountDetail", body);
            // Users without an email are skipped, since the new login name is taken from the
            // email.
            if (StrUtil.isBlank(userInfo.getString("email"))) {
                continue;
            }
            ElsSubAccount subAccount = new ElsSubAccount();
            JSONArray deptIdList = userInfo.getJSONArray("dept_id_list");
            List<String> superBusinessIds = new ArrayList<>();
            for (Object deptId : deptIdList) {
                String dbId = orgMap.get(deptId.toString());
                if (StrUtil.isNotBlank(dbId)) {
                    superBusinessIds.add(dbId);
                }
            }

            String superBusinessId = String.join(",", superBusinessIds);
            // Cuts at the last comma within the first 100 characters, so whole ids are kept.
            // Example: six 19-character ids joined give 119 characters, the last comma below 100
            // is at index 99, and five ids remain. With no comma in the first 100 characters,
            // substring(0, -1) throws.
            if (superBusinessId.length() > 100) {
                superBusinessId = superBusinessId.substring(0, superBusinessId.substring(0, 100).lastIndexOf(","));
            }
            subAccount.setOrgCode(superBusinessId);
            subAccount.setRealname(userInfo.getString("name"));
            subAccount.setEmail(userInfo.getString("email"));
            subAccount.setPhone(userInfo.getString("mobile"));
            String managerUserid = userInfo.getString("manager_userid");
            // dbMap also holds users created earlier in this loop, so a manager is found only if
            // stored before or processed earlier in this run.
            ElsSubAccount managerSubAccount = dbMap.get(managerUserid);
            if (managerSubAccount != null) {
                subAccount.setSuperiorLeader(managerSubAccount.getSubAccount() + "_" + managerSubAccount.getRealname());
            } else {
                subAccount.setSuperiorLeader("");
            }
            // Known user: reuse the stored id and null the login name, so the batch update leaves
            // the existing name in place.
            if (dbMap.containsKey(userId.toString())) {
                ElsSubAccount elsSubAccount = dbMap.get(userInfo.getString("userid"));
                subAccount.setId(elsSubAccount.getId());
                subAccount.setSubAccount(null);
                updateList.add(subAccount);
            } else {
                // New login name is the email part before "@". It is skipped with a warning if any
                // account already has it, and claimed right away so later users in this batch
                // can't take it.
                String newSubAccount = subAccount.getEmail().split("@")[0];
                if (allSubAccountList.contains(newSubAccount)) {
                    log.warn("GetSubAccountFromShiWeiImpl -> subAccount 【{}】 already exists, userid 【{}】 skipped", newSubAccount, userId);
                    continue;
                }
                allSubAccountList.add(newSubAccount);
                String insertId = IdWorker.getIdStr();
                subAccount.setId(insertId);
                subAccount.setElsAccount(elsAccount);
                subAccount.setSubAccount(subAccount.getEmail().split("@")[0]);
                subAccount.setWorkNo(userInfo.getString("job_number"));
                subAccount.setSourceId(userInfo.getString("userid"));
                subAccount.setSourceType("钉钉");
                subAccount.setSourceSystem(ThirdTypeEnum.DING_DING.getValue());
                subAccount.setDeleted(0);
                String salt = ConvertUtils.randomGen(8);
                // The first password is elsAccount_subAccount, encrypted with a random 8-character
                // salt that is stored beside it.
                String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + subAccount.getSubAccount(), PasswordUtil.getPasswords(), salt);
                subAccount.setPassword(passwordEncode);
                subAccount.setSalt(salt);
                // Registering the new account lets later users in the loop name it as their
                // manager.
                dbMap.put(subAccount.getSourceId(), subAccount);
                insertList.add(subAccount);
            }

        }

        // Updates are written before inserts, each as one batch, and only when the loop produced
        // entries.
        if (CollUtil.isNotEmpty(updateList)) {
            elsSubAccountService.updateBatchById(updateList);
        }
        if (CollUtil.isNotEmpty(insertList)) {
            elsSubAccountService.saveBatch(insertList);
        }

        // Child departments are those whose superBusinessId equals the current org id. For each,
        // custom is pointed at the child's sourceId and id before handing off to the inherited
        // getPageInfo, so custom ends holding the last child.
        List<PurchaseOrganizationInfoDTO> organizationInfoDTOS = purchaseOrganizationInfoList.stream().filter(i -> id.equals(i.getSuperBusinessId())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(organizationInfoDTOS)) {
            for (PurchaseOrganizationInfoDTO organizationInfoDTO : organizationInfoDTOS) {
                customObj.put("dept_id", organizationInfoDTO.getSourceId());
                customObj.put("id", organizationInfoDTO.getId());
                getPageInfo(obj, custom);
            }
        }
        return result;
    }

    /**
     * Loads the departments that have a DingTalk sourceId once and caches them in custom under
     * "orgList", so child-department calls reuse the same list. Throws when none exist, since
     * users could not be linked to departments.
     */
    private List<PurchaseOrganizationInfoDTO> getPurchaseOrganizationInfoList(JSONObject custom, String elsAccount) {
        if (custom.containsKey("orgList")) {
        } else {

            List<PurchaseOrganizationInfoDTO> purchaseOrganizationInfoDTOS = purchaseOrganizationInfoService.listByCateCode(elsAccount, "dept");
            purchaseOrganizationInfoDTOS = purchaseOrganizationInfoDTOS.stream().filter(i -> StrUtil.isNotBlank(i.getSourceId())).collect(Collectors.toList());
            if (CollUtil.isEmpty(purchaseOrganizationInfoDTOS)) {
                throw new ELSBootException("缺少部门信息，请先同步部门信息");
            }
            custom.put("orgList", purchaseOrganizationInfoDTOS);

        }
        return (List<PurchaseOrganizationInfoDTO>) custom.get("orgList");

    }
}
