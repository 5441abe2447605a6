/*
 * Applies asynchronous notifications from a remote e-signature platform to local purchase-side and
 * sale-side records for identities, company members, seals, seal grants and signing tasks.
 * callBack reads notifyType and hands the payload, along with a "purchase" or "sale" type, to one
 * handler. The other public handlers take an event key and mostly try the purchase tables first,
 * using the sale tables only when nothing matched. Handlers load rows with MyBatis-Plus wrappers,
 * change them in memory and write them back, sometimes after calling the platform again or storing
 * a seal picture. Redis carries a seal-verify callback forward by verifyId for later seal-detail
 * lookups.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClContractSignStatusEmun;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCallBackDocListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddCallBackSignListDTO;
import com.selbelor.modules.electronsign.fadada.dto.SypmFddFileIdDownloadDTO;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;
import com.selbelor.modules.electronsign.fadada.enums.FadadaEventEnums;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSignTaskStatusEnum;
import com.selbelor.modules.electronsign.fadada.service.FadadaCallBackService;
import com.selbelor.modules.electronsign.fadada.service.FadadaInterfaceService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealPsnService;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;
import com.selbelor.modules.electronsign.fadada.util.FadadaCallUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this as a singleton service. The only field not injected is the constant
 * sealVerifys array, so each call works from its JSON argument plus the database, Redis and remote
 * calls, and shares no per-request state.
 */
@Service
public class FadadaCallBackServiceImpl implements FadadaCallBackService {

    private static final Logger log = LoggerFactory.getLogger(FadadaCallBackServiceImpl.class);

    /**
     * Each purchase-side service has a sale-side twin. Handlers repeat the same write pattern on
     * the twin tables, and the sale rows also carry busAccount, companyName or a relation id back
     * to the purchase side.
     */
    @Autowired
    private PurchaseFadadaPersonalService purchaseFadadaPersonalService;

    @Autowired
    private SaleFadadaPersonalService saleFadadaPersonalService;

    @Autowired
    private PurchaseFadadaOrgService purchaseFadadaOrgService;

    @Autowired
    private SaleFadadaOrgService saleFadadaOrgService;

    @Autowired
    private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;

    @Autowired
    private SaleFadadaOrgPsnService saleFadadaOrgPsnService;

    /**
     * Every remote platform request in this class goes through this helper. call sends a JSON body
     * under an interface code and returns the parsed reply, getByUrl produces a stored picture URL
     * from a seal payload, and arrayToString flattens a JSON array into one column value.
     */
    @Autowired
    private FadadaCallUtil fadadaCallUtil;

    @Autowired
    private PurchaseFadadaSealService purchaseFadadaSealService;

    @Autowired
    private SaleFadadaSealService saleFadadaSealService;

    @Autowired
    private PurchaseFadadaSealPsnService purchaseFadadaSealPsnService;

    @Autowired
    private SaleFadadaSealPsnService saleFadadaSealPsnService;

    /**
     * A purchase task links to its sale twin through relationId. Both task handlers load the sale
     * task by that id rather than by signTaskId, then copy signTaskId onto it.
     */
    @Autowired
    private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;
    @Autowired
    private FadadaSignTaskSaleService fadadaSignTaskSaleService;

    /**
     * A purchase actor's relationId points to the matching sale actor. Signing callbacks update
     * the purchase actor first and then mirror its status to that sale actor.
     */
    @Autowired
    private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;
    @Autowired
    private FadadaTaskActorSaleService fadadaTaskActorSaleService;
    @Autowired
    private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;
    @Autowired
    private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;
    /**
     * In this class Redis is written only by updateSealStatus and read only by getSealDetail, and
     * the key is the bare verifyId from the callback.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * createSeal uses this to download a seal picture as raw bytes by file id before uploading it
     * to object storage.
     */
    @Autowired
    private FadadaInterfaceService fadadaInterfaceService;


    /**
     * Only five notifyType values are routed. Any other value runs no handler and raises no error.
     * type is passed on unchanged, and the identity and seal handlers use it to choose the table
     * set, throwing ELSBootException for any value other than "purchase" or "sale". docSignature
     * accepts it but always starts from purchase tasks.
     */
    @Override
    public void callBack(String type, JSONObject object) {
        String event = object.getString("notifyType");
        switch (event) {
            case "PERSONAL_IDENTIFY":
                userAuthorize(object, type);
                break;
            case "ENTERPRISE_IDENTIFY":
                corpAuthorize(object, type);
                break;
            case "SEAL_CREATE":
                createSeal(object, type);
                break;
            case "SEAL_AUTHORIZE":
                sealAuthorize(object, type);
                break;
            case "DOC_SIGNATURE":
                docSignature(object, type);
                break;
        }
    }

    /***
     * 接受并保存异步结果推送的签署文档
     * @param object
     */
    public void docSignature(JSONObject object, String type) {
        // In this callback the signing task id arrives under docId. It is matched against
        // sign_task_id on purchase tasks only, so an id that matches no purchase task leaves every
        // table unchanged.
        String signTaskId = object.getString("docId");//【签署任务】
        // This raw refusal text goes onto every matched task, every synced sale task and every
        // mirrored sale actor. Purchase actors instead get the reason produced by the status
        // adapter.
        String reason = object.getString("refuseReason");//拒绝原因

        // Each signList entry names a purchase actor row through its notifyNo. The list is read
        // before any task is loaded and is reused for every matched task.
        List<SypmFddCallBackSignListDTO> signList = object.getJSONArray("signList").toJavaList(SypmFddCallBackSignListDTO.class);
        JSONArray docListJSON = object.getJSONArray("docList");
        List<SypmFddCallBackDocListDTO> docList = new ArrayList<>();
        // docList is optional. When it is absent, the empty list built above is what reaches
        // saveSignFileCallBack, so a finished task still goes through the file-saving step but
        // receives no documents.
        if (docListJSON != null) {
            docList = object.getJSONArray("docList").toJavaList(SypmFddCallBackDocListDTO.class);
        }
        QueryWrapper<FadadaSignTaskPurchase> signTaskPurchaseQueryWrapper = new QueryWrapper();
        signTaskPurchaseQueryWrapper.eq("sign_task_id", signTaskId);
        List<FadadaSignTaskPurchase> signTaskPurchases = fadadaSignTaskPurchaseService.list(signTaskPurchaseQueryWrapper);
        // The contract status is translated once, outside the task loop. The adapter's map
        // supplies four values under fixed keys: the task status, the actor reason, the
        // auto-archive flag and the voucher send-back flag. These are then applied to every task
        // row in the loop.
        if (!signTaskPurchases.isEmpty()) {
            //同一个合同任务，各个签署任务状态一致
            Map<String, String> map = FadadaSignTaskStatusEnum.sypmFddTaskStatusAdapter(object.getString("contractStatus"));//合同状态
            String signTaskStatus = map.get("signTaskStatus");//【签署任务】
            String reasonStatus = map.get("reason");//拒绝原因
            String isAutoFinish = map.get("isAutoFinish");//是否自动归档
            String voucherSendBackFlag = map.get("voucherSendBackFlag");
            // For each task the order is: copy the shared values, sync the sale task if
            // online-sealed, pick the business outcome, update the listed actors, write the task
            // row, and finally update the business record. The task row is persisted only after
            // its actors.
            for (FadadaSignTaskPurchase entity : signTaskPurchases) {

                entity.setSignTaskStatus(signTaskStatus);//【签署任务】
                entity.setReason(reason);//拒绝原因
                entity.setIsAutoFinish(isAutoFinish);
                entity.setVoucherSendBackFlag(voucherSendBackFlag);

                // signTaskSale stays null unless the sync below runs. saveSignFileCallBack
                // receives whichever value is left, so it must accept a task with no sale twin.
                FadadaSignTaskSale signTaskSale = null;
                //在线签署时同步销售方签署任务
                if ("1".equals(entity.getOnlineSealed())) {
                    // Only tasks marked online-sealed ("1") with a non-blank relationId push their
                    // state to the sale task. The sale task is loaded by that relation id and also
                    // receives the signing task id, so from then on it can be matched by
                    // sign_task_id.
                    String purchaseRelationId = entity.getRelationId();
                    if (!StringUtils.isBlank(purchaseRelationId)) {
                        signTaskSale = fadadaSignTaskSaleService.getById(purchaseRelationId);
                        signTaskSale.setSignTaskId(signTaskId);//【签署任务】
                        signTaskSale.setSignTaskStatus(signTaskStatus);//【签署任务】
                        signTaskSale.setReason(reason);//拒绝原因
                        signTaskSale.setIsAutoFinish(isAutoFinish);
                        signTaskSale.setVoucherSendBackFlag(voucherSendBackFlag);
                        fadadaSignTaskSaleService.updateById(signTaskSale);
                    }
                }
                // OTHER and UNFINISHED are the fallback for every status except finished and
                // terminated. Finished leads to FINISH/FINISHED and saves the signed files.
                // Terminated leads to REVOKE/UNDONE with no file save. Any other adapter status,
                // such as an in-progress one, keeps the defaults.
                CLBusTypeEnum typeEnum = CLBusTypeEnum.OTHER;
                String signStatus = ClContractSignStatusEmun.UNFINISHED.getValue();
                if (FadadaSignTaskStatusEnum.task_finished.getValue().equals(signTaskStatus)) {
                    // The signed files are saved before the task row is written and before
                    // handleBusType runs, so the business update below always comes after the
                    // files for a finished task.
                    fadadaSignTaskPurchaseService.saveSignFileCallBack(entity, signTaskSale, docList);
                    typeEnum = CLBusTypeEnum.FINISH;
                    signStatus = ClContractSignStatusEmun.FINISHED.getValue();
                }
                if (FadadaSignTaskStatusEnum.task_terminated.getValue().equals(signTaskStatus)) {
                    typeEnum = CLBusTypeEnum.REVOKE;
                    signStatus = ClContractSignStatusEmun.UNDONE.getValue();
                }
                //修改本地数据库签章记录的状态
                for (SypmFddCallBackSignListDTO dto : signList) {
                    // The actor loop is nested inside the task loop. With two matched tasks, every
                    // listed actor is loaded and updated twice with the same values. Here the
                    // actor's event field receives the task status, whereas signTask stores the
                    // event key in it.
                    String id = dto.getNotifyNo();//本地数据库印章记录表的ID
                    FadadaTaskActorPurchase taskActorPurchase = fadadaTaskActorPurchaseService.getById(id);
                    taskActorPurchase.setSignTaskStatus(signTaskStatus);//【签署任务】
                    taskActorPurchase.setEvent(signTaskStatus);
                    taskActorPurchase.setEventreason(reasonStatus);
                    fadadaTaskActorPurchaseService.updateById(taskActorPurchase);
                    // A sale actor is mirrored only when the purchase actor is owned by "sale" and
                    // has a relation id. The mirror is a new entity holding just the id and three
                    // values, so under MyBatis-Plus's default update strategy its null fields are
                    // skipped and the other columns keep their stored values.
                    if ("sale".equals(taskActorPurchase.getOwning()) && !StringUtils.isBlank(taskActorPurchase.getRelationId())) {
                        FadadaTaskActorSale taskActorSale = new FadadaTaskActorSale();
                        taskActorSale.setId(taskActorPurchase.getRelationId());
                        taskActorSale.setSignTaskStatus(signTaskStatus);//【签署任务】
                        taskActorSale.setEvent(signTaskStatus);
                        // The sale mirror takes the callback's raw refuseReason, while the
                        // purchase actor above took the adapter's reason, so the two rows can hold
                        // different text.
                        taskActorSale.setEventreason(reason);
                        fadadaTaskActorSaleService.updateById(taskActorSale);
                    }

                }
                // The task row is saved here with the status and flags copied at the top of the
                // loop. handleBusType then receives the task's business type and id together with
                // the outcome pair chosen above.
                fadadaSignTaskPurchaseService.updateById(entity);
                //修改业务数据状态
                fadadaSignTaskPurchaseService.handleBusType(entity.getBusType(), entity.getBusId(), signStatus, typeEnum);
            }
        }
    }

