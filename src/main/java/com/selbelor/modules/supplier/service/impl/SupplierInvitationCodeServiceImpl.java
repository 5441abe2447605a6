/*
 * Manages supplier invitation codes: it creates them with a unique random code and unclaimed
 * status, edits and deletes them by id, and claims them. A claim reads the stored row and rejects
 * codes that are not unclaimed or are past their effective date; an expired code is first saved
 * with the lapsed status. The claim then holds a Redis key per code id while it emails a
 * registration link built from the configured service address. It saves the received status only
 * after the email succeeds, then sends an in-system message. getCode supports creation by drawing
 * random values until the mapper finds no row that already holds one.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.EmailUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.enumerate.SupplierInvitationCodeStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierInvitationCodeMapper;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class SupplierInvitationCodeServiceImpl extends BaseServiceImpl<SupplierInvitationCodeMapper, SupplierInvitationCode> implements SupplierInvitationCodeService {

    @Autowired
    private SupplierInvitationCodeMapper supplierInvitationCodeMapper;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * The path and query are added after the service address to form the emailed link, and the
     * invitation code follows straight after the trailing '='.
     */
    private static final String URL="user/register?type=1&invitationCode=";
    /**
     * Field initializers run when the bean is constructed, so config and address are looked up
     * only once, and address stays fixed for the bean's lifetime.
     */
    Map<String,String> config = ((StaticConfig) SpringContextUtils.getBean(StaticConfig.class)).getConfig();
    private String address = config.get("service.address");
  /**
   * Prefix of the Redis key that handleLock sets for each code id while an email is being sent;
   * the full key is this prefix plus the id.
   */
  private static final String SUPPLIER_INVITATION_CODE_SMS_SEND_KEY = "supplier_invitation_code_sms_send_key:";


    /**
     * @PARAM: supplierInvitationCode
     * 新增邀请码
     * @DESCRIPTION:
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void saveSupplierInvitationCode(SupplierInvitationCode supplierInvitationCode) {
        // getCode either returns this random value or keeps drawing new ones until no existing row
        // holds the candidate.
        String invitationCode=getCode(ConvertUtils.randomGen(10));
        // Full millisecond timestamps are compared, so even an effective date earlier today is
        // rejected. effectiveDate must be set, since getTime is called on it.
        if (supplierInvitationCode.getEffectiveDate().getTime()<new Date().getTime()){
            throw new ELSBootException("失效日期不得小于当前服务器日期,当前服务日期为:"+DateUtils.getDate("yyyy-MM-dd"));
        }
        // These fields overwrite whatever the caller sent: the generated code, unclaimed status
        // and deleted flag 0.
        supplierInvitationCode.setInvitationCode(invitationCode);
        supplierInvitationCode.setStatus(SupplierInvitationCodeStatusEnum.UNCLAIMED.getValue());
        supplierInvitationCode.setDeleted(0);
        save(supplierInvitationCode);
    }

    /**
     * @PARAM: code
     * 判断code是否唯一
     * @RETURN: code
     */
    public String getCode(String code){
        // The recursion stops when the mapper returns null for the candidate. Each collision draws
        // a fresh random value and checks it again.
        SupplierInvitationCode invitationCode = supplierInvitationCodeMapper.getByCode(code);
        if (invitationCode==null){
            return code;
        }
        return getCode(ConvertUtils.randomGen(10));
    }


    /**
     * @PARAM: supplierInvitationCode
     * 更新邀请码
     * @DESCRIPTION:
     */
    @Override
    public void updateSupplierInvitationCode(SupplierInvitationCode supplierInvitationCode) {
        // handleLock also relies on this call to save status changes on the object it was given.
        supplierInvitationCodeMapper.updateById(supplierInvitationCode);
    }

    /**
     * @PARAM: id
     * 删除邀请码
     * @DESCRIPTION:
     */
    @Override
    public void delSupplierInvitationCode(String id) {
        supplierInvitationCodeMapper.deleteById(id);
    }

    /**
     * @PARAM: idList
     * 批量删除邀请码
     * @DESCRIPTION:
     */
    @Override
    public void delBatchSupplierInvitationCode(List<String> idList) {
        supplierInvitationCodeMapper.deleteBatchIds(idList);
    }

    /**
     * Eligibility is decided by the stored row, but status changes are written through the object
     * passed in, whose id picks the row. The method returns an error Result for a missing,
     * non-unclaimed or expired code, or when a send is already running. It throws ELSBootException
     * if the email fails.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public Result<?> handleLock(SupplierInvitationCode supplierInvitationCode) {
        SupplierInvitationCode code = getById(supplierInvitationCode.getId());
        if (code != null) {
            // Only an unclaimed code may go on; for any other status, the error names that status
            // through SupplierInvitationCodeStatusEnum.getDesc.
            if (!SupplierInvitationCodeStatusEnum.UNCLAIMED.getValue().equals(code.getStatus())) {
                return Result.error(String.format("该邀请码\"%s\"，不能被领取", SupplierInvitationCodeStatusEnum.getDesc(code.getStatus())));
            }
            // Formatting today and parsing it back gives today's midnight. For example, an
            // effective date of today at 00:00 is not earlier than that, so the code still passes;
            // from tomorrow's midnight it counts as expired.
            SimpleDateFormat dateStr=new SimpleDateFormat("yyyy-MM-dd");
            String currentTime=dateStr.format(new Date());
            try {
                Date date=dateStr.parse(currentTime);
                if (date.getTime()>code.getEffectiveDate().getTime()){
                    // The lapsed status is saved before the error is returned, so later claims
                    // fail at the status check instead.
                    supplierInvitationCode.setStatus(SupplierInvitationCodeStatusEnum.LOSE_EFFICACY.getValue());
                    updateSupplierInvitationCode(supplierInvitationCode);
                    return Result.error(I18nUtil.translate("i18n_alert_rPVoIRjXAW_f2e069b","该邀请码已过有效期！"));
                }
            } catch (ParseException e) {
                return Result.error(I18nUtil.translate("i18n_field_hdKm_2841bc64","发送失败！"+e.getMessage()));
            }
            // The received status is only set on the object here; it is saved after the email has
            // been sent.
            supplierInvitationCode.setStatus(SupplierInvitationCodeStatusEnum.RECEIVED.getValue());
            //判断是否在处理中
            if(redisUtil.get(SUPPLIER_INVITATION_CODE_SMS_SEND_KEY + supplierInvitationCode.getId()) != null) {
                return Result.error(I18nUtil.translate("i18n_alert_rVHiKhdWVxPVBDJW_9712a866","该信息正在发送，请不要重复提交！"));
            }
            //加入redis加锁
            redisUtil.set(SUPPLIER_INVITATION_CODE_SMS_SEND_KEY + supplierInvitationCode.getId(), supplierInvitationCode, 60);
            // From here the Redis key is removed on both exits: the catch deletes it before
            // rethrowing, and the success path deletes it after saving.
            try {
                String content;
                // Both branches put exactly one slash between the address and URL, whether or not
                // the configured address ends with one.
                if (address.endsWith("/")){
                    content="邀请注册链接为："+address+URL+code.getInvitationCode();
                }else {
                    content="邀请注册链接为："+address+"/"+URL+code.getInvitationCode();
                }
                // The recipient is the email on the stored row, not one from the request, and the
                // sending account is the logged-in user's.
                EmailUtil.sendEmailEpImmediately(SrmUtil.getLoginUser().getElsAccount(),
                        I18nUtil.translate("i18n_alert_PVoQMLR_ad3c5109","邀请码领取成功"),
                        content, code.getEmail(), new String[]{code.getEmail()});
            } catch (Exception e) {
                redisUtil.del(SUPPLIER_INVITATION_CODE_SMS_SEND_KEY + supplierInvitationCode.getId());
                log.error("handleLock send email fail:{}",e);
                // After logging, the failure is rethrown instead of returned as a Result, so the
                // received status is never saved.
                throw new ELSBootException(e.getMessage());
            }
            // Because this save happens only after a successful send, a failed email leaves the
            // code unclaimed.
            updateSupplierInvitationCode(supplierInvitationCode);
            //删除redis锁
            redisUtil.del(SUPPLIER_INVITATION_CODE_SMS_SEND_KEY + supplierInvitationCode.getId());
            // The notification goes from the passed object's elsAccount to its single
            // toElsAccount, with business type inviteCode and action confirm.
            List<String> toElsAccountList=new ArrayList<>();
            toElsAccountList.add(supplierInvitationCode.getToElsAccount());
            super.sendMessage(supplierInvitationCode.getElsAccount(), "inviteCode", "confirm",
                    supplierInvitationCode.getId(), "supplierInvitationCodeBusDataServiceImpl", toElsAccountList);
            return Result.ok(String.format("邀请码领取并发送\"%s\"邮箱成功！",code.getEmail()));
        }
        // Reached when no row has the given id.
        return Result.error(I18nUtil.translate("i18n_alert_rTPVoIqQG_523cbdcb","该条邀请码已被删除！"));
    }


    @Override
    public SupplierInvitationCode getByCode(String code) {
        return supplierInvitationCodeMapper.getByCode(code);
    }

    @Override
    public JSONObject getSupplierInvitationCodeDataById(String id) {
        SupplierInvitationCode supplierInvitationCode= getById(id);
        Result.ok(supplierInvitationCode);
        // DictTranslateService is fetched from the Spring context on each call, and parseJson
        // converts the entity using a newly constructed DictTranslateAspectParam.
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = dictTranslateService.parseJson(supplierInvitationCode, new DictTranslateAspectParam());
        return jsonObject;
    }
}
