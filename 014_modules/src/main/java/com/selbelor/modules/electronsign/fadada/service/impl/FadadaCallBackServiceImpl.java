/*
 * Handles webhook callbacks from the electronic signing service. callBack reads the event name
 * from the X-FASC-Event header, parses the body as JSON and dispatches it to one handler. The
 * handlers update the local Purchase* and Sale* tables for personal accounts, organisations,
 * members, seals, seal grants and sign tasks. Most handlers try the Purchase rows first and query
 * the Sale rows only when none match, while organizationMemberCreate processes both sides. Several
 * handlers call the service again through FadadaCallUtil for member, seal or seal-list details. A
 * verify payload that matches no seal is cached in Redis by verifyId, and getSealDetail reads it
 * back to fill in a missing sealId.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.electronsign.contractlock.enumerate.CLBusTypeEnum;
import com.selbelor.modules.electronsign.contractlock.enumerate.ClContractSignStatusEmun;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose only fields are the injected services and the sealVerifys array, so
 * nothing is kept between callbacks except what handlers write to the database or to Redis.
 */
@Service
public class FadadaCallBackServiceImpl implements FadadaCallBackService {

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
     * Remote gateway used in this class for three things: call (sends a JSON request under an
     * operation key and returns the parsed reply), getByUrl (turns a seal reply into a stored
     * picture URL) and arrayToString (formats JSON arrays for storage).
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

    @Autowired
    private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;

    @Autowired
    private FadadaSignTaskSaleService fadadaSignTaskSaleService;

    @Autowired
    private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;

    @Autowired
    private FadadaTaskActorSaleService fadadaTaskActorSaleService;

    @Autowired
    private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;

    @Autowired
    private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;

    /**
     * Holds verify payloads that updateSealStatus could not match to a seal, keyed by verifyId,
     * until getSealDetail reads them back.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public void callBack(HttpHeaders headers, String bizContent) {
        // The event name comes only from this header. A null value makes the switch on it throw
        // NullPointerException before any handler runs, and a name not listed below matches no
        // case, so the callback has no effect.
        String event = headers.getFirst("X-FASC-Event");
        // Every handler gets this same object. getSealDetail may add sealId and reason keys to it,
        // and later reads in the same handler then see those keys.
        JSONObject object = JSONObject.parseObject(bizContent);
        switch (event) {
            case "user-authorize":
                // Personal identity verification result; updates the personal rows found by
                // clientUserId.
                userAuthorize(object);
                break;
            case "corp-authorize":
                // Organisation authorization result; on the first successful callback this can
                // also import super admins and seals from the service.
                corpAuthorize(object);
                break;
            case "user-cancel-authorization":
                userCancelAuthorization(object);
                break;
            case "corp-cancel-authorization":
                // The two element-verify events below share this handler. Only for those two
                // events does it also copy verifyId and verifyResult onto the org rows.
                corpCancelAuthorization(object, event);
                break;
            case "user-four-element-verify":
                corpCancelAuthorization(object, event);
                break;
            case "user-three-element-verify":
                corpCancelAuthorization(object, event);
                break;
            case "organization-member-active":
                // Member active, enable and disable all go to one handler, which branches on the
                // event key to pick the fields to set.
                organizationMemberActive(object, event);
                break;
            case "organization-member-enable":
                organizationMemberActive(object, event);
                break;
            case "organization-member-disable":
                organizationMemberActive(object, event);
                break;
            case "seal-create":
                // Fills pending seal rows, matched by createSerialNo, with details from the
                // service.
                createSeal(object);
                break;
            case "seal-verify-successed":
                // The six seal events routed to updateSealStatus split into two groups: the three
                // verify outcomes match rows by verifyId, and enable, disable and delete match
                // rows by sealId.
                updateSealStatus(object, event);
                break;
            case "seal-verify-failed":
                updateSealStatus(object, event);
                break;
            case "seal-verify-cancel":
                updateSealStatus(object, event);
                break;
            case "seal-enable":
                updateSealStatus(object, event);
                break;
            case "seal-disable":
                updateSealStatus(object, event);
                break;
            case "seal-delete":
                updateSealStatus(object, event);
                break;
            case "seal-authorize-free-sign":
                // Grant and cancel of free signing share one handler, which tests only for the
                // grant key and treats anything else as the cancel.
                sealAuthorizeFreeSign(object, event);
                break;
            case "seal-authorize-free-sign-cancel":
                sealAuthorizeFreeSign(object, event);
                break;
            case "seal-authorize-member":
                // Member grant and its cancel share one handler that sets the grant status per
                // seal-member pair.
                sealAuthorizeMember(object, event);
                break;
            case "seal-authorize-member-cancel":
                sealAuthorizeMember(object, event);
                break;
            case "sign-task-signed":
                // All eight sign-task events take the same path. Only finished, and the
                // canceled/expire/abolish group, change the business status that signTask passes
                // on.
                signTask(object, event);
                break;
            case "sign-task-sign-failed":
                signTask(object, event);
                break;
            case "sign-task-sign-rejected":
                signTask(object, event);
                break;
            case "sign-task-start":
                signTask(object, event);
                break;
            case "sign-task-finished":
                signTask(object, event);
                break;
            case "sign-task-canceled":
                signTask(object, event);
                break;
            case "sign-task-expire":
                signTask(object, event);
                break;
            case "sign-task-abolish":
                signTask(object, event);
                break;
            case "organization-member-create":
                // New member in an organisation; may add member rows on both the Purchase and the
                // Sale side.
                organizationMemberCreate(object);
                break;
        }
    }


    /**
     * 获取成员详情
     * @param memberId
     * @param openCorpId
     * @param currentAccount
     * @return
     */
    public JSONObject getMemberInfo(String memberId, String openCorpId, String currentAccount) {
        // Builds the request the member-detail operation expects. Callers pass the org's els
        // account for Purchase rows and its bus account for Sale rows as currentAccount.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("memberId", memberId);
        jsonObject.put("openCorpId", openCorpId);
        jsonObject.put("currentAccount", currentAccount);
        // Callers read internalIdentifier, memberName, memberEmail, memberStatus and roleType from
        // the reply.
        return fadadaCallUtil.call(jsonObject.toJSONString(), "fadada_active_member_detail");
    }