    /**
     * 印章授权
     *
     * @param object
     * @param type
     */
    private void sealAuthorize(JSONObject object, String type) {
        // Records that one seal was granted to one account. expiryDateBegin and expiryDateEnd are
        // parsed with Hutool's parseDate, and the grant rows matching the seal id and member id
        // are marked effective with that window, the current time as grant time, and the seal's
        // picture URL.
        String sealId = object.getString("sealId");
        String authorizedAccountId = object.getString("authorizedAccountId");
        DateTime time = DateUtil.parseDate(object.getString("expiryDateBegin"));
        DateTime time1 = DateUtil.parseDate(object.getString("expiryDateEnd"));
        // The branch on type comes after the dates are parsed but before any query, so an unknown
        // type throws without touching either table set.
        if (type.equals("purchase")) {
            LambdaQueryWrapper<PurchaseFadadaSeal> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(PurchaseFadadaSeal::getSealId, sealId);
            List<PurchaseFadadaSeal> list = purchaseFadadaSealService.list(queryWrapper);
            // The first seal row returned for this sealId supplies the picture URL. The query has
            // no ordering, so when several rows share a sealId, which row's picture is copied
            // depends on the database.
            PurchaseFadadaSeal psn = list.get(0);
            // All grant rows matching both seal id and member id change in one UPDATE statement.
            // The empty entity passed to update holds no values of its own, so the written columns
            // come from the set clauses.
            purchaseFadadaSealPsnService.lambdaUpdate().eq(PurchaseFadadaSealPsn::getSealId, sealId).eq(PurchaseFadadaSealPsn::getMemberId, authorizedAccountId)
                    .set(PurchaseFadadaSealPsn::getGrantStatus, FadadaSealStatusEnum.effective.getValue())
                    .set(PurchaseFadadaSealPsn::getGrantStartTime, time)
                    .set(PurchaseFadadaSealPsn::getGrantEndTime, time1)
                    .set(PurchaseFadadaSealPsn::getGrantTime, new Date())
                    .set(PurchaseFadadaSealPsn::getPicFileUrl, psn.getPicFileUrl())
                    .update(new PurchaseFadadaSealPsn());
        } else if (type.equals("sale")) {
            LambdaQueryWrapper<SaleFadadaSeal> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(SaleFadadaSeal::getSealId, sealId);
            List<SaleFadadaSeal> list = saleFadadaSealService.list(queryWrapper);
            SaleFadadaSeal psn = list.get(0);
            saleFadadaSealPsnService.lambdaUpdate().eq(SaleFadadaSealPsn::getSealId, sealId).eq(SaleFadadaSealPsn::getMemberId, authorizedAccountId)
                    .set(SaleFadadaSealPsn::getGrantStatus, FadadaSealStatusEnum.effective.getValue())
                    .set(SaleFadadaSealPsn::getGrantStartTime, time)
                    .set(SaleFadadaSealPsn::getGrantEndTime, time1)
                    .set(SaleFadadaSealPsn::getGrantTime, new Date())
                    .set(SaleFadadaSealPsn::getPicFileUrl, psn.getPicFileUrl())
                    .update(new SaleFadadaSealPsn());
        } else {
            throw new ELSBootException("异常的type类型！");
        }
    }

    /**
     * 企业成员信息获取
     */
    public JSONObject getMemberInfo(String memberId, String openCorpId, String currentAccount) {
        // currentAccount is the local account the call is made under, which matters when several
        // local accounts share one openCorpId. The platform's reply is returned as it is, with no
        // check of its content.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberId", memberId);
        jsonObject.put("openCorpId", openCorpId);
        jsonObject.put("currentAccount", currentAccount);
        // The interface code string chooses the member-detail operation inside
        // FadadaCallUtil.call.
        JSONObject object = fadadaCallUtil.call(jsonObject.toJSONString(), "fadada_active_member_detail");
        return object;
    }

