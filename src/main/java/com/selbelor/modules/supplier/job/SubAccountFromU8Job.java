/*
 * Scheduled job that pulls person records from U8 page by page and turns each one into a
 * sub-account under the configured purchase account. Accounts not yet stored are created with a
 * role and six message-receive settings that start switched off. execute guards the run with a
 * Redis key and reads tenantId, roleId and an optional executeType from the JSON parameter. It
 * builds a one-row probe request and passes it to getDepartmentFromU8, which reads row_count,
 * fetches every page, maps department codes to organisation ids and fills in password, salt and
 * validity. execute then splits the result against existing accounts by sub-account code. The
 * Redis key is deleted when the run ends normally and when any exception is caught.
 */
package com.selbelor.modules.supplier.job;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.extend.api.enumerate.InterfaceCodeEnum;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.util.SrmInterfaceUtilSupplier;
import com.selbelor.modules.supplier.util.U8UtilitySupplier;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * - U8用户同步定时任务
 *
 */
@Service("subAccountFromU8Job")
public class SubAccountFromU8Job implements JobRpcService {

    /**
     * Static so that the static toPinyin helper can log as well.
     */
    private static final Logger log = LoggerFactory.getLogger(SubAccountFromU8Job.class);
    /**
     * 每次请求数据数量
     */
    private static final BigDecimal selectNum = new BigDecimal("2000");
    /**
     * redis 锁key
     */
    private static final String subAccountFromU8Job_key = "subAccountFromU8Job_key";

    /**
     * redis 锁value
     */
    private static final String  subAccountFromU8Job_value = "subAccountFromU8Job_value";

    /**
     * The els account that every imported user is created under. It is also used for the existence
     * check and for the organisation lookups.
     */
    @Value(value = "${els.config.purchaseAccount}")
    private String purchaseAccount;
    @Value(value = "${U8.fromAccount}")
    private String fromAccount;
    @Value(value = "${U8.appKey}")
    private String appKey;
    @Value(value = "${U8.appSecret}")
    private String appSecret;

    @Autowired
    private SrmInterfaceUtilSupplier srmInterfaceUtilSupplier;
    @Resource
    private U8UtilitySupplier u8UtilitySupplier;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Resource
    private RedisUtil redisUtil;