    /**
     * 成员创建
     * @param object
     */
    public void organizationMemberCreate(JSONObject object) {
        // Unlike the other member handlers, this one processes both the Purchase and the Sale
        // side, so one member can gain a row on each side.
        String memberId = object.getString("memberId");
        String openCorpId = object.getString("openCorpId");
        //同步甲方只有公司的
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        // Every Purchase org bound to this openCorpId gets its own member row, keyed by that org's
        // els account.
        purchaseFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if(!purchaseFadadaOrgList.isEmpty()) {
            for(PurchaseFadadaOrg entity: purchaseFadadaOrgList) {
                // The detail call runs once for each org row, even when that org already has the
                // member, because it comes before the existence check.
                JSONObject memberInfo = getMemberInfo(memberId, openCorpId, entity.getElsAccount());
                QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
                purchaseFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
                purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
                purchaseFadadaOrgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                // The check on member, corp and els account keeps a repeated create callback from
                // inserting duplicates. Rows that already exist are left as they are and are not
                // refreshed from memberInfo.
                if(purchaseFadadaOrgPsnService.list(purchaseFadadaOrgPsnQueryWrapper).isEmpty()) {
                    PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = new PurchaseFadadaOrgPsn();
                    purchaseFadadaOrgPsn.setElsAccount(entity.getElsAccount());
                    purchaseFadadaOrgPsn.setMemberId(memberId);
                    purchaseFadadaOrgPsn.setOpenCorpId(openCorpId);
                    purchaseFadadaOrgPsn.setInternalIdentifier(memberInfo.getString("internalIdentifier"));
                    purchaseFadadaOrgPsn.setMemberName(memberInfo.getString("memberName"));
                    purchaseFadadaOrgPsn.setMemberEmail(memberInfo.getString("memberEmail"));
                    purchaseFadadaOrgPsn.setMemberStatus(memberInfo.getString("memberStatus"));
                    // roleType is first read as a string only to test it for blankness. The array
                    // is then joined with a comma after each item, so ["a","b"] is stored as
                    // "a,b," with a trailing comma.
                    if(StrUtil.isNotBlank(memberInfo.getString("roleType"))) {
                        JSONArray roleType = memberInfo.getJSONArray("roleType");
                        String roleTypeStr = "";
                        for(Object roleTypeItem: roleType) {
                            roleTypeStr = roleTypeStr + roleTypeItem.toString() + ",";
                        }
                        purchaseFadadaOrgPsn.setRoleType(roleTypeStr);
                    }
                    // New rows are saved with the not-deleted flag.
                    purchaseFadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                    purchaseFadadaOrgPsnService.save(purchaseFadadaOrgPsn);
                }
            }
        }

        //同步乙方只有公司的
        QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
        // The Sale side is handled independently of the Purchase result above, with no else
        // branch.
        saleFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
        if(!saleFadadaOrgList.isEmpty()) {
            for(SaleFadadaOrg entity: saleFadadaOrgList) {
                // Sale orgs query the service with their bus account, while the duplicate check
                // below also pins both els_account and bus_account.
                JSONObject memberInfo = getMemberInfo(memberId, openCorpId, entity.getBusAccount());
                QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
                saleFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
                saleFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
                saleFadadaOrgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                saleFadadaOrgPsnQueryWrapper.eq("bus_account", entity.getBusAccount());
                if(saleFadadaOrgPsnService.list(saleFadadaOrgPsnQueryWrapper).isEmpty()) {
                    SaleFadadaOrgPsn saleFadadaOrgPsn = new SaleFadadaOrgPsn();
                    saleFadadaOrgPsn.setElsAccount(entity.getElsAccount());
                    saleFadadaOrgPsn.setBusAccount(entity.getBusAccount());
                    // Sale member rows also copy the org's company name, which the Purchase rows
                    // do not have.
                    saleFadadaOrgPsn.setCompanyName(entity.getCompanyName());
                    saleFadadaOrgPsn.setMemberId(memberId);
                    saleFadadaOrgPsn.setOpenCorpId(openCorpId);
                    saleFadadaOrgPsn.setInternalIdentifier(memberInfo.getString("internalIdentifier"));
                    saleFadadaOrgPsn.setMemberName(memberInfo.getString("memberName"));
                    saleFadadaOrgPsn.setMemberEmail(memberInfo.getString("memberEmail"));
                    saleFadadaOrgPsn.setMemberStatus(memberInfo.getString("memberStatus"));
                    if(StrUtil.isNotBlank(memberInfo.getString("roleType"))) {
                        JSONArray roleType = memberInfo.getJSONArray("roleType");
                        String roleTypeStr = "";
                        for(Object roleTypeItem: roleType) {
                            roleTypeStr = roleTypeStr + roleTypeItem.toString() + ",";
                        }
                        saleFadadaOrgPsn.setRoleType(roleTypeStr);
                    }
                    // Same insert rules as the Purchase branch: the not-deleted flag and a
                    // trailing-comma roleType.
                    saleFadadaOrgPsn.setDeleted(CommonConstant.DEL_FLAG_0);
                    saleFadadaOrgPsnService.save(saleFadadaOrgPsn);
                }
            }
        }
    }