    /**
     * 企业成员创建
     */
    public void organizationMemberCreate(JSONObject object) {
        // Unlike most handlers here, this runs the purchase side and then the sale side, not one
        // instead of the other. Each local org registered under the openCorpId gets its own member
        // row.
        String memberId = object.getString("memberId");
        String openCorpId = object.getString("openCorpId");
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper();
        purchaseFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if (!purchaseFadadaOrgList.isEmpty()) {
            for (PurchaseFadadaOrg entity : purchaseFadadaOrgList) {
                // The remote detail request is made before the existence check below. Every
                // matching org therefore causes one call, even when its member row already exists
                // and nothing is saved. On the purchase side the org's elsAccount is the account
                // the call runs under.
                JSONObject memberInfo = getMemberInfo(memberId, openCorpId, entity.getElsAccount());
                QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper();
                purchaseFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
                purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
                purchaseFadadaOrgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                List<PurchaseFadadaOrgPsn> ps = purchaseFadadaOrgPsnService.list(purchaseFadadaOrgPsnQueryWrapper);
                // A row is unique per member id, corp id and local account. An existing row is
                // neither refreshed nor reactivated by this callback.
                if (ps.isEmpty()) {
                    PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = new PurchaseFadadaOrgPsn();
                    purchaseFadadaOrgPsn.setElsAccount(entity.getElsAccount());
                    purchaseFadadaOrgPsn.setMemberId(memberId);
                    purchaseFadadaOrgPsn.setOpenCorpId(openCorpId);
                    purchaseFadadaOrgPsn.setInternalIdentifier(memberInfo.getString("internalIdentifier"));
                    purchaseFadadaOrgPsn.setMemberName(memberInfo.getString("memberName"));
                    purchaseFadadaOrgPsn.setMemberEmail(memberInfo.getString("memberEmail"));
                    purchaseFadadaOrgPsn.setMemberStatus(memberInfo.getString("memberStatus"));
                    // roleType is a JSON array joined with a trailing comma. For example,
                    // ["super_admin","manager"] becomes "super_admin,manager,". A blank or missing
                    // roleType leaves the column unset.
                    if (StringUtils.isNotBlank(memberInfo.getString("roleType"))) {
                        JSONArray roleType = memberInfo.getJSONArray("roleType");
                        String roleTypeStr = "";
                        for (Object role : roleType) {
                            roleTypeStr = roleTypeStr + role.toString() + ",";
                        }
                        purchaseFadadaOrgPsn.setRoleType(roleTypeStr);
                    }
                    // New rows are explicitly marked as not deleted (DEL_FLAG_0) before saving.
                    purchaseFadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                    purchaseFadadaOrgPsnService.save(purchaseFadadaOrgPsn);
                }
            }
        }
        //销方企业成员同步
        QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper();
        // On the sale side the detail request runs under busAccount. The existence check uses both
        // elsAccount and busAccount, and new rows also copy the org's companyName.
        saleFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
        if (!saleFadadaOrgList.isEmpty()) {
            for (SaleFadadaOrg entity : saleFadadaOrgList) {
                JSONObject memberInfo = getMemberInfo(memberId, openCorpId, entity.getBusAccount());
                QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper();
                saleFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
                saleFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
                saleFadadaOrgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                saleFadadaOrgPsnQueryWrapper.eq("bus_account", entity.getBusAccount());
                List<SaleFadadaOrgPsn> ps = saleFadadaOrgPsnService.list(saleFadadaOrgPsnQueryWrapper);
                if (ps.isEmpty()) {
                    SaleFadadaOrgPsn saleFadadaOrgPsn = new SaleFadadaOrgPsn();
                    saleFadadaOrgPsn.setElsAccount(entity.getElsAccount());
                    saleFadadaOrgPsn.setBusAccount(entity.getBusAccount());
                    saleFadadaOrgPsn.setCompanyName(entity.getCompanyName());
                    saleFadadaOrgPsn.setMemberId(memberId);
                    saleFadadaOrgPsn.setOpenCorpId(openCorpId);
                    saleFadadaOrgPsn.setInternalIdentifier(memberInfo.getString("internalIdentifier"));
                    saleFadadaOrgPsn.setMemberName(memberInfo.getString("memberName"));
                    saleFadadaOrgPsn.setMemberEmail(memberInfo.getString("memberEmail"));
                    saleFadadaOrgPsn.setMemberStatus(memberInfo.getString("memberStatus"));
                    if (StringUtils.isNotBlank(memberInfo.getString("roleType"))) {
                        JSONArray roleType = memberInfo.getJSONArray("roleType");
                        String roleTypeStr = "";
                        for (Object role : roleType) {
                            roleTypeStr = roleTypeStr + role.toString() + ",";
                        }
                        saleFadadaOrgPsn.setRoleType(roleTypeStr);
                    }
                    saleFadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                    saleFadadaOrgPsnService.save(saleFadadaOrgPsn);
                }
            }
        }
    }

