/*
 * Records one interface-call log across MySQL and MongoDB, and reads, marks and purges those logs
 * later. asyncSave copies the incoming DTO into a MySQL entity. It then hands three independent
 * tasks to three thread pools: one MySQL write, one for the Mongo input logs and one for the Mongo
 * output logs plus the resend value. Those tasks share the same DTO instance. A Mongo failure
 * rewrites the DTO's input or output field, saves that log again and publishes an error message
 * through MqUtil. The clearing methods delete matching MySQL rows and their Mongo documents in
 * batches of up to 1000 until the query returns nothing.
 */
package com.selbelor.modules.mongolog.api.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.message.api.dto.InterfaceLogInfoDTO;
import com.selbelor.modules.message.api.service.InterfaceLogRpcService;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceResendValue;
import com.selbelor.modules.mongolog.service.InterfaceDbLogInfoService;
import com.selbelor.modules.mongolog.service.InterfaceMongoLogService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class InterfaceLogRpcServiceImpl implements InterfaceLogRpcService {

    private static final Logger log = LoggerFactory.getLogger(InterfaceLogRpcServiceImpl.class);

    /**
     * Only the exact value "N" turns off the IP lookup in asyncSave; any other value, including an
     * empty one, leaves it on.
     */
    @Value("${logging.ip.recordFlag}")
    private String recordFlag;

    @Autowired
    private InterfaceDbLogInfoService interfaceDbLogInfoService;

    @Autowired
    private InterfaceMongoLogService interfaceMongoLogService;

    //日志池
    @Resource(name = "logPoolExecutor")
    private ThreadPoolExecutor logPoolExecutor;

    //srm服务池
    @Resource(name = "srmPoolExecutor")
    private ThreadPoolExecutor srmPoolExecutor;

    //mysql线程池
    @Resource(name = "mysqlLogPoolExecutor")
    private ThreadPoolExecutor mysqlLogPoolExecutor;

    /**
     * Returns as soon as the three tasks are queued, so a caller can't tell whether any write has
     * finished or failed. The MySQL entity is built before the tasks start, and only that entity
     * carries the IP suffix.
     */
    @Override
    public void asyncSave(InterfaceLogInfoDTO interfaceLogInfoDTO) {
        InterfaceDbLogInfo interfaceLogInfo = new InterfaceDbLogInfo();

        //记录服务器公网ip地址
        BeanUtils.copyProperties(interfaceLogInfoDTO, interfaceLogInfo);
        // The command's first output line, trimmed, is taken as the IP. A blank business message
        // becomes "(ip)", and "ok" becomes "ok(ip)". Any failure, including a missing output line,
        // leaves the message unchanged.
        if(!"N".equals(recordFlag)){
            try {
                Process process = Runtime.getRuntime().exec("curl ip.sb");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String ip = reader.readLine().trim();
                if (StringUtils.isBlank(interfaceLogInfo.getBusinessMessage())) {
                    interfaceLogInfo.setBusinessMessage("(" + ip + ")");
                } else {
                    interfaceLogInfo.setBusinessMessage(interfaceLogInfoDTO.getBusinessMessage() + "(" + ip + ")");
                }
            } catch (Exception e) {
                // 获取不到IP地址不进行操作
            }
        }
        log.info("<-----日志标识logInfoId为[{}],接口编码[{}],开始插入日志", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode());
        // The lambda captures the entity built above. Failures are only logged, with elapsed time
        // and message, and are never retried or reported through MQ.
        mysqlLogPoolExecutor.execute(() -> {
            long startMYTime = System.currentTimeMillis();
            try {
                interfaceDbLogInfoService.saveOrUpdateByLogInfoId(interfaceLogInfo);
                long endTime = System.currentTimeMillis();
                log.info("日志标识logInfoId为[{}]插入mysql日志，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMYTime);
            } catch (Exception exception) {
                long endTime = System.currentTimeMillis();
                log.error("日志标识logInfoId为[{}]插入mysql日志失败，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMYTime);
                log.error("日志标识logInfoId为[{}]插入mysql日志失败，接口编码[{}]，错误信息为[{}]", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), exception.getMessage());
            }
        });
        // Saves the input log first and then the actual-input log. A failure at either step jumps
        // to the catch block, which writes a replacement input log only.
        logPoolExecutor.execute(() -> {
            long startMGTime = System.currentTimeMillis();
            try {
                interfaceMongoLogService.saveOrUpdateInPutLog(interfaceLogInfoDTO);
                interfaceMongoLogService.saveOrUpdateActualInPutLog(interfaceLogInfoDTO);
                long endTime = System.currentTimeMillis();
                log.info("日志标识logInfoId为[{}]插入mongodb[入参/实际入参]，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMGTime);
            } catch (Exception exception) {
                long endTime = System.currentTimeMillis();
                log.error("日志标识logInfoId为[{}]插入mongodb[入参/实际入参]失败，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMGTime);
                log.error("日志标识logInfoId为[{}]插入mongodb[入参/实际入参]失败，接口编码[{}]，错误信息为[{}]", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), exception.getMessage());

                // The original value is cut to at most 10000 characters before the error text is
                // added. A 25000-character input keeps its first 10000, while a 300-character one
                // is kept whole. This rewrites the shared DTO, so the output task and the
                // notification below may see the changed input.
                String inputParameter = interfaceLogInfoDTO.getInputParameter();
                int lenght = inputParameter.length() > 10000 ? 10000 : inputParameter.length();
                interfaceLogInfoDTO.setInputParameter("mongo日志[入参/实际入参]保存失败。原保存值：" + interfaceLogInfoDTO.getInputParameter().substring(0, lenght) + "。保存异常信息：" + exception.getMessage());
                // This second save runs outside any try block. If it throws, the MQ notification
                // is not sent.
                interfaceMongoLogService.saveOrUpdateInPutLog(interfaceLogInfoDTO);
                //推送消息通知
                JSONObject msgObj = produceErrorNotifyInfo(interfaceLogInfoDTO.getElsAccount(),
                        interfaceLogInfoDTO.getInterfaceCode(),
                        interfaceLogInfoDTO.getInputParameter(),
                        interfaceLogInfoDTO.getOutputParameter(),
                        exception,
                        interfaceLogInfoDTO.getLogInfoId());
                MqUtil.sendBusMsg(msgObj.toJSONString());
            }
            log.info("日志标识logInfoId为[{}]，接口编码[{}]插入[入参/实际入参]结束----->", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode());
        });

        // Writes the actual-output log, then the output log, then the resend value. A failure at
        // any of the three is handled by rewriting and resaving only the output log.
        srmPoolExecutor.execute(() -> {
            long startMGTime1 = System.currentTimeMillis();
            try {
                interfaceMongoLogService.saveOrUpdateActualOutPutLog(interfaceLogInfoDTO);
                interfaceMongoLogService.saveOrUpdateOutPutLog(interfaceLogInfoDTO);
                interfaceMongoLogService.saveOrUpdateResendValue(interfaceLogInfoDTO);
                long endTime = System.currentTimeMillis();
                log.info("日志标识logInfoId为[{}]插入mongodb[实际出参/出参]，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMGTime1);
            } catch (Exception exception) {
                long endTime = System.currentTimeMillis();
                log.error("日志标识logInfoId为[{}]插入mongodb[实际出参/出参]失败，接口编码[{}]，执行时间为[{}]ms", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), endTime - startMGTime1);
                log.error("日志标识logInfoId为[{}]插入mongodb[实际出参/出参]失败，接口编码[{}]，错误信息为[{}]", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode(), exception.getMessage());
                // Uses the same 10000-character cap as the input path, applied to the output
                // parameter.
                String outputParameter = interfaceLogInfoDTO.getOutputParameter();
                int lenght = outputParameter.length() > 10000 ? 10000 : outputParameter.length();
                interfaceLogInfoDTO.setOutputParameter("mongo日志[实际出参/出参]保存失败：原保存值：" + interfaceLogInfoDTO.getOutputParameter().substring(0, lenght) + "。保存异常信息：" + exception.getMessage());
                interfaceMongoLogService.saveOrUpdateOutPutLog(interfaceLogInfoDTO);
                //推送消息通知
                JSONObject msgObj = produceErrorNotifyInfo(interfaceLogInfoDTO.getElsAccount(),
                        interfaceLogInfoDTO.getInterfaceCode(),
                        interfaceLogInfoDTO.getInputParameter(),
                        interfaceLogInfoDTO.getOutputParameter(),
                        exception,
                        interfaceLogInfoDTO.getLogInfoId());
                MqUtil.sendBusMsg(msgObj.toJSONString());
            }
            // Logged whether the task succeeded or failed, as long as the catch block itself did
            // not throw.
            log.info("日志标识logInfoId为[{}]，接口编码[{}]插入[实际出参/出参]结束----->", interfaceLogInfoDTO.getLogInfoId(), interfaceLogInfoDTO.getInterfaceCode());
        });
    }

    /**
     * 推送接口失败消息
     *
     * @param elsAccount 账号
     * @param interfaceCode 接口编码
     * @param input  入参
     * @param output 出参
     * @param e 异常信息
     * @param id 日志ID
     * @return JSONObject
     */
    private JSONObject produceErrorNotifyInfo(String elsAccount, String interfaceCode, String input, String output, Throwable e, String id) {
        // Builds the bus message that MqUtil.sendBusMsg publishes. msgKey is a new MyBatis-Plus
        // IdWorker id string on every call, so two notifications for the same log id still get
        // different keys.
        JSONObject msgObj = new JSONObject();
        msgObj.put("msgKey", IdWorker.getIdStr());
        msgObj.put("busAccount", elsAccount);
        msgObj.put("interfaceCode", interfaceCode);
        //接口异常消息businessType
        msgObj.put("businessType", "interface_error_notify");
        // The sender is a LoginUser with a fixed id and sub-account "interface", tied to the
        // failing call's account.
        LoginUser loginUser = new LoginUser();
        loginUser.setId("9999999999");
        loginUser.setElsAccount(elsAccount);
        loginUser.setSubAccount("interface");
        loginUser.setRealname("interface");
        msgObj.put("sendObj", loginUser);
        Map<String, Object> businessObj = new HashMap<>(16);
        businessObj.put("requestTime", DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
        // The message joins the exception message, the log id and the full input and output
        // strings. Those are the values already rewritten with the failure text.
        businessObj.put("errorMsg", "mongo日志存储异常：" + e.getMessage() + "\t\n 日志ID为：" + id + "\t\n 接口入参：" + input + " ，接口出参：" + output);
        msgObj.put("businessObj", SysUtil.objectToJSON(businessObj));
        return msgObj;
    }

    /**
     * 根据日志id查询详情
     *
     * @param logInfoId 日志id
     * @return InterfaceLogInfoDTO
     */
    @Override
    public InterfaceLogInfoDTO queryLogInfo(String logInfoId) {
        // The MySQL row decides whether anything is returned: with no row the result is null, even
        // if a Mongo resend value exists.
        InterfaceDbLogInfo interfaceDbLogInfo = interfaceDbLogInfoService.queryByLogInfoId(logInfoId);
        if(interfaceDbLogInfo != null) {
            InterfaceLogInfoDTO logInfoDTO = new InterfaceLogInfoDTO();
            BeanUtils.copyProperties(interfaceDbLogInfo, logInfoDTO);

            //单独查询重发参数
            InterfaceResendValue interfaceResendValue = interfaceMongoLogService.getInterfaceResendValue(logInfoId);
            if(interfaceResendValue != null) {
                logInfoDTO.setResendParameter(interfaceResendValue.getValue());
            }
            return logInfoDTO;

        }
        return null;
    }

    /**
     * 将日志设置为已处理
     *
     * @param logInfoId 日志id
     */
    @Override
    public void solveLogInfo(String logInfoId) {
        // An unknown log id is ignored silently. Otherwise the whole row is written back by its
        // primary key with logType "1".
        InterfaceDbLogInfo interfaceDbLogInfo = interfaceDbLogInfoService.queryByLogInfoId(logInfoId);
        if(interfaceDbLogInfo != null) {
            interfaceDbLogInfo.setLogType("1");
            interfaceDbLogInfoService.updateById(interfaceDbLogInfo);
        }
    }

    /**
     * 获取接口重发参数
     *
     * @param logInfoId 日志id
     * @return String
     */
    @Override
    public String getInterfaceResendParameter(String logInfoId) {
        // Returns null when Mongo holds no resend value for this log id.
        InterfaceResendValue interfaceResendValue = interfaceMongoLogService.getInterfaceResendValue(logInfoId);
        String resendParameter = null;
        if(interfaceResendValue != null) {
            resendParameter = interfaceResendValue.getValue();
        }
        return resendParameter;
    }

    /**
     * 清理指定天数前的日志
     *
     * @param days 多少天前的日志
     * @param interfaceCode 日志接口编码
     * @param tenantAccount 租户账号
     * @param excludeAccount 不清理的账号，逗号分隔
     */
    @Override
    public void clearLog(int days, String interfaceCode, String tenantAccount, String excludeAccount) {

        Date currentDate = new Date();
        // The cutoff is the current time minus days. With days = 30, only rows created more than
        // 30 days before the call match; a negative value moves the cutoff into the future.
        DateTime time = DateUtil.offsetDay(currentDate, -days);
        QueryWrapper<InterfaceDbLogInfo> wrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(interfaceCode)) {
            wrapper.eq("interface_code", interfaceCode);
        }
        if(StringUtils.isNotBlank(tenantAccount)){
            wrapper.eq("els_account", tenantAccount);
        }
        //不需要清理的账号
        if(StringUtils.isNotBlank(excludeAccount)){
            // A value such as "a,b" excludes accounts "a" and "b". Items are not trimmed, so "a,
            // b" excludes " b" rather than "b".
            String[] excludeAccounts = excludeAccount.split(",");
            wrapper.notIn("els_account", Arrays.asList(excludeAccounts));
        }
        // Only id and log_info_id are fetched, since the batch needs just the MySQL key and the
        // Mongo key.
        wrapper.select("id", "log_info_id").lt("create_time",time);
        // The limit is appended as raw SQL to the end of the statement, so each pass reads at most
        // 1000 rows.
        wrapper.last(" limit 1000");
        // The loop ends when the query returns no rows or a batch fails.
        while (true) {
            // The same wrapper is run on every pass. Progress depends on the rows deleted in the
            // previous pass no longer matching.
            List<InterfaceDbLogInfo> logIdList = interfaceDbLogInfoService.list(wrapper);
            if (logIdList.isEmpty()) {
                break;
            }
            log.info("查询到 " + logIdList.size() + "条待清理的日志，开始执行清理...");
            List<String> dbLogInfoIds = logIdList.stream().map(x -> x.getId()).collect(Collectors.toList());
            List<String> mongoLogInfoIds = logIdList.stream().map(x -> x.getLogInfoId()).collect(Collectors.toList());
            try {
                // MySQL rows are deleted before the Mongo documents. If the Mongo step fails,
                // those MySQL rows are already gone and the loop stops.
                interfaceDbLogInfoService.deleteBatch(dbLogInfoIds);
                interfaceMongoLogService.deleteByLogInfoIdBatch(mongoLogInfoIds);
            } catch (Exception e) {
                log.error("日志批量清理失败:", e);
                break;
            }
        }
    }

    /**
     * 根据指定日期清理日志
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param interfaceCode 日志接口编码
     * @param tenantAccount 租户账号
     */
    @Override
    public void LogClearByDateTimeJob(String startTime,String endTime,String interfaceCode, String tenantAccount) {
        QueryWrapper<InterfaceDbLogInfo> wrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(interfaceCode)) {
            wrapper.eq("interface_code", interfaceCode);
        }
        if(StringUtils.isNotBlank(tenantAccount)){
            wrapper.eq("els_account", tenantAccount);
        }
        // Both bounds are strict, so rows created exactly at startTime or endTime are kept. The
        // strings are passed to the database for comparison as given.
        wrapper.gt("create_time",startTime);
        wrapper.lt("create_time",endTime);
        wrapper.last(" limit 1000");
        // Repeats batches until none match or a batch fails, in the same way as clearLog. This
        // query selects every column, not just the two keys.
        while (true) {
            List<InterfaceDbLogInfo> logIdList = interfaceDbLogInfoService.list(wrapper);
            if (logIdList.isEmpty()) {
                break;
            }
            log.info("查询到 " + logIdList.size() + "条待清理的日志，开始执行清理...");
            List<String> dbLogInfoIds = logIdList.stream().map(x -> x.getId()).collect(Collectors.toList());
            List<String> mongoLogInfoIds = logIdList.stream().map(x -> x.getLogInfoId()).collect(Collectors.toList());
            try {
                // Deletes in the same order as clearLog: MySQL first, then Mongo, stopping at the
                // first failure.
                interfaceDbLogInfoService.deleteBatch(dbLogInfoIds);
                interfaceMongoLogService.deleteByLogInfoIdBatch(mongoLogInfoIds);
            } catch (Exception e) {
                log.error("日志批量清理失败:", e);
                break;
            }
        }
    }
}