    /**
     * 处理签署任务进度
     * @param object
     * @param event
     */
    public void signTask(JSONObject object, String event) {
        // Every Purchase sign task with this id is updated. The Sale task is reached only through
        // a Purchase row's relationId.
        String signTaskId = object.getString("signTaskId");
        // The rejection reason wins over the failure reason. If both are blank, the failure reason
        // value, possibly null, is stored.
        String reason = StrUtil.isNotBlank(object.getString("signRejectReason"))? object.getString("signRejectReason"): object.getString("signFailedReason");
        QueryWrapper<FadadaSignTaskPurchase> signTaskPurchaseQueryWrapper = new QueryWrapper<>();
        signTaskPurchaseQueryWrapper.eq("sign_task_id", signTaskId);
        List<FadadaSignTaskPurchase> signTaskPurchases = fadadaSignTaskPurchaseService.list(signTaskPurchaseQueryWrapper);
        if(!signTaskPurchases.isEmpty()) {
            // The service's status string is stored as received on the task. It is read once,
            // outside the loop, and reused for the Sale mirror and the actor rows.
            String signTaskStatus = object.getString("signTaskStatus");
            for(FadadaSignTaskPurchase entity: signTaskPurchases) {
                entity.setSignTaskStatus(signTaskStatus);
                entity.setReason(reason);
                // actorId is optional. It identifies the Purchase actor row that this event
                // concerns, and the same id is applied to every matched task.
                String actorId = object.getString("actorId");
                FadadaSignTaskSale signTaskSale = null;
                // This condition reduces to onlineSealed == "1" or firstSeal == "sale". In those
                // modes the linked Sale task mirrors the id, status, reason and auto-finish flag.
                if ("1".equals(entity.getOnlineSealed()) || (!"1".equals(entity.getOnlineSealed()) && "sale".equals(entity.getFirstSeal()))) {
                	if(StrUtil.isNotBlank(entity.getRelationId())) {
	                    signTaskSale = fadadaSignTaskSaleService.getById(entity.getRelationId());
	                    signTaskSale.setSignTaskId(signTaskId);
	                    signTaskSale.setSignTaskStatus(signTaskStatus);
	                    signTaskSale.setReason(reason);
	                    signTaskSale.setIsAutoFinish(entity.getIsAutoFinish());

	                    // The Sale mirror is saved right away, before the Purchase row, so
	                    // saveSignFile below receives an already stored Sale task or null.
	                    fadadaSignTaskSaleService.updateById(signTaskSale);
	                }
                }

                // Default outcome for events outside the two groups below. For example,
                // sign-task-signed reports OTHER with UNFINISHED to the business layer.
                CLBusTypeEnum typeEnum = CLBusTypeEnum.OTHER;
                String signStatus = ClContractSignStatusEmun.UNFINISHED.getValue();

                // On finish, the task is marked auto-finished and the signed files are saved
                // before the row update. signTaskSale is null when no Sale mirror was loaded
                // above.
                if(FadadaEventEnums.sign_task_finished.getKey().equals(event)) {
                    entity.setIsAutoFinish("1");
                    fadadaSignTaskPurchaseService.saveSignFile(entity, signTaskSale);
                    typeEnum = CLBusTypeEnum.FINISH;
                    signStatus = ClContractSignStatusEmun.FINISHED.getValue();
                }

                // Cancel, abolish and expire all map to REVOKE with UNDONE.
                if (FadadaEventEnums.sign_task_canceled.getKey().equals(event) || FadadaEventEnums.sign_task_abolish.getKey().equals(event)
                        || FadadaEventEnums.sign_task_expire.getKey().equals(event)) {
                    typeEnum = CLBusTypeEnum.REVOKE;
                    signStatus = ClContractSignStatusEmun.UNDONE.getValue();
                }

                // Actor rows are touched only when the callback names an actor and a Purchase
                // actor row with that id exists.
                if(StrUtil.isNotBlank(actorId)) {
                    FadadaTaskActorPurchase taskActorPurchase = fadadaTaskActorPurchaseService.getById(actorId);
                    if(taskActorPurchase != null) {
                        taskActorPurchase.setSignTaskStatus(signTaskStatus);
                        // While the whole task is still in progress, the actor row stores
                        // sign_completed instead of the task's in-progress status. For any other
                        // task status it stores that status unchanged.
                        if(signTaskStatus.equals(FadadaSignTaskStatusEnum.sign_progress.getValue())) {
                            taskActorPurchase.setSignTaskStatus(FadadaSignTaskStatusEnum.sign_completed.getValue());
                        }
                        // The event key and reason are kept on the actor rows as the record of the
                        // last callback.
                        taskActorPurchase.setEvent(event);
                        taskActorPurchase.setEventreason(reason);
                        fadadaTaskActorPurchaseService.updateById(taskActorPurchase);
                        // The Sale actor linked by relationId copies the value already adjusted on
                        // the Purchase actor, so both sides agree.
                        FadadaTaskActorSale taskActorSale = fadadaTaskActorSaleService.getById(taskActorPurchase.getRelationId());
                        if(taskActorSale != null) {
                            taskActorSale.setSignTaskStatus(taskActorPurchase.getSignTaskStatus());
                            taskActorSale.setEventreason(reason);
                            taskActorSale.setEvent(event);
                            fadadaTaskActorSaleService.updateById(taskActorSale);
                        }
                    }
                }

                // The task row is written first, and then handleBusType is called with the
                // business type, the business id and the status/type pair chosen above.
                fadadaSignTaskPurchaseService.updateById(entity);
                //提交业务处理
                fadadaSignTaskPurchaseService.handleBusType(entity.getBusType(), entity.getBusId(), signStatus, typeEnum);
            }
        }
    }


    /**
     * 处理印章成员授权
     * @param object
     * @param event
     */
    public void sealAuthorizeMember(JSONObject object, String event) {
        // Both id arrays are converted to string lists. Every seal is paired with every member, so
        // 2 seals and 3 members mean 6 pairs, each with its own queries.
        List<String> sealIds = SysUtil.copyProperties(object.getJSONArray("sealIds"), String.class);
        List<String> memberIds = SysUtil.copyProperties(object.getJSONArray("memberIds"), String.class);
        for(String sealId: sealIds) {
            for(String memberId: memberIds) {
                // For each pair the Purchase grant rows are tried first. The Sale rows are queried
                // only when no Purchase row exists for that pair.
                QueryWrapper<PurchaseFadadaSealPsn> purchaseFadadaSealPsnQueryWrapper = new QueryWrapper<>();
                purchaseFadadaSealPsnQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
                purchaseFadadaSealPsnQueryWrapper.eq("member_id", memberId);
                purchaseFadadaSealPsnQueryWrapper.eq("seal_id", sealId);
                List<PurchaseFadadaSealPsn> purchaseFadadaSealPsns = purchaseFadadaSealPsnService.list(purchaseFadadaSealPsnQueryWrapper);
                if(!purchaseFadadaSealPsns.isEmpty()) {
                    for(PurchaseFadadaSealPsn entity: purchaseFadadaSealPsns) {
                        // Granting sets effective and stamps grantTime with the current time.
                        // Cancelling only switches the status to ineffective and keeps the
                        // previous grantTime.
                        if(FadadaEventEnums.seal_authorize_member.getKey().equals(event)) {
                            entity.setGrantStatus(FadadaSealStatusEnum.effective.getValue());
                            entity.setGrantTime(new Date());
                        }
                        if(FadadaEventEnums.seal_authorize_member_cancel.getKey().equals(event)) {
                            entity.setGrantStatus(FadadaSealStatusEnum.ineffective.getValue());
                        }
                    }
                    // All matched rows for this pair are saved in one batch after the loop has
                    // changed them.
                    purchaseFadadaSealPsnService.updateBatchById(purchaseFadadaSealPsns);
                } else {
                    QueryWrapper<SaleFadadaSealPsn> saleFadadaSealPsnQueryWrapper = new QueryWrapper<>();
                    saleFadadaSealPsnQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
                    saleFadadaSealPsnQueryWrapper.eq("member_id", memberId);
                    saleFadadaSealPsnQueryWrapper.eq("seal_id", sealId);
                    List<SaleFadadaSealPsn> saleFadadaSealPsns = saleFadadaSealPsnService.list(saleFadadaSealPsnQueryWrapper);
                    if(!saleFadadaSealPsns.isEmpty()) {
                        for(SaleFadadaSealPsn entity: saleFadadaSealPsns) {
                            if(FadadaEventEnums.seal_authorize_member.getKey().equals(event)) {
                                entity.setGrantStatus(FadadaSealStatusEnum.effective.getValue());
                                entity.setGrantTime(new Date());
                            }
                            if(FadadaEventEnums.seal_authorize_member_cancel.getKey().equals(event)) {
                                entity.setGrantStatus(FadadaSealStatusEnum.ineffective.getValue());
                            }
                        }
                        // Same grant and cancel rules on the Sale side. A pair with no row on
                        // either side is skipped without creating one.
                        saleFadadaSealPsnService.updateBatchById(saleFadadaSealPsns);
                    }
                }
            }
        }
    }