    @Override
    public void execute(String parameter) {

        try {

            // Another run still holds the key, so this one returns without touching it. Deleting
            // it here would release the other run's lock.
            if(null!=redisUtil.get(subAccountFromU8Job_key)) {
                log.warn("U8系统拉取用户信息定时任务接口正在执行中,请勿重复发起请求！");
                return;
            }
            // The 3600 expiry lets the key lapse on its own if a run dies before reaching either
            // delete call below.
            redisUtil.set(subAccountFromU8Job_key,subAccountFromU8Job_value,3600l);

            log.info("U8系统提取用户信息定时任务，开始执行："+new Date());
            /**
             *    参数
             */
            JSONObject paramObj = JSONObject.parseObject(parameter);
            String tenantId = paramObj.getString("tenantId");
            String roleId = paramObj.getString("roleId");
            String executeType = paramObj.getString("executeType");
            // The tenant is set before the empty check, so an empty tenantId is still placed in
            // the context before the exception is thrown.
            TenantContext.setTenant(tenantId);
            if(StringUtils.isEmpty(tenantId)){
               throw  new ELSBootException("tenantId不可为空！");
            }
            // With no roleId in the parameter, every new account gets this fixed role id.
            if(StringUtils.isEmpty(roleId)){
                /**
                 * 默认角色
                 */
                roleId = "1673506523545833473";
            }

            JSONObject object = new JSONObject();
            // With executeType present, the probe carries a timestamp window ("day" or "month")
            // that getDepartmentFromU8 copies into every page request. Without it, all persons are
            // requested.
            if(StringUtils.isNotEmpty(executeType)){
                object = builJsonObject(1,1,executeType);
            }else {
                object = builJsonObject(1,1);
            }
            // Throws when U8 reports an error. The catch block below then logs the failure and
            // frees the lock.
            List<ElsSubAccountDTO> subAccountDTOS =  getDepartmentFromU8(object,executeType);
            /**
             * 插入和修改
             */
            if (null!=subAccountDTOS&&subAccountDTOS.size()>0) {
                List<ElsSubAccountDTO> insertSubAccountList = new ArrayList<>();
                List<ElsSubAccountDTO> updateSubAccountList = new ArrayList<>();
                /**
                 * 数据库已存在
                 */
                List<String> subAccountList =  subAccountDTOS.stream().map(ElsSubAccountDTO::getSubAccount).distinct().collect(Collectors.toList());
                List<ElsSubAccountDTO> alreadyExistSubList = invokeAccountRpcService.getAccountList(purchaseAccount, subAccountList);
                if(null!=alreadyExistSubList&&alreadyExistSubList.size()>0) {
                    // Linear scan against the stored accounts. A match keeps the stored id,
                    // password, salt and status instead of the freshly generated ones, so a
                    // re-imported user keeps their login.
                    for (ElsSubAccountDTO subAccountDTO : subAccountDTOS) {
                        Boolean flag = false;
                        for (ElsSubAccountDTO subAccountDTO1 : alreadyExistSubList) {
                            if (StringUtils.equals(subAccountDTO1.getSubAccount(), subAccountDTO.getSubAccount())) {
                                flag = true;
                                /**
                                 * 获取当前子账号的原本密码和盐值
                                 */
                                subAccountDTO.setId(subAccountDTO1.getId());
                                subAccountDTO.setPassword(subAccountDTO1.getPassword());
                                subAccountDTO.setSalt(subAccountDTO1.getSalt());
                                subAccountDTO.setStatus(subAccountDTO1.getStatus());
                                break;
                            }
                        }

                        if (flag) {
                            /**
                             * 更新list
                             */
                            updateSubAccountList.add(subAccountDTO);
                        } else {
                            // A U8 user with no stored match gets a new id here.
                            subAccountDTO.setId(IdWorker.getIdStr());
                            /**
                             * 插入list
                             */
                            insertSubAccountList.add(subAccountDTO);
                        }
                    }

                }else {
                    // When none of the fetched codes exist yet, the whole list goes to insertion
                    // as it is.
                    insertSubAccountList.addAll(subAccountDTOS);
                }

                /**
                 * 修改
                 */
                if (null!=updateSubAccountList&&updateSubAccountList.size()>0){
                    /**
                     * 暂时不做
                     */
                }

                /**
                 * 插入
                 */
                if (null!=insertSubAccountList&&insertSubAccountList.size()>0){
                    // Each new account is created with its role first, and only then are its
                    // message settings saved for the same els account and sub-account.
                    for (ElsSubAccountDTO subAccountDTO : insertSubAccountList) {
                        supplierInvokeAccountRpcService.addUserWithRole(subAccountDTO, roleId);
                        addPersonalSetting(subAccountDTO);
                    }
                }

            }
            // Releases the lock only after every insert has run, so a second trigger during a long
            // import is turned away.
            redisUtil.del(subAccountFromU8Job_key);
            log.info("U8系统提取用户信息定时任务，结束执行："+new Date());
        }catch (Exception e) {
            log.error("U8系统拉取用户信息定时任务接口异常："+e.getMessage(), e);
            // Frees the lock after a failure so the next scheduled run can start. Accounts already
            // inserted in this run stay in place.
            redisUtil.del(subAccountFromU8Job_key);
        }
    }