    /**
     * 签署任务相关通知
     *
     * @param object 回调信息
     * @param event  签署任务事件
     */
    public void signTask(JSONObject object, String event) {
        // The rejection reason wins. The failure reason is used only when the rejection reason is
        // blank. For example, an empty signRejectReason with signFailedReason "timeout" gives
        // "timeout", and if both are blank the reason stays blank.
        String signTaskId = object.getString("signTaskId");
        String reason = StringUtils.isNotBlank(object.getString("signRejectReason")) ? object.getString("signRejectReason") :
                object.getString("signFailedReason");
        QueryWrapper<FadadaSignTaskPurchase> signTaskPurchaseQueryWrapper = new QueryWrapper();
        signTaskPurchaseQueryWrapper.eq("sign_task_id", signTaskId);
        List<FadadaSignTaskPurchase> signTaskPurchases = fadadaSignTaskPurchaseService.list(signTaskPurchaseQueryWrapper);
        if (!signTaskPurchases.isEmpty()) {
            // The callback's own signTaskStatus, with no adapter mapping, is applied to every
            // purchase task matching signTaskId. The actorId is read per task but is the same for
            // all of them.
            String signTaskStatus = object.getString("signTaskStatus");
            for (FadadaSignTaskPurchase entity : signTaskPurchases) {
                entity.setSignTaskStatus(signTaskStatus);
                entity.setReason(reason);
                String actorId = object.getString("actorId");
                FadadaSignTaskSale signTaskSale = null;
                // The condition reduces to onlineSealed equal to "1" or firstSeal equal to "sale".
                // An offline task whose first seal is "sale" still syncs its sale twin, while an
                // offline task whose first seal is on the purchase side does not.
                if ("1".equals(entity.getOnlineSealed()) || ("1".equals(entity.getOnlineSealed()) == false && "sale".equals(entity.getFirstSeal()))) {
                    if (StringUtils.isNotBlank(entity.getRelationId())) {
                        signTaskSale = fadadaSignTaskSaleService.getById(entity.getRelationId());
                        signTaskSale.setSignTaskId(signTaskId);
                        signTaskSale.setSignTaskStatus(signTaskStatus);
                        signTaskSale.setReason(reason);
                        // The sale task copies isAutoFinish before the finished branch below sets
                        // the purchase value to "1". On a finished event the sale copy therefore
                        // keeps the earlier flag.
                        signTaskSale.setIsAutoFinish(entity.getIsAutoFinish());
                        fadadaSignTaskSaleService.updateById(signTaskSale);
                    }

                }
                // The outcome defaults to OTHER/UNFINISHED. Only the finished event, or one of the
                // three revoking events, changes it before handleBusType.
                CLBusTypeEnum typeEnum = CLBusTypeEnum.OTHER;
                String signStatus = ClContractSignStatusEmun.UNFINISHED.getValue();
                //签署完成
                if (FadadaEventEnums.sign_task_finished.getKey().equals(event)) {
                    // The flag is set in memory here and persisted later by the updateById at the
                    // end of the loop, after the files are saved.
                    entity.setIsAutoFinish("1");
                    // Finished tasks use saveSignFile, which fetches the files itself.
                    // docSignature instead uses saveSignFileCallBack with documents carried in the
                    // callback. The sale task may still be null here.
                    fadadaSignTaskPurchaseService.saveSignFile(entity, signTaskSale);
                    typeEnum = CLBusTypeEnum.FINISH;
                    signStatus = ClContractSignStatusEmun.FINISHED.getValue();
                }
                //签署已撤销、签署作废、签署过期
                if (FadadaEventEnums.sign_task_canceled.getKey().equals(event)
                        || FadadaEventEnums.sign_task_abolish.getKey().equals(event)
                        || FadadaEventEnums.sign_task_expire.getKey().equals(event)) {
                    //作废
                    typeEnum = CLBusTypeEnum.REVOKE;
                    // Canceled, abolished and expired events all produce REVOKE with UNDONE.
                    signStatus = ClContractSignStatusEmun.UNDONE.getValue();
                }
                //签署任务相关人
                if (StringUtils.isNotBlank(actorId)) {
                    // Only the one actor named by actorId is touched. A blank actorId, or an id
                    // with no purchase row, skips the actor updates, but the task row and business
                    // data below are still written.
                    FadadaTaskActorPurchase taskActorPurchase = fadadaTaskActorPurchaseService.getById(actorId);
                    if (taskActorPurchase != null) {
                        taskActorPurchase.setSignTaskStatus(signTaskStatus);
                        // While the whole task is still sign_progress, this actor is recorded as
                        // sign_completed instead. For example, task status sign_progress makes the
                        // actor sign_completed, while a task status of finished is stored on the
                        // actor unchanged.
                        if (signTaskStatus.equals(FadadaSignTaskStatusEnum.sign_progress.getValue())) {
                            taskActorPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.sign_completed.getValue());
                        }
                        taskActorPurchase.setEvent(event);
                        taskActorPurchase.setEventreason(reason);
                        fadadaTaskActorPurchaseService.updateById(taskActorPurchase);
                        // The sale actor is found through the purchase actor's relationId and
                        // copies the purchase actor's final status, so it also receives
                        // sign_completed in the in-progress case. It stores the event key and
                        // reason as well.
                        FadadaTaskActorSale taskActorSale = fadadaTaskActorSaleService.getById(taskActorPurchase.getRelationId());
                        if (taskActorSale != null) {
                            taskActorSale.setSignTaskStatus(taskActorPurchase.getSignTaskStatus());
                            taskActorSale.setEventreason(reason);
                            taskActorSale.setEvent(event);
                            fadadaTaskActorSaleService.updateById(taskActorSale);
                        }
                    }
                }
                //签署任务主体
                fadadaSignTaskPurchaseService.updateById(entity);
                //新增或修改业务合同数据
                fadadaSignTaskPurchaseService.handleBusType(entity.getBusType(), entity.getBusId(), signStatus, typeEnum);
            }
        }
    }

    /**
     * 印章授权相关通知
     *
     * @param object 回调信息
     * @param event  印章授权相关事件
     */
    public void sealAuthorizeMember(JSONObject object, String event) {
        // sealIds and memberIds are converted into string lists, and every seal/member pair is
        // handled on its own. For example, two seals and three members give six purchase-table
        // lookups, plus up to six sale-table lookups.
        List<String> sealIds = SysUtil.copyProperties(object.getJSONArray("sealIds"), String.class);
        List<String> memberIds = SysUtil.copyProperties(object.getJSONArray("memberIds"), String.class);
        for (String sealId : sealIds) {
            for (String memberId : memberIds) {
                // Grant rows are matched by corp id, member id and seal id.
                QueryWrapper<PurchaseFadadaSealPsn> purchaseFadadaSealPsnQueryWrapper = new QueryWrapper();
                purchaseFadadaSealPsnQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
                purchaseFadadaSealPsnQueryWrapper.eq("member_id", memberId);
                purchaseFadadaSealPsnQueryWrapper.eq("seal_id", sealId);
                List<PurchaseFadadaSealPsn> purchaseFadadaSealPsns = purchaseFadadaSealPsnService.list(purchaseFadadaSealPsnQueryWrapper);
                if (!purchaseFadadaSealPsns.isEmpty()) {
                    for (PurchaseFadadaSealPsn entity : purchaseFadadaSealPsns) {
                        // A grant event sets the rows effective and stamps the grant time with
                        // now. A cancel event sets them ineffective and keeps the old grant time.
                        // Any other event changes nothing, yet the rows are still written back.
                        if (FadadaEventEnums.seal_authorize_member.getKey().equals(event)) {
                            entity.setGrantStatus(FadadaSealStatusEnum.effective.getValue());
                            entity.setGrantTime(new Date());
                        }
                        if (FadadaEventEnums.seal_authorize_member_cancel.getKey().equals(event)) {
                            entity.setGrantStatus(FadadaSealStatusEnum.ineffective.getValue());
                        }
                    }
                    purchaseFadadaSealPsnService.updateBatchById(purchaseFadadaSealPsns);
                } else {
                    QueryWrapper<SaleFadadaSealPsn> saleFadadaSealPsnQueryWrapper = new QueryWrapper();
                    saleFadadaSealPsnQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
                    saleFadadaSealPsnQueryWrapper.eq("member_id", memberId);
                    saleFadadaSealPsnQueryWrapper.eq("seal_id", sealId);
                    List<SaleFadadaSealPsn> saleFadadaSealPsns = saleFadadaSealPsnService.list(saleFadadaSealPsnQueryWrapper);
                    if (!saleFadadaSealPsns.isEmpty()) {
                        for (SaleFadadaSealPsn entity : saleFadadaSealPsns) {
                            if (FadadaEventEnums.seal_authorize_member.getKey().equals(event)) {
                                entity.setGrantStatus(FadadaSealStatusEnum.effective.getValue());
                                entity.setGrantTime(new Date());
                            }
                            if (FadadaEventEnums.seal_authorize_member_cancel.getKey().equals(event)) {
                                entity.setGrantStatus(FadadaSealStatusEnum.ineffective.getValue());
                            }
                        }
                        saleFadadaSealPsnService.updateBatchById(saleFadadaSealPsns);
                    }

                }
            }
        }
    }

    /**
     * 授权免签场景
     *
     * @param object 回调信息
     * @param event  印章授权免签场景相关事件
     */
    public void sealAuthorizeFreeSign(JSONObject object, String event) {
        // The seal is identified by corp id, seal id and a scene code that must equal the
        // callback's businessId. getOne expects at most one matching row.
        QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper();
        purchaseFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
        purchaseFadadaSealQueryWrapper.eq("scene_code", object.getString("businessId"));
        purchaseFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
        PurchaseFadadaSeal purchaseFadadaSeal = purchaseFadadaSealService.getOne(purchaseFadadaSealQueryWrapper);
        if (purchaseFadadaSeal != null) {
            // The free-sign event sets visaFree to "1". Any other event clears sceneCode to an
            // empty string, sets visaFree to "0" and clears expiresTime. Because scene_code no
            // longer equals businessId after that, a repeated cancel callback no longer finds the
            // purchase row and falls through to the sale side.
            if (FadadaEventEnums.seal_authorize_free_sign.getKey().equals(event)) {
                purchaseFadadaSeal.setVisaFree("1");
            } else {
                purchaseFadadaSeal.setSceneCode("");
                purchaseFadadaSeal.setVisaFree("0");
                purchaseFadadaSeal.setExpiresTime(null);
            }
            purchaseFadadaSealService.updateById(purchaseFadadaSeal);
        } else {
            // The sale table is consulted only when no purchase seal matched. If neither side
            // matches, the callback changes nothing.
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper();
            saleFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            saleFadadaSealQueryWrapper.eq("scene_code", object.getString("businessId"));
            saleFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
            SaleFadadaSeal saleFadadaSeal = saleFadadaSealService.getOne(saleFadadaSealQueryWrapper);
            if (saleFadadaSeal != null) {
                if (FadadaEventEnums.seal_authorize_free_sign.getKey().equals(event)) {
                    saleFadadaSeal.setVisaFree("1");
                } else {
                    saleFadadaSeal.setSceneCode("");
                    saleFadadaSeal.setVisaFree("0");
                    saleFadadaSeal.setExpiresTime(null);
                }
                saleFadadaSealService.updateById(saleFadadaSeal);
            }
        }
    }

    /**
     * 印章审核相关事件
     */
    String[] sealVerifys = {FadadaEventEnums.seal_verify_successed.getKey(), FadadaEventEnums.seal_verify_failed.getKey(), FadadaEventEnums.seal_verify_cancel.getKey()};
    /**
     * Object storage client. createSeal writes each downloaded seal PNG through it under a
     * generated path.
     */
    @Autowired
    ECloudS3Service eCloudS3Service;

    /**
     * 更新印章状态
     *
     * @param object 回调信息
     * @param event  印章审核与状态相关事件
     */
    void updateSealStatus(JSONObject object, String event) {
        // Verify events (the three keys in sealVerifys) find rows by verify_id, and all other
        // events find them by seal_id, always within the callback's openCorpId. Each matched row
        // then gets the callback's sealId, which is how rows found by verify_id receive their seal
        // id.
        QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper();
        purchaseFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
        if (Arrays.asList(sealVerifys).contains(event)) {
            purchaseFadadaSealQueryWrapper.eq("verify_id", object.getString("verifyId"));
        } else {
            purchaseFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
        }
        List<PurchaseFadadaSeal> purchaseFadadaSeals = purchaseFadadaSealService.list(purchaseFadadaSealQueryWrapper);
        if (!purchaseFadadaSeals.isEmpty()) {
            for (PurchaseFadadaSeal entity : purchaseFadadaSeals) {
                entity.setSealId(object.getString("sealId"));
                // After a successful verification, status and picture are fetched again instead of
                // read from the callback. getSealDetail may first fill in sealId from a Redis
                // entry cached under the verifyId.
                if (FadadaEventEnums.seal_verify_successed.getKey().equals(event)) {
                    //审核通过，重新获取印章状态与图片
                    entity.setAudit("successed");
                    JSONObject response = getSealDetail(object, entity.getElsAccount());
                    entity.setSealStatus(response.getString("sealStatus"));
                    // The picture is stored by getByUrl under this seal row's id and its
                    // elsAccount, using the seal-detail reply, or the callback itself when no seal
                    // id was available.
                    entity.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                }
                if (FadadaEventEnums.seal_verify_failed.getKey().equals(event)) {
                    entity.setAudit("failed");
                }
                if (FadadaEventEnums.seal_verify_cancel.getKey().equals(event)) {
                    entity.setAudit("cancel");
                }
                // These checks are independent, and each event key matches at most one of them.
                // Deletion is a soft delete: the row stays, marked disabled and flagged with
                // DEL_FLAG_1.
                if (FadadaEventEnums.seal_enable.getKey().equals(event)) {
                    entity.setSealStatus("enable");
                }
                if (FadadaEventEnums.seal_disable.getKey().equals(event)) {
                    entity.setSealStatus("disable");
                }
                if (FadadaEventEnums.seal_delete.getKey().equals(event)) {
                    entity.setSealStatus("disable");
                    entity.setDeleted(CommonConstant.DEL_FLAG_1);
                }

            }
            // All matched purchase rows are written in one batch, even for events that changed
            // only the sealId.
            purchaseFadadaSealService.updateBatchById(purchaseFadadaSeals);
        } else {
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper();
            saleFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            if (Arrays.asList(sealVerifys).contains(event)) {
                saleFadadaSealQueryWrapper.eq("verify_id", object.getString("verifyId"));
            } else {
                saleFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
            }
            // If this list is also empty and the event is a verify event with a non-blank
            // verifyId, the whole callback is cached in Redis under that verifyId with a lifetime
            // argument of 300. A later getSealDetail call can then recover sealId and reason from
            // it.
            List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealService.list(saleFadadaSealQueryWrapper);
            if (!saleFadadaSeals.isEmpty()) {
                for (SaleFadadaSeal entity : saleFadadaSeals) {
                    entity.setSealId(object.getString("sealId"));
                    if (FadadaEventEnums.seal_verify_successed.getKey().equals(event)) {
                        //审核通过，重新获取印章状态与图片
                        entity.setAudit("successed");
                        JSONObject response = getSealDetail(object, entity.getElsAccount());
                        entity.setSealStatus(response.getString("sealStatus"));
                        entity.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                    }
                    if (FadadaEventEnums.seal_verify_failed.getKey().equals(event)) {
                        entity.setAudit("failed");
                    }
                    if (FadadaEventEnums.seal_verify_cancel.getKey().equals(event)) {
                        entity.setAudit("cancel");
                    }
                    if (FadadaEventEnums.seal_enable.getKey().equals(event)) {
                        entity.setSealStatus("enable");
                    }
                    if (FadadaEventEnums.seal_disable.getKey().equals(event)) {
                        entity.setSealStatus("disable");
                    }
                    if (FadadaEventEnums.seal_delete.getKey().equals(event)) {
                        entity.setSealStatus("disable");
                        entity.setDeleted(CommonConstant.DEL_FLAG_1);
                    }

                }
                saleFadadaSealService.updateBatchById(saleFadadaSeals);
            } else if (Arrays.asList(sealVerifys).contains(event) && StringUtils.isNotBlank(object.getString("verifyId"))) {
                //未找到印章记录时，按verifyId暂存回调信息
                redisUtil.set(object.getString("verifyId"), object, 300L);
            }

        }
    }

    /**
     * 创建印章回调处理
     *
     * @param object
     * @param type
     */
    public void createSeal(JSONObject object, String type) {
        // notifyNo links this callback to the local seal row whose createSerialNo holds the same
        // value, and that row is the one updated below.
        String notifyNo = object.getString("notifyNo");
        String sealId = object.getString("sealId");
        String sealName = object.getString("sealName");
        String fileId = object.getString("fileId");//需要保存PNG图。
        String sealType = object.getString("sealType");
        String sealStatus = object.getString("sealStatus");
        // Only "0" counts as enabled. Every other value, including "1" or a missing status, is
        // stored as disabled.
        if ("0".equals(sealStatus)) {
            sealStatus = FadadaSealStatusEnum.enable.getValue();//正常
        } else {
            sealStatus = FadadaSealStatusEnum.disable.getValue();//停用
        }
        //根据文件ID下载文件,并上传到云存储
        SypmFddFileIdDownloadDTO dto = new SypmFddFileIdDownloadDTO();
        dto.setFileId(fileId);
        // The picture is downloaded and uploaded before any database write. If the upload throws
        // IOException, the callback is logged and the error rethrown as a RuntimeException, so no
        // seal row is updated.
        byte[] content = fadadaInterfaceService.fadadaFileIdDownload(dto);
        String picFileUrl;
        try {
            String dateFormat = DateUtil.format(new Date(), "yyyyMMdd");
            String sealOnLine = "/fdd/";
            // Path shape: for fileId "F1" the result is "/fdd/<yyyyMMdd>/<uuid>_F1_.png". The
            // generated UUID keeps two uploads of the same file id on the same day from sharing a
            // path.
            picFileUrl = sealOnLine + dateFormat + "/" + UUIDGenerator.generate() + "_" + fileId + "_" + ".png";

            eCloudS3Service.putStreamObject(content, picFileUrl);
        } catch (IOException e) {
            log.error("上传印章文件信息异常：{}", object);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        //保存图片地址和fileID
        if (type.equals("purchase")) {
            purchaseFadadaSealService.lambdaUpdate().eq(PurchaseFadadaSeal::getCreateSerialNo, notifyNo)
                    .set(PurchaseFadadaSeal::getSealId, sealId)
                    .set(PurchaseFadadaSeal::getSealName, sealName)
                    .set(PurchaseFadadaSeal::getSealFileId, fileId)
                    .set(PurchaseFadadaSeal::getSealStatus, sealStatus)
                    .set(PurchaseFadadaSeal::getCategoryType, sealType)
                    .set(PurchaseFadadaSeal::getPicFileUrl, picFileUrl)
                    .set(PurchaseFadadaSeal::getSealCreateUrl, "")
                    .update();
        } else if (type.equals("sale")) {
            saleFadadaSealService.lambdaUpdate().eq(SaleFadadaSeal::getCreateSerialNo, notifyNo)
                    .set(SaleFadadaSeal::getSealId, sealId)
                    .set(SaleFadadaSeal::getSealName, sealName)
                    .set(SaleFadadaSeal::getSealFileId, fileId)
                    .set(SaleFadadaSeal::getSealStatus, sealStatus)
                    .set(SaleFadadaSeal::getCategoryType, sealType)
                    .set(SaleFadadaSeal::getPicFileUrl, picFileUrl)
                    .set(SaleFadadaSeal::getSealCreateUrl, "")
                    .update();
        } else {
            throw new ELSBootException("异常的type类型！");
        }

    }

    /**
     * 获取印章信息(通过印章ID与elsAccount确定开发者)
     *
     * @param object 回调信息：sealId，verifyId，openCorpId
     */
    public JSONObject getSealDetail(JSONObject object, String elsAccount) {
        JSONObject response;
        // When the callback has no sealId but has a verifyId, the cached callback is read from
        // Redis, and its sealId and reason are written into the passed object. Callers therefore
        // see the object changed. If the entry is missing or unreadable, the empty catch leaves
        // the object as it was.
        if (StringUtils.isBlank(object.getString("sealId")) && StringUtils.isNotBlank(object.getString("verifyId"))) {
            //从缓存的回调信息中取sealId
            try {
                JSONObject redisObject = JSONObject.parseObject(redisUtil.get(object.getString("verifyId")).toString());

                object.put("sealId", redisObject.getString("sealId"));
                object.put("reason", redisObject.getString("reason"));

            } catch (Exception e) {

            }
        }
        // With a seal id, the seal-detail request is sent under the given account and only its
        // sealInfo part is returned. Without one, the callback object itself is returned, so
        // callers read status and picture fields from the callback.
        if (StringUtils.isNotBlank(object.getString("sealId"))) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", object.getString("openCorpId"));
            requestObject.put("sealId", object.getString("sealId"));
            requestObject.put("currentAccount", elsAccount);
            response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_detail");
            response = response.getJSONObject("sealInfo");
            return response;
        } else {
            return object;
        }
    }

    /**
     * 创建默认印章通知
     *
     * @param object
     */
    public void createDefaultSeal(JSONObject object) {
        //采购方开发者信息

        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper();
        // Purchase orgs registered under the corp id each get one new seal row. Sale orgs are used
        // only when no purchase org exists.
        purchaseFadadaOrgQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if (!purchaseFadadaOrgList.isEmpty()) {
            for (PurchaseFadadaOrg eneity : purchaseFadadaOrgList) {
                // getSealDetail can put a cached sealId into the shared object on the first pass,
                // so later orgs in the loop reuse that sealId without another Redis read.
                JSONObject response = getSealDetail(object, eneity.getElsAccount());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(response, PurchaseFadadaSeal.class);
                // Here the picture is stored under the org's id, whereas savePurchaseSeal stores
                // it under the new seal's id.
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(eneity.getId(), eneity.getElsAccount(), response));
                purchaseFadadaSeal.setElsAccount(eneity.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(object.getString("openCorpId"));
                purchaseFadadaSealService.save(purchaseFadadaSeal);
            }
        } else {
            //销售方开发者信息

            QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper();
            saleFadadaOrgQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
            if (!saleFadadaOrgList.isEmpty()) {
                for (SaleFadadaOrg eneity : saleFadadaOrgList) {
                    // On the sale side, seal detail is requested under busAccount, but the picture
                    // is stored under the org id and elsAccount, and the new row keeps both
                    // accounts.
                    JSONObject response = getSealDetail(object, eneity.getBusAccount());
                    SaleFadadaSeal saleFadadaSeal = SysUtil.copyProperties(response, SaleFadadaSeal.class);
                    saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(eneity.getId(), eneity.getElsAccount(), response));
                    saleFadadaSeal.setElsAccount(eneity.getElsAccount());
                    saleFadadaSeal.setOpenCorpId(object.getString("openCorpId"));
                    saleFadadaSeal.setBusAccount(eneity.getBusAccount());
                    saleFadadaSealService.save(saleFadadaSeal);
                }
            }
        }


    }

    /**
     * 企业成员激活与状态修改
     */
    public void organizationMemberActive(JSONObject object, String event) {
        // Member rows are matched by corp id and member id only, so every local account holding
        // this member is affected.
        String openCorpId = object.getString("openCorpId");
        String memberId = object.getString("memberId");
        QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper();
        purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
        purchaseFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
        List<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsns = purchaseFadadaOrgPsnService.list(purchaseFadadaOrgPsnQueryWrapper);
        if (!purchaseFadadaOrgPsns.isEmpty()) {
            //成员移除
            if (FadadaEventEnums.organization_member_delete.getKey().equals(event)) {
                // A removal event hard-deletes all matched rows by id through deleteBatch, while
                // every other event updates them in place.
                List<String> ids = purchaseFadadaOrgPsns.stream().map(BaseEntity::getId).collect(Collectors.toList());
                purchaseFadadaOrgPsnService.deleteBatch(ids);
            } else {
                for (PurchaseFadadaOrgPsn entity : purchaseFadadaOrgPsns) {
                    // Activation sets active to "1" and status "enable". Enable sets "enable", and
                    // disable sets "disabled", which differs from the "disable" value used for
                    // seals. Unknown events rewrite the rows unchanged.
                    if (FadadaEventEnums.organization_member_active.getKey().equals(event)) {
                        entity.setActive("1");
                        entity.setMemberStatus("enable");
                    }
                    if (FadadaEventEnums.organization_member_enable.getKey().equals(event)) {
                        entity.setMemberStatus("enable");
                    }
                    if (FadadaEventEnums.organization_member_disable.getKey().equals(event)) {
                        entity.setMemberStatus("disabled");
                    }
                }
                purchaseFadadaOrgPsnService.updateBatchById(purchaseFadadaOrgPsns);
            }
        } else {
            //销方企业成员激活与状态修改
            QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper();
            saleFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
            saleFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
            // Sale member rows are used only when no purchase member rows matched, and the same
            // event rules apply.
            List<SaleFadadaOrgPsn> saleFadadaOrgPsns = saleFadadaOrgPsnService.list(saleFadadaOrgPsnQueryWrapper);
            if (!saleFadadaOrgPsns.isEmpty()) {
                if (FadadaEventEnums.organization_member_delete.getKey().equals(event)) {
                    List<String> ids = saleFadadaOrgPsns.stream().map(BaseEntity::getId).collect(Collectors.toList());
                    saleFadadaOrgPsnService.deleteBatch(ids);
                } else {
                    for (SaleFadadaOrgPsn entity : saleFadadaOrgPsns) {
                        if (FadadaEventEnums.organization_member_active.getKey().equals(event)) {
                            entity.setActive("1");
                            entity.setMemberStatus("enable");
                        }
                        if (FadadaEventEnums.organization_member_enable.getKey().equals(event)) {
                            entity.setMemberStatus("enable");
                        }
                        if (FadadaEventEnums.organization_member_disable.getKey().equals(event)) {
                            entity.setMemberStatus("disabled");
                        }
                    }
                    saleFadadaOrgPsnService.updateBatchById(saleFadadaOrgPsns);
                }
            }
        }
    }

    /**
     * 企业解除授权
     *
     * @param object 回调信息
     * @param event  回调事件
     */
    public void corpCancelAuthorization(JSONObject object, String event) {
        // client_corp_id always filters the rows. openCorpId is added only when it is non-blank,
        // so a callback without it marks every org carrying that client corp id.
        String clientCorpId = object.getString("clientCorpId");
        String openCorpId = object.getString("openCorpId");
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper();
        purchaseFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
        if (StringUtils.isNotBlank(openCorpId)) {
            purchaseFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        }
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if (!purchaseFadadaOrgList.isEmpty()) {
            for (PurchaseFadadaOrg entity : purchaseFadadaOrgList) {
                // Authorization is marked "disauthorization" with fixed reason text. The rows
                // remain; nothing is deleted.
                entity.setAuthResult("disauthorization");
                entity.setAuthFailedReason("解除授权");
                // For the four-element and three-element verification events, the verify id and
                // result are also copied onto each row.
                if (FadadaEventEnums.user_four_element_verify.getKey().equals(event) || FadadaEventEnums.user_three_element_verify.getKey().equals(event)) {
                    entity.setVerifyId(object.getString("verifyId"));
                    entity.setVerifyResult(object.getString("verifyResult"));
                }
            }
            purchaseFadadaOrgService.updateBatchById(purchaseFadadaOrgList);
        } else {
            //销方企业解除授权
            QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper();
            saleFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
            if (StringUtils.isNotBlank(openCorpId)) {
                saleFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
            }
            // Sale orgs are consulted only when no purchase org matched, and they are updated the
            // same way.
            List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
            if (!saleFadadaOrgList.isEmpty()) {
                for (SaleFadadaOrg entity : saleFadadaOrgList) {
                    entity.setAuthResult("disauthorization");
                    entity.setAuthFailedReason("解除授权");
                    if (FadadaEventEnums.user_four_element_verify.getKey().equals(event) || FadadaEventEnums.user_three_element_verify.getKey().equals(event)) {
                        entity.setVerifyId(object.getString("verifyId"));
                        entity.setVerifyResult(object.getString("verifyResult"));
                    }
                }
                saleFadadaOrgService.updateBatchById(saleFadadaOrgList);
            }
        }

    }

    /**
     * 个人解除授权
     *
     * @param object 回调信息
     */
    public void userCancelAuthorization(JSONObject object) {
        // Both clientUserId and openUserId must match a row for it to be marked.
        String clientUserId = object.getString("clientUserId");
        String openUserId = object.getString("openUserId");
        QueryWrapper<PurchaseFadadaPersonal> purchaseFadadaPersonalQueryWrapper = new QueryWrapper();
        purchaseFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
        purchaseFadadaPersonalQueryWrapper.eq("open_user_id", openUserId);
        // Each matched personal row gets the same "disauthorization" result and fixed reason text,
        // written in one batch.
        List<PurchaseFadadaPersonal> purchaseFadadaPersonalList = purchaseFadadaPersonalService.list(purchaseFadadaPersonalQueryWrapper);
        if (!purchaseFadadaPersonalList.isEmpty()) {
            for (PurchaseFadadaPersonal entity : purchaseFadadaPersonalList) {
                entity.setAuthResult("disauthorization");
                entity.setAuthFailedReason("解除授权");
            }
            purchaseFadadaPersonalService.updateBatchById(purchaseFadadaPersonalList);
        } else {
            //销方个人解除授权
            QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper();
            saleFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
            saleFadadaPersonalQueryWrapper.eq("open_user_id", openUserId);
            // Sale personal rows are used only when no purchase rows matched.
            List<SaleFadadaPersonal> saleFadadaPersonalList = saleFadadaPersonalService.list(saleFadadaPersonalQueryWrapper);
            if (!saleFadadaPersonalList.isEmpty()) {
                for (SaleFadadaPersonal entity : saleFadadaPersonalList) {
                    entity.setAuthResult("disauthorization");
                    entity.setAuthFailedReason("解除授权");
                }
                saleFadadaPersonalService.updateBatchById(saleFadadaPersonalList);
            }
        }

    }

    /**
     * 企业认证
     */
    public void corpAuthorize(JSONObject object, String type) {
        // The callback's companyId is matched against openCorpId on the org rows.
        String companyId = object.getString("companyId");
        //企业认证状态，3 视为认证成功
        Integer status = object.getInteger("status");
        String authResult;
        // Only status 3 counts as success. For example, status 2 gives "fail", while
        // corpIdentProcessStatus still stores the raw 2.
        if (status == 3) {
            authResult = "success";
        } else {
            authResult = "fail";
        }
        // Every org row with this openCorpId on the chosen side is updated in one statement, and
        // an unknown type throws before any write.
        if (type.equals("purchase")) {
            purchaseFadadaOrgService.lambdaUpdate()
                    .eq(PurchaseFadadaOrg::getOpenCorpId, companyId)
                    .set(PurchaseFadadaOrg::getCorpIdentProcessStatus, status)
                    .set(PurchaseFadadaOrg::getAuthResult, authResult)
                    .update(new PurchaseFadadaOrg());
        } else if (type.equals("sale")) {
            saleFadadaOrgService.lambdaUpdate()
                    .eq(SaleFadadaOrg::getOpenCorpId, companyId)
                    .set(SaleFadadaOrg::getCorpIdentProcessStatus, status)
                    .set(SaleFadadaOrg::getAuthResult, authResult)
                    .update(new SaleFadadaOrg());
        } else {
            throw new ELSBootException("异常的type类型！");
        }
    }

    /**
     * 处理法大大销方认证接口返回
     *
     * @param entity 法大大销方认证账号
     * @param object 法大大认证账号回调信息
     */
    public SaleFadadaOrg handleOrg(SaleFadadaOrg entity, JSONObject object) {
        // The callback's result fields are copied onto the given org. The method only changes the
        // entity in memory and returns the same instance, so the caller must save it.
        entity.setAuthFailedReason(object.getString("authFailedReason"));
        entity.setAuthResult(object.getString("authResult"));
        entity.setOpenCorpId(object.getString("openCorpId"));
        entity.setCorpIdentProcessStatus(object.getString("corpIdentProcessStatus"));
        // The method value "legal_rep" is stored as "legalRep", and any other value is stored as
        // received.
        if ("legal_rep".equals(object.getString("corpIdentMethod"))) {
            entity.setCorpIdentMethod("legalRep");
        } else {
            entity.setCorpIdentMethod(object.getString("corpIdentMethod"));
        }
        //认证次数
        entity.setAuthTime(entity.getAuthTime() + 1);
        // authTime has just been increased by one. The first run takes it from 0 to 1, which is
        // the value the seal and member sync methods below require, and a second authentication
        // makes it 2 so they skip.
        return entity;
    }

    /**
     * 保存采购方印章以及相关图片
     *
     * @param entity 法大大采购方认证账号
     */
    public void savePurchaseSeal(PurchaseFadadaOrg entity) {
        //第一次认证时同步印章
        if (entity.getAuthTime() == 1) {
            // The purchase side checks only that authTime is 1, without looking at authResult. The
            // sale side also requires "success". The seal list is requested under the org's
            // elsAccount.
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getElsAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            // Each listed seal becomes a new row built from the seal payload plus the org's
            // account, corp id, client user and names.
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(sealInfo, PurchaseFadadaSeal.class);
                purchaseFadadaSeal.setElsAccount(entity.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
                purchaseFadadaSeal.setClientUserId(entity.getClientUserId());
                purchaseFadadaSeal.setUserName(entity.getUserName());
                purchaseFadadaSeal.setOrgName(entity.getCorpName());
                //保存png
                purchaseFadadaSeal.setId(UUIDGenerator.generate());
                // The id is assigned before save so getByUrl can store the picture under this seal
                // row's id.
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(purchaseFadadaSeal.getId(), entity.getElsAccount(), sealInfo));
                purchaseFadadaSealService.save(purchaseFadadaSeal);
                //保存印章使用员工信息
                if (StringUtils.isNotBlank(sealInfo.getString("sealUsers"))) {
                    // sealUsers is read as a JSON string. Each user becomes a grant row copying
                    // the seal's id, name, category, picture and certificate fields, together with
                    // the org's corp name.
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for (Object ent : sealUsersArray) {
                        PurchaseFadadaSealPsn purchaseFadadaSealPsn = SysUtil.copyProperties(ent, PurchaseFadadaSealPsn.class);
                        purchaseFadadaSealPsn.setElsAccount(entity.getElsAccount());
                        purchaseFadadaSealPsn.setOpenCorpId(purchaseFadadaSeal.getOpenCorpId());
                        purchaseFadadaSealPsn.setSealId(purchaseFadadaSeal.getSealId());
                        purchaseFadadaSealPsn.setSealName(purchaseFadadaSeal.getSealName());
                        purchaseFadadaSealPsn.setCategoryType(purchaseFadadaSeal.getCategoryType());
                        purchaseFadadaSealPsn.setPicFileUrl(purchaseFadadaSeal.getPicFileUrl());
                        purchaseFadadaSealPsn.setCertcaOrg(purchaseFadadaSeal.getCertcaOrg());
                        purchaseFadadaSealPsn.setCorpName(entity.getCorpName());
                        purchaseFadadaSealPsn.setCertEncryptType(purchaseFadadaSeal.getCertEncryptType());
                        purchaseFadadaSealPsnService.save(purchaseFadadaSealPsn);
                    }
                }
            }
        }
    }

    /**
     * 保存销售方印章以及相关图片
     *
     * @param entity 法大大销售方认证账号
     */
    public void saveSaleSeal(SaleFadadaOrg entity) {
        //第一次销方认证通过时同步印章
        if ("success".equals(entity.getAuthResult()) && entity.getAuthTime() == 1) {
            // Runs only for a sale org that succeeded on its first authentication. The seal list
            // is requested under busAccount.
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getBusAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            for (Object object : sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                // Sale seal rows carry busAccount and companyName in addition to the fields stored
                // on the purchase side.
                SaleFadadaSeal saleFadadaSeal = SysUtil.copyProperties(sealInfo, SaleFadadaSeal.class);
                saleFadadaSeal.setElsAccount(entity.getElsAccount());
                saleFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
                saleFadadaSeal.setBusAccount(entity.getBusAccount());
                saleFadadaSeal.setClientUserId(entity.getClientUserId());
                saleFadadaSeal.setUserName(entity.getUserName());
                saleFadadaSeal.setOrgName(entity.getCorpName());
                saleFadadaSeal.setCompanyName(entity.getCompanyName());
                //保存png
                saleFadadaSeal.setId(UUIDGenerator.generate());
                // The list was fetched under busAccount, but the picture is stored under the new
                // seal id with the org's elsAccount.
                saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(saleFadadaSeal.getId(), entity.getElsAccount(), sealInfo));
                saleFadadaSealService.save(saleFadadaSeal);
                //保存印章使用员工信息
                if (StringUtils.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for (Object ent : sealUsersArray) {
                        SaleFadadaSealPsn saleFadadaSealPsn = SysUtil.copyProperties(ent, SaleFadadaSealPsn.class);
                        saleFadadaSealPsn.setElsAccount(entity.getElsAccount());
                        saleFadadaSealPsn.setOpenCorpId(saleFadadaSeal.getOpenCorpId());
                        saleFadadaSealPsn.setSealId(saleFadadaSeal.getSealId());
                        saleFadadaSealPsn.setSealName(saleFadadaSeal.getSealName());
                        saleFadadaSealPsn.setCategoryType(saleFadadaSeal.getCategoryType());
                        saleFadadaSealPsn.setPicFileUrl(saleFadadaSeal.getPicFileUrl());
                        saleFadadaSealPsn.setCertcaOrg(saleFadadaSeal.getCertcaOrg());
                        saleFadadaSealPsn.setCertEncryptType(saleFadadaSeal.getCertEncryptType());
                        saleFadadaSealPsn.setBusAccount(entity.getBusAccount());
                        saleFadadaSealPsn.setCorpName(entity.getCorpName());
                        saleFadadaSealPsn.setCompanyName(entity.getCompanyName());
                        saleFadadaSealPsnService.save(saleFadadaSealPsn);
                    }
                }
            }
        }
    }

    /**
     * 保存采购方企业成员信息
     *
     * @param entity 法大大采购方认证表
     */
    public void savePurchaseOrgMember(PurchaseFadadaOrg entity) {
        // Runs only on a successful first authentication, and asks the platform for members
        // filtered to the super_admin role only.
        if ("success".equals(entity.getAuthResult()) && entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getElsAccount());
            JSONObject listFilter = new JSONObject();
            listFilter.put("roleType", "super_admin");
            requestObject.put("listFilter", listFilter);
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
            // A missing or blank employeeInfos leaves the method with nothing saved.
            if (StringUtils.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<PurchaseFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                for (Object object : employeeInfos) {
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper();
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                    List<PurchaseFadadaOrgPsn> pom = purchaseFadadaOrgPsnService.list(orgPsnQueryWrapper);
                    // Existence is checked by member id and elsAccount, without the corp id. A
                    // member already stored for this account under another corp is not added
                    // again.
                    if (pom.isEmpty()) {
                        PurchaseFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, PurchaseFadadaOrgPsn.class);
                        fadadaOrgPsn.setElsAccount(entity.getElsAccount());
                        fadadaOrgPsn.setClientUserId(entity.getClientUserId());
                        fadadaOrgPsn.setClientCorpId(entity.getClientCorpId());
                        fadadaOrgPsn.setOpenUserId(entity.getOpenUserId());
                        fadadaOrgPsn.setOpenCorpId(entity.getOpenCorpId());
                        fadadaOrgPsn.setActive("1");
                        fadadaOrgPsn.setOrgName(entity.getCorpName());
                        //数组需要转为字符串
                        fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
                        // Department ids and role types arrive as JSON arrays and are each
                        // flattened into one string column by arrayToString.
                        fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                        fadadaOrgPsns.add(fadadaOrgPsn);
                    }
                }
                // New members are collected first and saved in one batch, and only when at least
                // one is new.
                if (fadadaOrgPsns.size() > 0) {
                    purchaseFadadaOrgPsnService.saveBatch(fadadaOrgPsns);
                }
            }
        }
    }

    /**
     * 保存销售方企业成员信息
     *
     * @param entity 法大大销售方认证表
     */
    public void saveSaleOrgMember(SaleFadadaOrg entity) {
        // The sale side checks only that authTime is 1, unlike the purchase side, which also
        // requires authResult "success".
        if (entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getBusAccount());
            JSONObject listFilter = new JSONObject();
            listFilter.put("roleType", "super_admin");
            requestObject.put("listFilter", listFilter);
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
            if (StringUtils.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<SaleFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                for (Object object : employeeInfos) {
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper();
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                    orgPsnQueryWrapper.eq("bus_account", entity.getBusAccount());
                    List<SaleFadadaOrgPsn> pom = saleFadadaOrgPsnService.list(orgPsnQueryWrapper);
                    if (pom.isEmpty()) {
                        // Sale member rows are unique per member id, elsAccount and busAccount.
                        // They store roleType and companyName, but not department ids.
                        SaleFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, SaleFadadaOrgPsn.class);
                        fadadaOrgPsn.setElsAccount(entity.getElsAccount());
                        fadadaOrgPsn.setCompanyName(entity.getCompanyName());
                        fadadaOrgPsn.setBusAccount(entity.getBusAccount());
                        fadadaOrgPsn.setClientCorpId(entity.getClientCorpId());
                        fadadaOrgPsn.setClientUserId(entity.getClientUserId());
                        fadadaOrgPsn.setOpenUserId(entity.getOpenUserId());
                        fadadaOrgPsn.setOpenCorpId(entity.getOpenCorpId());
                        fadadaOrgPsn.setActive("1");
                        fadadaOrgPsn.setOrgName(entity.getCorpName());
                        //数组需要转为字符串
                        fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                        fadadaOrgPsns.add(fadadaOrgPsn);
                    }
                }
                if (fadadaOrgPsns.size() > 0) {
                    saleFadadaOrgPsnService.saveBatch(fadadaOrgPsns);
                }
            }
        }
    }

    /**
     * 个人认证回调函数
     *
     * @param object 回调信息
     * @param type   判断采购还是销售
     */
    public void userAuthorize(JSONObject object, String type) {
        // The whole callback is logged at debug level before any processing.
        log.debug("个人认证回调函数调用：{}", object.toString());
        String accountId = object.getString("accountId");
        //个人认证状态，1 视为认证成功
        Integer status = object.getInteger("status");
        String authResult;
        // Only status 1 counts as success. For example, status 0 or 2 gives "fail", and the raw
        // status is stored in identProcessStatus.
        if (status == 1) {
            //认证成功
            authResult = "success";
        } else {
            //认证失败
            authResult = "fail";
        }
        // transactionNo is only logged and is not stored.
        String transactionNo = object.getString("transactionNo");
        log.debug("个人认证回调 transactionNo：{}", transactionNo);
        // Personal rows are matched by openUserId equal to the callback's accountId, and all
        // matching rows on the chosen side are updated in one statement.
        if (type.equals("purchase")) {
            purchaseFadadaPersonalService.lambdaUpdate()
                    .eq(PurchaseFadadaPersonal::getOpenUserId, accountId)
                    .set(PurchaseFadadaPersonal::getIdentProcessStatus, status)
                    .set(PurchaseFadadaPersonal::getAuthResult, authResult)
                    .update(new PurchaseFadadaPersonal());
        } else if (type.equals("sale")) {
            saleFadadaPersonalService.lambdaUpdate()
                    .eq(SaleFadadaPersonal::getOpenUserId, accountId)
                    .set(SaleFadadaPersonal::getIdentProcessStatus, status)
                    .set(SaleFadadaPersonal::getAuthResult, authResult)
                    .update(new SaleFadadaPersonal());
        } else {
            throw new ELSBootException("异常的type类型！");
        }
    }

    /**
     * 个人身份认证回调信息处理
     *
     * @param clientUserId
     * @param object
     */
    private void handleEistUser(String clientUserId, JSONObject object) {
        //采购方个人信息同步(同名账号已认证时沿用其认证信息)
        QueryWrapper<PurchaseFadadaPersonal> personalQueryWrapper = new QueryWrapper();
        // Purchase personal rows are found by clientUserId. Sale rows are used only when none
        // exist.
        personalQueryWrapper.eq("client_user_id", clientUserId);
        List<PurchaseFadadaPersonal> purchaseFadadaPersonalList = purchaseFadadaPersonalService.list(personalQueryWrapper);
        if (!purchaseFadadaPersonalList.isEmpty()) {
            for (PurchaseFadadaPersonal entity : purchaseFadadaPersonalList) {
                // For each row, the code looks for any purchase personal row with the same account
                // name that already has an open user id. This lookup can return the row itself
                // once it has one.
                QueryWrapper<PurchaseFadadaPersonal> wrapper = new QueryWrapper();
                wrapper.eq("account_name", entity.getAccountName());
                wrapper.isNotNull("open_user_id");
                List<PurchaseFadadaPersonal> personals = purchaseFadadaPersonalService.list(wrapper);
                if (!personals.isEmpty()) {
                    // When such a row exists, the first one found supplies openUserId,
                    // clientUserId, authResult and identProcessStatus. The entity's own
                    // clientUserId can therefore change to that row's, and authFailedReason is
                    // left as it was.
                    entity.setOpenUserId(personals.get(0).getOpenUserId());
                    entity.setClientUserId(personals.get(0).getClientUserId());
                    entity.setAuthResult(personals.get(0).getAuthResult());
                    entity.setIdentProcessStatus(personals.get(0).getIdentProcessStatus());
                } else {
                    // With no earlier authenticated row of that name, the values come from the
                    // callback, including the failure reason and openUserId.
                    entity.setAuthResult(object.getString("authResult"));
                    entity.setAuthFailedReason(object.getString("authFailedReason"));
                    entity.setIdentProcessStatus(object.getString("identProcessStatus"));
                    entity.setOpenUserId(object.getString("openUserId"));
                }
            }
            // All adjusted purchase rows are written in one batch after the loop.
            purchaseFadadaPersonalService.updateBatchById(purchaseFadadaPersonalList);
        } else {
            //销售方个人信息同步(同名账号已认证时沿用其认证信息)
            QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper();
            // The sale side uses the same name-based reuse rule against sale personal rows only.
            saleFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
            List<SaleFadadaPersonal> saleFadadaPersonalList = saleFadadaPersonalService.list(saleFadadaPersonalQueryWrapper);
            if (!saleFadadaPersonalList.isEmpty()) {
                for (SaleFadadaPersonal entity : saleFadadaPersonalList) {
                    QueryWrapper<SaleFadadaPersonal> wrapper = new QueryWrapper();
                    wrapper.eq("account_name", entity.getAccountName());
                    wrapper.isNotNull("open_user_id");
                    List<SaleFadadaPersonal> personals = saleFadadaPersonalService.list(wrapper);
                    if (!personals.isEmpty()) {
                        entity.setOpenUserId(personals.get(0).getOpenUserId());
                        entity.setClientUserId(personals.get(0).getClientUserId());
                        entity.setAuthResult(personals.get(0).getAuthResult());
                        entity.setIdentProcessStatus(personals.get(0).getIdentProcessStatus());
                    } else {
                        entity.setAuthResult(object.getString("authResult"));
                        entity.setAuthFailedReason(object.getString("authFailedReason"));
                        entity.setIdentProcessStatus(object.getString("identProcessStatus"));
                        entity.setOpenUserId(object.getString("openUserId"));
                    }
                }
                saleFadadaPersonalService.updateBatchById(saleFadadaPersonalList);
            }
        }
    }

}