    /**
     * 处理签章授权
     * @param object
     * @param event
     */
    public void sealAuthorizeFreeSign(JSONObject object, String event) {
        //查询甲方的单位章
        QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
        // businessId from the payload is matched against scene_code, so a local seal row is found
        // only if it already holds that value.
        purchaseFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
        purchaseFadadaSealQueryWrapper.eq("scene_code", object.getString("businessId"));
        purchaseFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
        // getOne expects at most one match for corp, scene code and seal. When there is none, the
        // Sale table is tried.
        PurchaseFadadaSeal purchaseFadadaSeal = purchaseFadadaSealService.getOne(purchaseFadadaSealQueryWrapper);
        if(purchaseFadadaSeal != null) {
            // Only the grant key sets visaFree to "1". The cancel event, the only other one routed
            // here, takes the else branch.
            if(FadadaEventEnums.seal_authorize_free_sign.getKey().equals(event)) {
                purchaseFadadaSeal.setVisaFree("1");
            } else {
                // Clearing sceneCode means a repeated cancel for the same businessId matches no
                // Purchase row and falls through to the Sale query.
                purchaseFadadaSeal.setSceneCode("");
                purchaseFadadaSeal.setVisaFree("0");
                purchaseFadadaSeal.setExpiresTime(null);
            }
            purchaseFadadaSealService.updateById(purchaseFadadaSeal);
        } else {
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper<>();
            saleFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            saleFadadaSealQueryWrapper.eq("scene_code", object.getString("businessId"));
            saleFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
            SaleFadadaSeal saleFadadaSeal = saleFadadaSealService.getOne(saleFadadaSealQueryWrapper);
            // A seal found on neither side leaves the callback with no effect.
            if(saleFadadaSeal != null) {
                if(FadadaEventEnums.seal_authorize_free_sign.getKey().equals(event)) {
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
     * Keys of the three verification outcomes. updateSealStatus uses membership in this array to
     * choose verify_id over seal_id as the match column, and to decide whether to cache an
     * unmatched payload.
     */
    String[] sealVerifys = {FadadaEventEnums.seal_verify_successed.getKey(), FadadaEventEnums.seal_verify_failed.getKey(), FadadaEventEnums.seal_verify_cancel.getKey()};
    /**
     * 处理印章回调 update status
     * @param object
     * @param event
     */
    void updateSealStatus(JSONObject object, String event){
        //查询甲方的单位章
        QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
        // Rows are always narrowed to the corp first. The second condition depends on whether this
        // is a verify event.
        purchaseFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));

        // Verify events match the row that stored this verifyId when the seal was created. Enable,
        // disable and delete match by sealId.
        if(Arrays.asList(sealVerifys).contains(event)) {//验证
            purchaseFadadaSealQueryWrapper.eq("verify_id", object.getString("verifyId"));
        } else {
            purchaseFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
        }
        List<PurchaseFadadaSeal> purchaseFadadaSeals = purchaseFadadaSealService.list(purchaseFadadaSealQueryWrapper);
        if(!purchaseFadadaSeals.isEmpty()) {
            for(PurchaseFadadaSeal entity: purchaseFadadaSeals) {
                // sealId is copied onto every matched row for every event. For verify events this
                // writes the id onto a row that was found by verifyId.
                entity.setSealId(object.getString("sealId"));
                // On a successful verification, the seal status and picture come from the
                // service's seal details, fetched with the row's els account.
                if(FadadaEventEnums.seal_verify_successed.getKey().equals(event)) {// 验证通过
                    entity.setAudited("successed");
                    JSONObject response = getSealDetail(object, entity.getElsAccount());

                    entity.setSealStatus(response.getString("sealStatus"));
                    entity.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                }
                if(FadadaEventEnums.seal_verify_failed.getKey().equals(event)) {// 验证失败
                    // Verify outcomes are stored as the literals successed, failed and cancel.
                    entity.setAudited("failed");
                }
                if(FadadaEventEnums.seal_verify_cancel.getKey().equals(event)) {// 验证取消
                    entity.setAudited("cancel");
                }
                if(FadadaEventEnums.seal_enable.getKey().equals(event)) {// 启用
                    // Enable and disable overwrite sealStatus with the literals enable and
                    // disable.
                    entity.setSealStatus("enable");
                }
                if(FadadaEventEnums.seal_disable.getKey().equals(event)) {// 禁用
                    entity.setSealStatus("disable");
                }
                // Delete sets the status to disable and marks the row with DEL_FLAG_1. The row is
                // still updated by id, not removed here.
                if(FadadaEventEnums.seal_delete.getKey().equals(event)) {// 删除
                    entity.setSealStatus("disable");
                    entity.setDeleted(CommonConstant.DEL_FLAG_1);
                }
            }
            // One batch update saves all changed Purchase rows.
            purchaseFadadaSealService.updateBatchById(purchaseFadadaSeals);
        } else {
            // Sale rows are considered only when no Purchase seal matched, using the same
            // verify-or-seal condition.
            QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper<>();
            saleFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            if(Arrays.asList(sealVerifys).contains(event)) {//验证
                saleFadadaSealQueryWrapper.eq("verify_id", object.getString("verifyId"));
            } else {
                saleFadadaSealQueryWrapper.eq("seal_id", object.getString("sealId"));
            }

            List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealService.list(saleFadadaSealQueryWrapper);
            if(!saleFadadaSeals.isEmpty()) {
                for(SaleFadadaSeal entity: saleFadadaSeals) {
                    entity.setSealId(object.getString("sealId"));
                    if(FadadaEventEnums.seal_verify_successed.getKey().equals(event)) {// 验证通过
                        entity.setAudited("successed");
                        // Sale rows also pass their els account to getSealDetail, whereas
                        // createSeal uses the bus account for Sale rows.
                        JSONObject response = getSealDetail(object, entity.getElsAccount());

                        entity.setSealStatus(response.getString("sealStatus"));
                        entity.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                    }
                    if(FadadaEventEnums.seal_verify_failed.getKey().equals(event)) {// 验证失败
                        entity.setAudited("failed");
                    }
                    if(FadadaEventEnums.seal_verify_cancel.getKey().equals(event)) {// 验证取消
                        entity.setAudited("cancel");
                    }
                    if(FadadaEventEnums.seal_enable.getKey().equals(event)) {// 启用
                        entity.setSealStatus("enable");
                    }
                    if(FadadaEventEnums.seal_disable.getKey().equals(event)) {// 禁用
                        entity.setSealStatus("disable");
                    }
                    if(FadadaEventEnums.seal_delete.getKey().equals(event)) {// 删除
                        entity.setSealStatus("disable");
                        entity.setDeleted(CommonConstant.DEL_FLAG_1);
                    }
                }
                saleFadadaSealService.updateBatchById(saleFadadaSeals);
            }else if (Arrays.asList(sealVerifys).contains(event)&&StrUtil.isNotBlank(object.getString("verifyId"))){
                redisUtil.set(object.getString("verifyId"), object,300L);
            }
        }
    }

    /**
     * 处理创建印章
     * @param object
     */
    public void createSeal(JSONObject object) {
        // Without createSerialNo there is no key to find the pending seal rows, so the callback is
        // ignored.
        if(StrUtil.isNotBlank(object.getString("createSerialNo"))) {
            //查询甲方的单位章
            QueryWrapper<PurchaseFadadaSeal> purchaseFadadaSealQueryWrapper = new QueryWrapper<>();
            purchaseFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            // Pending rows are found by corp and creation serial number, which must have been
            // stored when the seal creation was started.
            purchaseFadadaSealQueryWrapper.eq("create_serial_no", object.getString("createSerialNo"));
            List<PurchaseFadadaSeal> purchaseFadadaSeals = purchaseFadadaSealService.list(purchaseFadadaSealQueryWrapper);
            if(!purchaseFadadaSeals.isEmpty()) {
                List<PurchaseFadadaSeal> purchaseFadadaSealList = new ArrayList<>();
                for(PurchaseFadadaSeal entity: purchaseFadadaSeals) {
                    // This call may write a sealId recovered from Redis into object. After the
                    // first iteration the key is already set, so the cache is not read again.
                    JSONObject response = getSealDetail(object, entity.getElsAccount());
                    // A fresh entity is built from the detail reply, or from the callback itself
                    // when no sealId was available. Only id and verifyId are set from outside that
                    // source.
                    PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(response, PurchaseFadadaSeal.class);
                    purchaseFadadaSeal.setId(entity.getId());
                    // Storing verifyId lets a later verify callback find this row through the
                    // verify_id match in updateSealStatus.
                    purchaseFadadaSeal.setVerifyId(object.getString("verifyId"));
                    // This check runs after getSealDetail, which may have filled sealId from
                    // Redis. Without any sealId, no picture URL is fetched.
                    if(StrUtil.isNotBlank(object.getString("sealId"))) {
                        purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                    }
                    purchaseFadadaSealList.add(purchaseFadadaSeal);
                }
                // The rebuilt entities replace the matched rows by id in one batch.
                purchaseFadadaSealService.updateBatchById(purchaseFadadaSealList);
            } else {
                // 查询乙方的单位章
                QueryWrapper<SaleFadadaSeal> saleFadadaSealQueryWrapper = new QueryWrapper<>();
                saleFadadaSealQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
                saleFadadaSealQueryWrapper.eq("create_serial_no", object.getString("createSerialNo"));
                List<SaleFadadaSeal> saleFadadaSeals = saleFadadaSealService.list(saleFadadaSealQueryWrapper);
                if(!saleFadadaSeals.isEmpty()) {
                    List<SaleFadadaSeal> saleFadadaSealList = new ArrayList<>();
                    for(SaleFadadaSeal entity: saleFadadaSeals) {
                        // Sale rows query the service with their bus account but pass their els
                        // account to getByUrl.
                        JSONObject response = getSealDetail(object, entity.getBusAccount());
                        SaleFadadaSeal saleFadadaSeal = SysUtil.copyProperties(response, SaleFadadaSeal.class);
                        saleFadadaSeal.setId(entity.getId());
                        saleFadadaSeal.setVerifyId(object.getString("verifyId"));
                        if(StrUtil.isNotBlank(object.getString("sealId"))) {
                            saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(entity.getId(), entity.getElsAccount(), response));
                        }
                        saleFadadaSealList.add(saleFadadaSeal);
                    }
                    saleFadadaSealService.updateBatchById(saleFadadaSealList);
                }
            }
        }
    }


    /**
     * 获取印章详情
     * @param object
     * @param elsAccount
     */
    public JSONObject getSealDetail(JSONObject object, String elsAccount) {
    	
    	// When the callback has a verifyId but no sealId, the payload cached for that verifyId by
    	// updateSealStatus supplies sealId and reason. They are written into the caller's object,
    	// so later uses of it in the same callback see them.
    	if( !StrUtil.isNotBlank(object.getString("sealId"))&&StrUtil.isNotBlank(object.getString("verifyId")) ) {
    		// Any exception while reading or parsing the cached entry is swallowed, and processing
    		// continues with the payload unchanged.
    		try {
                JSONObject redisObject=JSONObject.parseObject(redisUtil.get(object.getString("verifyId")).toString());
                object.put("sealId",redisObject.getString("sealId"));
                object.put("reason",redisObject.getString("reason"));
            } catch (Exception e) {
    		}
    	}
    	
        // With a sealId, the seal-detail operation is called for the given account, and only its
        // sealInfo part is returned.
        if (StrUtil.isNotBlank(object.getString("sealId"))) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", object.getString("openCorpId"));
            requestObject.put("sealId", object.getString("sealId"));
            requestObject.put("currentAccount", elsAccount);
            return fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_detail").getJSONObject("sealInfo");
        }
        // Without a sealId the callback payload itself is returned, so callers copy its fields in
        // place of the service's seal details.
        return object;
    }