    /**
     * 添加默认消息接收权限
     */
    private void addPersonalSetting(ElsSubAccountDTO user) {
        // One setting is saved per channel, and each is created with isReceive 0.
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT","DINGTALK");
        List<PersonalSettingDTO> personalSettings = new ArrayList<>();
        for (String str : list) {
            //基础字段
            PersonalSettingDTO personalSetting = new PersonalSettingDTO();
            // Each setting id is a random UUID with its dashes removed, which gives 32 hex
            // characters.
            personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
            personalSetting.setElsAccount(user.getElsAccount());
            personalSetting.setSubAccount(user.getSubAccount());
            // Creator and updater are copied from the user, which getDepartmentFromU8 sets to
            // "1001".
            personalSetting.setCreateBy(user.getCreateBy());
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy(user.getUpdateBy());
            personalSetting.setUpdateTime(new Date());
            //配置字段
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        supplierInvokeAccountRpcService.savePersonalSetting(personalSettings);
    }

    /**
     * 从U8获取用户的方法
     */
    private List<ElsSubAccountDTO> getDepartmentFromU8(JSONObject jsonObject,String type){
        List<ElsSubAccountDTO> elsSubAccountDTOS = new ArrayList<>();
        //第一次请求接口，获取分页条数
        String result = srmInterfaceUtilSupplier.call(InterfaceCodeEnum.U8_GETPERSON, jsonObject, null, jsonObject, "GET");
        JSONObject resultObj = JSONObject.parseObject(result);
        String errcode = resultObj.getString("errcode");
        if(StringUtils.equals(errcode, "0")){
            /**
             * 组织树
             */
            List<PurchaseOrganizationInfoDTO> allOrgList = new ArrayList<>();
            // Company entries are added before department entries. When both carry the same
            // orgCode, the company entry's id wins in the lookup below.
            List<PurchaseOrganizationInfoDTO> companyCodeOrgList = purchaseOrganizationInfoRpcService.listByCateCode(purchaseAccount,"companyCode");
            List<PurchaseOrganizationInfoDTO> deptCodeOrgList = purchaseOrganizationInfoRpcService.listByCateCode(purchaseAccount,"dept");
            allOrgList.addAll(companyCodeOrgList);
            allOrgList.addAll(deptCodeOrgList);
            /**
             * 初始化用户字段
             */
            Date date = new Date();
            /**
             * 当前日期+20年
             */
            Calendar cal = Calendar.getInstance();
            //设置时间为当前时间
            cal.setTime(date);
            cal.add(Calendar.YEAR, 20); //+20年
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date AccountValidityDate ;
            try {
                // Formatting and then re-parsing with a seconds-only pattern drops the
                // milliseconds, so every account in this run gets the same validity instant,
                // twenty years ahead.
                AccountValidityDate = format.parse(format.format(cal.getTime()));
            } catch (ParseException e) {
                throw new RuntimeException("转换日期异常：" + e);
            }

            String rowCount = resultObj.getString("row_count");
            BigDecimal needSelectNum_bigDecimal = new BigDecimal(rowCount);
            //向上取整
            needSelectNum_bigDecimal = needSelectNum_bigDecimal.divide(selectNum, 0, 0);
            int needSelectNum = needSelectNum_bigDecimal.intValue();
            // When row_count is 0 the division yields 0. One page is still requested, and it
            // simply returns no persons.
            if (needSelectNum == 0) {
                needSelectNum += 1;
            }
            for (int i = 0; i < needSelectNum; i++) {
                //第二次循环请求
                JSONObject object = builJsonObject(i+1,selectNum.intValue());
                if(StringUtils.isNotEmpty(type)){
                    // The window is taken from the probe rather than rebuilt, so every page uses
                    // the same time range even if a day boundary passes during the run.
                    object.put("timestamp_begin",jsonObject.getString("timestamp_begin"));
                    object.put("timestamp_end",jsonObject.getString("timestamp_end"));
                }
                String formalResult = srmInterfaceUtilSupplier.call(InterfaceCodeEnum.U8_GETPERSON, object, null, object, "GET");
                JSONObject formalResultObj = JSONObject.parseObject(formalResult);
                // One failing page aborts the whole import. Pages fetched earlier are discarded
                // because nothing has been inserted yet.
                if(!StringUtils.equals(formalResultObj.getString("errcode"), "0"))
                   throw new RuntimeException("分批获取U8用户接口:获取【第"+(i+1)+"页】错误："+formalResultObj.getString("errmsg"));
                JSONArray resultArary = formalResultObj.getJSONArray("person");
                for (int j = 0; j < resultArary.size(); j++) {
                    Boolean isTrueOrgCode = false;
                    JSONObject detailObject = resultArary.getJSONObject(j);
                    String code = detailObject.getString("code");
                    String name = detailObject.getString("name");
                    String cdeptNum = detailObject.getString("cdept_num");
                    ElsSubAccountDTO elsSubAccountDTO = new ElsSubAccountDTO();
                    /**
                     * 密码和默认密码
                     */
                    elsSubAccountDTO.setPassword("123456");
                    elsSubAccountDTO.setElsAccount(purchaseAccount);
                    elsSubAccountDTO.setSubAccount(code);
                    elsSubAccountDTO.setRealname(name);
                    elsSubAccountDTO.setOrgCode(cdeptNum);
                    elsSubAccountDTO.setStatus(1);
                    // Each user gets an 8-character random salt. The stored password value is
                    // derived from "elsAccount_subAccount", a shared value from PasswordUtil, and
                    // this salt.
                    String salt = ConvertUtils.randomGen(8);
                    elsSubAccountDTO.setSalt(salt);
                    String passwordEncode = PasswordUtil.encrypt(elsSubAccountDTO.getElsAccount() + "_" + elsSubAccountDTO.getSubAccount(), PasswordUtil.getPasswords(), salt);

                    elsSubAccountDTO.setPassword(passwordEncode);
                    elsSubAccountDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                    // The U8 person code serves as both the login sub-account and the work number.
                    elsSubAccountDTO.setWorkNo(code);
                    elsSubAccountDTO.setAccountValidityDate(AccountValidityDate);
                    elsSubAccountDTO.setCreateBy("1001");
                    elsSubAccountDTO.setCreateTime(date);
                    elsSubAccountDTO.setUpdateBy("1001");
                    elsSubAccountDTO.setUpdateTime(date);

                    /**
                     * 部门设置
                     */
                    for (PurchaseOrganizationInfoDTO infoDTO : allOrgList) {
                        if (StringUtils.equals(infoDTO.getOrgCode(), elsSubAccountDTO.getOrgCode())) {
                            isTrueOrgCode = true;
                            elsSubAccountDTO.setOrgCode(infoDTO.getId());
                            break;
                        }
                    }
                    if (!isTrueOrgCode) {
                        elsSubAccountDTO.setOrgCode("");
                    }
                    elsSubAccountDTOS.add(elsSubAccountDTO);
                }

            }

            return elsSubAccountDTOS;
        }else {
            throw new RuntimeException("获取U8用户接口错误："+resultObj.getString("errmsg"));
        }
    }

    /**
     * Builds the base U8 request: the same account as sender and receiver, the app key, a token
     * fetched on each call, and the page position sent as strings.
     */
    private JSONObject builJsonObject(int pageIndex,int rowsPerPage) {
        JSONObject object = new JSONObject();
        object.put("from_account", fromAccount);
        object.put("to_account", fromAccount);
        object.put("app_key", appKey);
        object.put("token", u8UtilitySupplier.getU8Token());
        object.put("page_index", String.valueOf(pageIndex));
        object.put("rows_per_page", String.valueOf(rowsPerPage));
        return object;
    }

    /**
     * type 定时任务类型，day 天    month,月
     */
    private JSONObject builJsonObject(int pageIndex,int rowsPerPage,String type) {
        try {
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            JSONObject object = new JSONObject();
            object.put("from_account", fromAccount);
            object.put("to_account", fromAccount);
            object.put("app_key", appKey);
            object.put("token", u8UtilitySupplier.getU8Token());
            object.put("page_index", String.valueOf(pageIndex));
            object.put("rows_per_page", String.valueOf(rowsPerPage));
            Date currentTime = new Date();
            Date currentStartTime = null;

            switch (type) {
                case "month":
                    // 月获取时间
                    currentStartTime = DateUtils.addMonths(currentTime, -1);
                    object.put("timestamp_begin", formatter1.format(currentStartTime)+" 00:00:00");
                    object.put("timestamp_end",  formatter1.format(currentTime)+" 23:59:59");
                    break;
                case "day": //获取两天前的时间
                    // The window covers the day before yesterday through today, three calendar
                    // days in all. For example, a run on the 15th asks from the 13th at 00:00:00
                    // to the 15th at 23:59:59.
                    currentStartTime = DateUtils.addDays(currentTime, -2);
                    object.put("timestamp_begin", formatter1.format(currentStartTime)+" 00:00:00");
                    object.put("timestamp_end",  formatter1.format(currentTime)+" 23:59:59");
                   break;
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("创建包含日期的JSONObject错误："+e);
        }

    }

    /**
     * @param chinese 要转化的汉字
     * @return  pinyinStr 转化好的小写拼音(如:shanghai)
     */
    public static String toPinyin(String chinese) {
        // Builds lowercase, toneless pinyin one character at a time and concatenates the readings
        // with no separator.
        String pinyinStr = "";
        char[] newChar = chinese.toCharArray();  //转为单个字符
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < newChar.length; i++) {
            // Characters above 128 are looked up, and for a character with several readings the
            // first reading is taken. ASCII and the low range are copied unchanged.
            if (newChar[i] > 128) {
                try {
                    pinyinStr += PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat)[0];
                } catch (Exception e) {
                    log.error("汉字转换拼音失败:" + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                pinyinStr += newChar[i];
            }
        }
        return pinyinStr;
    }
}