    /**
     * 创建默认的印章
     * @param object
     */
    public void createDefaultSeal(JSONObject object) {
        // Inserts a seal row for each org bound to openCorpId on the Purchase side, or on the Sale
        // side when there is none. There is no existence check, so each call inserts new rows.
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if (!purchaseFadadaOrgList.isEmpty()) {
            for (PurchaseFadadaOrg eneity : purchaseFadadaOrgList) {
                JSONObject response = getSealDetail(object, eneity.getElsAccount());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(response, PurchaseFadadaSeal.class);
                // getByUrl receives the org row's id here, not a seal row id as in the other seal
                // paths.
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(eneity.getId(), eneity.getElsAccount(), response));
                purchaseFadadaSeal.setElsAccount(eneity.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(object.getString("openCorpId"));
                purchaseFadadaSealService.save(purchaseFadadaSeal);
            }
        } else {
            QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
            saleFadadaOrgQueryWrapper.eq("open_corp_id", object.getString("openCorpId"));
            List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
            if (!saleFadadaOrgList.isEmpty()) {
                for (SaleFadadaOrg eneity : saleFadadaOrgList) {
                    // Sale orgs fetch details with their bus account but pass their els account to
                    // getByUrl, and the new seal also records the bus account.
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
     * 处理成员状态
     * @param object
     * @param event
     */
    public void organizationMemberActive(JSONObject object, String event) {
        // Member rows are found by corp and member id alone, across all els accounts on each side.
        String openCorpId = object.getString("openCorpId");
        String memberId = object.getString("memberId");
        QueryWrapper<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
        purchaseFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
        List<PurchaseFadadaOrgPsn> purchaseFadadaOrgPsns = purchaseFadadaOrgPsnService.list(purchaseFadadaOrgPsnQueryWrapper);
        // Sale member rows are updated only when no Purchase row matched.
        if(!purchaseFadadaOrgPsns.isEmpty()) {
            if(FadadaEventEnums.organization_member_delete.getKey().equals(event)) {
                List<String> ids = purchaseFadadaOrgPsns.stream().map(ParentEntity::getId).collect(Collectors.toList());
                purchaseFadadaOrgPsnService.deleteBatch(ids);
            } else {
                for(PurchaseFadadaOrgPsn entity: purchaseFadadaOrgPsns) {
                    // Activation sets both the active flag and the enabled status. Enable only
                    // sets the status.
                    if(FadadaEventEnums.organization_member_active.getKey().equals(event)) {
                        entity.setActive("1");
                        entity.setMemberStatus("enable");
                    }
                    if(FadadaEventEnums.organization_member_enable.getKey().equals(event)) {
                        entity.setMemberStatus("enable");
                    }
                    if(FadadaEventEnums.organization_member_disable.getKey().equals(event)) {
                        // Members use the literal disabled, while seals in updateSealStatus use
                        // disable. Code comparing these statuses must use the exact string for
                        // each table.
                        entity.setMemberStatus("disabled");
                    }
                }
                // All matched Purchase members are saved in one batch.
                purchaseFadadaOrgPsnService.updateBatchById(purchaseFadadaOrgPsns);
            }
        } else {
            QueryWrapper<SaleFadadaOrgPsn> saleFadadaOrgPsnQueryWrapper = new QueryWrapper<>();
            saleFadadaOrgPsnQueryWrapper.eq("open_corp_id", openCorpId);
            saleFadadaOrgPsnQueryWrapper.eq("member_id", memberId);
            List<SaleFadadaOrgPsn> saleFadadaOrgPsns = saleFadadaOrgPsnService.list(saleFadadaOrgPsnQueryWrapper);
            if(!saleFadadaOrgPsns.isEmpty()) {
                if(FadadaEventEnums.organization_member_delete.getKey().equals(event)) {
                    List<String> ids = saleFadadaOrgPsns.stream().map(ParentEntity::getId).collect(Collectors.toList());
                    saleFadadaOrgPsnService.deleteBatch(ids);
                } else {
                    for(SaleFadadaOrgPsn entity: saleFadadaOrgPsns) {
                        if(FadadaEventEnums.organization_member_active.getKey().equals(event)) {
                            entity.setActive("1");
                            entity.setMemberStatus("enable");
                        }
                        if(FadadaEventEnums.organization_member_enable.getKey().equals(event)) {
                            entity.setMemberStatus("enable");
                        }
                        if(FadadaEventEnums.organization_member_disable.getKey().equals(event)) {
                            entity.setMemberStatus("disabled");
                        }
                    }
                    // Same status rules applied to Sale member rows.
                    saleFadadaOrgPsnService.updateBatchById(saleFadadaOrgPsns);
                }
            }
        }
    }


    /**
     * 企业授权解除
     * @param object
     * @param event
     */
    public void corpCancelAuthorization(JSONObject object, String event) {
        // clientCorpId always filters the orgs. openCorpId is an optional second filter.
        String clientCorpId = object.getString("clientCorpId");
        String openCorpId = object.getString("openCorpId");
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
        // Without openCorpId, every org row with this client corp id is affected.
        if(StrUtil.isNotBlank(openCorpId)) {
            purchaseFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
        }
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if(!purchaseFadadaOrgList.isEmpty()) {
            for(PurchaseFadadaOrg entity: purchaseFadadaOrgList) {
                // The cancel result is stored as the literal disauthorization, together with a
                // fixed reason text.
                entity.setAuthResult("disauthorization");
                entity.setAuthFailedReason("解除授权");
                // Only the two element-verify events also record the verification id and result on
                // the same rows.
                if(FadadaEventEnums.user_four_element_verify.getKey().equals(event) || FadadaEventEnums.user_three_element_verify.getKey().equals(event)) {
                    entity.setVerifyId(object.getString("verifyId"));
                    entity.setVerifyResult(object.getString("verifyResult"));
                }
            }
            purchaseFadadaOrgService.updateBatchById(purchaseFadadaOrgList);
        } else {
            QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
            saleFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
            if(StrUtil.isNotBlank(openCorpId)) {
                saleFadadaOrgQueryWrapper.eq("open_corp_id", openCorpId);
            }
            List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
            if(!saleFadadaOrgList.isEmpty()) {
                for(SaleFadadaOrg entity: saleFadadaOrgList) {
                    entity.setAuthResult("disauthorization");
                    entity.setAuthFailedReason("解除授权");
                    if(FadadaEventEnums.user_four_element_verify.getKey().equals(event) || FadadaEventEnums.user_three_element_verify.getKey().equals(event)) {
                        entity.setVerifyId(object.getString("verifyId"));
                        entity.setVerifyResult(object.getString("verifyResult"));
                    }
                }
                // Sale org rows are updated only when no Purchase org matched.
                saleFadadaOrgService.updateBatchById(saleFadadaOrgList);
            }
        }
    }


    /**
     * 个人实名解除
     * @param object
     */
    public void userCancelAuthorization(JSONObject object) {
        // Both ids must match, so a row still lacking openUserId is not affected.
        String clientUserId = object.getString("clientUserId");
        String openUserId = object.getString("openUserId");
        QueryWrapper<PurchaseFadadaPersonal> purchaseFadadaPersonalQueryWrapper = new QueryWrapper<>();
        purchaseFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
        purchaseFadadaPersonalQueryWrapper.eq("open_user_id", openUserId);
        List<PurchaseFadadaPersonal> purchaseFadadaPersonalList = purchaseFadadaPersonalService.list(purchaseFadadaPersonalQueryWrapper);
        if(!purchaseFadadaPersonalList.isEmpty()) {
            for(PurchaseFadadaPersonal entity: purchaseFadadaPersonalList) {
                // Same fixed result and reason literals as the corporate cancellation.
                entity.setAuthResult("disauthorization");
                entity.setAuthFailedReason("解除授权");
            }
            purchaseFadadaPersonalService.updateBatchById(purchaseFadadaPersonalList);
        } else {
            QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
            saleFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
            saleFadadaPersonalQueryWrapper.eq("open_user_id", openUserId);
            List<SaleFadadaPersonal> saleFadadaPersonalList = saleFadadaPersonalService.list(saleFadadaPersonalQueryWrapper);
            if(!saleFadadaPersonalList.isEmpty()) {
                for(SaleFadadaPersonal entity: saleFadadaPersonalList) {
                    entity.setAuthResult("disauthorization");
                    entity.setAuthFailedReason("解除授权");
                }
                saleFadadaPersonalService.updateBatchById(saleFadadaPersonalList);
            }
        }
    }


    /**
     * 企业授权回调
     * @param object
     */
    public void corpAuthorize(JSONObject object) {
        // Org rows are found by the client-side corp id. openCorpId comes from the payload and is
        // written onto them below.
        String clientCorpId = object.getString("clientCorpId");
        //查询甲方的公司
        QueryWrapper<PurchaseFadadaOrg> purchaseFadadaOrgQueryWrapper = new QueryWrapper<>();
        purchaseFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
        List<PurchaseFadadaOrg> purchaseFadadaOrgList = purchaseFadadaOrgService.list(purchaseFadadaOrgQueryWrapper);
        if(!purchaseFadadaOrgList.isEmpty()) {
            for(PurchaseFadadaOrg entity: purchaseFadadaOrgList) {
                entity.setAuthFailedReason(object.getString("authFailedReason"));
                entity.setAuthResult(object.getString("authResult"));
                entity.setOpenCorpId(object.getString("openCorpId"));
                entity.setCorpIdentProcessStatus(object.getString("corpIdentProcessStatus"));
                // legal_rep from the service is stored as legalRep. Any other method value is
                // stored as received.
                if("legal_rep".equals(object.getString("corpIdentMethod"))) {
                    entity.setCorpIdentMethod("legalRep");
                } else {
                    entity.setCorpIdentMethod(object.getString("corpIdentMethod"));
                }

                // authTime counts authorization callbacks for this row. It is raised before the
                // save helpers run because they act only when it equals 1, so a row whose counter
                // was 0 imports on its first callback and never again.
                entity.setAuthTime(entity.getAuthTime() + 1);
                // The failure reason "exist" skips the member and seal import, but the counter has
                // still been raised.
                if(!"exist".equals(object.getString("authFailedReason"))) {
                    savePurchaseOrgMember(entity);
                    savePurchaseSeal(entity);
                }
            }
            // The raised counter and copied fields are saved only after the helpers have run. If a
            // helper throws, this update is not reached in this call.
            purchaseFadadaOrgService.updateBatchById(purchaseFadadaOrgList);
        } else {
            QueryWrapper<SaleFadadaOrg> saleFadadaOrgQueryWrapper = new QueryWrapper<>();
            saleFadadaOrgQueryWrapper.eq("client_corp_id", clientCorpId);
            List<SaleFadadaOrg> saleFadadaOrgList = saleFadadaOrgService.list(saleFadadaOrgQueryWrapper);
            if(!saleFadadaOrgList.isEmpty()) {
                for(SaleFadadaOrg entity: saleFadadaOrgList) {
                    // handleOrg changes and returns the same instance, so the list given to
                    // updateBatchById holds the changes.
                    entity = handleOrg(entity, object);
                    if(!"exist".equals(object.getString("authFailedReason"))) {
                        saveSaleOrgMember(entity);
                        saveSaleSeal(entity);
                    }
                }
                saleFadadaOrgService.updateBatchById(saleFadadaOrgList);
            }
        }
    }


    /**
     * 乙方公司赋值
     * @param entity
     * @param object
     * @return
     */
    public SaleFadadaOrg handleOrg(SaleFadadaOrg entity, JSONObject object) {
        // Same field copy and counter increase as the Purchase branch of corpAuthorize. This must
        // happen before the save helpers, which test for a counter of 1.
        entity.setAuthFailedReason(object.getString("authFailedReason"));
        entity.setAuthResult(object.getString("authResult"));
        entity.setOpenCorpId(object.getString("openCorpId"));
        entity.setCorpIdentProcessStatus(object.getString("corpIdentProcessStatus"));
        if("legal_rep".equals(object.getString("corpIdentMethod"))) {
            // Maps legal_rep to legalRep exactly as in corpAuthorize, so both sides store the same
            // method values.
            entity.setCorpIdentMethod("legalRep");
        } else {
            entity.setCorpIdentMethod(object.getString("corpIdentMethod"));
        }
        entity.setAuthTime(entity.getAuthTime() + 1);
        return entity;
    }


    /**
     * 保存印章
     * @param entity
     */
    public void savePurchaseSeal(PurchaseFadadaOrg entity) {
        // Gated on the first callback alone, before any request to the service.
        if(entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getElsAccount());
            // The seal list is fetched for the corp, using the els account as currentAccount.
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            // 保存印章
            for(Object object: sealInfos) {
                // Each element is re-parsed into a JSONObject so its fields can be copied and
                // sealUsers read.
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                PurchaseFadadaSeal purchaseFadadaSeal = SysUtil.copyProperties(sealInfo, PurchaseFadadaSeal.class);
                purchaseFadadaSeal.setElsAccount(entity.getElsAccount());
                purchaseFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
                purchaseFadadaSeal.setClientUserId(entity.getClientUserId());
                purchaseFadadaSeal.setUserName(entity.getUserName());
                purchaseFadadaSeal.setOrgName(entity.getCorpName());
                // The id is assigned before saving because getByUrl receives it on the next line.
                purchaseFadadaSeal.setId(UUIDGenerator.generate());
                purchaseFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(purchaseFadadaSeal.getId(), entity.getElsAccount(), sealInfo));
                purchaseFadadaSealService.save(purchaseFadadaSeal);

                // sealUsers is read as a string first to skip seals without users, then parsed as
                // an array.
                if(StrUtil.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for(Object ent: sealUsersArray) {
                        // Each seal user becomes a grant row that copies the parent seal's id,
                        // name, category, picture and certificate fields.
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
     * 保存乙方印章
     * @param entity
     */
    public void saveSaleSeal(SaleFadadaOrg entity) {
        // Runs only when authResult is success and this is the first callback. The service is
        // queried with the bus account.
        if("success".equals(entity.getAuthResult()) && entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getBusAccount());
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_seal_list");
            JSONArray sealInfos = response.getJSONArray("sealInfos");
            // 保存印章
            for(Object object: sealInfos) {
                JSONObject sealInfo = JSONObject.parseObject(object.toString());
                SaleFadadaSeal saleFadadaSeal = SysUtil.copyProperties(sealInfo, SaleFadadaSeal.class);
                saleFadadaSeal.setElsAccount(entity.getElsAccount());
                saleFadadaSeal.setOpenCorpId(entity.getOpenCorpId());
                saleFadadaSeal.setBusAccount(entity.getBusAccount());
                saleFadadaSeal.setClientUserId(entity.getClientUserId());
                saleFadadaSeal.setUserName(entity.getUserName());
                saleFadadaSeal.setOrgName(entity.getCorpName());
                saleFadadaSeal.setCompanyName(entity.getCompanyName());
                // As on the Purchase side, the id exists before getByUrl, which here gets the els
                // account.
                saleFadadaSeal.setId(UUIDGenerator.generate());
                saleFadadaSeal.setPicFileUrl(fadadaCallUtil.getByUrl(saleFadadaSeal.getId(), entity.getElsAccount(), sealInfo));
                saleFadadaSealService.save(saleFadadaSeal);
                // Grant rows also carry the bus account and company name so that they can be
                // filtered the same way as Sale orgs.
                if(StrUtil.isNotBlank(sealInfo.getString("sealUsers"))) {
                    JSONArray sealUsersArray = JSONArray.parseArray(sealInfo.getString("sealUsers"));
                    for(Object ent: sealUsersArray) {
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
     * 保存企业成员
     * @param entity
     */
    public void savePurchaseOrgMember(PurchaseFadadaOrg entity) {
        // Imports members only when authResult is success and the counter equals 1.
        if("success".equals(entity.getAuthResult()) && entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getElsAccount());
            JSONObject listFilter = new JSONObject();
            // The list filter asks the service for super_admin members only.
            listFilter.put("roleType", "super_admin");
            requestObject.put("listFilter", listFilter);
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
            // A missing employeeInfos skips the import. An empty array passes the check but adds
            // nothing.
            if(StrUtil.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<PurchaseFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                for(Object object: employeeInfos) {
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    // The duplicate check is on member id and els account only, not on corp.
                    QueryWrapper<PurchaseFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                    if(purchaseFadadaOrgPsnService.list(orgPsnQueryWrapper).isEmpty()) {
                        PurchaseFadadaOrgPsn fadadaOrgPsn = SysUtil.copyProperties(memberObject, PurchaseFadadaOrgPsn.class);
                        fadadaOrgPsn.setElsAccount(entity.getElsAccount());
                        fadadaOrgPsn.setClientUserId(entity.getClientUserId());
                        fadadaOrgPsn.setClientCorpId(entity.getClientCorpId());
                        fadadaOrgPsn.setOpenUserId(entity.getOpenUserId());
                        fadadaOrgPsn.setOpenCorpId(entity.getOpenCorpId());
                        fadadaOrgPsn.setActive("1");
                        fadadaOrgPsn.setOrgName(entity.getCorpName());
                        // Department ids and role types are stored in the format produced by
                        // arrayToString.
                        fadadaOrgPsn.setMemberDeptids(fadadaCallUtil.arrayToString(memberObject.getJSONArray("memberDeptIds")));
                        fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                        fadadaOrgPsns.add(fadadaOrgPsn);
                    }
                }
                // saveBatch runs only when at least one new member was found.
                if(fadadaOrgPsns.size() > 0) {
                    purchaseFadadaOrgPsnService.saveBatch(fadadaOrgPsns);
                }
            }
        }
    }

    /**
     * 保存乙方企业成员
     * @param entity
     */
    public void saveSaleOrgMember(SaleFadadaOrg entity) {
        // Gated on the counter alone. The query uses the bus account as currentAccount.
        if(entity.getAuthTime() == 1) {
            JSONObject requestObject = new JSONObject();
            requestObject.put("openCorpId", entity.getOpenCorpId());
            requestObject.put("currentAccount", entity.getBusAccount());
            JSONObject listFilter = new JSONObject();
            listFilter.put("roleType", "super_admin");
            requestObject.put("listFilter", listFilter);
            JSONObject response = fadadaCallUtil.call(requestObject.toJSONString(), "fadada_list_member");
            if(StrUtil.isNotBlank(response.getString("employeeInfos"))) {
                JSONArray employeeInfos = response.getJSONArray("employeeInfos");
                List<SaleFadadaOrgPsn> fadadaOrgPsns = new ArrayList<>();
                for(Object object: employeeInfos) {
                    JSONObject memberObject = JSONObject.parseObject(object.toString());
                    QueryWrapper<SaleFadadaOrgPsn> orgPsnQueryWrapper = new QueryWrapper<>();
                    orgPsnQueryWrapper.eq("member_id", memberObject.getString("memberId"));
                    orgPsnQueryWrapper.eq("els_account", entity.getElsAccount());
                    // Sale duplicates are checked per member, els account and bus account.
                    orgPsnQueryWrapper.eq("bus_account", entity.getBusAccount());
                    if(saleFadadaOrgPsnService.list(orgPsnQueryWrapper).isEmpty()) {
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
                        // Sale member rows store roleType but not memberDeptIds.
                        fadadaOrgPsn.setRoleType(fadadaCallUtil.arrayToString(memberObject.getJSONArray("roleType")));
                        fadadaOrgPsns.add(fadadaOrgPsn);
                    }
                }
                if(fadadaOrgPsns.size() > 0) {
                    saleFadadaOrgPsnService.saveBatch(fadadaOrgPsns);
                }
            }
        }
    }


    /**
     * 自然人实名认证回调
     * @param object
     */
    public void userAuthorize(JSONObject object) {
        // Personal rows are matched by the client-side user id only. openUserId is filled from the
        // payload below.
        String clientUserId = object.getString("clientUserId");
        QueryWrapper<PurchaseFadadaPersonal> personalQueryWrapper = new QueryWrapper<>();
        personalQueryWrapper.eq("client_user_id", clientUserId);
        List<PurchaseFadadaPersonal> purchaseFadadaPersonalList = purchaseFadadaPersonalService.list(personalQueryWrapper);
        if(!purchaseFadadaPersonalList.isEmpty()) {
            for(PurchaseFadadaPersonal entity: purchaseFadadaPersonalList) {
                // The result, failure reason, process status and openUserId are copied as
                // received, so a later callback overwrites an earlier one.
                entity.setAuthResult(object.getString("authResult"));
                entity.setAuthFailedReason(object.getString("authFailedReason"));
                entity.setIdentProcessStatus(object.getString("identProcessStatus"));
                entity.setOpenUserId(object.getString("openUserId"));
            }
            // Sale personal rows are consulted only when no Purchase row matched.
            purchaseFadadaPersonalService.updateBatchById(purchaseFadadaPersonalList);
        } else {
            QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
            saleFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
            List<SaleFadadaPersonal> saleFadadaPersonalList = saleFadadaPersonalService.list(saleFadadaPersonalQueryWrapper);
            if(!saleFadadaPersonalList.isEmpty()) {
                for(SaleFadadaPersonal entity: saleFadadaPersonalList) {
                    entity.setAuthResult(object.getString("authResult"));
                    entity.setAuthFailedReason(object.getString("authFailedReason"));
                    entity.setIdentProcessStatus(object.getString("identProcessStatus"));
                    entity.setOpenUserId(object.getString("openUserId"));
                }
                // Same field copy on the Sale side. A user with no row on either side is ignored.
                saleFadadaPersonalService.updateBatchById(saleFadadaPersonalList);
            }
        }
    }

    /**
     * 用户已经存在，合并账号
     * @param clientUserId
     * @param object
     */
    private void handleEistUser(String clientUserId, JSONObject object) {
        QueryWrapper<PurchaseFadadaPersonal> personalQueryWrapper = new QueryWrapper<>();
        personalQueryWrapper.eq("client_user_id", clientUserId);
        List<PurchaseFadadaPersonal> purchaseFadadaPersonalList = purchaseFadadaPersonalService.list(personalQueryWrapper);
        if(!purchaseFadadaPersonalList.isEmpty()) {
            for(PurchaseFadadaPersonal entity: purchaseFadadaPersonalList) {
                QueryWrapper<PurchaseFadadaPersonal> wrapper = new QueryWrapper<>();
                wrapper.eq("account_name", entity.getAccountName());
                wrapper.isNotNull("open_user_id");
                List<PurchaseFadadaPersonal> personals = purchaseFadadaPersonalService.list(wrapper);
                if(!personals.isEmpty()){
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
            purchaseFadadaPersonalService.updateBatchById(purchaseFadadaPersonalList);
        } else {
            QueryWrapper<SaleFadadaPersonal> saleFadadaPersonalQueryWrapper = new QueryWrapper<>();
            saleFadadaPersonalQueryWrapper.eq("client_user_id", clientUserId);
            List<SaleFadadaPersonal> saleFadadaPersonalList = saleFadadaPersonalService.list(saleFadadaPersonalQueryWrapper);
            if(!saleFadadaPersonalList.isEmpty()) {
                for(SaleFadadaPersonal entity: saleFadadaPersonalList) {
                    QueryWrapper<SaleFadadaPersonal> wrapper = new QueryWrapper<>();
                    wrapper.eq("account_name", entity.getAccountName());
                    wrapper.isNotNull("open_user_id");
                    List<SaleFadadaPersonal> personals = saleFadadaPersonalService.list(wrapper);
                    if(!personals.isEmpty()) {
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
